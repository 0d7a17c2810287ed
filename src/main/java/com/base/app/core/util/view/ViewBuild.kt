package com.base.app.core.util.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.graphics.Typeface
import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.TextView
import com.base.app.core.R
import com.custom.util.java.ResJavaUtils
import com.custom.util.java.SizeJavaUtils

object ViewBuild {

    /**
     * The message defaults to the NoMore string, but callers may pass null explicitly.
     */
    fun buildFootEndView(
        context: Context, message: String? = ResJavaUtils.getStr(R.string.NoMore)
    ): View {
        val footView = LayoutInflater.from(context)
            .inflate(R.layout.hs_view_foot_end, null)
        val tvMessage = footView.findViewById<TextView>(R.id.tv_message)
        tvMessage.text = message
        return footView
    }


    /**
     * Empty-list view of a page: hs_view_empty with the tip as its message, filling its parent.
     */
    fun buildEmpltyView(context: Context, tips: String?): View {
        val emptyView = LayoutInflater.from(context).inflate(R.layout.hs_view_empty, null)
        emptyView.findViewById<TextView>(R.id.tv_message).text = tips
        emptyView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        return emptyView
    }

    /** One line of text in a details row (an approval node's filters and approvers). */
    fun buildViewItem(context: Context, text: String?): View {
        val item = TextView(context)
        item.text = text
        item.textSize = 13f
        item.setPadding(0, SizeJavaUtils.dp2px(2), 0, SizeJavaUtils.dp2px(2))
        return item
    }

/**
     * A notice in a tip list: its title in bold over its text. With [isEllipsize] the text keeps to
     * one line (the screen's "look" button opens the whole notice); otherwise it is shown whole.
     */
    fun buildViewTip(context: Context, title: String?, content: String?, isEllipsize: Boolean): View {
        val tip = LinearLayout(context)
        tip.orientation = LinearLayout.VERTICAL
        tip.setPadding(0, SizeJavaUtils.dp2px(4), 0, SizeJavaUtils.dp2px(4))
        val tvTitle = buildViewItem(context, title) as TextView
        tvTitle.setTypeface(null, Typeface.BOLD)
        val tvContent = buildViewItem(context, content) as TextView
        if (isEllipsize) {
            tvContent.maxLines = 1
            tvContent.ellipsize = TextUtils.TruncateAt.END
        }
        tip.addView(tvTitle)
        tip.addView(tvContent)
        return tip
    }

        fun buildFootEmpltyView(
        context: Context, message: String = "",
        isLine: Boolean = false,
        paddingTop: Int = 10, paddingBottom: Int = 60
    ): View {
        val empltyView = LayoutInflater.from(context)
            .inflate(R.layout.hs_view_empty_foot, null)
        val vLine = empltyView.findViewById<View>(R.id.v_line)
        vLine.visibility = if (isLine) View.VISIBLE else View.GONE
        val tvMessage = empltyView.findViewById<TextView>(R.id.tv_message)
        // The padding arguments are in dp and are converted to px here.
        tvMessage.setPadding(0, SizeJavaUtils.dp2px(paddingTop), 0, SizeJavaUtils.dp2px(paddingBottom))
        tvMessage.text = message
        // The view is inflated without a parent, so the root's XML layout params are dropped. They
        // are set explicitly here so the footer spans the full width.
        empltyView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        return empltyView
    }

}
