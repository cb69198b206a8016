/*
 * Shows and edits the signed-in user's profile settings: avatar, nickname, phone, password,
 * address, QR code, eye-protection mode, image cache size and logout. On resume it asks the server
 * for the profile once and, if the network call fails, rebuilds the rows from the login JSON
 * stored in SpUtil. An avatar change goes popup, then camera (request 100) or gallery (101), then
 * system crop (102) into a temp URI, then compress, upload and push to the JMessage client;
 * bgFile, tempPhotoUri and isCamera carry state across these steps. Nickname and phone edits
 * return through requests 1003 and 1004. Most rows first check the stored user info and open phone
 * login when it is empty.
 */
package com.evvevex.mxx.activity.fourth_point;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.google.gson.Gson;
import com.evvevex.mxx.R;
import com.evvevex.mxx.application.MyApplication;
import com.evvevex.mxx.base.BaseActivity2;
import com.evvevex.mxx.bean.EventBean;
import com.evvevex.mxx.bean.TeacherInfoBean;
import com.evvevex.mxx.bean.UserCommInfo;
import com.evvevex.mxx.bean._User;
import com.evvevex.mxx.databinding.ActivitySettingBinding;
import com.evvevex.mxx.utils.BitmapUtil;
import com.evvevex.mxx.utils.EventBusUtil;
import com.evvevex.mxx.utils.FileUtils;
import com.evvevex.mxx.utils.GlideCacheUtil;
import com.evvevex.mxx.utils.GlideUtils;
import com.evvevex.mxx.utils.HttpUtils;
import com.evvevex.mxx.utils.L;
import com.evvevex.mxx.utils.LoginUtil;
import com.evvevex.mxx.utils.PackageUtils;
import com.evvevex.mxx.utils.ScreenUtil;
import com.evvevex.mxx.utils.SpUtil;
import com.evvevex.mxx.utils.ToastUtil;
import com.evvevex.mxx.utils.Util;
import com.evvevex.mxx.widget.dialog.CustomPopupWindow;
import com.evvevex.mxx.widget.dialog.LoadingDialog;
import com.evvevex.mxx.widget.view.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most views are bound by ButterKnife in onCreate, while the password label and the login label
 * are also reached through bindingView from BaseActivity2.
 */
public class SettingActivity extends BaseActivity2<ActivitySettingBinding>{

    private String TAG = "SettingActivity";
    @BindView(R.id.set_back_rl)
    RelativeLayout setBackRl;
    @BindView(R.id.set_title_rl)
    RelativeLayout setTitleRl;
    @BindView(R.id.set_icon_img)
    CircleImageView setIconImg;
    @BindView(R.id.set_change_icon_ll)
    LinearLayout setChangeIconLl;
    @BindView(R.id.set_nick_tv)
    TextView setNickTv;
    @BindView(R.id.set_change_nick_ll)
    RelativeLayout setChangeNickLl;
    @BindView(R.id.set_phone_num_tv)
    TextView setPhoneNumTv;
    @BindView(R.id.set_change_phone_num_rl)
    RelativeLayout setChangePhoneNumRl;
    @BindView(R.id.set_change_password_rl)
    RelativeLayout setChangePasswordRl;
    @BindView(R.id.set_about_us_rl)
    RelativeLayout setAboutUsRl;
    @BindView(R.id.set_clean_chach_rl)
    RelativeLayout setCleanChachRl;
    @BindView(R.id.set_login_out_btn_rl)
    RelativeLayout setLoginOutBtnRl;
    @BindView(R.id.rl_address)
    RelativeLayout rl_address;
    @BindView(R.id.tv_cache)
    TextView tv_cache;
    @BindView(R.id.rl_my_qrcode)
    RelativeLayout rl_my_qrcode;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.ib_eye_mode)
    ImageView ib_eye_mode;
    @BindView(R.id.fl_eye)
    FrameLayout fl_eye;
    @BindView(R.id.tv_login)
    TextView tv_login;
    //头像文件
    private File headFile;
    //裁剪返回的bitmap
    private Bitmap bitmap ;
    /**
     * Camera output file; set by cameraPic and read again when request 100 returns, so it has to
     * survive recreation.
     */
    private File bgFile;
    /**
     * Built fresh on each changeIcon call; popListener dismisses it after any item is tapped.
     */
    private CustomPopupWindow mPop;
    /**
     * Target the crop app writes into; getTempUri assigns it, and the request 102 result decodes
     * the cropped image from it.
     */
    private Uri tempPhotoUri;
    /**
     * Chooses between a FileProvider content URI and a plain file URI for the crop output, and
     * whether grant flags go on the crop intent on Android 7.0 and up.
     */
    boolean isCamera = false;
    /**
     * Created lazily, either in getUserData or by the clear-cache row when no profile load has
     * happened yet.
     */
    private GlideCacheUtil glideCacheUtil;
    /**
     * name, mobile and headUrl are filled from the server reply or from the stored login JSON;
     * mobile must have at least 11 characters when it is masked for display.
     */
    private String name;
    private String mobile;
    private String headUrl;
    private Context mContext;
    private int userType = 0;//1：老师
    private boolean isEyeMode ;//护眼模式
    /**
     * Becomes true as soon as any response body arrives, even one with an error code, so onResume
     * stops refetching; a network failure leaves it false and the next resume retries.
     */
    private boolean isGotUserData = false;

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true makes the base class register this screen on the event bus, so events
        // reach receiveEvent.
        return true;
    }

    /**
     * True when the server profile has a null password. It picks SetPwdActivity over
     * UpdatePwdActivity and defaults to false until a profile is loaded.
     */
    private boolean pwdIsNull;//是否未设置密码
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding must follow setContentView, otherwise the bound views would be null.
        ButterKnife.bind(this);
        hideToolBar(View.GONE);
        mContext = this;
        // Only the value 1 is treated specially, in initUserData and getUserData.
        userType = SpUtil.getUserType();
        String versionName = PackageUtils.getVersionName();
        versionName = "版本"+versionName;
        tv_version.setText(versionName);
        //第一次进入,是否开启了护眼模式
        isEyeMode = SpUtil.getEyeMode();
        // Only the switch icon is set from the saved mode here; the overlay calls happen in the
        // click handler.
        if (isEyeMode){
            ib_eye_mode.setImageResource(R.mipmap.per_data_s_open);
        }else{
            ib_eye_mode.setImageResource(R.mipmap.per_data_s_shut);
        }
        // With no stored user info, the bottom row is labelled as a login action instead.
        if (SpUtil.getUserInfo() == null || SpUtil.getUserInfo().isEmpty()){
            tv_login.setText("登录");
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Loads the profile at most once per screen instance, and only when a token is stored.
        if (!isGotUserData){//有无请求用户信息
            if (!SpUtil.getUserToken().isEmpty()){
                getUserData();
            }
        }

    }

    @Override
    protected void receiveEvent(EventBean event) {
        // Codes 288 and 281 are the same two values passed to LoginUtil.respError in uploadHead:
        // 288 opens login and 281 reloads the profile. 16 closes the screen, and 7 reloads and
        // relabels the bottom row.
        switch (event.getCode()) {
            case 288:
                go2Login();
                break;
            case 16:
                finish();
                break;
            case 281:
                getUserData();
                break;
            case 7:
                getUserData();
                // The label changes at once, while the profile fields fill in later when the
                // request returns.
                bindingView.tvLogin.setText("退出登录");
                break;
        }
    }

    /**
     * 获取用户数据
     */
    private void getUserData() {
        // The cache size is refreshed before the user-type check, so teachers see it even though
        // they get no request.
        glideCacheUtil = GlideCacheUtil.getInstance();
        String cacheSize = glideCacheUtil.getCacheSize(mContext);
        tv_cache.setText(cacheSize);

        HashMap<String,Object> params = new HashMap<>();
        params.put("token", SpUtil.getUserToken());
        String url = "https://api.edu-app.example/api/user/getUserInfo";
        // Parent mode uses the parent endpoint. Outside parent mode, a teacher (type 1) returns
        // here before any request, so this method only shows the cache size for them.
        if (MyApplication.isParent()){
            url = "https://api.edu-app.example/api/parent/getParentInfo";
        }else {
            if (SpUtil.getUserType() == 1){
                return;
            }
        }
        // The callbacks may run off the main thread, so every view update is posted through
        // runOnUiThread.
        HttpUtils.doPost(url, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG,"用户信息获取失败======="+e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On a network failure the rows fall back to the login JSON stored on the
                        // device.
                        initUserData();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A null body returns before the flag is set, so the next resume tries again.
                if (response.body() == null) return;
                String json = response.body().string();
                L.e(TAG,"用户信息获取成功======"+json);
                isGotUserData = true;
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // optInt gives 0 when "code" is missing, which fails the 1000 check below and
                    // leaves the views unchanged.
                    int code = jsonObject.optInt("code");
                    jsonObject.optString("desc");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (code == 1000){
                                UserCommInfo bean = new Gson().fromJson(json, UserCommInfo.class);
                                // A reply with code 1000 but no data object changes nothing.
                                if (bean.getData() == null){
                                    return;
                                }
                                if (MyApplication.isParent()) {
                                    name = bean.getData().getParent().getName();
                                    mobile = bean.getData().getParent().getMobile();
                                    headUrl = bean.getData().getParent().getHeadImg();
                                    // A null password field is read as "no password set yet"; it
                                    // sets both the label and the routing of the password row.
                                    if (bean.getData().getParent().getPassword() == null){
                                        pwdIsNull = true;
                                        bindingView.tvUpdatePwd.setText("设置密码");
                                    }else{
                                        pwdIsNull = false;
                                        bindingView.tvUpdatePwd.setText("修改密码");
                                    }
                                }else {
                                    name = bean.getData().getNickname();
                                    mobile = bean.getData().getMobile();
                                    headUrl = bean.getData().getHeadImg();
                                    if (bean.getData().getPassword() == null){
                                        pwdIsNull = true;
                                        bindingView.tvUpdatePwd.setText("设置密码");
                                    }else{
                                        pwdIsNull = false;
                                        bindingView.tvUpdatePwd.setText("修改密码");
                                    }
                                }
                                // The name and head URL are saved so other screens read the fresh
                                // values.
                                SpUtil.setUserName(name);
                                SpUtil.setUserHead(headUrl);
                                // Skips the Glide load while the activity is finishing.
                                if (!isFinishing()) {
                                    GlideUtils.glideLoader(mContext, headUrl, setIconImg, 0);
                                }
                                setNickTv.setText(name);
                                // Masks the middle digits, e.g. "12345678901" gives "123" + "****"
                                // + "8901" = "123****8901". A null mobile or one shorter than 11
                                // characters throws here.
                                String mobileStart = mobile.substring(0, 3);
                                String mobileEnd = mobile.substring(7, 11);
                                String mobileStr = mobileStart + "****" + mobileEnd;
                                setPhoneNumTv.setText(mobileStr);
                            }
                        }
            });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Rebuilds the profile rows from the stored login JSON. The teacher check comes before parent
     * mode, so a teacher is parsed as TeacherInfoBean; parents and other users are parsed as
     * _User, reading the parent or the user object.
     */
    private void initUserData() {
        String userInfo = SpUtil.getUserInfo();
        if (userType == 1){
            Gson gson = new Gson();
            TeacherInfoBean bean = gson.fromJson(userInfo, TeacherInfoBean.class);
            TeacherInfoBean.DataBean.TeacherBean teacher = bean.getData().getTeacher();
            name = teacher.getName();
            mobile = teacher.getMobile();
            headUrl = teacher.getHeadImg();
        }else if (MyApplication.isParent()) {
            Gson gson = new Gson();
            _User userInfoBean = gson.fromJson(userInfo, _User.class);
            // If any level of the parsed parent data is missing, it returns and the rows keep
            // their current text.
            if (userInfoBean == null || userInfoBean.getData() == null || userInfoBean.getData().getParent() == null){
                return;
            }
            name = userInfoBean.getData().getParent().getName();
            mobile = userInfoBean.getData().getParent().getMobile();
            headUrl = userInfoBean.getData().getParent().getHeadImg();
        }else{
            Gson gson = new Gson();
            _User userInfoBean = gson.fromJson(userInfo, _User.class);
            if (userInfoBean == null || userInfoBean.getData() == null || userInfoBean.getData().getUser() == null){
                return;
            }
            _User.DataBean.UserBean user = userInfoBean.getData().getUser();
            name = user.getNickname();
            mobile = user.getMobile();
            headUrl = user.getHeadImg();
        }
        if (!isFinishing()) {
            GlideUtils.glideLoader(mContext, headUrl, setIconImg, 0);
        }
        setNickTv.setText(name);
        // Same 11-character masking as in getUserData.
        String mobileStart = mobile.substring(0, 3);
        String mobileEnd = mobile.substring(7, 11);
        String mobileStr = mobileStart + "****" + mobileEnd;
        setPhoneNumTv.setText(mobileStr);
    }


    /**
     * Rows that need an account go to phone login when the stored user info is empty; the back,
     * about-us, clear-cache and eye-mode rows skip this check.
     */
    @OnClick({R.id.set_back_rl, R.id.set_change_icon_ll, R.id.set_change_nick_ll, R.id.set_change_phone_num_rl,
            R.id.set_change_password_rl, R.id.set_about_us_rl, R.id.set_clean_chach_rl, R.id.set_login_out_btn_rl,
            R.id.rl_address,R.id.rl_my_qrcode,R.id.ib_eye_mode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_eye_mode://护眼模式
                // Turning the mode off sends event 66 and turning it on sends 65. Each branch also
                // updates the icon and the fl_eye overlay, and the new state is saved below so the
                // next onCreate shows it.
                if (isEyeMode){
                    ib_eye_mode.setImageResource(R.mipmap.per_data_s_shut);
                    EventBusUtil.sendEvent(new EventBean(66));
                    isEyeMode = false;
                    Util.closeEye(fl_eye);
                }else{
                    ib_eye_mode.setImageResource(R.mipmap.per_data_s_open);
                    EventBusUtil.sendEvent(new EventBean(65));
                    isEyeMode = true;
                    Util.openEye(fl_eye);
                }
                SpUtil.setEyeMode(isEyeMode);
                break;
            //地址
            case R.id.rl_address:
                // intentCls makes the login check itself, so this case needs none of its own.
                intentCls(AddressActivity.class);
                break;
            //我的二维码
            case R.id.rl_my_qrcode:
                if (SpUtil.getUserInfo() == null || SpUtil.getUserInfo().isEmpty()){
                    go2Login();
                    return;
                }
                goActivity(MyQrCodeActivity.class);
                break;
            case R.id.set_back_rl://返回
                finish();
                break;
            case R.id.set_change_icon_ll://更改头像
                if (SpUtil.getUserInfo() == null || SpUtil.getUserInfo().isEmpty()){
                    go2Login();
                    return;
                }
                changeIcon();
                break;
            case R.id.set_change_nick_ll://更改昵称
                if (SpUtil.getUserInfo() == null || SpUtil.getUserInfo().isEmpty()){
                    go2Login();
                    return;
                }
                setName();
                break;
            case R.id.set_change_phone_num_rl://更改手机号
                if (SpUtil.getUserInfo() == null || SpUtil.getUserInfo().isEmpty()){
                    go2Login();
                    return;
                }
                updateMobile();
                break;
            case R.id.set_change_password_rl://更改密码
                // pwdIsNull only decides which screen opens; intentCls still checks for login.
                if (pwdIsNull){
                    intentCls(SetPwdActivity.class);
                }else{
                    intentCls(UpdatePwdActivity.class);
                }

                break;
            case R.id.set_about_us_rl://关于我们
                Intent intent1 = new Intent(mContext,AboutUsActivity.class);
                startActivity(intent1);
                break;
            case R.id.set_clean_chach_rl://清除缓存
                //未登录时尚未获取缓存工具
                if (glideCacheUtil == null) {
                    glideCacheUtil = GlideCacheUtil.getInstance();
                }
                // The loading dialog stays up for a fixed 2 seconds before the disk cache is
                // cleared. The label is then set to "0.0MB" without measuring the cache again.
                LoadingDialog.Builder builder = new LoadingDialog.Builder(mContext);
                builder.setShowMessage(true);
                builder.setMessage("正在清除缓存");
                final LoadingDialog dialog = builder.create();
                dialog.show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        glideCacheUtil.clearImageDiskCache(mContext);
                        dialog.dismiss();
                        tv_cache.setText("0.0MB");
                    }
                },2000);
                break;
            case R.id.set_login_out_btn_rl://退出登录
                if (SpUtil.getUserInfo() == null || SpUtil.getUserInfo().isEmpty()){
                    go2Login();
                    return;
                }
                loginOut();
                break;
        }
    }
    /**
     * Starts login without finishing, so this screen stays underneath and can react to the events
     * listed in receiveEvent.
     */
    private void go2Login() {
        Intent intent = new Intent(this,PhoneLoginActivity.class);
        startActivity(intent);
    }
    /**
     * Opens the given screen only when stored user info exists, and phone login otherwise.
     */
    private void intentCls(Class<?> cls) {
        if (SpUtil.getUserInfo() == null || SpUtil.getUserInfo().isEmpty()){
            go2Login();
            return;
        }
        Intent intent = new Intent(this,cls);
        startActivity(intent);
    }
    /**
     * 更改头像
     */
    private void changeIcon() {
        // Shows the camera/gallery popup over rlMain and dims the screen. Both the dismiss
        // listener and popListener restore the brightness.
        CustomPopupWindow.Builder builder = new CustomPopupWindow.Builder(this);
        builder.setOnItemClickListener(popListener);
        mPop = builder.create();
        mPop.setFocusable(true);
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtil.lighton(SettingActivity.this);
            }
        });
        // Asks for storage permission just before the popup appears; the popup is shown without
        // waiting for the user's answer.
        Util.verifyStoragePermissions(this);
        mPop.showAtLocation(rlMain, Gravity.BOTTOM,0,0);
        ScreenUtil.lightoff(this);
    }

    /**
     * 拍照
     */
    private void cameraPic() {
        // Marks the flow as a camera capture, so the crop step uses FileProvider URIs and grant
        // flags on Android 7.0 and up.
        isCamera = true;
        //创建拍照存储的图片文件
        String strSDPath = FileUtils.strSDPath;
        String path = strSDPath + "/eduapp/bitmap/";
        FileUtils.createDir(path);
        // The same file name is used every time, so each capture overwrites the last one.
        bgFile = new File(path, "temp.jpg");

        Intent intent = new Intent();
        //指定开启系统相机的Action
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        //添加存储路径
        // 适配安卓7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //安卓7.0及以上通过FileProvider获取content类型的Uri
            Uri photoUri = FileProvider.getUriForFile(this, "com.evvevex.mxx.provider", bgFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        }else{
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(bgFile));
        }
        // The result comes back as request 100 in onActivityResult.
        startActivityForResult(intent, 100);
    }

    /**
     * 相册选图
     */
    private void albumPic() {
        // Gallery picks are not camera captures, so getTempUri uses a plain file URI for the crop
        // output.
        isCamera = false;
        Intent intent = new Intent();
        //指定开启系统相册的Action
        intent.setAction(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 101);
    }

    /**
     * This screen can be recreated while the camera or crop app is open, so the photo file, the
     * crop output and the camera flag are kept in the saved state.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // File is Serializable and Uri is Parcelable, so both can go straight into the Bundle.
        outState.putSerializable("bgFile", bgFile);
        outState.putParcelable("tempPhotoUri", tempPhotoUri);
        outState.putBoolean("isCamera", isCamera);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // After recreation, request 100 relies on this restored bgFile to find the photo.
        bgFile = (File) savedInstanceState.getSerializable("bgFile");
        tempPhotoUri = savedInstanceState.getParcelable("tempPhotoUri");
        isCamera = savedInstanceState.getBoolean("isCamera");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //取消时不处理
        if (resultCode == RESULT_CANCELED ) {
            return;
        }
        switch (requestCode) {
            case 101://照片选择完成
                if (data != null) {
                    // The picked image's URI is passed directly into the crop step.
                    Uri uri = data.getData();
                    photoClip(uri);
                }
                break;
            //拍照
            case 100:
                // bgFile is assigned in cameraPic, which is the only place that starts request
                // 100, and comes back with the saved state when this screen was recreated.
                if (bgFile.exists()) {
                    // Builds the URI again the same way cameraPic did, so the crop app can read
                    // the captured file.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Uri photoUri = FileProvider.getUriForFile(this, "com.evvevex.mxx.provider", bgFile);
                        photoClip(photoUri);
                    } else {
                        photoClip(Uri.fromFile(bgFile));
                    }
                } else {
                    ToastUtil.show("图片保存失败");
                }
                break;
            case 102://裁剪完成
                L.e(TAG, "裁剪完成");
                // The cropped image is read from tempPhotoUri, not from data; data only has to be
                // non-null for this step to go on.
                if (data == null) return;
                try {
                    // openInputStream throws FileNotFoundException when nothing was written to the
                    // temp URI; that case is only logged.
                    bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(tempPhotoUri));
                    if (bitmap != null) {
                        //将裁剪后的图片压缩并生成文件
                        String head = FileUtils.bmpDir + "headImg.jpg";
                        // Compresses to a fixed headImg.jpg path, then uploads that file; headFile
                        // is also what updateJMHead sends later.
                        headFile = BitmapUtil.compressImage(bitmap,head);
                        uploadHead();
                    } else {
                        L.e(TAG, "bitmap = null");
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case 1003:
                if (data == null) return;
                // UpdateNameActivity returns the new nickname under "name", and only the label is
                // updated here.
                String nickName = data.getStringExtra("name");
                setNickTv.setText(nickName);
                String userInfo = SpUtil.getUserInfo();
                break;
            case 1004:
                if (data == null) return;
                String phoneNum = data.getStringExtra("mobile");
                // Same masking as the profile rows; the returned "mobile" needs at least 11
                // characters.
                String start = phoneNum.substring(0, 3);
                String end = phoneNum.substring(7, 11);
                String newPhoneNum = start + "****" + end;
                setPhoneNumTv.setText(newPhoneNum);
                break;
        }
    }

    //将返回的uri进行裁剪
    public void photoClip(Uri uri) {
        L.e(TAG, "photoClip uri = " + uri);
        Intent intent = new Intent();
        //指定系统裁剪的Action
        intent.setAction("com.android.camera.action.CROP");
        //链接Uri
        intent.setDataAndType(uri, "image/*");
        //开启裁剪
        intent.putExtra("crop", "true");
        //设置裁剪的X Y 的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        //设置分辨率
        intent.putExtra("outputX", 320);
        intent.putExtra("outputY", 320);
        //  是否返回图片数据
        intent.putExtra("return-data", false);
        //直接将图片写入到图片存储的路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getTempUri());
        //设置输出格式
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        //取消人脸识别
        intent.putExtra("noFaceDetection", true);

        // The camera flow on Android 7.0 and up works with content URIs, so the crop app gets read
        // and write grants on them; face detection is also turned back on for this case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isCamera) {
            intent.putExtra("noFaceDetection", false);
            // 兼容android7.0+的相机写法，加入这两行代码授予读写权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        startActivityForResult(intent, 102);
        L.e(TAG, "选取完成");
    }

    /**
     * 返回一个Uri
     */
    private Uri getTempUri() {
        // 适配Android 7.0文件权限，通过FileProvider创建一个content类型的Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isCamera) {
            // Besides returning the URI, this sets tempPhotoUri, which the request 102 handler and
            // onSaveInstanceState both read. Camera captures on 7.0 and up get a content URI and
            // all other cases a file URI to the same temp file.
            tempPhotoUri = FileProvider.getUriForFile(SettingActivity.this, "com.evvevex.mxx.provider", FileUtils.getTempPicFile("temp"));
        } else {
            tempPhotoUri = Uri.fromFile(FileUtils.getTempPicFile("temp"));
        }
        L.e(TAG, "getTempUri = " + tempPhotoUri);
        return tempPhotoUri;
    }
    /**
     * 更改手机号码
     */
    private void updateMobile() {
       // Passes the current name along; the new number comes back under "mobile" as request 1004.
       Intent intent = new Intent(this, UpdateMobileActivity.class);
        intent.putExtra("name",name);
        startActivityForResult(intent,1004);
    }
    /**
     * 更新头像
     */
    private void updateHeadImg() {
        // Opens the gallery like albumPic only when both storage permissions are granted, and
        // otherwise requests them with code 1. isCamera is left unchanged, so the crop URI type
        // follows the last popup choice.
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        boolean permissionGranted1 = ContextCompat.checkSelfPermission(this, perms[0]) == PackageManager.PERMISSION_GRANTED;
        boolean permissionGranted2 = ContextCompat.checkSelfPermission(this, perms[1]) == PackageManager.PERMISSION_GRANTED;
        if (permissionGranted1 && permissionGranted2){
            Intent intent = new Intent();
            //指定开启系统相册的Action
            intent.setAction(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, 101);
        }else{
            ActivityCompat.requestPermissions(this, perms, 1);
        }
    }

    /**
     * 上传更新头像
     */
    private void uploadHead() {
        // Sends the token together with the compressed file; the parent or user endpoint is chosen
        // the same way as in getUserData.
        HashMap params = new HashMap<>();
        params.put("token",SpUtil.getUserToken());
        params.put("headImgFile",headFile);
        L.e(TAG, "头像上传参数======="+params);
        String url = MyApplication.isParent() ? "https://api.edu-app.example/api/parent/updateHeadImg" : "https://api.edu-app.example/api/user/updateHeadImg";

        HttpUtils.upLoadFile(url, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG,"头像上传失败======="+e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("头像上传");
                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Unlike getUserData, this reads the body without a null check.
                final String json = response.body().string();
                L.e(TAG,"头像上传成功======"+json);
                try {
                    final JSONObject jsonObject = new JSONObject(json);

                    final int code = jsonObject.optInt("code");
                    final String desc = jsonObject.optString("desc");

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On success the local cropped bitmap is shown directly. A non-empty
                            // "data" string is saved as the new head URL, and then the same file
                            // goes to the JMessage client.
                            if (code == 1000){
                                setIconImg.setImageBitmap(bitmap);
                                String data = jsonObject.optString("data");
                                if (data != null && !data.isEmpty()){
                                    SpUtil.setUserHead(data);
                                }
                                updateJMHead();
                            }else{
                                // Other codes go to LoginUtil.respError along with event codes 281
                                // and 288, which receiveEvent handles.
                                LoginUtil.respError(code,desc,281,288);
                            }
                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that is not JSON is handled like a network failure, so the same
                    // failure toast appears.
                    onFailure(call, new IOException(e));
                }
            }
        });
    }

    /**
     * 更新头像到极光
     */
    private void updateJMHead() {
        // Status 0 means success; either result is only logged and the UI does not change.
        JMessageClient.updateUserAvatar(headFile, new BasicCallback() {
            @Override
            public void gotResult(int status, String desc) {
                if (status == 0){
                    L.e(TAG,"updateJMHead更新成功");
                }else{
                    L.e(TAG,"updateJMHead更新失败"+desc);
                }
            }
        });
    }

    /**
     * 修改昵称
     */
    private void setName() {
        Intent intent = new Intent(this, UpdateNameActivity.class);
        // Passes the nickname shown on screen; the edited one comes back as request 1003.
        intent.putExtra("name",setNickTv.getText().toString());
        startActivityForResult(intent,1003);
    }

    /**
     * 用户登出
     */
    private void loginOut() {
        String token = SpUtil.getUserToken();
        HashMap<String,Object> params = new HashMap<>();
        params.put("token",token);
        HttpUtils.doPost("https://api.edu-app.example/api/user/logout", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG,"用户登出失败======="+e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("用户登出失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                L.e(TAG,"用户登出成功===="+json);

                try {
                    final JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.optInt("code");
                    // Any code other than 1000 shows the server's desc and keeps the local
                    // session.
                    if (code != 1000){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.show(jsonObject.optString("desc"));
                            }
                        });
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //清除用户信息并极光登出
                SpUtil.cleanUserInfo();
                JMessageClient.logout();
                //通知那里，退出登录，页面信息回归初始状态
                EventBusUtil.sendEvent(new EventBean(8));
                finish();

            }
        });
    }

    /**
     * 选择头像弹窗
     */
    CustomPopupWindow.Builder.OnItemClickListener popListener = new CustomPopupWindow.Builder.OnItemClickListener() {
        @Override
        public void setOnItemClick(View view) {
            switch (view.getId()) {
                case R.id.id_btn_select://从相册中选择
                    albumPic();
                    break;
                case R.id.id_btn_take_photo://拍照
                    cameraPic();
                    break;
                default:
                    break;
            }
            // Closes the popup and restores brightness for any tap, including ids not matched
            // above.
            mPop.dismiss();
            ScreenUtil.lighton(SettingActivity.this);
        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
