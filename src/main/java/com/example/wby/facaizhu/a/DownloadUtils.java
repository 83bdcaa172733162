/*
 * Downloads a URL into a file under the external storage root and shows progress in a ProgressBar
 * and a TextView. download creates the target file, stores it in targetFile, builds a one-off
 * OkHttp client whose interceptor wraps each response body in ProgressResponseBody, and enqueues
 * the request. On success saveResponse copies the body into targetFile on the OkHttp thread, and
 * those reads drive the progress listener. The DownloadCallback is then posted to the handler.
 * targetFile is instance state, so saveResponse writes to whatever file the latest download call
 * set.
 */
package com.example.wby.facaizhu.a;

import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.example.wby.facaizhu.util.AppUtil;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtils {

    private static final MediaType octetType = MediaType.parse("application/octet-stream");
    /**
     * Handler through which toasts, text updates and the DownloadCallback leave OkHttp's
     * background threads.
     */
    private Handler mainHandler = AppUtil.getHandler();
    File storageDir = Environment.getExternalStorageDirectory();
    /**
     * Set by each download call and read later by saveResponse when the response arrives.
     */
    File targetFile = null;


    public void download(final ProgressBar progressBar, final TextView textView, String url, String path, final DownloadCallback callback) {

        try {
            // path is relative to the storage root, so "app/update.apk" resolves to
            // <root>/app/update.apk. A missing parent directory makes createNewFile throw, which
            // is only logged, and the download still goes ahead.
            targetFile = new File(storageDir, path);
            targetFile.createNewFile();
            targetFile.setWritable(true);
            // Only logs whether the file exists; when it does not, creation is tried once more.
            if (!(!targetFile.exists() || targetFile == null)) {
                Log.e("wby", "0有的");
            } else {
                Log.e("wby", "0空哒");
                targetFile.createNewFile();
            }
        } catch (Exception e) {
            Log.e("wby", "kk..." + e);
        }

        final ProgressListener progressListener = new ProgressListener() {
            @Override
            public void onProgress(long bytesRead, long contentLength, boolean done) {
                System.out.println(bytesRead);
                System.out.println(contentLength);
                System.out.println(done);
                // Percent is integer (100 * bytesRead) / contentLength. Multiplying first keeps it
                // from truncating to 0, so 512 of 2048 bytes gives 25.
                System.out.format("%d%% done\n", (100 * bytesRead) / contentLength);
                progressBar.setProgress((int) ((100 * bytesRead) / contentLength));
                // The percentage text is posted to the handler rather than set from the reading
                // thread.
                AppUtil.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        textView.setText(((100 * bytesRead) / contentLength) + "%");
                    }
                });
            }
        };

        // 用带进度回调的响应体替换原响应体
        Interceptor interceptor= new Interceptor() {
            // Added as an application interceptor, so the body onResponse receives is the
            // progress-reporting wrapper.
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Response originalResponse = chain.proceed(chain.request());
                return originalResponse.newBuilder()
                        .body(new ProgressResponseBody(originalResponse.body(), progressListener))
                        .build();
            }
        };

        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .build();

        Request request = new Request.Builder()
                .url(url)
                .build();


        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure only shows a toast; the DownloadCallback is not called.
                mainHandler.post(new Runnable() { //主线程中弹出提示
                    @Override
                    public void run() {
                        Toast.makeText(AppUtil.getContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {

                if (response != null) {
                    // Non-2xx responses are closed without calling the callback; successful bodies
                    // are streamed to disk.
                    if (response.isSuccessful()) {
                        saveResponse(response.body().byteStream(), call, callback);
                    } else {
                        response.close();
                    }
                }
            }
        });
    }

    private void saveResponse(InputStream body, final Call call, final DownloadCallback callback) {
        // With a null callback nothing is saved. onDownloaded is not posted after a write error.
        if (callback != null) {
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(targetFile);
                // Copies in 2048-byte chunks; each read pulls through ProgressResponseBody and
                // fires onProgress.
                byte[] buf = new byte[2048];
                int len = 0;
                while ((len = body.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                }
                // Closed here and again in finally; closeQuietly ignores the repeated close.
                body.close();
                fos.close();
            } catch (Exception e) {
                Log.i("wby", "" + e);
                return;
            } finally {
                closeQuietly(fos);
                closeQuietly(body);
            }
        } else {
            closeQuietly(body);
        }

        // Reached when the copy finished or the callback was null; the null check inside turns the
        // second case into a no-op.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onDownloaded(targetFile, call);
                }
            }
        });
    }

    /**
     * Null-tolerant close that swallows IOException; HttpUtils uses it for its stream copies too.
     */
    static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Receives the written file and the finished call on the handler's thread.
     */
    public interface DownloadCallback {

        void onDownloaded(File targetFile, Call call);
    }
}
