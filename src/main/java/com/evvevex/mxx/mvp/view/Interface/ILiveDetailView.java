/*
 * Callbacks the presenter uses to update the live-detail screen: error and enrollment states,
 * popups, play buttons, catalog and fragment data, countdown and online-count text, full-screen
 * and input handling.
 */
package com.evvevex.mxx.mvp.view.Interface;

import com.evvevex.mxx.bean.LiveDetailBean;
import com.evvevex.mxx.widget.dialog.CustomTipsPopView;
import com.evvevex.mxx.widget.dialog.SharePopupWindow;

import java.util.List;

public interface ILiveDetailView {
    void httpGetError();

    void alreadyEnroll(boolean isEnroll);
    void showTipsPop(CustomTipsPopView tipsPopView);
    void showSharePop(SharePopupWindow sharePop);
    void setLayoutLight(boolean status);
    void btnCanPlay();
    void btnPlayClick();

    /**
     * Takes a string array along with the catalog entries, which are typed as LiveDetailBean's
     * nested DataBean.
     */
    void resetFragData(String[] data,List<LiveDetailBean.DataBeanX.DataBean> dir);
    void playInfoError();
    void notifyDirList(List<LiveDetailBean.DataBeanX.DataBean> dir);//刷新目录列表数据
    void showAllBtn();

    /**
     * Gets the error code and error message from a failed play-authorization request.
     */
    void getPlayAuthResponseError(int errorCode,String errorMsg);
    void setCountdownTxt(String countdownTime);
    void videoIconPlay(boolean isPlay);
    void resetViewPagerHeight(int newHeight);//重新设置ViewPager的高度
    void setOnlineNum(String onlineNum);//设置在线人数
    void dismissInput();
    void cancelFullScreen();
    void setBanStatus(String errorMsg);
    void swipeRefresh(boolean isPause);
}
