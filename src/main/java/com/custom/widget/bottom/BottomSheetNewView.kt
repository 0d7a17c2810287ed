/*
 * A RelativeLayout that inflates a bottom sheet with a title bar, a gray backdrop and a scrollable
 * details panel, and slides the panel up over the backdrop or back down. The backdrop's visibility
 * is the only open/closed state: toggleDetails reads it to choose a direction, and
 * isBackgroundHidden reports it. The panel moves on translationY by detailsHeight, which
 * resetDetails sets from AppGlobals.scaleHeight(0.8). A BottomDetailsProvider passed to
 * setBottomDetailsView supplies the expand icon and container, and its listener calls
 * toggleDetails. The view lookups are lazy, so they resolve only on first use, after initView (run
 * from init) has inflated the layout.
 */
package com.custom.widget.bottom

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.widget.NestedScrollView

import com.custom.util.AppGlobals
import com.custom.widget.R
import com.custom.widget.bar.XmlTitleBar

import me.jessyan.autosize.AutoSizeCompat

import app.theme.FeatureFlags
import app.util.StringUtils
import contract.BottomDetailsProvider

/**
 * @Describe: 金额明细
 */
class BottomSheetNewView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Each Lazy runs findViewById only on first access; the delegated properties below must not be
     * read before the layout is inflated in initView.
     */
    private val topBarLazy = findViewLazy<XmlTitleBar>(R.id.top_bar_container)
    private val backgroundGrayLazy = findViewLazy<View>(R.id.v_background_gray)
    private val scDetailsContainerLazy = findViewLazy<NestedScrollView>(R.id.sc_details_container)
    private val rlDetailsContainerLazy = findViewLazy<RelativeLayout>(R.id.rl_details_container)
    private val showContainerLazy = findViewLazy<LinearLayout>(R.id.ll_show_container)
    private val rlDetailsContainer: RelativeLayout by rlDetailsContainerLazy
    private val scDetailsContainer: NestedScrollView by scDetailsContainerLazy
    private val showContainer: LinearLayout by showContainerLazy
    private val topBar: XmlTitleBar by topBarLazy
    private val vBackgroundGray: View by backgroundGrayLazy

    private var extendIcon: ImageView? = null
    private var extendContainer: LinearLayout? = null

    /**
     * Distance in pixels the panel starts below its resting place when sliding up and travels when
     * sliding down; it stays 0 until resetDetails or a caller sets it, so the panel then moves
     * nowhere.
     */
    var detailsHeight = 0

    init {
        initView(context, attrs)
    }

    fun <T : View> findViewLazy(id: Int): Lazy<T> = lazy { findViewById<T>(id) }

    /**
     * Runs translationY from startY to 0 with deceleration; with startY 600 the panel starts 600
     * px below its place and settles there.
     */
    fun animateSlideUp(view: View, startY: Float, duration: Long) {
        val animator = ObjectAnimator.ofFloat(view, "translationY", startY, 0f)
        animator.duration = duration
        animator.interpolator = DecelerateInterpolator()
        animator.start()
    }

    fun animateSlideDown(view: View, toY: Float, duration: Long) {
        val animator = ObjectAnimator.ofFloat(view, "translationY", 0f, toY)
        animator.interpolator = DecelerateInterpolator()
        animator.duration = duration
        animator.interpolator = DecelerateInterpolator()
        animator.start()
    }

    /**
     * Opens only when isHide is false and the backdrop is hidden; every other case takes the close
     * path. Passing false twice therefore toggles: open first, then close. The icon sits at 0°
     * when opening and 180° otherwise.
     */
    fun toggleDetails(isHide: Boolean) {
        val isBackgroundShow: Boolean = vBackgroundGray.visibility == VISIBLE
        extendIcon?.rotation = if (!isHide && !isBackgroundShow) 0f else 180f
        if (!isHide && !isBackgroundShow) {
            vBackgroundGray.visibility = VISIBLE
            rlDetailsContainer.visibility = VISIBLE
            animateSlideUp(rlDetailsContainer, detailsHeight.toFloat(), 350)
            // For a panel taller than the scaled limit, the scroll is posted so it runs after the
            // new layout and moves to the bottom of the content.
            if (detailsHeight > AppGlobals.scaleHeight(0.8)) {
                scDetailsContainer.post { scDetailsContainer.scrollTo(0, detailsHeight) }
            }
        } else {
            vBackgroundGray.visibility = GONE
            // isBackgroundShow was read before the background was hidden, so the slide-down runs only
            // when the panel was open; the panel is hidden once the slide-down has finished.
            if (isBackgroundShow) {
                animateSlideDown(rlDetailsContainer, detailsHeight.toFloat(), 350)
                rlDetailsContainer.postDelayed({
                    // If the panel was reopened within the 350 ms, the backdrop is visible again
                    // and the panel is left shown.
                    if (vBackgroundGray.visibility == GONE) rlDetailsContainer.visibility = GONE
                }, 350)
            } else {
                rlDetailsContainer.visibility = GONE
            }
        }
    }

    /**
     * True while the details panel is closed.
     */
    fun isBackgroundHidden(): Boolean {
        return vBackgroundGray.visibility == GONE
    }

    /**
     * Density is converted before inflating so the layout's dimensions use it, and inflation must
     * come before any lazy view is touched. Tapping the backdrop or the title bar's right button
     * always closes.
     */
    fun initView(context: Context, attrs: AttributeSet?) {
        if (FeatureFlags.isEnabled()) {
            AutoSizeCompat.autoConvertDensityOfGlobal(resources)
        }
        LayoutInflater.from(context).inflate(R.layout.custom_bottom_sheet_view_new, this)
        vBackgroundGray.visibility = GONE
        rlDetailsContainer.visibility = GONE
        // Consume clicks on the details panel so they don't reach the background
        rlDetailsContainer.setOnClickListener { }
        vBackgroundGray.setOnClickListener { toggleDetails(true) }
        topBar.setRightClickListener { toggleDetails(true) }
        val typedArray: TypedArray =
                context.obtainStyledAttributes(attrs, R.styleable.BottomSheetNewView)
        // 标题
        val sheetTitle =
                typedArray.getString(R.styleable.BottomSheetNewView_sheet_bottom_title)
        // 是否显示关闭
        val sheetClose: Boolean =
                typedArray.getBoolean(R.styleable.BottomSheetNewView_sheet_bottom_title_close, true)
        // The close button defaults to shown when the attribute is absent.
        typedArray.recycle()
        configureTopBar(sheetClose, sheetTitle)
    }

    /**
     * Puts the panel back to closed with the default height; the expand control is shown only when
     * the show container has rows.
     */
    fun resetDetails() {
        detailsHeight = AppGlobals.scaleHeight(0.8)
        rlDetailsContainer.visibility = GONE
        extendContainer?.visibility =
                if (showContainer.childCount > 0) VISIBLE else GONE
        // Posted so the relayout is requested after the current pass has applied the visibility
        // change.
        scDetailsContainer.post { scDetailsContainer.requestLayout() }
    }

    /**
     * A null provider leaves the earlier icon and container. The listener passes true when the
     * show container is empty, so an empty sheet never opens and only closes.
     */
    fun setBottomDetailsView(bottomPriceNextStep: BottomDetailsProvider?) {
        bottomPriceNextStep?.let {
            extendContainer = it.llExtend
            extendIcon = it.ivExtend
            it.setExtendDetailListener { toggleDetails(showContainer.childCount == 0) }
        }
    }

    /**
     * Replaces the icon that toggleDetails rotates.
     */
    fun setIvBottomDetails(ivBottomDetails: ImageView?) {
        this.extendIcon = ivBottomDetails
    }

    fun setTtile(title: String?) {
        topBar.setTitle(title)
    }

    /**
     * The bar is hidden entirely when the title is empty, whatever isClose says.
     */
    fun configureTopBar(isClose: Boolean, title: String?) {
        topBar.setTitle(title)
        topBar.setRightImgVisibility(if (isClose) VISIBLE else GONE)
        topBar.visibility = if (StringUtils.isNotEmpty(title)) VISIBLE else GONE
    }

    /**
     * Rows are added here by callers; its child count decides whether the expand control shows and
     * whether the provider's listener can open the panel.
     */
    fun detailsShowContainer(): LinearLayout {
        return showContainer
    }
}
