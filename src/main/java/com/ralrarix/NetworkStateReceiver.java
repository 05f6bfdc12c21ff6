package com.ralrarix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Declared in the manifest for connectivity changes and switched on/off by
 * BaseActivity.enabledReceiver/disabledReceiver. Tells the user when the connection is lost and,
 * after that, when it is back.
 */
public class NetworkStateReceiver extends BroadcastReceiver {

    private static boolean lost = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!BaseActivity.isInternetConnected(context)) {
            if (!lost) {
                lost = true;
                Toast.makeText(context, context.getResources().getString(com.norvalia.R.string.checkinternet), Toast.LENGTH_LONG).show();
            }
        } else if (lost) {
            lost = false;
            Toast.makeText(context, "Internet connection is back", Toast.LENGTH_LONG).show();
        }
    }
}
