/*
 * Lets LoginApi ask whether to continue; onRegister is consulted only after onLogin returns true.
 */
package com.evvevex.mxx.thirdLogin;

import java.util.HashMap;

/**
 * 第三方登录的回调：返回 true 时继续登录流程
 */
public interface OnLoginListener {

    boolean onLogin(String platform, HashMap<String, Object> res);

    boolean onRegister(UserInfo info);
}
