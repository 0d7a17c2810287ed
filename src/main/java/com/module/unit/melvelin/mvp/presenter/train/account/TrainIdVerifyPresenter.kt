package com.module.unit.melvelin.mvp.presenter.train.account

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.traveler.CredentialEntity
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import ji.TrainIdVerifyView
import lb.BaseListView
import lb.BasePresenter

/**
 * Drives the ID card check screen. Each request shows loading first and hides it on both success
 * and failure, so the view is not left loading once a reply arrives.
 */
class TrainIdVerifyPresenter:BasePresenter(),BaseListView{
    fun checkTrainIDCardInfo(name:String?,credentialInfo: CredentialEntity?){
        getView<TrainIdVerifyView>()?.showLoading()
        retrofit {
            api {
                val map = mutableMapOf<String, Any?>()
                map["Channel"] = 7
                map["PassengerName"] = name
                // A missing credential falls back to type 0 and an empty number, so these keys are
                // always in the body. The name is passed as given, even when null.
                map["CardType"] = credentialInfo?.credentialType ?: 0
                map["CardNo"] = credentialInfo?.credentialNo ?: ""
                // The validity date is only sent when the credential uses a set expiry date
                if (credentialInfo?.expireDateSetting == 2)
                    map["ValidDate"] = credentialInfo.effectiveDate
                val body = TravelUtils.jsonToRequestBody(JsonUtil.toJson(map))
                NetHelper.getInstance().apiTrainCheck().checkTrainIDCardInfo(body)
            }
            onSuccess { data ->
                getView<TrainIdVerifyView>()?.hideLoading()
                getView<TrainIdVerifyView>()?.showCheckCardResult(data.resultData)
            }
            onFailed { e, _ ->
                getView<TrainIdVerifyView>()?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }
    fun getTrainIDCardCheckInit(){
        getView<TrainIdVerifyView>()?.showLoading()
        retrofit {
            api {
                // The init request sends an empty JSON object as its body.
                val map = LinkedHashMap<String, Any>()
                val body = TravelUtils.jsonToRequestBody(JsonUtil.toJson(map))
                NetHelper.getInstance().apiTrainCheck().initTrainIDCardCheck(body)
            }
            onSuccess { data ->
                getView<TrainIdVerifyView>()?.hideLoading()
                getView<TrainIdVerifyView>()?.showCardInitResult(data.resultData)
                // The booking notice comes from the same init result, so it is shown together with
                // it.
                getView<TrainIdVerifyView>()?.showBookNotice(data.resultData.bookNoticeData)
            }
            onFailed { e, _ ->
                getView<TrainIdVerifyView>()?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }
}
