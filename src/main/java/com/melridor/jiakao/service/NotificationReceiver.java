package com.melridor.jiakao.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melridor.jiakao.module.launcher.LauncherActivity;

/**
 * A tap on the new-message notification: starts the app with the message flag, which the launcher
 * hands on to the home screen, which opens the messages screen.
 */
public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent i = new Intent(context, LauncherActivity.class);
        i.putExtra("message", true);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }
}
