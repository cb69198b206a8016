package com.evvevex.mxx.utils;

import java.io.File;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 网络请求工具类: form posts, multipart uploads and downloads on okhttp; answers come back on
 * okhttp's threads. When the system property "api.base" is set (e.g. http://127.0.0.1:8080), it
 * replaces the scheme, host and port of every request URL.
 */
public class HttpUtils {
    private static final OkHttpClient client = new OkHttpClient();

    private HttpUtils() {
    }

    public static void doPost(String url, Map<String, ?> params, Callback callback) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                body.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        client.newCall(new Request.Builder().url(rebase(url)).post(body.build()).build()).enqueue(callback);
    }

    /** Values that are a File or a File[] go as file parts under their key, the rest as fields. */
    public static void upLoadFile(String url, Map<String, ?> params, Callback callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof File) {
                addFile(body, entry.getKey(), (File) value);
            } else if (value instanceof File[]) {
                for (File file : (File[]) value) {
                    addFile(body, entry.getKey(), file);
                }
            } else if (value != null) {
                body.addFormDataPart(entry.getKey(), String.valueOf(value));
            }
        }
        client.newCall(new Request.Builder().url(rebase(url)).post(body.build()).build()).enqueue(callback);
    }

    /** Fetches url; the caller stores the body. The tag names the download's request. */
    public static void downFile(String url, String tag, Callback callback) {
        client.newCall(new Request.Builder().url(rebase(url)).tag(tag).get().build()).enqueue(callback);
    }

    private static void addFile(MultipartBody.Builder body, String key, File file) {
        body.addFormDataPart(key, file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
    }

    static String rebase(String url) {
        String base = System.getProperty("api.base");
        if (base == null || base.isEmpty()) {
            return url;
        }
        HttpUrl target = HttpUrl.parse(base);
        return HttpUrl.parse(url).newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }
}
