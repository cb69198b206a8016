/*
 * Shows the signed-in user's QR code and lets them save it as an image. init fills in the name and
 * avatar from stored user info. loadData posts to a parent or a user QR endpoint, keeps the image
 * URL in codeUrl and, on code 1000, loads it into ivQr and enables the save button. On other codes
 * loadData passes 275 and 276 to LoginUtil.respError; receiveEvent handles those codes by
 * reloading or by opening PhoneLoginActivity. btnSave draws the rlSave panel into a bitmap and
 * gives it to ImgDonwloads once storage permission is granted.
 */
package com.evvevex.mxx.activity.fourth_point;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.evvevex.mxx.R;
import com.evvevex.mxx.application.MyApplication;
import com.evvevex.mxx.base.BaseActivity2;
import com.evvevex.mxx.bean.EventBean;
import com.evvevex.mxx.databinding.ActivityMyQrCodeBinding;
import com.evvevex.mxx.utils.GlideUtils;
import com.evvevex.mxx.utils.HttpUtils;
import com.evvevex.mxx.utils.ImgDonwloads;
import com.evvevex.mxx.utils.L;
import com.evvevex.mxx.utils.LoginUtil;
import com.evvevex.mxx.utils.SpUtil;
import com.evvevex.mxx.utils.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的二维码
 */

public class MyQrCodeActivity extends BaseActivity2<ActivityMyQrCodeBinding> {

    private static final String TAG = "MyQrCodeActivity";

    /**
     * codeUrl is written on the network thread and read on the UI thread. It stays null until a
     * reply has been parsed, and btnSave returns at once while it is null.
     */
    private String codeUrl;

    @Override
    public void init() {
        super.init();
        setContentView(R.layout.activity_my_qr_code);
        setTitle("我的二维码");

        // The name and avatar are shown only when the stored user info is non-empty; otherwise the
        // layout keeps its defaults.
        if (SpUtil.getUserInfo() != null && !SpUtil.getUserInfo().isEmpty()) {
            bindingView.userName.setText(SpUtil.getUserName());
            GlideUtils.glideLoader(this.getApplicationContext(), SpUtil.getUserHead(), bindingView.setIconImg, 0);
        }
    }

    @Override
    public void loadData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SpUtil.getUserToken());
        // The account type picks the endpoint, and it also decides below how the data field is
        // read.
        String url = MyApplication.isParent() ? "https://api.edu-app.example/api/parent/qrcode" : "https://api.edu-app.example/api/user/qrcode";
        HttpUtils.doPost(url, map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "onFailure = " + e.getMessage());
                MyQrCodeActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("二维码加载失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                L.e(TAG, "json = " + json);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that is not JSON goes through onFailure, which shows the failure
                    // toast, and then the null check stops the method.
                    onFailure(call, new IOException(e));
                }
                if (jsonObject == null) return;
                final int code = jsonObject.optInt("code");
                codeUrl = jsonObject.optString("data");
                final String desc = jsonObject.optString("desc");
                // For parent accounts, data holds a JSON object and the image URL is its qrCode
                // field. If that parse fails, codeUrl keeps the raw data string.
                if (MyApplication.isParent()) {//家长
                    try {
                        JSONObject jsonObject1 = new JSONObject(codeUrl);
                        codeUrl = jsonObject1.optString("qrCode");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                MyQrCodeActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        switch (code) {
                            case 1000:
                                GlideUtils.glideLoader(MyQrCodeActivity.this.getApplicationContext(), codeUrl, bindingView.ivQr);
                                // The save button is restyled and enabled only here, after a code
                                // 1000 reply.
                                bindingView.tvSaveQr.setBackgroundResource(R.drawable.shape_solid_white20);
                                bindingView.tvSaveQr.setTextColor(getResources().getColor(R.color.app_theme));
                                bindingView.tvSaveQr.setEnabled(true);
                                break;
                            // Code 1005 tells the user to register a student account first.
                            case 1005:
                                ToastUtil.show("请先注册学生端账号");
                                break;
                            default:
                                LoginUtil.respError(code, desc, 275, 276);
                                break;
                        }
                    }
                });
            }
        });
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Registering with the event bus is what lets receiveEvent receive codes 275 and 276.
        return true;
    }

    @Override
    protected void receiveEvent(EventBean eventBean) {
        switch (eventBean.getCode()) {
            case 275:
                // Code 275 sends the QR request again.
                loadData();
                break;
            case 276:
                startActivity(new Intent(MyApplication.getContext(), PhoneLoginActivity.class));
                break;
        }
    }

    @Override
    protected void leftClick() {
        finish();
    }

    public void btnSave(View view) {
        if (codeUrl == null) return;
        List<String> permissionList = new ArrayList<>();
        // When WRITE_EXTERNAL_STORAGE is missing, this tap only requests it with request code 1.
        // Nothing is saved on that tap, and the image is saved on a later tap once the permission
        // is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!permissionList.isEmpty()) {
            String[] permissions = permissionList.toArray(new String[permissionList.size()]);
            ActivityCompat.requestPermissions(this, permissions, 1);
        } else {
            // The saved image is the drawn rlSave panel, so it holds everything that panel shows,
            // not only the downloaded code.
            Bitmap bitmap = createBitmap(bindingView.rlSave);
            ImgDonwloads.donwloadBmp(MyQrCodeActivity.this, bitmap);
        }
    }

    public Bitmap createBitmap(View view) {
        // The bitmap takes the view's current size, so the view must already be laid out; a width
        // or height of zero makes createBitmap throw IllegalArgumentException. ARGB_8888 uses 4
        // bytes per pixel, so a 600×800 view needs about 1.9 MB.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
}
