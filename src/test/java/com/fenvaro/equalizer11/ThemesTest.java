/*
 * Robolectric tests, with native graphics so bitmaps hold real pixels, that pick each of the four
 * themes from the theme screen opened from main and open the EQ screen that pick leads to.
 * pickAndOpenTheEqScreen checks that the pick is marked, stored and applied. It then binds the EQ
 * screen to a live EQService with the EQ on and returns the centre colour of six themed drawables.
 * The test requires each view's colour to differ across all four themes.
 */
package com.fenvaro.equalizer11;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.graphics.drawable.*;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;

import com.fenvaro.equalizer11.service.EQService;
import com.fenvaro.equalizer11.view.*;

import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import unnamed.AppHelper;
import unnamed.ThemeHelper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void forgetTheAppliedTheme() {
        ThemeHelper.applyTheme(0);
    }

    /**
     * Reads the centre pixel of the drawable's bitmap, so it takes only a BitmapDrawable; any
     * other kind fails with a ClassCastException.
     */
    private static int colour(Drawable drawable) {
        android.graphics.Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** The colours of the EQ screen (EQ on) that a pick from the main screen's theme screen opens. */
    private List<Integer> pickAndOpenTheEqScreen(int theme) {
        int[] covers = {R.id.img1, R.id.img2, R.id.img3, R.id.img4};
        Intent fromMain = new Intent(app, ThemeActivity.class).putExtra("bundle_is_form_main", true);
        ThemeActivity themes = Robolectric.buildActivity(ThemeActivity.class, fromMain).setup().get();
        // Only the cover of the stored theme, 1 when none is stored, has a background.
        int stored = PreferenceManager.getDefaultSharedPreferences(app).getInt("theme_position", 1);
        for (int i = 0; i < 4; i++) {
            assertEquals(i + 1 == stored, themes.findViewById(covers[i]).getBackground() != null);
        }
        themes.findViewById(covers[theme - 1]).performClick();
        themes.findViewById(covers[stored - 1]).performClick();   // within the second: ignored
        assertEquals(theme, PreferenceManager.getDefaultSharedPreferences(app).getInt("theme_position", 1));
        assertEquals(theme, ThemeHelper.getTheme());
        assertTrue(themes.isFinishing());
        Intent eqScreen = shadowOf(themes).getNextStartedActivity();
        // The pick starts exactly one activity, the EQ screen, whose intent is used below.
        assertNull(shadowOf(themes).getNextStartedActivity());

        EQService eq = Robolectric.buildService(EQService.class).create().get();
        // Registering the binder makes EQActivity's bindService connect to this service instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, EQService.class), eq.onBind(null));
        // With the EQ on, the views use their on-state resources, the ones read below.
        eq.setEqEnabled(true);
        ActivityController<EQActivity> controller = Robolectric.buildActivity(EQActivity.class, eqScreen).setup();
        EQActivity activity = controller.get();
        SettingsTest.waitFor(activity::isServiceReady$equalizer11);
        ImageView toggle = activity.findViewById(R.id.eq_toggle);
        EqulizerSeekBar band = EQActivity.getSeekBars(activity)[0];
        ArcProgressView knob = activity.findViewById(R.id.bass_knob);
        VolumeSeekBarView volume = activity.findViewById(R.id.volume_bar);
        // The colours come in a fixed order: toggle, band thumb, band fill, knob progress, volume
        // thumb, volume progress.
        List<Integer> colours = List.of(colour(toggle.getDrawable()), colour(band.thumbDrawable),
                colour(AppCompatResources.getDrawable(activity, band.fillOnRes)),
                colour(AppCompatResources.getDrawable(activity, knob.getProgressBarOnRes())),
                colour(volume.thumbDrawable), colour(volume.progressDrawable));
        // The EQ screen is taken down before the next pick builds its own.
        controller.pause().stop().destroy();
        return colours;
    }

    @Test
    public void aPickIsMarkedStoredAndAppliedAndGivesTheEqScreensViewsAndToggleItsOwnColour() {
        Set<String> seen = new HashSet<>();
        for (int theme = 1; theme <= 4; theme++) {
            List<Integer> colours = pickAndOpenTheEqScreen(theme);
            for (int view = 0; view < colours.size(); view++) {
                // The key joins the view's index and its colour, so the same colour on the same
                // view under two themes fails and names the theme and view.
                assertTrue(theme + ": " + view, seen.add(view + "=" + colours.get(view)));
            }
        }
        // After the last pick, AppHelper's preferences hold theme 4 under apply_theme_data.
        assertEquals("theme=4", app.getSharedPreferences(AppHelper.PREFS, Context.MODE_PRIVATE)
                .getString("apply_theme_data", null));
    }
}
