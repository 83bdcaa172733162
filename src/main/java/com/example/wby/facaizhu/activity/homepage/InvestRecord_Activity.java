/*
 * Shows the user's investment records as two list fragments inside the container R.id.zanwei,
 * switched through a popup menu that drops down from the title row. showFragment creates each
 * fragment lazily with a "key" argument. It adds both fragments hidden under their class names and
 * then shows one of them by position. After a recreation, onCreate first finds the restored
 * fragments by those same class-name tags, so the fragments are not added twice. Opening the popup
 * rotates the arrow icon to 180 degrees, and any dismissal rotates it back to 0.
 */
package com.example.wby.facaizhu.activity.homepage;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.activity.BaseActivity;
import com.example.wby.facaizhu.fragment.homepage.EarnRecord_Fragment;
import com.example.wby.facaizhu.fragment.homepage.FreeRecord_Fragment;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.Logger;
import com.zhy.autolayout.AutoLinearLayout;

public class InvestRecord_Activity extends BaseActivity {
 AutoLinearLayout root;
    ImageView arrowIcon;
    PopupWindow popup;
    TextView titleText;
    FreeRecord_Fragment freeFragment;
    EarnRecord_Fragment earnFragment;
    Bundle fragmentArgs;
    /**
     * Animates the icon's rotation property from `from` to `to` over 200 ms.
     */
    private void rotateArrow(float from, float to) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(arrowIcon, "rotation", from, to);
        anim.setDuration(200);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
            }
        });
        anim.start();
    }

    Boolean expanded=false;
    /**
     * After a recreation it switches the restored lists, and does nothing when none was
     * restored.
     */
    public void showFragment(Bundle savedInstanceState, int position) {
        // On a first start both fragments are created. After a recreation the method proceeds only
        // if the earn fragment was restored; if the free fragment alone is missing, it is created
        // fresh.
        if (savedInstanceState == null || earnFragment != null) {

            if (freeFragment == null) {
                freeFragment = new FreeRecord_Fragment();
                // Each fragment gets its own new Bundle, with "1" for the free list and "2" for
                // the earn list.
                fragmentArgs = new Bundle();
                fragmentArgs.putString("key", "1");
                freeFragment.setArguments(fragmentArgs);
            }
            if (earnFragment == null) {
                earnFragment = new EarnRecord_Fragment();
                fragmentArgs = new Bundle();
                fragmentArgs.putString("key", "2");
                earnFragment.setArguments(fragmentArgs);

            }
            if (!freeFragment.isAdded()) {
                // 提交事务
                getSupportFragmentManager().beginTransaction().add(R.id.zanwei, freeFragment, freeFragment.getClass().getName()).hide(freeFragment).commit();

            }
            if (!earnFragment.isAdded()) {
                // 提交事务
                getSupportFragmentManager().beginTransaction().add(R.id.zanwei, earnFragment, earnFragment.getClass().getName()).hide(earnFragment).commit();
            }

            // Position 0 shows the free list, and any other value shows the earn list.
            if (position == 0) {
                getSupportFragmentManager().beginTransaction().show(freeFragment).hide(earnFragment).commit();

            } else {
                getSupportFragmentManager().beginTransaction().show(earnFragment).hide(freeFragment).commit();

            }

        }

    }
    @Override
    public void onBackPressed() {
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homepage_invest_out);
        root= (AutoLinearLayout) findViewById(R.id.ll);
        arrowIcon=(ImageView) findViewById(R.id.img);
        titleText= (TextView) findViewById(R.id.baina);
        ImageView back= (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        View popView= View.inflate(AppUtil.getContext(),R.layout.homepage_invest_pop,null);
        final TextView tv1=(TextView) popView.findViewById(R.id.tv1);
        final TextView tv2=(TextView) popView.findViewById(R.id.tv2);
        tv1.setSelected(true);
        if (savedInstanceState != null) {
            // Made again (e.g. the phone turned): the manager has restored both lists under their
            // class names.
            freeFragment = (FreeRecord_Fragment) getSupportFragmentManager().findFragmentByTag(FreeRecord_Fragment.class.getName());
            earnFragment = (EarnRecord_Fragment) getSupportFragmentManager().findFragmentByTag(EarnRecord_Fragment.class.getName());
        }
        // Position 1 shows the earn list first, matching tv1 being preselected.
        showFragment(savedInstanceState,1);
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             tv1.setSelected(true);
                tv2.setSelected(false);
                titleText.setText("我的投资");
                // tv1 passes position 1, which shows the earn list, while tv2 passes 0, which
                // shows the free list.
                showFragment(savedInstanceState,1);
                popup.dismiss();
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv2.setSelected(true);
                tv1.setSelected(false);
                titleText.setText("我的白拿");
                showFragment(savedInstanceState,0);
                popup.dismiss();
            }
        });
        // The popup is 115 by 92 dp; the transparent background together with outside-touchable
        // lets a tap outside close it.
        popup = new PopupWindow(popView, AppUtil.dpToPx(115), AppUtil.dpToPx(92));
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        // This runs on every dismissal, whether from a menu item or a tap outside, so the arrow
        // always returns to 0 degrees.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                    rotateArrow(180f, 0f);

            }
        });

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.log("jdoe","动画");
                rotateArrow(0f, 180f);
                // Opens below the title row, shifted 13 dp right and 7 dp up.
                popup.showAsDropDown(root, AppUtil.dpToPx(13),AppUtil.dpToPx(-7));
            }
        });
    }
}
