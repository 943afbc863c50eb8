package unnamed

import android.content.Context

/** Stores a new value of ChangedSetting and tells the open screens through the checkbox-changed broadcast. */
class ChangedSettingUpdater {
    companion object {
        fun update(context: Context, enabled: Boolean) {
            ChangedSetting.setEnabled(context, enabled)
            context.sendBroadcast(
                IntentFactory.createBroadcastIntent(
                    context, ActionNames.getInstance(context).checkboxChangedAction()
                )
            )
        }
    }
}
