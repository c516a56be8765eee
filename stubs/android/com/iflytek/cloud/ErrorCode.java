/*
 * Stand-in for com.iflytek.cloud.ErrorCode (iFlytek MSC speech SDK, not served by any registry).
 * Only the codes the SpeechSynthesizer stand-in reports.
 */
package com.iflytek.cloud;

public final class ErrorCode {
    public static final int SUCCESS = 0;
    /** The android TextToSpeech engine failed to start or to speak. */
    public static final int ERROR_ENGINE_INIT_FAIL = 21001;
    public static final int ERROR_ENGINE_CALL_FAIL = 21003;
}
