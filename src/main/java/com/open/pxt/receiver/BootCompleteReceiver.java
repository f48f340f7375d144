/*
 * Starts StepService when a broadcast arrives: as a foreground service from Android O (API 26) on,
 * and as a plain service below it.
 */
package com.open.pxt.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.open.pxt.service.StepService;

public final class BootCompleteReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (context != null) {
                Intent intentService = new Intent(context, StepService.class);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(intentService);
                } else {
                    context.startService(intentService);
                }
            }
        } catch (Exception e) {
            // Any exception from starting the service is printed and swallowed, so the receiver
            // returns normally.
            e.printStackTrace();
        }
    }
}
