/*
 * Shows a paged list of textbooks filtered by subject, grade and textbook version, and opens a
 * book's detail screen when a row is tapped. Intent extras set the starting filters, and the tabs
 * and the version popup change them later. Each change resets the page and calls getFilterData,
 * which posts the filters and hands the JSON back to parseFilterData on the UI thread. mPage,
 * isLoading and isLoadMore are shared by the pull-to-refresh listener, the scroll listener and the
 * parser: they decide whether a response replaces the list or is appended to it. An event-bus code
 * can trigger a refetch or send the user to phone login.
 */
package com.evvevex.mxx.activity.first_point;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.evvevex.mxx.R;
import com.evvevex.mxx.activity.fourth_point.PhoneLoginActivity;
import com.evvevex.mxx.application.MyApplication;
import com.evvevex.mxx.base.BaseActivity2;
import com.evvevex.mxx.base.BaseRecyclerAdapter;
import com.evvevex.mxx.base.RecyclerViewHolder;
import com.evvevex.mxx.bean.BookListBean;
import com.evvevex.mxx.bean.BookVersionBean;
import com.evvevex.mxx.bean.EventBean;
import com.evvevex.mxx.bean.LessonDirBean;
import com.evvevex.mxx.bean.SelectStringBean;
import com.evvevex.mxx.databinding.ActivityLessonListBinding;
import com.evvevex.mxx.utils.GlideUtils;
import com.evvevex.mxx.utils.HttpUtils;
import com.evvevex.mxx.utils.L;
import com.evvevex.mxx.utils.ScreenUtil;
import com.evvevex.mxx.utils.SpUtil;
import com.evvevex.mxx.utils.ToastUtil;
import com.evvevex.mxx.utils.Util;
import com.evvevex.mxx.widget.dialog.SelectBookVerPopupWindow;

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
 * Each view field is filled by ButterKnife.bind in onCreate, so none can be used before that call.
 */
public class LessonListActivity extends BaseActivity2 <ActivityLessonListBinding> {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.lesson_list_title_rl)
    RelativeLayout lessonListTitleRl;
    @BindView(R.id.tv_book_version)
    TextView tv_book_version;
    @BindView(R.id.ll_main)
    LinearLayout rlMain;
    @BindView(R.id.refresh_lesson)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.lesson_list_recycler)
    RecyclerView rvBooks;

    @BindView(R.id.tv_sub0)
    TextView tv_sub0;
    @BindView(R.id.tv_sub1)
    TextView tv_sub1;
    @BindView(R.id.tv_sub2)
    TextView tv_sub2;

    @BindView(R.id.tv_grade0)
    TextView tv_grade0;
    @BindView(R.id.tv_grade1)
    TextView tv_grade1;
    @BindView(R.id.tv_grade2)
    TextView tv_grade2;

    @BindView(R.id.tv_directory)
    TextView tv_directory;
    @BindView(R.id.tv_filter)
    TextView tv_filter;
    private Context mContext;
    private String TAG = "LessonListActivity";
    private LinearLayoutManager mLinearLayoutManager;
    private BaseRecyclerAdapter<BookListBean.DataBean.BooksBean> mAdapter;
    /**
     * One-based page number sent as pageNo. Refresh and every filter change set it back to 1, and
     * loadMore increments it before each further request.
     */
    private int mPage = 1;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    /**
     * Set for the whole time a request is in flight, so the scroll listener cannot start a second
     * load-more request on top of it.
     */
    private boolean isLoading = false;    //是否正在请求数据
    /**
     * Tells parseFilterData to append the response to mData instead of replacing it. Only loadMore
     * sets it, and the parser clears it again after a successful response.
     */
    private boolean isLoadMore = false;   //当前请求是否为加载更多
    private Intent mIntent;
    @BindView(R.id.ll_content)
    RelativeLayout llContent;

    private List<LessonDirBean.DataBean> mLessonDirData = new ArrayList<>();        //目录列表
    private BaseRecyclerAdapter<SelectStringBean> mGradeAdapter;
    private BaseRecyclerAdapter<LessonDirBean.DataBean> mLessonDirAdapter;
    private String mSubject;         //学科
    /**
     * Grade index: 0, 1 or anything else picks the first, second or third grade tab and title
     * label. The value comes from the "grade" extra, which defaults to 2.
     */
    private int mGrade = 2;          //年级
    /**
     * Numeric textbook code sent as the "textbook" parameter. It is derived from the version name
     * at start-up and later comes from the popup or from the version table.
     */
    private int mTextbook = 1;      //版本
    private List<BookListBean.DataBean.BooksBean> mData = new ArrayList<>();
    private String version;
    /**
     * versionId and verKey are only forwarded to the detail screen; they are kept in step with
     * whichever version is selected.
     */
    private int versionId;
    private String verKey;

    //设置 onRefreshListener
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // A pull to refresh always starts over from page 1 and replaces the list rather than
            // appending to it.
            isLoadMore = false;
            mPage = 1;
            refreshData();
        }
    };
    //设置onScrollListener，监听recyclerview
    private RecyclerView.OnScrollListener onScrollListener =
            new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // The last visible position is read on every state change, but it is only
                    // acted on once scrolling has come to rest.
                    int lastVisibleItemPosition = mLinearLayoutManager.findLastVisibleItemPosition();
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        //距离末尾不足2条时开始加载下一页
                        int preloadPosition = lastVisibleItemPosition + 2;
                        // Loads the next page once the last visible row is within two of the end.
                        // For example, with 10 items, a last visible position of 8 gives 10 >= 10,
                        // so a load starts; position 7 gives 9, which does not.
                        if (preloadPosition >= mLinearLayoutManager.getItemCount()) {
                            // Skipped while a refresh or another request is running, so pages are
                            // not requested twice.
                            if (!refreshLayout.isRefreshing() && !isLoading) {
                                loadMore();               //加载更多
                            }
                        }
                    }
                }
            };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_list);
        ButterKnife.bind(this);
        hideToolBar(View.GONE);
        mContext = this;

        // initView reads the intent and binds the adapter, and binding the adapter starts the
        // first request, so the bound views must already exist.
        initView();
    }

    private void initView() {
        mIntent = getIntent();
        mSubject = mIntent.getStringExtra("mSubject");
        version = mIntent.getStringExtra("version");
        verKey = mIntent.getStringExtra("verKey");
        // versionId defaults to 0 and grade defaults to 2 when the caller did not supply them.
        versionId=getIntent().getIntExtra("versionId",0);
        if (version == null) {
            // Falls back to a fixed default version name when none was passed; mTextbook is then
            // derived from that name below.
            version = "人教版";
        }
        mGrade  = mIntent.getIntExtra("grade", 2);
        // Styles the grade tabs. For grade 0 this also forces mSubject to "0" and hides the other
        // two subject tabs, overriding the extra.
        setGradeTv(mGrade);
        tv_book_version.setText(version);
        mTextbook = Util.getVersionValueFromName(version);
        refreshLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);
        refreshLayout.setBackgroundColor(Color.WHITE);
        refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);     //显示的样式，大的圆形，还是小的圆形
        refreshLayout.setOnRefreshListener(onRefreshListener);   //设置listener监听

        mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvBooks.setLayoutManager(mLinearLayoutManager);
        rvBooks.addOnScrollListener(onScrollListener);
        bindAdapter();
        // Only the subject tab styling depends on this; a subject other than "0", "1" or "2"
        // leaves all tabs unstyled.
        if (mSubject != null) {
            switch (mSubject) {
                case "0":
                    changSubTvBg(tv_sub0, tv_sub1, tv_sub2);
                    break;
                case "1":
                    changSubTvBg(tv_sub1, tv_sub0, tv_sub2);
                    break;
                case "2":
                    changSubTvBg(tv_sub2, tv_sub1, tv_sub0);
                    break;

            }
        }
    }

    private void bindAdapter() {
        mAdapter = new BaseRecyclerAdapter<BookListBean.DataBean.BooksBean>(rvBooks,
                mData,
                R.layout.item_book_list) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, BookListBean.DataBean.BooksBean item, boolean b) {

                // The same cover image is loaded into the cover and both shadow image views of the
                // row.
                GlideUtils.glideLoader(mContext, item.getCover(), (ImageView) holder.getView(R.id.iv_lesson_cover), 1, 4);
                GlideUtils.glideLoader(mContext, item.getCover(), (ImageView) holder.getView(R.id.iv_lesson_cover_shadow1), 1, 4);
                GlideUtils.glideLoader(mContext, item.getCover(), (ImageView) holder.getView(R.id.iv_lesson_cover_shadow2), 1, 4);
                holder.setText(R.id.tv_lesson_name, item.getTypeName());
            }
        };
        // The layout manager set here is the same instance already attached in initView.
        rvBooks.setLayoutManager(mLinearLayoutManager);
        rvBooks.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                Intent intent = new Intent(LessonListActivity.this, BooksDetailActivity2.class);
                intent.putExtra("bookId", mData.get(pos).getId());
                intent.putExtra("coverImg", mData.get(pos).getCover());
                intent.putExtra("lessonCount", mData.get(pos).getLessonCount());
                intent.putExtra("typeName", mData.get(pos).getTypeName());
                // Passes the subject as an int, so mSubject must hold a numeric string at click
                // time.
                intent.putExtra("subject", Integer.parseInt(mSubject));
                intent.putExtra("verKey", verKey);
                intent.putExtra("versionId", versionId);
                L.e(TAG,"verId = "+versionId+", verKey = "+verKey);
                // The title joins a grade label (0 primary, 1 junior, otherwise senior), a subject
                // label ("0" maths, "1" physics, otherwise chemistry) and the version text. For
                // example, grade 1 with subject "2" gives the junior label, then chemistry, then
                // the version.
                intent.putExtra("title", (mGrade == 0 ? "小学" : (mGrade == 1 ? "初中" : "高中")) + (mSubject.equals("0") ? "数学" : (mSubject.equals("1") ? "物理" : "化学")) + tv_book_version.getText().toString());
                startActivity(intent);
            }
        });
        // Starts the first request as soon as the adapter is attached.
        refreshData();
    }

    private void refreshData() {
        refreshLayout.setRefreshing(true);
        // Empties the list at once so stale rows disappear while the spinner shows; the response
        // then fills it again.
        mData.clear();
        mAdapter.notifyDataSetChanged();
        getFilterData();
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Opts this screen into event-bus delivery, which routes events to receiveEvent.
        return true;
    }

    @Override
    protected void receiveEvent(EventBean event) {
        switch (event.getCode()) {
            // Code 259 refetches with the current filters and page. Code 260 opens the phone login
            // screen and closes this one. Any other code is ignored.
            case 259:
                L.e(TAG, "课程列表收到的SUCCESS");
                getFilterData();
                break;
            case 260:
                L.e(TAG, "课程列表收到的SUCCESS_NULL");
                Intent intent = new Intent(LessonListActivity.this, PhoneLoginActivity.class);
                startActivity(intent);
                this.finish();
                break;
        }
    }

    /**
     * 获取课本
     */
    private void getFilterData() {
        isLoading = true;
        HashMap<String, Object> map = new HashMap<>();
        // The request carries the saved user token together with the current page and filters;
        // fetch is always 0.
        map.put("token", SpUtil.getUserToken());
        map.put("pageNo", mPage);
        map.put("subject", mSubject);
        map.put("grade", mGrade);
        map.put("textbook", mTextbook);
        map.put("fetch", 0);
        // 日志中不输出token
        HashMap<String, Object> logMap = new HashMap<>(map);
        logMap.remove("token");
        L.e(TAG, "getFilterData======" + logMap);
        HttpUtils.doPost("https://api.lessons.example/api/index/books", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "获取视频列表失败=======" + e.getMessage());
                // The UI work is posted to the main thread because OkHttp calls back on a
                // background thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("获取视频列表失败");
                        isLoading = false;
                        refreshLayout.setRefreshing(false);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.body() == null) {
                    return;
                }
                // The body is read on the callback thread, and only the parsed result is handed to
                // the UI thread, since parseFilterData touches views.
                final String json = response.body().string();
                L.e(TAG, "获取视频列表成功======" + json);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        parseFilterData(json);
                    }
                });
            }
        });
    }

    private void parseFilterData(String json) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only code 1000 counts as success; any other response, or text that is not JSON, leaves
        // the list as it is and only ends the loading state.
        if (jsonObject == null || jsonObject.optInt("code") != 1000) {
            isLoading = false;
            refreshLayout.setRefreshing(false);
            return;
        }
        // Gson maps the whole body into BookListBean; only data.books is used.
        BookListBean bookListBean = new Gson().fromJson(json, BookListBean.class);
        // A refresh or a filter change replaces the list. A load-more keeps the earlier pages and
        // adds the new books after them.
        if (!isLoadMore) {
            mData.clear();
        }
        mData.addAll(bookListBean.getData().getBooks());
        // The no-data label shows only when the combined list is empty. An empty later page leaves
        // the earlier rows and hides the label.
        if (mData.size() < 1) {
            tv_noData.setVisibility(View.VISIBLE);
        } else {
            tv_noData.setVisibility(View.GONE);
        }
        mAdapter.notifyDataSetChanged();
        isLoading = false;
        refreshLayout.setRefreshing(false);
        // Resets the flag so that the next request replaces the list unless loadMore sets it
        // again.
        isLoadMore = false;
    }

    private void loadMore() {
        // The page is incremented before the request is built, so page 2 is requested after page
        // 1, and so on.
        mPage++;
        isLoadMore = true;
        getFilterData();
    }

    @OnClick({R.id.iv_back, R.id.tv_sub0, R.id.tv_sub1, R.id.tv_sub2, R.id.tv_grade0, R.id.tv_grade1, R.id.tv_grade2, R.id.tv_book_version})
    public void onViewClicked(View view) {
        // Back and version are handled here. Every click then also passes through the grade and
        // subject handlers, and each of those only acts on its own view ids.
        switch (view.getId()) {
            case R.id.iv_back:        //返回
                finish();
                break;
            case R.id.tv_book_version:        //选择教材版本
                showBookVersion();
                break;
        }
        gradeSelectClick(view);
        subjectSelectClick(view);
    }

    private void showBookVersion() {
        SelectBookVerPopupWindow.Builder builder = new SelectBookVerPopupWindow.Builder(this);
        // The popup title uses the same grade and subject labels as the detail-screen title,
        // without the version.
        builder.setTitleMsg((mGrade == 0 ? "小学" : (mGrade == 1 ? "初中" : "高中")) + (mSubject.equals("0") ? "数学" : (mSubject.equals("1") ? "物理" : "化学")));
        builder.setData(mGrade, Integer.parseInt(mSubject));
        // Marks the current version name as selected in the popup list.
        builder.setSelectPos(version);
        SelectBookVerPopupWindow popupWindow = builder.create();
        builder.setOnItemClickListener(new SelectBookVerPopupWindow.Builder.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                L.e(TAG,"version = "+builder.getVersion());
                // The chosen row sets the version name, key and code, and versionId is looked up
                // from grade, subject and that code. The list is then fetched again from page 1.
                version = builder.getData().get(position).getName();
                verKey = builder.getData().get(position).getKey();
                tv_book_version.setText(version);
                mTextbook = builder.getVersionCode();
                versionId = Util.getVerIdFromValue(mGrade, Integer.parseInt(mSubject), "" + mTextbook);
                L.e(TAG, "verId = " + versionId + ",mGrade = " + mGrade + ",mSubject = " + mSubject + ",Textbook = " + mTextbook);
                mPage = 1;
                isLoadMore = false;
                getFilterData();
            }
        });
        popupWindow.setFocusable(true);
        // 关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissing restores the screen brightness that lightoff dimmed when the popup
                // was shown.
                ScreenUtil.lighton(LessonListActivity.this);
            }
        });

        //选择界面
        popupWindow.showAtLocation(rlMain, Gravity.CENTER, 0, 0);
        ScreenUtil.lightoff(LessonListActivity.this);
    }

    private void subjectSelectClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sub0:        //数学
                mSubject = "0";
                // The version for the new subject is resolved before the request, so the textbook
                // code matches the subject.
                setDefaultVersion(mGrade, Integer.parseInt(mSubject));
                changSubTvBg(tv_sub0, tv_sub1, tv_sub2);
                getFilterData();
                break;
            case R.id.tv_sub1:        //物理
                mSubject = "1";
                setDefaultVersion(mGrade, Integer.parseInt(mSubject));
                changSubTvBg(tv_sub1, tv_sub0, tv_sub2);
                getFilterData();
                break;
            case R.id.tv_sub2:        //化学
                mSubject = "2";
                setDefaultVersion(mGrade, Integer.parseInt(mSubject));
                changSubTvBg(tv_sub2, tv_sub0, tv_sub1);
                getFilterData();
                break;
        }
    }

    private void gradeSelectClick(View view) {
        switch (view.getId()) {
            case R.id.tv_grade0:        //小学
                // setGradeTv runs first because for grade 0 it forces mSubject to "0", and
                // resetGradeData then parses that subject.
                setGradeTv(0);
                resetGradeData(0);

                break;
            case R.id.tv_grade1:        //初中
                setGradeTv(1);
                resetGradeData(1);
                break;
            case R.id.tv_grade2:        //高中
                setGradeTv(2);
                resetGradeData(2);
                break;
        }
    }

    /**
     * Walks the shared version table: first the grade entry whose value equals the grade, then the
     * subject entry inside it, then the book matching the displayed version name. A match keeps
     * the displayed name and only updates key, code and versionId.
     */
    public void setDefaultVersion(int grade, int subject) {
        for (int i = 0; i < MyApplication.getVerData().size(); i++) {
            if (MyApplication.getVerData().get(i).getValue().equals(String.valueOf(grade))) {
                for (int j = 0; j < MyApplication.getVerData().get(i).getTextBookLevelDto().size(); j++) {
                    if (MyApplication.getVerData().get(i).getTextBookLevelDto().get(j).getValue().equals(String.valueOf(subject))) {
                        List<BookVersionBean.DataBean.TextBookLevelDtoBean.TextBookDetailDtoBean> textBookDetailDto = MyApplication.getVerData().get(i).getTextBookLevelDto().get(j).getTextBookDetailDto();
                        for (int k = 0; k < textBookDetailDto.size(); k++) {
                            // Compares against the text shown in the version view, not the version
                            // field.
                            if (textBookDetailDto.get(k).getName().equals(tv_book_version.getText().toString())) {
                                verKey = textBookDetailDto.get(k).getKey();
                                String value = textBookDetailDto.get(k).getValue();
                                // An empty or missing value keeps the previous textbook code.
                                mTextbook = (value == null || value.isEmpty()) ? mTextbook : Integer.parseInt(value);
                                versionId = Util.getVerIdFromValue(grade, subject, "" + mTextbook);
                                return;
                            }
                        }
                        // When the displayed version is not offered for this grade and subject,
                        // the first entry is selected and shown instead. For example, switching to
                        // a subject whose list lacks the current name shows that subject's first
                        // version.
                        String name = textBookDetailDto.get(0).getName();
                        tv_book_version.setText(name);
                        version = name;
                        verKey = textBookDetailDto.get(0).getKey();
                        String value = textBookDetailDto.get(0).getValue();
                        mTextbook = (value == null || value.isEmpty()) ? mTextbook : Integer.parseInt(value);
                        versionId = Util.getVerIdFromValue(grade, subject, "" + mTextbook);

                    }
                }
            }
        }
    }

    /**
     * Any grade other than 0 or 1 styles the third tab, matching how the titles treat such values.
     */
    private void setGradeTv(int grade) {
        if (grade == 0) {
            changGradeTvColor(0, tv_grade0, tv_grade1, tv_grade2);
        } else if (grade == 1) {
            changGradeTvColor(1, tv_grade1, tv_grade0, tv_grade2);
        } else {
            changGradeTvColor(2, tv_grade2, tv_grade0, tv_grade1);
        }
    }


    //改变年级文本颜色
    private void changGradeTvColor(int i, TextView tv_grade_checked, TextView tv_grade_not_checked1, TextView tv_grade_not_checked2) {
        // Restyling a grade tab also resets paging, so the next request starts from page 1.
        mPage = 1;
        tv_grade_checked.setTextColor(getResources().getColor(R.color.text_color_00));
        tv_grade_checked.setTextSize(16);
        Drawable titleDR = mContext.getResources().getDrawable(R.mipmap.ic_select_pre);
        // setCompoundDrawables draws with the bounds as set, so explicit bounds are needed for the
        // underline to appear.
        titleDR.setBounds(0, 0, 82, 9);
        tv_grade_checked.setCompoundDrawables(null, null, null, titleDR);


        tv_grade_not_checked1.setTextColor(getResources().getColor(R.color.text_color_66));
        tv_grade_not_checked1.setTextSize(14);
        tv_grade_not_checked1.setCompoundDrawables(null, null, null, null);

        tv_grade_not_checked2.setTextColor(getResources().getColor(R.color.text_color_66));
        tv_grade_not_checked2.setTextSize(14);
        tv_grade_not_checked2.setCompoundDrawables(null, null, null, null);
        // Only subject "0" is offered at grade 0, so the other two subject tabs are hidden; any
        // other grade shows them again.
        if (i == 0) {
            mSubject = "0";
            changSubTvBg(tv_sub0, tv_sub1, tv_sub2);
            tv_sub1.setVisibility(View.INVISIBLE);
            tv_sub2.setVisibility(View.INVISIBLE);
        } else {
            tv_sub1.setVisibility(View.VISIBLE);
            tv_sub2.setVisibility(View.VISIBLE);

        }
    }

    private void resetGradeData(int grade) {
        // The grade is stored before the version lookup and the request, because both read mGrade.
        mGrade = grade;
        setDefaultVersion(mGrade, Integer.parseInt(mSubject));
        getFilterData();
    }

    /**
     * The first view gets the selected style and the other two the unselected style; paging is
     * reset as well.
     */
    private void changSubTvBg(TextView tv1, TextView tv2, TextView tv3) {
        mPage = 1;
        tv1.setTextColor(getResources().getColor(R.color.text_color_ff));
        tv1.setBackgroundResource(R.drawable.shape_orange_gradient);
        tv2.setTextColor(getResources().getColor(R.color.text_color_66));
        tv2.setBackgroundResource(R.drawable.shape_seach);
        tv3.setTextColor(getResources().getColor(R.color.text_color_66));
        tv3.setBackgroundResource(R.drawable.shape_seach);
    }
}
