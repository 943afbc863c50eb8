// Stand-in for the promotion library's "watch an ad to remove ads" offer (com.fenvaro.promotion), which no
// registry serves: no rewarded ad exists, so ads are never removed (the callback is not called).
package unnamed

import android.app.Activity
import android.widget.Toast
import com.fenvaro.equalizer11.R
import com.fenvaro.promotion.ads.helper.AdsHelper

object RemoveAdsReward {
    fun show(adsHelper: AdsHelper, activity: Activity, placement: String, callback: RemoveAdsCallback) {
        if (adsHelper.isRemoveAds()) {
            callback.onAdsRemoved()
            return
        }
        Toast.makeText(activity, R.string.stub_no_reward_ad, Toast.LENGTH_SHORT).show()
    }
}
