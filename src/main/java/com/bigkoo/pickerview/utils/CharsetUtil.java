/*
 * Passes text through a UTF-8 encode and decode; on failure it prints the stack trace and returns
 * a fixed error text.
 */
package com.bigkoo.pickerview.utils;

import java.io.UnsupportedEncodingException;

public class CharsetUtil {

    /**
     * 转为UTF-8类型的字符串
     */
    public static String toUtf8(String text){
        StringBuffer s = new StringBuffer(text);
        try {
            return new String(s.toString().getBytes("UTF-8"),"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "转码错误";
        }
    }
}
