/*
 * Drives an application-order details screen: it loads the order together with system settings and
 * permissions, and sends pre-order submit, cancel, approval and resend-notification requests.
 * Every method follows the same path: it shows loading on the view, runs its request inside
 * retrofit(this) with an api block, then on success hides loading and reports to the view, or on
 * failure hides loading and toasts the error message. All view calls use view?, so nothing is
 * shown once the view is gone.
 */
package com.module.unit.melvelin.mvp.presenter.apply

import com.base.app.core.R
import com.base.app.core.api.NetHelper
import com.base.app.core.api.service.geInitSetting
import com.base.app.core.model.entity.apply.ApplyOrderDetailsEntity
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.params.SendVettingParams
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.module.unit.melvelin.mvp.contract.apply.ApplyDetailsNewContract
import kotlinx.coroutines.async

class ApplyDetailsNewPresenter : BasePresenter<ApplyDetailsNewContract.View>(),
    ApplyDetailsNewContract.Presenter {

    /**
     * Starts all three requests before awaiting any of them, so they run at the same time. The
     * shared permission and setting caches are refreshed before the order details result is used.
     */
    override fun getOaDetiasInit(fromType: Int, oaAuthCode: String?) {
        view?.showLoading(true)
        retrofit(this) {
            api {

                val async1 = async {
                    NetHelper.instance.apiKt().geInitSetting()
                }
                val async2 = async {
                    NetHelper.instance.apiKt().getPermissions()
                }
                val async3 = async {
                    val params = mutableMapOf<String, Any?>().apply {
                        put("Code", oaAuthCode)
                        put("Type", fromType)
                    }
                    NetHelper.instance.apiKt().getOAOrderDetails(HsUtil.getRequestBody(params))

                }


                //刷新权限
                PermissionsManage.instance.refreshData(async2.await())
                val await = async1.await()

                //刷新系统设置
                SettingManage.instance.refreshData(await)

                val await3 = async3.await()
                // Settings are passed into the details entity before it reaches the view. If the
                // details payload is null, this step is skipped and the settings are not attached.
                await3.resultData?.initSetting(await.resultData)
                return@api await3
            }

            onSuccess {
                view?.hideLoading()
                view?.hideHsErrorView()

                // A successful response with a null payload is treated like a failure. It shows
                // the error view, and its retry reruns the whole load with the same fromType and
                // oaAuthCode.
                if (it.resultData != null) {
                    view?.getOaDetiasInitSuccess(it.resultData)
                } else {
                    view?.showHsErrorView(null) {
                        getOaDetiasInit(fromType, oaAuthCode)
                    }
                }

            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)

                // Retrying after a failure repeats all three requests, not just the details
                // request.
                view?.showHsErrorView(e) {
                    getOaDetiasInit(fromType, oaAuthCode)
                }

            }
        }

    }

    /**
     * The request body is built straight from the map holding the ApplicationId, with no JSON
     * serialization step first.
     */
    override fun submitPreOrder(code: String) {
        view?.showLoading(true)

        retrofit(this) {
            api {
                val params = mutableMapOf<String, Any>().apply {
                    put("ApplicationId", code)
                }
                NetHelper.instance.apiApply().submitApplyPreOrder(HsUtil.getRequestBody(params))
            }

            onSuccess {
                view?.hideLoading()
                view?.submitPreOrderSuccess()
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }

    }

    //取消申请单
    override fun cancelApplyOrder(code: String) {
        view?.showLoading()

        retrofit(this) {
            api {
                val params = mutableMapOf<String, Any>().apply {
                    put("Code", code)
                }
                // Here the map is first turned into a JSON string and then wrapped as the body,
                // unlike submitPreOrder.
                val json = JSONTools.objectToJson(params)

                NetHelper.instance.apiApply().cancelApplyOrder(HsUtil.getRequestBody(json))
            }

            onSuccess {
                view?.hideLoading()
                view?.cancelApplyOrderSuccess(it.resultData)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }

    }

    /**
     * 审批
     */
    override fun vettingHandleOrder(
        details: ApplyOrderDetailsEntity?,
        vettingContent: Int,
        vettingMemo: String?
    ) {
        view?.showLoading()

        retrofit(this) {
            api {
                // The non-null assertion means details must not be null. A null here throws inside
                // the api block.
                val vettingHandleInfo = details!!.vettingHandleInfo
                val map = mutableMapOf<String, Any?>().apply {
                    put("ID", details.id)
                    // Missing instance or template node IDs are sent as empty strings. VettingMemo
                    // may go out as null.
                    put("InstanceID", vettingHandleInfo?.instanceId ?: "")
                    put("TemplateNodeID", vettingHandleInfo?.templateNodeId ?: "")
                    put("VettingContent", vettingContent)
                    put("VettingMemo", vettingMemo)
                    put("BusinessType", 1)
                }

                NetHelper.instance.apiKt()
                    .vettingHandleOrderNew(HsUtil.getRequestBody(JSONTools.objectToJson(map)))
            }

            onSuccess {
                view?.hideLoading()
                view?.vettingHandleOrderSuccess(it.resultData)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    override fun reSendVettingMessage(params: SendVettingParams?) {
        view?.showLoading()

        retrofit(this) {
            api {

                // The params object is serialized as it is, so a null params goes through
                // JSONTools unchanged.
                NetHelper.instance.apiKt().reSendVettingMessage(HsUtil.getRequestBody(JSONTools.objectToJson(params)))
            }

            onSuccess {
                view?.hideLoading()

                // The comparison with true counts both false and null resultData as a failed send,
                // so either one shows the SendFailure toast.
                ToastUtils.showShort(if (it.resultData == true) R.string.SendSucceed else R.string.SendFailure)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }


}
