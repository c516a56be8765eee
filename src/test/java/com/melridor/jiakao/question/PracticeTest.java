/*
 * Drives the question screen under Robolectric through practice, the wrong-answer book (model 6)
 * and the favourites book (model 7), checking counters, pager position, marks and stored rows
 * after each answer. Each test launches QuestionActivity from a throwaway host activity, then acts
 * on the current pager page with the inherited QuestionScreens helpers (pick, tick, jump, answer).
 * The wrong-answer and favourite tables are the shared state: rows inserted before a launch decide
 * what a book shows, and wrongBook and favourites read them back afterwards. Settings chosen on
 * one screen (font, auto-next, explanation voice, removal threshold) are checked again on a newly
 * launched screen.
 */
package com.melridor.jiakao.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.speech.tts.TextToSpeech;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.VideoView;

import com.melridor.jiakao.R;
import com.melridor.jiakao.local.table.FavoriteInfo;
import com.melridor.jiakao.local.table.QuestionInfo;
import com.melridor.jiakao.module.jiakao.photo.PhotoActivity;
import com.melridor.jiakao.module.jiakao.question.QuestionActivity;
import com.melridor.jiakao.utils.Utils;
import com.melridor.jiakao.widget.TextRatingBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

/** Practice, explanation and picture/video, wrong answers and favourites. */
public class PracticeTest extends QuestionScreens {
    /**
     * Base of the local test server's file path; expected recording, picture and video paths are
     * this plus a file name.
     */
    private static final String FILES = "http://127.0.0.1:8090/files/";

    /**
     * Launches practice for km and returns the screen once its pager has an adapter or it has
     * finished; the other launch arguments are fixed.
     */
    private QuestionActivity practice(int km) {
        QuestionActivity.launchModel1(host(), km, 1, 0);
        return followQuestions();
    }

    /**
     * Passing null ids lets the screen build its list from the stored rows of the model's table; a
     * list shows exactly those questions in that order.
     */
    private QuestionActivity book(int model, ArrayList<Integer> ids) {
        QuestionActivity.launch(host(), 1, model, 0, ids);
        return followQuestions();
    }

    /**
     * Maps each wrong-answer row id to its count of right answers; the TreeMap sorts by id so
     * toString is stable, e.g. "{1001=1, 1007=1}".
     */
    private static TreeMap<Long, Integer> wrongBook() {
        TreeMap<Long, Integer> rows = new TreeMap<>();
        for (QuestionInfo row : dao().getQuestionInfoDao().loadAll()) {
            rows.put(row.getId(), row.getCount());
        }
        return rows;
    }

    /**
     * Favourite ids in load order as a list string, "[]" when the table is empty.
     */
    private static String favourites() {
        List<Long> ids = new ArrayList<>();
        for (FavoriteInfo f : dao().getFavoriteInfoDao().loadAll()) ids.add(f.getId());
        return ids.toString();
    }

    /**
     * The resource the option's button drawable was created from, which tells an ic_ok mark from
     * an ic_error one.
     */
    private static int drawableOf(View option) {
        return shadowOf(((CompoundButton) option).getButtonDrawable()).getCreatedFromResId();
    }

    /**
     * Opens the font menu's bottom sheet; it returns the latest dialog, so nothing else may open a
     * dialog between the click and the read.
     */
    private static BottomSheetDialog settings(Activity q) {
        shadowOf(q).clickMenuItem(R.id.item_font);
        idle(100);
        return (BottomSheetDialog) ShadowDialog.getLatestDialog();
    }

    private static TabLayout tabs(Activity q) {
        return (TabLayout) q.findViewById(R.id.tab_layout);
    }

    /**
     * One practice screen carries a chain of answers, so each step depends on where the previous
     * one left the pager.
     */
    @Test
    public void practiceAnswersCountsSheetFavouritesTabsAndSettings() {
        QuestionActivity q = practice(1);
        assertEquals("1/30", text(q, R.id.main_total_tx));
        assertEquals(3, tabs(q).getTabCount());
        assertEquals("讲解", tabs(q).getTabAt(1).getText());
        // right judge (1001) moves on
        pick(q, 0);
        assertEquals(1, pager(q).getCurrentItem());
        // With auto-next on by default, the right answer both counts and moves the pager from 0 to
        // 1.
        assertEquals("1", text(q, R.id.main_right_tx));
        // wrong single choice (1002): both marked, explanation shown, kept as a wrong answer
        pick(q, 0);
        assertEquals(R.drawable.ic_error, drawableOf(radios(q).getChildAt(0)));
        assertEquals(R.drawable.ic_ok, drawableOf(radios(q).getChildAt(1)));
        assertTrue(on(q, R.id.que_explain_layout).isShown());
        assertTrue(texts(page(q).getView()).contains("初次申领驾驶证后的12个月为实习期。"));
        // A wrong answer keeps the pager on the same page so the explanation can be read.
        assertEquals(1, pager(q).getCurrentItem());
        assertEquals("1", text(q, R.id.main_error_tx));
        // A new wrong answer is stored with count 0: no right answers yet.
        assertEquals("{1002=0}", wrongBook().toString());
        // the answer sheet jumps to 1007, a multiple choice judged on confirm
        jump(q, 6);
        assertEquals(6, pager(q).getCurrentItem());
        assertEquals("7/30", text(q, R.id.main_total_tx));
        // Option indices are zero-based, so 0, 1, 3 are the first, second and fourth boxes.
        tick(q, 0, 1, 3);
        assertEquals("2", text(q, R.id.main_right_tx));
        assertEquals(7, pager(q).getCurrentItem());
        // favourite box stores and removes 1008
        tap(q.findViewById(R.id.cb_favorite));
        assertEquals("[1008]", favourites());
        // The second tap comes after 1.1 s of idle time, as at the removal icon in the wrong-book
        // test.
        idle(1100);
        tap(q.findViewById(R.id.cb_favorite));
        assertEquals("[]", favourites());
        // 背题 shows the answer of an unanswered question, 答题 asks again
        tabs(q).getTabAt(2).select();
        idle(100);
        // Option 2 is the right one of 1008: in 背题 it carries the ok mark and no option takes
        // clicks.
        assertFalse(radios(q).getChildAt(2).isClickable());
        assertEquals(R.drawable.ic_ok, drawableOf(radios(q).getChildAt(2)));
        tabs(q).getTabAt(0).select();
        idle(100);
        assertTrue(radios(q).getChildAt(2).isClickable());
        // settings sheet: largest font, auto-next off; both kept for the next screen
        BottomSheetDialog sheet = settings(q);
        TextRatingBar bar = (TextRatingBar) sheet.findViewById(R.id.sliderbar);
        // A touch one pixel from the right edge picks the highest step, which reads back as rating
        // 4 below.
        touch(bar, bar.getWidth() - 1, 10);
        // Expected size is 16 sp times 1.4 in pixels; at a scaled density of 1.0 that is 22.4 px,
        // compared within 0.1.
        float large = 16 * 1.4f * q.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(large, ((TextView) on(q, R.id.que_title)).getTextSize(), 0.1);
        ((CheckBox) sheet.findViewById(R.id.checkAutoQuestion)).performClick();
        sheet.dismiss();
        // A fresh screen must read the font and auto-next choices from storage, not from the first
        // screen.
        QuestionActivity again = practice(1);
        assertEquals(large, ((TextView) on(again, R.id.que_title)).getTextSize(), 0.1);
        assertEquals(4, ((TextRatingBar) settings(again).findViewById(R.id.sliderbar)).getRating());
        assertFalse(((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.checkAutoQuestion)).isChecked());
        ShadowDialog.getLatestDialog().dismiss();
        pick(again, 0);
        assertEquals("right answer stays without auto-next", 0, pager(again).getCurrentItem());
    }

    @Test
    public void explanationPlaysChosenRecordingOrSpeaksAndShowsPictureAndVideo() {
        final List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every media source reports a 5000 ms duration and a 1000 ms preparation delay, so
        // preparing is observable.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(5000, 1000));
        // Collects the shadow of each player as it is created, so the test can count players and
        // inspect the first.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        QuestionActivity q = practice(1);
        tap(byText(settings(q).getWindow().getDecorView(), "方言讲解"));
        // The explanation choice is stored at once as 2, before the sheet is dismissed.
        assertEquals(2, Utils.getJd(app()));
        ShadowDialog.getLatestDialog().dismiss();
        // 1001 has recordings: 讲解 plays the chosen one
        tabs(q).getTabAt(1).select();
        idle(600);
        assertEquals(1, players.size());
        assertEquals(DataSource.toDataSource(FILES + "a1001_2.wav"), players.get(0).getDataSource());
        // a slow source is prepared without holding the screen, then plays
        assertEquals(ShadowMediaPlayer.State.PREPARING, players.get(0).getState());
        // 1000 ms of idle time covers the preparation delay set above, after which playback
        // starts.
        idle(1000);
        assertTrue(players.get(0).isReallyPlaying());
        assertEquals("暂停", ((TextView) on(q, R.id.playButton)).getText().toString());
        // 1002 has none: the explanation is spoken
        jump(q, 1);
        idle(600);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The shadow does not call back by itself, so init success is delivered by hand before
        // anything is spoken.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        idle(100);
        assertEquals("初次申领驾驶证后的12个月为实习期。", shadowOf(tts).getLastSpokenText());
        // 1009 has a picture: it opens large, a tap closes it
        jump(q, 8);
        View picture = on(q, R.id.que_img);
        assertTrue(picture.isShown());
        tap(picture);
        PhotoActivity photo = follow(PhotoActivity.class);
        assertEquals(FILES + "q1009.png", photo.getIntent().getStringExtra("PhotoKey"));
        // The touch only closes the photo screen after its loading view is gone.
        waitUntil("the picture", () -> !photo.findViewById(R.id.loading_view).isShown());
        touch(photo.findViewById(R.id.iv_photo), 50, 50);
        assertTrue(photo.isFinishing());
        // 4003 is a video question: its video plays
        QuestionActivity km4 = practice(4);
        jump(km4, 2);
        ViewGroup player = (ViewGroup) on(km4, R.id.video_player);
        assertTrue(player.isShown());
        ShadowVideoView video = shadowOf((VideoView) player.getChildAt(0));
        assertEquals(FILES + "v4003.mp4", video.getVideoPath());
        // The video view's state is START without any user action.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void wrongAnswersAndFavouritesRemoveAndSettings() throws Exception {
        // Rows inserted in this order show 1002 first, as the first-page check and the removal
        // below rely on.
        dao().getQuestionInfoDao().insert(new QuestionInfo(null, 1002, 1, 0));
        dao().getQuestionInfoDao().insert(new QuestionInfo(null, 1001, 1, 0));
        QuestionActivity q = book(6, null);
        assertEquals("1/2", text(q, R.id.main_total_tx));
        assertTrue(q.findViewById(R.id.img_remove_question).isShown());
        assertFalse(q.findViewById(R.id.cb_favorite).isShown());
        // the settings menu opens although the first question (1002) has no recordings
        assertTrue(settings(q).isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // the text opens the removal-threshold sheet, the choice is stored
        tap(byText(q, "移除设置"));
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        tap(byText(sheet.getWindow().getDecorView(), "答对3次"));
        // The threshold is stored as the number 3 and the sheet closes on the choice.
        assertEquals(3, Utils.getQuestionErrorCount(app()));
        assertFalse(sheet.isShowing());
        // 讲解 needs VIP here
        tabs(q).getTabAt(1).select();
        idle(100);
        assertEquals("使用该功能需要开通VIP，您未登录，请先登录！", ShadowToast.getTextOfLatestToast());
        // Without VIP the tab change is refused and selection returns to the first tab.
        assertEquals(0, tabs(q).getSelectedTabPosition());
        // the icon drops the current question, the last one closes the screen
        tap(q.findViewById(R.id.img_remove_question));
        // Removing drops both the current row and its page; the remaining 1001 becomes current.
        assertEquals("{1001=0}", wrongBook().toString());
        assertEquals(1, pager(q).getAdapter().getCount());
        assertEquals(1001, info(q).getId());
        idle(1100);
        tap(q.findViewById(R.id.img_remove_question));
        assertEquals("{}", wrongBook().toString());
        // Removing the last question finishes the screen.
        assertTrue(q.isFinishing());
        // favourites: the settings text, no remove icon; a VIP of all subjects may use 讲解
        dao().getFavoriteInfoDao().insert(new FavoriteInfo(null, 1003, 1));
        server.users.get("13800000004").vip = true;
        server.users.get("13800000004").viptype = 3;
        // Signing in after setting viptype 3 on the server user is what unlocks 讲解 on the
        // favourites screen.
        signIn("13800000004", "123456");
        QuestionActivity fav = book(7, null);
        assertEquals(1003, info(fav).getId());
        assertFalse(fav.findViewById(R.id.img_remove_question).isShown());
        tap(byText(fav, "移除设置"));
        // rb_3 is checked because threshold 3 was stored earlier in this test.
        assertTrue(((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.rb_3)).isChecked());
        ShadowDialog.getLatestDialog().dismiss();
        tabs(fav).getTabAt(1).select();
        idle(100);
        assertEquals(1, tabs(fav).getSelectedTabPosition());
    }

    @Test
    public void answerMaskJudgesMultipleChoices() {
        // An explicit id list fixes the four pages and their order regardless of stored rows.
        QuestionActivity q = book(6, new ArrayList<>(Arrays.asList(1007, 1015, 1021, 1027)));
        // 1007: mask 176 = options 1, 2, 4
        tick(q, 0, 1, 3);
        assertEquals("1", text(q, R.id.main_right_tx));
        assertEquals(1, pager(q).getCurrentItem());
        // 1015: mask 240 = all four; three of them is wrong, the right boxes are then shown
        tick(q, 0, 1, 2);
        assertEquals("1", text(q, R.id.main_error_tx));
        // After a wrong answer the unticked right option, box 3, is shown checked.
        assertTrue(checked(checks(q), 3));
        assertTrue(on(q, R.id.que_explain_layout).isShown());
        assertEquals(1, pager(q).getCurrentItem());
        // 1021: mask 112 = options 1, 2, 3; same count but another option is wrong
        jump(q, 2);
        tick(q, 0, 1, 3);
        assertEquals("2", text(q, R.id.main_error_tx));
        // 1027 in 背题: mask 112 ticks 1, 2, 3 only, read-only, no confirm button
        tabs(q).getTabAt(2).select();
        // The tab is chosen before jumping, so 1027 opens already in 背题.
        jump(q, 3);
        ViewGroup box = checks(q);
        assertTrue(checked(box, 0) && checked(box, 1) && checked(box, 2) && !checked(box, 3));
        assertFalse(box.getChildAt(0).isClickable());
        assertFalse(texts(box).contains("确认答案"));
        // Only the two wrong answers are stored; the right 1007 adds no row.
        assertEquals("{1015=0, 1021=0}", wrongBook().toString());
    }

    @Test
    public void wrongAnswerLeavesAfterChosenNumberOfRightAnswers() {
        dao().getQuestionInfoDao().insert(new QuestionInfo(null, 1001, 1, 0));
        dao().getQuestionInfoDao().insert(new QuestionInfo(null, 1007, 1, 0));
        // no threshold chosen (不移除): right answers are counted, nothing leaves;
        // one right multiple choice counts once
        QuestionActivity q = book(6, null);
        // The first call answers 1001 and auto-next moves to 1007 for the second.
        answer(q, true);
        answer(q, true);
        assertEquals("{1001=1, 1007=1}", wrongBook().toString());
        // threshold 2: a wrong answer does not count, the second right answer removes
        Utils.setQuestionErrorCount(app(), 2);
        q = book(6, null);
        // Threshold 2: the wrong 1001 keeps its count of 1, then the right 1007 reaches 2 and its
        // row goes.
        answer(q, false);
        jump(q, 1);
        answer(q, true);
        assertEquals("{1001=1}", wrongBook().toString());
        q = book(6, null);
        // 1001 reaches 2 right answers on this new screen and leaves, emptying the book.
        answer(q, true);
        assertEquals("{}", wrongBook().toString());
        // an empty book closes the screen
        q = book(6, null);
        // With no rows the screen shows a toast and finishes instead of showing pages.
        assertEquals("暂无题库", ShadowToast.getTextOfLatestToast());
        assertTrue(q.isFinishing());
    }
}
