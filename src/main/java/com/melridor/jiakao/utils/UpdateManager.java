/*
 * Asks whether to update, showing content as the dialog message: the positive button opens a
 * DownloadDialog for url, the negative one only closes the prompt. mContext must be an activity
 * context, because both dialogs are shown on it.
 */
package com.melridor.jiakao.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.melridor.jiakao.widget.dialog.DownloadDialog;

/**
 * Offers a newer version: shows its notes; on confirm the apk is downloaded and installed.
 */
public class UpdateManager {

    private final Context mContext;

    public UpdateManager(Context context) {
        mContext = context;
    }

    public void checkUpdate(final String url, String content) {
        new AlertDialog.Builder(mContext)
                .setTitle("发现新版本")
                .setMessage(content)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // url comes from the enclosing checkUpdate call, and a new DownloadDialog
                        // is built on each click.
                        new DownloadDialog(mContext, url).show();
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }
}
