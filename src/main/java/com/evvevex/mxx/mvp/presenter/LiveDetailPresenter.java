/*
 * Runs a live-room detail screen: it loads the room's detail through the model and hands the intro
 * fields and directory list to the view, and it handles sign-up, either as a direct join request
 * or by opening an order page. It turns a received pull-parameter string into an RTMP URL for live
 * play, and it gets a play credential over HTTP for recorded playback. It joins a JMessage chat
 * room to send and show comments, and it polls the member count every five seconds by a Timer that
 * posts to a Handler. State set by earlier calls feeds later ones: loadLiveDetail sets the room id
 * and parseData sets the chat room id, both before initChat; receiveLiveUrl sets the live id and
 * start time that the ban check and message filter read. OkHttp and model callbacks mostly return
 * to the UI thread through runOnUiThread before touching the view.
 */
package com.evvevex.mxx.mvp.presenter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.PopupWindow;

import cn.jpush.im.android.api.ChatRoomManager;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.model.ChatRoomInfo;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.api.BasicCallback;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.google.gson.Gson;
import com.evvevex.mxx.R;
import com.evvevex.mxx.activity.first_point.OrderDetailActivity;
import com.evvevex.mxx.activity.fourth_point.PhoneLoginActivity;
import com.evvevex.mxx.adapter.ChattingListAdapter;
import com.evvevex.mxx.application.MyApplication;
import com.evvevex.mxx.bean.EventBean;
import com.evvevex.mxx.bean.LiveDetailBean;
import com.evvevex.mxx.bean.TeacherInfoBean;
import com.evvevex.mxx.bean._User;
import com.evvevex.mxx.mvp.model.ILiveDetailModel;
import com.evvevex.mxx.mvp.model.LiveDetailModel;
import com.evvevex.mxx.mvp.view.Interface.ILiveDetailView;
import com.evvevex.mxx.utils.DateUtils;
import com.evvevex.mxx.utils.EventBusUtil;
import com.evvevex.mxx.utils.HttpUtils;
import com.evvevex.mxx.utils.L;
import com.evvevex.mxx.utils.LoginUtil;
import com.evvevex.mxx.utils.SpUtil;
import com.evvevex.mxx.utils.ToastUtil;
import com.evvevex.mxx.widget.dialog.CustomTipsPopView;
import com.evvevex.mxx.widget.dialog.SharePopupWindow;
import com.evvevex.mxx.widget.view.DropDownListView;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveDetailPresenter implements ILiveDetailPresenter {
    private final String TAG = "LiveDetailPresenter";


    /**
     * Used to start activities, to post network results back to the UI thread, and as the JMessage
     * event receiver registered in the constructor and unregistered in onDestroy.
     */
    private Activity mContext;
    private ILiveDetailModel model;
    private ILiveDetailView view;
    /**
     * Set by loadLiveDetail; sent in the join request and order info, and used as the path segment
     * of the pull URL.
     */
    private long mLiveRoomId;
    /**
     * Chat room id from the detail response's roomId; it stays 0 until parseData runs, and
     * initChat, leaveJMRoom and the online-count poll all read it.
     */
    private long mLiveChatId;
    private String mLiveStartTime;  //直播开始时间
    /**
     * Parsed from data[3] in receiveLiveUrl and sent as liveId by checkRoomBanStatus.
     */
    private int mLiveId;
    private int mPlaybackId;
    private String mVideoId;
    /**
     * Holds the full RTMP URL once receiveLiveUrl succeeds; while null, playAlic refuses to play.
     */
    private String mLivePullUrl;

    /**
     * Only one polling timer is kept; startCheckOnlineNumTimer cancels any earlier one before
     * scheduling a new one.
     */
    private Timer checkOnlineTimer;
    private Conversation mConv;
    private ChattingListAdapter mChatAdapter;
    private DropDownListView dropListView;
    /**
     * Kept from the last parse so the countdown's onFinish can push it to the view again.
     */
    private List<LiveDetailBean.DataBeanX.DataBean> mDirList;
    private TimeCount mCountdownTimer;
    private CustomTipsPopView mTipsPop;

    private SharePopupWindow mPop;
    /**
     * Captured by showSharePop and read later by popListener when a share icon is clicked.
     */
    private String imgUrl, shareTitle;

    public LiveDetailPresenter(Activity context, ILiveDetailView view) {
        this.mContext = context;
        this.view = view;
        model = new LiveDetailModel();
        // Registers the activity for JMessage events; onDestroy undoes this, so each presenter
        // must be destroyed exactly once.
        JMessageClient.registerEventReceiver(mContext);
    }

    @Override
    public void loadLiveDetail(long liveRoomId) {
        // The id is stored before the request so later reloads from receiveLiveUrl and btnSignUp
        // refresh the same room.
        this.mLiveRoomId = liveRoomId;
        model.loadLiveDetail(liveRoomId, new ILiveDetailModel.onLoadComplListener() {
            @Override
            public void onLoadSucc(String json) {
                try {
                    JSONObject jObj = new JSONObject(json);
                    // Only code and desc are read here on the callback thread; the full Gson parse
                    // waits for the UI thread in parseData. optInt gives 0 for a missing code,
                    // which then takes the error branch.
                    final int code = jObj.optInt("code");
                    final String desc = jObj.optString("desc");
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only code 1000 reaches parseData; any other code goes to
                            // LoginUtil.respError with the desc and the two fixed numbers. The
                            // refresh spinner is stopped in both cases.
                            if (code == 1000) {
                                parseData(json);
                            } else {
                                LoginUtil.respError(code, desc, 277, 278);
                            }
                            view.swipeRefresh(false);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            view.swipeRefresh(false);
                            view.httpGetError();
                        }
                    });
                }
            }

            @Override
            public void onLoadError() {
                // A load error reports to the view but, unlike the parse paths above, does not
                // call swipeRefresh(false).
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        view.httpGetError();
                    }
                });
            }
        });
    }

    private void parseData(String json) {
        // Maps the whole response with Gson; if data is absent it returns without changing the
        // chat id, list or view.
        LiveDetailBean bean = new Gson().fromJson(json, LiveDetailBean.class);
        if (bean.getData() == null)
            return;
        mLiveChatId = bean.getData().getRoomId();
        // Slot order is the contract with view.resetFragData: head, name, un, teacher intro, room
        // intro, teacher id as text (42 becomes "42"), and the current time in milliseconds as
        // text.
        String[] introStrs = new String[7];
        introStrs[0] = bean.getData().getTeacherHead();
        introStrs[1] = bean.getData().getTeacherName();
        introStrs[2] = bean.getData().getUn();
        introStrs[3] = bean.getData().getTeacherIntro();
        introStrs[4] = bean.getData().getLiveRoomIntro();
        introStrs[5] = bean.getData().getTeacherId() + "";
        introStrs[6] = System.currentTimeMillis() + "";
        mDirList = bean.getData().getData();
        view.resetFragData(introStrs, mDirList);
        // Only flag 1 marks the room as enrolled; any other value leaves the view's enrolled state
        // as it was, without resetting it to false.
        if (bean.getData().getFlag() == 1) {  // 1 - 已报名
            view.alreadyEnroll(true);
        }
    }

    @Override
    public void signUp(boolean alreadyEnroll, float price, String phoneNum, String info, String address) {
        // Checks run in a fixed order: login first, then existing enrollment, then price, so a
        // logged-out user always goes to login even for a free course.
        if (SpUtil.getUserInfo() == null || SpUtil.getUserInfo().isEmpty()) {   // 未登录 -->Go to login page
            goLogin();
            return;
        }
        if (alreadyEnroll ) {  //  有报名
            ToastUtil.show("您已报名该课程");
            return;
        }
        //  无报名状态
        if (price <= 0) {   //Direct registration
            btnSignUp();
        } else { //Go to place the order
            //Jump to order details page
            Intent intent = new Intent(mContext, OrderDetailActivity.class);
            intent.putExtra("intentCode", 882);
            // Position order is read by OrderDetailActivity: phone, info, address, fixed hint,
            // price with the yuan suffix (99.0f becomes "99.0元") and room id as text.
            intent.putExtra("info", new String[]{phoneNum, info, address, "我们将根据你后期的学习情况给你发放学习用品，请在下方填写你的正确地址", price + "元", mLiveRoomId + ""});
            mContext.startActivity(intent);
        }
    }

    @Override
    public void goLogin() {
        //Go to the login page
        Intent intent = new Intent(mContext, PhoneLoginActivity.class);
        // The extra code 1006 tells the login activity how it was opened; its meaning lies in that
        // activity.
        intent.putExtra("intentCode", 1006);
        mContext.startActivity(intent);
    }

    private void btnSignUp() {
        // Posts the user token and room id to join the room for free.
        HashMap<String, Object> param = new HashMap<>();
        param.put("token", SpUtil.getUserToken());
        param.put("liveRoomId", mLiveRoomId);
        HttpUtils.doPost("https://api.learning-app.example/api/liveRoom/join", param, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "报名失败======="+e.getMessage());
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("报名失败");
                        // A network failure shows a toast and sets the view back to not enrolled.
                        view.alreadyEnroll(false);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                L.e(TAG, "报名成功======="+result);
                try {
                    final JSONObject jo = new JSONObject(result);
                    final int code = jo.optInt("code");
                    final String desc = jo.optString("desc");
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On code 1000 the view is marked enrolled right away; the detail
                            // reload then refreshes the flag from the server, and event 3 tells
                            // other listeners about the change.
                            if (code == 1000 ) {
                                view.alreadyEnroll(true);
                                //刷新是否报名状态
                                loadLiveDetail(mLiveRoomId);
                                EventBusUtil.sendEvent(new EventBean<>(3));
                            } else {
                                LoginUtil.respError(code, desc, 277, 278);
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is not valid JSON goes through the same failure path, so the
                    // user sees the same toast and reset.
                    onFailure(call, new IOException(e));
                }
            }
        });
    }

    @Override
    public void receiveLiveUrl(String[] data) {
        // Expected layout: [0] pull parameters, [1] start time string, [2] "true" to auto-play,
        // [3] live id as a decimal integer. parseInt runs before the null check, so data[3] must
        // be numeric.
        mLivePullUrl = data[0];
        mLiveStartTime = data[1];
        mLiveId = Integer.parseInt(data[3]);
        // With no pull parameters it shows an error, marks the view, and reloads the detail to
        // fetch fresh data.
        if (mLivePullUrl == null) {
            ToastUtil.show("直播信息错误,正在刷新...");
            view.playInfoError();
            loadLiveDetail(mLiveRoomId);
            return;
        }
        // Only the text before the first '&' is kept, so "a=1&b=2" becomes "a=1".
        if (mLivePullUrl.contains("&")) {  // 只保留第一个参数
            String[] tempUrl =mLivePullUrl.split("&");
            mLivePullUrl = tempUrl[0];
        }
        // Builds the final URL from the fixed RTMP base, the room id and the kept query; with room
        // 15 and "k=v" the result ends in "/live/15?k=v".
        mLivePullUrl = "rtmp://pull.learning-app.example/live/" + mLiveRoomId + "?" + mLivePullUrl;
        view.btnCanPlay();
        // data[2] must be non-null here; any value other than "true" enables the play button
        // without starting playback.
        if (data[2].equals("true")) {
            view.btnPlayClick();
        }
    }

    @Override
    public void playAlic(AliyunVodPlayer alyPlayer) {
        if (mLivePullUrl == null) {
            ToastUtil.show("暂未获取到直播信息");
            return;
        }
        // Switches to landscape before preparing, so live playback always starts in landscape.
        changeOrientation();
        L.e(TAG, "mLivePullUrl = "+mLivePullUrl);
        AliyunLocalSource.AliyunLocalSourceBuilder asb = new AliyunLocalSource.AliyunLocalSourceBuilder();
        asb.setSource(mLivePullUrl);
        // prepareAsync returns at once; playback start is reported through the player's own
        // listeners.
        alyPlayer.prepareAsync(asb.build());
    }

    @Override
    public void changeOrientation() {
        int photoOrientation = mContext.getResources().getConfiguration().orientation;
        // Only portrait is switched to landscape; a landscape screen is left as it is, and this
        // method never switches back.
        if (photoOrientation == Configuration.ORIENTATION_PORTRAIT) {
            mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public void initChat(final DropDownListView drop_list_view) {
        // Does nothing while the user is not online in MyApplication, and in that case does not
        // store the list view.
        if (!MyApplication.isUserOnline()) {
            return;
        }
        // Stored so enterChatRoom can bind the adapter and loginJM can call initChat again with
        // the same view.
        this.dropListView = drop_list_view;
        //加入聊天室
        final long roomLong = mLiveChatId;
        ChatRoomManager.enterChatRoom(roomLong, new RequestCallback<Conversation>() {
            @Override
            public void gotResult(int i, String s, Conversation conversation) {
                L.e(TAG, "enterChatRoom i = " + i);
                // Code 0 finishes the setup. For 851003 it leaves the room and enters again, and
                // on that second try it accepts 0 or 851003. 871300 starts loginJM, which calls
                // initChat again once login succeeds. Any other code is only logged.
                if (i == 0) {
                    enterChatRoom();
                } else if (i == 851003) { // 先退出聊天室再重新进入
                    ChatRoomManager.leaveChatRoom(mLiveChatId, new BasicCallback() {
                        @Override
                        public void gotResult(int i, String s) {
                            L.e(TAG, "先退出聊天室再进入leaveChatRoom i = " + i);
                            ChatRoomManager.enterChatRoom(mLiveChatId, new RequestCallback<Conversation>() {
                                @Override
                                public void gotResult(int i, String s, Conversation con) {
                                    if (i == 0 || i == 851003) {
                                        enterChatRoom();
                                    }
                                }
                            });
                        }
                    });
                } else if (i == 871300) {
                    loginJM();
                }
            }
        });
    }

    private void enterChatRoom() {
        // Each call builds a new adapter over the room's conversation and replaces the list's
        // adapter, then queries the ban state and starts polling.
        mConv = JMessageClient.getChatRoomConversation(mLiveChatId);
        mChatAdapter = new ChattingListAdapter(mContext, mConv, null);
        dropListView.setAdapter(mChatAdapter);
        // checkRoomBanStatus sends mLiveId, so receiveLiveUrl should have run first or the id sent
        // is 0.
        checkRoomBanStatus();
        startCheckOnlineNumTimer();
    }

    @Override
    public void sendComment(String conStr) {
        // Text that is blank after trimming is rejected before any message is built.
        if (conStr.trim().isEmpty()) {
            ToastUtil.show("请输入评论");
            return;
        }
        final TextContent content = new TextContent(conStr);
        L.e(TAG, "create send message conversation = " + mConv+"==content=="+content.toString());
        // Without a conversation it rebuilds the conversation and adapter and returns. The typed
        // text is not sent, so the user must send it again.
        if (mConv == null) {
            view.dismissInput();
            ToastUtil.show("直播间信息错误，正在重连...");
            mConv = JMessageClient.getChatRoomConversation(mLiveChatId);
            mChatAdapter = new ChattingListAdapter(mContext, mConv, null);
            dropListView.setAdapter(mChatAdapter);
            return;
        }
        final cn.jpush.im.android.api.model.Message jMsg = mConv.createSendMessage(content);
        JMessageClient.sendMessage(jMsg);
        jMsg.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String s) {
                // Each listed SDK code maps to its own toast. Only code 0 appends the sent message
                // to the adapter and scrolls to the last row; any other unlisted code shows the
                // generic failure toast.
                if (responseCode == 847002 || responseCode == 803012) {
                    ToastUtil.show("您已被管理员禁言，请稍后再试~");
                } else if (responseCode == 803001 || responseCode == 803002 ) {
                    ToastUtil.show("系统网络异常~");
                } else if (responseCode == 803004 ) {
                    ToastUtil.show("讨论区异常，请稍后再试~");
                } else if (responseCode == 803005 ) {
                    ToastUtil.show("请退出当前界面，重新进入直播间~");
                } else if (responseCode == 803007 ) {
                    ToastUtil.show("消息长度超过限制~");
                } else if (responseCode == 803009 ) {
                    ToastUtil.show("您输入的信息中含有敏感词汇~");
                } else if (responseCode == 803010 ) {
                    ToastUtil.show("发送频率超过系统限制~");
                } else if (responseCode == 803011 ) {
                    ToastUtil.show("消息格式配置错误~");
                } else if (responseCode == 0) {
                    //正常发送
                    mChatAdapter.addMsgToList(jMsg);
                    dropListView.setSelection(dropListView.getAdapter().getCount() - 1);
                } else {
                    ToastUtil.show("发送失败，请稍后再试~");
                }
            }
        });
        // The input is closed as soon as the message is sent, without waiting for the send result.
        view.dismissInput();
    }

    @Override
    public void addJMsg2List(cn.jpush.im.android.api.model.Message jMsg) {
        // Needs the adapter made by enterChatRoom; before the room is entered mChatAdapter is
        // null.
        mChatAdapter.addMsgToList(jMsg);
    }

    @Override
    public void receiveChatRoomMsg(final List<cn.jpush.im.android.api.model.Message> messages) {
        // 多条消息时只显示直播开始后的文本消息
        if (messages.size() > 1) {
            long startTime = DateUtils.str2Long(mLiveStartTime);
            for (cn.jpush.im.android.api.model.Message message: messages) {
                if (message.getCreateTime() > startTime) {
                    if (message.getContent().getContentType() == ContentType.text) {
                        addJMsg2List(message);
                    }
                }
            }
            // Scrolls once after the whole batch instead of once per message.
            dropListView.setSelection(dropListView.getAdapter().getCount() - 1);
        } else if (messages.size() == 1) {
            // custom 类型的消息携带禁言状态
            String contJson = messages.get(0).getContent().toJson();
            try {
                JSONObject jObj = new JSONObject(contJson);
                String text = jObj.optString("text");
                // A single custom message is treated as a ban-state update and goes to the same
                // setter as checkRoomBanStatus. Any other single message is appended whatever its
                // type or time.
                if (messages.get(0).getContent().getContentType() == ContentType.custom) {
                    view.setBanStatus(text);
                } else {
                    addJMsg2List(messages.get(0));
                    dropListView.setSelection(dropListView.getAdapter().getCount() - 1);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 每五秒获取一次当前直播间在线人数
     */
    private void startCheckOnlineNumTimer() {
        // The TimerTask only posts message 2; the query itself runs from the handler, whose Looper
        // is the thread that built this presenter.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(2);
            }
        };
        // Cancelling first keeps repeated room entries from stacking several five-second pollers.
        if (checkOnlineTimer != null) {
            checkOnlineTimer.cancel();
            checkOnlineTimer = null;
        }
        // A daemon Timer thread does not keep the process alive; the first run is immediate, then
        // every 5000 ms.
        checkOnlineTimer = new Timer(true);
        checkOnlineTimer.schedule(timerTask, 0L, 5000L);
    }

    @Override
    public void leaveJMRoom() {
        // The leave result is only logged; the poll timer is stopped right away whatever the
        // result.
        ChatRoomManager.leaveChatRoom(mLiveChatId, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                L.e(TAG, "leaveChatRoom i = "+i+", desc = "+s+", mLiveChatId = "+mLiveChatId);
            }
        });
        // 结束定时查询在线人数
        if (checkOnlineTimer != null) {
            checkOnlineTimer.cancel();
            checkOnlineTimer = null;
        }
    }

    private void checkRoomBanStatus() {
        HashMap<String, Object> param = new HashMap<>();
        // Sends the live id from receiveLiveUrl to ask for the room's ban state.
        param.put("liveId", mLiveId);
        //查询当前直播间禁言状态
        HttpUtils.doPost("http://api.learning-app.example/api/message/room/status", param, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed query is only logged, leaving the view's ban state unchanged.
                L.e(TAG, "checkRoomBanStatus onFailure======="+e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                L.e(TAG, "checkRoomBanStatus onResponse======="+result);
                try {
                    JSONObject jo = new JSONObject(result);
                    final int code = jo.optInt("code");
                    jo.optString("desc");
                    // Only code 1000 updates the view, passing the integer data as text; a missing
                    // data field becomes "0".
                    if (code == 1000) {
                        final int data = jo.optInt("data");
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                view.setBanStatus(data + "");
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loginJM() {
        // Logs in with the stored user id. Success re-runs initChat with the saved list view; code
        // 801003 goes to regJM, which calls loginJM again after a successful register. Other codes
        // are only logged.
        JMessageClient.login(SpUtil.getUserId(), "YOUR_JMESSAGE_PASSWORD", new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                if (i == 0) {
                    L.e(TAG, "登录成功");
                    initChat(dropListView);
                } else if (i == 801003){
                    regJM();
                } else {
                    L.e(TAG, "登录失败"+i+","+s);
                }
            }
        });
    }

    private void regJM() {
        // Registers the stored user id; a failed register is logged and the login chain stops.
        JMessageClient.register(SpUtil.getUserId(), "YOUR_JMESSAGE_PASSWORD", new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                if (i == 0) {
                    L.e(TAG, "注册成功");
                    loginJM();
                } else {
                    L.e(TAG, "regJM失败"+i+","+s);
                }
            }
        });
    }

    /**
     直播倒计时
     */
    @Override
    public void startCountdownTimer(final long milNowTime) {
        // The previous countdown is cancelled so two timers never write the countdown text at
        // once.
        if (mCountdownTimer != null) {
            mCountdownTimer.cancel();
            mCountdownTimer = null;
        }
        // milNowTime is the remaining duration in milliseconds, ticking every second.
        mCountdownTimer = new TimeCount(milNowTime, 1000);//构造CountDownTimer对象
        mCountdownTimer.start();
    }

    /**
     * Handles only what == 2, the member-count poll posted by the timer task. onDestroy sets this
     * field to null, which is why leaveJMRoom must stop the timer first.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 2:  //获取在线人数
                    Set<Long> roomIds = new HashSet<>();
                    roomIds.add(mLiveChatId);
                    ChatRoomManager.getChatRoomInfos(roomIds, new RequestCallback<List<ChatRoomInfo>>() {
                        @Override
                        public void gotResult(int i, String s, List<ChatRoomInfo> chatRoomInfos) {
                            // A nonzero code or an empty result skips the update, so the last
                            // shown count stays.
                            if (i != 0 || chatRoomInfos == null || chatRoomInfos.isEmpty()) {
                                return;
                            }
                            // Only the first info is read, since the request holds just one room
                            // id; a count of 37 shows as "在线人数（37）".
                            int onlineNum = chatRoomInfos.get(0).getTotalMemberCount();
                            view.setOnlineNum("在线人数（"+onlineNum+"）");
                        }
                    });
                    break;
            }
            // Returning false lets the Handler's own handleMessage run afterwards.
            return false;
        }
    });

    @Override
    public void showSharePop(String imgUrl, String shareTitle) {
        // Stored for popListener, which builds the share parameters only when an icon is clicked.
        this.imgUrl = imgUrl;
        this.shareTitle = shareTitle;
        // A new popup is built on every call and replaces mPop, which popListener and onDestroy
        // dismiss.
        SharePopupWindow.Builder builder = new SharePopupWindow.Builder(mContext); // 创建简单提示窗口构建者对象
        builder.setOnItemClickListener(popListener);
        mPop = builder.create(); // 创建简单提示窗口对象
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                view.setLayoutLight(true);
            }
        });
        // The layout is dimmed while the popup shows; the dismiss listener above restores it.
        view.setLayoutLight(false);
        view.showSharePop(mPop);
    }

    private SharePopupWindow.Builder.OnItemClickListener popListener = new SharePopupWindow.Builder.OnItemClickListener() {
        @Override
        public void setOnItemClick(View v) {
            Platform.ShareParams sp = new Platform.ShareParams();
            // Every platform gets a webpage share with the app icon as image data plus imgUrl,
            // title, text and link.
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setImageData(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.app_icon));

            String shareUrl = "http://api.learning-app.example/api/share/register";
            int userId = 0;
            // A logged-in user's id is added to the link. Type 1 reads the teacher id; otherwise
            // isParent picks the parent or the user object. If that object is null the id stays 0,
            // giving "?uid=0", and id 123 gives "?uid=123". A logged-out user gets the link with
            // no uid.
            if (SpUtil.getUserInfo() != null && !SpUtil.getUserInfo().isEmpty()) {
                if (SpUtil.getUserType() == 1) { //教师
                    TeacherInfoBean teacherInfo = new Gson().fromJson(SpUtil.getUserInfo(), TeacherInfoBean.class);
                    userId = teacherInfo.getData().getTeacher().getId();
                } else {
                    if (MyApplication.isParent()) {
                        _User user = new Gson().fromJson(SpUtil.getUserInfo(), _User.class);
                        if (user.getData().getParent() != null)
                            userId = user.getData().getParent().getId();
                    } else {
                        _User user = new Gson().fromJson(SpUtil.getUserInfo(), _User.class);
                        if (user.getData().getUser() != null)
                            userId = user.getData().getUser().getId();
                    }
                }
                shareUrl = "http://api.learning-app.example/api/share/register" + "?uid=" + userId;
            }
            sp.setImageUrl(imgUrl);
            sp.setTitleUrl(shareUrl);
            sp.setTitle(shareTitle);
            sp.setUrl(shareUrl);
            sp.setText("我正在#乐学#学习课程《"+shareTitle+"》，乐学APP针对中小学数学、物理、化学在线辅导，让孩子足不出户在家挑选名师，直播互动随到随学。");
            // Each icon id picks one ShareSDK platform; a click on any other view shares nothing
            // but still closes the popup.
            switch (v.getId()) {
                case R.id.iv_wx:
                    Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                    wechat.share(sp);
                    break;
                case R.id.iv_wxm:
                    Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
                    wechatMoments.share(sp);
                    break;
                case R.id.iv_qq:
                    // The QQ share replaces imgUrl with a fixed logo URL.
                    sp.setImageUrl("https://cdn.learning-app.example/images/logo/logo.png");
                    Platform qq = ShareSDK.getPlatform(QQ.NAME);
                    qq.share(sp);
                    break;
                case R.id.iv_wb:
                    Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);
                    sina.share(sp);
                    break;
            }
            // Dismissing fires the dismiss listener, which restores the layout brightness.
            mPop.dismiss();
        }
    };

    @Override
    public void receivePlaybackId(String[] data) {
        // Expected layout: [0] playback id as a decimal integer, [1] video id, and an optional [2]
        // "true" to auto-play; the length check makes [2] optional, unlike receiveLiveUrl.
        mPlaybackId = Integer.parseInt(data[0]);
        mVideoId = data[1];
        // With no video id the play button stays disabled and the view is marked as in error.
        if (mVideoId == null) {
            ToastUtil.show("暂未上传回放视频");
            view.playInfoError();
            return;
        }
        view.btnCanPlay();
        if (data.length > 2 && data[2].equals("true")) {
            view.btnPlayClick();
        }
    }

    @Override
    public boolean videoIsNull() {
        // Reflects only the last receivePlaybackId call; it is true before any call.
        return (mVideoId == null);
    }

    // 获取播放凭证
    @Override
    public void httpGetPlayAuth(final AliyunVodPlayer player) {
        HashMap<String,Object> objectMap = new HashMap<>();
        // Posts the token and the playback id as lessonId; the response data is used as the play
        // credential string.
        objectMap.put("token", SpUtil.getUserToken());
        objectMap.put("lessonId", mPlaybackId);
        L.e(TAG, "httpGetPlayAuth param ====="+objectMap);
        HttpUtils.doPost("https://api.learning-app.example/api/liveRoom/playback", objectMap, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "获取播放凭证失败===="+e.getMessage());
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On network failure the play icon is reset and fullscreen is left.
                        view.videoIconPlay(false);
                        view.cancelFullScreen();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A missing body ends the call silently, with no change to the view.
                if (response.body() == null)
                    return;
                String result = response.body().string();
                L.e(TAG, "获取播放链接凭证成功============="+result);
                    try {
                        JSONObject jObj = new JSONObject(result);
                        final int code = jObj.optInt("code");
                        final String desc = jObj.optString("desc");
                        final String data = jObj.optString("data");
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only code 1000 starts playback, using the stored mVideoId and
                                // the credential; other codes go to the view with code and desc.
                                if (code == 1000) {
                                    if (data == null)
                                        return;
                                    videoPlay(mVideoId, data, player);
                                } else {
                                    view.getPlayAuthResponseError(code, desc);
                                }
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
            }
        });
    }

    private void videoPlay(String mVid, String data, AliyunVodPlayer player) {
        L.e(TAG, "mVid = "+mVid+", authInfo = "+data);
        // The icon shows playing before prepareAsync, so it is set before the stream actually
        // starts.
        view.videoIconPlay(true);
        AliyunPlayAuth.AliyunPlayAuthBuilder asb = new AliyunPlayAuth.AliyunPlayAuthBuilder();
        asb.setVid(mVid);
        asb.setPlayAuth(data);
        // Requests the "LD" quality for the video id and credential.
        asb.setQuality("LD");
        player.prepareAsync(asb.build());
    }

    @Override
    public void loginOut(LoginStateChangeEvent.Reason reason) {
        // Every reason takes the same path; the switch cases only break, and the toast then shows
        // for any reason.
        switch (reason) {
            case user_password_change:   // 用户密码修改
            case user_logout:            // 用户主动登出
                break;
        }
        ToastUtil.show("账号已在其他地方登录");
        String token = SpUtil.getUserToken();
        HashMap<String, Object> param = new HashMap<>();
        param.put("token", token);
        HttpUtils.doPost("https://api.learning-app.example/api/user/logout", param, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "用户登出失败======="+e.getMessage());
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("用户登出失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                L.e(TAG, "用户登出成功===="+result);
                try {
                    final JSONObject jObj = new JSONObject(result);
                    final int code = jObj.optInt("code");
                    // A non-1000 code shows the server's desc and stops, leaving local login data
                    // in place.
                    if (code != 1000 ) {
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.show(jObj.optString("desc"));
                            }
                        });
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached on code 1000 or when the body is not valid JSON. It clears stored user
                // info, logs out of JMessage, sends event 8 and closes the activity.
                SpUtil.cleanUserInfo();
                JMessageClient.logout();
                EventBusUtil.sendEvent(new EventBean<>(8));
                mContext.finish();
            }
        });
    }

    @Override
    public void showExitPop() {
        int photoOrientation = mContext.getResources().getConfiguration().orientation;
        // In portrait the back action closes the screen at once; only landscape shows the confirm
        // popup.
        if (photoOrientation == Configuration.ORIENTATION_PORTRAIT) {
            mContext.finish();
            return;
        }
        CustomTipsPopView.Builder builder = new CustomTipsPopView.Builder(mContext);
        mTipsPop = builder.create();
        builder.setOnItemClickListener(new CustomTipsPopView.Builder.OnItemClickListener() {
            @Override
            public void setOnItemClick(View v) {
                // Cancel only closes the popup; confirm closes it and leaves fullscreen instead of
                // closing the activity.
                if (v.getId() == R.id.tv_cancel) {
                    mTipsPop.dismiss();
                } else if (v.getId() == R.id.tv_confirm) {
                    mTipsPop.dismiss();
                    view.cancelFullScreen();
                }
            }
        });
        // Focusable lets the popup take key focus while it is shown.
        mTipsPop.setFocusable(true);
        mTipsPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                view.setLayoutLight(true);
            }
        });
        view.setLayoutLight(false);
        view.showTipsPop(mTipsPop);
    }

    @Override
    public void onDestroy() {
        // Runs first so the poll timer is cancelled before the handler field is cleared; the timer
        // task reads that field on each run.
        leaveJMRoom();
        // Matches the registration in the constructor.
        JMessageClient.unRegisterEventReceiver(mContext);
        if (handler != null) {
            handler = null;
        }
        if (mCountdownTimer != null) {
            mCountdownTimer.cancel();
            mCountdownTimer = null;
        }
        if (mPop != null) {
            mPop.dismiss();
            mPop = null;
        }
        if (mTipsPop != null) {
            mTipsPop.dismiss();
            mTipsPop = null;
        }
    }

    /**
     * An inner class, so ticks write to the presenter's view and the finish reads its mDirList.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//millisInFuture总计时长,countDownInterval时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Milliseconds become whole seconds before formatting, so 65400 ms left becomes 65.
            view.setCountdownTxt(DateUtils.convertSecToTimeString(millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // When the count reaches zero the stored directory list goes to the view again, but
            // only once parseData has stored it.
            if (mDirList != null)
                view.notifyDirList(mDirList);
        }

    }

}
