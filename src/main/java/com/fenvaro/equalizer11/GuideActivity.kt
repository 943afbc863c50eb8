/*
 * Shows a paged onboarding guide in a ViewPager2, with a dot indicator, a title for each page, a
 * next/start button and a big banner ad. Each page selection stores the position in currentPage,
 * which then drives updateDots and updatePageContent, and through it the button's bottom margin.
 * The back callback and onClick both read currentPage to move one page or to leave for
 * MainActivity. Positions 0 and 3 count as the first and last page, where the banner shows and
 * leaving is allowed. The adLoaded flag, set by the ad callback, combines with currentPage to
 * decide whether the button drops its bottom margin.
 */
package com.fenvaro.equalizer11

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.fenvaro.equalizer11.R
import com.fenvaro.promotion.ads.helper.AdsHelper
import unnamed.AdsListener
import unnamed.BaseActivity
import unnamed.ActivityGuideBinding
import unnamed.ContextUtils
import unnamed.DimenUtils
import unnamed.EdgeToEdgeHelper
import unnamed.GuideAdapter
import unnamed.LoadedAd
import androidx.activity.OnBackPressedCallback
import unnamed.PrefsHelper
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.ViewCompat
import unnamed.ViewLogger

class GuideActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityGuideBinding
    private lateinit var adapter: GuideAdapter

    /**
     * Set true only in onNativeAdsLoaded and never reset, so once an ad arrives the margin rule
     * treats the banner as present for the rest of the activity.
     */
    private var adLoaded = false
    /**
     * Mirrors the ViewPager2 position, updated in onPageSelected; it starts at 0 so the content
     * can be set before any page callback.
     */
    private var currentPage = 0
    /**
     * Indicator views in adapter position order, so index i is the dot for page i.
     */
    private val dots = mutableListOf<View>()

    companion object {
        // Titles indexed by page position in updatePageContent; a position above 3 would throw
        // IndexOutOfBoundsException.
        val guideTitles = listOf(
            R.string.guide_title_01,
            R.string.guide_title_02,
            R.string.guide_title_03,
            R.string.guide_title_04
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge and the bar appearance are set before super.onCreate; both flags set to
        // false ask for light system-bar icons.
        EdgeToEdgeHelper.enable(this)
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From API 29 this stops the system from drawing a contrast scrim behind the
            // navigation bar.
            window.isNavigationBarContrastEnforced = false
        }
        super.onCreate(savedInstanceState)
        binding = ActivityGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.contentLayout) { v, insets -> applyInsets(v, insets) }

        // 设置 ViewPager
        adapter = GuideAdapter()
        binding.viewPager.adapter = adapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPage = position
                updateDots(currentPage)
                updatePageContent(currentPage)
            }
        })

        // 设置点击事件
        binding.btnNext.setOnClickListener(this)

        // 初始化指示器
        addDots()
        // Called directly so page 0's title, button and banner visibility are set without waiting
        // for a page callback.
        updatePageContent(currentPage)
        loadBannerAd()

        // 处理返回手势/按钮
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back on page 0 or page 3 leaves the guide; on page 2 it shows page 1.
                if (currentPage == 0 || currentPage == 3) { // 第一页或最后一页直接进入主页面
                    goToMain()
                } else {
                    // coerceAtLeast keeps the target index from going below 0.
                    val prevItem = (currentPage - 1).coerceAtLeast(0)
                    binding.viewPager.currentItem = prevItem
                }
            }
        })
    }

    /**
     * 加载横幅广告
     */
    private fun loadBannerAd() {
        // The listener fires later and may run after the page has changed, so it recomputes the
        // margin from the current page instead of assuming page 0.
        AdsHelper.getInstance(application)
            .loadBigBanner(
                this,
                binding.flBigBanner,
                "",
                0,
                false,
                object : AdsListener<LoadedAd> {
                    override fun onNativeAdsLoaded() {
                        ViewLogger.log("onNativeAdsLoaded")
                        super.onNativeAdsLoaded()
                        // Only this callback marks the ad as present; onAdsLoaded and
                        // onAdsFailedToLoad just log, so a failed load keeps the 10dp margin.
                        adLoaded = true
                        updateNextButtonMargin()
                    }

                    override fun onAdsFailedToLoad(errorMessage: String) {
                        ViewLogger.log("onAdsFailedToLoad")
                    }

                    override fun onAdsLoaded(ad: LoadedAd) {
                        ViewLogger.log("onAdsLoaded")
                    }

                    override fun onAdsClicked() {

                    }

                }
            )
    }


    /**
     * 更新底部按钮边距
     */
    private fun updateNextButtonMargin() {
        // Example: page 3 with an ad loaded gives showAd true and a 0dp margin; page 1, or page 0
        // without an ad, gives 10dp.
        val showAd = (currentPage == 0 || currentPage == 3) && adLoaded
        val layoutParams = binding.btnNext.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.bottomMargin = DimenUtils.dpToPx(
            this,
            10.takeIf { !showAd } ?: 0)
        binding.btnNext.layoutParams = layoutParams
    }

    /**
     * 更新页面内容
     */
    private fun updatePageContent(position: Int) {
        // Banner visibility is set here, and the margin is recomputed at the end so that it
        // matches the visibility.
        binding.tvTitle.text = getString(guideTitles[position])
        // 仅第一页和最后一页显示广告
        binding.flBigBanner.visibility = if (position == 0 || position == 3) View.VISIBLE else View.GONE

        when (position) {
            3 -> {
                binding.btnNext.text = getString(R.string.fenvaro_start)
                binding.btnNext.setTextColor(ContextUtils.getColor(this, R.color.guide_btn_start))
                // OR adds only the underline bit; the else branch clears only that bit with AND
                // NOT, so other paint flags survive page changes.
                binding.btnNext.paintFlags =
                    binding.btnNext.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
            else -> {
                binding.btnNext.text = getString(R.string.fenvaro_next)
                binding.btnNext.setTextColor(ContextUtils.getColor(this, R.color.guide_btn_next))
                binding.btnNext.paintFlags =
                    binding.btnNext.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
            }
        }

        // 更新按钮边距
        updateNextButtonMargin()
    }

    /**
     * 添加指示器点
     */
    private fun addDots() {
        // The dot count comes from the adapter, not from guideTitles; with no adapter, no dots are
        // added.
        val itemCount = binding.viewPager.adapter?.itemCount ?: 0
        for (i in 0 until itemCount) {
            val dot = View(this).apply {
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    // This is only the drawable's intrinsic size; the dot's real size comes from
                    // the layout params below, which animateDotSize later changes.
                    setSize(dpToPx(6), dpToPx(6))
                    setColor(
                        getColor(
                            if (i == 0) {
                                R.color.dot_active
                            } else {
                                R.color.dot_inactive
                            }
                        )
                    )
                }
            }
            val layoutParams = LinearLayout.LayoutParams(
                dpToPx(6),
                dpToPx(6)
            )
            // These margins are raw pixels, unlike the dp-converted dot size.
            layoutParams.setMargins(10, 0, 10, 0)
            binding.dotsContainer.addView(dot, layoutParams)
            dots.add(dot)
        }
    }

    /**
     * 更新指示器点状态
     */
    private fun updateDots(position: Int) {
        // Every dot is animated on each call, so the old active dot shrinks back to 6dp while the
        // new one stretches.
        dots.forEachIndexed { i, dot ->
            val background = dot.background as GradientDrawable
            if (i == position) {
                background.run {
                    // The selected dot becomes a rounded rectangle so it reads as a pill once
                    // widened to 16dp.
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = dpToPx(10).toFloat()
                }
                // 动画拉长当前点
                animateDotSize(dot, dpToPx(16), dpToPx(6))
                background.setColor(getColor(R.color.dot_active))
            } else {
                background.shape = GradientDrawable.OVAL
                animateDotSize(dot, dpToPx(6), dpToPx(6))
                background.setColor(getColor(R.color.dot_inactive))
            }
        }
    }

    /**
     * 动画调整指示器点大小
     */
    private fun animateDotSize(view: View, targetWidth: Int, targetHeight: Int) {
        val startWidth: Int
        val startHeight: Int
        // The start size is read from the current params, so an interrupted animation resumes from
        // the dot's present size; both animators write to this one shared params object.
        val layoutParams = view.layoutParams.apply {
            startWidth = width
            startHeight = height
        }
        val widthAnimator = ValueAnimator.ofInt(startWidth, targetWidth)
        val heightAnimator = ValueAnimator.ofInt(startHeight, targetHeight)

        widthAnimator.addUpdateListener {
            layoutParams.width = it.animatedValue as Int
            // Assigning layoutParams again requests a new layout; changing the field alone would
            // not resize the view.
            view.layoutParams = layoutParams
        }
        heightAnimator.addUpdateListener {
            layoutParams.height = it.animatedValue as Int
            view.layoutParams = layoutParams
        }

        AnimatorSet().apply {
            playTogether(widthAnimator, heightAnimator)
            // Both animators run 200 ms together; at density 2 the active dot grows from 12px to
            // 32px wide.
            duration = 200
            start()
        }
    }

    /**
     * 点击事件处理
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_next -> {
                // On page 3 the button leaves the guide; otherwise it advances one page, capped at
                // 3.
                if (currentPage == 3) {
                    goToMain()
                } else {
                    val nextItem = (currentPage + 1).coerceAtMost(3)
                    binding.viewPager.currentItem = nextItem
                }
            }
        }
    }

    /**
     * 跳转到主页面
     */
    private fun goToMain() {
        // The guide flag is written before MainActivity starts, and finish removes this activity
        // from the back stack.
        PrefsHelper.setShowGuide(this, false)
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /**
     * dp 转 px
     */
    fun dpToPx(dp: Int): Int {
        // The result is truncated, not rounded: at density 2.625, 6dp gives 15.75, stored as 15px.
        return (dp * resources.displayMetrics.density).toInt()
    }

    private fun applyInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // The top inset is skipped so content draws under the status bar; the insets are returned
        // unchanged.
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // 设置 padding 避免系统 UI 叠加
        v.setPadding(
            systemBars.left,
            0,
            systemBars.right,
            systemBars.bottom
        )
        return insets
    }

    override fun onDestroy() {
        super.onDestroy()
        // binding is set in onCreate, so flBigBanner is available here for AdsHelper to release
        // the banner.
        AdsHelper.getInstance(application)
            .destroyBigBanner(binding.flBigBanner)
    }
}
