/*
 * Hosts the app's home screen: three buttons open the equalizer, settings and theme screens, and
 * the screen also starts the background equalizer service, asks for notification permission and
 * shows promotion and banner ads. onCreate styles the window, inflates the layout, registers a
 * restart receiver and calls initData. initData posts adsLoad to the main thread, and adsLoad adds
 * the banner once the promotion ads have loaded. The binding is set in onCreate and read by the
 * later callbacks. onDestroy releases the banner, unregisters the receiver and releases the
 * helpers that startup set up.
 */
package com.fenvaro.equalizer11

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

import com.fenvaro.equalizer11.service.EQService
import com.fenvaro.promotion.ads.helper.AdsHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.ActionConfig
import unnamed.ActivityMainBinding
import unnamed.AppStateHelper
import unnamed.BannerAdManager
import unnamed.BannerLayoutFactory
import unnamed.IntentFactory
import unnamed.InterstitialCallback
import unnamed.LoadCallback
import unnamed.LogUtils
import unnamed.NotificationPermissionHelper
import unnamed.PermissionCallback
import unnamed.PromotionHelper
import unnamed.StartupHelper
import unnamed.BaseActivity

class MainActivity : BaseActivity(), View.OnClickListener, PermissionCallback {

    private lateinit var binding: ActivityMainBinding
    private var bannerLayout: LinearLayout? = null
    /**
     * When a broadcast with the configured restart action arrives, it opens a fresh MainActivity
     * and finishes this one. A null intent is ignored.
     */
    private val actionReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent?.run {
                if (action == ActionConfig.getInstance(context).restartAction()) {
                    startActivity(IntentFactory.createIntent(this@MainActivity, MainActivity::class.java))
                    finish()
                }
            }
        }
    }

    /**
     * Registers the receiver that reopens this screen.
     */
    private fun registerActionReceiver() {
        val filter = IntentFilter()
        filter.addAction(ActionConfig.getInstance(this).restartAction())

        try {
            // From API 33 the receiver is registered as not exported, so only this app can send it
            // the restart action. A failed registration is printed and does not stop startup.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(actionReceiver, filter, RECEIVER_NOT_EXPORTED)
            } else {
                registerReceiver(actionReceiver, filter)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window's edge-to-edge and bar appearance are set before super.onCreate. Light bars
        // are turned off, so the status and navigation bar icons draw light.
        enableEdgeToEdge()
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightNavigationBars = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(
            layoutInflater
        )

        // The orientation is left unchanged on API 26. On every other version it is sensor-driven
        // when EQActivity.isShowTop is true and locked to portrait otherwise.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation =
                if (EQActivity.isShowTop(this))
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR
                else
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setContentView(binding.root)


        //  注册广播
        registerActionReceiver()
        // 初始化数据
        initData()

        // A launch from the notification with the "bundle_is_from_notification" extra set to true
        // goes straight on to EQActivity, with this screen left beneath it. onNewIntent handles
        // the same extra when the activity already exists.
        if (intent != null) {
            val isStartFromNotification = intent.getBooleanExtra(
                "bundle_is_from_notification", false
            )
            if (isStartFromNotification) {
                startActivity(
                    IntentFactory.createIntent(this, EQActivity::class.java)
                )
            }
        }
        checkNotificationsPermission()

        // Pad the content and the banner by the system bar insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Each inset pass resets the margins rather than adding to them. For example, insets
            // of top 63 and bottom 126 set the content's top margin to 63 and the banner's bottom
            // margin to 126. The insets are returned unconsumed, so child views still receive
            // them.
            binding.clContent.layoutParams = (binding.clContent.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = systemBars.top
            }
            binding.clBannerLayout.layoutParams = (binding.clBannerLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
                bottomMargin = systemBars.bottom
            }
            insets
        }
    }

    private fun addBannerView() {
        // bannerLayout is stored even when the factory returns null, so onDestroy then passes null
        // to releaseBanner.
        val layout = BannerLayoutFactory.createBannerLayout(this)
        if (layout != null) {
            binding.flBannerLayout.addView(
                layout
            )
            BannerAdManager.showBanner(this, layout)
        }
        bannerLayout = layout
    }

    private fun initData() {
        binding.viTheme.setOnClickListener(this)
        binding.viSettings.setOnClickListener(this)
        binding.viStart.setOnClickListener(this)

        //后台启动service
        try {
            startService(
                IntentFactory.createIntent(this, EQService::class.java)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        StartupHelper.init(this)

        // The launch switches straight back to Main, so adsLoad runs on the main thread only after
        // the current onCreate work has finished.
        CoroutineScope(Dispatchers.Default).launch {
            withContext(Dispatchers.Main) {
                adsLoad()
            }
        }
    }

    private fun adsLoad() {
        // adsLoad runs after a posted hop, so the activity may already be closing by then. In that
        // case nothing is loaded.
        if (isFinishing || isDestroyed) return

        PromotionHelper.initAppList(this, "/MediaAppList.xml")
        PromotionHelper.setPermissionCallback(this, this)
        PromotionHelper.loadAds(this, object : LoadCallback {
            override fun onLoaded() {
                addBannerView()
            }

            override fun onFailed(message: String) {

            }
        })

        // Ads are preloaded only while they have not been removed. The observer is tied to this
        // activity's lifecycle, and a true value hides the banner container with INVISIBLE, which
        // keeps its space in the layout.
        if (!AdsHelper.getInstance(application).isRemoveAds()) {
            AdsHelper.getInstance(application).preloadAds(this)
        }
        AdsHelper.getInstance(application).getRemoveAdsLiveData().observe(
            this
        ) { aBoolean -> setBannerVisibility(this, aBoolean) }
    }

    /**
     * Forwards the granted list and refreshes consent, then returns true.
     */
    override fun onPermissionsGranted(grantedList: ArrayList<String>): Boolean {
        PromotionHelper.onPermissionsGranted(grantedList)
        PromotionHelper.updateConsent(this)
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both result paths send the same notification broadcast once the helper reports the
        // permission granted for this request code.
        if (NotificationPermissionHelper.isGranted(this, requestCode)) {
            sendBroadcast(
                IntentFactory.createBroadcastIntent(this, "bass.booster.notify_service_notification")
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        NotificationPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults)
        if (NotificationPermissionHelper.isGranted(this, requestCode)) {
            sendBroadcast(
                IntentFactory.createBroadcastIntent(this, "bass.booster.notify_service_notification")
            )
        }
    }

    private fun checkNotificationsPermission() {
        NotificationPermissionHelper.requestPermission(this)
    }

    companion object {
        private fun setBannerVisibility(activity: MainActivity, hide: Boolean) {
            activity.binding.flBannerLayout.visibility =
                if (hide) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * For the start button, showInterstitialAd returning true means the ad will show, and
     * EQActivity opens in onClose with "bundle_show_collapsible" set to false. A false return
     * opens EQActivity at once, without that extra.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.vi_start -> {
                if (AdsHelper.getInstance(application)
                        .showInterstitialAd(
                            this@MainActivity,
                            "",
                            true,
                            object : InterstitialCallback {
                                override fun onClose() {
                                    startActivity(
                                        IntentFactory.createIntent(
                                            this@MainActivity, EQActivity::class.java
                                        ).putExtra("bundle_show_collapsible", false)
                                    )
                                }

                                override fun onShow() {

                                }

                            }
                        )
                ) {

                } else {
                    startActivity(
                        IntentFactory.createIntent(
                            this, EQActivity::class.java
                        )
                    )
                }
            }
            // Settings and theme screens are opened with "bundle_is_form_main" set to true.
            R.id.vi_settings -> {
                startActivity(
                    IntentFactory.createIntent(this, Settings2Activity::class.java)
                        .putExtra("bundle_is_form_main", true)
                )
            }
            R.id.vi_theme -> {
                startActivity(
                    IntentFactory.createIntent(this, ThemeActivity::class.java)
                        .putExtra("bundle_is_form_main", true)
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Errors from the promotion helper are printed and do not block resuming. A pending dialog
        // is shown only while the activity is not finishing or destroyed.
        try {
            PromotionHelper.onResume(this)
            if (PromotionHelper.hasPendingDialog() && !isFinishing && !isDestroyed) {
                PromotionHelper.showPendingDialog(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.clBannerLayout.visibility = View.VISIBLE
    }

    override fun onPause() {
        super.onPause()
        // The banner container is hidden while paused and shown again in onResume.
        binding.clBannerLayout.visibility = View.INVISIBLE
    }

    override fun onBackPressed() {
        // Back presses are passed to the promotion helper instead of the default handling, and
        // they are ignored once the activity is finishing.
        if (isFinishing || isDestroyed) return
        PromotionHelper.handleBackPressed(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            val isStartFromNotification = intent.getBooleanExtra(
                "bundle_is_from_notification", false
            )
            if (isStartFromNotification) {
                LogUtils.log(
                    "onNewIntent startActivity"
                )
                startActivity(
                    IntentFactory.createIntent(this, EQActivity::class.java)
                )
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The banner is released before the views are removed from its container. Unregistering is
        // wrapped because it throws when the receiver was never registered.
        BannerAdManager.releaseBanner(this, bannerLayout)
        binding.flBannerLayout.removeAllViews()
        try {
            unregisterReceiver(actionReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        AppStateHelper.release()
        PromotionHelper.release(application)
    }
}
