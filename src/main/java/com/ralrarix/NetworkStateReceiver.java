/*
 * On every broadcast delivered to it, whatever its action, checks connectivity through
 * BaseActivity.isInternetConnected and shows a long toast only when there is none; regaining a
 * connection shows nothing.
 */
package com.ralrarix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Declared in the manifest for connectivity changes and switched on/off by
 * BaseActivity.enabledReceiver/disabledReceiver. Tells the user when the connection is lost.
 */
public class NetworkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!BaseActivity.isInternetConnected(context)) {
            Toast.makeText(context, context.getResources().getString(com.norvalia.R.string.checkinternet), Toast.LENGTH_LONG).show();
        }
    }
}
