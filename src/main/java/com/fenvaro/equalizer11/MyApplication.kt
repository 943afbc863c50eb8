/*
 * Supplies this app's configuration to the shared base application: an app code, feedback details,
 * activities to ignore, ad sources and a few feature switches. On start it installs MultiDex, then
 * sets up the cache, the SDK initializer, statistics reporting, app state, the toggle button style
 * and the tracker and dialog registries.
 */
package com.fenvaro.equalizer11

import android.content.Context

import com.fenvaro.marquee.MarqueeOnePixelActivity

import unnamed.AdSourceConfig
import unnamed.AppConfigProvider
import unnamed.AppDialogProvider
import unnamed.AppStateHelper
import unnamed.AppTracker
import unnamed.BaseApplication
import unnamed.ButtonStyle
import unnamed.CacheManager
import unnamed.DialogRegistry
import unnamed.FeedbackInfo
import unnamed.LogUtils
import unnamed.StatsReporter
import unnamed.StatsSdk
import unnamed.TrackerRegistry
import androidx.multidex.MultiDex
import androidx.appcompat.content.res.AppCompatResources

class MyApplication : BaseApplication(), AppConfigProvider {

    override fun getAppCode() = "EQ11"

    override fun getFeedbackInfo(): FeedbackInfo {
        return FeedbackInfo(
            "audio.sound.effect.bass.virtrualizer.equalizer",
            "contact@mail.example"
        )
    }

    override fun getIgnoredActivities(): MutableList<Class<*>> {
        // The parent's list is copied into a new ArrayList before the marquee activity is added,
        // so the list returned by super is left unchanged.
        return ArrayList(super.getIgnoredActivities()).apply {
            add(MarqueeOnePixelActivity::class.java)
        }
    }

    override fun getAdSources(): MutableList<Int> {
        // The result always holds exactly one source, read from AdSourceConfig.
        return mutableListOf<Int>().apply {
            add(AdSourceConfig.getInstance().getSource())
        }
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // MultiDex is installed right after the base context is attached and before onCreate runs.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        LogUtils.log("BuildConfig.DEBUG=false")
        CacheManager.getInstance().init(this, 28)
        AppInitHelper.initializer.initSdk()
        // Statistics are built with automatic reporting on and the US region off.
        StatsSdk.builder(this)
            .setReporter(StatsReporter())
            .setEnabled(true)
            .setUsRegion(false)
            .setAutoReport(true).build()
        AppStateHelper.init(context = this)

        // Sets the on and off drawables for the toggle button style, with the open animation
        // turned off.
        ButtonStyle.newBuilder().setOnDrawable(
            AppCompatResources.getDrawable(applicationContext, R.drawable.desktop_1and1_button01_on)
        ).setOffDrawable(
            AppCompatResources.getDrawable(applicationContext, R.drawable.desktop_1and1_button01_off)
        ).setOpenAnimation(
            isOpenAnimation = false
        ).build()

        TrackerRegistry.register(AppTracker())
        DialogRegistry.register(AppDialogProvider())
    }


    /**
     * The hit-screen and dynamic-ad features are both switched off.
     */
    override fun isHitScreenEnabled(): Boolean {
        return false
    }

    override fun isDynamicAdEnabled(): Boolean {
        return false
    }

    override fun getPermissionDemoIcon(): Int {
        return 0
    }

    companion object
}
