/*
 * Shows the wrong-exercise book as three subject pages plus a filter panel that narrows them by
 * subject, version and book. Each subject change, whether from a page swipe or a panel button,
 * goes through changeSubTv, which clears the pending version and book, highlights the subject
 * button and calls loadData to fetch that subject's versions. Panel choices stay in the temp
 * fields until Done copies them into the m fields, moves the pager and posts event 57 with the
 * subject, version and book ids. The filter button opens the panel only after an event with code
 * 64 has cleared noData.
 */
package com.evvevex.mxx.activity.five_point;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.evvevex.mxx.R;
import com.evvevex.mxx.adapter.MyFragmentPageAdapter;
import com.evvevex.mxx.application.MyApplication;
import com.evvevex.mxx.base.BaseActivity2;
import com.evvevex.mxx.base.BaseRecyclerAdapter;
import com.evvevex.mxx.base.RecyclerViewHolder;
import com.evvevex.mxx.bean.EventBean;
import com.evvevex.mxx.bean.WrongVersionBean;
import com.evvevex.mxx.databinding.ActivityWrongExerciseBinding;
import com.evvevex.mxx.fragment.WrongExerciseFragment;
import com.evvevex.mxx.utils.EventBusUtil;
import com.evvevex.mxx.utils.HttpUtils;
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
 * 错题本
 */
public class WrongExerciseActivity extends BaseActivity2<ActivityWrongExerciseBinding> implements View.OnClickListener {

    private static final String TAG = "WrongExerciseActivity";

    /**
     * Version grid adapter over versionList; versionList is only changed in place (clear and
     * addAll), never reassigned, and each change is followed by notifyDataSetChanged.
     */
    private BaseRecyclerAdapter<WrongVersionBean.DataBean> mVersionAdapter;

    /**
     * Book grid adapter over gradeList, which holds only the books of the version currently
     * selected in the panel.
     */
    private BaseRecyclerAdapter<WrongVersionBean.DataBean.BooksBean> mBookAdapter;

    /**
     * Committed version id, set by filterData and set to -1 by resetData; -1 stands for no choice,
     * and mGrade follows the same rule for the book id.
     */
    private int mVersion;

    private int mGrade;

    /**
     * Committed subject index: 0 math, 1 physics, 2 chemistry, the same order as the tabs and
     * pager pages.
     */
    private int mSubject = 2;

    private List<WrongVersionBean.DataBean> versionList = new ArrayList<>();

    private List<WrongVersionBean.DataBean.BooksBean> gradeList = new ArrayList<>();

    /**
     * Pending panel choices, copied into the m fields only by filterData; tempSub is also the
     * subject loadData sends and the one a reply must still match to be shown.
     */
    private int tempSub = 0;

    private int tempVer;

    private int tempGrade;

    /**
     * Full version list from the last accepted reply; resetData rebuilds versionList from it with
     * every selection cleared.
     */
    private List<WrongVersionBean.DataBean> originData = new ArrayList<>();

    /**
     * Blocks the filter panel until an event with code 64 arrives; nothing in this class sets it
     * back to true.
     */
    private boolean noData = true;

    @Override
    public void init() {
        super.init();
        setContentView(R.layout.activity_wrong_exercise);

        setTitle("错题本");
        setRightBtn(R.mipmap.wrong_ic_filter);

        initTab();

        bindAdapter();

        // Tapping the dim background closes the panel without applying the pending choices.
        bindingView.bgTrans.setOnClickListener(this);

        bindingView.tvMath.setOnClickListener(this);
        bindingView.tvPhysical.setOnClickListener(this);
        bindingView.tvChemistry.setOnClickListener(this);
        bindingView.tvReset.setOnClickListener(this);
        bindingView.tvDone.setOnClickListener(this);
    }

    private void bindAdapter() {

        mVersionAdapter = new BaseRecyclerAdapter<WrongVersionBean.DataBean>(bindingView.rvVersion, versionList, R.layout.item_string_shape5_34) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, WrongVersionBean.DataBean itemBean, boolean isScrolling) {

                holder.setText(R.id.tv_content, itemBean.getVn());

                // The selected item gets the theme colour on a blue background; every other item
                // is grey.
                if (itemBean.isSelect()) {
                    holder.setTextColor(getApplicationContext(), R.id.tv_content, R.color.app_theme);
                    holder.setBg(R.id.tv_content, R.drawable.shape_solid_blue_c7efff_5);
                } else {
                    holder.setTextColor(getApplicationContext(), R.id.tv_content, R.color.text_color_66);
                    holder.setBg(R.id.tv_content, R.drawable.shape_solid_f7_5);

                }

            }
        };
        // Three items per row.
        GridLayoutManager versionManager = new GridLayoutManager(this, 3);
        bindingView.rvVersion.setLayoutManager(versionManager);
        bindingView.rvVersion.setAdapter(mVersionAdapter);
        mVersionAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                // Tapping the already selected version does nothing, so its book choice is kept.
                if (versionList.get(pos).isSelect()) return;
                // Single choice: every flag is cleared, then only the tapped version is marked.
                for (int j = 0; j < versionList.size(); j++) {
                    versionList.get(j).setSelect(false);
                }
                versionList.get(pos).setSelect(true);
                tempVer = versionList.get(pos).getVid();
                // A new version makes the old book choice meaningless, so tempGrade stays -1 until
                // a book is tapped.
                tempGrade = -1;
                mVersionAdapter.notifyDataSetChanged();

                gradeList.clear();
                gradeList.addAll(versionList.get(pos).getBooks());
                // Books keep their select flag between visits to a version, so the flags are
                // cleared each time that version's books are shown.
                for (int k = 0; k < gradeList.size(); k++) {
                    gradeList.get(k).setSelect(false);
                }

                mBookAdapter.notifyDataSetChanged();

            }
        });

        mBookAdapter = new BaseRecyclerAdapter<WrongVersionBean.DataBean.BooksBean>(bindingView.rvGrade, gradeList, R.layout.item_string_shape5_34) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, WrongVersionBean.DataBean.BooksBean itemBean, boolean isScrolling) {
                holder.setText(R.id.tv_content, itemBean.getBn());
                if (itemBean.isSelect()) {
                    holder.setTextColor(getApplicationContext(), R.id.tv_content, R.color.app_theme);
                    holder.setBg(R.id.tv_content, R.drawable.shape_solid_blue_c7efff_5);
                } else {
                    holder.setTextColor(getApplicationContext(), R.id.tv_content, R.color.text_color_66);
                    holder.setBg(R.id.tv_content, R.drawable.shape_solid_f7_5);

                }
            }
        };
        mBookAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                // Same single-choice rule as versions; tempGrade takes the tapped book's id.
                if (gradeList.get(pos).isSelect()) return;

                for (int j = 0; j < gradeList.size(); j++) {
                    gradeList.get(j).setSelect(false);
                }
                gradeList.get(pos).setSelect(true);
                tempGrade = gradeList.get(pos).getBid();
                mBookAdapter.notifyDataSetChanged();
            }
        });
        GridLayoutManager gradeManager = new GridLayoutManager(this, 3);
        bindingView.rvGrade.setLayoutManager(gradeManager);
        bindingView.rvGrade.setAdapter(mBookAdapter);
    }


    @Override
    public void loadData() {
        super.loadData();

        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SpUtil.getUserToken());
        // Captured so a reply for a subject that is no longer current can be dropped. Example: tap
        // physics (tempSub 1), then chemistry (2); if the physics reply arrives last, 1 != 2 and
        // it is ignored.
        final int subject = tempSub;
        map.put("subject", subject);
        // identity is 1 for a parent account and 0 otherwise.
        map.put("identity", MyApplication.isParent() ? 1 : 0);

        HttpUtils.doPost("https://api.app.example/api/example/wrongVersion", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "wrong version failed");

                // The toast is posted with runOnUiThread because the callback may run off the main
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("习题版本获取失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A missing body ends the call with no toast and no list change. A JSON parse
                // error below shows the same toast as a failed request.
                if (response.body() == null) return;

                final String json = response.body().string();

                L.e(TAG, "wrong version onResponse========" + json);

                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // optInt gives 0 when code is missing, so such a reply falls to the default
                    // branch.
                    final int code = jsonObject.optInt("code");
                    final String desc = jsonObject.optString("desc");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            switch (code) {
                                case 1000:
                                    // The subject check runs on the main thread, against tempSub
                                    // as it is when the reply is handled.
                                    if (subject == tempSub) parseData(json);
                                    break;

                                default:
                                    // Any code other than 1000 is passed to LoginUtil.respError
                                    // together with the server's description.
                                    LoginUtil.respError(code, desc, 265, 272);
                                    break;
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    onFailure(call, new IOException(e));
                }


            }
        });
    }

    private void parseData(String responseData) {
        // Both lists are emptied, so the book grid stays blank until a version is tapped; a reply
        // with null data leaves both grids empty and keeps the previous originData.
        WrongVersionBean bean = new Gson().fromJson(responseData, WrongVersionBean.class);

        versionList.clear();
        gradeList.clear();

        if (bean.getData() != null) {
            originData = bean.getData();
            versionList.addAll(originData);
        }

        mVersionAdapter.notifyDataSetChanged();
        mBookAdapter.notifyDataSetChanged();
    }

    private void initTab() {
        List<Fragment> fragmentList = new ArrayList<>();
        // Page i is given the value i, the same index used for subjects.
        fragmentList.add(0, WrongExerciseFragment.newInstance(0));
        fragmentList.add(1, WrongExerciseFragment.newInstance(1));
        fragmentList.add(2, WrongExerciseFragment.newInstance(2));
        MyFragmentPageAdapter adapter = new MyFragmentPageAdapter(getSupportFragmentManager(), fragmentList);
        bindingView.vpWrong.setAdapter(adapter);
        // A limit of 2 on a three-page pager keeps all three fragments alive.
        bindingView.vpWrong.setOffscreenPageLimit(2);

        bindingView.vpWrong.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping sets both the committed and the pending subject, so the panel follows
                // the visible page; changeSubTv then reloads the versions.
                mSubject = tempSub = position;
                changeSubTv(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // setupWithViewPager builds the tabs from the adapter, so the titles are set only after
        // it.
        bindingView.tabWrong.setupWithViewPager(bindingView.vpWrong);
        bindingView.tabWrong.getTabAt(0).setText("数学");
        bindingView.tabWrong.getTabAt(1).setText("物理");
        bindingView.tabWrong.getTabAt(2).setText("化学");
    }

    @Override
    protected void rightClick() {
        super.rightClick();


        if (noData) {
            ToastUtil.show("暂无错题可以筛选");
            return;
        }

        // The same button both opens and closes the panel.
        if (bindingView.llFilter.getVisibility() == View.VISIBLE) {
            hideFilterLayout();
        } else {
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            bindingView.llFilter.measure(w, h);
            bindingView.llFilter.getMeasuredHeight();
            // bgTrans is shown with the panel so a tap outside it reaches onClick and closes it;
            // both grids are then redrawn from the current select flags.
            bindingView.bgTrans.setVisibility(View.VISIBLE);
            bindingView.llFilter.setVisibility(View.VISIBLE);
            mVersionAdapter.notifyDataSetChanged();
            mBookAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(EventBean event) {
        super.receiveEvent(event);
        // Code 64 is the only event handled here; it enables the filter button.
        if (event.getCode() == 64) {
            noData = false;
        }
    }

    @Override
    protected void leftClick() {
        finish();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.bg_trans:
                hideFilterLayout();
                break;
            // Subject buttons change only the pending subject; the pager moves only on Done.
            case R.id.tv_math:
                tempSub = 0;
                changeSubTv(tempSub);
                break;
            case R.id.tv_physical:
                tempSub = 1;
                changeSubTv(tempSub);
                break;
            case R.id.tv_chemistry:
                tempSub = 2;
                changeSubTv(tempSub);
                break;
            case R.id.tv_reset:
                resetData();
                break;
            case R.id.tv_done:
                filterData();
                break;
        }
    }

    private void filterData() {

        mSubject = tempSub;
        mVersion = tempVer;
        mGrade = tempGrade;

        hideFilterLayout();

        // The values were copied before this call, so when a page change runs onPageSelected and
        // changeSubTv sets tempVer and tempGrade to -1, the values sent below are not affected.
        bindingView.vpWrong.setCurrentItem(mSubject);

        // Order is subject, version id, book id; for example math with version 3 and book 12 gives
        // {0, 3, 12}.
        int[] params = new int[3];
        params[0] = mSubject;
        params[1] = mVersion;
        params[2] = mGrade;

        EventBusUtil.sendEvent(new EventBean<int[]>(57, params));
    }

    private void hideFilterLayout() {
        bindingView.llFilter.setVisibility(View.GONE);
        bindingView.bgTrans.setVisibility(View.GONE);
    }

    private void resetData() {
        tempGrade = -1;
        mGrade = -1;
        tempVer = -1;
        mVersion = -1;

        // Runs from chemistry down to math so that math ends as the selected subject. Each pass
        // posts event 57 with {i, -1, -1} to clear that subject's filter, and through changeSubTv
        // also starts a loadData. Only the math reply is shown, because tempSub is 0 by the time
        // the replies reach the main thread.
        for (int i = 2; i >= 0; i--) {
            tempSub = i;
            mSubject = i;
            changeSubTv(i);

            int[] params = new int[3];
            params[0] = mSubject;
            params[1] = mVersion;
            params[2] = mGrade;

            EventBusUtil.sendEvent(new EventBean<int[]>(57, params));

        }

        // Until the math reply arrives, the version grid shows the last accepted list with no
        // selection, and the book grid is empty.
        versionList.clear();
        gradeList.clear();

        for (int j = 0; j < originData.size(); j++) {
            originData.get(j).setSelect(false);
        }
        versionList.addAll(originData);
        mVersionAdapter.notifyDataSetChanged();
        mBookAdapter.notifyDataSetChanged();
    }

    private void changeSubTv(int position) {

        // Any subject change drops the version and book choice, because the lists are reloaded
        // for the new subject.
        tempVer = -1;
        tempGrade = -1;

        // A position outside 0..2 leaves the buttons unchanged and sends no request, though
        // tempVer and tempGrade are still cleared.
        if (position == 0) {

            changeTvStatus(bindingView.tvMath, bindingView.tvPhysical, bindingView.tvChemistry);
        } else if (position == 1) {
            changeTvStatus(bindingView.tvPhysical, bindingView.tvMath, bindingView.tvChemistry);
        } else if (position == 2) {
            changeTvStatus(bindingView.tvChemistry, bindingView.tvMath, bindingView.tvPhysical);
        }
    }

    /**
     * Highlights its first argument and greys the other two, whatever the parameter names; callers
     * pass the chosen subject's button first. It also calls loadData, so every highlight change
     * sends a request for tempSub, which each caller has already set to the chosen subject.
     */
    private void changeTvStatus(TextView tvMath, TextView tvPhysical, TextView tvChemistry) {
        loadData();
        tvMath.setTextColor(getResources().getColor(R.color.app_theme));
        tvMath.setBackgroundResource(R.drawable.shape_solid_blue_c7efff_5);

        tvPhysical.setTextColor(getResources().getColor(R.color.text_color_66));
        tvPhysical.setBackgroundResource(R.drawable.shape_solid_f7_5);

        tvChemistry.setTextColor(getResources().getColor(R.color.text_color_66));
        tvChemistry.setBackgroundResource(R.drawable.shape_solid_f7_5);
    }
}
