/*
 * Shows a centred, full-width alert that lists violation reasons under an optional title. It has a
 * confirm button that closes it and an optional policy row that runs a caller callback. The
 * setters return the dialog so calls can be chained before build, which stores the title, sets the
 * layout and shows the dialog. initEvent decides whether the policy row is visible from whether a
 * callback was given, and initData rebuilds the item rows from the stored list.
 */
package com.module.unit.common.widget.dialog.book

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.custom.util.ClickDelayUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.common.R

class ReasonAlertDialog(context: Activity) : BaseDialog(context) {
    private val llRankContainer: LinearLayout by bindView(R.id.ll_rank_container)
    private val tvRankTitle: TextView by bindView(R.id.tv_rank_title)
    private val llRankItemContainer: LinearLayout by bindView(R.id.ll_rank_item_container)
    private val llTravelPolicy: LinearLayout by bindView(R.id.ll_travel_policy)
    private val tvConfirm: TextView by bindView(R.id.tv_confirm)

    private var title: String? = null
    private var violateList: List<String>? = null
    private var rankCallback: (() -> Unit)? = null

    override fun initView() {

    }

    override fun setWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun setHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun setGravity(): Int {
        return Gravity.CENTER
    }

    /**
     * Returning false means a tap outside the dialog does not close it.
     */
    override fun setCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_dialog_show
    }

    /**
     * The title defaults to an empty string, which initData treats as absent and hides the title
     * view.
     */
    fun build(title: String = "") {
        this.title = title
        setContentView(R.layout.u_dialog_reason_alert)
        show()
    }

    fun setViolateList(violateList: List<String>?): ReasonAlertDialog {
        // A null list is stored as an empty list, so initData adds no rows for it.
        this.violateList = violateList ?: mutableListOf()
        return this
    }

    fun setViolateRank(rankCallback: (() -> Unit)?): ReasonAlertDialog {
        this.rankCallback = rankCallback
        return this
    }

    override fun initEvent() {
        // The policy row is shown only when a callback was supplied, and its click still uses a
        // null-safe invoke.
        llTravelPolicy.visibility = if (rankCallback != null) View.VISIBLE else View.GONE
        llTravelPolicy.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                rankCallback?.invoke()
            }
        }
        tvConfirm.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick { dismiss() }
        }
    }

    override fun initData() {
        tvRankTitle.text = title ?: ""
        tvRankTitle.visibility = if (StrUtil.isNotEmpty(title)) View.VISIBLE else View.GONE
        val toShows = violateList ?: mutableListOf()

        // Old rows are cleared first so that running this again does not append duplicates. Each
        // violation string then gets one inflated row, in list order.
        llRankItemContainer.removeAllViews()
        if (toShows.size > 0) {
            for (rank in toShows) {
                llRankItemContainer.addView(buildTitleView(rank))
            }
        }
    }

    private fun buildTitleView(rank: String): View {
        // The item layout is inflated with a null parent and is attached to the container only by
        // addView in initData.
        val v = LayoutInflater.from(getActivity()).inflate(R.layout.u_view_reason_item_hs, null)
        val tv = v.findViewById<TextView>(R.id.tv_item)
        tv.text = StrUtil.appendTo(rank)
        return v
    }
}
