/*
 * Compresses a bitmap to JPEG, lowering the quality until the bytes fit about 100 KB, and writes
 * them to a file.
 */
package com.evvevex.mxx.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {
    private static final int MAX_KB = 100;

    /**
     * 把图片质量压缩到100KB以内写入文件，path为null时写到图片目录下按时间命名的文件
     */
    public static File compressImage(Bitmap bitmap, String path) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // KB is computed by integer division, so up to 103423 bytes counts as 100 and passes.
        // Quality steps 100, 90, and so on down to 10; at 10 the result is written whatever its
        // size.
        while (baos.size() / 1024 > MAX_KB && quality > 10) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        File file = new File(path != null ? path : FileUtils.bmpDir + System.currentTimeMillis() + ".jpg");
        FileUtils.createDir(file.getParent());
        try {
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
