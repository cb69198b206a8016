/*
 * Collects a feedback report and posts it as a multipart upload. The user picks one of five type
 * tabs, writes 10 to 400 characters of text, and may give an 11-digit phone number. Up to four
 * gallery images can be added; each is downsampled, decoded and compressed into a file. The bitmap
 * list and the file list are filled in step, shown by a horizontal list, trimmed by its delete
 * button and read by commit. On reply code 1000 the success screen opens and this one closes;
 * other codes go to LoginUtil.respError, whose events 275 and 276 return through receiveEvent.
 */
package com.evvevex.mxx.activity.fourth_point;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.evvevex.mxx.R;
import com.evvevex.mxx.application.MyApplication;
import com.evvevex.mxx.base.BaseActivity2;
import com.evvevex.mxx.base.BaseRecyclerAdapter;
import com.evvevex.mxx.base.RecyclerViewHolder;
import com.evvevex.mxx.bean.EventBean;
import com.evvevex.mxx.databinding.ActivityFeedbackBinding;
import com.evvevex.mxx.utils.BitmapUtil;
import com.evvevex.mxx.utils.FileUtils;
import com.evvevex.mxx.utils.HttpUtils;
import com.evvevex.mxx.utils.L;
import com.evvevex.mxx.utils.LoginUtil;
import com.evvevex.mxx.utils.PwdCheckUtil;
import com.evvevex.mxx.utils.SpUtil;
import com.evvevex.mxx.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity2<ActivityFeedbackBinding> implements View.OnClickListener {

    private static final String TAG = "FeedBackActivity";

    /**
     * Sent unchanged as the feedbackType parameter; each type tab sets it to 0 through 4, and it
     * stays 0 if no tab is tapped.
     */
    private int feedbackType = 0;
    /**
     * imgFileList and bmpList are parallel lists. showPic appends one entry to each, the delete
     * handler removes the same index from both, bmpList drives the adapter and the four-image
     * limit, and imgFileList is what gets uploaded.
     */
    private List<File> imgFileList = new ArrayList<>();
    private List<Bitmap> bmpList = new ArrayList<>();
    private File imgFiles, bgFile;
    private BaseRecyclerAdapter<Bitmap> imgAdapter;
    private boolean isParent;

    /**
     * Default endpoint, replaced in init for parent accounts.
     */
    private String url = "https://api.app.example/api/feedback/addFeedback";

    @Override
    protected boolean isRegisterEventBus() {
        // Registration is needed so receiveEvent gets the 275 and 276 events that follow a
        // rejected submission.
        return true;
    }

    @Override
    public void init() {
        super.init();
        setContentView(R.layout.activity_feedback);
        setTitle("意见反馈");

        // The endpoint is chosen once here and kept for the life of the screen.
        isParent = MyApplication.isParent();
        if (isParent) {
            url = "https://api.app.example/api/parent/addFeedback";
        }

        bindingView.etContent.addTextChangedListener(contentListener);

        bindingView.tvType0.setOnClickListener(this);
        bindingView.tvType1.setOnClickListener(this);
        bindingView.tvType2.setOnClickListener(this);
        bindingView.tvType3.setOnClickListener(this);
        bindingView.tvType4.setOnClickListener(this);
        bindingView.tvCommit.setOnClickListener(this);
        bindingView.ivAddFile.setOnClickListener(this);
        bindImgAdapter();
    }

    private void bindImgAdapter() {
        // The adapter is backed by bmpList itself, so any change to that list only shows after
        // notifyDataSetChanged.
        imgAdapter = new BaseRecyclerAdapter<Bitmap>(bindingView.rvImgFile, bmpList, R.layout.item_feedback_img) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, final int position, Bitmap item, boolean isScrolling) {
                holder.setBmp2Img(R.id.img_file, item);
            }
        };

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        bindingView.rvImgFile.setLayoutManager(manager);
        bindingView.rvImgFile.setAdapter(imgAdapter);

        imgAdapter.setonItemViewClickListener(new BaseRecyclerAdapter.OnItemViewClickListener() {
            @Override
            public void onItemViewClick(final RecyclerViewHolder holder, final int position) {
                View view = holder.getView(R.id.iv_del);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removing the same position from both lists keeps each bitmap paired with
                        // its upload file.
                        bmpList.remove(bmpList.get(position));
                        imgFileList.remove(position);
                        imgAdapter.notifyDataSetChanged();
                    }
                });
            }
        });


    }

    TextWatcher contentListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The counter shows the raw length, for example 37 characters gives "37/400". Nothing
            // caps the text here; commit enforces the bounds.
            bindingView.tvContentNum.setText(s.length() + "/400");
            // Any non-empty text enables the button, even whitespace only, so commit checks the
            // trimmed length again.
            if (s.length() > 0) {
                bindingView.tvCommit.setBackgroundResource(R.drawable.shape_orange_gradient);
                bindingView.tvCommit.setEnabled(true);
            } else {
                bindingView.tvCommit.setBackgroundResource(R.drawable.shape_solid_gray20);
                bindingView.tvCommit.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void commit() {
        // Without a stored token, nothing is sent and the phone login screen opens instead.
        if (SpUtil.getUserToken() == null) {
            startActivity(new Intent(this, PhoneLoginActivity.class));
            return;
        }
        String phone = bindingView.etPhone.getText().toString();
        final String content = bindingView.etContent.getText().toString();

        // The phone number is optional. A blank value passes, while a non-blank one must be
        // exactly 11 characters and pass PwdCheckUtil.isPhone, so "1234" is rejected.
        if (!(phone.trim().isEmpty() || (phone.length() == 11 && PwdCheckUtil.isPhone(phone)))) {
            ToastUtil.show("请输入正确的手机号");
            return;
        }
        // Bounds apply to the trimmed text and are inclusive: 10 to 400 characters pass, while "
        // hello  " trims to 5 and is rejected.
        if (content.trim().length() < 10) {
            ToastUtil.show("字数不能少于10");
            return;
        }
        if (content.trim().length() > 400) {
            ToastUtil.show("字数不能多于400");
            return;
        }
        // A raw HashMap is used because the values mix Integer, String, File and File[].
        HashMap params = new HashMap();
        if (SpUtil.getUserInfo() != null && !SpUtil.getUserInfo().isEmpty()) {
            params.put("token", SpUtil.getUserToken());
        }
        params.put("feedbackType", feedbackType);
        params.put("content", content);
        params.put("contact", phone);
        // With no images the imgFiles key is left out. One image is sent as a single File and
        // several as a File[] under the same key.
        if (imgFileList.size() > 0) {
            if (imgFileList.size() > 1) {
                File[] files = new File[imgFileList.size()];
                imgFileList.toArray(files);
                params.put("imgFiles", files);
            } else {
                params.put("imgFiles", imgFileList.get(0));
            }

        }
        // the token is kept out of the log
        HashMap logParams = new HashMap(params);
        logParams.remove("token");
        L.e(TAG, "反馈参数======" + logParams.toString());
        // UI work in both callbacks is posted with runOnUiThread, because the callback may arrive
        // off the main thread.
        HttpUtils.upLoadFile(url, params, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                L.e(TAG, "提交反馈失败=======" + e.getMessage());
                FeedBackActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("提交反馈失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A missing body ends the request quietly, with no toast.
                if (response.body() == null) return;
                String result = response.body().string();
                L.e(TAG, "提交反馈成功======" + result);

                try {
                    JSONObject object = new JSONObject(result);
                    // optInt gives 0 when "code" is absent, so such a reply takes the error
                    // branch.
                    final int code = object.optInt("code");
                    final String desc = object.optString("desc");
                    FeedBackActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (code == 1000) {
                                startActivity(new Intent(FeedBackActivity.this, FeedBackSuccActivity.class));
                                finish();
                            } else {
                                // Codes 275 and 276 are handed to respError and come back as
                                // events handled in receiveEvent.
                                LoginUtil.respError(code, desc, 275, 276);
                            }
                        }
                    });
                } catch (JSONException e) {
                    // A reply that is not valid JSON is reported with the same failure toast as a
                    // network error.
                    e.printStackTrace();
                    FeedBackActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.show("提交反馈失败");
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void receiveEvent(EventBean event) {
        // Event 275 reloads through loadData, and 276 opens the phone login screen.
        switch (event.getCode()) {
            case 275:
                loadData();
                break;
            case 276:
                startActivity(new Intent(MyApplication.getContext(), PhoneLoginActivity.class));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Each type tab stores its index and highlights itself through changeTxtColor, which
        // resets the other four.
        switch (v.getId()) {
            case R.id.tv_type0:
                feedbackType = 0;
                changeTxtColor(bindingView.tvType0, bindingView.tvType1, bindingView.tvType2, bindingView.tvType3, bindingView.tvType4);
                break;
            case R.id.tv_type1:
                feedbackType = 1;
                changeTxtColor(bindingView.tvType1, bindingView.tvType0, bindingView.tvType2, bindingView.tvType3, bindingView.tvType4);
                break;
            case R.id.tv_type2:
                feedbackType = 2;
                changeTxtColor(bindingView.tvType2, bindingView.tvType0, bindingView.tvType1, bindingView.tvType3, bindingView.tvType4);
                break;
            case R.id.tv_type3:
                feedbackType = 3;
                changeTxtColor(bindingView.tvType3, bindingView.tvType0, bindingView.tvType1, bindingView.tvType2, bindingView.tvType4);
                break;
            case R.id.tv_type4:
                feedbackType = 4;
                changeTxtColor(bindingView.tvType4, bindingView.tvType0, bindingView.tvType1, bindingView.tvType2, bindingView.tvType3);
                break;
            case R.id.tv_commit:
                commit();
                break;
            case R.id.iv_add_file:
                // The limit is checked against bmpList, so a fifth pick is refused until an image
                // is deleted.
                if (bmpList.size() >= 4) {
                    ToastUtil.show("最多上传4张图片");
                } else {
                    albumPic();
                }
                break;
        }
    }

    private void addImg() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(intent, 0);
    }

    private void albumPic() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        //设置选择图片的类型，图片必须是存在存储卡中的
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // The picked image comes back in onActivityResult under request code 101.
        startActivityForResult(intent, 101);
    }

    private Uri tempPhotoUri;
    private List<Uri> uriList = new ArrayList<>();


    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 0 (RESULT_CANCELED) ends handling for every request code.
        if (resultCode == 0) return;
        switch (requestCode) {
            case 101:
                if (data == null) return;
                showPic(data.getData());
                break;
            // Request 102 turns tempPhotoUri into a file through FileUtils, then appends it to
            // uriList and imgFileList.
            case 102:
                L.e(TAG, "裁剪完成");
                if (data == null) return;
                uriList.add(tempPhotoUri);
                imgFiles = FileUtils.getFileByUri(tempPhotoUri, this);
                if (imgFiles == null) {
                    L.e(TAG, "读取的file为空");
                }

                imgFileList.add(imgFiles);
                imgAdapter.notifyDataSetChanged();
                break;
        }
    }

    //加载图片
    private void showPic(Uri uri) {
        // The first decode reads only the bounds. For a 4000x3000 image, the longer side exceeds
        // MAX_SIZE (769), so the halves are 2000 and 1500. SampleSize then grows 1→2→4 until 500
        // and 375 both fit, and the image decodes at about 1000x750.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream is = null;
        int SampleSize = 1;
        try {
            is = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(is, null, options);
            // The stream is consumed by the bounds pass, so the second decode opens a new one.
            is.close();
            int heightRatio = 0;
            int widthRatio = 0;
            int height = options.outHeight;
            int width = options.outWidth;
            if (Math.max(height, width) > MAX_SIZE) {
                widthRatio = width / 2;
                heightRatio = height / 2;
                while (widthRatio / SampleSize > MAX_SIZE || heightRatio / SampleSize > MAX_SIZE) {
                    SampleSize *= 2;
                }
            }
            options.inSampleSize = SampleSize;
            options.inJustDecodeBounds = false;
            is = getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
            is.close();
            // Only a decoded bitmap is shown and compressed into an upload file.
            if (bitmap == null) return;
            bmpList.add(bitmap);
            // The compressed file is appended right after its bitmap, so both lists keep the same
            // indices.
            imgFiles = BitmapUtil.compressImage(bitmap, null);
            imgFileList.add(imgFiles);
            imgAdapter.notifyDataSetChanged();
        } catch (IOException e) {
            // An I/O failure is only logged, and neither list changes.
            L.i(TAG, e.getMessage());

        }

    }

    private int REQUEST_GET_IMAGE = 1;
    /**
     * 256 * 3 + 1 = 769 px. Because the loop compares half the dimensions against it, a decoded
     * side can end up near twice this value.
     */
    private int MAX_SIZE = 256 * 3 + 1;

    @Override
    protected void leftClick() {
        finish();
    }

    /**
     * Gives curTv the white text and filled background, and gives the other four tabs grey text
     * and a bordered background.
     */
    private void changeTxtColor(TextView curTv, TextView tv1, TextView tv2, TextView tv3, TextView tv4) {
        curTv.setTextColor(getResources().getColor(R.color.main_white));
        curTv.setBackgroundResource(R.drawable.shape_solid_ff66_13);
        tv1.setTextColor(getResources().getColor(R.color.text_color_66));
        tv2.setTextColor(getResources().getColor(R.color.text_color_66));
        tv3.setTextColor(getResources().getColor(R.color.text_color_66));
        tv4.setTextColor(getResources().getColor(R.color.text_color_66));
        tv1.setBackgroundResource(R.drawable.shape_border_gray13);
        tv2.setBackgroundResource(R.drawable.shape_border_gray13);
        tv3.setBackgroundResource(R.drawable.shape_border_gray13);
        tv4.setBackgroundResource(R.drawable.shape_border_gray13);
    }
}
