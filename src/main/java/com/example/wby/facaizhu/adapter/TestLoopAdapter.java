/*
 * Builds the pages of a looping banner from image addresses given without a scheme. Each page
 * shows a center-cropped image, loaded over https by Picasso, with a centered spinner. Tapping the
 * image opens the link that linkMap holds under that exact address string, so the keys of linkMap
 * must equal the entries of imageUrls. getRealCount gives the number of distinct banners, which
 * the loop adapter repeats.
 */
package com.example.wby.facaizhu.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.example.wby.facaizhu.util.AppUtil;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class TestLoopAdapter extends LoopPagerAdapter {

    private ArrayList<String> imageUrls;
    private HashMap<String,String> linkMap = new HashMap<String, String>();

    public TestLoopAdapter(RollPagerView viewPager, ArrayList<String> imageUrls,HashMap<String,String> linkMap) {
        super(viewPager);
        this.imageUrls=imageUrls;
        // Replaces the empty map set on the field, so the caller's map is used as is.
        this.linkMap=linkMap;
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        AutoRelativeLayout autoRelativeLayout=new AutoRelativeLayout(AppUtil.getContext());
        autoRelativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        final ProgressBar progressBar=new ProgressBar(AppUtil.getContext());
        AutoRelativeLayout.LayoutParams progressLayoutParmas=new AutoRelativeLayout.LayoutParams(AppUtil.dpToPx(50),AppUtil.dpToPx(50));
        progressLayoutParmas.addRule(RelativeLayout.CENTER_IN_PARENT);
        progressBar.setLayoutParams(progressLayoutParmas);

        ImageView view = new ImageView(AppUtil.getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // position is final so this listener can look the page up again when tapped.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The key is the raw list entry without the https prefix; an entry with no link
                // passes null to openUrl.
                AppUtil.openUrl(linkMap.get(imageUrls.get(position)));
            }
        });
        // Unlike the free banner adapter, this one uses https and does not set a bitmap config.
        Picasso.with(AppUtil.getContext())
                .load("https://"+imageUrls.get(position))
                .into(view, new Callback() {
                    @Override
                    public void onSuccess() {
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {

                    }
                });
        autoRelativeLayout.addView(view);
        autoRelativeLayout.addView(progressBar);
        return autoRelativeLayout;
    }


    @Override
    public int getRealCount() {
        // The number of distinct banners; looping is handled by LoopPagerAdapter.
        return imageUrls.size();
    }
}
