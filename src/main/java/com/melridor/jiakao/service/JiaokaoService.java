/*
 * Polls for new messages and turns each one into a system notification. Every start runs the check
 * on a new thread. When Utils.userCbMessage returns true, MemberLoader fetches messages after the
 * last saved id, and each result updates that id and replaces the notification. The same start
 * then sets a ten-minute alarm to AlarmReceiver, which starts the service again, so polling
 * repeats for as long as this chain goes on. The alarm is set whether or not the check ran.
 */
package com.melridor.jiakao.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.orhanobut.logger.Logger;
import com.melridor.jiakao.R;
import com.melridor.jiakao.bean.MessageInfo;
import com.melridor.jiakao.loader.MemberLoader;
import com.melridor.jiakao.utils.RxResultHelper;
import com.melridor.jiakao.utils.Utils;

import java.util.Date;

import rx.Subscriber;

public class JiaokaoService extends Service {
    public JiaokaoService() {
    }

    /**
     * The service is only started, never bound, so no binder is returned.
     */
    @Override @Nullable public IBinder onBind(Intent intent) {
        return null;
    }

    @Override public int onStartCommand(Intent intent, int flags, int startId) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                // When this returns false nothing is fetched, but the alarm below is still set, so
                // the check runs again later.
                if (Utils.userCbMessage(getBaseContext())) {
                    MemberLoader loader = new MemberLoader();
                    loader.getNewMessage(Utils.getMessageLastId(getBaseContext()))
                            .compose(RxResultHelper.<MessageInfo>handleResult())
                            .subscribe(new Subscriber<MessageInfo>() {
                                @Override
                                public void onCompleted() {

                                }

                                // Failures are dropped without notice; the next alarm run simply
                                // asks again.
                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(final MessageInfo messageInfo) {
                                    // Saved before the notification is built, so the next poll
                                    // asks only for messages newer than this one.
                                    Utils.setMessageLastId(getBaseContext(), messageInfo.getId());
                                    Intent intent = new Intent(getBaseContext(), NotificationReceiver.class);
                                    PendingIntent pendingIntent =
                                            PendingIntent.getBroadcast(getBaseContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                    NotificationManager mNotificationManager =
                                            (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                                    NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getBaseContext());
                                    mBuilder.setContentTitle(messageInfo.getTitle()).setContentText(messageInfo.getContext())
                                            .setSmallIcon(R.mipmap.ic_launcher)
                                            .setAutoCancel(true)
                                            .setContentIntent(pendingIntent)
                                            .setTicker(messageInfo.getTitle())
                                            .setWhen(System.currentTimeMillis())
                                            .setPriority(Notification.PRIORITY_DEFAULT)
                                            .setOngoing(false)
                                            .setDefaults(Notification.DEFAULT_ALL);
                                    // The fixed id 0 means a newer message replaces the
                                    // notification on screen instead of adding another.
                                    mNotificationManager.notify(0, mBuilder.build());
                                    Logger.i("JiaokaoService " + messageInfo.getTitle());
                                }
                            });
                    Logger.d("JiaokaoService executed at " + new Date().toString());
                }
            }
        }).start();

        AlarmManager alarm = (AlarmManager) getSystemService(ALARM_SERVICE);
        // 10 × 60 × 1000 = 600000 ms.
        int tenMinutes = 10 * 60 * 1000;
        long triggerAtTime = SystemClock.elapsedRealtime() + tenMinutes;
        Intent i = new Intent(this, AlarmReceiver.class);
        PendingIntent pi = PendingIntent.getBroadcast(this, 0, i, 0);
        // The PendingIntent is the same on every run, so set() replaces the earlier alarm and only
        // one alarm is ever pending; the wakeup type fires it even while the device sleeps.
        alarm.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, pi);
        return super.onStartCommand(intent, flags, startId);
    }

}
