/*
 * Exercises the account screens end to end. home() starts HomeActivity past its agreement dialog
 * and my() switches to the account tab. edit, tap and say then fill fields and read the resulting
 * toast, waiting when the answer comes from the in-process server. The server's users, SMS codes,
 * messages and version record are shared by every test in the class, so tests read expected names
 * from it, and some put back the fields they change in finally blocks. RxJava's computation
 * scheduler is swapped for a TestScheduler before each test and every hook is reset after, so
 * countdowns move only when a test advances that clock.
 */
package com.melridor.jiakao.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.melridor.jiakao.AppTest;
import com.melridor.jiakao.R;
import com.melridor.jiakao.bean.UserInfo;
import com.melridor.jiakao.http.RetrofitServiceManager;
import com.melridor.jiakao.module.home.HomeActivity;
import com.melridor.jiakao.module.member.code.CodeActivity;
import com.melridor.jiakao.module.member.jihuo.JihuoActivity;
import com.melridor.jiakao.module.member.login.LoginActivity;
import com.melridor.jiakao.module.member.main.MemberMainFragment;
import com.melridor.jiakao.module.member.register.RegisterActivity;
import com.melridor.jiakao.module.member.setting.SettingActivity;
import com.melridor.jiakao.module.member.settings.SettingsActivity;
import com.melridor.jiakao.module.web.WebActivity;
import com.melridor.jiakao.server.ApiServer;
import com.melridor.jiakao.service.JiaokaoService;
import com.melridor.jiakao.utils.Utils;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/**
 * The "my" tab and the account, driven from the home screen as a user would: sign-in, registration,
 * profile, app settings, activation code and promotion code against the API stand-in.
 */
public class AccountTest extends AppTest {
    /**
     * Phone numbers of accounts the server seeds; the tests sign them in with 123456.
     */
    private static final String P1 = "13800000001", P2 = "13800000002", P3 = "13800000003",
            P4 = "13800000004", P5 = "13800000005";
    /**
     * Virtual time for the computation scheduler: nothing scheduled on it runs until
     * triggerActions or advanceTimeBy.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void swapClock() {
        RxJavaHooks.setOnComputationScheduler(s -> clock);
    }

    @After
    public void resetClock() {
        // Resets every hook, including the IO scheduler hook the profile test installs.
        RxJavaHooks.reset();
    }

    /** Home started as HomeActivity.launch does, the agreement accepted. */
    private static HomeActivity home() {
        // Starts home with the extra HomeActivity.launch puts, then closes the agreement through
        // its negative button.
        HomeActivity home = start(HomeActivity.class, new Intent(app(), HomeActivity.class).putExtra("message", false));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Each call takes one intent off the queue, so the loop empties it and later nextStarted
        // calls see only what taps start.
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // home asks the system for READ_PHONE_STATE
        }
        return home;
    }

    /** Switches to the "my" tab. */
    private static HomeActivity my(HomeActivity home) {
        tap(byText(home, "我的"));
        return home;
    }

    private static void edit(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the view and returns the toast it leads to (at once or after the server answered). */
    private static String say(View view) {
        // Clearing first keeps an earlier toast from satisfying the wait; the wait covers checks
        // that the server answers.
        ShadowToast.reset();
        tap(view);
        waitUntil("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static int badge(HomeActivity home) {
        // Robolectric records the resource a drawable was created from, so the VIP badge is
        // compared by drawable id.
        return shadowOf(((ImageView) home.findViewById(R.id.img_vip)).getDrawable()).getCreatedFromResId();
    }

    private static String webUrl() {
        // Takes the next started activity, checks that it is the web screen and returns the page
        // address it was given.
        return nextStarted(WebActivity.class).getStringExtra("url");
    }

    @Test
    public void myTabShowsAccountClearsCacheChecksUpdateAndOpensPages() throws Exception {
        // P1 is made a VIP of every subject on the server before signing in, so the tab shows the
        // full-VIP layout.
        ApiServer.User user = server.users.get(P1);
        user.vip = true;
        user.viptype = UserInfo.VipTypeAll;
        signIn(P1, "123456");
        // The stand-in's replies are "no-store": one reply goes into the app's HTTP cache as cacheable.
        Cache cache = RetrofitServiceManager.getInstance().getCache();
        // A separate client shares the app's Cache object and rewrites one header, so a version
        // reply is stored and the cache is not empty.
        new OkHttpClient.Builder().cache(cache).addNetworkInterceptor(chain -> chain.proceed(chain.request())
                .newBuilder().header("Cache-Control", "max-age=600").build()).build()
                .newCall(new Request.Builder().url("http://127.0.0.1:8090/version?code=1").build()).execute().close();
        assertTrue(cache.size() > 0);
        // a pager sets the hint before the tab's views are bound
        new MemberMainFragment().setUserVisibleHint(false);
        HomeActivity home = my(home());
        String shown = texts(home);
        assertTrue(shown, shown.contains("张伟\n") && shown.contains("小车\n") && shown.contains("版本号：1.0\n"));
        assertTrue("a full VIP sees points, no upgrade", shown.contains("我的积分") && !shown.contains("开通VIP"));
        assertEquals(R.drawable.me_vip, badge(home));

        // The stored reply makes the size label non-zero; clearing sets it to 0KB at once, with no
        // wait.
        TextView size = (TextView) home.findViewById(R.id.txt_cache);
        assertNotEquals("0KB", size.getText().toString());
        tap(byText(home, "清除缓存"));
        assertEquals("0KB", size.getText().toString());

        tap(byText(home, "检查更新"));
        // With the server's version newer than the app's, the update dialog shows that version's
        // text.
        waitUntil("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertTrue(texts(update.getWindow().getDecorView()).contains(server.seed.version.context));
        update.dismiss();
        int newest = server.seed.version.code;
        // Lowering the server's version code to 1 gives the up-to-date toast; the code is put back
        // in finally.
        server.seed.version.code = 1;
        try {
            assertEquals("已是最新版本", say(byText(home, "检查更新")));
        } finally {
            server.seed.version.code = newest;
        }

        // Each row opens the web screen on a page whose address ends with the given file name.
        String[][] pages = {{"公告", "AnnounceMent.html"}, {"联系客服", "ClientService.html"},
                {"关于我们", "about.html"}, {"使用帮助", "help.html"}};
        for (String[] page : pages) {
            tap(byText(home, page[0]));
            assertTrue(page[0], webUrl().endsWith(page[1]));
        }
    }

    @Test
    public void signInWithPasswordUpdatesTheTabAndCloses() {
        HomeActivity home = my(home());
        // Signed out, the tab has no profile row.
        assertFalse(texts(home).contains("个人信息"));
        tap(byText(home, "点击登录"));
        LoginActivity login = followTo(LoginActivity.class);
        edit(login, R.id.edit_phone, P2);
        edit(login, R.id.edit_pass, "123456");
        tap(byText(login, "登录"));
        // Login finishes its screen once the server accepts, and the tab is read only after
        // idle(0) lets it update.
        waitUntil("signed in", login::isFinishing);
        assertEquals(P2, Utils.getUser(app()).getPhone());
        idle(0);
        String shown = texts(home);
        assertTrue(shown, shown.contains("李娜\n") && shown.contains("小车\n") && shown.contains("开通VIP")
                && shown.contains("个人信息") && !shown.contains("点击登录"));
        // A signed-in non-VIP gets the no-VIP badge.
        assertEquals(R.drawable.me_vip_none, badge(home));
    }

    @Test
    public void signInRules() {
        LoginActivity.launch(home());
        LoginActivity login = followTo(LoginActivity.class);
        // Checks run in a fixed order: phone length (ten digits fails), then the password, and
        // only then the server, which refuses the wrong password.
        edit(login, R.id.edit_phone, "1380000000");
        assertEquals("请输入11位手机号码", say(byText(login, "登录")));
        edit(login, R.id.edit_phone, P2);
        assertEquals("请输入密码", say(byText(login, "登录")));
        edit(login, R.id.edit_pass, "654321");
        assertEquals("密码错误", say(byText(login, "登录")));

        // In code mode the same phone check guards the code request, an empty code is caught
        // before the server is asked, and the server refuses 000000.
        tap(byText(login, "验证码登录"));
        edit(login, R.id.edit_phone, "1380000000");
        assertEquals("请输入11位手机号码", say(byText(login, "获取验证码")));
        edit(login, R.id.edit_phone, P2);
        assertEquals("请输入验证码", say(byText(login, "登录")));
        edit(login, R.id.edit_code, "000000");
        assertEquals("验证码错误", say(byText(login, "登录")));
        // After every refusal the screen stays open and no user is stored.
        assertFalse(login.isFinishing());
        assertFalse(Utils.isLogin(app()));
    }

    @Test
    public void signInWithCodeCountsDownAndSignsIn() {
        HomeActivity home = my(home());
        tap(byText(home, "点击登录"));
        LoginActivity login = followTo(LoginActivity.class);
        tap(byText(login, "验证码登录"));
        edit(login, R.id.edit_phone, P4);
        TextView button = (TextView) login.findViewById(R.id.txt_code);
        tap(button);
        // The button turns off once the code is sent; triggerActions then runs the countdown's
        // first tick at time zero, which shows 60.
        waitUntil("the code is sent", () -> !button.isEnabled());
        clock.triggerActions();
        idle(0);
        assertEquals("60秒后重新获取", button.getText().toString());
        // Fifty-nine one-second steps reach 1 with the button still off; the sixtieth restores the
        // label and enables the button.
        for (int s = 1; s < 60; s++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            idle(0);
        }
        assertEquals("1秒后重新获取", button.getText().toString());
        assertFalse(button.isEnabled());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        idle(0);
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());

        // The server records each code it sends by phone, so the test signs in with the real one.
        edit(login, R.id.edit_code, server.smsCodes.get(P4));
        tap(byText(login, "登录"));
        waitUntil("signed in", login::isFinishing);
        assertEquals(P4, Utils.getUser(app()).getPhone());
        idle(0);
        assertTrue(texts(home).contains(server.users.get(P4).name + "\n"));
    }

    @Test
    public void unknownPhoneRegistersInOrderAndSignsIn() {
        // A phone with no account on the server.
        String phone = "13900000009";
        HomeActivity home = my(home());
        tap(byText(home, "点击登录"));
        LoginActivity login = followTo(LoginActivity.class);
        tap(byText(login, "验证码登录"));
        edit(login, R.id.edit_phone, phone);
        tap(byText(login, "获取验证码"));
        waitUntil("the code is sent", () -> server.smsCodes.containsKey(phone));
        edit(login, R.id.edit_code, server.smsCodes.get(phone));
        tap(byText(login, "登录"));
        // A valid code for an unknown phone opens registration instead of closing sign-in.
        waitUntil("registration opens", () -> shadowOf(app()).peekNextStartedActivity() != null);
        RegisterActivity register = followTo(RegisterActivity.class);

        View submit = byText(register, "注册");
        // Registration checks run in order: password, repeat, match, then name.
        assertEquals("请输入密码", say(submit));
        edit(register, R.id.edit_pass, "abc123");
        assertEquals("请再次输入密码", say(submit));
        edit(register, R.id.edit_pass2, "abc124");
        assertEquals("两次输入的密码不一致", say(submit));
        edit(register, R.id.edit_pass2, "abc123");
        assertEquals("请输入姓名", say(submit));
        edit(register, R.id.edit_name, "赵敏");
        tap(byText(register, "女"));
        tap(byText(register, "货车"));
        tap(submit);
        waitUntil("registered", register::isFinishing);
        idle(0);
        assertTrue("sign-in closes through the bus", login.isFinishing());
        assertEquals(phone, Utils.getUser(app()).getPhone());
        // The new account keeps the chosen password, with 女 stored as sex 0 and 货车 as type 5.
        ApiServer.User user = server.users.get(phone);
        assertEquals("abc123", user.pass);
        assertEquals(0, user.sex);
        assertEquals(5, user.type);
        String shown = texts(home);
        assertTrue(shown, shown.contains("赵敏\n") && shown.contains("货车\n"));
    }

    private static SettingsActivity profile(HomeActivity home, String name) {
        // Waits until the name field shows the server's name, which marks the profile as loaded.
        tap(byText(home, "个人信息"));
        SettingsActivity profile = followTo(SettingsActivity.class);
        EditText edit = (EditText) profile.findViewById(R.id.edit_name);
        waitUntil("the profile loads", () -> name.equals(edit.getText().toString()));
        return profile;
    }

    @Test
    public void profileLoadsEditsAndSaves() throws Exception {
        signIn(P3, "123456");
        HomeActivity home = my(home());
        SettingsActivity profile = profile(home, "王强");
        // P3's profile loads with rd_sex checked and the type 5 option highlighted.
        assertTrue(((CompoundButton) profile.findViewById(R.id.rd_sex)).isChecked());
        int chosen = profile.getResources().getColor(R.color.jiakao_setting_font);
        LinearLayout truck = (LinearLayout) profile.findViewById(R.id.ln_c2);
        assertEquals("car type 5 is highlighted", chosen, ((TextView) truck.getChildAt(0)).getCurrentTextColor());

        edit(profile, R.id.edit_name, "王刚");
        tap(byText(profile, "女"));
        tap(byText(profile, "摩托车"));
        tap(byText(profile, "修改密码"));
        edit(profile, R.id.edit_pass, "654321");
        edit(profile, R.id.edit_pass2, "654321");
        // a save whose dialog is cancelled before the answer is dropped; saving again closes the screen
        TestScheduler io = new TestScheduler();
        // Routing IO to a TestScheduler holds the save request until triggerActions. The dialog is
        // cancelled first, then the hook is cleared so later work uses the normal IO scheduler.
        RxJavaHooks.setOnIOScheduler(s -> io);
        tap(byText(profile, "保存"));
        ShadowDialog.getLatestDialog().cancel();
        idle(0);
        RxJavaHooks.setOnIOScheduler(null);
        // Running the held request still updates the server's name, yet the screen stays open.
        io.triggerActions();
        idle(0);
        assertEquals("王刚", server.users.get(P3).name);
        assertFalse(profile.isFinishing());
        // A second save closes the screen. The server now has sex 0 for 女, type 7 for 摩托车 and the
        // new password, and the stored user has the new name.
        tap(byText(profile, "保存"));
        waitUntil("saved", profile::isFinishing);
        ApiServer.User user = server.users.get(P3);
        assertEquals("王刚", user.name);
        assertEquals(0, user.sex);
        assertEquals(7, user.type);
        assertEquals("654321", user.pass);
        assertEquals("王刚", Utils.getUser(app()).getName());
        idle(0);
        String shown = texts(home);
        assertTrue(shown, shown.contains("王刚\n") && shown.contains("摩托车\n"));
    }

    @Test
    public void profilePasswordRules() throws Exception {
        signIn(P4, "123456");
        SettingsActivity profile = profile(my(home()), server.users.get(P4).name);
        View save = byText(profile, "保存");
        tap(byText(profile, "修改密码"));
        // With only the repeat field filled, the first password is the one reported missing.
        edit(profile, R.id.edit_pass2, "111111");
        assertEquals("请输入密码", say(save));
        edit(profile, R.id.edit_pass, "111111");
        edit(profile, R.id.edit_pass2, "");
        assertEquals("请再次输入密码", say(save));
        edit(profile, R.id.edit_pass2, "222222");
        assertEquals("两次输入的密码不一致", say(save));
        edit(profile, R.id.edit_pass2, "111111");
        edit(profile, R.id.edit_name, "");
        assertEquals("请输入姓名", say(save));
        // None of the refused saves reached the server, so the password is still the seeded one.
        assertEquals("123456", server.users.get(P4).pass);

        edit(profile, R.id.edit_name, "刘洋洋");
        // With both password fields empty the save goes through and leaves the password unchanged.
        edit(profile, R.id.edit_pass, "");
        edit(profile, R.id.edit_pass2, "");
        tap(save);
        waitUntil("saved without a new password", profile::isFinishing);
        assertEquals("刘洋洋", server.users.get(P4).name);
        assertEquals("123456", server.users.get(P4).pass);
    }

    private static Notification[] notices(NotificationManager manager) {
        return shadowOf(manager).getAllNotifications().toArray(new Notification[0]);
    }

    @Test
    public void appSettingsPagesMessageBoxAndSignOut() throws Exception {
        signIn(P2, "123456");
        HomeActivity home = my(home());
        // In the signed-in tab, the item labelled 消息 opens the app settings screen.
        tap(byText(home, "消息"));
        SettingActivity settings = followTo(SettingActivity.class);
        String[][] pages = {{"隐私政策", "privacy.html"}, {"用户协议", "protocol.html"}, {"版权声明", "copyright.html"}};
        for (String[] page : pages) {
            tap(byText(settings, page[0]));
            assertTrue(page[0], webUrl().endsWith(page[1]));
        }

        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Turning message push off is stored at once. A service started afterwards gets about 300
        // ms of main looper and background work and must post nothing.
        tap(byText(settings, "消息推送"));
        assertFalse(Utils.userCbMessage(app()));
        Robolectric.buildService(JiaokaoService.class).create().startCommand(0, 1);
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            idle(0);
        }
        assertEquals("no poll while the box is off", 0, notices(manager).length);
        tap(byText(settings, "消息推送"));
        assertTrue(Utils.userCbMessage(app()));
        // With push turned back on, a new service start must post exactly one notification, titled
        // after the server message with the highest id.
        Robolectric.buildService(JiaokaoService.class).create().startCommand(0, 2);
        waitUntil("the newest message is notified", () -> notices(manager).length == 1);
        ApiServer.Message newest = server.messages.get(0);
        for (ApiServer.Message m : server.messages) {
            newest = m.id > newest.id ? m : newest;
        }
        assertEquals(newest.title, notices(manager)[0].extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        // Signing out finishes settings at once and clears the stored user; after idle(0) the tab
        // is back to its signed-out texts.
        tap(byText(settings, "退出登录"));
        assertTrue(settings.isFinishing());
        assertNull(Utils.getUser(app()));
        idle(0);
        String shown = texts(home);
        assertTrue(shown, shown.contains("点击登录") && !shown.contains("李娜") && !shown.contains("个人信息"));
    }

    @Test
    public void activationCodeIsRefused() throws Exception {
        signIn(P5, "123456");
        HomeActivity home = my(home());
        tap(byText(home, "激活码"));
        JihuoActivity jihuo = followTo(JihuoActivity.class);
        View submit = byText(jihuo, "激活");
        // An empty code is caught locally and a filled one is refused by the server. The screen,
        // the stored user, the server record and the tab's VIP offer all stay as they were.
        assertEquals("请输入激活码", say(submit));
        edit(jihuo, R.id.edit_code, "VIP-2017-0001");
        assertEquals("激活码无效", say(submit));
        assertFalse(jihuo.isFinishing());
        assertFalse(Utils.isVip(app()));
        assertFalse(server.users.get(P5).vip);
        assertTrue(texts(home).contains("开通VIP"));
    }

    @Test
    public void promotionCodeShowsQrCopiesLinkAndOpensRemark() throws Exception {
        ApiServer.User user = server.users.get(P1);
        user.vip = true;
        user.viptype = UserInfo.VipTypeAll;
        signIn(P1, "123456");
        HomeActivity home = my(home());
        tap(byText(home, "推广二维码"));
        CodeActivity code = followTo(CodeActivity.class);
        ImageView image = (ImageView) code.findViewById(R.id.imgCode);
        // Each round moves the looper clock 20 ms and then checks whether the image view has a
        // drawable.
        waitUntil("the QR code is drawn", () -> {
            idle(20);
            return image.getDrawable() != null;
        });
        String shown = texts(code);
        // The phone number is shown masked as well as in full.
        assertTrue(shown, shown.contains("138****0001\n") && shown.contains("张伟\n") && shown.contains(P1 + "\n"));
        String link = "http://127.0.0.1:8090/page/register?tg=" + P1;
        // The bitmap's pixels are decoded with ZXing. PURE_BARCODE tells the reader the image
        // holds only the code, which must read back as the register link with P1 as tg.
        Bitmap qr = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals(link, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))),
                Map.of(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText());

        // Copying puts the same link on the clipboard, and the remark opens the server's tg page.
        assertEquals("复制成功", say(byText(code, "复制")));
        ClipboardManager clipboard = (ClipboardManager) code.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(byText(code, "推广说明"));
        assertEquals("http://127.0.0.1:8090/page/tg", webUrl());
    }
}
