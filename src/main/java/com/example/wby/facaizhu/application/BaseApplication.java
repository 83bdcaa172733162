/*
 * Holds process-wide state: the application context and a main-thread Handler for static access,
 * public static flags shared between screens, and foreground tracking. A lifecycle callback counts
 * started activities to keep isForeground current, and a default uncaught exception handler opens
 * the crash screen with the stack trace and then ends the process.
 */
package com.example.wby.facaizhu.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.Log;

import com.example.wby.facaizhu.activity.crash;

public class BaseApplication extends Application {
    /**
     * Set in onCreate; getContext returns null before that.
     */
    private static Context context;
    /**
     * Bound to the main looper, so work posted to it runs on the UI thread whichever thread posts
     * it.
     */
    private static Handler handler;

    /**
     * Plain static fields: all start false when a process starts, including the new process after
     * the crash handler ends one.
     */
    public static boolean isLogin;
    public static boolean LoginStateChange;
    public static boolean RefreshMoney;
    public static boolean isDialog;
    public static boolean TodaymaybeBirthday;
    public static boolean shouye_login;
    public static boolean shouye_unlogin;
    public static boolean main1;
    public static boolean main2;
    public static boolean main3;
    public static boolean main4;
    public static boolean gushou_1;
    public static boolean gushou_2;
    public static boolean gushou_3;
    public static boolean gushou_4;
    public static boolean baina_1;
    public static boolean baina_2;
    public static boolean baina_3;
    public static boolean baina_4;
    public static boolean hehe;
    public static boolean free_cz;
    public static boolean earn_cz;
    public static boolean welcome;
    public static boolean faxian;
    //有本应用的Activity处于前台
    public static boolean isForeground;
    //充值/绑卡的来源界面，-1为无
    public static int wayincard = -1;

    /**
     * Started but not yet stopped activities; when one screen opens another, the new one starts
     * before the old one stops, so the count stays above 0 during the switch.
     */
    private int startedActivities;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        handler = new Handler(Looper.getMainLooper());
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
                isForeground = true;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
                // For example with one screen visible, leaving the app stops it, the count drops
                // to 0 and isForeground becomes false.
                isForeground = startedActivities > 0;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        //未捕获的异常交给崩溃页显示，然后结束进程
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                Intent intent = new Intent(context, crash.class);
                // NEW_TASK is required because the start comes from the application context rather
                // than an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The crash screen gets the full stack trace as a string under "exception".
                intent.putExtra("exception", Log.getStackTraceString(ex));
                context.startActivity(intent);
                // The crash screen start is requested before the process ends, so it comes up in a
                // new process; System.exit(10) runs only if killProcess has not already ended this
                // one.
                Process.killProcess(Process.myPid());
                System.exit(10);
            }
        });
    }

    public static Context getContext() {
        return context;
    }

    public static Handler getHandler() {
        return handler;
    }
}
