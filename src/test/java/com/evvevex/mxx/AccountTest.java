/*
 * Robolectric tests that drive the account screens by tapping and typing against the stub server
 * held in server. They then check toasts, the session stored through SpUtil, the JMessage client
 * and the server's JSON records. The private helpers reach the tab host only through the activity
 * saved by launchTabs, so tab() and myTab() need it first. codeFor queries the server directly,
 * which shows whether a token is still accepted (1000) or refused (1003). Some tests call
 * freshErrors right before an expected error toast so that the toast is not dropped.
 */
package com.evvevex.mxx;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evvevex.mxx.activity.five_point.LearnActivity;
import com.evvevex.mxx.activity.fourth_point.MyActivity;
import com.evvevex.mxx.activity.fourth_point.RegisterActivity;
import com.evvevex.mxx.activity.fourth_point.ResetPwdActivity;
import com.evvevex.mxx.activity.fourth_point.SetPwdActivity;
import com.evvevex.mxx.activity.fourth_point.SettingActivity;
import com.evvevex.mxx.activity.fourth_point.TeacherLiveActivity;
import com.evvevex.mxx.activity.fourth_point.TeacherLoginActivity;
import com.evvevex.mxx.activity.overall.OverallActivity;
import com.evvevex.mxx.activity.overall.UpgradeActivity;
import com.evvevex.mxx.activity.third_point.ArticleActivity;
import com.evvevex.mxx.application.MyApplication;
import com.evvevex.mxx.mvp.view.activity.HomeActivity;
import com.evvevex.mxx.utils.FileUtils;
import com.evvevex.mxx.utils.LoginUtil;
import com.evvevex.mxx.utils.SpUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Map;

import cn.jpush.im.android.api.JMessageClient;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.Account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs S3, S4 and A1-A8: the main tabs, eye mode, login, register, reset, profile, My page. */
public class AccountTest extends AppTest {
    /**
     * Set by launchTabs and read by tab() and myTab(). A second launchTabs replaces it, while
     * activities taken from the earlier launch stay usable.
     */
    private Activity tabs;

    /** A later launch (past the guide) to the main tabs. */
    private Activity launchTabs() throws Exception {
        SpUtil.setFirstInstall(false);
        // Skipping the guide lets launch land on the tab host that tab() casts to TabActivity.
        tabs = launch();
        return tabs;
    }

    /** The activity of the shown tab. */
    private Activity tab() {
        // Throws ClassCastException if the last launch did not land on the tab host.
        return ((TabActivity) tabs).getLocalActivityManager().getCurrentActivity();
    }

    /**
     * Clicks the My tab in the saved tab host and returns whichever activity the tab manager now
     * shows.
     */
    private Activity myTab() throws Exception {
        click(tabs, R.id.main_tab_my_rl);
        return tab();
    }

    /** From the launcher: My tab, then its login text. */
    private Activity loginScreen() throws Exception {
        launchTabs();
        click(myTab(), R.id.mine_login_tv);
        return next();
    }

    /**
     * Clicks the switch from the default code form to the password form before typing. Tests that
     * retry on the same screen therefore type and click directly instead of calling this again.
     */
    private void passwordLogin(Activity login, String mobile, String password) throws Exception {
        click(login, R.id.tv_change_login_method);
        type(login, R.id.phone_login_input_phone_num_et, mobile);
        type(login, R.id.phone_login_input_password_et, password);
        click(login, R.id.tv_login);
    }

    private static String wrong(String code) {
        // Always returns a six-digit code that differs from the issued one: "111111", or "222222"
        // when the issued code is itself "111111".
        return code.equals("111111") ? "222222" : "111111";
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private PopupWindow popup() {
        return Shadows.shadowOf(app).getLatestPopupWindow();
    }

    /** LoginUtil.respError drops a second error within a second; each check here starts fresh. */
    private static void freshErrors() throws Exception {
        Field last = LoginUtil.class.getDeclaredField("LAST_LOGIN_TIME");
        last.setAccessible(true);
        // The field is private and static, so it is reached by reflection and set on the class
        // (null instance). Zero makes any next error look older than a second.
        last.set(null, 0L);
    }

    /** The code of the server's answer to a request with that token, as another client would see it. */
    private int codeFor(String path, String token) throws Exception {
        // Uses a separate OkHttp client, so none of the app's own client state takes part. Only
        // the token is posted.
        Request request = new Request.Builder().url(server.base() + path).post(new FormBody.Builder().add("token", token).build()).build();
        String body = new OkHttpClient().newCall(request).execute().body().string();
        // Reads the top-level integer "code" of the JSON reply. A reply without it throws, which
        // fails the test.
        return new JsonParser().parse(body).getAsJsonObject().get("code").getAsInt();
    }

    @Test
    public void mainTabsSwitchAndTheUpgradePromptOpens() throws Exception {
        launchTabs();
        assertTrue(tab() instanceof HomeActivity);
        click(tabs, R.id.rl_study);
        assertTrue(tab() instanceof LearnActivity);
        assertTrue(myTab() instanceof MyActivity);
        assertTrue(texts(tab()).contains("登录/注册"));
        click(tabs, R.id.main_tab_first_rl);
        assertTrue(tab() instanceof HomeActivity);

        // Bugly's listener: an upgrade strategy starts the prompt, none starts nothing. (A guest's My
        // tab has already asked for the login screen: its VIP request answers 1003.)
        while (Shadows.shadowOf(app).getNextStartedActivity() != null) {
        }
        // The drain loop above empties the queue of started activities, so a null here means
        // onUpgrade with no upgrade info started nothing.
        Beta.upgradeListener.onUpgrade(0, null, false, false);
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
        // Bugly's server would send a strategy (version and package parts); this one is empty.
        com.tencent.bugly.proguard.y strategy = new com.tencent.bugly.proguard.y();
        strategy.e = new com.tencent.bugly.proguard.v();
        strategy.f = new com.tencent.bugly.proguard.u();
        strategy.l = new java.util.HashMap<>();
        // Wrapping the strategy in UpgradeInfo is enough for the listener to start
        // UpgradeActivity, which the next assertion checks.
        Beta.upgradeListener.onUpgrade(0, new UpgradeInfo(strategy), false, false);
        assertEquals(UpgradeActivity.class.getName(), Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // A parent gets the article tab.
        signIn("parents", "13900000001");
        // Launches again after signIn so that the tab bar is built for the parent, whose article
        // tab must then be visible.
        launchTabs();
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.main_tab_article_rl).getVisibility());
        click(tabs, R.id.main_tab_article_rl);
        assertTrue(tab() instanceof ArticleActivity);
    }

    @Test
    public void eyeModeFollowsSettingOnEveryScreenAndIsKept() throws Exception {
        launchTabs();
        Activity my = myTab();
        click(my, R.id.tv_setting);
        Activity setting = next();
        // Toggling eye mode is checked in three places: the stored SpUtil flag, an overlay
        // appended as the tab bar's last child, and the My page's fl_eye frame.
        click(setting, R.id.ib_eye_mode);
        assertTrue(SpUtil.getEyeMode());
        ViewGroup bar = tabs.findViewById(R.id.ll_tab);
        View overlay = bar.getChildAt(bar.getChildCount() - 1);
        assertEquals(0x33FFA000, ((ColorDrawable) overlay.getBackground()).getColor());
        assertEquals(0x33FFA000, ((ColorDrawable) my.findViewById(R.id.fl_eye).getBackground()).getColor());

        // Kept across launches.
        launchTabs();
        bar = tabs.findViewById(R.id.ll_tab);
        // The relaunch builds a new tab bar, which shows the same colour, so the mode comes from
        // the stored flag and not from the old views.
        assertEquals(0x33FFA000, ((ColorDrawable) bar.getChildAt(bar.getChildCount() - 1).getBackground()).getColor());
        // Clicks the Setting screen from the first launch, which is still alive. Turning the mode
        // off must also clear the overlay of the newer tab bar, down to colour 0 (fully
        // transparent).
        click(setting, R.id.ib_eye_mode);
        assertFalse(SpUtil.getEyeMode());
        assertEquals(0, ((ColorDrawable) bar.getChildAt(bar.getChildCount() - 1).getBackground()).getColor());
    }

    @Test
    public void studentPasswordLogin() throws Exception {
        Activity login = loginScreen();
        // An empty password is rejected before any request. The next two tries show separate
        // toasts for a wrong password and an unregistered mobile.
        passwordLogin(login, "13800000001", "");
        assertEquals("请输入账号或密码", toast());
        type(login, R.id.phone_login_input_password_et, "abc1234");
        click(login, R.id.tv_login);
        assertEquals("账号或密码错误", toast());
        type(login, R.id.phone_login_input_phone_num_et, "13800000009");
        click(login, R.id.tv_login);
        assertEquals("该手机号未注册", toast());
        // None of the three failures closes the login screen.
        assertFalse(login.isFinishing());

        type(login, R.id.phone_login_input_phone_num_et, "13800000001");
        type(login, R.id.phone_login_input_password_et, "abc123");
        click(login, R.id.tv_login);
        // Success is checked five ways: the screen finishes, a toast appears, SpUtil holds uid1,
        // the JMessage client is logged in as uid1, and the server accepts the stored token
        // (1000).
        assertTrue(login.isFinishing());
        assertEquals("登录成功", toast());
        assertEquals("uid1", SpUtil.getUserId());
        assertEquals("uid1", JMessageClient.getMyInfo().getUserName());
        assertEquals(1000, codeFor("/api/user/getUserInfo", SpUtil.getUserToken()));
        // My page: the name and the VIP banner (the commerce area's maths VIP ended 2024-08-31).
        assertTrue(texts(myTab()).containsAll(Arrays.asList("小明", "会员已到期，重新升级")));
    }

    @Test
    public void parentCodeLogin() throws Exception {
        Activity login = loginScreen();
        // Switches to the parent form, identified by its greeting.
        click(login, R.id.tv_change_login);
        assertTrue(texts(login).contains("家长您好！"));
        // A seven-digit mobile fails the format check when a code is requested. The click at 581
        // then shows that a missing code is caught before any request.
        type(login, R.id.phone_login_input_phone_num_et, "1390000");
        click(login, R.id.tv_getVerCode);
        assertEquals("请输入正确的手机号", toast());
        type(login, R.id.phone_login_input_phone_num_et, "13900000001");
        click(login, R.id.tv_login);
        assertEquals("请输入验证码", toast());
        click(login, R.id.tv_getVerCode);
        // Reads the code the server issued for this mobile, so the test can type the wrong and the
        // right one.
        String code = Account.code(server, "13900000001");
        type(login, R.id.et_ver_code, wrong(code));
        click(login, R.id.tv_login);
        assertEquals("验证码错误", toast());
        assertFalse(login.isFinishing());
        // Without the mobile the server's refusal is no login one (1016): the image toast tells it.
        type(login, R.id.phone_login_input_phone_num_et, "");
        // With the mobile emptied, the server's refusal is shown as a custom toast view with an
        // image, read through ShadowToast.
        click(login, R.id.tv_login);
        View shown = ShadowToast.getLatestToast().getView();
        assertEquals("登录失败，请重试", text(shown, R.id.toast_text));
        assertNotNull(((ImageView) shown.findViewById(R.id.toast_image)).getDrawable());
        // The toast count is kept so that the final check can prove the parent's My page shows no
        // extra refusal.
        int toasts = ShadowToast.shownToastCount();

        type(login, R.id.phone_login_input_phone_num_et, "13900000001");
        type(login, R.id.et_ver_code, code);
        click(login, R.id.tv_login);
        assertTrue(login.isFinishing());
        assertTrue(MyApplication.isParent());
        assertEquals("pid1", SpUtil.getUserId());
        // The issued code is gone after a successful login, so it cannot be used twice.
        assertNull(Account.code(server, "13900000001"));
        // A parent's VIPs are those of the parent's student (student 1's); no refusal is shown.
        assertTrue(texts(myTab()).containsAll(Arrays.asList("明明妈妈", "会员已到期，重新升级")));
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void codeLoginOfANewMobileRegistersAndOffersTheNewUserCoupons() throws Exception {
        Activity login = loginScreen();
        // Code login with a mobile that has no account creates one. The expected nickname ends in
        // the mobile's last four digits, and the record has no password yet.
        type(login, R.id.phone_login_input_phone_num_et, "13800000009");
        click(login, R.id.tv_getVerCode);
        type(login, R.id.et_ver_code, Account.code(server, "13800000009"));
        click(login, R.id.tv_login);
        JsonObject account = server.account("users", "13800000009");
        assertEquals("学员0009", account.get("nickname").getAsString());
        assertFalse(account.has("password"));

        // Because the new account has no password, the next screen is SetPwdActivity. A mismatched
        // confirmation is rejected first.
        Activity setPwd = next();
        assertTrue(setPwd instanceof SetPwdActivity);
        type(setPwd, R.id.et_set_pwd, "abcd1234");
        type(setPwd, R.id.et_confirm_pwd, "abcd12345");
        click(setPwd, R.id.tv_commit);
        assertEquals("两次密码不同", toast());
        type(setPwd, R.id.et_confirm_pwd, "abcd1234");
        click(setPwd, R.id.tv_commit);
        // account was fetched before the password was set, so this check relies on server.account
        // returning the server's live record.
        assertEquals("abcd1234", account.get("password").getAsString());
        assertTrue(login.isFinishing());

        // S3: the new user's two coupons, then the share pop, then the two coupons to receive.
        View pop = popup().getContentView();
        // The first popup lists the new user's 2 coupons. Receiving them opens the share popup,
        // and its iv_wx button leads to a second coupon popup with 2 more.
        assertEquals("新人专享优惠券", text(pop, R.id.tv_coupon_title));
        assertEquals(2, ((ViewGroup) pop.findViewById(R.id.ll_coupon_list)).getChildCount());
        pop.findViewById(R.id.tv_receive).performClick();
        settle();
        popup().getContentView().findViewById(R.id.iv_wx).performClick();
        settle();
        pop = popup().getContentView();
        assertEquals("您有优惠券待领取", text(pop, R.id.tv_coupon_title));
        assertEquals(2, ((ViewGroup) pop.findViewById(R.id.ll_coupon_list)).getChildCount());
        // settle lets each click's requests and UI updates finish before the next popup is read.
        pop.findViewById(R.id.tv_receive).performClick();
        settle();
        int held = 0;
        for (JsonElement coupon : server.data.getAsJsonObject("commerce").getAsJsonArray("userCoupons")) {
            // Coupon owners are stored as "users:<id>", so only this account's coupons are
            // counted. 2 from the first popup plus 2 from the second gives 4.
            held += coupon.getAsJsonObject().get("owner").getAsString().equals("users:" + account.get("id").getAsInt()) ? 1 : 0;
        }
        assertEquals(4, held);
    }

    @Test
    public void registerAndBindAMobileWithACode() throws Exception {
        // Nothing opens the register screen for a plain sign-up; it runs from an intent.
        SpUtil.setFirstInstall(false);
        Activity reg = start(new Intent(app, RegisterActivity.class));
        // A registered mobile is refused as soon as a code is requested.
        type(reg, R.id.register_input_phone_num_et, "13800000001");
        click(reg, R.id.tv_getVerCode);
        assertEquals("该手机号已注册", toast());
        type(reg, R.id.register_input_phone_num_et, "13800000008");
        click(reg, R.id.tv_getVerCode);
        String code = Account.code(server, "13800000008");
        // Both the code and the confirmation are wrong here. The mismatch toast comes first, so
        // the password check runs before the code is judged; only after the fix does the code
        // error appear.
        type(reg, R.id.et_ver_code, wrong(code));
        type(reg, R.id.register_set_pw_et, "abcd1234");
        type(reg, R.id.register_check_pw_et, "abcd1235");
        click(reg, R.id.register_into_app_rl);
        assertEquals("两次密码不一致", toast());
        type(reg, R.id.register_check_pw_et, "abcd1234");
        click(reg, R.id.register_into_app_rl);
        assertEquals("验证码错误", toast());
        type(reg, R.id.et_ver_code, code);
        click(reg, R.id.register_into_app_rl);
        // Registration stores the password on the server, logs in as uid3, and opens
        // OverallActivity.
        assertEquals("abcd1234", server.account("users", "13800000008").get("password").getAsString());
        assertEquals("uid3", SpUtil.getUserId());
        assertTrue(next() instanceof OverallActivity);

        // Binding a mobile after a third-party sign-in: an existing account needs no password.
        Intent bind = new Intent(app, RegisterActivity.class).putExtra("intentType", 3).putExtra("userId", "wx-42")
                .putExtra("nickname", "微信用户").putExtra("platform", 1);
        // The bind intent carries intentType 3, a third-party user id, a nickname and platform 1.
        // Binding the existing mobile 13800000002 needs only the code, with no password typed.
        reg = start(bind);
        type(reg, R.id.register_input_phone_num_et, "13800000002");
        click(reg, R.id.tv_getVerCode);
        type(reg, R.id.et_ver_code, Account.code(server, "13800000002"));
        click(reg, R.id.register_into_app_rl);
        // The link is stored as the first element of the account's "thirds" array. SpUtil then
        // records user type 3 and the existing account's id, uid2.
        JsonObject link = server.account("users", "13800000002").getAsJsonArray("thirds").get(0).getAsJsonObject();
        assertEquals("wx-42", link.get("uid").getAsString());
        assertEquals(3, SpUtil.getUserType());
        assertEquals("uid2", SpUtil.getUserId());
    }

    @Test
    public void resetPasswordWithACode() throws Exception {
        Activity login = loginScreen();
        // Switches to the password form before following the forgot-password link. The login
        // screen stays on that form, so the final login at 713 types and clicks directly.
        click(login, R.id.tv_change_login_method);
        click(login, R.id.tv_forgot_pwd);
        Activity reset = next();
        assertTrue(reset instanceof ResetPwdActivity);
        type(reset, R.id.et_phone, "13800000002");
        click(reset, R.id.tv_getCode);
        String code = Account.code(server, "13800000002");
        type(reset, R.id.et_code, code);
        // A five-character password fails the 8-12 rule. The code is still correct here, so the
        // length check is what rejects it.
        type(reset, R.id.et_pwd, "abc12");
        click(reset, R.id.tv_commit);
        assertEquals("请输入8~12位密码", toast());
        type(reset, R.id.et_pwd, "abcd1234");
        type(reset, R.id.et_code, wrong(code));
        click(reset, R.id.tv_commit);
        assertEquals("验证码错误", toast());
        // The failed attempts left the server's old password "abc123" in place.
        assertEquals("abc123", server.account("users", "13800000002").get("password").getAsString());
        type(reset, R.id.et_code, code);
        click(reset, R.id.tv_commit);
        assertEquals("密码重置成功", toast());
        assertTrue(reset.isFinishing());
        type(login, R.id.phone_login_input_phone_num_et, "13800000002");
        type(login, R.id.phone_login_input_password_et, "abcd1234");
        click(login, R.id.tv_login);
        // The new password works on the login screen still open behind the finished reset screen.
        assertTrue(login.isFinishing());
    }

    @Test
    public void thirdPartySignInIsRefused() throws Exception {
        Activity login = loginScreen();
        // The rl_wx sign-in ends with the authorization-failure toast, and no session is stored.
        click(login, R.id.rl_wx);
        assertEquals("授权失败", toast());
        assertFalse(login.isFinishing());
        assertTrue(SpUtil.getUserInfo().isEmpty());
    }

    @Test
    public void teacherLoginOpensTheTeacherLiveList() throws Exception {
        // Nothing in the app opens the teacher login; it runs from an intent.
        Activity login = start(new Intent(app, TeacherLoginActivity.class));
        // An empty submit, then a wrong password, are rejected before the right one. A teacher
        // login stores user type 1 and opens TeacherLiveActivity.
        click(login, R.id.tv_login);
        assertEquals("请输入账号或密码", toast());
        type(login, R.id.et_phone, "13700000002");
        type(login, R.id.et_pwd, "abc1234");
        click(login, R.id.tv_login);
        assertEquals("账号或密码错误", toast());
        type(login, R.id.et_pwd, "abc123");
        click(login, R.id.tv_login);
        assertEquals(1, SpUtil.getUserType());
        assertTrue(next() instanceof TeacherLiveActivity);
    }

    @Test
    public void logoutAndForcedLogout() throws Exception {
        passwordLogin(loginScreen(), "13800000001", "abc123");
        click(myTab(), R.id.tv_setting);
        Activity setting = next();
        // The token is read before logout so that the server can be asked afterwards whether it
        // still accepts it.
        String token = SpUtil.getUserToken();
        click(setting, R.id.set_login_out_btn_rl);
        assertTrue(setting.isFinishing());
        assertTrue(SpUtil.getUserInfo().isEmpty());
        // Logout clears the stored session and the JMessage login, and the server refuses the old
        // token (1003). The My tab then shows the guest text again.
        assertNull(JMessageClient.getMyInfo());
        assertEquals(1003, codeFor("/api/user/getUserInfo", token));
        assertTrue(texts(tab()).contains("登录/注册"));

        // Logged in again, then the same IM user logs in on another device.
        click(tab(), R.id.mine_login_tv);
        passwordLogin(next(), "13800000001", "abc123");
        token = SpUtil.getUserToken();
        // Simulates the same JMessage user logging in elsewhere. settle lets the event reach the
        // app, which shows the forced-logout toast, clears the session and has the server refuse
        // the new token.
        JMessageClient.loginFromOtherDevice("uid1", "YOUR_JMESSAGE_PASSWORD");
        settle();
        assertTrue(ShadowToast.showedToast("账号已在其他设备登录"));
        assertTrue(SpUtil.getUserInfo().isEmpty());
        assertEquals(1003, codeFor("/api/user/getUserInfo", token));
    }

    @Test
    public void profileNicknameMobilePasswordAndAvatar() throws Exception {
        passwordLogin(loginScreen(), "13800000001", "abc123");
        click(myTab(), R.id.tv_setting);
        Activity setting = next();
        // The mobile is shown masked, with its middle four digits hidden.
        assertTrue(texts(setting).containsAll(Arrays.asList("小明", "138****0001", "修改密码")));
        // The server's live record, read again after each change below.
        JsonObject account = server.account("users", "13800000001");

        click(setting, R.id.set_change_nick_ll);
        Activity name = next();
        // A single character fails the 2-8 rule. Four characters pass and update both the server
        // record and the JMessage nickname.
        type(name, R.id.et_set_name, "明");
        click(name, R.id.titlebar_right_tv);
        assertEquals("请输入2~8个字符", toast());
        type(name, R.id.et_set_name, "明明同学");
        click(name, R.id.titlebar_right_tv);
        assertEquals("昵称修改成功", toast());
        assertEquals("明明同学", account.get("nickname").getAsString());
        assertEquals("明明同学", JMessageClient.getMyInfo().getNickname());

        click(setting, R.id.set_change_phone_num_rl);
        Activity mobile = next();
        type(mobile, R.id.et_phone, "13800000002");
        click(mobile, R.id.tv_getVerCode);
        // A mobile already held by another account is refused when a code is requested.
        assertEquals("该手机号已被使用", toast());
        type(mobile, R.id.et_phone, "13800000007");
        click(mobile, R.id.tv_getVerCode);
        String code = Account.code(server, "13800000007");
        type(mobile, R.id.et_ver_code, wrong(code));
        // The refusal toast just shown would make LoginUtil drop the code error that follows
        // within a second.
        freshErrors();
        click(mobile, R.id.tv_confirm);
        assertEquals("验证码错误", toast());
        type(mobile, R.id.et_ver_code, code);
        click(mobile, R.id.tv_confirm);
        // The confirmation is read from the screen's decor view, and the server record now holds
        // the new mobile.
        assertEquals("你的新手机号为13800000007", text(mobile.getWindow().getDecorView(), R.id.tv_num));
        assertEquals("13800000007", account.get("mobile").getAsString());

        click(setting, R.id.set_change_password_rl);
        Activity pwd = next();
        // A wrong current password is rejected first. The correct one updates both the server
        // record and the password kept through SpUtil.
        type(pwd, R.id.et_now_pwd, "abc1234");
        type(pwd, R.id.et_set_pwd, "abcd1234");
        type(pwd, R.id.et_confirm_pwd, "abcd1234");
        clickText(pwd, "确认修改");
        assertEquals("原密码错误", toast());
        type(pwd, R.id.et_now_pwd, "abc123");
        clickText(pwd, "确认修改");
        assertEquals("密码修改成功", toast());
        assertEquals("abcd1234", account.get("password").getAsString());
        assertEquals("abcd1234", SpUtil.getUserPwd());

        // Avatar: album pick, then the crop writes the picture, then the multipart upload.
        click(setting, R.id.set_change_icon_ll);
        // Album pick. Its result is fed back with a content URI, after which Setting starts a crop
        // for a result.
        popup().getContentView().findViewById(R.id.id_btn_select).performClick();
        Intent album = Shadows.shadowOf(setting).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(setting).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        Intent crop = Shadows.shadowOf(setting).getNextStartedActivityForResult().intent;
        // The crop's EXTRA_OUTPUT names the file the app will upload. The test writes a 32x32 PNG
        // there to stand in for the crop's output.
        Uri out = crop.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream file = new FileOutputStream(out.getPath())) {
            Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        Shadows.shadowOf(setting).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // settle lets the multipart upload finish. The server then holds a headImg under its
        // /files/ path, and SpUtil keeps the same URL.
        settle();
        String head = account.get("headImg").getAsString();
        assertTrue(head.startsWith(server.base() + "/files/"));
        assertEquals(head, SpUtil.getUserHead());

        // A photo is cropped even when Setting was recreated while the camera was open. FileUtils keeps
        // the storage path of the test that loaded it first; the provider is pointed there.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(FileUtils.strSDPath));
        // Clears FileProvider's static cache, so the provider resolves its roots again against the
        // storage directory just set.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        click(setting, R.id.set_change_icon_ll);
        popup().getContentView().findViewById(R.id.id_btn_take_photo).performClick();
        Intent camera = Shadows.shadowOf(setting).getNextStartedActivityForResult().intent;
        Bundle state = new Bundle();
        // Saves Setting's state while the camera is open. A new SettingActivity is then built from
        // the same intent and that state, as if the system had recreated it.
        ReflectionHelpers.callInstanceMethod(Activity.class, setting, "performSaveInstanceState", ReflectionHelpers.ClassParameter.from(Bundle.class, state));
        Activity again = Robolectric.buildActivity(SettingActivity.class, setting.getIntent()).setup(state).get();
        // The camera result carries no data, so the photo is written to temp.jpg under
        // FileUtils.bmpDir.
        try (FileOutputStream file = new FileOutputStream(FileUtils.bmpDir + "temp.jpg")) {
            Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        // The recreated activity receives the camera result, although the earlier instance started
        // the camera. It still starts the next step for a result, with request code 102.
        Shadows.shadowOf(again).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(102, Shadows.shadowOf(again).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void parentInfoQrCodeAndChangeOfUserType() throws Exception {
        // signIn sets up the parent session directly, without the login screen.
        signIn("parents", "13900000001");
        launchTabs();
        click(myTab(), R.id.tv_setting);
        Activity setting = next();
        assertTrue(texts(setting).containsAll(Arrays.asList("明明妈妈", "139****0001")));
        // A parent (never logged in to the IM) changes the nickname; Setting shows it.
        click(setting, R.id.set_change_nick_ll);
        Activity name = next();
        type(name, R.id.et_set_name, "明明的妈妈");
        click(name, R.id.titlebar_right_tv);
        // Robolectric does not pass results between activities by itself, so the name screen's
        // result code and intent are handed to Setting here.
        Shadows.shadowOf(setting).receiveResult(name.getIntent(), Shadows.shadowOf(name).getResultCode(), Shadows.shadowOf(name).getResultIntent());
        assertTrue(texts(setting).contains("明明的妈妈"));
        // Parent records keep the nickname under "name".
        assertEquals("明明的妈妈", server.account("parents", "13900000001").get("name").getAsString());
        // A parent's QR code is the student's; without one the app says so.
        click(tab(), R.id.tv_qr_code);
        Activity qr = next();
        // With a linked student, the QR screen enables saving. The student's record holds a QR URL
        // on the server.
        assertTrue(qr.findViewById(R.id.tv_save_qr).isEnabled());
        assertTrue(server.account("users", "13800000001").get("qrCode").getAsString().startsWith(server.base()));
        // Removing userId unlinks the parent from the student. freshErrors makes sure the
        // resulting refusal toast is shown.
        server.account("parents", "13900000001").remove("userId");
        freshErrors();
        click(tab(), R.id.tv_qr_code);
        next();
        assertEquals("请先注册学生端账号", toast());
    }

    @Test
    public void changeUserTypeLogsInAsParentAndOutTheStudent() throws Exception {
        passwordLogin(loginScreen(), "13800000001", "abc123");
        // The student's token is kept to show that it is refused (1003) once the same device logs
        // in as the parent.
        String studentToken = SpUtil.getUserToken();
        click(myTab(), R.id.tv_change_user_type);
        Activity change = next();
        assertTrue(texts(change).contains("当前身份状态: 学生"));
        // Changing identity opens the login screen in its parent form. The change screen then
        // reports the parent identity.
        click(change, R.id.tv_change_type);
        Activity login = next();
        assertTrue(texts(login).contains("家长您好！"));
        passwordLogin(login, "13900000001", "abc123");
        assertTrue(MyApplication.isParent());
        assertEquals(1003, codeFor("/api/user/getUserInfo", studentToken));
        assertTrue(texts(change).contains("当前身份状态: 家长"));
        // Back to the same student: a login on this device keeps its IM session and the student.
        click(change, R.id.tv_change_type);
        // Logging back in as the student on this device shows no forced-logout toast, and the new
        // token is accepted (1000).
        passwordLogin(next(), "13800000001", "abc123");
        assertFalse(ShadowToast.showedToast("账号已在其他设备登录"));
        assertEquals(1000, codeFor("/api/user/getUserInfo", SpUtil.getUserToken()));
    }

    @Test
    public void aboutUsOffersTheLatestVersion() throws Exception {
        launchTabs();
        click(myTab(), R.id.tv_setting);
        click(next(), R.id.set_about_us_rl);
        Activity about = next();
        click(about, R.id.tv_upgrade);
        // Keeps only the digits and dots of the shown version, so a label such as "V2.2" compares
        // as "2.2".
        assertEquals("2.2", text(popup().getContentView(), R.id.tv_upgrade_version).replaceAll("[^0-9.]", ""));
        // Dismissing the popup keeps popup() from returning this one on the next check.
        popup().dismiss();
        // With the server at version 2.1, the check reports the app as up to date. An empty
        // version number gives the same result.
        server.data.getAsJsonObject("account").getAsJsonObject("version").addProperty("ver", "2.1");
        click(about, R.id.tv_upgrade);
        assertEquals("当前已是最新版本", toast());
        // A version record without its number offers nothing.
        server.data.getAsJsonObject("account").getAsJsonObject("version").addProperty("ver", "");
        click(about, R.id.tv_upgrade);
        assertEquals("当前已是最新版本", toast());
    }
}
