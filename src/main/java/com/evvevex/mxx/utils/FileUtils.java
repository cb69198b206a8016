/*
 * Static file helpers: a fixed picture folder under external storage, a cache location for
 * downloaded files, turning a Uri into a local File, and saving or loading string lists as JSON in
 * the app's files folder. The storage root is read once at class load. The cache and list helpers
 * go through MyApplication's context, which must be available when they run.
 */
package com.evvevex.mxx.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.evvevex.mxx.application.MyApplication;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件目录、缓存文件、本地字符串列表
 */
public class FileUtils {
    public static final String strSDPath = Environment.getExternalStorageDirectory().getPath();
    /**
     * 图片目录（拍照、头像等）
     */
    public static final String bmpDir = strSDPath + "/eduapp/bitmap/";

    public static void createDir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            // mkdirs also creates missing parent folders. Its result is not checked, so a failure
            // only shows up when writing.
            dir.mkdirs();
        }
    }

    /**
     * 图片目录下的临时图片文件
     */
    public static File getTempPicFile(String name) {
        createDir(bmpDir);
        return new File(bmpDir, name + ".jpg");
    }

    /**
     * 网络文件的缓存目录
     */
    public static File getCacheDir(String url) {
        // Resolves to a files folder inside the app cache; the folder itself is not created here.
        return new File(MyApplication.getContext().getCacheDir(), "files");
    }

    /**
     * 网络文件对应的缓存文件，以url最后一段为文件名
     */
    public static File getCacheFile(String url) {
        // A url ending in /docs/b.pdf?v=2 gives b.pdf. A url without any slash keeps all of its
        // text before the query.
        String name = url.substring(url.lastIndexOf('/') + 1);
        int q = name.indexOf('?');
        if (q >= 0) name = name.substring(0, q);
        return new File(getCacheDir(url), name);
    }

    /**
     * Uri 转 File：file 直接取路径，content 先查路径，查不到则复制到缓存目录
     */
    public static File getFileByUri(Uri uri, Context context) {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        // The DATA column may be absent or empty for a provider; in either case the code falls
        // through to copying the stream.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            String path = null;
            int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (index >= 0 && cursor.moveToFirst()) {
                path = cursor.getString(index);
            }
            cursor.close();
            if (path != null) return new File(path);
        }
        // try-with-resources closes both streams. The copy goes to the cache folder, named by the
        // current millis with a .jpg extension whatever the content. null is returned when the
        // stream cannot be opened or an IOException occurs.
        try (InputStream is = context.getContentResolver().openInputStream(uri)) {
            if (is == null) return null;
            File file = new File(context.getCacheDir(), System.currentTimeMillis() + ".jpg");
            try (FileOutputStream fos = new FileOutputStream(file)) {
                byte[] buf = new byte[4096];
                int len;
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                }
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 把字符串列表以json保存到应用私有目录
     */
    public static void saveStrList2Local(String key, List<String> list) {
        // The key is the file name, and each save replaces the file's whole content.
        try (FileWriter writer = new FileWriter(new File(MyApplication.getContext().getFilesDir(), key))) {
            writer.write(new Gson().toJson(list));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取保存的字符串列表，没有时返回空列表
     */
    public static List<String> getStrListFromLocal(String key) {
        File file = new File(MyApplication.getContext().getFilesDir(), key);
        if (!file.exists()) return new ArrayList<>();
        try (FileReader reader = new FileReader(file)) {
            List<String> list = new Gson().fromJson(reader, new TypeToken<List<String>>() {
            }.getType());
            // A null parse result is mapped to an empty list, the same as a missing file or a read
            // or parse error.
            return list != null ? list : new ArrayList<String>();
        } catch (IOException | JsonParseException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }
}
