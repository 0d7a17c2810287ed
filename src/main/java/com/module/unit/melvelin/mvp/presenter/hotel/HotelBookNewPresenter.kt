/*
 * Drives the hotel booking screen by turning each contract call into one network request and
 * routing the reply back to the view. Most methods show a loading state, serialise their
 * parameters to a JSON request body, and pick the international or domestic endpoint from
 * entity?.isIntl. The retrofit DSL pairs an api block with onSuccess and onFailed callbacks, and
 * each view call is skipped when the view is null. getHotelBookInitInfo is the entry load: it also
 * fires remindHotel and fetches settings together with the booking data. Member cards, standards,
 * fee recalculation, checking and submitting reuse the same init or order params afterwards.
 */
package com.module.unit.melvelin.mvp.presenter.hotel

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.hotel.book.HotelBookDetailsNewEntity
import com.base.app.core.model.entity.hotel.other.HotelGuestByRoomEntity
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.manage.ConfigResp
import com.base.app.core.model.params.RankTravelerParams
import com.base.app.core.model.params.hotel.overseas.IntlHotelBookInitParams
import com.base.app.core.model.params.hotel.overseas.IntlHotelOrderParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import com.module.unit.melvelin.mvp.presenter.BaseHsBookPresenter
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.unit.melvelin.mvp.contract.hotel.HotelBookNewContract
import kotlinx.coroutines.async

/**
 * 酒店预订
 */
class HotelBookNewPresenter : BaseHsBookPresenter<HotelBookNewContract.View>(), HotelBookNewContract.Presenter {

    companion object {
        @JvmField
        val BOOK_TYPE = BasePresenter.REQUEST_CODE
    }

    /**
     * A null traveler list is replaced by a new empty mutable list, so the base loader always
     * receives a list.
     */
    override fun quickFrequentTraveler(travelType: Int, businessType: Int, beforeTravelers: MutableList<TravelerEntity>?) =
        loadQuickFrequentTravelers(travelType, businessType, beforeTravelers ?: mutableListOf())

    /**
     * Pure delegation to the base presenter's standard loader; the view gets the result through
     * whatever that loader calls.
     */
    override fun getTravelStandard(businessType: Int, travelerParams: RankTravelerParams) = loadTravelStandard(businessType, travelerParams)

    override fun checkHotelBook(entity: HotelBookDetailsNewEntity?,
                                params: IntlHotelOrderParams?,
                                initParams: IntlHotelBookInitParams?) {
        // The check request sends initParams, while params is not sent and is only handed back in
        // checkHotelBookSuccess, so the view can go on with it.
        view?.showLoading()
        retrofit {
            api {
                // The flag is set on the caller's own initParams object, so it stays set for later
                // requests that reuse the same instance. A null initParams skips the assignment.
                initParams?.isReturnItineraryConflictInfo = true
                // A null entity or isIntl == false both select the domestic endpoint; only an
                // explicit true picks the international one.
                if (entity?.isIntl == true) {
                    NetHelper.getInstance().apiHotel().checkIntlHotelBooking(TravelUtils.createRequestBody(JsonUtil.toJson(initParams)))
                } else {
                    NetHelper.getInstance().apiHotel().checkHotelNewBooking(TravelUtils.createRequestBody(JsonUtil.toJson(initParams)))
                }
            }
            onSuccess {
                view?.hideLoading()
                view?.checkHotelBookSuccess(params, it.resultData)
            }
            // On failure the loading indicator is hidden and only a toast is shown. isNetError is
            // not consulted, so network and server errors look the same.
            onFailed { error, isNetError ->
                view?.hideLoading()
                ToastUtils.showText(error.message)
            }
        }
    }

    /**
     * 获取审批初始化信息
     */
    override fun getApprovalInitInfo(entity: HotelBookDetailsNewEntity?, initParams: IntlHotelBookInitParams?) {
        view?.showLoading(true)
        retrofit {
            api {
                if (entity?.isIntl == true) {
                    NetHelper.getInstance().apiHotel().getIntlHotelApprovalInitInfo(TravelUtils.createRequestBody(JsonUtil.toJson(initParams)))
                } else {
                    NetHelper.getInstance().apiHotel().getHotelApprovalInitInfo(TravelUtils.createRequestBody(JsonUtil.toJson(initParams)))
                }
            }
            onSuccess {
                view?.hideLoading()
                view?.getApprovalInitInfoSuccess(it.resultData)
            }
            onFailed { error, isNetError ->
                view?.hideLoading()
                ToastUtils.showText(error.message)
            }
        }
    }

    /**
     * 获取预订初始化信息
     */
    override fun getHotelBookInitInfo(entity: HotelBookDetailsNewEntity?, initParams: IntlHotelBookInitParams?) {
        // The reminder request is started separately and is not awaited. Its result reaches
        // showRemindResult on its own, whether or not the init load succeeds, and each retry sends
        // it again.
        view?.showLoading(true)
        // 获取酒店提醒信息
        remindHotel(entity, initParams)
        retrofit {
            api {
                // Both async calls start before either is awaited, so the settings and init
                // requests run at the same time.
                val configJob = async { NetHelper.getInstance().apiKt().getSettingsAndPermission() }
                val bookInitApi = async {
                    if (entity?.isIntl == true) {
                        NetHelper.getInstance().apiHotel().getIntlHotelBookInitInfo(TravelUtils.createRequestBody(JsonUtil.toJson(initParams)))
                    } else {
                        NetHelper.getInstance().apiHotel().getHotelNewBookInitInfo(TravelUtils.createRequestBody(JsonUtil.toJson(initParams)))
                    }
                }
                // Settings are written into ConfigResp before the init response becomes the
                // block's result. This means the config is already refreshed when onSuccess runs.
                ConfigResp.refreshData(configJob.await())
                bookInitApi.await()
            }
            onSuccess {
                view?.hideLoading()
                view?.hideErrorView()
                // A reply with no resultData is treated as an empty state. The error view is shown
                // with a null error and a retry that repeats the whole load.
                if (it.resultData == null) {
                    // 无结果时提供重试
                    view?.showErrorView(null) { getHotelBookInitInfo(entity, initParams) }
                } else {
                    // reSetChargeInfo is called on the result before the view receives it, so the
                    // view gets the entity after that call.
                    it.resultData?.reSetChargeInfo()
                    view?.getHotelBookInitSuccess(it.resultData)

                    view?.showBookNotice(it.resultData?.bookNoticeData)
                }
            }
            onFailed { error, isNetError ->
                view?.hideLoading()
                ToastUtils.showText(error.message)
                // The retry lambda captures the original entity and initParams, so a retry sends
                // the same request again, including the reminder call.
                view?.showErrorView(error) { getHotelBookInitInfo(entity, initParams) }
            }
        }
    }

    /**
     * 获取住客的会员卡
     */
    override fun getHotelMemberCards(entity: HotelBookDetailsNewEntity?, initParams: IntlHotelBookInitParams?) {
        view?.showLoading()
        retrofit {
            api {
                if (entity?.isIntl == true) {
                    NetHelper.getInstance().apiHotel().getIntlHotelMemberCards(TravelUtils.createRequestBody(JsonUtil.toJson(initParams)))
                } else {
                    NetHelper.getInstance().apiHotel().getHotelMemberCards(TravelUtils.createRequestBody(JsonUtil.toJson(initParams)))
                }
            }
            onSuccess {
                view?.hideLoading()
                // Only the hotelMemberCards list is passed on. A null resultData gives the view
                // null.
                view?.getHotelMemberCardsSuccess(it.resultData?.hotelMemberCards)
            }
            onFailed { error, isNetError ->
                view?.hideLoading()
                ToastUtils.showText(error.message)
            }
        }
    }

    /**
     * 获取出差标准
     */
    override fun getHotelTravelStandard(entity: HotelBookDetailsNewEntity?, travelers: List<TravelerEntity>?) {
        view?.showLoading()
        retrofit {
            api {
                // The params are built from the entity's cityID, the given travelers and
                // standardCityCode. A null entity leaves both city fields null.
                val param = RankTravelerParams(entity?.cityID, travelers)
                param.standardCityCode = entity?.standardCityCode
                if (entity?.isIntl == true) {
                    // The standard lookup uses apiKt instead of apiHotel, but chooses between
                    // international and domestic the same way.
                    NetHelper.getInstance().apiKt().getIntlHotelTravelStandard(TravelUtils.createRequestBody(JsonUtil.toJson(param)))
                } else {
                    NetHelper.getInstance().apiKt().getHotelTravelStandard(TravelUtils.createRequestBody(JsonUtil.toJson(param)))
                }
            }
            onSuccess {
                view?.hideLoading()
                view?.showStandard(it.resultData)
            }
            onFailed { error, isNetError ->
                view?.hideLoading()
                ToastUtils.showText(error.message)
            }
        }
    }

    /**
     * 重新估价
     */
    override fun reCalculateFee(entity: HotelBookDetailsNewEntity?,
                                initParams: IntlHotelBookInitParams?,
                                guests: List<HotelGuestByRoomEntity>?) {
        view?.showLoading()
        retrofit {
            api {
                if (entity?.isIntl == true) {
                    // initParams is sent as-is. The guests argument is not part of the request and
                    // is only used in onSuccess.
                    NetHelper.getInstance().apiHotel().reCalculateFeeIntlHotel(TravelUtils.createRequestBody(JsonUtil.toJson(initParams)))
                } else {
                    NetHelper.getInstance().apiHotel().reCalculateFeeHotelNew(TravelUtils.createRequestBody(JsonUtil.toJson(initParams)))
                }
            }
            onSuccess {
                view?.hideLoading()
                // Guests are refreshed only when a guest list was passed. They are shown before
                // the updated charge info.
                guests?.let { view?.showRemindItems(it) }
                view?.reCalculateFeeSuccess(it.resultData)
            }
            onFailed { error, isNetError ->
                view?.hideLoading()
                ToastUtils.showText(error.message)
            }
        }
    }

    /**
     * 获取酒店提醒信息
     */
    override fun remindHotel(entity: HotelBookDetailsNewEntity?, initParams: IntlHotelBookInitParams?) {
        // No loading state is shown and there is no onFailed block, so a failed reminder request
        // never reaches the view.
        retrofit {
            api {
                val param = LinkedHashMap<String, Any?>()
                // A null entity counts as domestic (false). LinkedHashMap keeps insertion order,
                // so the JSON keys appear in the order they are put here.
                param["IsInternational"] = entity != null && entity.isIntl
                param["CityID"] = initParams?.cityID
                param["CheckInDate"] = initParams?.checkInDate
                param["CheckOutDate"] = initParams?.checkOutDate
                NetHelper.getInstance().apiHotel().remindHotel(TravelUtils.createRequestBody(JsonUtil.toJson(param)))
            }
            onSuccess { view?.showRemindResult(it.resultData) }
        }
    }

    /**
     * 提交订单
     */

    override fun submitOrder(entity: HotelBookDetailsNewEntity?, orderParams: IntlHotelOrderParams?) {
        view?.showLoading()
        retrofit {
            api {
                if (entity?.isIntl == true) {
                    NetHelper.getInstance().apiHotel().saveIntlHotelOrder(TravelUtils.createRequestBody(JsonUtil.toJson(orderParams)))
                } else {
                    NetHelper.getInstance().apiHotel().saveHotelNewOrder(TravelUtils.createRequestBody(JsonUtil.toJson(orderParams)))
                }
            }
            onSuccess {
                view?.hideLoading()
                // orderParams is returned with the server result so the view can pair the saved
                // order with what was submitted.
                view?.submitOrderSuccess(orderParams, it.resultData)
            }
            onFailed { error, isNetError ->
                view?.hideLoading()
                // The view gets the error code first. A toast appears only when verifyInput does
                // not return true, which includes the case of a null view. For example, a field
                // error the view marks on screen returns true and suppresses the toast.
                if (view?.verifyInput(error.errorCode, error.message) != true) {
                    ToastUtils.showText(error.message)
                }
            }
        }
    }
}
