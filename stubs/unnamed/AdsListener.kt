// Stand-in for the promotion library's native-ad listener (com.fenvaro.promotion), which no registry serves.
package unnamed

interface AdsListener<T> {
    fun onNativeAdsLoaded() {}

    fun onAdsFailedToLoad(errorMessage: String)

    fun onAdsLoaded(ad: T)

    fun onAdsClicked()
}
