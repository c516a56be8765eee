package com.melridor.jiakao.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melridor.jiakao.R;
import com.melridor.jiakao.bean.UserInfo;

import java.util.UUID;

/**
 * App-wide helpers: the signed-in user (kept as JSON in the preferences), device and version
 * facts, activity starts, and the stored practice and message settings.
 */
public class Utils {

    private static final String KEY_USER = "user_info";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_QUESTION_ERROR_COUNT = "question_error_count";
    private static final String KEY_JD = "question_jd";
    private static final String KEY_MESSAGE_LAST_ID = "message_last_id";
    private static final String KEY_CB_MESSAGE = "user_cb_message";

    /** Car type asked for when nobody is signed in: 2 = small car. */
    private static final int DEFAULT_USER_TYPE = 2;

    private static final String DEFAULT_MESSAGE = "欢迎使用驾考练习，祝您顺利通过考试！";

    private static final Gson GSON = new Gson();

    // ---------------------------------------------------------------- activities

    public static void startActivity(Activity activity, Intent intent) {
        startActivity(activity, intent, false);
    }

    /**
     * Starts the activity; with anim true it slides in from the right over the current one.
     */
    public static void startActivity(Activity activity, Intent intent, boolean anim) {
        activity.startActivity(intent);
        if (anim) {
            activity.overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
        }
    }

    public static void startActivity(Activity activity, Class<?> cls, boolean anim) {
        startActivity(activity, new Intent(activity, cls), anim);
    }

    // ---------------------------------------------------------------- signed-in user

    /**
     * The signed-in user, or null when nobody is signed in.
     */
    public static UserInfo getUser(Context context) {
        String json = PreferencesUtils.getString(context, KEY_USER, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return GSON.fromJson(json, UserInfo.class);
    }

    /**
     * Stores user as the signed-in user (a null user signs out).
     */
    public static void login(Context context, UserInfo user) {
        if (user == null) {
            exit(context);
            return;
        }
        PreferencesUtils.putString(context, KEY_USER, GSON.toJson(user));
    }

    /** Signs out. */
    public static void exit(Context context) {
        PreferencesUtils.remove(context, KEY_USER);
    }

    public static boolean isLogin(Context context) {
        return getUser(context) != null;
    }

    /** True when somebody is signed in and that user is a VIP. */
    public static boolean isVip(Context context) {
        UserInfo user = getUser(context);
        return user != null && user.isVip();
    }

    /**
     * The VIP type of the signed-in VIP user (UserInfo.VipTypeK1 / VipTypeK4 / VipTypeAll);
     * 0 when nobody is signed in or the user is not a VIP.
     */
    public static int getVipType(Context context) {
        UserInfo user = getUser(context);
        return user != null && user.isVip() ? user.getViptype() : 0;
    }

    /** The signed-in user's car type; 2 (small car) when signed out or unset. */
    public static int getUserType(Context context) {
        UserInfo user = getUser(context);
        return user != null && user.getType() > 0 ? user.getType() : DEFAULT_USER_TYPE;
    }

    /** Points earned in all by the signed-in user; 0 when signed out. */
    public static int getAlljf(Context context) {
        UserInfo user = getUser(context);
        return user == null ? 0 : user.getAlljf();
    }

    /** Points earned today by the signed-in user; 0 when signed out. */
    public static int getTodayjf(Context context) {
        UserInfo user = getUser(context);
        return user == null ? 0 : user.getTodayjf();
    }

    /** Points the signed-in user has exchanged; 0 when signed out. */
    public static int getExchangejf(Context context) {
        UserInfo user = getUser(context);
        return user == null ? 0 : user.getExchangejf();
    }

    // ---------------------------------------------------------------- device and version

    /**
     * The device id: the phone's IMEI when it may be read, else ANDROID_ID, else a random id kept
     * in the preferences. Never null.
     */
    public static String getIMEI(Context context) {
        String id = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                id = tm.getDeviceId();
            }
        } catch (RuntimeException e) {
            // no permission (or no telephony): fall back below
            id = null;
        }
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        if (TextUtils.isEmpty(id)) {
            id = PreferencesUtils.getString(context, KEY_DEVICE_ID, null);
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString().replace("-", "");
                PreferencesUtils.putString(context, KEY_DEVICE_ID, id);
            }
        }
        return id;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- practice settings

    /**
     * After how many right answers a wrong-answer record is removed (1-9); -1 = never.
     */
    public static int getQuestionErrorCount(Context context) {
        return PreferencesUtils.getInt(context, KEY_QUESTION_ERROR_COUNT, -1);
    }

    public static void setQuestionErrorCount(Context context, int count) {
        PreferencesUtils.putInt(context, KEY_QUESTION_ERROR_COUNT, count);
    }

    /** The chosen explanation voice (an Audio id); 0 = none chosen. */
    public static int getJd(Context context) {
        return PreferencesUtils.getInt(context, KEY_JD, 0);
    }

    public static void setJd(Context context, int jd) {
        PreferencesUtils.putInt(context, KEY_JD, jd);
    }

    // ---------------------------------------------------------------- messages

    /** Id of the newest message already notified; 0 = none. */
    public static int getMessageLastId(Context context) {
        return PreferencesUtils.getInt(context, KEY_MESSAGE_LAST_ID, 0);
    }

    public static void setMessageLastId(Context context, int id) {
        PreferencesUtils.putInt(context, KEY_MESSAGE_LAST_ID, id);
    }

    /** Whether new messages are polled and notified; on by default. */
    public static boolean userCbMessage(Context context) {
        return PreferencesUtils.getBoolean(context, KEY_CB_MESSAGE, true);
    }

    public static void userCbMessage(Context context, boolean on) {
        PreferencesUtils.putBoolean(context, KEY_CB_MESSAGE, on);
    }

    /** The notice line shown on the "my" tab. */
    public static String getMessage(Context context) {
        return DEFAULT_MESSAGE;
    }
}
