/*
 * Shows an identity-verification QR code in a bottom sheet that slides up and fills 0.8 of the
 * full height. build() renders the QR bitmap from jumpUrl before inflating the layout. initData
 * then puts that bitmap and the message into the views. The Share button sends the same jumpUrl
 * and message through ShareDialog.
 */
package com.module.person.melvelin.dialog.home.train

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
import com.module.person.melvelin.R

/**
 *  —————— 身份验证二维码 ——————
 */
class TrainQRCodePDialog(activity: Activity) : BaseDialog(activity) {


    private var verifyInfo: IdentityVerifyInfoEntity? = null
    private var bitmap: Bitmap? = null//二维码图片

    private val topBar: HsTitleBar by bindView(R.id.top_bar_container)
    private val tvDesc: TextView by bindView(R.id.tv_desc)
    private val ivQrCode: ImageView by bindView(R.id.iv_qr_code)
    private val tvShare: TextView by bindView(R.id.tv_share)

    override fun setAnimation(): Int = com.lib.app.core.R.style.animation_popup_bottom

    override fun setHeight(): Int = fullHeight(0.8)

    override fun setGravity(): Int = Gravity.BOTTOM

    fun build(verifyInfo: IdentityVerifyInfoEntity?) {
        this.verifyInfo = verifyInfo
        if (StrJavaUtil.isNotEmpty(verifyInfo?.jumpUrl)) {
            // The QR image is only generated when jumpUrl is non-empty, at size 650. Otherwise the
            // bitmap field keeps its current value.
            bitmap = QRCodeUntils.createQRCodeBitmap(verifyInfo?.jumpUrl, 650)
        }
        setContentView(R.layout.p_dialog_train_qr_code)
        show()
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
            // Taps are throttled by the double-click guard, and each accepted tap opens a new
            // ShareDialog that shares jumpUrl with the app-name string as the title.
            ClickDelayUtils.isFastDoubleClick { ShareDialog(getActivity(), true).showShareLink(verifyInfo?.jumpUrl, ResJavaUtils.getStr(com.base.app.core.R.string.melvelin), verifyInfo?.message ?: "") }
        }
    }
}
