/*
 * Shows a panel with two controls: a seek bar that drives the music stream volume through
 * AudioManager, and a boost seek bar, checkbox and icon whose state is read from and written to a
 * BoostController. After inflation, setController must be called to bind the views, read the
 * current volume and boost state, and apply the controller's theme colours; showVolume then
 * reveals the panel and syncs it again. Boost calls to the controller run off the main thread on a
 * one-at-a-time dispatcher. Drags cancel a pending 3-second auto-hide and most finished
 * interactions post it again through a Handler and HideRunnable; touching the top or bottom area
 * hides the panel at once.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.media.AudioManager
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.cardview.widget.CardView
import androidx.core.widget.CompoundButtonCompat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.lang.ref.WeakReference

/**
 * The view is its own click listener for both icons and its own checked-change listener for the
 * boost checkbox, so onClick and onCheckedChanged branch on which widget fired.
 */
class BoostView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {

    private val tag = "BoostView"
    private var colorTheme: ColorTheme? = null
    private var volumeIcon: ImageView? = null
    private var boostIcon: ImageView? = null
    private var cardRoot: CardView? = null

    private var volumeLabel: TextView? = null
    private var boostLabel: TextView? = null
    /**
     * Remembered music volume index: only user drags, showVolume and initVolume change it, so
     * muting from the icon keeps the old level for the next unmute.
     */
    private var volumeLevel = 0
    /**
     * Read from the music stream in initVolume and used as the volume seek bar's max.
     */
    private var maxVolume = 0

    private var volumeSeekBar: SeekBar? = null
    private var boostSeekBar: SeekBar? = null
    private var volumeValueText: TextView? = null
    private var boostValueText: TextView? = null
    private var enableLoudBox: AppCompatCheckBox? = null
    private var controller: BoostController? = null
    private var audioManager: AudioManager? = null

    /**
     * Delay in milliseconds before HideRunnable hides the panel after an interaction.
     */
    private val hideDelayMillis = 3000 // 3s
    /**
     * handler and hideTask stay null until initVolume runs, so every cancel or repost before that
     * is skipped by the null-safe calls.
     */
    private var handler: Handler? = null
    private var hideTask: HideRunnable? = null
    // One task at a time, in order, so the last boost change is the one applied.
    private val boostDispatcher = Dispatchers.Default.limitedParallelism(1)

    private val activeAlpha = 0.7f     // 70%
    private val inactiveAlpha = 0.7f   // 70%

    private val boostSeekListener: SeekBar.OnSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // The label updates on every progress change, programmatic ones included; the 10000
            // fallback matches the seek bar max initVolume uses when there is no controller.
            boostValueText?.text = formatProgressText(progress, controller?.getMaxBoost() ?: 10000)

            if (fromUser) {
                // The progress is read on the main thread before launching, so the queued task
                // applies the value at this moment even if later drags queue more.
                val targetProgress = seekBar.progress

                // Panggil controller di background thread
                CoroutineScope(boostDispatcher).launch {
                    controller?.setBoostLevel(targetProgress)
                }
            }
        }

        // Dragging cancels the auto-hide so the panel cannot vanish mid-drag; onStopTrackingTouch
        // schedules it again.
        override fun onStartTrackingTouch(seekBar: SeekBar) {
            hideTask?.let { task ->
                handler?.removeCallbacks(task)
            }
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            // Runs on the same single-thread dispatcher as the drag updates, so the save and final
            // set come after every queued setBoostLevel from onProgressChanged; the timer repost
            // then switches back to the main thread.
            CoroutineScope(boostDispatcher).launch {
                controller?.let { ctrl ->
                    context?.let { ctx ->
                        ctrl.saveBoostLevel(ctx, seekBar.progress)
                    }

                    ctrl.setBoostLevel(seekBar.progress)
                }
                withContext(Dispatchers.Main) {
                    hideTask?.let { task ->
                        handler?.removeCallbacks(task)
                        handler?.postDelayed(task, hideDelayMillis.toLong()) // 3 detik
                    }
                }
            }
        }
    }

    private val volumeSeekListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // The text follows every change, but only user drags below touch the stream or
            // volumeLevel.
            volumeValueText?.text = VolumeFormatter.format(progress)

            if (fromUser) {
                // Programmatic progress changes, such as the mute in onClick, arrive with fromUser
                // false and so leave the remembered level alone.
                volumeLevel = progress
                if (volumeLevel == 0) {
                    volumeIcon?.setImageResource(R.drawable.home_more_volume_none)
                } else {
                    volumeIcon?.setImageResource(R.drawable.home_more_volume)
                }
                // setImageResource loads an untinted drawable, so the theme colour has to be
                // applied again after each icon swap.
                colorTheme?.contentColor()?.let { color ->
                    volumeIcon?.setImageDrawable(DrawableTintUtil.tint(volumeIcon?.drawable, color))
                }

                // Flags of 0 change the stream without showing the system volume UI.
                setStreamVolume(AudioManager.STREAM_MUSIC, volumeLevel, 0)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            hideTask?.let { task ->
                handler?.removeCallbacks(task)
            }
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            // Writes the final progress once more when the drag ends, only when initVolume has
            // created the AudioManager.
            audioManager?.let {
                volumeLevel = seekBar.progress
                setStreamVolume(AudioManager.STREAM_MUSIC, volumeLevel, 0)
            }
            hideTask?.let { task ->
                handler?.removeCallbacks(task)
                handler?.postDelayed(task, hideDelayMillis.toLong()) // 3 detik
            }
        }
    }

    /**
     * Order matters: bindViews reads the controller to decide whether boost is shown, and
     * initVolume creates the AudioManager, handler and hide task that later calls depend on.
     */
    fun setController(boostController: BoostController) {
        controller = boostController
        bindViews()
        initVolume()
        applyTheme()
    }

    init {
        // Only inflates; the view references stay null until setController calls bindViews.
        LayoutInflater.from(context).inflate(R.layout.view_boost, this)
    }

    private fun bindViews() {

        cardRoot = findViewById(R.id.cv_boost_root)

        volumeIcon = findViewById(R.id.iv_home_more_volume)
        volumeIcon?.setOnClickListener(this)

        volumeSeekBar = findViewById<View>(R.id.seek_bar) as SeekBar
        volumeSeekBar?.setOnSeekBarChangeListener(volumeSeekListener)

        boostIcon = findViewById(R.id.img_home_more_loud)
        boostIcon?.setOnClickListener(this)

        boostSeekBar = findViewById(R.id.sb_home_more_loud)
        boostSeekBar?.setOnSeekBarChangeListener(boostSeekListener)

        volumeValueText = findViewById(R.id.tv_volume_value)
        boostValueText = findViewById(R.id.tv_boost_value)

        enableLoudBox = findViewById(R.id.cb_home_enable_loud)
        enableLoudBox?.setOnCheckedChangeListener(this)

        // Kalau controller memberi tahu booster tidak tersedia, sembunyikan fiturnya.
        if (controller != null && !controller!!.isBoostSupported()) {
            // An unsupported boost hides and disables the checkbox and disables the icon's clicks;
            // the boost seek bar's state is left to setSbHomeMoreLoud.
            enableLoudBox?.visibility = GONE
            enableLoudBox?.isEnabled = false
            boostIcon?.isEnabled = false
        }

        // Label yang warnanya diterapkan di applyTheme
        volumeLabel = findViewById(R.id.tv_home_more_volume)
        boostLabel = findViewById(R.id.tv_home_more_loud)

        // Sentuhan di area atas atau bawah menyembunyikan panel
        val topView = findViewById<View>(R.id.vi_top)
        val bottomView = findViewById<View>(R.id.vi_bottom)
        // Both strips route to handlers that hide the panel and consume the touch.
        topView.setOnTouchListener { v, event -> this.onTopTouch(v, event) }
        bottomView.setOnTouchListener { v, event -> this.onBottomTouch(v, event) }

    }

    /**
     * Cancels a pending auto-hide without scheduling a new one.
     */
    fun cancelHide() {
        if (handler != null && hideTask != null)
            handler!!.removeCallbacks(hideTask!!)
    }

    /**
     * volume is written as the music stream index. If initVolume has not run, only the icon changes
     * and the panel stays hidden.
     */
    fun showVolume(volume: Int) {

        // The given index becomes the remembered level even when the method returns early below.
        volumeLevel = volume

        if (volumeLevel == 0) {
            volumeIcon?.setImageResource(R.drawable.home_more_volume_none)
        } else {
            volumeIcon?.setImageResource(R.drawable.home_more_volume)
        }
        // Without initVolume there is no AudioManager, so the panel is not shown and the stream is
        // not changed.
        if (audioManager == null)
            return
        visibility = VISIBLE
        setStreamVolume(AudioManager.STREAM_MUSIC, volumeLevel, 0)
        volumeSeekBar?.progress = volumeLevel

        // Setting isChecked here fires onCheckedChanged, but the box is not pressed, so no
        // controller call is made.
        val boostEnabled = controller?.isBoostActive(context) ?: false
        enableLoudBox?.isChecked = boostEnabled

        val boostLevel = controller?.getBoostLevel(context) ?: 0
        boostSeekBar?.let { seek ->
            seek.progress = boostLevel
            // Enables or disables the boost seek bar and colours its progress layer to match the
            // active state.
            setSbHomeMoreLoud(boostEnabled)
            boostValueText?.text = formatProgressText(boostLevel, controller?.getMaxBoost() ?: 10000)
        }

        boostIcon?.setImageResource(if (boostEnabled) R.drawable.home_more_boost else R.drawable.home_more_boost_none)

        // Reapplies the theme because the icon resources were just replaced with untinted
        // drawables.
        applyTheme()

        // Reset auto-hide timer
        handler?.let { h ->
            hideTask?.let { t ->
                h.removeCallbacks(t)
                // Restarts the 3-second countdown each time the panel is shown.
                h.postDelayed(t, hideDelayMillis.toLong())
            }
        }
    }

    /**
     * Does nothing without a controller; the theme is fetched again on every call, so showVolume
     * picks up theme changes.
     */
    private fun applyTheme() {
        controller?.let { ctrl ->

            colorTheme = ctrl.getTheme()
            // ColorStateList uses the first matching state set, so an unchecked box gets the first
            // colour in loudColors (inactive) and a checked box the second (active).
            val thumbStates = arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked)
            )

            if (colorTheme != null) {
                cardRoot?.setCardBackgroundColor(colorTheme!!.backgroundColor())

                volumeSeekBar?.let { seekBar ->
                    val progressDrawable = seekBar.progressDrawable as LayerDrawable

                    // The progress drawable is treated as a layer list: layer 1 is the filled
                    // progress and layer 0 the track.
                    progressDrawable.getDrawable(1).setColorFilter(colorTheme!!.activeColor(), PorterDuff.Mode.SRC)


                    progressDrawable.getDrawable(0).setColorFilter(colorTheme!!.trackColor(), PorterDuff.Mode.SRC)
                    volumeSeekBar?.invalidate()
                }

                boostSeekBar?.let { seekBar ->
                    val progressDrawable = seekBar.progressDrawable as LayerDrawable

                    // The boost progress colour follows the seek bar's enabled flag, which
                    // setSbHomeMoreLoud keeps equal to the boost state.
                    progressDrawable.getDrawable(1).setColorFilter(if (boostSeekBar?.isEnabled == true) colorTheme!!.activeColor() else colorTheme!!.inactiveColor(), PorterDuff.Mode.SRC)
                    progressDrawable.getDrawable(0).setColorFilter(colorTheme!!.trackColor(), PorterDuff.Mode.SRC)
                    boostSeekBar?.invalidate()
                }

                // colorTheme is non-null inside this block, so these 0 fallbacks are not used
                // here.
                val inactiveColor = colorTheme?.inactiveColor() ?: 0

                val activeColor = colorTheme?.activeColor() ?: 0

                enableLoudBox?.let { checkBox ->
                    val loudColors = intArrayOf(inactiveColor, activeColor)

                    CompoundButtonCompat.setButtonTintList( checkBox, ColorStateList(thumbStates, loudColors))
                }

                val iconColor = colorTheme?.contentColor() ?: 0

                volumeValueText?.setTextColor(iconColor)
                boostValueText?.setTextColor(iconColor)

                volumeLabel?.setTextColor(iconColor)
                boostLabel?.setTextColor(iconColor)

                // Both icons are recoloured with the content colour, the same colour as the labels
                // and value texts.
                volumeIcon?.setImageDrawable(DrawableTintUtil.tint(volumeIcon?.drawable, iconColor))

                boostIcon?.setImageDrawable(DrawableTintUtil.tint(boostIcon?.drawable, iconColor))

            }
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.iv_home_more_volume) {
            // cur is null when there is no AudioManager, which goes to the mute branch since null
            // is not 0.
            val cur = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC)

            // Example: with volumeLevel 7 and the stream at 7, a click mutes to 0 and sets
            // progress 0; volumeLevel stays 7, so the next click finds 0 and restores 7.
            if (cur == 0) {
                if (volumeLevel != 0) {
                    volumeIcon?.setImageResource(R.drawable.home_more_volume)
                    setStreamVolume(AudioManager.STREAM_MUSIC, volumeLevel, 0)
                    volumeSeekBar?.progress = volumeLevel
                }
            } else {
                volumeIcon?.setImageResource(R.drawable.home_more_volume_none)
                setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
                volumeSeekBar?.progress = 0
            }

            colorTheme?.contentColor()?.let { iconColor ->
                volumeIcon?.setImageDrawable(DrawableTintUtil.tint(volumeIcon?.drawable, iconColor))
            }

            // reset timer
            handler?.let { h ->
                hideTask?.let { tsk ->
                    h.removeCallbacks(tsk)
                    h.postDelayed(tsk, hideDelayMillis.toLong())
                }
            }
        } else if (v.id == R.id.img_home_more_loud) {
            // performClick toggles the checkbox, but the box is not pressed, so onCheckedChanged
            // skips its work and this branch does the same steps itself.
            val box = enableLoudBox
            if (box != null) {
                box.performClick()

                // Read after performClick, so this is the new state.
                val checked = box.isChecked

                setSbHomeMoreLoud(checked)
                boostIcon?.setImageResource(if (checked) R.drawable.home_more_boost else R.drawable.home_more_boost_none)

                colorTheme?.contentColor()?.let { iconColor ->
                    boostIcon?.setImageDrawable(DrawableTintUtil.tint(boostIcon?.drawable, iconColor))
                }

                // Enable and save are queued together on the boost dispatcher, after any pending
                // boost level calls.
                CoroutineScope(boostDispatcher).launch {
                    controller?.setBoostEnabled(checked)
                    controller?.saveBoost(context, checked)
                }
            }

            handler?.let { h ->
                hideTask?.let { tsk ->
                    h.removeCallbacks(tsk)
                    h.postDelayed(tsk, hideDelayMillis.toLong())
                }
            }
        }
    }


    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        LogUtil.log("buttonView.isPressed()=" + buttonView.isPressed)

        // Only a real touch on the box acts; programmatic isChecked changes from showVolume,
        // initVolume and performClick are filtered out here.
        if (buttonView.isPressed) {
            setSbHomeMoreLoud(isChecked)

            boostIcon?.let { icon ->
                icon.setImageResource(
                    if (isChecked) R.drawable.home_more_boost else R.drawable.home_more_boost_none
                )
                colorTheme?.contentColor()?.let { iconColor ->
                    icon.setImageDrawable(DrawableTintUtil.tint(icon.drawable, iconColor))
                }
            }

            CoroutineScope(boostDispatcher).launch {
                controller?.setBoostEnabled(isChecked)
                controller?.saveBoost(context, isChecked)
            }

            handler?.let { h ->
                hideTask?.let { tsk ->
                    h.removeCallbacks(tsk)
                    h.postDelayed(tsk, hideDelayMillis.toLong())
                }
            }
        }
    }

    /**
     * Colours the boost progress layer and sets the seek bar's enabled flag from isOpen, so a
     * disabled boost cannot be dragged.
     */
    private fun setSbHomeMoreLoud(isOpen: Boolean) {
        boostSeekBar?.let { seek ->
            val progressDrawable = seek.progressDrawable as LayerDrawable

            // Without a theme, the progress colour comes from the library colour resources.
            colorTheme?.let { c ->
                progressDrawable.getDrawable(1).setColorFilter(if (isOpen) c.activeColor() else c.inactiveColor(), PorterDuff.Mode.SRC)
            } ?: progressDrawable.getDrawable(1).setColorFilter(resources.getColor(if (isOpen) R.color.lib_floating_seek_bar_color else R.color.lib_seekbar_bg_disable_color), PorterDuff.Mode.SRC)

            boostSeekBar?.invalidate()

            // Juga tandai kalau SeekBar bisa dipakai/tidak
            boostSeekBar?.isEnabled = isOpen
        }
    }

    private fun formatProgressText(progress: Int, max: Int): String {
        // Example: progress 3333 with max 10000 gives 33.33, truncated to 33, so the text is
        // "33%".
        val percentage = ((1.0f * progress / (max * 1.0f)) * 100).toInt()
        // If formatting throws, the stack trace is printed and "0%" is shown.
        return try {
            String.format("%1\$d%%", percentage)
        } catch (ex: Exception) {
            ex.printStackTrace()
            "0%"
        }
    }

    private fun initVolume() {
        // The system service is looked up on each setController call, and the volume readings
        // refresh with it.
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        maxVolume = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ?: 0
        volumeLevel = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0

        // The max is set before the progress, so SeekBar does not clamp the level to an older,
        // smaller max.
        volumeSeekBar?.max = maxVolume
        volumeSeekBar?.progress = volumeLevel
        volumeValueText?.text = VolumeFormatter.format(volumeLevel)

        if (volumeLevel == 0) {
            volumeIcon?.setImageResource(R.drawable.home_more_volume_none)
        } else {
            volumeIcon?.setImageResource(R.drawable.home_more_volume)
        }

        // colorTheme is only set in applyTheme, which setController runs after this, so on the
        // first call these tints are skipped and applyTheme tints the icons afterwards.
        colorTheme?.contentColor()?.let { iconColor ->
            volumeIcon?.setImageDrawable(DrawableTintUtil.tint(volumeIcon?.drawable, iconColor))
        }

        val isOpen = controller?.isBoostActive(context) ?: false
        // Here the box is only cleared, never checked; showVolume sets it either way.
        if (!isOpen) {
            enableLoudBox?.isChecked = false
        }
        val boostLevel = controller?.getBoostLevel(context) ?: 0
        boostSeekBar?.let { seek ->
            seek.max = controller?.getMaxBoost() ?: 10000
            seek.progress = boostLevel

            setSbHomeMoreLoud(isOpen)

            boostValueText?.text = formatProgressText(boostLevel, controller?.getMaxBoost() ?: 10000)
        }

        boostIcon?.let { icon ->
            icon.setImageResource(if (isOpen) R.drawable.home_more_boost else R.drawable.home_more_boost_none)

            colorTheme?.contentColor()?.let { iconColor ->
                icon.setImageDrawable(DrawableTintUtil.tint(icon.drawable, iconColor))
            }
        }

        // Init handler
        handler = Handler()
        // A fresh handler and hide task are created on each call; the task holds the view only
        // weakly.
        hideTask = HideRunnable(this@BoostView)
    }

    /**
     * Changes the system rejects with a SecurityException are logged and ignored, leaving the
     * stream as it was.
     */
    private fun setStreamVolume(streamType: Int, index: Int, flags: Int) {
        try {
            audioManager?.setStreamVolume(streamType, index, flags)
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }

    /**
     * Hides the panel and drops any pending auto-hide, since the panel is already gone.
     */
    private fun onTopTouch(v: View?, event: MotionEvent?): Boolean {
        visibility = GONE
        hideTask?.let { task ->
            handler?.removeCallbacks(task)
        }
        // Returning true keeps the touch from passing to views underneath.
        return true // consume event
    }

    private fun onBottomTouch(v: View?, event: MotionEvent?): Boolean {
        visibility = GONE
        hideTask?.let { task ->
            handler?.removeCallbacks(task)
        }
        return true
    }

    /**
     * Clears every pending post on the handler, so the hide task cannot run after detach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Hapus semua callback dan pesan yang tertunda.
        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * Posted with the hide delay; it hides the panel and removes any duplicate posts of the same
     * task still queued.
     */
    class HideRunnable(parent: BoostView) : Runnable {
        private val parentRef: WeakReference<BoostView> = WeakReference(parent)

        override fun run() {
            // Null when the view has already been collected, in which case the task does nothing.
            val view = parentRef.get()

            if (view != null) {
                view.visibility = View.GONE

                view.hideTask?.let { task ->
                    view.handler?.removeCallbacks(task)
                }
            }
        }
    }
}
