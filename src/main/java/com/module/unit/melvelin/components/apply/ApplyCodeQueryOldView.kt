/*
 * Shows an authorization-code row whose title is read from SettingManage at inflation, with the
 * more and close buttons hidden; beyond that it only records a book type.
 */
package com.module.unit.melvelin.components.apply

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.base.app.core.model.manage.SettingManage
import com.module.unit.melvelin.R

@SuppressLint("CustomViewStyleable")
class ApplyCodeQueryOldView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Resolved lazily with findViewById, so these views are usable only after initView inflates
     * the layout.
     */
    private val llApplyContainer: LinearLayout by lazyView(R.id.ll_apply_container)
    private val tvApplyTitle: TextView by lazyView(R.id.tv_apply_title)
    private val tvApplyCode: TextView by lazyView(R.id.tv_apply_code)
    private val llApplyMore: LinearLayout by lazyView(R.id.ll_apply_more)
    private val llApplyClose: LinearLayout by lazyView(R.id.ll_apply_close)
    private var applyTitle: String? = null
    /**
     * Holds -1 until setBookType stores a value.
     */
    private var bookType = -1

    init {
        initView(context, attrs)
    }

    // Looks up the child view lazily, on first access
    fun <T : View> lazyView(id: Int): Lazy<T> {
        return lazy { findViewById<T>(id) }
    }

    fun initView(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.u_custom_view_apply_code_query_old, this)

        // No method here makes either button visible again.
        llApplyMore.visibility = GONE
        llApplyClose.visibility = GONE

        // The title is stored in applyTitle and then fetched a second time for the text view.
        applyTitle = SettingManage.getApplyCodeTitle()
        tvApplyTitle.text = SettingManage.getApplyCodeTitle()
    }

    fun setBookType(bookType: Int) {
        this.bookType = bookType
    }
}
