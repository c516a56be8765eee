/*
 * Runs the start-up and home flows under Robolectric against the local ApiServer held in the
 * inherited server field: launcher to splash or home, the splash ad and countdown, the agreement
 * dialog and tabs, a forced update download, message notifications from JiaokaoService, and the
 * web page. Screens are followed through the intents they start, read in order with nextStarted
 * and peekNextStartedActivity, so each test consumes intents as the app produces them. The splash
 * countdown runs on RxJava's computation scheduler, which one test replaces with the TestScheduler
 * clock to step exact seconds; resetHooks restores the hooks after every test. Tests that stop the
 * server, flip its flags or add messages restore it in finally blocks so later tests see the
 * default seed.
 */
package com.melridor.jiakao.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.melridor.jiakao.AppTest;
import com.melridor.jiakao.R;
import com.melridor.jiakao.bean.NewsInfo;
import com.melridor.jiakao.module.home.HomeActivity;
import com.melridor.jiakao.module.jiakao.main.JiakaoMainFragment;
import com.melridor.jiakao.module.launcher.LauncherActivity;
import com.melridor.jiakao.module.member.main.MemberMainFragment;
import com.melridor.jiakao.module.member.notification.NotificationActivity;
import com.melridor.jiakao.module.news.main.NewsMainFragment;
import com.melridor.jiakao.module.splash.SplashActivity;
import com.melridor.jiakao.module.web.WebActivity;
import com.melridor.jiakao.server.ApiServer;
import com.melridor.jiakao.service.JiaokaoService;
import com.melridor.jiakao.service.NotificationReceiver;
import com.melridor.jiakao.utils.Utils;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/**
 * Start-up (launcher, ad splash), the home screen with its agreement, tabs, exit and
 * forced update, the message notice and the web page.
 */
public class StartHomeTest extends AppTest {
    /**
     * Virtual time for the splash countdown; it only moves when the test advances it.
     */
    private final TestScheduler clock = new TestScheduler();

    @After
    public void resetHooks() {
        // Undoes any scheduler hook so the next test runs on the real computation scheduler.
        RxJavaHooks.reset();
    }

    private static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Starts the launcher from the given intent and follows the screen it opens after its wait. */
    private static Intent launcherNext(Intent intent, Class<? extends Activity> expected) {
        // Wall-clock time is used because the launcher's wait runs in real time, not on the test
        // clock.
        long begin = System.currentTimeMillis();
        Activity launcher = start(LauncherActivity.class, intent);
        waitUntil("the launcher to go on", launcher::isFinishing);
        assertTrue("not before 2 s", System.currentTimeMillis() - begin >= 2000);
        // Returns the intent the launcher started, after checking it targets the expected screen.
        return nextStarted(expected);
    }

    private static HomeActivity openHome() {
        // Home is opened from a throwaway host activity, then followed to a live HomeActivity.
        HomeActivity.launch(host(), false);
        return followTo(HomeActivity.class);
    }

    /** Lets background requests finish and runs what they post. */
    private static void settle() {
        // Fifty rounds of 20 ms idle plus 20 ms sleep give about two seconds of real time for
        // background threads to finish and post their results to the main looper.
        for (int i = 0; i < 50; i++) {
            idle(20);
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The app's launch intent opens the launcher, which opens the splash with the server's ad. */
    @Test
    public void launcherOpensTheSplashWithTheServersAd() {
        // The manifest's launch intent, so the test starts where a phone would.
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        SplashActivity splash = start(SplashActivity.class, launcherNext(launch, SplashActivity.class));
        assertNotNull("the ad shows", ((ImageView) splash.findViewById(R.id.img_ad)).getDrawable());
    }

    /** The 2-second rule, on the error path: server stopped, home opens, never before 2 s. */
    @Test
    public void launcherWaitsTwoSecondsThenOpensHomeWhenTheServerIsStopped() {
        // With the server stopped the ad request fails, which is the path where home opens
        // directly.
        server.stop();
        try {
            Intent home = launcherNext(new Intent(app(), LauncherActivity.class).putExtra("message", true), HomeActivity.class);
            // The "message" extra given to the launcher is passed on to home.
            assertTrue(home.getBooleanExtra("message", false));
        } finally {
            // Restarted on the default port whether or not the assertions pass, so later tests
            // have a server.
            server = ApiServer.start(ApiServer.DEFAULT_PORT);
        }
    }

    /** Ad image, countdown then home; skip; a tap on the ad opens its page, leaving it opens home. */
    @Test
    public void splashShowsTheAdCountsDownSkipsAndOpensTheAdPage() {
        // Every computation-scheduler use now runs on the clock, so the countdown moves only when
        // told.
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        Intent toSplash = launcherNext(new Intent(app(), LauncherActivity.class), SplashActivity.class);
        SplashActivity splash = start(SplashActivity.class, toSplash);
        // Runs the actions due at time zero, which start the countdown, before the label is read.
        clock.triggerActions();
        idle(0);
        BitmapDrawable image = (BitmapDrawable) ((ImageView) splash.findViewById(R.id.img_ad)).getDrawable();
        assertEquals("the server's 270x480 ad", 270, image.getBitmap().getWidth());
        // The label reads 3, 2, 1 over three virtual seconds, and no screen is started until the
        // last second has passed.
        for (int left = 3; left >= 1; left--) {
            assertEquals("跳过 " + left, text(splash, R.id.sb_skip));
            assertNull(shadowOf(app()).peekNextStartedActivity());
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            idle(0);
        }
        assertFalse(nextStarted(HomeActivity.class).getBooleanExtra("message", true));
        assertTrue(splash.isFinishing());

        // The same splash intent is reused to start fresh splashes for the skip and ad-tap paths.
        SplashActivity skipped = start(SplashActivity.class, toSplash);
        tap(skipped.findViewById(R.id.sb_skip));
        nextStarted(HomeActivity.class);
        assertTrue(skipped.isFinishing());

        SplashActivity tapped = start(SplashActivity.class, toSplash);
        tap(tapped.findViewById(R.id.img_ad));
        WebActivity web = followTo(WebActivity.class);
        assertTrue(tapped.isFinishing());
        // Five more virtual seconds pass the countdown's end while the ad page is open.
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        idle(0);
        assertNull("the countdown's end does not open home over the page", shadowOf(app()).peekNextStartedActivity());
        assertEquals("驾考活动", text(web, R.id.toolbar_title));
        assertEquals("http://127.0.0.1:8090/page/ad", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        // Leaving the ad page is what opens home on this path.
        web.onBackPressed();
        nextStarted(HomeActivity.class);
        assertTrue(web.isFinishing());
    }

    private static Fragment shownTab(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    /** Agreement until agreed ("暂不使用" closes), the three tabs, back twice to close. */
    @Test
    public void homeAsksForAgreementSwitchesTabsAndClosesOnTwoBacks() {
        HomeActivity refused = openHome();
        // On a first start home shows the agreement dialog before anything else.
        AlertDialog agreement = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(agreement.isShowing());
        assertEquals("服务协议和隐私政策", shadowOf(agreement).getTitle().toString());
        tap(byText(agreement.getWindow().getDecorView(), "暂不使用"));
        assertTrue(refused.isFinishing());

        HomeActivity agreed = openHome();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        // A new home screen makes a new dialog, since the refusal stored no agreement.
        assertTrue(again != agreement && again.isShowing());
        tap(byText(again.getWindow().getDecorView(), "同意"));
        assertFalse(again.isShowing() || agreed.isFinishing());

        HomeActivity home = openHome();
        // The latest dialog is still the earlier one, so this home screen showed none.
        assertSame("no agreement once agreed", again, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(shownTab(home) instanceof JiakaoMainFragment);
        BottomNavigationView navigation = (BottomNavigationView) home.findViewById(R.id.navigation);
        tap(byText(navigation, "发现"));
        assertTrue(shownTab(home) instanceof NewsMainFragment);
        tap(byText(navigation, "我的"));
        assertTrue(shownTab(home) instanceof MemberMainFragment);
        tap(byText(navigation, "驾考"));
        assertTrue(shownTab(home) instanceof JiakaoMainFragment);

        // The first back only shows the exit toast; the second back finishes.
        home.onBackPressed();
        assertEquals(home.getString(R.string.exit), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /** A newer version with force update opens the update dialog; its download goes to the installer. */
    @Test
    public void forcedUpdateDownloadsTheApkAndHandsItToTheInstaller() throws Exception {
        HomeActivity plain = openHome();
        tap(byText(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "同意"));
        // Remembered so a later dialog can be told apart from the agreement.
        Dialog agreement = ShadowDialog.getLatestDialog();
        waitUntil("the tab to load", () -> plain.findViewById(R.id.ln_tj).isShown());
        // Gives the version check time to answer, so a missing update dialog is not just a slow
        // one.
        settle();
        assertSame("no update dialog without force update", agreement, ShadowDialog.getLatestDialog());

        // Reset in finally so later home screens see no forced update.
        server.seed.version.forceUpdate = true;
        try {
            openHome();
            waitUntil("the update dialog", () -> ShadowDialog.getLatestDialog() != agreement);
        } finally {
            server.seed.version.forceUpdate = false;
        }
        Dialog update = ShadowDialog.getLatestDialog();
        String shown = texts(update.getWindow().getDecorView());
        assertTrue(shown, shown.contains("发现新版本") && shown.contains(server.seed.version.context));
        tap(byText(update.getWindow().getDecorView(), "立即更新"));
        // Waits for the download to finish and hand a view intent to the installer.
        waitUntil("the installer", () -> Intent.ACTION_VIEW.equals(shadowOf(app()).peekNextStartedActivity().getAction()));
        Intent install = shadowOf(app()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(app().getExternalCacheDir(), "update.apk");
        // ISO-8859-1 maps each byte to one char, so the marker text can be searched in the
        // downloaded bytes.
        assertTrue(new String(Files.readAllBytes(apk.toPath()), "ISO-8859-1").contains("placeholder apk"));
    }

    private static NotificationManager notifications() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static void poll() {
        // Creates a new service and runs one start command, which checks the server for messages
        // once.
        Robolectric.buildService(JiaokaoService.class).create().startCommand(0, 1);
    }

    /** The service started with the app notifies the newest message; a tap opens the messages. */
    @Test
    public void serviceNotifiesTheNewMessageAndATapOpensTheMessages() {
        // Starting the app already queued a start of this service.
        Intent started = shadowOf(app()).getNextStartedService();
        assertEquals(JiaokaoService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(JiaokaoService.class, started).create().startCommand(0, 1);
        waitUntil("the notification", () -> shadowOf(notifications()).size() == 1);
        Notification notice = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals("国庆服务安排", notice.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // After notifying, the stored message cursor moves to 25.
        assertEquals(25, Utils.getMessageLastId(app()));

        Intent tap = shadowOf(notice.contentIntent).getSavedIntent();
        assertEquals(NotificationReceiver.class.getName(), tap.getComponent().getClassName());
        // The receiver is called directly with the saved intent, as a tap on the notice would
        // deliver it.
        new NotificationReceiver().onReceive(app(), tap);
        Intent launcher = nextStarted(LauncherActivity.class);
        SplashActivity splash = start(SplashActivity.class, launcherNext(launcher, SplashActivity.class));
        tap(splash.findViewById(R.id.sb_skip));
        Intent home = nextStarted(HomeActivity.class);
        assertTrue(home.getBooleanExtra("message", false));
        start(HomeActivity.class, home);
        // Home first asks for the phone-state permission, then opens the messages screen.
        assertEquals("the phone-state permission request", "android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(app()).getNextStartedActivity().getAction());
        nextStarted(NotificationActivity.class);
    }

    /** The cursor rule: nothing newer, or messages off, means no notice; a newer one moves the cursor. */
    @Test
    public void serviceNotifiesOnlyMessagesNewerThanTheCursorWhenEnabled() {
        // With the cursor already at 25, nothing on the server is newer, so no notice appears.
        Utils.setMessageLastId(app(), 25);
        poll();
        settle();
        assertEquals(0, shadowOf(notifications()).size());

        ApiServer.Message newer = new ApiServer.Message();
        // 26 is one past the cursor, so this message counts as new.
        newer.id = 26;
        newer.title = "考场开放通知";
        server.messages.add(newer);
        try {
            // With messages switched off the newer message still gives no notice.
            Utils.userCbMessage(app(), false);
            poll();
            settle();
            assertEquals(0, shadowOf(notifications()).size());
            Utils.userCbMessage(app(), true);
            poll();
            waitUntil("the notification", () -> shadowOf(notifications()).size() == 1);
        } finally {
            // Removed in finally so the server's message list is back to its seed for later tests.
            server.messages.remove(newer);
        }
        assertEquals("考场开放通知", shadowOf(notifications()).getAllNotifications().get(0)
                .extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The cursor follows the message just notified.
        assertEquals(26, Utils.getMessageLastId(app()));
    }

    /** The web page loads the given URL with the given title; leaving it opens nothing else. */
    @Test
    public void webPageLoadsTheGivenUrlWithItsTitle() {
        NewsInfo.AdData ad = new NewsInfo.AdData();
        ad.setTitle("模拟考试技巧");
        ad.setUrl("http://127.0.0.1:8090/page/exam");
        WebActivity.launch(host(), ad);
        WebActivity web = followTo(WebActivity.class);
        assertEquals("模拟考试技巧", text(web, R.id.toolbar_title));
        assertEquals(ad.getUrl(), shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        web.onBackPressed();
        assertTrue(web.isFinishing());
        // Unlike the ad page opened from the splash, leaving this page starts no other screen.
        assertNull(shadowOf(app()).peekNextStartedActivity());
    }
}
