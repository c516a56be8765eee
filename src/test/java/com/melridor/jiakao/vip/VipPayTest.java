/*
 * Robolectric tests that drive the VIP purchase screen and the WeChat pay result screen against
 * the test server, reading orders and users straight from its maps. The result screen's countdown
 * runs on RxJava's computation scheduler, so openPaid swaps in a TestScheduler and tick moves its
 * virtual time, while resetClock undoes the swap after each test. fromWeChat builds the intent the
 * way the WeChat SDK delivers a pay response, both for the first launch and for a later newIntent.
 */
package com.melridor.jiakao.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melridor.jiakao.AppTest;
import com.melridor.jiakao.JiakaoApplication;
import com.melridor.jiakao.R;
import com.melridor.jiakao.bean.PayInfo;
import com.melridor.jiakao.module.member.vip.VipActivity;
import com.melridor.jiakao.rxbus.event.LoginEvent;
import com.melridor.jiakao.utils.Utils;
import com.melridor.jiakao.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/**
 * The VIP purchase screen and the WeChat pay result screen.
 */
public class VipPayTest extends AppTest {
    /**
     * Virtual clock that only counts once openPaid installs it as the computation scheduler; time
     * moves only through tick.
     */
    private final TestScheduler clock = new TestScheduler();

    @After
    public void resetClock() {
        // Restores the default schedulers so the next test does not inherit this clock.
        RxJavaHooks.reset();
    }

    /** Prices, a referrer's price or the server's refusal, pay creates an order, no WeChat. */
    @Test
    public void vipScreenShowsPricesTakesReferrerAndPaysWithoutWeChat() throws Exception {
        signIn("13800000002", "123456");
        // A bare Activity serves as the caller, and followTo picks up the VipActivity it started.
        VipActivity.launch(Robolectric.buildActivity(Activity.class).setup().get());
        final VipActivity vip = followTo(VipActivity.class);
        final View options = vip.findViewById(R.id.rg_price);
        // Prices load asynchronously, so the test waits until the options carry text.
        waitUntil("prices", () -> texts(options).length() > 0);
        assertEquals("科目一VIP  ¥38\n科目四VIP  ¥38\n全科VIP  ¥58\n", texts(options));

        EditText phone = (EditText) vip.findViewById(R.id.edit_phone);
        phone.setText("13900000000");
        // 13900000000 is not a known referrer, so the server refuses it and the prices stay as
        // they were.
        tap(byText(vip, "使用"));
        waitUntil("refusal", () -> "推荐人不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("科目一VIP  ¥38\n科目四VIP  ¥38\n全科VIP  ¥58\n", texts(options));

        // A known referrer lowers each price by 10 and shows the original: 38 becomes 28 and 58
        // becomes 48.
        phone.setText("13800000001");
        tap(byText(vip, "使用"));
        waitUntil("referrer's price", () -> texts(vip).contains("推荐人：张伟"));
        assertEquals("科目一VIP  ¥28（原价¥38）\n科目四VIP  ¥28（原价¥38）\n全科VIP  ¥48（原价¥58）\n",
                texts(options));

        tap(byText(options, "全科VIP  ¥48（原价¥58）"));
        tap(byText(vip, "微信支付"));
        // Robolectric has no WeChat installed, so paying stops at a toast. The order is still
        // created first, with the referrer's phone as its code and paid false.
        waitUntil("no WeChat", () -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.orders.values().stream().anyMatch(o -> o.phone.equals("13800000002")
                && o.optionId == 3 && o.price == 48 && o.code.equals("13800000001") && !o.paid));
        assertFalse(Utils.isVip(app()));
        assertFalse(server.users.get("13800000002").vip);
    }

    /**
     * A successful pay response counts down 15 s checking the unpaid order, then fails;
     * WeChat reopening the screen with an error code shows it, with a cancel closes it.
     */
    @Test
    public void payResultFailsWhileOrderUnpaidShowsErrorsAndCloses() throws Exception {
        ActivityController<WXPayEntryActivity> c = openPaid("13800000003");
        TextView result = (TextView) c.get().findViewById(R.id.txt_result);
        // tick(0) runs the first emission, so the text starts at 15s.
        tick(0);
        assertEquals("支付完成，正在验证支付状态。15s", result.getText().toString());
        // After 5000 ms it reads 10s, one step per second.
        tick(5000);
        assertEquals("支付完成，正在验证支付状态。10s", result.getText().toString());
        // At 15 s with the order still unpaid, the screen reports failure.
        tick(10000);
        assertEquals("验证失败，可以重新登录账户查看是否支付成功！", result.getText().toString());
        assertFalse(Utils.isVip(app()));

        // errCode -1 shows the code and keeps the screen open. -2, WeChat's user cancel, finishes
        // it.
        c.newIntent(fromWeChat(-1, null));
        assertEquals("支付失败（-1）", result.getText().toString());
        assertFalse(c.get().isFinishing());
        c.newIntent(fromWeChat(-2, null));
        assertTrue(c.get().isFinishing());
    }

    /** Once the order is paid, the next check makes the user VIP and the countdown ends early. */
    @Test
    public void payResultShowsSuccessOnceOrderPaid() throws Exception {
        List<LoginEvent> logins = new ArrayList<>();
        // Collects every LoginEvent on the app's bus, so the count can later show whether checks
        // continue.
        JiakaoApplication.getAppComponent().getRxBus().doSubscribe(LoginEvent.class, logins::add, e -> { });
        TextView result = (TextView) openPaid("13800000004").get().findViewById(R.id.txt_result);
        tick(3000);
        assertEquals("支付完成，正在验证支付状态。12s", result.getText().toString());
        // Marks only this user's order paid; `|=` leaves the other orders as they were.
        server.orders.values().forEach(o -> o.paid |= o.phone.equals("13800000004"));
        // The paid check is real I/O outside the virtual clock, so this waits in real time for the
        // VIP flag.
        waitUntil("paid order checked", () -> Utils.isVip(app()));
        tick(1000);
        assertEquals("支付成功！", result.getText().toString());
        // Type 1 matches option id 1, which openPaid ordered.
        assertEquals(1, Utils.getVipType(app()));
        int shown = logins.size();
        // Running past the rest of the 15 s must post no further LoginEvent.
        tick(12000);
        assertEquals("the countdown has stopped", shown, logins.size());
    }

    /** Signs in, orders option 1 through the server and opens the screen with errCode 0 for it. */
    private ActivityController<WXPayEntryActivity> openPaid(String phone) throws Exception {
        String token = signIn(phone, "123456").getToken();
        // Orders option 1 at 38 with no referrer code. The returned prepay id ties the WeChat
        // response to this order.
        String prepayId = post("pay", "price=38&code=&latitude=0&longitude=0&id=1&token=" + token,
                PayInfo.class).getData().getPrepayid();
        // Installed before the activity is built, so its countdown is scheduled on the virtual
        // clock.
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        return Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(0, prepayId)).setup();
    }

    /** The intent WeChat opens the screen with (the SDK's channel), carrying the pay response. */
    private static Intent fromWeChat(int errCode, String prepayId) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = prepayId;
        Bundle extras = new Bundle();
        // Serializes the response into extras as the SDK's receiving side reads it.
        resp.toBundle(extras);
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = extras;
        // send starts WXPayEntryActivity with these extras, and nextStarted returns that intent
        // for buildActivity or newIntent.
        assertTrue(MMessageActV2.send(app(), args));
        return nextStarted(WXPayEntryActivity.class);
    }

    private void tick(long millis) {
        clock.advanceTimeBy(millis, TimeUnit.MILLISECONDS);
        // Idles after the advance so the emitted updates reach the views before the test reads
        // them.
        idle(0);
    }
}
