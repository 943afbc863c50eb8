package com.fenvaro.equalizer11.service

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager

import com.fenvaro.equalizer11.AppInitHelper
import com.fenvaro.equalizer11.MainActivity
import com.fenvaro.equalizer11.widget.EQAppWidgetProvider
import com.fenvaro.equalizer11.widget.EQAppWidgetProvider3
import com.fenvaro.equalizer11.widget.EqSwitchAppWidgetProvider
import com.fenvaro.equalizer11.widget.EqSwitchAppWidgetProvider2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.AppConfig
import unnamed.AppContextHolder
import unnamed.BaseEqualizerService
import unnamed.DrawableIds
import unnamed.EffectController
import unnamed.EffectManager
import unnamed.EqEffectController
import unnamed.IntentUtils
import unnamed.ResourceUtils
import unnamed.ServiceActions

/**
 * Equalizer service that keeps four home-screen widget providers and a notification in step with
 * the effect state. Its inputs are shared-preference changes, a runtime-registered broadcast
 * receiver, and the base-class hooks overridden below.
 */
class EQService : BaseEqualizerService(), SharedPreferences.OnSharedPreferenceChangeListener {
    private var preferences: SharedPreferences? = null
    /**
     * Each provider singleton is fetched once at construction and may be null, so every use goes
     * through a safe call.
     */
    private val appWidgetProvider: EQAppWidgetProvider? = EQAppWidgetProvider.getInstance()
    private val appWidgetProvider3: EQAppWidgetProvider3? = EQAppWidgetProvider3.getInstance()
    private val eqSwitchAppWidgetProvider: EqSwitchAppWidgetProvider? =
        EqSwitchAppWidgetProvider.getInstance()
    private val eqSwitchAppWidgetProvider2: EqSwitchAppWidgetProvider2? =
        EqSwitchAppWidgetProvider2.getInstance()

    /**
     * Bound to the main looper, so updateRunnable and its widget updates always run on the main
     * thread.
     */
    private val handler: Handler?
    private val updateRunnable: Runnable

    init {
        handler = Handler(Looper.getMainLooper())
        // Only the first and third providers are refreshed by this loop. The refresh also happens
        // on the last run, after the loop stops rescheduling itself, so the widgets see the final
        // state.
        updateRunnable = object : Runnable {
            override fun run() {
                // Repeats every 400 ms while both conditions hold
                if (isEqEnabled() && isMusicActive()) {
                    // Here this is the runnable itself, so the same object is queued again. The
                    // reschedule is queued before the widget refresh runs.
                    handler?.postDelayed(this, 400L)
                }
                appWidgetProvider?.onServiceCommand(this@EQService, null)
                appWidgetProvider3?.onServiceCommand(this@EQService, null)
            }
        }
    }

    override fun onCreate() {
        // The preferences must be assigned before updateNotification can run, because that method
        // reads enable_notification from this field.
        preferences = PreferenceManager.getDefaultSharedPreferences(this)
        preferences?.registerOnSharedPreferenceChangeListener(this)
        registerCommandReceiver()
        try {
            // Any exception from the effect manager's initialization falls back to
            // AppInitHelper.initialize(). The exception itself is discarded.
            EffectManager.instance.initialize()
        } catch (e: java.lang.Exception) {
            AppInitHelper.initialize()
        }
        // Called last, so the preference listener, the receiver and effect initialization are in
        // place before the base class's creation logic runs.
        super.onCreate()
    }


    override fun isNotificationOngoing(): Boolean {
        return false
    }

    override fun getDefaultMode(): Int {
        return MODE_OFF
    }

    override fun isBoostKeptWhileEqOff(): Boolean{
        return false
    }

    override fun createEffectController(): EffectController {
        return EqEffectController(this)
    }

    /**
     * Refreshes the notification, then broadcasts the UPDATE_ACTION intent. A failure to send is
     * only logged.
     */
    override fun onEffectChanged() {
        updateNotification()
        try {
            sendBroadcast(IntentUtils.createBroadcastIntent(this, getUpdateAction()))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun updateAllWidgets() {
        // Passes null as the second argument to all four providers. The 400 ms loop refreshes only
        // the first and third.
        appWidgetProvider?.onServiceCommand(this, null)
        appWidgetProvider3?.onServiceCommand(this, null)
        eqSwitchAppWidgetProvider?.onServiceCommand(this, null)
        eqSwitchAppWidgetProvider2?.onServiceCommand(this, null)
    }


    override fun onSettingsChanged() {}




    override fun updateNotification() {
        // A fresh scope is created on every call. The preference is read on the Default
        // dispatcher, and the notification work switches to Main.
        CoroutineScope(Dispatchers.Default).launch {
            val notificationEnabled =
                preferences?.getBoolean("enable_notification", true) ?: true

            withContext(Dispatchers.Main) {
                if (notificationEnabled) {
                    var largeIcon: Any? = null
                    try {
                        val context = AppContextHolder.getContext()
                        // A null application context is turned into an exception on purpose, so
                        // control jumps to the fallback that uses a resource id.
                        if (context == null) {
                            throw NullPointerException()
                        }
                        // The cast fails with ClassCastException when the drawable is not a
                        // BitmapDrawable. That also lands in the fallback, which is why largeIcon
                        // is typed Any? and may hold either a Bitmap or an Int resource id.
                        largeIcon = if (isEqEnabled()) {
                            (ResourceUtils.getDrawable(
                                applicationContext,
                                DrawableIds.desktop_1and1_button01_on
                            ) as BitmapDrawable).bitmap
                        } else {
                            (ResourceUtils.getDrawable(
                                applicationContext,
                                DrawableIds.desktop_1and1_button01_off
                            ) as BitmapDrawable).bitmap
                        }
                    } catch (e: Exception) {
                        // Fall back to the drawable resource id when the bitmap can't be loaded
                        try {
                            largeIcon =
                                (if (isEqEnabled()) DrawableIds.desktop_1and1_button01_on else DrawableIds.desktop_1and1_button01_off)
                        } catch (e2: Exception) {
                            e2.printStackTrace()
                            largeIcon = DrawableIds.desktop_1and1_button01_off
                        }
                    }
                    // If creating the pending intent fails, it stays null and the notification is
                    // still shown, with no content intent.
                    var contentIntent: PendingIntent? = null
                    try {
                        // The extra lets MainActivity tell a notification launch apart from other
                        // launches. FLAG_ACTIVITY_NEW_TASK is required because the activity is
                        // started from a service context, not an activity.
                        contentIntent = IntentUtils.createPendingIntent(
                            this@EQService,
                            IntentUtils.createActivityIntent(this@EQService, MainActivity::class.java).putExtra(
                                "bundle_is_from_notification",
                                true
                            ).addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }


                    if (largeIcon != null) {
                        showNotification(largeIcon, contentIntent)
                    }
                } else {
                    // Turning enable_notification off cancels any notification already showing
                    // instead of just skipping the update.
                    cancelNotification()
                }
            }
        }
    }

    override fun refreshUi() {
        updateAllWidgets()
        // Removing before posting leaves at most one pending copy of the runnable, so repeated
        // calls restart the 400 ms loop instead of stacking loops.
        handler?.removeCallbacks(updateRunnable)
        handler?.post(updateRunnable)
    }

    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences?,
        key: String?
    ) {
        // Changes to any other key are ignored here.
        if ("enable_notification" == key) {
            updateNotification()
        }
    }

    private val commandReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // The "command" extra is checked before the action, so a widget command is honoured under
        // any of the three registered actions. The appWidgetIds array may be null and is passed
        // through as is.
        override fun onReceive(context: Context, intent: Intent) {
            try {
                val cmd = intent.getStringExtra("command")
                if ("EQappwidgetupdate" == cmd) {
                    val appwidgetIds = intent.getIntArrayExtra("appWidgetIds")
                    appWidgetProvider?.updateFromService(this@EQService, appwidgetIds)
                    return
                } else if ("EQappwidgetupdate3" == cmd) {
                    val ids = intent.getIntArrayExtra("appWidgetIds")
                    appWidgetProvider3?.updateFromService(this@EQService, ids)
                    return
                } else if ("EqSwitchappwidgetupdate" == cmd) {
                    val ids = intent.getIntArrayExtra("appWidgetIds")
                    eqSwitchAppWidgetProvider?.updateFromService(this@EQService, ids)
                    return
                } else if ("EqSwitchappwidgetupdate2" == cmd) {
                    val ids = intent.getIntArrayExtra("appWidgetIds")
                    eqSwitchAppWidgetProvider2?.updateFromService(this@EQService, ids)
                    return
                } else if (ServiceActions.getRefreshAction(context) == intent.action) {
                    if (null != handler && null != updateRunnable) {
                        handler?.removeCallbacks(updateRunnable)
                        handler?.post(updateRunnable)
                    }
                    return
                } else if ("bass.booster.notify_service_notification" == intent.action) {
                    updateNotification()
                    return
                }
            } catch (e: NullPointerException) {
                e.printStackTrace()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun registerCommandReceiver() {
        val filter = IntentFilter()
        filter.addAction(ACTION_SERVICE_COMMAND)
        filter.addAction(ServiceActions.getRefreshAction(this))
        filter.addAction("bass.booster.notify_service_notification")

        try {
            // From Android 13 onward the receiver is registered as not exported, so broadcasts
            // from other apps are not delivered to it.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                this.registerReceiver(commandReceiver, filter, RECEIVER_NOT_EXPORTED)
            else
                this.registerReceiver(commandReceiver, filter)

        } catch (e: java.lang.Exception) {
            // If registration fails, the service keeps running without the receiver. The later
            // unregister in onDestroy then throws, and that exception is logged there.
            e.printStackTrace()
        }
    }


    override fun getSmallIconRes(): Int {
        return DrawableIds.ic_lib_notification_small_icon
    }


    override fun onDestroy() {
        // The listener is removed and pending runnables are cleared before the base teardown, so
        // no refresh is queued after the service is gone.
        preferences?.unregisterOnSharedPreferenceChangeListener(this)
        handler?.removeCallbacks(updateRunnable)
        super.onDestroy()
        try {
            unregisterReceiver(commandReceiver)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        try {
            // Runs after super.onDestroy(), so the widgets render the state left after the base
            // class's teardown.
            updateAllWidgets()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        @JvmField val ACTION_SERVICE_COMMAND: String = AppConfig.PACKAGE_NAME + ".musicservice"
        private val UPDATE_ACTION: String = AppConfig.PACKAGE_NAME + ".updateui"

        /**
         * This is the action that onEffectChanged broadcasts after each effect change.
         */
        public fun getUpdateAction(): String {
            return UPDATE_ACTION
        }
    }


}
