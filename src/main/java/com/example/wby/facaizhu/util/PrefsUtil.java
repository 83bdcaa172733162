/*
 * Reads and writes SharedPreferences, with most keys prefixed by the current username, which is
 * stored under the plain key username in the Facai file and read through getSecureString. Keys
 * username and isfrist are never prefixed, string values whose full key is in the money-related
 * list are stored Base64-encoded, and paypwd values are replaced by a PBKDF2 hash before storing.
 * The Raw methods skip all of this. Every write uses commit, which writes synchronously on the
 * calling thread.
 */
package com.example.wby.facaizhu.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import tInKEr.pReVEnT.PrEVErIfIEd.STuBCLaSS;

public class PrefsUtil {

    //shareprefrence的辅助工具类
    private static Context context=AppUtil.getContext();

    public PrefsUtil() {
        // never true at runtime; only keeps a reference to the stub class
        if (System.lineSeparator() == null) {
            Class<STuBCLaSS> stub = STuBCLaSS.class;
        }
    }

    public static int getInt2(String prefsName, String key) {
        // Key is the stored username plus key, the username always read from the Facai file
        // whatever prefsName is; a missing key gives 0.
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getInt(getSecureString("Facai", "username") + key, 0);
    }

    public static void putInt(String prefsName, String key, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        editor.putInt(getSecureString("Facai", "username") + key, value);
        editor.commit();
    }

    public static void putString(String prefsName, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        // Hashed first, so the checks below see the hash, not the typed password.
        if ("paypwd".equals(key)) {
            value = hashPayPassword(value);
        }
        // The two global keys are written under the raw key with no prefix; null or empty values
        // are written without Base64.
        if (!"username".equals(key) && !"isfrist".equals(key) && value != null && value != "") {
            // With stored username u1, key leftmoney is saved as u1leftmoney; an empty username
            // leaves the key as given.
            String userKey = getSecureString("Facai", "username") + key;
            // Values whose full key is in this list are Base64-encoded; getString2 and
            // getSecureString decode by the same list, so all three lists must stay identical.
            if (!"paypwd".equals(userKey) &&
                !"totalinvest".equals(userKey) &&
                !"totalinvestwant".equals(userKey) &&
                !"leftmoney".equals(userKey) &&
                !"totalmoney".equals(userKey) &&
                !"totalprofit".equals(userKey) &&
                !"totalprofitwant".equals(userKey) &&
                !"freezemoney".equals(userKey) &&
                !"freezemoneywant".equals(userKey)) {
                editor.putString(userKey, value);
            } else {
                // DEFAULT flags add a trailing newline, which decoding ignores.
                editor.putString(userKey, Base64.encodeToString(value.getBytes(), Base64.DEFAULT));
            }
        } else {
            editor.putString(!"username".equals(key) && !"isfrist".equals(key) ? getSecureString("Facai", "username") + key : key, value);
        }

        editor.commit();
    }

    public static void putBoolean(String prefsName, String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        // Prefixed the same way as putInt.
        editor.putBoolean(getSecureString("Facai", "username") + key, value);
        editor.commit();
    }

    public static String getString2(String prefsName, String key, String defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        String result;
        // Mirrors putString: username and isfrist are read raw, other keys get the username
        // prefix.
        if (!"username".equals(key) && !"isfrist".equals(key)) {
            key =  getSecureString("Facai", "username") + key;
            if (!"paypwd".equals(key) &&
                !"totalinvest".equals(key) &&
                !"totalinvestwant".equals(key) &&
                !"leftmoney".equals(key) &&
                !"totalmoney".equals(key) &&
                !"totalprofit".equals(key) &&
                !"totalprofitwant".equals(key) &&
                !"freezemoney".equals(key) &&
                !"freezemoneywant".equals(key)) {
                result = prefs.getString(key, defaultValue);
            } else {
                // contains is checked first so a missing key returns defaultValue itself instead
                // of Base64-decoding it.
                result = prefs.contains(key) ? new String(Base64.decode(prefs.getString(key, defaultValue).getBytes(), Base64.DEFAULT)) : defaultValue;
            }
        } else {
            result = prefs.getString(key, defaultValue);
        }

        return result;
    }

    public static boolean getBoolean2(String prefsName, String key) {
        // A missing key gives false.
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getBoolean(getSecureString("Facai", "username") + key, false);
    }

    public static boolean getBooleanOr(String prefsName, String key, boolean defaultValue) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getBoolean(getSecureString("Facai", "username") + key, defaultValue);
    }

    public static String getSecureString(String prefsName, String key) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        String result;
        if (!"username".equals(key) && !"isfrist".equals(key)) {
            // Recursion stops after one level: building the prefix calls this method with
            // username, which takes the raw branch.
            key = getSecureString("Facai", "username")+ key;
            if (!"paypwd".equals(key) &&
                !"totalinvest".equals(key) &&
                !"totalinvestwant".equals(key) &&
                !"leftmoney".equals(key) &&
                !"totalmoney".equals(key) &&
                !"totalprofit".equals(key) &&
                !"totalprofitwant".equals(key) &&
                !"freezemoney".equals(key) &&
                !"freezemoneywant".equals(key)) {
                result = prefs.getString(key, "");
            } else {
                // A missing key decodes the empty default to the empty string.
                result = new String(Base64.decode(prefs.getString(key, "").getBytes(), Base64.DEFAULT));
            }
        } else {
            // For username this is the prefix source for every prefixed key in this class; an
            // empty result means keys are used as given.
            result = prefs.getString(key, "");
        }

        return result;
    }

    /**
     * The payment password is kept only as this salted PBKDF2 hash (Base64), never as typed; null
     * and "" stay as they are, so an unset password still reads as "". Compare an entry by its hash.
     */
    public static String hashPayPassword(String password) {
        if (password == null || password.isEmpty()) {
            return password;
        }
        try {
            // The salt depends on the username stored at call time, so the same password hashes
            // differently per user and must be hashed while the same username is stored.
            byte[] salt = ("Facai" + getSecureString("Facai", "username")).getBytes("UTF-8");
            // 10000 iterations with a 256-bit output; NO_WRAP keeps the text free of newlines.
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 10000, 256);
            return Base64.encodeToString(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded(), Base64.NO_WRAP);
        } catch (Exception e) {
            // A missing algorithm or encoding becomes an unchecked exception instead of an
            // unhashed value being stored.
            throw new IllegalStateException(e);
        }
    }

    public static void putRawString(String prefsName, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        // Raw key, with no prefix, encoding or hashing.
        editor.putString(key, value);
        editor.commit();
    }

    public static void putRawBoolean(String prefsName, String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static String getRawString(String prefsName, String key) {
        // A missing key gives the empty string.
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, "");
    }

    public static String getRawStringOr(String prefsName, String key, String defaultValue) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static boolean getRawBooleanOr(String prefsName, String key, boolean defaultValue) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }
    //移除键，除username和isfrist外的键带用户名前缀
    public static void remove(String prefsName, String key) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        // Only the key name is rebuilt; removal needs no Base64 handling.
        editor.remove(!"username".equals(key) && !"isfrist".equals(key) ? getSecureString("Facai", "username")+ key : key);
        editor.commit();
    }

    public static boolean getRawBoolean(String prefsName, String key) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getBoolean(key, false);
    }

}
