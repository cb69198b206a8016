/*
 * Stores the app's login, user, version and UI flags in one private SharedPreferences file, with a
 * static getter and setter per key. All setters go through one shared Editor and call commit(), so
 * each write reaches disk before the method returns. Some values are derived rather than stored
 * directly: setUserInfo also writes a prefixed user id, the level and token readers parse the
 * saved user JSON, and the version getters pad or rebuild their comma-separated lists through
 * fixVersionArr.
 */
package com.evvevex.mxx.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.evvevex.mxx.application.MyApplication;
import com.evvevex.mxx.bean.TeacherInfoBean;
import com.evvevex.mxx.bean._User;

/**
 * 操作SharedPreferences工具类
 */

public class SpUtil {
    /**
     * Resolved when the class first loads, so MyApplication must already have its context before
     * any SpUtil method runs.
     */
    private static Context mCtx = MyApplication.getContext();
    private static SharedPreferences prefs = mCtx.getSharedPreferences("喵想学", Context.MODE_PRIVATE);
    /**
     * One Editor serves every setter; each put is followed by commit(), so no write waits on a
     * later call.
     */
    private static SharedPreferences.Editor editor = prefs.edit();

    public static void setFirstInstall(boolean firstInstall) {
        // A missing key reads back as true, so the app counts as freshly installed until this is
        // called with false.
        editor.putBoolean("firstInstall", firstInstall).commit();
    }

    public static boolean isFirstInstall() {
        return prefs.getBoolean("firstInstall", true);
    }

    public static void setFirstOpenHome(boolean firstOpenHome){
        editor.putBoolean("firstOpenHome", firstOpenHome).commit();
    }

    public static boolean isFirstOpenHome() {
        return prefs.getBoolean("firstOpenHome", true);
    }

    //是否已保存消息列表
    public static void setSavedMsgList(boolean issave) {
        editor.putBoolean("isSavedMsgList", issave).commit();
    }

    public static boolean isSavedMsgList() {
        return prefs.getBoolean("isSavedMsgList", false);
    }

    public static String getUserName() {
        return prefs.getString("userName", "小喵");
    }

    public static void setUserName(String userName) {
        editor.putString("userName", userName).commit();
    }

    public static String getUserHead() {
        return prefs.getString("userHead", "");
    }

    public static void setUserHead(String userHead) {
        editor.putString("userHead", userHead).commit();
    }

    public static String getUserInfo() {
        return prefs.getString("userInfo", "");
    }

    public static void setUserInfo(String userInfo) {
        // The raw JSON is saved first, and then the derived userId is updated to match it.
        editor.putString("userInfo", userInfo).commit();
        // 根据userInfo保存用户id：学生为"uid"前缀，家长为"pid"前缀
        if(userInfo==null||userInfo.isEmpty()){
            editor.remove("userId").commit();
            return;
        }
        Gson gson = new Gson();
        // The same JSON shape is parsed again by getUserLevel and getUserToken, so a format change
        // must reach all three.
        _User user = gson.fromJson(userInfo, _User.class);
        String userId = "";
        // A student record takes precedence: if the user has id 42 the stored value is "uid42",
        // and with only a parent of id 7 it is "pid7". With neither, "" is stored.
        if (user.getData().getUser() != null) {
            userId = "uid" + user.getData().getUser().getId();
        } else if (user.getData().getParent() != null) {
            userId = "pid" + user.getData().getParent().getId();
        }
        editor.putString("userId",userId).commit();
    }

    public static String getUserId(){
        return prefs.getString("userId","");
    }

    public static String getUserMobile() {
        return prefs.getString("mobile", "");
    }

    public static void setUserMobile(String mobile) {
        editor.putString("mobile", mobile).commit();
    }

    /**
     * @return  0 学生   1教师
     */
    public static int getUserType() {
        return prefs.getInt("userType", 0);
    }

    public static void setUserType(int userType) {
        editor.putInt("userType", userType).commit();
    }

    public static int getUserGrade() {
        return prefs.getInt("userGrade", 0);
    }

    public static void setUserGrade(int userGrade) {
        editor.putInt("userGrade", userGrade).commit();
    }

    public static int getMsgNum() {
        return prefs.getInt("msgNum", 0);
    }

    public static void setMsgNum(int setMsgNum) {
        editor.putInt("msgNum", setMsgNum).commit();
    }

    public static boolean getEyeMode() {
        return prefs.getBoolean("isEyeMode", false);
    }

    public static void setEyeMode(boolean isEyeMode) {
        editor.putBoolean("isEyeMode", isEyeMode).commit();
    }


    public static String getWatchRecord() {
        return prefs.getString("watchRecord", "");
    }

    public static void setWatchRecord(String watchRecord) {
        editor.putString("watchRecord", watchRecord).commit();
    }

    public static String getAlreadyMsg() {
        return prefs.getString("msgIdList", "");
    }

    public static void setAlreadyMsg(String msgidlist) {
        editor.putString("msgIdList", msgidlist).commit();
    }

    public static String getHighBookVer() {
        // A null default signals that nothing is stored yet, so fixVersionArr builds the default
        // version list.
        String highBookVer = prefs.getString("highBookVer", null);
        return fixVersionArr(highBookVer, 2);
    }

    public static void setHighBookVer(String highreadBookVer) {
        editor.putString("highBookVer", highreadBookVer).commit();
    }

    public static String getHighVerKey() {
        // A missing key yields "0,0,0", which already has three entries and comes back unchanged.
        final String verkey = prefs.getString("highVerKey", "0,0,0");
        return fixVersionArr(verkey, 2);
    }

    public static void setHighVerKey(String sHigh) {
        editor.putString("highVerKey", sHigh).commit();
    }

    // BOOkGRADE：0 小学，1 初中，2 高中；结果补齐为至少3项（逗号间隔）
    private static String fixVersionArr(String ver, final int BOOkGRADE) {
        // With a null version list, both the default version list and its matching key list are
        // built for the given grade.
        if (ver == null) {
            StringBuilder sb = new StringBuilder();
            StringBuilder key = new StringBuilder();
            for (int i = 0; i < 3; i++) {
                // Util supplies the default for each of the three slots, and every entry is
                // followed by a comma, so the result ends in a trailing ",".
                sb.append(Util.setDefaultVersion(BOOkGRADE, i)).append(",");
                key.append(Util.getDefaultVerKey(BOOkGRADE, i)).append(",");
            }
            // As a side effect, the default key list is saved for the same grade, keeping version
            // and key lists in step.
            if (BOOkGRADE == 0) {
                setPrimaryVerKey(key.toString());
            } else if (BOOkGRADE == 1) {
                setJuniorVerKey(key.toString());
            } else {
                setHighVerKey(key.toString());
            }
            return sb.toString();
        } else {
            // Pads the list to at least three entries: "a,b" becomes "a,b,0". Because split drops
            // trailing empty strings, "a,b," becomes "a,b,,0".
            String[] v = ver.split(",");
            while (v.length < 3) {
                ver += ",0";
                v = ver.split(",");
            }
            return ver;
        }
    }

    public static String getJuniorBookVer() {
        final String juniorBookVer = prefs.getString("juniorBookVer", null);
        return fixVersionArr(juniorBookVer, 1);
    }

    public static void setJuniorBookVer(String juniorEnableVer) {
        editor.putString("juniorBookVer", juniorEnableVer).commit();
    }


    /**
     * 逗号间隔
     */
    public static String getJuniorVerKey() {
        final String sJunior = prefs.getString("juniorVerKey", "0,0,0");
        return fixVersionArr(sJunior, 1);
    }

    public static void setJuniorVerKey(String sJunior) {
        editor.putString("juniorVerKey", sJunior).commit();
    }

    public static String getPrimaryBookVer() {
        final String ver = prefs.getString("primaryBookVer", null);
        return fixVersionArr(ver, 0);
    }

    public static void setPrimaryBookVer(String enableBookVer) {
        editor.putString("primaryBookVer", enableBookVer).commit();
    }

    /**
     * 逗号间隔
     */
    public static String getPrimaryVerKey() {
        final String sPrimary = prefs.getString("primaryVerKey", "0,0,0");
        return fixVersionArr(sPrimary, 0);
    }

    public static void setPrimaryVerKey(String sPrimary) {
        editor.putString("primaryVerKey", sPrimary).commit();
    }

    /*按用户手机号区分用户等级 ： userlever */
    public static int getUserLevel() {
        // The level is stored per mobile number, so the key depends on which account the saved
        // JSON describes.
        String userinfo = "";
        if (!TextUtils.isEmpty(SpUtil.getUserInfo())) {
            Gson gson = new Gson();
            if (SpUtil.getUserType() == 1) {
                TeacherInfoBean teacherinfo = gson.fromJson(SpUtil.getUserInfo(), TeacherInfoBean.class);
                // A user type of 1 means the JSON is parsed as teacher info, and any other value
                // means it is parsed as a student or parent record.
                userinfo = teacherinfo.getData().getTeacher().getMobile();
            } else {
                _User userinfos = gson.fromJson(SpUtil.getUserInfo(), _User.class);
                if (userinfos.getData().getUser() != null) {
                    userinfo = userinfos.getData().getUser().getMobile();
                }
            }
        }
        // For mobile "138..." the key is "138..._userLevel". Without saved info, or with only a
        // parent record, the key is just "_userLevel".
        return prefs.getInt(userinfo + "_userLevel", 0);
    }

    /**
     * Builds the key exactly as getUserLevel does, so both methods must change together. The int
     * argument is the level being stored.
     */
    public static void setUserLevel(int userType) {
        String userinfo = "";
        if (TextUtils.isEmpty(SpUtil.getUserInfo())) {
            userinfo = "";
        } else {
            Gson gson = new Gson();
            if (SpUtil.getUserType() == 1) {
                TeacherInfoBean teacherinfo = gson.fromJson(SpUtil.getUserInfo(), TeacherInfoBean.class);
                userinfo = teacherinfo.getData().getTeacher().getMobile();
            } else {
                _User userinfos = gson.fromJson(SpUtil.getUserInfo(), _User.class);
                if (userinfos.getData().getUser() != null) {
                    userinfo = userinfos.getData().getUser().getMobile();
                }
            }
        }
        // The write reuses the shared editor and commits immediately, like every other setter.
        editor.putInt(userinfo + "_userLevel", userType).commit();
    }

    /**
     * 用户平台类型
     * @return
     */
    public static int getUserPlatType() {
        return prefs.getInt("userPlatType", 0);
    }

    public static void setUserPlatType(int userPlatType) {
        editor.putInt("userPlatType", userPlatType).commit();
    }

    /*保存用户密码*/

    public static String getUserPwd() {
        return prefs.getString("userPwd", "");
    }

    public static void setUserPwd(String userPwd) {
        editor.putString("userPwd", userPwd).commit();
    }

    public static void cleanUserInfo() {
        // Passing null here also removes userId through setUserInfo's empty-input branch.
        SpUtil.setUserInfo(null);
        SpUtil.setUserPwd(null);
        SpUtil.setUserPlatType(0);
        SpUtil.setUserName(null);
    }
    public static String getUserToken(){
        String token="";
        // Returns "" when nothing is saved. Otherwise the token is read from the JSON class chosen
        // by the user type, in the same way as the level lookup.
        if (TextUtils.isEmpty(SpUtil.getUserInfo())){
            token="";
        }else {
            Gson gson=new Gson();
            if (SpUtil.getUserType()==1){
                TeacherInfoBean teacherinfo= gson.fromJson(SpUtil.getUserInfo(),TeacherInfoBean.class);
                token=teacherinfo.getData().getToken();
            }else {
                _User userinfos=gson.fromJson(SpUtil.getUserInfo(),_User.class);
                token=userinfos.getData().getToken();
            }
        }
        return token;
    }

    public static String getSearchHistory(){
        return prefs.getString("searchHistory","");
    }

    public static void setSearchHistory(String info){
        editor.putString("searchHistory",info).commit();
    }
}
