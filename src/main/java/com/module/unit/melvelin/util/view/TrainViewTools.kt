/*
 * Builds small train-trip views for query, booking, transfer, refund/change and order pages by
 * inflating a layout, finding its child views and copying route entity fields into them. Most
 * builders stand alone and run once. The detailed route rows share buildTrainInfoBase, which fills
 * a TrainBaseViewHolder and uses the presence of a click listener to pick between the schedule
 * button and the stop-over row. Link-route views nest: the expanded view stacks two single-leg
 * views around a transfer view. Callbacks are only attached to clicks, and the object keeps no
 * state between calls.
 */
package com.module.unit.melvelin.util.view

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.app.core.model.entity.train.book.TrainBaseRouteEntity
import com.base.app.core.model.entity.train.book.TrainLinkRouteEntity
import com.base.app.core.model.entity.train.book.TrainRouteInfoEntity
import com.base.app.core.model.entity.train.book.TrainTransferEntity
import com.base.app.core.model.entity.train.order.ZalraLioRouteEntity
import com.base.app.core.model.entity.train.order.ZalraLioTicketEntity
import com.base.app.core.model.entity.train.query.QueryTrainSegmentBean
import com.base.app.core.model.entity.train.query.SelectedRouteBean
import com.base.app.core.model.entity.train.query.SelectedTrainBean
import com.base.app.core.model.entity.train.refundChange.TrainOperateRouteInfoEntity
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.calendar.util.DateTools
import com.custom.constants.Colors
import com.custom.util.ClickDelayUtils
import com.custom.util.java.ResJavaUtils
import com.custom.util.java.StrJavaUtil
import com.custom.widget.text.MarqueeTextView
import com.custom.widget.text.MyTextView
import com.lib.app.core.tool.text.TextSpanTools
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.home.train.adapter.ZalraLioPassengerAdapter

import java.util.ArrayList

/**
 * Each builder inflates a new view with a null parent, so the layout root's layout_* attributes
 * are not applied and the caller has to add the returned view to a container itself.
 */
object TrainViewTools {

    //查询页行程头部，点击切换车次详情的展开/收起
    fun buildQueryHeadTrainView(activity: Activity, querySegment: QueryTrainSegmentBean
                                , routeType: Int, listener: (() -> Unit)? = null): View {
        // Every field below reads the first selected train's info through safe calls, so a segment
        // with no selected train gives empty texts and a day offset of 0 instead of an exception.
        val segment = querySegment.selectedTrain?.selectedInfoOne
        val view = LayoutInflater.from(activity).inflate(R.layout.u_view_train_query_head, null)
        val llFlightInfoHead = view.findViewById<LinearLayout>(R.id.ll_flight_info_head)
        val tvIndex = view.findViewById<TextView>(R.id.tv_index)
        val tvDepartDate = view.findViewById<TextView>(R.id.tv_depart_date)
        val ivArrow = view.findViewById<ImageView>(R.id.iv_arrow)

        val llTrainInfo = view.findViewById<LinearLayout>(R.id.ll_train_info)
        val tvTrainInfo = view.findViewById<TextView>(R.id.tv_train_info)
        val tvAddDay = view.findViewById<TextView>(R.id.tv_add_day)

        val llTrainDetails = view.findViewById<LinearLayout>(R.id.ll_train_details)
        val tvDepartTime = view.findViewById<TextView>(R.id.tv_depart_time)
        val tvArriveTime = view.findViewById<TextView>(R.id.tv_arrive_time)
        val tvDay = view.findViewById<TextView>(R.id.tv_day)
        val tvStation = view.findViewById<TextView>(R.id.tv_station)
        val tvTripInfo = view.findViewById<TextView>(R.id.tv_trip_info)

        // The label comes from the route type and the segment index; the single-argument
        // getRouteName(0) used further down is a different overload.
        tvIndex.text = HsUtil.getRouteName(routeType, querySegment.segmentIndex)
        tvDepartDate.text = segment?.timeMDEAndTrainTime ?: ""
        tvTrainInfo.text = segment?.headTrainInfo ?: ""
        val arrivalDays = segment?.arrivalDays ?: 0
        // The day offset appears twice, on the collapsed line and in the expanded details, and
        // both copies are hidden unless arrivalDays is above 0; for 1, tvAddDay shows "+1", and
        // for 0 both are gone.
        tvAddDay.text = "+" + arrivalDays
        tvAddDay.visibility = if (arrivalDays > 0) View.VISIBLE else View.GONE
        // Argument 1 goes with departure views and 2 with arrival views, the same pairing every
        // getTimeHM, getTimeMDE and getPassByTypeTag call in this object follows.
        tvDepartTime.text = segment?.getTimeHM(1)
        tvArriveTime.text = segment?.getTimeHM(2)
        tvDay.text = StrJavaUtil.appendTo("+" + arrivalDays)
        tvDay.visibility = if (arrivalDays > 0) View.VISIBLE else View.GONE
        tvStation.text = segment?.stationInfo
        // Every '|' in the trip summary is recoloured so the separators stand apart from the text
        // between them.
        TextSpanTools.create(segment?.tripInfoShow)
                .setTextColorAll("|", Colors.color_hs_80)
                .showIn(tvTripInfo)

        // The view starts collapsed. The click handler uses llTrainDetails' visibility as its only
        // state, so changing this initial state changes what the first tap does.
        llTrainDetails.visibility = View.GONE
        llTrainInfo.visibility = View.VISIBLE
        ivArrow.rotation = 0f
        // A tap swaps which block shows and turns the arrow: from collapsed, the details appear,
        // the summary line goes and the arrow turns to 180 degrees; a second tap restores 0
        // degrees.
        llFlightInfoHead.setOnClickListener {
            if (llTrainDetails.visibility == View.VISIBLE) {
                llTrainDetails.visibility = View.GONE
                llTrainInfo.visibility = View.VISIBLE
                ivArrow.rotation = 0f
            } else {
                llTrainDetails.visibility = View.VISIBLE
                llTrainInfo.visibility = View.GONE
                ivArrow.rotation = 180f
            }
            // The listener runs after the swap on every tap, so the caller sees the new expanded
            // or collapsed state.
            listener?.invoke()
        }
        return view
    }

    //退改签-行程头部
    fun buildOperateRouteHeadView(context: Context, segment: TrainOperateRouteInfoEntity?): View {
        // Uses the same layout as buildBookHeadView; only the sources of the tag and head text
        // differ.
        val view = LayoutInflater.from(context).inflate(R.layout.u_view_train_book_head_type_1, null)
        val tvTag = view.findViewById<TextView>(R.id.tv_tag)
        val tvTrainInfo = view.findViewById<MyTextView>(R.id.tv_train_info)

        // Refund/change headers always use route name 0 instead of a route type and segment index.
        tvTag.text = HsUtil.getRouteName(0)
        tvTrainInfo.text = segment?.segmentHeadInfo
        return view
    }

    //订单预订-行程头部
    fun buildBookHeadView(context: Context, routeType: Int, segment: QueryTrainSegmentBean): View {
        val view = LayoutInflater.from(context).inflate(R.layout.u_view_train_book_head_type_1, null)
        val tvTag = view.findViewById<TextView>(R.id.tv_tag)
        val tvTrainInfo = view.findViewById<MyTextView>(R.id.tv_train_info)

        tvTag.text = HsUtil.getRouteName(routeType, segment.segmentIndex)
        // A segment without a selected train leaves the head text empty.
        tvTrainInfo.text = segment.selectedTrain?.segmentHeadInfo
        return view
    }

    //订单预订-中转行程头部
    fun buildBookHeadViewByTransfer(context: Context, selectedTrain: SelectedTrainBean): View {
        // Header for a whole transfer journey, unlike the overload below, which renders a single
        // leg.
        val view = LayoutInflater.from(context).inflate(R.layout.u_view_train_book_head_type_2, null)
        val tvTrainInfo = view.findViewById<MyTextView>(R.id.tv_train_info)
        val tvDay = view.findViewById<TextView>(R.id.tv_day)
        tvTrainInfo.text = selectedTrain.getTransferHeadInfo()
        val arrivalDays = selectedTrain.transferInfo?.arrivalDays ?: 0
        tvDay.visibility = if (arrivalDays > 0) View.VISIBLE else View.GONE
        // The text is formatted even when arrivalDays is 0 and is only hidden then, so a null
        // transferInfo gives 0 and a hidden label.
        tvDay.text = ResJavaUtils.getIntX(com.base.app.core.R.string.AddDay_x, arrivalDays)
        return view
    }

    //订单预订-中转单段车次信息
    fun buildBookHeadViewByTransfer(context: Context, segmentIndex: Int, seatInfo: SelectedRouteBean): View {
        // Same name as the function above but a different parameter list; this one renders one leg
        // with its seat type.
        val view = LayoutInflater.from(context).inflate(R.layout.u_view_train_book_transfer, null)
        val tvIndex = view.findViewById<TextView>(R.id.tv_index)
        val tvTrainType = view.findViewById<TextView>(R.id.tv_train_type)
        val tvDepartTrainCode = view.findViewById<TextView>(R.id.tv_depart_train_code)
        val tvArriveTrainCode = view.findViewById<TextView>(R.id.tv_arrive_train_code)
        val tvSeatName = view.findViewById<TextView>(R.id.tv_seat_name)

        // The index is shown exactly as passed, so the caller decides whether numbering starts at
        // 0 or 1.
        tvIndex.text = "$segmentIndex"
        tvTrainType.text = seatInfo.trainCode
        tvDepartTrainCode.text = seatInfo.departStationName
        tvArriveTrainCode.text = seatInfo.arrivalStationName
        val selectSeatInfo = seatInfo.selectSeatInfo
        tvSeatName.text = selectSeatInfo?.typeName
        return view
    }

    /**
     * Shows the original trip's station names and departure date for a refund or change route;
     * unlike most builders here, it takes a non-null entity.
     */
    fun bulidTrainOriginView(activity: Activity, tripItem: TrainOperateRouteInfoEntity): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.u_view_train_origin_segment, null)
        val tvOriginDepartCity = view.findViewById<TextView>(R.id.tv_origin_depart_city)
        val tvOriginArriveCity = view.findViewById<TextView>(R.id.tv_origin_arrive_city)
        val tvOriginTripDate = view.findViewById<TextView>(R.id.tv_origin_trip_date)

        tvOriginDepartCity.text = tripItem.departStationName
        tvOriginArriveCity.text = tripItem.arrivalStationName
        tvOriginTripDate.text = tripItem.departYMDEHM
        return view
    }

    //订单抢票-头部抢票条件
    fun buildBookSnatchHeadInfo(context: Context, routeInfo: SelectedRouteBean?
                                , callback: ((SelectedRouteBean?) -> Unit)?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.u_view_train_book_snatch, null)
        val tvDepartDate = view.findViewById<TextView>(R.id.tv_depart_date)
        val tvSeatName = view.findViewById<TextView>(R.id.tv_seat_name)
        val tvDepartStation = view.findViewById<TextView>(R.id.tv_depart_station)
        val tvArriveStation = view.findViewById<TextView>(R.id.tv_arrive_station)
        val tvSchedule = view.findViewById<TextView>(R.id.tv_schedule)

        // A null routeInfo is handled through safe calls; the fields below also fall back to empty
        // strings, while this one receives null and so shows nothing.
        tvDepartDate.text = routeInfo?.getSnatchHeadInfo()
        tvSeatName.text = routeInfo?.selectSeatInfo?.typeName ?: ""

        tvDepartStation.text = routeInfo?.departStationName ?: ""
        tvArriveStation.text = routeInfo?.arrivalStationName ?: ""
        // With no train code, the label starts directly with the separator dot, followed by the
        // schedule string.
        tvSchedule.text = (routeInfo?.trainCode ?: "") + "·" + ResJavaUtils.getStr(com.base.app.core.R.string.Schedule)
        // The same routeInfo that was passed in, possibly null, goes back to the callback, inside
        // ClickDelayUtils.isFastDoubleClick.
        tvSchedule.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                callback?.invoke(routeInfo)
            }
        }
        return view
    }

    /**
     * 退改签-原订单-每一段指定旅程
     */
    fun buildTrainInfoDetailsViewTripForRefund(activity: Activity, originOrderInfo: TrainOperateRouteInfoEntity?
                                               , listener: ((TrainBaseRouteEntity) -> Unit)? = null): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.u_view_train_info_details_book, null)
        val vLine = view.findViewById<View>(R.id.v_line)
        val tvIndex = view.findViewById<TextView>(R.id.tv_index)
        val tvDepartDate = view.findViewById<TextView>(R.id.tv_depart_date)
        val tvSeatName = view.findViewById<TextView>(R.id.tv_seat_name)

        // The refund view shows a single trip, so the top divider is always hidden and the seat
        // name is left empty.
        vLine.visibility = View.GONE
        tvIndex.text = HsUtil.getRouteName(0)
        tvDepartDate.text = originOrderInfo?.timeMDEAndTrainTime ?: ""
        tvSeatName.text = ""
        val llTrainDetails = view.findViewById<LinearLayout>(R.id.ll_train_details)
        // buildTrainInfoBase takes a TrainBaseRouteEntity, so the operate route is first passed
        // through that type's constructor.
        val entity = TrainBaseRouteEntity(originOrderInfo)
        // The returned holder is used only to hide the run time after the base filler has set it,
        // so the text is kept but not shown.
        buildTrainInfoBase(entity, llTrainDetails, listener)
                .tvSpendTime.visibility = View.GONE
        return view
    }

    /**
     * 订单预订-当前旅程
     */
    fun buildTrainInfoDetailsViewTripForBook(activity: Activity, index: Int, item: SelectedRouteBean?
                                             , routeName: String = "", listener: ((TrainBaseRouteEntity) -> Unit)? = null): View {
        val vSeatname = item?.selectSeatInfo?.typeName
        val view = LayoutInflater.from(activity).inflate(R.layout.u_view_train_info_details_book, null)
        val vLine = view.findViewById<View>(R.id.v_line)
        val tvIndex = view.findViewById<TextView>(R.id.tv_index)
        val tvDepartDate = view.findViewById<TextView>(R.id.tv_depart_date)
        val tvSeatName = view.findViewById<TextView>(R.id.tv_seat_name)

        // The divider shows above every trip except the first: index 0 hides it, and index 1 or
        // later shows it.
        vLine.visibility = if (index > 0) View.VISIBLE else View.GONE
        tvIndex.text = routeName
        tvDepartDate.text = item?.timeMDEDepart ?: ""
        tvSeatName.text = vSeatname
        val llTrainDetails = view.findViewById<LinearLayout>(R.id.ll_train_details)
        // SelectedRouteBean is accepted where TrainBaseRouteEntity is expected, so it is a subtype
        // of it; passing a listener shows the schedule button instead of the stop-over row.
        buildTrainInfoBase(item, llTrainDetails, listener)
        return view
    }

    /**
     * 中转-订单预定
     */
    fun buildTrainInfoTransferViewForBook(activity: Activity, transferInfo: TrainTransferEntity?): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.u_view_train_info_transfer_type_2, null)
        val tvTransferInfo = view.findViewById<TextView>(R.id.tv_transfer_info)
        val tvTransferTime = view.findViewById<TextView>(R.id.tv_transfer_time)
        tvTransferInfo.text = transferInfo?.buildTransferStationStr() ?: ""
        // transferTime goes into the Interval_x format even when transferInfo is null.
        tvTransferTime.text = ResJavaUtils.getStrX(com.base.app.core.R.string.Interval_x, transferInfo?.transferTime)
        return view
    }

    /**
     * 车次详情-当前旅程
     */
    fun buildTrainInfoDetailsViewTrip(activity: Activity, item: TrainBaseRouteEntity?
                                      , routeName: String = "", listener: ((TrainBaseRouteEntity) -> Unit)? = null): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.u_view_train_info_details_type_1, null)
        val tvIndex = view.findViewById<TextView>(R.id.tv_index)
        val tvDepartDate = view.findViewById<TextView>(R.id.tv_depart_date)
        val tvSeatName = view.findViewById<TextView>(R.id.tv_seat_name)

        tvIndex.text = routeName
        // Date and train time; the '|' separators get a different colour from the one on the query
        // header.
        val departDateTime = item?.timeMDEAndTrainTime ?: ""
        TextSpanTools.create(departDateTime)
                .setTextColorAll("|", Colors.color_hs_300)
                .showIn(tvDepartDate)
        tvSeatName.text = ""
        // Trip details show no seat, so the field is both emptied and removed from the layout.
        tvSeatName.visibility = View.GONE
        val llTrainDetails = view.findViewById<LinearLayout>(R.id.ll_train_details)
        // As in the refund view, the run time is hidden after the base filler has set it.
        buildTrainInfoBase(item, llTrainDetails, listener)
                .tvSpendTime.visibility = View.GONE
        return view
    }

    /**
     * 联程项-当前行程
     */
    fun buildTrainInfoDetailsViewLinkRoute(activity: Activity, item: TrainLinkRouteEntity?): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.u_view_train_info_details_type_2, null)
        val tvIndex = view.findViewById<TextView>(R.id.tv_index)
        val tvDepartDate = view.findViewById<TextView>(R.id.tv_depart_date)
        val llLinkRoute = view.findViewById<LinearLayout>(R.id.ll_link_route)
        val tvDepartTrainCode = view.findViewById<TextView>(R.id.tv_depart_train_code)
        val tvArriveTrainCode = view.findViewById<TextView>(R.id.tv_arrive_train_code)

        // The index label is a fixed transfer string instead of a route name.
        tvIndex.text = ResJavaUtils.getStr(com.base.app.core.R.string.Transfer_2)
        tvDepartDate.text = StrJavaUtil.appendTo(item?.getTimeMDE(1) + " | ")
        val routes = item?.routes ?: ArrayList()
        // The two train codes show only for exactly two legs: with 2 routes both codes are filled,
        // and with 1 or 3 the whole row is hidden and its texts are left unset.
        llLinkRoute.visibility = if (routes.size == 2) View.VISIBLE else View.GONE
        if (routes.size == 2) {
            tvDepartTrainCode.text = StrJavaUtil.appendTo(routes[0].trainType, " ", routes[0].trainCode)
            tvArriveTrainCode.text = StrJavaUtil.appendTo(routes[1].trainType, " ", routes[1].trainCode)
        }
        val llTrainDetails = view.findViewById<LinearLayout>(R.id.ll_train_details)
        // Called without a listener, so the stop-over row shows and the schedule button is hidden;
        // the lines after this overwrite what the base filler wrote, so they must stay after the
        // call.
        val holder = buildTrainInfoBase(item, llTrainDetails)
        // The run time becomes the total across all legs instead of a single route's runTime.
        holder.tvSpendTime.text = item?.allRouteTime
        // The tags are replaced with the Desc variants, so the getPassByTypeTag values set by the
        // base filler never reach the screen.
        val departTag = item?.getPassByTypeTagDesc(1)
        holder.tvDepartTag.text = departTag
        holder.tvDepartTag.visibility = if (StrJavaUtil.isNotEmpty(departTag)) View.VISIBLE else View.GONE
        val arriveTag = item?.getPassByTypeTagDesc(2)
        holder.tvArriveTag.text = arriveTag
        holder.tvArriveTag.visibility = if (StrJavaUtil.isNotEmpty(arriveTag)) View.VISIBLE else View.GONE
        return view
    }

    /**
     * 联程项-折叠视图
     */
    fun buildTrainInfoDetailsPackUpView(activity: Activity, trainInfo: TrainLinkRouteEntity?): View {
        // Collapsed summary: two legs with their times and stations, plus the transfer description
        // and the interval between them.
        val view = LayoutInflater.from(activity).inflate(R.layout.u_view_train_transfer_type_1, null)
        val tvTrainTimeOne = view.findViewById<TextView>(R.id.tv_train_time_one)
        val tvDepartTrainCodeOne = view.findViewById<TextView>(R.id.tv_depart_train_code_one)
        val tvArriveTrainCodeOne = view.findViewById<TextView>(R.id.tv_arrive_train_code_one)
        val tvTransferInfo = view.findViewById<TextView>(R.id.tv_transfer_info)
        val tvTrainStayTime = view.findViewById<TextView>(R.id.tv_train_stay_time)
        val tvTrainTimeTwo = view.findViewById<TextView>(R.id.tv_train_time_two)
        val tvDepartTrainCodeTwo = view.findViewById<TextView>(R.id.tv_depart_train_code_two)
        val tvArriveTrainCodeTwo = view.findViewById<TextView>(R.id.tv_arrive_train_code_two)

        val routes = trainInfo?.routes ?: ArrayList()
        // The size checks stop a list shorter than two from throwing; an absent leg gets empty
        // station names, and its time text is built from null parts.
        val routeOne = if (routes.size > 0) routes[0] else null
        tvTrainTimeOne.text = StrJavaUtil.appendTo(routeOne?.getTimeHM(1), "-", routeOne?.getTimeHM(2))
        tvDepartTrainCodeOne.text = routeOne?.departStationName ?: ""
        tvArriveTrainCodeOne.text = routeOne?.arrivalStationName ?: ""
        // The interval text is set no matter how many legs there are.
        tvTrainStayTime.text = ResJavaUtils.getStrX(com.base.app.core.R.string.Interval_x, trainInfo?.transferTime)
        tvTransferInfo.text = trainInfo?.getTransferTypeDesc() ?: ""
        val routeTwo = if (routes.size > 1) routes[1] else null
        tvTrainTimeTwo.text = StrJavaUtil.appendTo(routeTwo?.getTimeHM(1), "-", routeTwo?.getTimeHM(2))
        tvDepartTrainCodeTwo.text = routeTwo?.departStationName ?: ""
        tvArriveTrainCodeTwo.text = routeTwo?.arrivalStationName ?: ""
        return view
    }

    /**
     * 联程项-展开视图
     */
    fun buildTrainInfoDetailsExpandView(activity: Activity, trainInfo: TrainLinkRouteEntity?
                                        , listener: ((TrainBaseRouteEntity) -> Unit)? = null): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.u_view_train_transfer_type_2, null)
        val llTrainDetailsView = view.findViewById<LinearLayout>(R.id.ll_train_details_view)
        // Makes sure the container holds only the three views added below.
        llTrainDetailsView.removeAllViews()
        val routes = trainInfo?.routes ?: ArrayList()
        // Needs at least two legs; with fewer, the container stays empty, and any leg after the
        // second is never shown.
        if (routes.size > 1) {
            // The legs are numbered 1 and 2 on screen with the transfer view between them, and one
            // listener serves both legs.
            llTrainDetailsView.addView(buildTrainInfoView(activity, 1, routes[0], listener))
            llTrainDetailsView.addView(buildTrainInfoTransferView(activity, trainInfo))
            llTrainDetailsView.addView(buildTrainInfoView(activity, 2, routes[1], listener))
        }
        return view
    }

    /**
     * 联程项-单段车次信息
     */
    private fun buildTrainInfoView(activity: Activity, segmentIndex: Int, routeInfo: TrainRouteInfoEntity
                                   , listener: ((TrainBaseRouteEntity) -> Unit)? = null): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.u_view_train_info, null)
        val tvIndex = view.findViewById<TextView>(R.id.tv_index)
        val tvTrainType = view.findViewById<TextView>(R.id.tv_train_type)
        val tvTrainInfo = view.findViewById<TextView>(R.id.tv_train_info)
        val llSchedule = view.findViewById<LinearLayout>(R.id.ll_schedule)

        val tvDepartTime = view.findViewById<TextView>(R.id.tv_depart_time)
        val tvDepartCode = view.findViewById<TextView>(R.id.tv_depart_code)
        val tvSpendTime = view.findViewById<TextView>(R.id.tv_spend_time)

        val tvArriveMd = view.findViewById<TextView>(R.id.tv_arrive_md)
        val tvArriveTime = view.findViewById<TextView>(R.id.tv_arrive_time)
        val tvArriveCode = view.findViewById<TextView>(R.id.tv_arrive_code)

        // The index text is whatever number the caller passes; the expanded view passes 1 or 2.
        tvIndex.text = segmentIndex.toString()
        tvTrainType.text = routeInfo.trainType
        // The departure date is cut to month-day and joined with the train code.
        tvTrainInfo.text = StrJavaUtil.appendTo(DateTools.convertForStr(routeInfo.departureDateTime, "MM-dd")
                , " ", routeInfo.trainCode)

        tvDepartTime.text = routeInfo.getTimeHM(1)
        tvDepartCode.text = routeInfo.departStationName
        tvSpendTime.text = routeInfo.runTime

        tvArriveMd.text = DateTools.convertForStr(routeInfo.arrivalDateTime, "MM-dd")
        // The arrival month-day shows only when the train arrives on a later day, that is, when
        // arrivalDays is above 0.
        tvArriveMd.visibility = if (routeInfo.arrivalDays > 0) View.VISIBLE else View.GONE
        tvArriveTime.text = routeInfo.getTimeHM(2)
        tvArriveCode.text = routeInfo.arrivalStationName
        // The whole schedule row is clickable. routeInfo goes to the listener as a
        // TrainBaseRouteEntity, so TrainRouteInfoEntity is a subtype of it.
        llSchedule.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                listener?.invoke(routeInfo)
            }
        }
        return view
    }

    /**
     * 联程项-中转Station文本
     */
    private fun buildTrainInfoTransferView(activity: Activity, trainInfo: TrainLinkRouteEntity?): View {
        // Same content as buildTrainInfoTransferViewForBook, but built from the type-1 layout and
        // a link route.
        val view = LayoutInflater.from(activity).inflate(R.layout.u_view_train_info_transfer_type_1, null)
        val tvTransferInfo = view.findViewById<TextView>(R.id.tv_transfer_info)
        val tvTransferTime = view.findViewById<TextView>(R.id.tv_transfer_time)
        tvTransferInfo.text = trainInfo?.buildTransferStationStr() ?: ""
        tvTransferTime.text = ResJavaUtils.getStrX(com.base.app.core.R.string.Interval_x, trainInfo?.transferTime)
        return view
    }

    /**
     * 车次基础信息
     */
    private fun buildTrainInfoBase(tripItem: TrainBaseRouteEntity?, view: View
                                   , listener: ((TrainBaseRouteEntity) -> Unit)? = null): TrainBaseViewHolder {
        // The holder looks up its views inside the given container, so that container's layout
        // must hold every id the holder needs as non-null.
        val holder = TrainBaseViewHolder(view)
        // Every field is read through safe calls, so a null trip leaves the texts empty and hides
        // the day badge.
        holder.tvDepartTime.text = tripItem?.getTimeHM(1)
        holder.tvDepartStation.text = tripItem?.departStationName
        val departTag = tripItem?.getPassByTypeTag(1)
        holder.tvDepartTag.text = departTag
        holder.tvDepartTag.visibility = if (StrJavaUtil.isNotEmpty(departTag)) View.VISIBLE else View.GONE

        holder.tvArriveTime.text = tripItem?.getTimeHM(2)
        holder.tvArriveStation.text = tripItem?.arrivalStationName
        val arriveTag = tripItem?.getPassByTypeTag(2)
        holder.tvArriveTag.text = arriveTag
        holder.tvArriveTag.visibility = if (StrJavaUtil.isNotEmpty(arriveTag)) View.VISIBLE else View.GONE
        val arriveDays = tripItem?.arrivalDays ?: 0
        // Visibility falls back to 0, so a null trip or a day offset of 0 hides the badge whatever
        // text it gets; tvDay is looked up as optional because some layouts lack it.
        holder.tvDay?.visibility = if (arriveDays > 0) View.VISIBLE else View.GONE
        holder.tvDay?.text = StrJavaUtil.appendTo("+" + tripItem?.arrivalDays)

        holder.tvSpendTime.text = tripItem?.runTime
        holder.tvTrainCode.text = tripItem?.trainCodeStr
        // Exactly one of the two shows: with no listener the stop-over row is visible and the
        // schedule button is gone, and with a listener it is the other way round.
        holder.llTripStop.visibility = if (listener == null) View.VISIBLE else View.GONE
        holder.tvSchedule.visibility = if (listener != null) View.VISIBLE else View.GONE
        // The handler is set even while the button is hidden; a tap with a null trip or no
        // listener does nothing.
        holder.tvSchedule.setOnClickListener {
            if (tripItem != null) {
                listener?.invoke(tripItem)
            }
        }
        return holder
    }

    /**
     * Builds one ticketed trip of an order: the ticket number and entrance, the route row, and a
     * passenger list whose buttons report back through checkListener.
     */
    fun buildTripOrderInfo(activity: Activity, postion: Int, tripTitle: String, tripItem: ZalraLioRouteEntity
                           , listener: ((ZalraLioRouteEntity) -> Unit)? = null, checkListener: ((Int, String?) -> Unit)? = null): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.u_view_train_trip_order, null)
        // The top divider shows only for positions after the first, as with index in the booking
        // view.
        view.findViewById<View>(R.id.v_line_top).visibility = if (postion > 0) View.VISIBLE else View.GONE
        val tvIndex = view.findViewById<TextView>(R.id.tv_index)
        val llTicketContainer = view.findViewById<LinearLayout>(R.id.ll_ticekt_contianer)
        val tvTicketNumber = view.findViewById<TextView>(R.id.tv_ticket_number)
        val tvTicketCheck = view.findViewById<MarqueeTextView>(R.id.tv_ticket_check)
        tvIndex.text = tripTitle
        // An empty title removes the index label completely.
        tvIndex.visibility = if (StrJavaUtil.isNotEmpty(tripTitle)) View.VISIBLE else View.GONE

        //是否展示票据信息容器
        val isShowTicketInfo = StrJavaUtil.isNotEmpty(tripItem.ticketEntrance) || StrJavaUtil.isNotEmpty(tripItem.zalraLioNo)
        // The container shows if either value is present, and each child is toggled on its own:
        // with only a ticket number, the container and the number show while the entrance stays
        // hidden.
        llTicketContainer.visibility = if (isShowTicketInfo) View.VISIBLE else View.GONE
        tvTicketNumber.visibility = if (StrJavaUtil.isNotEmpty(tripItem.zalraLioNo)) View.VISIBLE else View.GONE
        // The texts are formatted even when the value is empty; the visibility settings above
        // decide whether they show.
        tvTicketNumber.text = ResJavaUtils.subColon(com.base.app.core.R.string.TheNumberOfTheTicket, tripItem.zalraLioNo)
        tvTicketCheck.visibility = if (StrJavaUtil.isNotEmpty(tripItem.ticketEntrance)) View.VISIBLE else View.GONE
        tvTicketCheck.text = ResJavaUtils.subColon(com.base.app.core.R.string.TicketBarrier, tripItem.ticketEntrance)

        val llTripView = view.findViewById<LinearLayout>(R.id.ll_trip_view)
        llTripView.removeAllViews()
        // The route row gets the same listener, which decides between the schedule button and the
        // stop-over row.
        llTripView.addView(buildRouteOrderInfo(activity, tripItem, listener))

        val rvPassenger = view.findViewById<RecyclerView>(R.id.rv_passenger)
        // Nested scrolling is turned off so the passenger list does not scroll on its own inside
        // an enclosing scrolling parent.
        rvPassenger.layoutManager = LinearLayoutManager(activity)
        rvPassenger.isNestedScrollingEnabled = false
        // The adapter is built directly on the trip's tickets list.
        val passengerAdapter = ZalraLioPassengerAdapter(tripItem.tickets)
        passengerAdapter.setOnItemChildClickListener { adapter, v, position ->
            ClickDelayUtils.isFastDoubleClick {
                // The item is read back from the adapter at the tapped position, and a null item
                // is skipped.
                val ticketInfo = adapter.getItem(position) as ZalraLioTicketEntity?
                if (ticketInfo != null) {
                    // Verify reports code 1 and share reports code 2, each with the traveler's ID;
                    // taps on any other child view are ignored.
                    if (v.id == R.id.tv_go_verify) {
                        checkListener?.invoke(1, ticketInfo.travelerID)
                    } else if (v.id == R.id.tv_go_share) {
                        checkListener?.invoke(2, ticketInfo.travelerID)
                    }
                }
            }
        }
        rvPassenger.adapter = passengerAdapter
        return view
    }

    private fun buildRouteOrderInfo(activity: Activity, tripItem: ZalraLioRouteEntity?
                                    , listener: ((ZalraLioRouteEntity) -> Unit)? = null): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.u_view_train_info_route_order, null)
        // Uses the same holder as buildTrainInfoBase, but this layout has the depart and arrive
        // date views, so the optional date fields are filled here.
        val holder = TrainBaseViewHolder(view)
        holder.tvDepartDate?.text = tripItem?.getTimeMDE(1)
        holder.tvDepartTime.text = tripItem?.getTimeHM(1)
        holder.tvDepartStation.text = tripItem?.departStationName
        val departTag = tripItem?.getPassByTypeTag(1)
        holder.tvDepartTag.text = departTag
        holder.tvDepartTag.visibility = if (StrJavaUtil.isNotEmpty(departTag)) View.VISIBLE else View.GONE
        holder.tvArriveDate?.text = tripItem?.getTimeMDE(2)
        holder.tvArriveTime.text = tripItem?.getTimeHM(2)
        holder.tvArriveStation.text = tripItem?.arrivalStationName
        val arriveTag = tripItem?.getPassByTypeTag(2)
        holder.tvArriveTag.text = arriveTag
        holder.tvArriveTag.visibility = if (StrJavaUtil.isNotEmpty(arriveTag)) View.VISIBLE else View.GONE
        holder.tvSpendTime.text = tripItem?.runTime
        // Shows trainCode directly, where buildTrainInfoBase uses trainCodeStr.
        holder.tvTrainCode.text = tripItem?.trainCode
        holder.llTripStop.visibility = if (listener == null) View.VISIBLE else View.GONE
        // The same rule as the base filler, written the other way round: a listener shows the
        // schedule button and hides the stop-over row.
        holder.tvSchedule.visibility = if (listener == null) View.GONE else View.VISIBLE
        holder.tvSchedule.setOnClickListener {
            if (tripItem != null) {
                listener?.invoke(tripItem)
            }
        }
        // Returns the view rather than the holder, since the caller adds it straight to a
        // container.
        return view
    }

    /**
     * Finds each child view once per built row. The non-null fields need their ids in the layout,
     * because assigning findViewById's platform-typed result to a non-null property throws an
     * exception when the view is absent.
     */
    private class TrainBaseViewHolder {
        /**
         * The nullable fields are the ones only some layouts provide, so code using them must use
         * safe calls.
         */
        val tvDepartDate: TextView?//部分布局无此控件
        val tvDepartTime: TextView//出发时间
        val tvDepartStation: TextView//出发站
        val tvDepartTag: TextView//出发站行程标签
        val tvArriveDate: TextView?//部分布局无此控件
        val tvArriveTime: TextView//到达时间
        val tvDay: TextView?//部分布局无此控件
        val tvArriveStation: TextView//到达站
        val tvArriveTag: TextView//到达站行程标签
        val tvSchedule: TextView//时刻表
        val tvSpendTime: TextView//运行时长
        val tvTrainCode: TextView//车次
        val llTripStop: LinearLayout//经停
        /**
         * Lookups run against the view passed in, which may be a sub-container rather than the
         * whole inflated layout.
         */
        constructor(view: View) {
            tvDepartDate = view.findViewById(R.id.tv_depart_date)
            tvDepartTime = view.findViewById(R.id.tv_depart_time)
            tvDepartStation = view.findViewById(R.id.tv_depart_station)
            tvDepartTag = view.findViewById(R.id.tv_depart_tag)
            tvArriveDate = view.findViewById(R.id.tv_arrive_date)
            tvArriveTime = view.findViewById(R.id.tv_arrive_time)
            tvDay = view.findViewById(R.id.tv_day)
            tvArriveStation = view.findViewById(R.id.tv_arrive_station)
            tvArriveTag = view.findViewById(R.id.tv_arrive_tag)
            tvSchedule = view.findViewById(R.id.tv_schedule)
            tvSpendTime = view.findViewById(R.id.tv_spend_time)
            tvTrainCode = view.findViewById(R.id.tv_train_code)
            llTripStop = view.findViewById(R.id.ll_trip_stop)
        }
    }
}
