/*
 * Shows a form for one delivery address that either edits an existing entry or creates a new one,
 * depending on the launching intent's flag extra. onCreate binds the views and calls initViews.
 * initViews fills the form from the intent, reads the saved username and authorization, and builds
 * province, city and county lists from the city.json asset. It wires those lists into a
 * three-level picker that writes the chosen names into the address field. The save button checks
 * the fields and then posts an update or an add request. On an ok reply the screen returns the
 * entered values as its result and closes.
 */
package com.example.wby.facaizhu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.a.HttpUtils;
import com.example.wby.facaizhu.bean.Addaddress;
import com.example.wby.facaizhu.bean.CityBean;
import com.example.wby.facaizhu.bean.MsgBean;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.AssetReader;
import com.example.wby.facaizhu.util.JsonUtil;
import com.example.wby.facaizhu.util.Logger;
import com.example.wby.facaizhu.util.NetworkUtil;
import com.example.wby.facaizhu.util.PrefsUtil;
import com.example.wby.facaizhu.util.ToastUtil;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加或编辑收货地址
 */

public class AddaddressActivity extends BaseActivity {
    @BindView(R.id.add_exit_btn)
    ImageView addExitBtn;//退出添加收货地址
    @BindView(R.id.consignee)
    EditText consignee;//收货人姓名
    @BindView(R.id.consignee_phone)
    EditText consigneePhone;//收货人电话
    @BindView(R.id.consignee_address)
    EditText consigneeAddress;//收货人地址
    @BindView(R.id.select_address_img)
    ImageView selectAddressImg;//选择地址三角
    @BindView(R.id.newAddress_layout)
    RelativeLayout newAddressLayout;//新增地址根目录
    @BindView(R.id.consignee_detail_address)
    EditText consigneeDetailAddress;//收货人详细地址
    @BindView(R.id.setting_default)
    ImageView settingDefault;//设置默认
    @BindView(R.id.save_new_address_btn)
    Button saveNewAddressBtn;//保存新建地址
    /**
     * Row that toggles the default marker; initViews hides it in edit mode, so an existing address
     * offers no default toggle here.
     */
    @BindView(R.id.setting_default_layout)
    RelativeLayout setting_default_layout;

    private TextView titleView;
    private JSONObject cityJson;
    private String username;
    private String authorization;
    /**
     * Set from the intent: "1" means edit, while "0" and "2" both mean add. Any other value,
     * including a missing extra, leaves the save button with no request to send.
     */
    private String flag;//编辑地址和新增地址
    /**
     * Sent as the id of the record to update, and also returned in the edit result.
     */
    private int itemId;//查找编辑那条地址
    private OptionsPickerView<String> pickerView;
    /**
     * The three lists run in parallel: cities.get(p) holds the cities of provinces.get(p), and
     * counties.get(p).get(c) holds the counties of that city. This is how the picker and its
     * listener index them.
     */
    private ArrayList<String> provinces = new ArrayList<>();
    private ArrayList<ArrayList<String>> cities = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> counties = new ArrayList<>();
    /**
     * Stays null until the default row is tapped. After that it is "0" while the address is marked
     * default and "1" otherwise, and only addAddress sends it.
     */
    private String addressType;//地址类型
    private boolean isDefault = false;

    private HashMap mapOne = new HashMap();
    private HashMap mapTwo = new HashMap();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addressadd_activity);
        // Binding has to happen before initViews, which reads and writes the bound fields.
        ButterKnife.bind(this);
        titleView = (TextView) findViewById(R.id.addadti);
        initViews();
    }

    /*初始化界面控件及数据*/
    private void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            flag = intent.getStringExtra("flag");
            // Edit mode fills every field from the extras the caller supplied and hides the
            // default row.
            if ("1".equals(flag)) {
                titleView.setText("编辑地址");
                consignee.setText(intent.getStringExtra("mName"));
                consigneePhone.setText(intent.getStringExtra("mPhone"));
                consigneeAddress.setText(intent.getStringExtra("mAddress"));
                consigneeDetailAddress.setText(intent.getStringExtra("mAddressDetail"));
                // itemId is passed as the fallback, so a missing itemID extra keeps its starting
                // value of 0.
                itemId = intent.getIntExtra("itemID",itemId);
                //默认地址不让点击
                setting_default_layout.setVisibility(View.INVISIBLE);
            } else if ("0".equals(flag)) {
                titleView.setText("新增地址");
            } else if ("2".equals(flag)) {
                titleView.setText("新增地址");
            }
        }
        // These credentials come from stored preferences and are sent with every add or update
        // request.
        username = PrefsUtil.getSecureString("Facai","username");
        authorization = PrefsUtil.getSecureString("Facai","authorization");
        loadCityJson();
        // Fills provinces, cities and counties; this has to finish before setPicker below, which
        // takes those lists.
        parseCityData();
        //三级联动效果
        pickerView = new OptionsPickerView<String>(this);

        pickerView.setTitle("选择城市");

        //设置三级联动效果
        pickerView.setPicker(provinces, cities, counties, true);

        //设置是否循环滚动
        pickerView.setCyclic(false, false, false);

        //取消按钮隐藏
        pickerView.findViewById(R.id.btnCancel).setVisibility(View.INVISIBLE);

        View titleTv = pickerView.findViewById(R.id.tvTitle);

        titleTv.setVisibility(View.INVISIBLE);

        //ok btn
        Button btnOk = (Button) pickerView.findViewById(R.id.btnSubmit);
        btnOk.setTextSize(15);
        //设置默认选中的三级项目
        pickerView.setSelectOptions(0, 0, 0);

        //获取三级滚轮
        WheelView options1 = (WheelView) pickerView.findViewById(R.id.options1);
        WheelView options2 = (WheelView) pickerView.findViewById(R.id.options2);
        WheelView options3 = (WheelView) pickerView.findViewById(R.id.options3);

        //设置字体大小
        options1.setTextSize(15);
        options2.setTextSize(15);
        options3.setTextSize(15);

        // The listener gets the three wheel positions and joins the names with no separator.
        // Positions (0, 0, 0) give provinces[0] + cities[0][0] + counties[0][0][0] as one string.
        pickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                //返回的分别是三个级别的选中位置

                String address = provinces.get(options1)
                        + cities.get(options1).get(options2)
                        + counties.get(options1).get(options2).get(options3);
                consigneeAddress.setText(address);
            }
        });

        consignee.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any space cuts the name off at its first space, so typing "ab c" leaves "ab".
                // The setText call fires this watcher again, but the shortened text has no space,
                // so it stops there.
                if (s.toString().contains(" ")) {
                    Logger.log("dev", "空格的位置" + s.toString().indexOf(" "));
                    CharSequence subSequence = s.subSequence(0, s.toString().indexOf(" "));
                    consignee.setText(subSequence);
                    // Puts the cursor right after the kept text.
                    consignee.setSelection(subSequence.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /*编辑收货人地址*/
    private void updateAddress() {
        // The request carries two JSON strings as form fields: parameters holds the credentials,
        // and address holds the record. Here the record includes itemId, which tells the server
        // which entry to change.
        HashMap<String,Object> mapOne = new HashMap<>();
        HashMap<String,Object> mapTwo = new HashMap<>();

        mapOne.put("username",username);
        mapOne.put("authorization",authorization);

        mapTwo.put("id",itemId);
        mapTwo.put("contractName",consignee.getText().toString());
        mapTwo.put("phone",consigneePhone.getText().toString());
        mapTwo.put("address",consigneeAddress.getText().toString());
        mapTwo.put("addressDetail",consigneeDetailAddress.getText().toString());

        String parameters = AppUtil.mapToJsonString(mapOne);
        String address = AppUtil.mapToJsonString(mapTwo);

        HashMap<String ,String> map = new HashMap<>();
        map.put("parameters",parameters);
        map.put("address",address);

        HttpUtils.getInstance().postForm("/User/updateUserAddress",map,new HttpUtils.ResponseCallback(){
            @Override
            public void onFailure() {

            }

            @Override
            public void onSuccess(String response) {
                MsgBean msgBean = JsonUtil.parseJson(response, MsgBean.class);
                // Only an end value of "ok" counts as success. Any other reply just shows the
                // server's message and keeps the form open.
                if ("ok".equals(msgBean.getEnd())) {
                    ToastUtil.show(msgBean.getMessage());
                    Intent intent = new Intent();
                    intent.putExtra("id",itemId);
                    intent.putExtra("contractName", consignee.getText().toString());
                    intent.putExtra("phone", consigneePhone.getText().toString());
                    intent.putExtra("address", consigneeAddress.getText().toString());
                    intent.putExtra("addressDetail", consigneeDetailAddress.getText().toString());
                    // The edited values go back under the keys id, contractName, phone, address
                    // and addressDetail.
                    setResult(30, intent);
                    finish();
                } else {
                    ToastUtil.show(msgBean.getMessage());
                }
            }
        });
    }

    /*新增地址*/
    private void addAddress() {
        HashMap<String,Object> mapOne = new HashMap<>();
        HashMap<String,Object> mapTwo = new HashMap<>();

        mapOne.put("username",username);
        mapOne.put("authorization",authorization);

        // Unlike the update request, this sends a type field instead of an id; the field is null
        // if the default row was never tapped.
        mapTwo.put("type",addressType);
        mapTwo.put("contractName",consignee.getText().toString());
        mapTwo.put("phone",consigneePhone.getText().toString());
        mapTwo.put("address",consigneeAddress.getText().toString());
        mapTwo.put("addressDetail",consigneeDetailAddress.getText().toString());

        String parameters = AppUtil.mapToJsonString(mapOne);
        String address = AppUtil.mapToJsonString(mapTwo);

        HashMap<String ,String> map = new HashMap<>();
        map.put("parameters",parameters);
        map.put("address",address);

        HttpUtils.getInstance().postForm("/User/addUserAddress",map,new HttpUtils.ResponseCallback(){

            @Override
            public void onFailure() {

            }

            @Override
            public void onSuccess(String response) {
                Addaddress addaddress = JsonUtil.parseJson(response, Addaddress.class);
                if("ok".equals(addaddress.getEnd())){
                    Addaddress.AddressBean address = addaddress.getAddress();
                    // With flag 2, the id the server returns is saved under both addressID and
                    // defaultID.
                    if("2".equals(flag)){//存储第一次地址id
                        PrefsUtil.putInt("Facai","addressID",address.getId());
                        PrefsUtil.putInt("Facai","defaultID",address.getId());
                    }
                    ToastUtil.show(addaddress.getMessage());
                    Intent intent = new Intent();
                    intent.putExtra("mName",consignee.getText().toString());
                    intent.putExtra("mPhone",consigneePhone.getText().toString());
                    intent.putExtra("mAddress",consigneeAddress.getText().toString()) ;
                    intent.putExtra("mAddress_detail",consigneeDetailAddress.getText().toString());
                    // The add result uses code 120 and the m-prefixed keys mName, mPhone, mAddress
                    // and mAddress_detail, not the keys of the edit result.
                    setResult(120,intent);
                    PrefsUtil.putString("Facai","contractName",consignee.getText().toString());
                    PrefsUtil.putString("Facai","phone",consigneePhone.getText().toString());
                    // The saved address joins the picked region with the detail text, and
                    // addressDetail is also stored on its own.
                    PrefsUtil.putString("Facai","address",consigneeAddress.getText().toString() + consigneeDetailAddress.getText().toString());
                    PrefsUtil.putString("Facai","addressDetail",consigneeDetailAddress.getText().toString());

                    finish();
                }else{
                    ToastUtil.show(addaddress.getMessage());
                }
            }
        });
    }

    /*获取Json对象*/
    private void loadCityJson() {
        try {
            // Reads city.json in 1024-byte chunks into one string and parses it into cityJson. A
            // read or JSON error is only printed, and cityJson then stays null.
            StringBuffer buffer = new StringBuffer();
            InputStream is = getAssets().open("city.json");
            byte[] buf = new byte[1024];
            int len;
            while ((len = is.read(buf)) != -1) {
                buffer.append(new String(buf, 0, len));
            }
            is.close();
            cityJson = new JSONObject(buffer.toString());
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*解析城市数据*/
    private void parseCityData() {

        // The same asset is read again here and mapped by Gson onto CityBean, whose nested
        // province, city and county lists are flattened into plain names.
        String json = AssetReader.readAsset(this, "city.json");

        Gson gson = new Gson();
        //通过Gson直接解析成一个实体类对象
        CityBean cityBean = gson.fromJson(json, CityBean.class);
        List<CityBean.ProvinceBean> province = cityBean.getProvince();

        for (int i = 0; i < province.size(); i++) {//遍历省
            CityBean.ProvinceBean provinceBean = province.get(i);
            String provinceName = provinceBean.getAreaName();

            ArrayList<String> cityName = new ArrayList<>();
            ArrayList<ArrayList<String>> countyName = new ArrayList<>();
            List<CityBean.ProvinceBean.CitiesBean> cities = provinceBean.getCities();
            for (int j = 0; j < cities.size(); j++) {//遍历市
                CityBean.ProvinceBean.CitiesBean citiesBean = cities.get(j);
                String name = citiesBean.getAreaName();
                cityName.add(name);

                ArrayList<String> countyList = new ArrayList<>();
                List<CityBean.ProvinceBean.CitiesBean.CountiesBean> counties = citiesBean.getCounties();
                for (int k = 0; k < counties.size(); k++) {//遍历区
                    CityBean.ProvinceBean.CitiesBean.CountiesBean areaName = counties.get(k);
                    countyList.add(areaName.getAreaName());
                }
                countyName.add(countyList);
            }
            // Appending to all three lists in the same pass keeps index p pointing to the same
            // province in provinces, cities and counties.
            provinces.add(provinceName);
            this.cities.add(cityName);
            counties.add(countyName);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open picker and finishes the activity only when no picker is
        // showing.
        if (pickerView.isShowing()) {
            pickerView.dismiss();
        } else {
            finish();
        }
    }

    @OnClick({R.id.add_exit_btn, R.id.consignee_address, R.id.save_new_address_btn, R.id.setting_default_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_exit_btn:
                finish();
                break;
            case R.id.consignee_address:
                // Tapping the address field hides the soft keyboard and then shows the picker,
                // whose selection fills that field.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(consigneeAddress.getWindowToken(), 0);
                pickerView.show();
                break;
            case R.id.setting_default_layout:
                if (isDefault) {
                    isDefault = false;
                    addressType = "1";
                    // The icon mirrors isDefault, so each tap swaps it together with the flag and
                    // addressType.
                    settingDefault.setImageResource(R.drawable.weixuanzhe_icon);
                } else {
                    isDefault = true;
                    addressType = "0";
                    settingDefault.setImageResource(R.drawable.xuanzhe_icon);
                }
                break;
            case R.id.save_new_address_btn:
                String contractName = consignee.getText().toString();
                String phone = consigneePhone.getText().toString();
                String address = consigneeAddress.getText().toString();
                String addressDetail = consigneeDetailAddress.getText().toString();
                // Checks run in the order name, phone, region, detail; the first failure shows its
                // message and stops. NetworkUtil decides which names and numbers are accepted.
                if (!TextUtils.isEmpty(contractName) && NetworkUtil.isChineseName(contractName)) {
                    if (!TextUtils.isEmpty(phone) && NetworkUtil.isPhoneNumber(phone)) {
                        if (TextUtils.isEmpty(address)) {
                            ToastUtil.show("请选择收货地址");
                            return;
                        }
                        if(TextUtils.isEmpty(addressDetail)){
                            ToastUtil.show("请填写详细地址");
                            return;
                        }
                        // Result 30 is set only once the server accepts the update, just before
                        // the screen closes.
                        if ("1".equals(flag)) {
                            // updateAddress and addAddress read the fields again instead of using
                            // these locals.
                            updateAddress();
                        } else if ("0".equals(flag)){
                            addAddress();
                        } else if ("2".equals(flag)){
                            addAddress();
                        }
                    } else {
                        ToastUtil.show("请填写正确的手机号");
                        return;
                    }
                } else {
                    ToastUtil.show("姓名格式不正确");
                    return;
                }

                break;
        }
    }
}
