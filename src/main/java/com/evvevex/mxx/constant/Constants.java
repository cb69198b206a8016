package com.evvevex.mxx.constant;

public class Constants {
    // Set before a WeChat pay request; read when the pay result comes back.
    public static String WX_APP_ID = "wx0000000000000000";
    public static int WX_PAY_TYPE;
}
