/*
 * Shows the user's linked third-party accounts and lets each one be bound or unbound. The list
 * comes from the auth API on every refresh and is shown through the nested adapter. Tapping a row
 * with operationType 1 starts a WeChat, QQ or DingTalk authorization, and operationType 2 asks for
 * confirmation and then unbinds. Results come back through the ThirdPartyHandle callback set in
 * initData or through the Umeng listener methods on this activity, and both end in
 * authThirdPartyBind. Each successful bind or unbind reloads the whole list, so rows always
 * reflect the server's answer.
 */
package com.module.unit.mine.business.setting

import androidx.core.content.ContextCompat
import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.order.AuthThirdPartItemEntity
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.MyLog
import com.lib.app.core.tool.glide.XGlide
import com.lib.app.core.widget.HsAlertDialog
import com.soldelio.melvelinLive.third.ThirdPartyHandle
import com.module.unit.mine.R
import com.module.unit.mine.databinding.MineActyThirdManageBinding
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * @Desc : TODO(第三方账号管理)
 */
class ThirdPartyManageActy : BaseActy<MineActyThirdManageBinding>(R.layout.mine_acty_third_manage)
    , SwipeRefreshLayout.OnRefreshListener
    , UMAuthListener {
    // Built on first access, which is the first getBindingList call, so the RecyclerView gets its
    // layout manager and adapter at that moment. isUseEmpty starts false so no empty view appears
    // until a successful load sets it true.
    val bindingAdapter: ThirdBindingAdapter by lazy {
        ThirdBindingAdapter(arrayListOf()).apply {
            isUseEmpty = false
            setOnItemClickListener { adapter, view, position ->
                getItem(position)?.let { item ->
                    if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemClickListener
                    // operationType 1 offers binding and 2 offers unbinding, matching the GoToBind
                    // and Bound labels set in convert; any other value does nothing on tap.
                    if (item.operationType == 1) {
                        //绑定操作
                        when (item.thirdPartType) {
                            // thirdPartType 0 starts WeChat, 3 QQ and 2 DingTalk; other types are
                            // ignored.
                            0 -> sendWechatAuth()//微信
                            3 -> {//qq授权登录
                                // The QQ result arrives in onComplete of this activity, which
                                // binds it with type 3.
                                UMShareAPI.get(this@ThirdPartyManageActy).getPlatformInfo(context as Activity, SHARE_MEDIA.QQ, this@ThirdPartyManageActy);
                            }
                            2 -> sendDingAuth()//钉钉
                        }
                    } else if (item.operationType == 2) {
                        //解绑操作
                        HsAlertDialog(context as Activity,
                            ResUtils.getStrX(com.base.app.core.R.string.UnbindConfirmationMessage_x
                                , item.thirdPartName))
                            .setListener {
                                // Runs only after the user confirms the dialog, and sends just the
                                // row's type, not the row itself.
                                authThirdPartyUnBind(item.thirdPartType)
                            }
                            .setTitle(ResUtils.getStr(com.base.app.core.R.string.UnbindTitle))
                            .build()
                    }
                }
            }
            // Attaching here inside the lazy block ties the adapter to the list the first time it
            // is used.
            binding.rvBindList.layoutManager = LinearLayoutManager(context)
            binding.rvBindList.adapter = this
        }
    }

    override fun initEvent() {
        super.initEvent()
        // Pull-to-refresh calls onRefresh on this activity, which reloads the list.
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
    }

    override fun initData() {
        // The list load starts before the Umeng config is set; the config only matters for the
        // later QQ call.
        onRefresh()
        //初始化授权组件
        val config = UMShareConfig()
        config.isNeedAuthOnGetUserInfo(true)
        UMShareAPI.get(context).setShareConfig(config)
        //设置授权回调
        ThirdPartyHandle.setDDCallback { type, code ->
            MyLog.i("${type}=授权=${code}")
            // Type and code from the external authorization are passed on unchanged to the bind
            // request.
            authThirdPartyBind(type, code)
        }

    }


    override fun onRefresh() {
        // The pull spinner is stopped at once; the loading dialog from getBindingList shows
        // progress instead.
        binding.refreshLayout.setRefreshing(false)
        getBindingList()
    }

    fun getBindingList() {
        showLoading()
        retrofit {
            api {
                NetHelper.getInstance().apiAuth().getAuthThirdPartyList()
            }
            onSuccess {
                hideLoading()
                // Replaces the whole list with the server's rows, and loadMoreEnd marks that no
                // further page follows. Enabling the empty view only now lets an empty result show
                // the empty state.
                bindingAdapter.setNewData(it.resultData.thirdPartUserList)
                bindingAdapter.loadMoreModule.loadMoreEnd()
                bindingAdapter.isUseEmpty = true
            }
            // On failure the current rows stay as they were and only the error text is shown.
            onFailed { t, _ ->
                hideLoading()
                ToastUtils.showShort(t.message)
            }
        }
    }

    /**
     * 绑定第三方账户
     * @param type Int
     * @param code String?
     */
    private fun authThirdPartyBind(type: Int, code: String?) {
        //绑定请求
        showLoading()
        retrofit {
            api {
                // The body has keys ThirdPartType and Code; Code can be null, for example when the
                // QQ data has no "uid".
                val param = linkedMapOf<String, Any?>()
                param["ThirdPartType"] = type
                param["Code"] = code
                NetHelper.getInstance().apiAuth()
                    .authThirdPartyBind(HsUtil.getRequestBody(param))
            }
            onSuccess {
                hideLoading()
                // Reloading after success is how the row switches between GoToBind and Bound.
                getBindingList()
            }
            onFailed { t, _ ->
                hideLoading()
                ToastUtils.showShort(t.message)
            }
        }
    }

    /**
     * 解绑账号
     * @param type Int
     */
    fun authThirdPartyUnBind(type: Int) {
        //解绑请求
        showLoading()
        retrofit {
            api {
                // Unbinding needs only the type, so no Code key is sent.
                val param = linkedMapOf<String, Any?>()
                param["ThirdPartType"] = type
                NetHelper.getInstance().apiAuth()
                    .authThirdPartyUnBind(HsUtil.getRequestBody(param))
            }
            onSuccess {
                hideLoading()
                getBindingList()
            }
            onFailed { t, _ ->
                hideLoading()
                ToastUtils.showShort(t.message)
            }
        }
    }

    // Renders one row per account; rows come only from setNewData in getBindingList.
    class ThirdBindingAdapter(data: MutableList<AuthThirdPartItemEntity>)
        : BaseQuickAdapter<AuthThirdPartItemEntity, BaseViewHolder>(
            R.layout.mine_adapter_third_party_item
            , data
        ), LoadMoreModule {
        override fun convert(helper: BaseViewHolder, item: AuthThirdPartItemEntity) {
            // Subtracts the header count so position is the index in the data list, which decides
            // the divider on the row at index 0.
            val position = helper.layoutPosition - headerLayoutCount
            XGlide.getDefault().with(context).show(helper.getView<ImageView>(R.id.iv_logo), item.thirdPartIconUrl)
            // operationType 2 picks the Bound text and colour; any other value, including 1, picks
            // GoToBind.
            helper.setGone(R.id.v_line, position > 0)
                .setText(R.id.tv_name, item.thirdPartName)
                .setText(R.id.tv_bind_desc, item.thirdPartDescribe)
                .setGone(R.id.tv_bind_desc, StrUtil.isNotEmpty(item.thirdPartDescribe))
                .setText(R.id.tv_bind, ResUtils.getStr(
                    if (item.operationType == 2) com.base.app.core.R.string.Bound//已绑定
                    else com.base.app.core.R.string.GoToBind//去绑定
                ))
                .setTextColor(R.id.tv_bind, ContextCompat.getColor(context, 
                    if (item.operationType == 2) com.custom.widget.R.color.color_hs_300//已绑定
                    else com.custom.widget.R.color.color_theme_300//去绑定
                ))
                .setGone(R.id.tv_bind, item.operationType == 1 || item.operationType == 2)

        }
    }

    /**
     * 用于第三方授权登录的回调
     * @param share_media SHARE_MEDIA
     * @param action Int
     * @param data Map<String, String>
     */
    override fun onComplete(share_media: SHARE_MEDIA, action: Int, data: Map<String, String>) {
        // Only QQ is handled here. Its uid is sent as the code with type 3, matching the QQ branch
        // of the click handler.
        if (share_media == SHARE_MEDIA.QQ) {
            data.apply {
                MyLog.i("${get("name")}=授权=${get("uid")}")
                authThirdPartyBind(3, get("uid"))
            }
        }
    }

    // No loading dialog is shown before getPlatformInfo, so a failed, cancelled or started QQ
    // authorization leaves nothing to undo here.
    override fun onError(share_media: SHARE_MEDIA, action: Int, throwable: Throwable) {
    }

    override fun onCancel(share_media: SHARE_MEDIA, action: Int) {
    }

    override fun onStart(share_media: SHARE_MEDIA) {
    }

    // Inflates the view binding that the binding property used throughout this class refers to.
    override fun createBinding() = MineActyThirdManageBinding.inflate(layoutInflater)

    /**
     * 调用钉钉授权
     */
    private fun sendDingAuth() {
        // Without an installed DingTalk app only a toast is shown and no request is built.
        val api = DDShareApiFactory.createDDShareApi(this@ThirdPartyManageActy, "YOUR_DINGTALK_APP_ID", true)
        if (!api.isDDAppInstalled()) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseInstallDingtalk)
            return
        }
        val req = com.android.dingtalk.share.ddsharemodule.message.SendAuth.Req()
        // 仅在钉钉客户端支持该授权版本时发起请求
        if (req.supportVersion <= api.ddSupportAPI) {
            // sns_login asks for login authorization, and state is sent back with the result.
            req.scope = "sns_login"
            req.state = "sample_state"
            api.sendReq(req)
        }
    }

    /**
     * 调用微信授权
     */
    private fun sendWechatAuth() {
        val api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        // Without an installed WeChat app only a toast is shown and no request is sent.
        if (!api.isWXAppInstalled) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseInstallWechat)
            return
        }
        val req = SendAuth.Req()
        // snsapi_userinfo requests user-info scope, and state is the same fixed value as in the
        // DingTalk request.
        req.scope = "snsapi_userinfo"
        req.state = "sample_state"

        api.sendReq(req)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //只监听成功的回调
        if (resultCode == Activity.RESULT_OK) {
            //刷新本页面
            onRefresh()
        }
    }

    override fun onPause() {
        super.onPause()
        // Dismisses any loading dialog when the screen is paused; a request still running calls
        // hideLoading again when it finishes.
        hideLoading()
    }
}
