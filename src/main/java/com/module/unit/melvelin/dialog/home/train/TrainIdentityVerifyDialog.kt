/*
 * Shows a bottom sheet with an identity-verification message and a QR code, and lets the user
 * share the verification link or close the sheet. showVerifyInfo stores the entity, builds the QR
 * bitmap from its jumpUrl, then sets the layout and shows the dialog. initData then puts the
 * message and bitmap into the views, and initEvent wires the title bar's right button to dismiss.
 * verifyInfo and qrBitmap are the state shared by these steps, so they are filled before
 * setContentView is called.
 */
package com.module.unit.melvelin.dialog.home.train

import android.app.Activity
import android.graphics.Bitmap
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.R as CoreR
import com.base.app.core.model.entity.train.account.IdentityVerifyInfoEntity
import com.base.app.core.widget.share.ShareDialog
import com.custom.util.ClickDebouncer
import com.custom.widget.bar.XmlTitleBar
import com.google.zxing.util.QRCodeUntils
import com.lib.app.core.R as LibR
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R

class TrainIdentityVerifyDialog(activity: Activity) : BaseDialog(activity) {

    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)
    private val descView by bindView<TextView>(R.id.tv_desc)
    private val qrImageView by bindView<ImageView>(R.id.iv_qr_code)
    private val shareView by bindView<TextView>(R.id.tv_share)
    /**
     * This is public and mutable, and showVerifyInfo overwrites it. initData and shareQrCode read
     * it through safe calls, so a null entity gives an empty message and a null link.
     */
    var verifyInfo: IdentityVerifyInfoEntity? = null
    var qrBitmap: Bitmap? = null

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setAnimation(): Int {
        return LibR.style.animation_popup_bottom
    }

    override fun setHeight(): Int {
        return fullHeight(0.8)
    }

    fun showVerifyInfo(verifyInfo: IdentityVerifyInfoEntity?) {
        this.verifyInfo = verifyInfo
        // A QR bitmap is built only when jumpUrl is non-empty. Otherwise qrBitmap keeps its
        // previous value, which is null on a first call, and the image view gets a null bitmap.
        if (StringUtils.isNotEmpty(verifyInfo?.jumpUrl)) {
            qrBitmap = QRCodeUntils.createQRCodeBitmap(verifyInfo?.jumpUrl, 650)
        }

        setContentView(R.layout.u_dialog_train_qr_code)
        show()
    }

    override fun initData() {
        descView.text = verifyInfo?.message ?: ""
        qrImageView.setImageBitmap(qrBitmap)
        shareView.setOnClickListener { v: View? -> onShareClick(v) }
    }

    override fun initEvent() {
        topBar.setRightClickListener { v: View? -> onTitleRightClick(v) }
    }

    private fun onShareClick(view: View?) {
        ClickDebouncer.checkRapidClick {
            shareQrCode()
        }
    }

    private fun shareQrCode() {
        val verifyLink = ShareDialog(getActivity(), true)
        // Shares jumpUrl together with the melvelin string and the message, or an empty string when
        // the message is null.
        verifyLink.showShareLink(verifyInfo?.jumpUrl, ResourceHelper.getAppString(CoreR.string.melvelin), verifyInfo?.message ?: "")
    }

    private fun onTitleRightClick(view: View?) {
        dismiss()
    }
}
