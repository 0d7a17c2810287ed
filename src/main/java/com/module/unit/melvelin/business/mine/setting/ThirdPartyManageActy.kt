/*
 * Shows the third-party accounts (WeChat, DingTalk, QQ) that can be linked to the user's account,
 * and lets the user link or unlink each one. The list is fetched on start, on pull-to-refresh and
 * after each bind or unbind. Tapping an unlinked row starts that platform's authorization, and the
 * resulting code goes to bindByAuthCode. Tapping a linked row asks for confirmation before
 * unbindByType is called. Each request shows the loading indicator first, and both its success and
 * failure paths hide it.
 */
package com.module.unit.melvelin.business.mine.setting

import androidx.core.content.ContextCompat
import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dialog.AlertDialog2
import app.image.GlideImageLoader
import app.util.ResourceHelper
import app.util.StringUtils
import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory
import com.android.dingtalk.share.ddsharemodule.message.SendAuth
import com.base.app.core.R as CoreR
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.order.AuthThirdPartItemEntity
import com.base.app.core.model.entity.order.AuthThirdPartyResult
import com.base.app.core.util.TravelUtils
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.RetrofitDSL
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.R as WidgetR
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.LogUtils
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.ActyThirdManageBinding
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA
import auth.LoginAuthHandler

class ThirdPartyManageActy : BaseActy<ActyThirdManageBinding>(R.layout.acty_third_manage),
    SwipeRefreshLayout.OnRefreshListener, UMAuthListener {

    /**
     * The first read of this property calls createAdapter, which also attaches the adapter to
     * rvBindList. The first read happens in the list request's success callback, so the
     * RecyclerView has no adapter until a load succeeds.
     */
    val adapter by lazy { createAdapter(this) }

    override fun createBinding(): ActyThirdManageBinding {
        return ActyThirdManageBinding.inflate(layoutInflater)
    }

    /**
     * Asks the installed DingTalk app for an auth code. This method only sends the request.
     * Binding starts only when a type and code reach bindByAuthCode.
     */
    fun shareDingTalkAuth() {
        val api = DDShareApiFactory.createDDShareApi(this, "YOUR_DINGTALK_APP_ID", true)
        if (!api.isDDAppInstalled) {
            ToastUtils.showResource(CoreR.string.PleaseInstallDingtalk)
        } else {
            val req = SendAuth.Req().apply {
                // The return inside apply is a non-local return from shareDingTalkAuth. When the
                // installed app's supported API level is below the request's version, nothing is
                // sent and no message is shown.
                if (supportVersion > api.ddSupportAPI) {
                    return
                }

                scope = "sns_login"
                state = "sampleapp"
            }
            api.sendReq(req)
        }
    }

    /**
     * Sends a user-info authorization request to WeChat. As with DingTalk, only the request is
     * sent here.
     */
    fun shareWeChatAuth() {
        val wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        if (!wxApi.isWXAppInstalled) {
            ToastUtils.showResource(CoreR.string.PleaseInstallWechat)
        } else {
            val req = com.tencent.mm.opensdk.modelmsg.SendAuth.Req().apply {
                scope = "snsapi_userinfo"
                state = "sampleapp"
            }
            wxApi.sendReq(req)
        }
    }

    /**
     * The first list load starts before the UMeng config and the auth listener are set up.
     */
    override fun initData() {
        onRefresh()

        // This must be set before a QQ row tap can call getPlatformInfo, because that call reads
        // this shared config.
        UMShareAPI.get(context).setShareConfig(UMShareConfig().apply { isNeedAuthOnGetUserInfo(true) })

        // Each reported type and code pair becomes a bind request, followed by a list reload.
        LoginAuthHandler.setOnAuthListener { type, code ->
            LogUtils.logInfo("$type=授权")
            bindByAuthCode(type, code)
        }
    }

    override fun initEvent() {
        super.initEvent()
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(WidgetR.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(WidgetR.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
    }

    /**
     * A RESULT_OK from any request code triggers a reload. Other results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) onRefresh()
    }

    /**
     * Only QQ results are handled. Its "uid" value is sent as the code with type 3, the same value
     * the click handler uses for QQ. A missing uid sends a null code.
     */
    override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String?, String?>) {
        if (platform == SHARE_MEDIA.QQ) {
            val code = data["uid"]
            LogUtils.logInfo("${data["name"]}=授权=$code")
            bindByAuthCode(3, code)
        }
    }

    /**
     * Loading is not shown while QQ authorizes, so a cancel or error leaves nothing to clean up.
     */
    override fun onCancel(platform: SHARE_MEDIA, action: Int) {}
    override fun onStart(platform: SHARE_MEDIA) {}

    override fun onError(platform: SHARE_MEDIA, action: Int, errorMsg: Throwable) {}

    /**
     * Leaving for an auth app dismisses the indicator. A request still in flight calls hideLoading
     * again when it finishes.
     */
    override fun onPause() {
        super.onPause()
        hideLoading()
    }

    class ThirdBindingAdapter(data: MutableList<AuthThirdPartItemEntity>) :
        BaseQuickAdapter<AuthThirdPartItemEntity, BaseViewHolder>(R.layout.u_adapter_third_party_item, data), LoadMoreModule {

        override fun convert(helper: BaseViewHolder, item: AuthThirdPartItemEntity) {
            // The position is made relative to the data by subtracting the header count, so the
            // first data row is 0.
            val index = helper.layoutPosition - headerLayoutCount
            val iv = helper.getView<ImageView>(R.id.iv_logo)
            GlideImageLoader.getInstance().withContext(context).loadUrl(iv, item.thirdPartIconUrl)
            helper.setGone(R.id.v_line, index > 0)
                .setText(R.id.tv_name, item.thirdPartName)
                .setText(R.id.tv_bind_desc, item.thirdPartDescribe)
                .setGone(R.id.tv_bind_desc, StringUtils.isNotEmpty(item.thirdPartDescribe))
                .setText(
                    R.id.tv_bind,
                    ResourceHelper.getAppString(if (item.operationType == 2) CoreR.string.Bound else CoreR.string.GoToBind)
                )
                .setTextColor(
                    R.id.tv_bind,
                    ContextCompat.getColor(context, if (item.operationType == 2) WidgetR.color.color_hs_300 else WidgetR.color.color_theme_300)
                )
                .setGone(R.id.tv_bind, item.operationType == 1 || item.operationType == 2)
        }
    }

    companion object {
        /**
         * The empty view stays off until the first successful load, which turns it on.
         */
        private fun createAdapter(activity: ThirdPartyManageActy): ThirdBindingAdapter {
            val adapter = ThirdBindingAdapter(mutableListOf())
            adapter.isUseEmpty = false
            adapter.setOnItemClickListener { _, _, position ->
                val item = adapter.getItem(position) ?: return@setOnItemClickListener
                // Taps that ClickDebouncer reports as rapid are dropped, so a fast double tap
                // cannot start two auth flows or open two dialogs.
                if (!ClickDebouncer.isRapidClick())
                    // operationType 1: not bound yet, 2: already bound
                    when (item.operationType) {
                        // thirdPartType 0 is WeChat, 2 is DingTalk and 3 is QQ. Any other type
                        // does nothing.
                        1 -> when (item.thirdPartType) {
                            0 -> activity.shareWeChatAuth()
                            2 -> activity.shareDingTalkAuth()
                            // The activity is the UMAuthListener here, so the result arrives in
                            // onComplete.
                            3 -> UMShareAPI.get(activity)
                                .getPlatformInfo(activity.context, SHARE_MEDIA.QQ, activity)
                        }
                        // Unbinding runs only from the dialog's left-button callback.
                        2 -> AlertDialog2(
                            activity.context,
                            ResourceHelper.formatResWithString(
                                CoreR.string.UnbindConfirmationMessage_x,
                                item.thirdPartName
                            )
                        )
                            .setLeftCallback { activity.unbindByType(item.thirdPartType) }
                            .setContent(ResourceHelper.getAppString(CoreR.string.UnbindTitle))
                            .build()
                    }
            }

            activity.binding.rvBindList.layoutManager = LinearLayoutManager(activity.context)
            activity.binding.rvBindList.adapter = adapter
            return adapter
        }

        /**
         * Success replaces the whole list with thirdPartUserList and ends load-more at once,
         * because the list is a single page. Failure shows a toast and keeps the current rows.
         */
        private fun RetrofitDSL<AuthThirdPartyResult>.configureBindingListRequest(activity: ThirdPartyManageActy) {
            api { NetHelper.getInstance().apiAuth().getAuthThirdPartyList() }
            onSuccess { data: BaseResp<AuthThirdPartyResult> ->
                activity.hideLoading()
                activity.adapter.setNewData(data.resultData.thirdPartUserList)
                activity.adapter.loadMoreModule.loadMoreEnd()
                activity.adapter.isUseEmpty = true
            }
            onFailed { throwable: HSThrowable, _ ->
                activity.hideLoading()
                ToastUtils.showText(throwable.message)
            }
        }

        /**
         * The request body is JSON built from the map, for example {"ThirdPartType": 3}. Success
         * reloads the list.
         */
        private fun RetrofitDSL<Boolean>.unbindThirdParty(type: Int, activity: ThirdPartyManageActy) {
            api {
                val params: MutableMap<String, Any?> = mutableMapOf()
                params["ThirdPartType"] = type
                return@api NetHelper.getInstance().apiAuth().authThirdPartyUnBind(TravelUtils.mapToJsonRequestBody(params))
            }
            onSuccess { _: BaseResp<Boolean> ->
                activity.hideLoading()
                // loadBindingList shows the loading indicator again, so it stays up through the
                // reload.
                activity.loadBindingList()
            }
            onFailed { throwable: HSThrowable, _ ->
                activity.hideLoading()
                ToastUtils.showText(throwable.message)
            }
        }

        /**
         * The body carries ThirdPartType and Code. A null code is still placed in the map under
         * "Code".
         */
        private fun RetrofitDSL<Boolean>.bindThirdParty(type: Int, code: String?, activity: ThirdPartyManageActy) {
            api {
                val params: MutableMap<String, Any?> = mutableMapOf()
                params["ThirdPartType"] = type
                params["Code"] = code
                return@api NetHelper.getInstance().apiAuth().authThirdPartyBind(TravelUtils.mapToJsonRequestBody(params))
            }
            onSuccess { _: BaseResp<Boolean> ->
                activity.hideLoading()
                activity.loadBindingList()
            }
            onFailed { throwable: HSThrowable, _ ->
                activity.hideLoading()
                ToastUtils.showText(throwable.message)
            }
        }
    }

    /**
     * Called from the LoginAuthHandler listener and from onComplete for QQ.
     */
    fun bindByAuthCode(type: Int, code: String?) {
        showLoading()
        retrofit {
            bindThirdParty(type, code, this@ThirdPartyManageActy)
        }
    }

    fun unbindByType(type: Int) {
        showLoading()
        retrofit {
            unbindThirdParty(type, this@ThirdPartyManageActy)
        }
    }

    /**
     * Used by refresh, bind and unbind. Overlapping calls each send their own request.
     */
    fun loadBindingList() {
        showLoading()
        retrofit {
            configureBindingListRequest(this@ThirdPartyManageActy)
        }
    }

    override fun onRefresh() {
        // The swipe spinner stops at once, and the loading indicator shown by loadBindingList
        // takes its place.
        binding.refreshLayout.isRefreshing = false
        loadBindingList()
    }

}
