/*
 * Stand-in for com.iflytek.cloud.SpeechSynthesizer (iFlytek MSC cloud text-to-speech, not served by
 * any registry). Written from the callers (InfoFragment): it hands speaking on to android's
 * android.speech.tts.TextToSpeech. InitListener.onInit gets 0 (ErrorCode.SUCCESS) once the engine
 * is ready; text given before that is spoken as soon as it is. The iFlytek parameters "speed" and
 * "pitch" (0-100, 50 = normal) are mapped onto the engine; the others are only kept.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.Html;

import java.util.HashMap;
import java.util.Map;

/**
 * Each text moves through three fields around one TextToSpeech: mPendingText until the engine is
 * ready, mCurrentText while it is spoken, and mPausedText after a pause. Engine callbacks are
 * posted to the main thread before they reach the listener.
 */
public class SpeechSynthesizer {

    private static final String UTTERANCE_ID = "iflytek-stand-in";

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> mParams = new HashMap<>();
    private final TextToSpeech mTts;
    private boolean mReady;
    private String mPendingText;
    private String mPausedText;
    private String mCurrentText;
    private SynthesizerListener mListener;

    private SpeechSynthesizer(Context context, final InitListener initListener) {
        mTts = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                mReady = status == TextToSpeech.SUCCESS;
                initListener.onInit(mReady ? ErrorCode.SUCCESS : ErrorCode.ERROR_ENGINE_INIT_FAIL);
                if (mReady && mPendingText != null) {
                    String text = mPendingText;
                    mPendingText = null;
                    speak(text);
                }
            }
        });
        // Only onSpeakBegin and onCompleted are reported from the engine. onBufferProgress,
        // onSpeakProgress and onEvent are never called here, unlike the iFlytek engine, which
        // reports progress as it goes.
        mTts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (mListener != null) mListener.onSpeakBegin();
                    }
                });
            }

            @Override
            public void onDone(String utteranceId) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        mCurrentText = null;
                        if (mListener != null) mListener.onCompleted(null);
                    }
                });
            }

            @Override
            public void onError(String utteranceId) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        failed();
                    }
                });
            }
        });
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        return new SpeechSynthesizer(context, listener);
    }

    public boolean setParameter(String key, String value) {
        if ("params".equals(key) && value == null) {
            mParams.clear();
            return true;
        }
        mParams.put(key, value);
        return true;
    }

    /**
     * Always answers ErrorCode.SUCCESS, even when speaking later fails. A failed speak only shows
     * up as a SpeechError in onCompleted.
     */
    public int startSpeaking(String text, SynthesizerListener listener) {
        mListener = listener;
        mPausedText = null;
        speakWhenReady(text == null ? "" : Html.fromHtml(text).toString());
        return ErrorCode.SUCCESS;
    }

    /** TextToSpeech cannot pause: the text is stopped here and spoken again on resume. */
    public void pauseSpeaking() {
        String text = mCurrentText != null ? mCurrentText : mPendingText;
        if (text == null) {
            return;
        }
        mPendingText = null;
        mPausedText = text;
        mCurrentText = null;
        mTts.stop();
        if (mListener != null) mListener.onSpeakPaused();
    }

    public void resumeSpeaking() {
        if (mPausedText == null) {
            return;
        }
        String text = mPausedText;
        mPausedText = null;
        if (mListener != null) mListener.onSpeakResumed();
        speakWhenReady(text);
    }

    public void stopSpeaking() {
        mPendingText = null;
        mPausedText = null;
        mCurrentText = null;
        mTts.stop();
    }

    public boolean destroy() {
        stopSpeaking();
        mListener = null;
        mTts.shutdown();
        return true;
    }

    private void speakWhenReady(String text) {
        if (mReady) {
            speak(text);
        } else {
            mPendingText = text;
        }
    }

    private void speak(String text) {
        applyRates();
        mCurrentText = text;
        if (mTts.speak(text, TextToSpeech.QUEUE_FLUSH, null, UTTERANCE_ID) != TextToSpeech.SUCCESS) {
            failed();
        }
    }

    private void failed() {
        mCurrentText = null;
        if (mListener != null) {
            mListener.onCompleted(new SpeechError(ErrorCode.ERROR_ENGINE_CALL_FAIL, "speak failed"));
        }
    }

    private void applyRates() {
        mTts.setSpeechRate(rate("speed"));
        mTts.setPitch(rate("pitch"));
    }

    private float rate(String key) {
        try {
            int value = Integer.parseInt(mParams.get(key));
            return Math.max(1, value) / 50f;
        } catch (RuntimeException e) {
            return 1f;
        }
    }

    private void post(Runnable r) {
        mMainHandler.post(r);
    }
}
