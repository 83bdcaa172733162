/*
 * Static helpers shared across the app, most of them reaching resources, package info, system
 * services and the handler through the global context from BaseApplication. The notification
 * helpers form a chain: getTitleTextColor inflates the default notification layout and reads its
 * title color, falling back to a breadth-first search, and isTitleNotDark compares that color with
 * black by RGB distance. Other methods start web pages, format maps, pad the channel code and
 * match ids. The only shared state is a displayMetrics field that the screen-size methods
 * overwrite on each call.
 */
package com.example.wby.facaizhu.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.wby.facaizhu.activity.webview;
import com.example.wby.facaizhu.activity.webview_new;
import com.example.wby.facaizhu.application.BaseApplication;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

import tInKEr.pReVEnT.PrEVErIfIEd.STuBCLaSS;

public class AppUtil {
    //屏幕工具类
    private static DisplayMetrics displayMetrics;
    public AppUtil() {
        // never true at runtime; only keeps a reference to the stub class
        if (System.lineSeparator() == null) {
            Class<STuBCLaSS> stub = STuBCLaSS.class;
        }
    }
    //广度遍历布局，取最后一个非白色TextView的文字颜色
    private static int findTitleTextColor(ViewGroup group) {
        // Queue of groups still to scan; each pass reads the head, appends its child groups at the
        // tail and then removes that head, so groups are visited level by level.
        LinkedList list = new LinkedList();
        list.add(group);

        int color;
        // color starts at 0, which is what comes back when no qualifying TextView is found; the
        // loop's update step removes the group just scanned.
        for(color = 0; list.size() > 0; list.remove(group)) {
            group = (ViewGroup)list.getFirst();

            for(int index = 0; index < group.getChildCount(); ++index) {
                if (group.getChildAt(index) instanceof ViewGroup) {
                    list.add((ViewGroup)group.getChildAt(index));
                } else if (group.getChildAt(index) instanceof TextView && ((TextView)group.getChildAt(index)).getCurrentTextColor() != -1) {
                    // Later matches overwrite earlier ones, so the result is the last qualifying
                    // TextView in visit order; -1 is opaque white (0xFFFFFFFF) and is skipped.
                    color = ((TextView)group.getChildAt(index)).getCurrentTextColor();
                }
            }
        }

        return color;
    }
    //获取全局Context
    public static Context getContext() {
        return BaseApplication.getContext();
    }
    //根据资源id获取图片
    @SuppressWarnings("deprecation")
    public static Drawable getDrawable2(int resId) {
        return getContext().getResources().getDrawable(resId);
    }
    //将map添加自定义格式转换为字符串
    public static String mapToJsonString(Map<String, Object> map) {
        String result;
        Iterator<String> iterator;
        // A null or empty map yields the text null rather than {}.
        if (map != null && !map.isEmpty()) {
            iterator = map.keySet().iterator();
            result = "{";

            while(iterator.hasNext()) {
                Object key = iterator.next();
                // Every value is written as a quoted string with a trailing comma, so {age=3}
                // becomes {"age":"3",} before the trim below.
                result = result + "\"" + key + "\":\"" + map.get(key) + "\",";
            }

            // Drops the last entry's trailing comma; the map is non-empty here, so one exists.
            result = result.substring(0, result.length() - 1);
            result = result + "}";
        } else {
            result = "null";
        }

        return result;
    }
    //在webview页面中打开url
    public static void openUrl(String url) {
        // Null or empty URLs start nothing.
        if (url != null && !"".equals(url)) {
            Intent intent;
            // URLs containing .png, .jpeg, .Jpeg or jpg anywhere open in webview, everything else
            // in webview_new; the test is case-sensitive, so .PNG goes to webview_new.
            if (!url.contains(".png") && !url.contains(".jpeg") && !url.contains(".Jpeg") && !url.contains("jpg")) {
                intent = new Intent(getContext(), webview_new.class);
                intent.putExtra("url", url);
                // Android requires NEW_TASK when the starting context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            } else {
                intent = new Intent(getContext(), webview.class);
                intent.putExtra("url", url);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            }
        }
    }
    //两个颜色是否相近
    private static boolean isColorSimilar(int first, int second) {
        // -16777216 is 0xFF000000; OR-ing it forces full alpha so only the RGB channels are
        // compared.
        first |= -16777216;
        second |= -16777216;
        int red = Color.red(first) - Color.red(second);
        int green = Color.green(first) - Color.green(second);
        int blue = Color.blue(first) - Color.blue(second);
        // Euclidean RGB distance under 180 counts as similar: black against (100,100,100) gives
        // about 173.2, similar; black against white gives about 441.7, not similar.
        return Math.sqrt((double)(red * red + green * green + blue * blue)) < 180.0D;
    }
    //通知标题文字颜色是否不接近黑色
    public static boolean isTitleNotDark(Context context) {
        // True when the title color is at least 180 away from black, as with a white title.
        return !isColorSimilar(-16777216, getTitleTextColor(context));
    }
    //dp转换成px
    public static int dpToPx(int dp) {
        // Adding 0.5 before truncation rounds to nearest: 15 dp at density 1.5 gives 22.5 + 0.5 =
        // 23 px.
        return (int)(getContext().getResources().getDisplayMetrics().density * dp + 0.5);
    }
    //通知标题文字的颜色
    public static int getTitleTextColor(Context context) {
        // The notification is built only to get the layout id of its default content view; nothing
        // is posted.
        int layoutId = new NotificationCompat.Builder(context).build().contentView.getLayoutId();
        // Inflated without a parent; the view is only inspected for text colors and never
        // attached.
        ViewGroup group = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, (ViewGroup) null, false);
        // Prefers the platform title view's color; when the layout has none, uses the
        // breadth-first search, which may return 0.
        return group.findViewById(android.R.id.title) != null ? ((TextView) group.findViewById(android.R.id.title)).getCurrentTextColor() : findTitleTextColor(group);
    }

    public static int parseHexColor(String color) {
        // Color.parseColor throws IllegalArgumentException for text it cannot parse.
        return Color.parseColor(color);
    }
    //获取channelCode
    public static String getChannelCode() {
        ApplicationInfo info;
        String channel = "";

        try {
            PackageManager manager = AppUtil.getContext().getPackageManager();
            info = manager.getApplicationInfo(AppUtil.getContext().getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData.get("WBY");
            // Pads to at least three characters: 5 becomes 005, 12 becomes 012, 123 and longer
            // stay unchanged.
            if (value.toString().length() < 2) {
                channel = "00" + value.toString();
            } else if (value.toString().length() < 3) {
                channel = "0" + value.toString();
            } else {
                channel = value.toString();
            }
        } catch (Exception e) {
            // Any failure, including a missing WBY entry whose null value throws on toString, is
            // only logged and leaves channel empty.
            Log.e("wby", "呵呵" + e);
        }

        return channel;
    }
    //加载布局为View
    public static View inflateView(int layoutId) {
        return View.inflate(getContext(), layoutId, (ViewGroup)null);
    }
    //版本名
    public static String getVersionName() {
        String versionName;
        try {
            PackageInfo info = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Returned when the package lookup fails.
            versionName = "version_unknown";
        }

        return versionName;
    }
    //版本号
    public static int getVersionCode() {
        int versionCode = 0;

        try {
            PackageInfo info = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);

            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // versionCode stays 0 when the package lookup fails.
            e.printStackTrace();
        }

        return versionCode;
    }
  //根据资源id获取颜色
    @SuppressWarnings("deprecation")
    public static int getColor2(int resId) {
        return getContext().getResources().getColor(resId);
    }
  //网络是否有用
    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network counts as unavailable; otherwise that network's isAvailable flag
        // decides.
        return manager.getActiveNetworkInfo() != null ? manager.getActiveNetworkInfo().isAvailable() : false;
    }
 //屏幕高度
    public static int getScreenHeight() {
        // Reads the metrics afresh each call instead of reusing the static field.
        displayMetrics = getContext().getResources().getDisplayMetrics();
        return displayMetrics.heightPixels;
    }
  //屏幕宽度
    public static int getScreenWidth() {
        displayMetrics = getContext().getResources().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }
  //获取handler
    public static Handler getHandler() {
        return BaseApplication.getHandler();
    }
  //逗号连接的id串中是否有这个id（整段匹配）
    public static boolean containsId(String idString, String id) {
        // Wrapping both sides in commas forces whole-item matches: containsId("1,12", "12") looks
        // for ",12," in ",1,12," and is true, while containsId("1,123", "12") is false.
        return ("," + idString + ",").contains("," + id + ",");
    }
}
