/*
 * Places each home-screen widget kind through Robolectric's widget manager shadow, using the
 * initial layout named in its manifest metadata, then checks the rendered RemoteViews. It covers
 * the EQ state image after the first update, the switch that starts EQService and makes every
 * widget follow, the other area that opens MainActivity and then EQActivity, and the 4x1 bars that
 * react to player broadcasts. setUp creates the service with EQ on before any widget exists. KINDS
 * and ids share an index, and only placeAll fills ids, so the first three tests call it before
 * anything else.
 */
package com.fenvaro.equalizer11.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.RemoteViews;

import com.fenvaro.equalizer11.EQActivity;
import com.fenvaro.equalizer11.MainActivity;
import com.fenvaro.equalizer11.R;
import com.fenvaro.equalizer11.service.EQService;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = WidgetsTest.ProviderUpdates.class)
public class WidgetsTest {

    /**
     * Robolectric's AppWidgetManager drops updateAppWidget(provider, views), which the widgets use
     * for "every placed instance"; Android's widget service applies it to each of them.
     */
    @Implements(AppWidgetManager.class)
    public static class ProviderUpdates extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            // Fans the provider-wide update out to every id bound to that provider, so each entry
            // in ids gets the views. Without it the image assertions would only ever see what the
            // initial layouts inflate.
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    /** One placed widget per row: provider, layout, an image that shows the EQ state (on, off
     * drawables), the area that opens the app. Kinds with two state images get two widgets. */
    private static final Object[][] KINDS = {
        {EQAppWidgetProvider.class, R.layout.appwidget, R.id.eq_switch,
            R.drawable.desktop_4and1_button01_on, R.drawable.desktop_4and1_button01_off, R.id.eq_layout},
        {EQAppWidgetProvider.class, R.layout.appwidget, R.id.eq_layout,
            R.drawable.desktop_4and1_icon, R.drawable.desktop_4and1_icon_off, R.id.visualizer_layout},
        {EQAppWidgetProvider3.class, R.layout.appwidget3, R.id.eq_switch,
            R.drawable.desktop_1and1_button01_on, R.drawable.desktop_1and1_button01_off, R.id.visualizer_layout},
        {EqSwitchAppWidgetProvider.class, R.layout.eq_switch_appwidget, R.id.eq_switch,
            R.drawable.desktop_1and1_button01_on, R.drawable.desktop_1and1_button01_off, R.id.eq_switch_layout},
        {EqSwitchAppWidgetProvider2.class, R.layout.eq_switch_appwidget2, R.id.eq_switch,
            R.drawable.desktop_1and1_button01_on, R.drawable.desktop_1and1_button01_off, R.id.eq_switch_layout},
        {EqSwitchAppWidgetProvider2.class, R.layout.eq_switch_appwidget2, R.id.eq_switch_layout,
            R.drawable.desktop_1and1_icon, R.drawable.desktop_1and1_icon_off, R.id.eq_switch_layout},
    };

    /**
     * Android's resource attribute namespace, needed to read the android:initialLayout attribute
     * of the appwidget-provider element.
     */
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the app's AppWidgetManager; createWidget and getViewFor both go through it.
     */
    private ShadowAppWidgetManager widgets;
    private EQService service;
    /**
     * Widget id for each KINDS row at the same index; every entry stays 0 until placeAll runs.
     */
    private final int[] ids = new int[KINDS.length];

    @Before
    public void setUp() {
        widgets = Shadow.extract(AppWidgetManager.getInstance(app));
        // Built directly so the tests can call setEqEnabled and onStartCommand on the same
        // instance the widgets talk to.
        service = Robolectric.buildService(EQService.class).create().get();
        // EQ is on before any widget is placed, so an "on" image later can only come from the
        // update path.
        service.setEqEnabled(true);
        // Drains work posted while the service was created, so each test starts from a settled
        // looper.
        idle();
    }

    private static void idle() {
        // Runs every task already due on the paused main looper, which is where widget updates
        // posted by providers and the service are delivered.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Places each kind as a launcher would: with the initial layout its manifest entry's
     * appwidget-provider XML names. */
    @SuppressWarnings("unchecked")
    private void placeAll() throws Exception {
        for (int i = 0; i < KINDS.length; i++) {
            Class<? extends AppWidgetProvider> provider = (Class<? extends AppWidgetProvider>) KINDS[i][0];
            // Reads the receiver with its metadata, so the layout is taken from the manifest route
            // a launcher uses and not from KINDS.
            ActivityInfo receiver = app.getPackageManager().getReceiverInfo(
                    new ComponentName(app, provider), PackageManager.GET_META_DATA);
            XmlResourceParser xml = app.getResources().getXml(
                    receiver.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER));
            // Advances past the document start and any non-element events to the root element.
            while (xml.next() != XmlResourceParser.START_TAG) { }
            assertEquals("appwidget-provider", xml.getName());
            int layout = xml.getAttributeResourceValue(ANDROID, "initialLayout", 0);
            // A changed provider XML fails here, by name, instead of in a later image comparison.
            assertEquals(KINDS[i][1], layout);
            // createWidget binds a new id for the provider and inflates the given layout; idle
            // lets the resulting update reach the view.
            ids[i] = widgets.createWidget(provider, layout);
            idle();
        }
    }

    /**
     * Returns the bitmap an ImageView of a placed widget currently shows; a drawable that is not a
     * BitmapDrawable throws ClassCastException.
     */
    private Bitmap shown(int widgetId, int viewId) {
        ImageView view = widgets.getViewFor(widgetId).findViewById(viewId);
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private void assertAllShow(boolean on) {
        for (int i = 0; i < KINDS.length; i++) {
            // Column 3 holds the "on" drawable and column 4 the "off" one. sameAs compares pixels,
            // because the inflated view keeps only the drawable and not the resource id that set
            // it.
            Bitmap expected = ((BitmapDrawable) app.getDrawable((int) KINDS[i][on ? 3 : 4])).getBitmap();
            assertTrue(KINDS[i][0] + " shows EQ " + on, shown(ids[i], (int) KINDS[i][2]).sameAs(expected));
        }
    }

    @Test
    public void eachPlacedWidgetShowsTheEqStateAfterAnUpdate() throws Exception {
        placeAll();
        // The layouts show "off"; only the service's answer to onUpdate can show "on".
        assertAllShow(true);
    }

    @Test
    public void eachSwitchTogglesTheEqAndEveryWidgetFollows() throws Exception {
        placeAll();
        // Starts true because setUp enabled the EQ; each click is expected to flip it.
        boolean on = true;
        for (int i = 0; i < KINDS.length; i++) {
            // Every row clicks R.id.eq_switch, even rows whose state image is another view, so the
            // six clicks give six toggles.
            widgets.getViewFor(ids[i]).findViewById(R.id.eq_switch).performClick();
            // The click is only recorded as a started service, so the test hands the intent to
            // onStartCommand itself, with start id i + 1.
            Intent started = shadowOf(app).getNextStartedService();
            assertEquals(EQService.class.getName(), started.getComponent().getClassName());
            service.onStartCommand(started, 0, i + 1);
            idle();
            // Example: true becomes false after i = 0 and true after i = 1, and so on, ending true
            // after six clicks. Every widget, not just the clicked one, must match each step.
            on = !on;
            assertEquals(on, service.isEqEnabled());
            assertAllShow(on);
        }
    }

    @Test
    public void eachWidgetsOtherAreaOpensMainActivityWhichLeadsToTheEqScreen() throws Exception {
        placeAll();
        Intent open = null;
        for (int i = 0; i < KINDS.length; i++) {
            // Column 5 is the area that opens the app; the loop keeps the last captured intent for
            // the launch below.
            widgets.getViewFor(ids[i]).findViewById((int) KINDS[i][5]).performClick();
            open = shadowOf(app).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
            assertTrue(open.getBooleanExtra("bundle_is_from_notification", false));
        }
        // MainActivity is built from a captured widget intent, so the extra checked above is what
        // it receives.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        Intent next;
        // Drains started activities until one targets EQActivity. Intents without a component are
        // skipped, and null ends the loop so the assertion below fails instead of spinning.
        do {
            next = shadowOf(main).getNextStartedActivity();
        } while (next != null && (next.getComponent() == null
                || !EQActivity.class.getName().equals(next.getComponent().getClassName())));
        assertTrue("EQActivity started", next != null);
    }

    /** Whether a bar of the 4x1 widget shows a frame other than the resting one, within ticks. */
    private boolean barsMove(int widgetId, int ticks) {
        // Height of the resting frame's bitmap; any bar whose current bitmap has a different
        // height counts as moving.
        int rest = ((BitmapDrawable) app.getDrawable(R.drawable.desktop_4and1_img01)).getBitmap().getHeight();
        int[] bars = {R.id.vs1, R.id.vs2, R.id.vs3, R.id.vs4};
        // Samples all four bars, then advances 400 ms of looper time. With ticks = 10 the samples
        // fall at 0 to 3600 ms of fake time.
        for (int t = 0; t < ticks; t++) {
            for (int bar : bars) {
                if (shown(widgetId, bar).getHeight() != rest) return true;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        }
        return false;
    }

    @Test
    public void aPlayersPlayStateBroadcastRestartsTheWidgetRefresh() {
        // Placed on its own without placeAll, so ids is not used in this test.
        int id = widgets.createWidget(EQAppWidgetProvider.class, R.layout.appwidget);
        idle();
        AudioManager audio = (AudioManager) service.getSystemService(Context.AUDIO_SERVICE);
        shadowOf(audio).setIsMusicActive(true);
        // Music plays, but until a player says so the bars rest.
        assertFalse(barsMove(id, 10));

        // Honor's player names its playing extra: a broadcast without it is other news.
        app.sendBroadcast(new Intent("com.android.mediacenter.playstatechanged"));
        // Same action but without the extra: the bars must still rest over the whole window.
        assertFalse(barsMove(id, 10));

        app.sendBroadcast(new Intent("com.android.mediacenter.playstatechanged").putExtra("isPlaying", true));
        // Twenty ticks give samples up to 7600 ms of fake time for the refresh to start.
        assertTrue(barsMove(id, 20));

        // The music stops: Spotify's broadcast brings the bars back to rest.
        shadowOf(audio).setIsMusicActive(false);
        app.sendBroadcast(new Intent("com.spotify.music.playbackstatechanged"));
        // Lets the broadcast be handled before sampling begins, so a stale moving frame is not
        // read.
        idle();
        assertFalse(barsMove(id, 10));
    }
}
