/*
 * Runs the splash screen: it shows a stored or bundled picture, fades the page in over two
 * seconds, re-checks a stored login with the server and uploads device info until the server
 * reports success. Navigation waits on pendingSteps, a counter of unfinished tasks. The fade
 * always counts, the login check counts only when it is sent, and stepDone moves on when the count
 * reaches zero. goToNextPage then opens the guide on a first launch, or else the main screen plus
 * any deep-link page and gesture check, and finishes this activity.
 */
package com.example.wby.facaizhu.activity.welcome;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.a.HttpUtils;
import com.example.wby.facaizhu.activity.MainActivity;
import com.example.wby.facaizhu.activity.guide.guideActivity;
import com.example.wby.facaizhu.activity.homepage.GestureVerifyActivity;
import com.example.wby.facaizhu.activity.webview;
import com.example.wby.facaizhu.activity.webview_new;
import com.example.wby.facaizhu.application.BaseApplication;
import com.example.wby.facaizhu.bean.AppUploadBean;
import com.example.wby.facaizhu.bean.indate_bean;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.ImageLoader;
import com.example.wby.facaizhu.util.JsonUtil;
import com.example.wby.facaizhu.util.Logger;
import com.example.wby.facaizhu.util.PrefsUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 欢迎页面类
 *
 */
public class Welcome_Activity extends Activity {
    /**
     * Result of the login check; stays false when no check is sent or the request fails.
     */
    private Boolean isAuthorized = false;
    /**
     * The fade, and the authorization check while one is in flight: the page moves on when both
     * are done.
     */
    private int pendingSteps = 1;

    /**
     * Launch timestamp; after a successful check it is overwritten with the elapsed milliseconds
     * for logging.
     */
    private long startTime;

    /**
     * 跳转到其他页面
     */
    private void goToNextPage() {
        // An empty isfrist value marks a first launch, which opens only the guide.
        if (PrefsUtil.getSecureString("Facai", "isfrist").equals("")) {//第一次打开
            Intent intent = new Intent(Welcome_Activity.this, guideActivity.class);
            startActivity(intent);
        } else {
            // MainActivity is started first so any web page and gesture screen opened after it sit
            // above it in the back stack. url1 takes priority over url2, and only a non-empty
            // extra opens a page.
            startActivity(new Intent(this, MainActivity.class));
            if (getIntent().getStringExtra("url1") != null && !"".equals(getIntent().getStringExtra("url1"))) {
                Logger.log("yo", "lilo1");

                Intent intent = new Intent(AppUtil.getContext(), webview.class);
                intent.putExtra("url",  getIntent().getStringExtra("url1"));
                startActivity(intent);

            } else if (getIntent().getStringExtra("url2") != null && !"".equals(getIntent().getStringExtra("url2"))) {
                Logger.log("yo", "lilo2");

                Intent intent = new Intent(AppUtil.getContext(), webview_new.class);
                intent.putExtra("url",  getIntent().getStringExtra("url2"));
                startActivity(intent);

            }

            //判断手势密码设置选项
            if (PrefsUtil.getBoolean2("Facai", "isSet") && isAuthorized) {
                // The gesture lock is requested only when it is enabled and the login check
                // succeeded.
                startActivity(new Intent(AppUtil.getContext(), GestureVerifyActivity.class));
            }
        }
        // Finished on every path, so back does not return to the splash.
        finish();
    }

    private void stepDone() {
        // Example: with a stored token pendingSteps is 2. The fade end brings it to 1 and the
        // server reply to 0, in either order, and only then is isLogin set and the page left.
        if (--pendingSteps == 0) {
            BaseApplication.isLogin = isAuthorized;
            goToNextPage();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.welcome = true;
        startTime = System.currentTimeMillis();


        View view = View.inflate(this, R.layout.welcome, null);

        setContentView(view);
        ImageView wel = (ImageView) findViewById(R.id.wel);


        //没有设置欢迎图或图片文件不存在时用自带
        if ("".equals(PrefsUtil.getRawString("Facai", "welcomepic"))) {
            // An empty welcomepic falls back to the bundled picture, and so does a path under
            // external storage that no longer exists; otherwise the stored file is loaded.
            wel.setImageResource(R.drawable.fcz);

        } else if (new File(Environment.getExternalStorageDirectory(), PrefsUtil.getRawString("Facai", "welcomepic")).exists()) {
            ImageLoader.loadFileImage(new File(Environment.getExternalStorageDirectory(), PrefsUtil.getRawString("Facai", "welcomepic")).getAbsolutePath(), wel);//如果给这个，就先加载本地

        } else {
            wel.setImageResource(R.drawable.fcz);
        }


        if (!PrefsUtil.getRawStringOr("Facai", "welcomeurl", "").equals("")) {//如果这个不是空
            // Tapping the picture leaves at once through goToNextPage, then opens the stored
            // welcome URL.
            wel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToNextPage();
                    AppUtil.openUrl(PrefsUtil.getRawString("Facai", "welcomeurl"));


                }
            });
        }

        //防止期限到了
        if (PrefsUtil.getSecureString("Facai", "authorization") != "") {

            // The check adds a pending step and both callbacks end it, so a failed request still
            // lets the page move on, with isAuthorized left false.
            Map<String, Object> param = new HashMap();
            param.put("authorization", PrefsUtil.getSecureString("Facai", "authorization"));
            param.put("username", PrefsUtil.getSecureString("Facai", "username"));
            pendingSteps++;

            HttpUtils.getInstance().postParameters("/User/checkAuthorization", AppUtil.mapToJsonString(param), new HttpUtils.ResponseCallback() {
                @Override
                public void onFailure() {
                    stepDone();
                }

                @Override
                public void onSuccess(String response) {
                    Logger.print("startlog", "登录" + response);

                    indate_bean bean = JsonUtil.parseJson(response, indate_bean.class);

                    // A reply that cannot be parsed, or whose end field is "error", counts as not
                    // logged in.
                    if (bean == null || "error".equals(bean.getEnd())) {
                        isAuthorized = false;
                    } else {
                        isAuthorized = true;
                    }
                    startTime = System.currentTimeMillis() - startTime;
                    Logger.print("startlog","time"+startTime);
                    stepDone();

                }

            });

        } else {
            // With no check sent, the login flag is cleared here; the fade's stepDone later writes
            // the same false value.
            BaseApplication.isLogin = false;
        }


        // The fade from 70% to full opacity over 2000 ms is the step every launch waits for.
        AlphaAnimation anim = new AlphaAnimation(0.7f, 1.0f);
        anim.setDuration(2000);
        view.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                stepDone();

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        // Runs alongside the steps above and does not delay navigation.
        uploadAppInfo();
    }


    /**
     * 上傳app信息
     */
    public void uploadAppInfo() {
        //打开应用首先上传appinfo：设备号、渠道编号等信息
        if (!PrefsUtil.getSecureString("Facai", "appupload").equals("success")) {
            // Skipped once "success" is stored under appupload; otherwise sends the telephony
            // device id and the channel code.
            Map<String, Object> map = new HashMap<>();
            TelephonyManager telephonyManager = (TelephonyManager) Welcome_Activity.this.getSystemService(TELEPHONY_SERVICE);
            String android_id = telephonyManager.getDeviceId();
            map.put("phone_id", android_id);
            String channel = AppUtil.getChannelCode();
            map.put("channel", channel);

            HttpUtils.getInstance().postParameters("/third/android/openAppUpload", AppUtil.mapToJsonString(map), new HttpUtils.ResponseCallback() {
                @Override
                public void onFailure() {
                    Log.i("applog", "请求失败");
                }

                @Override
                public void onSuccess(String response) {
                    AppUploadBean appUploadBean = JsonUtil.parseJson(response, AppUploadBean.class);

                    // Only a "success" code is stored, so any other reply or a failed request
                    // means onCreate tries the upload again on the next launch.
                    if ("success".equals(appUploadBean.getCode())) {
                        Log.i("applog", appUploadBean.getCode());
                        PrefsUtil.putString("Facai", "appupload", appUploadBean.getCode());

                    } else {
                        Log.i("applog", appUploadBean.getCode());
                    }
                }
            });
        }
    }

    /**
     * Back presses are ignored; the page closes only through finish() in goToNextPage.
     */
    @Override
    public void onBackPressed() {


    }
}
