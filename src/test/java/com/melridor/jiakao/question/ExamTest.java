/*
 * Tests the mock exam flow in three parts. These are the rules screen, the question screen in exam
 * mode with its countdown and over-10-points warning, and the result screen with its score,
 * picture, share menu and follow-up buttons. Screens are launched from a host activity, followed
 * with follow or followQuestions, and driven through answer and jump from QuestionScreens. The
 * dialog helpers read and tap the latest dialog. warnings counts every AlertDialog shown so far in
 * the test, so its value only grows from step to step.
 */
package com.melridor.jiakao.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.melridor.jiakao.R;
import com.melridor.jiakao.module.jiakao.kaoshi.KaoshiActivity;
import com.melridor.jiakao.module.jiakao.question.QuestionActivity;
import com.melridor.jiakao.module.jiakao.result.ResultActivity;
import com.melridor.jiakao.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The mock exam, its result and share; scoring and pass marks. */
public class ExamTest extends QuestionScreens {

    /**
     * Opens the rules screen for subject km and returns the activity that launch started.
     */
    private KaoshiActivity kaoshi(int km) {
        KaoshiActivity.launch(host(), km, 5);
        return follow(KaoshiActivity.class);
    }

    private QuestionActivity startExam(int km) {
        tap(byText(kaoshi(km), "开始考试"));
        return followQuestions();
    }

    /**
     * Launches the result screen directly with a score, a time in milliseconds, an unanswered
     * count and the wrong question ids. Passing no ids gives an empty list.
     */
    private ResultActivity result(int score, long time, int none, Integer... wrong) {
        ResultActivity.launch(host(), score, time, 1, new ArrayList<>(Arrays.asList(wrong)), none);
        return follow(ResultActivity.class);
    }

    /**
     * Reads the resource id that the result picture's drawable was created from, through its
     * Robolectric shadow.
     */
    private static int picture(Activity r) {
        return shadowOf(((ImageView) r.findViewById(R.id.img_result)).getDrawable()).getCreatedFromResId();
    }

    private static void button(String text) {
        tap(byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    /** Alert dialogs shown so far (the over-10-points warning is the only one before submitting). */
    private static int warnings() {
        // Counts across every dialog shown since the test began, not just open ones.
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog) n++;
        }
        return n;
    }

    private static String message() {
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void mockExamShowsRulesCountsDownWarnsOnceAndSubmits() throws Exception {
        // Signed in, the rules screen shows the user's name. After Utils.login(app(), null), it
        // shows the guest label instead, with subject four's 45-minute, two-points-a-mistake
        // rules.
        signIn("13800000005", "123456");
        shows(kaoshi(1), "陈静", "科目一模拟考试", "每做错1道题扣1分", "摩托车-/D/E/F");
        Utils.login(app(), null);
        KaoshiActivity guest = kaoshi(4);
        shows(guest, "游客", "科目四模拟考试", "45分钟", "每做错1道题扣2分", "小车(C1/C2/C3)");
        tap(byText(guest, "开始考试"));
        assertTrue(guest.isFinishing());
        QuestionActivity q = followQuestions();
        // Either value is accepted because a second may tick before the read. After 60 s of
        // idling, the minute has dropped by one.
        assertTrue(text(q, R.id.question_countdown).matches("倒计时 (45:00|44:59)"));
        assertTrue(byText(q, "交卷").isShown());
        assertFalse(q.findViewById(R.id.tab_layout).isShown());
        idle(60_000);
        assertTrue(text(q, R.id.question_countdown).matches("倒计时 (44:00|43:59)"));
        // km 4: 2 points a wrong answer; the 6th (12 points) warns, once
        answer(q, true);
        // One right answer and then five wrong ones deduct 10 points, which gives no warning. The
        // sixth wrong one deducts 12 and warns.
        for (int i = 0; i < 5; i++) answer(q, false);
        assertEquals(0, warnings());
        answer(q, false);
        assertEquals(1, warnings());
        assertTrue(message(), message().contains("您考试扣分已超过10分,成绩不及格确定交卷？"));
        button("取消");
        // Another wrong answer on the next question raises the deduction to 14 without a second
        // warning.
        jump(q, pager(q).getCurrentItem() + 1);
        answer(q, false);
        assertEquals(1, warnings());
        // 交卷: 8 answered, score 2 (km 4 counts 2 a right answer)
        idle(1100);
        // 1 right + 7 wrong = 8 answered of 20. The score counts only right answers: 1 × 2 = 2.
        tap(byText(q, "交卷"));
        assertTrue(message(), message().contains("您已回答了8题(共20题),考试得分2,确定交卷？"));
        button("取消");
        // the last question answered right asks to submit, counting it as answered
        jump(q, 19);
        // Index 19 is the last of 20 questions. Answering it right brings the tally to 9 answered
        // with 2 right, a score of 4, and opens the submit dialog by itself.
        answer(q, true);
        assertTrue(message(), message().contains("您已回答了9题(共20题),考试得分4,确定交卷？"));
        button("确定");
        ResultActivity r = follow(ResultActivity.class);
        assertEquals("4", text(r, R.id.txt_result));
        // 7 are wrong and 20 - 9 = 11 are unanswered. The time is just over a minute, so only its
        // leading digits are matched.
        shows(r, "做错7题,未做11题", "用时：01:0");
        // the end of time submits by itself
        QuestionActivity timed = startExam(1);
        // Idling the full 45 minutes submits with nothing answered: 0 wrong and all 30 unanswered.
        idle(45 * 60 * 1000);
        assertTrue(timed.isFinishing());
        r = follow(ResultActivity.class);
        shows(r, "做错0题,未做30题");
        assertTrue(text(r, R.id.txt_time).matches("用时：(44:59|45:00)"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void resultSharesAndOpensWrongAnswersOrNewExam() throws Exception {
        // 754000 ms is 754 s, which is 12 min 34 s and is shown as 12:34. The two wrong ids give 2
        // wrong, and the 3 passed in gives 3 unanswered.
        ResultActivity r = result(92, 754000L, 3, 1002, 1003);
        assertEquals("92", text(r, R.id.txt_result));
        shows(r, "用时：12:34", "做错2题,未做3题", "恭喜您！考试合格！", "游客");
        // the header, sized to its picture's shape, leaves its last line its whole height
        TextView desc = (TextView) r.findViewById(R.id.txt_desc);
        // Native graphics and a fixed screen configuration give the text a real layout, so its
        // laid-out height can be compared with the view's height.
        assertEquals(desc.getLayout().getHeight(), desc.getHeight());
        assertEquals(R.drawable.jkbiaobing_bg_w, picture(r));
        // share sheet: copy the link
        shadowOf(r).clickMenuItem(R.id.item_share);
        button("复制链接");
        ClipboardManager clip = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://www.share-host.example/app/share.aspx?time=12:34&score=92&name=%E6%B8%B8%E5%AE%A2", clip.getText().toString());
        assertEquals("复制成功，可以发给朋友们了。", ShadowToast.getTextOfLatestToast());
        // WeChat not installed, then installed; Moments; QQ not installed
        shadowOf(r).clickMenuItem(R.id.item_share);
        button("微信");
        assertEquals("未安装应用", ShadowToast.getTextOfLatestToast());
        // Registering the package with the shadow package manager makes it count as installed. The
        // same option then sends an ACTION_SEND intent aimed at that package.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(app().getPackageManager()).installPackage(wechat);
        shadowOf(r).clickMenuItem(R.id.item_share);
        button("微信");
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        Intent sent = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mm", sent.getPackage());
        shadowOf(r).clickMenuItem(R.id.item_share);
        button("朋友圈");
        assertEquals("com.tencent.mm", shadowOf(app()).getNextStartedActivity().getPackage());
        shadowOf(r).clickMenuItem(R.id.item_share);
        button("QQ");
        assertEquals("未安装应用", ShadowToast.getTextOfLatestToast());
        // 错题: this exam's wrong answers in model 6
        tap(byText(r, "错题"));
        // The wrong-answers screen opens in model 6 on the first of the two ids, 1002, and shows
        // 1/2.
        QuestionActivity wrong = followQuestions();
        assertEquals(6, wrong.getIntent().getIntExtra("QuestionModelKey", 0));
        assertEquals("1/2", text(wrong, R.id.main_total_tx));
        assertEquals(1002, info(wrong).getId());
        assertTrue(byText(wrong, "移除设置").isShown());
        // a failed exam: 重新考试 opens a new exam of the same subject
        ResultActivity failed = result(80, 0, 0);
        // 80 is below the pass mark of 90, so the failure text and its picture show.
        shows(failed, "很遗憾！考试不合格！");
        assertEquals(R.drawable.malushahou_bg_w, picture(failed));
        tap(byText(failed, "重新考试"));
        shows(follow(KaoshiActivity.class), "科目一模拟考试");
    }

    @Test
    public void scoringDeductionsAndPassMarks() {
        // km 1: 1 point a wrong answer, warned at the 11th; a right answer scores 1
        QuestionActivity q = startExam(1);
        // Subject one deducts one point a mistake. Ten wrong answers total exactly 10 and do not
        // warn; the eleventh makes 11 and does.
        answer(q, true);
        for (int i = 0; i < 10; i++) answer(q, false);
        assertEquals(0, warnings());
        answer(q, false);
        assertEquals(1, warnings());
        // Confirming the warning submits at once: 1 right scores 1, 11 are wrong, and 30 - 12 = 18
        // are unanswered.
        button("确定");
        ResultActivity scored = follow(ResultActivity.class);
        assertEquals("1", text(scored, R.id.txt_result));
        shows(scored, "做错11题,未做18题", "很遗憾！考试不合格！");
        // pass marks and their pictures
        int[][] marks = {{89, R.drawable.malushahou_bg_w}, {90, R.drawable.jkbiaobing_bg_w},
                {94, R.drawable.jkbiaobing_bg_w}, {95, R.drawable.jiakaoniur_bg_w},
                {97, R.drawable.jiakaoniur_bg_w}, {98, R.drawable.jkshenren_bg_w}};
        // Each pair is a score and its expected picture, taken on both sides of each band edge:
        // below 90, 90 to 94, 95 to 97, and 98 up. Scores of 90 or more also show the pass text.
        for (int[] mark : marks) {
            ResultActivity r = result(mark[0], 0, 0);
            assertEquals("score " + mark[0], mark[1], picture(r));
            assertEquals(mark[0] < 90 ? "很遗憾！考试不合格！" : "恭喜您！考试合格！", text(r, R.id.txt_desc));
        }
        // no wrong answers: 错题 only says so
        ResultActivity none = result(100, 0, 0);
        // With no wrong ids, the wrong-answers button only shows a toast, and the result screen
        // stays open.
        tap(byText(none, "错题"));
        assertEquals("没有错题！", ShadowToast.getTextOfLatestToast());
        assertFalse(none.isFinishing());
    }
}
