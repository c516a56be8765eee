/*
 * Receives the alarm that JiaokaoService schedules and starts that service again, so each alarm
 * leads to another poll and another alarm.
 */
package com.melridor.jiakao.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent i = new Intent(context, JiaokaoService.class);
        context.startService(i);
    }
}
