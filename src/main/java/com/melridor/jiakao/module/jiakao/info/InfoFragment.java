/*
 * Shows one question, taken from the fragment arguments, as a page with a title, options, an image
 * or looping video, a star rating and an explanation that can be played back. Options are radio
 * buttons when the question type is 0 or 1, and check boxes plus a confirm button otherwise. A
 * graded answer is written back into the QuestionInfo, reported to the hosting QuestionActivity,
 * and the options are locked. The host switches display mode through model(), which rebuilds or
 * locks the options and may, after a delay, call jd() to start playback of the explanation, gated
 * by login and VIP checks for modes 3, 6 and 7. Playback uses a MediaPlayer when the question has
 * audio entries and speech synthesis of the explanation otherwise, with the play button's text
 * doubling as the play/pause state.
 */
package com.melridor.jiakao.module.jiakao.info;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatRadioButton;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dl7.player.media.IjkPlayerView;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.orhanobut.logger.Logger;
import com.melridor.jiakao.R;
import com.melridor.jiakao.bean.QuestionInfo;
import com.melridor.jiakao.bean.UserInfo;
import com.melridor.jiakao.module.jiakao.photo.PhotoActivity;
import com.melridor.jiakao.module.jiakao.question.QuestionActivity;
import com.melridor.jiakao.utils.ImageLoader;
import com.melridor.jiakao.utils.ToastUtils;
import com.melridor.jiakao.utils.Utils;
import com.melridor.jiakao.widget.CenteredImageSpan;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class InfoFragment extends Fragment {

    private static String TAG = InfoFragment.class.getSimpleName();
    private ImageView titleImg;
    // 题目描述
    private TextView title;
    /**
     * Image used as a tap target: its click runs the VIP checks with toast messages and then jd().
     * model() shows or hides it.
     */
    private ImageView txtJq;
    private RadioGroup radioGroup;
    private TextView explainTxt;
    private TextView que_jq_title, txt_degree, que_explain_title;
    //错题页面  数量
    private int questionSize = -1;
    /**
     * Option views in the order they were added, with empty option texts skipped, so an index here
     * is a position among non-empty options. ext, listChecks and the grading code all index into
     * these lists.
     */
    List<AppCompatRadioButton> listRadio;
    List<AppCompatCheckBox> listCheck;
    /**
     * Confirm button added after the check boxes when the question can still be answered. It
     * carries the tag "ok", which is how setFontsize and ext tell it apart from the check boxes.
     */
    Button appCompatButton;
    /**
     * The question being shown; chosen options, grading outcome and the finished flag are written
     * back into this object.
     */
    QuestionInfo result;
    int answer;
    private LinearLayout checkLayout;
    private LinearLayout que_jq_layout;
    private LinearLayout que_explain_layout;
    /**
     * Created on the first play, and released and set to null on stop, completion and destroy, so
     * null means no audio is loaded.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Only set when the question has a video and no image, so every use is null-checked.
     */
    IjkPlayerView mPlayerView;
    Button playButton, stopButton;
    // 语音合成对象
    private SpeechSynthesizer mTts;
    // 默认发音人
    private String voicer = "xiaoyan";
    /**
     * Current display mode as one of the mode strings. initData starts it at R.string.dt, model()
     * replaces it, and setRadioButtionStatus, initCheckBox and jd compare against it.
     */
    private String oldModel;

    // 缓冲进度
    private int mPercentForBuffering = 0;
    // 播放进度
    private int mPercentForPlaying = 0;
    /**
     * In exam mode jd() only moves to the next question, and neither initView nor the dt mode
     * shows the block holding the explanation controls.
     */
    private boolean isExam = false;
    /**
     * Mode number from the arguments; values 3, 6 and 7 require login and a VIP matching km before
     * playback starts.
     */
    private int model = 0;
    /**
     * Subject number compared with the user's VIP type; model() replaces it.
     */
    private int km;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // All arguments are read before any view exists, because initView and initData read result
        // and the flags. getArguments() must be non-null and hold "info", or this throws.
        result = (QuestionInfo) getArguments().getSerializable("info");
        questionSize = getArguments().getInt("questionSize");
        isExam = getArguments().getBoolean("isExam");
        model = getArguments().getInt("model");
        km = getArguments().getInt("km");
        super.onCreate(savedInstanceState);

    }

    /**
     * Set when the page becomes visible, so the pause branch of setUserVisibleHint only runs after
     * a visible period and not on an initial hidden call.
     */
    private boolean hasStarted = false;
    /**
     * Root of the inflated layout; view lookups, the synthesizer context and the cleanup in
     * onDestroy all go through it.
     */
    View v;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The option lists are recreated so a view rebuilt for the same fragment starts with no
        // stale buttons.
        listRadio = new ArrayList<>();
        listCheck = new ArrayList<>();
        v = LayoutInflater.from(getContext()).inflate(R.layout.fragment_question, container, false);

        // Order matters: initView finds the views that initData fills, and initListner attaches to
        // the radio group that initView found.
        initView();
        initData();
        initListner();

        return v;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) { // 相当于Fragment的 onResume
            hasStarted = true;
            if (mPlayerView != null) mPlayerView.onResume();
            if (mediaPlayer != null) mediaPlayer.start();
            if (mTts != null) mTts.resumeSpeaking();
        } else {  // 相当于Fragment的 onPause
            if (hasStarted) {
                hasStarted = false;
                if (mPlayerView != null) mPlayerView.onPause();
                if (mediaPlayer != null) mediaPlayer.pause();
                if (mTts != null) mTts.pauseSpeaking();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Passes rotation and size changes on to the video view, when there is one.
        if (mPlayerView != null) {
            mPlayerView.configurationChanged(newConfig);
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 释放空间
     *
     * @param view
     */
    private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the video view, the audio player and the synthesizer before the base call.
        // mediaPlayer is nulled so later callbacks see no player.
        if (mPlayerView != null) {
            mPlayerView.onDestroy();
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (null != mTts) {
            mTts.stopSpeaking();
            // 退出时释放连接
            mTts.destroy();
        }
        super.onDestroy();
        Logger.e("释放fragment");
        // v is set in onCreateView, so this expects the view to have been created before the
        // fragment is destroyed.
        unbindDrawables(v.findViewById(R.id.context));
    }

    /**
     * isExt says which text set ext() shows next: false means the ext texts go up on the next
     * call. isJd is set by jd() once playback is allowed and cleared by the dt mode; ext() does
     * nothing while it is false.
     */
    boolean isExt = false;
    boolean isJd = false;

    /**
     * Reveals the answer by locking the options and marking the right one. When the question has
     * an ext question, it also swaps the title and option texts between the normal and ext sets on
     * each call. Example: the first call with isExt false shows getExtquestion and its items and
     * flips isExt to true; the next call shows getQuestion and its items again.
     */
    public void ext() {
        if (isJd) {
            // Types 0 and 1 use radio buttons, where getRadioIndex is the 0-based right option.
            // Other types use check boxes, ticked from the answer bits by listChecks.
            if (result.getType() <= 1) {
                disableRadioButtons();
                setRightDrable(listRadio.get(result.getRadioIndex()));
            } else {
                disableCheckBoxes();
                listChecks();
            }
            if (!TextUtils.isEmpty(result.getExtquestion())) {
                List<Spanned> items = new ArrayList<Spanned>();
                List<Spanned> exItems = new ArrayList<Spanned>();
                Spanned question;
                if (isExt) {
                    question = Html.fromHtml("&nbsp;&nbsp;" + result.getQuestion());
                    items.add(Html.fromHtml(result.getItem1()));
                    items.add(Html.fromHtml(result.getItem2()));
                    if (!TextUtils.isEmpty(result.getItem3()))
                        items.add(Html.fromHtml(result.getItem3()));
                    if (!TextUtils.isEmpty(result.getItem4()))
                        items.add(Html.fromHtml(result.getItem4()));
                } else {
                    question = Html.fromHtml("&nbsp;&nbsp;" + result.getExtquestion());
                    exItems.add(Html.fromHtml(result.getExtitem1()));
                    exItems.add(Html.fromHtml(result.getExtitem2()));
                    if (!TextUtils.isEmpty(result.getExtitem3()))
                        exItems.add(Html.fromHtml(result.getExtitem3()));
                    if (!TextUtils.isEmpty(result.getExtitem4()))
                        exItems.add(Html.fromHtml(result.getExtitem4()));

                }
                // The first character is the first of the two "&nbsp;" spaces. The icon span
                // replaces it and the second space stays as a gap before the text.
                SpannableString spanString = new SpannableString(question);
                // ic was chosen from the type in initData, so the icon matches the question type
                // in both text sets.
                Drawable drawable = getResources().getDrawable(ic);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                CenteredImageSpan imageSpan = new CenteredImageSpan(drawable);
                spanString.setSpan(imageSpan, 0, 1, 1);
                title.setText(spanString);
                // The i-th option view receives the i-th text, so the text list needs at least as
                // many entries as there are option views.
                if (radioGroup != null) {
                    for (int i = 0; i < radioGroup.getChildCount(); i++) {
                        AppCompatRadioButton appCompatRadioButton = (AppCompatRadioButton) radioGroup.getChildAt(i);
                        if (isExt) {
                            appCompatRadioButton.setText(items.get(i));
                        } else {
                            appCompatRadioButton.setText(exItems.get(i));
                        }
                    }
                }
                if (checkLayout != null) {
                    for (int i = 0; i < checkLayout.getChildCount(); i++) {
                        View view = checkLayout.getChildAt(i);
                        // The confirm button sits after the check boxes in the same layout;
                        // skipping it by its "ok" tag keeps i aligned with the text index.
                        if (!"ok".equals(view.getTag())) {
                            if (isExt) {
                                AppCompatCheckBox checkBox = (AppCompatCheckBox) view;
                                checkBox.setText(items.get(i));
                            } else {
                                AppCompatCheckBox checkBox = (AppCompatCheckBox) view;
                                checkBox.setText(exItems.get(i));
                            }
                        }
                    }
                }

                // Flipped only when there is an ext question, so questions without one never
                // change text.
                isExt = !isExt;
            }
        }

    }


    /**
     * Scales the size by 10% per bar step, from a base of 16sp for texts and 13sp for the play and
     * stop buttons. Example: barIndex 3 gives fsize 1.3, so texts are 20.8sp and the buttons
     * 16.9sp; barIndex 0 keeps the base sizes.
     */
    public void setFontsize(int barIndex) {

        float fsize = 1 + barIndex * 0.1f;
        title.setTextSize(16 * (fsize));
        que_jq_title.setTextSize(16 * (fsize));
        que_explain_title.setTextSize(16 * (fsize));
        txt_degree.setTextSize(16 * (fsize));
        playButton.setTextSize(13 * (fsize));
        stopButton.setTextSize(13 * (fsize));
        explainTxt.setTextSize(16 * (fsize));

        if (radioGroup != null) {
            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                AppCompatRadioButton appCompatRadioButton = (AppCompatRadioButton) radioGroup.getChildAt(i);
                appCompatRadioButton.setTextSize(16 * (fsize));
            }
        }
        // The confirm button and the check boxes share this layout and are told apart by the "ok"
        // tag before casting.
        if (checkLayout != null) {
            for (int i = 0; i < checkLayout.getChildCount(); i++) {
                View view = checkLayout.getChildAt(i);
                if ("ok".equals(view.getTag())) {
                    Button appCompatButton = (Button) view;
                    appCompatButton.setTextSize(16 * (fsize));
                } else {
                    AppCompatCheckBox checkBox = (AppCompatCheckBox) view;
                    checkBox.setTextSize(16 * (fsize));
                }
            }
        }


    }


    /**
     * Starts or toggles explanation playback, or in exam mode moves to the next question. Outside
     * exam mode, modes 3, 6 and 7 return without a message when the user is not logged in, is not
     * VIP, or is VIP for a subject other than km. The toasts for these cases come from the txtJq
     * click handler.
     */
    public void jd() {
        if (isExam) {
            ((QuestionActivity) getActivity()).nextQuestion();
        } else {
            // 这些模式需要对应科目的VIP
            if (model == 6
                    || model == 7
                    || model == 3) {
                if (!Utils.isLogin(getContext())) {
                    return;
                }

                if (!Utils.isVip(getContext())) {
                    return;
                }

                // VipTypeAll passes for every subject; any other VIP type must equal km.
                if (Utils.getVipType(getContext()) != UserInfo.VipTypeAll) {
                    if (Utils.getVipType(getContext()) != km) {
                        return;
                    }
                }
            }
            // Playback only runs in the R.string.jq and R.string.dt modes. isJd is set first so
            // that ext() can act afterwards. Because mp3Click and clickAuto toggle on the play
            // button text, calling this while playback runs pauses it.
            if (oldModel.equals(getString(R.string.jq)) || oldModel.equals(getString(R.string.dt))) {
                isJd = true;
                // This is the same condition initView used to wire the play and stop buttons, so
                // the automatic path and the button path use the same kind of player.
                if (result.getAudioList().size() > 0) {
                    mp3Click();
                } else {
                    clickAuto();
                }
            }

        }
    }


    /**
     * Switches display mode, refreshes option state and visibility, then applies the font size.
     * oldModel is replaced before the branches run, so setRadioButtionStatus and initCheckBox
     * already see the new mode. The explanation block is shown first, then hidden again in the
     * non-bt modes while the question is unanswered.
     */
    public void model(String model, int barIndex, int km) {


        this.km = km;
        boolean isChange = true;
        if (oldModel.equals(model)) {
            isChange = false;
        }
        oldModel = model;
        que_explain_layout.setVisibility(View.VISIBLE);

        if (model.equals(getString(R.string.bt))) {
            txtJq.setVisibility(View.GONE);
            que_jq_layout.setVisibility(View.GONE);
            // In the bt mode options are only locked and marked when the mode actually changed, so
            // repeated calls do not redo the work.
            if (isChange)
                if (result.getType() <= 1) {
                    setRadioButtionStatus();
                } else {
                    disableCheckBoxes();
                    listChecks();
                }
        } else if (model.equals(getString(R.string.dt))) {
            txtJq.setVisibility(View.VISIBLE);
            // Clearing isJd keeps ext() inert until jd() runs again.
            isJd = false;
            if (!isExam)
                que_jq_layout.setVisibility(View.VISIBLE);
            if (!result.isFinishAnswer()) {
                que_explain_layout.setVisibility(View.GONE);
            }
            // Options are rebuilt from scratch; a finished question with check boxes gets its
            // right answers ticked again by listChecks.
            if (result.getType() <= 1) {
                initRadioButton();
            } else {
                initCheckBox();
                if (result.isFinishAnswer())
                    listChecks();
            }
        } else {
            txtJq.setVisibility(View.VISIBLE);
            que_jq_layout.setVisibility(View.VISIBLE);
            if (!result.isFinishAnswer()) {
                que_explain_layout.setVisibility(View.GONE);
            }
            if (result.getType() <= 1) {
                initRadioButton();
            } else {
                initCheckBox();
                if (result.isFinishAnswer())
                    listChecks();
            }
            // Any mode other than bt and dt starts playback by itself half a second after the
            // switch, through jd().
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Not once the page has been closed.
                    if (isAdded())
                        jd();
                }
            }, 500);
        }

        setFontsize(barIndex);
        // Stored so that a view recreated later gets the same size through initData.
        questionSize = barIndex;
    }

    /**
     * Ticks the boxes of the right options by removing answer bits from the top: 128 ticks the
     * fourth box, 64 the third, 32 the second and 16 the first. Bits below 16 are ignored.
     * Example: answer 208 is 128+64+16, so boxes 3, 2 and 0 are ticked. listCheck must hold a box
     * for each set bit, so 128 needs four boxes.
     */
    void listChecks() {
        int temp = result.getAnswer();
        if (temp >= 128) {
            temp = temp - 128;
            listCheck.get(3).setChecked(true);
        }
        if (temp >= 64) {
            temp = temp - 64;
            listCheck.get(2).setChecked(true);
        }
        if (temp >= 32) {
            temp = temp - 32;
            listCheck.get(1).setChecked(true);
        }
        if (temp >= 16) {
            temp = temp - 16;
            listCheck.get(0).setChecked(true);
        }
    }

    /**
     * Wires the buttons for audio playback. Stop does nothing when no player exists. Otherwise it
     * releases the player and resets the pause flag and the button text, so the next play builds a
     * new player from the start.
     */
    void initMp3() {
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mp3Click();
            }
        });
        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer != null) {
                    isPause[0] = false;
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                    playButton.setText(R.string.mp3_start);
                    stopButton.setEnabled(false);
                }
            }
        });
    }

    /**
     * One-element arrays whose first slot holds the paused flag for the audio player and for the
     * synthesizer. A true flag makes the next play click resume instead of reading the button
     * text.
     */
    final boolean[] isPause = {false};
    final boolean[] isAutoPause = {false};

    /**
     * Picks the audio url, then resumes, starts or pauses, using isPause and the play button text
     * as its state. A new player is prepared asynchronously and starts itself when ready. The
     * completion listener releases it and resets the buttons, so every new player needs it
     * attached.
     */
    void mp3Click() {
        String url = "";

        // A non-zero id from Utils.getJd selects the audio entry with that id; with no match url
        // stays empty and the method returns. A zero id uses the first entry, which needs a
        // non-empty audio list.
        int id = Utils.getJd(getContext());
        if (id != 0) {
            for (int i = 0; i < result.getAudioList().size(); i++) {
                if (result.getAudioList().get(i).getId() == id) {
                    url = result.getAudioList().get(i).getUrl();
                    break;
                }
            }
        } else {

            url = result.getAudioList().get(0).getUrl();
        }

        if (TextUtils.isEmpty(url))
            return;
        // A paused player is resumed here whatever the button says; the flag takes precedence over
        // the text.
        if (isPause[0]) {
            isPause[0] = false;
            if (mediaPlayer != null) {
                playButton.setText(R.string.mp3_pasue);
                mediaPlayer.start();
            }
        } else {
            // The button text doubles as state: the start text means begin or continue, and the
            // pause text means pause.
            if (playButton.getText().toString().equals(getString(R.string.mp3_start))) {
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();

                    try {
                        mediaPlayer.setDataSource(url);

                        // The source is prepared off the UI thread and plays once it is ready.
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                mp.start();
                            }
                        });
                        mediaPlayer.prepareAsync();
                    } catch (IOException e) {
                        e.printStackTrace();

                    }
                    // A source that cannot be loaded ends here too, after its error.
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            playButton.setText(R.string.mp3_start);
                            mp.release();
                            mediaPlayer = null;
                            stopButton.setEnabled(false);
                        }
                    });
                } else {
                    // An existing player that was not flagged as paused is started again.
                    mediaPlayer.start();
                }
                playButton.setText(R.string.mp3_pasue);
            } else if (playButton.getText().toString().equals(getString(R.string.mp3_pasue))) {
                if (mediaPlayer != null) {
                    isPause[0] = true;
                    mediaPlayer.pause();
                    playButton.setText(R.string.mp3_start);
                }
            }
            // The stop button is enabled after any click that got past the url check.
            stopButton.setEnabled(true);
        }

    }

    /**
     * Speech counterpart of mp3Click. It reads the explanation text aloud through the synthesizer,
     * using isAutoPause and the button text as its state. The synthesizer is created on first use
     * and after each stop, and setParam runs before speaking starts.
     */
    void clickAuto() {
        if (isAutoPause[0]) {
            isAutoPause[0] = false;
            if (mTts != null) {
                playButton.setText(R.string.mp3_pasue);
                mTts.resumeSpeaking();
            }
        } else {
            if (mTts == null) {
                Logger.e("初始化mtts");
                mTts = SpeechSynthesizer.createSynthesizer(v.getContext(), mTtsInitListener);
                setParam();
            }
            if (playButton.getText().toString().equals(getString(R.string.mp3_start))) {
                // Progress of this speech arrives through mTtsListener.
                mTts.startSpeaking(result.getExplains(), mTtsListener);
                playButton.setText(R.string.mp3_pasue);
            } else if (playButton.getText().toString().equals(getString(R.string.mp3_pasue))) {
                if (mTts != null) {
                    isAutoPause[0] = true;
                    mTts.pauseSpeaking();
                    playButton.setText(R.string.mp3_start);
                }
            }

            stopButton.setEnabled(true);
        }

    }

    /**
     * Wires the buttons for synthesized speech. Stop destroys the synthesizer and sets it to null,
     * so the next play creates and configures a new one.
     */
    void initAuto() {
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickAuto();
            }
        });
        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTts != null) {
                    isAutoPause[0] = false;
                    mTts.stopSpeaking();
                    mTts.destroy();
                    mTts = null;
                    playButton.setText(R.string.mp3_start);
                    stopButton.setEnabled(false);
                }
            }
        });
    }

    /**
     * Finds the views, attaches click handlers, builds the five-level rating and chooses between
     * audio and speech for the buttons. It reads result, so onCreate must have run first.
     */
    private void initView() {
        titleImg = (ImageView) v.findViewById(R.id.que_img);
        title = (TextView) v.findViewById(R.id.que_title);
        txtJq = (ImageView) v.findViewById(R.id.txt_jq);
        txtJq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These are the same checks as in jd(), but each failure shows a toast before
                // returning; jd() then repeats them silently.
                if (model == 6
                        || model == 7
                        || model == 3) {
                    if (!Utils.isLogin(getContext())) {
                        ToastUtils.showToast("使用该功能需要开通VIP，您未登录，请先登录！");
                        return;
                    }

                    if (!Utils.isVip(getContext())) {
                        ToastUtils.showToast("使用该功能需要开通VIP！");
                        return;
                    }

                    if (Utils.getVipType(getContext()) != UserInfo.VipTypeAll) {
                        if (Utils.getVipType(getContext()) != km) {
                            ToastUtils.showToast("该科目未开通VIP！");
                            return;
                        }
                    }
                }
                jd();
            }
        });
        radioGroup = (RadioGroup) v.findViewById(R.id.que_group);
        explainTxt = (TextView) v.findViewById(R.id.que_explain_txt);
        que_jq_title = (TextView) v.findViewById(R.id.que_jq_title);
        txt_degree = (TextView) v.findViewById(R.id.txt_degree);
        que_explain_title = (TextView) v.findViewById(R.id.que_explain_title);
        checkLayout = (LinearLayout) v.findViewById(R.id.que_check_layout);
        que_explain_layout = (LinearLayout) v.findViewById(R.id.que_explain_layout);
        que_jq_layout = (LinearLayout) v.findViewById(R.id.que_jq_layout);
        // Outside exam mode, the block holding the explanation controls starts visible.
        if (!isExam) {
            que_jq_layout.setVisibility(View.VISIBLE);
        }
        LinearLayout lnRating = (LinearLayout) v.findViewById(R.id.ln_rating);
        // One image per level from 1 to 5: the first drawable for levels up to the degree, the
        // other drawable above it. Example: degree 3 gives three of the first kind followed by two
        // of the second; degree 0 gives five of the second.
        for (int i = 1; i <= 5; i++) {
            ImageView view = new ImageView(v.getContext());
            view.setPadding(3, 0, 3, 0);
            if (result.getDegree() >= i) {
                view.setImageResource(R.drawable.saturn__topic_detail_toolbar_favor_icon_v);
            } else {
                view.setImageResource(R.drawable.saturn__topic_detail_toolbar_favor_icon);
            }
            lnRating.addView(view);
        }
        playButton = (Button) v.findViewById(R.id.playButton);
        stopButton = (Button) v.findViewById(R.id.stopButton);
        // The choice is made once per view; jd() checks the same condition to pick mp3Click or
        // clickAuto.
        if (result.getAudioList().size() > 0) {
            initMp3();
        } else {
            initAuto();
        }
        titleImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the question image in PhotoActivity.
                PhotoActivity.launch(getContext(), result.getUrl());
            }
        });
    }

    /**
     * Configures a newly created synthesizer; clickAuto calls it before the first startSpeaking of
     * each synthesizer.
     */
    private void setParam() {
        // 清空参数
        mTts.setParameter("params", null);
        //设置使用云端引擎
        mTts.setParameter("engine_type", "cloud");
        //设置发音人
        mTts.setParameter("voice_name", voicer);
        //设置合成语速
        mTts.setParameter("speed", "50");
        //设置合成音调
        mTts.setParameter("pitch", "50");
        //设置合成音量
        mTts.setParameter("volume", "50");
        //设置播放器音频流类型
        mTts.setParameter("stream_type", "3");
        // 设置播放合成音频打断音乐播放
        mTts.setParameter("request_audio_focus", "true");
    }

    /**
     * 合成回调监听。
     */
    private SynthesizerListener mTtsListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {

        }

        @Override
        public void onSpeakPaused() {

        }

        @Override
        public void onSpeakResumed() {

        }

        // Only the buffering and playing percentages are recorded; the other callbacks have empty
        // bodies.
        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
            // 合成进度
            mPercentForBuffering = percent;
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            // 播放进度
            mPercentForPlaying = percent;
        }

        @Override
        public void onCompleted(SpeechError error) {
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };
    /**
     * 初始化监听器。
     */
    private InitListener mTtsInitListener = new InitListener() {
        @Override
        public void onInit(int code) {

            // Only failures are logged, together with the error code.
            if (code != ErrorCode.SUCCESS) {
                Logger.e("初始化失败,错误码：" + code);
            }
        }
    };

    /**
     * Fills the views from result: mode, title icon, question text, explanation, options and
     * media, then the font size. oldModel starts at the dt mode, so a first model() call with that
     * mode counts as unchanged.
     */
    private void initData() {
        oldModel = getString(R.string.dt);
        // ic is kept in a field because ext() puts the same icon in front of swapped titles.
        if (result.getType() == 0) {
            ic = R.drawable.ic_panduan;
        } else if (result.getType() == 1) {
            ic = R.drawable.ic_danxuan;
        } else {
            ic = R.drawable.ic_duoxuan;
        }
        Spanned html = Html.fromHtml("&nbsp;&nbsp;" + result.getQuestion());
        SpannableString spanString = new SpannableString(html);
        Drawable drawable = getResources().getDrawable(ic);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        CenteredImageSpan imageSpan = new CenteredImageSpan(drawable);
        spanString.setSpan(imageSpan, 0, 1, 1);
        title.setText(spanString);

        explainTxt.setText(Html.fromHtml(result.getExplains()));

        answer = result.getAnswer();


        if (result.getType() <= 1) {
            initRadioButton();
        } else {
            initCheckBox();
        }


        // An image takes precedence; the video player is only set up when there is no image url.
        if (!TextUtils.isEmpty(result.getUrl())) {
            ImageLoader.load(getContext(), result.getUrl(), titleImg, R.drawable.ic_loading, R.drawable.ic_load_fail);
            v.findViewById(R.id.ln_que_img).setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(result.getVideoUrl())) {

            mPlayerView = (IjkPlayerView) v.findViewById(R.id.video_player);
            mPlayerView
                    .init()
                    .setTitle(result.getQuestion())
                    .setVideoPath(result.getVideoUrl());

            mPlayerView.setVisibility(View.VISIBLE);
            mPlayerView.start();
            // Restarting on completion makes the video loop.
            mPlayerView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(IMediaPlayer iMediaPlayer) {
                    mPlayerView.start();
                }
            });
        }


        setFontsize(questionSize);
    }


    /**
     * Drawable for the title icon, chosen by question type in initData.
     */
    int ic = 0;

    /**
     * Rebuilds the radio buttons from the four items, skipping empty ones, then applies the
     * answered or locked state. Clearing listRadio together with the group keeps list indices
     * equal to child positions.
     */
    void initRadioButton() {
        listRadio.clear();
        radioGroup.removeAllViews();
        addRadioButtonView(result.getItem1(), R.drawable.ic_a);
        addRadioButtonView(result.getItem2(), R.drawable.ic_b);
        addRadioButtonView(result.getItem3(), R.drawable.ic_c);
        addRadioButtonView(result.getItem4(), R.drawable.ic_d);

        setRadioButtionStatus();
    }


    /**
     * For a finished question it locks the buttons, marks the wrong pick from getErrorAnswer when
     * the answer was wrong, and marks getRightAnswer as right; all of these are 0-based indices
     * into listRadio. An unfinished question is only locked and marked in the bt mode.
     */
    void setRadioButtionStatus() {

        if (result.isFinishAnswer()) {

            disableRadioButtons();
            if (!result.isChooseResult()) {
                setErrorDrable(listRadio.get(result.getErrorAnswer()));

            }
            setRightDrable(listRadio.get(result.getRightAnswer()));


        } else {
            if (oldModel.equals(getString(R.string.bt))) {
                disableRadioButtons();
                setRightDrable(listRadio.get(result.getRadioIndex()));
            }
        }
    }

    /**
     * Adds one option with the given drawable as its button. Empty text adds nothing, so with
     * item3 and item4 empty there are two buttons, at indices 0 and 1.
     */
    public void addRadioButtonView(String question, int item) {
        if (!TextUtils.isEmpty(question)) {


            AppCompatRadioButton appCompatRadioButton = new AppCompatRadioButton(getContext());
            appCompatRadioButton.setPadding(30, 25, 10, 25);
            appCompatRadioButton.setText(Html.fromHtml(question));
            appCompatRadioButton.setButtonDrawable(item);
            appCompatRadioButton.setTextColor(getContext().getResources().getColor(R.color.black));
            RadioGroup.LayoutParams param = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            param.setMargins(0, 5, 0, 5);
            appCompatRadioButton.setLayoutParams(param);
            radioGroup.addView(appCompatRadioButton);
            listRadio.add(appCompatRadioButton);

        }
    }

    /**
     * Replaces the option's button drawable, so its letter icon is no longer shown.
     */
    public void setErrorDrable(AppCompatRadioButton appCompatRadioButton) {
        appCompatRadioButton.setButtonDrawable(R.drawable.ic_error);

    }

    public void setRightDrable(AppCompatRadioButton appCompatRadioButton) {
        appCompatRadioButton.setButtonDrawable(R.drawable.ic_ok);
    }


    /**
     * Only clicks are blocked; the buttons stay enabled, so their look does not change.
     */
    void disableRadioButtons() {
        for (AppCompatRadioButton appCompatRadioButton : listRadio) {
            appCompatRadioButton.setClickable(false);
        }
    }

    /**
     * Grades a radio answer when one is checked. RadioGroup gives each added child without an id a
     * generated one, and checkedId is matched against those to find the option index.
     */
    private void initListner() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                for (int i = 0; i < listRadio.size(); i++) {
                    AppCompatRadioButton radioButton = listRadio.get(i);
                    if (radioButton.getId() == checkedId) {

                        // Right: the result is reported and the host moves on. Wrong: the
                        // explanation is shown, both picks are marked, and the wrong index is kept
                        // for setRadioButtionStatus.
                        if (i == result.getRadioIndex()) {
                            result.setChooseResult(true);
                            ((QuestionActivity) getActivity()).checkQuestion(result.getId(), true);
                            setRightDrable(radioButton);
                            ((QuestionActivity) getActivity()).nextQuestion();
                        } else {
                            que_explain_layout.setVisibility(View.VISIBLE);
                            setErrorDrable(radioButton);
                            setRightDrable(listRadio.get(result.getRadioIndex()));
                            result.setErrorAnswer(i);
                            result.setChooseResult(false);
                            ((QuestionActivity) getActivity()).checkQuestion(result.getId(), false);
                        }

                        // rightAnswer and the finished flag are stored so a rebuilt page shows the
                        // same marks.
                        result.setRightAnswer(result.getRadioIndex());

                        result.setFinishAnswer(true);
                        // A wrong answer calls jd(), which in exam mode moves on and otherwise may
                        // start explanation playback.
                        if (!result.isChooseResult())
                            jd();

                        // Locking after grading stops a later click from grading the question
                        // again.
                        disableRadioButtons();
                        QuestionActivity.upDataRightAndError();
                        break;
                    }


                }
            }
        });
    }


    /**
     * Rebuilds the check boxes and derives the right options from the answer bits. It then
     * restores the finished state, locks the boxes in the bt mode, or adds the confirm button.
     * Clearing rightList first keeps repeated rebuilds from duplicating entries.
     */
    void initCheckBox() {
        listCheck.clear();
        checkLayout.removeAllViewsInLayout();
        result.getRightList().clear();
        addCheckBoxView(result.getItem1());
        addCheckBoxView(result.getItem2());
        addCheckBoxView(result.getItem3());
        addCheckBoxView(result.getItem4());
        int temp = result.getAnswer();

        // rightList holds 1-based option numbers in ascending order: 128 appends 4, and each lower
        // bit is inserted at the front. Example: answer 208 gives [4], then [3, 4], then [1, 3,
        // 4]. doHandle relies on this order.
        if (temp >= 128) {
            temp = temp - 128;
            result.getRightList().add(4);
        }
        if (temp >= 64) {
            temp = temp - 64;
            result.getRightList().add(0, 3);
        }
        if (temp >= 32) {
            temp = temp - 32;
            result.getRightList().add(0, 2);
        }
        if (temp >= 16) {
            temp = temp - 16;
            result.getRightList().add(0, 1);
        }
        if (result.isFinishAnswer()) {
            disableCheckBoxes();
            // resultList holds the 1-based numbers the user confirmed, so choice - 1 is the box
            // index.
            for (int i = 0; i < result.getResultList().size(); i++) {
                int choice = result.getResultList().get(i);
                listCheck.get(choice - 1).setChecked(true);
            }

            for (int i = 0; i < result.getRightList().size(); i++) {
                int c = result.getRightList().get(i);
            }
        } else {
            if (oldModel.equals(getString(R.string.bt))) {
                disableCheckBoxes();
                for (int i = 0; i < result.getRightList().size(); i++) {
                    int c = result.getRightList().get(i);
                }
            } else {
                Logger.e("初始化按钮" + oldModel);

                // A new confirm button is created on each rebuild, and the field points to the
                // newest one, which disableCheckBoxes hides.
                appCompatButton = new Button(getContext());
                appCompatButton.setTag("ok");
                appCompatButton.setText(R.string.next);
                appCompatButton.setBackgroundResource(R.drawable.btn_selector);
                appCompatButton.setMinHeight(0);
                appCompatButton.setTextColor(Color.parseColor("#ffffff"));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(60, 20, 60, 20);
                appCompatButton.setLayoutParams(params);
                checkLayout.addView(appCompatButton);
                appCompatButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        doHandle();
                    }
                });
            }

        }


    }

    /**
     * Blocks clicks on every check box and hides the confirm button if one was made.
     */
    void disableCheckBoxes() {
        for (AppCompatCheckBox checkBox : listCheck) {
            checkBox.setClickable(false);
        }
        if (appCompatButton != null)
            appCompatButton.setVisibility(View.GONE);
    }

    /**
     * Empty text adds no box, so listCheck positions count only non-empty items. The margins use
     * RadioGroup.LayoutParams, a subclass of LinearLayout.LayoutParams, so they fit the check
     * layout.
     */
    public void addCheckBoxView(String question) {
        if (!TextUtils.isEmpty(question)) {
            AppCompatCheckBox checkBox = new AppCompatCheckBox(getContext());
            checkBox.setText(Html.fromHtml(question));
            checkBox.setTextColor(getContext().getResources().getColor(R.color.black));
            RadioGroup.LayoutParams param = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            param.setMargins(10, 50, 10, 50);
            checkBox.setLayoutParams(param);
            checkLayout.addView(checkBox);
            listCheck.add(checkBox);
        }

    }

    private void doHandle() {
        // resultList is only appended to here. The confirm button that leads here is hidden by
        // disableCheckBoxes afterwards, so this runs once per finished answer.
        for (int i = 0; i < listCheck.size(); i++) {
            if (listCheck.get(i).isChecked()) {
                result.getResultList().add(i + 1);
            }
        }
        // The answer counts as correct only when the two ascending lists match element by element.
        // Example: right [1, 3, 4] with boxes 0, 2 and 3 ticked gives resultList [1, 3, 4] and
        // passes; ticking only boxes 0 and 2 gives [1, 3], whose size differs, so it fails.
        if (result.getResultList().size() == result.getRightList().size()) {
            for (int i = 0; i < result.getResultList().size(); i++) {
                if (result.getResultList().get(i) != result.getRightList().get(i)) {
                    result.setChooseResult(false);
                    ((QuestionActivity) getActivity()).checkQuestion(result.getId(), false);
                    que_explain_layout.setVisibility(View.VISIBLE);

                    break;
                }
                // Set after each matching element; the break on a mismatch leaves it false.
                result.setChooseResult(true);
            }
            if (result.isChooseResult()) {
                ((QuestionActivity) getActivity()).checkQuestion(result.getId(), true);
                ((QuestionActivity) getActivity()).nextQuestion();
            }

        } else {
            que_explain_layout.setVisibility(View.VISIBLE);
            result.setChooseResult(false);
            ((QuestionActivity) getActivity()).checkQuestion(result.getId(), false);
        }
        // The right boxes are ticked afterwards, and boxes the user ticked wrongly stay ticked
        // alongside them.
        listChecks();

        // As with radio answers, the finished flag lets a rebuilt page restore the ticks, and a
        // wrong answer goes on to jd().
        result.setFinishAnswer(true);
        if (!result.isChooseResult())
            jd();
        disableCheckBoxes();
        QuestionActivity.upDataRightAndError();
    }

    /**
     * Builds an Html.ImageGetter that treats each image source as a drawable resource id and sizes
     * the drawable to its intrinsic bounds. A source that is not an integer throws
     * NumberFormatException.
     */
    public Html.ImageGetter getImageGetterInstance() {
        Html.ImageGetter imgGetter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                Drawable drawable = null;
                //获取资源中的图片
                int id = Integer.parseInt(source);
                drawable = getResources().getDrawable(id);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                return drawable;
            }
        };
        return imgGetter;
    }

}
