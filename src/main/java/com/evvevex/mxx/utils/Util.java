/*
 * Helpers for an eye-care overlay, a storage permission request, answer letters, time strings, and
 * mappings between grade, subject and textbook version codes and names. The version lookups walk
 * the tree from MyApplication.getVerData: grades, each holding subjects, each holding a list of
 * textbook versions. getDetails finds one subject's list by matching the grade and subject numbers
 * against string values, and the index and default helpers build on it.
 */
package com.evvevex.mxx.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.evvevex.mxx.application.MyApplication;
import com.evvevex.mxx.bean.BookVersionBean;

import java.util.List;
import java.util.Locale;

/**
 * 护眼模式、时间格式、年级/学科/教材版本的转换
 */
public class Util {
    // 护眼模式覆盖层的颜色：半透明暖黄
    private static final int EYE_COLOR = 0x33FFA000;
    private static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 开启护眼：覆盖层显示暖黄色
     */
    public static void openEye(View view) {
        view.setBackgroundColor(EYE_COLOR);
    }

    /**
     * 关闭护眼：覆盖层透明
     */
    public static void closeEye(View view) {
        view.setBackgroundColor(0x00000000);
    }

    /**
     * 没有存储权限时申请
     */
    public static void verifyStoragePermissions(Activity activity) {
        // Only write permission is checked; if it is missing, both permissions are requested with
        // request code 1, which comes back to the activity's permission result callback.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, 1);
        }
    }

    /**
     * 选项序号转字母：0 -> A，1 -> B ...
     */
    public static String getAnswerType(int position) {
        // There is no range check: position 2 gives C, and positions past 25 give characters after
        // Z.
        return String.valueOf((char) ('A' + position));
    }

    /**
     * 毫秒转 "mm:ss"
     */
    public static String ChangeLongToTime(long millis) {
        // Minutes are not capped at 59: 3,725,000 ms is 3725 s, shown as 62:05.
        long sec = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", sec / 60, sec % 60);
    }

    /**
     * 毫秒转 "HH:mm:ss"
     */
    public static String ChangeLongToTime2(long millis) {
        return DateUtils.convertSecToTimeString(millis / 1000);
    }

    public static String getGradeString(int grade) {
        // Any grade other than 0 or 1 falls through to the third name; getSubjectString works the
        // same way for subjects.
        return grade == 0 ? "小学" : grade == 1 ? "初中" : "高中";
    }

    public static String getSubjectString(int subject) {
        return subject == 0 ? "数学" : subject == 1 ? "物理" : "化学";
    }

    /**
     * 各学科教材版本值转为版本名
     */
    public static String[] getVersionNameArray(String[] values) {
        String[] names = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            // Values with no match become empty strings, so the result keeps the length and order
            // of the input.
            names[i] = getBookVersionString(values[i]);
        }
        return names;
    }

    /**
     * 教材版本值转版本名，找不到时为空串
     */
    public static String getBookVersionString(String value) {
        // Searches every grade and subject and returns the first matching name; value must not be
        // null because equals is called on it.
        for (BookVersionBean.DataBean grade : MyApplication.getVerData()) {
            for (BookVersionBean.DataBean.TextBookLevelDtoBean subject : grade.getTextBookLevelDto()) {
                for (BookVersionBean.DataBean.TextBookLevelDtoBean.TextBookDetailDtoBean detail : subject.getTextBookDetailDto()) {
                    if (value.equals(detail.getValue())) {
                        return detail.getName();
                    }
                }
            }
        }
        return "";
    }

    /**
     * 教材版本名转版本值，找不到时为0
     */
    public static int getVersionValueFromName(String name) {
        for (BookVersionBean.DataBean grade : MyApplication.getVerData()) {
            for (BookVersionBean.DataBean.TextBookLevelDtoBean subject : grade.getTextBookLevelDto()) {
                for (BookVersionBean.DataBean.TextBookLevelDtoBean.TextBookDetailDtoBean detail : subject.getTextBookDetailDto()) {
                    if (name.equals(detail.getName())) {
                        String v = detail.getValue();
                        // A null or empty value maps to 0; a value that is not numeric makes
                        // Integer.parseInt throw NumberFormatException.
                        return v == null || v.isEmpty() ? 0 : Integer.parseInt(v);
                    }
                }
            }
        }
        return 0;
    }

    /**
     * 教材版本在该年级该学科版本列表中的序号，找不到时为0
     */
    public static int getVerIdFromValue(int grade, int subject, String value) {
        // The index is a position in the list found by getDetails; 0 also means not found, so it
        // cannot be told apart from the first entry.
        List<BookVersionBean.DataBean.TextBookLevelDtoBean.TextBookDetailDtoBean> details = getDetails(grade, subject);
        if (details != null) {
            for (int i = 0; i < details.size(); i++) {
                if (value.equals(details.get(i).getValue())) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * 该年级该学科的默认（第一个）教材版本值，版本数据还没有加载时为 "-1"
     */
    public static String setDefaultVersion(int grade, int subject) {
        List<BookVersionBean.DataBean.TextBookLevelDtoBean.TextBookDetailDtoBean> details = getDetails(grade, subject);
        // An empty list is treated the same as no data.
        return details == null || details.isEmpty() ? "-1" : details.get(0).getValue();
    }

    /**
     * 该年级该学科的默认（第一个）教材版本key，版本数据还没有加载时为 "0"
     */
    public static String getDefaultVerKey(int grade, int subject) {
        List<BookVersionBean.DataBean.TextBookLevelDtoBean.TextBookDetailDtoBean> details = getDetails(grade, subject);
        return details == null || details.isEmpty() ? "0" : details.get(0).getKey();
    }

    private static List<BookVersionBean.DataBean.TextBookLevelDtoBean.TextBookDetailDtoBean> getDetails(int grade, int subject) {
        for (BookVersionBean.DataBean g : MyApplication.getVerData()) {
            // Numbers are compared as strings, so grade 1 matches "1" but not "01"; each getValue
            // must be non-null.
            if (g.getValue().equals(String.valueOf(grade))) {
                for (BookVersionBean.DataBean.TextBookLevelDtoBean s : g.getTextBookLevelDto()) {
                    if (s.getValue().equals(String.valueOf(subject))) {
                        return s.getTextBookDetailDto();
                    }
                }
            }
        }
        // null when the grade or subject is absent, which every caller in this class checks.
        return null;
    }
}
