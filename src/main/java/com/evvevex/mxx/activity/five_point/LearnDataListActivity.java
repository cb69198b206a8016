/*
 * Shows one server folder's files as a paged list, with an icon picked from each file's type, and
 * opens the tapped file once storage permission is granted. Every load goes through
 * getFoldersData, whose callback hops to the UI thread and either hands the JSON to parseData or
 * rolls back state. The page number and the isLoading and isLoadMore flags are shared by
 * pull-to-refresh, scroll-to-bottom paging and those callbacks. Pull-to-refresh goes back to page
 * 1 and replaces the list, while paging bumps the page first and appends. Items whose type is in
 * mFileTypes open in FileDisplayActivity, and all others open in WebViewActivity.
 */
package com.evvevex.mxx.activity.five_point;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.evvevex.mxx.R;
import com.evvevex.mxx.activity.overall.WebViewActivity;
import com.evvevex.mxx.base.BaseActivity2;
import com.evvevex.mxx.base.BaseRecyclerAdapter;
import com.evvevex.mxx.base.RecyclerViewHolder;
import com.evvevex.mxx.bean.FoldersBean;
import com.evvevex.mxx.databinding.LayoutRecyclerBinding;
import com.evvevex.mxx.utils.HttpUtils;
import com.evvevex.mxx.utils.L;
import com.evvevex.mxx.utils.LoginUtil;
import com.evvevex.mxx.utils.SpUtil;
import com.evvevex.mxx.utils.ToastUtil;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class LearnDataListActivity extends BaseActivity2<LayoutRecyclerBinding> {
    private BaseRecyclerAdapter<FoldersBean.DataBean.RowsBean> mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Read from the launching intent, with 0 when the extra is missing, and sent as folderId on
     * every request.
     */
    private int mFolderId;
    private static final String TAG =LearnDataListActivity.class.getSimpleName();
    /**
     * isLoading stops the scroll listener from starting a second request while one is in flight.
     * isLoadMore makes parseData append instead of replace, and tells the failure paths to step
     * mPage back.
     */
    private boolean isLoading, isLoadMore;
    private String         url1 = "https://oss.app.example/school/20190730_4%E4%B8%AD%E7%89%88%E6%9C%AC%E7%AB%A0%E8%8A%82%E7%9B%AE%E5%BD%95_%E7%AB%A0%E8%8A%82_4536.xlsx";
    private String url4 = "https://oss.app.example/school/%E6%95%B0%E5%88%97%E7%9A%84%E6%A6%82%E5%BF%B5%E5%92%8C%E8%A1%A8%E7%A4%BA%28%E6%96%B0%E6%8E%88%29.mp4";
    private String url2 ="https://oss.app.example/school/%E7%AD%94%E6%A1%88%E5%9B%BE%E7%89%87%E6%A0%87%E5%87%86%E8%A7%84%E8%8C%83.doc";
    private String url3 = "http://rsj.gz.gov.cn/attachment/0/66/66854/5678050.doc";
    /**
     * Created in the instance initializer so it exists before bindAdapter passes it to the
     * adapter. parseData only clears and adds to it and never reassigns it, so the adapter keeps
     * seeing the same list.
     */
    private List<FoldersBean.DataBean.RowsBean> mData;

    {
        mData = new ArrayList<>();
    }

    /**
     * Raised by loadMore before the request and reset to 1 by refresh. On a failed page load it is
     * decremented again, so a failed page 3 leaves it at 2 and the next scroll retries page 3.
     */
    private int mPage = 1;//资料列表默认页码 1

    /**
     * Types listed here open in the document viewer. The check is an exact, case-sensitive
     * List.contains, so "PDF" or a null type falls through to the web view.
     */
    private List<String> mFileTypes = new ArrayList<>();
    @Override
    public void init() {
        super.init();
        setContentView(R.layout.layout_recycler);
        setTitle(getIntent().getStringExtra("title"));
        mFolderId = getIntent().getIntExtra("folder_id", 0);

        bindingView.tvNoData.setText("暂无任何学习资料哦~");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Drawable drawable = getResources().getDrawable(R.mipmap.learning_materials,null);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // here from its intrinsic width and minimum height.
            drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getMinimumHeight());//左，上，右，下
            bindingView.tvNoData.setCompoundDrawables(null,drawable,null,null);
        }
        // Both must run before any response arrives, because parseData calls mAdapter and the
        // click handler reads mFileTypes.
        setFileTypeList();
        bindAdapter();
    }

    private void setFileTypeList() {
        mFileTypes.add("xls");
        mFileTypes.add("xlsx");
        mFileTypes.add("ppt");
        mFileTypes.add("pptx");
        mFileTypes.add("doc");
        mFileTypes.add("docx");
        mFileTypes.add("dot");
        mFileTypes.add("dotx");

        mFileTypes.add("txt");
        mFileTypes.add("log");
        mFileTypes.add("pdf");
        mFileTypes.add("epub");
    }

    @Override
    public void loadData() {
        super.loadData();
        // The first load shows the refresh spinner by hand, since no swipe gesture started it.
        isLoading = true;
        bindingView.swipeLayout.setRefreshing(true);
        getFoldersData();
    }

    private void getFoldersData() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", SpUtil.getUserToken());
        paramsMap.put("folderId", mFolderId);
        // currPage is the only value that changes between paging requests; token and folderId stay
        // the same for the screen.
        paramsMap.put("currPage", mPage);

        HttpUtils.doPost("https://api.app.example/api/user/folder/files", paramsMap, new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                L.e(TAG, "getFoldersData failed");
                // OkHttp callbacks run off the main thread, so every view change and flag update
                // is posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("获取资料夹失败");
                        // A load-more that failed undoes its page bump. A refresh leaves mPage at
                        // 1.
                        if (isLoadMore) { mPage--; isLoadMore = false; }
                        isLoading = false;
                        bindingView.swipeLayout.setRefreshing(false);
                    }
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (response.body()==null)return;
                final String json = response.body().string();
                L.e(TAG, "folderId=" + mFolderId + ", onResponse========" + json);

                try {
                    JSONObject object = new JSONObject(json);
                    // A missing code reads as 0, and only 1000 reaches parseData. Any other code
                    // goes to LoginUtil.respError and gets the same rollback as a network failure.
                    final  int code=object.optInt("code",0);
                    final  String  desc=object.optString("desc","");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (code == 1000) {
                                parseData(json);
                            } else {
                                LoginUtil.respError(code,desc,265,272);
                                if (isLoadMore) { mPage--; isLoadMore = false; }
                                isLoading = false;
                                bindingView.swipeLayout.setRefreshing(false);
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Unparseable JSON clears the spinner and flags in the same way, so paging can
                    // be tried again.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isLoadMore) { mPage--; isLoadMore = false; }
                            isLoading = false;
                            bindingView.swipeLayout.setRefreshing(false);
                        }
                    });
                }
            }
        });
    }

    private void parseData(String json) {
        Gson gson = new Gson();
        FoldersBean bean=gson.fromJson(json, FoldersBean.class);
        // A refresh or first load replaces the list, and a load-more keeps the existing rows and
        // appends the new page.
        if (!isLoadMore)
            mData.clear();

        // The empty-state text is shown or hidden only when the response carries a rows array.
        if (bean.getData()!=null && bean.getData().getRows() != null) {
            mData.addAll(bean.getData().getRows());
            if(mData.size()>0)
                bindingView.tvNoData.setVisibility(View.GONE);
            else
                bindingView.tvNoData.setVisibility(View.VISIBLE);
        }
        // Called on every successful load, because rows may have been both cleared and added.
        mAdapter.notifyDataSetChanged();

        // Clearing isLoading here is what lets the scroll listener ask for the next page.
        isLoading = false;
        isLoadMore = false;
        bindingView.swipeLayout.setRefreshing(false);
    }

    private void bindAdapter() {
        mAdapter = new BaseRecyclerAdapter<FoldersBean.DataBean.RowsBean>(bindingView.rvLayout, mData, R.layout.item_string_enter_img) {
            @Override
            public void bindConvert(RecyclerViewHolder holder, int position, FoldersBean.DataBean.RowsBean bean, boolean isScrolling) {
                holder.setText(R.id.tv_content, bean.getName());

                String type;
                // Switching on a null String throws NullPointerException, so a missing type
                // becomes "" and gets the default icon.
                if(bean.getType()==null)
                    type="";
                else
                    type=bean.getType();

                switch (type){
                    case "xls":
                    case "xlsx":
                        holder.setBitmapImage(R.id.iv_icon,R.mipmap.excel_ic);
                        break;
                    case "ppt":
                    case "pptx":
                        holder.setBitmapImage(R.id.iv_icon,R.mipmap.ppt_ic);
                        break;
                    case  "doc":
                    case "docx":
                    case "dotx":
                    case "dot":
                        holder.setBitmapImage(R.id.iv_icon,R.mipmap.word_ic);
                        break;
                    case "pdf":
                    case "epub":
                        holder.setBitmapImage(R.id.iv_icon,R.mipmap.pdf_ic);
                        break;
                    case "png":
                    case "jpg":
                    case "gif":
                        holder.setBitmapImage(R.id.iv_icon,R.mipmap.picture_ic);
                        break;
                    case "mp3":
                        holder.setBitmapImage(R.id.iv_icon,R.mipmap.audioic);
                        break;
                    case "mp4":
                    case "wmv":
                    case "avi":
                    case "amv":
                    case "dmv":
                    case "flv":
                        holder.setBitmapImage(R.id.iv_icon,R.mipmap.video_ic);
                        break;
                    // Any type not listed, including "", txt and log, shows the Word icon.
                    default:
                        holder.setBitmapImage(R.id.iv_icon,R.mipmap.word_ic);
                        break;
                }
            }
        };
        mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        bindingView.rvLayout.addOnScrollListener(onScrollListener);
        // The touch listener is installed together with the refresh listener so the list ignores
        // touches while a refresh runs.
        bindingView.rvLayout.setOnTouchListener(onTouchListener);
        bindingView.swipeLayout.setOnRefreshListener(onRefreshListener);
        bindingView.rvLayout.setLayoutManager(mLayoutManager);
        bindingView.rvLayout.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onItemClick(View view, final int position) {
                // Name and URL are read now, before the asynchronous permission request. The
                // callback later reads mData at the same position again to get the type.
                final String name=mData.get(position).getName();
                final String url=mData.get(position).getUrl();
                //权限申请
                RxPermissions rxPermissions = new RxPermissions(LearnDataListActivity.this);
                // RxPermissions emits a single true only when both storage permissions are
                // granted.
                rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            Intent intent;
                            // For example, a "docx" row goes to FileDisplayActivity, while "mp4",
                            // "jpg" or a null type goes to WebViewActivity.
                            if(mFileTypes.contains(mData.get(position).getType())){//pdf、word、excel、ppt等
                                FileDisplayActivity.actionStart(LearnDataListActivity.this,url,name);
                            }else{ //音频、视频、jpg、png
                                intent = new Intent(LearnDataListActivity.this, WebViewActivity.class);
                                intent.putExtra("linkUrl",url);
                                intent.putExtra("title",name);
                                intent.putExtra("type", 6);
                                startActivity(intent);
                            }
                        } else {
                            ToastUtil.show("需要访问手机存储权限，请在设置中开启");
                            L.e(TAG, "权限被拒绝");
                        }
                    }

                });
            }
        });
    }


    /**
     * The page is incremented and both flags set before the request, so the callbacks know to
     * append or roll back.
     */
    private void  loadMore(){
        mPage++;
        isLoadMore=true;
        isLoading=true;
        getFoldersData();
    }

    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Clearing isLoadMore makes parseData replace the list with page 1.
            mPage = 1;
            isLoadMore = false;
            isLoading = true;
            getFoldersData();
        }
    };

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            //newState
            //SCROLL_STATE_DRAGGING	1	正在被外部拖拽,一般为用户正在用手指滚动
            //SCROLL_STATE_IDLE	    0	recyclerview 已经停止滚动
            //SCROLL_STATE_SETTLING	2	自动滚动开始
            int lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();

            //在拖动和自动滑动结束的时候触发滑动事件
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // 判断recyclerView的底部position是否接近最后一项position
                if ((lastVisibleItem + 2) >= mLayoutManager.getItemCount()   //正在滚动到底部item
                        && !bindingView.swipeLayout.isRefreshing()            //onRefresh完成
                        && !isLoading                                        //loadData完成
                ) {
                    loadMore();
                }
            }

        }

    };
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning true consumes the event, which blocks scrolling and item taps until the
            // refresh finishes.
            return bindingView.swipeLayout.isRefreshing() ? true : false;
        }
    };

    @Override
    protected void leftClick() {
        // The title bar's left button closes the screen.
        finish();
    }
}
