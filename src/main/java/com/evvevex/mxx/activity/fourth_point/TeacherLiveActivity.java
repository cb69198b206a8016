/*
 * Shows the logged-in teacher's live rooms as a paged list and lets the teacher start a room, log
 * out or quit the app. init reads the stored user info for the toolbar, builds the adapter and
 * wires the swipe-refresh, scroll and touch listeners. loadData posts the token and page number,
 * and on code 1000 parseData either replaces or appends to mData depending on isLoading. mPage and
 * isLoading are shared state: pull-to-refresh and event 281 reset them to page 1 in replace mode,
 * while loadMore advances the page in append mode. Pressing a row's start button requests camera,
 * audio and storage permissions before opening the live room with that row's push URL.
 */
package com.evvevex.mxx.activity.fourth_point;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.evvevex.mxx.R;
import com.evvevex.mxx.activity.overall.OverallActivity;
import com.evvevex.mxx.application.MyApplication;
import com.evvevex.mxx.base.BaseActivity2;
import com.evvevex.mxx.base.BaseRecyclerAdapter;
import com.evvevex.mxx.base.RecyclerViewHolder;
import com.evvevex.mxx.bean.EventBean;
import com.evvevex.mxx.bean.TeacherInfoBean;
import com.evvevex.mxx.bean.TeacherLiveListBean;
import com.evvevex.mxx.databinding.LayoutRecyclerBinding;
import com.evvevex.mxx.utils.EventBusUtil;
import com.evvevex.mxx.utils.HttpUtils;
import com.evvevex.mxx.utils.L;
import com.evvevex.mxx.utils.LoginUtil;
import com.evvevex.mxx.utils.SpUtil;
import com.evvevex.mxx.utils.ToastUtil;
import com.evvevex.mxx.widget.dialog.MsgDialog;

import io.reactivex.functions.Consumer;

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
 * 老师直播列表界面
 */
public class TeacherLiveActivity extends BaseActivity2<LayoutRecyclerBinding> {
    private static final String TAG = "TeacherLiveActivity";

    private RecyclerView rvLive;
    /**
     * Rows shown by the adapter; parseData clears or extends this list, and checkPermission reads
     * the push URL from it by position.
     */
    private List<TeacherLiveListBean.DataBean> mData;
    private BaseRecyclerAdapter<TeacherLiveListBean.DataBean> mAdapter;
    /**
     * One-based page sent as pageNo; reset to 1 by refresh and event 281, and incremented by
     * loadMore before its request.
     */
    private int mPage = 1; // 头一次传递就是第一页
    private LinearLayoutManager llm;
    /**
     * True makes the next parseData append instead of replace; loadMore sets it, while refresh and
     * event 281 clear it.
     */
    private boolean isLoading = false; // 第一次请求，假设没有多页，标记为false
    private TeacherInfoBean mBean;
    /**
     * Read from the "intentCode" extra with default 0; TeacherLoginActivity passes 1, and loginOut
     * uses it to choose where to go after logout.
     */
    private int intentCode = 0;

    @Override
    public void init() {
        super.init();

        setContentView(R.layout.layout_recycler);
        //设置Toolbar的列表条目
        String userInfo = SpUtil.getUserInfo();
        // The stored user info is the login response JSON saved by TeacherLoginActivity; the
        // teacher's mobile from it becomes the left toolbar title.
        mBean = new Gson().fromJson(userInfo, TeacherInfoBean.class);
        setLeftTitle(mBean.getData().getTeacher().getMobile());
        setRightTitle("退出登录");
        hideBackBtn();
        setTitle("直播列表");

        rvLive = bindingView.rvLayout;
        mData = new ArrayList<>();

        bindAdapter();

        intentCode = getIntent().getIntExtra("intentCode", 0);
    }

    private void bindAdapter() {
        mAdapter = new BaseRecyclerAdapter<TeacherLiveListBean.DataBean>(rvLive, mData, R.layout.item_live_teacher) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, TeacherLiveListBean.DataBean bean, boolean isScrolling) {
                // 直播名称与开播时间
                holder.setText(R.id.tv_title, bean.getLiveTitle());
                holder.setText(R.id.tv_time, "开播时间：" + bean.getStartTime());
            }
        };
        rvLive.setAdapter(mAdapter);
        // 设置布局管理器
        llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rvLive.setLayoutManager(llm);

        // item子布局的点击监听
        mAdapter.setonItemViewClickListener(new BaseRecyclerAdapter.OnItemViewClickListener() {
            @Override
            public void onItemViewClick(RecyclerViewHolder holder, int position) {
                // 直播跳转,有一个位置的下标
                holder.getView(R.id.tv_start_live).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 判断权限
                        checkPermission(position);
                    }
                });
            }
        });

        // 进度条显示
        bindingView.swipeLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);
        bindingView.swipeLayout.setBackgroundColor(Color.WHITE);
        // 设置下拉初始化的大小，只能设置两个值，default或者larger
        bindingView.swipeLayout.setSize(SwipeRefreshLayout.DEFAULT);
        bindingView.swipeLayout.setOnRefreshListener(onRefreshListener);
        // 数据的加载
        rvLive.addOnScrollListener(onScrollListener); // 监听recyclerView的滚动
        // Returns true while a request is running, which consumes touches so the list cannot be
        // dragged mid-load.
        rvLive.setOnTouchListener(onTouchListener);
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // The page is advanced and append mode is set before loadData, so parseData adds rows.
        // Example: after page 1 the next bottom hit requests pageNo 2 and appends its rows below
        // the first 10.
        mPage++;
        isLoading = true;

        loadData();
    }

    /**
     * 权限的判断
     */
    private void checkPermission(final int position) {
        // RxPermissions emits one Boolean for the combined request, true only when all three
        // permissions are granted.
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.request(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            L.e(TAG, "权限已开启");
                            Intent intent = new Intent(TeacherLiveActivity.this, TeacherLiveRoomActivity.class);
                            // The position was captured when the button's listener was set, so it
                            // indexes whatever mData holds at the time of the press.
                            intent.putExtra("pushUrl", mData.get(position).getPushUrl());
                            startActivity(intent);
                        } else {
                            ToastUtil.showToast(TeacherLiveActivity.this, "请在设置里面开启相应权限");
                            L.e(TAG, "权限被拒绝，请在设置里面开启相应权限，若无相应权限会影响使用");
                        }
                    }
                });
    }

    /*
        刷新加载的逻辑
         */
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // 获取数据
            mPage = 1;
            // Pull-to-refresh restarts from the first page in replace mode.
            isLoading = false;
            loadData(); // 加载数据，进行分页
        }
    };
    /*
    触摸事件监听
     */
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return bindingView.swipeLayout.isRefreshing();
        }
    };
    /*
    滚动监听逻辑
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // 能不能往下滚动
            int VisibleLastItem = llm.findLastVisibleItemPosition();
            /*二：
             * 对于State的状态值分别如下：
             *  RecyclerView.SCROLL_STATE_IDLE——空闲的，表示当前不滚动；
             *  RecyclerView.SCROLL_STATE_DRAGGING——拖动，表示正在被拖动状态；
             *  RecyclerView.SCROLL_STATE_SETTLING——总之就是一个稳固井然有序状态；*/
            // 当停下时
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (VisibleLastItem+1 >= llm.getItemCount()) {
                    // The spinner doubles as a busy flag because loadData turns it on, so a bottom
                    // hit during a running request starts no second one.
                    if (!bindingView.swipeLayout.isRefreshing()) {
                        loadMore();
                    }
                }
            }
        }
    };

    /**
     * 直播列表
     */
    @Override
    public void loadData() {
        super.loadData();
        // Turning the spinner on here also blocks touches and further load-more calls until a
        // callback turns it off.
        bindingView.swipeLayout.setRefreshing(true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SpUtil.getUserToken());
        // Fixed page size of 10 rows; the page number comes from mPage.
        map.put("pageSize", 10);
        map.put("pageNo", mPage);
        // 日志中不输出token
        HashMap<String, Object> logParams = new HashMap<>(map);
        logParams.remove("token");
        L.e(TAG, "param======" + logParams);
        HttpUtils.doPost("https://api.edu-live.example/api/liveRoom/getTeachersLiveRooms", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "教师直播列表获取失败======" + e.getMessage());
                // Spinner changes are posted to the UI thread because this callback is not run on
                // it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bindingView.swipeLayout.setRefreshing(false);

                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // With no body the spinner is stopped and the list is left unchanged.
                if (response.body() == null) {
                    stopRefreshing();
                    return;
                }
                final String json = response.body().string();
                L.e(TAG, "教师直播列表获取成功======" + json);

                try {
                    JSONObject object = new JSONObject(json);
                    // optInt yields 0 when "code" is missing, which falls into the error branch
                    // below.
                    final int code = object.optInt("code");
                    final String desc = object.optString("desc");

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            bindingView.swipeLayout.setRefreshing(false);
                            // Code 1000 is success; any other code keeps the current rows.
                            if (code == 1000) {
                                parseData(json);
                            } else {
                                bindingView.swipeLayout.setRefreshing(false);

                                // The two numbers passed along are the event codes receiveEvent
                                // acts on: 281 reloads the first page and 288 opens the phone
                                // login screen.
                                LoginUtil.respError(code, desc, 281, 288);
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Unparseable JSON only stops the spinner.
                    stopRefreshing();
                }

            }
        });
    }

    private void stopRefreshing() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bindingView.swipeLayout.setRefreshing(false);
            }
        });
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Registering with the event bus is what routes events to receiveEvent.
        return true;
    }

    @Override
    protected void receiveEvent(EventBean event) {
        switch (event.getCode()) {
            case 281:
                mPage = 1;
                isLoading = false;
                loadData();
                break;

            case 288:
                // Opens the phone login screen, started from the application context.
                startActivity(new Intent(MyApplication.getContext(), PhoneLoginActivity.class));
                break;
        }
    }

    /*
    json解析
     */
    private void parseData(String json) {

        // Gson maps the whole response; getData supplies the rows of this page.
        TeacherLiveListBean teacherLiveListBean = new Gson().fromJson(json, TeacherLiveListBean.class);

        // 非加载更多时清空旧数据
        if (!isLoading) {
            // Replace mode drops old rows. Example: 20 rows shown, refresh returns 10, so 10
            // remain; a loadMore returning 10 instead gives 30.
            mData.clear();
        }
        mData.addAll(teacherLiveListBean.getData());
        mAdapter.notifyDataSetChanged();
    }


    @Override
    protected void leftClick() {
        super.leftClick();
    }

    @Override
    protected void rightClick() {
        // The right toolbar title reads "退出登录", so tapping it asks for confirmation before logging
        // out.
        super.rightClick();
        //退出登录
        showChoicePop();
    }

    /**
     * 退出的提示
     */
    private void showChoicePop() {
        final MsgDialog.Builder builder = new MsgDialog.Builder(this);

        builder.setMsg("确定退出登录吗");
        builder.setOkBtnMsg("确定");
        builder.setCancelBtn(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setOkBtn(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                loginOut();
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
    /*
    退出登录
     */
    private void loginOut() {
        // Sends the stored token to the logout endpoint; the stored user info is cleared only
        // after the reply.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SpUtil.getUserToken());
        HttpUtils.doPost("https://api.edu-live.example/api/user/logout", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "用户登出失败=======" + e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("用户登出失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String json = response.body().string();
                L.e(TAG, "用户登出成功====" + json);
                try {
                    final JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.optInt("code");
                    // A non-1000 code shows the server's desc and returns, keeping the user logged
                    // in and on this screen; a JSON parse error falls through and logs out anyway.
                    if (code != 1000) {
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
                // 退出登录，进入整体界面
                SpUtil.cleanUserInfo();
                // intentCode 0 starts OverallActivity as a new task with the back stack cleared;
                // 1, set by TeacherLoginActivity, posts an event with code 8 instead. The screen
                // finishes either way.
                if (intentCode == 0) {
                    Intent intent = new Intent(TeacherLiveActivity.this, OverallActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent); // 起动另外的界面
                } else {
                    EventBusUtil.sendEvent(new EventBean<>(8));
                }
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back asks for confirmation; confirming finishes and calls System.exit(0), ending the
        // whole process. Returning true stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("你确定要退出吗？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                    finish();
                    System.exit(0);
                }
            }).setNegativeButton("再看看", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });

            AlertDialog alertDialog = builder.create();
            alertDialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
