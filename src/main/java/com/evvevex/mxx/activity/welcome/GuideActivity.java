/*
 * Runs a three-page onboarding pager with an indicator, animating each page's GIF background when
 * that page is selected, and ends at the user-type selection screen. initView inflates the page
 * layouts into mViewList, which GuideAdapter serves to the ViewPager. It hooks both the page
 * listener and BannerIndicator to that same pager. onPageSelected shows the enter button in place
 * of skip on the last page and loads that page's GIF. Either button clears the first-install flag,
 * opens SelectUserTypeActivity and finishes this activity.
 */
package com.evvevex.mxx.activity.welcome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvevex.mxx.R;
import com.evvevex.mxx.adapter.GuideAdapter;
import com.evvevex.mxx.utils.ImmersedStatusbarUtils;
import com.evvevex.mxx.utils.L;
import com.evvevex.mxx.utils.SpUtil;
import com.evvevex.mxx.widget.viewpager.BannerIndicator;

import java.io.IOException;
import java.util.ArrayList;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class GuideActivity extends AppCompatActivity {

    private String TAG = "GuideActivity";
    @BindView(R.id.bg_view)
    View bgView;
    @BindView(R.id.guide_viewpage)
    ViewPager guideViewpage;
    @BindView(R.id.guide_tiaoguo_rl)
    RelativeLayout guideTiaoguoRl;
    @BindView(R.id.guide_into_app_rl)
    RelativeLayout guideIntoAppRl;
    @BindView(R.id.guide_slide_indicator)
    BannerIndicator guideSlideIndicator;
    private LayoutInflater mLayoutInflater;
    private GuideAdapter mGuideAdapter;
    private ArrayList<View> mViewList;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        mContext = this;
        ImmersedStatusbarUtils.initAfterSetContentView(this, bgView);
        initView();
    }

    private void initView() {
        mViewList = new ArrayList<>();
        mLayoutInflater = getLayoutInflater();
        // The order of these adds fixes the positions used in onPageSelected: 0 is guide_one, 1 is
        // guide_two and 2 is guide_four, the last page.
        mViewList.add(mLayoutInflater.inflate(R.layout.guide_one, null, false));
        mViewList.add(mLayoutInflater.inflate(R.layout.guide_two, null, false));
        mViewList.add(mLayoutInflater.inflate(R.layout.guide_four, null, false));
        mGuideAdapter = new GuideAdapter(mViewList);
        guideViewpage.setAdapter(mGuideAdapter);
        guideViewpage.addOnPageChangeListener(onPageChangeListener);
        guideSlideIndicator.setUpWidthViewPager(guideViewpage);
    }

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int position) {
            // Position 2 is the last page, so only there does the enter button replace skip;
            // swiping back to an earlier page restores skip.
            if (position == 2) {
                guideTiaoguoRl.setVisibility(View.GONE);
                guideIntoAppRl.setVisibility(View.VISIBLE);
                L.e(TAG, "======显示隐藏按钮=======");
            } else {
                guideTiaoguoRl.setVisibility(View.VISIBLE);
                guideIntoAppRl.setVisibility(View.GONE);
            }
            switch (position) {
                case 0:
                    // findViewById on the activity reaches into the pager's page views, which the
                    // pager keeps attached for the current page and its neighbours; a new
                    // GifDrawable is decoded on every selection.
                    GifImageView iv = findViewById(R.id.iv_bg);
                    GifDrawable gifFromResource = null;
                    try {
                        // If decoding throws, the drawable stays null and setImageDrawable(null)
                        // leaves the view without an image.
                        gifFromResource = new GifDrawable(getResources(), R.mipmap.guide1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    iv.setImageDrawable(gifFromResource);
                    break;
                case 1:
                    GifImageView iv2 = findViewById(R.id.iv_bg2);
                    GifDrawable gifFromResource2 = null;
                    try {
                        gifFromResource2 = new GifDrawable(getResources(), R.mipmap.guide2);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    iv2.setImageDrawable(gifFromResource2);
                    break;
                case 2:
                    GifImageView i3 = findViewById(R.id.iv_bg3);
                    GifDrawable gif3 = null;
                    try {
                        gif3 = new GifDrawable(getResources(), R.mipmap.guide3);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    i3.setImageDrawable(gif3);

                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    };

    @OnClick({R.id.guide_into_app_rl, R.id.guide_tiaoguo_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.guide_into_app_rl:
            case R.id.guide_tiaoguo_rl:
                // The flag is cleared before leaving, and finish removes this screen so back does
                // not return to the guide.
                SpUtil.setFirstInstall(false);
                // 跳转到选择用户类型页
                startActivity(new Intent(mContext, SelectUserTypeActivity.class));
                finish();
                break;
        }
    }
}
