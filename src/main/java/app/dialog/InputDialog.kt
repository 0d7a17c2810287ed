/*
 * Shows a centered dialog with an optional title, a text field and two text buttons. The setters
 * store the hint, the preset value, the title and a confirm lambda. showWithInput records whether
 * input is required, then inflates the layout and shows the dialog. initData fills in the views
 * and the default labels. initEvent binds the clear icon to the field and routes the buttons to
 * the companion's click handlers, which take the dialog as a parameter. Confirm passes the trimmed
 * field text to onConfirm and dismisses. When input is required and the field is empty, it shows
 * the hint as a toast instead.
 */
package app.dialog

import android.app.Activity
import android.graphics.Typeface
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.callback.VoidAction
import app.util.StringUtils
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.text.MyEditView
import com.lib.app.core.R
import com.lib.app.core.base.widget.BaseDialog

/**
 * 显示一段带输入框的文本
 * 底部按钮都是文本，左边取消，右边确定
 */
class InputDialog(
    context: Activity
) : BaseDialog(context) {

    private var title: String? = null
    private var content: String? = null
    private var hint: String? = null
    private var onConfirm: ((String) -> Unit)? = null
    private var onCancel:VoidAction? = null
    private val titleView : Lazy<TextView> = bindView(this, R.id.tv_title)
    private val contentView : Lazy<TextView> = bindView(this, R.id.tv_content)
    private val editView : Lazy<MyEditView> = bindView(this, R.id.et_content)
    private val deleteView : Lazy<ImageView> = bindView(this, R.id.iv_content_delete)
    private val leftView : Lazy<TextView> = bindView(this, R.id.tv_left)
    private val rightView : Lazy<TextView> = bindView(this, R.id.tv_right)
    private var leftText: String? = null
    private var rightText: String? = null
    /**
     * When true, confirming with an empty field shows a toast and keeps the dialog open.
     */
    private var requireInput = false
    /**
     * Prefilled into the field only when non-empty.
     */
    private var value: String? = null

    override fun setAnimation() = com.lib.app.core.R.style.animation_dialog_show

    override fun setCanceledOnTouchOutside() = false

    override fun setGravity() = Gravity.CENTER

    override fun setWidth() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun setHeight() = ViewGroup.LayoutParams.WRAP_CONTENT



    /**
     * Aligns the text inside the content view, not the window.
     */
    private var gravity = Gravity.CENTER

    private fun getTitleView(): TextView{
        return titleView.value
    }

    private fun getContentView(): TextView{
        return contentView.value
    }

    private fun getLeftView(): TextView{
        return leftView.value
    }

    private fun getRightView(): TextView{
        return rightView.value
    }

    fun getEditView(): MyEditView{
        return editView.value
    }

    fun getDeleteView(): ImageView{
        return deleteView.value
    }

    /**
     * The hint is placed in the field and also used as the toast text when required input is
     * missing.
     */
    fun setHint(hint: String): InputDialog {
        this.hint = hint
        return this
    }

    fun setValue(v:String): InputDialog{
        value = v
        return this
    }

    fun setOnConfirm(m: ((String)->Unit)?): InputDialog {
        onConfirm = m

        return this
    }

    fun setTitle(title: String?): InputDialog {
        this.title = title
        return this
    }

    /**
     * With the default p = false, the confirm button accepts an empty field.
     */
    fun showWithInput( p:Boolean = false){
        requireInput = p
        setContentView(R.layout.core_dialog_show_alert_edit_hs)
        show()
    }

    companion object {

        /**
         * The dialog is passed in explicitly, so these handlers reach its private fields from the
         * companion.
         */
        private fun onLeftClick(q: InputDialog, view: View) {

            ClickDebouncer.checkRapidClick {

                q.onCancel?.invoke()

                q.dismiss()
            }
        }

        private fun onRightClick(q: InputDialog, view:View) {

            ClickDebouncer.checkRapidClick {

                // The check uses the raw text, so a field holding only spaces passes this test.
                if(q.requireInput && q.getEditView().text!!.isEmpty()){
                    ToastUtils.showDeduplicated(q.hint)
                    return@checkRapidClick
                }

                // The dialog is dismissed only after onConfirm returns.
                q.onConfirm?.invoke(q.getEditView().textTrim)
                q.dismiss()
            }

        }
    }

    override fun initData() {

        // Missing labels get defaults here, so the views below always receive text.
        if(StringUtils.isEmpty(leftText))
            leftText = getString(R.string.Confirm)

        if(StringUtils.isEmpty(rightText))
            rightText = getString(R.string.Cancel)

        if (StringUtils.isNotEmpty(title)) {

            getTitleView().typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            getTitleView().text = title
        }

        getContentView().gravity = gravity

        getContentView().text = content
        getContentView().movementMethod = LinkMovementMethod.getInstance()
        // The content row is hidden when content is null or empty, so it takes no space.
        getContentView().visibility = if(StringUtils.isNotEmpty(content)) View.VISIBLE else View.GONE

        if (StringUtils.isNotEmpty(hint)) {
            getEditView().hint = hint
        }

        // The elvis only satisfies the type. The isNotEmpty check above already excludes null.
        if(StringUtils.isNotEmpty(value)){
            getEditView().setText(value ?:"")
        }

        if (!TextUtils.isEmpty(rightText)) {
            getLeftView().text = rightText
        }

        if (!TextUtils.isEmpty(leftText)) {
            getRightView().text = leftText
        }
    }

    override fun initEvent() {

        // These local helpers exist only within initEvent and keep the clear icon in step with the
        // field's text.
        fun updateDeleteVisibility(deleteView: View, s: String?) {
            deleteView.visibility = if (StringUtils.isNotEmpty(s)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        fun clearText(editView: MyEditView, deleteView: View) {
            editView.setText("")
        }

        // 注册文字改变监听时传入删除按钮
        fun MyEditView.bindDeleteButton(deleteView: View) {
            // 初始化状态
            updateDeleteVisibility(deleteView, this.text.toString())

            // 监听文字变化
            this.setTextListener { text ->
                updateDeleteVisibility(deleteView, text)
            }
            // 点击清空
            deleteView.setOnClickListener { clearText(this, it) }
        }

        // The field and icon are read here, so the layout must already be inflated when initEvent
        // runs.
        this.getEditView().bindDeleteButton(this.getDeleteView())

        this.getLeftView().setOnClickListener { view ->
            onLeftClick(this, view)
        }

        this.getRightView().setOnClickListener { view ->
            onRightClick(this, view)
        }
    }

}
