/*
 * Builds the pages of a static banner pager from a list of image addresses given without a scheme.
 * Each page is a full-size layout holding a center-cropped image and a centered progress spinner,
 * and Picasso loads the image into it. The page count is the list size, so the list must not
 * change without the pager being refreshed.
 */
package com.example.wby.facaizhu.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.example.wby.facaizhu.util.AppUtil;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;

public class BannerAdapter_free extends StaticPagerAdapter {

    private ArrayList<String> imageUrls;

    public BannerAdapter_free(ArrayList<String> imageUrls){
        super();
        this.imageUrls = imageUrls;
    }
    @Override
    public View getView(ViewGroup container, int position) {
        // Views are built from the application context, not from the container's context.
        AutoRelativeLayout autoRelativeLayout =  new AutoRelativeLayout(AppUtil.getContext());
        autoRelativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final ProgressBar progressBar=new ProgressBar(AppUtil.getContext());
        // The spinner is a fixed 50 dp square centered in the page.
        AutoRelativeLayout.LayoutParams progressLayoutParmas=new AutoRelativeLayout.LayoutParams(AppUtil.dpToPx(50),AppUtil.dpToPx(50));
        progressLayoutParmas.addRule(RelativeLayout.CENTER_IN_PARENT);
        progressBar.setLayoutParams(progressLayoutParmas);

        ImageView imageView = new ImageView(AppUtil.getContext());
        AutoRelativeLayout.LayoutParams params = new AutoRelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The scheme is added here, so a list entry that already starts with one would produce a
        // malformed address.
        Picasso.with(AppUtil.getContext())
                .load("http://"+imageUrls.get(position))
                .config(Bitmap.Config.ARGB_8888)
                .into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        // The spinner is final so this callback can hide it once the image is
                        // shown.
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {

                    }
                });



        autoRelativeLayout.addView(imageView);
        // Added after the image, so the spinner draws above it until it is hidden.
        autoRelativeLayout.addView(progressBar);

        return autoRelativeLayout;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }
}
