/*
 * Shows an invitation screen: it fetches invite info from the network, turns the returned URL into
 * a QR code bitmap shown on screen, and offers a grid of share targets. initData starts the fetch,
 * and its success callback fills inviteInfo, shareUrl and shareImage together. Those fields stay
 * null until a response with a non-empty url arrives, so menu taps made earlier pass a null URL on
 * or, for platform shares, do nothing. Each menu tap is routed by its numeric type code to a Umeng
 * share, a clipboard copy, a system text share or a browser launch.
 */
package com.module.unit.mine.business

import android.app.Activity
import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.GridLayoutManager
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.InviteInfoEntity
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.StrUtil
import com.custom.util.ToastUtils
import com.google.zxing.util.QRCodeUntils
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.AppUtils
import com.module.unit.mine.R
import com.module.unit.mine.databinding.MineActyManageStaffInvitationBinding
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.base.app.core.R as CoreR
import com.lib.app.core.R as LibR

/**
 * 邀请员工入驻
 */
class StaffInvitationActivity : BaseActy<MineActyManageStaffInvitationBinding>(R.layout.mine_acty_manage_staff_invitation) {
    //========== Var设置 start ==========\
    private var inviteInfo: InviteInfoEntity? = null//邀请信息
    /**
     * Assigned only in the fetch success callback, in the same step as shareUrl, from a QR code of
     * that URL.
     */
    private var shareImage: Bitmap? = null//分享图片
    /**
     * Copied from inviteInfo.url only when that url is non-empty.
     */
    private var shareUrl: String? = null//分享地址
    //========== Var设置 end ==========/

    override fun createBinding() = MineActyManageStaffInvitationBinding.inflate(layoutInflater)

    override fun initEvent() {
        super.initEvent()
        // The first argument is the type code that the click handler's when matches; the display
        // order here is independent of the codes.
        val index1 = ShareMenuEntity(1, getString(CoreR.string.Wechat), LibR.mipmap.share_wechat)
        val index2 = ShareMenuEntity(3, getString(CoreR.string.QQ), LibR.mipmap.share_qq)
        val index3 = ShareMenuEntity(11, getString(CoreR.string.Dingtalk), LibR.mipmap.share_dingtalk)
        val index4 = ShareMenuEntity(10, getString(CoreR.string.BrowserOpens), LibR.mipmap.share_browser)
        val index5 = ShareMenuEntity(8, getString(CoreR.string.CopyTheLink), LibR.mipmap.share_copy)
        val index6 = ShareMenuEntity(9, getString(CoreR.string.More_1), LibR.mipmap.share_more)
        val arrayList = arrayListOf(index1, index2, index3, index4, index5, index6)
        val shareMenuAdapter = ShareMenuAdapter(arrayList)
        // Four columns for six items give a first row of four and a second row of two.
        binding.rvMenu.layoutManager = GridLayoutManager(context, 4)
        binding.rvMenu.setHasFixedSize(true)
        binding.rvMenu.isNestedScrollingEnabled = false
        binding.rvMenu.adapter = shareMenuAdapter
        //设置点击
        shareMenuAdapter.setOnItemClickListener { adapter, view, position ->
            if (ClickDelayUtils.isFastDoubleClick()) {
                // Taps that come too quickly after the previous one are dropped, so a share sheet
                // is not opened twice.
                return@setOnItemClickListener
            }
            // A null entity matches no branch of the when below, so nothing happens.
            val shareMenuEntity = adapter.getItem(position) as ShareMenuEntity?
            when (shareMenuEntity?.type) {
                1 -> share(SHARE_MEDIA.WEIXIN)//微信
                2 -> share(SHARE_MEDIA.WEIXIN_CIRCLE)//朋友圈
                3 -> share(SHARE_MEDIA.QQ)//QQ
                8 -> HsUtil.copy(shareUrl)//复制链接
                9 -> AppUtils.shareText(context as Activity, shareUrl)//分享
                10 -> AppUtils.shareBrowser(context as Activity, shareUrl)//浏览器打开
                11 -> share(SHARE_MEDIA.DINGTALK)//钉钉
            }
        }
    }

    override fun initData() {
        getInviteInfo()
    }

    //========== 自定义函数 start ==========

    /**
     * 分享
     */
    private fun share(shareKey: SHARE_MEDIA) {
        // There is no else branch: with an empty URL and no image, the call does nothing.
        when {
            //如果分享地址有值则优先分享地址
            StrUtil.isNotEmpty(shareUrl) -> shareText(shareKey = shareKey)
            shareImage != null -> shareImage(shareKey = shareKey)
        }
    }

    /**
     * 分享url
     */
    private fun shareText(shareKey: SHARE_MEDIA) {
        // Sends a web link card; its title and description come from the fetched invite info and
        // its thumbnail is the app icon.
        val web = UMWeb(shareUrl)
        web.title = inviteInfo?.head
        web.setThumb(UMImage(context, CoreR.mipmap.icon))
        web.description = inviteInfo?.content
        ShareAction(context as Activity)
            .setPlatform(shareKey)
            .withMedia(web)
            .setCallback(shareListener)
            .share();
    }

    /**
     * 分享图片
     */
    private fun shareImage(shareKey: SHARE_MEDIA) {
        // Sends the QR bitmap itself; SCALE sets the compression style the Umeng SDK applies to
        // the image.
        val img = UMImage(context, shareImage)
        img.compressStyle = UMImage.CompressStyle.SCALE
        ShareAction(context as Activity)
            .setPlatform(shareKey)
            .withMedia(img)
            .setCallback(shareListener)
            .share()
    }


    /**
     * 邀请
     */
    fun getInviteInfo() {
        // The loading indicator is hidden again in both the success and the failure callbacks.
        showLoading(true)
        retrofit {
            api { NetHelper.instance.apiKt().getInviteInfo() }
            onSuccess {
                hideLoading()
                // Overwritten on every response, even when the checks below fail and the URL and
                // QR fields keep their earlier values.
                inviteInfo = it?.resultData
                if (inviteInfo != null && StrUtil.isNotEmpty(inviteInfo?.url)) {
                    shareUrl = inviteInfo?.url
                    // The QR code encodes shareUrl, with 650 passed as the size argument.
                    shareImage = QRCodeUntils.createQRCodeBitmap(shareUrl, 650)
                    binding.ivQrCode.setImageBitmap(shareImage)//生成二维码
                }
            }
            onFailed { throwable, _ ->
                hideLoading()
                ToastUtils.showShort(throwable.message)
                // The error view's retry action runs the whole fetch again, including the loading
                // indicator.
                showErrorView(throwable) {
                    getInviteInfo()
                }
            }
        }
    }

    /**
     * 分享回调
     */
    private val shareListener = object : UMShareListener {
        override fun onStart(platform: SHARE_MEDIA) {
        }

        override fun onResult(platform: SHARE_MEDIA) {
        }

        // Only errors give the user feedback; start, success and cancel are ignored.
        override fun onError(platform: SHARE_MEDIA, t: Throwable) {
            ToastUtils.showShort("分享失败")
        }

        override fun onCancel(platform: SHARE_MEDIA) {
        }
    }

    /**
     * 邀请码分享项
     */
    private class ShareMenuEntity(val type: Int, val name: String, @DrawableRes val drawable: Int)

    /**
     * 分享项适配器
     */
    private class ShareMenuAdapter(data: MutableList<ShareMenuEntity>) : BaseQuickAdapter<ShareMenuEntity, BaseViewHolder>(CoreR.layout.hs_adapter_share_menu_item, data) {
        override fun convert(holder: BaseViewHolder, item: ShareMenuEntity) {
            // Binds each item's icon and label into the shared menu item layout.
            holder.setImageResource(CoreR.id.iv_share, item.drawable)
                    .setText(CoreR.id.tv_share, item.name)
        }
    }


    //========== 自定义函数 end ==========

}
