/*
 * Shows a swipeable intro of full-screen images, with a row of grey page dots and a red dot that
 * slides across them as the user swipes. onCreate sets up the status bar and builds one grey dot
 * per image. It then installs the adapter through initPagerAdapter and wires the page listener and
 * the start button. The start button is shown only on the last page. Tapping it stores a
 * preference value, opens MainActivity and finishes this screen.
 */
package com.example.wby.facaizhu.activity.guide;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.activity.BaseActivity;
import com.example.wby.facaizhu.activity.MainActivity;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.PrefsUtil;

public class guideActivity extends BaseActivity {

    private ViewPager viewPager;
    private ImageView redDot;
    private TextView startButton;
    /**
     * This array sets the page count, the number of grey dots and the last-page check, so adding
     * an entry adds both a page and a dot.
     */
    private int[] guideImages = new int[] { R.drawable.guid1, R.drawable.guid2, R.drawable.guid3, R.drawable.guid4 };
    /**
     * Sized to match guideImages; a position's slot is overwritten each time that page is
     * instantiated.
     */
    private ImageView[] guideImageViews = new ImageView[guideImages.length];
    private LinearLayout dotContainer;

    private void initPagerAdapter() {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so an identity
                // comparison matches a view to its key.
                return view == object;
            }

            @Override
            public int getCount() {
                return guideImages.length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new ImageView is made on every instantiation, replacing any earlier one in the
                // same slot.
                guideImageViews[position] = new ImageView(AppUtil.getContext());

                Drawable drawable = AppUtil.getDrawable2(guideImages[position]);

                // Set as a background, so the image is stretched to the view's full bounds rather
                // than scaled to keep its shape.
                guideImageViews[position].setBackgroundDrawable(drawable);
                guideImageViews[position].setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                container.addView(guideImageViews[position]);
                return guideImageViews[position];
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view that was returned as the key, undoing the addView in
                // instantiateItem.
                container.removeView((View) object);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On API 21 and above, content is laid out behind a transparent status bar; on 19–20 the
        // translucent-status flag is used instead; below 19 the window is left as it is.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        setContentView(R.layout.guide);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        redDot = (ImageView) findViewById(R.id.dian_red);
        startButton = (TextView) findViewById(R.id.gogogo);
        dotContainer = (LinearLayout) findViewById(R.id.dian);

        View views[] = new View[guideImages.length];

        for (int i = 0; i < views.length; i++) {
            views[i] = new View(getApplicationContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AppUtil.dpToPx(6), AppUtil.dpToPx(6));

            // Each dot is 6dp wide, and every dot after the first has an 8dp left margin, so each
            // dot starts 14dp after the one before; onPageScrolled moves the red dot in steps of
            // the same 14dp.
            if (i != 0)
                params.leftMargin = AppUtil.dpToPx(8);

            views[i].setBackgroundResource(R.drawable.hui_circle);
            views[i].setLayoutParams(params);
            dotContainer.addView(views[i]);
        }

        initPagerAdapter();
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) redDot.getLayoutParams();
                // The red dot follows the swipe continuously. For example, position 1 with offset
                // 0.5 gives 1.5 × dpToPx(14), which places it halfway between the second and third
                // grey dots.
                layoutParams.leftMargin = (int) ((position + positionOffset) * AppUtil.dpToPx(14));
                redDot.setLayoutParams(layoutParams);
            }

            @Override
            public void onPageSelected(int position) {
                // The button shows only while the last page is selected; swiping back hides it
                // again.
                if (position == guideImages.length - 1) {
                    startButton.setVisibility(View.VISIBLE);
                } else {
                    startButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button stays disabled after the first tap, so quick repeated taps cannot
                // start MainActivity more than once.
                startButton.setEnabled(false); // 防抖
                PrefsUtil.putString("Facai", "isfrist", "ok");
                Intent i = new Intent(AppUtil.getContext(), MainActivity.class);
                startActivity(i);
                // Finishing removes the guide from the back stack, so pressing Back in
                // MainActivity does not return here.
                guideActivity.this.finish();
            }
        });
    }
}
