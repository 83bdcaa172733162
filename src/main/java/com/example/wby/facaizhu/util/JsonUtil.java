/*
 * Turns JSON text into an instance of a given class through one Gson created in the static
 * initializer.
 */
package com.example.wby.facaizhu.util;

import com.google.gson.Gson;

import tInKEr.pReVEnT.PrEVErIfIEd.STuBCLaSS;

public class JsonUtil {
    //json解析工具类
    private static Gson gson = null;
    static {
        if (gson == null) {
            gson = new Gson();
        }
    }

    private JsonUtil() {
        // never true at runtime; only keeps a reference to the stub class
        if (System.lineSeparator() == null) {
            Class<STuBCLaSS> stub = STuBCLaSS.class;
        }
    }
    //json到java实体的转换
    public static <T> T parseJson(String json, Class<T> type) {
        Object result = null;
        try {
            if (gson != null) {
                // Gson exceptions are caught and logged and null is returned; the cast below is
                // unchecked and relies on fromJson producing an instance of type.
                result = gson.fromJson(json, type);
            }
        } catch (Exception e) {
            Logger.logError("wby", "呵呵，解析出错了" + e);
        }

        return (T) result;
    }
}
