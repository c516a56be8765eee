/*
 * Stand-in for com.iflytek.cloud.SpeechError (iFlytek MSC speech SDK, not served by any registry).
 * Written from the callers (InfoFragment's SynthesizerListener.onCompleted parameter).
 */
package com.iflytek.cloud;

public class SpeechError extends Exception {

    public SpeechError(int errorCode, String description) {
        super(errorCode + ": " + description);
    }
}
