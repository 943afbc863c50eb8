/*
 * Inflates layoutId, colours it from DialogStyle.getCurrent, and wires Cancel to dismiss and OK to
 * check the trimmed name. A non-empty name goes to onNameEntered, which subclasses may override.
 * By default it passes the name to the ConfirmListener set through setListener and waits for its
 * ResultCallback. Every view lookup is null-safe, so a layout without one of the ids just skips
 * that step.
 */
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
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialog
import com.fenvaro.eqlibrary.view.MyEditText

/**
 * A dialog that asks for a preset name. OK refuses an empty name and hands any other to
 * onNameEntered: here the ConfirmListener, which reports through the ResultCallback whether it was
 * saved; the dialog closes on success and stays open otherwise. EditDialog builds on it. Its
 * colours come from the DialogStyle (or DialogStyleBuilder) last applied.
 */
open class PresetNameDialog(context: Context, private val layoutId: Int) : AppCompatDialog(context) {

    fun interface ResultCallback {
        fun onResult(success: Boolean)
    }

    abstract class ConfirmListener {
        abstract fun onConfirm(newName: String, callBack: ResultCallback)
    }

    /**
     * This is null until setListener is called; with no listener, OK does nothing visible and the
     * dialog stays open.
     */
    private var listener: ConfirmListener? = null

    /** The name input, once the dialog is created. */
    protected var input: MyEditText? = null

    fun setListener(listener: ConfirmListener?) {
        this.listener = listener
    }

    /** Shows the dialog after ms milliseconds, unless its activity is closing by then. */
    fun showDelayed(ms: Long) {
        // Posted to the main looper, so show runs on the UI thread whichever thread called this.
        Handler(Looper.getMainLooper()).postDelayed({
            val activity = ownerActivity ?: (context as? Activity)
            // When no activity is found the dialog is shown anyway. A finishing or destroyed
            // activity drops the call, and nothing retries it.
            if (activity == null || !(activity.isFinishing || activity.isDestroyed)) {
                show()
            }
        }, ms)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        // The style is read only when the dialog is created, so a style applied later affects only
        // dialogs created afterwards.
        val style = DialogStyle.getCurrent()
        findViewById<View>(ViewIds.dialog_root)?.setBackgroundColor(style.backgroundColor)
        findViewById<TextView>(ViewIds.dialog_title)?.setTextColor(style.titleColor)
        val input = findViewById<MyEditText>(ViewIds.preset_name_input)
        this.input = input
        input?.setHintTextColor(style.translucentColor)
        input?.setClearDrawableColor(style.translucentColor)
        input?.backgroundTintList = ColorStateList.valueOf(style.primaryColor)
        findViewById<Button>(ViewIds.dialog_cancel)?.apply {
            setTextColor(style.secondaryColor)
            setOnClickListener { dismiss() }
        }
        findViewById<Button>(ViewIds.dialog_ok)?.apply {
            setTextColor(style.primaryColor)
            setOnClickListener {
                // The name is trimmed first: "  Rock " becomes "Rock", while "   " becomes empty
                // and the field shows the empty-name error.
                val name = input?.text?.toString()?.trim().orEmpty()
                if (name.isEmpty()) {
                    input?.error = context.getString(StringIds.eq_preset_name_empty)
                } else {
                    onNameEntered(name)
                }
            }
        }
    }

    /** A non-empty name was confirmed. */
    protected open fun onNameEntered(name: String) {
        // The callback may answer later, and the dialog stays open until it does. A false answer
        // keeps it open and shows a short toast.
        listener?.onConfirm(name) { success ->
            if (success) {
                dismiss()
            } else {
                Toast.makeText(context, StringIds.eq_preset_save_failed, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
