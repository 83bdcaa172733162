/*
 * Drives a home screen that loads public data for everyone and, when a user is logged in, per-user
 * data as well, then fills a banner pager, two product cards, a newcomer product block and
 * platform totals. loadHomeData is the single entry point, called from initViews, onRefresh,
 * onResume and onHiddenChanged; for a logged-in user it can first replay a cached per-user
 * response from a file and then sends two requests, while a logged-out user gets only the public
 * one. Public responses go through showHomeData into the static homePageBean, which the click
 * handlers read later. Per-user responses go through handleLoginData, which mostly copies fields
 * into preferences and decides whether to show a birthday dialog or a draggable, wobbling newcomer
 * badge.
 */
package com.example.wby.facaizhu.fragment.homepage;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.activity.earn.EarnDetail_Activity;
import com.example.wby.facaizhu.activity.homepage.MyCard_Activity;
import com.example.wby.facaizhu.activity.user.LoginActivity;
import com.example.wby.facaizhu.adapter.TestLoopAdapter;
import com.example.wby.facaizhu.application.BaseApplication;
import com.example.wby.facaizhu.bean.HomePageNewBean;
import com.example.wby.facaizhu.bean.earn_bean;
import com.example.wby.facaizhu.bean.homepage_login_beanv2;
import com.example.wby.facaizhu.fragment.BaseFragment;
import com.example.wby.facaizhu.a.HttpUtils;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.FileCache;
import com.example.wby.facaizhu.util.JsonUtil;
import com.example.wby.facaizhu.util.Logger;
import com.example.wby.facaizhu.util.PrefsUtil;
import com.example.wby.facaizhu.util.ToastUtil;
import com.example.wby.facaizhu.view.ObservableScrollView;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.zhy.autolayout.AutoLinearLayout;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/**
 * Acts as its own refresh, click and touch listener. createView must run before any load, since
 * every handler writes to the views it looks up. firstLoad stays true until the per-user request
 * succeeds; while true it lets a cached response be applied and keeps the newcomer badge hidden
 * for it.
 */
public class HomePage_Fragment2 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, View.OnTouchListener {
    /**
     * Static, so the last parsed public response is shared by every instance of this fragment and
     * is what the card and newcomer click handlers read at click time; it is null until the first
     * public response has been parsed.
     */
    private static HomePageNewBean homePageBean;

    private Boolean firstLoad = true;
    /**
     * Holds the last level read from secure preferences; a level of "0" skips the birthday check,
     * and "1" to "4" pick the birthday dialog's texts.
     */
    private String levelCache = "";

    private View rootView;
    private android.app.AlertDialog birthdayDialog;
    private android.support.v7.app.AlertDialog gainPassDialog;

    private homepage_login_beanv2.UsersInfoBean usersInfo;
    private RollPagerView rollPager;
    private SwipeRefreshLayout refreshLayout3;
    private TestLoopAdapter loopAdapter;
    /**
     * Read once in createView; onTouch uses its pixel width and height as the drag bounds and its
     * half width as the left/right split.
     */
    private DisplayMetrics displayMetrics;

    private ObservableScrollView scrollView;
    private AutoLinearLayout newbieLayout, inviteLayout, aboutUsLayout, helpLayout, financeLayoutFirst, financeLayoutSecond;
    private TextView totalCashText, totalUsersText, baseEarnFirst, leastMoneyFirst, baseEarnSecond, leastMoneySecond,
            jiangLiEarnFirst, jiangLiEarnSecond, invDaysFirst, invDaysSecond;
    private ImageView freshHeadImage;
    private LinearLayout freshLayout;
    private TextView freshJiangLiText, freshPercentText, freshButton;


    public HomePage_Fragment2() {
    }



    /**
     * Parses the string as a BigDecimal, divides by 100 and drops the fraction with ROUND_DOWN, so
     * "1999" gives "19" and "150000" gives "1500". A non-numeric string makes the BigDecimal
     * constructor throw NumberFormatException. Relies on the hundred field, which is set when the
     * fragment is constructed.
     */
    private String formatFenAsYuan(String money) {
        String yuan = "" + (new BigDecimal(money).divide(hundred).setScale(0, BigDecimal.ROUND_DOWN));
        return yuan;
    }
    /**
     * Requires at least one product, which showHomeData checks before calling. The texts show only
     * the first product's base and bonus rates, the bonus being blank when zero. The button
     * listener reads homePageBean again at click time instead of the pro argument, so it opens the
     * detail page for whatever the latest public response holds; a logged-out user is sent to
     * LoginActivity instead.
     */
    private void showFreshProduct(final ArrayList<earn_bean.ProductBean> pro) {
        freshPercentText.setText(String.valueOf(pro.get(0).getBaseEarnings()));
        freshJiangLiText.setText(pro.get(0).getJiangLiEarnings() != 0 ?
                "+" + pro.get(0).getJiangLiEarnings() + "%" : "");
        freshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseApplication.isLogin) {
                    if (homePageBean.getFreshPros().size() > 0) {
                        earn_bean.ProductBean bean = homePageBean.getFreshPros().get(0);
                        Intent mIntent = new Intent();
                        mIntent.putExtra("bean", bean);
                        mIntent.setClass(AppUtil.getContext(), EarnDetail_Activity.class);
                        startActivity(mIntent);
                    }
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
    }
    /**
     * Builds a new dialog on each call and overwrites the field, but does not show it; callers
     * call show() right after. The window is centred with a transparent background and
     * wrap-content size, and touching outside does not dismiss it. The amount and gift texts
     * depend on the stored level, and any value other than "1" to "4" leaves the layout's own
     * texts. The view-cards button opens MyCard_Activity and dismisses; the close icon only
     * dismisses.
     */
    private void showBirthdayDialog() {
        birthdayDialog = new AlertDialog.Builder(getActivity()).create();
        birthdayDialog.getWindow().setGravity(Gravity.CENTER);
        birthdayDialog.getWindow().setBackgroundDrawableResource(R.color.trans);
        birthdayDialog.setCanceledOnTouchOutside(false);
        birthdayDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT);
        View inflatedView = AppUtil.inflateView(R.layout.birthday_dialog);
        birthdayDialog.setView(inflatedView);
        ImageView close = (ImageView) inflatedView.findViewById(R.id.close);
        TextView money = (TextView) inflatedView.findViewById(R.id.money);
        TextView nom = (TextView) inflatedView.findViewById(R.id.nom);
        levelCache = PrefsUtil.getSecureString("Facai","level");
        switch (levelCache) {
            case "1":
                money.setText("450");
                nom.setText("送150元本金券3张");
                break;
            case "2":
                money.setText("1750");
                nom.setText("送350元本金券5张");
                break;
            case "3":
                money.setText("3960");
                nom.setText("送660元本金券6张");
                break;
            case "4":
                money.setText("7040");
                nom.setText("送880元本金券8张");
                break;
        }
        ((TextView) inflatedView.findViewById(R.id.tosee)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AppUtil.getContext(), MyCard_Activity.class);
                startActivity(intent);
                birthdayDialog.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                birthdayDialog.dismiss();
            }
        });
    }
    /**
     * Takes a per-user response, either from the file cache (firstLoad still true) or from the
     * network (firstLoad already false), and spreads it over preferences and views. Most sections
     * sit in their own try blocks, so a missing part of the response only skips that section and
     * the rest still runs. The parse itself, the reads before the birthday block and the listener
     * setup are outside any try.
     */
    private void handleLoginData(String responseString) {
        Logger.i("homepage", "login_homepage_data received");
        final homepage_login_beanv2 login_home_bean = JsonUtil.parseJson(responseString, homepage_login_beanv2.class);
        String stz = login_home_bean.getUsers().getBuyFreshmanProductPaid();
        // The paid flag is saved under "stz" first, before any of the later steps that read other
        // parts of the response.
        PrefsUtil.putString("Facai", "stz", stz);
        usersInfo = login_home_bean.getUsersInfo();

        // The badge is shown and wobbled only for network data, since onSuccess clears firstLoad
        // before calling here; a cached replay always hides it. GONE marks the badge as not
        // eligible, which the scroll listeners and the listener setup below test for.
        if (("0".equals(login_home_bean.getUsers().getBuyFreshmanProduct())) && !firstLoad) {
            Logger.i("homepage", "可见，非缓存");
            freshHeadImage.setVisibility(View.VISIBLE);
            freshHeadImage.startAnimation(rotateAnimation);
        } else {
            Logger.i("homepage", "不可见，可能为读缓存");
            freshHeadImage.setVisibility(View.GONE);
        }

        // A null list hides the newcomer block. showHomeData, fed by the other request, also shows
        // or hides it, so whichever runs last decides.
        if (login_home_bean.getFreshPros() == null) {
            freshLayout.setVisibility(View.GONE);
        } else {
            freshLayout.setVisibility(View.VISIBLE);
        }
        //已登录处理数据
        PrefsUtil.putString("Facai", "level", login_home_bean.getUsersInfo().getLevel());
        PrefsUtil.putString("Facai", "signtime", login_home_bean.getUsersInfo().getInsertTime() + "");
        //保存数据分析是否弹窗
        SimpleDateFormat formatter2 = new SimpleDateFormat("MM.dd");
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy.MM.dd");
        levelCache = PrefsUtil.getSecureString("Facai", "level");
        // Users with level "0" skip the birthday check. Today is formatted as year.month.day and
        // the birthday as month.day, so contains() matches when month and day agree. Without the
        // application flag, the dialog shows at most once per day: only when no day is stored or
        // the stored day differs from today. With the flag set and a match, the flag is cleared
        // and the dialog shows regardless of the stored day.
        if (!"0".equals(levelCache)) {
            try {
                final String today = formatter1.format(System.currentTimeMillis());
                final String pastbirth = formatter2.format(Long.valueOf(login_home_bean.getUsersInfo().getBirthday()));
                String todayinsist = PrefsUtil.getSecureString("Facai", "today");
                if (today.contains(pastbirth) && !BaseApplication.TodaymaybeBirthday) {
                    if (!"".equals(todayinsist)) {
                        if (!today.equals(todayinsist)) {
                            showBirthdayDialog();
                            birthdayDialog.show();
                        }
                    } else {
                        showBirthdayDialog();
                        birthdayDialog.show();
                    }
                } else if (BaseApplication.TodaymaybeBirthday && today.contains(pastbirth)) {
                    BaseApplication.TodaymaybeBirthday = false;
                    //弹窗
                    showBirthdayDialog();
                    birthdayDialog.show();
                }
                // Saving today after the check is what suppresses a second dialog on later loads
                // during the same day.
                PrefsUtil.putString("Facai", "today", today);
            } catch (Exception e) {
                // If anything in the check throws, such as a birthday that cannot be read as a
                // long, today is still saved so the once-a-day rule holds.
                PrefsUtil.putString("Facai", "today", formatter1.format(System.currentTimeMillis()));
                Logger.i("homepage", "没绑卡没生日" + e);
            }
        }


        try {
            // Sets the notice flag true when the newest top notice's insert time differs from the
            // saved one, or when the flag is not already false (it defaults to true); it stays
            // false only for the same notice after being cleared elsewhere. The saved time is then
            // replaced. An empty or missing list throws into the catch, which sets the flag false.
            Logger.d("homepage", "notice");
            if (PrefsUtil.getSecureString("Facai","firstnotice")
                    .equals(String.valueOf(login_home_bean.getPlatNoticeTop().get(0).getInsertTime()))
                    && !PrefsUtil.getBooleanOr("Facai", "notice", true)) {
                PrefsUtil.putBoolean("Facai", "notice", false);
            } else {
                PrefsUtil.putBoolean("Facai", "notice", true);
            }
            PrefsUtil.putString("Facai",
                    "firstnotice",
                    login_home_bean.getPlatNoticeTop().get(0).getInsertTime() + "");
        } catch (Exception e) {
            PrefsUtil.putBoolean("Facai", "notice", false);
            Logger.d("homepage", "null notice");
        }

        //第一次滚轮消息
        try {
            // Same rule as the notice block above, applied to the newest pushed message with the
            // keys "fristmessage" and "message".
            Logger.d("userinfo", "message..");
            if (PrefsUtil.getSecureString("Facai", "fristmessage").equals(String.valueOf(login_home_bean
                    .getPushMessageTop().get(0).getInsertTime())) && !PrefsUtil.getBooleanOr("Facai", "message", true)) {
                PrefsUtil.putBoolean("Facai", "message", false);
            } else {
                PrefsUtil.putBoolean("Facai", "message", true);
            }
            PrefsUtil.putString("Facai",
                    "fristmessage",
                    login_home_bean.getPushMessageTop().get(0).getInsertTime() + "");
        } catch (Exception e) {
            PrefsUtil.putBoolean("Facai", "message", false);
        }

        // While no refresh runs, any touch on the scroll view hides a badge that is not GONE by
        // making it INVISIBLE, which keeps it eligible; lifting the finger starts the scroller
        // task, after which the scroll-stopped listener below restores it. Returning false leaves
        // the event to the scroll view so scrolling still works.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (!refreshLayout3.isRefreshing()) {
                    Logger.i("homepage", "scrollDes：" + event.getY());
                    if (freshHeadImage.getVisibility() != View.GONE) {
                        freshHeadImage.setVisibility(View.INVISIBLE);
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        scrollView.startScrollerTask();
                    }
                }
                return false;
            }
        });
        // Brings back and rewobbles the badge only if it is not GONE, so a badge hidden as not
        // eligible stays hidden after scrolling.
        scrollView.setOnScrollStoppedListener(new ObservableScrollView.OnScrollStoppedListener() {
            @Override
            public void onScrollStopped() {
                if (freshHeadImage.getVisibility() != View.GONE) {
                    freshHeadImage.setVisibility(View.VISIBLE);
                    freshHeadImage.startAnimation(rotateAnimation);
                }
                Logger.d("homepage", "stop");
            }
        });
        // Listeners are attached only to an eligible badge; the touch listener is this fragment's
        // onTouch, which drags the badge and treats a short press as a tap.
        if (freshHeadImage.getVisibility() != View.GONE) {
            freshHeadImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent mIntent = new Intent();
                    mIntent.setClass(AppUtil.getContext(), MyCard_Activity.class);
                    startActivity(mIntent);
                }
            });
            freshHeadImage.setOnTouchListener(this);
        }

        // The bank name and card ends are stored only when the bind flag is "1"; otherwise values
        // from an earlier login remain in preferences.
        PrefsUtil.putString("Facai", "isbank", login_home_bean.getUsersInfo().getIsBindBank());
        if ("1".equals(login_home_bean.getUsersInfo().getIsBindBank())) {
            PrefsUtil.putString("Facai", "bankAccountName", login_home_bean.getAccounts().getBankAccountName());
            PrefsUtil.putString("Facai", "cardtop", login_home_bean.getAccounts().getCardTop());
            PrefsUtil.putString("Facai", "cardlast", login_home_bean.getAccounts().getCardLast());
        }

        PrefsUtil.putString("Facai", "totalinvest", String.valueOf(login_home_bean.getUsersInfo().getTotalInvest()));
        PrefsUtil.putString("Facai", "totalinvestwant", String.valueOf(login_home_bean.getUsersInfo().getTotalInvestWant()));
        // Each amount is stored as its string form; if one getter throws, the keys written before
        // it stay and the remaining ones are skipped.
        try {
            PrefsUtil.putString("Facai", "leftmoney", login_home_bean.getUsersInfo().getLeftMoney() + "");
            PrefsUtil.putString("Facai", "totalinvestwant", login_home_bean.getUsersInfo().getTotalInvestWant() + "");
            PrefsUtil.putString("Facai", "totalmoney", login_home_bean.getUsersInfo().getTotalMoney() + "");
            PrefsUtil.putString("Facai", "totalinvest", login_home_bean.getUsersInfo().getTotalInvest() + "");
            PrefsUtil.putString("Facai", "totalprofit", login_home_bean.getUsersInfo().getTotalProfit() + "");
            PrefsUtil.putString("Facai", "totalprofitwant", login_home_bean.getUsersInfo().getTotalProfitWant() + "");
            PrefsUtil.putString("Facai", "freezemoney", login_home_bean.getUsersInfo().getFreezeMoney() + "");
            PrefsUtil.putString("Facai", "freezemoneywant", login_home_bean.getUsersInfo().getFreezeMoneyWant() + "");


        } catch (Exception e) {
            Logger.i("userinfo", "有的钱没有" + e);
        }
        try {
            PrefsUtil.putString("Facai", "img", login_home_bean.getImg());
        } catch (Exception e) {
            Logger.d("userinfo", "没头像");
        }

        try {
            // Reading the id first means that with no address object getId throws before any
            // address key is written, leaving earlier values untouched. The stored address is the
            // area text joined directly to the detail text.
            int defaultID = login_home_bean.getAddress().getId();
            String contractName = login_home_bean.getAddress().getContractName();
            String phone = login_home_bean.getAddress().getPhoneOpen();
            String address = login_home_bean.getAddress().getAddress();
            String address_detail = login_home_bean.getAddress().getAddressDetail();
            PrefsUtil.putInt("Facai", "defaultID", defaultID);
            PrefsUtil.putString("Facai", "contractName", contractName);
            PrefsUtil.putString("Facai", "phone", phone);
            PrefsUtil.putString("Facai", "address", address + address_detail);

        } catch (Exception e) {
            Logger.d("homepage", "没设置过地址" + e);
        }

        try {
            // The gain-pass dialog shows only while the application flag is set, and the flag is
            // cleared after showing, so it appears once; onResume uses the same sequence. The size
            // is set after show() so it applies to the created window: on a 1080-pixel-wide screen
            // it is 1032 wide and 976 high, since 1032 × 0.946 is 976.27, truncated by the int
            // cast.
            if (BaseApplication.isDialog) {
                showGainPassDialog();
                gainPassDialog.show();
                gainPassDialog.getWindow().setLayout(AppUtil.getScreenWidth() - 48, (int) ((AppUtil.getScreenWidth() - 48) * 0.946));
                BaseApplication.isDialog = false;
            }

            try {
                // Only a non-empty pay password is stored, so an empty one leaves the saved value
                // in place.
                if (!TextUtils.isEmpty(login_home_bean.getUsers().getPayPassword())) {
                    PrefsUtil.putString("Facai", "paypwd", login_home_bean.getUsers().getPayPassword());
                }
            } catch (Exception e) {
                Logger.d("homepage", "没设置支付密码" + e);
            } finally {
                // The finally runs whether or not the password read threw, so a cached replay also
                // stops the spinner; post() queues the change on the layout's UI thread.
                refreshLayout3.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout3.setRefreshing(false);
                    }
                });
            }
        } catch (Exception e) {
            Logger.d("homepage", e.toString());
        }

    }
    /**
     * Builds, but does not show, a new support-library dialog on each call, with a transparent
     * centred window that ignores outside touches. Both callers show it and then size the window.
     * The close icon only dismisses; the other button dismisses and then opens MyCard_Activity.
     */
    private void showGainPassDialog() {
        gainPassDialog = new android.support.v7.app.AlertDialog.Builder(getActivity()).create();
        gainPassDialog.getWindow().setBackgroundDrawableResource(R.color.trans);
        gainPassDialog.getWindow().setGravity(Gravity.CENTER);
        gainPassDialog.setCanceledOnTouchOutside(false);
        View inflatedView = AppUtil.inflateView(R.layout.gainpass_activity);
        gainPassDialog.setView(inflatedView);
        ImageView close = (ImageView) inflatedView.findViewById(R.id.gain_close_btn);
        TextView passBtn = (TextView) inflatedView.findViewById(R.id.gain_pass_btn);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gainPassDialog.dismiss();
            }
        });

        passBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), MyCard_Activity.class);
                gainPassDialog.dismiss();
                startActivity(intent);
            }
        });
    }
    /**
     * Registers the push alias first: the stored username when logged in, otherwise an empty
     * string. Then sets up the badge wobble: 100 ms from 3 to -3 degrees around the view centre,
     * repeated four more times with reversal, about half a second in all, returning to the
     * original angle afterward. It must run before any load, because it assigns every view field
     * the handlers use.
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (BaseApplication.isLogin) {
            setJpushAlias(PrefsUtil.getString2("Facai", "username", null));
        } else if (!BaseApplication.isLogin) {
            setJpushAlias("");
        }

        displayMetrics = getResources().getDisplayMetrics();

        rotateAnimation.setDuration(100L);
        rotateAnimation.setRepeatCount(4);
        rotateAnimation.setRepeatMode(Animation.REVERSE);
        rotateAnimation.setFillAfter(false);

        // Inflated without a parent. Both product cards reuse the same child ids, so their text
        // views are looked up inside each card rather than in rootView.
        rootView = inflater.inflate(R.layout.homepage_new, null);
        rollPager = (RollPagerView) rootView.findViewById(R.id.roll_viewpager);
        refreshLayout3 = (SwipeRefreshLayout) rootView.findViewById(R.id.content_view);
        scrollView = (ObservableScrollView) rootView.findViewById(R.id.sc);
        newbieLayout = (AutoLinearLayout) rootView.findViewById(R.id.ll_xsgl);
        inviteLayout = (AutoLinearLayout) rootView.findViewById(R.id.ll_yqhy);
        aboutUsLayout = (AutoLinearLayout) rootView.findViewById(R.id.ll_aboutus);
        helpLayout = (AutoLinearLayout) rootView.findViewById(R.id.ll_bzzx);
        financeLayoutFirst = (AutoLinearLayout) rootView.findViewById(R.id.ll_licai1);
        financeLayoutSecond = (AutoLinearLayout) rootView.findViewById(R.id.ll_licai2);
        totalCashText = (TextView) rootView.findViewById(R.id.tv_leijicash);
        totalUsersText = (TextView) rootView.findViewById(R.id.tv_leijiuser);
        baseEarnFirst = (TextView) financeLayoutFirst.findViewById(R.id.tv_baseearn);
        leastMoneyFirst = (TextView) financeLayoutFirst.findViewById(R.id.tv_leastmoney);
        jiangLiEarnFirst = (TextView) financeLayoutFirst.findViewById(R.id.tv_jiangliearn);
        invDaysFirst = (TextView) financeLayoutFirst.findViewById(R.id.tv_invdays);
        baseEarnSecond = (TextView) financeLayoutSecond.findViewById(R.id.tv_baseearn);
        leastMoneySecond = (TextView) financeLayoutSecond.findViewById(R.id.tv_leastmoney);
        jiangLiEarnSecond = (TextView) financeLayoutSecond.findViewById(R.id.tv_jiangliearn);
        invDaysSecond = (TextView) financeLayoutSecond.findViewById(R.id.tv_invdays);
        freshHeadImage = (ImageView) rootView.findViewById(R.id.img_new_head);
        freshLayout = (LinearLayout) rootView.findViewById(R.id.ll_index_fresh);
        freshPercentText = (TextView) rootView.findViewById(R.id.tv_fresh_percent);
        freshButton = (TextView) rootView.findViewById(R.id.btn_index_fresh);
        freshJiangLiText = (TextView) rootView.findViewById(R.id.tv_fresh_jiangli);

        refreshLayout3.setColorSchemeResources(R.color.blue);
        refreshLayout3.setOnRefreshListener(this);
        // The four entry tiles and both cards all route to this fragment's onClick, which switches
        // on the view id.
        newbieLayout.setOnClickListener(this);
        inviteLayout.setOnClickListener(this);
        aboutUsLayout.setOnClickListener(this);
        helpLayout.setOnClickListener(this);
        financeLayoutFirst.setOnClickListener(this);
        financeLayoutSecond.setOnClickListener(this);
        rollPager.setHintView(new ColorPointHintView(AppUtil.getContext(), AppUtil.parseHexColor("#ffffff"), AppUtil.parseHexColor("#4dffffff")));
        // The pager is as wide as the screen and half as tall, for example 1080 by 540, with its
        // dot hint 8 dp above the bottom and a page change every 5000 ms.
        rollPager.setLayoutParams(new AutoLinearLayout.LayoutParams(AppUtil.getScreenWidth(), AppUtil.getScreenWidth() / 2));
        rollPager.setHintPadding(0, 0, 0, AppUtil.dpToPx(8));
        rollPager.setPlayDelay(5000);


        return rootView;
    }
    /**
     * Pull-to-refresh reloads everything; the spinner is stopped by the request callbacks, not
     * here.
     */
    @Override
    public void onRefresh() {
        loadHomeData();
    }
    /**
     * Triggers the first load once the views exist.
     */
    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {
        loadHomeData();
    }
    /**
     * Counts alias retries across all calls and is not reset in this code, so at most five retries
     * happen per fragment instance.
     */
    private int retryCount = 0;
    /**
     * On result codes 6002 and -994 it calls itself again with the same value while fewer than
     * five retries have been made. -996 shows a toast, 0 logs success and any other code is only
     * logged.
     */
    public void setJpushAlias(final String phone) {
        JPushInterface.setAlias(AppUtil.getContext(), phone, new TagAliasCallback() {
            @Override
            public void gotResult(int code, String s, Set<String> set) {
                switch (code) {
                    case 0:
                        Logger.i("homepage", "jpush success");
                        break;
                    case 6002:
                    case -994://超时重试
                        if (retryCount < 5) {
                            setJpushAlias(phone);
                            retryCount++;
                        }
                        break;
                    case -996:
                        ToastUtil.show("网络未连接");
                        break;
                    default:
                        Logger.i("homepage", "jpushERR:" + code);
                }
            }
        });
    }

    /**
     * Divisor used by formatFenAsYuan.
     */
    private BigDecimal hundred = new BigDecimal(100);

    /**
     * Requires a non-empty list, since the first card is always filled; the second card is filled
     * only for two or more products and otherwise keeps its earlier text. Each card shows the base
     * rate with "%", the bonus as "+" and rate with "%" or blank when zero, the minimum amount
     * through formatFenAsYuan with "元" (10000 becomes "100元"), and the term with "天".
     */
    public void showIndexProducts(ArrayList<earn_bean.ProductBean> pros) {
        baseEarnFirst.setText(String.valueOf(pros.get(0).getBaseEarnings()) + "%");
        jiangLiEarnFirst.setText(pros.get(0).getJiangLiEarnings() != 0 ?
                String.valueOf("+" + pros.get(0).getJiangLiEarnings()) + "%" : "");
        leastMoneyFirst.setText(formatFenAsYuan(String.valueOf(pros.get(0).getAtleastMoney())) + "元");
        invDaysFirst.setText(String.valueOf(pros.get(0).getLcqx()) + "天");

        if (pros.size() > 1) {
            baseEarnSecond.setText(String.valueOf(pros.get(1).getBaseEarnings()) + "%");
            jiangLiEarnSecond.setText(pros.get(1).getJiangLiEarnings() != 0 ?
                    String.valueOf("+" + pros.get(1).getJiangLiEarnings()) + "%" : "");
            leastMoneySecond.setText(formatFenAsYuan(String.valueOf(pros.get(1).getAtleastMoney())) + "元");
            invDaysSecond.setText(String.valueOf(pros.get(1).getLcqx()) + "天");
        }
    }

    /**
     * Shared by every badge wobble; its duration and repeat settings are applied once in
     * createView.
     */
    private RotateAnimation rotateAnimation = new RotateAnimation(3, -3, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);

    /**
     * Becomes 1 after the first cache load, so the cached response is read at most once per
     * fragment instance even though loadHomeData runs on every resume, refresh and visibility
     * change.
     */
    private int listenerRegistered = 0;

    /**
     * Logged in: reads the per-user cache file once and sends the per-user and public requests
     * without waiting for either. Logged out: sends only the public request. Both requests go out
     * on every call, so each resume, hide and refresh refetches.
     */
    public void loadHomeData() {
        if (BaseApplication.isLogin) {
            // The cache file name includes the username, so each account has its own cached
            // response; the same name is used when writing the cache below.
            final FileCache fileCache = new FileCache("\\homepage_login" + PrefsUtil.getSecureString("Facai","username") + ".txt");
            // The cache is consulted only while the application flag shows no per-user response
            // has arrived yet; the per-user success handler sets that flag.
            if (!BaseApplication.shouye_login) {
                if (listenerRegistered == 0) {
                    listenerRegistered = 1;
                    fileCache.load(new FileCache.Callback2() {
                        @Override
                        public void onResult(final String s) {
                            Logger.i("homepage", "首页已登录监听");
                            // The cached text is handled on the main handler, and only while
                            // firstLoad is still true and the text is not empty, so a network
                            // response that arrived first wins and an empty cache is ignored.
                            AppUtil.getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    if (firstLoad && (s != null && !s.isEmpty())) {
                                        handleLoginData(s);
                                    }
                                }
                            });
                        }
                    });
                }
            }
            // The per-user request body is JSON holding the stored authorization and username,
            // each defaulting to an empty string.
            HashMap<String, Object> params = new HashMap<>();
            String phone = PrefsUtil.getString2("Facai", "username", "");
            params.put("authorization", PrefsUtil.getString2("Facai", "authorization", ""));
            params.put("username", phone);
            HttpUtils.getInstance().postParameters("/Views/indexUser", AppUtil.mapToJsonString(params), new HttpUtils.ResponseCallback() {

                // A failed request only stops the spinner; the views keep whatever they showed
                // before.
                @Override
                public void onFailure() {
                    refreshLayout3.post(new Runnable() {
                        @Override
                        public void run() {
                            refreshLayout3.setRefreshing(false);
                        }
                    });
                }

                @Override
                public void onSuccess(String responseString) {
                    // Clearing firstLoad before handleLoginData makes this the network path there:
                    // the badge may be shown and any later cache replay is ignored. The response
                    // is written to the cache before it is handled.
                    BaseApplication.shouye_login = true;
                    BaseApplication.main1 = false;
                    firstLoad = false;
                    Logger.i("homepage", "已登录首页数据返回");

                    refreshLayout3.post(new Runnable() {
                        @Override
                        public void run() {
                            refreshLayout3.setRefreshing(false);
                        }
                    });
                    fileCache.writeCache(responseString, "\\homepage_login" + PrefsUtil.getSecureString("Facai","username") + ".txt");
                    handleLoginData(responseString);
                }
            });
            // The public request has an empty JSON body; its result goes through showHomeData.
            HttpUtils.getInstance().postParameters("/Views/index", AppUtil.mapToJsonString(new HashMap<String, Object>()), new HttpUtils.ResponseCallback() {

                @Override
                public void onFailure() {
                    refreshLayout3.post(new Runnable() {
                        @Override
                        public void run() {
                            refreshLayout3.setRefreshing(false);
                        }
                    });
                }

                @Override
                public void onSuccess(String responseString) {
                    Logger.i("homepage", "首页数据返回" + responseString);
                    BaseApplication.main1 = false;
                    refreshLayout3.post(new Runnable() {
                        @Override
                        public void run() {
                            refreshLayout3.setRefreshing(false);
                        }
                    });
                    showHomeData(responseString);
                }
            });

        } else {
            // Logged-out path: only public data is fetched, and no cache is read or written.
            HttpUtils.getInstance().postParameters("/Views/index", AppUtil.mapToJsonString(new HashMap<String, Object>()), new HttpUtils.ResponseCallback() {

                @Override
                public void onFailure() {
                    refreshLayout3.post(new Runnable() {
                        @Override
                        public void run() {
                            refreshLayout3.setRefreshing(false);
                        }
                    });
                }

                @Override
                public void onSuccess(String responseString) {
                    Logger.i("homepage", "首页数据返回" + responseString);
                    BaseApplication.main1 = false;
                    refreshLayout3.post(new Runnable() {
                        @Override
                        public void run() {
                            refreshLayout3.setRefreshing(false);
                        }
                    });
                    showHomeData(responseString);
                }
            });
        }
    }

    /**
     * Parses into the static homePageBean, then fills the banners, totals, the two cards and the
     * newcomer block. For logged-out users the newcomer block is made visible first, and it is
     * hidden again if there are no newcomer products. The total amount uses setScale(2) with no
     * rounding mode: 1234.5 becomes "1234.50", and a value needing more than two decimals would
     * throw ArithmeticException.
     */
    public void showHomeData(String responseString) {
        if(!BaseApplication.isLogin){
            freshLayout.setVisibility(View.VISIBLE);
        }
        homePageBean = JsonUtil.parseJson(responseString, HomePageNewBean.class);
        setupBanners((ArrayList<HomePageNewBean.BannerBean>) homePageBean.getNotices());
        totalCashText.setText(String.valueOf((new BigDecimal(String.valueOf(homePageBean.getSystemInfo().getInMoney())).setScale(2))));
        totalUsersText.setText(homePageBean.getSystemInfo().getUsernumber() + "");

        showIndexProducts((ArrayList<earn_bean.ProductBean>) homePageBean.getIndexPros());

        if (homePageBean.getFreshPros() != null && homePageBean.getFreshPros().size() > 0) {
            showFreshProduct((ArrayList<earn_bean.ProductBean>) homePageBean.getFreshPros());
        } else {
            freshLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps only non-null banners with a title URL; that URL with every ';' removed is both the
     * list entry and the map key for the HD URL. Titles keep their order, but a repeated title
     * overwrites its map entry while still being listed twice. A new adapter replaces the old one
     * on each call. Exactly one distinct banner stops auto-play and swiping; zero or several keep
     * them on.
     */
    public void setupBanners(ArrayList<HomePageNewBean.BannerBean> bannerBeans) {
        HashMap<String, String> mBanners = new HashMap<>();
        ArrayList<String> mBannerTitles = new ArrayList<>();
        for (int i = 0; bannerBeans != null && i < bannerBeans.size(); i++) {
            if (bannerBeans != null &&
                    bannerBeans.get(i) != null &&
                    bannerBeans.get(i).getTitleUrl() != null) {
                mBanners.put(
                        bannerBeans.get(i).getTitleUrl().replace(";", ""),
                        bannerBeans.get(i).getHdUrl());

                mBannerTitles.add(bannerBeans.get(i).getTitleUrl().replace(";", ""));
            }
        }
        loopAdapter = new TestLoopAdapter(rollPager, mBannerTitles, mBanners);
        rollPager.setAdapter(loopAdapter);
        if (mBanners.size() == 1) {
            rollPager.pause();
            rollPager.setForbidScroll(true);
        } else {
            rollPager.resume();
            rollPager.setForbidScroll(false);
        }
    }

    /**
     * Tile clicks open web pages through AppUtil.openUrl. The newbie guide passes r=1 or r=0 by
     * login state, and the invite page needs login, adding the stored username and authorization,
     * or else opens LoginActivity. The two cards open the detail page for index product 0 or 1
     * from the static bean, or show a sold-out toast when its status is "1". While homePageBean is
     * null or has too few products, card clicks do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_xsgl:
                if (BaseApplication.isLogin) {
                    AppUtil.openUrl("www.wealth-portal.example/noviceraiderslba/index.html?r=1");
                } else if (!BaseApplication.isLogin) {
                    AppUtil.openUrl("www.wealth-portal.example/noviceraiderslba/index.html?r=0");
                }
                break;
            case R.id.ll_yqhy:
                if (BaseApplication.isLogin) {
                    AppUtil.openUrl("www.wealth-portal.example/new_register/invite-friend.html?u=" + PrefsUtil.getString2("Facai", "username", "") +
                            "&a=" + PrefsUtil.getString2("Facai", "authorization", ""));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.ll_aboutus:
                AppUtil.openUrl("www.wealth-portal.example/safeinsurancelba/index.html");
                break;
            case R.id.ll_bzzx:
                AppUtil.openUrl("img.wealth-portal.example/html/question/question.html");
                break;
            case R.id.ll_licai1:
                if (homePageBean != null && homePageBean.getIndexPros().size() > 0) {
                    earn_bean.ProductBean bean = homePageBean.getIndexPros().get(0);
                    if ("1".equals(bean.getProductStatus())) {
                        ToastUtil.show("该产品已售罄");
                    } else {
                        Intent mIntent = new Intent();
                        mIntent.putExtra("bean", bean);
                        mIntent.setClass(AppUtil.getContext(), EarnDetail_Activity.class);
                        startActivity(mIntent);
                    }
                }
                break;
            case R.id.ll_licai2:
                if (homePageBean != null && homePageBean.getIndexPros().size() > 1) {
                    earn_bean.ProductBean bean = homePageBean.getIndexPros().get(1);
                    if ("1".equals(bean.getProductStatus())) {
                        ToastUtil.show("该产品已售罄");
                    } else {
                        Intent mIntent = new Intent();
                        mIntent.putExtra("bean", bean);
                        mIntent.setClass(AppUtil.getContext(), EarnDetail_Activity.class);
                        startActivity(mIntent);
                    }
                }
                break;
        }
    }

    /**
     * Reloads on every visibility change, hiding included, and then stops the spinner.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        loadHomeData();
        refreshLayout3.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout3.setRefreshing(false);
            }
        });
    }

    /**
     * Stops a running spinner so it is not left showing when the fragment comes back.
     */
    @Override
    public void onPause() {
        super.onPause();
        refreshLayout3.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout3.setRefreshing(false);
            }
        });
    }

    /**
     * Reloads, then shows the gain-pass dialog once if the application flag is set, clearing the
     * flag just as handleLoginData does, so whichever runs first shows it.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadHomeData();
        if (BaseApplication.isDialog) {
            showGainPassDialog();
            gainPassDialog.show();
            gainPassDialog.getWindow().setLayout(AppUtil.getScreenWidth() - 48, (int) ((AppUtil.getScreenWidth() - 48) * 0.946));
            BaseApplication.isDialog = false;
        }
    }

    private int touchDownRawX;//点击时的X轴坐标
    private int touchDownRawY;//点击时的Y轴坐标

    private int leftHalfTop;//left距离0.5屏宽时可用到
    private int leftHalfLeft;
    private int leftHalfBottom;
    private int leftHalfRight;

    private int rightHalfTop;//right距离0.5屏宽时可用到
    private int rightHalfLeft;
    private int rightHalfBottom;
    private int rightHalfRight;

    /**
     * Times of the last press and release on the badge; their difference decides tap versus drag.
     */
    private long pressTime;
    private long releaseTime;

    /**
     * Handles only the badge, and returns true for every event, so the view consumes its whole
     * gesture. On press it records the time and raw position and saves the badge's bounds plus
     * their mirror across the window's vertical centre: in a 1080-pixel-wide window, bounds 20 to
     * 140 mirror to 940 to 1060. On release it places the badge at the saved bounds on the side
     * where the last recorded x falls, restoring the top and bottom from the press.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        int windowWidth = displayMetrics.widthPixels;
        int windowHeight = displayMetrics.heightPixels;
        switch (view.getId()) {
            case R.id.img_new_head:
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        //获取当前按下时的时间
                        pressTime = System.currentTimeMillis();
                        //获取当前按下时的x/y轴位置
                        touchDownRawX = (int) motionEvent.getRawX();
                        touchDownRawY = (int) motionEvent.getRawY();
                        if (touchDownRawX < (windowWidth / 2)) {//x轴在屏幕左侧
                            leftHalfLeft = view.getLeft();
                            leftHalfBottom = view.getBottom();
                            leftHalfRight = view.getRight();
                            leftHalfTop = view.getTop();
                            //x轴在右侧时的镜像位置
                            rightHalfLeft = windowWidth - view.getRight();
                            rightHalfBottom = view.getBottom();
                            rightHalfRight = windowWidth - view.getLeft();
                            rightHalfTop = view.getTop();
                        } else {
                            rightHalfLeft = view.getLeft();
                            rightHalfBottom = view.getBottom();
                            rightHalfRight = view.getRight();
                            rightHalfTop = view.getTop();

                            leftHalfLeft = windowWidth - view.getRight();
                            leftHalfBottom = view.getBottom();
                            leftHalfRight = windowWidth - view.getLeft();
                            leftHalfTop = view.getTop();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        //获取当前抬起时的时间
                        releaseTime = System.currentTimeMillis();
                        // touchDownRawX holds the position from the last move, not the original
                        // press, so dragging across the centre changes the side chosen here.
                        if (touchDownRawX < (windowWidth / 2)) {
                            //x轴在屏幕左侧时，松开老老实实待左侧
                            view.layout(leftHalfLeft, leftHalfTop, leftHalfRight, leftHalfBottom);
                            view.postInvalidate();
                        } else {
                            view.layout(rightHalfLeft, rightHalfTop, rightHalfRight, rightHalfBottom);
                            view.postInvalidate();
                        }
                        // A press shorter than 100 ms opens MyCard_Activity; anything longer is
                        // treated as a drag only.
                        if (releaseTime - pressTime < 100) { //如果按下时间小于100ms，我就认为你是点击。。。
                            Intent mIntent = new Intent();
                            mIntent.setClass(AppUtil.getContext(), MyCard_Activity.class);
                            startActivity(mIntent);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Each move shifts the badge by the change since the previous event, then
                        // stores the current position; going from x 300 to 320 moves it 20 pixels
                        // right.
                        int distanceX = (int) motionEvent.getRawX() - touchDownRawX;
                        int distanceY = (int) motionEvent.getRawY() - touchDownRawY;

                        int viewLeft = view.getLeft() + distanceX;
                        int viewTop = view.getTop() + distanceY;
                        int viewRight = view.getRight() + distanceX;
                        int viewBottom = view.getBottom() + distanceY;

                        // 限制在屏幕范围内
                        if (viewLeft < 0) {
                            viewLeft = 0;
                            viewRight = viewLeft + view.getWidth();
                        }
                        if (viewTop < 0) {
                            viewTop = 0;
                            viewBottom = viewTop + view.getHeight();
                        }
                        // Each clamp moves both edges and keeps the badge's size; a right edge 10
                        // pixels past the window width is set to the width and the left edge
                        // becomes the width minus the badge width.
                        if (viewRight > windowWidth) {
                            viewRight = windowWidth;
                            viewLeft = viewRight - view.getWidth();
                        }
                        if (viewBottom > windowHeight) {
                            viewBottom = windowHeight;
                            viewTop = viewBottom - view.getHeight();
                        }
                        view.layout(viewLeft, viewTop, viewRight, viewBottom);

                        touchDownRawX = (int) motionEvent.getRawX();
                        touchDownRawY = (int) motionEvent.getRawY();
                        view.postInvalidate();
                        break;
                    default:
                        break;
                }
                break;
        }
        return true;
    }
}
