package unnamed

import android.content.Context

/** The edit dialog of a user preset: rename or delete it. */
class PresetEditDialog(context: Context, name: String?) : EditDialog(context, LayoutIds.dialog_edit_preset, name)
