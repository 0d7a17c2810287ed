/*
 * Shows a bottom dialog with a QR code for an identity verification link, plus a share action.
 * build stores the verify info and renders its jumpUrl into a bitmap, but only when that URL is
 * non-empty. It then sets the layout and shows the dialog. initData fills the message, image and
 * share button from these stored values.
 */
package com.module.unit.melvelin.dialog.home.train

import android.app.Activity
import android.graphics.Bitmap
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import com.base.app.core.model.entity.train.account.IdentityVerifyInfoEntity
import com.base.app.core.widget.share.ShareDialog
import com.custom.util.ClickDelayUtils
import com.custom.util.java.ResJavaUtils
import com.custom.util.java.StrJavaUtil
import com.custom.widget.bar.HsTitleBar
import com.google.zxing.util.QRCodeUntils
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R

class TrainQRCodeDialog(activity: Activity) : BaseDialog(activity) {
    private val topBar by bindView<HsTitleBar>(R.id.top_bar_container)
    private val tvDesc by bindView<TextView>(R.id.tv_desc)
    private val ivQrCode by bindView<ImageView>(R.id.iv_qr_code)
    private val tvShare by bindView<TextView>(R.id.tv_share)

    private var verifyInfo: IdentityVerifyInfoEntity? = null
    private var bitmap: Bitmap? = null

    /**
     * Call once per display, since this both prepares the bitmap and calls show.
     */
    fun build(verifyInfo: IdentityVerifyInfoEntity?) {
        this.verifyInfo = verifyInfo

        if (StrJavaUtil.isNotEmpty(verifyInfo?.jumpUrl)) {
            // 650 is passed as the bitmap size argument. With no URL, bitmap stays null and the
            // image view receives null.
            bitmap = QRCodeUntils.createQRCodeBitmap(verifyInfo?.jumpUrl, 650)
        }

        setContentView(R.layout.u_dialog_train_qr_code)
        show()
    }

    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_popup_bottom
    }

    override fun setHeight(): Int {
        return fullHeight(0.8)
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initEvent() {
        topBar.setRightClickListener {
            dismiss()
        }
    }

    override fun initData() {
        // A missing message shows as empty text rather than "null".
        tvDesc.text = verifyInfo?.message ?: ""
        ivQrCode.setImageBitmap(bitmap)

        tvShare.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                // The shared link is the same jumpUrl encoded in the QR code, with the melvelin
                // string and the message as the other arguments; each tap creates a new
                // ShareDialog.
                ShareDialog(getActivity(), true).showShareLink(verifyInfo?.jumpUrl, ResJavaUtils.getStr(com.base.app.core.R.string.melvelin), verifyInfo?.message ?: "")
            }
        }
    }

}
