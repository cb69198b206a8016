/*
 * Static string checks and formatting for phone numbers and passwords: regex validation, space
 * detection and removal, and 3-4-4 grouping for display.
 */
package com.evvevex.mxx.utils;

/**
 * 手机号、密码格式检查
 */
public class PwdCheckUtil {

    /**
     * 中国大陆手机号：1开头，第二位3-9，共11位数字
     */
    public static boolean isPhone(String phone) {
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 密码至少包含数字、字母、符号中的两种
     */
    public static boolean isLetterDigit3(String pwd) {
        int kinds = 0;
        // Each pattern is wrapped in .* because matches() must cover the whole string; the symbol
        // class excludes letters, digits and whitespace, so a space counts as no kind.
        if (pwd.matches(".*\\d.*")) kinds++;
        if (pwd.matches(".*[a-zA-Z].*")) kinds++;
        if (pwd.matches(".*[^a-zA-Z\\d\\s].*")) kinds++;
        // For example, "abc123" has two kinds and passes, while "abcdef" has one and fails.
        return kinds >= 2;
    }

    public static boolean containSpace(String str) {
        return str.contains(" ");
    }

    public static String clearSpace(String str) {
        return str.replace(" ", "");
    }

    /**
     * 手机号按 3-4-4 加空格显示
     */
    public static String setPhoneFormat(String phone) {
        // Spaces are removed first so already formatted input is grouped again: "13812345678"
        // becomes "138 1234 5678", and "13812" becomes "138 12".
        String p = clearSpace(phone);
        if (p.length() <= 3) return p;
        if (p.length() <= 7) return p.substring(0, 3) + " " + p.substring(3);
        return p.substring(0, 3) + " " + p.substring(3, 7) + " " + p.substring(7);
    }
}
