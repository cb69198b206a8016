/*
 * Shows one teacher's profile. The teacher id, name and image link arrive in the launching Intent,
 * a POST to the teacher-detail endpoint fetches the profile, and the parsed reply fills the bound
 * header views on the UI thread. Scrolling fades the top banner in from transparent and swaps the
 * back arrow from white to black once the banner is opaque enough. A share popup builds one
 * web-page share from the teacher name, the image link and a register link tagged with the current
 * user's id, then sends it to the tapped platform.
 */
package com.evvevex.mxx.activity.first_point;

import android.annotation.TargetApi;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.Gson;
import com.evvevex.mxx.R;
import com.evvevex.mxx.application.MyApplication;
import com.evvevex.mxx.base.BaseActivity2;
import com.evvevex.mxx.bean.TeacherDetailBean;
import com.evvevex.mxx.bean.TeacherInfoBean;
import com.evvevex.mxx.bean._User;
import com.evvevex.mxx.databinding.ActivityTecherDetailBinding;
import com.evvevex.mxx.utils.GlideUtils;
import com.evvevex.mxx.utils.HttpUtils;
import com.evvevex.mxx.utils.L;
import com.evvevex.mxx.utils.ScreenUtil;
import com.evvevex.mxx.utils.SpUtil;
import com.evvevex.mxx.utils.Util;
import com.evvevex.mxx.widget.dialog.SharePopupWindow;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 教师详情
 */
public class TeacherDetailActivity extends BaseActivity2<ActivityTecherDetailBinding> {

    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.rl_banner)
    RelativeLayout rl_banner;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    private String TAG = "TeacherDetailActivity";

    private String teacherName;

    /**
     * Sent as pageNo; nothing in this class changes it, so every request asks for page 1.
     */
    private int mPage = 1;  //当前页码
    private int mTeacherId = 0; //教师ID
    /**
     * Holds the latest scrollY reported by the scroll listener.
     */
    private int totalDy = 0;

    /**
     * Banner background alpha, from 0 (transparent) to 255 (opaque), recomputed on every scroll
     * event.
     */
    int mAlpha = 0;

    private String imgUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_techer_detail);
        // Binding must follow setContentView so the @BindView fields can be found, and must
        // precede initViewEvent, which uses iv_back and rl_banner.
        ButterKnife.bind(this);
        hideToolBar(View.GONE);
        initViewEvent();
    }

    /**
     * View.setOnScrollChangeListener exists only from API 23, hence the annotation. The extras
     * must be read before httpPostData, which sends mTeacherId.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void initViewEvent() {
        // A missing extra gives teacher id 0, and that id is still posted.
        mTeacherId = getIntent().getIntExtra("mTeacherId",0);
        teacherName = getIntent().getStringExtra("teacherName");
        imgUrl = getIntent().getStringExtra("imgUrl");

        httpPostData();

        bindingView.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                totalDy = scrollY;
                if(totalDy <= 0){
                    mAlpha = 0;
                    iv_back.setImageResource(R.mipmap.ic_path_white);
                }else if(totalDy <= 350){
                    // Linear ramp: scrollY 100 gives 72, and 179 gives 130, the first value that
                    // shows the black arrow. At 350 the ramp gives 254; past 350 the alpha is
                    // pinned at 255.
                    mAlpha = (int) ( totalDy * 0.728363324764353);
                }else{
                    mAlpha = 255;
                }
                // mutate() gives this view its own drawable state, so the alpha change does not
                // spread to other views that share the same background resource.
                rl_banner.getBackground().mutate().setAlpha(mAlpha);
                if(mAlpha < 130){//白色
                    iv_back.setImageResource(R.mipmap.ic_path_white);
                }else{//黑色
                    iv_back.setImageResource(R.mipmap.ic_path_black);
                }
            }
        });
        // Starts the banner fully transparent, matching the scrolled-to-top state before any
        // scroll event fires.
        rl_banner.getBackground().mutate().setAlpha(0);
    }

    /**
     * Sends the token, the teacher id, a fixed textbook value of 0 and the page number; the reply
     * arrives on an OkHttp worker thread.
     */
    private void httpPostData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SpUtil.getUserToken());
        map.put("teacherId",mTeacherId);
        map.put("textbook", 0);
        map.put("pageNo", mPage);

        L.e(TAG, "获取数据param=====" + "teacherId=" + mTeacherId + ", textbook=0, pageNo=" + mPage);
        HttpUtils.doPost("https://api.example/api/teacher/detail/v1.4", map, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // A failure is only logged, so the views keep their layout defaults.
                L.e(TAG, "获取详情失败=====" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, off the UI thread, because string() does blocking I/O;
                // only the resulting text is handed to the UI thread.
                final String json = response.body().string();
                L.e(TAG, "获取数据成功=====" + json);
                // initJson touches views, so it must run on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initJson(json);
                    }
                });
            }
        });
    }

    /**
     * Reads code first with optInt, which yields 0 when the field is absent. Only for 1000 does it
     * map the whole reply onto TeacherDetailBean with Gson and copy the teacher fields into the
     * views. Any other code leaves the views unchanged, as does text that is not a JSON object
     * (that exception is caught and printed).
     */
    private void initJson(String json) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
            int code = jsonObject.optInt("code");
            if (code == 1000) {
                TeacherDetailBean teacherDetailBean = new Gson().fromJson(json,TeacherDetailBean.class);
                GlideUtils.glideLoader(TeacherDetailActivity.this,teacherDetailBean.getData().getTeacher().getHeadImg(),bindingView.civHead,0);
                bindingView.tvName.setText(teacherDetailBean.getData().getTeacher().getName());
                bindingView.tvSchool.setText(teacherDetailBean.getData().getTeacher().getUniversity());
                bindingView.tvTeacherInfo.setText(teacherDetailBean.getData().getTeacher().getExcellence());
                bindingView.tvTeacherDesc.setText(teacherDetailBean.getData().getTeacher().getIntroduce());
                bindingView.tvSub.setText(Util.getSubjectString(teacherDetailBean.getData().getTeacher().getSubject()));
                // Title codes 0 to 4 map to the five ranks below; any other value leaves the level
                // label empty.
                String level = "";
                int titleType= teacherDetailBean.getData().getTeacher().getTitle();
                if (titleType == 0) {// 初级教师
                    level="初级教师";
                }else if (titleType==1){// 中级教师
                    level="中级教师";
                }else if (titleType==2){// 高级教师
                    level="高级教师";
                }else if (titleType==3){// 副高教师
                    level="副高教师";
                }else if (titleType==4){// 正高教师
                    level="正高教师";
                }
                bindingView.tvLevel.setText(level);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both the back area and its label close the screen.
     */
    @OnClick({R.id.rl_back, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.tv_back:
                finish();
                break;
        }
    }

    /***
     *
     * 分享弹窗事件
     */
    private void showSharePop() {
        // Dims the window before showing the popup at the bottom of rlMain, and restores
        // brightness in the dismiss listener, so the two ScreenUtil calls stay paired however the
        // popup closes.
        SharePopupWindow.Builder builder = new SharePopupWindow.Builder(this);
        builder.setOnItemClickListener(popListener);
        mPop = builder.create();
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtil.lighton(TeacherDetailActivity.this);
            }
        });
        ScreenUtil.lightoff(TeacherDetailActivity.this);
        mPop.showAtLocation(rlMain, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Assigned in showSharePop; popListener is attached only there, so a share click always finds
     * it set.
     */
    private SharePopupWindow mPop;

    SharePopupWindow.Builder.OnItemClickListener popListener = new SharePopupWindow.Builder.OnItemClickListener() {

        @Override
        public void setOnItemClick(View v) {
            // Builds one web-page share: the app icon bitmap as image data, the Intent's image
            // link, the teacher name in the title, and the same register link as both title link
            // and page link.
            cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
            sp.setShareType(cn.sharesdk.framework.Platform.SHARE_WEBPAGE);
            sp.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon));

            String shareUrl = "http://api.example/api/share/register";
            // The uid query is added only when user info is stored. A teacher (user type 1) is
            // parsed as TeacherInfoBean, and anyone else as _User, taking the parent id in parent
            // mode and the user id otherwise. If that parent or user is missing, id stays 0 and
            // the link ends in ?uid=0.
            if(SpUtil.getUserInfo() != null && !SpUtil.getUserInfo().isEmpty()){
                int id = 0;
                if(SpUtil.getUserType() == 1){
                    TeacherInfoBean teacherInfoBean = new Gson().fromJson(SpUtil.getUserInfo(), TeacherInfoBean.class);
                    id = teacherInfoBean.getData().getTeacher().getId();
                }else {
                    if(MyApplication.isParent()){
                        _User user = new Gson().fromJson(SpUtil.getUserInfo(), _User.class);
                        if(null != user.getData().getParent())
                        id = user.getData().getParent().getId();
                    }else {
                        _User user = new Gson().fromJson(SpUtil.getUserInfo(), _User.class);
                        if(null != user.getData().getUser())
                        id = user.getData().getUser().getId();
                    }
                }
                shareUrl = shareUrl + "?uid="+id;
            }

            sp.setImageUrl(imgUrl);
            sp.setTitleUrl(shareUrl); // 标题的超链接
            sp.setTitle(teacherName+"的个人主页|喵想学");
            sp.setText("喵想学APP，让学习更高效。针对中小学数学、物理、化学在线辅导，让孩子足不出户在家挑选名师，直播互动随到随学。");
            sp.setUrl(shareUrl);

            // Only the four platform icons trigger a share; any other id falls through to the
            // dismiss.
            switch (v.getId()){
                //微信好友
                case R.id.iv_wx:
                    Platform wx = ShareSDK.getPlatform(Wechat.NAME);
                    wx.share(sp);
                    break;
                //微信朋友圈
                case R.id.iv_wxm:
                    Platform wm = ShareSDK.getPlatform(WechatMoments.NAME);
                    wm.share(sp);
                    break;
                //微博
                case R.id.iv_wb:
                    Platform wb = ShareSDK.getPlatform(SinaWeibo.NAME);
                    wb.share(sp);
                    break;
                //QQ好友
                case R.id.iv_qq:
                    Platform qq = ShareSDK.getPlatform(QQ.NAME);
                    qq.share(sp);
                    break;
            }
            // Dismissing also fires the dismiss listener, which restores screen brightness.
            mPop.dismiss();
        }
    };
}
