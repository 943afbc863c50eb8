// Stand-in for the promotion library's ad-load callback (com.fenvaro.promotion), which no registry serves.
package unnamed

interface LoadCallback {
    fun onLoaded()

    fun onFailed(message: String)
}
