/*
 * Shows the home screen in one of two layouts, chosen from the login flag when the view is
 * created: a signed-in dashboard with balances, shortcuts and a banner strip, or a guest page with
 * one product card and login prompts. onRefresh runs from initViews, pull-to-refresh and the retry
 * button. It may first register a one-time file-cache listener that renders cached JSON, then
 * posts to the server, writes the reply to the cache and renders it. Rendering parses the JSON
 * into beans, fills views, stores many values in preferences and recomputes the new-notice and
 * new-message flags. The static updateNoticeIcon reads those flags to swap the bell image.
 */
package com.example.wby.facaizhu.fragment.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.a.HttpUtils;
import com.example.wby.facaizhu.activity.homepage.AssetsDetail_Activity;
import com.example.wby.facaizhu.activity.homepage.BindingBankCardActivity;
import com.example.wby.facaizhu.activity.homepage.Calendar_Activity;
import com.example.wby.facaizhu.activity.homepage.DealRecord_Activity;
import com.example.wby.facaizhu.activity.homepage.InvestRecord_Activity;
import com.example.wby.facaizhu.activity.homepage.MyCard_Activity;
import com.example.wby.facaizhu.activity.homepage.Notice_Activity;
import com.example.wby.facaizhu.activity.homepage.PersonalCenterActivity;
import com.example.wby.facaizhu.activity.homepage.RechargeActivity;
import com.example.wby.facaizhu.activity.homepage.VipGrade_Activity;
import com.example.wby.facaizhu.activity.homepage.WithdrawActivity;
import com.example.wby.facaizhu.activity.user.LoginActivity;
import com.example.wby.facaizhu.application.BaseApplication;
import com.example.wby.facaizhu.bean.homepage_login_beanv2;
import com.example.wby.facaizhu.bean.visitor_homepage_beanv2;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.FileCache;
import com.example.wby.facaizhu.util.ImageLoader;
import com.example.wby.facaizhu.util.JsonUtil;
import com.example.wby.facaizhu.util.Logger;
import com.example.wby.facaizhu.util.PrefsUtil;
import com.example.wby.facaizhu.util.ToastUtil;
import com.example.wby.facaizhu.fragment.BaseFragment;
import com.example.wby.facaizhu.view.MultipleStatusView;
import com.example.wby.facaizhu.view.MySwipeRefreshLayout;
import com.example.wby.facaizhu.view.ObservableScrollView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/**
 * Serves as its own refresh and click listener, so one onRefresh and one onClick switch handle
 * both layouts; the branch taken depends on BaseApplication.isLogin at call time.
 */
public class HomePage_Fragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private View rootView;
    private MySwipeRefreshLayout loggedRefreshLayout;
    private MySwipeRefreshLayout guestRefreshLayout;
    private ImageView avatarView;
    private GridView gridView;
    private Button withdrawButton;
    private Button rechargeButton;
    private ImageView giftImage;
    private TextView totalMoneyText;
    private TextView totalProfitText;
    private TextView canUseText;
    private ImageButton eyeButton;
    private AutoRelativeLayout noLoginLayout;
    private MultipleStatusView statusView;
    private ObservableScrollView scrollView;
    private HorizontalScrollView guestScrollView;
    private Button guestLoginButton;
    private ImageView guestLoginImage;
    private AutoLinearLayout guestLoginLayout, guestLoginLayout2, moneyLayout;
    /**
     * Built fresh by showPasswordDialog and shown at most once per set of the application's
     * isDialog flag, which renderLoginData clears after showing it.
     */
    private AlertDialog passwordDialog;
    private TextView firstFeatureText, secondFeatureText, productTitleText, termText, minAmountText, rateText;
    /**
     * Static so the static updateNoticeIcon can reach them without an instance; only the button of
     * the inflated layout is assigned, and onDestroyView nulls it again.
     */
    private static ImageButton loggedNoticeButton, guestNoticeButton;
    /**
     * Stay true until the network reply arrives; cached JSON is rendered only while the matching
     * flag is true, so a late cache read never overwrites fresh server data. loginDataPending also
     * keeps the gift icon hidden during a cache render.
     */
    private Boolean loginDataPending = true, guestDataPending = true;

    /**
     * renderGuestData replaces the rate, term and minimum values before renderRateTexts joins each
     * one with its suffix or label; the <br/> in the label fragments puts each label on its own
     * line under the value.
     */
    private String annualRate = "12.88", rateSuffix = "%<br/>", rateLabel = "年化收益率",
            termValue = "1天", termLabel = "<br/>投资期限", minAmountValue = "8888元", minAmountLabel = "<br/>起投金额";
    /**
     * Formatted amounts kept apart from the TextViews so the eye toggle can restore them after
     * showing the "****" mask.
     */
    private String totalMoneyValue = "0", canUseMoneyValue = "0", totalProfitValue = "0";
    /**
     * Static guards that let each cache listener be registered once; they are set to 1 and never
     * reset in this class, so they outlive a recreated fragment.
     */
    private static int loginListenerRegistered = 0, guestListenerRegistered = 0;
    /**
     * Mirrors the persisted "moneycansee" preference; true shows amounts, false shows the mask.
     */
    private Boolean moneyVisible = true;
    /**
     * Passed as the "bean" extra to the asset detail screen; it stays null until the first login
     * render, so balance clicks do nothing before then.
     */
    private homepage_login_beanv2.UsersInfoBean usersInfo;
    private android.app.AlertDialog birthdayDialog;
    private Intent pendingIntent = new Intent();
    private String avatarUrl;
    /**
     * Banner images of the signed-in layout; cleared and refilled on each login render so indices
     * match the tags set on them.
     */
    private ArrayList<ImageView> noticeImages = new ArrayList<>();

    /**
     * Member level read back from preferences; "0" skips the birthday check, and levels "1" to "4"
     * pick the birthday gift text.
     */
    private String userLevel = "";
    /**
     * Counts alias retries for push registration; it is never reset, so at most five retries
     * happen over the fragment's life.
     */
    private int retryCount = 0;
    /**
     * Rocks the gift icon between +3 and -3 degrees around its centre; duration and repeats are
     * set in createView.
     */
    private RotateAnimation shakeAnimation = new RotateAnimation(3, -3, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    /**
     * Parallel to gridIcons and to the case numbers in the grid click switch: index i gives the
     * title, icon and target of cell i.
     */
    private static String[] gridTitles = {"回款日历", "我的投资", "交易明细", "新手任务", "我的卡券", "VIP等级"};
    private static int[] gridIcons = {R.drawable.sy_1hkrl, R.drawable.sy_2wdtz, R.drawable.sy_3jymx, R.drawable.sy_4xsrw, R.drawable.sy_5wdkq, R.drawable.sy_6vip};

    /**
     * 处理公告栏图标更新
     */
    public static void updateNoticeIcon() {
        // Logged-in flags are read with getBoolean2 and guest flags with getRawBoolean, matching
        // the accessors renderLoginData and renderGuestData write with. The bell shows the marked
        // image when either the notice or the message flag is true.
        if (BaseApplication.isLogin ? PrefsUtil.getBoolean2("Facai", "notice") || PrefsUtil.getBoolean2("Facai", "message")
                : PrefsUtil.getRawBoolean("Facai", "notice") || PrefsUtil.getRawBoolean("Facai", "message")) {
            if (BaseApplication.isLogin) {
                // The null checks matter because only one of the two static buttons is set for the
                // current layout, and onDestroyView may have cleared it.
                if (loggedNoticeButton != null) loggedNoticeButton.setImageResource(R.drawable.notification_bell_xx);
            } else if (guestNoticeButton != null) {
                guestNoticeButton.setImageResource(R.drawable.notification_bell_xx);
            }

        } else {
            if (BaseApplication.isLogin) {
                if (loggedNoticeButton != null) loggedNoticeButton.setImageResource(R.drawable.notification_bell);
            } else if (guestNoticeButton != null) {
                guestNoticeButton.setImageResource(R.drawable.notification_bell);
            }
        }
    }

    /**
     * Renders the guest JSON: the product card, the new-notice and new-message flags, the banner
     * strip and the two feature lines. It touches views, so the cache path posts it to the main
     * handler before calling it.
     */
    private void renderGuestData(final String json) {
        final visitor_homepage_beanv2 data = JsonUtil.parseJson(json, visitor_homepage_beanv2.class);
        annualRate = data.getProduct().getAnnualEarnings() + "";
        termValue = data.getProduct().getLcqx() + "天";
        // The minimum amount arrives in cents: 888800 divided by 100 is 8888, and setScale(0)
        // gives "8888元". setScale(0) has no rounding mode, so a value such as 12350 (123.5) would
        // throw ArithmeticException.
        minAmountValue = new BigDecimal(data.getProduct().getAtleastMoney()).divide(new BigDecimal(100)).setScale(0) + "元";
        productTitleText.setText(data.getProduct().getTitle());
        renderRateTexts();

        //是否有新公告或信息
        try {
            Logger.debug("homepage", "notice..");
            // The flag stays false only when the stored top insert time equals the current one and
            // the flag is already false, meaning that notice was seen; any new time or first run
            // (default true) sets it true. An empty list or null field throws, and the catch
            // clears the flag.
            if (PrefsUtil.getRawString("Facai", "firstnotice").equals(String.valueOf(data.getPlatNoticeTop().get(0).getInsertTime())) && !PrefsUtil.getRawBooleanOr("Facai", "notice", true)) {
                PrefsUtil.putRawBoolean("Facai", "notice", false);
            } else {
                PrefsUtil.putRawBoolean("Facai", "notice", true);
            }
            // The newest time is saved after the comparison so the next render can tell whether
            // the top notice changed.
            PrefsUtil.putRawString("Facai", "firstnotice", data.getPlatNoticeTop().get(0).getInsertTime() + "");
        } catch (Exception e) {
            PrefsUtil.putRawBoolean("Facai", "notice", false);
            Logger.debug("homepage", "没有notice");
        }
        Logger.debug("homepage", "lllllno:" + PrefsUtil.getRawBoolean("Facai", "notice"));

        try {
            Logger.debug("homepage", "message..");
            // Same rule as the notice flag, for push messages; the key is spelled "fristmessage",
            // and reads and writes must keep that spelling to match.
            if (PrefsUtil.getRawString("Facai", "fristmessage").equals(String.valueOf(data.getPushMessageTop().get(0).getInsertTime())) && !PrefsUtil.getRawBooleanOr("Facai", "message", true)) {
                PrefsUtil.putRawBoolean("Facai", "message", false);
            } else {
                PrefsUtil.putRawBoolean("Facai", "message", true);
            }
            PrefsUtil.putRawString("Facai", "fristmessage", data.getPushMessageTop().get(0).getInsertTime() + "");
        } catch (Exception e) {
            PrefsUtil.putRawBoolean("Facai", "message", false);
            Logger.debug("homepage", "没有message");
        }
        Logger.debug("homepage", "lllllme:" + PrefsUtil.getRawBoolean("Facai", "message"));
        // Runs after both flags are written so the bell reflects this response.
        updateNoticeIcon();

        AutoLinearLayout noticeLayout = rootView.findViewById(R.id.hehe);
        final ArrayList<ImageView> floatimages = new ArrayList<>();
        // Cleared first so repeated refreshes do not stack duplicate banners.
        noticeLayout.removeAllViews();
        for (int i = 0; i < data.getNotices().size(); i++) {
            AutoLinearLayout dd = (AutoLinearLayout) AppUtil.inflateView(R.layout.horizontal_item);
            ImageView bb = dd.findViewById(R.id.bt);
            // The tag stores the index, and the click handler reads it back to pick the matching
            // notice URL from the captured data.
            bb.setTag(i);
            bb.setBackgroundColor(AppUtil.getColor2(R.color.gray));
            floatimages.add(bb);
            floatimages.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    AppUtil.openUrl(data.getNotices().get((Integer) v.getTag()).getHdUrl());

                }
            });
            ImageLoader.loadImage(data.getNotices().get(i).getTitleUrl(), floatimages.get(i));
            noticeLayout.addView(dd);
        }

        // Splits the feature string on ';', trimming each piece: "a;b;c" gives [a, b, c], "a;b;"
        // gives [a, b], and "a;;b" gives [a, "", b].
        ArrayList<String> featureList = new ArrayList<>();

        String fea = data.getProduct().getFeature();
        int left = 0;
        for (int i = 0; i < fea.length(); i++) {
            if (";".equals(fea.substring(i, i + 1))) {
                featureList.add(fea.substring(left, i).trim());
                left = i + 1;
            }

        }
        // Adds the piece after the last ';' only when the string does not end in ';'; this tail is
        // not trimmed, and an empty string yields an empty list.
        if (fea.length() > 0 && !";".equals(fea.substring(fea.length() - 1, fea.length()))) {
            featureList.add(fea.substring(left, fea.length()));
        }
        // Only the first two features are shown; missing ones leave the text blank.
        firstFeatureText.setText((featureList.size() > 0 ? featureList.get(0) : "") + "");
        secondFeatureText.setText((featureList.size() > 1 ? featureList.get(1) : "") + "");
        statusView.showContent();
    }

    /**
     * Renders the signed-in JSON: gift icon, birthday dialog, notice flags, scroll and click
     * handlers, balances and banners. It also saves account, money, avatar, address and password
     * data to preferences for other screens. Called from the cache listener and from the network
     * success path.
     */
    private void renderLoginData(final String json) {

        final homepage_login_beanv2 data = JsonUtil.parseJson(json, homepage_login_beanv2.class);
        PrefsUtil.putString("Facai", "stz", data.getUsers().getBuyFreshmanProductPaid());
        usersInfo = data.getUsersInfo();
        // Reset before recomputing so a failed parse below does not leave the previous user's
        // numbers.
        totalMoneyValue = "0";
        canUseMoneyValue = "0";
        totalProfitValue = "0";

        Logger.debug("homepage", data.getUsers().getBuyFreshmanProduct() + "啊咧");
        //没买过新手标且不是读缓存时显示礼物图标
        if ("0".equals(data.getUsers().getBuyFreshmanProduct()) && !loginDataPending) {
            Logger.info("homepage", "可见，非缓存");
            giftImage.setVisibility(View.VISIBLE);
            giftImage.startAnimation(shakeAnimation);
        } else {
            Logger.info("homepage", "不可见，可能为读缓存");
            giftImage.setVisibility(View.GONE);
        }
        PrefsUtil.putString("Facai", "level", data.getUsersInfo().getLevel());
        PrefsUtil.putString("Facai", "signtime", data.getUsersInfo().getInsertTime() + "");
        // The birthday is formatted as MM.dd and today as yyyy.MM.dd, and "today contains
        // birthday" is the test for a birthday today.
        SimpleDateFormat format = new SimpleDateFormat("MM.dd");

        SimpleDateFormat fullFormat = new SimpleDateFormat("yyyy.MM.dd");

        // Re-reads the level just stored; members at level "0" never get the birthday dialog.
        userLevel = PrefsUtil.getSecureString("Facai", "level");
        if (!"0".equals(userLevel)) {

            try {
                String ss = fullFormat.format(System.currentTimeMillis());
                String ss1 = format.format(Long.valueOf(data.getUsersInfo().getBirthday()));

                String today_st = PrefsUtil.getSecureString("Facai", "today");

                //今天是生日且今天还没弹过时显示生日弹框
                if (!ss.contains(ss1) || BaseApplication.TodaymaybeBirthday) {

                    if (BaseApplication.TodaymaybeBirthday && ss.contains(ss1)) {
                        BaseApplication.TodaymaybeBirthday = false;
                        showBirthdayDialog();
                        birthdayDialog.show();
                    }
                } else if (!"".equals(today_st)) {
                    if (!ss.equals(today_st)) {

                        showBirthdayDialog();
                        birthdayDialog.show();
                    }
                } else {
                    showBirthdayDialog();
                    birthdayDialog.show();
                }
                // Storing today keeps the dialog from showing again on later renders the same day.
                PrefsUtil.putString("Facai", "today", ss);


            } catch (Exception e) {
                // A missing or non-numeric birthday makes Long.valueOf throw; the catch still
                // records today.
                PrefsUtil.putString("Facai", "today", fullFormat.format(System.currentTimeMillis()));
                Logger.info("homepage", "没绑卡没生日" + e);
            }

        }

        //是否有新公告或信息 登录
        try {
            // Same seen-or-new rule as the guest path, using the non-raw accessors that
            // updateNoticeIcon reads back with getBoolean2 while logged in.
            Logger.debug("homepage", "notice..");
            if (PrefsUtil.getSecureString("Facai", "firstnotice").equals(String.valueOf(data.getPlatNoticeTop().get(0).getInsertTime())) && !PrefsUtil.getBooleanOr("Facai", "notice", true)) {
                //相等且为false，说明已经查看过了
                PrefsUtil.putBoolean("Facai", "notice", false);
            } else {
                PrefsUtil.putBoolean("Facai", "notice", true);
            }
            PrefsUtil.putString("Facai", "firstnotice", data.getPlatNoticeTop().get(0).getInsertTime() + "");
        } catch (Exception e) {
            PrefsUtil.putBoolean("Facai", "notice", false);
            Logger.debug("homepage", "没有notice");
        }
        Logger.debug("homepage", "lllllno:" + PrefsUtil.getBoolean2("Facai", "notice"));
        try {
            Logger.debug("homepage", "message..");
            if (PrefsUtil.getSecureString("Facai", "fristmessage").equals(String.valueOf(data.getPushMessageTop().get(0).getInsertTime())) && !PrefsUtil.getBooleanOr("Facai", "message", true)) {
                PrefsUtil.putBoolean("Facai", "message", false);
            } else {
                PrefsUtil.putBoolean("Facai", "message", true);
            }
            PrefsUtil.putString("Facai", "fristmessage", data.getPushMessageTop().get(0).getInsertTime() + "");
        } catch (Exception e) {
            PrefsUtil.putBoolean("Facai", "message", false);
            Logger.debug("homepage", "没有message");
        }
        Logger.debug("homepage", "lllllme:" + PrefsUtil.getBoolean2("Facai", "message"));
        updateNoticeIcon();
        // Replaced on each render. While not refreshing, a touch hides a visible gift icon with
        // INVISIBLE rather than GONE, so the stop handler can tell it apart from a disabled icon;
        // lifting the finger starts the scroll-stop check. Returning false lets the scroll view
        // still handle the touch.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!loggedRefreshLayout.isRefreshing()) {
                    Logger.info("uuuu", "呵呵里面哒：" + event.getY());
                    if (giftImage.getVisibility() != View.GONE) {
                        giftImage.setVisibility(View.INVISIBLE);
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        scrollView.startScrollerTask();
                    }
                }
                return false;
            }
        });
        scrollView.setOnScrollStoppedListener(new ObservableScrollView.OnScrollStoppedListener() {
            @Override
            public void onScrollStopped() {
                // Brings back and re-shakes the icon only if it was hidden for scrolling; GONE
                // means the gift does not apply.
                if (giftImage.getVisibility() != View.GONE) {
                    giftImage.setVisibility(View.VISIBLE);
                    giftImage.startAnimation(shakeAnimation);
                }
                Logger.debug("homepage", "stop了哦");
            }
        });
        // The click target is attached only while the gift applies.
        if (giftImage.getVisibility() != View.GONE) {
            giftImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(AppUtil.getContext(), MyCard_Activity.class);
                    startActivity(intent);
                }
            });
        }

        // onClick reads "isbank" to choose between binding a card and opening recharge or
        // withdrawal; card details are stored only when it is "1".
        PrefsUtil.putString("Facai", "isbank", data.getUsersInfo().getIsBindBank());
        if ("1".equals(data.getUsersInfo().getIsBindBank())) {
            PrefsUtil.putString("Facai", "bankAccountName", data.getAccounts().getBankAccountName());
            PrefsUtil.putString("Facai", "cardtop", data.getAccounts().getCardTop());
            PrefsUtil.putString("Facai", "cardlast", data.getAccounts().getCardLast());
        }

        PrefsUtil.putString("Facai", "totalinvest", String.valueOf(data.getUsersInfo().getTotalInvest()));
        PrefsUtil.putString("Facai", "totalinvestwant", String.valueOf(data.getUsersInfo().getTotalInvestWant()));

        // Amounts come in cents and are shown in yuan with two decimals, cut rather than rounded:
        // 1234567 becomes 12345.67, and a fractional 1234.5 becomes 12.34.
        if (data.getUsersInfo().getTotalMoney() != 0) {
            totalMoneyValue = new BigDecimal(data.getUsersInfo().getTotalMoney()).divide(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_DOWN) + "";
        } else {
            totalMoneyValue = "0";
        }
        if (data.getUsersInfo().getLeftMoney() != 0) {
            canUseMoneyValue = new BigDecimal(data.getUsersInfo().getLeftMoney()).divide(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_DOWN) + "";
            // The raw cent value of the available balance is stored in both branches.
            PrefsUtil.putString("Facai", "leftmoney", data.getUsersInfo().getLeftMoney() + "");
        } else {
            canUseMoneyValue = "0";
            PrefsUtil.putString("Facai", "leftmoney", data.getUsersInfo().getLeftMoney() + "");

        }

        // Repeats the raw stores inside a try so a getter that throws only logs instead of
        // stopping the render.
        try {
            PrefsUtil.putString("Facai", "leftmoney", data.getUsersInfo().getLeftMoney() + "");
            PrefsUtil.putString("Facai", "totalinvestwant", data.getUsersInfo().getTotalInvestWant() + "");

            //总资产
            PrefsUtil.putString("Facai", "totalmoney", data.getUsersInfo().getTotalMoney() + "");

            PrefsUtil.putString("Facai", "totalinvest", data.getUsersInfo().getTotalInvest() + "");

            //累计收益
            PrefsUtil.putString("Facai", "totalprofit", data.getUsersInfo().getTotalProfit() + "");
            PrefsUtil.putString("Facai", "totalprofitwant", data.getUsersInfo().getTotalProfitWant() + "");


            //冻结金额
            PrefsUtil.putString("Facai", "freezemoney", data.getUsersInfo().getFreezeMoney() + "");

            PrefsUtil.putString("Facai", "freezemoneywant", data.getUsersInfo().getFreezeMoneyWant() + "");

        } catch (Exception e) {

            Logger.info("homepage", "有的钱没有" + e);
        }


        //累计收益
        if (data.getUsersInfo().getTotalProfit() == 0 && data.getUsersInfo().getTotalProfitWant() == 0) {
            totalProfitValue = "0";
        } else {
            totalProfitValue = new BigDecimal(data.getUsersInfo().getTotalProfit())
                    .add(new BigDecimal(data.getUsersInfo().getTotalProfitWant()))
                    .divide(new BigDecimal(100))
                    .setScale(2, BigDecimal.ROUND_DOWN) + "";
        }

        // Re-reads the persisted choice so the mask stays in effect after the eye toggle and
        // across restarts.
        moneyVisible = PrefsUtil.getBooleanOr("Facai", "moneycansee", true);
        if (moneyVisible) {
            Logger.debug("homepage", "显示");
            totalMoneyText.setText(totalMoneyValue + "");
            totalProfitText.setText(totalProfitValue + "");
            canUseText.setText(canUseMoneyValue + "");
            Logger.info("homepage", "余额：" + canUseMoneyValue);

            eyeButton.setImageResource(R.drawable.dl_eye_1);
        } else {
            Logger.debug("homepage", "不显示");
            totalMoneyText.setText("****");
            totalProfitText.setText("****");
            canUseText.setText("****");

            eyeButton.setImageResource(R.drawable.dl_eye_2);
        }

        // Same destination as the total-amount click set in createView; both need usersInfo from a
        // prior render.
        moneyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (usersInfo != null) {
                    Intent intent = new Intent();
                    intent.putExtra("bean", usersInfo);
                    intent.setClass(AppUtil.getContext(), AssetsDetail_Activity.class);
                    startActivity(intent);
                }
            }
        });
        try {
            // Saved so the next onRefresh loads this avatar before its request goes out; the image
            // therefore updates one refresh later.
            PrefsUtil.putString("Facai", "img", data.getImg());
        } catch (Exception e) {
            Logger.debug("homepage", "没头像");
        }

        // A missing address makes a getter throw, and the catch skips storing all of its parts;
        // the two address pieces are joined without a separator.
        try {
            int id = data.getAddress().getId();
            String name = data.getAddress().getContractName();
            String phone = data.getAddress().getPhoneOpen();
            String addressa = data.getAddress().getAddress();
            String detat = data.getAddress().getAddressDetail();


            PrefsUtil.putInt("Facai", "defaultID", id);
            PrefsUtil.putString("Facai", "contractName", name);
            PrefsUtil.putString("Facai", "phone", phone);
            PrefsUtil.putString("Facai", "address", addressa + detat);
        } catch (Exception e) {
            Logger.debug("homepage", "没设置过地址" + e);
        }
        try {
            // The dialog is sized after show() so the window layout applies: width is screen width
            // minus 48 px, height 0.946 of that, so a 1080 px screen gives 1032 by 976.
            if (BaseApplication.isDialog) {
                showPasswordDialog();
                passwordDialog.show();
                passwordDialog.getWindow().setLayout(AppUtil.getScreenWidth() - 48, (int) ((AppUtil.getScreenWidth() - 48) * 0.946));
                BaseApplication.isDialog = false;
            }
            try {
                // The pay password is stored only when non-empty, leaving any earlier value in
                // place otherwise.
                if (!TextUtils.isEmpty(data.getUsers().getPayPassword())) {
                    PrefsUtil.putString("Facai", "paypwd", data.getUsers().getPayPassword());
                }
            } catch (Exception e) {
                Logger.debug("homepage", "没设置支付密码" + e);
            }

            AutoLinearLayout noticeLayout = rootView.findViewById(R.id.oh);
            // The banner container and noticeImages are cleared together so each image's tag index
            // matches its position in the list.
            noticeLayout.removeAllViews();
            noticeImages.clear();
            Logger.debug("homepage", "长度" + data.getNotices().size());
            AutoLinearLayout itemLayout;
            for (int i = 0; i < data.getNotices().size(); i++) {
                itemLayout = (AutoLinearLayout) AppUtil.inflateView(R.layout.horizontal_item);
                final ImageView bb = itemLayout.findViewById(R.id.bt);

                bb.setBackgroundColor(AppUtil.getColor2(R.color.gray));
                bb.setTag(i);
                noticeImages.add(bb);
                noticeImages.get(i).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        AppUtil.openUrl(data.getNotices().get((Integer) v.getTag()).getHdUrl());

                    }
                });
                ImageLoader.loadImage(data.getNotices().get(i).getTitleUrl(), noticeImages.get(i));
                noticeLayout.addView(itemLayout);
            }

            // Reached only if nothing above in this try throws; on an exception the refresh
            // spinner and status view stay as they were.
            loggedRefreshLayout.setRefreshing(false);
            statusView.showContent();
        } catch (Exception e) {
            Logger.debug("homepage", "呵呵" + e);
        }

    }

    /**
     * 渲染利率和文本
     */
    private void renderRateTexts() {
        // Three nested big tags make the rate the largest text, in red, followed by the larger
        // suffix; the label follows the line break.
        rateText.setText(Html.fromHtml("<font color='#ff5b45'><big><big><big>"
                + annualRate + "</big></big></big><big>"
                + rateSuffix + "</big></font>" + rateLabel));
        termText.setText(Html.fromHtml("<font color='#333333'><big>"
                + termValue + "</big></font>" + termLabel));
        minAmountText.setText(Html.fromHtml("<font color='#333333'><big>"
                + minAmountValue + "</big></font>"
                + minAmountLabel));
    }

    /**
     * 弹出生日弹框
     */
    private void showBirthdayDialog() {
        // Builds a new dialog on each call and does not show it; callers call show() on
        // birthdayDialog next.
        birthdayDialog = new android.app.AlertDialog.Builder(getActivity()).create();
        birthdayDialog.getWindow().setGravity(Gravity.CENTER);
        birthdayDialog.getWindow().setBackgroundDrawableResource(R.color.trans);
        birthdayDialog.setCanceledOnTouchOutside(false);
        birthdayDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = AppUtil.inflateView(R.layout.birthday_dialog);
        birthdayDialog.setView(view);
        ImageView closeImage = view.findViewById(R.id.close);
        TextView moneyText = view.findViewById(R.id.money);
        TextView giftText = view.findViewById(R.id.nom);

        userLevel = PrefsUtil.getSecureString("Facai", "level");
        // Each level gives coupons whose total is the large figure: 3 × 150 = 450, 5 × 350 = 1750,
        // 6 × 660 = 3960, 8 × 880 = 7040. Other levels keep the layout's default texts.
        switch (userLevel) {
            case "1":
                moneyText.setText("450");
                giftText.setText("送150元本金券3张");
                break;
            case "2":
                moneyText.setText("1750");
                giftText.setText("送350元本金券5张");
                break;
            case "3":
                moneyText.setText("3960");
                giftText.setText("送660元本金券6张");
                break;
            case "4":
                moneyText.setText("7040");
                giftText.setText("送880元本金券8张");
                break;
        }

        TextView toSeeText = view.findViewById(R.id.tosee);
        toSeeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到卡包
                Intent intent = new Intent(AppUtil.getContext(), MyCard_Activity.class);

                startActivity(intent);
                // Dismissed after starting the card screen so the dialog does not remain when the
                // user returns.
                birthdayDialog.dismiss();
            }
        });
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                birthdayDialog.dismiss();
            }
        });

    }

    /*
     * 密码弹窗
     * */
    private void showPasswordDialog() {
        // Builds the dialog without showing it; renderLoginData shows it and then sets its size.
        passwordDialog = new AlertDialog.Builder(getActivity()).create();
        passwordDialog.getWindow().setBackgroundDrawableResource(R.color.trans);
        passwordDialog.getWindow().setGravity(Gravity.CENTER);
        passwordDialog.setCanceledOnTouchOutside(false);

        View view = AppUtil.inflateView(R.layout.gainpass_activity);
        passwordDialog.setView(view);
        ImageView closedialog = view.findViewById(R.id.gain_close_btn);
        TextView pass = view.findViewById(R.id.gain_pass_btn);

        closedialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordDialog.dismiss();

            }
        });

        pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyCard_Activity.class);
                // Closed before navigating so it is not left open behind the card screen.
                passwordDialog.dismiss();
                startActivity(intent);

            }
        });
    }


    /**
     * Inflates the layout that matches BaseApplication.isLogin at this moment and wires its
     * listeners; a change of login state needs a new view before the other layout appears.
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        Logger.debug("homepage", "宽：" + AppUtil.getScreenWidth() + "::::高：" + AppUtil.getScreenHeight());
        // Each pass is 100 ms, with four reverse repeats, so the icon rocks five times, about 500
        // ms in all, and returns to rest.
        shakeAnimation.setDuration(100);
        shakeAnimation.setRepeatCount(4);// 动画的重复次数
        shakeAnimation.setRepeatMode(Animation.REVERSE);// 设定重复模式
        shakeAnimation.setFillAfter(false);// 设定动画结束时的状态

        if (BaseApplication.isLogin) {
            // Registers the push alias as the username while logged in; the guest branch clears it
            // with an empty alias.
            setPushAlias(PrefsUtil.getString2("Facai", "username", null));
            Logger.debug("homepage", "首页islogin++view");
            rootView = AppUtil.inflateView(R.layout.homepage_logined);
            giftImage = rootView.findViewById(R.id.img);
            noLoginLayout = rootView.findViewById(R.id.fl_nologin);
            statusView = rootView.findViewById(R.id.main_multiplestatusview);
            scrollView = rootView.findViewById(R.id.scroll);
            gridView = rootView.findViewById(R.id.gv);
            totalMoneyText = rootView.findViewById(R.id.money_sumhave);
            totalProfitText = rootView.findViewById(R.id.money_sumget);
            canUseText = rootView.findViewById(R.id.money_canuse);
            eyeButton = rootView.findViewById(R.id.eye);
            avatarView = rootView.findViewById(R.id.img_tou_fl);
            withdrawButton = rootView.findViewById(R.id.tixian_btn);
            rechargeButton = rootView.findViewById(R.id.chongzhi_btn);
            // Stored in the static field so updateNoticeIcon can change this button's image.
            loggedNoticeButton = rootView.findViewById(R.id.message_imagebtn);
            loggedNoticeButton.setOnClickListener(this);
            withdrawButton = rootView.findViewById(R.id.tixian_btn);
            loggedRefreshLayout = rootView.findViewById(R.id.refresh);
            moneyLayout = rootView.findViewById(R.id.money);

            statusView.setOnRetryClickListener(retryListener);
            avatarView.setOnClickListener(this);
            withdrawButton.setOnClickListener(this);
            rechargeButton.setOnClickListener(this);
            loggedRefreshLayout.setOnRefreshListener(this);
            loggedRefreshLayout.setColorSchemeResources(R.color.blue);
            // Posted so setRefreshing runs after the layout is attached; the spinner shows until
            // the first request finishes.
            loggedRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    loggedRefreshLayout.setRefreshing(true);
                }
            });
            // Seeds the toggle state before the first render so the eye button works right away.
            moneyVisible = PrefsUtil.getBooleanOr("Facai", "moneycansee", true);
            // Flips between the mask and the stored amount strings, then persists the new state
            // for later renders.
            eyeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (moneyVisible) {
                        totalMoneyText.setText("****");
                        totalProfitText.setText("****");
                        canUseText.setText("****");
                        eyeButton.setImageResource(R.drawable.dl_eye_2);
                    } else {
                        totalMoneyText.setText("" + totalMoneyValue);
                        totalProfitText.setText("" + totalProfitValue);
                        canUseText.setText("" + canUseMoneyValue);
                        eyeButton.setImageResource(R.drawable.dl_eye_1);
                    }
                    moneyVisible = !moneyVisible;
                    PrefsUtil.putBoolean("Facai", "moneycansee", moneyVisible);
                }
            });
            totalMoneyText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (usersInfo != null) {
                        Intent intent = new Intent();
                        intent.putExtra("bean", usersInfo);
                        intent.setClass(AppUtil.getContext(), AssetsDetail_Activity.class);
                        startActivity(intent);
                    }
                }
            });
            // getItem returns null, so item clicks use only the position. Each cell is one third
            // of the screen width tall, 360 px on a 1080 px screen; recycled views keep their size
            // and get a new icon and title.
            gridView.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return gridTitles.length;
                }

                @Override
                public Object getItem(int position) {
                    return null;
                }

                @Override
                public long getItemId(int position) {
                    return position;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    if (convertView == null) {
                        convertView = View.inflate(AppUtil.getContext(), R.layout.homepage_gridview_item, null);
                        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtil.getScreenWidth() / 3);
                        convertView.setLayoutParams(layoutParams);
                    }
                    TextView titleText = convertView.findViewById(R.id.tv_item_title);
                    ImageView iconImage = convertView.findViewById(R.id.iv_item_icon);
                    iconImage.setImageResource(gridIcons[position]);
                    titleText.setText(gridTitles[position]);
                    return convertView;
                }
            });
            // Positions follow gridTitles; position 3 opens a web page, and the others start
            // screens.
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent();
                    switch (position) {
                        case 0:
                            intent.setClass(AppUtil.getContext(), Calendar_Activity.class);
                            startActivity(intent);
                            break;
                        case 1:
                            intent.setClass(AppUtil.getContext(), InvestRecord_Activity.class);
                            startActivity(intent);
                            break;
                        case 2:
                            intent.setClass(AppUtil.getContext(), DealRecord_Activity.class);
                            startActivity(intent);
                            break;
                        case 3:

                            AppUtil.openUrl("img.appsite.example/html/xinshourenwu/xinshourenwu.html");
                            break;
                        case 4:
                            intent.setClass(AppUtil.getContext(), MyCard_Activity.class);
                            startActivity(intent);
                            break;
                        case 5:
                            intent.setClass(AppUtil.getContext(), VipGrade_Activity.class);
                            startActivity(intent);
                            break;
                        default:
                            break;
                    }
                }
            });

        } else {
            // An empty alias detaches this device from the previous username for push.
            setPushAlias("");

            Logger.debug("homepage", "首页nologin++view");
            rootView = AppUtil.inflateView(R.layout.homepage_nologined);
            guestLoginLayout = rootView.findViewById(R.id.no);
            guestLoginLayout2 = rootView.findViewById(R.id.no1);
            statusView = rootView.findViewById(R.id.main_multiplestatusview);
            guestNoticeButton = rootView.findViewById(R.id.message_imagebtn2);
            guestNoticeButton.setOnClickListener(this);
            rateText = rootView.findViewById(R.id.tv__1);
            termText = rootView.findViewById(R.id.tv__2);
            minAmountText = rootView.findViewById(R.id.tv__3);
            guestScrollView = rootView.findViewById(R.id.hsv);
            guestLoginButton = rootView.findViewById(R.id.denlu);
            guestLoginImage = rootView.findViewById(R.id.nologin_img);
            firstFeatureText = rootView.findViewById(R.id.fristtv);
            secondFeatureText = rootView.findViewById(R.id.secondtv);
            productTitleText = rootView.findViewById(R.id.titlt);
            ImageButton figureButton = rootView.findViewById(R.id.figure_img);
            // The guest figure image, both prompt layouts and the login button all open the login
            // screen.
            figureButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(AppUtil.getContext(), LoginActivity.class);
                    startActivity(intent);
                }
            });
            guestRefreshLayout = rootView.findViewById(R.id.norefresh);


            guestLoginLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(AppUtil.getContext(), LoginActivity.class);
                    startActivity(intent);
                }
            });
            guestLoginLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(AppUtil.getContext(), LoginActivity.class);
                    startActivity(intent);
                }
            });

            statusView.setOnRetryClickListener(retryListener);
            guestLoginImage.setOnClickListener(this);
            guestRefreshLayout.setOnRefreshListener(this);
            guestRefreshLayout.setColorSchemeResources(R.color.blue);
            // Shows the spinner once laid out, until the guest request ends.
            guestRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    guestRefreshLayout.setRefreshing(true);
                }
            });
            guestLoginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AppUtil.getContext(), LoginActivity.class);
                    startActivity(intent);
                }
            });
        }
        return rootView;
    }

    /**
     * Loads the home data for the current login state. A cache listener may render stored JSON
     * first; the network reply then overwrites it, writes the cache and stops the spinner. On
     * failure only the spinner stops.
     */
    @Override
    public void onRefresh() {

        if (BaseApplication.isLogin) {
            //独立写fcache
            final FileCache cache = new FileCache("\\homepage_login" + PrefsUtil.getSecureString("Facai", "username") + ".txt");
            //开启监听
            if (!BaseApplication.shouye_login && loginListenerRegistered == 0) {
                loginListenerRegistered = 1;
                cache.load(new FileCache.Callback2() {
                    @Override
                    public void onResult(final String json) {
                        Logger.info("homecache", "首页已登录监听咯：" + json);
                        AppUtil.getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                if (loginDataPending && json != null && !"".equals(json)) {

                                    renderLoginData(json);
                                    loggedRefreshLayout.setRefreshing(true);
                                }
                            }
                        });
                    }
                });
            }
            HashMap<String, Object> params = new HashMap<>();
            // The request body holds the stored authorization token and username, serialized to
            // JSON.
            params.put("authorization", PrefsUtil.getString2("Facai", "authorization", ""));
            params.put("username", PrefsUtil.getString2("Facai", "username", ""));
            avatarUrl = PrefsUtil.getString2("Facai", "img", "");
            // Loads the avatar saved by the last render, before the request returns.
            ImageLoader.loadCircleImage(avatarUrl, avatarView);

            HttpUtils.getInstance().postParameters("/Views/indexUser", AppUtil.mapToJsonString(params), new HttpUtils.ResponseCallback() {
                @Override
                public void onFailure() {
                    loggedRefreshLayout.setRefreshing(false);
                }

                @Override
                public void onSuccess(final String json) {

                    // The application flags mark that data arrived. loginDataPending is cleared
                    // before rendering so the gift icon may show and later cache results are
                    // ignored; the cache is written before rendering.
                    BaseApplication.shouye_login = true;
                    BaseApplication.main1 = false;
                    loginDataPending = false;
                    Logger.info("homecache", "已登录首页数据返回");
                    loggedRefreshLayout.setRefreshing(false);
                    cache.writeCache(json, "\\homepage_login" + PrefsUtil.getSecureString("Facai", "username") + ".txt");
                    renderLoginData(json);

                }
            });
        } else {
            //独立写fcache
            final FileCache cache = new FileCache("\\homepage_unlogin.txt");
            //开启监听
            if (!BaseApplication.shouye_unlogin && guestListenerRegistered == 0) {
                guestListenerRegistered = 1;
                cache.load(new FileCache.Callback2() {
                    @Override
                    public void onResult(final String json) {
                        Logger.info("homepage", "首页未登录监听咯：" + json);
                        AppUtil.getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                if (guestDataPending && json != null && !"".equals(json)) {
                                    renderGuestData(json);
                                    guestRefreshLayout.setRefreshing(true);
                                }
                            }
                        });
                    }
                });
            }
            // The guest endpoint takes an empty body.
            HttpUtils.getInstance().postParameters("/Views/index", "", new HttpUtils.ResponseCallback() {
                @Override
                public void onFailure() {

                    guestRefreshLayout.setRefreshing(false);
                }

                @Override
                public void onSuccess(final String json) {
                    BaseApplication.shouye_unlogin = true;
                    BaseApplication.main1 = false;
                    Logger.info("homepage", "未登录首页数据返回");
                    // Cleared before rendering so any cache result arriving later is not rendered.
                    guestDataPending = false;
                    cache.writeCache(json, "\\homepage_unlogin.txt");
                    guestRefreshLayout.setRefreshing(false);
                    renderGuestData(json);
                }
            });
        }
    }

    /**
     * Starts the first load as soon as the base fragment hands over the view.
     */
    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {
        //加载网络数据
        this.onRefresh();
    }

    /**
     * JPush 推送别名设置
     */
    public void setPushAlias(final String alipush) {

        JPushInterface.setAlias(AppUtil.getContext(), alipush, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                switch (i) {
                    case -996:
                        ToastUtil.show("网络未连接");
                        break;
                    case 0:
                        Logger.info("homepage", "jpush大成功");
                        break;
                    case -994:
                    case 6002:
                        if (retryCount < 5) {
                            setPushAlias(alipush);
                            retryCount++;
                        }
                        break;

                    default:
                        Logger.info("homepage", "我的妈，jpush疯了：" + i);
                        break;


                }

            }
        });
    }

    /**
     * 重试(MultipleStatusView)
     */
    private final View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Logger.debug("homepage", "点击重试！！！！！！！！！！");
            statusView.showContent();
            //重新加载数据
            onRefresh();
        }
    };

    /**
     * Recharge and withdrawal set BaseApplication.wayincard to 4. If no card is bound ("isbank"
     * empty or "0") they open card binding, with extra "ha" set to "cz" for recharge or "tx" for
     * withdrawal. Both bell ids open the notice screen.
     */
    @Override
    public void onClick(View v) {

        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.img_tou_fl:
                intent.setClass(AppUtil.getContext(), PersonalCenterActivity.class);
                startActivity(intent);
                break;
            case R.id.chongzhi_btn:
                BaseApplication.wayincard = 4;
                if (PrefsUtil.getSecureString("Facai", "isbank").equals("") || PrefsUtil.getSecureString("Facai", "isbank").equals("0")) {
                    //如果没绑卡，去绑卡
                    Intent intent1 = new Intent();
                    intent1.putExtra("ha", "cz");
                    intent1.setClass(AppUtil.getContext(), BindingBankCardActivity.class);
                    startActivity(intent1);
                } else {
                    //如果绑过了卡，到充值页面
                    Intent intent1 = new Intent();
                    intent1.setClass(AppUtil.getContext(), RechargeActivity.class);
                    startActivity(intent1);
                }
                break;
            case R.id.tixian_btn:
                BaseApplication.wayincard = 4;
                if (PrefsUtil.getSecureString("Facai", "isbank").equals("") || PrefsUtil.getSecureString("Facai", "isbank").equals("0")) {
                    Intent intent1 = new Intent();
                    intent1.setClass(AppUtil.getContext(), BindingBankCardActivity.class);
                    intent1.putExtra("ha", "tx");
                    startActivity(intent1);
                } else {
                    Intent intent1 = new Intent();
                    intent1.setClass(AppUtil.getContext(), WithdrawActivity.class);
                    startActivity(intent1);
                }
                break;
            case R.id.message_imagebtn2:
            case R.id.message_imagebtn:
                intent.setClass(AppUtil.getContext(), Notice_Activity.class);
                startActivity(intent);
                break;
            case R.id.nologin_img:
                intent.setClass(AppUtil.getContext(), LoginActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Static buttons are cleared only if they still point at this view's buttons, so a newer
        // fragment instance's button is left in place.
        if (rootView != null && loggedNoticeButton == rootView.findViewById(R.id.message_imagebtn)) loggedNoticeButton = null;
        if (rootView != null && guestNoticeButton == rootView.findViewById(R.id.message_imagebtn2)) guestNoticeButton = null;
    }


}
