/*
 * Robolectric checks of three pieces the job tests rely on. First, how PrefsUtil scopes stored
 * values by the signed-in username and encodes some of them. Second, that HttpUtils.postParameters
 * reaches the backend with the parameters field. Third, which denied replies send the app to
 * LoginActivity. The post helper goes through the app's own client and settles the device, so any
 * callback has run before the reply is read.
 */
package com.example.wby.facaizhu;

import android.util.Base64;

import com.example.wby.facaizhu.a.HttpUtils;
import com.example.wby.facaizhu.activity.user.LoginActivity;
import com.example.wby.facaizhu.application.BaseApplication;
import com.example.wby.facaizhu.stubs.Device;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.PrefsUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Rules the jobs rest on: per-user prefs, the parameters field, and the sign-in redirect. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void prefsKeepEachUsersValuesUnderTheirName() {
        // With no username stored, the values below go under their plain keys.
        PrefsUtil.remove("Facai", "username");
        // The raw first-run mark is saved here and put back at the end, since prefs outlive a
        // test.
        String firstRun = PrefsUtil.getRawString("Facai", "isfrist");
        PrefsUtil.putString("Facai", "img", "guest.png");
        PrefsUtil.putString("Facai", "leftmoney", "12.34");
        assertEquals("guest.png", PrefsUtil.getRawString("Facai", "img"));
        // leftmoney is stored Base64-encoded while img stays plain. getSecureString decodes it
        // back to 12.34.
        assertEquals(Base64.encodeToString("12.34".getBytes(), Base64.DEFAULT), PrefsUtil.getRawString("Facai", "leftmoney"));
        assertEquals("12.34", PrefsUtil.getSecureString("Facai", "leftmoney"));

        PrefsUtil.putString("Facai", "username", "13912345678");
        // username and isfrist themselves stay unscoped even with a user set.
        PrefsUtil.putString("Facai", "isfrist", "ok");
        PrefsUtil.putString("Facai", "img", "u.png");
        PrefsUtil.putString("Facai", "leftmoney", "56.78");
        PrefsUtil.putBoolean("Facai", "isSet", true);
        assertEquals("13912345678", PrefsUtil.getRawString("Facai", "username"));
        assertEquals("ok", PrefsUtil.getRawString("Facai", "isfrist"));
        // With a user set, img is stored under the username followed by the key. getString2 reads
        // through that scoped key.
        assertEquals("u.png", PrefsUtil.getRawString("Facai", "13912345678img"));
        assertEquals("u.png", PrefsUtil.getString2("Facai", "img", "none"));
        assertEquals("56.78", PrefsUtil.getSecureString("Facai", "leftmoney"));
        // getString2 returns the given default when the key is absent.
        assertEquals("none", PrefsUtil.getString2("Facai", "address", "none"));
        assertTrue(PrefsUtil.getRawBoolean("Facai", "13912345678isSet"));
        // Removing img for the user leaves the unscoped guest.png in place, while the scoped read
        // comes back empty.
        PrefsUtil.remove("Facai", "img");
        PrefsUtil.putBoolean("Facai", "isSet", false);
        assertEquals("", PrefsUtil.getSecureString("Facai", "img"));
        assertEquals("guest.png", PrefsUtil.getRawString("Facai", "img"));

        // Once the username is gone, reads fall back to the unscoped values: 12.34 and the
        // never-set isSet, which reads false.
        PrefsUtil.remove("Facai", "username");
        assertEquals("12.34", PrefsUtil.getSecureString("Facai", "leftmoney"));
        assertFalse(PrefsUtil.getBoolean2("Facai", "isSet"));
        PrefsUtil.remove("Facai", "img");
        PrefsUtil.remove("Facai", "leftmoney");
        PrefsUtil.putRawString("Facai", "isfrist", firstRun);
    }

    @Test
    public void postParametersSendsTheParametersField() {
        Device d = Device.boot();
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone_id", "rules-phone");
        map.put("channel", "007");
        String[] reply = post(d, "/third/android/openAppUpload", map);
        assertEquals("{\"code\":\"success\"}", reply[0]);
        // The backend may already hold uploads from the boot, so the last entry is the one this
        // call sent.
        JsonArray uploads = d.backend().data().getAsJsonArray("appUploads");
        JsonObject last = uploads.get(uploads.size() - 1).getAsJsonObject();
        assertEquals("rules-phone", last.get("phone_id").getAsString());
        assertEquals("007", last.get("channel").getAsString());
    }

    @Test
    public void deniedReplyOpensSignInExceptForLoginAndTokenCheck() {
        Device d = Device.boot();
        // The app is marked signed in so a redirect would show as isLogin turning false.
        BaseApplication.isLogin = true;
        BaseApplication.LoginStateChange = false;
        HashMap<String, Object> stale = new HashMap<>();
        stale.put("username", "13800138000");
        stale.put("authorization", "stale-token");
        // The token check answers with the denial text but must not open sign-in.
        assertTrue(post(d, "/User/checkAuthorization", stale)[0].contains("用户验证失败"));
        // The user's img is given the denial text so the login reply contains it too. The login
        // path must still stay put.
        d.backend().data().getAsJsonArray("users").get(0).getAsJsonObject().addProperty("img", "用户验证失败.png");
        HashMap<String, Object> login = new HashMap<>();
        login.put("username", "13800138000");
        login.put("password", "abc12345");
        assertTrue(post(d, "/User/login", login)[0].contains("用户验证失败"));
        assertFalse(d.current() instanceof LoginActivity);
        assertTrue(BaseApplication.isLogin);

        // Here the denied reply reaches no callback: reply stays null, sign-in opens, isLogin is
        // cleared and LoginStateChange is set.
        assertNull(post(d, "/Views/indexUser", stale)[0]);
        assertTrue(d.current() instanceof LoginActivity);
        assertFalse(BaseApplication.isLogin);
        assertTrue(BaseApplication.LoginStateChange);
    }

    /** Posts through the app's client and waits; the reply that reached the callback, or null. */
    private static String[] post(Device d, String path, HashMap<String, Object> map) {
        // A one-element array lets the anonymous callback write its result while the variable
        // stays final.
        final String[] reply = new String[1];
        HttpUtils.getInstance().postParameters(path, AppUtil.mapToJsonString(map), new HttpUtils.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                reply[0] = response;
            }

            @Override
            public void onFailure() {
                // A fixed marker tells a failure apart from no callback at all, which leaves null.
                reply[0] = "failure";
            }
        });
        // settle lets the request and its callback finish before the array is read.
        d.settle();
        return reply;
    }
}
