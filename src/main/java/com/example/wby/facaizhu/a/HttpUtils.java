/*
 * Lazily created singleton around one shared OkHttp client for the app's server traffic: form
 * posts to API plus a path, raw file downloads, and push-alias registration. Calls complete on
 * OkHttp's threads, and results, failures and toasts are posted through a handler to
 * ResponseCallback or FileCallback. A successful body containing the auth-failure text logs the
 * user out instead of reaching the callback, except on postParameters' login and
 * authorization-check paths. The logout clears the push alias, changes the BaseApplication login
 * flags and opens LoginActivity. Both post methods check the network right after enqueuing and
 * cancel the call when none is available.
 */
package com.example.wby.facaizhu.a;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.telephony.TelephonyManager;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.example.wby.facaizhu.activity.user.LoginActivity;
import com.example.wby.facaizhu.application.BaseApplication;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.Logger;
import com.example.wby.facaizhu.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpUtils {

    private static final MediaType jsonType = MediaType.parse("application/json;charset=utf-8");

    private static final MediaType markdownType = MediaType.parse("text/x-markdown;charset=utf-8");

    private static final MediaType textType = MediaType.parse("text/plain;charset=utf-8");

    private static final MediaType octetType = MediaType.parse("application/octet-stream");

    /**
     * Handler used to move callbacks and toasts off OkHttp's threads; some paths call
     * AppUtil.getHandler() directly instead.
     */
    private Handler mainHandler = AppUtil.getHandler();

    /**
     * Static, yet built in the constructor, so it is null until getInstance() has run once and is
     * reused after that.
     */
    private static OkHttpClient client;

    /**
     * The server's address; the system property facaizhu.api points the app at another server.
     */
    static final String API = System.getProperty("facaizhu.api", "https://api.service.example");

    File cacheDir = AppUtil.getContext().getExternalCacheDir();

    /**
     * Static initializers run at class load, so AppUtil's context must already exist when
     * HttpUtils is first touched; deviceId is read once, at that point.
     */
    static TelephonyManager telephonyManager = (TelephonyManager) AppUtil.getContext().getSystemService(Context.TELEPHONY_SERVICE);
    public static String deviceId = telephonyManager.getDeviceId();
    /**
     * model and sdkVersion only feed the User-Agent header built in buildRequest.
     */
    String model = android.os.Build.MODEL;
    String sdkVersion = "" + Build.VERSION.SDK;

    /**
     * A connect fails after 10 seconds and a read or write after 30. With connection retries off,
     * a failed attempt goes straight to onFailure.
     */
    private HttpUtils() {
        client = new OkHttpClient().newBuilder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .build();
    }

    /**
     * volatile, so a thread that sees a non-null instance also sees the client its constructor
     * built.
     */
    private static volatile HttpUtils instance = null;

    /**
     * Double-checked locking. The outer check skips the lock once the instance exists; the inner
     * one stops two racing threads from each building an instance and replacing the shared client.
     */
    public static HttpUtils getInstance() {
        if (instance == null) {
            synchronized (HttpUtils.class) {
                if (instance == null) {
                    instance = new HttpUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 带请求头生成Call
     */
    private Call buildRequest(String path) {
        // The url is used as given, not prefixed with API. header() replaces any earlier value
        // while addHeader() appends. With SDK "23" and model "X1" the agent reads
        // "sdk:23;type:X1;".
        Request request = new Request.Builder()
                .url(path)
                .addHeader("haha", "yes")
                .header("Authorization", "Client-ID ")
                .header("User-Agent", "sdk:" + sdkVersion + ";type:" + model + ";")
                .build();
        return client.newCall(request);
    }


    /**
     * 创建带 parameters 字段的表单请求体
     */
    private RequestBody buildParamsBody(String json1) {
        // The whole JSON string travels as one form-encoded field named parameters.
        return new FormBody.Builder()
                .add("parameters", json1)
                .build();
    }

    /**
     * 构建表单请求体
     */
    private RequestBody buildFormBody(HashMap<String, String> params) {
        // One field per map entry, in HashMap iteration order, so the order of fields is not
        // fixed.
        FormBody.Builder builder = new FormBody.Builder();
        for (String key : params.keySet()) {
            builder = builder.add(key, params.get(key));
        }
        return builder.build();
    }

    // 设置别名的重试次数
    private int retryCount = 0;

    /**
     * 设置别名
     * alias 别名
     */
    public void setPushAlias(final String alias) {
        //设置别名
        JPushInterface.setAlias(AppUtil.getContext(), alias,
                new TagAliasCallback() {
                    @Override
                    public void gotResult(int i, String s, Set<String> set) {
                        // Codes 6002 and -994 retry with the same alias; 0, -996 and any other
                        // code end the run and reset the counter. For example, six failures in a
                        // row retry at counts 0 through 4, and the sixth resets the count to 0
                        // without retrying.
                        switch (i) {
                            case 0:
                                // 成功
                                Logger.log("wby", "jpush大成功");
                                retryCount = 0;
                                break;
                            case 6002:
                                // retryCount is shared by codes 6002 and -994 and by every alias,
                                // and is reset when a run of attempts ends, so each run gets at
                                // most five retries.
                                if (retryCount < 5) {
                                    //重新设置
                                    setPushAlias(alias);
                                    //重新设置次数
                                    retryCount++;
                                } else {
                                    retryCount = 0;
                                }
                                break;
                            // Handled exactly like 6002.
                            case -994:
                                if (retryCount < 5) {
                                    //重新设置
                                    setPushAlias(alias);
                                    //重新设置次数
                                    retryCount++;
                                } else {
                                    retryCount = 0;
                                }
                                break;
                            // Only shows a toast; no retry is made and the retry count starts over.
                            case -996:
                                ToastUtil.show("网络未连接");
                                retryCount = 0;
                                break;
                            default:
                                Logger.log("wby", "我的妈，jpush疯了：" + i);
                                retryCount = 0;
                                break;
                        }
                    }
                });
    }

    /**
     * 异步请求，参数放在 parameters 字段
     */
    public void postParameters(final String path, String json, final ResponseCallback callback) {
        // The path is appended to API, so "/User/login" targets that endpoint on the configured
        // server.
        Request request = new Request.Builder()
                .url(API + path)
                .post(buildParamsBody(json))
                .build();
        final Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The toast check in handleFailure and callback.onFailure are both posted, in that
                // order.
                handleFailure(e, call);
                postFailure(callback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                if (response != null && response.isSuccessful()) {
                    // string() reads the whole body into memory and closes it, so no separate
                    // close is needed on this branch.
                    final String res = response.body().string();
                    // The login and authorization-check paths are exempt, so they get the
                    // auth-failure text through onSuccess. On the logout branch neither onSuccess
                    // nor onFailure is called.
                    if (res.contains("用户验证失败") && !"/User/login".equals(path) && !"/User/checkAuthorization".equals(path)) {
                        AppUtil.getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                setPushAlias("");
                            }
                        });
                        // These flags are written from the OkHttp thread, not from the handler.
                        BaseApplication.isLogin = false;
                        BaseApplication.LoginStateChange = true;
                        Intent intent = new Intent();
                        intent.setClass(AppUtil.getContext(), LoginActivity.class);
                        // Starting an activity from a non-activity context requires
                        // FLAG_ACTIVITY_NEW_TASK.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        AppUtil.getContext().startActivity(intent);
                    } else {
                        postSuccess(res, callback);
                    }
                } else {
                    // A non-2xx reply toasts its status, such as "请求失败:500", posts onFailure and
                    // closes the response.
                    final Response finalResponse1 = response;
                    AppUtil.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.show("请求失败:" + finalResponse1.code());
                        }
                    });
                    postFailure(callback);
                    response.close();
                }
            }
        });
        // Checked only after enqueuing. A call cancelled before it completes reaches onFailure,
        // where handleFailure's toast is skipped while offline, so the user sees only this toast
        // and the callback still gets onFailure.
        if (!AppUtil.isNetworkAvailable()) {
            AppUtil.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.show("网络未连接");
                }
            });
            call.cancel();
        }
    }

    /**
     * Uses buildRequest, so the url is taken whole and carries the extra headers; path is a plain
     * File path.
     */
    public void downloadFile(String url, String path, FileCallback callback) {
        Call call = buildRequest(url);

        final String finalPath = path;
        final FileCallback finalCallback = callback;
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only the toast check runs; FileCallback hears nothing of failures.
                handleFailure(e, call);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response != null) {
                    try {
                        // Non-2xx responses are dropped without notice. The finally closes the
                        // response after the copy or after any exception.
                        if (response.isSuccessful()) {
                            saveStreamToFile(response.body().byteStream(), finalPath, finalCallback);
                        }
                    } finally {
                        response.close();
                    }
                }
            }
        });
    }

    /**
     * Same flow as postParameters, with one field per map entry, but the auth-failure check covers
     * every url, login included.
     */
    public void postForm(String url, HashMap hashMap, final ResponseCallback callback) {
        Request request = new Request.Builder()
                .url(API + url)
                .post(buildFormBody(hashMap))
                .build();
        final Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleFailure(e, call);
                postFailure(callback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                if (response != null && response.isSuccessful()) {
                    final String res = response.body().string();
                    if (res.contains("用户验证失败")) {
                        AppUtil.getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                setPushAlias("");
                            }
                        });
                        BaseApplication.isLogin = false;
                        BaseApplication.LoginStateChange = true;
                        Intent intent = new Intent();
                        intent.setClass(AppUtil.getContext(), LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        AppUtil.getContext().startActivity(intent);
                    } else {
                        postSuccess(res, callback);
                    }
                } else {
                    // Unlike postParameters, onFailure is posted from inside the toast Runnable,
                    // so it runs after the toast.
                    final Response finalResponse = response;
                    AppUtil.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.show("请求失败：" + finalResponse.code());
                            postFailure(callback);
                        }
                    });
                    response.close();

                }
            }
        });
        // Same after-enqueue network check as in postParameters.
        if (!AppUtil.isNetworkAvailable()) {
            AppUtil.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.show("网络未连接");
                }
            });
            call.cancel();
        }
    }

    /**
     * 异常提示
     */
    private void handleFailure(final Exception e, final Call call) {
        // The toast shows only while the network is up, because the post methods toast the offline
        // case themselves.
        mainHandler.post(new Runnable() { //主线程中弹出提示
            @Override
            public void run() {
                call.cancel();
                Logger.log("wby", "" + e);
                if (AppUtil.isNetworkAvailable()) {
                    ToastUtil.show("网络不给力");
                }
            }
        });
    }

    /**
     * 请求成功
     */
    private void postSuccess(final String res, final ResponseCallback callback) {
        // An exception from onSuccess is logged and swallowed, so it does not propagate out of the
        // posted Runnable.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    try {
                        callback.onSuccess(res);
                    } catch (Exception ons) {
                        Logger.log("wby", "" + ons);
                        ons.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * 请求失败
     */
    private void postFailure(final ResponseCallback callback) {
        // Same guard as postSuccess, applied to onFailure.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    try {
                        callback.onFailure();
                    } catch (Exception onf) {
                        Logger.log("wby", "" + onf);
                        onf.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 将文件流写入到本地指定的文件
     */
    private void saveStreamToFile(InputStream body, String path, final FileCallback callback) {
        // Runs on the OkHttp callback thread. With a null callback the stream is neither read nor
        // written.
        File file = new File(path);
        if (callback != null) {
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                // Copies in 2048-byte chunks, overwriting any existing file at path.
                byte[] buf = new byte[2048];
                int len = 0;
                while ((len = body.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                }
                // Closed early and again in finally; closeQuietly tolerates the second close.
                body.close();
                fos.close();
            } catch (Exception e) {
                Logger.log("wby", "" + e);
                return;
            } finally {
                DownloadUtils.closeQuietly(fos);
                DownloadUtils.closeQuietly(body);
            }
        }

        final File finalFile = file;
        // Posted only when the copy completed without an error.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFileReady(finalFile);
                }
            }
        });
    }

    /**
     * Both methods run on the handler's thread, and onSuccess gets the raw body text.
     */
    public interface ResponseCallback {
        void onSuccess(String response);

        void onFailure();
    }

    /**
     * Called on the handler's thread with the file just written.
     */
    public interface FileCallback {
        void onFileReady(File file);
    }
}
