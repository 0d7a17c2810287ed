/*
 * Asks the server to verify a train passenger's ID card and loads the setup data for that check,
 * reporting the results to the view. Each request shows loading before it starts and hides loading
 * in both the success and the failure callback. On success, the result data goes to the matching
 * view method. On failure, the exception message is shown as a toast.
 */
package com.module.unit.melvelin.mvp.presenter.train.account

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.traveler.CredentialEntity
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import com.module.unit.melvelin.mvp.contract.train.account.TrainIdVerifyContract
import com.lib.app.core.base.activity.mvp.BasePresenter

class TrainIdVerifyPresenter:BasePresenter<TrainIdVerifyContract.View>(),TrainIdVerifyContract.Presenter{
    /**
     * The name is sent as given, even when null. A missing credential is sent as card type 0 with
     * an empty card number.
     */
    override fun checkTrainIDCardInfo(name:String?,credentialInfo: CredentialEntity?){
        view?.showLoading()
        retrofit {
            api {
                val map = mutableMapOf<String, Any?>()
                map["Channel"] = 7
                map["PassengerName"] = name
                map["CardType"] = credentialInfo?.credentialType ?: 0
                map["CardNo"] = credentialInfo?.credentialNo ?: ""
                // The validity date is only sent when the credential uses a set expiry date
                if (credentialInfo?.expireDateSetting == 2)
                    // A null credential makes the comparison false, so credentialInfo is non-null
                    // here. Any other expiry setting leaves ValidDate out of the request entirely.
                    map["ValidDate"] = credentialInfo.effectiveDate
                val body = HsUtil.getRequestBody(JsonUtil.toJson(map))
                NetHelper.getInstance().apiTrainCheck().checkTrainIDCardInfo(body)
            }
            onSuccess { data ->
                view?.hideLoading()
                view?.checkTrainIDCardInfoSuccess(data.resultData)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }
    /**
     * The request body is an empty JSON object because the map is never filled.
     */
    override fun getTrainIDCardCheckInit(){
        view?.showLoading()
        retrofit {
            api {
                val map = LinkedHashMap<String, Any>()
                val body = HsUtil.getRequestBody(JsonUtil.toJson(map))
                NetHelper.getInstance().apiTrainCheck().initTrainIDCardCheck(body)
            }
            onSuccess { data ->
                view?.hideLoading()
                // Loading is hidden before the view receives data. The view gets the whole init
                // result first, and then its bookNoticeData for the booking notice.
                view?.getTrainIDCardCheckInitSuccess(data.resultData)
                view?.showBookNotice(data.resultData.bookNoticeData)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }
}
