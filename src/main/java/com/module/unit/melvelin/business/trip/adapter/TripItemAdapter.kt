/*
 * Binds a mixed list of trip order entries into four card layouts, one per view type from 1 to 4,
 * filled from the flight, hotel, train or car info of each entity. convert first hands the holder
 * to the matching handle method. That method fills the card and greys it out when tripStatus is 2.
 * convert then applies shared rules: the operation buttons from a permission lookup, a date header
 * compared against the previous list item, the business type logo and a status tag. The optional
 * Activity is only used to open dialogs from tap listeners set during binding, so with a null
 * Activity those taps do nothing.
 */
package com.module.unit.melvelin.business.trip.adapter

import androidx.core.content.ContextCompat
import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.checkin.DateHelper
import app.dialog.AlertWarnDialog
import app.image.GlideImageLoader
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.model.entity.trip.TripFlightInfoEntity
import com.base.app.core.model.entity.trip.TripOrderItemEntity
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.params.train.TrainGetTableTimeParams
import com.base.app.core.util.TravelUtils
import com.base.app.core.R.drawable
import com.base.app.core.R.mipmap
import com.base.app.core.R.string
import com.base.hs.configlayer.options.BusinessOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.R.color
import com.module.unit.melvelin.R
import com.module.unit.melvelin.dialog.home.train.TrainTableTimeDialog

/**
 * activity may be null because it is only read inside tap handlers, where each use is wrapped in
 * let; data goes straight to the base adapter.
 */
class TripItemAdapter(private val activity : Activity?, data: MutableList<TripOrderItemEntity>?):
    BaseMultiItemQuickAdapter<TripOrderItemEntity, BaseViewHolder>(data){
    init {
        // Each layout is registered under the number the base adapter reads from the entity's item
        // type, so that value picks the card and also drives the when in convert.
        addItemType(1, R.layout.u_adapter_trip_flight_item)
        addItemType(2, R.layout.u_adapter_trip_hotel_item)
        addItemType(3, R.layout.u_adapter_trip_train_item)
        addItemType(4, R.layout.u_adapter_trip_car_item)
        // Taps on these ids are reported through the adapter's child click listener set elsewhere,
        // unlike the dialog taps that are wired directly during binding below.
        addChildClickViewIds(
            R.id.tv_trip_customer_service,
            R.id.tv_trip_contact_hotel,
            R.id.tv_trip_map,
            R.id.tv_trip_driver,
            R.id.ll_container,
        )
    }

    override fun convert(holder: BaseViewHolder, item: TripOrderItemEntity) {
        // Any type outside 1 to 4 gets no type-specific binding but still runs through all the
        // shared steps below.
        when (holder.itemViewType) {
            1 -> { handleFlight(holder, item) }
            2 -> { handleHotel(holder, item) }
            3 -> { handleTrain(holder, item) }
            4 -> { handleCar(holder, item) }
        }
        // The permission result for the item's businessType is the visibility flag for both the
        // operation row and the customer service button. Hotel and car cards then recompute the
        // row flag below so that it also accounts for their extra buttons.
        val isEmpty = PermissionsManage.getInstance().getKeftPermissionsInfo(item.businessType)
        holder.setGone(R.id.ll_operation_container, isEmpty)
            .setGone(R.id.tv_trip_customer_service, isEmpty)
        if (holder.itemViewType == 2) {
            // For hotels the row flag is the OR of permission, map and phone, so a hotel with a
            // phone number but no latLng still passes true for ll_operation_container.
            val isHotelGoogleMap = item.hotelInfoVO?.latLng != null
            val isHotelTel = StringUtils.isNotEmpty(item.hotelInfoVO?.hotelTelephone)
            holder.setGone(R.id.tv_trip_map, isHotelGoogleMap)
                .setGone(R.id.tv_trip_contact_hotel, isHotelTel)
                .setGone(R.id.ll_operation_container, isEmpty || isHotelGoogleMap || isHotelTel)
        }
        if (holder.itemViewType == 4) {
            // The carInfoVO null check short-circuits before driverMobile is read, and only a
            // non-empty driver mobile gives the driver button a true flag.
            val isCarDriver = item.carInfoVO != null && StringUtils.isNotEmpty(item.carInfoVO?.driverMobile)
            holder.setGone(R.id.tv_trip_driver, isCarDriver)
                .setGone(R.id.ll_operation_container, isEmpty || isCarDriver)
        }

        var isShowDate = true
        // Subtracting headerLayoutCount turns the layout position into an index into data, so
        // getItem(position - 1) is the previous trip entry rather than a header view.
        val position = holder.layoutPosition - headerLayoutCount
        var prevEntity : TripOrderItemEntity? = null
        if (position > 0) {
            prevEntity = getItem(position - 1)
        }
        // Only entries after the first that have a previous item are compared. With tripDates on
        // days A, A and B, the date flags come out true, false and true, so one date heads each
        // day group.
        if (position != 0 && prevEntity != null) {
            val sameDay = TravelUtils.isSameDay(item.tripDate, prevEntity.tripDate)
            isShowDate = !sameDay
        }
        holder.setText(R.id.tv_trip_date, DateHelper.formatParsedDate(item.tripDate))
            .setGone(R.id.tv_trip_date, isShowDate)

        // The business type label is hidden only for a non-hotel item of the same type on the same day as the previous one
        val isShowLabel = isShowDate || prevEntity == null || item.itemType != prevEntity.itemType || holder.itemViewType == 2
        // The Glide request below runs under the same condition, so an item with an empty tripLogo
        // passes false for ll_business_type and starts no image load.
        holder.setGone(R.id.ll_business_type, isShowLabel && StringUtils.isNotEmpty(item.tripLogo))
        val businessTypeView = holder.getView<ImageView>(R.id.iv_business_type)
        if (isShowLabel && StringUtils.isNotEmpty(item.tripLogo)) {
            GlideImageLoader.getInstance().withContext(context).roundCorners(8, true, false).loadUrl(businessTypeView, item.tripLogo)
        }

        // The tag needs a description and a tripStatus of 1 or 2. Status 1 gets orange_9 on
        // bg_tag_children, and every other status falls to red_0 on bg_tag_red; since other
        // statuses pass a false flag, the red style is only ever shown for status 2.
        holder.setGone(
            R.id.tv_name_tag,
            StringUtils.isNotEmpty(item.tripStatusDesc) && (item.tripStatus == 1 || item.tripStatus == 2)
        )
            .setText(R.id.tv_name_tag, item.tripStatusDesc)
            .setTextColor(
                R.id.tv_name_tag,
                ContextCompat.getColor(context, if (item.tripStatus == 1) color.orange_9 else color.red_0)
            )
            .setBackgroundResource(
                R.id.tv_name_tag,
                if (item.tripStatus == 1) drawable.bg_tag_children else drawable.bg_tag_red
            )

    }

    private fun handleFlight(helper : BaseViewHolder, data: TripOrderItemEntity) {
        // tripStatus 2 is the cancelled state: every text colour switches to gray_2 and both plane
        // icons to their cancel variants, while any other status keeps the normal palette.
        val isCurrentCancel = data.tripStatus == 2
        val nameColor = if (isCurrentCancel) color.gray_2 else color.text_default
        val contentColor = if (isCurrentCancel) color.gray_2 else color.gray_0

        helper.setImageResource(R.id.iv_order_flight, if (isCurrentCancel) mipmap.order_plane_cancel else mipmap.order_plane)
            .setImageResource(R.id.iv_order_intl_flight, if (isCurrentCancel) mipmap.order_intlplane_cancel else mipmap.order_intlplane)
            .setTextColor(R.id.tv_name, ContextCompat.getColor(context, nameColor))
            .setTextColor(R.id.tv_depart_date, ContextCompat.getColor(context, nameColor))
            .setTextColor(R.id.tv_depart_time, ContextCompat.getColor(context, nameColor))
            .setTextColor(R.id.tv_depart_address, ContextCompat.getColor(context, nameColor))
            .setTextColor(R.id.tv_arrive_date, ContextCompat.getColor(context, nameColor))
            .setTextColor(R.id.tv_arrive_time, ContextCompat.getColor(context, nameColor))
            .setTextColor(R.id.tv_arrive_address, ContextCompat.getColor(context, nameColor))
            .setTextColor(R.id.tv_flight_code, ContextCompat.getColor(context, contentColor))
            .setTextColor(R.id.tv_transfer_city, ContextCompat.getColor(context, contentColor))
            .setTextColor(R.id.tv_passenger_name, ContextCompat.getColor(context, contentColor))

        val info = data.flightInfoVO
        // The passenger label is set before the null check, so it is filled even when flightInfoVO
        // is missing and the flight block gets a false flag.
        helper.setText(R.id.tv_passenger_name, ResourceHelper.formatLabelWithRes(string.Passenger, data.passengerName))
        if (info == null) {
            helper.setGone(R.id.ll_flight_container, false)
            return
        }
        val ivAir = helper.getView<ImageView>(R.id.iv_air)
        GlideImageLoader.getInstance().withContext(context).loadUrl(ivAir, info.airLogoUrl)
        val stopInfo = info.stopStr
        // Each plane icon is flagged by its own businessType match, Flight or IntlFlight.
        // getTimeMDE and getTimeHHMM take 1 for the departure fields and 2 for the arrival fields.
        helper.setGone(R.id.iv_order_flight, data.businessType == BusinessOptions.Flight)
            .setGone(R.id.iv_order_intl_flight, data.businessType == BusinessOptions.IntlFlight)
            .setText(R.id.tv_name, info.tripName)
            .setText(R.id.tv_flight_code, info.flightNo)
            .setText(R.id.tv_depart_date, info.getTimeMDE(1))
            .setText(R.id.tv_depart_time, info.getTimeHHMM(1))
            .setText(R.id.tv_depart_address, info.departAirport)
            .setText(R.id.tv_arrive_date, info.getTimeMDE(2))
            .setText(R.id.tv_arrive_time, info.getTimeHHMM(2))
            .setText(R.id.tv_arrive_address, info.arrivalAirport)
            .setText(R.id.tv_transfer_city, stopInfo)
            .setGone(R.id.tv_transfer_city, StringUtils.isNotEmpty(stopInfo))
            .setGone(R.id.ll_flight_container, true)
        // The card shows stopStr, while the tap opens AlertWarnDialog with stopInfo under the
        // StopInfo title. The listener is replaced on each bind, so it always captures the info of
        // the entity currently bound.
        helper.getView<View>(R.id.tv_transfer_city).setOnClickListener {
            activity?.let { AlertWarnDialog(it, info.stopInfo).setTitleText(ResourceHelper.getAppString(string.StopInfo)).build() }
        }
        // This is reached only when flightInfoVO exists; the original-flight block is filled from
        // that object's originFlightInfoVO.
        handleOriginFlight(helper, info.originFlightInfoVO)
    }
    private fun handleHotel(helper : BaseViewHolder, data: TripOrderItemEntity) {
        // The cancel rule is the same as for flights, with an extra gray_1 shade used for the room
        // line when the order is not cancelled.
        val isCurrentCancel = data.tripStatus == 2
        val nameColor = if (isCurrentCancel) color.gray_2 else color.text_default
        val contentColor = if (isCurrentCancel) color.gray_2 else color.gray_0
        val personColor = if (isCurrentCancel) color.gray_2 else color.gray_1

        helper.setImageResource(R.id.iv_order_hotel, if (isCurrentCancel) mipmap.order_hotel_cancel else mipmap.order_hotel)
            .setImageResource(R.id.iv_order_intl_hotel, if (isCurrentCancel) mipmap.order_intlhotel_cancel else mipmap.order_intlhotel)
            .setTextColor(R.id.tv_name, ContextCompat.getColor(context, nameColor))
            .setTextColor(R.id.tv_name, ContextCompat.getColor(context, nameColor))
            .setTextColor(R.id.tv_hotel_room, ContextCompat.getColor(context, personColor))
            .setTextColor(R.id.tv_depart_time, ContextCompat.getColor(context, nameColor))
            .setTextColor(R.id.tv_depart_address, ContextCompat.getColor(context, nameColor))
            .setTextColor(R.id.tv_arrive_time, ContextCompat.getColor(context, nameColor))
            .setTextColor(R.id.tv_arrive_address, ContextCompat.getColor(context, nameColor))
            .setTextColor(R.id.tv_day, ContextCompat.getColor(context, contentColor))
            .setTextColor(R.id.tv_passenger_name, ContextCompat.getColor(context, contentColor))

        helper.setText(R.id.tv_passenger_name, ResourceHelper.formatLabelWithRes(string.Roomer, data.passengerName))
        val info = data.hotelInfoVO
        if (info != null) {
            // Both time fields hold getTimeMDE values (1 for the start, 2 for the end), and tv_day
            // formats nightNumber into the TotalNights string.
            helper.setGone(R.id.iv_order_hotel, data.businessType == BusinessOptions.Hotel)
                .setGone(R.id.iv_order_intl_hotel, data.businessType == BusinessOptions.IntlHotel)
                .setText(R.id.tv_name, info.hotelName)
                .setText(R.id.tv_hotel_room, info.ratePlanName)
                .setText(R.id.tv_depart_time, info.getTimeMDE(1))
                .setText(R.id.tv_arrive_time, info.getTimeMDE(2))
                .setText(R.id.tv_day, ResourceHelper.formatResWithNumber(string.TotalNights, info.nightNumber))
                .setGone(R.id.ll_hotel_container, true)
        }else{
            helper.setGone(R.id.ll_hotel_container, false)
        }
    }

    private fun handleOriginFlight(helper : BaseViewHolder, originFlightInfo: TripFlightInfoEntity?) {
        // The container flag follows whether an original flight exists, and the early return
        // leaves the inner views untouched when it does not.
        helper.setGone(R.id.ll_origin_flight_container, originFlightInfo != null)
        if (originFlightInfo == null) return
        helper.setText(R.id.tv_origin_flight_title, originFlightInfo.originFlightInfo)
        val imageView = helper.getView<ImageView>(R.id.iv_origin_flight)
        val llDetails = helper.getView<LinearLayout>(R.id.ll_origin_flight_details)
        // Every bind resets the details to collapsed with the arrow at 270 degrees, so an expanded
        // state is not kept once the row is rebound.
        llDetails.visibility = View.GONE
        imageView.rotation = 270.0F
        // The tap toggles between collapsed at 270 degrees and expanded at 90 degrees, deciding
        // from the current visibility rather than from any stored state.
        helper.getView<View>(R.id.ll_origin_flight_title).setOnClickListener {
            if (llDetails.visibility == View.VISIBLE) {
                llDetails.visibility = View.GONE
                imageView.rotation = 270.0F
            } else {
                llDetails.visibility = View.VISIBLE
                imageView.rotation = 90.0F
            }
        }

        val originAir = helper.getView<ImageView>(R.id.iv_origin_air)
        GlideImageLoader.getInstance().withContext(context).loadUrl(originAir, originFlightInfo.airLogoUrl)
        // The stop text and its flag work as on the main flight: stopStr is shown, and stopInfo
        // goes into the dialog opened on tap.
        val stopInfo = originFlightInfo.stopStr
        helper.setText(R.id.tv_origin_flight_code, originFlightInfo.flightNo)
            .setText(R.id.tv_origin_depart_date, originFlightInfo.getTimeMDE(1))
            .setText(R.id.tv_origin_depart_time, originFlightInfo.getTimeHHMM(1))
            .setText(R.id.tv_origin_depart_address, originFlightInfo.departAirport)
            .setText(R.id.tv_origin_arrive_date, originFlightInfo.getTimeMDE(2))
            .setText(R.id.tv_origin_arrive_time, originFlightInfo.getTimeHHMM(2))
            .setText(R.id.tv_origin_arrive_address, originFlightInfo.arrivalAirport)
            .setText(R.id.tv_origin_transfer_city, stopInfo)
            .setGone(R.id.tv_origin_transfer_city, StringUtils.isNotEmpty(stopInfo))
        helper.getView<View>(R.id.tv_origin_transfer_city).setOnClickListener {
            activity?.let { AlertWarnDialog(it, originFlightInfo.stopInfo).setTitleText(ResourceHelper.getAppString(string.StopInfo)).build() }
        }
    }

    private fun handleTrain(helper : BaseViewHolder, data: TripOrderItemEntity) {
        // Train cards share view ids such as iv_logo with car cards, and tripStatus 2 again
        // selects grey text and the cancelled train icon.
        val isCurrentCancel = data.tripStatus == 2
        val nameColor = if (isCurrentCancel) color.gray_2 else color.text_default
        val contentColor = if (isCurrentCancel) color.gray_2 else color.gray_0

        helper.setImageResource(R.id.iv_logo, if (isCurrentCancel) mipmap.order_train_cancel else mipmap.order_train)
            .setTextColor(R.id.tv_name, ContextCompat.getColor(context, nameColor))
            .setTextColor(R.id.tv_depart_date, ContextCompat.getColor(context, nameColor))
            .setTextColor(R.id.tv_depart_time, ContextCompat.getColor(context, nameColor))
            .setTextColor(R.id.tv_depart_address, ContextCompat.getColor(context, nameColor))
            .setTextColor(R.id.tv_arrive_date, ContextCompat.getColor(context, nameColor))
            .setTextColor(R.id.tv_arrive_time, ContextCompat.getColor(context, nameColor))
            .setTextColor(R.id.tv_arrive_address, ContextCompat.getColor(context, nameColor))
            .setTextColor(R.id.tv_train_code, ContextCompat.getColor(context, contentColor))
            .setTextColor(R.id.tv_schedule, ContextCompat.getColor(context, contentColor))
            .setTextColor(R.id.tv_run_time, ContextCompat.getColor(context, contentColor))
            .setTextColor(R.id.tv_passenger_name, ContextCompat.getColor(context, contentColor))

        val info = data.trainInfoVO

        helper.setText(R.id.tv_passenger_name, ResourceHelper.formatLabelWithRes(string.Passenger, data.passengerName))
        // As with flights, the passenger label is already set when the early return skips the
        // train block and no schedule listener is attached.
        if (info == null) {
            helper.setGone(R.id.ll_train_container, false)
            return
        }
        helper.setText(R.id.tv_name, info.tripName)
            .setText(R.id.tv_train_code, info.trainCode)
            .setText(R.id.tv_run_time, info.runTime)
            .setText(R.id.tv_depart_date, info.getTimeMDE(1))
            .setText(R.id.tv_depart_time, info.getTimeHHMM(1))
            .setText(R.id.tv_depart_address, info.departStatName)
            .setText(R.id.tv_arrive_date, info.getTimeMDE(2))
            .setText(R.id.tv_arrive_time, info.getTimeHHMM(2))
            .setText(R.id.tv_arrive_address, info.arriveStatName)
            .setGone(R.id.ll_train_container, true)

        // Tapping the schedule opens TrainTableTimeDialog with parameters built from the bound
        // trainInfoVO; nothing opens when activity is null.
        helper.getView<View>(R.id.tv_schedule).setOnClickListener {activity?.let { TrainTableTimeDialog(it, TrainGetTableTimeParams(info)).build() } }
    }

    private fun handleCar(helper : BaseViewHolder, data: TripOrderItemEntity) {
        // Car cards use text_2 for the two detail address lines and gray_0 for the passenger, and
        // all of them collapse to gray_2 when tripStatus is 2.
        val isCurrentCancel = data.tripStatus == 2
        val nameColor = if (isCurrentCancel) color.gray_2 else color.text_default
        val contentColor = if (isCurrentCancel) color.gray_2 else color.text_2
        val personColor = if (isCurrentCancel) color.gray_2 else color.gray_0

        helper.setImageResource(R.id.iv_logo, if (isCurrentCancel) mipmap.order_car_cancel_old else mipmap.order_car_old)
            .setTextColor(R.id.tv_name, ContextCompat.getColor(context, nameColor))
            .setTextColor(R.id.tv_from_adress, ContextCompat.getColor(context, nameColor))
            .setTextColor(R.id.tv_from_adress_desc, ContextCompat.getColor(context, contentColor))
            .setTextColor(R.id.tv_to_adress, ContextCompat.getColor(context, nameColor))
            .setTextColor(R.id.tv_to_adress_desc, ContextCompat.getColor(context, contentColor))
            .setTextColor(R.id.tv_passenger_name, ContextCompat.getColor(context, personColor))

        helper.setText(R.id.tv_passenger_name, ResourceHelper.formatLabelWithRes(string.Passenger, data.passengerName))
        val info = data.carInfoVO
        if (info != null) {
            // useTime is reformatted with the yyyy-MM-dd HH:mm pattern, a 24-hour time, inside the
            // UseTheCar_x text. Each detail address line gets a true flag only when its text is
            // non-empty.
            helper.setText(R.id.tv_name, ResourceHelper.formatResWithString(string.UseTheCar_x, DateHelper.formatDateString(info.useTime,"yyyy-MM-dd HH:mm")))
                .setText(R.id.tv_from_adress, info.departAddress)
                .setText(R.id.tv_from_adress_desc, info.departDetailAddress)
                .setGone(R.id.tv_from_adress_desc, StringUtils.isNotEmpty(info.departDetailAddress))
                .setText(R.id.tv_to_adress, info.arrivalAddress)
                .setText(R.id.tv_to_adress_desc, info.arrivalDetailAddress)
                .setGone(R.id.tv_to_adress_desc, StringUtils.isNotEmpty(info.arrivalDetailAddress))
                .setGone(R.id.ll_car_container, true)
        }else {
            helper.setGone(R.id.ll_car_container, false)
        }
    }
}
