/*
 * Shows a dialog at the top of the screen, with a bold title above text loaded from a resource.
 * The constructor resolves the content id, and setTitleRes chains to set the heading. build
 * inflates the top layout and shows it. initData writes both texts, and there are no button
 * events.
 */
package app.dialog

import android.app.Activity
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.lib.app.core.R
import com.lib.app.core.base.widget.BaseDialog

/**
 * 顶部显示标题，底部显示内容的弹窗
 */
class TopTitleDialog(
    context:Activity,
    contentId: Int
) : BaseDialog(context, com.lib.app.core.R.style.DialogTheme){

    /**
     * Filled by setTitleRes. If it is never set, initData writes an empty heading.
     */
    private var title: String? = null
    private var content: String? = null
    private val titleView:Lazy<TextView> = bindView(this, R.id.tv_title)
    private val contentView:Lazy<TextView> = bindView(this, R.id.tv_content)

    /**
     * Uses the popup-from-top animation to match Gravity.TOP.
     */
    override fun setAnimation() = com.lib.app.core.R.style.animation_popup_top

    override fun setGravity() = Gravity.TOP

    override fun setHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun setWidth() = ViewGroup.LayoutParams.WRAP_CONTENT

    private fun getContentView():TextView{
        return contentView.value
    }

    private fun getTitleView():TextView{
        return titleView.value
    }

    init{
        // The content id is resolved at construction, so an invalid id fails here rather than in
        // build.
        content = getString(contentId)
    }

    fun build() {
        setContentView(R.layout.core_dialog_hs_alert_top)
        show()
    }

    override fun initData() {

        getTitleView().typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        // A null title becomes empty text, which clears any text set in the layout.
        getTitleView().text = title ?: ""
        getContentView().text = content ?: ""
    }

    override fun initEvent() { }

    override fun initView() { }

    /**
     * Call before build, e.g. TopTitleDialog(a, id).setTitleRes(t).build().
     */
    fun setTitleRes(i:Int): TopTitleDialog{
        title = getString(i)
        return this
    }
}
