/*
 * Shows a confirmation screen for buying an investment product passed in by Intent, with the
 * user's balance and a shipping address, and places the order after a payment-password check.
 * onCreate binds views through Butter Knife and shows the cached balance, then initData fills the
 * address and product views from preferences and Intent extras. It also asks /User/getUserInfo for
 * a fresh balance and the user's first address. The buy button checks login, balance, address and
 * whether a pay password is set, then opens a password dialog whose confirm button posts
 * /pay/exppro. A successful purchase opens a success screen; a failed one shows an error dialog.
 * The "addressID" preference that the payment request reads is written during setup and removed on
 * back press and in onDestroy.
 */
package com.example.wby.facaizhu.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.a.HttpUtils;
import com.example.wby.facaizhu.activity.homepage.BindingBankCardActivity;
import com.example.wby.facaizhu.activity.homepage.PaySuccessActivity;
import com.example.wby.facaizhu.activity.homepage.RechargeActivity;
import com.example.wby.facaizhu.application.BaseApplication;
import com.example.wby.facaizhu.bean.Address;
import com.example.wby.facaizhu.bean.free_beanv3;
import com.example.wby.facaizhu.bean.success_bean;
import com.example.wby.facaizhu.bean.user;
import com.example.wby.facaizhu.fragment.free.PageFragment_v0_bn;
import com.example.wby.facaizhu.fragment.free.PageFragment_v1_bn;
import com.example.wby.facaizhu.fragment.free.PageFragment_v2_bn;
import com.example.wby.facaizhu.fragment.free.PageFragment_v3_bn;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.ImageLoader;
import com.example.wby.facaizhu.util.JsonUtil;
import com.example.wby.facaizhu.util.Logger;
import com.example.wby.facaizhu.util.PrefsUtil;
import com.example.wby.facaizhu.util.ToastUtil;
import com.example.wby.facaizhu.view.PswInputView;
import com.example.wby.facaizhu.view.load_dialog;

import java.math.BigDecimal;
import java.util.HashMap;

import tInKEr.pReVEnT.PrEVErIfIEd.STuBCLaSS;

/**
 * Amounts arrive and are stored in cents, and are divided by 100 only for display.
 */
public class ProntopagoActivity extends BaseActivity {
    @BindView(R.id.prontopago_exit_btn)
    ImageView prontopagoExitBtn;
    @BindView(R.id.add_shipping_address)
    TextView addShippingAddress;
    @BindView(R.id.add_shipping_address_layout)
    RelativeLayout addShippingAddressLayout;
    @BindView(R.id.shipping_name)
    TextView shippingName;
    @BindView(R.id.shipping_phone)
    TextView shippingPhone;
    @BindView(R.id.shipping_details)
    TextView shippingDetails;
    @BindView(R.id.other_address)
    TextView otherAddress;
    @BindView(R.id.shipping_address_layout)
    RelativeLayout shippingAddressLayout;
    @BindView(R.id.product_detail_img)
    ImageView productDetailImg;
    @BindView(R.id.product_detail_title)
    TextView productDetailTitle;
    @BindView(R.id.product_detail_content)
    TextView productDetailContent;
    @BindView(R.id.product_detail_layout)
    RelativeLayout productDetailLayout;
    @BindView(R.id.deadline)
    TextView deadline;
    @BindView(R.id.earning_mode)
    TextView earningMode;
    @BindView(R.id.yue)
    TextView yue;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.recharge_btn)
    TextView rechargeBtn;
    @BindView(R.id.touzi)
    TextView touzi;
    @BindView(R.id.jine_text)
    TextView jineText;
    @BindView(R.id.lijibaina_btn)
    TextView lijibainaBtn;
    /**
     * Modal progress dialog that is shown while the payment request is in flight.
     */
    load_dialog loadDialog;
    /**
     * Updated from the server's first address and from address-manager results. The payment
     * request reads the "addressID" preference instead of this field.
     */
    private int addressId;//地址的ID
    private int addressCount;
    /**
     * Sent unchanged as the "flag" extra whenever AddaddressActivity is opened.
     */
    private String defaultFlag = "2";
    private AlertDialog payDialog;
    private AlertDialog errorDialog;
    private PswInputView pwdInputView;
    private TextView confirmButton;
    /**
     * Holds the last complete entry from the password view. It is both checked locally and sent in
     * the payment request.
     */
    private String payPwd = "";
    /**
     * Passed to PaySuccessActivity as the "label" extra.
     */
    private String payLabel = "1";
    private int invoiceType = 0;
    /**
     * Divisor that turns cent amounts into yuan, for example 150000 becomes 1500.
     */
    private BigDecimal centUnit = new BigDecimal(100);
    private String productId;//产品id
    private free_beanv3.DetailOpenListBean detailBean;//开放项目的实体bean
    /**
     * Set from each payment response. showErrorDialog reads its message, so it must be assigned
     * before that dialog is built.
     */
    private success_bean payResult;

    public ProntopagoActivity() {
        if(System.lineSeparator()==null){Class<STuBCLaSS> vbClass = STuBCLaSS.class; }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prontopago_activity);
        ButterKnife.bind(this);
        //初始化界面，显示余额
        if (PrefsUtil.getSecureString("Facai","leftmoney").equals("")){
            balance.setText("0.00元");
        }else {
            balance.setText(new BigDecimal(PrefsUtil.getSecureString("Facai","leftmoney")).divide(new BigDecimal(100)) + "元");
        }
        initData();
    }

    private void initData() {

        // The dialog is built once and reused by every payment attempt on this screen.
        loadDialog = new load_dialog(this).build();
        loadDialog.setCancelable(false);
        loadDialog.setMessage("支付中....");
        String contractName = PrefsUtil.getSecureString("Facai","contractName");// 收货人
        String phone = PrefsUtil.getSecureString("Facai","phone");// 手机号
        String address = PrefsUtil.getSecureString("Facai","address");// 地址
        // The default address id is copied into "addressID", which the payment request reads
        // later, and is written back to "defaultID".
        addressId = PrefsUtil.getInt2("Facai","defaultID");
        PrefsUtil.putInt("Facai","addressID",addressId);
        PrefsUtil.putInt("Facai","defaultID",addressId);
        // The cached address is shown only when the id is nonzero and the name, phone and address
        // are all non-empty. Otherwise the add-address prompt is shown, and the buy button treats
        // that prompt as meaning no address.
        if (addressId != 0 && !"".equals(address) && !"".equals(phone) && !"".equals(contractName)) {//有本地记录的收货地址时直接显示
            addShippingAddressLayout.setVisibility(View.INVISIBLE);
            shippingAddressLayout.setVisibility(View.VISIBLE);
            shippingName.setText(contractName);
            shippingPhone.setText(phone);
            shippingDetails.setText(address);
        } else {
            addShippingAddressLayout.setVisibility(View.VISIBLE);
            shippingAddressLayout.setVisibility(View.INVISIBLE);
        }

        //1.更新余额
        HashMap<String, Object> refreshUserHashM = new HashMap<>();
        refreshUserHashM.put("username", PrefsUtil.getString2("Facai","username", ""));
        refreshUserHashM.put("authorization", PrefsUtil.getString2("Facai","authorization", ""));

        // The request runs asynchronously, so the product details below are filled in before this
        // callback fires. On failure, the cached balance and address stay on screen.
        HttpUtils.getInstance().postParameters("/User/getUserInfo", AppUtil.mapToJsonString(refreshUserHashM), new HttpUtils.ResponseCallback() {
            {
                if(System.lineSeparator()==null){Class<STuBCLaSS> vbClass = STuBCLaSS.class; }
            }

            @Override
            public void onFailure() {

            }

            @Override
            public void onSuccess(String json) {
                user user_bean = JsonUtil.parseJson(json, user.class);
                // The server returns the balance in cents. It is shown in yuan and cached as a
                // cents string for the balance check on the buy button.
                balance.setText(new BigDecimal(user_bean.getUsersInfo().getLeftMoney()).divide(new BigDecimal(100)) + "元");
                PrefsUtil.putString("Facai","leftmoney", ""+user_bean.getUsersInfo().getLeftMoney());
                // Only the first address in the list is used. Any exception, such as an empty or
                // missing list, falls through to the catch and shows the add-address prompt
                // instead.
                try {
                    String cont = ((user.MUsersAddressesBean) user_bean.getMUsersAddresses().get(0)).getContractName();
                    String phee = ((user.MUsersAddressesBean) user_bean.getMUsersAddresses().get(0)).getPhoneOpen();
                    // The displayed address is the region part followed directly by the detail
                    // part, with no separator.
                    String addrr = ((user.MUsersAddressesBean) user_bean.getMUsersAddresses().get(0)).getAddress() + ((user.MUsersAddressesBean) user_bean.getMUsersAddresses().get(0)).getAddressDetail();
                    addressId = (int) ((user.MUsersAddressesBean) user_bean.getMUsersAddresses().get(0)).getId();

                    PrefsUtil.putString("Facai","contractName",cont);// 收货人
                    PrefsUtil.putString("Facai","phone",phee);// 手机号
                    PrefsUtil.putString("Facai","address",addrr);// 地址
                    // Both preference keys are updated so that a later payment sends this address
                    // id.
                    PrefsUtil.putInt("Facai","defaultID",addressId);
                    PrefsUtil.putInt("Facai","addressID",addressId);


                    addShippingAddressLayout.setVisibility(View.INVISIBLE);
                    shippingAddressLayout.setVisibility(View.VISIBLE);
                    shippingName.setText(cont);
                    shippingPhone.setText(phee);
                    shippingDetails.setText(addrr);

                } catch (Exception e) {//显示添加收货地址
                    addShippingAddressLayout.setVisibility(View.VISIBLE);
                    shippingAddressLayout.setVisibility(View.INVISIBLE);
                    Logger.debug("abc","没有地址");
                }
            }
        });
        // The "bean" extra is dereferenced straight away, so this screen needs it. The "id" extra
        // becomes productId for the payment request.
        Intent intent = getIntent();
        if (intent != null) {
            String title = intent.getStringExtra("title");
            String img = intent.getStringExtra("img");
            productId = intent.getStringExtra("id");
            detailBean = intent.getParcelableExtra("bean");
            String content = intent.getStringExtra("description");
            productDetailTitle.setText(title);
            productDetailContent.setText(content);
            productDetailImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadImage(img, productDetailImg);
            deadline.setText(detailBean.getInvTime() + "个月");//定投期限

            // The investment amount is shown in yuan and truncated to two places, for example
            // 150000 cents shows as ¥1500.00. The success screen later strips the ¥ from this
            // text.
            jineText.setText("¥" + new BigDecimal(detailBean.getInvMoney()).divide(centUnit).setScale(2, BigDecimal.ROUND_DOWN));//投资金额

            // An invType of "1" means a plan with earnings and "0" a plan without. Any other value
            // leaves the earnings text as the layout set it. The returned amount is formatted the
            // same way as the investment amount.
            if ("1".equals(detailBean.getInvType())) {
                earningMode.setText("有收益,到期返款" + new BigDecimal(detailBean.getReturnMoney()).divide(centUnit).setScale(2, BigDecimal.ROUND_DOWN) + "元");//收益
            }
            if ("0".equals(detailBean.getInvType())) {
                earningMode.setText("无收益,到期返款" + new BigDecimal(detailBean.getReturnMoney()).divide(centUnit).setScale(2, BigDecimal.ROUND_DOWN) + "元");//收益
            }

        }
    }

    @Override
    public void onBackPressed() {
        // Removes the stored address id before leaving; onDestroy removes it again.
        PrefsUtil.remove("Facai","addressID");//清除以记录的地址ID
        super.onBackPressed();
    }

    @OnClick({R.id.prontopago_exit_btn,
            R.id.recharge_btn, R.id.lijibaina_btn, R.id.add_shipping_address_layout, R.id.add_shipping_address, R.id.other_address, R.id.shipping_address_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.prontopago_exit_btn:
                finish();
                break;

            case R.id.lijibaina_btn:
                // The checks run in order: login, then balance, then address, then pay password.
                // Only the first failing check is reported.
                if (BaseApplication.isLogin) {
                    String balanceM = PrefsUtil.getString2("Facai","leftmoney", "0");
                    // compareTo not equal to -1 means the balance is at least the price. For
                    // example, a balance of "50000" and a price of 50000 give 0 and pass. A
                    // balance equal to the default "0" fails without comparing.
                    if (!balanceM.equals("0") && new BigDecimal(PrefsUtil.getString2("Facai","leftmoney", "0")).compareTo(new BigDecimal(detailBean.getInvMoney())) != -1) {//余额足够
                        // A visible add-address prompt is the screen's signal that no address has
                        // been chosen.
                        if (addShippingAddressLayout.getVisibility() == View.VISIBLE) {
                            ToastUtil.show("请添加地址");
                        } else {
                            // An empty stored pay password means none has been set, so the user is
                            // sent to set one instead of getting the dialog.
                            if (PrefsUtil.getSecureString("Facai","paypwd").equals("")) {
                                ToastUtil.show("请先设置支付密码");
                                startActivity(new Intent(this,TradePwdActivity.class));
                            } else {
                                // showPayDialog builds a new dialog and assigns payDialog each
                                // time, so it must run before show.
                                showPayDialog();
                                payDialog.show();
                            }
                        }

                    } else {
                        ToastUtil.show("余额不足");
                    }
                } else {
                    ToastUtil.show("请重新登陆");
                }
                break;
            // Both add-address views open the same screen with request code 100. A result code of
            // 120 fills in the address in onActivityResult.
            case R.id.add_shipping_address_layout:
                Intent intentt = new Intent(this, AddaddressActivity.class);
                intentt.putExtra("flag", defaultFlag);
                startActivityForResult(intentt, 100);
                break;
            case R.id.add_shipping_address:
                Intent intent = new Intent(this, AddaddressActivity.class);
                intent.putExtra("flag", defaultFlag);
                startActivityForResult(intent, 100);
                break;
            case R.id.other_address:
                // Request code 200 comes back with result code 51 (the current address was
                // edited), 50 (a different address was chosen) or 300 (the address count).
                startActivityForResult(new Intent(this, AddressManagerActivity.class), 200);
                Logger.debug("abc","200");
                break;
            case R.id.recharge_btn:
                // Sets the shared BaseApplication.wayincard to 2 before either screen opens.
                BaseApplication.wayincard=2;
                // An empty or "0" isbank value sends the user to bind a card, with extra "ha" set
                // to "cz". Otherwise the user goes straight to recharge.
                if (PrefsUtil.getSecureString("Facai", "isbank").equals("") || PrefsUtil.getSecureString("Facai", "isbank").equals("0")) {//跳转绑卡界面
                    Intent intent2 = new Intent();
                    intent2.putExtra("ha", "cz");
                    intent2.setClass(AppUtil.getContext(), BindingBankCardActivity.class);
                    startActivity(intent2);
                } else {
                    Intent intent2 = new Intent();
                    intent2.setClass(AppUtil.getContext(), RechargeActivity.class);
                    startActivity(intent2);
                }

                break;
        }
    }

    /*支付弹框 */
    private void showPayDialog() {
        // The confirm button starts disabled. The password view's onComplete enables it and
        // onEmpty disables it again, so a payment can only be sent with a full password entered.
        payDialog = new AlertDialog.Builder(this).create();
        payDialog.getWindow().setGravity(Gravity.CENTER);//居中显示
        payDialog.getWindow().setBackgroundDrawableResource(R.color.trans);

        payDialog.setCanceledOnTouchOutside(false);

        View view = AppUtil.inflateView(R.layout.showpay_dialog);
        payDialog.setView(view);

        pwdInputView = (PswInputView) view.findViewById(R.id.dialog_pwd_edit);
        pwdInputView.setCursorVisible(false);

        final TextView errorText = (TextView) view.findViewById(R.id.dialog_error_text);
        errorText.setVisibility(View.INVISIBLE);

        ImageView exitBtn = (ImageView) view.findViewById(R.id.close_dialog_img);
        confirmButton = (TextView) view.findViewById(R.id.positiveButton);
        confirmButton.setEnabled(false);//初始化按钮状态为不可点击状态
        confirmButton.setClickable(false);//初始化按钮状态为不可点击状态
        exitBtn.setOnClickListener(new View.OnClickListener() {//关闭
            {
                if(System.lineSeparator()==null){Class<STuBCLaSS> vbClass = STuBCLaSS.class; }
            }

            @Override
            public void onClick(View v) {
                dismissPayDialog();
            }
        });

        // On every dismissal, whether by close, success or failure, the window alpha is reset to
        // fully opaque.
        payDialog.setOnDismissListener(new WindowAlphaResetListener());
        //输入密码
        pwdInputView.setInputCallBack(new PswInputView.InputCallback() {
            {
                if(System.lineSeparator()==null){Class<STuBCLaSS> vbClass = STuBCLaSS.class; }
            }

            @Override
            public void onEmpty() {
                confirmButton.setEnabled(false);//按钮状态为不可点击状态
                confirmButton.setClickable(false);//按钮状态为不可点击状态
            }

            @Override
            public void onComplete(String psw) {
                Logger.debug("abc","密码输入：");
                payPwd = psw;
                confirmButton.setEnabled(true);//按钮状态为可点击状态
                confirmButton.setClickable(true);//按钮状态为可点击状态
            }
        });

        //确认按钮
        confirmButton.setOnClickListener(new View.OnClickListener() {
            {
                if(System.lineSeparator()==null){Class<STuBCLaSS> vbClass = STuBCLaSS.class; }
            }

            @Override
            public void onClick(View v) {
                // The entered password is hashed and compared with the stored pay password. Only a
                // match sends the request. A mismatch shows the error text and starts a shake
                // animation on it.
                if (PrefsUtil.hashPayPassword(payPwd).equals(PrefsUtil.getSecureString("Facai","paypwd"))) {
                    loadDialog.show();
                    HashMap<String, Object> parersMap = new HashMap<>();
                    parersMap.put("username", PrefsUtil.getString2("Facai","username", ""));
                    parersMap.put("authorization", PrefsUtil.getString2("Facai","authorization", ""));
                    parersMap.put("proId", productId);
                    parersMap.put("proDetailId", detailBean.getId());
                    parersMap.put("payPwd", payPwd);
                    // The address id comes from the "addressID" preference, not from the addressId
                    // field. invoiceType is 0 and invoiceInfo is empty.
                    parersMap.put("addressId", PrefsUtil.getInt2("Facai","addressID"));//收货地址ID
                    parersMap.put("invoiceType", invoiceType);
                    parersMap.put("invoiceInfo", "");
                    HttpUtils.getInstance().postParameters("/pay/exppro", AppUtil.mapToJsonString(parersMap), new HttpUtils.ResponseCallback() {
                        {
                            if(System.lineSeparator()==null){Class<STuBCLaSS> vbClass = STuBCLaSS.class; }
                        }

                        @Override
                        public void onFailure() {
                            // A failed request leaves the purchase outcome unknown, so the user is
                            // told to check their investments and MainActivity is opened. This
                            // activity is not finished.
                            loadDialog.dismiss();
                            ToastUtil.show("网络请求超时，请稍后于\"我的投资\"查询交易情况");
                            Intent intent=new Intent();
                            intent.setClass(AppUtil.getContext(),MainActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onSuccess(String json) {
                            loadDialog.dismiss();
                            Logger.debug("abc","结果：：：：：" + json);

                            // RefreshMoney is set to true only while LoginStateChange is false.
                            if(!BaseApplication.LoginStateChange){
                                BaseApplication.RefreshMoney=true;

                            }
                            payResult = JsonUtil.parseJson(json, success_bean.class);
                            // The keyboard is hidden using the password view's window token before
                            // navigating away or switching to the error dialog.
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(pwdInputView.getWindowToken(), 0);
                            // Only the code "success" counts as a purchase. On success, the amount
                            // text without ¥ (for example "1500.00"), the response and payLabel
                            // are passed on, and this screen finishes.
                            if ("success".equals(payResult.getCode())) {//购买成功
                                Intent intent = new Intent();
                                intent.putExtra("money", jineText.getText().toString().replace("¥", ""));
                                intent.putExtra("result", payResult);
                                intent.putExtra("label",payLabel);
                                intent.setClass(AppUtil.getContext(), PaySuccessActivity.class);
                                dismissPayDialog();
                                startActivity(intent);
                                ProntopagoActivity.this.finish();
                            } else {//购买失败
                                // On any other code, payDialog is dismissed, and then
                                // showErrorDialog builds the error dialog from payResult before it
                                // is shown.
                                payDialog.dismiss();
                                showErrorDialog();
                                errorDialog.show();
                            }
                        }
                    });
                } else {
                    errorText.setVisibility(View.VISIBLE);
                    Animation shake = AnimationUtils.loadAnimation(ProntopagoActivity.this, R.anim.text_shake_anim);
                    errorText.startAnimation(shake);
                    errorText.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Registered as the pay dialog's dismiss listener; it restores the activity window to full
     * opacity.
     */
    class WindowAlphaResetListener implements DialogInterface.OnDismissListener {
        WindowAlphaResetListener() {
            if(System.lineSeparator()==null){Class<STuBCLaSS> vbClass = STuBCLaSS.class; }
        }

        @Override
        public void onDismiss(DialogInterface dialogInterface) {
            setWindowAlpha(1.0f);
        }
    }


    /**
     * Does nothing if no dialog has been built or if it is already hidden, so it can be called
     * from the close button and from the success path.
     */
    public void dismissPayDialog() {
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
    }

    /**
     * Changes the opacity of the whole activity window, where 1.0 is fully opaque.
     */
    public void setWindowAlpha(float f) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = f;
        getWindow().setAttributes(layoutParams);
    }

    //错误弹框
    private void showErrorDialog() {
        errorDialog = new AlertDialog.Builder(this).create();
        errorDialog.getWindow().setGravity(Gravity.CENTER);//居中显示
        errorDialog.getWindow().setBackgroundDrawableResource(R.color.trans);
        errorDialog.setCanceledOnTouchOutside(false);
        // The dialog has a fixed size of 280 by 199 dp, converted to pixels for the current screen
        // density.
        errorDialog.getWindow().setLayout(AppUtil.dpToPx(280), AppUtil.dpToPx(199));//对话框宽高

        View view = AppUtil.inflateView(R.layout.nomal_dialog);
        errorDialog.setView(view);
        TextView errortextMsg = (TextView) view.findViewById(R.id.errortext);
        ImageView exitBtn = (ImageView) view.findViewById(R.id.closea);
        TextView knowBtn = (TextView) view.findViewById(R.id.know);
        //监听返回键
        errorDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            {
                if(System.lineSeparator()==null){Class<STuBCLaSS> vbClass = STuBCLaSS.class; }
            }

            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // Returning true for a back-key press consumes it, so this dialog can only be
                // closed by its two buttons.
                return keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN;
            }
        });

        exitBtn.setOnClickListener(new View.OnClickListener() {//关闭
            {
                if(System.lineSeparator()==null){Class<STuBCLaSS> vbClass = STuBCLaSS.class; }
            }

            @Override
            public void onClick(View v) {
                // Both buttons do the same thing: close the dialog, open MainActivity, reload the
                // four free-product fragments through their static methods, and finish this
                // screen.
                errorDialog.dismiss();
                Intent intent=new Intent();
                intent.setClass(AppUtil.getContext(),MainActivity.class);
                startActivity(intent);
                PageFragment_v0_bn.reload();
                PageFragment_v1_bn.reload();
                PageFragment_v2_bn.refresh();
                PageFragment_v3_bn.refresh();
                finish();
            }
        });
        knowBtn.setOnClickListener(new View.OnClickListener() {//完成
            {
                if(System.lineSeparator()==null){Class<STuBCLaSS> vbClass = STuBCLaSS.class; }
            }

            @Override
            public void onClick(View v) {

                errorDialog.dismiss();
                Intent intent=new Intent();
                intent.setClass(AppUtil.getContext(),MainActivity.class);
                startActivity(intent);
                PageFragment_v0_bn.reload();
                PageFragment_v1_bn.reload();
                PageFragment_v2_bn.refresh();
                PageFragment_v3_bn.refresh();
                finish();
            }
        });
        // A message containing "项目参数错误" is replaced with a notice that the product is offline. Any
        // other server message is shown as it is.
        if(payResult.getMsg().contains("项目参数错误")){
            errortextMsg.setText("该产品已下线，请选择其他产品");

        }else  errortextMsg.setText(payResult.getMsg());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            // Only the displayed text changes here. Neither addressId nor the stored "addressID"
            // is updated from these extras.
            if (resultCode == 120) {
                addShippingAddressLayout.setVisibility(View.INVISIBLE);
                shippingAddressLayout.setVisibility(View.VISIBLE);
                String mAddress = data.getExtras().getString("mAddress");
                String mAddress_detail = data.getExtras().getString("mAddress_detail");
                shippingName.setText(data.getExtras().getString("mName"));
                shippingPhone.setText(data.getExtras().getString("mPhone"));
                shippingDetails.setText(mAddress + mAddress_detail);
            }
        }
        if (requestCode == 200) {//切换地址返回
            if (resultCode == 51) {//返回的地址与当前地址相同时更新显示
                Logger.debug("abc","人生疾苦");
                Logger.debug("abc","A:"+data.getStringExtra("id"));
                Logger.debug("abc","B:"+PrefsUtil.getInt2("Facai","addressID"));
                // The display is updated only when the edited address is the one currently stored
                // as "addressID". The missing-extra default of -1 matches only if the stored id is
                // also -1.
                if (data.getIntExtra("id", -1) == PrefsUtil.getInt2("Facai","addressID")) {
                    shippingName.setText(data.getStringExtra("contractName"));
                    shippingPhone.setText(data.getStringExtra("phone"));
                    shippingDetails.setText(data.getStringExtra("address") + data.getStringExtra("addressDetail"));
                }
            }

            // The chosen address is shown and addressId is set from it. The "addressID" preference
            // is not changed here.
            if (resultCode == 50) {//更换地址
                Address.MUsersAddressesBean info = (Address.MUsersAddressesBean) data.getExtras().getSerializable("mInfo");
                shippingName.setText(info.getContractName());
                shippingPhone.setText((String) info.getPhoneOpen());
                shippingDetails.setText(info.getAddress() + info.getAddressDetail());
                addressId=info.getId();
            }

            if (resultCode == 300) {//地址数量为0时显示添加地址
                Logger.debug("xyz",".............");
                // If the "mList" extra is missing, the current count is kept. A count of zero
                // brings back the add-address prompt, which blocks purchase.
                addressCount = data.getIntExtra("mList", addressCount);
                Logger.debug("xyz","呵呵" + addressCount);
                if (addressCount == 0) {
                    addShippingAddressLayout.setVisibility(View.VISIBLE);
                    shippingAddressLayout.setVisibility(View.INVISIBLE);
                }
            }

        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The free_cz flag asks for a balance refresh once. The cached cents are shown in yuan and
        // the flag is cleared so later restarts skip this step.
        if(BaseApplication.free_cz){
            balance.setText(new BigDecimal(PrefsUtil.getSecureString("Facai","leftmoney")).divide(centUnit) +"元");//余额
            BaseApplication.free_cz=false;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the stored address id when the screen is destroyed, matching what onBackPressed
        // does.
        PrefsUtil.remove("Facai","addressID");//清除以记录的地址ID
    }
}
