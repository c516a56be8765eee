/*
 * Drives the home screen's driving tab through AppTest's helpers while the in-process server
 * supplies ads, recommendations and chapters. Tests seed wrong-answer and favourite rows straight
 * into the local tables, call openTab, then read the page fragments: index 0 is subject 1 and
 * index 1 is subject 4. An entry is judged by the intent it starts (screen class plus subject and
 * model extras), or by its toast when it starts nothing. Extra chapters and a user's VIP fields
 * are undone in finally blocks, because the server lives for the whole class.
 */
package com.melridor.jiakao.jiakao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melridor.jiakao.AppTest;
import com.melridor.jiakao.JiakaoApplication;
import com.melridor.jiakao.R;
import com.melridor.jiakao.adapter.ViewPagerAdapter;
import com.melridor.jiakao.local.table.FavoriteInfo;
import com.melridor.jiakao.local.table.QuestionInfo;
import com.melridor.jiakao.module.home.HomeActivity;
import com.melridor.jiakao.module.jiakao.model.ModelActivity;
import com.melridor.jiakao.module.jiakao.question.QuestionActivity;
import com.melridor.jiakao.module.member.login.LoginActivity;
import com.melridor.jiakao.module.member.notification.NotificationActivity;
import com.melridor.jiakao.module.news.article.NewsArticleActivity;
import com.melridor.jiakao.rxbus.event.QuestionEvent;
import com.melridor.jiakao.server.ApiServer;
import com.melridor.jiakao.widget.NumImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The driving-test tab of the home screen, its two subject pages and their entries,
 * and the chapter list.
 */
public class DrivingTabTest extends AppTest {
    /**
     * Set by openTab; page and badges read from it, so each test opens the tab first.
     */
    private HomeActivity home;

    /** Opens the home screen as the app does and waits for both subject pages to load. */
    private void openTab() {
        // HomeActivity.launch needs a starting activity, so a bare one is built, and followTo then
        // starts the intent launch produced. Clearing the started queue drops what home started
        // while being created, so later checks see only what a tap starts. The wait lasts until
        // each page's ln_tj view is shown.
        HomeActivity.launch(Robolectric.buildActivity(Activity.class).setup().get(), false);
        home = followTo(HomeActivity.class);
        shadowOf(app()).clearNextStartedActivities();
        waitUntil("both pages", () -> page(0).findViewById(R.id.ln_tj).isShown() && page(1).findViewById(R.id.ln_tj).isShown());
    }

    /**
     * Gets a page's root view through the pager adapter, which also works for the page that is not
     * on screen.
     */
    private View page(int index) {
        ViewPager pager = (ViewPager) home.findViewById(R.id.view_pager);
        return ((ViewPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** The page's badges: "wrong answers favourites". */
    private String badges(int index) {
        View page = page(index);
        return ((NumImageView) page.findViewById(R.id.numImageError)).getNum() + " "
                + ((NumImageView) page.findViewById(R.id.numImage)).getNum();
    }

    /**
     * Writes a wrong-answer row for question id in subject km straight into the table, with a
     * count of 0.
     */
    private static void error(int km, long id) {
        JiakaoApplication.getAppComponent().getDaoSession().getQuestionInfoDao().insert(new QuestionInfo(null, id, km, 0));
    }

    private static void favorite(int km, long id) {
        JiakaoApplication.getAppComponent().getDaoSession().getFavoriteInfoDao().insert(new FavoriteInfo(null, id, km));
    }

    /** Taps an entry of a page (after the anti-shake pause) and returns what it started, or null. */
    private static Intent tapEntry(View page, int id) {
        // Moving the looper clock 1100 ms first keeps back-to-back taps far enough apart that the
        // next one is not dropped as a repeat.
        idle(1100);
        tap(page.findViewById(id));
        return shadowOf(app()).getNextStartedActivity();
    }

    private static void assertOpens(Intent started, Class<?> screen, int km, int model) {
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // ModelActivity and QuestionActivity read subject and model from extras with different
        // prefixes; a missing extra reads 0 and fails the check.
        String prefix = screen == ModelActivity.class ? "Model" : "Question";
        assertEquals(km, started.getIntExtra(prefix + "KmKey", 0));
        assertEquals(model, started.getIntExtra(prefix + "ModelKey", 0));
    }

    /** Two subject pages with their ads, recommended list and badge counts. */
    @Test
    public void subjectPagesShowAdsRecommendationsAndBadges() {
        // Subject 1 gets two wrong answers and no favourite, subject 4 one of each, which the
        // badges read as 2 0 and 1 1.
        error(1, 1001);
        error(1, 1002);
        error(4, 4001);
        favorite(4, 4002);
        openTab();
        TabLayout tabs = (TabLayout) home.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("科目一", tabs.getTabAt(0).getText().toString());
        assertEquals("科目四", tabs.getTabAt(1).getText().toString());

        String[] own = {"记分规则一览", "高速公路行车规定"};
        for (int i = 0; i < 2; i++) {
            View page = page(i);
            String shown = texts(page);
            // Every ad the server seeds must appear in each page's slider.
            for (ApiServer.Ad ad : server.seed.ads) {
                assertTrue(ad.title, texts(page.findViewById(R.id.slider_ads)).contains(ad.title));
            }
            // Each page shows only its own recommendation; 5 and 6 are the model-list sizes
            // expected for subjects 1 and 4.
            assertTrue(shown, shown.contains(own[i]) && !shown.contains(own[1 - i]));
            assertEquals(i == 0 ? 5 : 6, ((RecyclerView) page.findViewById(R.id.rv_model_list)).getAdapter().getItemCount());
        }
        assertEquals("2 0", badges(0));
        assertEquals("1 1", badges(1));

        // One more wrong answer and two favourites for subject 1, then a QuestionEvent on the bus;
        // idle(0) lets the pages react, and only page 0 changes, to 3 2.
        error(1, 1003);
        favorite(1, 1004);
        favorite(1, 1005);
        JiakaoApplication.getAppComponent().getRxBus().post(new QuestionEvent());
        idle(0);
        assertEquals("after practice", "3 2", badges(0));
        assertEquals("1 1", badges(1));

        // The recommendation opens its article with id 4.
        tap(byText(page(0), "记分规则一览"));
        assertEquals(4, nextStarted(NewsArticleActivity.class).getIntExtra("NewsIdKey", 0));
    }

    /** Sequential practice opens the subject's questions; chapters page in and open a chapter. */
    @Test
    public void practiceAndChapterEntriesOpenTheirScreens() {
        openTab();
        assertOpens(tapEntry(page(1), R.id.button_home1), QuestionActivity.class, 4, 1);
        Intent chapters = tapEntry(page(0), R.id.button_home3);
        assertOpens(chapters, ModelActivity.class, 1, 3);

        for (int i = 0; i < 100; i++) { // 104 chapters: two pages of 100
            ApiServer.Section extra = new ApiServer.Section();
            extra.id = 1000 + i;
            extra.km = 1;
            extra.name = "附加章节" + i;
            server.seed.chapters.add(extra);
        }
        // The first page of 100 rows plus a footer gives 101. Scrolling to the last row binds the
        // footer, which asks for the next page, until the end mark shows. The extra sections are
        // removed in finally even when a wait times out.
        ModelActivity list = start(ModelActivity.class, chapters);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.rv_model_list);
        try {
            waitUntil("first page", () -> rows.getAdapter().getItemCount() == 101);
            waitUntil("the end", () -> {
                rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
                idle(20);
                return texts(list).contains("已经到底了");
            });
        } finally {
            server.seed.chapters.removeIf(s -> s.id >= 1000);
        }
        assertEquals("104 rows and the end mark", 105, rows.getAdapter().getItemCount());
        assertTrue(texts(list).startsWith("章节练习\n") && texts(list).contains("附加章节99\n0题\n已经到底了"));
        rows.scrollToPosition(0);
        idle(20);
        // Back at the top, the first chapter shows its question count; tapping it opens its
        // questions as subject 1, model 3, with item key 102.
        assertTrue(texts(list).contains("道路交通信号\n8题"));
        tap(byText(list, "道路交通信号"));
        Intent questions = nextStarted(QuestionActivity.class);
        assertOpens(questions, QuestionActivity.class, 1, 3);
        assertEquals(102, questions.getIntExtra("QuestionItemKey", 0));
    }

    /** The VIP gate: signed out, not VIP, VIP of the other subject, of this one, of all. */
    @Test
    public void vipEntriesPassOnlyVipsOfTheSubject() throws Exception {
        openTab();
        View k1 = page(0);
        // Signed out, a VIP entry opens sign-in instead of its screen.
        assertEquals(LoginActivity.class.getName(), tapEntry(k1, R.id.button_home2).getComponent().getClassName());

        signIn("13800000002", "123456");
        assertEquals(null, tapEntry(k1, R.id.button_home4));
        assertEquals("请先开通VIP！", ShadowToast.getTextOfLatestToast());

        // Only the server's record is changed, so the user signs in again after each change; the
        // app reads VIP fields from the user stored at sign-in.
        ApiServer.User user = server.users.get("13800000002");
        user.vip = true;
        try {
            // VIP for type 4 only: the subject 1 page refuses with its own toast.
            user.viptype = 4;
            signIn("13800000002", "123456");
            assertEquals(null, tapEntry(k1, R.id.button_home8));
            assertEquals("该科目未开通VIP！", ShadowToast.getTextOfLatestToast());

            // Type 1 passes subject 1's entries, and type 3 passes entries on both pages.
            user.viptype = 1;
            signIn("13800000002", "123456");
            assertOpens(tapEntry(k1, R.id.txt_all), ModelActivity.class, 1, 2);
            user.viptype = 3;
            signIn("13800000002", "123456");
            assertOpens(tapEntry(page(1), R.id.button_home4), ModelActivity.class, 4, 4);
            assertOpens(tapEntry(k1, R.id.button_home8), ModelActivity.class, 1, 8);
        } finally {
            // Puts back the non-VIP state for later tests on the same server.
            user.vip = false;
            user.viptype = 0;
        }
    }

    /** Wrong answers and favourites say there are none, or open their questions. */
    @Test
    public void wrongAnswersAndFavouritesOpenOnlyWhenStored() {
        openTab();
        View k4 = page(1);
        // With empty tables neither entry starts anything.
        assertEquals(null, tapEntry(k4, R.id.button_home6));
        assertEquals("暂无错题！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, tapEntry(k4, R.id.button_home7));
        assertEquals("暂无收藏！", ShadowToast.getTextOfLatestToast());

        error(1, 1001);
        favorite(1, 1002);
        assertEquals("other subject's rows do not count", null, tapEntry(k4, R.id.button_home6));
        // Once subject 4 has rows of its own, both entries open questions, as models 6 and 7.
        error(4, 4003);
        favorite(4, 4004);
        assertOpens(tapEntry(k4, R.id.button_home6), QuestionActivity.class, 4, 6);
        assertOpens(tapEntry(k4, R.id.button_home7), QuestionActivity.class, 4, 7);
    }

    /** The toolbar's notification item opens the messages screen. */
    @Test
    public void notificationItemOpensTheMessages() {
        openTab();
        // The toolbar item is found by its title text; opening messages leaves home running.
        tap(byText(home.findViewById(R.id.tool_bar), "消息"));
        nextStarted(NotificationActivity.class);
        assertFalse(home.isFinishing());
    }
}
