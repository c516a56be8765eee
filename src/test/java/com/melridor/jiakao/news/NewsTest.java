/*
 * Exercises the news list on the home screen's discovery tab and the article screen that a row
 * opens, using news held in the server's seed data. openFindTab launches home, switches tabs
 * through the bottom navigation, waits for the first page and stores the activity in home for the
 * checks that follow. pull sends a synthetic drag to the swipe-refresh layout. It then draws the
 * layout's children by hand for a few frames, so the refresh animation advances.
 */
package com.melridor.jiakao.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melridor.jiakao.AppTest;
import com.melridor.jiakao.R;
import com.melridor.jiakao.module.home.HomeActivity;
import com.melridor.jiakao.module.news.article.NewsArticleActivity;
import com.melridor.jiakao.server.ApiServer;
import com.melridor.jiakao.widget.TextViewBorder;

import java.lang.reflect.Method;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The "发现" tab with its news list, and the article a row opens.
 */
public class NewsTest extends AppTest {
    /**
     * Set by openFindTab; each test calls that first, so the field is null until then.
     */
    private HomeActivity home;

    /** The tab and the first page show; the end of the list pages in; a pull refreshes. */
    @Test
    public void findTabPagesInAtTheEndAndRefreshesOnPull() throws Exception {
        final RecyclerView list = openFindTab();
        assertTrue(texts(home.findViewById(R.id.tab_layout)).contains("发现"));
        // The first page, as loaded, is 11 adapter items.
        assertEquals(11, list.getAdapter().getItemCount());

        // Position 10 is the last of the 11 items. Reaching it loads the second page, which brings
        // the count to 13 and ends in the no-more footer.
        list.scrollToPosition(10);
        waitUntil("second page", () -> list.getAdapter().getItemCount() == 13);
        list.scrollToPosition(12);
        idle(0);
        assertTrue(texts(list).endsWith("科目一答题技巧：判断题怎么做\n考试技巧\n2017-04-01 10:00:00\n没有更多数据了\n"));

        ApiServer.News added = new ApiServer.News();
        added.id = 13;
        added.classId = 1;
        added.title = "新发布的资讯";
        added.time = "2017-04-13 10:00:00";
        added.classTitle = "考试技巧";
        // A refresh is the only way this step loads the added item. The finally block removes it
        // even if an assertion fails, so the seed list is left as it was.
        server.seed.news.add(added);
        try {
            // SwipeRefreshLayout starts a refresh only when its list cannot scroll further up, so
            // the list is scrolled back to the top and given time to settle first.
            list.scrollToPosition(0);
            idle(100);
            pull((SwipeRefreshLayout) home.findViewById(R.id.swipe_refresh));
            waitUntil("refreshed list", () -> texts(list).contains("新发布的资讯"));
            // A refresh replaces the list with a fresh first page, so the count is back to 11
            // rather than growing, and the spinner has stopped.
            assertEquals(11, list.getAdapter().getItemCount());
            assertFalse(((SwipeRefreshLayout) home.findViewById(R.id.swipe_refresh)).isRefreshing());
        } finally {
            server.seed.news.remove(added);
        }
    }

    /** A row opens its article: title, time, class label and border in its colour, content. */
    @Test
    public void newsRowOpensArticle() {
        tap(byText(openFindTab(), "恶劣天气行车规定"));
        NewsArticleActivity article = followTo(NewsArticleActivity.class);
        final TextView content = (TextView) article.findViewById(R.id.tv_content);
        waitUntil("article", () -> content.length() > 0);
        assertTrue(texts(article).contains("恶劣天气行车规定\n政策法规\n2017-04-12 10:00:00\n"));
        TextViewBorder label = (TextViewBorder) article.findViewById(R.id.tv_classTitle);
        // The class label's text and its border share one colour.
        assertEquals(Color.parseColor("#2196f3"), label.getCurrentTextColor());
        assertEquals(Color.parseColor("#2196f3"), label.getBorderColor());
        assertEquals("恶劣天气行车规定。\n\n本文为示例资讯内容，帮助学员备考。", content.getText().toString().trim());
    }

    /** Home as the launcher opens it, then a tap on "发现" in the bottom navigation. */
    private RecyclerView openFindTab() {
        HomeActivity.launch(Robolectric.buildActivity(Activity.class).setup().get(), false);
        home = followTo(HomeActivity.class);
        tap(byText(home.findViewById(R.id.navigation), "发现"));
        waitUntil("first page", () -> home.findViewById(R.id.rv_news_list) != null
                && texts(home.findViewById(R.id.rv_news_list)).contains("恶劣天气行车规定"));
        return (RecyclerView) home.findViewById(R.id.rv_news_list);
    }

    /** A finger pulling down from the top of the view; frames are drawn so the spinner settles. */
    private static void pull(ViewGroup view) throws Exception {
        // All events share downTime t, and each move is stamped t + y. The finger therefore
        // travels one pixel per millisecond, in 20 px steps from y 10 to 800, before lifting at t
        // + 900.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 20; y <= 800; y += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, x, 800, 0));
        Canvas frame = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        // drawChild is protected in ViewGroup, so it is reached by reflection. Drawing every child
        // with the current time, five times at 100 ms apart, gives the refresh indicator's
        // animation the draw passes it advances on.
        Method drawChild = ViewGroup.class.getDeclaredMethod("drawChild", Canvas.class, View.class, long.class);
        drawChild.setAccessible(true);
        for (int f = 0; f < 5; f++) {
            for (int i = 0; i < view.getChildCount(); i++) {
                drawChild.invoke(view, frame, view.getChildAt(i), SystemClock.uptimeMillis());
            }
            idle(100);
        }
    }
}
