/*
 * Checks the study-information screens. Each test signs in or stays a guest, and tab() launches
 * past the guide to the main tabs. The test then opens a screen, drives it by clicks and typing,
 * and asserts on shown texts, toasts, stored preferences and the server's study data. That data is
 * read, to see what the app sent, and also written, to seed a condition before the app asks for
 * it. Helpers here scroll a list to trigger paging, look up message reads and tap Home's banner;
 * launch, next, click and settle come from AppTest.
 */
package com.evvevex.mxx;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.evvevex.mxx.activity.first_point.MsgActivity;
import com.evvevex.mxx.activity.first_point.MsgDetailActivity;
import com.evvevex.mxx.activity.fourth_point.CustomerServiceActivity;
import com.evvevex.mxx.activity.fourth_point.FeedBackActivity;
import com.evvevex.mxx.activity.fourth_point.FeedBackSuccActivity;
import com.evvevex.mxx.activity.fourth_point.HotIssueActivity;
import com.evvevex.mxx.activity.fourth_point.HotIssueDetailActivity;
import com.evvevex.mxx.activity.fourth_point.PhoneLoginActivity;
import com.evvevex.mxx.activity.overall.WebViewActivity;
import com.evvevex.mxx.activity.third_point.ArticleActivity;
import com.evvevex.mxx.activity.third_point.ArticleDetailActivity;
import com.evvevex.mxx.utils.SpUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs I1-I5: messages, articles, help, feedback with images, web pages. */
public class StudyInfoTest extends AppTest {
    /**
     * The server's live study section: tests read it to see what the app sent and add to it to
     * seed conditions.
     */
    private JsonObject study() {
        return server.data.getAsJsonObject("study");
    }

    /** Launches to the main tabs and opens the tab of that button. */
    private Activity tab(int button) throws Exception {
        // Clearing the first-install flag makes the launch skip the guide and land on the main
        // tabs; the chosen tab's screen is then the manager's current activity.
        SpUtil.setFirstInstall(false);
        Activity main = launch();
        click(main, button);
        settle();
        return ((ActivityGroup) main).getLocalActivityManager().getCurrentActivity();
    }

    private RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.rv_layout);
    }

    /** Scrolls the list to its end, where the screen loads the next page. */
    /** Scrolls to the last row as a drag that ends there: the list reports dragging, then idle. */
    private void scrollToEnd(Activity activity) throws Exception {
        RecyclerView list = list(activity);
        // Jumping to the last row alone reports no drag, so the scroll state is driven below.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        // setScrollState is private, hence the reflection; setting dragging and then idle gives
        // the two state changes a real drag ends with, and those make the screen load its next
        // page.
        Method state = RecyclerView.class.getDeclaredMethod("setScrollState", int.class);
        state.setAccessible(true);
        state.invoke(list, RecyclerView.SCROLL_STATE_DRAGGING);
        state.invoke(list, RecyclerView.SCROLL_STATE_IDLE);
        settle();
    }

    private boolean readBy(int userId, int messageId) {
        for (Object read : study().getAsJsonArray("messageReads")) {
            JsonObject r = (JsonObject) read;
            if (r.get("userId").getAsInt() == userId && r.get("messageId").getAsInt() == messageId) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void messagesPageAndKeepTheReadState() throws Exception {
        signIn("users", "13800000001");
        click(tab(R.id.main_tab_first_rl), R.id.iv_msg);
        Activity messages = next();
        assertTrue(messages instanceof MsgActivity);
        // The first page holds ten messages and the second adds the remaining two, so there are
        // twelve after scrolling.
        assertEquals(10, list(messages).getAdapter().getItemCount());
        // Eleven of the twelve student messages are unread; the seeded read one is on page 2.
        assertEquals(11, SpUtil.getMsgNum());
        scrollToEnd(messages);
        assertEquals(12, list(messages).getAdapter().getItemCount());
        // Row 11, the last, is the seeded read message, so its unread dot is hidden.
        list(messages).scrollToPosition(11);
        settle();
        View lastDot = list(messages).getLayoutManager().findViewByPosition(11).findViewById(R.id.iv_no_read);
        assertEquals(View.INVISIBLE, lastDot.getVisibility());
        // The list goes back to the top so row 0 is laid out again, because findViewByPosition
        // returns views only for rows on screen and the check after opening the detail reads row
        // 0's dot.
        list(messages).scrollToPosition(0);
        settle();

        String content = "系统消息 12：本周新上线了 12 节同步课程，快去学习吧。";
        // Message 12 is row 0. Opening it records the read on the server for user 1, drops the
        // unread count from 11 to 10 and hides the row's dot.
        clickText(messages, content);
        Activity detail = next();
        assertTrue(detail instanceof MsgDetailActivity);
        assertTrue(texts(detail).containsAll(Arrays.asList(content, "2024-05-12 09:00:00")));
        assertTrue(readBy(1, 12));
        assertEquals(10, SpUtil.getMsgNum());
        assertEquals(View.INVISIBLE, list(messages).getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_no_read).getVisibility());
    }

    @Test
    public void aGuestsReadMessagesAreKeptOnTheDevice() throws Exception {
        // As a guest all twelve messages count as unread, since the seeded read belongs to a user.
        // The opened id is kept in preferences, and the server's reads stay at their one seeded
        // record.
        click(tab(R.id.main_tab_first_rl), R.id.iv_msg);
        Activity messages = next();
        assertEquals(12, SpUtil.getMsgNum());
        clickText(messages, "系统消息 11：本周新上线了 11 节同步课程，快去学习吧。");
        assertEquals("11", SpUtil.getAlreadyMsg());
        assertEquals(1, study().getAsJsonArray("messageReads").size());
    }

    /**
     * Native graphics make the banner draw real pixels for colourAt to read.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void articlesListAndCommentOrReplyOnOne() throws Exception {
        signIn("parents", "13900000001");
        Activity articles = tab(R.id.main_tab_article_rl);
        assertTrue(articles instanceof ArticleActivity);
        // The banner heads the list, then the newest articles with their comment counts.
        assertTrue(texts(articles).containsAll(Arrays.asList("学习方法 1：如何高效预习", "学习方法 12：如何高效预习", "1", "学习方法 11：如何高效预习", "0")));
        assertEquals(11, ((RecyclerView) articles.findViewById(R.id.article_recycler)).getAdapter().getItemCount());
        // A banner without its image shows its placeholder, dark enough for the white dots.
        assertTrue(Color.luminance(colourAt(articles.findViewById(R.id.banner_image), 1, 1)) <= 0.3f);
        // Back asks before leaving; the article tab stays open behind the question.
        articles.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        articles.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(articles.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();

        clickText(articles, "学习方法 12：如何高效预习");
        Activity detail = next();
        assertTrue(detail instanceof ArticleDetailActivity);
        assertTrue(texts(detail).containsAll(Arrays.asList("明明妈妈", "很有用，谢谢分享", "小红", "同感")));
        RecyclerView rv = detail.findViewById(R.id.rv_article);
        // Row 0 is the article body, a WebView fed by loadData rather than by a URL, so its text
        // is checked through the shadow's last loaded data.
        WebView body = rv.getLayoutManager().findViewByPosition(0).findViewById(R.id.wv_art);
        assertTrue(Shadows.shadowOf(body).getLastLoadData().data.contains("第 12 篇"));

        // An empty send is refused with a toast; a filled one posts the comment and shows it in
        // the list.
        click(detail, R.id.tv_send);
        assertEquals("请输入评论内容", toast());
        ((EditText) detail.findViewById(R.id.et_comment)).setText("讲得清楚");
        click(detail, R.id.tv_send);
        assertEquals("评论成功~", toast());
        assertTrue(texts(detail).contains("讲得清楚"));
        // A reply to the first comment is shown under it.
        rv.getLayoutManager().findViewByPosition(1).findViewById(R.id.ilib_commed_huifu_img).performClick();
        assertEquals("回复 明明妈妈", ((EditText) detail.findViewById(R.id.et_comment)).getHint().toString());
        ((EditText) detail.findViewById(R.id.et_comment)).setText("谢谢");
        click(detail, R.id.tv_send);
        // The reply is the newest stored comment. It points at comment 1 and carries the
        // replied-to commenter's nickname.
        JsonArray comments = study().getAsJsonArray("comments");
        JsonObject reply = comments.get(comments.size() - 1).getAsJsonObject();
        assertEquals("谢谢", reply.get("content").getAsString());
        assertEquals(1, reply.get("replyId").getAsInt());
        assertEquals("明明妈妈", reply.get("nickname").getAsString());
        assertTrue(texts(detail).containsAll(Arrays.asList("同感", "谢谢")));
    }

    @Test
    public void helpListsHotQuestionsAndTheirAnswers() throws Exception {
        Activity my = tab(R.id.main_tab_my_rl);
        click(my, R.id.tv_faq2);
        Activity hot = next();
        assertTrue(hot instanceof HotIssueActivity);
        assertTrue(texts(hot).containsAll(Arrays.asList("如何购买会员？", "忘记密码怎么办？", "课程可以下载吗？")));
        clickText(hot, "忘记密码怎么办？");
        Activity answer = next();
        assertTrue(answer instanceof HotIssueDetailActivity);
        assertTrue(texts(answer).toString().contains("在登录页点击“忘记密码”，用手机验证码重设。"));

        click(my, R.id.tv_service);
        Activity service = next();
        assertTrue(service instanceof CustomerServiceActivity);
        assertTrue(texts(service).containsAll(Arrays.asList("客服中心", "如何购买会员？", "课程可以下载吗？")));
    }

    @Test
    public void feedbackWithAnImageIsStored() throws Exception {
        signIn("users", "13800000001");
        click(tab(R.id.main_tab_my_rl), R.id.tv_feedback2);
        Activity feedback = next();
        assertTrue(feedback instanceof FeedBackActivity);
        // The title bar holds the status bar's height above its whole 48dp row of back button and title.
        View bar = feedback.findViewById(R.id.tool_bar), row = (View) feedback.findViewById(R.id.tv_title).getParent();
        assertTrue(bar.getPaddingTop() > 0);
        assertEquals(bar.getPaddingTop(), row.getTop());
        assertEquals(bar.getHeight(), row.getBottom());
        // The checks run in order: a too-short content is refused first, then a malformed phone,
        // and nothing reaches the server.
        type(feedback, R.id.et_content, "太慢了");
        click(feedback, R.id.tv_commit);
        assertEquals("字数不能少于10", toast());
        type(feedback, R.id.et_phone, "12345");
        type(feedback, R.id.et_content, "播放课程时偶尔会卡顿，希望能优化一下");
        click(feedback, R.id.tv_commit);
        assertEquals("请输入正确的手机号", toast());
        assertEquals(0, study().getAsJsonArray("feedbacks").size());

        // The album answers with a picture, twice; one preview is deleted again.
        File picture = new File(app.getCacheDir(), "shot.png");
        // A small 40 by 30 PNG in the cache directory serves as the picked picture.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // In each round the add button starts an ACTION_PICK, and the result comes back with the
        // file's URI, adding one preview; two rounds give two previews.
        for (int i = 0; i < 2; i++) {
            click(feedback, R.id.iv_add_file);
            Intent pick = Shadows.shadowOf(feedback).getNextStartedActivity();
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            Shadows.shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
            settle();
        }
        ((RecyclerView) feedback.findViewById(R.id.rv_img_file)).getChildAt(0).findViewById(R.id.iv_del).performClick();
        settle();
        type(feedback, R.id.et_phone, "13800000001");
        click(feedback, R.id.tv_type2);
        click(feedback, R.id.tv_commit);
        assertTrue(next() instanceof FeedBackSuccActivity);
        JsonObject stored = study().getAsJsonArray("feedbacks").get(0).getAsJsonObject();
        assertEquals("播放课程时偶尔会卡顿，希望能优化一下", stored.get("content").getAsString());
        assertEquals(2, stored.get("feedbackType").getAsInt());
        assertEquals("13800000001", stored.get("contact").getAsString());
        assertEquals(1, stored.get("userId").getAsInt());
        assertEquals(1, stored.getAsJsonArray("images").size());
    }

    /** Taps the first page of Home's banner, the seed's survey banner. */
    private void tapSurveyBanner(Activity home) throws Exception {
        // The banner's first child is its ViewPager, and page 0 is selected without animation.
        ViewPager pager = (ViewPager) ((ViewGroup) home.findViewById(R.id.mz_banner_view)).getChildAt(0);
        pager.setCurrentItem(0, false);
        settle();
        // A ViewPager can keep neighbouring pages laid out off screen, so only the child at left
        // 0, the one shown, is clicked.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == 0) {
                pager.getChildAt(i).performClick();
            }
        }
        settle();
    }

    @Test
    public void webPagesLoadTheAgreementsAndTheSurvey() throws Exception {
        // Home's survey banner sends a guest to log in.
        Activity home = tab(R.id.main_tab_first_rl);
        tapSurveyBanner(home);
        Activity login = next();
        assertTrue(login instanceof PhoneLoginActivity);
        click(login, R.id.tv_privacy);
        Activity privacy = next();
        assertTrue(texts(privacy).contains("隐私政策"));
        assertEquals("http://api.example/privacyPolicy.html", Shadows.shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl());
        click(login, R.id.tv_agreement);
        Activity agreement = next();
        assertTrue(texts(agreement).contains("用户协议"));
        assertEquals("http://api.example/userAgreement.html", Shadows.shadowOf((WebView) agreement.findViewById(R.id.webView)).getLastLoadedUrl());

        // Logged in, with 20 minutes of lessons watched (questionnaire/check), the banner opens the
        // survey; its page calls commitQuestionnaire when sent.
        JsonObject watched = new JsonObject();
        watched.addProperty("kind", "users");
        watched.addProperty("userId", 1);
        watched.addProperty("seconds", 1200);
        // The entry is added to the server's data before signing in, so the app's check finds 1200
        // seconds for user 1.
        study().getAsJsonArray("learnTimes").add(watched);
        // This switches to password login; after signing in, the same Home activity from before is
        // tapped again.
        click(login, R.id.tv_change_login_method);
        type(login, R.id.phone_login_input_phone_num_et, "13800000001");
        type(login, R.id.phone_login_input_password_et, "abc123");
        click(login, R.id.tv_login);
        tapSurveyBanner(home);
        WebViewActivity page = (WebViewActivity) next();
        assertTrue(texts(page).contains("问卷调查"));
        assertEquals("http://api.lessons.example/survey/toup.html?uid=1&type=0", Shadows.shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        // The test calls this directly, as the page does when the survey is sent, and it finishes
        // the activity.
        page.commitQuestionnaire();
        assertTrue(page.isFinishing());
    }
}
