/*
 * Shows a bottom sheet, 0.8 of the full height, with a verification message, a QR code that
 * encodes the verify info's jumpUrl, a share button that shares that link, and a title bar button
 * that closes it. Call showVerifyInfo to open it. That method stores the info and builds the
 * bitmap before it sets the layout and calls show, and initData reads both fields.
 */
package com.module.person.melvelin.dialog.home.train

import android.app.Activity
import android.graphics.Bitmap
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.model.entity.train.account.IdentityVerifyInfoEntity
import com.base.app.core.widget.share.ShareDialog
import com.custom.util.ClickDebouncer
import com.custom.widget.bar.XmlTitleBar
import com.google.zxing.util.QRCodeUntils
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R

class TrainQrCodeDialog : BaseDialog {

    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)
    val descView by bindView<TextView>(R.id.tv_desc)
    private val qrCodeView by bindView<ImageView>(R.id.iv_qr_code)
    val shareView by bindView<TextView>(R.id.tv_share)

    private var verifyInfo: IdentityVerifyInfoEntity? = null
    private var qrBitmap: Bitmap? = null

    constructor(activity: Activity) : super(activity)

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_popup_bottom
    }

    override fun setHeight(): Int {
        // Passes the fraction 0.8 to the base class's fullHeight helper.
        return fullHeight(0.8)
    }

    override fun initData() {
        // Falls back to empty text when there is no info or no message.
        descView.text = verifyInfo?.message ?: ""
        // qrBitmap stays null when jumpUrl was empty, so no code image is set.
        qrCodeView.setImageBitmap(qrBitmap)

        shareView.setOnClickListener { v ->
            ClickDebouncer.checkRapidClick {
                val shareDialog = ShareDialog(getActivity(),true)
                val url =  verifyInfo?.jumpUrl
                val title = ResourceHelper.getAppString(com.base.app.core.R.string.melvelin)
                val message = verifyInfo?.message ?: ""
                // The url is the same jumpUrl the QR code encodes, and it is null when there is no
                // verify info.
                shareDialog.showShareLink(url,title,message)
            }
        }
    }

    override fun initEvent() {
        topBar.setRightClickListener { v ->
            dismiss()
        }
    }

    fun showVerifyInfo(verifyInfo: IdentityVerifyInfoEntity?) {
        this.verifyInfo = verifyInfo
        // A QR code is built only for a non-empty URL, at size 650.
        if (StringUtils.isNotEmpty(verifyInfo?.jumpUrl)) {
            this.qrBitmap = QRCodeUntils.createQRCodeBitmap(verifyInfo?.jumpUrl, 650)
        }

        setContentView(R.layout.p_dialog_train_qr_code)
        show()
    }

}
