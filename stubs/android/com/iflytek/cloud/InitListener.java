/*
 * Stand-in for com.iflytek.cloud.InitListener (iFlytek MSC speech SDK, not served by any registry).
 * Written from the callers (InfoFragment): code 0 (ErrorCode.SUCCESS) means the engine is ready.
 */
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
