/*
 * Drives a second visualizer widget: an EQ switch and four bars over the 1and1 background, with no
 * icon image and no click on an icon area. onUpdate pushes a click-only layout and broadcasts its
 * own command with the widget ids. updateFromService, given the EQService, rebuilds the layout
 * from the service's enabled and music-playing state, rebinds the clicks and hands the result to
 * pushUpdate. The bitmaps array is instance state refilled on each rebuild, and getInstance lazily
 * keeps one shared instance.
 */
package com.fenvaro.equalizer11.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.widget.RemoteViews;

import com.fenvaro.equalizer11.MainActivity;
import com.fenvaro.equalizer11.service.EQService;

import java.util.Random;

import unnamed.ViewIds;
import unnamed.ServiceActions;
import unnamed.IntentUtils;
import unnamed.DrawableIds;
import unnamed.LayoutIds;
import unnamed.DrawableLoader;

public class EQAppWidgetProvider3 extends AppWidgetProvider {
    public static EQAppWidgetProvider3 instance;
    /**
     * Five bar frames, reloaded on every updateFromService call; slot 0 is the flat image shown
     * whenever music is not playing or the EQ is off.
     */
    public Bitmap[] bitmaps = new Bitmap[5];

    public static synchronized EQAppWidgetProvider3 getInstance() {
        if (instance == null) {
            instance = new EQAppWidgetProvider3();
        }
        return instance;
    }

    /**
     * Carries only click handlers, so the images keep the layout's own values until a
     * service-driven rebuild.
     */
    public final void refreshViews(Context context, int[] appWidgetIds) {
        RemoteViews views = new RemoteViews(context.getPackageName(), LayoutIds.appwidget3);
        bindClickIntents(context, views, false);
        pushUpdate(context, appWidgetIds, views);
    }

    /**
     * Getting the manager sits outside the try, so a failure there reaches the caller; a failure
     * in the lookup itself counts as no widgets.
     */
    public final boolean hasWidgets(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        try {
            return appWidgetManager.getAppWidgetIds(new ComponentName(context, getClass())).length > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Only the two setOnClickPendingIntent calls are guarded; building the explicit toggle intent
     * to EQService happens before the try, so a failure there propagates. Inside updateFromService
     * the outer catch still absorbs it.
     */
    public final void bindClickIntents(Context context, RemoteViews views, boolean isTargetSdk33) {
        ComponentName componentName = new ComponentName(context, EQService.class);
        Intent toggleIntent = IntentUtils.createActionIntent(context, ServiceActions.Companion.getInstance(context).getToggleAction());
        toggleIntent.setComponent(componentName);
        try {
            views.setOnClickPendingIntent(ViewIds.eq_switch, IntentUtils.getServicePendingIntent(context, toggleIntent));
            // A tap on the bars opens MainActivity.
            views.setOnClickPendingIntent(ViewIds.visualizer_layout, IntentUtils.getActivityPendingIntent(context, IntentUtils.createComponentIntent(context, MainActivity.class).putExtra("bundle_is_from_notification", true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Redraws every placed widget of this class and does nothing when none is placed.
     */
    public void onServiceCommand(EQService context, String command) {
        if (hasWidgets(context)) {
            updateFromService(context, null);
        }
    }

    /**
     * Any exception, including a drawable that is not a BitmapDrawable, is caught and printed, and
     * the widgets keep what they were last sent.
     */
    public void updateFromService(EQService context, int[] appWidgetIds) {
        try {
            RemoteViews views = new RemoteViews(context.getPackageName(), LayoutIds.appwidget3);
            views.setImageViewBitmap(ViewIds.img_bg, ((BitmapDrawable) DrawableLoader.getDrawable(context.getApplicationContext(), DrawableIds.desktop_1and1_bg)).getBitmap());
            Random random = new Random();
            bitmaps[0] = ((BitmapDrawable) DrawableLoader.getDrawable(context.getApplicationContext(), DrawableIds.desktop_4and1_img01)).getBitmap();
            bitmaps[1] = ((BitmapDrawable) DrawableLoader.getDrawable(context.getApplicationContext(), DrawableIds.desktop_4and1_img02)).getBitmap();
            bitmaps[2] = ((BitmapDrawable) DrawableLoader.getDrawable(context.getApplicationContext(), DrawableIds.desktop_4and1_img03)).getBitmap();
            bitmaps[3] = ((BitmapDrawable) DrawableLoader.getDrawable(context.getApplicationContext(), DrawableIds.desktop_4and1_img04)).getBitmap();
            bitmaps[4] = ((BitmapDrawable) DrawableLoader.getDrawable(context.getApplicationContext(), DrawableIds.desktop_4and1_img05)).getBitmap();
            // Only the switch image follows the enabled flag here; no icon image is set in either
            // state.
            if (context.isEqEnabled()) {
                if (context.isMusicActive()) {
                    // Random bar images simulate a live visualizer
                    views.setImageViewBitmap(ViewIds.vs1, this.bitmaps[random.nextInt(this.bitmaps.length)]);
                    // Bars pick independently from 0 to 4; picks of 1, 1, 4, 0 show img02, img02,
                    // img05, img01.
                    views.setImageViewBitmap(ViewIds.vs2, this.bitmaps[random.nextInt(this.bitmaps.length)]);
                    views.setImageViewBitmap(ViewIds.vs3, this.bitmaps[random.nextInt(this.bitmaps.length)]);
                    views.setImageViewBitmap(ViewIds.vs4, this.bitmaps[random.nextInt(this.bitmaps.length)]);
                } else {
                    views.setImageViewBitmap(ViewIds.vs1, this.bitmaps[0]);
                    views.setImageViewBitmap(ViewIds.vs2, this.bitmaps[0]);
                    views.setImageViewBitmap(ViewIds.vs3, this.bitmaps[0]);
                    views.setImageViewBitmap(ViewIds.vs4, this.bitmaps[0]);
                }
                views.setImageViewBitmap(ViewIds.eq_switch, ((BitmapDrawable) DrawableLoader.getDrawable(context.getApplicationContext(), DrawableIds.desktop_1and1_button01_on)).getBitmap());
            } else {
                views.setImageViewBitmap(ViewIds.vs1, this.bitmaps[0]);
                views.setImageViewBitmap(ViewIds.vs2, this.bitmaps[0]);
                views.setImageViewBitmap(ViewIds.vs3, this.bitmaps[0]);
                views.setImageViewBitmap(ViewIds.vs4, this.bitmaps[0]);
                views.setImageViewBitmap(ViewIds.eq_switch, ((BitmapDrawable) DrawableLoader.getDrawable(context.getApplicationContext(), DrawableIds.desktop_1and1_button01_off)).getBitmap());
            }
            // Bound again because updateAppWidget replaces the previous RemoteViews, click
            // handlers included.
            bindClickIntents(context, views, false);
            pushUpdate(context, appWidgetIds, views);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null ids update every widget of this provider class; an array updates only those ids.
     * Failures are printed, not thrown.
     */
    public final void pushUpdate(Context context, int[] appWidgetIds, RemoteViews views) {
        try {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            if (appWidgetIds != null) {
                appWidgetManager.updateAppWidget(appWidgetIds, views);
            } else {
                appWidgetManager.updateAppWidget(new ComponentName(context, getClass()), views);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The click-only push makes the widgets tappable at once; the broadcast then asks the service
     * side to fill in the images for these ids.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Log.e("TAGF", "onUpdate");
        refreshViews(context, appWidgetIds);
        if (context != null) {
            Intent intent = IntentUtils.createActionIntent(context, EQService.ACTION_SERVICE_COMMAND);
            // The distinct command string tells the receiver to redraw this layout rather than the
            // other providers' layouts.
            intent.putExtra("command", "EQappwidgetupdate3");
            intent.putExtra("appWidgetIds", appWidgetIds);
            // Only runtime-registered receivers get this broadcast.
            intent.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);
            context.sendBroadcast(intent);
        }
    }
}
