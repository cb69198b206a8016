package com.evvevex.mxx;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final boolean LOG_DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.evvevex.mxx";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Tencent";
  public static final int VERSION_CODE = 31;
  public static final String VERSION_NAME = "2.1";
}
