/*
 * Builds standalone train itinerary views for booking, refund/change and order screens. Each
 * public function inflates one layout, looks up its children, fills them from a route entity and
 * returns the root for the caller to attach. The detail builders hand the shared station, time,
 * tag and train-code block to buildTrainInfoBase. That function wraps a container in
 * TrainBaseViewHolder and returns the holder, so callers can then override or hide fields; those
 * edits must come after the call or they are overwritten. The expand view stacks leg, transfer gap
 * and leg through private builders, and the order view nests buildRouteOrderInfo above a passenger
 * list.
 */
package com.module.person.melvelin.util.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.train.book.TrainBaseRouteEntity
import com.base.app.core.model.entity.train.book.TrainLinkRouteEntity
import com.base.app.core.model.entity.train.book.TrainRouteInfoEntity
import com.base.app.core.model.entity.train.book.TrainTransferEntity
import com.base.app.core.model.entity.train.order.ZalraLioRouteEntity
import com.base.app.core.model.entity.train.query.QueryTrainSegmentBean
import com.base.app.core.model.entity.train.query.SelectedRouteBean
import com.base.app.core.model.entity.train.query.SelectedTrainBean
import com.base.app.core.model.entity.train.refundChange.TrainOperateRouteInfoEntity
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.calendar.util.DateTools
import com.custom.constants.Colors
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.widget.text.MarqueeTextView
import com.custom.widget.text.MyTextView
import com.lib.app.core.tool.text.TextSpanTools
import com.module.person.melvelin.R
import com.module.person.melvelin.business.home.train.adapter.ZalraLioPassengerPAdapter

/**
 * Stateless singleton with no fields, so every call builds fresh views and nothing is shared
 * between calls or screens.
 */
object TrainViewTools {

    /**
     * 创建行程头部信息布局
     * @param context 上下文
     * @param segment 行程段
     */
    fun buildOperateRouteHeadView(context: Context, segment: TrainOperateRouteInfoEntity?): View {
        // Inflating with a null parent means the XML root's layout attributes are not turned into
        // LayoutParams; the caller that adds this view provides the parent.
        val view = LayoutInflater.from(context).inflate(R.layout.p_view_train_book_head_type_1, null)
        val tvTag = view.findViewById<TextView>(R.id.tv_tag)
        // The tag is always HsUtil.getRouteName(0), whatever the segment holds; a null segment
        // only leaves tv_train_info without text.
        val tvTrainInfo = view.findViewById<MyTextView>(R.id.tv_train_info)

        //行程类型
        tvTag.text = HsUtil.getRouteName(0)
        //主要路程信息
        tvTrainInfo.text = segment?.segmentHeadInfo
        return view
    }

    /**
     * 创建行程头部信息布局
     * @param context 上下文
     * @param routeType 行程类型
     * @param segment 段
     */
    fun buildBookHeadView(context: Context, routeType: Int, segment: QueryTrainSegmentBean): View {
        val view = LayoutInflater.from(context).inflate(R.layout.p_view_train_book_head_type_1, null)
        val tvTag = view.findViewById<TextView>(R.id.tv_tag)
        // Unlike the operate variant, the tag depends on both routeType and segment.segmentIndex.
        // The info text comes from the segment's selectedTrain, so a segment with no selected
        // train shows no info line.
        val tvTrainInfo = view.findViewById<MyTextView>(R.id.tv_train_info)

        //行程类型
        tvTag.text = HsUtil.getRouteName(routeType, segment.segmentIndex)
        //主要路程信息
        tvTrainInfo.text = segment.selectedTrain?.segmentHeadInfo
        return view
    }

    /**
     * 创建中转的提示信息布局
     * @param context 上下文
     * @param selectedTrain 车次
     */
    fun buildBookHeadViewByTransfer(context: Context, selectedTrain: SelectedTrainBean): View {
        // Transfer heading built on the head_type_2 layout, with an optional extra-day badge next
        // to the main info.
        val view = LayoutInflater.from(context).inflate(R.layout.p_view_train_book_head_type_2, null)
        val tvTrainInfo = view.findViewById<MyTextView>(R.id.tv_train_info)
        val tvDay = view.findViewById<TextView>(R.id.tv_day)

        //主要路程信息
        tvTrainInfo.text = selectedTrain.transferHeadInfo

        //中转附加天数
        val transferInfo = selectedTrain.transferInfo
        // A missing transferInfo counts as 0 extra days. Example: arrivalDays 2 shows tv_day with
        // AddDay_x formatted with 2; with 0 or null the text is still set with 0 but the view is
        // hidden.
        val arrivalDays = transferInfo?.arrivalDays ?: 0
        tvDay.visibility = if (arrivalDays > 0) View.VISIBLE else View.GONE
        tvDay.text = ResUtils.getIntX(com.base.app.core.R.string.AddDay_x, arrivalDays)
        return view
    }

    /**
     * 创建中转的提示信息布局
     * @param context 上下文
     * @param segmentIndex 中转标签 数字
     * @param seatInfo 主要路程信息
     */
    fun buildBookHeadViewByTransfer(context: Context, segmentIndex: Int, seatInfo: SelectedRouteBean): View {
        // Overload for one leg of a transfer booking: segmentIndex is printed as-is as the badge
        // number, and the leg's train code, two station names and chosen seat type fill the rest.
        val view = LayoutInflater.from(context).inflate(R.layout.p_view_train_book_transfer, null)
        val tvIndex = view.findViewById<TextView>(R.id.tv_index)
        val tvTrainType = view.findViewById<TextView>(R.id.tv_train_type)
        val tvDepartTrainCode = view.findViewById<TextView>(R.id.tv_depart_train_code)
        val tvArriveTrainCode = view.findViewById<TextView>(R.id.tv_arrive_train_code)
        val tvSeatName = view.findViewById<TextView>(R.id.tv_seat_name)

        //数字标记
        tvIndex.text = segmentIndex.toString()

        //设置主要路程信息
        tvTrainType.text = seatInfo.trainCode
        tvDepartTrainCode.text = seatInfo.departStationName
        tvArriveTrainCode.text = seatInfo.arrivalStationName
        //设置坐位类型
        tvSeatName.text = seatInfo.selectSeatInfo?.typeName
        return view
    }

    /**
     * 构建原行程信息布局
     */
    fun bulidTrainOriginView(activity: Activity, tripItem: TrainOperateRouteInfoEntity): View {
        // Shows the original trip from a TrainOperateRouteInfoEntity: the two station names and
        // the preformatted departYMDEHM string, with no seat or time logic.
        val view = LayoutInflater.from(activity).inflate(R.layout.p_view_train_origin_segment, null)
        val tvOriginDepartCity = view.findViewById<TextView>(R.id.tv_origin_depart_city)
        val tvOriginArriveCity = view.findViewById<TextView>(R.id.tv_origin_arrive_city)
        val tvOriginTripDate = view.findViewById<TextView>(R.id.tv_origin_trip_date)

        //起始城市
        tvOriginDepartCity.text = tripItem.departStationName
        tvOriginArriveCity.text = tripItem.arrivalStationName
        //行程日期
        tvOriginTripDate.text = tripItem.departYMDEHM
        return view
    }

    /**
     * 创建行程头信息布局
     * @param context 上下文
     * @param routeInfo 行程基本信息
     */
    fun buildBookSnatchHeadInfo(context: Context, routeInfo: SelectedRouteBean?, callback: ((SelectedRouteBean?) -> Unit)?): View {
        // Each field tolerates a null routeInfo; seat and station names fall back to empty strings
        // instead of staying null.
        val view = LayoutInflater.from(context).inflate(R.layout.p_view_train_book_snatch, null)
        val tvDepartDate = view.findViewById<TextView>(R.id.tv_depart_date)
        val tvSeatName = view.findViewById<TextView>(R.id.tv_seat_name)
        val tvDepartStation = view.findViewById<TextView>(R.id.tv_depart_station)
        val tvArriveStation = view.findViewById<TextView>(R.id.tv_arrive_station)
        val tvSchedule = view.findViewById<TextView>(R.id.tv_schedule)

        //设置主要路程信息
        tvDepartDate.text = routeInfo?.snatchHeadInfo
        tvSeatName.text = routeInfo?.selectSeatInfo?.typeName ?: ""
        tvDepartStation.text = routeInfo?.departStationName ?: ""
        // The schedule link below reads train code, a middle dot, then the Schedule string.
        // Example: code G1 gives "G1·" plus that string, and a null route gives just "·" plus it.
        // A tap passes routeInfo, possibly null, to callback through
        // ClickDelayUtils.isFastDoubleClick.
        tvArriveStation.text = routeInfo?.arrivalStationName ?: ""

        //时刻表
        tvSchedule.text = (routeInfo?.trainCode ?: "") + "·" + ResUtils.getStr(com.base.app.core.R.string.Schedule)
        // 设置事件
        tvSchedule.setOnClickListener { ClickDelayUtils.isFastDoubleClick { callback?.invoke(routeInfo) } }
        return view
    }

    /************************************************** 图标布局 **********************************************************/

    /**
     * 构建行程信息
     * @param activity 上下文
     * @param originOrderInfo 车次基本信息
     * @param listener 时刻表点击
     */
    fun buildTrainInfoDetailsViewTripForRefund(activity: Activity, originOrderInfo: TrainOperateRouteInfoEntity?, listener: ((TrainBaseRouteEntity) -> Unit)? = null): View {
        // Single-leg refund detail: there is no earlier leg, so the divider is always hidden.
        val view = LayoutInflater.from(activity).inflate(R.layout.p_view_train_info_details_book, null)
        val vLine = view.findViewById<View>(R.id.v_line)
        val tvIndex = view.findViewById<TextView>(R.id.tv_index)
        val tvDepartDate = view.findViewById<TextView>(R.id.tv_depart_date)
        val tvSeatName = view.findViewById<TextView>(R.id.tv_seat_name)

        //顶部线条和数字标记
        vLine.visibility = View.GONE
        // The tag is fixed to route index 0, matching buildOperateRouteHeadView for the same
        // entity type.
        tvIndex.text = HsUtil.getRouteName(0)

        //起始日期及星期
        tvDepartDate.text = originOrderInfo?.timeMDEAndTrainTime ?: ""

        //设置坐位类型 【改签 无坐位类型】
        tvSeatName.text = ""

        //构建行程基本信息
        val layout1 = view.findViewById<LinearLayout>(R.id.ll_train_details)
        // A TrainBaseRouteEntity is built from the operate entity, even when that is null, so the
        // shared base filler can be reused. The duration is hidden afterwards through the returned
        // holder; this must come after the call because buildTrainInfoBase sets that text.
        val buildTrainBase = buildTrainInfoBase(TrainBaseRouteEntity(originOrderInfo), layout1, listener)
        //隐藏历时
        buildTrainBase.tvSpendTime.visibility = View.GONE

        return view
    }

    /**
     * 构建行程信息
     * @param activity 上下文
     * @param index 车次位置
     * @param item 车次基本信息
     * @param routeName 行程类型
     * @param listener 时刻表点击
     */
    fun buildTrainInfoDetailsViewTripForBook(activity: Activity, index: Int, item: SelectedRouteBean?, routeName: String = "", listener: ((TrainBaseRouteEntity) -> Unit)? = null): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.p_view_train_info_details_book, null)
        val vLine = view.findViewById<View>(R.id.v_line)
        val tvIndex = view.findViewById<TextView>(R.id.tv_index)
        val tvDepartDate = view.findViewById<TextView>(R.id.tv_depart_date)
        val tvSeatName = view.findViewById<TextView>(R.id.tv_seat_name)

        //顶部线条和数字标记
        vLine.visibility = if (index > 0) View.VISIBLE else View.GONE
        tvIndex.text = routeName

        //起始日期及星期
        tvDepartDate.text = item?.timeMDEDepart ?: ""

        //设置坐位类型
        tvSeatName.text = item?.selectSeatInfo?.typeName

        //构建行程基本信息
        val layout1 = view.findViewById<LinearLayout>(R.id.ll_train_details)
        // SelectedRouteBean is passed where a TrainBaseRouteEntity? is expected, so it is a
        // subtype. Duration stays visible here, unlike in the refund and trip variants.
        buildTrainInfoBase(item, layout1, listener)

        return view
    }

    /**
     * 构建行程信息
     * @param activity 上下文
     * @param transferInfo 中转数据
     */
    fun buildTrainInfoTransferViewForBook(activity: Activity, transferInfo: TrainTransferEntity?): View {
        // Fills the transfer gap row the same way as the private buildTrainInfoTransferView, but
        // from a TrainTransferEntity and the type_2 layout. A null transferInfo gives an empty
        // station line and passes null into Interval_x.
        val layout = LayoutInflater.from(activity).inflate(R.layout.p_view_train_info_transfer_type_2, null)
        val tvTransferInfo = layout.findViewById<TextView>(R.id.tv_transfer_info)
        val tvTransferTime = layout.findViewById<TextView>(R.id.tv_transfer_time)

        //中转站
        tvTransferInfo.text = transferInfo?.buildTransferStationStr() ?: ""
        //中转时间
        tvTransferTime.text = ResUtils.getStrX(com.base.app.core.R.string.Interval_x, transferInfo?.transferTime)

        return layout
    }

    /**
     * 构建行程信息
     * @param activity 上下文
     * @param item 车次信息
     * @param routeName 行程类型
     * @param listener 事件监听
     */
    fun buildTrainInfoDetailsViewTrip(activity: Activity, item: TrainBaseRouteEntity?, routeName: String = "", listener: ((TrainBaseRouteEntity) -> Unit)? = null): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.p_view_train_info_details_type_1, null)
        val tvIndex = view.findViewById<TextView>(R.id.tv_index)
        val tvDepartDate = view.findViewById<TextView>(R.id.tv_depart_date)
        // The date line is rendered through TextSpanTools with setTextColorAll on "|", which gives
        // the separators Colors.color_hs_300; a null item renders an empty string.
        val tvSeatName = view.findViewById<TextView>(R.id.tv_seat_name)

        //数字标记
        tvIndex.text = routeName
        //起始日期及星期
        TextSpanTools.create(item?.timeMDEAndTrainTime ?: "")
                .setTextColorAll("|", Colors.color_hs_300)
                .showIn(tvDepartDate)
        //坐位名称
        tvSeatName.text = ""
        // This variant shows no seat, so the row is cleared and also removed from the layout.
        tvSeatName.visibility = View.GONE
        //构建行程基本信息
        val layout1 = view.findViewById<LinearLayout>(R.id.ll_train_details)
        // The chained call hides the duration right after the base filler sets it, in the same
        // statement.
        buildTrainInfoBase(item, layout1, listener).tvSpendTime.visibility = View.GONE

        return view
    }

    /**
     * 构建行程信息
     * @param activity 上下文
     * @param item 联程车次
     */
    fun buildTrainInfoDetailsViewLinkRoute(activity: Activity, item: TrainLinkRouteEntity?): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.p_view_train_info_details_type_2, null)
        val tvIndex = view.findViewById<TextView>(R.id.tv_index)
        val tvDepartDate = view.findViewById<TextView>(R.id.tv_depart_date)
        val layoutLinkRoute = view.findViewById<LinearLayout>(R.id.ll_link_route)
        val tvDepartTrainCode = view.findViewById<TextView>(R.id.tv_depart_train_code)
        val tvArriveTrainCode = view.findViewById<TextView>(R.id.tv_arrive_train_code)

        //中转数字标记
        tvIndex.text = ResUtils.getStr(com.base.app.core.R.string.Transfer_2)
        //起始日期及星期
        tvDepartDate.text = StrUtil.appendTo(item?.getTimeMDE(1) + " | ")

        //设置路程需要经过的车次 仅显示直达的第一程和第二程
        val routes = item?.getRoutes() ?: ArrayList()
        // Train codes appear only for exactly two legs. With 2 routes both rows are filled as
        // type, a space, then code; with 1 or 3 routes the row is hidden and its texts keep
        // whatever the layout declares.
        layoutLinkRoute.visibility = if (routes.size == 2) View.VISIBLE else View.GONE
        if (routes.size == 2) {
            tvDepartTrainCode.text = StrUtil.appendTo(routes[0].getTrainType(), " ", routes[0].getTrainCode())
            tvArriveTrainCode.text = StrUtil.appendTo(routes[1].getTrainType(), " ", routes[1].getTrainCode())
        }

        //构建行程基本信息
        val layout2 = view.findViewById<LinearLayout>(R.id.ll_train_details)
        // The base filler is called without a listener, so the stop row shows and the schedule
        // link is hidden. The lines after it must stay after it: they replace the per-leg runTime
        // with getAllRouteTime, swap the base's getPassByTypeTag texts for getPassByTypeTagDesc,
        // and recompute visibility from the new text.
        val buildTrainBase = buildTrainInfoBase(item, layout2)
        //替换历时
        buildTrainBase.tvSpendTime.text = item?.getAllRouteTime()
        //设置经过标记
        buildTrainBase.tvDepartTag.text = item?.getPassByTypeTagDesc(1)
        buildTrainBase.tvDepartTag.visibility = if (StrUtil.isNotEmpty(item?.getPassByTypeTagDesc(1))) View.VISIBLE else View.GONE
        //设置经过标记
        buildTrainBase.tvArriveTag.text = item?.getPassByTypeTagDesc(2)
        buildTrainBase.tvArriveTag.visibility = if (StrUtil.isNotEmpty(item?.getPassByTypeTagDesc(2))) View.VISIBLE else View.GONE

        return view
    }

    /**
     * 构建收起的行程信息(中转)
     * @param activity 上下文
     * @param trainInfo 联程车次
     */
    fun buildTrainInfoDetailsPackUpView(activity: Activity, trainInfo: TrainLinkRouteEntity?): View {
        // Collapsed two-leg summary: time range and stations for each leg, with the transfer type
        // and interval between them.
        val view = LayoutInflater.from(activity).inflate(R.layout.p_view_train_transfer_type_1, null)
        val tvTrainTimeOne = view.findViewById<TextView>(R.id.tv_train_time_one)
        val tvDepartTrainCodeOne = view.findViewById<TextView>(R.id.tv_depart_train_code_one)
        val tvArriveTrainCodeOne = view.findViewById<TextView>(R.id.tv_arrive_train_code_one)
        val tvTransferInfo = view.findViewById<TextView>(R.id.tv_transfer_info)
        val tvTrainStayTime = view.findViewById<TextView>(R.id.tv_train_stay_time)
        val tvTrainTimeTwo = view.findViewById<TextView>(R.id.tv_train_time_two)
        val tvDepartTrainCodeTwo = view.findViewById<TextView>(R.id.tv_depart_train_code_two)
        val tvArriveTrainCodeTwo = view.findViewById<TextView>(R.id.tv_arrive_train_code_two)

        //设置中转信息
        val routes = trainInfo?.getRoutes() ?: ArrayList()
        // firstOrNull and getOrNull(1) let a trip with fewer than two legs still render; each
        // missing leg leaves its station names empty.
        val trainRouteInfoOne = routes.firstOrNull()

        //第一程信息
        tvTrainTimeOne.text = StrUtil.appendTo(trainRouteInfoOne?.getTimeHM(1), "-", trainRouteInfoOne?.getTimeHM(2))
        tvDepartTrainCodeOne.text = trainRouteInfoOne?.departStationName ?: ""
        tvArriveTrainCodeOne.text = trainRouteInfoOne?.arrivalStationName ?: ""
        //设置中转时长
        tvTrainStayTime.text = ResUtils.getStrX(com.base.app.core.R.string.Interval_x, trainInfo?.transferTime)
        //设置换乘标记
        tvTransferInfo.text = trainInfo?.getTransferTypeDesc() ?: ""

        //第二程信息
        val trainRouteInfoTwo = routes.getOrNull(1)
        tvTrainTimeTwo.text = StrUtil.appendTo(trainRouteInfoTwo?.getTimeHM(1), "-", trainRouteInfoTwo?.getTimeHM(2))
        tvDepartTrainCodeTwo.text = trainRouteInfoTwo?.departStationName ?: ""
        tvArriveTrainCodeTwo.text = trainRouteInfoTwo?.arrivalStationName ?: ""

        return view
    }

    /**
     * 构建展开的行程信息(中转)
     * @param activity 上下文
     * @param trainInfo 联程车次信息
     * @param listener 事件监听
     */
    fun buildTrainInfoDetailsExpandView(activity: Activity, trainInfo: TrainLinkRouteEntity?, listener: ((TrainBaseRouteEntity) -> Unit)? = null): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.p_view_train_transfer_type_2, null)
        val layout1 = view.findViewById<LinearLayout>(R.id.ll_train_details_view)
        // The container is cleared first, so only the children added below appear in it.
        layout1.removeAllViews()

        val list = trainInfo?.getRoutes() ?: ArrayList()
        // Needs at least two routes. It adds leg 1, the transfer gap, then leg 2 in that order,
        // numbering the legs 1 and 2; legs past the second are not shown, and with fewer than two
        // the container stays empty.
        if (list.size > 1) {
            //设置数据
            layout1.addView(buildTrainInfoView(activity, 1, list[0], listener))
            layout1.addView(buildTrainInfoTransferView(activity, trainInfo))
            layout1.addView(buildTrainInfoView(activity, 2, list[1], listener))
        }
        return view
    }

    //构建行程信息
    @SuppressLint("SetTextI18n")
    private fun buildTrainInfoView(activity: Activity, segmentIndex: Int, routeInfo: TrainRouteInfoEntity, listener: ((TrainBaseRouteEntity) -> Unit)? = null): View {
        // Builds one expanded leg. Dates come from the route's departure and arrival values
        // formatted as MM-dd, and clock times from getTimeHM(1) and getTimeHM(2).
        val view = LayoutInflater.from(activity).inflate(R.layout.p_view_train_info, null)
        val tvIndex = view.findViewById<TextView>(R.id.tv_index)
        val tvTrainType = view.findViewById<TextView>(R.id.tv_train_type)
        val tvTrainInfo = view.findViewById<TextView>(R.id.tv_train_info)
        val layout1 = view.findViewById<LinearLayout>(R.id.ll_schedule)
        val tvDepartTime = view.findViewById<TextView>(R.id.tv_depart_time)
        val tvDepartCode = view.findViewById<TextView>(R.id.tv_depart_code)
        val tvSpendTime = view.findViewById<TextView>(R.id.tv_spend_time)
        val tvArriveMd = view.findViewById<TextView>(R.id.tv_arrive_md)
        val tvArriveTime = view.findViewById<TextView>(R.id.tv_arrive_time)
        val tvArriveCode = view.findViewById<TextView>(R.id.tv_arrive_code)

        //数字标记
        tvIndex.text = segmentIndex.toString()

        //交通工具标记
        tvTrainType.text = routeInfo.trainType
        //车次信息 日期 + 车次号
        tvTrainInfo.text = StrUtil.appendTo(DateTools.convertForStr(routeInfo.departureDateTime, "MM-dd"), " ", routeInfo.trainCode)

        //起始集合时间
        tvDepartTime.text = routeInfo.getTimeHM(1)
        //起始站
        tvDepartCode.text = routeInfo.departStationName
        //运行时间
        tvSpendTime.text = routeInfo.runTime
        //到达日期
        tvArriveMd.text = DateTools.convertForStr(routeInfo.arrivalDateTime, "MM-dd")
        // The arrival MM-dd appears only when arrivalDays is positive. Example: arrivalDays 1
        // shows it, 0 hides it, but the text is set either way.
        tvArriveMd.visibility = if (routeInfo.arrivalDays > 0) View.VISIBLE else View.GONE
        //结束集合时间
        tvArriveTime.text = routeInfo.getTimeHM(2)
        //结束站
        tvArriveCode.text = routeInfo.arrivalStationName

        //事件监听
        layout1.setOnClickListener { ClickDelayUtils.isFastDoubleClick { listener?.invoke(routeInfo) } }
        // The listener set above makes the whole ll_schedule row the tap target. It receives the
        // route directly, which compiles because TrainRouteInfoEntity is a TrainBaseRouteEntity.
        return view
    }

    //构建行程信息中转信息
    @SuppressLint("SetTextI18n")
    private fun buildTrainInfoTransferView(activity: Activity, trainInfo: TrainLinkRouteEntity?): View {
        // Transfer gap row between two expanded legs, using the type_1 layout; it is filled from
        // the link entity's own transfer fields.
        val view = LayoutInflater.from(activity).inflate(R.layout.p_view_train_info_transfer_type_1, null)
        val tvTransferInfo = view.findViewById<TextView>(R.id.tv_transfer_info)
        val tvTransferTime = view.findViewById<TextView>(R.id.tv_transfer_time)

        //中转站
        tvTransferInfo.text = trainInfo?.buildTransferStationStr() ?: ""
        //中转时间
        tvTransferTime.text = ResUtils.getStrX(com.base.app.core.R.string.Interval_x, trainInfo?.transferTime)
        return view
    }

    //构建行程基本信息
    private fun buildTrainInfoBase(tripItem: TrainBaseRouteEntity?, view: View, listener: ((TrainBaseRouteEntity) -> Unit)? = null): TrainBaseViewHolder {
        // view is the details container, not the whole inflated layout, so the holder only
        // searches that subtree. Every id it reads without a safe call must exist inside it.
        val holder = TrainBaseViewHolder(view)

        //填充数据
        //起始集合时间
        holder.tvDepartTime.text = tripItem?.getTimeHM(1)
        //起始站
        holder.tvDepartStation.text = tripItem?.departStationName
        holder.tvDepartTag.text = tripItem?.getPassByTypeTag(1)
        // The tag is shown only when getPassByTypeTag returns non-empty text; an empty tag would
        // otherwise leave a blank badge.
        holder.tvDepartTag.visibility = if (StrUtil.isNotEmpty(tripItem?.getPassByTypeTag(1))) View.VISIBLE else View.GONE

        //结束集合时间
        holder.tvArriveTime.text = tripItem?.getTimeHM(2)
        //结束站
        holder.tvArriveStation.text = tripItem?.arrivalStationName
        holder.tvArriveTag.text = tripItem?.getPassByTypeTag(2)
        holder.tvArriveTag.visibility = if (StrUtil.isNotEmpty(tripItem?.getPassByTypeTag(2))) View.VISIBLE else View.GONE
        // tv_day may be absent, hence the safe calls. The text is always set and visibility
        // decides what shows: arrivalDays 2 shows "+2", while 0 or a null item hides it.
        holder.tvDay?.visibility = if ((tripItem?.arrivalDays ?: 0) > 0) View.VISIBLE else View.GONE
        holder.tvDay?.text = StrUtil.appendTo("+${tripItem?.arrivalDays}")

        //历时时间
        holder.tvSpendTime.text = tripItem?.runTime

        //车次信息
        holder.tvTrainCode.text = tripItem?.getTrainCodeStr()

        //设置经过站
        holder.llTripStop.visibility = if (listener == null) View.VISIBLE else View.GONE
        // The stop row and the schedule link are mutually exclusive. With no listener the stop row
        // shows and the link is hidden; with one, only the link shows.
        holder.tvSchedule.visibility = if (listener == null) View.GONE else View.VISIBLE
        // 设置事件
        holder.tvSchedule.setOnClickListener { tripItem?.let { listener?.invoke(it) } }
        // The click handler calls listener only when both the item and the listener are non-null.
        // The holder is returned so callers can adjust tvSpendTime and the tags afterwards.
        return holder
    }

    /**
     * Looks up the shared route block once in the given view. Fields with a TextView? type
     * argument (departure date, arrival date, day tag) are only used through safe calls, so a
     * layout may omit them. The other fields are dereferenced directly, so the layout must provide
     * them.
     */
    private class TrainBaseViewHolder(view: View) {
        //起始日期
        val tvDepartDate = view.findViewById<TextView?>(R.id.tv_depart_date)

        //起始时间
        val tvDepartTime = view.findViewById<TextView>(R.id.tv_depart_time)

        //起始城市
        val tvDepartStation = view.findViewById<TextView>(R.id.tv_depart_station)

        //起始站标签（经过站）
        val tvDepartTag = view.findViewById<TextView>(R.id.tv_depart_tag)

        //到达日期
        val tvArriveDate = view.findViewById<TextView?>(R.id.tv_arrive_date)

        //到达时间
        val tvArriveTime = view.findViewById<TextView>(R.id.tv_arrive_time)

        //到达天数标签
        val tvDay = view.findViewById<TextView?>(R.id.tv_day)

        //到达城市
        val tvArriveStation = view.findViewById<TextView>(R.id.tv_arrive_station)

        //到达站标签（经过站）
        val tvArriveTag = view.findViewById<TextView>(R.id.tv_arrive_tag)

        //查看时刻表
        val tvSchedule = view.findViewById<TextView>(R.id.tv_schedule)

        //历时
        val tvSpendTime = view.findViewById<TextView>(R.id.tv_spend_time)

        //车次信息
        val tvTrainCode = view.findViewById<TextView>(R.id.tv_train_code)

        //父容器
        val llTripStop = view.findViewById<LinearLayout>(R.id.ll_trip_stop)
    }

    /************************************************** 订单列表图标布局 **********************************************************/

    /**
     * 构建订单行程信息
     * @param activity 上下文
     * @param tripItem 行程实体
     */
    fun buildTripOrderInfo(activity: Activity, postion: Int, tripTitle: String, tripItem: ZalraLioRouteEntity, listener: ((ZalraLioRouteEntity) -> Unit)? = null): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.p_view_train_trip_order, null)

        //顶部线条
        view.findViewById<View>(R.id.v_line_top).visibility = if (postion > 0) View.VISIBLE else View.GONE

        //标题信息
        val tvIndex = view.findViewById<TextView>(R.id.tv_index)
        //票号信息
        val layout1 = view.findViewById<LinearLayout>(R.id.ll_ticekt_contianer)
        val tvTicketNumber = view.findViewById<TextView>(R.id.tv_ticket_number)
        val tvTicketCheck = view.findViewById<MarqueeTextView>(R.id.tv_ticket_check)

        //标题后缀
        tvIndex.text = tripTitle
        // The title row is hidden when tripTitle is empty, so no empty heading takes up space.
        tvIndex.visibility = if (StrUtil.isNotEmpty(tripTitle)) View.VISIBLE else View.GONE
        //票号信息
        layout1.visibility = if (!StrUtil.isNotEmpty(tripItem.ticketEntrance) && !StrUtil.isNotEmpty(tripItem.zalraLioNo)) View.GONE else View.VISIBLE
        // The ticket container above hides only when both zalraLioNo and ticketEntrance are empty.
        // Example: with the number empty and the entrance set, the container and entrance row show
        // and the number row hides. Texts are set even for hidden rows.
        tvTicketNumber.visibility = if (StrUtil.isNotEmpty(tripItem.zalraLioNo)) View.VISIBLE else View.GONE
        tvTicketNumber.text = ResUtils.subColon(com.base.app.core.R.string.TheNumberOfTheTicket, tripItem.zalraLioNo)
        tvTicketCheck.visibility = if (StrUtil.isNotEmpty(tripItem.ticketEntrance)) View.VISIBLE else View.GONE
        tvTicketCheck.text = ResUtils.subColon(com.base.app.core.R.string.TicketBarrier, tripItem.ticketEntrance)

        //车次信息
        val layout2 = view.findViewById<LinearLayout>(R.id.ll_trip_view)
        // Cleared before adding, so the container holds only this trip's route block.
        layout2.removeAllViews()
        layout2.addView(buildRouteOrderInfo(activity, tripItem, listener))

        //乘客信息
        val viewPAdapter = ZalraLioPassengerPAdapter(tripItem.tickets)
        // The passenger list is driven by tripItem.tickets through ZalraLioPassengerPAdapter.
        val view4 = view.findViewById<RecyclerView>(R.id.rv_passenger)
        view4.layoutManager = LinearLayoutManager(activity)
        // Nested scrolling is turned off so the list does not scroll on its own inside a scrolling
        // parent.
        view4.isNestedScrollingEnabled = false
        view4.adapter = viewPAdapter
        return view
    }

    //构建行程基本信息
    private fun buildRouteOrderInfo(activity: Activity, tripItem: ZalraLioRouteEntity?, listener: ((ZalraLioRouteEntity) -> Unit)? = null): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.p_view_train_info_route_order, null)
        // Uses the same holder over the whole order layout. This layout fills the optional date
        // fields with getTimeMDE(1) and getTimeMDE(2) through safe calls and never touches tv_day.
        val holder = TrainBaseViewHolder(view)

        //填充数据
        //起始日期
        holder.tvDepartDate?.text = tripItem?.getTimeMDE(1)
        //起始集合时间
        holder.tvDepartTime.text = tripItem?.getTimeHM(1)
        //起始站
        holder.tvDepartStation.text = tripItem?.departStationName
        holder.tvDepartTag.text = tripItem?.getPassByTypeTag(1)
        // The tags follow the same rule as in buildTrainInfoBase: a badge is shown only when
        // getPassByTypeTag gives non-empty text.
        holder.tvDepartTag.visibility = if (StrUtil.isNotEmpty(tripItem?.getPassByTypeTag(1))) View.VISIBLE else View.GONE

        //到达日期
        holder.tvArriveDate?.text = tripItem?.getTimeMDE(2)
        //结束集合时间
        holder.tvArriveTime.text = tripItem?.getTimeHM(2)
        //结束站
        holder.tvArriveStation.text = tripItem?.arrivalStationName
        holder.tvArriveTag.text = tripItem?.getPassByTypeTag(2)
        holder.tvArriveTag.visibility = if (StrUtil.isNotEmpty(tripItem?.getPassByTypeTag(2))) View.VISIBLE else View.GONE
        //历时时间
        holder.tvSpendTime.text = tripItem?.runTime
        //车次信息
        holder.tvTrainCode.text = tripItem?.trainCode

        //设置经过站
        holder.llTripStop.visibility = if (listener == null) View.VISIBLE else View.GONE
        // Same mutual exclusion as the base filler: a listener brings the schedule link, and no
        // listener brings the stop row.
        holder.tvSchedule.visibility = if (listener == null) View.GONE else View.VISIBLE
        // 设置事件
        holder.tvSchedule.setOnClickListener { tripItem?.let { listener?.invoke(it) } }
        // Returns the view rather than the holder because its callers adjust nothing afterwards.
        // The train code here is the raw trainCode, not getTrainCodeStr as used in
        // buildTrainInfoBase.
        return view
    }
}
