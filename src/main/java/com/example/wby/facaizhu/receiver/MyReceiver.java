/*
 * Handles JPush broadcasts. Registration and custom-message intents are only logged, and a
 * received notification has its title, alert and extras logged. An opened notification is routed
 * to a screen named in its extras JSON. When the user is logged in and the app is in the
 * foreground, the activity class named in "heheda" is started directly. When only the welcome and
 * foreground flags are set, just the two webview screens can be opened. Otherwise Welcome_Activity
 * is started, carrying the URL under "url1" or "url2".
 */
package com.example.wby.facaizhu.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.example.wby.facaizhu.activity.webview;
import com.example.wby.facaizhu.activity.webview_new;
import com.example.wby.facaizhu.activity.welcome.Welcome_Activity;
import com.example.wby.facaizhu.application.BaseApplication;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.Logger;

import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private NotificationManager notificationManager;
    private JSONObject extrasJson = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) AppUtil.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        }

        Bundle bundle = intent.getExtras();
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {//JPush用户注册成功
            Logger.log("MyReceiver", "JPush用户注册成功");
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {//接受到推送下来的自定义消息

            Logger.log("MyReceiver", "接受到推送下来的自定义消息");

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {//接受到推送下来的通知
            Logger.log("MyReceiver", "接受到推送下来的通知");
            logNotificationExtras(bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {//用户点击打开了通知
            Logger.log("MyReceiver", "用户点击打开了通知");
            openTargetActivity(bundle);
        } else {
            Logger.log("MyReceiver", "Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Bundle.getString returns null for a missing key, so an absent field shows up as "null" in
     * the logged text.
     */
    private void logNotificationExtras(Bundle bundle) {
        Logger.log("MyReceiver", "title :" + bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE));
        Logger.log("MyReceiver", "message :" + bundle.getString(JPushInterface.EXTRA_ALERT));
        Logger.log("MyReceiver", "extras :" + bundle.getString(JPushInterface.EXTRA_EXTRA));
    }

    //打开对应的Activity
    private void openTargetActivity(Bundle bundle) {
        // The extras string is the JSON attached to the notification. Its "heheda" field holds a
        // fully qualified activity class name, and optString gives an empty string when the field
        // is missing.
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        String uri = "";
        try {
            extrasJson = new JSONObject(extras);
            uri = extrasJson.optString("heheda");
            Logger.log("yo", uri);
        } catch (Exception e) {
            Logger.log("yo", "Unexpected: extras is not a valid json" + e);
            return;
        }

        if (BaseApplication.isLogin && BaseApplication.isForeground) {
            Logger.log("yo", "当前已经打开APP并且已登录");
            try {
                if (extrasJson != null) {
                    // The class is loaded by name. For example,
                    // "com.example.wby.facaizhu.activity.webview" loads webview, which then gets
                    // the "url" extra. An empty or unknown name throws ClassNotFoundException,
                    // which the catch below logs, and nothing starts.
                    Class<?> clazz = Class.forName(uri);
                    Intent intent = new Intent(AppUtil.getContext(), clazz);
                    // Both webview screens take "url", Notice_Activity gets no extras, and
                    // DealRecord_Activity gets "key", which is null when the field is absent. Any
                    // other class is started with no extras.
                    if ("com.example.wby.facaizhu.activity.webview".equals(uri)) {
                        intent.putExtra("url", extrasJson.optString("url"));
                        Logger.log("yo", extrasJson.optString("url"));
                    }else if ("com.example.wby.facaizhu.activity.webview_new".equals(uri)) {
                        intent.putExtra("url", extrasJson.optString("url"));
                        Logger.log("yo", extrasJson.optString("url"));
                    }else if ("com.example.wby.facaizhu.activity.homepage.Notice_Activity".equals(uri)) {
                    }else if ("com.example.wby.facaizhu.activity.homepage.DealRecord_Activity".equals(uri)) {
                    intent.putExtra("key", extrasJson.optString("key", null));
                    Logger.log("yo", extrasJson.optString("key"));
                    }
                    // Starting an activity from a non-activity context such as the application
                    // context requires FLAG_ACTIVITY_NEW_TASK.
                    intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                    AppUtil.getContext().startActivity(intent);
                } else {
                    Logger.log("yo", "为空");
                }
            } catch (Exception e) {
                Logger.log("yo", "妈啊，没有" + e);
            }
        } else {
            Logger.log("yo", "未打开APP，或已打开APP但未登录");
            // On this path only the two webview class names start anything; any other name does
            // nothing.
            if (BaseApplication.welcome && BaseApplication.isForeground) {
                if ("com.example.wby.facaizhu.activity.webview".equals(uri)) {
                    Intent mIntent = new Intent(AppUtil.getContext(), webview.class);
                    mIntent.putExtra("url", extrasJson.optString("url"));
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppUtil.getContext().startActivity(mIntent);
                }else if ("com.example.wby.facaizhu.activity.webview_new".equals(uri)) {
                    Intent intent = new Intent(AppUtil.getContext(), webview_new.class);
                    intent.putExtra("url", extrasJson.optString("url"));
                    intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                    AppUtil.getContext().startActivity(intent);
                }

            } else {
                // Welcome_Activity receives the webview URL as "url1" and the webview_new URL as
                // "url2", so it can tell which screen to open. Other names start it without a URL
                // extra.
                Intent mIntent = new Intent(AppUtil.getContext(), Welcome_Activity.class);
                try {
                    if (extrasJson != null) {
                        if ("com.example.wby.facaizhu.activity.webview".equals(uri)) {
                            mIntent.putExtra("url1", extrasJson.optString("url"));

                            Logger.log("yo", "lilo:1");
                        }else if ("com.example.wby.facaizhu.activity.webview_new".equals(uri)) {
                            mIntent.putExtra("url2", extrasJson.optString("url"));
                            Logger.log("yo", "lilo:2");
                        }
                    } else {
                        Logger.log("yo", "为空");
                    }
                } catch (Exception e) {
                    Logger.log("yo", "妈啊，没有" + e);
                }

                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppUtil.getContext().startActivity(mIntent);
            }
        }
    }
}
