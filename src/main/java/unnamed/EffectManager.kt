/*
 * Holds at most one controller for the process behind a lazily made instance, with every method
 * synchronized on it. attach releases the controller it replaces, initialize releases whatever is
 * held, and detach only forgets its own.
 */
package unnamed

/**
 * Keeps the one effect controller of the process, so that a new service never stacks a second
 * set of effects on the output mix over the ones an earlier service left behind.
 */
class EffectManager private constructor() {
    private var controller: EffectController? = null

    /** Releases effects that an earlier service instance of this process did not release. */
    @Synchronized
    fun initialize() {
        val left = controller
        controller = null
        left?.release()
    }

    @Synchronized
    fun attach(newController: EffectController) {
        val old = controller
        controller = newController
        if (old != null && old !== newController) old.release()
    }

    @Synchronized
    fun detach(oldController: EffectController) {
        // Identity check, so a late detach from an older service can't clear a newer controller;
        // nothing is released here.
        if (controller === oldController) controller = null
    }

    companion object {
        val instance: EffectManager by lazy { EffectManager() }
    }
}
