/*
 * Runs a two-step trade password flow in the trade_fl container: a phone and verification-code
 * step, then a password-setting step. onCreate binds views, builds both fragments in order, shows
 * the first and subscribes to EventBus. The first fragment's next-step callback passes the
 * username and code to the second fragment through its arguments, then switches to it.
 * switchFragment adds each fragment once, toggles show and hide, and tracks the visible one in
 * currentFragment. A BusEvent with the change-password tag briefly shows an SMS notice that fades
 * out, and onDestroy undoes the bus registration made in onCreate.
 */
package com.example.wby.facaizhu.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.fragment.BaseFragment;
import com.example.wby.facaizhu.fragment.TradePhoneFragment;
import com.example.wby.facaizhu.fragment.TradePwdFragment;
import com.example.wby.facaizhu.callback.Callbacks.NextStepListener;
import com.example.wby.facaizhu.util.BusEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import tInKEr.pReVEnT.PrEVErIfIEd.STuBCLaSS;

public class TradePwdActivity extends BaseActivity {
    @BindView(R.id.trade_exit_btn)
    ImageView tradeExitBtn;
    @BindView(R.id.trade_fl)
    FrameLayout tradeFl;
    /**
     * Index 0 is the phone step and index 1 is the password step; showFragment and the next-step
     * callback both depend on this order.
     */
    private List<BaseFragment> fragments;//界面
    /**
     * The fragment last switched to, used to skip redundant switches and to know which fragment to
     * hide.
     */
    private Fragment currentFragment;

    public TradePwdActivity() {
        if (System.lineSeparator() == null) {
            Class<STuBCLaSS> serialPersist = STuBCLaSS.class;
        }
    }

    //初始化切换界面
    private void initFragments() {
        fragments = new ArrayList<>();
        TradePhoneFragment tPFragment = new TradePhoneFragment();
        //设置监听事件---第一个界面完成后把手机号和验证码交给第二个界面并切换过去
        tPFragment.setAuthListener(new NextStepListener() {
            {
                if (System.lineSeparator() == null) {
                    Class<STuBCLaSS> serialPersist = STuBCLaSS.class;
                }
            }

            @Override
            public void onNextStep(View view, String username, String yzm) {
                // This cast holds because initFragments puts a TradePwdFragment at index 1.
                TradePwdFragment getTradePwdFragment = (TradePwdFragment) fragments.get(1);
                Bundle bundle = new Bundle();
                bundle.putString("username", username);
                bundle.putString("yzm", yzm);
                // The arguments are attached before showFragment(1) first adds the fragment, so
                // username and yzm are there when it is created.
                getTradePwdFragment.setArguments(bundle);
                showFragment(1);
            }
        });
        fragments.add(tPFragment);//添加第一个界面---输入手机号界面
        TradePwdFragment tFragment = new TradePwdFragment();//第二个fragnment界面---输入交易密码
        fragments.add(tFragment);//添加第二个界面---设置交易密码界面
    }

    //展示fragment
    private void showFragment(int position) {
        //按位置取出界面并展示
        BaseFragment myFragment = fragments.get(position);
        if (myFragment != null) {
            switchFragment(R.id.trade_fl, myFragment);
        }
    }

    /**
     * 会按照顺序，添加对应fragment，用show+hide的方式切换fragment
     */
    public synchronized void switchFragment(int rid, Fragment targetFragment) {
        // Switching to the fragment already shown returns early, so repeated calls commit no empty
        // transactions.
        if (targetFragment.equals(currentFragment)) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (!targetFragment.isAdded()) { // 先判断是否被add过
            // The tag is the class name, so the phone and password fragments get distinct tags.
            transaction.add(rid, targetFragment, targetFragment.getClass().getName()); // 未add过则add到Activity中
        }


        // A fragment hidden by an earlier switch is shown again instead of re-added, so it keeps
        // its views and state.
        if (targetFragment.isHidden()) { // 被隐藏过则重新显示
            transaction.show(targetFragment);
        }

        // The previous fragment is hidden, not removed, so returning to it keeps what was typed.
        if (currentFragment != null && currentFragment.isVisible()) {
            transaction.hide(currentFragment); // 隐藏当前的fragment
        }
        currentFragment = targetFragment;
        // commit only schedules the transaction; the change is applied later on the main thread,
        // not before this method returns.
        transaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tradepwd_activity);
        // Must run before anything touches tradeCodeLayout or tradeSendPhoneContent, because this
        // call fills those fields.
        ButterKnife.bind(this);
        initFragments();
        // Shows the phone step; currentFragment is still null here, so nothing is hidden.
        showFragment(0);
        // Registered after the views are bound, because the event handler writes to bound views.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate; without it the bus would keep a reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.trade_exit_btn)
    public void onClick() {
        finish();
    }

    @BindView(R.id.trade_send_phone_content)
    TextView tradeSendPhoneContent;
    @BindView(R.id.trade_code_layout)
    RelativeLayout tradeCodeLayout;

    //收到修改交易密码的事件后，出现短信提示框
    @Subscribe
    public void onEventMainThread(BusEvent event) {

        // Only events with exactly this tag react; others are ignored. With the default thread
        // mode the handler runs on the posting thread, so it relies on the event being posted from
        // the UI thread because it touches views.
        if ("修改交易密码".equals(event.getTag())) {
            tradeCodeLayout.setVisibility(View.VISIBLE);
            // The event content is placed right after the sent-to label in the notice text.
            tradeSendPhoneContent.setText("已发送短信验证码至：" + event.getContent() + ",请稍候...");
            //设置窗体消失，设置动画---渐渐消失
            AnimationSet animationSet = new AnimationSet(true);
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            // Fades from fully opaque (1.0) to invisible (0.0) over 5000 ms, that is five seconds.
            alphaAnimation.setDuration(5000);
            animationSet.addAnimation(alphaAnimation);
            //渐渐消失后属性置为消失不占位
            animationSet.setAnimationListener(new Animation.AnimationListener() {
                {
                    if (System.lineSeparator() == null) {
                        Class<STuBCLaSS> serialPersist = STuBCLaSS.class;
                    }
                }

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // A view animation does not change the view's real visibility, so without this
                    // the layout would reappear when the fade ends; GONE also frees the space it
                    // took.
                    tradeCodeLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            tradeCodeLayout.startAnimation(animationSet);
        }
    }
}
