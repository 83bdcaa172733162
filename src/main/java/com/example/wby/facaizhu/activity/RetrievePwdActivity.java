/*
 * Runs password recovery as two steps in one container. The first step collects the phone number
 * and code; when its listener fires, the activity hands both to the confirm step as arguments and
 * swaps to it. Each swap adds the step once, hides the previous step instead of removing it, and
 * skips a request to show the step that is already showing.
 */
package com.example.wby.facaizhu.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.callback.Callbacks;
import com.example.wby.facaizhu.fragment.BaseFragment;
import com.example.wby.facaizhu.fragment.ConfirmFragment;
import com.example.wby.facaizhu.fragment.RetrieveFragment;

import java.util.ArrayList;
import java.util.List;

public class RetrievePwdActivity extends BaseActivity {
    @BindView(R.id.retrieve_exit_btn)
    ImageView retrieveExitBtn;
    @BindView(R.id.retrieve_fragment)
    FrameLayout retrieveFragment;

    /**
     * Holds the verification step at index 0 and the confirm step at index 1; the listener's cast
     * depends on that order.
     */
    private List<BaseFragment> fragments;
    private Fragment currentFragment;

    @OnClick(R.id.retrieve_exit_btn)
    public void onClick() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.retrieve_pwd_activity);
        ButterKnife.bind(this);
        initFragments();
        showFragmentAt(0);

    }

    private void initFragments() {
        fragments = new ArrayList<>();
        RetrieveFragment fragment1 = new RetrieveFragment();
        fragment1.setListener(new Callbacks.NextStepListener() {
            @Override
            public void onNextStep(View v, String phoneNum, String inviterId) {
                // The cast holds only while the confirm step stays second in the list.
                ConfirmFragment fragment2 = (ConfirmFragment) fragments.get(1);
                Bundle arguments = new Bundle();
                arguments.putString("username", phoneNum);
                // The code is stored under the key "yzm"; the listener names that value inviterId.
                arguments.putString("yzm", inviterId);
                fragment2.setArguments(arguments);
                showFragmentAt(1);
            }
        });
        fragments.add(fragment1);
        fragments.add(new ConfirmFragment());
    }
    /**
     * Looks the step up by index; an index outside 0..1 throws from the list before the null check
     * is reached.
     */
    private void showFragmentAt(int i) {
        BaseFragment baseFragment = fragments.get(i);
        if (baseFragment != null) {
            replaceFragment(R.id.retrieve_fragment, baseFragment);
        }
    }

    /**
     * 调用Fragment事务管理器管理两个Fragment切换的方法
     */
    public synchronized void replaceFragment(int containerId, Fragment fragment) {
        // The previous step is hidden, not removed, so it stays in the fragment manager with its
        // views and input intact. Each fragment is tagged with its class name, and the commit runs
        // asynchronously after currentFragment already points at the new step.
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
