// Stand-in for the promotion library's interstitial callback (com.fenvaro.promotion), which no registry serves.
package unnamed

interface InterstitialCallback {
    fun onClose()

    fun onShow()
}
