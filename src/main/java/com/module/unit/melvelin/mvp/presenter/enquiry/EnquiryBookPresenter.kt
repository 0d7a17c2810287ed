/*
 * Drives an international-flight enquiry booking screen. Each method shows loading, sends a
 * request (two in parallel for the init data) through the retrofit helper, hides loading, and then
 * either passes the result to a matching view callback or toasts the error message. Every view
 * call is null-safe, so responses that arrive after the view is gone are dropped.
 */
package com.module.unit.melvelin.mvp.presenter.enquiry

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.manage.ConfigResp
import com.base.app.core.model.params.RankTravelerParams
import com.base.app.core.model.params.enquiry.EnquiryCheckBookParams
import com.base.app.core.model.params.enquiry.EnquiryOrderParams
import com.base.app.core.util.toJsonRequestBody
import com.base.app.core.util.mapToJsonRequestBody
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import com.module.unit.melvelin.mvp.presenter.BaseBookPresenter
import kotlinx.coroutines.async
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.unit.melvelin.mvp.contract.enquiry.EnquiryBookContract

class EnquiryBookPresenter : BaseBookPresenter<EnquiryBookContract.View>(), EnquiryBookContract.Presenter {
    companion object {
        @JvmField
        val requestCode = BasePresenter.REQUEST_CODE
    }

    /**
     * Only checkBookParams is serialized and sent; orderParams goes back unchanged with the result
     * so the view can continue the order it started.
     */
    override fun checkReasonCode(orderParams: EnquiryOrderParams?, checkBookParams: EnquiryCheckBookParams?) {
        view?.showLoading()
        retrofit {
            api {
                val body = JsonUtil.toJson3(checkBookParams).toJsonRequestBody()
                NetHelper.getInstance().apiEnquiry().checkIntlFlightReasonCode(body)
            }
            onSuccess {
                view?.hideLoading()
                view?.checkReasonCodeSuccess(orderParams, checkBookParams, it.resultData)
            }
            // On failure this only toasts; unlike the init request, it offers no error view or
            // retry.
            onFailed { error, isParseError ->
                view?.hideLoading()
                ToastUtils.showText(error.message)
            }
        }
    }

    /**
     *  获取预订相关信息
     */
    override fun getFlightBookInitInfo(type: Int, schemeId: String?, serialNo: String?) {
        view?.showLoading()
        retrofit {
            api {
                // Both requests start at once; the settings are awaited first so ConfigResp is
                // refreshed before the booking-init response becomes this block's result.
                val config = async { NetHelper.getInstance().apiKt().getSettingsAndPermission() }
                val bookInit = async {
                    val params = mutableMapOf<String, String?>()
                    params["SchemeId"] = schemeId
                    params["SerialNo"] = serialNo
                    NetHelper.getInstance().apiEnquiry().getIntlFlightBookInitInfo(params.mapToJsonRequestBody())
                }
                ConfigResp.refreshData(config.await())
                bookInit.await()
            }
            onSuccess {
                view?.hideLoading()
                view?.hideErrorView()
                // Travelers in the init data are refreshed before the view receives it; a null
                // resultData skips this, and the view gets null.
                it.resultData?.refreshTravelers()
                view?.getFlightBookInitSuccess(it.resultData)
            }
            onFailed { error, isParseError ->
                view?.hideLoading()
                ToastUtils.showText(error.message)
                // The error view's retry repeats the whole call with the same arguments, settings
                // request included.
                view?.showErrorView(error) {
                    getFlightBookInitInfo(type, schemeId, serialNo)
                }
            }
        }
    }

    /**
     *  获取差旅标准
     */
    override fun getFlightTravelStandard(rankPList: MutableList<TravelerEntity>) {
        view?.showLoading()
        retrofit {
            api {
                val rankTravelerParams = RankTravelerParams(rankPList)
                val body = JsonUtil.toJson3(rankTravelerParams).toJsonRequestBody()
                NetHelper.getInstance().apiKt().getIntlFlightTravelStandard(body)
            }
            onSuccess {
                view?.hideLoading()
                view?.getFlightTravelStandardSuccess(it.resultData)
            }
            onFailed { error, isParseError ->
                view?.hideLoading()
                ToastUtils.showText(error.message)
            }
        }
    }
}
