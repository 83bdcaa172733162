/*
 * Shows the user's shipping addresses fetched from the server and lets the user pick one, mark a
 * default, edit, delete or add one. onResume reloads the list through loadAddresses, which builds
 * a fresh adapter and marks one row checked. Row buttons go to adapterListener, while tapping a
 * row saves its id in prefs and returns it to the caller with result 50. The field editMode,
 * adapter.editMode, the divider height and the manager button label are always changed together.
 * addressId, position and addressList carry the row last acted on from the row handler to the
 * delete popup and its network callback.
 */
package com.example.wby.facaizhu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.a.HttpUtils;
import com.example.wby.facaizhu.adapter.AddressAdapter;
import com.example.wby.facaizhu.bean.Address;
import com.example.wby.facaizhu.bean.MsgBean;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.JsonUtil;
import com.example.wby.facaizhu.util.Logger;
import com.example.wby.facaizhu.util.PrefsUtil;
import com.example.wby.facaizhu.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressManagerActivity extends BaseActivity {
    /**
     * Filled by the generated binder when onCreate calls ButterKnife.bind after setContentView.
     */
    @BindView(R.id.manager_listView)
    ListView mListView;
    @BindView(R.id.add_shipping_address_btn)
    Button addShippingAddressBtn;
    @BindView(R.id.manager_exit_btn)
    ImageView managerExitBtn;
    @BindView(R.id.manager_btn)
    TextView managerBtn;
    /**
     * Id of the row last acted on; deleteAddress reads it after the user confirms in the popup.
     */
    private int addressId;
    /**
     * Index of that row in the adapter's list; deleteAddress removes this index and treats 0 as
     * the default row.
     */
    private int position;
    /**
     * "0" when opening the add screen and "1" when opening the edit screen; sent as the "flag"
     * extra.
     */
    private String flag;
    private AddressAdapter adapter;
    /**
     * True while the adapter is not in edit mode; the manager button then shows the label for
     * entering it.
     */
    private boolean editMode = true;
    /**
     * Replaced by the server's list on every successful load, and reset from adapter.getItems()
     * before an edit or a delete.
     */
    private List<Address.MUsersAddressesBean> addressList = new ArrayList<Address.MUsersAddressesBean>();
    private PopupWindow popupWindow;
    private String username, authorization;

    /**
     * Credentials read here are sent with every request. This must run after binding because it
     * touches mListView.
     */
    private void initData() {
        username = PrefsUtil.getSecureString("Facai", "username");
        authorization = PrefsUtil.getSecureString("Facai", "authorization");
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    /**
     * Sends the address id and the credentials as two JSON strings in the form fields "address"
     * and "parameters". An "ok" reply stores the id as defaultID and leaves edit mode. Any other
     * reply, or a failed request, reloads the list from the server.
     */
    private void setDefaultAddress(final Address.MUsersAddressesBean bean) {
        Map<String, Object> params1 = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        params.put("id", bean.getId());
        params1.put("username", username);
        params1.put("authorization", authorization);

        String address = AppUtil.mapToJsonString(params);
        String parameters = AppUtil.mapToJsonString(params1);

        HashMap<String, String> map = new HashMap<>();
        map.put("parameters", parameters);
        map.put("address", address);

        HttpUtils.getInstance().postForm("/User/setUserDefaultAddress", map, new HttpUtils.ResponseCallback() {
            @Override
            public void onSuccess(String json) {
                MsgBean msgBean = JsonUtil.parseJson(json, MsgBean.class);
                if ("ok".equals(msgBean.getEnd())) {
                    PrefsUtil.putInt("Facai", "defaultID", bean.getId());
                    // The adapter check guards the UI reset only; the defaultID pref is written
                    // either way.
                    if (adapter != null) {
                        adapter.editMode = false;
                        editMode = true;
                        mListView.setDividerHeight(0);
                        managerBtn.setText("管理");
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.show(msgBean.getMessage());
                    // A reload is needed because adapterListener has already reordered and retyped
                    // the rows locally before the reply arrives.
                    reloadAfterDefaultFailure();
                }
            }

            @Override
            public void onFailure() {
                reloadAfterDefaultFailure();
            }
        });
    }

    /**
     * Returns the button and divider to normal mode, then reloads. The reload installs a new
     * adapter, so the old adapter's flag is left alone.
     */
    private void reloadAfterDefaultFailure() {
        editMode = true;
        mListView.setDividerHeight(0);
        managerBtn.setText("管理");
        loadAddresses(username, authorization);
    }

    /**
     * Handles the buttons inside each row, which are told apart by the clicked view's id.
     */
    private AddressAdapter.ItemClickListener adapterListener = new AddressAdapter.ItemClickListener() {
        @Override
        public void onItemClick(int pos, View v) {
            switch (v.getId()) {
                case R.id.isdefault_layout:
                    addressId = adapter.getItem(pos).getId();
                    position = pos;
                    addressList = adapter.getItems();
                    Address.MUsersAddressesBean newBean = adapter.getItems().get(pos);
                    Address.MUsersAddressesBean oldBean = adapter.getItems().get(0);
                    // Every row is set to type "1" and the chosen row to "0", so "0" is the local
                    // marker for the default address.
                    for (int i = 0; i < adapter.getItems().size(); i++) {
                        adapter.getItems().get(i).setType("1");
                    }
                    newBean.setType("0");
                    setDefaultAddress(newBean);
                    // The new default is moved to index 0 by swapping it with the old first row.
                    // For example, picking pos 2 in [A, B, C] gives [C, B, A]. With pos 0 both
                    // sets are no-ops.
                    // Swap the new default address into the first position
                    List<Address.MUsersAddressesBean> mList = adapter.getItems();
                    mList.set(0, newBean);
                    mList.set(pos, oldBean);
                    adapter.notifyDataSetChanged();
                    break;
                // Copies the row's fields into extras and opens the edit screen with request code
                // 20. onActivityResult reacts only to that code paired with result 30.
                case R.id.item_edit_btn:
                    addressId = adapter.getItem(pos).getId();
                    position = pos;
                    addressList = adapter.getItems();
                    flag = "1";
                    Intent editIntent = new Intent(AppUtil.getContext(), AddaddressActivity.class);
                    String editeContractName = adapter.getItems().get(pos).getContractName();
                    String editePhone = (String) adapter.getItems().get(pos).getPhoneOpen();
                    String editeAddress = adapter.getItems().get(pos).getAddress();
                    String editeAddressDetail = adapter.getItems().get(pos).getAddressDetail();
                    String editeType = adapter.getItems().get(pos).getType();
                    editIntent.putExtra("itemID", addressId);
                    editIntent.putExtra("mName", editeContractName);
                    editIntent.putExtra("mPhone", editePhone);
                    editIntent.putExtra("mAddress", editeAddress);
                    editIntent.putExtra("mAddressDetail", editeAddressDetail);
                    editIntent.putExtra("mType", editeType);
                    editIntent.putExtra("flag", flag);
                    startActivityForResult(editIntent, 20);
                    break;
                case R.id.item_del_btn:
                    addressId = adapter.getItem(pos).getId();
                    // The row whose id matches the stored addressID pref is refused, so the
                    // address currently in use cannot be deleted.
                    int tempID = PrefsUtil.getInt2("Facai", "addressID");
                    if (tempID == addressId) {
                        ToastUtil.show("不能删除当前已选中地址");
                    } else {
                        position = pos;
                        addressList = adapter.getItems();
                        showDeletePopup();
                    }
                    break;
            }
        }
    };

    /**
     * Shared by both buttons in the delete popup; showDeletePopup attaches it each time a popup is
     * built.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.pop_affirm:
                    // The delete request is asynchronous, so the refresh below runs before the
                    // server answers.
                    deleteAddress();
                    adapter.notifyDataSetChanged();
                    break;
                case R.id.cancel_pop_btn:
                    dismissPopup();
                    break;
            }
        }
    };

    /**
     * Posts the credentials as JSON. On success, it replaces addressList, builds a new adapter and
     * item-click listener, and then marks rows checked. If the addressID pref is non-zero, the row
     * with that id is checked; otherwise every row of type "0" is checked. For example, with the
     * pref at 0 and types [1, 0, 1], only the second row is checked. A failure leaves the current
     * list on screen.
     */
    private void loadAddresses(String mUsername, String mAuthorization) {
        Map<String, Object> params = new HashMap<>();
        params.put("username", mUsername);
        params.put("authorization", mAuthorization);
        String parameters = AppUtil.mapToJsonString(params);

        HttpUtils.getInstance().postParameters("/User/getUserAddress", parameters, new HttpUtils.ResponseCallback() {
            @Override
            public void onSuccess(String json) {
                Address address = JsonUtil.parseJson(json, Address.class);
                addressList = address.getMUsersAddresses();
                adapter = new AddressAdapter(AddressManagerActivity.this, addressList, adapterListener, R.layout.address_item);
                mListView.setAdapter(adapter);
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                        // Single selection: it unchecks all rows, checks this one, saves its id,
                        // returns the bean with result 50 and closes the screen.
                        Address.MUsersAddressesBean bean = adapter.getItems().get(pos);
                        for (int i = 0; i < adapter.getItems().size(); i++) {
                            adapter.getItems().get(i).setChecked(false);
                        }
                        bean.setChecked(true);
                        PrefsUtil.putInt("Facai", "addressID", bean.getId());
                        Intent intent = new Intent();
                        intent.putExtra("mInfo", bean);
                        setResult(50, intent);
                        adapter.notifyDataSetChanged();
                        finish();
                    }
                });
                Logger.log("AddressManager", "长度：" + addressList.size());
                for (int i = 0; i < addressList.size(); i++) {
                    // The pref is read again on every pass, but it does not change inside the
                    // loop.
                    int tempAddressID = PrefsUtil.getInt2("Facai", "addressID");
                    if (tempAddressID != 0) {
                        Logger.log("AddressManager", "??????????");
                        if (adapter.getItems().get(i).getId() == (PrefsUtil.getInt2("Facai", "addressID"))) {
                            adapter.getItems().get(i).setChecked(true);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        String type = adapter.getItems().get(i).getType();
                        if ("0".equals(type)) {
                            adapter.getItems().get(i).setChecked(true);
                            adapter.notifyDataSetChanged();
                        } else {
                            Logger.log("AddressManager", "我要去跳楼");
                        }
                    }
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Builds and shows a new popup, then wires both of its buttons to clickListener.
     */
    private void showDeletePopup() {
        initPopWindow(R.layout.show_popupwindow);
        TextView affirmDelteBtn = (TextView) popupWindow.getContentView().findViewById(R.id.pop_affirm);
        Button cancelPopBtn = (Button) popupWindow.getContentView().findViewById(R.id.cancel_pop_btn);
        cancelPopBtn.setOnClickListener(clickListener);
        affirmDelteBtn.setOnClickListener(clickListener);
    }

    /**
     * Deletes the row saved in addressId and position. On "ok", it closes the popup and removes
     * that index. Deleting index 0, the default row, also clears the cached address prefs and
     * promotes the new first row to type "0". For example, deleting index 0 of [A, B] leaves [B]
     * with B as the default. If the list becomes empty, the screen leaves edit mode. An error
     * reply only shows the server's message.
     */
    private void deleteAddress() {
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> params1 = new HashMap<>();
        params.put("id", addressId);
        params1.put("username", username);
        params1.put("authorization", authorization);

        String address = AppUtil.mapToJsonString(params);
        String parameters = AppUtil.mapToJsonString(params1);

        HashMap<String, String> map = new HashMap<>();
        map.put("parameters", parameters);
        map.put("address", address);

        HttpUtils.getInstance().postForm("/User/delUserAddress", map, new HttpUtils.ResponseCallback() {
            @Override
            public void onSuccess(String json) {
                MsgBean msgBean = JsonUtil.parseJson(json, MsgBean.class);
                if ("ok".equals(msgBean.getEnd())) {
                    dismissPopup();
                    if (position == 0) {
                        PrefsUtil.remove("Facai", "addressID");
                        PrefsUtil.remove("Facai", "defaultID");
                        PrefsUtil.remove("Facai", "contractName");
                        PrefsUtil.remove("Facai", "phone");
                        PrefsUtil.remove("Facai", "address");
                    }
                    addressList.remove(position);
                    if (addressList.size() == 0) {
                        adapter.editMode = false;
                        mListView.setDividerHeight(0);
                        editMode = true;
                        managerBtn.setText("管理");
                    }
                    if (position == 0 && adapter.getItems().size() > 0) {
                        adapter.getItems().get(position).setType("0");
                    }
                    adapter.notifyDataSetChanged();
                    ToastUtil.show(msgBean.getMessage());
                } else {
                    ToastUtil.show(msgBean.getMessage());
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Safe to call before any popup has been built, or after it has closed; it then does nothing.
     */
    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Each call inflates the layout into a new PopupWindow that replaces the field, shows it at
     * the bottom and dims the activity window to half opacity. PopupDismissListener restores full
     * opacity when the popup closes.
     */
    private void initPopWindow(int id) {
        View contentView = LayoutInflater.from(this).inflate(id, null);
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(contentView);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.popupwindow_background));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.MyPopupWindow_anim_style);
        mListView.setFocusable(false);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupDismissListener());
        contentView.setFocusable(true);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        setWindowAlpha(0.5f);
    }

    /**
     * Undoes the dimming applied in initPopWindow, however the popup was dismissed.
     */
    class PopupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            setWindowAlpha(1.0f);
        }

    }

    /**
     * Sets the alpha of the whole activity window, used to dim the screen behind a popup.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Passes the edited address from the edit screen on to this screen's caller as result 51. The
     * id defaults to -1 if the extra is missing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 20 && resultCode == 30) {
            Logger.log("AddressManager", "速度");
            Intent intent = new Intent();
            intent.putExtra("id", data.getIntExtra("id", -1));
            intent.putExtra("contractName", data.getStringExtra("contractName"));
            intent.putExtra("phone", data.getStringExtra("phone"));
            intent.putExtra("address", data.getStringExtra("address"));
            intent.putExtra("addressDetail", data.getStringExtra("addressDetail"));
            setResult(51, intent);
        }
    }

    /**
     * With an empty list, it reports result 300 with a count of 0. Otherwise it finishes without
     * setting a result here, so any result set earlier, such as 51, still reaches the caller.
     */
    @Override
    public void onBackPressed() {
        if(addressList != null && addressList.size() == 0){
            Logger.log("AddressManager","哎呀");
            Intent intent = new Intent();
            intent.putExtra("mList",addressList.size());
            setResult(300,intent);
            finish();
        }else{
            finish();
        }
    }

    /**
     * The manager button toggles edit mode. Entering it needs an adapter, and editMode becomes
     * false only on that path, so the exit branch always has an adapter.
     */
    @OnClick({R.id.manager_exit_btn, R.id.manager_btn, R.id.add_shipping_address_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.manager_exit_btn:
                onBackPressed();
                break;
            case R.id.manager_btn:
                if (editMode) {
                    if (adapter != null) {
                        adapter.editMode = true;
                        mListView.setDividerHeight(30);
                        editMode = false;
                        managerBtn.setText("取消");
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    adapter.editMode = false;
                    mListView.setDividerHeight(0);
                    editMode = true;
                    managerBtn.setText("管理");
                    adapter.notifyDataSetChanged();
                }
                break;
            // Started without a result code; the new address shows up because onResume reloads the
            // list on return.
            case R.id.add_shipping_address_btn:
                flag = "0";
                Intent addIntent = new Intent();
                addIntent.putExtra("flag", flag);
                addIntent.setClass(AppUtil.getContext(), AddaddressActivity.class);
                startActivity(addIntent);
                break;
        }
    }

    /**
     * Binding must happen before initData, which uses mListView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addressmanager_activity);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * The list is reloaded on every resume. The mode reset below acts on the current adapter while
     * the request is still running, and a successful reply then swaps in a new adapter.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadAddresses(username, authorization);
        if (adapter != null) {
            adapter.editMode = false;
            mListView.setDividerHeight(0);
            editMode = true;
            managerBtn.setText("管理");
        }
    }
}
