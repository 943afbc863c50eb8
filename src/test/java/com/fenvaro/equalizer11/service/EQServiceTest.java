package com.fenvaro.equalizer11.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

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
        assertTrue(EqualizerConfig.getBandCount() > 0);

        BaseEqualizerService bound = ((BaseEqualizerService.LocalBinder)
                service.onBind(new Intent(service, EQService.class))).getService();
        bound.setBandLevel(2, 6);
        bound.setBandLevel(3, 40);

        // With the stored state gone, the levels can only come from the service's Equalizer.
        service.getSharedPreferences("equalizer_service_state", Context.MODE_PRIVATE)
                .edit().clear().commit();
        assertEquals(6, bound.getBandLevel(2));
        assertEquals(15, bound.getBandLevel(3));
        controller.destroy();
    }
}
