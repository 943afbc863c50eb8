/*
 * Drives a second single-switch widget whose switch and surrounding icon area both change with the
 * EQ state. A tap on the switch sends the toggle action to EQService, and a tap on the icon area
 * opens MainActivity. onUpdate pushes a click-only layout and broadcasts its own command with the
 * widget ids. updateFromService rebuilds the layout from EQService's enabled state, rebinds the
 * clicks and hands the result to pushUpdate.
 */
package com.fenvaro.equalizer11.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.RemoteViews;

import com.fenvaro.equalizer11.MainActivity;
import com.fenvaro.equalizer11.service.EQService;

import unnamed.ViewIds;
import unnamed.ServiceActions;
import unnamed.IntentUtils;
import unnamed.DrawableIds;
import unnamed.LayoutIds;
import unnamed.DrawableLoader;

public class EqSwitchAppWidgetProvider2 extends AppWidgetProvider {
    public static EqSwitchAppWidgetProvider2 instance;

    /**
     * The method is synchronized so simultaneous first calls cannot create two instances.
     */
    public static synchronized EqSwitchAppWidgetProvider2 getInstance() {
        if (instance == null) {
            instance = new EqSwitchAppWidgetProvider2();
        }
        return instance;
    }

    /**
     * Sends click handlers only, so the images keep the layout's own values until
     * updateFromService runs.
     */
    public final void refreshViews(Context context, int[] appWidgetIds) {
        RemoteViews views = new RemoteViews(context.getPackageName(), LayoutIds.eq_switch_appwidget2);
        bindClickIntents(context, views, false);
        pushUpdate(context, appWidgetIds, views);
    }

    /**
     * Any failure while looking up placed widgets counts as none, so the caller skips the redraw.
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
     * Building the explicit toggle intent happens outside the try, so a failure there propagates
     * to the caller; only the click bindings are guarded.
     */
    public final void bindClickIntents(Context context, RemoteViews views, boolean isTargetSdk33) {
        ComponentName componentName = new ComponentName(context, EQService.class);
        Intent toggleIntent = IntentUtils.createActionIntent(context, ServiceActions.Companion.getInstance(context).getToggleAction());
        toggleIntent.setComponent(componentName);
        try {
            views.setOnClickPendingIntent(ViewIds.eq_switch, IntentUtils.getServicePendingIntent(context, toggleIntent));
            views.setOnClickPendingIntent(ViewIds.eq_switch_layout, IntentUtils.getActivityPendingIntent(context, IntentUtils.createComponentIntent(context, MainActivity.class).putExtra("bundle_is_from_notification", true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Redraws only when a widget of this class is placed; null ids make pushUpdate target every
     * instance.
     */
    public void onServiceCommand(EQService context, String command) {
        if (hasWidgets(context)) {
            updateFromService(context, null);
        }
    }

    /**
     * A failed drawable load or a non-bitmap drawable throws, is printed by the catch, and the
     * widgets keep their last views.
     */
    public void updateFromService(EQService context, int[] appWidgetIds) {
        try {
            RemoteViews views = new RemoteViews(context.getPackageName(), LayoutIds.eq_switch_appwidget2);
            views.setImageViewBitmap(ViewIds.imgBg, ((BitmapDrawable) DrawableLoader.getDrawable(context.getApplicationContext(), DrawableIds.desktop_1and1_bg)).getBitmap());
            // The enabled flag picks an on or off pair: the switch button and the icon both change
            // together.
            if (context.isEqEnabled()) {
                views.setImageViewBitmap(ViewIds.eq_switch, ((BitmapDrawable) DrawableLoader.getDrawable(context.getApplicationContext(), DrawableIds.desktop_1and1_button01_on)).getBitmap());
                // The icon area receives this image and also the MainActivity click in
                // bindClickIntents, so it serves as both the status icon and the tap target.
                views.setImageViewBitmap(ViewIds.eq_switch_layout, ((BitmapDrawable) DrawableLoader.getDrawable(context.getApplicationContext(), DrawableIds.desktop_1and1_icon)).getBitmap());
            } else {
                views.setImageViewBitmap(ViewIds.eq_switch, ((BitmapDrawable) DrawableLoader.getDrawable(context.getApplicationContext(), DrawableIds.desktop_1and1_button01_off)).getBitmap());
                views.setImageViewBitmap(ViewIds.eq_switch_layout, ((BitmapDrawable) DrawableLoader.getDrawable(context.getApplicationContext(), DrawableIds.desktop_1and1_icon_off)).getBitmap());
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
     * Pushes the click-only layout first, then asks the service side to draw the state images for
     * the ids the system passed.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        refreshViews(context, appWidgetIds);
        if (context != null) {
            Intent intent = IntentUtils.createActionIntent(context, EQService.ACTION_SERVICE_COMMAND);
            // The distinct command string lets the receiver tell this layout apart from the first
            // switch widget's.
            intent.putExtra("command", "EqSwitchappwidgetupdate2");
            intent.putExtra("appWidgetIds", appWidgetIds);
            // Only runtime-registered receivers get this broadcast.
            intent.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);
            context.sendBroadcast(intent);
        }
    }
}
