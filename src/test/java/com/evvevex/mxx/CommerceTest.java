/*
 * Drives the app's commerce screens against the API server that AppTest starts for each test, and
 * checks both what the screens show and what the server's JSON data holds afterwards. Most tests
 * enter through myPage, which signs in, launches and opens the My tab, then move between screens
 * with click, next and settle. The lastOrder, order, userCoupon and address helpers read
 * server.data's commerce arrays directly, so assertions see the server's state rather than the
 * app's. The row helpers read rows through each RecyclerView's layout manager, so they only reach
 * rows that have been laid out.
 */
package com.evvevex.mxx;

import android.app.Activity;
import android.app.Dialog;
import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.evvevex.mxx.activity.first_point.OrderDetailActivity;
import com.evvevex.mxx.activity.fourth_point.BankActivity;
import com.evvevex.mxx.activity.fourth_point.MyVipActivity;
import com.evvevex.mxx.activity.fourth_point.StudyCardPayActivity;
import com.evvevex.mxx.activity.fourth_point.VIPInfoActivity;
import com.evvevex.mxx.activity.fourth_point.WXPaySuccActivity;
import com.evvevex.mxx.adapter.MyFragmentPageAdapter;
import com.evvevex.mxx.utils.LoginUtil;
import com.evvevex.mxx.utils.SpUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs C1 to C5: VIP, orders and pay, addresses, coupons, balance and invite. */
public class CommerceTest extends AppTest {

    /** Test-only billing: Alipay answers paid. */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        /**
         * Robolectric runs this in place of PayTask.payV2 only in tests that name PaidPayTask in
         * their Config shadows; in this class that is paidAlipayOpensTheSuccessPageAndVipInfo
         * alone.
         */
        @Implementation
        public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
            Map<String, String> result = new HashMap<>();
            // The status is fixed, and the order string the app passed comes back unchanged under
            // "result".
            result.put("resultStatus", "9000");
            result.put("result", orderInfo);
            return result;
        }
    }

    @Test
    public void buyVipWithTheBestCouponLeavesAnUnpaidOrder() throws Exception {
        // myPage answers the activity inside the My tab, so ids are looked up there; next() then
        // builds whatever activity the click asked for.
        Activity vip = myPage("users", "13800000001");
        click(vip, R.id.ll_topup);
        vip = next();
        assertTrue(vip instanceof MyVipActivity);
        List<String> shown = texts(vip);
        // The three prices are per subject, and the account's mobile shows masked.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("129.90元", "99.90元", "89.90元", "张明", "138****0001")));
        // coupon/enough: two coupons fit 129.90, the 20 yuan one is chosen; two do not fit.
        assertEquals("109.90元", text(vip, R.id.tv_pay_num));
        TabLayout tabs = (TabLayout) vip.findViewById(R.id.tab_coupon_pop);
        // Each tab title carries its list's count, so these two asserts check how the coupons were
        // split, not only the labels.
        assertEquals("可用优惠券（2）", tabs.getTabAt(0).getText().toString());
        assertEquals("不可用优惠券（2）", tabs.getTabAt(1).getText().toString());

        click(vip, R.id.tv_pay);
        // Without the PaidPayTask shadow the app reports a failed payment, yet the order already
        // exists on the server. Amounts are in cents: 12990 − 2000 = 10990, which matches the
        // 109.90元 shown.
        assertEquals("支付失败", toast());
        JsonObject order = lastOrder();
        assertEquals(0, order.get("status").getAsInt());
        assertEquals(10990, order.get("amount").getAsInt());
        assertEquals(2000, order.get("preferentialAmount").getAsInt());
        // The chosen coupon moved to status 2 while its order stays unpaid; closing that order
        // sets it back to 1 (see ordersByStateCloseDeleteAndPayAgain).
        assertEquals(2, userCoupon(2).get("status").getAsInt());

        // Two seconds later the spent coupon leaves the list and the 10 yuan one is chosen.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The clock jump only queues the reload; settle lets its requests finish before the price
        // is read.
        settle();
        // 129.90 − 10 = 119.90 with the 10 yuan coupon.
        assertEquals("119.90元", text(vip, R.id.tv_pay_num));
        // Switching the subject and the pay method changes the goods and the price that the next
        // order carries.
        click(vip, R.id.ll_physical);
        click(vip, R.id.rl_wx_pay);
        click(vip, R.id.tv_pay);
        order = lastOrder();
        assertEquals(2, order.get("goodsId").getAsInt());
        // 99.90 less the 10 yuan coupon, in cents.
        assertEquals(9990 - 1000, order.get("amount").getAsInt());
        // Unpaid: no VIP was added (the seed has three).
        assertEquals(3, server.data.getAsJsonObject("commerce").getAsJsonArray("vipMembers").size());
    }

    @Test
    @Config(shadows = PaidPayTask.class)
    public void paidAlipayOpensTheSuccessPageAndVipInfo() throws Exception {
        Activity vip = myPage("users", "13800000001");
        click(vip, R.id.ll_topup);
        vip = next();
        // With payV2 shadowed the pay succeeds, and the app opens WXPaySuccActivity on this Alipay
        // path too.
        click(vip, R.id.tv_pay);
        Activity done = next();
        assertTrue(done instanceof WXPaySuccActivity);
        click(done, R.id.tv_my_vip);
        Activity info = next();
        assertTrue(info instanceof VIPInfoActivity);
    }

    @Test
    public void vipInfoListsVipsAndRenewsAnExpiredOne() throws Exception {
        Activity my = myPage("users", "13800000001");
        click(my, R.id.tv_my_vip);
        Activity info = next();
        assertTrue(info instanceof VIPInfoActivity);
        assertTrue(texts(info).toString(), texts(info).containsAll(Arrays.asList("2023/09/01~2024/08/31", "2025/01/01~2099/12/31")));
        // clickText takes the first visible "续费" and climbs to its first clickable parent, so the
        // first row's renewal is the one followed.
        clickText(info, "续费");
        Activity vip = next();
        assertTrue(vip instanceof MyVipActivity);
        // The renewal passes the subject as an int extra; -1 would mean none was sent.
        assertEquals(0, vip.getIntent().getIntExtra("subject", -1));
    }

    @Test
    public void studyCardIsCheckedByTheServer() throws Exception {
        Activity vip = myPage("users", "13800000001");
        click(vip, R.id.ll_topup);
        vip = next();
        click(vip, R.id.rl_study_card_pay);
        Activity card = next();
        assertTrue(card instanceof StudyCardPayActivity);
        click(card, R.id.tv_commit);
        // The empty card number is refused before any request is made.
        assertEquals("请输入学习卡卡号", toast());
        type(card, R.id.et_card_no, "SC20250001");
        type(card, R.id.et_card_pwd, "000000");
        click(card, R.id.tv_commit);
        assertEquals("学习卡卡号或密码错误", toast());
        type(card, R.id.et_card_pwd, "864213");
        // Without this reset the next refusal would arrive within a second of the last one, no new
        // toast would be shown, and the assert below would read the old message.
        retry();
        click(card, R.id.tv_commit);
        // A chemistry card does not open maths VIP.
        assertEquals("该学习卡不能开通此学科VIP", toast());
        // A refused card leaves the card screen open so the user can correct it.
        assertFalse(card.isFinishing());

        // The VIP screen is still alive under the card screen, so switching it to chemistry and
        // opening the card page again carries the new subject, as the title "开通化学VIP" shows.
        click(vip, R.id.ll_chemistry);
        click(vip, R.id.rl_study_card_pay);
        card = next();
        assertTrue(texts(card).contains("开通化学VIP"));
        type(card, R.id.et_card_no, "SC20250001");
        type(card, R.id.et_card_pwd, "864213");
        click(card, R.id.tv_commit);
        assertEquals("支付成功", toast());
        assertTrue(card.isFinishing());
        Activity info = next();
        assertTrue(info instanceof VIPInfoActivity);
        // After the card pays, the app opens the VIP list, which shows three rows, and the order
        // is marked status 1.
        assertEquals(3, ((RecyclerView) info.findViewById(R.id.rv_layout)).getAdapter().getItemCount());
        assertEquals(1, lastOrder().get("status").getAsInt());
    }


    @Test
    public void parentWithoutAStudentAccountIsAskedToRegisterOne() throws Exception {
        // With userId removed, the server finds no student for this parent. With districtName
        // removed from the third address, the joined address text has to skip the missing part.
        server.account("parents", "13900000001").remove("userId");
        server.data.getAsJsonObject("commerce").getAsJsonArray("addresses").get(2).getAsJsonObject().remove("districtName");
        Activity my = myPage("parents", "13900000001");
        // The refusal toast appears as soon as the My tab loads for this parent.
        assertEquals("请先注册学生端账号", toast());
        click(my, R.id.ll_topup);
        Activity vip = next();
        // parent/checkUser: the parent has no student. Parents use their own addresses.
        PopupWindow pop = Shadows.shadowOf(app).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        assertEquals("去注册", ((TextView) pop.getContentView().findViewById(R.id.tv_commit)).getText().toString());
        // The parent's address has no district and no street: neither shows as "null".
        assertTrue(texts(vip).containsAll(Arrays.asList("王芳", "广东省 广州市 天河路20号1单元")));
        // pay/vip refuses too (1005): nothing is ordered.
        click(vip, R.id.tv_pay);
        // The orders array still holds five entries, as many as the all-orders page lists in
        // ordersByStateCloseDeleteAndPayAgain, so the refused pay added none.
        assertEquals(5, server.data.getAsJsonObject("commerce").getAsJsonArray("orders").size());
    }

    @Test
    public void ordersByStateCloseDeleteAndPayAgain() throws Exception {
        Activity orders = openOrders();
        // Page 0 lists every order; pages 1 and 2 hold the orders filtered by state.
        assertEquals(5, rows(page(orders, 0)).getAdapter().getItemCount());
        assertEquals(Arrays.asList("初二数学精品课（30节）", "数学VIP会员（一年）"), textsOf(page(orders, 1), R.id.tv_content));
        assertEquals(Arrays.asList("物理VIP会员（一年）", "初一数学精品课（36节）"), textsOf(page(orders, 2), R.id.tv_content));

        // Closing the unpaid VIP order gives its coupon back.
        row(page(orders, 1), 1).findViewById(R.id.tv_close).performClick();
        // confirmDialog presses OK on the latest dialog and settles, so the close request and the
        // list reload have finished before the toast is read.
        confirmDialog();
        assertEquals("关闭订单成功", toast());
        // order(1) matches on the key "tardeId", spelled as the server data spells it.
        assertEquals(-1, order(1).get("status").getAsInt());
        assertEquals(1, userCoupon(9).get("status").getAsInt());
        // The unpaid page reloads and now holds only the summer pack order.
        assertEquals(Arrays.asList("初二数学精品课（30节）"), textsOf(page(orders, 1), R.id.tv_content));

        // The closed live order (the fourth of all) is deleted.
        View live = row(page(orders, 0), 3);
        // Row index 3 on the all-orders page is the fourth order, checked by its status and title
        // before it is deleted.
        assertEquals("交易关闭", ((TextView) live.findViewById(R.id.tv_order_status)).getText().toString());
        assertEquals("初三物理 电学冲刺", ((TextView) live.findViewById(R.id.tv_content)).getText().toString());
        live.findViewById(R.id.tv_delete).performClick();
        confirmDialog();
        assertEquals("订单删除成功", toast());
        // item answers null when no entry has the id, so null means the server removed the order.
        assertEquals(null, order(3));
        assertEquals(4, rows(page(orders, 0)).getAdapter().getItemCount());

        // Pay again through the pop: WeChat is not installed, Alipay's stand-in answers unpaid.
        row(page(orders, 1), 0).findViewById(R.id.tv_pay).performClick();
        // A direct performClick on a row does not settle the way click does, so the pop's request
        // is awaited here.
        settle();
        PopupWindow pop = Shadows.shadowOf(app).getLatestPopupWindow();
        // The pop shows the summer pack's 40元 price with two decimals.
        assertEquals("￥40.00", ((TextView) pop.getContentView().findViewById(R.id.tv_pay_price)).getText().toString());
        pop.getContentView().findViewById(R.id.tv_pay_commit).performClick();
        settle();
        assertEquals("支付失败", toast());
        // The failed payment leaves order 4 unpaid.
        assertEquals(0, order(4).get("status").getAsInt());
    }

    @Test
    public void orderDetailShowsTheOrderAndClosesIt() throws Exception {
        Activity orders = openOrders();
        // Row 1 of all orders is the unpaid VIP order: 129.90 − 20.00 = 109.90, as the detail
        // lists.
        row(page(orders, 0), 1).findViewById(R.id.tv_detail).performClick();
        Activity detail = next();
        assertTrue(texts(detail).toString(), texts(detail).containsAll(Arrays.asList("待付款", "数学VIP会员（一年）", "￥129.90",
                "-￥20.00", "￥109.90", "订单号：T20250301100000001", "张明")));
        click(detail, R.id.tv_pay);
        PopupWindow pop = Shadows.shadowOf(app).getLatestPopupWindow();
        assertEquals("￥109.90", ((TextView) pop.getContentView().findViewById(R.id.tv_pay_price)).getText().toString());
        // Choosing WeChat and confirming changes nothing on the server, because WeChat is not
        // installed.
        pop.getContentView().findViewById(R.id.rl_pay_wx).performClick();
        pop.getContentView().findViewById(R.id.tv_pay_commit).performClick();
        settle();
        assertEquals(0, order(1).get("status").getAsInt());
        click(detail, R.id.tv_close);
        confirmDialog();
        assertEquals("关闭订单成功", toast());
        // Closing from the detail screen finishes it as well as closing the order.
        assertTrue(detail.isFinishing());
        assertEquals(-1, order(1).get("status").getAsInt());
    }

    @Test
    public void summerPackAndLiveOrdersAreCreatedUnpaid() throws Exception {
        signIn("users", "13800000001");
        // summerPackId 2 selects the 30-lesson pack priced 40元; the screen also shows the default
        // address's name.
        Intent intent = new Intent(app, OrderDetailActivity.class).putExtra("summerPackId", 2);
        Activity summer = start(intent);
        assertTrue(texts(summer).containsAll(Arrays.asList("初二数学精品课", "30节", "40元", "张明")));
        click(summer, R.id.tv_pay);
        assertEquals("支付失败", toast());
        JsonObject order = lastOrder();
        assertEquals(2, order.get("tradeType").getAsInt());
        // tradeType 2 marks a summer pack order; 40元 is 4000 in cents.
        assertEquals(4000, order.get("amount").getAsInt());
        assertEquals(0, order.get("status").getAsInt());

        // The six strings in "info" supply the values the live order screen shows; its price,
        // 199.00元, becomes 19900 in the order.
        intent = new Intent(app, OrderDetailActivity.class).putExtra("intentCode", 882)
                .putExtra("info", new String[]{"初三物理 电学冲刺", "每周日 10:00", "有效期一年", "直播课", "199.00元", "2"});
        Activity live = start(intent);
        click(live, R.id.rl_wx_pay);
        click(live, R.id.tv_pay);
        order = lastOrder();
        assertEquals(3, order.get("tradeType").getAsInt());
        assertEquals(19900, order.get("amount").getAsInt());
        // The teacher's name is not among the extras, so it reaches the order from elsewhere in
        // the app or server.
        assertEquals("李老师", order.get("teacher").getAsString());

        // Without an address nothing is ordered.
        signIn("users", "13800000002");
        // The second student account has no address.
        Activity none = start(new Intent(app, OrderDetailActivity.class).putExtra("summerPackId", 1));
        click(none, R.id.tv_pay);
        assertEquals("请添加收货地址", toast());
        // JsonObject equality compares content, so an unchanged last order shows that nothing was
        // added.
        assertEquals(order, lastOrder());
    }

    @Test
    public void addressesAreAddedEditedMadeDefaultAndDeleted() throws Exception {
        Activity my = myPage("users", "13800000001");
        click(my, R.id.tv_setting);
        Activity setting = next();
        click(setting, R.id.rl_address);
        Activity list = next();
        assertTrue(texts(list).toString(), texts(list).containsAll(Arrays.asList("张明", "138****0001",
                "北京市 北京市 海淀区 中关村街道 学府路88号3栋201", "李华", "上海市 上海市 黄浦区 南京路100号5楼")));

        click(list, R.id.tv_bottom);
        Activity add = next();
        clickText(add, "保存");
        // Checks run in a fixed order: name, phone, region, street, then detail length. Each step
        // below fixes one check and meets the next.
        assertEquals("收货人姓名请输入2~25个字符", toast());
        type(add, R.id.et_name, "赵强");
        type(add, R.id.et_phone, "1380000");
        clickText(add, "保存");
        assertEquals("请输入正确的手机号码", toast());
        type(add, R.id.et_phone, "13600001234");
        clickText(add, "保存");
        assertEquals("请选择省市区", toast());
        // Beijing, Haidian has streets: one must be chosen.
        pickRegion(add, 0, 0, 1);
        assertEquals("北京市 北京市 海淀区", text(add, R.id.et_region));
        clickText(add, "保存");
        assertEquals("请选择街道", toast());
        click(add, R.id.tv_town);
        // Street index 1 in Haidian is 海淀街道.
        pick(1);
        assertEquals("海淀街道", text(add, R.id.tv_town));
        type(add, R.id.et_add, "路1号");
        clickText(add, "保存");
        // "路1号" is refused as too short, while "知春路1号2单元" below passes.
        assertEquals("您输入的地址信息过短", toast());
        assertFalse(add.isFinishing());
        type(add, R.id.et_add, "知春路1号2单元");
        clickText(add, "保存");
        assertEquals("保存成功", toast());
        assertTrue(add.isFinishing());
        // The new address gets id 4 and status 0, so it is not made the default.
        JsonObject added = address(4);
        assertEquals("海淀街道", added.get("townName").getAsString());
        assertEquals(0, added.get("status").getAsInt());

        // Building the list again makes it reload from the server, as on returning to it.
        list = restart(list);
        assertEquals(3, rows(list.getWindow().getDecorView()).getAdapter().getItemCount());
        // Edit the second address: Dongguan has no districts, so the city's streets are offered.
        row(list.getWindow().getDecorView(), 1).findViewById(R.id.tv_edit).performClick();
        Activity edit = next();
        assertEquals("李华", text(edit, R.id.et_name));
        // Province 2, city 1 is 东莞市; with no district list, districtId is saved as 0.
        pickRegion(edit, 2, 1, 0);
        click(edit, R.id.tv_town);
        // Street index 0 of Dongguan's city-level list is 莞城街道.
        pick(0);
        clickText(edit, "保存");
        assertEquals("修改成功", toast());
        assertEquals("东莞市", address(2).get("cityName").getAsString());
        assertEquals("莞城街道", address(2).get("townName").getAsString());
        assertEquals(0, address(2).get("districtId").getAsInt());

        // The default moves to the second address, then the first is deleted.
        list = restart(list);
        row(list.getWindow().getDecorView(), 1).findViewById(R.id.tv_set_default).performClick();
        // Rows are clicked directly, so the request is settled here.
        settle();
        assertEquals(1, address(2).get("status").getAsInt());
        // Only one address keeps status 1: setting the second clears the first.
        assertEquals(0, address(1).get("status").getAsInt());
        row(list.getWindow().getDecorView(), 0).findViewById(R.id.tv_del).performClick();
        confirmDialog();
        assertEquals("删除成功", toast());
        assertEquals(null, address(1));
        // The reloaded list drops the deleted row: three rows become two.
        assertEquals(2, rows(list.getWindow().getDecorView()).getAdapter().getItemCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void couponsByStateReceiveShareAndRules() throws Exception {
        Activity my = myPage("users", "13800000001");
        click(my, R.id.tv_faq);
        Activity cards = next();
        // Page 0 lists unused coupons, page 1 the ones that can be received, and page 2 the used,
        // expired and given-away ones.
        assertEquals(Arrays.asList("通用优惠券", "VIP立减券", "满500减50券", "直播课优惠券"), textsOf(page(cards, 0), R.id.tv_title));
        assertEquals(Arrays.asList("VIP立减券", "新人体验券", "新人通用券"), textsOf(page(cards, 1), R.id.tv_title));
        // Used (one held by an unpaid order), expired, given away.
        assertEquals(Arrays.asList("课程体验券", "通用优惠券", "课程体验券", "VIP立减券"), textsOf(page(cards, 2), R.id.tv_title));
        // White text reads on every card, dimmed or not (contrast 3:1 at least); the used, expired
        // and given-away stamps differ.
        List<Integer> stamps = new ArrayList<>();
        for (int p = 0; p < 3; p++) {
            for (int i = 0; i < rows(page(cards, p)).getAdapter().getItemCount(); i++) {
                View row = row(page(cards, p), i), card = row.findViewById(R.id.rl_bg), stamp = row.findViewById(R.id.iv_invalid);
                // White has luminance 1. A background at 0.3 or below gives a contrast of (1 +
                // 0.05) / (0.3 + 0.05) = 3, the 3:1 asked for. The sample is taken 2 px inside the
                // card's top-left corner.
                assertTrue(Color.luminance(colourAt(row, card.getLeft() + 2, card.getTop() + 2)) <= 0.3f);
                if (p == 2) {
                    // The stamp's position is relative to the card and the card's to the row, so
                    // both offsets are added to reach the stamp's centre in the row's drawing.
                    stamps.add(colourAt(row, card.getLeft() + stamp.getLeft() + stamp.getWidth() / 2, card.getTop() + stamp.getTop() + stamp.getHeight() / 2));
                }
            }
        }
        // Four rows and three distinct colours: exactly two rows share a stamp colour.
        assertEquals(3, new HashSet<>(stamps).size());

        // Received by userCouponIds, then a public one by couponIds; both join the unused ones.
        row(page(cards, 1), 0).findViewById(R.id.tv_get_card).performClick();
        // As with other direct row clicks, the receive request is awaited here.
        settle();
        assertEquals("领取成功", toast());
        // userCoupon 8 now has status 1, the same status a coupon returns to when its order is
        // closed.
        assertEquals(1, userCoupon(8).get("status").getAsInt());
        row(page(cards, 1), 1).findViewById(R.id.tv_get_card).performClick();
        settle();
        // Both received coupons leave the receivable page.
        assertEquals(Arrays.asList("新人体验券"), textsOf(page(cards, 1), R.id.tv_title));
        // The unused page grows from four rows to six.
        assertEquals(6, rows(page(cards, 0)).getAdapter().getItemCount());

        // Sharing a coupon: the pop shows it; the share stand-in refuses and the pop closes.
        row(page(cards, 0), 0).findViewById(R.id.rl_give).performClick();
        settle();
        PopupWindow pop = Shadows.shadowOf(app).getLatestPopupWindow();
        // The pop shows the first unused coupon's amount.
        assertEquals("￥10", ((TextView) pop.getContentView().findViewById(R.id.tv_card_amount)).getText().toString());
        pop.getContentView().findViewById(R.id.iv_wx).performClick();
        settle();
        assertFalse(pop.isShowing());

        // The title bar's right button opens the coupon rules page.
        click(cards, R.id.titlebar_right_ib);
        Activity rules = next();
        assertTrue(texts(rules).contains("卡券使用说明"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void balanceAndInviteShare() throws Exception {
        Activity my = myPage("users", "13800000001");
        click(my, R.id.tv_bank);
        Activity bank = next();
        // The student's balance is shown as the server holds it.
        assertEquals("123.45", text(bank, R.id.tv_value));
        // The share icon that the screen asks to tap shows white on the blue banner.
        View share = bank.findViewById(R.id.iv_share);
        // The sample sits 8 px above the icon's centre, inside the banner's own drawing.
        assertEquals(Color.WHITE, colourAt(bank.findViewById(R.id.rl_banner), share.getLeft() + share.getWidth() / 2, share.getTop() + share.getHeight() / 2 - 8));
        click(bank, R.id.iv_share);
        PopupWindow pop = Shadows.shadowOf(app).getLatestPopupWindow();
        // Sharing to QQ fails here, and the pop closes all the same.
        pop.getContentView().findViewById(R.id.iv_qq).performClick();
        settle();
        assertFalse(pop.isShowing());

        signIn("parents", "13900000001");
        SpUtil.setUserType(2);
        // The balance screen is built directly, without launching, so it reads the parent just
        // signed in.
        bank = start(new Intent(app, BankActivity.class));
        // The parent's balance is shown with one decimal place.
        assertEquals("50.0", text(bank, R.id.tv_value));
    }

    // Helpers

    /** Signs in, launches and opens the My tab; answers the tab's screen. */
    private Activity myPage(String kind, String mobile) throws Exception {
        signIn(kind, mobile);
        // The first-install flag is cleared so that launch runs as on a later start.
        SpUtil.setFirstInstall(false);
        Activity main = launch();
        clickText(main, "我的");
        // The main screen is a TabActivity. The My tab is an activity hosted in it, which the
        // local activity manager returns after the tab click.
        return ((TabActivity) main).getLocalActivityManager().getCurrentActivity();
    }

    private static String text(Activity activity, int id) {
        // The cast fails if the id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private JsonObject lastOrder() {
        // The loop keeps the last element, so this answers the newest order, or null when there
        // are no orders.
        JsonObject last = null;
        for (JsonElement order : server.data.getAsJsonObject("commerce").getAsJsonArray("orders")) {
            last = order.getAsJsonObject();
        }
        return last;
    }

    private JsonObject userCoupon(int id) {
        // Coupons are matched on userCouponId, not on the coupon's own id.
        return item("userCoupons", "userCouponId", id);
    }

    private Activity openOrders() throws Exception {
        Activity my = myPage("users", "13800000001");
        // On the My page, tv_feedback is the entry to the orders screen.
        click(my, R.id.tv_feedback);
        return next();
    }

    /** Starts the activity again, as when the user comes back to it. */
    private Activity restart(Activity activity) throws Exception {
        // A new instance is built from the same intent; the old one is not finished.
        return start(activity.getIntent());
    }

    /** The view of the pager's page i. */
    private static View page(Activity activity, int i) {
        // The orders and coupons screens both use vp_order. The adapter's fragment supplies the
        // page view.
        ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_order);
        return ((MyFragmentPageAdapter) pager.getAdapter()).getItem(i).getView();
    }

    private static RecyclerView rows(View root) {
        return (RecyclerView) root.findViewById(R.id.rv_layout);
    }

    private static View row(View root, int i) {
        // findViewByPosition answers null for a row that has not been laid out.
        return rows(root).getLayoutManager().findViewByPosition(i);
    }

    /** The texts of one view id in each shown row. */
    private static List<String> textsOf(View root, int id) {
        List<String> texts = new ArrayList<>();
        RecyclerView rows = rows(root);
        // Every adapter position must have a laid-out row, or row answers null and the lookup
        // fails.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(root, i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private void confirmDialog() throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog must contain tv_dialog_ok, the confirm button of the app's own dialog.
        dialog.findViewById(R.id.tv_dialog_ok).performClick();
        settle();
    }

    /** Picks province, city and district in the region picker and confirms. */
    private void pickRegion(Activity activity, int province, int city, int district) throws Exception {
        click(activity, R.id.et_region);
        pick(province, city, district);
    }

    /** Sets the shown picker's columns and confirms. */
    private void pick(int... values) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> columns = new ArrayList<>();
        // Columns are collected in view-tree order, which is the order the values are given in.
        collectPickers(dialog.getWindow().getDecorView(), columns);
        // As a user turns each wheel: the next columns follow.
        for (int i = 0; i < values.length; i++) {
            NumberPicker column = columns.get(i);
            int old = column.getValue();
            column.setValue(values[i]);
            // NumberPicker.setValue does not notify the listener, so it is called by hand; that is
            // how the following columns get refilled.
            Shadows.shadowOf(column).getOnValueChangeListener().onValueChange(column, old, values[i]);
        }
        for (View view : dialog.getWindow().getDecorView().getTouchables()) {
            // Every touchable view labelled "确认" is clicked.
            if (view instanceof TextView && "确认".contentEquals(((TextView) view).getText())) {
                view.performClick();
            }
        }
        settle();
    }

    private static void collectPickers(View view, List<NumberPicker> found) {
        // The search does not descend into a NumberPicker, so its inner views are never counted as
        // columns.
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectPickers(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** The app drops a server error shown within a second of the last one (LoginUtil.respError): each try here is a new one. */
    private static void retry() throws Exception {
        Field last = LoginUtil.class.getDeclaredField("LAST_LOGIN_TIME");
        last.setAccessible(true);
        // Zero makes the last error time far in the past.
        last.set(null, 0L);
    }

    private JsonObject order(int id) {
        // The key is "tardeId", as the server's order data spells it.
        return item("orders", "tardeId", id);
    }

    private JsonObject address(int id) {
        return item("addresses", "id", id);
    }

    private JsonObject item(String list, String key, int id) {
        for (JsonElement item : server.data.getAsJsonObject("commerce").getAsJsonArray(list)) {
            // Every entry must hold the key, or get answers null and getAsInt throws.
            if (item.getAsJsonObject().get(key).getAsInt() == id) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }
}
