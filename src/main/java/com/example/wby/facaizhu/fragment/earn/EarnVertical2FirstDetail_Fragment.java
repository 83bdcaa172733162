/*
 * Builds the text and image detail section for a fixed-income product inside one container.
 * initViews adds a title and description row per detail entry, then splits the product's
 * ';'-separated image string into imageUrls and shows them in a swipeable card pager. Tapping a
 * card opens a dialog with a second pager over the same imageUrls, starting at the tapped page,
 * where each image can be pinch-zoomed, double-tapped to zoom, and dismissed with a single tap.
 * Each section sits in its own try block, so a failure in one is logged and the other still runs.
 */
package com.example.wby.facaizhu.fragment.earn;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AlertDialog;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.bean.earn_bean;
import com.example.wby.facaizhu.util.Logger;
import com.example.wby.facaizhu.util.ImageLoader;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.fragment.BaseFragment;
import com.example.wby.facaizhu.view.HackyViewPager;
import com.example.wby.facaizhu.view.ZoomOutPageTransformer;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 固收详情
 */
public class EarnVertical2FirstDetail_Fragment extends BaseFragment {
    private View rootView;
    /**
     * Read from the "bean" argument in createView; initViews adds nothing when it is null.
     */
    private earn_bean.ProductBean productBean;
    private AutoLinearLayout detailContainer;
    /**
     * Filled from the ';'-separated string and read by both pager adapters; cleared before each
     * fill, so running initViews again on this instance does not append the URLs a second time.
     */
    private ArrayList imageUrls = new ArrayList();
    /**
     * Holds the most recently opened zoom dialog; each card tap replaces it, and the dismiss
     * handlers read this field, so they close whichever dialog is current.
     */
    private AlertDialog dialog;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.none_fragment, null);
        detailContainer = (AutoLinearLayout) rootView.findViewById(R.id.gs_detail);
        productBean = getArguments().getParcelable("bean");
        return rootView;
    }

    @Override
    public void initViews(final View view, Bundle savedInstanceState) {
        //更新视图
        if (productBean != null) {

            // The empty placeholder is inflated every time but attached only when the product has
            // neither detail entries nor an image string.
            View emptyView = AppUtil.inflateView(R.layout.empty_view);//开空白视图
            if (productBean.getDetailInfoList() == null && productBean.getProductImageUrl() == null) {
                detailContainer.addView(emptyView);
            }
            // A null detail list makes the size() call throw; the catch turns that into a log
            // line, and rows already added stay in place.
            try {//容错处理

                for (int i = 0; i < productBean.getDetailInfoList().size(); i++) {
                    View detailView = AppUtil.inflateView(R.layout.earn_detail_word);
                    TextView titleView = (TextView) detailView.findViewById(R.id.title);
                    TextView deView = (TextView) detailView.findViewById(R.id.de);

                    titleView.setText(productBean.getDetailInfoList().get(i).getTitle());
                    deView.setText(productBean.getDetailInfoList().get(i).getDes());

                    // Rows are added in list order, ahead of the picture section appended later in
                    // initViews.
                    detailContainer.addView(detailView);

                }

            } catch (Exception e) {
                Logger.log("dev_b", "no detail");
            }
//图片详情栏

            try {

                if (this.productBean.getProductImageUrl() != null) {
                    View pictureView = AppUtil.inflateView(R.layout.earn_detail_picture);
                    ViewPager viewPager = (ViewPager) pictureView.findViewById(R.id.view_pager);

                    String images = productBean.getProductImageUrl();

                    // cu2 marks where the current segment starts. "a; b;c" gives "a" and "b"
                    // trimmed, then "c" from the tail check, also trimmed; ";;" yields an
                    // empty entry.
                    imageUrls.clear();
                    int cu2 = 0;
                    for (int i = 0; i < images.length(); i++) {
                        if (";".equals(images.substring(i, i + 1))) {
                            String cu3 = images.substring(cu2, i).trim();//";"去除
                            imageUrls.add(cu3);
                            cu2 = i + 1;
                        }

                    }

                    // Reads the last character to see whether the tail after the final ';' still
                    // needs adding; an empty image string makes this substring throw, which the
                    // outer catch logs, and no picture view is added.
                    String cu4 = images.substring(images.length() - 1, images.length());

                    if (!";".equals(cu4)) {

                        // Reached only when the string does not end in ';'; otherwise the last
                        // segment was already added inside the loop.
                        imageUrls.add(images.substring(cu2, images.length()).trim());
                    }

                    Logger.log("dev_a", imageUrls.toString() + "图片地址集合");


                    // Asks the pager to keep every other page alive, so all cards stay loaded; for
                    // a single URL the value is 0, which ViewPager raises to its minimum of 1.
                    viewPager.setOffscreenPageLimit(imageUrls.size() - 1);
                    viewPager.setAdapter(new PagerAdapter() {
                        @Override
                        public int getCount() {
                            // Both pagers size themselves from the same list, so their page
                            // indexes line up.
                            return imageUrls.size();
                        }

                        @Override
                        public Object instantiateItem(ViewGroup container, final int position) {
                            ImageView imageView = new ImageView(AppUtil.getContext());
                            imageView.setBackgroundColor(AppUtil.getColor2(R.color.background));
                            imageView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                            // Entries sit in a raw ArrayList, so toString() gives back the String
                            // that ImageLoader loads into the card.
                            ImageLoader.loadInsideImage(imageUrls.get(position).toString(), imageView);//从地址加载图片
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    //点击放大
                                    final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                    // A fresh dialog is built on every tap and assigned to the
                                    // shared field before any of its handlers can read it.
                                    dialog = builder.create();
                                    dialog.getWindow().setBackgroundDrawableResource(R.color.trans);

                                    View popuView = AppUtil.inflateView(R.layout.earn_viewpager);
                                    // Tapping the popup outside the pager closes the dialog.
                                    popuView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    HackyViewPager vp = (HackyViewPager) popuView.findViewById(R.id.vp);

                                    // Height is 1.25 times the dialog width set after show(),
                                    // giving a 4:5 frame; a 1080 wide screen gives 1032 by 1290.
                                    vp.setLayoutParams(new AutoRelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ((AppUtil.getScreenWidth() - 48) * 1.25)));
                                    vp.setAdapter(new PagerAdapter() {
                                        @Override
                                        public int getCount() {
                                            return imageUrls.size();
                                        }

                                        @Override
                                        public Object instantiateItem(ViewGroup container, int position) {
                                            // This local rootView shadows the fragment field of
                                            // the same name; it is the page returned to the zoom
                                            // pager.
                                            AutoRelativeLayout rootView = new AutoRelativeLayout(AppUtil.getContext());
                                            rootView.setLayoutParams(new AutoRelativeLayout.LayoutParams(-1, -1));
                                            final ProgressBar pb = new ProgressBar(AppUtil.getContext());
                                            // A 50 dp spinner centred over the image stays until
                                            // Picasso reports success.
                                            AutoRelativeLayout.LayoutParams plp = new AutoRelativeLayout.LayoutParams(AppUtil.dpToPx(50), AppUtil.dpToPx(50));
                                            plp.addRule(RelativeLayout.CENTER_IN_PARENT);
                                            pb.setLayoutParams(plp);//set size
                                            final PhotoView imageru = new PhotoView(AppUtil.getContext());
                                            // The attacher supplies pinch zoom for imageru; the
                                            // listener below replaces its default tap handling.
                                            final PhotoViewAttacher d1 = new PhotoViewAttacher(imageru);
                                            imageru.setBackgroundColor(AppUtil.getColor2(R.color.trans));
                                            imageru.setLayoutParams(new AutoRelativeLayout.LayoutParams(-1, -1));
                                            // 点一下背景消失
                                            d1.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
                                                @Override
                                                public boolean onSingleTapConfirmed(MotionEvent e) {
                                                    // A confirmed single tap anywhere on the image
                                                    // closes the whole dialog.
                                                    dialog.dismiss();
                                                    return true;
                                                }

                                                @Override
                                                public boolean onDoubleTap(MotionEvent e) {
                                                    boolean isDoubleTap = true;
                                                    if (d1 == null) {
                                                        isDoubleTap = false;
                                                        return isDoubleTap;
                                                    }

                                                    try {
                                                        float scale = d1.getScale();
                                                        float x = e.getX();
                                                        float y = e.getY();
                                                        // Below d1.getMaximumScale() a double tap zooms to d1.getMaximumScale() at the
                                                        // touch point, at or above it to d1.getMinimumScale(), so repeated
                                                        // double taps alternate between the two.
                                                        if (scale < d1.getMediumScale()) {
                                                            d1.setScale(d1.getMaximumScale(), x, y, true);
                                                        } else if (scale >= d1.getMediumScale() && scale < d1.getMaximumScale()) {
                                                            d1.setScale(d1.getMaximumScale(), x, y, true);
                                                        } else {
                                                            d1.setScale(d1.getMinimumScale(), x, y, true);
                                                        }
                                                    } catch (ArrayIndexOutOfBoundsException ignored) {
                                                    }

                                                    return isDoubleTap;
                                                }

                                                @Override
                                                public boolean onDoubleTapEvent(MotionEvent e) {
                                                    return false;
                                                }
                                            });

                                            String path = imageUrls.get(position).toString();
                                            if (path == null) {
                                                path = "";
                                            } else if (path.contains(";")) {
                                                path = path.replace(";", "");
                                            }

                                            // RGB_565 stores two bytes per pixel instead of four,
                                            // halving memory for large photos at the cost of
                                            // alpha.
                                            Picasso.with(AppUtil.getContext())
                                                    .load("https://" + path)
                                                    .config(Bitmap.Config.RGB_565)
                                                    .into(imageru, new Callback() {
                                                        @Override
                                                        public void onSuccess() {
                                                            // update() makes the attacher recompute its matrix
                                                            // for the newly set drawable; the spinner is hidden
                                                            // only here, so after a failed load it keeps
                                                            // spinning.
                                                            d1.update();
                                                            pb.setVisibility(View.GONE);
                                                        }

                                                        @Override
                                                        public void onError() {

                                                        }
                                                    });

                                            // The spinner is added after the image so it draws on
                                            // top of it.
                                            rootView.addView(imageru);
                                            rootView.addView(pb);
                                            container.addView(rootView);
                                            return rootView;
                                        }

                                        @Override
                                        public boolean isViewFromObject(View view, Object object) {
                                            return view == object;
                                        }

                                        @Override
                                        public void destroyItem(ViewGroup container, int position, Object object) {
                                            container.removeView((View) object);
                                        }
                                    });
                                    // Opens the zoom pager on the same index as the tapped card.
                                    vp.setCurrentItem(position);
                                    dialog.setView(popuView);//设置弹出窗口内容
                                    dialog.show();
                                    // Window background, gravity and width are set after show(),
                                    // once the dialog window is set up; the width matches the
                                    // pager width computed above.
                                    dialog.getWindow().setBackgroundDrawableResource(R.color.trans);
                                    dialog.getWindow().setGravity(Gravity.CENTER);
                                    dialog.setCanceledOnTouchOutside(true);
                                    dialog.getWindow().setLayout(AppUtil.getScreenWidth() - 48, ViewGroup.LayoutParams.WRAP_CONTENT);

                                }
                            });
                            // The page view is both added to the container and returned as the
                            // page key, which is why isViewFromObject compares by identity.
                            container.addView(imageView);
                            return imageView;
                        }

                        @Override
                        public boolean isViewFromObject(View view, Object object) {
                            return view == object;
                        }

                        @Override
                        public void destroyItem(ViewGroup container, int position, Object object) {
                            container.removeView((View) object);

                        }
                    });

                    //卡片切换

                    viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
                    // Attached after the detail rows, so the image pager sits beneath them.
                    detailContainer.addView(pictureView);
                }
            } catch (Exception e) {
                // Any exception from parsing or pager setup lands here before the picture view is
                // attached, so that view is then left out.
                Logger.log("dev_a", "固收详情图片错误" + e);
            }

        }
    }
}
