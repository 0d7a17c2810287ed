/*
 * Shows an empty-state panel (image, title, detail text and an optional retry button) inflated
 * from a layout into this LinearLayout. Constructor attributes feed setup, which stores type,
 * title, background choice and value and then calls updateState; showWithRetry and showRetry
 * change the stored fields or the listener and call updateState again. updateState alone picks the
 * texts and image: no network overrides everything, and otherwise the type chooses the picture and
 * the default title.
 */
package com.custom.widget.empty

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.callback.VoidAction
import app.theme.FeatureFlags
import app.util.StringUtils
import app.util.dpToPx
import app.util.getStringOrEmpty
import app.util.resString
import com.custom.util.AppGlobals
import com.custom.util.ClickDebouncer
import com.custom.widget.R
import me.jessyan.autosize.AutoSizeCompat

class NullView : LinearLayout {
    /**
     * Lookups are lazy, so each runs on first use, after initView has inflated the layout into
     * this view.
     */
    private val llNullView: LinearLayout by findViewLazy(R.id.ll_null_view)
    private val ivNull: ImageView by findViewLazy(R.id.iv_null)
    private val tvNullTitle: TextView by findViewLazy(R.id.tv_null_title)
    private val tvNullValue: TextView by findViewLazy(R.id.tv_null_value)
    private val vTryAgain: View by findViewLazy(R.id.v_try_again)
    private val tvTryAgain: TextView by findViewLazy(R.id.tv_try_again)
    private var type: Int = 0
    private var whiteBackground = false
    private var title: String = ""
    private var value: String = ""
    /**
     * Whether this is set is the only thing that decides if the retry button and its companion
     * view are shown.
     */
    private var retryListener: VoidAction? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        if (FeatureFlags.isEnabled()) {
            AutoSizeCompat.autoConvertDensityOfGlobal(resources)
        }
        LayoutInflater.from(context).inflate(R.layout.custom_view_null_data, this)
        // Any exception while reading attributes or running setup is caught and printed, so
        // construction still finishes with the layout inflated.
        try {
            attrs?.let {
                val typedArray = context.obtainStyledAttributes(it, R.styleable.NullView)
                val title = typedArray.getStringOrEmpty(R.styleable.NullView_null_title)
                val value = typedArray.getStringOrEmpty(R.styleable.NullView_null_value)
                setup(
                    typedArray.getInt(R.styleable.NullView_null_type, 0),
                    title,
                    typedArray.getBoolean(R.styleable.NullView_null_is_white, false),
                    value
                )
                typedArray.recycle()
            } ?: setup(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setup(
        type: Int = this.type,
        title: String? = this.title,
        whiteBackground: Boolean = this.whiteBackground,
        value: String? = this.value
    ) {
        this.type = type
        this.whiteBackground = whiteBackground
        this.title = title ?: ""
        this.value = value ?: ""
        // Without a white background the title gets 12dp of top padding; with one, none.
        tvNullTitle.setPadding(0, if (this.whiteBackground) 0 else dpToPx(12f), 0, 0)
        updateState()
        // The listener is reinstalled on every setup call and reads retryListener only when
        // clicked, so a listener set later by showRetry still fires.
        tvTryAgain.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                retryListener?.invoke()
            }
        }
    }

    fun updateState(
        type: Int = this.type,
        value: String? = this.value
    ) {
        tvTryAgain.visibility = if (retryListener != null) View.VISIBLE else View.GONE
        vTryAgain.visibility = if (retryListener != null) View.VISIBLE else View.GONE
        // Offline overrides type and value: the no-network title and image are shown and the
        // detail is cleared, while retry visibility has already been set above.
        if (!AppGlobals.isNetworkAvailable()) {
            tvNullTitle.text = resString(R.string.NoNet)
            tvNullValue.text = ""
            ivNull.setImageResource(R.mipmap.null_net)
            return
        }
        tvNullValue.text = value ?: ""
        // The title always comes from the stored field, not a parameter. Types 0 to 3 use it
        // unless it is empty and otherwise fall back to a per-type default string; -1 shows the
        // failure text and clears the detail; any other type leaves the previous title and image
        // unchanged.
        when (type) {
            -1 -> {
                tvNullTitle.text = resString(R.string.TheLoadingFailedTryAgain)
                tvNullValue.text = ""
                ivNull.setImageResource(R.mipmap.null_failure)
            }
            0 -> {
                tvNullTitle.text = if (StringUtils.isNotEmpty(title)) title else resString(R.string.NoDataContent)
                ivNull.setImageResource(R.mipmap.null_data)
            }
            1 -> {
                tvNullTitle.text = if (StringUtils.isNotEmpty(title)) title else resString(R.string.NoOrder)
                ivNull.setImageResource(R.mipmap.null_order)
            }
            2 -> {
                tvNullTitle.text = if (StringUtils.isNotEmpty(title)) title else resString(R.string.NoDataBySearch)
                ivNull.setImageResource(R.mipmap.null_search)
            }
            3 -> {
                tvNullTitle.text = if (StringUtils.isNotEmpty(title)) title else resString(R.string.NoNews)
                ivNull.setImageResource(R.mipmap.null_message)
            }
            else -> { }
        }
    }

    fun showWithRetry(
        type: Int = this.type,
        title: String? = this.title,
        value: String? = this.value,
        listener: VoidAction? = null,
        btnText: String? = null
    ) {
        this.type = type
        this.title = title ?: ""
        this.value = value ?: ""
        this.retryListener = listener
        tvTryAgain.text = btnText ?: resString(R.string.Retry)
        llNullView.visibility = View.VISIBLE
        updateState(this.type, value)
    }

    /**
     * Keeps the stored type and does not store value, so a later updateState without arguments
     * returns to the stored value. Leaving out listener clears retryListener and hides the button.
     */
    fun showRetry(value: String? = this.value, listener: VoidAction? = null) {
        retryListener = listener
        llNullView.visibility = View.VISIBLE
        updateState(type, value)
    }

    // 5 callers use this name for showRetry with its defaults.
    fun showRetryDefaults() = showRetry()

    private fun <T : View> findViewLazy(id: Int): Lazy<T> {
        return lazy { findViewById<T>(id) }
    }

}
