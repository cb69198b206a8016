/*
 * Shows an article and its comments in one RecyclerView and lets the user comment on the article
 * or reply to a comment. loadData posts the article id. On the UI thread, parseDetail then builds
 * the header html from the title plus the content, refills the shared comment list and installs a
 * new adapter. Tapping a comment's reply icon stores that comment's id in replyId. sendComment
 * posts the text along with that id, then resets the input and reloads the whole page. Pulling to
 * refresh, a successful comment and event 257 all call loadData again.
 */
package com.evvevex.mxx.activity.third_point;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;
import com.evvevex.mxx.R;
import com.evvevex.mxx.activity.fourth_point.PhoneLoginActivity;
import com.evvevex.mxx.adapter.ArticleDetailAdapter;
import com.evvevex.mxx.base.BaseActivity2;
import com.evvevex.mxx.bean.ArticleCommentBean;
import com.evvevex.mxx.bean.EventBean;
import com.evvevex.mxx.databinding.ActivityArticleDetailBinding;
import com.evvevex.mxx.utils.HttpUtils;
import com.evvevex.mxx.utils.L;
import com.evvevex.mxx.utils.LoginUtil;
import com.evvevex.mxx.utils.SpUtil;
import com.evvevex.mxx.utils.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文章详情：正文（WebView 头部）和评论列表，底部输入框发表评论或回复某条评论。
 */
public class ArticleDetailActivity extends BaseActivity2<ActivityArticleDetailBinding> implements View.OnClickListener {

    private static final String TAG = "ArticleDetailActivity";
    /**
     * Article id from the intent, 0 if missing. It is used both to fetch the detail and as infoId
     * when commenting.
     */
    private int mId;
    private String mTitle;
    private Gson mGson = new Gson();
    /**
     * The same list object is given to each new adapter and is cleared and refilled in place on
     * every load; reply clicks look up their comment in it.
     */
    private ArrayList<ArticleCommentBean.DataBean.CommentsBean> mComments = new ArrayList<>();
    /**
     * 0 评论文章，否则回复这条评论
     */
    private int replyId;
    /**
     * Shows the keyboard when a reply is chosen and hides it after a comment is sent.
     */
    private InputMethodManager imm;

    @Override
    public void init() {
        super.init();
        setContentView(R.layout.activity_article_detail);
        setTitle("文章详情");
        mId = getIntent().getIntExtra("id", 0);
        mTitle = getIntent().getStringExtra("title");
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        bindingView.rvArticle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        bindingView.swipeArticle.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);
        // A pull refetches the whole article and rebuilds the adapter, not just the comments.
        bindingView.swipeArticle.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        bindingView.tvSend.setOnClickListener(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        // The spinner stays on while the request runs; onFailure and the success path both turn it
        // off.
        bindingView.swipeArticle.setRefreshing(true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SpUtil.getUserToken());
        map.put("id", mId);
        HttpUtils.doPost("https://api.learning.example/api/info/detail", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "文章详情获取失败=======" + e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bindingView.swipeArticle.setRefreshing(false);
                        ToastUtil.show("文章获取失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.body() == null) {
                    return;
                }
                final String json = response.body().string();
                L.e(TAG, "文章详情获取成功======" + json);
                // parseDetail runs on the UI thread because it replaces the adapter and changes
                // views.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bindingView.swipeArticle.setRefreshing(false);
                        parseDetail(json);
                    }
                });
            }
        });
    }

    /**
     * data.content 是正文 html，data.comments 是评论（每条带 replies）
     */
    private void parseDetail(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.optInt("code");
            // Any code other than 1000 goes to LoginUtil.respError with the event codes 257 and
            // 258, which receiveEvent handles.
            if (code != 1000) {
                LoginUtil.respError(code, jsonObject.optString("desc"), 257, 258);
                return;
            }
            // getJSONObject throws when data is missing, which lands in the catch below and shows
            // the failure toast.
            String content = jsonObject.getJSONObject("data").optString("content");
            String webData = "<h3>" + mTitle + "</h3>" + content;
            // The same json string is parsed a second time, with Gson, into the bean that carries
            // the comments and their replies.
            ArticleCommentBean bean = mGson.fromJson(json, ArticleCommentBean.class);
            mComments.clear();
            mComments.addAll(bean.getData().getComments());
            // A new adapter is built on every load, so the reply listener below is registered
            // again each time.
            ArticleDetailAdapter adapter = new ArticleDetailAdapter(this, webData, bean, mComments);
            adapter.setOnLessonItemClickLister(new ArticleDetailAdapter.OnComentItemClickLister() {
                @Override
                public void onLessonItemClick(View view, int position) {
                    // 点击回复图标：回复这条评论
                    replyId = mComments.get(position).getId();
                    bindingView.etComment.setHint("回复 " + mComments.get(position).getNickname());
                    bindingView.etComment.requestFocus();
                    imm.showSoftInput(bindingView.etComment, 0);
                }
            });
            bindingView.rvArticle.setAdapter(adapter);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show("文章获取失败");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_send) {
            // Missing or empty stored user info counts as logged out: the login screen opens and
            // nothing is sent.
            if (SpUtil.getUserInfo() == null || SpUtil.getUserInfo().isEmpty()) {
                startActivity(new Intent(this, PhoneLoginActivity.class));
                return;
            }
            String content = bindingView.etComment.getText().toString().trim();
            if (content.isEmpty()) {
                ToastUtil.show("请输入评论内容");
                return;
            }
            sendComment(content);
        }
    }

    /**
     * 与课程评论同一接口，文章用 infoId 标明
     */
    private void sendComment(String content) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SpUtil.getUserToken());
        map.put("infoId", mId);
        // A replyId of 0 means the comment is on the article, so the key is left out; any other
        // value makes it a reply to that comment.
        if (replyId != 0) {
            map.put("replyId", replyId);
        }
        map.put("content", content);
        HttpUtils.doPost("https://api.learning.example/api/comment/create", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "评论失败====" + e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("评论失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.body() == null) {
                    return;
                }
                final String json = response.body().string();
                L.e(TAG, "评论======" + json);
                final JSONObject jsonObject;
                // A reply that cannot be parsed is only printed as a stack trace; the user sees no
                // toast.
                try {
                    jsonObject = new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int code = jsonObject.optInt("code");
                        // On success, the text, hint and replyId are reset together so the next
                        // comment goes to the article. The keyboard is then hidden and loadData
                        // refetches the page so the new comment appears.
                        if (code == 1000) {
                            ToastUtil.show("评论成功~");
                            bindingView.etComment.setText("");
                            bindingView.etComment.setHint("写评论...");
                            replyId = 0;
                            imm.hideSoftInputFromWindow(bindingView.etComment.getWindowToken(), 0);
                            loadData();
                        } else {
                            LoginUtil.respError(code, jsonObject.optString("desc"), 257, 258);
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void receiveEvent(EventBean eventBean) {
        switch (eventBean.getCode()) {
            // 257 reloads the article and 258 opens phone login; both are the codes passed to
            // respError in this class.
            case 257:
                loadData();
                break;
            case 258:
                startActivity(new Intent(this, PhoneLoginActivity.class));
                break;
            default:
                super.receiveEvent(eventBean);
                break;
        }
    }

    @Override
    protected void leftClick() {
        finish();
    }
}
