/*
 * Shows the user's third-party account links in a refreshable list and lets each row start a bind
 * or an unbind. A bind first asks WeChat, DingTalk or QQ (through Umeng) for authorization. The
 * DingTalk result comes back through the callback registered with ThirdPartyHandle and the QQ
 * result through onComplete, and both are passed to authThirdPartyBind with their type number.
 * Bind and unbind each post one request and, on success, reload the whole list through
 * getBindingList, so the rows come from the server's answer rather than from local edits.
 */
package com.module.unit.mine.business

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.order.AuthThirdPartItemEntity
import com.base.app.core.model.entity.order.AuthThirdPartyResult
import com.base.app.core.util.HsUtil
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseObserver
import com.base.hs.net.base.BaseResp
import com.base.hs.net.util.RxUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.MyLog
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.glide.XGlide
import com.soldelio.melvelinLive.third.ThirdPartyHandle
import com.module.unit.mine.R
import com.module.unit.mine.databinding.MineActyThirdManageBinding
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA

class ThirdPartyManageActy : BaseActy<MineActyThirdManageBinding>(R.layout.mine_acty_third_manage), SwipeRefreshLayout.OnRefreshListener, UMAuthListener {

    /**
     * Built lazily on first access from initEvent; isUseEmpty starts false so no empty view
     * flashes before the first load, and getBindingList turns it on after a successful response.
     */
    private val bindingAdapter by lazy {
        ThirdBindingAdapter(mutableListOf()).apply {
            this@apply.isUseEmpty = false
            this@apply.setOnItemChildClickListener { adapter, view, position ->
                (adapter.getItem(position) as? AuthThirdPartItemEntity)?.run {
                    // Drops a second tap that comes too soon, so one click cannot launch two
                    // authorizations or two unbind requests.
                    if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemChildClickListener
                    when (view.id) {
                        // 去绑定
                        R.id.tv_go_bind -> {
                            // 0:微信 2:钉钉 3:QQ
                            when (thirdPartType) {
                                // A thirdPartType other than the three listed matches no branch,
                                // so its bind button does nothing.
                                0 -> sendWechatAuth()
                                2 -> sendDingAuth()
                                // The QQ result is delivered to this activity's UMAuthListener
                                // methods, where onComplete forwards it as type 3.
                                3 -> UMShareAPI.get(this@ThirdPartyManageActy).getPlatformInfo(this@ThirdPartyManageActy.context as Activity, SHARE_MEDIA.QQ, this@ThirdPartyManageActy)
                            }
                        }
                        // 解除绑定
                        R.id.tv_un_bind -> authThirdPartyUnBind(thirdPartType)
                    }
                }
            }
        }
    }

    override fun createBinding(): MineActyThirdManageBinding = MineActyThirdManageBinding.inflate(layoutInflater)

    override fun initEvent() {
        super.initEvent()
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)

        binding.rvBindList.layoutManager = LinearLayoutManager(context)
        binding.rvBindList.adapter = bindingAdapter
    }

    /**
     * The list load starts before the Umeng config and the DingTalk callback are set up, but
     * neither is needed until the user taps a bind button.
     */
    override fun initData() {
        onRefresh()

        // Umeng第三方设置
        UMShareConfig().run {
            // Makes Umeng run authorization when getPlatformInfo asks for user info, which is how
            // the QQ uid is obtained.
            isNeedAuthOnGetUserInfo(true)
            UMShareAPI.get(context).setShareConfig(this)
        }

        // 钉钉授权回调
        ThirdPartyHandle.setDDCallback { type, code ->
            MyLog.i("$type=授权=$code")
            authThirdPartyBind(type, code)
        }
    }

    /** 微信 授权*/
    private fun sendWechatAuth() {
        val iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        // Without WeChat installed, only a toast is shown and no request is sent.
        if (iwxapi.isWXAppInstalled) {
            iwxapi.sendReq(SendAuth.Req().apply {
                scope = "snsapi_userinfo"
                state = "app_state"
            })
        } else {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseInstallWechat)
        }
    }

    /** 钉钉 授权*/
    private fun sendDingAuth() {
        val api = DDShareApiFactory.createDDShareApi(this, "YOUR_DINGTALK_APP_ID", true)
        if (api.isDDAppInstalled) {
            com.android.dingtalk.share.ddsharemodule.message.SendAuth.Req().run {
                // If the installed DingTalk supports a lower API level than this request needs,
                // the method returns silently, with no toast.
                if (this@run.supportVersion > api.ddSupportAPI) return
                this@run.scope = "sns_login"
                this@run.state = "app_state"
                api.sendReq(this@run)
            }
        } else {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseInstallDingtalk)
        }
    }

    /**
     * Authorization switches to another app and pauses this screen, so the loading indicator is
     * cleared here instead of staying up.
     */
    override fun onPause() {
        super.onPause()
        this.hideLoading()
    }

    override fun onRefresh() {
        // The swipe spinner is stopped at once; showLoading in getBindingList is the progress
        // shown during the reload.
        binding.refreshLayout.isRefreshing = false
        getBindingList()
    }

    override fun onStart(platform: SHARE_MEDIA) {
    }

    /**
     * Only QQ is handled; its uid entry is sent as the bind code with type 3, and a missing uid is
     * sent as null.
     */
    override fun onComplete(platform: SHARE_MEDIA, action: Int, data: MutableMap<String, String>) {
        when (platform) {
            SHARE_MEDIA.QQ -> {
                val code = data["uid"]
                MyLog.i("${data["name"]}=授权=$code")
                authThirdPartyBind(3, code)
            }
        }
    }

    /**
     * A failed QQ login changes nothing on screen and shows no message.
     */
    override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
    }

    /**
     * A cancelled QQ login also leaves the screen unchanged.
     */
    override fun onCancel(platform: SHARE_MEDIA, action: Int) {
    }

    /** 获取第三方绑定列表*/
    private fun getBindingList() {
        showLoading()
        // The whole list arrives in one response: setNewData replaces all rows, load-more is ended
        // at once, and the empty view is enabled from then on.
        addSubscribe(NetHelper.getInstance().apiAuth().getAuthThirdPartyList().compose(RxUtils.rxSchedulerHelper()).subscribeWith(object : BaseObserver<AuthThirdPartyResult>() {
            override fun onSuccess(data: BaseResp<AuthThirdPartyResult>) {
                hideLoading()
                bindingAdapter.setNewData(data.resultData.thirdPartUserList.toMutableList())
                bindingAdapter.loadMoreModule.loadMoreEnd(false)
                bindingAdapter.isUseEmpty = true
            }

            // On failure the current rows stay and the error message is toasted.
            override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                hideLoading()
                ToastUtils.showShort(e.message)
            }
        }))
    }

    /** 第三方绑定*/
    private fun authThirdPartyBind(type: Int, code: String?) {
        showLoading()
        // The body carries ThirdPartType and Code; Code may be null and is put into the map as
        // null.
        addSubscribe(NetHelper.getInstance().apiAuth().authThirdPartyBind(HsUtil.getRequestBody(mutableMapOf<String, Any?>().apply {
            put("ThirdPartType", type)
            put("Code", code)
        })).compose(RxUtils.rxSchedulerHelper()).subscribeWith(object : BaseObserver<Boolean>() {
            override fun onSuccess(data: BaseResp<Boolean>) {
                hideLoading()
                // Success reloads the list, so the row shows its new bind state only once the
                // server reports it.
                getBindingList()
            }

            override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                hideLoading()
                ToastUtils.showShort(e.message)
            }
        }))
    }

    /** 第三方解绑*/
    private fun authThirdPartyUnBind(type: Int) {
        showLoading()
        // Unbind sends only the type; which account is meant is left to the server.
        addSubscribe(NetHelper.getInstance().apiAuth().authThirdPartyUnBind(HsUtil.getRequestBody(mutableMapOf<String, Any?>().apply {
            put("ThirdPartType", type)
        })).compose(RxUtils.rxSchedulerHelper()).subscribeWith(object : BaseObserver<Boolean>() {
            override fun onSuccess(data: BaseResp<Boolean>) {
                hideLoading()
                getBindingList()
            }

            override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                hideLoading()
                ToastUtils.showShort(e.message)
            }
        }))
    }

    /**
     * Any RESULT_OK reloads the list, whatever the request code was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            RESULT_OK -> {
                // 刷新列表
                onRefresh()
            }
        }
    }

    /**
     * Registers both buttons as child-click views so taps reach the listener set on
     * bindingAdapter; LoadMoreModule provides the loadMoreModule used in getBindingList.
     */
    private inner class ThirdBindingAdapter(data: MutableList<AuthThirdPartItemEntity>?) : BaseQuickAdapter<AuthThirdPartItemEntity, BaseViewHolder>(R.layout.mine_adapter_third_party_item, data), LoadMoreModule {
        init {
            this@ThirdBindingAdapter.addChildClickViewIds(R.id.tv_go_bind, R.id.tv_un_bind)
        }

        /**
         * setGone shows a view when its flag is true: the bind button shows for operationType
         * 1 and unbind for 2, so a row shows only the action that applies.
         */
        override fun convert(holder: BaseViewHolder, item: AuthThirdPartItemEntity) {
            XGlide.getDefault().with(context).show(holder.getView<ImageView>(R.id.iv_logo), item.thirdPartIconUrl)
            holder.setText(R.id.tv_name, item.thirdPartName)
                .setText(R.id.tv_bind, item.thirdPartDescribe)
                .setGone(R.id.tv_bind, StrUtil.isNotEmpty(item.thirdPartDescribe))
                .setGone(R.id.tv_go_bind, item.operationType == 1)
                .setGone(R.id.tv_un_bind, item.operationType == 2)
        }
    }

}
