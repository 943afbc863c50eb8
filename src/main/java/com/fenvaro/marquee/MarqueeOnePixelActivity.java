/*
 * Opens a tiny corner window and finishes it once the screen is interactive again. The window is
 * finished by either of two routes. One is the screen-on or unlock broadcast that arrives while
 * the activity lives. The other is onResume finding the screen already interactive. The receiver
 * is registered in onCreate and removed in onDestroy.
 */
package com.fenvaro.marquee;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * A one-pixel window in the corner that keeps the app in the foreground while the screen is off;
 * it closes as soon as the screen is on again.
 */
public class MarqueeOnePixelActivity extends Activity {
    private final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Top-left gravity with x and y at 0 pins the window to the corner, and a width and height
        // of 1 make it one pixel.
        window.setGravity(Gravity.START | Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.width = 1;
        params.height = 1;
        window.setAttributes(params);
        // Both actions end the activity, so either waking the screen or unlocking the device
        // closes the window.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        registerReceiver(screenReceiver, filter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PowerManager power = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // This catches a wake the receiver did not see, such as resuming with the screen already
        // on; a missing PowerManager leaves the window open.
        if (power != null && power.isInteractive()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate; a receiver left registered would outlive the
        // activity.
        unregisterReceiver(screenReceiver);
        super.onDestroy();
    }
}
