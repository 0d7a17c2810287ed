/*
 * Builds Android views that show train itineraries. Each public create method inflates a layout
 * with no parent, looks up its child views, fills them from route, segment or selection beans, and
 * returns the detached view for the caller to add. Most null inputs fall back to empty text, null
 * text or a day offset of 0. Detail views share one stop layout, which bindStopHolder fills
 * through TripStopHolder; some callers then change fields it set, so those changes must come after
 * the bind. Taps reach caller callbacks through onTrainInfoClick or onScheduleClick, which use the
 * debouncer, or through onStopEntityClick, which does not, and the object keeps no state between
 * calls.
 */
package app.flight.ui

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.callback.VoidAction
import app.checkin.DateHelper
import app.richtext.TextSpanFactory
import app.theme.ColorTokens
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.model.entity.train.book.TrainBaseRouteEntity
import com.base.app.core.model.entity.train.book.TrainLinkRouteEntity
import com.base.app.core.model.entity.train.book.TrainRouteInfoEntity
import com.base.app.core.model.entity.train.book.TrainTransferEntity
import com.base.app.core.model.entity.train.query.QueryTrainSegmentBean
import com.base.app.core.model.entity.train.query.SelectedRouteBean
import com.base.app.core.model.entity.train.query.SelectedTrainBean
import com.base.app.core.model.entity.train.refundChange.TrainOperateRouteInfoEntity
import com.base.app.core.util.TravelUtils
import com.custom.util.ClickDebouncer
import com.custom.widget.text.MyTextView
import com.module.unit.melvelin.R
import com.base.app.core.R as CoreR

/**
 * Shared train route/segment view factory.
 *
 * Provides methods for building train itinerary UI.
 */
object TrainRouteViews {

    /**
     * The callback runs inside ClickDebouncer.checkRapidClick, and a null callback is a no-op.
     */
    fun onTrainInfoClick(function: ((TrainRouteInfoEntity) -> Unit)?, entity: TrainRouteInfoEntity, view: View) {
        ClickDebouncer.checkRapidClick {
            invokeTrainInfoCallback(function, entity)
        }
    }

    /**
     * This is kept out of the debouncer lambda so the lambda only captures the callback and the
     * entity it was bound with, and the entity given at bind time is the one delivered.
     */
    private fun invokeTrainInfoCallback(function: ((TrainRouteInfoEntity) -> Unit)?, entity: TrainRouteInfoEntity) {
        function?.invoke(entity)
    }

    /**
     * This is the schedule counterpart of onTrainInfoClick and is used by createSnatchView. The
     * bean may be null and is passed through unchanged, so the callback must accept null.
     */
    fun onScheduleClick(function: ((SelectedRouteBean?) -> Unit)?, bean: SelectedRouteBean?, view: View) {
        ClickDebouncer.checkRapidClick {
            invokeScheduleCallback(function, bean)
        }
    }

    /**
     * A null function means a tap does nothing; a non-null one receives the bean exactly as
     * captured, null included.
     */
    private fun invokeScheduleCallback(function: ((SelectedRouteBean?) -> Unit)?, bean: SelectedRouteBean?) {
        function?.invoke(bean)
    }

    /**
     * Only the current visibility of llTrainDetails decides the direction. VISIBLE collapses it,
     * and INVISIBLE or GONE expands it, so the two layouts always end up in opposite states. The
     * arrow reads 0 degrees when collapsed and 180 when expanded.
     */
    fun toggleDetails(llTrainDetails: LinearLayout, llTrainInfo: LinearLayout, ivArrow: ImageView, action: VoidAction?, view: View) {
        if (llTrainDetails.visibility == View.VISIBLE) {
            llTrainDetails.visibility = View.GONE
            llTrainInfo.visibility = View.VISIBLE
            ivArrow.rotation = 0F
        } else {
            llTrainDetails.visibility = View.VISIBLE
            llTrainInfo.visibility = View.GONE
            ivArrow.rotation = 180F
        }
        // The action runs after the visibility and rotation changes in both directions, so it sees
        // the new state.
        action?.invoke()
    }

    /**
     * Unlike the other click handlers, this one does not use ClickDebouncer, so each rapid tap
     * calls the callback again. A null entity or a null callback makes the tap do nothing.
     */
    fun onStopEntityClick(entity: TrainBaseRouteEntity?, function: ((TrainBaseRouteEntity) -> Unit)?, view: View) {
        if (entity != null) {
            function?.invoke(entity)
        }
    }

    // ==================== Simple segment views ====================

    /**
     * Create a simple train info row view.
     *
     * @param index       sequential number shown for the leg (1, 2, ...)
     * @param entity      train route info
     * @param callback    called when the schedule row is clicked
     */
    fun createTrainInfoView(activity: Activity, index: Int, entity: TrainRouteInfoEntity, callback: ((TrainRouteInfoEntity) -> Unit)?): View {
        // With a null root, the layout_ attributes on the XML root are dropped; the view gets its
        // parent's default LayoutParams when it is added.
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

        tvIndex.text = index.toString()
        tvTrainType.text = entity.trainType
        // This joins the departure month-day and the train code with a space, for example 03-14
        // and G123 give 03-14 G123.
        tvTrainInfo.text = StringUtils.concatNonEmpty(DateHelper.formatDateString(entity.departureDateTime, "MM-dd"), " ", entity.trainCode)
        // Throughout this object, selector 1 is passed for departure values and 2 for arrival
        // values.
        tvDepartTime.text = entity.getTimeHM(1)
        tvDepartCode.text = entity.departStationName
        tvSpendTime.text = entity.runTime
        tvArriveMd.text = DateHelper.formatDateString(entity.arrivalDateTime, "MM-dd")
        // The arrival month-day is shown only when the train arrives on a later day. An offset of
        // 0 or less hides it, though the text is still set.
        tvArriveMd.visibility = if (entity.arrivalDays > 0) View.VISIBLE else View.GONE
        tvArriveTime.text = entity.getTimeHM(2)
        tvArriveCode.text = entity.arrivalStationName

        // Only the schedule area is clickable, not the whole row, and its taps go through the
        // debounced onTrainInfoClick.
        llSchedule.setOnClickListener { onTrainInfoClick(callback, entity, it) }
        return view
    }

    /**
     * Create an origin segment view showing the depart/arrive station and the departure date.
     */
    fun createOriginSegmentView(activity: Activity, tripItem: TrainOperateRouteInfoEntity): View {
        // This view is display only; it has no click listener, and all three fields come straight
        // from the operated route entity.
        val view = LayoutInflater.from(activity).inflate(R.layout.u_view_train_origin_segment, null)

        val tvOriginDepartCity = view.findViewById<TextView>(R.id.tv_origin_depart_city)
        val tvOriginArriveCity = view.findViewById<TextView>(R.id.tv_origin_arrive_city)
        val tvOriginTripDate = view.findViewById<TextView>(R.id.tv_origin_trip_date)

        tvOriginDepartCity.text = tripItem.departStationName
        tvOriginArriveCity.text = tripItem.arrivalStationName
        tvOriginTripDate.text = tripItem.departYMDEHM
        return view
    }

    /**
     * Create a head row view for booking segment (tag + departure/train info).
     */
    fun createBookHeadView(context: Context, index: Int, segment: QueryTrainSegmentBean): View {
        val view = LayoutInflater.from(context).inflate(R.layout.u_view_train_book_head_type_1, null)

        val tvTag = view.findViewById<TextView>(R.id.tv_tag)
        val tvTrainInfo = view.findViewById<MyTextView>(R.id.tv_train_info)

        // The tag text comes from the caller's position index together with the segment's own
        // segmentIndex.
        tvTag.text = TravelUtils.getSegmentTypeText(index, segment.segmentIndex)
        val selectedTrain = segment.selectedTrain
        // With no selected train, the head shows an empty string rather than stale layout text.
        tvTrainInfo.text = selectedTrain?.getSegmentHeadInfo() ?: ""
        return view
    }

    /**
     * Create a transfer segment view for booking.
     * Shows index, train code, depart station, arrive station and seat name in a row.
     */
    fun createTransferView(context: Context, index: Int, seatInfo: SelectedRouteBean): View {
        // This is a plain display row; it sets no listener.
        val view = LayoutInflater.from(context).inflate(R.layout.u_view_train_book_transfer, null)

        val tvIndex = view.findViewById<TextView>(R.id.tv_index)
        val tvTrainType = view.findViewById<TextView>(R.id.tv_train_type)
        val tvDepartTrainCode = view.findViewById<TextView>(R.id.tv_depart_train_code)
        val tvArriveTrainCode = view.findViewById<TextView>(R.id.tv_arrive_train_code)
        val tvSeatName = view.findViewById<TextView>(R.id.tv_seat_name)

        tvIndex.text = index.toString()
        // The view names do not match their content. tvTrainType gets the train code, and the two
        // train code views get the departure and arrival station names.
        tvTrainType.text = seatInfo.trainCode
        tvDepartTrainCode.text = seatInfo.departStationName
        tvArriveTrainCode.text = seatInfo.arrivalStationName
        val selectSeatInfo = seatInfo.selectSeatInfo
        // With no selected seat the text is null, which a TextView shows as empty.
        tvSeatName.text = selectSeatInfo?.typeName
        return view
    }

    /**
     * Create a transfer segment header view for SelectedTrainBean (head info and arrival day offset).
     */
    fun createTransferHeadView(context: Context, bean: SelectedTrainBean?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.u_view_train_book_head_type_2, null)

        val tvTrainInfo = view.findViewById<MyTextView>(R.id.tv_train_info)
        val tvDay = view.findViewById<TextView>(R.id.tv_day)

        // With a null bean, the head info becomes empty and the day offset below becomes 0.
        val headInfo = bean?.getTransferHeadInfo() ?: ""
        tvTrainInfo.text = headInfo
        // The arrival day offset comes from the bean's transfer info. A missing bean or transfer
        // info counts as 0, which hides the day label.
        val addDay = bean?.getTransferInfo()?.arrivalDays ?: 0
        tvDay.visibility = if (addDay > 0) View.VISIBLE else View.GONE
        // The text is formatted even when hidden. For example, an offset of 2 fills AddDay_x with
        // 2, and an offset of 0 formats 0 into a hidden view.
        tvDay.text = ResourceHelper.formatResWithNumber(CoreR.string.AddDay_x, addDay)
        return view
    }

    /**
     * Create a snatch booking row view (snatch head + seat name + route + schedule).
     */
    fun createSnatchView(context: Context, bean: SelectedRouteBean?, callback: ((SelectedRouteBean?) -> Unit)?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.u_view_train_book_snatch, null)

        val tvDepartDate = view.findViewById<TextView>(R.id.tv_depart_date)
        val tvSeatName = view.findViewById<TextView>(R.id.tv_seat_name)
        val tvDepartStation = view.findViewById<TextView>(R.id.tv_depart_station)
        val tvArriveStation = view.findViewById<TextView>(R.id.tv_arrive_station)
        val tvSchedule = view.findViewById<TextView>(R.id.tv_schedule)

        // Unlike the fields below, the head info has no empty-string fallback, so a null bean
        // gives null text, which shows as empty.
        tvDepartDate.text = bean?.getSnatchHeadInfo()
        tvSeatName.text = bean?.selectSeatInfo?.typeName ?: ""
        tvDepartStation.text = bean?.departStationName ?: ""
        tvArriveStation.text = bean?.arrivalStationName ?: ""
        // The train code is joined to the localized schedule label with a middle dot, for example
        // G1·Schedule text. A null bean still yields the dot and the label.
        tvSchedule.text = (bean?.trainCode ?: "") + "·" + ResourceHelper.getAppString(CoreR.string.Schedule)
        // The listener captures the bean given here, null included, and delivers it through the
        // debounced onScheduleClick.
        tvSchedule.setOnClickListener { onScheduleClick(callback, bean, it) }
        return view
    }

    /**
     * Create a head view for an operated route - reuses the booking head layout with the default segment tag.
     */
    fun createRefundHeadView(context: Context, entity: TrainOperateRouteInfoEntity?): View {
        // This uses the same head layout as createBookHeadView, but with the one-argument
        // getSegmentTypeText overload, which passes no segment index.
        val view = LayoutInflater.from(context).inflate(R.layout.u_view_train_book_head_type_1, null)

        val tvTag = view.findViewById<TextView>(R.id.tv_tag)
        val tvTrainInfo = view.findViewById<MyTextView>(R.id.tv_train_info)

        tvTag.text = TravelUtils.getSegmentTypeText(0)
        // With a null entity the text is null, which shows as empty.
        tvTrainInfo.text = entity?.segmentHeadInfo
        return view
    }

    /**
     * Create a query detail head view with expand/collapse toggle.
     */
    fun createQueryHeadView(activity: Activity, querySegment: QueryTrainSegmentBean, index: Int, action: VoidAction?): View {
        // Only selectedInfoOne of the selected train is shown. A null selectedTrain or
        // selectedInfoOne makes entity null, and every field below falls back to empty, null or 0.
        val selectedTrain = querySegment.selectedTrain
        val entity = selectedTrain?.selectedInfoOne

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

        // The index view shows the segment tag text, not a number.
        tvIndex.text = TravelUtils.getSegmentTypeText(index, querySegment.segmentIndex)
        tvDepartDate.text = entity?.getTimeMDEAndTrainTime() ?: ""
        tvTrainInfo.text = entity?.getHeadTrainInfo() ?: ""
        val addDay = entity?.arrivalDays ?: 0
        // The same day offset feeds both the collapsed summary (tvAddDay) and the expanded details
        // (tvDay). For example, an offset of 1 shows +1 in both, and an offset of 0 hides both.
        tvAddDay.text = "+$addDay"
        tvAddDay.visibility = if (addDay > 0) View.VISIBLE else View.GONE
        tvDepartTime.text = entity?.getTimeHM(1)
        tvArriveTime.text = entity?.getTimeHM(2)
        tvDay.text = StringUtils.concatNonEmpty("+$addDay")
        tvDay.visibility = if (addDay > 0) View.VISIBLE else View.GONE
        tvStation.text = entity?.getStationInfo()
        // The trip info string is styled so that the "|" text in it takes the greyMid3 color
        // before it is applied to tvTripInfo.
        TextSpanFactory.newBuilder(entity?.tripInfoShow).applyColorId("|", ColorTokens.greyMid3).applyTo(tvTripInfo)

        // The view always starts collapsed, whatever the XML says, so the first tap on the head
        // goes through toggleDetails' expand branch.
        llTrainDetails.visibility = View.GONE
        llTrainInfo.visibility = View.VISIBLE
        ivArrow.rotation = 0F
        // The whole head row toggles between summary and details, and each toggle then calls the
        // caller's action.
        llFlightInfoHead.setOnClickListener { toggleDetails(llTrainDetails, llTrainInfo, ivArrow, action, it) }

        return view
    }

    // ==================== Detail views (route detail display) ====================

    /**
     * ViewHolder holding views of the train stop layout.
     * Used to unify binding logic across all detail view types.
     */
    class TripStopHolder(view: View) {
        /**
         * The nullable fields are ids that some stop layouts may lack, and findViewById then
         * yields null. Every layout passed in must contain all the non-null ids; otherwise
         * assigning the missing view to a non-null property throws while the holder is built.
         */
        val departDate: TextView? = view.findViewById(R.id.tv_depart_date)
        val departTime: TextView = view.findViewById(R.id.tv_depart_time)
        val departStation: TextView = view.findViewById(R.id.tv_depart_station)
        val departTag: TextView = view.findViewById(R.id.tv_depart_tag)
        val arriveDate: TextView? = view.findViewById(R.id.tv_arrive_date)
        val arriveTime: TextView = view.findViewById(R.id.tv_arrive_time)
        val dayTag: TextView? = view.findViewById(R.id.tv_day)
        val arriveStation: TextView = view.findViewById(R.id.tv_arrive_station)
        val arriveTag: TextView = view.findViewById(R.id.tv_arrive_tag)
        val schedule: TextView = view.findViewById(R.id.tv_schedule)
        val spendTime: TextView = view.findViewById(R.id.tv_spend_time)
        val trainCode2: TextView = view.findViewById(R.id.tv_train_code)
        val stopLayout: LinearLayout = view.findViewById(R.id.ll_trip_stop)
    }

    /**
     * Bind stop entity data to the shared stop layout views.
     *
     * @param scheduleCallback if non-null, show schedule button and hide trip stop layout; otherwise the reverse
     */
    fun bindStopHolder(
        entity: TrainBaseRouteEntity?,
        view: View,
        scheduleCallback: ((TrainBaseRouteEntity) -> Unit)? = null
    ): TripStopHolder {
        // A new holder is built and its views looked up on every call; nothing is cached on the
        // view.
        val holder = TripStopHolder(view)

        holder.departTime.text = entity?.getTimeHM(1)
        holder.departStation.text = entity?.departStationName
        // The pass-by tag for each end is shown only when it is non-empty, so a null entity or an
        // empty tag hides it.
        val departTagDesc = entity?.getPassByTypeTag(1)
        holder.departTag.text = departTagDesc
        holder.departTag.visibility = if (StringUtils.isNotEmpty(departTagDesc)) View.VISIBLE else View.GONE

        holder.arriveTime.text = entity?.getTimeHM(2)
        holder.arriveStation.text = entity?.arrivalStationName
        val arriveTagDesc = entity?.getPassByTypeTag(2)
        holder.arriveTag.text = arriveTagDesc
        holder.arriveTag.visibility = if (StringUtils.isNotEmpty(arriveTagDesc)) View.VISIBLE else View.GONE

        // The day tag may be absent from the layout, so it is only updated when found. Its
        // visibility uses a 0 fallback, and for example an offset of 1 gives the text +1.
        val arrivalDays = entity?.arrivalDays ?: 0
        holder.dayTag?.visibility = if (arrivalDays > 0) View.VISIBLE else View.GONE
        holder.dayTag?.text = StringUtils.concatNonEmpty("+${entity?.arrivalDays}")
        holder.spendTime.text = entity?.runTime
        holder.trainCode2.text = entity?.trainCodeStr

        // The stop layout and the schedule button are mutually exclusive. With no callback the
        // stop layout shows; with one, the schedule button shows.
        holder.stopLayout.visibility = if (scheduleCallback == null) View.VISIBLE else View.GONE
        holder.schedule.visibility = if (scheduleCallback != null) View.VISIBLE else View.GONE
        // The listener is attached even when the button is hidden. onStopEntityClick ignores a
        // null entity or a null callback.
        holder.schedule.setOnClickListener { onStopEntityClick(entity, scheduleCallback, it) }

        // The holder is returned so callers can change fields after binding, as the detail views
        // below do with spend time and tags.
        return holder
    }

    /**
     * Create a transfer segment view: first leg, transfer info and second leg
     * added into u_view_train_transfer_type_2.
     */
    fun createTransferLinkView(activity: Activity, entity: TrainLinkRouteEntity?, callback: ((TrainRouteInfoEntity) -> Unit)?): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.u_view_train_transfer_type_2, null)
        val llTrainDetailsView = view.findViewById<LinearLayout>(R.id.ll_train_details_view)
        // This clears any children the XML placed in the container, so it holds only the views
        // added here.
        llTrainDetailsView.removeAllViews()
        val routes = entity?.routes ?: ArrayList()
        // Only the first two routes are used. Fewer than two leaves the container empty, and any
        // third or later route is ignored. The legs are numbered 1 and 2, and each gets its own
        // debounced schedule callback.
        if (routes.size > 1) {
            llTrainDetailsView.addView(createTrainInfoView(activity, 1, routes[0], callback))
            // The transfer info view sits between the two legs and uses the whole link entity, not
            // a single route.
            llTrainDetailsView.addView(createTransferInfoView(activity, entity))
            llTrainDetailsView.addView(createTrainInfoView(activity, 2, routes[1], callback))
        }
        return view
    }

    /**
     * Create a transfer summary view.
     * Shows time and depart/arrive station per leg, the transfer type and the interval between legs.
     */
    fun createTransferSummaryView(activity: Activity, entity: TrainLinkRouteEntity?): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.u_view_train_transfer_type_1, null)
        val tvTrainTimeOne = view.findViewById<TextView>(R.id.tv_train_time_one)
        val tvDepartTrainCodeOne = view.findViewById<TextView>(R.id.tv_depart_train_code_one)
        val tvArriveTrainCodeOne = view.findViewById<TextView>(R.id.tv_arrive_train_code_one)
        val tvTransferInfo = view.findViewById<TextView>(R.id.tv_transfer_info)
        val tvTrainStayTime = view.findViewById<TextView>(R.id.tv_train_stay_time)
        val tvTrainTimeTwo = view.findViewById<TextView>(R.id.tv_train_time_two)
        val tvDepartTrainCodeTwo = view.findViewById<TextView>(R.id.tv_depart_train_code_two)
        val tvArriveTrainCodeTwo = view.findViewById<TextView>(R.id.tv_arrive_train_code_two)
        // A null entity gives an empty list, so both legs below come out as null and their fields
        // as empty text.
        val routes = entity?.routes ?: ArrayList()
        // Each leg is read only if the list is long enough, so a one-route entity fills the first
        // leg and leaves the second blank.
        val routeOne = if (routes.size > 0) routes[0] else null
        // This forms a time range such as 08:00-10:30 from the leg's departure and arrival times.
        tvTrainTimeOne.text = StringUtils.concatNonEmpty(routeOne?.getTimeHM(1), "-", routeOne?.getTimeHM(2))
        tvDepartTrainCodeOne.text = routeOne?.departStationName ?: ""
        tvArriveTrainCodeOne.text = routeOne?.arrivalStationName ?: ""

        // The interval text formats Interval_x with the entity's transferTime; a null entity
        // passes null into the format.
        tvTrainStayTime.text = ResourceHelper.formatResWithString(CoreR.string.Interval_x, entity?.transferTime)
        tvTransferInfo.text = entity?.getTransferTypeDesc() ?: ""

        val routeTwo = if (routes.size > 1) routes[1] else null
        tvTrainTimeTwo.text = StringUtils.concatNonEmpty(routeTwo?.getTimeHM(1), "-", routeTwo?.getTimeHM(2))
        tvDepartTrainCodeTwo.text = routeTwo?.departStationName ?: ""
        tvArriveTrainCodeTwo.text = routeTwo?.arrivalStationName ?: ""
        return view
    }

    /**
     * Create a link route detail info view (transfer route full detail display).
     * Shows the "Transfer" header, date and, for two legs, both train codes.
     * Binds the train stop details in ll_train_details with the whole route time and pass-by tags.
     */
    fun createLinkRouteDetailView(activity: Activity, entity: TrainLinkRouteEntity?): View {
        val inflater = LayoutInflater.from(activity)
        val view = inflater.inflate(R.layout.u_view_train_info_details_type_2, null)

        val tvIndex = view.findViewById<TextView>(R.id.tv_index)
        val tvDepartDate = view.findViewById<TextView>(R.id.tv_depart_date)
        val llLinkRoute = view.findViewById<LinearLayout>(R.id.ll_link_route)
        val tvDepartTrainCode = view.findViewById<TextView>(R.id.tv_depart_train_code)
        val tvArriveTrainCode = view.findViewById<TextView>(R.id.tv_arrive_train_code)

        // The index slot shows the localized Transfer label instead of a number.
        tvIndex.text = ResourceHelper.getAppString(CoreR.string.Transfer)
        // The departure month-day-weekday is followed by a " | " separator.
        tvDepartDate.text = StringUtils.concatNonEmpty(entity?.getTimeMDE(1), " | ")
        val routes = entity?.routes ?: ArrayList()
        // Both train codes are shown only when there are exactly two routes. For any other count
        // the row is hidden, and its texts keep their layout values.
        llLinkRoute.visibility = if (routes.size == 2) View.VISIBLE else View.GONE
        if (routes.size == 2) {
            tvDepartTrainCode.text = StringUtils.concatNonEmpty(routes[0].trainType, " ", routes[0].trainCode)
            tvArriveTrainCode.text = StringUtils.concatNonEmpty(routes[1].trainType, " ", routes[1].trainCode)
        }

        val llTrainDetails = view.findViewById<LinearLayout>(R.id.ll_train_details)
        // The link entity is bound as a TrainBaseRouteEntity with no schedule callback, so the
        // stop layout shows and the schedule button stays hidden.
        val holder = bindStopHolder(entity, llTrainDetails)
        // These lines must follow bindStopHolder. They replace the per-entity run time with the
        // whole route time, and the pass-by tags with the link entity's descriptive versions.
        holder.spendTime.text = entity?.allRouteTime
        val departTagDesc = entity?.getPassByTypeTagDesc(1)
        holder.departTag.text = departTagDesc
        holder.departTag.visibility = if (StringUtils.isNotEmpty(departTagDesc)) View.VISIBLE else View.GONE
        val arriveTagDesc = entity?.getPassByTypeTagDesc(2)
        holder.arriveTag.text = arriveTagDesc
        holder.arriveTag.visibility = if (StringUtils.isNotEmpty(arriveTagDesc)) View.VISIBLE else View.GONE

        return view
    }

    /**
     * Create a route detail view with train stop info.
     * Inflates u_view_train_info_details_type_1 layout and populates from entity and route name;
     * the seat name and spend time are hidden.
     */
    fun createRouteDetailView(activity: Activity, entity: TrainBaseRouteEntity?, routeName: String, scheduleCallback: ((TrainBaseRouteEntity) -> Unit)?): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.u_view_train_info_details_type_1, null)

        val tvIndex = view.findViewById<TextView>(R.id.tv_index)
        val tvDepartDate = view.findViewById<TextView>(R.id.tv_depart_date)
        val tvSeatName = view.findViewById<TextView>(R.id.tv_seat_name)

        tvIndex.text = routeName
        val timeMDEAndTrainTime = entity?.getTimeMDEAndTrainTime() ?: ""
        // The "|" text in the date and travel time string is colored greyDeep2, compared with
        // greyMid3 in the query head.
        TextSpanFactory.newBuilder(timeMDEAndTrainTime).applyColorId("|", ColorTokens.greyDeep2).applyTo(tvDepartDate)
        // The seat name is cleared and hidden, since this view carries no seat selection.
        tvSeatName.text = ""
        tvSeatName.visibility = View.GONE

        val llTrainDetails = view.findViewById<LinearLayout>(R.id.ll_train_details)
        // Spend time is hidden after the bind, because bindStopHolder would otherwise show the run
        // time.
        val holder = bindStopHolder(entity, llTrainDetails, scheduleCallback)
        holder.spendTime.visibility = View.GONE

        return view
    }

    /**
     * Create a booking route detail info view with seat name; the divider line is shown for index > 0.
     * Inflates u_view_train_info_details_book layout: tv_index, tv_depart_date, tv_seat_name, ll_train_details.
     */
    fun createBookRouteDetailView(activity: Activity, index: Int, bean: SelectedRouteBean?, routeName: String, scheduleCallback: ((TrainBaseRouteEntity) -> Unit)?): View {
        val inflater = LayoutInflater.from(activity)
        val view = inflater.inflate(R.layout.u_view_train_info_details_book, null)

        val vLine = view.findViewById<View>(R.id.v_line)
        val tvIndex = view.findViewById<TextView>(R.id.tv_index)
        val tvDepartDate = view.findViewById<TextView>(R.id.tv_depart_date)
        val tvSeatName = view.findViewById<TextView>(R.id.tv_seat_name)

        // The divider shows only for rows after the first. For example, index 0 hides it and index
        // 1 shows it.
        vLine.visibility = if (index > 0) View.VISIBLE else View.GONE
        tvIndex.text = routeName
        tvDepartDate.text = bean?.getTimeMDEDepart() ?: ""
        // With no selected seat the text is null, which shows as empty.
        tvSeatName.text = bean?.selectSeatInfo?.typeName

        val llTrainDetails = view.findViewById<LinearLayout>(R.id.ll_train_details)
        // The bean is bound directly as the stop entity, and the returned holder is not needed
        // because no field is changed afterwards.
        bindStopHolder(bean, llTrainDetails, scheduleCallback)

        return view
    }

    /**
     * Create an operated route detail info view.
     * Same layout as createBookRouteDetailView, with no divider line, the default segment tag,
     * an empty seat name and hidden spend time.
     */
    fun createRefundRouteDetailView(activity: Activity, entity: TrainOperateRouteInfoEntity?, scheduleCallback: ((TrainBaseRouteEntity) -> Unit)?): View {
        val inflater = LayoutInflater.from(activity)
        // This uses the same layout as createBookRouteDetailView with fixed values: the divider
        // hidden, the default segment tag, an empty seat name and hidden spend time.
        val view = inflater.inflate(R.layout.u_view_train_info_details_book, null)

        val vLine = view.findViewById<View>(R.id.v_line)
        val tvIndex = view.findViewById<TextView>(R.id.tv_index)
        val tvDepartDate = view.findViewById<TextView>(R.id.tv_depart_date)
        val tvSeatName = view.findViewById<TextView>(R.id.tv_seat_name)

        vLine.visibility = View.GONE
        tvIndex.text = TravelUtils.getSegmentTypeText(0)
        // timeMDEAndTrainTime is read as a property here and set as plain text, without the "|"
        // coloring used in createRouteDetailView.
        tvDepartDate.text = entity?.timeMDEAndTrainTime ?: ""
        tvSeatName.text = ""

        val llTrainDetails = view.findViewById<LinearLayout>(R.id.ll_train_details)
        // The operated entity, possibly null, is wrapped in a new TrainBaseRouteEntity. That
        // wrapper, not the operated entity itself, is what the schedule callback receives on tap.
        val holder = bindStopHolder(TrainBaseRouteEntity(entity), llTrainDetails, scheduleCallback)
        holder.spendTime.visibility = View.GONE

        return view
    }

    /**
     * Create a transfer connection info detail view.
     * Shows transfer station and transfer time info in u_view_train_info_transfer_type_1.
     */
    fun createTransferInfoView(activity: Activity, entity: TrainLinkRouteEntity?): View {
        val inflater = LayoutInflater.from(activity)
        val view = inflater.inflate(R.layout.u_view_train_info_transfer_type_1, null)

        val tvTransferInfo = view.findViewById<TextView>(R.id.tv_transfer_info)
        val tvTransferTime = view.findViewById<TextView>(R.id.tv_transfer_time)

        // The station text comes from the link entity's buildTransferStationStr, and the interval
        // from its transferTime. A null entity gives empty station text and a null interval
        // argument.
        tvTransferInfo.text = entity?.buildTransferStationStr() ?: ""
        tvTransferTime.text = ResourceHelper.formatResWithString(CoreR.string.Interval_x, entity?.transferTime)
        return view
    }

    /**
     * Create a transfer connection info detail view for TrainTransferEntity.
     * Shows transfer station and transfer time info in u_view_train_info_transfer_type_2.
     */
    fun createTransferInfoTypeTwoView(activity: Activity, entity: TrainTransferEntity?): View {
        val inflater = LayoutInflater.from(activity)
        val view = inflater.inflate(R.layout.u_view_train_info_transfer_type_2, null)

        val tvTransferInfo = view.findViewById<TextView>(R.id.tv_transfer_info)
        val tvTransferTime = view.findViewById<TextView>(R.id.tv_transfer_time)

        // The binding is the same as in createTransferInfoView, but it reads a TrainTransferEntity
        // and inflates the type_2 transfer layout.
        tvTransferInfo.text = entity?.buildTransferStationStr() ?: ""
        tvTransferTime.text = ResourceHelper.formatResWithString(CoreR.string.Interval_x, entity?.transferTime)
        return view
    }
}
