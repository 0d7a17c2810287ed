/*
 * Centered preview dialog that shows a bitmap under a title, with a close icon and a bottom share
 * button. showImage stores both values before it inflates and shows the layout. initData binds
 * them to the views and wires the clicks. Sharing opens a ShareDialog in image mode with the same
 * bitmap, so its menu offers only the four platform targets when that bitmap is non-null.
 */
package com.base.app.core.widget.share

import android.app.Activity
import android.graphics.Bitmap
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.base.app.core.R
import com.lib.app.core.R as LibR
import com.lib.app.core.base.widget.BaseDialog

class ShareImageDialog(context: Activity) : BaseDialog(context) {
    private val ivClose by bindView<ImageView>(R.id.iv_close)
    private val ivShareImage by bindView<ImageView>(R.id.iv_share_image)
    private val tvTitle by bindView<TextView>(R.id.tv_title)
    private val tvBottom by bindView<TextView>(R.id.tv_buttom)

    private var shareText: String? = null
    private var shareBitmap: Bitmap? = null
    fun showImage(title: String?, bitmap: Bitmap?) {
        // The title may be null and is assigned to the text view unchanged.
        shareText = title
        shareBitmap = bitmap
        setContentView(R.layout.hs_dialog_share_image)
        show()
    }

    override fun initData() {
        tvTitle.text = shareText
        ivShareImage.setImageBitmap(shareBitmap)
        ivClose.setOnClickListener { v: View -> onCloseClick(this, v) }
        tvBottom.setOnClickListener { v: View -> onShareClick(this, v) }
    }

    override fun initEvent() {}
    override fun setAnimation(): Int {
        return LibR.style.animation_dialog_show
    }

    override fun setGravity(): Int {
        return Gravity.CENTER
    }

    override fun setWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun setHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    companion object {
        private fun onCloseClick(dialog: ShareImageDialog, v: View) {
            dialog.dismiss()
        }

        private fun onShareClick(dialog: ShareImageDialog, v: View) {
            // This dialog is not dismissed here, so the share sheet opens over it.
            ShareDialog(dialog.getActivity(), true).showImage(dialog.shareBitmap)
        }
    }
}
