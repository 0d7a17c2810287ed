/*
 * Bottom sheet that shares either a web link or a bitmap through the UMeng share SDK, with the
 * targets laid out as a five-column grid. Each of the three show methods stores its payload before
 * setContentView and show. initEvent then builds the menu from those fields, and shareBitmap
 * decides which items appear. The integer type of a tapped item is mapped in handleMenuItem to one
 * of two paths. One is a platform, which share routes to shareWeb or shareImage; the other is
 * browser, clipboard or system text sharing of the URL. Share errors show a toast through one
 * shared listener.
 */
package com.base.app.core.widget.share

import android.app.Activity
import android.graphics.Bitmap
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.StringUtils
import com.base.app.core.R
import com.base.app.core.util.TravelUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.lib.app.core.R as LibR
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.AndroidUtils
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

/**
 * 分享.
 *
 */
class ShareDialog(context: Activity, isBaseBase: Boolean) : BaseDialog(context, if (isBaseBase) LibR.style.DialogBase else LibR.style.DialogTheme) {

    /**
     * This stays null only on the showImage path. The link methods store an empty string for a
     * null URL, and share treats that the same as null.
     */
    private var shareUrl: String? = null
    private var shareTitle: String? = null
    private var shareDescription: String? = null
    private var shareBitmap: Bitmap? = null
    private var shareThumbUrl: String? = null

    private val menuView by bindView<RecyclerView>(R.id.rv_menu)
    /**
     * One listener instance is reused for every ShareAction this dialog starts.
     */
    private val shareListener = ShareListener()

    fun showImage(bitmap: Bitmap?) {
        shareBitmap = bitmap
        setContentView(R.layout.hs_dialog_share)
        show()
    }

    fun showShareLink(url: String?, title: String?, description: String?) {
        shareUrl = url ?: ""
        shareTitle = title ?: ""
        // An empty or null description falls back to the title, so showShareLink(u, "Trip", "")
        // shares the description "Trip". showShareLinkWithThumb has no such fallback and keeps "".
        shareDescription = if (StringUtils.isNotEmpty(description)) description else title
        setContentView(R.layout.hs_dialog_share)
        show()
    }

    fun showShareLinkWithThumb(url: String?, title: String?, description: String?, thumbUrl: String?) {
        shareUrl = url ?: ""
        shareTitle = title ?: ""
        shareDescription = description ?: ""
        shareThumbUrl = thumbUrl ?: ""
        setContentView(R.layout.hs_dialog_share)
        show()
    }

    override fun setAnimation(): Int {
        return LibR.style.animation_popup_bottom
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun setHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun initView() {
        findView<View>(R.id.tv_cancel).setOnClickListener { v: View -> onCancelClick(this, v) }
    }

    override fun initData() {}
    override fun initEvent() {
        // The type codes are only matched in handleMenuItem. Grid order comes from the order of
        // the list, not from the codes.
        val shareList = ArrayList<ShareItem>()
        shareList.add(ShareItem(1, getString(R.string.Wechat), LibR.mipmap.share_wechat))
        shareList.add(ShareItem(2, getString(R.string.Moments), LibR.mipmap.share_wxcircle))
        shareList.add(ShareItem(3, getString(R.string.QQ), LibR.mipmap.share_qq))
        shareList.add(ShareItem(11, getString(R.string.Dingtalk), LibR.mipmap.share_dingtalk))
        // Browser, copy and more act only on the URL, so they are added only when no bitmap is
        // set. An image share shows 4 cells in one row; a link share shows 7 cells, split into
        // rows of 5 and 2.
        if (shareBitmap == null) {
            shareList.add(ShareItem(10, getString(R.string.BrowserOpens), LibR.mipmap.share_browser))
            shareList.add(ShareItem(8, getString(R.string.CopyTheLink), LibR.mipmap.share_copy))
            shareList.add(ShareItem(9, getString(R.string.More_1), LibR.mipmap.share_more))
        }
        val adapter = ShareMenuAdapter(shareList)
        menuView.setLayoutManager(GridLayoutManager(getActivity(), 5))
        menuView.setHasFixedSize(true)
        menuView.setNestedScrollingEnabled(false)
        menuView.setAdapter(adapter)
        // The click is routed through the companion object, so the debounced handler receives this
        // dialog explicitly.
        adapter.setOnItemClickListener { adapter1, view, i -> onMenuItemClick(this, adapter1, view, i) }
    }

    /**
     * A non-empty URL takes priority over a bitmap. With neither, as after showShareLink(null,
     * ...), tapping a platform does nothing.
     */
    private fun share(platform: SHARE_MEDIA) {
        if (StringUtils.isNotEmpty(shareUrl)) {
            shareWeb(platform)
        } else if (shareBitmap != null) shareImage(platform)
    }

    private fun shareWeb(platform: SHARE_MEDIA) {
        val web = UMWeb(shareUrl)
        web.setTitle(shareTitle)
        // A remote thumbnail is used when a thumbnail URL was given; otherwise the app icon
        // resource is used.
        if (StringUtils.isNotEmpty(shareThumbUrl)) {
            web.setThumb(UMImage(getActivity(), shareThumbUrl))
        } else {
            web.setThumb(UMImage(getActivity(), R.mipmap.icon))
        }
        web.setDescription(shareDescription)
        ShareAction(getActivity()).setPlatform(platform).withMedia(web).setCallback(shareListener).share()
    }

    private fun shareImage(platform: SHARE_MEDIA) {
        // Image shares carry only the bitmap, with no title or description.
        val shareImage = UMImage(getActivity(), shareBitmap)
        shareImage.compressStyle = UMImage.CompressStyle.SCALE
        ShareAction(getActivity()).setPlatform(platform).withMedia(shareImage).setCallback(shareListener).share()
    }

    private inner class ShareMenuAdapter(data: MutableList<ShareItem>) : BaseQuickAdapter<ShareItem, BaseViewHolder>(R.layout.hs_adapter_share_menu_item, data) {
        override fun convert(holder: BaseViewHolder, item: ShareItem) {
            holder.setImageResource(R.id.iv_share, item.drawable).setText(R.id.tv_share, item.name)
        }
    }

    private class ShareItem(val type: Int, val name: String, val drawable: Int)
    /**
     * Only onError reacts, with a toast; start, success and cancel are ignored.
     */
    private class ShareListener : UMShareListener {
        override fun onStart(platform: SHARE_MEDIA) {}
        override fun onResult(platform: SHARE_MEDIA) {}
        override fun onError(platform: SHARE_MEDIA, t: Throwable) {
            ToastUtils.showText("分享失败")
        }

        override fun onCancel(platform: SHARE_MEDIA) {}
    }

    companion object {
        private fun onCancelClick(dialog: ShareDialog, view: View?) {
            dialog.dismiss()
        }

        private fun onMenuItemClick(dialog: ShareDialog, adapter: BaseQuickAdapter<*, *>, view: View?, i: Int) {
            ClickDebouncer.checkRapidClick { handleMenuItem(adapter, i, dialog) }
        }

        /**
         * The item at the position is fetched from the adapter and cast back to ShareItem. A null
         * item or an unknown type code does nothing.
         */
        private fun handleMenuItem(adapter: BaseQuickAdapter<*, *>, i: Int, dialog: ShareDialog) {
            val shareItem = adapter.getItem(i) as ShareItem?
            if (shareItem != null) {
                when (shareItem.type) {
                    1 -> dialog.share(SHARE_MEDIA.WEIXIN)
                    2 -> dialog.share(SHARE_MEDIA.WEIXIN_CIRCLE)
                    3 -> dialog.share(SHARE_MEDIA.QQ)
                    11 -> dialog.share(SHARE_MEDIA.DINGTALK)
                    // Browser, copy and more pass shareUrl as it is. That is an empty string when
                    // a link was shown with a null URL, and null on the showImage path.
                    10 -> AndroidUtils.openUri(dialog.getActivity(), dialog.shareUrl)
                    8 -> TravelUtils.copyToClipboard(dialog.shareUrl)
                    9 -> AndroidUtils.shareText(dialog.getActivity(), dialog.shareUrl)
                    else -> {
                    }
                }
            }
        }
    }
}
