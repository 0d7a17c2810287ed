/*
 * Binds a mixed list of trip entries (flight, hotel, train and car rows) into a RecyclerView
 * through the BRVAH multi-item adapter, which picks a layout from each item's type code. convert
 * is the single entry point per row. It hands the holder to the type-specific handler, then
 * applies rules shared by every row: permission-driven operation buttons, a date header and
 * business-type logo decided at group boundaries, and a status tag. Those group decisions compare
 * each item only with the data item just before it, so entries sharing a date form one group only
 * when adjacent. The stop-info and timetable dialogs need the Activity passed to the constructor;
 * when it is null those taps do nothing.
 */
package com.module.unit.mine.adapter

import androidx.core.content.ContextCompat
import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.base.app.core.model.entity.trip.TripFlightInfoEntity
import com.base.app.core.model.entity.trip.TripOrderItemEntity
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.params.train.TrainGetTableTimeParams
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.calendar.util.DateTools
import com.base.hs.configlayer.options.BusinessOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.tool.glide.XGlide
import com.lib.app.core.widget.HsAlertWarnDialog
import com.module.unit.mine.R
import com.module.unit.mine.dialog.TripTrainTableTimeDialog

/**
 * Description  行程中心
 */
class TripItemAdapter(private val activity: Activity?, data: MutableList<TripOrderItemEntity>?) :
    BaseMultiItemQuickAdapter<TripOrderItemEntity, BaseViewHolder>(data) {

    /**
     * Each type code is registered against its layout; BaseMultiItemQuickAdapter chooses the
     * layout from the item's itemType, so only the codes 1 to 4 have a layout registered here.
     */
    init {
        // 1 飞机 2 酒店 3 火车 4 用车
        addItemType(1, R.layout.u_adapter_trip_flight_item)
        addItemType(2, R.layout.u_adapter_trip_hotel_item)
        addItemType(3, R.layout.u_adapter_trip_train_item)
        addItemType(4, R.layout.u_adapter_trip_car_item)
        // These ids are forwarded to the child-click listener set by the hosting screen. The
        // stop-info, timetable and origin-flight title views are not listed; they get their own
        // listeners inside the handlers.
        addChildClickViewIds(
            R.id.tv_trip_customer_service, R.id.tv_trip_contact_hotel,
            R.id.tv_trip_map, R.id.tv_trip_driver, R.id.ll_container
        )
    }

    /**
     * Runs on every bind, including rebinds of recycled holders. Every view a type touches must
     * therefore be set on each call, or values from the holder's previous row would remain.
     */
    override fun convert(holder: BaseViewHolder, item: TripOrderItemEntity) {
        // Dispatches on the view type, which equals the registered codes; an unknown type skips
        // the handlers and only the shared rules below apply.
        when (holder.itemViewType) {
            1 -> handleFlight(holder, item)
            2 -> handleHotel(holder, item)
            3 -> handleTrain(holder, item)
            4 -> handleCar(holder, item)
            else -> {}
        }

        // The permission lookup is keyed by business type, and its single result drives both the
        // operation row and the customer-service button.
        val isHiddenOperation = PermissionsManage.getInstance().getKeftPermissionsInfo(item.businessType)

        holder.setGone(R.id.ll_operation_container, isHiddenOperation)
            .setGone(R.id.tv_trip_customer_service, isHiddenOperation)

        // Hotel rows recompute the operation container flag from the permission result plus
        // whether a map location or a hotel phone exists. This call must come after the general
        // setGone above, because it overrides that value.
        if (holder.itemViewType == 2) {
            val isShowMap = item.hotelInfoVO?.latLng != null
            val isShowContactPhone = StrUtil.isNotEmpty(item.hotelInfoVO?.hotelTelephone)
            holder.setGone(R.id.tv_trip_map, isShowMap)
                .setGone(R.id.tv_trip_contact_hotel, isShowContactPhone)
                .setGone(R.id.ll_operation_container, isHiddenOperation || isShowMap || isShowContactPhone)
        }

        // Car rows apply the same override using whether a driver phone number is present;
        // carInfoVO is null-checked before its mobile field is read.
        if (holder.itemViewType == 4) {
            val isShowDriver = item.carInfoVO != null && StrUtil.isNotEmpty(item.carInfoVO?.driverMobile)
            holder.setGone(R.id.tv_trip_driver, isShowDriver)
                .setGone(R.id.ll_operation_container, isHiddenOperation || isShowDriver)
        }

        // headerLayoutCount is subtracted because layoutPosition counts header views while getItem
        // indexes the data list. Without it, the previous-item lookup would be shifted by the
        // number of headers.
        val position = holder.layoutPosition
        val index = position - headerLayoutCount
        var lastData: TripOrderItemEntity? = null
        // The first data item has no predecessor, so lastData stays null for it.
        if (index > 0) {
            lastData = getItem(index - 1)
        }
        // Date header decision. For data dated the 5th, 5th and 6th, index 0 gives true, index 1
        // gives false because its date matches, and index 2 gives true because the date changes.
        val isShowTime = index == 0 || lastData == null || !HsUtil.isBookDateSame(item.tripDate, lastData.tripDate)
        holder.setText(R.id.tv_trip_date, DateTools.forYMD(item.tripDate))
            .setGone(R.id.tv_trip_date, isShowTime)
        // isSame compares item types with the previous row. isVisible is true for a new date
        // group, a change of type, or any hotel row. For two consecutive flights on one day, the
        // second gets false; consecutive hotels always get true. The logo area additionally needs
        // a non-empty tripLogo.
        val isSame = lastData != null && item.itemType == lastData.itemType
        val isVisible = isShowTime || !isSame || holder.itemViewType == 2
        holder.setGone(R.id.ll_business_type, isVisible && StrUtil.isNotEmpty(item.tripLogo))
        val ivBusinessType = holder.getView<ImageView>(R.id.iv_business_type)
        // The image request is issued only when the logo area is flagged and a URL exists. Images
        // use an 8-pixel radius via setRadius.
        if (isVisible && StrUtil.isNotEmpty(item.tripLogo)) {
            XGlide.getDefault().with(context).setRadius(8, false, true).show(ivBusinessType, item.tripLogo)
        }

        // The status tag applies only to tripStatus 1 or 2 with non-empty text. Status 1 uses the
        // orange color with the children-tag background; any other status, which for a flagged tag
        // means 2, uses red.
        val isShowToalStatusDesc = StrUtil.isNotEmpty(item.tripStatusDesc) &&
                (item.tripStatus == 1 || item.tripStatus == 2)
        holder.setGone(R.id.tv_name_tag, isShowToalStatusDesc).setText(R.id.tv_name_tag, item.tripStatusDesc)
            .setTextColor(
                R.id.tv_name_tag,
                ContextCompat.getColor(context, if (item.tripStatus == 1) com.custom.widget.R.color.orange_9 else com.custom.widget.R.color.red_0)
            )
            .setBackgroundResource(
                R.id.tv_name_tag,
                if (item.tripStatus == 1) com.base.app.core.R.drawable.bg_tag_children else com.base.app.core.R.drawable.bg_tag_red
            )
    }

    /**
     * 飞机
     */
    private fun handleFlight(helper: BaseViewHolder, item: TripOrderItemEntity) {
        // Status 2 is treated as cancelled in every handler: titles, times, icons and logos switch
        // to gray variants.
        val isCancel = item.tripStatus == 2
        val titleColor = if (isCancel) com.custom.widget.R.color.gray_2 else com.custom.widget.R.color.text_default
        val timeColor = if (isCancel) com.custom.widget.R.color.gray_2 else com.custom.widget.R.color.gray_0
        val iconFlight = if (isCancel) com.base.app.core.R.mipmap.order_plane_cancel else com.base.app.core.R.mipmap.order_plane
        val igoIntlFlightIcon = if (isCancel) com.base.app.core.R.mipmap.order_intlplane_cancel else com.base.app.core.R.mipmap.order_intlplane

        // Colors and icons are set before the flight-info null check, so they are refreshed on
        // every bind even when the info block is not filled.
        helper.setImageResource(R.id.iv_order_flight, iconFlight)
            .setImageResource(R.id.iv_order_intl_flight, igoIntlFlightIcon)
            .setTextColor(R.id.tv_name, ContextCompat.getColor(context, titleColor))
            .setTextColor(R.id.tv_depart_date, ContextCompat.getColor(context, titleColor))
            .setTextColor(R.id.tv_depart_time, ContextCompat.getColor(context, titleColor))
            .setTextColor(R.id.tv_depart_address, ContextCompat.getColor(context, titleColor))
            .setTextColor(R.id.tv_arrive_date, ContextCompat.getColor(context, titleColor))
            .setTextColor(R.id.tv_arrive_time, ContextCompat.getColor(context, titleColor))
            .setTextColor(R.id.tv_arrive_address, ContextCompat.getColor(context, titleColor))
            .setTextColor(R.id.tv_flight_code, ContextCompat.getColor(context, timeColor))
            .setTextColor(R.id.tv_transfer_city, ContextCompat.getColor(context, timeColor))
            .setTextColor(R.id.tv_passenger_name, ContextCompat.getColor(context, timeColor))

        // The passenger line comes from the order itself, so it is set whether or not flight
        // details exist.
        val flightInfoEntity = item.flightInfoVO
        //乘机人
        helper.setText(
            R.id.tv_passenger_name,
            ResUtils.subColon(com.base.app.core.R.string.Passenger, item.passengerName)
        )

        //航班信息
        if (flightInfoEntity != null) {
            //航空公司Logo
            val ivAir = helper.getView<ImageView>(R.id.iv_air)
            XGlide.getDefault().with(context).show(ivAir, flightInfoEntity.airLogoUrl)

            val stopInfoStr = flightInfoEntity.stopStr
            // The domestic and international plane icons are toggled by comparing businessType
            // with BusinessOptions.Flight and IntlFlight. Arguments 1 and 2 to getTimeMDE and
            // getTimeHHMM fill the departure and arrival fields respectively.
            helper.setGone(R.id.iv_order_flight, item.businessType == BusinessOptions.Flight)
                .setGone(R.id.iv_order_intl_flight, item.businessType == BusinessOptions.IntlFlight)
                .setText(R.id.tv_name, flightInfoEntity.tripName)
                .setText(R.id.tv_flight_code, flightInfoEntity.flightNo)
                .setText(R.id.tv_depart_date, flightInfoEntity.getTimeMDE(1))
                .setText(R.id.tv_depart_time, flightInfoEntity.getTimeHHMM(1))
                .setText(R.id.tv_depart_address, flightInfoEntity.departAirport)
                .setText(R.id.tv_arrive_date, flightInfoEntity.getTimeMDE(2))
                .setText(R.id.tv_arrive_time, flightInfoEntity.getTimeHHMM(2))
                .setText(R.id.tv_arrive_address, flightInfoEntity.arrivalAirport)
                .setText(R.id.tv_transfer_city, stopInfoStr)
                .setGone(R.id.tv_transfer_city, StrUtil.isNotEmpty(stopInfoStr))
                .setGone(R.id.ll_flight_container, true)
            // The listener is reassigned on each bind, replacing the one left from the holder's
            // previous item. It captures this row's flightInfoEntity, so the dialog shows that
            // flight's stopInfo.
            helper.getView<View>(R.id.tv_transfer_city).setOnClickListener {
                if (activity != null) {
                    HsAlertWarnDialog(activity, flightInfoEntity.stopInfo)
                        .setTitle(ResUtils.getStr(com.base.app.core.R.string.StopInfo))
                        .build()
                }
            }
            // Original flight info may be null; handleOriginFlight sets its own block's visibility
            // flag from that.
            val originFlightInfo = flightInfoEntity.originFlightInfoVO
            handleOriginFlight(helper, originFlightInfo)
        } else {
            // Without flight info, only the flight container's flag is set, to false; colors and
            // the passenger line were already applied above.
            helper.setGone(R.id.ll_flight_container, false)
        }
    }

    /**
     * 原航班信息
     */
    private fun handleOriginFlight(helper: BaseViewHolder, originFlightInfo: TripFlightInfoEntity?) {
        // The origin-flight block's visibility flag follows whether the original flight info
        // exists.
        helper.setGone(R.id.ll_origin_flight_container, originFlightInfo != null)
        if (originFlightInfo != null) {
            helper.setText(R.id.tv_origin_flight_title, originFlightInfo.originFlightInfo)

            val ivOriginFlight = helper.getView<ImageView>(R.id.iv_origin_flight)
            val llOriginFlightDetails = helper.getView<LinearLayout>(R.id.ll_origin_flight_details)
            // Details are collapsed on every bind so a recycled holder never carries an expanded
            // state from another row. The expanded state lives only in the view, so any rebind of
            // this row collapses it again.
            llOriginFlightDetails.visibility = View.GONE
            ivOriginFlight.rotation = 270f
            // Each tap toggles between collapsed (details gone, arrow at 270 degrees) and expanded
            // (details visible, arrow at 90 degrees). It decides by the current visibility, not by
            // a stored flag.
            helper.getView<View>(R.id.ll_origin_flight_title).setOnClickListener {
                if (llOriginFlightDetails.visibility == View.VISIBLE) {
                    llOriginFlightDetails.visibility = View.GONE
                    ivOriginFlight.rotation = 270f
                } else {
                    llOriginFlightDetails.visibility = View.VISIBLE
                    ivOriginFlight.rotation = 90f
                }
            }

            //航空公司Logo
            val ivOriginAir = helper.getView<ImageView>(R.id.iv_origin_air)
            // The logo and text fields mirror the main flight section using the original flight's
            // values, with 1 and 2 again selecting departure and arrival.
            XGlide.getDefault().with(context).show(ivOriginAir, originFlightInfo.airLogoUrl)

            val stopInfoStr = originFlightInfo.stopStr
            helper.setText(R.id.tv_origin_flight_code, originFlightInfo.flightNo)
                .setText(R.id.tv_origin_depart_date, originFlightInfo.getTimeMDE(1))
                .setText(R.id.tv_origin_depart_time, originFlightInfo.getTimeHHMM(1))
                .setText(R.id.tv_origin_depart_address, originFlightInfo.departAirport)
                .setText(R.id.tv_origin_arrive_date, originFlightInfo.getTimeMDE(2))
                .setText(R.id.tv_origin_arrive_time, originFlightInfo.getTimeHHMM(2))
                .setText(R.id.tv_origin_arrive_address, originFlightInfo.arrivalAirport)
                .setText(R.id.tv_origin_transfer_city, stopInfoStr)
                .setGone(R.id.tv_origin_transfer_city, StrUtil.isNotEmpty(stopInfoStr))

            // Rebound on each bind like the main stop-info listener, this one shows the original
            // flight's stopInfo.
            helper.getView<View>(R.id.tv_origin_transfer_city).setOnClickListener {
                if (activity != null) {
                    HsAlertWarnDialog(activity, originFlightInfo.stopInfo)
                        .setTitle(ResUtils.getStr(com.base.app.core.R.string.StopInfo))
                        .build()
                }
            }
        }
    }

    /**
     * Hotel rows follow the same cancelled-gray scheme, with an extra color for the room-plan
     * line.
     */
    private fun handleHotel(helper: BaseViewHolder, item: TripOrderItemEntity) {
        val isCancel = item.tripStatus == 2
        val titleColor = if (isCancel) com.custom.widget.R.color.gray_2 else com.custom.widget.R.color.text_default
        val timeColor = if (isCancel) com.custom.widget.R.color.gray_2 else com.custom.widget.R.color.gray_0
        val roomColor = if (isCancel) com.custom.widget.R.color.gray_2 else com.custom.widget.R.color.gray_1
        val iconHotel = if (isCancel) com.base.app.core.R.mipmap.order_hotel_cancel else com.base.app.core.R.mipmap.order_hotel
        val igoIntlHotel = if (isCancel) com.base.app.core.R.mipmap.order_intlhotel_cancel else com.base.app.core.R.mipmap.order_intlhotel

        helper.setImageResource(R.id.iv_order_hotel, iconHotel)
            .setImageResource(R.id.iv_order_intl_hotel, igoIntlHotel)
            .setTextColor(R.id.tv_name, ContextCompat.getColor(context, titleColor))
            .setTextColor(R.id.tv_name, ContextCompat.getColor(context, titleColor))
            .setTextColor(R.id.tv_hotel_room, ContextCompat.getColor(context, roomColor))
            .setTextColor(R.id.tv_depart_time, ContextCompat.getColor(context, titleColor))
            .setTextColor(R.id.tv_depart_address, ContextCompat.getColor(context, titleColor))
            .setTextColor(R.id.tv_arrive_time, ContextCompat.getColor(context, titleColor))
            .setTextColor(R.id.tv_arrive_address, ContextCompat.getColor(context, titleColor))
            .setTextColor(R.id.tv_day, ContextCompat.getColor(context, timeColor))
            .setTextColor(R.id.tv_passenger_name, ContextCompat.getColor(context, timeColor))

        // The passenger line uses the Roomer label rather than Passenger, and is filled even when
        // hotel info is missing.
        val hotelInfoEntity = item.hotelInfoVO
        //入住人
        helper.setText(
            R.id.tv_passenger_name,
            ResUtils.subColon(com.base.app.core.R.string.Roomer, item.passengerName)
        )
        //酒店信息
        if (hotelInfoEntity != null) {
            // Domestic versus international hotel icon is chosen by BusinessOptions.Hotel and
            // IntlHotel. getTimeMDE(1) and getTimeMDE(2) fill the two date fields, and the night
            // count is formatted through the TotalNights string by ResUtils.getIntX.
            helper.setGone(R.id.iv_order_hotel, item.businessType == BusinessOptions.Hotel)
                .setGone(R.id.iv_order_intl_hotel, item.businessType == BusinessOptions.IntlHotel)
                .setText(R.id.tv_name, hotelInfoEntity.hotelName)
                .setText(R.id.tv_hotel_room, hotelInfoEntity.ratePlanName)
                .setText(R.id.tv_depart_time, hotelInfoEntity.getTimeMDE(1))
                .setText(R.id.tv_arrive_time, hotelInfoEntity.getTimeMDE(2))
                .setText(
                    R.id.tv_day, ResUtils
                        .getIntX(com.base.app.core.R.string.TotalNights, hotelInfoEntity.nightNumber)
                )
                .setGone(R.id.ll_hotel_container, true)
        } else {
            // Without hotel info, only the container flag is set, to false.
            helper.setGone(R.id.ll_hotel_container, false)
        }
    }

    /**
     * 火车
     */
    private fun handleTrain(helper: BaseViewHolder, item: TripOrderItemEntity) {
        // Train rows have a single logo view, with no domestic or international split.
        val isCancel = item.tripStatus == 2
        val titleColor = if (isCancel) com.custom.widget.R.color.gray_2 else com.custom.widget.R.color.text_default
        val timeColor = if (isCancel) com.custom.widget.R.color.gray_2 else com.custom.widget.R.color.gray_0
        val iconTrain = if (isCancel) com.base.app.core.R.mipmap.order_train_cancel else com.base.app.core.R.mipmap.order_train

        helper.setImageResource(R.id.iv_logo, iconTrain)
            .setTextColor(R.id.tv_name, ContextCompat.getColor(context, titleColor))
            .setTextColor(R.id.tv_depart_date, ContextCompat.getColor(context, titleColor))
            .setTextColor(R.id.tv_depart_time, ContextCompat.getColor(context, titleColor))
            .setTextColor(R.id.tv_depart_address, ContextCompat.getColor(context, titleColor))
            .setTextColor(R.id.tv_arrive_date, ContextCompat.getColor(context, titleColor))
            .setTextColor(R.id.tv_arrive_time, ContextCompat.getColor(context, titleColor))
            .setTextColor(R.id.tv_arrive_address, ContextCompat.getColor(context, titleColor))
            .setTextColor(R.id.tv_train_code, ContextCompat.getColor(context, timeColor))
            .setTextColor(R.id.tv_schedule, ContextCompat.getColor(context, timeColor))
            .setTextColor(R.id.tv_run_time, ContextCompat.getColor(context, timeColor))
            .setTextColor(R.id.tv_passenger_name, ContextCompat.getColor(context, timeColor))

        // The passenger line is set before the train-info check, so it appears even without train
        // details.
        val trainInfoEntity = item.trainInfoVO
        //乘车人
        helper.setText(
            R.id.tv_passenger_name,
            ResUtils.subColon(com.base.app.core.R.string.Passenger, item.passengerName)
        )
        //车次信息
        if (trainInfoEntity != null) {
            helper.setText(R.id.tv_name, trainInfoEntity.tripName)
                .setText(R.id.tv_train_code, trainInfoEntity.trainCode)
                .setText(R.id.tv_run_time, trainInfoEntity.runTime)
                .setText(R.id.tv_depart_date, trainInfoEntity.getTimeMDE(1))
                .setText(R.id.tv_depart_time, trainInfoEntity.getTimeHHMM(1))
                .setText(R.id.tv_depart_address, trainInfoEntity.departStatName)
                .setText(R.id.tv_arrive_date, trainInfoEntity.getTimeMDE(2))
                .setText(R.id.tv_arrive_time, trainInfoEntity.getTimeHHMM(2))
                .setText(R.id.tv_arrive_address, trainInfoEntity.arriveStatName)
                .setGone(R.id.ll_train_container, true)
            // Opens the timetable dialog for this row's train, building the request parameters
            // from its train info; nothing happens without an Activity.
            helper.getView<View>(R.id.tv_schedule).setOnClickListener {
                if (activity != null) {
                    TripTrainTableTimeDialog(activity, TrainGetTableTimeParams(trainInfoEntity))
                        .build()
                }
            }
        } else {
            // Without train info, only the container flag is set, to false.
            helper.setGone(R.id.ll_train_container, false)
        }
    }

    /**
     * 用车
     */
    private fun handleCar(helper: BaseViewHolder, item: TripOrderItemEntity) {
        // Car rows add a separate color for the address detail lines and another for the passenger
        // name.
        val isCancel = item.tripStatus == 2
        val titleColor = if (isCancel) com.custom.widget.R.color.gray_2 else com.custom.widget.R.color.text_default
        val timeColor = if (isCancel) com.custom.widget.R.color.gray_2 else com.custom.widget.R.color.text_2
        val passengerNameColor = if (isCancel) com.custom.widget.R.color.gray_2 else com.custom.widget.R.color.gray_0
        val iconLogo = if (isCancel) com.base.app.core.R.mipmap.order_car_cancel else com.base.app.core.R.mipmap.order_car

        helper.setImageResource(R.id.iv_logo, iconLogo)
            .setTextColor(R.id.tv_name, ContextCompat.getColor(context, titleColor))
            .setTextColor(R.id.tv_from_adress, ContextCompat.getColor(context, titleColor))
            .setTextColor(R.id.tv_from_adress_desc, ContextCompat.getColor(context, timeColor))
            .setTextColor(R.id.tv_to_adress, ContextCompat.getColor(context, titleColor))
            .setTextColor(R.id.tv_to_adress_desc, ContextCompat.getColor(context, timeColor))
            .setTextColor(R.id.tv_passenger_name, ContextCompat.getColor(context, passengerNameColor))

        val carInfoEntity = item.carInfoVO
        //乘车人
        helper.setText(
            R.id.tv_passenger_name,
            ResUtils.subColon(com.base.app.core.R.string.Passenger, item.passengerName)
        )
        // The title places useTime, passed through DateTools.convertForStr with the given pattern,
        // into the UseTheCar_x string. Each detail address line is toggled by whether its text is
        // non-empty.
        if (carInfoEntity != null) {
            helper.setText(
                R.id.tv_name, ResUtils.getStrX(com.base.app.core.R.string.UseTheCar_x, DateTools.convertForStr(carInfoEntity.useTime, "yyyy-MM-dd HH:mm"))
            ).setText(R.id.tv_from_adress, carInfoEntity.departAddress)
                .setText(R.id.tv_from_adress_desc, carInfoEntity.departDetailAddress)
                .setGone(R.id.tv_from_adress_desc, StrUtil.isNotEmpty(carInfoEntity.departDetailAddress))
                .setText(R.id.tv_to_adress, carInfoEntity.arrivalAddress)
                .setText(R.id.tv_to_adress_desc, carInfoEntity.arrivalDetailAddress)
                .setGone(R.id.tv_to_adress_desc, StrUtil.isNotEmpty(carInfoEntity.arrivalDetailAddress))
                .setGone(R.id.ll_car_container, true)
        } else {
            // Without car info, only the container flag is set, to false; colors and the passenger
            // line were already applied.
            helper.setGone(R.id.ll_car_container, false)
        }
    }
}
