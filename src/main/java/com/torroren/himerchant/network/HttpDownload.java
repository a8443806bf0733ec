package com.torroren.himerchant.network;

import android.os.Handler;
import android.os.Looper;

import com.torroren.himerchant.widgets.LoadingUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a URL into dir/fileName on OkHttp's thread. The callback runs on the main thread, and
 * the first callback closes the loading dialog.
 */
public class HttpDownload {

    public interface HttpDownloadCallback {
        void onResponse(File file);

        void onError(String msg);

        /**
         * @param progress the fraction written so far, 0 to 1
         * @param total    the length in bytes, or -1 when the server does not say
         */
        void inProgress(float progress, long total);
    }

    private static final Handler sMain = new Handler(Looper.getMainLooper());

    /**
     * Runs on the main thread, first closing the loading dialog the caller opened for the download.
     */
    private static void post(Runnable r) {
        sMain.post(() -> {
            LoadingUtil.dismiss();
            r.run();
        });
    }

    public static void downLoad(String url, String dir, String fileName, HttpDownloadCallback callback) {
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(() -> callback.onError(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    post(() -> callback.onError("HTTP " + response.code()));
                    return;
                }
                File folder = new File(dir);
                folder.mkdirs();
                File file = new File(folder, fileName);
                long total = body.contentLength();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    long done = 0;
                    int percent = -1;
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        done += n;
                        // One report per whole percent.
                        if (total > 0 && done * 100 / total != percent) {
                            percent = (int) (done * 100 / total);
                            float progress = (float) done / total;
                            post(() -> callback.inProgress(progress, total));
                        }
                    }
                } catch (IOException e) {
                    post(() -> callback.onError(e.getMessage()));
                    return;
                }
                post(() -> callback.onResponse(file));
            }
        });
    }
}
