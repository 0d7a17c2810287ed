/*
 * Loads the invitation data from the server, shows its link as a QR code and offers a grid of
 * share targets for it. initData starts getInviteInfo, and its success callback fills inviteInfo,
 * shareUrl and shareImage. The menu click handler later reads those fields, so a tap made before
 * the response arrives works with null values. Shares through the social SDK prefer a web card
 * built from the link and fall back to the QR bitmap. A failed request shows an error view whose
 * retry runs the same fetch again.
 */
package com.module.unit.manage.business.company.staff

import android.app.Activity
import android.graphics.Bitmap
import androidx.recyclerview.widget.GridLayoutManager
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.InviteInfoEntity
import com.base.app.core.util.HsUtil
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseObserver
import com.base.hs.net.base.BaseResp
import com.base.hs.net.util.RxUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.StrUtil
import com.google.zxing.util.QRCodeUntils
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.AppUtils
import com.lib.app.core.tool.ToastUtils
import com.module.unit.manage.databinding.MActyManageStaffInvitationBinding
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

class StaffInvitationActivity : BaseActy<MActyManageStaffInvitationBinding>(com.module.unit.manage.R.layout.m_acty_manage_staff_invitation) {

    /**
     * QR code of shareUrl. It is set in the same step as shareUrl and stays null until a response
     * with a non-empty url arrives.
     */
    private var shareImage: Bitmap? = null
    private var shareUrl: String? = null
    /**
     * Latest response body. It supplies the title and description of web shares, which may
     * therefore be null if the response lacked them.
     */
    private var inviteInfo: InviteInfoEntity? = null

    override fun createBinding(): MActyManageStaffInvitationBinding {
        return MActyManageStaffInvitationBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        super.initEvent()
        // Each entry's numeric type selects its branch in the click handler below. The list order
        // sets the grid order: with four columns, these six entries fill one row and two cells of
        // the next.
        val shareMenuList = mutableListOf<ShareMenuEntity>()
        shareMenuList.add(ShareMenuEntity(1, getString(com.base.app.core.R.string.Wechat), com.lib.app.core.R.mipmap.share_wechat))
        shareMenuList.add(ShareMenuEntity(3, getString(com.base.app.core.R.string.QQ), com.lib.app.core.R.mipmap.share_qq))
        shareMenuList.add(ShareMenuEntity(11, getString(com.base.app.core.R.string.Dingtalk), com.lib.app.core.R.mipmap.share_dingtalk))
        shareMenuList.add(ShareMenuEntity(10, getString(com.base.app.core.R.string.BrowserOpens), com.lib.app.core.R.mipmap.share_browser))
        shareMenuList.add(ShareMenuEntity(8, getString(com.base.app.core.R.string.CopyTheLink), com.lib.app.core.R.mipmap.share_copy))
        shareMenuList.add(ShareMenuEntity(9, getString(com.base.app.core.R.string.More_1), com.lib.app.core.R.mipmap.share_more))
        val adapter = ShareMenuAdapter(shareMenuList)
        binding.rvMenu.layoutManager = GridLayoutManager(context, 4)
        binding.rvMenu.setHasFixedSize(true)
        binding.rvMenu.isNestedScrollingEnabled = false
        binding.rvMenu.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, pos ->
            if (ClickDelayUtils.isFastDoubleClick()) {
                return@setOnItemClickListener
            }
            // The item is cast to a nullable type, so a missing item at pos skips the whole when
            // block.
            val entity = adapter.getItem(pos) as ShareMenuEntity?
            if (entity != null) {
                when (entity.type) {
                    1 -> {
                        share(SHARE_MEDIA.WEIXIN)
                    }

                    2 -> {
                        share(SHARE_MEDIA.WEIXIN_CIRCLE)
                    }

                    3 -> {
                        share(SHARE_MEDIA.QQ)
                    }

                    8 -> {
                        // Types 8, 9 and 10 pass shareUrl straight to the helpers without the
                        // emptiness check that share() performs.
                        HsUtil.copy(shareUrl)
                    }

                    9 -> {
                        AppUtils.shareText(context as Activity, shareUrl)
                    }

                    10 -> {
                        AppUtils.shareBrowser(context as Activity, shareUrl)
                    }

                    11 -> {
                        share(SHARE_MEDIA.DINGTALK)
                    }
                }
            }
        }
    }

    override fun initData() {
        getInviteInfo()
    }

    /**
     * A non-empty link always wins and is sent as a web card. With no link, only an existing
     * bitmap is sent. Otherwise the tap does nothing and shows no message.
     */
    private fun share(shareKey: SHARE_MEDIA) {
        if (StrUtil.isNotEmpty(shareUrl)) {
            shareText(shareKey)
        } else {
            if (shareImage != null) {
                shareImage(shareKey)
            }
        }
    }

    private fun shareText(shareKey: SHARE_MEDIA) {
        val web = UMWeb(shareUrl)
        web.setTitle(inviteInfo?.head)                     //标题
        // The thumbnail is always the app icon, whatever the response contains.
        web.setThumb(UMImage(context, com.base.app.core.R.mipmap.icon))  //缩略图
        web.setDescription(inviteInfo?.content)
        ShareAction(context as Activity)
            .setPlatform(shareKey)
            .withMedia(web)
            .setCallback(shareListener)
            .share()
    }

    private fun shareImage(shareKey: SHARE_MEDIA) {
        val umImage = UMImage(context, shareImage)
        // The SCALE compress style is set on the image before it is handed to ShareAction.
        umImage.compressStyle = UMImage.CompressStyle.SCALE
        ShareAction(context as Activity)
            .setPlatform(shareKey)
            .withMedia(umImage)
            .setCallback(shareListener)
            .share()
    }

    /**
     * Only onError gives feedback, as a short toast. Start, success and cancel are ignored.
     */
    private val shareListener: UMShareListener = object : UMShareListener {
        override fun onStart(platform: SHARE_MEDIA) {}
        override fun onResult(platform: SHARE_MEDIA) {}
        override fun onError(platform: SHARE_MEDIA, t: Throwable) {
            ToastUtils.showShort("分享失败")
        }

        override fun onCancel(platform: SHARE_MEDIA) {}
    }

    private fun getInviteInfo() {
        // The loading indicator is hidden in both the success and the failure callback, so every
        // request path closes it.
        showLoading(true)
        addSubscribe(
            NetHelper.getInstance().api().getInviteInfo()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<InviteInfoEntity>() {
                    override fun onSuccess(data: BaseResp<InviteInfoEntity>) {
                        hideLoading()
                        inviteInfo = data.resultData
                        // A null result or an empty url leaves shareUrl, shareImage and the QR
                        // view as they were. inviteInfo, however, is already replaced.
                        if (inviteInfo != null) {
                            if (StrUtil.isNotEmpty(inviteInfo?.url)) {
                                shareUrl = inviteInfo?.url
                                // The bitmap is built from the same url just stored, so the code
                                // on screen and the shared link match. 650 is passed as the size
                                // argument.
                                shareImage = QRCodeUntils.createQRCodeBitmap(shareUrl, 650)
                                binding.ivQrCode.setImageBitmap(
                                    shareImage
                                )
                            }
                        }
                    }

                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                        hideLoading()
                        ToastUtils.showShort(e.message)
                        // The retry calls getInviteInfo again, which shows the loading indicator
                        // anew.
                        showErrorView(e) {
                            getInviteInfo()
                        }
                    }
                })
        )
    }

    /**
     * Binds each ShareMenuEntity to the shared menu item layout: the icon from drawable and the
     * label from name.
     */
    private class ShareMenuAdapter(data: MutableList<ShareMenuEntity>) :
        BaseQuickAdapter<ShareMenuEntity, BaseViewHolder>(
            com.base.app.core.R.layout.hs_adapter_share_menu_item,
            data
        ) {

        override fun convert(holder: BaseViewHolder, item: ShareMenuEntity) {
            holder.setImageResource(com.base.app.core.R.id.iv_share, item.drawable)
                .setText(com.base.app.core.R.id.tv_share, item.name)
        }
    }

    /**
     * Type selects the share action, name is the visible label and drawable is an image resource
     * id.
     */
    private class ShareMenuEntity(val type: Int, val name: String, val drawable: Int)
}
