/*
 * Shows a list of driving-test questions as swipeable InfoFragment pages in a ViewPager, in exam
 * or practice mode. The presenter delivers the list through loadData, which stores it in the
 * static results list. The pager, the answer-card grid, the right/error counters and all scoring
 * read that list. In exam mode (model equals examTag) a DefineTimer counts down and either expiry
 * or the user submits, which opens ResultActivity with the score, elapsed time and wrong ids.
 * Otherwise a java.util.Timer posts to a Handler every 500 ms, which calls ext() on the visible
 * page while the jq or dt tab is active. initInjector must read the intent extras before
 * initViews, because isExam is derived from model.
 */
package com.melridor.jiakao.module.jiakao.question;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melridor.jiakao.R;
import com.melridor.jiakao.adapter.QuestionAdapter;
import com.melridor.jiakao.bean.QuestionInfo;
import com.melridor.jiakao.bean.UserInfo;
import com.melridor.jiakao.injector.components.DaggerQuestionComponent;
import com.melridor.jiakao.injector.modules.QuestionModule;
import com.melridor.jiakao.module.base.BaseActivity;
import com.melridor.jiakao.module.jiakao.info.InfoFragment;
import com.melridor.jiakao.module.jiakao.result.ResultActivity;
import com.melridor.jiakao.utils.DefineTimer;
import com.melridor.jiakao.utils.PreferencesUtils;
import com.melridor.jiakao.utils.ToastUtils;
import com.melridor.jiakao.utils.Utils;
import com.melridor.jiakao.widget.FlowRadioGroup;
import com.melridor.jiakao.widget.TextRatingBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements IQuestionView, so the presenter reports back through loadData, loadMoreData,
 * loadNoData, showNetError and showError, each of which sets isload.
 */
public class QuestionActivity extends BaseActivity implements IQuestionView {

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.title)
    TextView txtTitle;

    @BindView(R.id.tab_layout)
    TabLayout mTab;

    @BindView(R.id.cb_favorite)
    CheckBox cbFavorite;


    @BindView(R.id.img_remove_question)
    ImageView imgRemoveQuestion;

    @BindView(R.id.txt_remove_question)
    TextView txtRemoveQuestion;

    @BindView(R.id.question_countdown)
    TextView timer;

    /**
     * Guards removeQuestion against running again while a removal is in progress; it is set and
     * cleared within one synchronous call.
     */
    private boolean isRemove = false;

    /**
     * In model 6 the current question is deleted from the error store; in every other model it is
     * unfavorited. data and results are the same list (loadData assigns both), so removing from
     * data also shrinks the pager. With three questions on page 2, the list drops to two and the
     * pages are rebuilt; removing the last one finishes the activity.
     */
    @OnClick(R.id.img_remove_question)
    public void removeQuestion() {
        if (!isRemove) {
            isRemove = true;
            // The question is read before the remove call, because afterwards the current index
            // points at a different question or past the end.
            QuestionInfo info = data.get(viewPager.getCurrentItem());
            if (model == 6) {
                questionPresenter.DeleteError(info.getId());
            } else {
                questionPresenter.setFavorite(info.getId(), false);
            }
            data.remove(viewPager.getCurrentItem());
            if (data.size() < 1) {
                finish();
            } else {
                viewPager.getAdapter().notifyDataSetChanged();
            }
            isRemove = false;
        }

    }

    @OnClick(R.id.txt_remove_question)
    public void removeQuestionSetting() {
        openQuestionBottomSheetDialog();
    }

    /**
     * The dialog goes into the bottomSheetDialog field because the shared onClickListener
     * dismisses that field. The saved error count selects which button starts checked and white:
     * -1 maps to rbNo, and 1 to 9 map to rb1 to rb9. Any other value, such as 0 or 10, leaves
     * every button unchecked.
     */
    public void openQuestionBottomSheetDialog() {
        bottomSheetDialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(
                R.layout.dialog_question_type, null);
        int tag = Utils.getQuestionErrorCount(this);

        RadioButton rbNo = (RadioButton) view.findViewById(R.id.rb_no);
        RadioButton rb1 = (RadioButton) view.findViewById(R.id.rb_1);
        RadioButton rb2 = (RadioButton) view.findViewById(R.id.rb_2);
        RadioButton rb3 = (RadioButton) view.findViewById(R.id.rb_3);
        RadioButton rb4 = (RadioButton) view.findViewById(R.id.rb_4);
        RadioButton rb5 = (RadioButton) view.findViewById(R.id.rb_5);
        RadioButton rb6 = (RadioButton) view.findViewById(R.id.rb_6);
        RadioButton rb7 = (RadioButton) view.findViewById(R.id.rb_7);
        RadioButton rb8 = (RadioButton) view.findViewById(R.id.rb_8);
        RadioButton rb9 = (RadioButton) view.findViewById(R.id.rb_9);

        switch (tag) {
            case -1:
                rbNo.setChecked(true);
                rbNo.setTextColor(getResources().getColor(R.color.white));
                break;
            case 1:
                rb1.setChecked(true);
                rb1.setTextColor(getResources().getColor(R.color.white));
                break;
            case 2:
                rb2.setChecked(true);
                rb2.setTextColor(getResources().getColor(R.color.white));
                break;
            case 3:
                rb3.setChecked(true);
                rb3.setTextColor(getResources().getColor(R.color.white));
                break;
            case 4:
                rb4.setChecked(true);
                rb4.setTextColor(getResources().getColor(R.color.white));
                break;
            case 5:
                rb5.setChecked(true);
                rb5.setTextColor(getResources().getColor(R.color.white));
                break;
            case 6:
                rb6.setChecked(true);
                rb6.setTextColor(getResources().getColor(R.color.white));
                break;
            case 7:
                rb7.setChecked(true);
                rb7.setTextColor(getResources().getColor(R.color.white));
                break;
            case 8:
                rb8.setChecked(true);
                rb8.setTextColor(getResources().getColor(R.color.white));
                break;
            case 9:
                rb9.setChecked(true);
                rb9.setTextColor(getResources().getColor(R.color.white));
                break;
            default:
                break;
        }
        // All ten buttons share one listener, which parses each button's tag as an integer. Each
        // tag in dialog_question_type must therefore be a numeric string.
        rbNo.setOnClickListener(onClickListener);
        rb1.setOnClickListener(onClickListener);
        rb2.setOnClickListener(onClickListener);
        rb3.setOnClickListener(onClickListener);
        rb4.setOnClickListener(onClickListener);
        rb5.setOnClickListener(onClickListener);
        rb6.setOnClickListener(onClickListener);
        rb7.setOnClickListener(onClickListener);
        rb8.setOnClickListener(onClickListener);
        rb9.setOnClickListener(onClickListener);

        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }


    /**
     * Tapping the bottom bar opens the answer-card grid of all questions.
     */
    @OnClick(R.id.main_bar)
    public void mainOnclick(View view) {
        openBottomSheetDialog();
    }


    /**
     * Submitting goes through the confirmation in backHandler instead of calling submitAnswer
     * directly.
     */
    @OnClick(R.id.question_submit)
    public void submitOnclick(View view) {
        backHandler();
    }


    @BindView(R.id.main_total_tx)
    TextView totalTxt;

    /**
     * Runs after the checkbox has toggled, so isChecked() is the new state that gets stored for
     * the current question.
     */
    @OnClick(R.id.cb_favorite)
    void onCbClick() {
        questionPresenter.setFavorite(data.get(viewPager.getCurrentItem()).getId(), cbFavorite.isChecked());
    }

    @BindView(R.id.question_timer)
    LinearLayout timerLayout;


    @BindView(R.id.main_bar)
    RelativeLayout mainBar;

    @BindView(R.id.question_submit)
    TextView submit;


    @BindView(R.id.view)
    View view;

    boolean isExam = false;//默认为顺序练习
    boolean isload = false;//是否加载完成


    /**
     * Only created by startTimer, so it is non-null only in exam mode after onResume has run.
     */
    private DefineTimer countDownTimer;


    /**
     * Practice-mode ticker; stopTimer cancels it and sets it to null.
     */
    Timer jqTimer;

    private int model;//题目类型

    private int km;//科目

    private int item;//章节、模块、练习index


    /**
     * Holds the Question_ERROR_KEY extra. It is null when the activity was started through
     * launchModel1, which does not put that extra, and it is passed to QuestionModule in both
     * cases.
     */
    private ArrayList<Integer> ids;

    /**
     * Intent extra keys shared by the two launch methods and initInjector.
     */
    private static final String Question_MODEL_KEY = "QuestionModelKey";
    private static final String Question_KM_KEY = "QuestionKmKey";
    private static final String Question_ITEM_KEY = "QuestionItemKey";
    private static final String Question_ERROR_KEY = "QuestionErrorKey";


    QuestionPresenter questionPresenter;


    private FlowRadioGroup que_jd_group;

    /**
     * context must be an Activity, because it is cast for starting the activity and for the
     * slide-in transition. No id list is attached, so ids ends up null.
     */
    public static void launchModel1(Context context, int km, int model, int item) {
        Intent intent = new Intent(context, QuestionActivity.class);
        intent.putExtra(Question_MODEL_KEY, model);
        intent.putExtra(Question_KM_KEY, km);
        intent.putExtra(Question_ITEM_KEY, item);
        Utils.startActivity((Activity) context, intent, true);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);

    }

    /**
     * Same as launchModel1, but also attaches the id list under Question_ERROR_KEY and uses the
     * two-argument Utils.startActivity.
     */
    public static void launch(Context context, int km, int model, int item, ArrayList<Integer> ids) {
        Intent intent = new Intent(context, QuestionActivity.class);
        intent.putExtra(Question_MODEL_KEY, model);
        intent.putExtra(Question_KM_KEY, km);
        intent.putExtra(Question_ITEM_KEY, item);
        intent.putExtra(Question_ERROR_KEY, ids);
        Utils.startActivity((Activity) context, intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_question;
    }

    /**
     * Reads the extras with default 0 and then builds the Dagger component. The reads must come
     * first, because km, model, item and ids are passed into QuestionModule, and initViews later
     * relies on model.
     */
    @Override
    protected void initInjector() {
        model = getIntent().getIntExtra(Question_MODEL_KEY, 0);
        item = getIntent().getIntExtra(Question_ITEM_KEY, 0);
        km = getIntent().getIntExtra(Question_KM_KEY, 0);
        ids = (ArrayList<Integer>) getIntent().getSerializableExtra(Question_ERROR_KEY);
        DaggerQuestionComponent.builder().applicationComponent(getAppComponent())
                .questionModule(new QuestionModule(this, km, model, item, ids)).build().inject(this);
    }


    /**
     * These fields are static so the static upDataRightAndError can reach them. They hold the
     * views of the most recently initialised instance.
     */
    static ViewPager viewPager;
    static TextView rightTxt;
    static TextView errorTxt;

    static int rightCount;
    static int errorCount;

    /**
     * The question list for the current session, replaced in loadData. The pager adapter, the
     * answer-card grid, nextQuestion, backHandler and submitAnswer all read it, and the answered
     * and correct flags on each QuestionInfo drive the scoring.
     */
    static List<QuestionInfo> results = new ArrayList<>();


    private int questionSize = 0;
    private String questionModel;
    BottomSheetDialog bottomSheetDialog;
    List<QuestionInfo> data;


    /**
     * Created on the main thread, so messages posted by jqTimer's background thread are handled on
     * the UI thread. Each tick acts only while questionModel is the jq or dt tab text and the
     * pager has pages. For models 6, 7 and 3 it also requires login, VIP, and a VIP type that is
     * either all or equal to km.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (questionModel.equals(getString(R.string.jq)) || questionModel.equals(getString(R.string.dt))) {
                MyPagerAdapter adapter = (MyPagerAdapter) viewPager.getAdapter();
                if (adapter != null && adapter.getCount() > 0) {

                    if (model == 6 || model == 7 || model == 3) {
                        // Because && binds tighter than ||, this reads as not logged in, or not
                        // VIP, or (type is not all and type is not km). For example, VIP type 1
                        // with km 1 makes the last part false, so the tick continues.
                        if (!Utils.isLogin(QuestionActivity.this) || !Utils.isVip(QuestionActivity.this) || Utils.getVipType(getBaseContext()) != UserInfo.VipTypeAll && Utils.getVipType(getBaseContext()) != km) {
                            return;
                        }
                    }
                    // instantiateItem returns the fragment already attached at that position, so
                    // ext() runs on the visible page rather than on a new one.
                    InfoFragment info = (InfoFragment) adapter.instantiateItem(viewPager, viewPager.getCurrentItem());
                    info.ext();
                }

            }


            super.handleMessage(msg);
        }
    };

    /**
     * questionModel starts as dt to match tab 0. The font size and the auto-advance flag come from
     * preferences. isExam depends on model, which initInjector has already set.
     */
    @Override
    protected void initViews() {
        questionModel = getString(R.string.dt);


        questionSize = PreferencesUtils.getInt(this, "questionSize", 0);

        autoQuestion = PreferencesUtils.getBoolean(this, "autoQuestion", true);

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        rightTxt = (TextView) findViewById(R.id.main_right_tx);
        errorTxt = (TextView) findViewById(R.id.main_error_tx);
        questionPresenter = (QuestionPresenter) mPresenter;
        if (model == examTag) {
            isExam = true;
        }

        initToolBar(mToolbar, true, "");

        // While loading, navigation shows a toast and stays. Once loaded, exam mode asks for
        // confirmation through backHandler, and any other mode finishes.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isload) {
                    ToastUtils.showToast("数据加载中，请稍后在试！");
                } else if (isExam && isload) {
                    backHandler();
                } else {
                    finish();
                }
            }
        });

        // Either branch sets the exam countdown to 45 * 60 * 1000 = 2,700,000 ms.
        if (km == 1) {
            currentTime = 45 * 60 * 1000;
        } else {
            currentTime = 45 * 60 * 1000;
        }
    }

    /**
     * The task runs on the Timer's own thread, so it only posts an empty message and leaves the UI
     * work to handler. The first tick comes after 1 s and then every 500 ms.
     */
    private void startjqTimer() {
        jqTimer = new Timer();
        jqTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        }, 1000, 500);//1000毫秒延迟后执行，间隔500毫秒执行
    }


    /**
     * A cancelled Timer cannot be scheduled again, so the field is cleared and onResume creates a
     * new one.
     */
    private void stopTimer() {
        if (jqTimer != null) {
            jqTimer.cancel();
            jqTimer = null;
        }
    }


    /**
     * Starts from currentTime, which each tick overwrites. After onPause cancels the timer,
     * onResume continues from the remaining time instead of the full 45 minutes. Expiry submits
     * without asking.
     */
    public void startTimer() {
        countDownTimer = new DefineTimer(currentTime, 1000) {
            @Override
            public void onTick(long millSec) {
                currentTime = millSec;

                String str = "";
                // The cast applies to millSec before the division; values up to 2,700,000 fit in
                // an int. For 125,400 ms: allSecond 125, minute 2, second 5, giving "02:05".
                int allSecond = (int) millSec / 1000;
                int minute = allSecond / 60;
                int second = allSecond - minute * 60;
                if (minute < 10) {
                    str += "0" + minute + ":";
                } else {
                    str += minute + ":";
                }
                if (second < 10) {
                    str += "0" + second;
                } else {
                    str += second;
                }
                timer.setText("倒计时 " + str);
            }

            @Override
            public void onFinish() {
                submitAnswer();
            }
        };
        countDownTimer.start();
    }


    // 当前考试时间
    private long currentTime = 45 * 60 * 1000;

    /**
     * Passes the question id and the delete flag to the presenter's updateError.
     */
    public void checkQuestion(int id, boolean delete) {
        questionPresenter.updateError(id, delete);
    }

    /**
     * The model value that turns on exam mode. isDialog makes the over-10-points warning appear at
     * most once per activity instance.
     */
    private int examTag = 5;
    boolean isDialog = true;

    /**
     * In exam mode, each answered wrong question costs 1 point when km is 1 and 2 otherwise, and
     * the loop stops once the total passes 10. With km 1, eleven wrong answers give 11, and with
     * km 4, six give 12; either shows the warning and returns without advancing. After that check,
     * the pager advances when auto-advance is on or in an exam. On the last page an exam goes to
     * backHandler, while practice shows a toast.
     */
    public void nextQuestion() {
        if (isExam && isDialog) {
            int score = 0;
            for (QuestionInfo r : results) {
                if (r.isFinishAnswer() && !r.isChooseResult()) {
                    if (km == 1) {
                        score += 1;
                    } else {
                        score += 2;
                    }
                }
                if (score > 10 && isDialog) break;
            }
            if (score > 10 && isDialog) {
                isDialog = false;
                AlertDialog dialog = new AlertDialog.Builder(this).setTitle("温馨提示").setMessage("您考试扣分已超过10分,成绩不及格确定交卷？").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        submitAnswer();
                    }
                }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                }).create();
                dialog.show();
                return;
            }
        }
        if (autoQuestion || isExam) {
            if (viewPager.getCurrentItem() < results.size() - 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            } else {
                if (isExam) {
                    backHandler();
                } else {
                    ToastUtils.showToast("已经答完了！");
                }
            }
        }

    }


    /**
     * Cancels the exam countdown so it cannot fire submitAnswer in the background, and always
     * stops the practice ticker.
     */
    @Override
    protected void onPause() {
        if (isExam) {
            countDownTimer.cancel();
        }
        stopTimer();
        super.onPause();
    }

    /**
     * Mirrors onPause: exam mode builds a new countdown from the remaining time, and practice mode
     * starts a new ticker.
     */
    @Override
    protected void onResume() {
        if (isExam) {
            startTimer();
        } else {
            startjqTimer();
        }


        super.onResume();
    }


    @Override
    protected void onDestroy() {
        if (isExam) {
            countDownTimer.cancel();
        } else {
            stopTimer();
        }

        super.onDestroy();
    }


    /**
     * The font menu adds the single action that onOptionsItemSelected handles.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_font, menu);
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * Every menu item opens the font and settings sheet; returning false leaves the event
     * unconsumed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        openTopSheetDialog();
        return false;
    }

    /**
     * Asks the presenter for data; the answer comes back through loadData, loadMoreData,
     * loadNoData or one of the error callbacks.
     */
    @Override
    protected void updateViews(boolean isRefresh) {
        mPresenter.getData(isRefresh);
    }

    /**
     * Marks loading as done even on failure, so back and navigation are no longer blocked by the
     * loading toast.
     */
    @Override
    public void showNetError() {
        isload = true;
        super.showNetError();

    }

    @Override
    public void showError(Throwable er) {
        isload = true;
        super.showError(er);
    }


    /**
     * Uses a local dialog rather than the field, so the field that onClickListener dismisses is
     * not replaced. The six-column grid lists results, and a tap jumps straight to that page
     * without animation.
     */
    public void openBottomSheetDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        GridView gridView = new GridView(this);
        gridView.setNumColumns(6);
        gridView.setVerticalSpacing(10);
        gridView.setHorizontalSpacing(15);
        gridView.setBackgroundColor(Color.WHITE);
        gridView.setAdapter(new QuestionAdapter(results));
        gridView.setScrollBarStyle(GridView.SCROLLBARS_OUTSIDE_OVERLAY);
        gridView.setPadding(20, 20, 20, 20);
        gridView.setGravity(Gravity.CENTER_HORIZONTAL);
        bottomSheetDialog.setContentView(gridView);
        bottomSheetDialog.show();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                viewPager.setCurrentItem(position, false);
                bottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * Overwritten in initViews from the autoQuestion preference, with a default of true.
     */
    private boolean autoQuestion = true;

    /**
     * Sets the rating bar from questionSize and applies the size to the current page at once. In
     * practice mode with questions loaded, it fills que_jd_group with the first question's audio
     * options. In exam mode the question sections and the audio group are hidden, so only the font
     * size can change.
     */
    public void openTopSheetDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.question_font_size, null);
        TextRatingBar bar = (TextRatingBar) view.findViewById(R.id.sliderbar);
        bar.setRating(questionSize);

        setFontSize();
        if (!isExam) {
            if (results.size() > 0) {
                // A new layout is inflated on every open, so the buttons added here go into an
                // empty group and are never duplicated.
                que_jd_group = (FlowRadioGroup) view.findViewById(R.id.que_jd_group);
                addJdRadioButtonView(results.get(0).getAudioList());
            }
        }
        if (que_jd_group != null) {
            // 0 means no choice has been saved yet, so the first audio of the first question is
            // checked instead (when that question has recordings).
            int id = Utils.getJd(this);
            if (id == 0) {
                if (!results.get(0).getAudioList().isEmpty())
                    que_jd_group.check(results.get(0).getAudioList().get(0).getId());
            } else {
                que_jd_group.check(id);
            }
        }

        // Saves the new size and applies it to the visible page; other pages receive it when they
        // are created or selected.
        bar.setOnRatingListener(new TextRatingBar.OnRatingListener() {
            @Override
            public void onRating(int rating) {
                PreferencesUtils.putInt(QuestionActivity.this, "questionSize", rating);
                questionSize = rating;
                setFontSize();
            }
        });
        if (isExam) {
            view.findViewById(R.id.linearQuestion).setVisibility(View.GONE);
            view.findViewById(R.id.linearQuestion1).setVisibility(View.GONE);
            view.findViewById(R.id.ln_jd).setVisibility(View.GONE);
            view.findViewById(R.id.que_jd_group).setVisibility(View.GONE);
        } else {
            // Changes to the checkbox are saved, and nextQuestion reads autoQuestion to decide
            // whether to advance.
            CheckBox box = (CheckBox) view.findViewById(R.id.checkAutoQuestion);
            box.setChecked(autoQuestion);
            box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    PreferencesUtils.putBoolean(QuestionActivity.this, "autoQuestion", isChecked);
                    autoQuestion = isChecked;
                }
            });
        }
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }


    /**
     * Each button's view id is set to its audio id, so que_jd_group.check(id) can select the saved
     * choice. A click saves that id through Utils.setJd. finalI exists because the listener can
     * only capture an effectively final index. que_jd_group must already be assigned.
     */
    public void addJdRadioButtonView(final List<QuestionInfo.Audio> list) {
        for (int i = 0; i < list.size(); i++) {
            AppCompatRadioButton appCompatRadioButton = new AppCompatRadioButton(this);
            appCompatRadioButton.setId(list.get(i).getId());
            appCompatRadioButton.setPadding(3, 0, 0, 0);
            appCompatRadioButton.setText(list.get(i).getName());
            appCompatRadioButton.setTextColor(getResources().getColor(R.color.black));
            final int finalI = i;
            appCompatRadioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.setJd(QuestionActivity.this, list.get(finalI).getId());
                }
            });
            RadioGroup.LayoutParams param = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            param.setMargins(10, 10, 10, 10);
            appCompatRadioButton.setLayoutParams(param);
            que_jd_group.addView(appCompatRadioButton);

        }
    }


    /**
     * The tag must be a numeric string; it is parsed and saved as the error count. Only the dialog
     * stored in the field is dismissed, which openQuestionBottomSheetDialog set.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            RadioButton rb = (RadioButton) view;
            int tag = Integer.valueOf(rb.getTag().toString());
            Utils.setQuestionErrorCount(QuestionActivity.this, tag);
            bottomSheetDialog.dismiss();
        }
    };

    /**
     * Only the fragment at the current position gets the new size. Pages created later take it
     * from their bundle in getItem.
     */
    void setFontSize() {
        MyPagerAdapter adapter = (MyPagerAdapter) viewPager.getAdapter();
        if (adapter != null) {
            InfoFragment info = (InfoFragment) adapter.instantiateItem(viewPager, viewPager.getCurrentItem());
            info.setFontsize(questionSize);
        }
    }


    /**
     * Unanswered questions are ignored. With results answered as right, wrong, right, and one
     * unanswered, the labels show 2 and 1.
     */
    public static void upDataRightAndError() {
        rightCount = 0;
        errorCount = 0;
        for (QuestionInfo result : results) {
            if (result.isFinishAnswer()) {
                if (result.isChooseResult()) {
                    rightCount++;
                } else {
                    errorCount++;
                }
            }
        }
        rightTxt.setText("" + rightCount);
        errorTxt.setText("" + errorCount);
    }

    /**
     * Same rule as the toolbar navigation: blocked while loading, confirmation in exam mode,
     * normal back otherwise.
     */
    @Override
    public void onBackPressed() {
        if (!isload) {
            ToastUtils.showToast("加载中，请稍后在试！ ");
        } else if (isExam && isload) {
            backHandler();
        } else {
            super.onBackPressed();
        }
    }


    /**
     * A question counts as answered if it is finished or marked correct. If none are, the activity
     * finishes without a dialog. When km is 4 the shown score doubles: 30 correct, 35 answered, 50
     * total gives "35 of 50, score 60".
     */
    public void backHandler() {
        int finishAnswer = 0;
        int rightAnswer = 0;
        for (QuestionInfo r : results) {
            if (r.isChooseResult()) {
                rightAnswer++;
            }
            if (r.isFinishAnswer() || r.isChooseResult()) {
                finishAnswer++;
            }
        }
        if (finishAnswer == 0 && rightAnswer == 0) {
            finish();
        } else {
            if (km == 4) {
                rightAnswer = rightAnswer * 2;
            }
            AlertDialog dialog = new AlertDialog.Builder(this).setTitle("温馨提示").setMessage("您已回答了" + finishAnswer + "题(共" + results.size() + "题),考试得分" + rightAnswer + ",确定交卷？").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    submitAnswer();
                }
            }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.cancel();
                }
            }).create();
            dialog.show();
        }
    }

    /**
     * Correct answers add to the score. Answered wrong questions add their id to the list passed
     * to ResultActivity. The last argument is the number left unanswered. currentTime changes from
     * remaining to elapsed: 10 minutes left (600,000) gives 2,100,000. In practice it never ticks,
     * so elapsed is 0.
     */
    public void submitAnswer() {
        int rightAnswer = 0;
        int count = 0;
        ArrayList<Integer> ids = new ArrayList<>();
        for (QuestionInfo r : results) {
            if (r.isChooseResult()) {
                rightAnswer++;
                count++;
            } else if (r.isFinishAnswer()) {
                ids.add(r.getId());
                count++;
            }
        }
        if (km == 4) {
            rightAnswer = rightAnswer * 2;
            currentTime = 45 * 60 * 1000 - currentTime;
        } else {
            currentTime = 45 * 60 * 1000 - currentTime;
        }

        ResultActivity.launch(this, rightAnswer, currentTime, km, ids, results.size() - count);
    }


    /**
     * Every exit, including removeQuestion and an empty loadData, goes through here and gets the
     * slide-out transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.hold, R.anim.slide_right_exit);
    }

    /**
     * An empty or null list shows a toast and closes the activity. Otherwise data and results
     * become the same list. Models 6 and 7 show the remove-settings text instead of the favorite
     * box, and only model 6 shows the remove icon. The favorite box starts from the first
     * question. isload is set last, once the pager is ready.
     */
    @Override
    public void loadData(List<QuestionInfo> list) {
        if (list == null || list.size() < 1) {
            ToastUtils.showToast("暂无题库");
            finish();
            return;
        }
        data = list;
        results = data;
        txtTitle.setVisibility(View.GONE);
        if (model == 6 || model == 7) {
            txtRemoveQuestion.setVisibility(View.VISIBLE);
            cbFavorite.setVisibility(View.GONE);
        } else {
            txtRemoveQuestion.setVisibility(View.GONE);
            cbFavorite.setVisibility(View.VISIBLE);
        }

        if (model == 6) {
            imgRemoveQuestion.setVisibility(View.VISIBLE);
        } else {
            imgRemoveQuestion.setVisibility(View.GONE);
        }
        cbFavorite.setChecked(questionPresenter.getFavorite(results.get(0).getId()));

        if (isExam) {
            timerLayout.setVisibility(View.VISIBLE);
            submit.setVisibility(View.VISIBLE);
        } else {
            mTab.setVisibility(View.VISIBLE);
            // Tab order matters: tab 0 is dt, which matches the initial questionModel and is the
            // tab that the VIP check falls back to.
            mTab.addTab(mTab.newTab().setText(getString(R.string.dt)));
            mTab.addTab(mTab.newTab().setText(getString(R.string.jq)));
            mTab.addTab(mTab.newTab().setText(getString(R.string.bt)));
            mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // questionModel is set before the check. When access is denied, selecting tab
                    // 0 runs this listener again and sets it back to dt.
                    questionModel = tab.getText().toString();
                    if (model == 6 || model == 7 || model == 3) {
                        if (questionModel.equals(getString(R.string.jq))) {
                            if (!(Utils.isLogin(QuestionActivity.this))) {
                                mTab.getTabAt(0).select();
                                ToastUtils.showToast("使用该功能需要开通VIP，您未登录，请先登录！");
                                return;
                            } else if (!Utils.isVip(QuestionActivity.this)) {
                                mTab.getTabAt(0).select();
                                ToastUtils.showToast("请先开通VIP！");
                                return;
                            } else if (Utils.getVipType(getBaseContext()) != UserInfo.VipTypeAll && Utils.getVipType(getBaseContext()) != km) {
                                mTab.getTabAt(0).select();
                                ToastUtils.showToast("该科目未开通VIP！");
                                return;
                            }
                        }
                    }
                    // Only the visible page switches mode right away; onPageSelected updates each
                    // page as it is reached.
                    MyPagerAdapter adapter = (MyPagerAdapter) viewPager.getAdapter();
                    InfoFragment info = (InfoFragment) adapter.instantiateItem(viewPager, viewPager.getCurrentItem());
                    info.model(questionModel, questionSize, km);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }


        view.setVisibility(View.VISIBLE);
        mainBar.setVisibility(View.VISIBLE);

        viewPager.setVisibility(View.VISIBLE);
        // The adapter is attached only after results holds the new list, so getCount and getItem
        // read the loaded questions.
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        viewPager.setOnPageChangeListener(new MyPagerChangeListner());
        // The counter starts at the first page; the page listener updates it after that.
        totalTxt.setText("1" + "/" + results.size());
        isload = true;
    }

    /**
     * Only marks loading as finished; the list passed in is not used.
     */
    @Override
    public void loadMoreData(List<QuestionInfo> data) {
        isload = true;
    }

    @Override
    public void loadNoData() {
        isload = true;
    }


    /**
     * Builds one InfoFragment per entry in results. The state adapter can drop off-screen pages
     * and rebuild them later through getItem.
     */
    class MyPagerAdapter extends FragmentStatePagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        // recreate pages on notifyDataSetChanged so removed questions disappear
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        /**
         * The bundle holds the settings current when the page is created. Later changes reach an
         * existing fragment only through model() or setFontsize().
         */
        @Override
        public Fragment getItem(int position) {
            InfoFragment infoFragment = new InfoFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("info", results.get(position));
            bundle.putString("questionModel", questionModel);
            bundle.putInt("questionSize", questionSize);
            bundle.putInt("model", model);
            bundle.putBoolean("isExam", isExam);
            bundle.putInt("km", km);
            infoFragment.setArguments(bundle);
            return infoFragment;
        }

        @Override
        public int getCount() {
            return results.size();
        }
    }

    /**
     * Keeps the counter, the favorite box and the visible page's settings in line with the current
     * page.
     */
    class MyPagerChangeListner implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // While a drag is in progress, position is the page at the left edge, so the counter
            // follows the swipe.
            totalTxt.setText((position + 1) + "/" + results.size());
        }

        @Override
        public void onPageSelected(int position) {
            // The newly selected page receives the current tab mode, font size and km, because it
            // may have been created with older values.
            MyPagerAdapter adapter = (MyPagerAdapter) viewPager.getAdapter();
            InfoFragment info = (InfoFragment) adapter.instantiateItem(viewPager, position);
            info.model(questionModel, questionSize, km);
            cbFavorite.setChecked(questionPresenter.getFavorite(results.get(position).getId()));
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }


}
