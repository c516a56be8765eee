/*
 * Drives the points, exchange, team and message screens end to end against the data held in the
 * shared server field. Tests seed records or users first, then read the results back from the
 * screens' views and toasts. Each test signs in, launches a screen from a bare host activity,
 * follows the started activity, and then scrolls, taps or submits. The rows and scrollUntil
 * helpers page a RecyclerView by scrolling to its last item until a footer text appears, so counts
 * leave the footer out. The token map and one user's regtg are changed during a test and put back
 * before it ends.
 */
package com.melridor.jiakao.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;
import android.widget.TextView;

import com.melridor.jiakao.AppTest;
import com.melridor.jiakao.R;
import com.melridor.jiakao.module.member.jf.JfActivity;
import com.melridor.jiakao.module.member.jf.RequestActivity;
import com.melridor.jiakao.module.member.message.MessageActivity;
import com.melridor.jiakao.module.member.notification.NotificationActivity;
import com.melridor.jiakao.module.member.tg.Tg3Activity;
import com.melridor.jiakao.module.member.tg.TgActivity;
import com.melridor.jiakao.module.member.tg.TgsActivity;
import com.melridor.jiakao.server.ApiServer;
import com.melridor.jiakao.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Points and exchange, team lists and messages, opened as the "my" tab opens them (each
 * screen's launch from a started activity) and driven against the API stand-in.
 */
public class PointsTeamMessagesTest extends AppTest {

    /**
     * Builds and fully sets up a plain Activity, so each screen's static launch method has a
     * started context to launch from.
     */
    private static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static RecyclerView list(Activity activity, int id) {
        return (RecyclerView) activity.findViewById(id);
    }

    /** Data rows of the list (its load-more footer left out). */
    private static int rows(RecyclerView list) {
        // The last item counts as a footer only when its view type is non-zero. For example, 21
        // items ending in a footer give 20 rows. An empty adapter gives 0 without any view type
        // being queried.
        int count = list.getAdapter().getItemCount();
        return count > 0 && list.getAdapter().getItemViewType(count - 1) != 0 ? count - 1 : count;
    }

    /** Scrolls to the end of the list, as a user would, until the footer shows the given text. */
    private static void scrollUntil(final Activity activity, final RecyclerView list, final String footer) {
        waitUntil("footer " + footer, () -> {
            // Scrolling to the last item is what asks the list for its next page. Repeating it on
            // each poll also catches a footer that changes after a failed or pending load.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            idle(20);
            return texts(activity).contains(footer);
        });
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Seeds 15 one-point records for the first user on top of what the server already holds. It
     * then checks the header totals, pages the records with a failed and retried page in between,
     * and leaves through the exchange button.
     */
    @Test
    public void pointsHeaderRecordsPagingAndExchangeButton() throws Exception {
        signIn("13800000001", "123456");
        for (int i = 1; i <= 15; i++) {
            ApiServer.JfRecord record = new ApiServer.JfRecord();
            record.id = 100 + i;
            record.phone = "13800000001";
            record.jf = 1;
            record.remark = "签到奖励" + i;
            record.time = "2017-04-02 00:00:00";
            server.jfRecords.add(record);
        }
        Activity host = host();
        JfActivity.launch(host);
        final JfActivity jf = followTo(JfActivity.class);
        assertEquals("我的积分", text(jf, R.id.toolbar_title));
        assertEquals("total, remaining, exchanged", "90 75 15", text(jf, R.id.txt_all) + " "
                + text(jf, R.id.txt_today) + " " + text(jf, R.id.txt_done));

        final RecyclerView records = list(jf, R.id.rv_tg_list);
        // A first page holds 20 data rows, so the newest seeded record, number 15, must be among
        // them.
        waitUntil("first page", () -> rows(records) == 20);
        assertTrue(texts(jf).contains("签到奖励15\n2017-04-02 00:00:00\n+1"));

        // The next page fails (the session is gone): the footer offers a retry.
        Map<String, String> tokens = new HashMap<>(server.tokens);
        // The tokens were copied first. Clearing them makes the next page request fail, and putAll
        // can then restore the session for the retry.
        server.tokens.clear();
        scrollUntil(jf, records, "加载失败，点击重试");
        // The failed page adds nothing: the row count stays at the first page's 20.
        assertEquals(20, rows(records));
        server.tokens.putAll(tokens);
        tap(byText(jf, "加载失败，点击重试"));
        scrollUntil(jf, records, "没有更多数据了");
        assertEquals("20 + the 3 oldest, none twice", 23, rows(records));
        assertTrue(texts(jf).endsWith("推荐新用户注册：李娜\n2017-03-05 10:20:00\n+10\n没有更多数据了\n"));
        // Loading points pages must not move the notice cursor that the message list sets.
        assertEquals("points pages leave the notice cursor alone", 0, Utils.getMessageLastId(app()));

        tap(byText(jf, "兑换"));
        nextStarted(RequestActivity.class);
        // Tapping exchange starts the request screen and finishes the points screen.
        assertTrue(jf.isFinishing());
    }

    /**
     * The second user's records sum to 10. The form is refused three ways, and an 11-point request
     * is refused while leaving the screen open. A 4-point request then succeeds and reopens the
     * points screen.
     */
    @Test
    public void exchangeChecksTheFormAndTheBalance() throws Exception {
        signIn("13800000002", "123456");
        RequestActivity.launch(host());
        final RequestActivity request = followTo(RequestActivity.class);
        waitUntil("balance", () -> "10".equals(text(request, R.id.txt_jf)));
        assertTrue(text(request, R.id.txt_remark).contains("1积分可兑换1元。"));
        Spinner types = (Spinner) request.findViewById(R.id.sp_type);
        assertEquals(2, types.getCount());
        assertEquals("支付宝", types.getSelectedItem());

        // Each row holds a count, a name, an account and the expected toast. The first row is all
        // empty and reports the count, so the count is checked before the name, and the name
        // before the account.
        String[][] refused = {{"", "", "", "输入的格式不正确"}, {"5", "", "", "请输入姓名"},
                {"5", "李娜", "", "请输入账号"}};
        for (String[] form : refused) {
            submit(request, form[0], form[1], form[2]);
            assertEquals(form[3], ShadowToast.getTextOfLatestToast());
        }
        // Refused forms write no record: the summed balance is still 10.
        assertEquals(10, balance("13800000002"));

        submit(request, "11", "李娜", "ln@example.com");
        waitUntil("refusal", () -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(request.isFinishing());

        submit(request, "4", "李娜", "ln@example.com");
        waitUntil("success", () -> "兑换申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        // 10 - 4 = 6, so the accepted request left this phone's records summing to 6.
        assertEquals(6, balance("13800000002"));
        assertTrue(request.isFinishing());
        // Success finishes the request screen and starts a new points screen, whose header reads
        // total 10, remaining 6, exchanged 4.
        final JfActivity jf = followTo(JfActivity.class);
        assertEquals("total, remaining, exchanged", "10 6 4", text(jf, R.id.txt_all) + " "
                + text(jf, R.id.txt_today) + " " + text(jf, R.id.txt_done));
        waitUntil("records", () -> texts(jf).contains("兑换申请（支付宝）：ln@example.com"));
        assertTrue(texts(jf).contains("-4"));
    }

    private static void submit(Activity request, String count, String name, String card) {
        ((TextView) request.findViewById(R.id.edit_count)).setText(count);
        ((TextView) request.findViewById(R.id.edit_name)).setText(name);
        ((TextView) request.findViewById(R.id.edit_card)).setText(card);
        // More than a second passes before each tap, so consecutive submissions in one test are
        // never closer together than that.
        idle(1100);
        tap(request.findViewById(R.id.btn_submit));
    }

    /**
     * Recomputes a phone's balance from server.jfRecords by summing jf over that phone's records,
     * negative ones included. A phone with no records gives 0.
     */
    private int balance(String phone) {
        int sum = 0;
        for (ApiServer.JfRecord record : server.jfRecords) {
            sum += phone.equals(record.phone) ? record.jf : 0;
        }
        return sum;
    }

    /**
     * Follows a referral chain through three list screens. These are the signed-in user's team, a
     * member's first-level team, and then a second member's own team, each loaded for the row
     * tapped.
     */
    @Test
    public void teamListsOpenEachMembersOwnTeam() throws Exception {
        signIn("13800000001", "123456");
        TgsActivity.launch(host());
        final TgsActivity team = followTo(TgsActivity.class);
        assertEquals("我的团队", text(team, R.id.toolbar_title));
        scrollUntil(team, list(team, R.id.rv_tg_list), "已经到底了");
        // Each row shows a name, a phone and a referral count, and these two rows appear one after
        // the other.
        assertTrue(texts(team).contains("李娜\n13800000002\n推荐 1 人\n王强\n13800000003\n推荐 0 人\n"));

        tap(byText(team, "李娜"));
        final TgActivity first = followTo(TgActivity.class);
        assertEquals("一级团队", text(first, R.id.toolbar_title));
        waitUntil("李娜's team", () -> rows(list(first, R.id.rv_tg_list)) == 1);
        // A short idle lets the loaded row settle before it is tapped.
        idle(20);
        tap(byText(first, "刘洋"));
        final Tg3Activity second = followTo(Tg3Activity.class);
        assertEquals("刘洋", text(second, R.id.toolbar_title));
        waitUntil("刘洋's team", () -> texts(second).contains("陈静\n13800000005\n"));

        // Clearing this user's regtg empties the team shown. Restarting the same screen from the
        // same intent reloads it, and it must show the empty view. The old value is written back
        // afterwards.
        server.users.get("13800000005").regtg = "";
        final Tg3Activity empty = start(Tg3Activity.class, second.getIntent());
        waitUntil("empty view", () -> texts(empty).contains("暂无数据"));
        server.users.get("13800000005").regtg = "13800000004";
        assertEquals("team pages leave the notice cursor alone", 0, Utils.getMessageLastId(app()));
    }

    @Test
    public void teamPagesContinueAfterTheLastRowShown() throws Exception {
        // Adds 21 users whose regtg is the fifth user's phone, one more than a first page of 20.
        // Phones end 110 to 130; for example, i = 19 gives one ending 129.
        for (int i = 0; i < 21; i++) {
            ApiServer.User user = new ApiServer.User();
            user.id = 100 + i;
            user.phone = "139000001" + (10 + i);
            user.name = "学员" + i;
            user.regtg = "13800000005";
            server.users.put(user.phone, user);
        }
        signIn("13800000005", "123456");
        TgsActivity.launch(host());
        TgsActivity team = followTo(TgsActivity.class);
        RecyclerView list = list(team, R.id.rv_tg_list);
        scrollUntil(team, list, "已经到底了");
        // 21 rows with no repeats, and user 19 followed by user 20, show that the second page
        // starts right after the last row of the first.
        assertEquals("20 + 1, none twice", 21, rows(list));
        assertTrue(texts(team).contains("学员19\n13900000129\n推荐 0 人\n学员20\n13900000130\n"));
    }

    @Test
    public void messagesPageNewestFirstAndOpenOne() throws Exception {
        signIn("13800000001", "123456");
        NotificationActivity.launch(host());
        final NotificationActivity messages = followTo(NotificationActivity.class);
        final RecyclerView list = list(messages, R.id.rv_notfication_list);
        // Messages arrive newest first, 20 to a page. Opening the list stores the newest id, 25,
        // as the notice cursor, and loading the 5 older ones leaves it there.
        waitUntil("first page", () -> rows(list) == 20);
        idle(20);
        assertTrue(texts(messages).startsWith("我的消息\n国庆服务安排\n2017-05-13 09:24:00\n团队奖励到账通知\n"));
        assertEquals("the newest id is the notice cursor", 25, Utils.getMessageLastId(app()));
        scrollUntil(messages, list, "没有更多数据了");
        assertEquals(25, rows(list));
        assertTrue(texts(messages).endsWith("科目一题库更新\n2017-03-01 09:00:00\n没有更多数据了\n"));
        assertEquals("older pages keep the cursor", 25, Utils.getMessageLastId(app()));

        // Tapping a row opens that message's detail screen, which loads its time, title and body.
        tap(byText(messages, "VIP限时优惠"));
        final MessageActivity message = followTo(MessageActivity.class);
        waitUntil("message", () -> "2017-03-10 09:03:00".equals(text(message, R.id.tv_time)));
        assertEquals("VIP限时优惠", text(message, R.id.toolbar_title));
        assertEquals("VIP限时优惠：详情请在App内查看。", text(message, R.id.tv_content).trim());
    }
}
