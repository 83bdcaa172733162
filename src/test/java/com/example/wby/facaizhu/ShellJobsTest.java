/*
 * Robolectric tests of app start and the surrounding screens. They cover the guide, the welcome
 * screen's token check, the one-time start upload, the gesture lock, push pages, main tabs,
 * Back-twice exit, the update dialog, the served start image, the crash screen and session expiry.
 * firstRun clears the prefs before each test. Tests then boot a Device, and most call toMain to
 * pass the guide. Tests that set isSet true put it back to false at the end.
 */
package com.example.wby.facaizhu;

import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;

import com.example.wby.facaizhu.activity.MainActivity;
import com.example.wby.facaizhu.activity.crash;
import com.example.wby.facaizhu.activity.guide.guideActivity;
import com.example.wby.facaizhu.activity.homepage.GestureVerifyActivity;
import com.example.wby.facaizhu.activity.user.LoginActivity;
import com.example.wby.facaizhu.activity.webview_new;
import com.example.wby.facaizhu.activity.welcome.Welcome_Activity;
import com.example.wby.facaizhu.application.BaseApplication;
import com.example.wby.facaizhu.stubs.Device;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.PrefsUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.util.concurrent.TimeUnit;

import static com.example.wby.facaizhu.Jobs.PHONE;
import static com.example.wby.facaizhu.Jobs.signIn;
import static com.example.wby.facaizhu.Jobs.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Start, guide, main tabs, update, start page, crash screen, gesture lock and session expiry.
 * The screens read System.currentTimeMillis (the Back-twice window, the five minutes away):
 * instrumented, they read the device's clock, which Device moves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.example.wby.facaizhu.activity")
public class ShellJobsTest {

    /** A first run with nobody signed in: the prefs outlive a test within one run. */
    @Before
    public void firstRun() {
        // No username means the prefs below are read unscoped.
        PrefsUtil.remove("Facai", "username");
        // An empty first-run mark makes the boot show the guide.
        PrefsUtil.putString("Facai", "isfrist", "");
        PrefsUtil.remove("Facai", "appupload");
        // Clearing the stored start page makes the welcome screen use its built-in image.
        PrefsUtil.putRawString("Facai", "welcomepic", "");
        PrefsUtil.putRawString("Facai", "welcomeurl", "");
        BaseApplication.isLogin = false;
    }

    @Test
    public void startChecksTokenUploadsOnceAndLocksWithGesture() {
        Device d = Device.boot();
        // The first start opens the guide and sends one upload, with channel 001.
        assertTrue(d.current() instanceof guideActivity);
        JsonArray uploads = d.backend().data().getAsJsonArray("appUploads");
        assertEquals("001", uploads.get(0).getAsJsonObject().get("channel").getAsString());
        toMain(d);
        // A second start skips the guide, and the upload count stays at 1.
        d.relaunch();
        d.settle();
        assertTrue(d.current() instanceof MainActivity);
        assertEquals(1, uploads.size());

        signIn(d);
        PrefsUtil.putBoolean("Facai", "isSet", true); // a gesture drawn on the gesture screen
        d.relaunch();
        d.settle();
        // With a stored token the server accepts and isSet true, the start opens the gesture lock
        // and marks the user signed in.
        assertTrue(d.current() instanceof GestureVerifyActivity);
        assertTrue(BaseApplication.isLogin);

        user(d, PHONE).remove("token"); // the server no longer knows the stored token
        d.relaunch();
        d.settle();
        // With the token unknown the start goes to main, not the lock, and signs the user out.
        assertTrue(d.current() instanceof MainActivity);
        assertFalse(BaseApplication.isLogin);
        PrefsUtil.putBoolean("Facai", "isSet", false);
    }

    /** The token check answers after the 2 s fade: the welcome screen waits for it. */
    @Test
    public void startWaitsForALateTokenCheck() throws InterruptedException {
        Device d = Device.boot();
        toMain(d);
        signIn(d);
        PrefsUtil.putBoolean("Facai", "isSet", true);
        // Cleared so only the late token check can set it back to true.
        BaseApplication.isLogin = false;
        Welcome_Activity welcome;
        synchronized (d.backend()) { // the backend answers nothing while this holds it
            welcome = Robolectric.buildActivity(Welcome_Activity.class).setup().get();
            // Unpausing the choreographer lets the fade's animation frames run during idleFor.
            // Pausing it again restores the default.
            ShadowChoreographer.setPaused(false);
            shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS); // the whole fade
            ShadowChoreographer.setPaused(true);
        }
        // Once the backend is released the check answers. Up to 500 × 10 ms = 5 s is allowed for
        // the welcome screen to finish.
        for (int i = 0; i < 500 && !welcome.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(BaseApplication.isLogin);
        ShadowActivity started = shadowOf(welcome);
        // The gesture lock must be started before MainActivity.
        assertEquals(GestureVerifyActivity.class.getName(), started.getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), started.getNextStartedActivity().getComponent().getClassName());
        PrefsUtil.putBoolean("Facai", "isSet", false);
    }

    @Test
    public void startOpensPushedPage() {
        Device d = Device.boot();
        toMain(d);
        // Two backs in quick succession leave the app.
        d.back();
        d.back();
        assertNull(d.current());
        // The push names the activity to open and its url. Back from that page lands on
        // MainActivity.
        d.push("{\"heheda\":\"com.example.wby.facaizhu.activity.webview_new\",\"url\":\"127.0.0.1/html5/activity/spring.html\"}");
        assertTrue(d.current() instanceof webview_new);
        assertEquals("127.0.0.1/html5/activity/spring.html", d.current().getIntent().getStringExtra("url"));
        d.back();
        assertTrue(d.current() instanceof MainActivity);
    }

    @Test
    public void guideMovesDotAndStoresFirstRunMark() {
        Device d = Device.boot();
        assertTrue(d.current() instanceof guideActivity);
        d.page("view_pager", 2);
        assertFalse(d.find("gogogo").isShown());
        d.page("view_pager", 3);
        // The red dot moves 14 dp per page, so on page 3 its left margin is 3 × 14 = 42 dp in
        // pixels.
        assertEquals(3 * AppUtil.dpToPx(14), ((RelativeLayout.LayoutParams) d.find("dian_red").getLayoutParams()).leftMargin);
        d.tap("gogogo");
        assertTrue(d.current() instanceof MainActivity);
        assertEquals("ok", PrefsUtil.getSecureString("Facai", "isfrist"));
        // A new boot with the mark stored goes straight to main.
        assertTrue(Device.boot().current() instanceof MainActivity);
    }

    @Test
    public void mainTabsSelectByExtraAndBackTwiceExits() {
        Device d = Device.boot();
        toMain(d);
        // Each pair is a tab tag and a text that tab must show.
        String[][] tabs = {{"licai", "稳盈宝30天"}, {"baina", "智能运动手环"}, {"faxian", "联系我们"}, {"wode", "确认登录"}, {"shouye", "新手攻略"}};
        for (String[] tab : tabs) {
            d.tab(tab[0]);
            assertTrue(tab[0], d.screenText().contains(tab[1]));
        }
        signIn(d);
        d.tap("ll_wdkq");
        d.tap("opq");
        d.tap("mycard_detail_use"); // the trial card's use button comes back with wby=licai
        assertTrue(d.current() instanceof MainActivity);
        assertEquals("licai", ((TabHost) d.find("tabhost")).getCurrentTabTag());

        // A card id is stored so the test can check that exiting clears it.
        PrefsUtil.putString("Facai", "cardid", "7");
        d.back();
        assertEquals("再按一次后退键退出程序", d.toast());
        // Waiting 2100 ms lets the Back-twice window close, so the next back only shows the toast
        // again.
        d.waitMs(2100);
        d.back();
        assertTrue(d.current() instanceof MainActivity);
        // This back falls inside the window and exits.
        d.back();
        assertNull(d.current());
        assertEquals("", PrefsUtil.getSecureString("Facai", "cardid"));
    }

    @Test
    public void updateOffersNewerVersionAndDownloads() {
        Device d = Device.boot();
        toMain(d);
        // No dialog is shown while the server's version is not newer.
        assertEquals("", d.dialogTexts()); // the server's version is not newer
        JsonObject version = d.backend().data().getAsJsonObject("version");
        // versionOrder 2 counts as newer, so the next start offers the update. isMust is not set,
        // so it is not marked as a major update.
        version.addProperty("versionOrder", 2);
        version.addProperty("content", "修复已知问题");
        d.relaunch();
        d.settle();
        assertTrue(d.dialogTexts().contains("修复已知问题"));
        assertFalse(d.dialogTexts().contains("重大更新"));
        d.tap("doit");
        assertTrue(d.dialogTexts().contains("100%"));
        // The download writes 200 KiB to update.apk. The check of the package then fails and a
        // toast says so.
        assertEquals(200 * 1024, new File(Environment.getExternalStorageDirectory(), "update.apk").length());
        assertEquals("安装包校验失败", d.toast());
        d.tap("close");
        assertEquals("", d.dialogTexts());

        // With isMust 1 the dialog is marked as a major update, and back leaves the app instead of
        // dismissing it.
        version.addProperty("isMust", 1);
        d.relaunch();
        d.settle();
        assertTrue(d.dialogTexts().contains("重大更新"));
        d.back();
        assertNull(d.current());
    }

    @Test
    public void startPageIsShownOnNextStart() {
        Device d = Device.boot();
        toMain(d);
        String link = d.backend().url().replace("https://", "") + "/html5/activity/spring.html";
        assertEquals(link, PrefsUtil.getRawString("Facai", "welcomeurl"));
        assertEquals("fcz_welcome.jpg", PrefsUtil.getRawString("Facai", "welcomepic"));
        d.relaunch();
        ImageView wel = (ImageView) d.find("wel");
        // Up to 20 × 50 ms = 1 s is allowed for the served image to load.
        for (int i = 0; i < 20 && width(wel) != 240; i++) { // the image loads while the fade runs
            sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        }
        assertEquals(240, width(wel)); // the served 240x120 image, not the built-in one
        d.tap("wel");
        assertTrue(d.current() instanceof webview_new);
        assertEquals(link, d.current().getIntent().getStringExtra("url"));
    }

    @Test
    public void crashScreenShowsUncaughtException() throws InterruptedException {
        Device d = Device.boot();
        toMain(d);
        // An uncaught exception on another thread opens the crash screen with its message and
        // kills the process.
        throwOnWorker(new IllegalStateException("boom"));
        d.settle();
        assertTrue(d.current() instanceof crash);
        assertTrue(d.screenText().contains("应用不小心发生了崩溃"));
        assertTrue(d.screenText().contains("boom"));
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        d.tap("close");
        assertTrue(d.current() instanceof MainActivity);

        // With this message the screen hides the exception text and shows other wording.
        throwOnWorker(new IllegalStateException("jiagu"));
        d.settle();
        assertFalse(d.screenText().contains("jiagu"));
        assertTrue(d.screenText().contains("360"));
    }

    @Test
    public void gestureLockAfterFiveMinutesAway() {
        Device d = Device.boot();
        toMain(d);
        signIn(d);
        PrefsUtil.putBoolean("Facai", "isSet", true);
        // Four minutes away returns to main; six minutes away brings up the gesture lock.
        d.home(4 * 60 * 1000);
        assertTrue(d.current() instanceof MainActivity);
        d.home(6 * 60 * 1000);
        assertTrue(d.current() instanceof GestureVerifyActivity);
        PrefsUtil.putBoolean("Facai", "isSet", false);
    }

    @Test
    public void expiredSessionOpensSignIn() {
        Device d = Device.boot();
        toMain(d);
        signIn(d);
        // Removing the server's token makes the next authorized request fail, which opens sign-in
        // and clears isLogin.
        user(d, PHONE).remove("token");
        d.tap("ll_wdkq");
        assertTrue(d.current() instanceof LoginActivity);
        assertFalse(BaseApplication.isLogin);
    }

    private static void toMain(Device d) {
        d.page("view_pager", 3);
        d.tap("gogogo");
    }

    private static void throwOnWorker(final RuntimeException e) throws InterruptedException {
        // Device.NoExit is installed only while the worker throws; the previous manager is put
        // back after the join.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new Device.NoExit());
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                throw e;
            }
        });
        worker.start();
        // join waits until the worker has died and the uncaught handler has run.
        worker.join();
        System.setSecurityManager(before);
    }

    private static int width(ImageView v) {
        // Anything but a bitmap counts as width 0, so the wait loop goes on until the served
        // bitmap arrives.
        return v.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) v.getDrawable()).getBitmap().getWidth() : 0;
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // The interrupt flag is set again so callers can still see it.
            Thread.currentThread().interrupt();
        }
    }
}
