package com.evvevex.mxx.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

public class ImgDonwloads {

    private static final String TAG = "ImageActivity";

    private static String filePath;

    private static String mFileName = "喵想学";
    private static Context context;
    private static ProgressDialog mSaveDialog;
    private static String mSaveMessage; //保存图片的信息
    private static Bitmap mBitmap; //保存网络图片信息的Bitmap对象

    public static void donwloadImg(Context context, String filePath) {
        ImgDonwloads.context = context;
        ImgDonwloads.filePath = filePath;
        mSaveDialog = ProgressDialog.show(ImgDonwloads.context, "保存二维码", "二维码图片正在保存中，请稍等...", true);
        new Thread(saveFileRunnable).start();
    }

    public static void donwloadBmp(Context context, Bitmap mBitmap) {
        ImgDonwloads.context = context;
        ImgDonwloads.mBitmap = mBitmap;
        mSaveDialog = ProgressDialog.show(ImgDonwloads.context, "保存二维码", "二维码图片正在保存中，请稍等...", true);
        new Thread(saveBmpRunnable).start();
    }

    /**
     * 从网络获取Bitmap
     */
    private static Runnable saveFileRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                String url = filePath;
                if (!TextUtils.isEmpty(filePath)) {
                    InputStream inputStream = new URL(url).openStream();
                    mBitmap = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                }
                //把二维码保存到本地
                saveFile(mBitmap, mFileName,context);
                mSaveMessage = "图片保存成功！";
            } catch (IOException e) {
                mSaveMessage = "图片保存失败！";
                e.printStackTrace();
            }catch (Exception e) {
                mSaveMessage = "图片保存失败！";
                e.printStackTrace();

            }
            messageHandler.sendMessage(messageHandler.obtainMessage());
        }
    };
    /**
     * 从二维码Bitmap获取Bitmap
     */
    private static Runnable saveBmpRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                saveFile(mBitmap, mFileName, context);
                mSaveMessage = "图片保存成功！";
            } catch (IOException e) {
                mSaveMessage = "图片保存失败！";
                e.printStackTrace();
            }catch (Exception e) {
                mSaveMessage = "图片保存失败！";
                e.printStackTrace();

            }
            messageHandler.sendMessage(messageHandler.obtainMessage());
        }
    };
    private static Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mSaveDialog.dismiss();
            L.d(TAG, mSaveMessage);
            Toast.makeText(context, mSaveMessage, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 从网络获取图片输入流
     *
     * @param url
     * @return 响应码为200时返回InputStream，否则返回null
     */
    public static InputStream getImageStream(String url) throws Exception {
        //通过url创建URL对象
        URL imgUrl = new URL(url);
        //由httpURLConnection打开一个通信链接
        HttpURLConnection conn = (HttpURLConnection) imgUrl.openConnection();
        conn.setConnectTimeout(5000);
        conn.setRequestMethod("GET");
        if (conn.getResponseCode() == 200) {
            return conn.getInputStream();
        }
        return null;
    }

    /**
     * 保存文件到外部存储的 包名/images 目录，并通知媒体扫描
     *
     * @param bm
     * @param fileName
     * @throws IOException
     */
    public static void saveFile(Bitmap bm, String fileName, Context mContext) throws IOException {
        //获取外置SD卡
        File sdCard = new File(Environment.getExternalStorageDirectory().getPath());

        if (!sdCard.exists()) {
            sdCard.mkdir();
        }
        String Filename = UUID.randomUUID().toString() + ".jpg";
        File file = null;

        File photoDir = new File(Environment.getExternalStorageDirectory(), mContext.getPackageName());
        File dirFile = new File(photoDir, "images");
        if ((dirFile.mkdirs() || dirFile.isDirectory())) {
            file = new File(dirFile, Filename);
        }
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
        try {
            bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
        } finally {
            bos.close();
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        mContext.sendBroadcast(intent);
    }

    public static void saveFile(Bitmap bm) {
        File appDir = new File(Environment.getExternalStorageDirectory(), "喵想学");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                bm.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 其次把文件插入到系统图库
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(new File(file.getPath()))));
    }
}
