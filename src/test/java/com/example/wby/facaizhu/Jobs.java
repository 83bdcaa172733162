package com.example.wby.facaizhu;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.wby.facaizhu.application.BaseApplication;
import com.example.wby.facaizhu.stubs.Device;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** What the job tests share: the seeded account's sign-in, the backend's records, the screen's lists and texts. */
final class Jobs {

    static final String PHONE = "13800138000";

    private Jobs() {
    }

    /** Signs the seeded account in on the mine tab. */
    static void signIn(Device d) {
        d.tab("wode");
        d.type("account_number_text", PHONE);
        d.type("account_password_text", "abc12345");
        d.tap("login_btn");
        assertTrue(BaseApplication.isLogin);
    }

    /** Registers this phone from the mine tab with the SMS code and the password abc12345. */
    static void register(Device d, String phone) {
        d.tab("wode");
        d.tap("user_regist_text");
        d.type("user_phone_text", phone);
        d.tap("send_code_btn");
        d.type("user_auth_code", "$sms");
        d.tap("next_btn");
        d.type("first_pwd", "abc12345");
        d.type("two_pwd", "abc12345");
        d.tap("setting_pwd_next_btn");
    }

    /** The record of this backend list whose key has this value. */
    static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no " + key + " " + value);
    }

    static JsonObject user(Device d, String phone) {
        return find(d.backend().data().getAsJsonArray("users"), "username", phone);
    }

    /** The first shown RecyclerView in this view (the one inside an EasyRecyclerView), or null. */
    static RecyclerView recycler(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = recycler(((ViewGroup) v).getChildAt(i));
            if (r != null) {
                return r;
            }
        }
        return null;
    }

    static void sees(Device d, String... texts) {
        String s = d.screenText();
        for (String t : texts) {
            assertTrue("'" + t + "' not in: " + s, s.contains(t));
        }
    }

    static void on(Device d, String activity) {
        assertEquals(activity, d.current().getClass().getSimpleName());
    }

    static void toast(Device d, String text) {
        assertEquals(text, d.toast());
    }

    static String text(Device d, String id) {
        return ((TextView) d.find(id)).getText().toString();
    }
}
