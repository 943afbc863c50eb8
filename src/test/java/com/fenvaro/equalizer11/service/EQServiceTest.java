/*
 * Robolectric tests of EQService's life cycle. Once created, the service holds an Equalizer with
 * bands and takes band levels through its local binder. Once destroyed, it posts no notification
 * when the preference flips and no longer keeps a repeating widget refresh on the main looper.
 * Each test builds its own service through a ServiceController and destroys it.
 */
package com.fenvaro.equalizer11.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import com.fenvaro.equalizer11.SettingsTest;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import unnamed.BaseEqualizerService;
import unnamed.EqualizerConfig;

@RunWith(RobolectricTestRunner.class)
public class EQServiceTest {

    @Test
    public void startedServiceMakesItsEqualizerAndTakesBandLevels() {
        ServiceController<EQService> controller = Robolectric.buildService(EQService.class).create();
        EQService service = controller.get();
        // Creation sets up the Equalizer, so the band count is known right after create.
        assertTrue(EqualizerConfig.getBandCount() > 0);

        BaseEqualizerService bound = ((BaseEqualizerService.LocalBinder)
                service.onBind(new Intent(service, EQService.class))).getService();
        bound.setBandLevel(2, 6);
        // 6 is kept as given, but 40 is read back below as 15, so the service caps a level there.
        bound.setBandLevel(3, 40);

        // With the stored state gone, the levels can only come from the service's Equalizer.
        service.getSharedPreferences("equalizer_service_state", Context.MODE_PRIVATE)
                .edit().clear().commit();
        assertEquals(6, bound.getBandLevel(2));
        assertEquals(15, bound.getBandLevel(3));
        controller.destroy();
    }

    @Test
    public void aDestroyedServicePostsNothingWhenTheNotificationSettingChanges() {
        ServiceController<EQService> controller = Robolectric.buildService(EQService.class).create();
        EQService service = controller.get();
        ShadowNotificationManager shown = shadowOf(service.getSystemService(NotificationManager.class));
        SettingsTest.waitFor(() -> shown.size() == 1);
        controller.destroy();
        // Destroying the service removes the notification it had posted.
        assertEquals(0, shown.size());

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(service);
        // On a live service, flipping the preference off and on would post the notification again.
        prefs.edit().putBoolean("enable_notification", false).commit();
        prefs.edit().putBoolean("enable_notification", true).commit();
        int[] ticks = {0};
        SettingsTest.waitFor(() -> ++ticks[0] > 30);   // what an update would take
        assertEquals(0, shown.size());
    }

    @Test
    public void aDestroyedServiceStopsItsWidgetRefreshes() {
        ServiceController<EQService> controller = Robolectric.buildService(EQService.class).create();
        EQService service = controller.get();
        // Music playing and the EQ on are both set so that the widget refresh runs.
        shadowOf(service.getSystemService(AudioManager.class)).setIsMusicActive(true);
        service.setEqEnabled(true);
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        main.idleFor(Duration.ofMillis(1200));
        // After 1.2 s a task is still waiting in the future, so the refresh keeps scheduling
        // itself.
        assertTrue(main.getNextScheduledTaskTime().toMillis() > SystemClock.uptimeMillis());   // 400 ms refreshes
        controller.destroy();
        main.idleFor(Duration.ofMillis(1200));
        // Zero means nothing is left queued on the main looper once the destroyed service has been
        // idled past.
        assertEquals(Duration.ZERO, main.getNextScheduledTaskTime());
    }
}
