/*
 * Groups two permission name strings as constants in the nested permission class, each containing
 * the application id.
 */
package com.evvevex.mxx;

public final class Manifest {
  public static final class permission {
    public static final String mxx = "getui.permission.GetuiService.com.evvevex.mxx";

    public static final String JPUSH_MESSAGE = "com.evvevex.mxx.permission.JPUSH_MESSAGE";

  }
}
