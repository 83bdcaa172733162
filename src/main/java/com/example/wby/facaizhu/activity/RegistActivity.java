/*
 * Runs a two-step registration flow inside one container. onCreate registers with the default
 * EventBus, binds the views, builds the phone step and the password step, and shows the phone
 * step. When the phone step reports success through its listener, the activity passes the phone
 * number and code to the password step as arguments. It then changes the step indicator's
 * background and swaps to the password step. A bus event with the code-sent tag shows a notice
 * naming the number, which fades out over five seconds.
 */
package com.example.wby.facaizhu.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.callback.Callbacks;
import com.example.wby.facaizhu.fragment.BaseFragment;
import com.example.wby.facaizhu.fragment.RegistSettingPhoneFragment;
import com.example.wby.facaizhu.fragment.RegistSettingPwdFragment;
import com.example.wby.facaizhu.util.BusEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RegistActivity extends BaseActivity {
    @BindView(R.id.regist_exit_btn)
    ImageView registExitBtn;
    @BindView(R.id.setting_phone)
    TextView settingPhone;
    @BindView(R.id.setting_login_password)
    TextView settingLoginPassword;
    @BindView(R.id.get_tiyanjin)
    TextView getTiyanjin;
    @BindView(R.id.regist_send_phone_content)
    TextView registSendPhoneContent;        //发送短信提示内容
    @BindView(R.id.regist_code_layout)
    RelativeLayout registCodeLayout;        //已发送验证码提示
    @BindView(R.id.regist_fragment)
    FrameLayout registFragment;
    @BindView(R.id.regist_buzhou_layout)
    LinearLayout buzhou_layout;

    /**
     * Index 0 is the phone step and index 1 the password step; showFragmentAt and the next-step
     * listener rely on that order.
     */
    private List<BaseFragment> fragments;
    /**
     * The fragment now showing in the container; null until the first swap.
     */
    private Fragment currentFragment;

    @OnClick(R.id.regist_exit_btn)
    public void onClick() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.regist_activity);
        // Paired with the unregister in onDestroy; without that, the bus would keep holding and
        // delivering to a destroyed activity.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initFragments();
        showFragmentAt(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(BusEvent busEvent) {
        // Events with any other tag are ignored. The event content is inserted into the notice
        // text as the phone number.
        if ("显示发送验证码的通知".equals(busEvent.getTag())) {
            registCodeLayout.setVisibility(View.VISIBLE);
            registSendPhoneContent.setText("已发送短信验证码至：" + busEvent.getContent() + ",请稍候...");
            AnimationSet animationSet = new AnimationSet(true);
            // Fades from fully opaque to fully transparent over 5000 ms. The end listener then
            // makes the layout invisible, because an alpha animation alone leaves the view visible
            // once it ends.
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation.setDuration(5000);
            animationSet.addAnimation(alphaAnimation);
            animationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    registCodeLayout.setVisibility(View.INVISIBLE);//对用户隐藏控件
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            //设置补间动画
            registCodeLayout.startAnimation(animationSet);
        }
    }


    private void initFragments() {
        fragments = new ArrayList<>();

        RegistSettingPhoneFragment fragment1 = new RegistSettingPhoneFragment();
        fragment1.setVerifyListener(new Callbacks.NextStepListener() {
            @Override
            public void onNextStep(View v, String phoneNum, String inviterId) {
                //获取成功后，跳转到下一步
                settingLoginPassword.setBackgroundResource(R.drawable.testing_phone);
                // Fetched by index, so this cast holds only while the password step stays second
                // in the list.
                RegistSettingPwdFragment fragment2 = (RegistSettingPwdFragment) fragments.get(1);
                //传入数据
                Bundle arguments = new Bundle();
                // The phone number is stored under "username" and the code under "yzm"; the
                // listener names that second value inviterId.
                arguments.putString("username", phoneNum);
                arguments.putString("yzm", inviterId);
                fragment2.setArguments(arguments);
                // Hides the phone step rather than removing it, so it stays in the fragment
                // manager with its input intact.
                showFragmentAt(1);
            }
        });

        fragments.add(fragment1);
        fragments.add(new RegistSettingPwdFragment());
    }

    //显示指定下标的fragment
    private void showFragmentAt(int i) {
        BaseFragment baseFragment = fragments.get(i);
        if (baseFragment != null) {
            replaceFragment(R.id.regist_fragment, baseFragment);
        }
    }

    /**
     * 调用Fragment事务管理器管理两个Fragment切换的方法
     */
    public synchronized void replaceFragment(int containerId, Fragment fragment) {
        // Showing the current fragment again does nothing. Otherwise the fragment is added once,
        // tagged with its class name, and shown if it was hidden, while the previous one is hidden
        // rather than removed. currentFragment is updated before the commit, which runs
        // asynchronously.
        if (fragment.equals(currentFragment)) return;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (!fragment.isAdded()) {
            fragmentTransaction.add(containerId, fragment, fragment.getClass().getName());
        }
        if (fragment.isHidden()) {
            fragmentTransaction.show(fragment);
        }
        if (currentFragment != null && currentFragment.isVisible()) {
            fragmentTransaction.hide(currentFragment);
        }
        currentFragment = fragment;
        fragmentTransaction.commit();
    }
}
