/*
 * Drives a home-screen widget with an EQ switch, an icon area and four visualizer bars. When the
 * system asks for an update, onUpdate pushes a bare layout that carries only click handlers, then
 * broadcasts a service command with the widget ids. onServiceCommand and updateFromService take
 * the EQService itself, read its enabled and music-playing state, rebuild the whole layout with
 * matching images, rebind the clicks and hand the result to pushUpdate. The bitmaps array is
 * instance state refilled on every rebuild, and getInstance lazily keeps one shared instance for
 * that service-side path.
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

public class EQAppWidgetProvider extends AppWidgetProvider {
    /**
     * Set lazily by getInstance and null until its first call.
     */
    public static EQAppWidgetProvider instance;
    /**
     * Five bar frames, reloaded from drawables on every updateFromService call, so they are null
     * before the first one; slot 0 is the flat image used whenever music is not playing or the EQ
     * is off.
     */
    public Bitmap[] bitmaps = new Bitmap[5];

    /**
     * The method is synchronized so two threads making the first call at once cannot each create
     * an instance.
     */
    public static synchronized EQAppWidgetProvider getInstance() {
        if (instance == null) {
            instance = new EQAppWidgetProvider();
        }
        return instance;
    }

    /**
     * Sets no bitmaps, so the widget becomes tappable at once while its images stay as the layout
     * declares until updateFromService runs.
     */
    public final void refreshViews(Context context, int[] appWidgetIds) {
        RemoteViews views = new RemoteViews(context.getPackageName(), LayoutIds.appwidget);
        bindClickIntents(context, views, false);
        pushUpdate(context, appWidgetIds, views);
    }

    /**
     * Counts placed widgets of this exact provider class; any failure from the widget service
     * counts as none, so callers skip the redraw.
     */
    public final boolean hasWidgets(Context context) {
        try {
            return AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, getClass())).length > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Setting EQService as the component makes the toggle intent explicit, so a tap reaches only
     * that service. If any step throws, the handlers set before it stay and the later ones are
     * missing.
     */
    public final void bindClickIntents(Context context, RemoteViews views, boolean isTargetSdk33) {
        try {
            ComponentName componentName = new ComponentName(context, EQService.class);
            Intent toggleIntent = IntentUtils.createActionIntent(context, ServiceActions.Companion.getInstance(context).getToggleAction());
            toggleIntent.setComponent(componentName);
            views.setOnClickPendingIntent(ViewIds.eq_switch, IntentUtils.getServicePendingIntent(context, toggleIntent));
            // Both the EQ and visualizer areas open MainActivity the same way.
            views.setOnClickPendingIntent(ViewIds.eq_layout, IntentUtils.getActivityPendingIntent(context, IntentUtils.createComponentIntent(context, MainActivity.class).putExtra("bundle_is_from_notification", true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
            views.setOnClickPendingIntent(ViewIds.visualizer_layout, IntentUtils.getActivityPendingIntent(context, IntentUtils.createComponentIntent(context, MainActivity.class).putExtra("bundle_is_from_notification", true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Redraws only when at least one widget of this class is placed; passing null ids makes
     * pushUpdate target every instance.
     */
    public void onServiceCommand(EQService context, String command) {
        if (hasWidgets(context)) {
            updateFromService(context, null);
        }
    }

    /**
     * Each drawable is cast to BitmapDrawable; any other drawable type throws, the catch below
     * prints it and nothing is pushed for this call, so the widgets keep what they last showed.
     */
    public void updateFromService(EQService context, int[] appWidgetIds) {
        try {
            RemoteViews views = new RemoteViews(context.getPackageName(), LayoutIds.appwidget);
            views.setImageViewBitmap(ViewIds.img_bg, ((BitmapDrawable) DrawableLoader.getDrawable(context.getApplicationContext(), DrawableIds.desktop_4_1_bg)).getBitmap());
            Random random = new Random();
            bitmaps[0] = ((BitmapDrawable) DrawableLoader.getDrawable(context.getApplicationContext(), DrawableIds.desktop_4and1_img01)).getBitmap();
            bitmaps[1] = ((BitmapDrawable) DrawableLoader.getDrawable(context.getApplicationContext(), DrawableIds.desktop_4and1_img02)).getBitmap();
            bitmaps[2] = ((BitmapDrawable) DrawableLoader.getDrawable(context.getApplicationContext(), DrawableIds.desktop_4and1_img03)).getBitmap();
            bitmaps[3] = ((BitmapDrawable) DrawableLoader.getDrawable(context.getApplicationContext(), DrawableIds.desktop_4and1_img04)).getBitmap();
            bitmaps[4] = ((BitmapDrawable) DrawableLoader.getDrawable(context.getApplicationContext(), DrawableIds.desktop_4and1_img05)).getBitmap();
            // Three outcomes: enabled and playing gives random bars with the switch on; enabled
            // but silent gives four img01 bars with the switch on; disabled gives flat bars, the
            // switch off and the off icon.
            if (context.isEqEnabled()) {
                if (context.isMusicActive()) {
                    // Random bar images simulate a live visualizer
                    views.setImageViewBitmap(ViewIds.vs1, this.bitmaps[random.nextInt(this.bitmaps.length)]);
                    views.setImageViewBitmap(ViewIds.vs2, this.bitmaps[random.nextInt(this.bitmaps.length)]);
                    views.setImageViewBitmap(ViewIds.vs3, this.bitmaps[random.nextInt(this.bitmaps.length)]);
                    views.setImageViewBitmap(ViewIds.vs4, this.bitmaps[random.nextInt(this.bitmaps.length)]);
                } else {
                    views.setImageViewBitmap(ViewIds.vs1, this.bitmaps[0]);
                    views.setImageViewBitmap(ViewIds.vs2, this.bitmaps[0]);
                    views.setImageViewBitmap(ViewIds.vs3, this.bitmaps[0]);
                    views.setImageViewBitmap(ViewIds.vs4, this.bitmaps[0]);
                }
                views.setImageViewBitmap(ViewIds.eq_switch, ((BitmapDrawable) DrawableLoader.getDrawable(context.getApplicationContext(), DrawableIds.desktop_4and1_button01_on)).getBitmap());
                views.setImageViewBitmap(ViewIds.eq_layout, ((BitmapDrawable) DrawableLoader.getDrawable(context.getApplicationContext(), DrawableIds.desktop_4and1_icon)).getBitmap());
            } else {
                views.setImageViewBitmap(ViewIds.vs1, this.bitmaps[0]);
                views.setImageViewBitmap(ViewIds.vs2, this.bitmaps[0]);
                views.setImageViewBitmap(ViewIds.vs3, this.bitmaps[0]);
                views.setImageViewBitmap(ViewIds.vs4, this.bitmaps[0]);
                views.setImageViewBitmap(ViewIds.eq_switch, ((BitmapDrawable) DrawableLoader.getDrawable(context.getApplicationContext(), DrawableIds.desktop_4and1_button01_off)).getBitmap());
                views.setImageViewBitmap(ViewIds.eq_layout, ((BitmapDrawable) DrawableLoader.getDrawable(context.getApplicationContext(), DrawableIds.desktop_4and1_icon_off)).getBitmap());
            }
            // Clicks must be bound again because updateAppWidget replaces the whole previous
            // RemoteViews, handlers included.
            bindClickIntents(context, views, false);
            pushUpdate(context, appWidgetIds, views);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With null ids every widget of this provider class is updated; with an array only those ids
     * are. Failures are printed and not passed on.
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
     * Pushes the click-only layout first so the widgets respond even before the service side
     * answers, then passes on the ids the system supplied.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Log.e("TAGF", "onUpdate");
        refreshViews(context, appWidgetIds);
        if (context != null) {
            Intent intent = IntentUtils.createActionIntent(context, EQService.ACTION_SERVICE_COMMAND);
            // This command string marks the request as coming from this provider; each provider in
            // the package sends its own.
            intent.putExtra("command", "EQappwidgetupdate");
            intent.putExtra("appWidgetIds", appWidgetIds);
            // Only receivers registered at runtime get this broadcast, so nothing is started
            // from the manifest.
            intent.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);
            context.sendBroadcast(intent);
        }
    }
}
