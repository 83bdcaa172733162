/*
 * Screen for investing an amount in a single product, with optional coupons and a payment
 * password. onCreate reads the product from the intent and turns its amounts, which come in
 * hundredths of a yuan, into yuan values for limits and display; updateLevelInfo then sets the
 * yield, and loadUserInfo fetches the balance and the coupons whose term fits the product. Each
 * edit of the amount filters those coupons by amount, resets the coupon choice, and recomputes
 * actual investment and expected earnings as yield/36500 × days × amount. Coupon picks come back
 * through onActivityResult, which sets couponMode and the selected coupon; buildPayParams later
 * reads these. Pressing pay validates the amount, opens the password dialog, and submitPay posts
 * the order, then opens a success screen or an error dialog.
 */
package com.example.wby.facaizhu.activity.homepage;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.activity.BaseActivity;
import com.example.wby.facaizhu.activity.MainActivity;
import com.example.wby.facaizhu.activity.ProntopagoActivity;
import com.example.wby.facaizhu.activity.TradePwdActivity;
import com.example.wby.facaizhu.activity.earn.Earn_card;
import com.example.wby.facaizhu.application.BaseApplication;
import com.example.wby.facaizhu.bean.earn_bean;
import com.example.wby.facaizhu.bean.success_bean;
import com.example.wby.facaizhu.bean.user;
import com.example.wby.facaizhu.fragment.earn.PageFragment_v0_gs;
import com.example.wby.facaizhu.fragment.earn.PageFragment_v1_gs;
import com.example.wby.facaizhu.fragment.earn.PageFragment_v2_gs;
import com.example.wby.facaizhu.fragment.earn.PageFragment_v3_gs;
import com.example.wby.facaizhu.a.HttpUtils;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.JsonUtil;
import com.example.wby.facaizhu.util.Logger;
import com.example.wby.facaizhu.util.PrefsUtil;
import com.example.wby.facaizhu.util.ToastUtil;
import com.example.wby.facaizhu.view.PswInputView;
import com.example.wby.facaizhu.view.load_dialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * couponMode together with whichever selected*Coupon field it points at decides both the earnings
 * shown and the money and couponId sent on payment, so they must be changed together.
 */
public class SnappedActivity extends BaseActivity {

    private TextView yieldText;//预期年化
    private TextView investmentText;//项目期限
    private TextView residueText;//剩余额度
    private TextView balanceText;//账户余额
    private TextView amountText;//实际投资
    private TextView earningsText;//预期收益
    private TextView vipText;//级别收益
    private RelativeLayout levelLayout;//级别收益布局

    private EditText amountEdit;//投资金额输入框
    private TextView titleText;
    private PswInputView pwdInput;//支付密码输入框
    private TextView confirmButton;//支付中的确认按钮

    private AlertDialog errorDialog;//支付失败弹框
    private LinearLayout investArea;//点击任何位置都使得键盘显示

    private user userInfo;//用户信息
    private earn_bean.ProductBean product;//项目信息
    /**
     * The null check lets onPause and the close button call this before any pay dialog has been
     * built.
     */
    public void dismissPayDialog() {
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
    }
    /**
     * 调节背景
     *
     * @param alpha 对应的背景
     */
    public void setWindowAlpha(float alpha) {
        // Changes the alpha of the whole activity window. showPayDialog dims it to 0.5 and
        // DismissListener brings it back to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }
    /**
     * Divisor that turns the server's hundredths amounts into yuan, e.g. 123456 becomes 1234.56.
     */
    private BigDecimal hundred = new BigDecimal(100);
    /**
     * Taken from product.getLcqx() in onCreate and used as the day count in every earnings
     * formula.
     */
    private BigDecimal termDays;//期限的天数
    /**
     * Held as a percentage, e.g. 8 for 8%, which is why the earnings formulas divide by 36500 (365
     * days × 100).
     */
    private BigDecimal yieldRate;//预期年化收益率

    private RelativeLayout cardEntry;


    @BindView(R.id.lijizhifu_btn)
    TextView lijizhifuBtn;
    @BindView(R.id.snapped_kajuan)
    TextView snappedKajuan;

    /**
     * Shown in the coupon label by updateCouponView; set to the term-matching count when there is
     * no amount and to the amount-matching count otherwise.
     */
    private int couponCount;//可使用的卡券数量
    private AlertDialog payDialog;
    private load_dialog loadingDialog;
    /**
     * A value of zero or less switches off the per-purchase upper limit check in the amount
     * watcher.
     */
    private BigDecimal maxBuyAmount;


    /**
     * Filled only when the password view reports a complete entry, and then sent as payPwd by
     * buildPayParams.
     */
    private String payPassword = "";
    /**
     * Remaining amount in whole yuan as a string, rounded down, e.g. 123456 becomes "1234". It is
     * both the upper bound for input and the only amount allowed to have decimals.
     */
    private String leftCopiesAmount;

    /**
     * Mixed list of cash, interest and capital coupon beans that already fit the product's term.
     * It is rebuilt by loadUserInfo and filtered per amount into usableCoupons.
     */
    private ArrayList availableCoupons = new ArrayList();//符合期限的卡券
    private ArrayList usableCoupons = new ArrayList();//可用卡券
    private user.CouponsBean selectedCoupon;//选中的现金券
    /**
     * -1 means onCreate has not yet set it; the watcher skips its amount checks while it is -1.
     */
    private int minInvest = -1;
    private user.CouponInterestsBean selectedInterestCoupon;//选中的加息券
    /**
     * Reused intent. The watcher puts the usable coupon list on it, and the coupon entry and error
     * dialog replace it with new intents.
     */
    private Intent intent = new Intent();

    private int couponMode = 0;// 0：代表未使用任何卡券，1：代表使用的是现金券，2：代表使用加息券 ,3：使用本金券

    private String resultLabel="0";
    private success_bean payResult;

    private user.CouponCapitalBean selectedCapitalCoupon;//选中的使用本金券

    /**
     * Gates opening the coupon picker: set when the amount field changes, cleared when it becomes
     * empty or parsing fails.
     */
    private Boolean hasAmount=false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.snapped_activity);
        // Must run before lijizhifuBtn and snappedKajuan are touched below and in
        // updateCouponView.
        ButterKnife.bind(this);
        // Everything below dereferences the product, so this screen can only be started with a
        // "bean" extra.
        product= getIntent().getParcelableExtra("bean");//获取项目信息值
        // Built before anything else can run so that onPause and confirm can use loadingDialog
        // without a null check.
        initLoadingDialog();
        investArea = (LinearLayout) findViewById(R.id.tz);
        termDays = new BigDecimal(product.getLcqx());
        // Integer division drops the remainder, e.g. 5050 hundredths gives a minimum of 50 yuan.
        minInvest = product.getAtleastMoney() / 100;
        // divide(100) is exact; setScale then cuts the fraction, e.g. 100050 → 1000.50 → "1000".
        leftCopiesAmount = new BigDecimal(product.getLeftCopies()).divide(new BigDecimal(100)).setScale(0, BigDecimal.ROUND_DOWN).toString();
        titleText= (TextView) findViewById(R.id.text);
        levelLayout= (RelativeLayout) findViewById(R.id.layout);
        vipText= (TextView) findViewById(R.id.snapped_vip);
        yieldText = (TextView) findViewById(R.id.snapped_yield);
        investmentText = (TextView) findViewById(R.id.snapped_investment);
        residueText = (TextView) findViewById(R.id.snapped_residue);
        balanceText = (TextView) findViewById(R.id.snapped_yue);
        amountText = (TextView) findViewById(R.id.snapper_jine_text);
        earningsText = (TextView) findViewById(R.id.snapped_earnings);
        amountEdit= (EditText) findViewById(R.id.snapper_investment_edit);
        cardEntry= (RelativeLayout) findViewById(R.id.ohcard);

        // Exact division to yuan, e.g. 500000 → 5000.
        maxBuyAmount=new BigDecimal(product.getMaxBuyNum().longValue()).divide(hundred);
        // Pay stays disabled when the status is "1" or when the minimum investment exceeds what is
        // left, e.g. minimum 10000 against 5000 left.
        if ("1".equals(product.getProductStatus()) || product.getAtleastMoney() > product.getLeftCopies()) {
            lijizhifuBtn.setEnabled(false);
            lijizhifuBtn.setClickable(false);
        }
        // The user info request returns later, whereas updateLevelInfo sets yieldRate right away,
        // before the user can type.
        loadUserInfo();
        updateLevelInfo();
        long buyMinAmount = product.getAtleastMoney() / 100;
        // Tapping anywhere in the invest area moves focus to the amount field and toggles the
        // keyboard.
        investArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                amountEdit.requestFocus();
                showKeyboard();
            }
        });
        // Shows the cached balance from prefs straight away; loadUserInfo overwrites it and the
        // pref when the server answers.
        balanceText.setText(new BigDecimal(PrefsUtil.getString2("Facai", "leftmoney", "0")).divide(hundred) + "元");
        titleText.setText(product.getTitle());
        investmentText.setText(product.getLcqx() + "天");
        // The remaining amount is displayed unrounded here, while input limits use the
        // rounded-down leftCopiesAmount.
        residueText.setText(new BigDecimal(product.getLeftCopies()).divide(new BigDecimal(100)) + "元");
        amountEdit.setHint(buyMinAmount + "元起投,且为50整数倍的金额");
        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(final Editable editable) {
                // Set even when the text has just become empty; the empty branch below clears it
                // again.
                hasAmount = true;
                usableCoupons.clear();//每次输入前，先清空原有数组，若不清空，数据就叠加了
                try {
                    if (editable.length() > 0) {
                        //对卡券进行筛选：取条件符合的
                        if ("0".equals(product.getIsUseTicket())) {
                            for (int i = 0; i < availableCoupons.size(); i++) {    //符合投金时间的所有卡券
                                if (availableCoupons.get(i) instanceof user.CouponsBean) {//筛选现金券：当筛选的卡券为现金券
                                    // A cash coupon with invMoney 0 has no threshold. Otherwise
                                    // the threshold must not exceed input minus face value, e.g.
                                    // threshold 10000 and face 1000 pass at 110 yuan (100 ≤ 110 −
                                    // 10) but fail at 109. A decimal input such as 100.5 makes
                                    // Long.valueOf throw, which lands in the catch below.
                                    if (((user.CouponsBean) availableCoupons.get(i)).getInvMoney() == 0 || ((user.CouponsBean) availableCoupons.get(i)).getInvMoney() / 100 <= Long.valueOf(editable.toString()) - ((user.CouponsBean) availableCoupons.get(i)).getMoney() / 100) {
                                        if (((user.CouponsBean) availableCoupons.get(i)).getMoney() / 100 <= new BigDecimal(editable.toString()).longValue()) {//筛选符合使用条件的：现金券面值 <= 投资金额
                                            usableCoupons.add(availableCoupons.get(i));
                                        }
                                    }
                                } else if (availableCoupons.get(i) instanceof user.CouponInterestsBean) {//筛选加息券：不需要做条件限制
                                    // Interest coupons pass whatever the amount, since they add to
                                    // the rate rather than the principal.
                                    usableCoupons.add(availableCoupons.get(i));
                                } else if (availableCoupons.get(i) instanceof user.CouponCapitalBean) {//筛选本金券：当卡券为本金券
                                    // Same threshold and face-value rule as cash coupons, applied
                                    // to capital coupons.
                                    if (((user.CouponCapitalBean) availableCoupons.get(i)).getInvMoney() == 0 || ((user.CouponCapitalBean) availableCoupons.get(i)).getInvMoney() / 100 <= Long.valueOf(editable.toString()) - ((user.CouponCapitalBean) availableCoupons.get(i)).getMoney() / 100) {
                                        if (((user.CouponCapitalBean) availableCoupons.get(i)).getMoney() / 100 <= new BigDecimal(editable.toString()).longValue()) {//筛选符合使用条件的：本金券面值 <= 投资金额
                                            usableCoupons.add(availableCoupons.get(i));
                                        }
                                    }
                                }
                            }
                        }
                        couponCount = usableCoupons.size();
                        Logger.debug("zhangsan", "可用卡券的张数：" + couponCount);
                        // updateCouponView also sets couponMode back to 0 and clears the stored
                        // card ids. So every edit discards the chosen coupon, and the earnings
                        // below are computed without one.
                        updateCouponView();//更新页面卡券数目
                        intent.putParcelableArrayListExtra("oh", usableCoupons);

                        //卡券的筛选结束
                        //判断输入条件是否符合，如果符合，以下的投资金额将执行更新
                        if (!"".equals(editable.toString())) {//金额不为空
                            if (minInvest != -1 && leftCopiesAmount != null) {//服务器返回的最小投资金额，剩余可投金额
                                // Input that does not parse as a double counts as 0 and so passes
                                // both upper-bound checks.
                                Double inputAmount = Double.valueOf(0);
                                try {
                                    inputAmount = Double.parseDouble(editable.toString());//输入的投资金额
                                } catch (NumberFormatException e) {
                                }

                                    // Clearing the text calls this watcher again with an empty
                                    // value, which resets earnings and amount to zero.
                                    if (maxBuyAmount.doubleValue() > 0 && inputAmount > maxBuyAmount.doubleValue()) { //判断输入的投资金额是否超过项目当前可投上限
                                        ToastUtil.showWithDuration("投资金额不能超过项目限投金额",1);
                                        amountEdit.setText("");
                                    } else if (inputAmount > Double.parseDouble(leftCopiesAmount)) { //判断输入的投资金额是否超过项目的剩余可投金额
                                        ToastUtil.show("投资金额不能超过项目剩余金额");
                                        amountEdit.setText(String.valueOf(leftCopiesAmount));
                                        amountEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(String.valueOf(leftCopiesAmount).length())});
                                        hasAmount=true;
                                        // Worked example: yieldRate 8, termDays 30, amount 1000
                                        // gives 8/36500 × 30 × 1000 = 6.5753…, shown as 6.57元. The
                                        // 30-digit intermediate keeps the truncation to two places
                                        // from losing precision early.
                                        BigDecimal investEarnings = yieldRate.divide(new BigDecimal(36500), 30, BigDecimal.ROUND_DOWN).multiply(termDays).multiply(new BigDecimal(leftCopiesAmount));
                                        earningsText.setText(investEarnings.setScale(2, BigDecimal.ROUND_DOWN) + "元");
                                        amountText.setText(leftCopiesAmount + "");

                                    } else {
                                        BigDecimal inputVal = new BigDecimal(editable.toString());
                                        if (couponMode == 0) {//未使用任何卡券时
                                            BigDecimal investEarnings = yieldRate.divide(new BigDecimal(36500), 30, BigDecimal.ROUND_DOWN).multiply(termDays).multiply(inputVal);
                                            earningsText.setText(investEarnings.setScale(2, BigDecimal.ROUND_DOWN) + "元");
                                            amountText.setText(editable + "");
                                        }
                                        if (couponMode == 1) {//使用现金券时
                                            BigDecimal investEarnings = yieldRate.divide(new BigDecimal(36500), 30, BigDecimal.ROUND_DOWN).multiply(termDays).multiply(inputVal.add(new BigDecimal(selectedCoupon.getMoney())));
                                            amountText.setText(new BigDecimal(editable.toString()).subtract(new BigDecimal(selectedCoupon.getMoney()).divide(hundred)).compareTo(new BigDecimal(0)) == -1 ? "0.00" : new BigDecimal(editable.toString()).subtract(new BigDecimal(selectedCoupon.getMoney()).divide(hundred)) + "");
                                        }
                                        if (couponMode == 2) {//使用加息券时
                                            BigDecimal investEarnings = (yieldRate.add(new BigDecimal(selectedInterestCoupon.getInterestrate()))).divide(new BigDecimal(36500), 30, BigDecimal.ROUND_DOWN).multiply(termDays).multiply(inputVal);
                                            earningsText.setText(investEarnings.setScale(2, BigDecimal.ROUND_DOWN) + "元");
                                            amountText.setText(editable + "");
                                        }
                                        if (couponMode == 3) {//使用本金券时
                                            BigDecimal investEarnings = yieldRate.divide(new BigDecimal(36500), 30, BigDecimal.ROUND_DOWN).multiply(termDays).multiply(inputVal.add(new BigDecimal(selectedCapitalCoupon.getMoney())));
                                            amountText.setText(new BigDecimal(editable.toString()).subtract(new BigDecimal(selectedCapitalCoupon.getMoney()).divide(hundred)).compareTo(new BigDecimal(0)) == -1 ? "0.00" : new BigDecimal(editable.toString()).subtract(new BigDecimal(selectedCapitalCoupon.getMoney()).divide(hundred)) + "");
                                        }
                                    }

                                }

                            }


                    } else {
                        // With an empty field the coupon count falls back to every term-matching
                        // coupon, since no amount filter can apply.
                        hasAmount = false;
                        earningsText.setText("0.00元");
                        amountText.setText("0");
                        couponCount = availableCoupons.size();
                        updateCouponView();
                    }

                } catch (Exception e) {
                    // Any failure above, such as a decimal amount reaching Long.valueOf, leaves
                    // the screen in the same state as an empty field.
                    hasAmount = false;
                    earningsText.setText("0.00元");
                    amountText.setText("0");
                    couponCount = availableCoupons.size();
                    updateCouponView();
                    Logger.info("lisi", "删光了" + e);
                }
            }
        });
    }

    /**
     * Sets yieldRate to base plus reward earnings plus 0.1 for each VIP level from prefs, e.g. 7.5
     * + 0.5 + 0.2 at level "2" gives 8.20, shown as 8.2%. Any other level, including the empty
     * default, leaves yieldRate unassigned.
     */
    private void updateLevelInfo() {
        String level = PrefsUtil.getString2("Facai", "level", "");
        switch (level) {
            case "0":
                levelLayout.setVisibility(View.INVISIBLE);
                // Level "0" adds no bonus, hides the level row and does not rescale the sum.
                yieldRate = new BigDecimal(product.getBaseEarnings()).add(new BigDecimal(product.getJiangLiEarnings()));
                yieldText.setText(yieldRate.doubleValue() + "%");
                break;
            case "1":
                levelLayout.setVisibility(View.VISIBLE);
                vipText.setText("0.1%");
                yieldRate = BigDecimal.valueOf(product.getBaseEarnings()).add(BigDecimal.valueOf(product.getJiangLiEarnings())).add(new BigDecimal("0.1")).setScale(2, BigDecimal.ROUND_DOWN);
                yieldText.setText(yieldRate.doubleValue() + "%");
                break;
            case "2":
                levelLayout.setVisibility(View.VISIBLE);
                vipText.setText("0.2%");
                yieldRate = BigDecimal.valueOf(product.getBaseEarnings()).add(BigDecimal.valueOf(product.getJiangLiEarnings())).add(new BigDecimal("0.2")).setScale(2, BigDecimal.ROUND_DOWN);
                yieldText.setText(yieldRate.doubleValue() + "%");
                break;
            case "3":
                vipText.setText("0.3%");
                yieldRate = BigDecimal.valueOf(product.getBaseEarnings()).add(BigDecimal.valueOf(product.getJiangLiEarnings())).add(new BigDecimal("0.3")).setScale(2, BigDecimal.ROUND_DOWN);
                yieldText.setText(yieldRate.doubleValue() + "%");
                break;
            case "4":
                vipText.setText("0.4%");
                yieldRate = BigDecimal.valueOf(product.getBaseEarnings()).add(BigDecimal.valueOf(product.getJiangLiEarnings())).add(new BigDecimal("0.4")).setScale(2, BigDecimal.ROUND_DOWN);
                yieldText.setText(yieldRate.doubleValue() + "%");
                break;
            default:
                break;
        }
    }

    /**
     * 当卡券作为返回值参数，回到该界面调用
     *
     * @param requestCode 主页面请求码
     * @param resultCode  子页面返回码
     * @param data        子页面返回值
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 90 is the request code used when the coupon entry opens Earn_card. The result code says
        // which coupon kind came back in the "kk" extra: 50 cash, 10 capital, 40 interest, 30
        // none.
        if (requestCode == 90) {
            if (resultCode == 50) {//接收现金券的数据
                if (data.getParcelableExtra("kk") instanceof user.CouponsBean) {//如果是现金券
                    // Leaving interest mode puts back the base yield text, which the interest
                    // coupon had raised.
                    if (couponMode == 2) yieldText.setText(yieldRate.doubleValue() + "%");
                    couponMode = 1;//改变卡券模式
                    selectedCoupon = data.getParcelableExtra("kk");//获取用户选择的现金券信息
                    snappedKajuan.setTextColor(AppUtil.getColor2(R.color.text));
                    snappedKajuan.setText("已选" + new BigDecimal(selectedCoupon.getMoney()).divide(hundred) + "元现金券");
                    BigDecimal investEarnings = new BigDecimal(0);
                    try {//更新实际投资和预期收益
                        BigDecimal inputVal = new BigDecimal(amountEdit.getText().toString());
                        // Compares input against the face value in yuan using integer division,
                        // e.g. 1050 hundredths counts as 10.
                        if (Double.valueOf(amountEdit.getText().toString()) >= selectedCoupon.getMoney() / 100) {//当前输入金额大于等于现金券的面值
                            investEarnings = yieldRate.divide(new BigDecimal(36500), 30, BigDecimal.ROUND_DOWN).multiply(termDays).multiply(inputVal);
                            // Cash coupon earnings add the face value to interest on the input,
                            // e.g. 6.57 on 1000 yuan plus a 10-yuan coupon shows 16.57元.
                            earningsText.setText(investEarnings.setScale(2, BigDecimal.ROUND_DOWN).add(new BigDecimal(selectedCoupon.getMoney()).divide(hundred)) + "元");
                        } else {//当前输入金额小于现金券的面值
                            // When the input is below the face value, interest is computed on the
                            // face value instead of the input.
                            investEarnings = yieldRate.divide(new BigDecimal(36500), 30, BigDecimal.ROUND_DOWN).multiply(termDays).multiply(new BigDecimal(selectedCoupon.getMoney()).divide(hundred));
                            earningsText.setText(investEarnings.setScale(2, BigDecimal.ROUND_DOWN).add(new BigDecimal(selectedCoupon.getMoney()).divide(hundred)) + "元");
                        }
                        // Actual investment is input minus face value, floored at "0", e.g. 1000 −
                        // 10 = 990.
                        amountText.setText(new BigDecimal(amountEdit.getText().toString()).subtract(new BigDecimal(selectedCoupon.getMoney()).divide(hundred)).compareTo(new BigDecimal(0)) == -1 ? "0" : new BigDecimal(amountEdit.getText().toString()).subtract(new BigDecimal(selectedCoupon.getMoney()).divide(hundred)) + "");
                    } catch (Exception e) {
                        Logger.info("zhangsan", "exception：" + e);
                        earningsText.setText("0.00元");
                        amountText.setText("0");
                    }
                }
            }
            if (resultCode == 10) {//使用界面返回本金券
                if (data.getParcelableExtra("kk") instanceof user.CouponCapitalBean) {//如果是本金券
                    if (couponMode == 2) yieldText.setText(yieldRate.doubleValue() + "%");
                    couponMode = 3;//改变卡券模式
                    selectedCapitalCoupon = data.getParcelableExtra("kk");//获取用户选择的本金券信息
                    snappedKajuan.setTextColor(AppUtil.getColor2(R.color.text));
                    snappedKajuan.setText("已选" + new BigDecimal(selectedCapitalCoupon.getMoney()).divide(hundred) + "元本金券");
                    BigDecimal investEarnings = new BigDecimal(0);
                    try {//更新实际投资和预期收益
                        BigDecimal inputVal = new BigDecimal(amountEdit.getText().toString());
                        if (Double.valueOf(amountEdit.getText().toString()) >= selectedCapitalCoupon.getMoney() / 100) {//当前输入金额大于等于本金券的面值
                            investEarnings = yieldRate.divide(new BigDecimal(36500), 30, BigDecimal.ROUND_DOWN).multiply(termDays).multiply(inputVal);
                            // Unlike the cash branch, capital coupon earnings do not add the face
                            // value to the result.
                            earningsText.setText(investEarnings.setScale(2, BigDecimal.ROUND_DOWN) + "元");
                        } else {//当前输入金额小于本金券的面值
                            investEarnings = yieldRate.divide(new BigDecimal(36500), 30, BigDecimal.ROUND_DOWN).multiply(termDays).multiply(new BigDecimal(selectedCapitalCoupon.getMoney()).divide(hundred));
                            earningsText.setText(investEarnings.setScale(2, BigDecimal.ROUND_DOWN) + "元");
                        }
                        amountText.setText(new BigDecimal(amountEdit.getText().toString()).subtract(new BigDecimal(selectedCapitalCoupon.getMoney()).divide(hundred)).compareTo(new BigDecimal(0)) == -1 ? "0" : new BigDecimal(amountEdit.getText().toString()).subtract(new BigDecimal(selectedCapitalCoupon.getMoney()).divide(hundred)) + "");
                    } catch (Exception e) {
                        earningsText.setText("0.00元");
                        amountText.setText("0");
                    }
                }
            }
            if (resultCode == 40) {//接收加息券的数据
                // A missing or unparsable amount counts as 0, so the yield text still updates
                // while earnings show 0.00.
                BigDecimal inputVal = new BigDecimal(0);
                try {
                    inputVal = new BigDecimal(amountEdit.getText().toString());
                } catch (Exception e) {
                }
                if (data.getParcelableExtra("kk") instanceof user.CouponInterestsBean) {//如果是加息券
                    couponMode = 2;//改变卡券模式
                    selectedInterestCoupon = data.getParcelableExtra("kk");//获取用户选择的加息券信息
                    snappedKajuan.setTextColor(AppUtil.getColor2(R.color.text));
                    snappedKajuan.setText("已选" + selectedInterestCoupon.getInterestrate() + "%加息券");
                    try{
                        // Displays the raised rate, e.g. 8 + 1.5 shows 9.5%; updateCouponView or
                        // choosing another coupon puts the base rate back.
                        yieldText.setText((yieldRate.add(new BigDecimal(selectedInterestCoupon.getInterestrate()))).doubleValue() + "%");//更新年化显示
                        BigDecimal investEarnings = (yieldRate.add(new BigDecimal(selectedInterestCoupon.getInterestrate()))).divide(new BigDecimal(36500), 30, BigDecimal.ROUND_DOWN).multiply(termDays).multiply(inputVal);
                        earningsText.setText(investEarnings.setScale(2, BigDecimal.ROUND_DOWN) + "元");
                        // setScale(2) without a rounding mode throws for more than two decimals,
                        // e.g. "100.123", which the catch turns into zeros.
                        amountText.setText(new BigDecimal(amountEdit.getText().toString()).setScale(2) + "");//当前输入金额与预期收益
                    }catch (Exception e) {
                        earningsText.setText("0.00元");
                        amountText.setText("0");
                    }
                }
            }
            if (resultCode == 30) {//接收未使用卡券的数据
                // Returns to no-coupon mode only when no card id is stored in prefs.
                if (PrefsUtil.getString2("Facai", "cardid", "").equals("")) {
                    couponMode = 0;//设置为未使用卡券的模式
                    BigDecimal investEarnings = new BigDecimal(0);

                    try {//更新实际投资和预期收益
                        BigDecimal inputVal = new BigDecimal(amountEdit.getText().toString());
                        // Also resets couponMode, which restores the base yield text if an
                        // interest coupon was active, and refreshes the count label.
                        updateCouponView();
                        investEarnings = yieldRate.divide(new BigDecimal(36500), 30, BigDecimal.ROUND_DOWN).multiply(termDays).multiply(inputVal);
                        earningsText.setText(investEarnings.setScale(2, BigDecimal.ROUND_DOWN) + "元");
                        amountText.setText("".equals(amountEdit.getText().toString()) ? "\u00a50.00" : amountEdit.getText().toString() + "");
                    } catch (Exception e) {
                        updateCouponView();
                        earningsText.setText("0.00元");
                        amountText.setText("0");
                    }
                }
            }

        }
    }
     /* 充值立即刷新余额*/
    @Override
    protected void onRestart() {
        super.onRestart();
        // earn_cz is a flag in BaseApplication. When it is set, the balance is reread from prefs
        // in hundredths and shown in yuan, and the flag is cleared so this happens once per flag.
        if (BaseApplication.earn_cz){
            balanceText.setText(new BigDecimal(PrefsUtil.getSecureString("Facai","leftmoney")).divide(hundred)+"元");
            BaseApplication.earn_cz=false;
        }
    }
    @Override
    public void onBackPressed() {
        PrefsUtil.remove("Facai", "cardid");
        PrefsUtil.remove("Facai", "tempcardid");
        switch (BaseApplication.wayincard) {
            case -1:
                finish();
                break;
            case 1:
                Intent intent = new Intent();
                intent.setClass(AppUtil.getContext(),PersonalCenterActivity.class);
                startActivity(intent);
                break;
            case 2:
                Intent intentt = new Intent();
                intentt.setClass(AppUtil.getContext(),ProntopagoActivity.class);
                startActivity(intentt);
                break;
            case 3:
                Intent inte = new Intent();
                inte.setClass(AppUtil.getContext(),SnappedActivity.class);
                inte.putExtra("bean", product);
                startActivity(inte);
                finish();
                break;
            case 4:
                Intent intent1 = new Intent();
                intent1.setClass(AppUtil.getContext(),MainActivity.class);
                startActivity(intent1);
                break;
            case 5:
                Intent intent2 = new Intent();
                intent2.setClass(AppUtil.getContext(),AssetsDetail_Activity.class);
                startActivity(intent2);
                break;
            default:
                Logger.debug("lisi","??");
                break;
        }
        BaseApplication.wayincard=-1;
    }
    /**
     * 展示支付弹框
     */
    private void showPayDialog() {
        // A new dialog is built on each call, so pwdInput, confirmButton and payPassword refer to
        // the latest one.
        payDialog = new AlertDialog.Builder(this).create();
        payDialog.getWindow().setGravity(Gravity.CENTER);
        payDialog.getWindow().setBackgroundDrawableResource(R.color.trans);
        payDialog.setCanceledOnTouchOutside(false);
        View v = AppUtil.inflateView(R.layout.showpay_dialog);
        payDialog.setView(v);
        pwdInput = (PswInputView) v.findViewById(R.id.dialog_pwd_edit);
        pwdInput.setCursorVisible(false);
        final TextView errorText = (TextView) v.findViewById(R.id.dialog_error_text);
        errorText.setVisibility(View.INVISIBLE);
        confirmButton = (TextView) v.findViewById(R.id.positiveButton);
        // Confirm stays disabled until the password view reports a complete entry, and is disabled
        // again when the entry is emptied.
        confirmButton.setClickable(false);
        confirmButton.setEnabled(false);
        pwdInput.setInputCallBack(new PswInputView.InputCallback() {
            @Override
            public void onEmpty() {
                confirmButton.setEnabled(false);
            }
            @Override
            public void onComplete(String str) {
                payPassword = str;
                confirmButton.setEnabled(true);
            }
        });
        ImageView closeImage = (ImageView)v.findViewById(R.id.close_dialog_img);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares the hashed entry with the stored paypwd pref. On a match, confirm is
                // disabled before the request so a second tap cannot submit twice, and the
                // non-cancelable loading dialog covers the wait.
                if (PrefsUtil.getSecureString("Facai","paypwd").equals(PrefsUtil.hashPayPassword(payPassword))) {
                    hideKeyboard();
                    confirmButton.setEnabled(false);
                    loadingDialog.show();
                    submitPay();
                } else {
                    errorText.setVisibility(View.VISIBLE);
                    Animation shake = AnimationUtils.loadAnimation(SnappedActivity.this, R.anim.text_shake_anim);
                    errorText.startAnimation(shake);
                    errorText.setVisibility(View.INVISIBLE);
                }
            }
        });
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                dismissPayDialog();
            }
        });
        payDialog.setOnDismissListener(new DismissListener());
        // Dims the window before the caller shows the dialog; the dismiss listener restores full
        // opacity however the dialog closes.
        setWindowAlpha(0.5f);
    }
    class DismissListener implements DialogInterface.OnDismissListener{
        @Override
        public void onDismiss(DialogInterface dialog) {
            setWindowAlpha(1f);
        }
    }
    /**
     * 初始化加载弹框
     */
    private void initLoadingDialog() {
        loadingDialog = new load_dialog(this).build();
        // Not cancelable, so the user cannot close it while a payment is in flight; submitPay's
        // callbacks and onPause dismiss it.
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage("支付中....");
    }
    /**
     * Reads payResult, so it must only be called after submitPay has parsed a response.
     */
    private void showErrorDialog() {
        errorDialog=new AlertDialog.Builder(this).create();
        errorDialog.getWindow().setGravity(Gravity.CENTER);
        errorDialog.getWindow().setBackgroundDrawableResource(R.color.trans);
        errorDialog.setCanceledOnTouchOutside(false);
        errorDialog.getWindow().setLayout(AppUtil.dpToPx(280),AppUtil.dpToPx(199));

        View v=AppUtil.inflateView(R.layout.nomal_dialog);
        errorDialog.setView(v);
        final TextView errortext= (TextView) v.findViewById(R.id.errortext);
        ImageView close= (ImageView) v.findViewById(R.id.closea);
        TextView know= (TextView) v.findViewById(R.id.know);
        // Swallowing the back key means the only ways out are the two buttons, both of which leave
        // this screen.
        errorDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)
                {
                    // 拦截返回键
                    return true;
                }
                return false;
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            // Both buttons go to MainActivity, refresh the four earn page fragments so they show
            // current product data, and finish this screen.
            @Override
            public void onClick(View v) {
                errorDialog.dismiss();
                hideKeyboard();
                intent = new Intent();
                intent.setClass(AppUtil.getContext(), MainActivity.class);
                startActivity(intent);
                PageFragment_v0_gs.refresh();
                PageFragment_v1_gs.refresh();
                PageFragment_v2_gs.refresh();
                PageFragment_v3_gs.refresh();
                finish();
            }
        });
        know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorDialog.dismiss();
                hideKeyboard();
                intent = new Intent();
                intent.setClass(AppUtil.getContext(), MainActivity.class);
                startActivity(intent);
                PageFragment_v0_gs.refresh();
                PageFragment_v1_gs.refresh();
                PageFragment_v2_gs.refresh();
                PageFragment_v3_gs.refresh();
                finish();
            }
        });
        // Two known server messages are replaced by fixed texts; any other message is shown as it
        // is.
        if(payResult.getMsg().contains("项目参数错误")){
            errortext.setText("该产品已下线，请选择其他产品");
        }else if(payResult.getMsg().contains("超出可投金额")){
            errortext.setText("投资金额超过项目当前可投金额");
        }else{
            errortext.setText(payResult.getMsg());
        }
    }
    @OnClick({R.id.snapped_exit_btn, R.id.snapped_chongzhi,R.id.lijizhifu_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.snapped_exit_btn:
                PrefsUtil.remove("Facai", "cardid");
                PrefsUtil.remove("Facai", "tempcardid");
                finish();
                break;
            case R.id.snapped_chongzhi:
                // Records 3 in BaseApplication.wayincard, the value whose back branch here reopens
                // this screen for the same product.
                BaseApplication.wayincard = 3;//快捷投资界面充值
                // An empty or "0" isbank pref leads to binding a card first, with extra "ha" set
                // to "cz"; otherwise it goes straight to recharge.
                if (PrefsUtil.getSecureString("Facai", "isbank").equals("")||(PrefsUtil.getSecureString("Facai","isbank").equals("0"))) {
                        Intent intent = new Intent();
                        intent.putExtra("ha","cz");
                        intent.setClass(AppUtil.getContext(), BindingBankCardActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(AppUtil.getContext(), RechargeActivity.class);
                        startActivity(intent);
                    }
                break;
            case R.id.lijizhifu_btn:
                if (BaseApplication.isLogin) {//如果用户登录了
                    if (amountEdit.getText() == null || "".equals(amountEdit.getText().toString())) {
                        ToastUtil.show("请输入金额");
                    } else {
                        /*
                          比较用户账户余额跟设置的投资金额
                         */
                        if (Double.valueOf(PrefsUtil.getString2("Facai", "leftmoney", "0")) < Double.valueOf(amountText.getText().toString()) * 100) {
                            ToastUtil.show("余额不足");
                        }else if((amountEdit.getText().toString().contains(".") && new BigDecimal(leftCopiesAmount).compareTo(new BigDecimal(amountEdit.getText().toString())) == 0)
                                || (!amountEdit.getText().toString().contains(".") && Integer.parseInt(amountEdit.getText().toString())%50==0)
                                || leftCopiesAmount.equals(amountEdit.getText().toString()))  {
                            //为浮点数时投资金额须等于剩余可投金额，否则须为50的整数倍或等于剩余可投金额
                                Double amount = Double.valueOf(amountEdit.getText().toString());
                                // Integer division turns the minimum into whole yuan before
                                // comparing, e.g. 5050 → 50.
                                if (amount < product.getAtleastMoney()/100) {
                                    ToastUtil.show("未达到起投金额");
                                } else {
                                    // Without a stored payment password the user is sent to set
                                    // one instead of seeing the dialog.
                                    if (PrefsUtil.getSecureString("Facai", "paypwd").equals("")) {
                                        ToastUtil.show("请先设置支付密码");
                                        startActivity(new Intent(this, TradePwdActivity.class));
                                    } else {
                                        showPayDialog();//展示支付弹框
                                        payDialog.show();
                                    }
                                }
                        } else {
                            ToastUtil.show("请输入50整数倍的金额");
                        }

                    }
                } else {
                    ToastUtil.show("请重新登陆");
                }
                break;
        }
    }
    /**
     * 构造跟用户相关的参数
     * @return
     */
    private String buildUserParams() {
        // Produces a JSON string from the user's name and authorization token stored in secure
        // prefs.
        HashMap<String, Object> params = new HashMap<>();
        params.put("username", PrefsUtil.getSecureString("Facai", "username"));
        params.put("authorization", PrefsUtil.getSecureString("Facai", "authorization"));
        return AppUtil.mapToJsonString(params);
    }
    /**
     * 读取用户信息
     */
    private void loadUserInfo() {
        // On success the balance, the leftmoney pref and availableCoupons are rebuilt from the
        // response. onFailure does nothing, so the cached balance stays and the coupon entry never
        // gets a click listener.
        HttpUtils.getInstance().postParameters("/User/getUserInfo", buildUserParams(), new HttpUtils.ResponseCallback() {
            @Override
            public void onSuccess(String responseMsg) {
                Logger.info("zhangsan", "用户信息：" + responseMsg);
                userInfo = JsonUtil.parseJson(responseMsg,user.class);
                balanceText.setText(new BigDecimal(userInfo.getUsersInfo().getLeftMoney()).divide(hundred) + "元");
                PrefsUtil.putString("Facai", "leftmoney", userInfo.getUsersInfo().getLeftMoney() + "");

                //筛选符合期限的卡券（现金券，加息券，本金券）
                availableCoupons = new ArrayList();
                //遍历现金券
                for (int i = 0; i < userInfo.getCoupons().size(); i++) {
                    // Cash coupons fit when their required term is at most the product's term,
                    // e.g. a 30-day coupon fits a 90-day product.
                    if (userInfo.getCoupons().get(i).getInvTerm() <= product.getLcqx()) {
                            availableCoupons.add(userInfo.getCoupons().get(i));
                        }
                }
                Logger.debug("zhangsan", "符合天数的现金券有：" + availableCoupons.size());

                //遍历加息券
                for (int i = 0; i < userInfo.getCouponInterests().size(); i++) {
                    // For interest coupons, getInvTerm is an upper and getInvTermMin a lower term
                    // bound, with 0 meaning unbounded. With a 90-day product, min 30 / max 180
                    // fits, and min 0 / max 60 does not.
                    if ((userInfo.getCouponInterests().get(i).getInvTerm() == 0 && userInfo.getCouponInterests().get(i).getInvTermMin() == 0) ||
                            (userInfo.getCouponInterests().get(i).getInvTerm() == 0 && userInfo.getCouponInterests().get(i).getInvTermMin() <= product.getLcqx()) ||
                            (userInfo.getCouponInterests().get(i).getInvTermMin() == 0 && userInfo.getCouponInterests().get(i).getInvTerm() >= product.getLcqx()) ||
                            (userInfo.getCouponInterests().get(i).getInvTerm() >= product.getLcqx() && userInfo.getCouponInterests().get(i).getInvTermMin() <= product.getLcqx())) {
                        availableCoupons.add(userInfo.getCouponInterests().get(i));
                    }
                }
                Logger.debug("zhangsan", "符合天数的现金券和加息券有：" + availableCoupons.size());

                //遍历本金券
                for (int i = 0; i < userInfo.getCoupon_capital().size(); i++) {
                    // Capital coupons use the same term window rule as interest coupons.
                    if ((userInfo.getCoupon_capital().get(i).getInvTerm() == 0 && userInfo.getCoupon_capital().get(i).getInvTermMin() == 0) ||
                            (userInfo.getCoupon_capital().get(i).getInvTerm() == 0 && userInfo.getCoupon_capital().get(i).getInvTermMin() <= product.getLcqx()) ||
                            (userInfo.getCoupon_capital().get(i).getInvTermMin() == 0 && userInfo.getCoupon_capital().get(i).getInvTerm() >= product.getLcqx()) ||
                            (userInfo.getCoupon_capital().get(i).getInvTerm() >= product.getLcqx() && userInfo.getCoupon_capital().get(i).getInvTermMin() <= product.getLcqx())) {
                        availableCoupons.add(userInfo.getCoupon_capital().get(i));
                    }
                }
                Logger.debug("zhangsan", "符合天数的所有券数量：" + availableCoupons.size());
                couponCount = availableCoupons.size();
                updateCouponView();//更新Couponview显示
                // The coupon entry only works once user info has loaded, only when coupons are
                // allowed, and only after an amount has been entered.
                cardEntry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(!"1".equals(product.getIsUseTicket())) {
                            if (hasAmount) {
                                intent = new Intent();
                                intent.putParcelableArrayListExtra("oh", usableCoupons);
                                intent.setClass(AppUtil.getContext(), Earn_card.class);
                                // Request code 90 is what onActivityResult checks before reading
                                // the chosen coupon.
                                startActivityForResult(intent, 90);
                            } else {
                                ToastUtil.show("请输入金额");
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 更新卡券的显示状态
     */
    private void updateCouponView() {
        // Leaving interest mode restores the base yield text before couponMode is reset.
        if (couponMode == 2) yieldText.setText(yieldRate.doubleValue() + "%");
        couponMode = 0;
        if("1".equals(product.getIsUseTicket())){
            snappedKajuan.setText("不可使用卡券");
        }
        else {
            String cp = "" + couponCount;
            Logger.debug("lisi", couponCount + "张");
            // Removing the stored card ids here means the picker's earlier selection is forgotten
            // each time the count is refreshed.
            PrefsUtil.remove("Facai","cardid");
            PrefsUtil.remove("Facai","tempcardid");
            // Only the count is highlighted, using inline HTML colour.
            snappedKajuan.setText(Html.fromHtml("您有<font color='#ffcc53'>" + cp + "</font>张可用卡券"));
        }
    }
    /**
     * 构造立即支付参数
     * @return
     */
    private String buildPayParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("username",PrefsUtil.getString2("Facai","username",""));
        params.put("authorization",PrefsUtil.getString2("Facai","authorization",""));
        params.put("proId", product.getId());
        if (couponMode == 0) {
            // Money is sent in hundredths, e.g. 1000 → "100000". setScale(0) without a rounding
            // mode requires the amount to have at most two decimals, or it throws.
            params.put("money", "" + new BigDecimal(amountEdit.getText().toString()).multiply(new BigDecimal(100)).setScale(0));
            params.put("couponId", "");
            params.put("couponType", "");
        }
        if (couponMode == 1) {
            // With a cash coupon the money sent is input minus face value, floored at 0, e.g. 1000
            // yuan with a 1000-hundredths coupon sends 99000.
            if (new BigDecimal(amountEdit.getText().toString()).subtract(new BigDecimal(selectedCoupon.getMoney()).divide(hundred)).compareTo(new BigDecimal(0)) == -1) {
                params.put("money", new BigDecimal(0) + "");
            } else {
                params.put("money", new BigDecimal(amountEdit.getText().toString()).subtract(new BigDecimal(selectedCoupon.getMoney()).divide(hundred)).multiply(new BigDecimal(100)).setScale(0) + "");
            }
            params.put("couponId", selectedCoupon.getId());
            params.put("couponType", "1");
        }
        if (couponMode == 2) {
            // An interest coupon leaves the principal unchanged and only sends the coupon id and
            // type "2".
            params.put("money", "" + new BigDecimal(amountEdit.getText().toString()).multiply(new BigDecimal(100)).setScale(0));
            params.put("couponId", selectedInterestCoupon.getId());
            params.put("couponType", "2");
        }
        if (couponMode == 3) {
            if (new BigDecimal(amountEdit.getText().toString()).subtract(new BigDecimal(selectedCapitalCoupon.getMoney()).divide(hundred)).compareTo(new BigDecimal(0)) == -1) {
                params.put("money", new BigDecimal(0) + "");
            } else {
                params.put("money", new BigDecimal(amountEdit.getText().toString()).subtract(new BigDecimal(selectedCapitalCoupon.getMoney()).divide(hundred)).multiply(new BigDecimal(100)).setScale(0) + "");
            }
            params.put("couponId", selectedCapitalCoupon.getId());
            params.put("couponType", "3");
        }
        // Sends the password as typed; the hash is used only for the local check in the dialog.
        params.put("payPwd", payPassword);
        return AppUtil.mapToJsonString(params);
    }
    /**
     * 提交购买
     */
    private void submitPay() {
        // Called only from the confirm button after the local password check, with the loading
        // dialog already showing.
        HttpUtils.getInstance().postParameters("/pay/fixpro", buildPayParams(), new HttpUtils.ResponseCallback() {
            @Override
            public void onSuccess(String responseMsg) {
                loadingDialog.dismiss();
                Logger.info("lisi", "结果：" + responseMsg);
                // payResult is kept in a field because showErrorDialog reads its message.
                payResult = JsonUtil.parseJson(responseMsg, success_bean.class);
                if ("success".equals(payResult.getCode())) {//跳转界面
                    ToastUtil.show(payResult.getMsg());
                    Intent intent = new Intent();
                    // Passes the displayed actual investment, not the raw input, to the success
                    // screen.
                    intent.putExtra("money",amountText.getText().toString());
                    Logger.debug("zhangsan",amountEdit.getText().toString());
                    intent.putExtra("result", payResult);
                    intent.putExtra("label",resultLabel);
                    intent.setClass(AppUtil.getContext(), PaySuccessActivity.class);
                    dismissPayDialog();
                    startActivity(intent);
                    finish();
                } else {
                    hideKeyboard();//隐藏输入键盘
                    dismissPayDialog();//隐藏支付密码弹窗
                    loadingDialog.dismiss();//隐藏加载提示弹框
                    // showErrorDialog builds a new dialog each time, and it must exist before show
                    // is called.
                    showErrorDialog();
                    errorDialog.show();
                }
            }
            @Override
            public void onFailure() {
                // On a network failure MainActivity opens without finishing this screen; onPause
                // then dismisses the pay dialog left behind.
                hideKeyboard();
                loadingDialog.dismiss();
                ToastUtil.show("网络请求超时，请稍后于\"我的投资\"查询交易情况");
                Intent intent = new Intent();
                intent.setClass(AppUtil.getContext(),MainActivity.class);
                startActivity(intent);

            }

        });
    }
    /**
     * 隐藏软键盘
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            // Uses the password view's window token, so it relies on showPayDialog having run;
            // every caller is reached only after that dialog was built.
            imm.hideSoftInputFromWindow(pwdInput.getWindowToken(), 0);
        }
    }

    /**
     * 显示软键盘
     */
    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles rather than forces, so a keyboard already showing is hidden by a second tap on
        // the invest area.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closing both dialogs on pause keeps them from leaking when another screen comes to the
        // front, for example after a payment failure.
        if(loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        dismissPayDialog();//隐藏支付密码弹窗
    }
}
