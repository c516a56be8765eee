/*
 * Shared constants: a negative marker value, intent extra keys and activity request codes.
 */
package com.melridor.jiakao.utils;

/**
 * 常量
 */

public final class CommonConstant {

    /**
     * 小于0,一般赋此值不是实际作用，充当标记用
     */
    public static final int INVALID_INTEGER = -1;
    /**
     * 结果KEY
     */
    public static final String RESULT_KEY = "ResultKey";
    public static final String INDEX_KEY = "IndexKey";
    /**
     * Differs from VIDEO_REQUEST_CODE (10087), so the two results can be told apart.
     */
    public static final int REQUEST_CODE = 10086;
    public static final String VIDEO_DATA_KEY = "VideoDataKey";
    public static final int VIDEO_REQUEST_CODE = 10087;
}
