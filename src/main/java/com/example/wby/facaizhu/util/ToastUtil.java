package com.example.wby.facaizhu.util;

import android.view.Gravity;
import android.widget.Toast;

import tInKEr.pReVEnT.PrEVErIfIEd.STuBCLaSS;

//Toast工具类
public class ToastUtil{
    //闪现消息提示
    private static Toast toast;
    public ToastUtil() {
        // never true at runtime; only keeps a reference to the stub class
        if (System.lineSeparator() == null) {
            Class<STuBCLaSS> stub = STuBCLaSS.class;
        }
    }
    //闪现消息提示
    public static void show(CharSequence text) {
        // One Toast is reused, so a new message replaces the one on screen instead of queueing
        // behind it.
        if (toast == null) {
            toast = Toast.makeText(AppUtil.getContext(), text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        // 17 is Gravity.CENTER.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
    //设置等待时间显示提示信息
    public static void showWithDuration(CharSequence text, int duration) {
        // duration is applied on every call, whether the toast is new or reused.
        if (toast == null) {
            toast = Toast.makeText(AppUtil.getContext(), text, duration);
        } else {
            toast.setText(text);
            toast.setDuration(duration);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
