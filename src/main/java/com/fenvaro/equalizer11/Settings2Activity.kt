/*
 * Runs a settings screen that shows two switches kept in shared preferences and a ChangedSetting
 * flag as checkboxes, hosts a banner ad, and routes taps to other screens. onCreate inflates the
 * binding, reads the starting values, attaches the banner and registers a receiver that either
 * closes the screen or re-reads the ChangedSetting flag. onDestroy undoes both the banner and the
 * receiver. Taps reach onClick, which flips the two preference switches itself, while the
 * ChangedSetting checkbox follows the broadcast instead. The fromMain extra decides whether the
 * theme and marquee flows start EQActivity directly or hand a result back to the caller.
 */
package com.fenvaro.equalizer11

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout

import com.fenvaro.promotion.ads.helper.AdsHelper

import net.fenvaro.android.xmlparser.PrivacyActivity
import net.fenvaro.android.xmlparser.feedback.FeedbackActivity
import net.fenvaro.android.xmlparser.widget.view.GiftBadgeActionView

import unnamed.ActionNames
import unnamed.AdLayouts
import unnamed.BannerAds
import unnamed.BaseActivity
import unnamed.ChangedSetting
import unnamed.ChangedSettingUpdater
import unnamed.ColorResources
import unnamed.DebugLog
import unnamed.EdgeToEdgeSetup
import unnamed.FeatureSupport
import unnamed.FeedbackTheme
import unnamed.GiftSwitch
import unnamed.InsetsUtils
import unnamed.IntentFactory
import unnamed.MenuIds
import unnamed.PromotionUtils
import unnamed.RemoveAdsCallback
import unnamed.RemoveAdsReward
import unnamed.SettingsBinding
import unnamed.StringIds
import unnamed.SystemBarAppearance
import unnamed.ViewIds

class Settings2Activity: BaseActivity() {
    /**
     * Assigned in onCreate before any other use; the receiver, onClick and the ads callbacks all
     * read views through it.
     */
    private lateinit var binding: SettingsBinding
    /**
     * Read once from the "bundle_is_form_main" extra and false when the extra is missing; it
     * chooses between starting EQActivity and returning a result.
     */
    private var fromMain = false
    private var adView: LinearLayout? = null
    private var prefs:SharedPreferences? = null
    /**
     * Local copy of ChangedSetting.isEnabled, refreshed only in onCreate and when the
     * checkbox-changed broadcast arrives; onClick toggles from this copy.
     */
    private var checkboxChecked:Boolean = false
    /**
     * Both default to true so that a missing preference key shows as checked, matching the
     * fallbacks used when reading and writing.
     */
    private var notificationEnabled:Boolean = true
    private var vibrationEnabled:Boolean = true

    private lateinit var broadcastReceiver:BroadcastReceiver
    private var giftMenuItem:MenuItem? = null;
    private var giftBadgeView:GiftBadgeActionView? = null;

    override fun onCreate(savedInstanceState: Bundle?) {
        EdgeToEdgeSetup.enable(this)
        // The contrast flags exist from API 29 on, so older devices skip them; they are set before
        // super.onCreate together with the edge-to-edge setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
            window.isStatusBarContrastEnforced = false
        }
        super.onCreate(savedInstanceState)
        binding= SettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intent?.apply {
            fromMain = getBooleanExtra("bundle_is_form_main", false)
        }

        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        actionBar?.setTitle(StringIds.fenvaro_settings)
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setHomeButtonEnabled(true)

        // Same file name that the platform's default shared preferences use, so values written
        // elsewhere through the default preferences are seen here.
        prefs = getSharedPreferences("$packageName"+"_preferences", MODE_PRIVATE)
        checkboxChecked = ChangedSetting.isEnabled(this)
        notificationEnabled = prefs?.getBoolean("enable_notification", true) ?: true
        vibrationEnabled = prefs?.getBoolean("enable_vibration", true) ?: true

        binding.changedCheckBox.isChecked = checkboxChecked
        binding.notificationCheckBox.isChecked = notificationEnabled
        binding.vibrationCheckBox.isChecked = vibrationEnabled

        InsetsUtils.applyWindowInsets(this, binding.contentView)

        // The layout factory may return null, in which case no banner is attached and onDestroy
        // passes null to detach.
        adView = AdLayouts.Companion.create(this)
        adView?.let {
            binding.adContainer.addView(it)
            BannerAds.Companion.attach(this, it)
        }

        // Runs after the banner is attached, and only hides the ads entry row and divider when ads
        // were already removed.
        hideAdsIfApplicable()

        val filter = IntentFilter()
        filter.addAction(ActionNames.Companion.getInstance(this@Settings2Activity).finishAction())
        filter.addAction(ActionNames.Companion.getInstance(this@Settings2Activity).checkboxChangedAction())
        // Any other action is ignored. The checkbox branch re-reads the stored flag rather than
        // trusting the intent, so the view always matches ChangedSetting.
        broadcastReceiver  = object :BroadcastReceiver(){
            override fun onReceive(context: Context, intent: Intent?) {
                intent?.let {
                    if (TextUtils.equals(it.action, ActionNames.Companion.getInstance(context).finishAction())) {

                        finish()

                    } else if (TextUtils.equals(it.action, ActionNames.Companion.getInstance(context).checkboxChangedAction())) {

                        checkboxChecked = ChangedSetting.isEnabled(context)
                        DebugLog.print("isCheckboxChanged=$checkboxChecked")

                        binding.changedCheckBox.isChecked = checkboxChecked
                    }
                }
            }
        }

        // From API 33 the NOT_EXPORTED flag limits the receiver to broadcasts from this app; older
        // versions take no flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        }else{
            registerReceiver( broadcastReceiver, filter)
        }

        // Entries that need a newer Android version than the device has are hidden
        if(Build.VERSION.SDK_INT < FeatureSupport.Companion.getInstance().minSdkVersion()){
            binding.sdkGatedEntry.visibility = View.GONE
            binding.sdkGatedEntryLine.visibility = View.GONE
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.apply {
            menuInflater.inflate(MenuIds.menu_recommend_wall, this)
        }
        giftMenuItem= menu.findItem(ViewIds.ml_menu_gift)
        // Stays null if the gift item has no action view, and every later use goes through a safe
        // call.
        giftBadgeView = giftMenuItem?.actionView as GiftBadgeActionView?
        val appearance = SystemBarAppearance.of(window, window.decorView)
        val isLightAppearance: Boolean = appearance.isLight()
        giftBadgeView?.setGiftColor(
            ColorResources.get(
                this, if (isLightAppearance) android.R.color.black else android.R.color.white
            )
        )
        var giftEnabled = true
        try {
            // If the check throws, giftEnabled keeps its true default and visibility is still
            // decided by isGiftHidden.
            giftEnabled = GiftSwitch.isEnabled(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (giftEnabled) {
            giftMenuItem?.setVisible(!PromotionUtils.isGiftHidden())
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home){
            // Runs on the toolbar's up button, the same call onBackPressed makes, before the
            // screen closes.
            AdsHelper.getInstance(application).U0(this, "", true)
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the attach and registerReceiver calls in onCreate. Skipping the unregister
        // would leave the receiver registered after the activity is gone.
        BannerAds.Companion.detach(this, adView)
        binding.adContainer.removeAllViews()
        unregisterReceiver(broadcastReceiver)
    }

    /**
     * Dispatches on the tapped view's id; unknown ids do nothing.
     */
    fun onClick(view: View) {
        if(view.id == ViewIds.linTheme) {
            startActivityForResult(
                IntentFactory.Companion.create(
                    this,
                    ThemeActivity::class.java
                ), 58
            )
        } else if( view.id ==ViewIds.relMarquee) {
            // From the main screen, EQActivity is started with the marquee extra and this screen
            // closes. Otherwise result 61 goes back to the caller with an EQActivity intent.
            if (fromMain) {
                startActivity(
                    IntentFactory.Companion.create(
                        this,
                        EQActivity::class.java
                    ).putExtra("bundle_is_show_marquee_settings", true)
                )
                finish()
            } else {
                setResult(
                    61,
                    IntentFactory.Companion.create(this, EQActivity::class.java)
                )
                finish()
            }
        } else if(view.id ==ViewIds.relChanged) {
            // Neither checkboxChecked nor the checkbox changes here; both update only when the
            // checkbox-changed broadcast reaches the receiver.
            ChangedSettingUpdater.Companion.update(this, !checkboxChecked)
        } else if(view.id ==ViewIds.relNoti) {
            // Flips the field, shows it, and saves it asynchronously. For example, true becomes
            // false, the box is unchecked and "enable_notification" is stored as false.
            notificationEnabled =! notificationEnabled
            binding.notificationCheckBox.isChecked = notificationEnabled
            prefs?.edit()?.putBoolean("enable_notification", notificationEnabled)?.apply()
        } else if(view.id ==ViewIds.relShake) {
            vibrationEnabled =! vibrationEnabled
            binding.vibrationCheckBox.isChecked = vibrationEnabled
            prefs?.edit()?.putBoolean("enable_vibration", vibrationEnabled)?.apply()
        } else if(view.id ==ViewIds.linAds) {
            // Starts the remove-ads reward flow; see showBannerAd.
            showBannerAd()
        } else if(view.id ==ViewIds.linRate) {
            try {
                // Any exception from the rating flow is caught and only printed, so the screen
                // stays open.
                PromotionUtils.rateApp(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (view.id == ViewIds.linCheck) {
            PromotionUtils.checkUpdate(this)
        } else if (view.id == ViewIds.linFeedback) {
            FeedbackActivity.start(this, FeedbackTheme.current())
        } else if (view.id == ViewIds.linPrivacy) {
            PrivacyActivity.start(this, "https://policy.example/privacy")
        } else if (view.id == ViewIds.linTips){

        }
    }

    /**
     * Only request 58 with result 59 is handled; every other combination only reaches the
     * superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Theme screen reported a change: reopen or hand the result back to the main screen
        if(requestCode == 58 && resultCode == 59)
        {
            val eqIntent = IntentFactory.Companion.create(this, EQActivity::class.java)
            if (fromMain) {
                startActivity(eqIntent)
            } else {
                // A caller opened from elsewhere gets result 60, as opposed to the 61 sent by the
                // marquee branch.
                setResult(60, eqIntent)
            }
            finish()
        }
    }

    override fun onBackPressed() {
        AdsHelper.getInstance(application).U0(this, "", true)
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // These fields are null until onCreateOptionsMenu runs, so on the first resume before the
        // menu exists these calls do nothing.
        giftMenuItem?.setVisible(!PromotionUtils.isGiftHidden())
        giftBadgeView?.refreshBadge()
    }

    /**
     * Removes only the ads entry row and its divider; the banner container is cleared only in the
     * remove-ads callback.
     */
    fun hideAdsIfApplicable() {
        if (PromotionUtils.isAdsRemoved(this)) {
            hideAdViews()
        }
    }

    /**
     * Despite the name, no banner is added here. The remove-ads reward is shown, and when it
     * reports removal the banner container is emptied and hidden and the ads entry rows go too.
     */
    fun showBannerAd() {
        RemoveAdsReward.show(
            AdsHelper.getInstance(application),
            this, "",
            object : RemoveAdsCallback {
                override fun onAdsRemoved() {
                    binding.adContainer.removeAllViews()
                    binding.adContainer.setVisibility(View.GONE)
                    hideAdViews()
                }
            })
    }

    fun hideAdViews() {
        binding.adsEntry.setVisibility(View.GONE)
        binding.adsEntryLine.setVisibility(View.GONE)
    }

    companion object
}
