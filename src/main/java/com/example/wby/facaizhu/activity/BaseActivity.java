/*
 * Initialises ShareSDK on creation, asks for gesture verification when the app comes back after a
 * long stay in the background, and opens the one-key share panel. onStop writes a timestamp into
 * the static timeMap only when the app's process is neither visible nor foreground. A later
 * onResume in any activity extending this class compares that timestamp with
 * APP_BACKGROUND_OUT_TIME. If the limit is passed while a gesture is set and the user is logged
 * in, it starts GestureVerifyActivity. The map is cleared after each check, so one background stay
 * triggers at most one verification.
 */
package com.example.wby.facaizhu.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.example.wby.facaizhu.activity.homepage.GestureVerifyActivity;
import com.example.wby.facaizhu.application.BaseApplication;
import com.example.wby.facaizhu.util.PrefsUtil;

import java.util.HashMap;
import java.util.List;

public class BaseActivity extends AppCompatActivity
{
    public static final String SHARED_ID = "YOUR_SHARESDK_APP_KEY"; // ShareSDK的应用ID

    /**
     * Static, so it is shared by every activity extending this class: the activity that stopped
     * last writes the time and whichever one resumes next reads it.
     */
    public static HashMap<String, Long> timeMap = new HashMap<String, Long>();

    public static final String APP_GOTOBACK_TIME = "appGotoBackTime";

    /**
     * 5 * 1000 * 60 = 300,000 ms, so five minutes in the background before verification is
     * required.
     */
    public static final long APP_BACKGROUND_OUT_TIME = 5 * 1000 * 60;// 单位毫秒

    /**
     * Description : 自定义一个判断应用当前是否在前台
     */
    public static boolean isForeground(Context context)
    {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        String packageName = context.getPackageName();// 应用的包名

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // getRunningAppProcesses can return null, and that is treated as not being in the
        // foreground.
        if (appProcesses == null)
        {
            return false;
        }

        // A process counts only if it is visible or foreground and its name is exactly the package
        // name; processes with other names are skipped.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses)
        {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE || appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
            {
                if (appProcess.processName.equals(packageName))
                {
                    return true;
                }
            }
        }

        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        ShareSDK.initSDK(this, SHARED_ID);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // The lock check runs only when the 'isSet' flag in the 'Facai' prefs is true and the user
        // is logged in.
        if (PrefsUtil.getBoolean2("Facai", "isSet") && BaseApplication.isLogin)
        {
            if (isForeground(this))
            {
                try
                {
                    // With no recorded time, nothing happens. Example: stopped at t=1,000,000 ms
                    // and resumed at t=1,400,000 ms gives 400,000 > 300,000, so the gesture screen
                    // opens.
                    if (timeMap.get(APP_GOTOBACK_TIME) != null)
                    {
                        long recordTime = timeMap.get(APP_GOTOBACK_TIME);

                        if (System.currentTimeMillis() - recordTime > APP_BACKGROUND_OUT_TIME)
                        {
                            Intent localIntent = new Intent(this, GestureVerifyActivity.class);
                            localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(localIntent);
                        }
                        // Cleared whether or not the limit was passed, so a later resume with no
                        // new background stay does not check the old time again.
                        timeMap.clear();
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        // Moving to another activity of the app keeps the process in the foreground, so no time is
        // recorded then; only leaving the app records one.
        if (!isForeground(this))
        {
            timeMap.put(APP_GOTOBACK_TIME, System.currentTimeMillis());
        }
    }

    /**
     * @Description 分享
     */
    public void showShare()
    {
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle("亲测靠谱,国资平台送现金");
        // The title link, site link and share link all append the id stored under 'usersId' (empty
        // if absent) and the same channel parameter.
        oks.setTitleUrl("https://www.invest-app.example/new_register/regist.html?p=" + PrefsUtil.getString2("Facai", "usersId", "") + "&channel=9999");
        oks.setText("金橙—国资理财平台,注册就送8888元,首投最高可送6000元本金券哦!");
        oks.setImageUrl("https://img.invest-app.example/upload/images/notice/2017/3/dada7697-6ee4-4fff-8fbc-7acfe94c7978.png");
        oks.setSite("金橙理财");
        oks.setSiteUrl("https://www.invest-app.example/new_register/regist.html?p=" + PrefsUtil.getString2("Facai", "usersId", "") + "&channel=9999");
        oks.setUrl("https://www.invest-app.example/new_register/regist.html?p=" + PrefsUtil.getString2("Facai", "usersId", "") + "&channel=9999");
        // 启动分享GUI
        oks.show(this);
    }

    /**
     * @Description 分享
     */
    public void showShare(String title, String text, String url)
    {
        // Nothing is shown when url is null. A null title or text falls back to a default string,
        // and the image is always the same fixed one.
        if (url != null)
        {
            ShareSDK.initSDK(this);
            OnekeyShare oks = new OnekeyShare();
            //关闭sso授权
            oks.disableSSOWhenAuthorize();
            if (title != null)
            {
                oks.setTitle(title);
            }
            else
            {
                oks.setTitle("亲测靠谱，国资平台送现金");
            }
            if (text != null)
            {
                oks.setText(text);
            }
            else
            {
                oks.setText("金橙—国资理财平台，注册就送8888元,首投最高可送6000元本金券哦!");
            }
            oks.setImageUrl("https://img.invest-app.example/upload/images/notice/2017/3/dada7697-6ee4-4fff-8fbc-7acfe94c7978.png");
            oks.setUrl(url);// url分享的链接
            oks.setTitleUrl(url);//标题链接地址
            // 启动分享GUI
            oks.show(this);
        }
    }
}
