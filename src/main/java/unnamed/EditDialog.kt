/*
 * Extends the name dialog with a delete button and a starting name. onCreate fills the input only
 * after the parent's onCreate has run. Delete and rename both hand the listener one shared
 * callback, which closes the dialog only on success.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.widget.Button

/**
 * The name dialog (PresetNameDialog) for a named item: it shows the name in its input, renames it
 * to a new non-empty name or deletes it through the Listener, which reports through the Callback;
 * the dialog closes on success. Its colours come from the DialogStyle last applied.
 */
open class EditDialog(context: Context, layoutId: Int, private val name: String?) :
    PresetNameDialog(context, layoutId) {

    fun interface Callback {
        fun onComplete(success: Boolean)
    }

    abstract class Listener {
        abstract fun onDelete(callBack: Callback)
        abstract fun onRename(newName: String, callBack: Callback)
    }

    private var listener: Listener? = null
    /**
     * Shared by both actions; a false result leaves the dialog open with its input as it was.
     */
    private val done = Callback { success -> if (success) dismiss() }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        input?.apply {
            setText(name)
            // Puts the cursor after the last character; an empty text gives position 0.
            setSelection(text?.length ?: 0)
        }
        findViewById<Button>(ViewIds.dialog_delete)?.apply {
            setTextColor(DialogStyle.getCurrent().secondaryColor)
            setOnClickListener { listener?.onDelete(done) }
        }
    }

    /** The same name closes the dialog; another one renames the item. */
    override fun onNameEntered(name: String) {
        if (name == this.name) dismiss() else listener?.onRename(name, done)
    }
}
