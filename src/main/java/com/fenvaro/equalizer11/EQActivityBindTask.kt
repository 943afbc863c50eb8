package com.fenvaro.equalizer11

import unnamed.ServiceBinder

/**
 * Background binding coroutine. Skips the work when the activity is finishing or destroyed,
 * finishes the activity when the service cannot be bound, then sets up the collapsible views.
 */
class EQActivityBindTask(private val activity: EQActivity) {

    suspend fun run() {
        // A finishing or destroyed activity gets no service binding and no collapsible setup.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }

        EQActivity.setReleaseHandle(activity, ServiceBinder.bind(activity, EQActivity.getServiceConnection(activity)))

        // A null handle means the bind failed, so the activity finishes; the collapsible setup
        // below still runs.
        if (EQActivity.getReleaseHandle(activity) == null) {
            activity.finish()
        }

        EQActivity.setupCollapsible(activity)
    }
}
