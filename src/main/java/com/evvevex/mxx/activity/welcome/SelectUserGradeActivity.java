/*
 * Lets the user pick a learning stage from seven grade buttons, and shows a three-column grid of
 * textbook entries fetched from the server with one entry highlighted at a time. init wires the
 * click listeners and builds the adapter over mData. loadData later fills that same list on the UI
 * thread and refreshes the adapter. The next button stays dimmed until a grade button is tapped.
 * Tapping next while mGrade is still -1 only shows a toast; otherwise the grade code is stored
 * through SpUtil, OverallActivity starts, AppManager is asked to finish SelectUserTypeActivity,
 * and this screen finishes.
 */
package com.evvevex.mxx.activity.welcome;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.evvevex.mxx.R;
import com.evvevex.mxx.activity.overall.OverallActivity;
import com.evvevex.mxx.base.BaseActivity2;
import com.evvevex.mxx.base.BaseRecyclerAdapter;
import com.evvevex.mxx.base.RecyclerViewHolder;
import com.evvevex.mxx.bean.BookVersionBean;
import com.evvevex.mxx.databinding.ActivitySelectUserGradeBinding;
import com.evvevex.mxx.utils.AppManager;
import com.evvevex.mxx.utils.HttpUtils;
import com.evvevex.mxx.utils.L;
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

public class SelectUserGradeActivity extends BaseActivity2<ActivitySelectUserGradeBinding> implements View.OnClickListener {

    private static final String TAG = "SelectUserGradeActivity";
    /**
     * List given to the adapter and filled only in loadData's UI-thread callback, so the grid
     * stays empty until a successful response arrives; notifyDataSetChanged follows each change to
     * it.
     */
    private List<BookVersionBean.DataBean.TextBookLevelDtoBean.TextBookDetailDtoBean> mData = new ArrayList<>();
    private BaseRecyclerAdapter<BookVersionBean.DataBean.TextBookLevelDtoBean.TextBookDetailDtoBean> mAdapter;
    /**
     * Index of the highlighted book in mData. It starts at 0 to agree with loadData marking entry
     * 0 selected, and the item click handler relies on it to clear the previous highlight.
     */
    private int selectPos = 0;
    /**
     * Grade code from the last tapped grade button; -1 means none chosen yet, which the next
     * button rejects. The values assigned in onClick are 0, 1 and 2.
     */
    private int mGrade = -1;

    @Override
    public void init() {
        super.init();
        setContentView(R.layout.activity_select_user_grade);

        // Alpha 60 out of 255 dims the next button until a grade is picked. mutate() keeps this
        // alpha on this view's drawable instead of on drawable state that other views using the
        // same resource may share.
        bindingView.tvNext.getBackground().mutate().setAlpha(60);
        bindingView.tvNext.setOnClickListener(this);
        bindingView.tvGrade0.setOnClickListener(this);
        bindingView.tvGrade2.setOnClickListener(this);
        bindingView.tvGrade1.setOnClickListener(this);
        bindingView.tvGrade3.setOnClickListener(this);
        bindingView.tvGrade7.setOnClickListener(this);
        bindingView.tvGrade8.setOnClickListener(this);
        bindingView.tvGrade9.setOnClickListener(this);

        // mAdapter is dereferenced inside loadData's response callback, so it has to be built
        // here.
        bindAdapter();
    }

    private void bindAdapter() {
        // Each cell shows the book name and picks its text colour and background from the entry's
        // select flag, so the highlight follows the data rather than the recycled view.
        mAdapter = new BaseRecyclerAdapter<BookVersionBean.DataBean.TextBookLevelDtoBean.TextBookDetailDtoBean>(bindingView.rvBook, mData, R.layout.item_string_shape_34) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, BookVersionBean.DataBean.TextBookLevelDtoBean.TextBookDetailDtoBean data, boolean isScroller) {
                holder.setText(R.id.tv_shape, data.getName());
                if (data.isSelect()) {
                    holder.setTextColor(getApplicationContext(), R.id.tv_shape, R.color.text_color_ff);
                    holder.setBg(R.id.tv_shape, R.drawable.shape_orange_gradient);
                } else {
                    holder.setTextColor(getApplicationContext(), R.id.tv_shape, R.color.text_color_66);
                    holder.setBg(R.id.tv_shape, R.drawable.shape_seach);
                }
            }
        };

        // Moves the single highlight. For example, with selectPos 0 and a tap on item 4, entry 0
        // is cleared, entry 4 is set and selectPos becomes 4. Clearing before setting means
        // tapping the already selected item leaves it selected.
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //取消之前的选择
                mData.get(selectPos).setSelect(false);
                //选择当前的
                mData.get(position).setSelect(true);
                selectPos = position;

                mAdapter.notifyDataSetChanged();
            }
        });

        // Three cells per row.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        bindingView.rvBook.setLayoutManager(manager);

        bindingView.rvBook.setAdapter(mAdapter);
    }

    @Override
    public void loadData() {
        super.loadData();

        // Form body with the single key pkey. Both callbacks pass their UI work through
        // runOnUiThread before touching toasts, mData or the adapter.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pkey", "textbook");
        HttpUtils.doPost("http://api.education.example/api/dic/pkey", map, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                L.e(TAG, "获取教材版本失败=======" + e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("教材版本获取失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once as a string. If JSON parsing fails, jsonObject stays null,
                // a toast is posted and the method returns at the null check below.
                final String result = response.body().string();
                L.e(TAG, "获取教材版本成功=======" + result);
                if (result == null) return;
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.show("教材版本获取失败");
                        }
                    });
                }
                if (jsonObject == null) return;
                int code = jsonObject.optInt("code");
                // Only code 1000 is handled; any other code returns with no toast and no change to
                // the list.
                if (code == 1000) {
                    BookVersionBean bean = new Gson().fromJson(result, BookVersionBean.class);

                    // Only the first data entry and its first level are read, and that level's
                    // detail list becomes the grid content.
                    final List<BookVersionBean.DataBean.TextBookLevelDtoBean.TextBookDetailDtoBean> books = bean.getData().get(0).getTextBookLevelDto().get(0).getTextBookDetailDto();

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Appends the books, then marks entry 0 selected to match selectPos
                            // starting at 0; an empty list leaves nothing selected.
                            mData.addAll(books);

                            if (mData.size() > 0) {
                                mData.get(0).setSelect(true);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        });
    }

    /**
     * Only restores full alpha; the button's enabled state is untouched, and the next handler
     * gates on mGrade instead.
     */
    public void btnEnable() {
        bindingView.tvNext.getBackground().mutate().setAlpha(255);
    }

    @Override
    protected void leftClick() {
        finish();
    }

    @Override
    public void onClick(View v) {
        // Grade buttons map to codes as follows: tv_grade0 gives 0, tv_grade1 to tv_grade3 give 2,
        // and tv_grade7 to tv_grade9 give 1.
        switch (v.getId()) {
            case R.id.tv_grade0:
                selectGrade(bindingView.tvGrade0, 0);
                break;
            case R.id.tv_grade1:
                selectGrade(bindingView.tvGrade1, 2);
                break;
            case R.id.tv_grade2:
                selectGrade(bindingView.tvGrade2, 2);
                break;
            case R.id.tv_grade3:
                selectGrade(bindingView.tvGrade3, 2);
                break;
            case R.id.tv_grade7:
                selectGrade(bindingView.tvGrade7, 1);
                break;
            case R.id.tv_grade8:
                selectGrade(bindingView.tvGrade8, 1);
                break;
            case R.id.tv_grade9:
                selectGrade(bindingView.tvGrade9, 1);
                break;
            case R.id.tv_next:
                if (mGrade < 0) {
                    ToastUtil.show("请选择您当前的学习阶段");
                    return;
                }
                // Persists the code, starts OverallActivity, then asks AppManager to finish
                // SelectUserTypeActivity, which that screen registered before opening this one,
                // before finishing itself.
                SpUtil.setUserGrade(mGrade);

                startActivity(new Intent(this, OverallActivity.class));
                AppManager.getAppManager().finishActivity(SelectUserTypeActivity.class);
                finish();
                break;
        }
    }

    /**
     * Records the code, resets all seven buttons to the plain look, then highlights the tapped
     * one. The reset has to come first because tv is always one of the reset views, and resetting
     * afterwards would undo its highlight.
     */
    private void selectGrade(TextView tv, int grade) {
        mGrade = grade;
        clearTvSelect();

        setTvEnable(tv, true);
    }

    //清除之前的选择
    private void clearTvSelect() {
        setTvEnable(this.bindingView.tvGrade0, false);
        setTvEnable(this.bindingView.tvGrade1, false);
        setTvEnable(this.bindingView.tvGrade2, false);
        setTvEnable(this.bindingView.tvGrade3, false);
        setTvEnable(this.bindingView.tvGrade7, false);
        setTvEnable(this.bindingView.tvGrade8, false);
        setTvEnable(this.bindingView.tvGrade9, false);
    }

    /**
     * true applies text_color_ff with the orange gradient and undims next through btnEnable; false
     * applies text_color_66 with shape_seach and leaves next as it is.
     */
    private void setTvEnable(TextView tv, boolean isClick) {
        if (isClick) {
            tv.setTextColor(getResources().getColor(R.color.text_color_ff));
            tv.setBackgroundResource(R.drawable.shape_orange_gradient);
            btnEnable();
        } else {
            tv.setTextColor(getResources().getColor(R.color.text_color_66));
            tv.setBackgroundResource(R.drawable.shape_seach);
        }
    }

    private void changTvBg(TextView tv, TextView tv1, TextView tv2) {
        tv.setTextColor(getResources().getColor(R.color.text_color_ff));
        tv.setBackgroundResource(R.drawable.shape_orange_gradient);
        tv1.setTextColor(getResources().getColor(R.color.text_color_66));
        tv1.setBackgroundResource(R.drawable.shape_seach);
        tv2.setTextColor(getResources().getColor(R.color.text_color_66));
        tv2.setBackgroundResource(R.drawable.shape_seach);
        btnEnable();
    }
}
