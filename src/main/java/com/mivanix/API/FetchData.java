/*
 * A caller sets its onComplete with setCallBack and then calls excute. Each call starts its own
 * thread, opens the link and posts either the body text or the exception to the main looper, so
 * onDone and onError run on the main thread. The call back is read when the answer is posted, not
 * when excute is called, so replacing it in the meantime changes who hears the answer.
 */
package com.mivanix.API;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a link with GET on a worker thread and hands the answer, or the failure, to the call
 * back on the main thread.
 */
public class FetchData {

    /**
     * Bound to the main looper, so posted call backs run on the UI thread whichever thread builds
     * this object.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private onComplete callBack;

    public FetchData(Context context) {
    }

    public interface onComplete {
        void onDone(String result);

        void onError(Exception ex);
    }

    public void setCallBack(onComplete callBack) {
        this.callBack = callBack;
    }

    public void excute(final String url) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // Connecting and each read may each wait up to 15 s; past that, the exception goes
                // to onError.
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                // Any status other than 200, such as 201 or 204, is turned into an IOException and
                // reported through onError.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[8192];
                    // read returns -1 at the end of the stream; each pass copies only the n bytes
                    // just read.
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                }
                // The body is decoded as UTF-8 whatever charset the server names.
                final String result = out.toString("UTF-8");
                handler.post(() -> callBack.onDone(result));
            } catch (final Exception e) {
                handler.post(() -> callBack.onError(e));
            }
        }).start();
    }
}
