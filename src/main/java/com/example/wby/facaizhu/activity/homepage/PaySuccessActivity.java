/*
 * Shows the result screen after an investment. It reads the result, amount and label from the
 * launching intent. On a "success" code it may show a membership-upgrade dialog and, on a first
 * investment of at least 10000, a cash-coupon dialog whose dismissal shows the upgrade dialog. It
 * then requests hot activities, and when that request ends it adds a header with the amount and
 * navigation buttons plus up to two activity items to the recycler adapter. goBackByLabel picks
 * the next screen from the label extra, and the back key, the exit button and the dialogs' go-to
 * buttons use it.
 */
package com.example.wby.facaizhu.activity.homepage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.a.HttpUtils;
import com.example.wby.facaizhu.activity.BaseActivity;
import com.example.wby.facaizhu.activity.MainActivity;
import com.example.wby.facaizhu.adapter.recycler_Adapter;
import com.example.wby.facaizhu.application.BaseApplication;
import com.example.wby.facaizhu.bean.hotpicture_bean;
import com.example.wby.facaizhu.bean.success_bean;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.JsonUtil;
import com.example.wby.facaizhu.util.Logger;
import com.example.wby.facaizhu.util.PrefsUtil;
import com.example.wby.facaizhu.fragment.free.PageFragment_v0_bn;
import com.example.wby.facaizhu.fragment.free.PageFragment_v1_bn;
import com.example.wby.facaizhu.fragment.free.PageFragment_v2_bn;
import com.example.wby.facaizhu.fragment.free.PageFragment_v3_bn;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zhy.autolayout.AutoLinearLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

public class PaySuccessActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener{
    @BindView(R.id.pay_success_exit_btn)
    ImageView paySuccessExitBtn;
    @BindView(R.id.content_view)
    EasyRecyclerView contentView;
    ///recyclerView初始值 region
    private String money = "0";
    /**
     * Page number sent with each hot-activity request.
     */
    int currentPage=1;
    /**
     * Collects the items kept from each successful load; the item click listener looks up the URL
     * by position in this list.
     */
    ArrayList<hotpicture_bean.InfoBean> hotPictures = new ArrayList<>();
    ///recyclerView初始值 endregion
    View earnSuccessView;
    success_bean successResult;
    ///非末尾项控制
    TextView resultText;
    TextView moneyText;
    ImageView picView;
    Button continueButton;
    Button homeButton;
    AutoLinearLayout hotAdvLayout;
    /**
     * Chooses the destination in goBackByLabel; it is null when the intent has no "label" extra.
     */
    private String label = "";
    /**
     * Stays -1 unless the result reports an upgrade.
     */
    private int toLevel = -1;
    /**
     * Set once an upgrade is reported; the cash-coupon dialog's dismiss listener and confirm
     * button read it to decide whether the upgrade dialog still has to appear.
     */
    private Boolean showUpgradeDialog=false;
    private AlertDialog cashCouponDialog;
    private AlertDialog upgradeDialog;
    private recycler_Adapter adapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paysuccess_activity);
        ButterKnife.bind(this);
        successResult = getIntent().getParcelableExtra("result");
        if (getIntent().getStringExtra("money")!=null){
            money = getIntent().getStringExtra("money");
        }
        label = getIntent().getStringExtra("label");

        // Reassigns the same view that ButterKnife.bind already stored in this field.
        contentView= (EasyRecyclerView) findViewById(R.id.content_view);
        contentView.setLayoutManager(new LinearLayoutManager(AppUtil.getContext()));
        adapter = new recycler_Adapter(8);
        ///////////////////////////////////////////以下为投资跳转///////////////////////////////////////////////////////////////////////
        if ("success".equals(successResult.getCode())){
            // Asks for a balance refresh unless the login-state flag is already set.
            if (!BaseApplication.LoginStateChange){
                BaseApplication.RefreshMoney=true;
            }
            // Any exception from the result getters or from building the dialog lands in the catch
            // below, which only logs it and skips the rest of the upgrade handling.
            try {
                if ("true".equals(successResult.getUplevel())){
                    Logger.info("wby","升级");
                    showUpgradeDialog = true;
                    toLevel = successResult.getToLevel();
                    // The upgrade dialog is always built. On a first investment of 10000 or more
                    // it is not shown here and is left to the cash-card dialog's dismiss listener.
                    showUpgradeDialog(toLevel);
                    try {
                        // Example: isFresh "true" with money "20000" fails the test, so the dialog
                        // waits for the coupon dialog. With money "5000" it shows now. A
                        // non-numeric money throws, and the catch shows it anyway.
                        if (!"true".equals(successResult.getIsFresh()) || Double.valueOf(money)<10000){ ///首投提示后面会补
                            upgradeDialog.show();
                            Logger.info("wby","升级已显示");
                        }
                    } catch (Exception e) {
                        upgradeDialog.show();
                        Logger.info("wby","升级已显示");
                    }


                }
            } catch (Exception e) {
                Logger.info("wby","没有升级");
            }

            try {
                // Runs after the upgrade block, so upgradeDialog already exists when the coupon
                // dialog's dismiss listener first checks it.
                if ("true".equals(successResult.getIsFresh())){
                    ///首次标识
                    PrefsUtil.putString("Facai","stz","1");
                    Logger.info("wby","首投");
                    //部分现金卡展示
                    if (Double.valueOf(money)>=10000){
                        showCashCouponDialog(money);
                        cashCouponDialog.show();
                    }

                }else {
                    Logger.info("wby","不是首投");
                }
            } catch (Exception e) {
                Logger.info("wby","error不是首投" + e);
            }

        }else {
            Logger.info("wby","失败为什么跳到了这里");
        }


        ///////////////////////////////////////////以上为 投资成功跳转///////////////////////////////////////////////////////////////////////
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Ignores clicks with no resolvable position or no adapter item.
                if(position==-1 || adapter.getItem(position)==null) return;
                try {
                    // Looks the item up in hotPictures by the clicked position; any exception,
                    // including an index out of range, is silently dropped.
                    if (hotPictures.get(position).getHdUrl() != null) {
                        AppUtil.openUrl(hotPictures.get(position).getHdUrl());
                    }
                } catch (Exception e) {
                }

            }
        });

        // The adapter is attached with its progress view before the first load starts; the header
        // is added only after that load ends.
        contentView.setAdapterWithProgress(adapter);
        loadHotActivity();

    }

    /**
     * Asks for 20 items of type "5" on the current page, although onSuccess keeps at most two of
     * them.
     */
    private HashMap buildHotParams() {
        HashMap map = new HashMap();
        map.put("pageSize","20");
        map.put("currentPage",""+currentPage);
        map.put("type","5");
        return map;
    }

    ///////////////////////////////////////////以下为首投统一generic升级展示   && 现金卡展示///////////////////////////////////////////////////////////////////////
    /**
     * 弹出自定义“升级”Dialog
     * */
    private void showUpgradeDialog(int toLevel) {
        // Only builds the dialog; callers decide when to show it. Window gravity, background and a
        // 315dp square size are set before the custom view is attached.
        Logger.info("wby","展示升级");
        upgradeDialog=new AlertDialog.Builder(this).create();
        upgradeDialog.getWindow().setGravity(Gravity.CENTER);
        upgradeDialog.getWindow().setBackgroundDrawableResource(R.color.trans);
        upgradeDialog.setCanceledOnTouchOutside(false);
        upgradeDialog.getWindow().setLayout(AppUtil.dpToPx(315), AppUtil.dpToPx(315));
        View view = AppUtil.inflateView(R.layout.vip_dialog);
        upgradeDialog.setView(view);
        //控件定义
        TextView middle = (TextView) view.findViewById(R.id.middle);
        TextView GotoSee = (TextView) view.findViewById(R.id.gotosee);

        ImageView close = (ImageView) view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upgradeDialog.dismiss();
            }
        });
        // Dismisses, then starts MainActivity on the "shouye" tab and whatever goBackByLabel
        // picks. MyCard_Activity is started last, so it ends up on top, and then this screen
        // finishes.
        GotoSee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upgradeDialog.dismiss();
                Intent intent=new Intent(AppUtil.getContext(), MainActivity.class);
                intent.putExtra("wby","shouye");
                startActivity(intent);
                goBackByLabel();
                Intent intent2=new Intent(AppUtil.getContext(), MyCard_Activity.class);
                startActivity(intent2);
                finish();
            }
        });
        // Levels 1 to 4 set the congratulation text; any other value leaves the layout's own text.
        switch (toLevel) {
            case 1:
                middle.setText("恭喜您升级成为白银会员");
                break;
            case 2:
                middle.setText("恭喜您升级成为黄金会员");
                break;
            case 3:
                middle.setText("恭喜您升级成为铂金会员");
                break;
            case 4:
                middle.setText("恭喜您升级成为钻石会员");
                break;
            default:
                break;
        }
    }

    /**
     * 弹出自定义“现金卡展示”Dialog
     * */
    private void showCashCouponDialog(String money) {
        // Builds the coupon dialog the same way as the upgrade dialog, but at 333dp by 315dp,
        // without showing it.
        cashCouponDialog=new AlertDialog.Builder(this).create();
        cashCouponDialog.getWindow().setGravity(Gravity.CENTER);
        cashCouponDialog.getWindow().setBackgroundDrawableResource(R.color.trans);
        cashCouponDialog.setCanceledOnTouchOutside(false);
        cashCouponDialog.getWindow().setLayout(AppUtil.dpToPx(333), AppUtil.dpToPx(315));
        View view = AppUtil.inflateView(R.layout.cash_coupon_dialog);
        ///金额
        TextView quan = (TextView) view.findViewById(R.id.qian);

        if (money == null || money == "") {

        } else {
            // Picks the coupon amount by tier. For example, "35000" falls in the 30000–49999.99
            // range and shows "3500". Below 10000 the text is left unchanged, which the caller
            // avoids by only calling this at 10000 or more.
            if (Double.valueOf(money) >= 10000 && Double.valueOf(money) < 30000) {
                quan.setText("1000");
            } else if (Double.valueOf(money) >= 30000 && Double.valueOf(money) < 50000) {
                quan.setText("3500");
            } else if (Double.valueOf(money) >= 50000) {
                quan.setText("6000");
            }
        }
        ///金额
        cashCouponDialog.setView(view);
        ///关闭后显示升级
        cashCouponDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (showUpgradeDialog && upgradeDialog!=null){
                    upgradeDialog.show();
                    Logger.info("wby","显示升级");
                }
            }
        });
        //控件定义
        ImageView close = (ImageView) view.findViewById(R.id.cash_coupon_close);
        TextView comfirm = (TextView) view.findViewById(R.id.cash_coupon_btn);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cashCouponDialog.dismiss();
            }
        });
        comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cashCouponDialog.dismiss();
                // When an upgrade dialog is pending, the screen stays put so that the dialog shown
                // by the dismiss listener remains visible. Otherwise it navigates the same way as
                // the upgrade dialog's go-to button.
                if (showUpgradeDialog && upgradeDialog!=null){
                    return;
                }
                Intent intent=new Intent(AppUtil.getContext(), MainActivity.class);
                intent.putExtra("wby","shouye");
                startActivity(intent);
                goBackByLabel();
                Intent intent2=new Intent(AppUtil.getContext(), MyCard_Activity.class);
                startActivity(intent2);
                finish();
            }
        });
    }
    ///////////////////////////////////////////以上为首投统一generic升级展示   && 现金卡展示///////////////////////////////////////////////////////////////////////


    private void initEarnView() {
        // Called when the hot-ad load ends, on success or failure. It inflates and registers a new
        // header view each time.
        earnSuccessView= AppUtil.inflateView(R.layout.earn_success);
        // Each call inflates a fresh header and registers it with the adapter, so every finished
        // load adds one more header.
        resultText=(TextView)earnSuccessView.findViewById(R.id.result);
        moneyText=(TextView)earnSuccessView.findViewById(R.id.money);
        picView=(ImageView)earnSuccessView.findViewById(R.id.pic);
        continueButton=(Button)earnSuccessView.findViewById(R.id.btn_continue_invs);
        homeButton=(Button)earnSuccessView.findViewById(R.id.btn_return_homepage);
        hotAdvLayout = (AutoLinearLayout)earnSuccessView.findViewById(R.id.ll_hot_adv);
        // Formats with two decimals, so "1500" becomes "¥1500.00". setScale without a rounding
        // mode throws when money has more than two decimal places.
        moneyText.setText("¥"+new BigDecimal(money).setScale(2).toString());
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("wby","licai");
                intent.setClass(AppUtil.getContext(),MainActivity.class);
                // NEW_TASK starts MainActivity on the "licai" tab before this screen finishes.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                return;
            }
        });
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("wby","shouye");
                intent.setClass(AppUtil.getContext(),MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                return;
            }
        });
        // Hides the hot-ad section when no items have been collected yet, as after a failed
        // request or an empty result.
        if (hotPictures.size()<=0){
            hotAdvLayout.setVisibility(View.GONE);
        }
        // The header always returns the same inflated view and binds nothing, because its content
        // is set above.
        adapter.addHeader(new RecyclerArrayAdapter.ItemView(){
            @Override
            public View onCreateView(ViewGroup parent) {
                return earnSuccessView;
            }
            @Override
            public void onBindView(View headerView) {

            }

        });

    }

    /**
     * Loads again with the same parameters, which also adds another header when the request ends.
     */
    @Override
    public void onLoadMore() {
        loadHotActivity();
    }
    ///广告处理
    private void loadHotActivity() {
        // Both callbacks call initEarnView, so the amount header appears whether the request
        // succeeds or fails.
        HttpUtils.getInstance().postParameters("/Notice/getHotActivity", AppUtil.mapToJsonString(buildHotParams()), new HttpUtils.ResponseCallback() {
            @Override
            public void onFailure() {
                initEarnView();
            }

            @Override
            public void onSuccess(String result) {
                Logger.debug("wby","result:"+result);
                hotpicture_bean def = JsonUtil.parseJson(result,hotpicture_bean.class);
                ArrayList<hotpicture_bean.InfoBean> tempHotPictures = new ArrayList<>();
                // Keeps at most the first two items. For example, 5 returned items give 2, and 1
                // returned item gives 1.
                if (def.getInfo().size()>=2){
                    for (int i = 0 ; i<2 ; i++){
                        tempHotPictures.add(def.getInfo().get(i));
                    }
                }else {
                    for (int i = 0 ; i<def.getInfo().size() ; i++){
                        tempHotPictures.add(def.getInfo().get(i));
                    }
                }
                Logger.debug("wby","长度："+tempHotPictures.size());
                // hotPictures is updated before initEarnView so that its hide check sees the new
                // count.
                hotPictures.addAll(tempHotPictures);
                initEarnView();
                adapter.addAll(tempHotPictures);
                adapter.notifyDataSetChanged();
            }
        });
    }
    ///返回处理逻辑
    private void goBackByLabel(){
        // "0" starts MainActivity with NEW_TASK. "1" starts MainActivity and reloads or refreshes
        // the four free-page fragments. "2" opens MyCard_Activity on the "已使用" tab. Null or any
        // other value starts MainActivity plainly.
        if (label != null && "0".equals(label)){
            Intent intent = new Intent();
            intent.setClass(AppUtil.getContext(),MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }else if (label != null && "1".equals(label)){
            Intent intent = new Intent();
            intent.setClass(AppUtil.getContext(),MainActivity.class);
            startActivity(intent);
            PageFragment_v0_bn.reload();
            PageFragment_v1_bn.reload();
            PageFragment_v2_bn.refresh();
            PageFragment_v3_bn.refresh();
        }else if (label != null && "2".equals(label)){
            Intent intent = new Intent();
            intent.setClass(AppUtil.getContext(),MyCard_Activity.class);
            startActivity(intent);
            MyCard_Activity.selectTab("已使用");
        }else {
            Intent intent = new Intent();
            intent.setClass(AppUtil.getContext(),MainActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Replaces the default back behaviour: it navigates by label and then finishes, without
     * calling super.
     */
    @Override
    public void onBackPressed() {
        goBackByLabel();
        finish();
    }

    /**
     * The exit button goes through the same label-based navigation as the back key.
     */
    @OnClick(R.id.pay_success_exit_btn)
    public void onClick() {
        onBackPressed();
    }
}
