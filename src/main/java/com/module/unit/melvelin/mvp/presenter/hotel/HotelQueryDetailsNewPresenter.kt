/*
 * Runs the network calls behind a hotel details screen through the retrofit DSL. Each call builds
 * its params, picks the international or domestic apiHotel endpoint by an isIntl flag, and ends in
 * showLoading/hideLoading plus a view callback, or a toast on failure. Only room queries are
 * tracked: getRoomDetail registers each job in roomJobs by searchType, and
 * cancelAllRoomDetailRequests cancels them all and bumps requestGeneration so late callbacks are
 * dropped. checkHotelPrice and getCancelTime write the returned cancel rule into the passed rate
 * plan and booking info before notifying the view, so the view sees the mutated objects.
 * getFavorites picks add or cancel from the hotel's current isFavorites flag.
 */
package com.module.unit.melvelin.mvp.presenter.hotel

import app.checkin.DateHelper
import com.module.unit.melvelin.mvp.contract.hotel.HotelQueryDetailsNewContract
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.hotel.book.HotelBookDetailsNewEntity
import com.base.app.core.model.entity.hotel.book.HotelInfoNewEntity
import com.base.app.core.model.entity.hotel.book.HotelQueryDetailsEntity
import com.base.app.core.model.entity.hotel.book.HotelRoomRatePlanEntity
import com.base.app.core.model.entity.hotel.filter.HotelQuickFilterEntity
import com.base.app.core.model.entity.hotel.other.HotelShareEntity
import com.base.app.core.model.params.hotel.domestic.CollectionCancelParams
import com.base.app.core.model.params.hotel.overseas.IntlHotelBookInitParams
import com.base.app.core.model.params.hotel.overseas.IntlHotelQueryDetailsParams
import com.base.app.core.model.params.hotel.overseas.IntlHotelQueryRoomDetailsParams
import com.base.app.core.util.HsUtil
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.LogUtils
import kotlinx.coroutines.Job
import com.lib.app.core.base.activity.mvp.BasePresenter

class HotelQueryDetailsNewPresenter : BasePresenter<HotelQueryDetailsNewContract.View>(), HotelQueryDetailsNewContract.Presenter {
    // Incremented on cancellation so that responses of older room requests are ignored
    @JvmField
    var requestGeneration = 0L

    /**
     * Maps each searchType to its latest room job. trackRoomJob's completion handler removes
     * single entries, and cancelAllRoomDetailRequests clears them all at once.
     */
    @JvmField
    val roomJobs = mutableMapOf<Int, Job>()

    override fun getRoomDetail(
        searchType: Int,
        queryHotel: HotelQueryDetailsEntity?,
        filterList: List<HotelQuickFilterEntity>,
        filterType: Int
    ) {
        // Only searchType 0 shows the loading indicator, but success and failure both call
        // hideLoading for every type while the generation still matches.
        if (searchType == 0) {
            view?.showLoading(true)
        }

        // Captured before the request starts. Callbacks compare it with the current value, so any
        // response that arrives after cancelAllRoomDetailRequests has bumped the counter is ignored.
        val generation = requestGeneration

        val job = retrofit {
            api {
                val callParams = IntlHotelQueryRoomDetailsParams(queryHotel, filterList)
                callParams.searchFilterType = filterType
                // Shortcut-only filtering is requested just for searchType 0.
                callParams.setOnlyShortcutFilt(searchType == 0)
                callParams.searchKey = queryHotel?.searchKey
                callParams.authorizationCode = queryHotel?.oaAuthCode
                // Any searchType other than 1 is sent as 0. For example, 2 is sent as 0 but is
                // still tracked under key 2 in roomJobs.
                callParams.searchType = if (searchType == 1) 1 else 0

                // A null queryHotel is treated as domestic here.
                if (queryHotel?.isIntl == true)
                    NetHelper.getInstance().apiHotel()
                        .getIntlHotelRoom(HsUtil.getRequestBody(JsonUtil.toJson(callParams)))
                else
                    NetHelper.getInstance().apiHotel()
                        .getHotelNewRoom(HsUtil.getRequestBody(JsonUtil.toJson(callParams)))
            }

            onSuccess {
                // The generation check filters only requests issued before cancelAllRoomDetailRequests.
                // A request that trackRoomJob replaces with a newer one of the same searchType is
                // cancelled but not filtered here.
                if (generation == requestGeneration) {
                    view?.apply {
                        hideLoading()
                        getRoomDetailSuccess(searchType, it.resultData)
                    }
                }
                // This log runs whether or not the generation matched, so dropped responses still
                // show up in the log.
                LogUtils.logInfo("${generation}=$searchType" + "房间请求成功=" + "${requestGeneration}")
            }

            onFailed { error, _ ->
                if (generation == requestGeneration) {
                    view?.apply {
                        hideLoading()
                        getRoomDetailFailed(searchType)
                    }
                    // The toast sits inside the generation check, so failures of requests issued
                    // before a cancelAll stay silent.
                    ToastUtils.showText(error.message)
                }
            }
        }

        // The job is registered only after retrofit returns it. Calling getRoomDetail twice with
        // searchType 1 cancels the first job if it is still active, and the second job takes its
        // slot.
        trackRoomJob(searchType, job)
    }

    // Keeps one running request per search type, cancelling the previous one
    fun trackRoomJob(
        searchType: Int, job: Job
    ) {
        // A previous job that has already finished is not cancelled again; it is simply
        // overwritten below.
        roomJobs[searchType]?.takeIf { it.isActive }?.cancel()
        roomJobs[searchType] = job

        // The entry is removed once the job finishes or is cancelled, only while it still holds this job.
        job.invokeOnCompletion {
            // The identity check stops a replaced job from deleting its successor. When the
            // cancelled first type-1 job completes, the key already holds the second job, so the
            // entry stays.
            if (roomJobs[searchType] === job) roomJobs.remove(searchType)
        }
    }

    /**
     * Cancels every tracked room request and invalidates callbacks that are still in flight. The
     * detail screen should call this before issuing a fresh set of room queries it wants to count
     * alone.
     */
    override fun cancelAllRoomDetailRequests() {
        roomJobs.values.forEach {
            if (it.isActive) {
                it.cancel()
                LogUtils.logInfo("房间请求取消=$requestGeneration")
            }
        }
        // After clearing, completion handlers of the cancelled jobs find no matching entry and
        // remove nothing.
        roomJobs.clear()
        // The counter is bumped after cancelling. Requests captured at generation 3 now compare
        // against 4, so their success and failure branches skip the view.
        requestGeneration++
    }

    override fun checkHotelPrice(
        bookEditingInfo: HotelBookDetailsNewEntity,
        ratePlan: HotelRoomRatePlanEntity?,
    ) {
        // The same params are built in getCancelTime. Both calls send the room count,
        // authorization code and check guests taken from bookEditingInfo.
        val callParams = IntlHotelBookInitParams(bookEditingInfo).apply {
            roomAmount = bookEditingInfo.roomNumber
            authorizationCode = bookEditingInfo.oaAuthCode
            setCheckGuests(bookEditingInfo.beforeTravelers)
        }
        // The loading indicator is shown before the request is launched, and both outcomes hide
        // it.
        view?.apply { showLoading(true) }

        retrofit {
            api {
                if (bookEditingInfo.isIntl)
                    NetHelper.getInstance()
                        .apiHotel()
                        .checkIntlHotelPrice(HsUtil.getRequestBody(JsonUtil.toJson(callParams)))
                else
                    NetHelper.getInstance()
                        .apiHotel()
                        .checkHotelPrice(HsUtil.getRequestBody(JsonUtil.toJson(callParams)))
            }

            onSuccess {
                view?.hideLoading()

                // The rule is copied only when the response has one. Otherwise ratePlan and
                // hotelInfo keep whatever rule they had before.
                if (it.resultData?.cancelRuleV2 != null) {
                    ratePlan?.cancelRuleV2 = it.resultData?.cancelRuleV2
                    bookEditingInfo.hotelInfo?.cancelPolicy = it.resultData?.cancelRuleV2
                }
                // The view receives resultData even when it is null, along with the possibly
                // updated booking info.
                view?.checkHotelPriceSuccess(it.resultData, bookEditingInfo)
            }

            onFailed { error, _ ->
                view?.hideLoading()
                ToastUtils.showText(error.message)
            }
        }
    }

    override fun getCancelTime(
        bookEditingInfo: HotelBookDetailsNewEntity,
        ratePlan: HotelRoomRatePlanEntity?,
    ) {
        // This is the short-circuit. When the rate plan already holds a rule that needs no fetch,
        // the view is called at once, with no loading and no request. A null ratePlan or a null
        // rule falls through to the network call.
        if (ratePlan?.cancelRuleV2 != null && !ratePlan.cancelRuleV2!!.isNeedGetCancelPolicy) {
            view?.getCancelTimeSuccess(bookEditingInfo, ratePlan)
            return
        }

        val callParams = IntlHotelBookInitParams(bookEditingInfo).apply {
            roomAmount = bookEditingInfo.roomNumber
            authorizationCode = bookEditingInfo.oaAuthCode
            setCheckGuests(bookEditingInfo.beforeTravelers)
        }
        view?.apply { showLoading(true) }

        retrofit {
            api {
                if (bookEditingInfo.isIntl)
                    NetHelper.getInstance()
                        .apiHotel()
                        .getIntlHotelCancelTime(HsUtil.getRequestBody(JsonUtil.toJson(callParams)))
                else
                    NetHelper.getInstance()
                        .apiHotel()
                        .getHotelCancelTime(HsUtil.getRequestBody(JsonUtil.toJson(callParams)))
            }

            onSuccess {
                view?.hideLoading()

                // Unlike checkHotelPrice, the rule is overwritten even when the response
                // carries none, which leaves both fields null.
                if (ratePlan != null)
                    ratePlan.cancelRuleV2 = it.resultData?.cancelRuleV2
                bookEditingInfo.hotelInfo?.cancelPolicy = it.resultData?.cancelRuleV2


                // ratePlan may be null here. The view gets it as passed, along with the booking
                // info whose cancelPolicy was just set.
                view?.getCancelTimeSuccess(bookEditingInfo, ratePlan)
            }

            onFailed { error, _ ->
                view?.hideLoading()
                ToastUtils.showText(error.message)
            }
        }
    }

    /**
     * The body is a plain map with the single key HotelId, passed to getRequestBody without
     * JsonUtil, unlike the cancel path.
     */
    private fun addFavorite(queryHotel: HotelQueryDetailsEntity?, hotelInfo: HotelInfoNewEntity?) {
        view?.showLoading(true)

        retrofit {
            api {
                val callParams = mutableMapOf<String, Any?>()
                callParams["HotelId"] = hotelInfo?.hotelID

                if (queryHotel?.isIntl == true)
                    NetHelper.getInstance().apiHotel()
                        .addIntlHotelFavorites(HsUtil.getRequestBody(callParams))
                else
                    NetHelper.getInstance().apiHotel()
                        .addHotelFavorites(HsUtil.getRequestBody(callParams))
            }

            onSuccess {
                view?.apply {
                    hideLoading()
                    // The view is told the hotel is now a favorite. This presenter does not change
                    // hotelInfo.isFavorites itself, so the next getFavorites decision depends on
                    // how the view updates that flag.
                    favoritesSuccess(true)
                }
            }

            onFailed { error, _ ->
                view?.hideLoading()
                ToastUtils.showText(error.message)
            }
        }
    }

    private fun cancelFavorite(
        queryHotel: HotelQueryDetailsEntity?,
        hotelInfo: HotelInfoNewEntity?,
    ) {
        view?.showLoading(true)

        retrofit {
            api {
                // Cancelling sends the hotel ID through CollectionCancelParams serialized with
                // JsonUtil, rather than the raw map used when adding.
                val callParams = CollectionCancelParams(hotelInfo?.hotelID)

                if (queryHotel?.isIntl == true)
                    NetHelper.getInstance().apiHotel()
                        .cancelIntlHotelFavorites(HsUtil.getRequestBody(JsonUtil.toJson(callParams)))
                else
                    NetHelper.getInstance().apiHotel()
                        .cancelHotelFavorites(HsUtil.getRequestBody(JsonUtil.toJson(callParams)))
            }

            onSuccess {
                view?.apply {
                    hideLoading()
                    // false tells the view the hotel is no longer a favorite. As with adding,
                    // hotelInfo is left untouched here.
                    favoritesSuccess(false)
                }
            }

            onFailed { error, _ ->
                view?.hideLoading()
                ToastUtils.showText(error.message)
            }
        }
    }

    override fun getFavorites(queryHotel: HotelQueryDetailsEntity?, hotelInfo: HotelInfoNewEntity?) {
        // A null hotelInfo does nothing. isFavorites false or null leads to an add, and only true
        // leads to a cancel.
        if (hotelInfo?.isFavorites == true) cancelFavorite(queryHotel, hotelInfo) else
            if (hotelInfo != null) addFavorite(queryHotel, hotelInfo)
    }

    /**
     * The same IntlHotelQueryDetailsParams body is sent to both endpoints, and only the isIntl
     * flag picks which one.
     */
    override fun getHotelDetail(queryHotel: HotelQueryDetailsEntity?, hotelInfo: HotelInfoNewEntity?) {
        view?.showLoading(true)

        retrofit {
            api {
                if (queryHotel?.isIntl == true)
                    NetHelper.getInstance().apiHotel()
                        .getIntlHotelDetail(HsUtil.getRequestBody(JsonUtil.toJson(IntlHotelQueryDetailsParams(queryHotel))))
                else
                    NetHelper.getInstance().apiHotel()
                        .getHotelNewDetail(HsUtil.getRequestBody(JsonUtil.toJson(IntlHotelQueryDetailsParams(queryHotel))))
            }

            onSuccess {
                view?.hideLoading()

                it.resultData?.apply {
                    // Tags from the caller's hotelInfo replace those in the response, or become an
                    // empty list when hotelInfo is null or has none.
                    tags = hotelInfo?.tags ?: mutableListOf()
                }

                // The view is called even when resultData is null, after the tags step was
                // skipped.
                view?.getHotelDetailSuccess(it.resultData)
            }

            onFailed { error, _ ->
                view?.hideLoading()
                ToastUtils.showText(error.message)
            }
        }
    }

    /**
     * A single share endpoint is used for both international and domestic hotels, since no isIntl
     * branch appears here.
     */
    override fun getHotelSharedInfo(hotelInfo: HotelInfoNewEntity?, queryHotel: HotelQueryDetailsEntity?) {
        view?.showLoading(true)

        retrofit {
            api {
                val callParams = mutableMapOf<String, Any?>()
                queryHotel?.apply {
                    // The dates are sent only when queryHotel is present and are formatted from
                    // millis. Without queryHotel, the map lacks both date keys and TravelType
                    // falls back to 0.
                    callParams["CheckInDate"] = DateHelper.formatMillis(checkInDate)
                    callParams["CheckOutDate"] = DateHelper.formatMillis(checkOutDate)
                }
                callParams["HotelId"] = hotelInfo?.hotelID
                callParams["SearchKey"] = queryHotel?.searchKey
                callParams["TravelType"] = queryHotel?.travelType ?: 0

                NetHelper.getInstance().apiHotel().getHotelSharedInfo(HsUtil.getRequestBody(callParams))
            }

            // Success and failure are handled by the private helpers below, instead of inline
            // lambdas like the other calls use.
            onSuccess { _showShareInfo(it) }

            onFailed { error, _ -> _onSharedInfoFailed(error) }
        }
    }

    /**
     * Hides the loading indicator and toasts the error message; nothing else is reported to the
     * view on failure.
     */
    private fun _onSharedInfoFailed(error: HSThrowable) {
        view?.hideLoading()
        ToastUtils.showText(error.message)
    }

    private fun _showShareInfo(it: BaseResp<HotelShareEntity>) {
        view?.apply {
            hideLoading()
            // The view receives the share entity as returned, which may be null.
            showHotelSuccess(it.resultData)
        }
    }
}
