/*
 * Downloads a file named by the url extra into a cache file whose location FileUtils derives from
 * that url. actionStart packs the url and title into the launching Intent. init sets the title and
 * calls downLoadFromNet when the url contains "http". That method first deletes a zero-length
 * cached copy, then streams the response into the cache file inside the network callback. It
 * removes the cache file when the request fails or returns a non-success status.
 */
package com.evvevex.mxx.activity.five_point;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.evvevex.mxx.R;
import com.evvevex.mxx.base.BaseActivity2;
import com.evvevex.mxx.databinding.ActivityFileViewBinding;
import com.evvevex.mxx.utils.FileUtils;
import com.evvevex.mxx.utils.HttpUtils;
import com.evvevex.mxx.utils.L;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * description: 查看网络文件
 */

public class FileDisplayActivity extends BaseActivity2<ActivityFileViewBinding> {

    private static final String TAG = "LearnDataDetailActivity";
    private String mFilePath = "";

    /**
     * The way to open this page: init reads the title and url under exactly these two keys.
     */
    public static void actionStart(Context context, String url, String title) {
        Intent intent = new Intent(context, FileDisplayActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        super.init();
        setContentView(R.layout.activity_file_view);
        setTitle(getIntent().getStringExtra("title"));

        // 获取文件的URL网络地址
        String path = getIntent().getStringExtra("url");
        // A null or empty url extra starts no download.
        if (!TextUtils.isEmpty(path)) {
            L.e(TAG, "path = " + path);
            mFilePath = path;

            // Uses contains, not startsWith, so both http and https addresses match, as does any
            // url with "http" elsewhere in it.
            if (mFilePath.contains("http")) {
                downLoadFromNet(mFilePath);
            }
        }
    }

    /**
     * 从网络上下载文件
     *
     * @param url 文件的网络地址
     */
    private void downLoadFromNet(final String url) {
        // 去缓存文件中看看是否存在
        File fileCache = FileUtils.getCacheFile(url);
        // A zero-length cache file is deleted before the download. A non-empty one is kept here,
        // but the download that follows still rewrites it, because FileOutputStream opens the file
        // truncated.
        if (fileCache.exists()) {
            if (fileCache.length() <= 0) {
                L.e(TAG, "删除空文件！");
                fileCache.delete();
            }
        }

        HttpUtils.downFile(url, "temp", new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "文件下载失败");

                // 删掉下载失败的文件
                File file = FileUtils.getCacheFile(url);
                if (file.exists()) {
                    L.d(TAG, "删除下载失败文件");
                    file.delete();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // 出错的应答不是文件，按下载失败处理
                if (!response.isSuccessful()) {
                    // Sending a non-2xx status through onFailure reuses its cleanup, so an error
                    // page is never written into the cache file.
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                // 下载完成，存储已经下载的文件
                InputStream is = null;
                FileOutputStream fos = null;
                // Copies in 2048-byte chunks. written and total only drive the progress log; for
                // example, 1024 of 4096 bytes logs 25.
                byte[] buf = new byte[2048];
                int len = 0;
                long written = 0;
                try {
                    is = response.body().byteStream();
                    long total = response.body().contentLength();

                    // 获取缓存目录，如果没有就创建
                    File cacheDir = FileUtils.getCacheDir(url);
                    if (!cacheDir.exists()) {
                        // mkdirs also creates missing parent folders. If the folder still cannot
                        // be made, createNewFile or the stream throws, and the catch below logs
                        // it.
                        cacheDir.mkdirs();// 创建文件目录
                        L.d(TAG, "创建缓存目录： " + cacheDir.toString());
                    }

                    File fileN = FileUtils.getCacheFile(url);
                    L.d(TAG, "创建缓存文件： " + fileN.toString());
                    if (!fileN.exists()) {
                        fileN.createNewFile();
                    }
                    fos = new FileOutputStream(fileN);

                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        written += len;
                        L.d(TAG, "写入缓存文件" + fileN.getName() + "进度: " + (int) (100 * ((written * 1f) / (total * 1f))));
                    }
                    fos.flush();
                    L.d(TAG, "文件下载成功,准备展示文件。");
                    L.d(TAG, "fileN.getAbsolutePath() = " + fileN.getAbsolutePath());
                } catch (Exception e) {
                    // Any exception during the copy is logged here and the callback returns
                    // normally.
                    L.d(TAG, "文件下载异常 = " + e.toString());
                } finally {
                    // Both streams are closed even after an exception. Each close has its own try,
                    // so a failed close of the input does not skip closing the output.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void leftClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
