/*
 * Presenter contract for the live-detail screen, grouped into detail loading and sign-up, live and
 * playback video through the Aliyun VOD player, and chat-room messaging. The interface only
 * declares method signatures and fixes no call order or shared state.
 */
package com.evvevex.mxx.mvp.presenter;

import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.model.Message;

import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.evvevex.mxx.widget.view.DropDownListView;

import java.util.List;

public interface ILiveDetailPresenter {
    void loadLiveDetail(long liveRoomId);
    /**
     * Takes the free flag and price together with the user id and two password strings.
     */
    void signUp(boolean is_free,float price,String userId,String password,String repetition);
    void showExitPop();
    void changeOrientation();//全屏切换时调用
    void onDestroy();
    void showSharePop(String shareTitle,String shareImgUrl);

    //直播相关
    void receiveLiveUrl(String[] urls);
    void receivePlaybackId(String[] PlaybackId);
    void playAlic(AliyunVodPlayer aliyunVodPlayer);//阿里播放时调用
    boolean videoIsNull();
    void httpGetPlayAuth(AliyunVodPlayer aliyunVodPlayer);//获取阿里视频播放授权
    void startCountdownTimer(long realEndTimeLong);

    //聊天相关
    void initChat(DropDownListView mLvChat);
    void sendComment(String str);
    /**
     * Takes a batch of chat-room messages, while addJMsg2List below takes one message at a time.
     */
    void receiveChatRoomMsg(List<Message> messages);
    void addJMsg2List(Message message);
    void leaveJMRoom();
    void loginOut(LoginStateChangeEvent.Reason reason);
    void goLogin();
}
