/*
 * Shows the discover tab: a banner image, a rotating notice line, finance news rows and links to
 * the news, contact, help and about pages. loadDiscover first replays a JSON response cached in a
 * file, then posts a network request. Both paths feed bindData, which parses the JSON into a
 * discover_bean and fills the views createView looked up. The views, the parsed bean and the load
 * flags are static, so the static loaders work on whatever layout the latest createView built, and
 * createView must run before any data is bound. Pull-to-refresh and initViews both call
 * loadDiscover, while onStart and onStop drive the notice marquee.
 */
package com.example.wby.facaizhu.fragment.discover;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.a.HttpUtils;
import com.example.wby.facaizhu.activity.discover.Contact_us;
import com.example.wby.facaizhu.activity.discover.News_Activity;
import com.example.wby.facaizhu.activity.homepage.MessageDetailActivity;
import com.example.wby.facaizhu.application.BaseApplication;
import com.example.wby.facaizhu.bean.discover_bean;
import com.example.wby.facaizhu.fragment.BaseFragment;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.FileCache;
import com.example.wby.facaizhu.util.ImageLoader;
import com.example.wby.facaizhu.util.JsonUtil;
import com.example.wby.facaizhu.util.Logger;
import com.example.wby.facaizhu.util.PrefsUtil;
import com.sunfusheng.marqueeview.MarqueeView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 发现页面
 */
public class Discover_Fragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private View rootView;       //缓存Fragment view
    private static MarqueeView noticeView;       //发现首页通知内容
    /**
     * These view fields are static so the static bindData and showBanners can reach them; each
     * createView call overwrites them with the newest layout's views.
     */
    private static TextView news1Title;
    private static TextView news2Title;
    private static TextView news3Title;
    private static TextView news1Time;
    private static TextView news2Time;
    private static TextView news3Time;
    private static ImageView news1Image;
    private static ImageView news2Image;
    private static ImageView news3Image;
    private static ImageView rollImage;

    //控件容器
    private AutoRelativeLayout ggLayout;
    private static AutoRelativeLayout news1Layout;
    private static AutoRelativeLayout news2Layout;
    private static AutoRelativeLayout news3Layout;
    private AutoRelativeLayout newsLayout;
    private AutoRelativeLayout contactUsLayout;
    private AutoRelativeLayout questionLayout;
    private AutoRelativeLayout aboutUsLayout;

    //首页bean对象
    private static discover_bean discoverBean;
    private static Boolean loadedOnce = false;
    /**
     * Set to 1 the first time the cache file read starts and never reset in this class, so the
     * cached copy is read at most once per process.
     */
    private static int fetchStarted =0;
    /**
     * Stays true until the first network reply, whether success or failure. While true, cached
     * data may still be bound and showing the tab turns the spinner back on. Nothing in this class
     * sets it back to true.
     */
    private static Boolean shouldRefresh = true;

    //轮播图相关
    static HashMap<String,String> imageUrlMap = new HashMap<>();
    /**
     * The map's keys are cleaned image URLs and its values are the links opened on tap; the list
     * keeps banner order so index 0 is the shown banner.
     */
    static ArrayList<String> imageUrls = new ArrayList<>();



    /**
     * 打开"金融资讯"页面
     */
    private void openAdvisory(int position){
        // Clicks that arrive before any data has been bound do nothing.
        if(discoverBean != null){
            Intent intent = new Intent();
            // position is 0, 1 or 2, matching the row that was tapped; the cast requires each
            // advisory item to be Parcelable.
            intent.putExtra("bean", (Parcelable) discoverBean.getFinancialAdvisorys().get(position));
            intent.setClass(AppUtil.getContext(),MessageDetailActivity.class);
            startActivity(intent);
        }
    }


    /**
     * 缓存公告(id)
     */
    public static void cacheNoticeId(discover_bean.PublicNoticeBean pushNoticeBean){
        // Logged-in and guest users store the same key through different PrefsUtil methods; the
        // append logic is identical in both branches.
        if(BaseApplication.isLogin){
            String str = PrefsUtil.getString2("Facaicache","cacheid","");
            // Ids are kept as one comma-joined string: "" becomes ",7", then ",7,9". The check
            // matches whole ids between commas, so with ",123" stored, id "12" is still
            // appended.
            if(!AppUtil.containsId(str, pushNoticeBean.getId())){
                str += "," + pushNoticeBean.getId();
                PrefsUtil.putString("Facaicache","cacheid",str);
            }
        }else{
            String str = PrefsUtil.getRawStringOr("Facaicache","cacheid","");
            if(!AppUtil.containsId(str, pushNoticeBean.getId())){
                str += "," + pushNoticeBean.getId();
                PrefsUtil.putRawString("Facaicache","cacheid",str);
            }
        }
    }


    /**
     * 显示轮播图片
     */
    private static void showBanners(ArrayList<discover_bean.BannersBean> imageBeans){
        // Both collections are cleared first so a reload does not keep the previous response's
        // banners.
        imageUrlMap.clear();
        imageUrls.clear();
        for (int i = 0; i < imageBeans.size(); i++) {
            if(imageBeans == null || imageBeans.get(i) == null || imageBeans.get(i).getImgUrl() == null )
                continue;
            // Semicolons are stripped from the image URL, so "a.jpg;" becomes "a.jpg". The cleaned
            // URL is both what is loaded and the key to the banner's HdUrl link.
            imageUrlMap.put(imageBeans.get(i).getImgUrl().replace(";",""),imageBeans.get(i).getHdUrl());
            imageUrls.add(imageBeans.get(i).getImgUrl().replace(";",""));
        }
        // With no usable banner, the image view keeps whatever it showed before.
        if(imageUrls.isEmpty())
            return;
        // Only the first banner is displayed. The listener reads the map at click time, so after a
        // reload a tap follows the new first banner.
        ImageLoader.loadImage(imageUrls.get(0), rollImage);
        rollImage.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                AppUtil.openUrl(imageUrlMap.get(imageUrls.get(0)));
            }
        });
    }



    /**
     * 首页资讯数据加载
     */
    public static void loadDiscover(){
        // The same FileCache object serves the one-time cache read and the write after a
        // successful request.
        final FileCache fileCache = new FileCache("\\discover.txt");
        if(!BaseApplication.faxian && fetchStarted==0) {    //如果没有调用过且读取缓存没有开始
            fetchStarted =1;
            fileCache.load(new FileCache.Callback2() {
                @Override
                public void onResult(final String data) {
                    // The cache callback hands its result to the main handler because binding
                    // touches views.
                    AppUtil.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // Cached data is skipped once the network has answered, so an older
                            // cache never overwrites fresh data. The spinner stays on because the
                            // request is still pending.
                            if (shouldRefresh && data != null && !data.isEmpty()) {
                                bindData(data);
                                refreshLayout.setRefreshing(true);
                            }
                        }
                    });
                }
            });
        }

        // The request is sent on every call, whether or not the cache was read.
        HttpUtils.getInstance().postParameters("/Views/discover", "", new HttpUtils.ResponseCallback() {
            @Override
            public void onFailure() {
                // shouldRefresh is also cleared on failure, so a late cache result is ignored and
                // showing the tab no longer restarts the spinner.
                refreshLayout.setRefreshing(false);
                shouldRefresh = false;
            }

            @Override
            public void onSuccess(String data) {
                BaseApplication.main4 = false;
                // Setting faxian makes later calls skip the cache read entirely.
                BaseApplication.faxian = true;
                Logger.log("devtag","发现页数据:"+data);
                // The raw response is saved before parsing, so the next cold start replays exactly
                // this text.
                fileCache.writeCache(data, "\\discover.txt");
                shouldRefresh = false;
                bindData(data);
                refreshLayout.setRefreshing(false);
            }
        });

    }

    /**
     * 解析并显示发现页数据
     */
    private static void bindData(String data){
        // If parsing yields null, every view keeps its previous content.
        discoverBean = JsonUtil.parseJson(data,discover_bean.class);
        if(discoverBean == null)
            return;

        if(discoverBean.getBanners() != null) {
            for(int i=0;i<discoverBean.getBanners().size();i++){
                Logger.log("devtag","发现："+discoverBean.getBanners().get(i).getImgUrl());
            }

            Logger.log("devtag","发现页图片个数："+discoverBean.getBanners().size());
        }

        if(discoverBean != null && discoverBean.getBanners() != null && discoverBean.getBanners().size() != 0)   //显示轮播图片
            showBanners(discoverBean.getBanners());

        //显示金融资讯标题
        news1Title.setText(discoverBean.getFinancialAdvisorys().get(0).getTitle());
        news2Title.setText(discoverBean.getFinancialAdvisorys().get(1).getTitle());
        news3Title.setText(discoverBean.getFinancialAdvisorys().get(2).getTitle());

        //显示金融资讯图标
        ImageLoader.loadImage(discoverBean.getFinancialAdvisorys().get(0).getTitleUrl(), news1Image);
        ImageLoader.loadImage(discoverBean.getFinancialAdvisorys().get(1).getTitleUrl(), news2Image);
        ImageLoader.loadImage(discoverBean.getFinancialAdvisorys().get(2).getTitleUrl(), news3Image);

        //显示金融资讯时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd    HH:mm:ss");
        // Date(long) reads insertTime as milliseconds since the epoch. It is formatted in the
        // default time zone, with four spaces between the date and the time.
        Date date1 = new Date(discoverBean.getFinancialAdvisorys().get(0).getInsertTime());
        Date date2 = new Date(discoverBean.getFinancialAdvisorys().get(1).getInsertTime());
        Date date3 = new Date(discoverBean.getFinancialAdvisorys().get(2).getInsertTime());
        news1Time.setText(sdf.format(date1));
        news2Time.setText(sdf.format(date2));
        news3Time.setText(sdf.format(date3));

        //隐藏第三条金融资讯
        news3Layout.setVisibility(View.GONE);

        // Notices are set up last and assume getPushNotice() is non-null.
        showPushNotices();
    }

    /**
     * 轮播公告
     */
    public static void showPushNotices(){
        if(discoverBean.getPushNotice().size()>0) {
            if(discoverBean.getPushNotice().size()>1){      //如果公告个数大于一个
                List<String> info = new ArrayList<>();
                for (discover_bean.PublicNoticeBean n : discoverBean.getPushNotice())
                    info.add(n.getTitle());
                // 3000 ms means each notice title stays for three seconds before the next one.
                noticeView.setFlipInterval(3000);
                noticeView.startWithList(info);
                noticeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, TextView textView) {
                        // A non-empty HdUrl opens that link. Otherwise the detail page opens and
                        // the notice id is cached, so only notices opened in the detail page are
                        // recorded.
                        if(discoverBean.getPushNotice().get(position).getHdUrl()!=null&& !discoverBean.getPushNotice().get(position).getHdUrl().equals("")) {
                            AppUtil.openUrl(discoverBean.getPushNotice().get(position).getHdUrl());
                        }else {
                            Intent intent = new Intent();
                            intent.putExtra("bean", (Parcelable) discoverBean.getPushNotice().get(position));
                            intent.setClass(AppUtil.getContext(), MessageDetailActivity.class);
                            // NEW_TASK is added because the activity is started from the
                            // application context rather than an activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            AppUtil.getContext().startActivity(intent);
                            cacheNoticeId(discoverBean.getPushNotice().get(position));
                        }
                    }
                });
            }else{
                // 3600000 ms is one hour, so a single notice effectively stays in place.
                noticeView.setFlipInterval(3600000);
                noticeView.startWithText(discoverBean.getPushNotice().get(0).getTitle());
                noticeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, TextView textView) {
                        if(discoverBean.getPushNotice().get(0).getHdUrl()!=null&&!discoverBean.getPushNotice().get(0).getHdUrl().equals("")) {
                            AppUtil.openUrl(discoverBean.getPushNotice().get(0).getHdUrl());
                        }else {
                            Intent intent = new Intent();
                            intent.putExtra("bean", (Parcelable) discoverBean.getPushNotice().get(0));
                            intent.setClass(AppUtil.getContext(), MessageDetailActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            AppUtil.getContext().startActivity(intent);
                            cacheNoticeId(discoverBean.getPushNotice().get(0));
                        }

                    }
                });
            }
        }

    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent; the returned root view becomes the fragment's
        // view.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.discover, null);

        //容器
        ggLayout = (AutoRelativeLayout) rootView.findViewById(R.id.gg);
        // refreshLayout is assigned here and is then used by the static loaders and their
        // callbacks.
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.content_view);
        news1Layout = (AutoRelativeLayout) rootView
                .findViewById(R.id.news1);
        news2Layout = (AutoRelativeLayout) rootView
                .findViewById(R.id.news2);
        news3Layout = (AutoRelativeLayout) rootView
                .findViewById(R.id.news3);
        contactUsLayout = (AutoRelativeLayout) rootView.findViewById(R.id.contact_us_layout);
        questionLayout = (AutoRelativeLayout) rootView.findViewById(R.id.question_layout);
        aboutUsLayout = (AutoRelativeLayout) rootView.findViewById(R.id.about_us_layout);

        //控件
        news1Title = (TextView) rootView
                .findViewById(R.id.news1).findViewById(R.id.text1);
        news2Title = (TextView) rootView
                .findViewById(R.id.news2).findViewById(R.id.text1);
        news3Title = (TextView) rootView
                .findViewById(R.id.news3).findViewById(R.id.text1);
        news1Time = (TextView) rootView
                .findViewById(R.id.news1).findViewById(R.id.time);
        news2Time = (TextView) rootView
                .findViewById(R.id.news2).findViewById(R.id.time);
        news3Time = (TextView) rootView
                .findViewById(R.id.news3).findViewById(R.id.time);

        news1Image = (ImageView) rootView
                .findViewById(R.id.news1).findViewById(R.id.image4);
        news2Image = (ImageView) rootView
                .findViewById(R.id.news2).findViewById(R.id.image4);
        news3Image = (ImageView) rootView
                .findViewById(R.id.news3).findViewById(R.id.image4);
        noticeView = (MarqueeView) rootView.findViewById(R.id.notice);
        newsLayout = (AutoRelativeLayout) rootView.findViewById(R.id.news);
        // The banner is given full screen width and half that height, so a 1080-pixel-wide screen
        // gives a 540-pixel-tall banner.
        rollImage = (ImageView) rootView.findViewById(R.id.roll2);

        //设置轮播图尺寸、刷新与点击监听
        rollImage.setLayoutParams(new AutoLinearLayout.LayoutParams(AppUtil
                .getScreenWidth(), AppUtil.getScreenWidth() / 2));
        refreshLayout.setColorSchemeResources(R.color.blue);
        // A pull gesture calls onRefresh, which runs the same loadDiscover path as the first
        // display.
        refreshLayout.setOnRefreshListener(this);

        news1Layout.setOnClickListener(this);
        news2Layout.setOnClickListener(this);
        news3Layout.setOnClickListener(this);
        aboutUsLayout.setOnClickListener(this);
        questionLayout.setOnClickListener(this);
        contactUsLayout.setOnClickListener(this);
        newsLayout.setOnClickListener(this);

        return rootView;
    }

    //刷新要执行的操作
    @Override
    public void onRefresh() {
        loadDiscover();
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        // main4 stays true until a successful response clears it in loadDiscover.
        BaseApplication.main4 = true;
        // The first display starts loading the same way a pull-to-refresh does.
        onRefresh();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.news: {
                Intent intent = new Intent();
                intent.setClass(AppUtil.getContext(), News_Activity.class);
                startActivity(intent);
                break;
            }

            case R.id.news1:
                openAdvisory(0);
                break;
            case R.id.news2:
                openAdvisory(1);
                break;
            case R.id.news3:
                // The third row is hidden by bindData but keeps its click handler.
                openAdvisory(2);
                break;
            case R.id.about_us_layout: {
                // openUrl is given a bare image name here instead of a full address.
                AppUtil.openUrl("aboutus.jpg");
                break;
            }
            case R.id.contact_us_layout: {
                Intent intent = new Intent();
                intent.setClass(AppUtil.getContext(), Contact_us.class);
                startActivity(intent);
                break;
            }
            case R.id.question_layout: {
                AppUtil.openUrl("img.finance-app.example/html/question/question.html");
                break;
            }
        }
    }

    /*
     * 选择页面被选中后要执行的刷新操作
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the tab becomes visible again before any network reply, the spinner is shown so the
        // pending load stays visible.
        if (!isHidden()) {
            if (shouldRefresh) {
                refreshLayout.setRefreshing(true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The marquee flips only between onStart and onStop, so it does not animate while the
        // fragment is not started.
        noticeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        noticeView.stopFlipping();
    }
}
