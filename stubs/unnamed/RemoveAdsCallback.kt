// Stand-in for the promotion library's ad-removal callback (com.fenvaro.promotion), which no registry serves.
package unnamed

interface RemoveAdsCallback {
    fun onAdsRemoved()
}
