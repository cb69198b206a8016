/*
 * Shows lesson lists for three subjects in a swipeable pager, with a filter panel to choose a
 * subject, a textbook version and a book. Any subject change, from a swipe or from a panel button,
 * goes through changeSubTv: it clears the pending version and book, highlights that subject's
 * button and asks the server for that subject's versions. The reply fills versionList, and tapping
 * a version fills gradeList with that version's books. "Done" copies the pending temp* choices
 * into the m* fields, moves the pager and posts them as event 57. The panel opens only after an
 * event 64 has cleared noData.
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
import com.evvevex.mxx.fragment.HaveLessonsFragment;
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
 * 名称：已学课程
 */
public class HaveLessonActivity extends BaseActivity2<ActivityWrongExerciseBinding> implements View.OnClickListener {
    private static final String TAG = "HaveLessonActivity";
    /**
     * The m* fields hold the choices last applied by filterData or resetData, which are the values
     * sent to the lesson pages.
     */
    private int mSubject = 2, mVersion, mGrade;
    private BaseRecyclerAdapter<WrongVersionBean.DataBean> mVersionAdapter;
    private List<WrongVersionBean.DataBean> versionList = new ArrayList<>();
    private BaseRecyclerAdapter<WrongVersionBean.DataBean.BooksBean> mBookAdapter;
    private List<WrongVersionBean.DataBean.BooksBean> gradeList = new ArrayList<>();
    /**
     * The pending choices, edited while the panel is open. Here -1 means no version or book is
     * chosen, and tempSub uses the same 0..2 numbering as the pager pages.
     */
    private int tempSub = 0, tempVer = -1, tempGrade = -1;
    /**
     * The last full version list from the server, kept so resetData can restore versionList after
     * it has been narrowed or reselected.
     */
    private List<WrongVersionBean.DataBean> originData = new ArrayList<>();
    /**
     * Starts true, so the filter button only shows a toast until receiveEvent gets code 64.
     */
    private boolean noData = true;
    /**
     * Read from the intent with default 0. It chooses the title, and it is passed both to every
     * page fragment and to the version request.
     */
    private int type = 0;

    @Override
    public void init() {
        super.init();
        setContentView(R.layout.activity_wrong_exercise);
        setRightBtn(R.mipmap.wrong_ic_filter);
        // A missing extra gives 0, so the screen falls back to the "learned lessons" title.
        type = getIntent().getIntExtra("type",0);
        if (type == 0) {
            setTitle("已学课程");
        } else {
            setTitle("我的收藏");
        }
        initTab();
        bindAdapter();
        bindingView.bgTrans.setOnClickListener(this);
        bindingView.tvMath.setOnClickListener(this);
        bindingView.tvPhysical.setOnClickListener(this);
        bindingView.tvChemistry.setOnClickListener(this);
        bindingView.tvReset.setOnClickListener(this);
        bindingView.tvDone.setOnClickListener(this);
    }

    /**
     * 绑定适配器
     */
    private void bindAdapter() {
        mVersionAdapter = new BaseRecyclerAdapter<WrongVersionBean.DataBean>(bindingView.rvVersion, versionList, R.layout.item_string_shape5_34) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, WrongVersionBean.DataBean bean, boolean isSelected) {
                holder.setText(R.id.tv_content, bean.getVn());
                if (bean.isSelect()) {
                    holder.setTextColor(getApplicationContext(), R.id.tv_content, R.color.app_theme);
                    holder.setBg(R.id.tv_content, R.drawable.shape_solid_blue_c7efff_5);
                } else {
                    holder.setTextColor(getApplicationContext(), R.id.tv_content, R.color.text_color_66);
                    holder.setBg(R.id.tv_content, R.drawable.shape_solid_f7_5);
                }
            }
        };
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        bindingView.rvVersion.setLayoutManager(manager);
        bindingView.rvVersion.setAdapter(mVersionAdapter);
        // Tapping a version selects it alone, clears any chosen book and replaces the book grid
        // with that version's books, all unselected. mBookAdapter is assigned further down in this
        // method, but it already exists by the time a click can run this listener.
        mVersionAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping the version that is already selected does nothing, so an already chosen
                // book is kept.
                if (versionList.get(position).isSelect()) return;
                for (int j = 0; j < versionList.size(); j++) {
                    versionList.get(j).setSelect(false);
                }
                versionList.get(position).setSelect(true);
                tempVer = versionList.get(position).getVid();
                // A book from the old version would not belong to the new one, so the pending book
                // is cleared.
                tempGrade = -1;
                mVersionAdapter.notifyDataSetChanged();
                gradeList.clear();
                gradeList.addAll(versionList.get(position).getBooks());
                // The book objects come straight from the version bean, so a selection flag left
                // from an earlier visit would show again unless it is cleared here.
                for (int k = 0; k < gradeList.size(); k++) {
                    gradeList.get(k).setSelect(false);
                }
                mBookAdapter.notifyDataSetChanged();
            }
        });
        mBookAdapter = new BaseRecyclerAdapter<WrongVersionBean.DataBean.BooksBean>(bindingView.rvGrade, gradeList, R.layout.item_string_shape5_34) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, WrongVersionBean.DataBean.BooksBean bean, boolean isSelected) {
                holder.setText(R.id.tv_content, bean.getBn());
                if (bean.isSelect()) {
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
            public void onItemClick(View view, int position) {
                // Single selection works the same way as in the version grid: reselecting does
                // nothing, otherwise every other book is cleared.
                if (gradeList.get(position).isSelect()) return;
                for (int j = 0; j < gradeList.size(); j++) {
                    gradeList.get(j).setSelect(false);
                }
                gradeList.get(position).setSelect(true);
                tempGrade = gradeList.get(position).getBid();
                mBookAdapter.notifyDataSetChanged();
            }
        });
        GridLayoutManager manager1 = new GridLayoutManager(this, 3);
        bindingView.rvGrade.setLayoutManager(manager1);
        bindingView.rvGrade.setAdapter(mBookAdapter);
    }

    @Override
    public void loadData() {
        super.loadData();
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SpUtil.getUserToken());
        //学科
        map.put("subject", tempSub);
        //用户身份
        map.put("identity", MyApplication.isParent() ? 1 : 0);
        map.put("type", type);
        // Records which subject this request was made for, so a late reply can be recognised. For
        // example, after tapping physics (1) and then chemistry (2), the reply for 1 arrives while
        // tempSub is 2 and is dropped.
        final int sub = tempSub;
        HttpUtils.doPost("https://api.edu.example/api/lesson/learnAndcollectVersion", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "lesson version failed");
                // OkHttp calls back on a worker thread, so the toast is posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("课程版本获取失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.body() == null) return;
                final String json = response.body().string();
                L.e(TAG, "lesson version onResponse========" + json);
                try {
                    JSONObject object = new JSONObject(json);
                    final int code = object.optInt("code");
                    final String desc = object.optString("desc");
                    // Only the status fields are read here. The full parse and the list changes
                    // run on the UI thread, because they touch the adapters.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (sub != tempSub) return;
                            // Only code 1000 leads to parseData. Any other code is handed to
                            // LoginUtil.respError together with the desc text.
                            if (code == 1000) {
                                parseData(json);
                            } else LoginUtil.respError(code, desc, 265, 272);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that is not valid JSON is reported like a network failure, with the
                    // same toast.
                    onFailure(call, new IOException(e));
                }
            }
        });
    }

    /**
     * Both lists are cleared, and only versionList is refilled. The book grid stays empty until a
     * version is tapped. If data is null, both grids end up empty and originData keeps its
     * previous contents.
     */
    private void parseData(String json) {
        WrongVersionBean bean = new Gson().fromJson(json, WrongVersionBean.class);
        versionList.clear();
        gradeList.clear();
        if (bean.getData() != null) {
            originData = bean.getData();
            versionList.addAll(originData);
        }
        mVersionAdapter.notifyDataSetChanged();
        mBookAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化Tab
     */
    private void initTab() {
        List<Fragment> list = new ArrayList<>();
        // Page index equals subject number (0, 1, 2), which lets filterData pass mSubject straight
        // to setCurrentItem.
        list.add(0, HaveLessonsFragment.newInstance(type,0));
        list.add(1, HaveLessonsFragment.newInstance(type,1));
        list.add(2, HaveLessonsFragment.newInstance(type,2));
        MyFragmentPageAdapter adapter = new MyFragmentPageAdapter(getSupportFragmentManager(), list);
        bindingView.vpWrong.setAdapter(adapter);
        // A limit of 2 keeps all three pages alive, so each one stays registered to receive filter
        // events.
        bindingView.vpWrong.setOffscreenPageLimit(2);
        bindingView.vpWrong.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping counts as an applied subject change, so both the committed and the
                // pending subject follow the page.
                mSubject = tempSub = position;
                changeSubTv(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        bindingView.tabWrong.setupWithViewPager(bindingView.vpWrong);
        // setupWithViewPager builds the tabs from the adapter, so the labels have to be set after
        // that call.
        bindingView.tabWrong.getTabAt(0).setText("数学");
        bindingView.tabWrong.getTabAt(1).setText("物理");
        bindingView.tabWrong.getTabAt(2).setText("化学");
    }

    @Override
    protected void rightClick() {
        super.rightClick();
        // noData becomes false only through event 64 in receiveEvent, so until then the panel
        // cannot open.
        if (noData) {
            ToastUtil.show("暂无课程可以筛选");
            return;
        }
        if (bindingView.llFilter.getVisibility() == View.VISIBLE) {
            hideFilterLayout();
        } else {
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            bindingView.llFilter.measure(w, h);
            bindingView.llFilter.getMeasuredHeight();
            // The dim background is shown along with the panel, and tapping it closes the panel
            // through onClick.
            bindingView.bgTrans.setVisibility(View.VISIBLE);
            bindingView.llFilter.setVisibility(View.VISIBLE);
            // Redraws both grids, so the selection flags set in the listeners are shown each time
            // the panel opens.
            mVersionAdapter.notifyDataSetChanged();
            mBookAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void receiveEvent(EventBean bean) {
        super.receiveEvent(bean);
        switch (bean.getCode()) {
            case 64:
                noData = false;
                break;
        }
    }

    @Override
    protected void leftClick() {
        finish();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // The subject buttons only change the pending subject and reload versions. Nothing is
        // applied until tv_done calls filterData.
        switch (v.getId()) {
            case R.id.bg_trans:
                hideFilterLayout();
                break;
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
            default:
                break;
        }
    }

    /**
     * Commits the pending choices and posts them as an int array {subject, version, book}. Version
     * and book may still be -1 when nothing was chosen.
     */
    private void filterData() {
        mSubject = tempSub;
        mVersion = tempVer;
        mGrade = tempGrade;
        hideFilterLayout();
        // Moves to the chosen subject's page. If that page changes, onPageSelected runs
        // changeSubTv, which reloads the versions and clears the pending version and book.
        bindingView.vpWrong.setCurrentItem(mSubject);
        int[] data = {mSubject, mVersion, mGrade};
        EventBusUtil.sendEvent(new EventBean<>(57, data));
    }

    private void hideFilterLayout() {
        bindingView.llFilter.setVisibility(View.GONE);
        bindingView.bgTrans.setVisibility(View.GONE);
    }

    /**
     * 重置数据
     */
    private void resetData() {
        tempGrade = -1;
        mGrade = -1;
        tempVer = -1;
        mVersion = -1;
        // Counts down from 2 so that subject 0 is set last. The loop posts {i, -1, -1} for every
        // subject, and each changeSubTv call starts its own request. Only the request for subject
        // 0 matches tempSub when it returns, so the other two replies are dropped.
        for (int i = 2; i >= 0; i--) {
            tempSub = i;
            mSubject = i;
            changeSubTv(tempSub);
            int[] data = {mSubject, mVersion, mGrade};
            EventBusUtil.sendEvent(new EventBean<>(57, data));
        }
        versionList.clear();
        gradeList.clear();
        // The grid is refilled at once from the cached originData. The reply for subject 0 will
        // later replace it through parseData.
        versionList.addAll(originData);
        mVersionAdapter.notifyDataSetChanged();
        mBookAdapter.notifyDataSetChanged();
    }

    /**
     * The position numbering matches the pager and the subject buttons, and any value other than
     * 0, 1 or 2 changes nothing.
     */
    private void changeSubTv(int position) {
        // Switching subjects discards the chosen version and book.
        tempVer = -1;
        tempGrade = -1;
        if (position == 0) {
            changeTvStatus(bindingView.tvMath, bindingView.tvPhysical, bindingView.tvChemistry);
        } else if (position == 1) {
            changeTvStatus(bindingView.tvPhysical, bindingView.tvMath, bindingView.tvChemistry);
        } else if (position == 2) {
            changeTvStatus(bindingView.tvChemistry, bindingView.tvMath, bindingView.tvPhysical);
        }
    }

    private void changeTvStatus(TextView select, TextView other1, TextView other2) {
        // Every highlight change starts a new version request for the current tempSub. Both
        // callers set tempSub before they get here.
        loadData();
        select.setTextColor(getResources().getColor(R.color.app_theme));
        select.setBackgroundResource(R.drawable.shape_solid_blue_c7efff_5);
        other1.setTextColor(getResources().getColor(R.color.text_color_66));
        other1.setBackgroundResource(R.drawable.shape_solid_f7_5);
        other2.setTextColor(getResources().getColor(R.color.text_color_66));
        other2.setBackgroundResource(R.drawable.shape_solid_f7_5);
    }
}
