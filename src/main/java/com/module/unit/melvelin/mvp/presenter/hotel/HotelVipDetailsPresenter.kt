/*
 * Loads the details of a hotel group member card and removes its binding, reporting progress to
 * the attached view. Each public call first shows loading, then starts a retrofit DSL request. Its
 * api block builds a map, turns it into a JSON request body and calls one endpoint on the core
 * API. The onSuccess and onFailed callbacks hide loading before passing the result to the view or
 * showing the error as a toast. The card type decides which of four removal endpoints is called,
 * and every view call is null-safe because no view may be attached.
 */
package com.module.unit.melvelin.mvp.presenter.hotel

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.hotel.other.HotelVipEntity
import com.base.app.core.model.entity.order.BindingJointLoginResult
import com.base.app.core.util.TravelUtils
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.RetrofitDSL
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.unit.melvelin.mvp.contract.hotel.HotelVipDetailsContract

class HotelVipDetailsPresenter : BasePresenter<HotelVipDetailsContract.View>(), HotelVipDetailsContract.Presenter {

    /**
     * The details request sends the card type, id and code taken from the entity. A null entity
     * sends all three as null.
     */
    override fun getHotelVipDetails(entity: HotelVipEntity?) {
        view?.showLoading()
        retrofit<HotelVipEntity> { requestHotelVipDetails(entity) }
    }

    private fun RetrofitDSL<HotelVipEntity>.requestHotelVipDetails(entity: HotelVipEntity?) {
        api {
            // "Version" is fixed at 1 here and in the generic removal. The per-type removal
            // requests send only JointLoginId.
            val map = mapOf<String, Any?>(
                "Version" to 1,
                "HotelGroupMemberCardType" to entity?.hotelGroupMemberCardType,
                "HotelGroupMemberCardId" to entity?.hotelGroupMemberCardId,
                "HotelGroupMemberCardCode" to entity?.hotelGroupMemberCardCode,
            )
            NetHelper.getInstance().apiCore().getHotelGroupMemberCardDetail(TravelUtils.mapToJsonRequestBody(map))
        }

        onSuccess { onHotelVipDetailsLoaded(it) }
        onFailed { e, _ -> onHotelVipDetailsFailed(e) }
    }

    private fun onHotelVipDetailsLoaded(data: BaseResp<*>) {
        view?.hideLoading()
        // resultData is cast to the entity type and may be null, in which case null is passed on
        // to the view.
        view?.getHotelVipDetails(data.resultData as HotelVipEntity?)
    }

    /**
     * Each failure handler hides loading before the toast so the indicator does not stay visible
     * after an error.
     */
    private fun onHotelVipDetailsFailed(e: HSThrowable) {
        view?.hideLoading()
        ToastUtils.showText(e.message)
    }

    override fun unBindingHotelVip(entity: HotelVipEntity?) {
        // Types 1, 2 and 3 each have their own endpoint. Any other type, and a null entity, fall
        // through to the generic removal. Because a non-null number is compared, a match also
        // proves entity is not null, so it is smart cast for the request builders that take a
        // non-null entity.
        if (entity?.hotelGroupMemberCardType == 1) {
            view?.showLoading()
            retrofit<BindingJointLoginResult> { requestCtripUnbind(entity) }
        } else if (entity?.hotelGroupMemberCardType == 2) {
            view?.showLoading()
            retrofit<String> { requestHuazhuUnbind(entity) }
        } else if (entity?.hotelGroupMemberCardType == 3) {
            view?.showLoading()
            retrofit<String> { requestMeituanUnbind(entity) }
        } else {
            view?.showLoading()
            retrofit<String> { requestHotelGroupUnbind(entity) }
        }
    }

    /**
     * The generic removal sends Version, type and id, but not the card code.
     */
    private fun RetrofitDSL<String>.requestHotelGroupUnbind(entity: HotelVipEntity?) {
        api {
            val map = mapOf<String, Any?>(
                "Version" to 1,
                "HotelGroupMemberCardType" to entity?.hotelGroupMemberCardType,
                "HotelGroupMemberCardId" to entity?.hotelGroupMemberCardId,
            )
            NetHelper.getInstance().apiCore().hotelGroupMemberCardRemoveBind(TravelUtils.mapToJsonRequestBody(map))
        }

        onSuccess { onHotelGroupUnbindSuccess(it) }
        onFailed { e, _ -> onHotelGroupUnbindFailed(e) }
    }

    private fun onHotelGroupUnbindSuccess(data: BaseResp<*>) {
        view?.hideLoading()
        view?.unBindingSuccess()
    }

    private fun onHotelGroupUnbindFailed(e: HSThrowable) {
        view?.hideLoading()
        ToastUtils.showText(e.message)
    }

    /**
     * The type 1 request sends the card id as JointLoginId and is typed to a binding result. On
     * success the view only gets unBindingSuccess, with no toast.
     */
    private fun RetrofitDSL<BindingJointLoginResult>.requestCtripUnbind(entity: HotelVipEntity) {
        api {
            val map = mapOf<String, Any?>(
                "JointLoginId" to entity.hotelGroupMemberCardId,
            )
            NetHelper.getInstance().apiCore().ctripJointLoginRemoveBind(TravelUtils.mapToJsonRequestBody(map))
        }

        onSuccess { onCtripUnbindSuccess(it) }
        onFailed { e, _ -> onCtripUnbindFailed(e) }
    }

    private fun onCtripUnbindSuccess(data: BaseResp<*>) {
        view?.hideLoading()
        view?.unBindingSuccess()
    }

    private fun onCtripUnbindFailed(e: HSThrowable) {
        view?.hideLoading()
        ToastUtils.showText(e.message)
    }

    private fun RetrofitDSL<String>.requestHuazhuUnbind(entity: HotelVipEntity) {
        api {
            val map = mapOf<String, Any?>(
                "JointLoginId" to entity.hotelGroupMemberCardId,
            )
            NetHelper.getInstance().apiCore().huazhuJointLoginRemoveBind(TravelUtils.mapToJsonRequestBody(map))
        }

        onSuccess { onHuazhuUnbindSuccess(it) }
        onFailed { e, _ -> onHuazhuUnbindFailed(e) }
    }

    private fun onHuazhuUnbindSuccess(data: BaseResp<*>) {
        view?.hideLoading()
        // For types 2 and 3, the server's resultData text is shown as a toast before the view is
        // told that the removal succeeded.
        ToastUtils.showText(data.resultData as CharSequence?)
        view?.unBindingSuccess()
    }

    private fun onHuazhuUnbindFailed(e: HSThrowable) {
        view?.hideLoading()
        ToastUtils.showText(e.message)
    }

    private fun RetrofitDSL<String>.requestMeituanUnbind(entity: HotelVipEntity) {
        api {
            val map = mapOf<String, Any?>(
                "JointLoginId" to entity.hotelGroupMemberCardId,
            )
            NetHelper.getInstance().apiCore().meituanJointLoginRemoveBind(TravelUtils.mapToJsonRequestBody(map))
        }

        onSuccess { onMeituanUnbindSuccess(it) }
        onFailed { e, _ -> onMeituanUnbindFailed(e) }
    }

    private fun onMeituanUnbindSuccess(data: BaseResp<*>) {
        view?.hideLoading()
        ToastUtils.showText(data.resultData as CharSequence?)
        view?.unBindingSuccess()
    }

    private fun onMeituanUnbindFailed(e: HSThrowable) {
        view?.hideLoading()
        ToastUtils.showText(e.message)
    }

}
