/*
 * Uploads image files and form fields as one multipart/form-data request on a new background
 * thread, then hands the server's reply to a listener on the main thread. postImage starts the
 * thread and calls upload. upload writes every field part, then one part per file under the name
 * upfile, then the closing boundary, and reads the reply body. copy moves bytes in 8 KB chunks in
 * both directions. An IOException or a non-200 status reaches the listener as the string "Error",
 * so the listener cannot tell the two apart.
 */
package com.eldetia.http;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * 图片上传: multipart/form-data, 文件字段名 upfile, 在子线程请求, 结果回到主线程
 */
public class HttpClient {
    /**
     * Separates the parts of the body, so per multipart/form-data it must not appear inside any
     * field value or file content.
     */
    private static final String BOUNDARY = "----EldetiaFormBoundary";

    public interface OnResponseListener {
        /**
         * @param response 服务器返回内容, 失败时为 "Error"
         */
        void onResponse(String response);
    }

    /**
     * Returns at once while the upload runs on its own thread. params and files must be non-null
     * because upload iterates both directly. method goes unchanged to setRequestMethod.
     */
    public void postImage(final String url, final RequestParams params, final File[] files, final String method,
                          final OnResponseListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result;
                // Only IOException is caught and turned into "Error", the same text upload returns
                // for a non-200 status.
                try {
                    result = upload(url, params, files, method);
                } catch (IOException e) {
                    e.printStackTrace();
                    result = "Error";
                }
                // A separate final copy is needed because result is assigned in two branches and
                // the anonymous Runnable can only capture an effectively final variable.
                final String response = result;
                // The Handler is bound to the main Looper, so onResponse runs on the UI thread and
                // may update views.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResponse(response);
                    }
                });
            }
        }).start();
    }

    private String upload(String url, RequestParams params, File[] files, String method) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod(method);
        // Must be true before getOutputStream, otherwise the connection will not accept a request
        // body.
        conn.setDoOutput(true);
        // Waits up to 15 s to connect and up to 30 s between reads.
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
        // Closing the stream at the end of this block completes the body before getResponseCode
        // sends the request and waits for the reply.
        try (OutputStream out = conn.getOutputStream()) {
            // The LinkedHashMap keeps insertion order, so fields go out in the order they were
            // put. Each part is "--" plus the boundary, a Content-Disposition header, a blank
            // line, the value and CRLF.
            for (Map.Entry<String, String> entry : params.params.entrySet()) {
                out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                        + "\"\r\n\r\n" + entry.getValue() + "\r\n").getBytes("UTF-8"));
            }
            for (File file : files) {
                // Every file is labelled image/jpeg whatever its real format, and all files share
                // the field name upfile.
                out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"upfile\"; filename=\""
                        + file.getName() + "\"\r\nContent-Type: image/jpeg\r\n\r\n").getBytes("UTF-8"));
                try (InputStream in = new FileInputStream(file)) {
                    copy(in, out);
                }
                // The CRLF ends the file's bytes before the next boundary line.
                out.write("\r\n".getBytes("UTF-8"));
            }
            // The trailing "--" marks the final boundary, so the server knows no more parts
            // follow.
            out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
        }
        // Any status other than 200, such as 201 or 204, is reported as "Error" and its body is
        // not read.
        if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
            conn.disconnect();
            return "Error";
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = conn.getInputStream()) {
            copy(in, body);
        }
        conn.disconnect();
        // The reply is decoded as UTF-8 whatever charset the server declares.
        return body.toString("UTF-8");
    }

    /**
     * Reads until read returns -1 and writes only len bytes per pass, because the last chunk is
     * usually shorter than 8192. Neither stream is closed here.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int len;
        while ((len = in.read(buf)) != -1) {
            out.write(buf, 0, len);
        }
    }
}
