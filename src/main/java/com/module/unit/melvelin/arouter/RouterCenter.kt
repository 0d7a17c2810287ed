/*
 * Opens the screens of the flight, international flight, train, car, bus and attachment flows.
 * Most routes go through ARouter path strings, but the bus list and the attachment upload screen
 * are started with explicit Intents. A query reaches the next screen in one of two ways. Flight,
 * international flight, train and bus store it in SPUtil under a fixed key. Refund and car
 * serialize it with JSONTools into a string extra. In the SPUtil routes each put runs before
 * navigation starts, and the key names are the contract with the opened screen.
 */
package com.module.unit.melvelin.arouter

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import android.content.Context
import com.base.app.core.model.entity.bus.BusQueryBean
import com.base.app.core.model.entity.car.CarQueryBean
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.QueryChangeBean
import com.base.app.core.model.entity.flight.QueryIntlBean
import com.base.app.core.model.entity.flight.QueryRefundBean
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import com.base.app.core.model.entity.other.FileEntity
import com.base.app.core.model.entity.train.TrainQueryBean
import com.base.app.core.model.entity.user.OrderPassengerDetailsBean
import com.base.app.core.model.entity.user.TravelerEntity
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.module.unit.common.arouter.CRouterCenter
import com.module.unit.melvelin.business.bus.BusQueryListActivity
import com.module.unit.melvelin.business.common.order.UploadAttachFileProveActy
import java.io.Serializable

object RouterCenter : CRouterCenter() {
    /**
     * 跳转查询机票页面
     * @param flightQuery 查询信息实体类
     */
    fun toQueryFlight(activity: Activity?, flightQuery: QueryFlightBean?) {
        // Written on every flight query, so any key left by an earlier search is replaced before
        // the new query is stored.
        SPUtil.put("LastSearchKey", "")
        // The query is not put on the route; the list screen takes it from SPUtil under this key,
        // and only segmentIndex 1 travels as an extra.
        SPUtil.put("FlightQueryInfo", flightQuery)
        ARouter.getInstance()
            .build("/flight/query/list/common")
            .withInt("segmentIndex", 1)
            .navigation(activity)
    }

    /**
     * 跳转查询国际机票页面
     * @param intFlightQuery 查询信息实体类
     */
    fun toQueryIntlFlight(activity: Activity?, intFlightQuery: QueryIntlBean?) {
        // The same hand-off as the domestic query, under its own key, and LastSearchKey is left
        // untouched.
        SPUtil.put("IntlFlightQueryInfo", intFlightQuery)
        ARouter.getInstance()
            .build("/intlflight/query/list")
            .withInt("segmentIndex", 1)
            .navigation(activity)
    }

    /**
     * The older query screens' form: their query's segments go on the current query, with the
     * cabin, the travelers chosen before (read into the current model through JSON) and the adult
     * count; an original order makes it a change of that order.
     */
    fun toQueryIntlFlight(activity: Activity?, intFlightQuery: com.base.app.core.model.entity.intlFlight.QueryIntlBean, cabinType: String?, travelers: List<TravelerEntity>?, adultCount: Int) =
        toQueryIntlFlight(activity, QueryIntlBean(intFlightQuery.querySegmentList?.toMutableList<QuerySegmentBaseBean>()).also {
            it.cabinType = cabinType
            // Converts the travelers by turning them into JSON and parsing it back as the
            // traveler-package TravelerEntity; a null list is sent as an empty list first.
            it.beforeTravelers = JSONTools.jsonToList(JSONTools.objectToJson(travelers ?: listOf<TravelerEntity>()), Array<com.base.app.core.model.entity.traveler.TravelerEntity>::class.java)
            it.adultCount = adultCount
            // The query becomes a change query only when originOrderID has text: "A1" sets
            // isChange and a QueryChangeBean with order id "A1" and isIntl true, while null or ""
            // leaves both fields as the bean built them.
            if (!intFlightQuery.originOrderID.isNullOrEmpty()) {
                it.isChange = true
                it.queryChangeInfo = QueryChangeBean().also { change -> change.orderId = intFlightQuery.originOrderID; change.isIntl = true }
            }
        })

    /**
     * 跳转查询退票页面
     * @param refundQuery 查询信息实体类
     */
    fun toQueryFlightRefund(activity: Activity?, refundQuery: QueryRefundBean) {
        // The refund query travels as one JSON string extra, so the receiving screen must parse it
        // back into a QueryRefundBean.
        ARouter.getInstance()
            .build("/flight/refund/book")
            .withString("queryRefundInfo", JSONTools.objectToJson(refundQuery))
            .navigation(activity)
    }

    /**
     * 跳转国际机票询价页面
     */
    fun toEnquiryQueryIntlFlight(activity: Activity?) {
        ARouter.getInstance()
            .build("/intlflight/enquiry/query/index")
            .navigation(activity)
    }

    /**
     * 跳转火车票查询
     * @param trainQuery   查询信息
     * @param canBookDays  可预订天数
     * @param dateTip      日期提示
     * @param beforeTravelers 同行人
     * @param oaAuthCode    OA申请单授权码
     */
    fun toQueryTrain(
        activity: Activity?,
        trainQuery: TrainQueryBean?,
        canBookDays: Int,
        dateTip: String?,
        beforeTravelers: List<TravelerEntity?>?,
        oaAuthCode: String?
    ) {
        // Four SPUtil writes carry the query, the bookable day count, the date hint and the
        // earlier travelers; each runs before navigation, and null values are handed to put
        // unchanged.
        SPUtil.put("TrainQuery", trainQuery)
        SPUtil.put("TrainCanBookDays", canBookDays)
        SPUtil.put("TrainDateTip", dateTip)
        SPUtil.put("BeforeTravelerList", beforeTravelers)
        ARouter.getInstance()
            .build("/train/query/list")
            .withInt("travelType", if (trainQuery == null) 0 else trainQuery.travelType)
            .withString(
                "oaAuthCode",
                oaAuthCode
            )
            .navigation(activity)
    }

    /**
     * 跳转查询用车详情页面
     * @param carQuery 查询信息实体类
     */
    fun toQueryCar(activity: Activity?, carQuery: CarQueryBean?) {
        // Like the refund route, the car query is sent as a JSON string extra named carQuery.
        ARouter.getInstance()
            .build("/car/query/book")
            .withString("carQuery", JSONTools.objectToJson(carQuery))
            .navigation(activity)
    }

    /**
     * 汽车票查询列表: the list screen reads the query that is stored under "BusQuery".
     */
    fun toQueryBus(context: Context?, queryBean: BusQueryBean?) {
        // The query is stored even when context is null; only the start of BusQueryListActivity is
        // skipped then.
        SPUtil.put("BusQuery", queryBean)
        context?.startActivity(Intent(context, BusQueryListActivity::class.java))
    }

    /**
     * 跳转地图页面
     * @param orderId = 订单ID
     */
    fun toMapDrive(activity: Activity?, orderId: String?) {
        ARouter.getInstance()
            .build("/car/map/drive")
            .withString("orderID", orderId)
            .navigation(activity)
    }

    /**
     * 订单乘客详情
     */
    fun toOrderPassengerDetails(activity: Activity, businessType: Int, passenger: OrderPassengerDetailsBean?) =
        CRouterCenter.toOrderPassengerDetails(activity, businessType, passenger)

    fun toOrderUploadAttachFile(
        activity: Activity,
        businessType: Int,
        title: String?,
        id: String?,
        attachFiles: List<FileEntity?>?,
        isCanUploadAttachFile: Boolean
    ) {
        val intent = Intent(activity, UploadAttachFileProveActy::class.java)
        intent.putExtra("businessType", businessType)
        intent.putExtra("title", title)
        intent.putExtra("id", id)
        // The list is cast to Serializable for putExtra, so the instance passed in must be
        // Serializable or the cast throws; a null list goes in as null.
        intent.putExtra("uploadAttachFile", attachFiles as Serializable?)
        intent.putExtra("isCanUploadAttachFile", isCanUploadAttachFile)
        activity.startActivity(intent)
    }
}
