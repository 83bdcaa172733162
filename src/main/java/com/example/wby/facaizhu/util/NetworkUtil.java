/*
 * Static checks for connectivity through a passed Context, and for phone-number and name formats
 * by regular expression.
 */
package com.example.wby.facaizhu.util;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tInKEr.pReVEnT.PrEVErIfIEd.STuBCLaSS;

//网络检测工具类
public class NetworkUtil {
    public NetworkUtil() {
        // never true at runtime; only keeps a reference to the stub class
        if (System.lineSeparator() == null) {
            Class<STuBCLaSS> stub = STuBCLaSS.class;
        }
    }
    //网络是否可用
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // False when there is no active network; otherwise that network's isAvailable flag
        // decides.
        return manager.getActiveNetworkInfo() != null ? manager.getActiveNetworkInfo().isAvailable() : false;
    }
    //号码是否可用
    public static boolean isPhoneNumber(String text) {
        Pattern pattern = Pattern.compile("^1[3|4|5|7|8]\\d{9}$");
        Matcher matcher = pattern.matcher(text);
        // matches() requires the whole text to fit: 11 digits starting with 1 and a second digit
        // such as 3, 4, 5, 7 or 8, e.g. 13800000000.
        return matcher.matches();
    }
    //姓名是否可用
    public static boolean isChineseName(String text) {
        Pattern pattern = Pattern.compile("[\\u4E00-\\u9FA5·•]{2,15}");
        Matcher matcher = pattern.matcher(text);
        // The whole text must be 2 to 15 characters, each a CJK ideograph from U+4E00 to U+9FA5 or
        // a middle dot or bullet separator.
        return matcher.matches();
    }
}
