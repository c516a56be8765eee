/*
 * Stand-in for com.iflytek.cloud.SpeechError (iFlytek MSC speech SDK, not served by any registry).
 * Written from the callers (InfoFragment's SynthesizerListener.onCompleted parameter).
 */
package com.iflytek.cloud;

public class SpeechError extends Exception {

    private final int mErrorCode;

    public SpeechError(int errorCode, String description) {
        super(description);
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorDescription() {
        return getMessage();
    }
}
