/*
 * Shows a centered dialog with a QR code image made from a string, a title, optional body text, a
 * cancel button and a share button. Callers chain the setters and then call showQrCode, which
 * keeps the string, renders its bitmap and inflates and shows the layout. initData copies the
 * stored fields into the views. Sharing passes the raw QR string to a bottom ShareDialog as a
 * link, together with the share title and description.
 */
package com.base.app.core.widget.share

import android.app.Activity
import android.graphics.Bitmap
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.R
import com.custom.util.ClickDebouncer
import com.google.zxing.util.QRCodeUntils
import com.lib.app.core.R as LibR
import com.lib.app.core.base.widget.BaseDialog

/**
 * 二维码
 *
 */
class QrCodeDialog(context: Activity) : BaseDialog(context, LibR.style.DialogTheme) {
    private val ivQrCode by bindView<ImageView>(R.id.iv_qr_code)
    private val tvTitle by bindView<TextView>(R.id.tv_title)
    private val tvContent by bindView<TextView>(R.id.tv_content)
    private val tvLeft by bindView<TextView>(R.id.tv_left)
    private val tvRight by bindView<TextView>(R.id.tv_right)

    private var qrBitmap: Bitmap? = null
    private var shareTitle = ""
    private var shareDescription = ""
    private var title = ""
    private var content = ""
    /**
     * Holds the string given to showQrCode, which may be null. This string, not the bitmap, is
     * what gets shared as the link URL.
     */
    private var qrContent: String? = ""

    /**
     * The setters return this for chaining and turn null into an empty string, so the emptiness
     * checks in initEvent also catch null input.
     */
    fun setTitleText(title: String?): QrCodeDialog {
        this.title = title ?: ""
        return this
    }

    fun setContent(content: String?): QrCodeDialog {
        this.content = content ?: ""
        return this
    }

    fun setShareTitle(shareTitle: String?): QrCodeDialog {
        this.shareTitle = shareTitle ?: ""
        return this
    }

    fun setShareDescription(shareDescription: String?): QrCodeDialog {
        this.shareDescription = shareDescription ?: ""
        return this
    }

    override fun initEvent() {
        // An empty title or share title falls back to a string resource. Content and share
        // description get no default; ShareDialog.showShareLink later replaces an empty
        // description with the share title.
        if (StringUtils.isEmpty(title)) this.title = ResourceHelper.getStr(R.string.ScanTheQRCode)
        if (StringUtils.isEmpty(shareTitle)) this.shareTitle = ResourceHelper.getStr(R.string.melvelin)
    }

    fun showQrCode(code: String?) {
        qrContent = code
        qrBitmap = QRCodeUntils.createQRCodeBitmap(code, 650)
        setContentView(R.layout.hs_dialog_qr_code)
        show()
    }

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

    override fun initData() {
        tvTitle.text = title
        tvContent.text = content
        // The content text view is set to GONE when content is empty, so it takes no space.
        tvContent.setVisibility(if (StringUtils.isNotEmpty(content)) View.VISIBLE else View.GONE)
        ivQrCode.setImageBitmap(qrBitmap)
        tvLeft.setOnClickListener { v: View -> onCancelClick(this, v) }
        tvRight.setOnClickListener { v: View -> onShareClick(this, v) }
    }

    companion object {
        private fun onCancelClick(dialog: QrCodeDialog, v: View) {
            dialog.dismiss()
        }

        private fun onShareClick(dialog: QrCodeDialog, v: View) {
            // Share clicks go through ClickDebouncer.checkRapidClick before a new ShareDialog is
            // built; cancel clicks do not.
            ClickDebouncer.checkRapidClick { shareQrCode(dialog) }
        }

        private fun shareQrCode(dialog: QrCodeDialog) {
            // Passing true selects the DialogBase style. This dialog is not dismissed, so the
            // share sheet opens over it.
            ShareDialog(dialog.getActivity(), true).showShareLink(dialog.qrContent, dialog.shareTitle, dialog.shareDescription)
        }
    }
}
