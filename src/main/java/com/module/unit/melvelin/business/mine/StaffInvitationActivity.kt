/*
 * Shows a staff invitation screen: it fetches an invitation record, draws its URL as a QR code and
 * offers a grid of share targets for that link. initData starts loadInviteInfo, which shows a
 * loading indicator and sends the request. On success the record, URL and bitmap are stored in
 * fields. On failure a toast and an error view appear, and the error view's retry reruns the load.
 * Menu clicks read shareUrl and qrBitmap, so before a successful load the platform shares do
 * nothing and the other actions receive a null URL.
 */
package com.module.unit.melvelin.business.mine

import android.graphics.Bitmap
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.InviteInfoEntity
import com.base.app.core.util.TravelUtils
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.RetrofitDSL
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.google.zxing.util.QRCodeUntils
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.AndroidUtils
import com.module.unit.melvelin.databinding.ActyManageStaffInvitationBinding
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import app.util.StringUtils

@Route(path = "/mine/staffInvitation")
class StaffInvitationActivity: BaseActy<ActyManageStaffInvitationBinding>(com.module.unit.melvelin.R.layout.acty_manage_staff_invitation) {

    /**
     * Assigned from every successful response, even a null one; its head and content become the
     * title and description of a shared link.
     */
    private var inviteInfo: InviteInfoEntity? = null
    /**
     * Set only when the response carries a non-empty url, and shareByPlatform checks it before
     * anything else.
     */
    private var shareUrl: String? = null
    /**
     * QR rendering of shareUrl, set together with it; it is displayed in ivQrCode and is the
     * fallback media for platform shares.
     */
    private var qrBitmap: Bitmap? = null
    /**
     * One listener instance serves every share action; it reacts only to errors.
     */
    private val shareListener = ShareResultListener()

    override fun createBinding(): ActyManageStaffInvitationBinding {
        return ActyManageStaffInvitationBinding.inflate(layoutInflater)
    }

    override fun initData() {
        loadInviteInfo()
    }

    override fun initEvent() {
        super.initEvent()
        // The first argument is the type code that onShareItemClick switches on. Six entries in a
        // four-column grid give one full row and a second row of two.
        val shareItems = ArrayList<ShareItem>().apply {
            add(ShareItem(1, getString(R.string.Wechat), com.lib.app.core.R.mipmap.share_wechat))
            add(ShareItem(3, getString(R.string.QQ), com.lib.app.core.R.mipmap.share_qq))
            add(ShareItem(11, getString(R.string.Dingtalk), com.lib.app.core.R.mipmap.share_dingtalk))
            add(ShareItem(10, getString(R.string.BrowserOpens), com.lib.app.core.R.mipmap.share_browser))
            add(ShareItem(8, getString(R.string.CopyTheLink), com.lib.app.core.R.mipmap.share_copy))
            add(ShareItem(9, getString(R.string.More_1), com.lib.app.core.R.mipmap.share_more))
        }

        val adapter = ShareMenuAdapter(shareItems)
        binding.rvMenu.apply {
            layoutManager = GridLayoutManager(this@StaffInvitationActivity.context, 4)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            this.adapter = adapter
        }

        adapter.setOnItemClickListener { menuAdapter, _, position -> onShareItemClick(menuAdapter, position) }
    }

    private fun onShareItemClick(adapter: BaseQuickAdapter<*, *>, position: Int) {
        // Drops taps that come too quickly after the previous one, so a double tap does not launch
        // two shares.
        if (ClickDebouncer.isRapidClick()) {
            return
        }
        // A null item at this position ends the handler without action.
        val item = adapter.getItem(position) as ShareItem? ?: return
        when (item.type) {
            1 -> shareByPlatform(SHARE_MEDIA.WEIXIN)
            2 -> shareByPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
            3 -> shareByPlatform(SHARE_MEDIA.QQ)
            8 -> TravelUtils.copyToClipboard(shareUrl)
            9 -> AndroidUtils.shareText(context, shareUrl)
            10 -> AndroidUtils.openUrl(context, shareUrl)
            11 -> shareByPlatform(SHARE_MEDIA.DINGTALK)
            else -> Unit
        }
    }

    private fun loadInviteInfo() {
        showLoading(true)
        // The nullable type parameter lets the success callback receive a response whose
        // resultData is null.
        retrofit<InviteInfoEntity?> {
            requestInviteInfo(this)
        }
    }

    private fun requestInviteInfo(dsl: RetrofitDSL<InviteInfoEntity?>) {
        dsl.api { NetHelper.getInstance().apiKt().getInviteInfo() }
        dsl.onSuccess { data -> onInviteInfoLoaded(data) }
        dsl.onFailed { error, _ -> onInviteInfoFailed(error) }
    }

    private fun onInviteInfoLoaded(data: BaseResp<InviteInfoEntity?>) {
        hideLoading()
        inviteInfo = data.resultData
        // A null record or empty url leaves shareUrl and qrBitmap at their earlier values, which
        // are null on the first load. In that case platform shares silently do nothing.
        if (inviteInfo != null && StringUtils.isNotEmpty(inviteInfo?.url)) {
            shareUrl = inviteInfo?.url
            qrBitmap = QRCodeUntils.createQRCodeBitmap(shareUrl, 650)
            binding.ivQrCode.setImageBitmap(qrBitmap)
        }
    }

    private fun onInviteInfoFailed(error: HSThrowable) {
        hideLoading()
        ToastUtils.showText(error.message)
        // The retry callback calls loadInviteInfo again, which shows the loading indicator before
        // re-sending the request.
        showErrorView(error) { retryLoadInviteInfo() }
    }

    private fun retryLoadInviteInfo() {
        loadInviteInfo()
    }

    // Prefer sharing the link; fall back to the QR code image when there is no URL
    private fun shareByPlatform(shareKey: SHARE_MEDIA) {
        when {
            // If neither the URL nor the bitmap is available, the method returns without telling
            // the user.
            StringUtils.isNotEmpty(shareUrl) -> shareLink(shareKey)
            qrBitmap != null -> shareImage(shareKey)
            else -> return
        }
    }

    private fun shareImage(shareKey: SHARE_MEDIA) {
        // The QR bitmap is wrapped as share media with scale-style compression.
        val image = UMImage(context, qrBitmap).apply {
            compressStyle = UMImage.CompressStyle.SCALE
        }
        ShareAction(context)
            .setPlatform(shareKey)
            .withMedia(image)
            .setCallback(shareListener)
            .share()
    }

    private fun shareLink(shareKey: SHARE_MEDIA) {
        val web = UMWeb(shareUrl).apply {
            title = inviteInfo?.head
            // The thumbnail is the app icon, not the QR code.
            setThumb(UMImage(context, R.mipmap.icon))
            description = inviteInfo?.content
        }
        ShareAction(context)
            .setPlatform(shareKey)
            .withMedia(web)
            .setCallback(shareListener)
            .share()
    }

    private class ShareResultListener : UMShareListener {
        override fun onStart(platform: SHARE_MEDIA) = Unit

        override fun onResult(platform: SHARE_MEDIA) = Unit

        /**
         * Shows the same fixed failure text whatever the platform or error; start, result and
         * cancel are ignored.
         */
        override fun onError(platform: SHARE_MEDIA, t: Throwable) {
            ToastUtils.showText("分享失败")
        }

        override fun onCancel(platform: SHARE_MEDIA) = Unit
    }

    private class ShareMenuAdapter(data: List<ShareItem>) :
        BaseQuickAdapter<ShareItem, BaseViewHolder>(R.layout.hs_adapter_share_menu_item, data.toMutableList()) {
        override fun convert(helper: BaseViewHolder, item: ShareItem) {
            helper.setImageResource(R.id.iv_share, item.drawable)
                .setText(R.id.tv_share, item.name)
        }
    }

    /**
     * Holds the type code for click dispatch, the label shown in tv_share and the drawable
     * resource shown in iv_share.
     */
    private class ShareItem(
        val type: Int,
        val name: String,
        val drawable: Int
    )
}
