package unnamed

import android.content.Context

/** The name dialog that saves the current band levels as a new preset. */
class AddPresetDialog(context: Context) : PresetNameDialog(context, LayoutIds.dialog_add_preset)
