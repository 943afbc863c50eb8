// Stand-in for the app framework's dialog registry, which no registry serves: it keeps the registered
// provider.
package unnamed

object DialogRegistry {
    @Volatile
    var provider: AppDialogProvider? = null
        private set

    fun register(provider: AppDialogProvider) {
        this.provider = provider
    }
}
