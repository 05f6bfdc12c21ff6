// Stand-in for Fast Android Networking's ANRequest and its PostRequestBuilder: a POST of a byte body
// made with HttpURLConnection on a background thread; the listener is answered on the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class ANRequest {

    private static final int TIMEOUT_MS = 60000;

    private final String url;
    private final String contentType;
    private final byte[] body;
    private final Object tag;

    private ANRequest(PostRequestBuilder builder) {
        url = builder.url;
        contentType = builder.contentType;
        body = builder.body;
        tag = builder.tag;
    }

    public void getAsString(final StringRequestListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String response = null;
                ANError error = null;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    try {
                        conn.setConnectTimeout(TIMEOUT_MS);
                        conn.setReadTimeout(TIMEOUT_MS);
                        conn.setRequestMethod("POST");
                        conn.setDoOutput(true);
                        if (contentType != null) conn.setRequestProperty("Content-Type", contentType);
                        byte[] data = body != null ? body : new byte[0];
                        conn.setFixedLengthStreamingMode(data.length);
                        try (OutputStream out = conn.getOutputStream()) {
                            out.write(data);
                        }
                        int code = conn.getResponseCode();
                        if (code >= 400) {
                            error = new ANError(code, read(conn.getErrorStream()), "responseFromServerError", null);
                        } else {
                            response = read(conn.getInputStream());
                        }
                    } finally {
                        conn.disconnect();
                    }
                } catch (IOException | RuntimeException e) {
                    error = new ANError(0, null, "connectionError", e);
                }
                final String result = response;
                final ANError failure = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (failure != null) listener.onError(failure);
                        else listener.onResponse(result);
                    }
                });
            }
        }, "ANRequest-" + tag).start();
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) return "";
        try (InputStream is = in) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            for (int n; (n = is.read(chunk)) != -1; ) buf.write(chunk, 0, n);
            return new String(buf.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    public static class PostRequestBuilder {
        private final String url;
        private String contentType;
        private byte[] body;
        private Object tag;

        public PostRequestBuilder(String url) {
            this.url = url;
        }

        public PostRequestBuilder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public PostRequestBuilder addByteBody(byte[] bytes) {
            this.body = bytes;
            return this;
        }

        public PostRequestBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        // Each request runs on its own thread, so there is no queue for a priority to order.
        public PostRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
