package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.fenvaro.eqlibrary.view.MyEditText

/**
 * A dialog that edits a named item: it shows the name in its input, renames it to a new non-empty
 * name or deletes it through the Listener, which reports through the Callback; the dialog closes
 * on success. Its colours come from the DialogStyle last applied.
 */
open class EditDialog(context: Context, private val layoutId: Int, private val name: String?) :
    AppCompatDialog(context) {

    fun interface Callback {
        fun onComplete(success: Boolean)
    }

    abstract class Listener {
        abstract fun onDelete(callBack: Callback)
        abstract fun onRename(newName: String, callBack: Callback)
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /** Shows the dialog after ms milliseconds, unless its activity is closing by then. */
    fun showDelayed(ms: Long) {
        Handler(Looper.getMainLooper()).postDelayed({
            val activity = ownerActivity ?: (context as? Activity)
            if (activity == null || !(activity.isFinishing || activity.isDestroyed)) {
                show()
            }
        }, ms)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        val style = DialogStyle.getCurrent()
        val done = Callback { success -> if (success) dismiss() }
        findViewById<View>(ViewIds.dialog_root)?.setBackgroundColor(style.backgroundColor)
        findViewById<TextView>(ViewIds.dialog_title)?.setTextColor(style.titleColor)
        val input = findViewById<MyEditText>(ViewIds.preset_name_input)
        input?.apply {
            setText(name)
            setSelection(text?.length ?: 0)
            setHintTextColor(style.translucentColor)
            setClearDrawableColor(style.translucentColor)
            backgroundTintList = ColorStateList.valueOf(style.primaryColor)
        }
        findViewById<Button>(ViewIds.dialog_delete)?.apply {
            setTextColor(style.secondaryColor)
            setOnClickListener { listener?.onDelete(done) }
        }
        findViewById<Button>(ViewIds.dialog_cancel)?.apply {
            setTextColor(style.secondaryColor)
            setOnClickListener { dismiss() }
        }
        findViewById<Button>(ViewIds.dialog_ok)?.apply {
            setTextColor(style.primaryColor)
            setOnClickListener {
                val newName = input?.text?.toString()?.trim().orEmpty()
                when {
                    newName.isEmpty() -> input?.error = context.getString(StringIds.eq_preset_name_empty)
                    newName == name -> dismiss()
                    else -> listener?.onRename(newName, done)
                }
            }
        }
    }
}
