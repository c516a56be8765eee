package com.melridor.jiakao.module.base;

/**
 * A reply with success false: getMessage() is the server's msg, shown to the user as it is.
 */
public class BaseResponseError extends RuntimeException {

    public BaseResponseError(String msg) {
        super(msg);
    }
}
