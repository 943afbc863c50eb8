// Stand-in for the promotion library's interstitial close callback (com.fenvaro.promotion), which no
// registry serves.
package unnamed

interface AdCallback {
    fun onAdClosed()

    fun onAdFailed()
}
