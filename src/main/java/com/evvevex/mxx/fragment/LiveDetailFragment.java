/*
 * Shows a teacher's details and an HTML lesson introduction pushed in from the host activity, then
 * reports a content height over the event bus. The host passes a string array to
 * onReceiveActivityData. That method fills the header views, measures the teacher block with
 * unspecified specs, and renders the HTML with RichText while adding image heights into imgH. When
 * rendering succeeds it posts event 53 with the summed height and the isMore flag, and a separate
 * 800 ms timer posts the same event with a zero height. init must run first, because it builds the
 * measure specs and the context that later calls use.
 */
package com.evvevex.mxx.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.evvevex.mxx.Interface.ToFragmentListener;
import com.evvevex.mxx.R;
import com.evvevex.mxx.activity.second_point.MoreLiveActivity;
import com.evvevex.mxx.base.BaseFragment2;
import com.evvevex.mxx.bean.EventBean;
import com.evvevex.mxx.databinding.FragmentLiveDetailBinding;
import com.evvevex.mxx.utils.EventBusUtil;
import com.evvevex.mxx.utils.GlideUtils;
import com.evvevex.mxx.utils.ScreenUtil;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.Callback;
import com.zzhoujay.richtext.callback.SimpleImageFixCallback;

/**
 * 直播间 - 直播详情
 */

public class LiveDetailFragment extends BaseFragment2<FragmentLiveDetailBinding> implements ToFragmentListener {
    /**
     * Set from datas[5] on each data push and sent to MoreLiveActivity under the "teacheId" extra,
     * so a tap before any data arrives sends 0.
     */
    private int mTeacherId;
    private int measureW;
    private int measureH;

    private String TAG = "LiveDetailFragment";
    private Context mContext;

    public static final LiveDetailFragment newInstance() {
        LiveDetailFragment fragment = new LiveDetailFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getViewResId() {
        return R.layout.fragment_live_detail;
    }

    @Override
    protected void init(View view) {
        super.init(view);

        // Unspecified specs of size 0 let the layout report its full natural height instead of a
        // size limited by a parent.
        measureW = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        measureH = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mContext = getActivity();
        // Paired with RichText.clear and recycle in onDestroyView, which use the same stored
        // context.
        RichText.initCacheDir(mContext);

        bindingView.tvMoreLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MoreLiveActivity.class);
                intent.putExtra("teacheId", mTeacherId);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RichText.clear(mContext);
        RichText.recycle();
    }

    @Override
    public void onReceiveActivityData(Object obj) {
        // Needs at least seven strings in a fixed order: head image URL, name, university,
        // description, lesson HTML, teacher id and a numeric flag. Fewer elements throw
        // ArrayIndexOutOfBoundsException, and a non-numeric id or flag throws
        // NumberFormatException.
        String[] datas = (String[]) obj;
        if (bindingView == null) {
            return;
        }
        GlideUtils.glideLoader(getContext(), datas[0], bindingView.ivTeacherHead, 0);
        bindingView.tvTeacherName.setText(datas[1]);
        bindingView.tvTeacherUniversity.setText(datas[2]);
        bindingView.tvTeacherDesc.setText(datas[3]);
        String lessonIntro = datas[4];
        mTeacherId = Integer.parseInt(datas[5]);
        final long isMore = Long.parseLong(datas[6]);

        // Lets links inside the rendered HTML respond to taps.
        bindingView.ivLessonIntro.setMovementMethod(LinkMovementMethod.getInstance());

        // Reset before each render so image heights from an earlier push are not added again.
        imgH = 0;
        ScreenUtil.getScreenWidthPx(mContext);
        // Measured before the HTML is rendered, so introH covers only the teacher block as it
        // stands now.
        bindingView.llTeacherIntro.measure(measureW, measureH);
        final int introH = bindingView.llTeacherIntro.getMeasuredHeight();

        RichText
                .fromHtml(lessonIntro)
                .bind(mContext)
                .showBorder(false)
                .scaleType(ImageHolder.ScaleType.none)
                .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                .fix(new SimpleImageFixCallback() {
                    @Override
                    public void onInit(ImageHolder holder) {
                        super.onInit(holder);
                    }

                    @Override
                    public void onSizeReady(ImageHolder imageHolder, int imageWidth, int imageHeight, ImageHolder.SizeHolder sizeHolder) {
                        super.onSizeReady(imageHolder, imageWidth, imageHeight, sizeHolder);
                        // Runs once per image as its size becomes known; for example, images 300
                        // and 200 pixels high raise imgH to 500.
                        imgH = imgH + imageHeight;
                    }
                })
                .done(new Callback() {
                    @Override
                    public void done(boolean b) {
                        // A failed render sends nothing, so only the timed event goes out. With
                        // introH 400 and imgH 500, a success sends {900, isMore}.
                        long h = 0;
                        if (b) {
                            h = introH + imgH;
                            long[] longs = {h, isMore};
                            EventBusUtil.sendEvent(new EventBean<long[]>(53, longs));
                        }
                    }
                })
                .into(bindingView.ivLessonIntro);

        // Fires 800 ms later whatever the render outcome, sending height 0 with the same flag.
        // Whether it arrives before or after the done event depends on how long rendering takes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                long[] longs = {0, isMore};
                EventBusUtil.sendEvent(new EventBean<long[]>(53, longs));
            }
        }, 800);

    }

    /**
     * Running total of rendered image heights for the current push, read by the done callback.
     */
    private int imgH;

}
