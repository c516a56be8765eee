package com.melridor.jiakao.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.BottomSheetDialog;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.melridor.jiakao.AppTest;
import com.melridor.jiakao.JiakaoApplication;
import com.melridor.jiakao.R;
import com.melridor.jiakao.bean.QuestionInfo;
import com.melridor.jiakao.local.table.DaoSession;
import com.melridor.jiakao.module.jiakao.info.InfoFragment;
import com.melridor.jiakao.module.jiakao.question.QuestionActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Helpers of the question-screen tests: follow screens and keep their lifecycles, answer pages. */
abstract class QuestionScreens extends AppTest {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Stops every screen still open, as leaving the app would (timers stop in onPause). */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        opened.clear();
    }

    static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Starts the screen the app asked for; screens that finished meanwhile go away as on a phone. */
    <A extends Activity> A follow(Class<A> cls) {
        ActivityController<A> c = Robolectric.buildActivity(cls, nextStarted(cls)).setup();
        for (int i = opened.size() - 1; i >= 0; i--) {
            if (opened.get(i).get().isFinishing()) {
                opened.remove(i).pause().stop().destroy();
            }
        }
        opened.add(c);
        return c.get();
    }

    /** Asserts that each text shows somewhere on the screen. */
    static void shows(Activity a, String... parts) {
        String shown = texts(a);
        for (String p : parts) assertTrue(p + " not in\n" + shown, shown.contains(p));
    }

    static ViewPager pager(Activity q) {
        return (ViewPager) q.findViewById(R.id.view_pager);
    }

    QuestionActivity followQuestions() {
        final QuestionActivity q = follow(QuestionActivity.class);
        waitUntil("questions", () -> pager(q).getAdapter() != null || q.isFinishing());
        idle(100);
        return q;
    }

    static InfoFragment page(Activity q) {
        ViewPager vp = pager(q);
        return (InfoFragment) vp.getAdapter().instantiateItem(vp, vp.getCurrentItem());
    }

    static QuestionInfo info(Activity q) {
        return (QuestionInfo) page(q).getArguments().getSerializable("info");
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A view of the current page. */
    static View on(Activity q, int id) {
        return page(q).getView().findViewById(id);
    }

    /** A finger down and up at x, y. */
    static void touch(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(500);
    }

    static RadioGroup radios(Activity q) {
        return (RadioGroup) on(q, R.id.que_group);
    }

    static ViewGroup checks(Activity q) {
        return (ViewGroup) on(q, R.id.que_check_layout);
    }

    /** Taps option i of a judge or single choice on the current page. */
    static void pick(Activity q, int i) {
        radios(q).getChildAt(i).performClick();
        idle(100);
    }

    /** Ticks the given options of a multiple choice and confirms. */
    static void tick(Activity q, int... options) {
        ViewGroup box = checks(q);
        for (int i : options) {
            box.getChildAt(i).performClick();
        }
        tap(byText(box, "确认答案"));
        idle(100);
    }

    /** Answers the current page right or wrong from its answer mask. */
    static void answer(Activity q, boolean right) {
        QuestionInfo info = info(q);
        if (info.getType() <= 1) {
            pick(q, right ? info.getRadioIndex() : (info.getRadioIndex() + 1) % radios(q).getChildCount());
        } else {
            ViewGroup box = checks(q);
            for (int i = 0; right && i < 4; i++) {
                if ((info.getAnswer() & (16 << i)) != 0) box.getChildAt(i).performClick();
            }
            tick(q);
        }
    }

    /** Opens the answer sheet and taps cell n. */
    static void jump(Activity q, int n) {
        tap(q.findViewById(R.id.main_bar));
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        GridView grid = findGrid(sheet.getWindow().getDecorView());
        assertEquals(pager(q).getAdapter().getCount(), grid.getAdapter().getCount());
        grid.performItemClick(grid.getChildAt(n), n, n);
        idle(100);
    }

    private static GridView findGrid(View v) {
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            GridView g = findGrid(((ViewGroup) v).getChildAt(i));
            if (g != null) return g;
        }
        return v instanceof GridView ? (GridView) v : null;
    }

    static boolean checked(ViewGroup box, int i) {
        return ((CheckBox) box.getChildAt(i)).isChecked();
    }

    static DaoSession dao() {
        return JiakaoApplication.getAppComponent().getDaoSession();
    }
}
