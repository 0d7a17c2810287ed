/*
 * Builds flight-booking screen fragments by inflating layouts and filling their child views from
 * flight entity models, for query details, multi-route booking lists, booking details and
 * international order legs. Each public builder inflates a layout with no parent, looks up child
 * views by id, and sets text, visibility and click listeners, then returns the view for the caller
 * to attach. Builders that show several legs loop over the legs and pass each one to
 * buildLegInfoView, which delegates the shared leg fields to initFlightInfoBase. The domestic and
 * international leg fillers both go through FlightBaseViewHolder, so any layout given to them must
 * hold the same set of ids. No state is kept between calls, and collapsible sections work through
 * click listeners that capture the views they toggle.
 */
package com.module.unit.melvelin.util.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.base.app.core.model.entity.flight.FlightAgedPrice;
import com.base.app.core.model.entity.flight.FlightBaseInfoEntity;
import com.base.app.core.model.entity.flight.FlightBaseSegmentEntity;
import com.base.app.core.model.entity.flight.FlightInfoEntity;
import com.base.app.core.model.entity.flight.FlightSegmentEntity;
import com.base.app.core.model.entity.flight.FlightStopInfoEntity;
import com.base.app.core.model.entity.flight.LowestPriceFlightBean;
import com.base.app.core.model.entity.flight.QueryFlightSegmentBean;
import com.base.app.core.model.entity.flight.SelectedFlightBean;
import com.base.app.core.model.entity.intlFlight.OrderLegEntity;
import com.base.app.core.model.entity.flight.intlFlight.StopInfoEntity;
import com.base.app.core.util.HsUtil;
import com.base.app.core.widget.calendar.util.DateUtils;
import com.custom.util.ResUtils;
import com.custom.util.SizeUtils;
import com.custom.util.StrUtil;
import com.lib.app.core.listener.IMyCallback;
import com.lib.app.core.tool.JSONTools;
import com.lib.app.core.tool.LPUtil;
import com.lib.app.core.tool.SPUtil;
import com.lib.app.core.tool.glide.XGlide;
import com.lib.app.core.tool.text.TextSpanUtil;
import com.module.unit.melvelin.R;
import com.module.unit.melvelin.util.view.listener.FlightInfoBackListener;

/*
 * @Description: 机票动态view
 */
public class FlightViewBuild {

    /**
     * 机票详情-低价票
     */
    public static View buildQueryDetailsLowPriceView(Context context, String tip, FlightInfoEntity flightInfo, IMyCallback bookCallback) {
        // Passes showMin as false, so callers of this overload always get the full-size low-price
        // layout rather than the compact one.
        return buildQueryDetailsLowPriceView(context, false, tip, flightInfo, bookCallback);
    }


    /**
     * showMin only chooses which layout to inflate, so both layouts must contain the nine ids
     * looked up below. Because inflation uses a null root, the view is not attached to anything
     * yet and takes its layout params from whatever parent the caller adds it to.
     */
    public static View buildQueryDetailsLowPriceView(Context context, boolean showMin, String tip, FlightInfoEntity flightInfo, IMyCallback bookCallback) {
        View itemView;
        if (showMin) {
            itemView = LayoutInflater.from(context).inflate(R.layout.view_query_flight_details_low_price_min, null);
        } else {
            itemView = LayoutInflater.from(context).inflate(R.layout.view_query_flight_details_low_price, null);
        }

        TextView tv_tip = itemView.findViewById(R.id.tv_tip);
        TextView tv_depart_time = itemView.findViewById(R.id.tv_depart_time);
        TextView tv_depart_airport = itemView.findViewById(R.id.tv_depart_airport);
        TextView tv_arrive_time = itemView.findViewById(R.id.tv_arrive_time);
        TextView tv_arrive_airport = itemView.findViewById(R.id.tv_arrive_airport);
        TextView tv_day = itemView.findViewById(R.id.tv_day);
        TextView tv_currency = itemView.findViewById(R.id.tv_currency);
        TextView tv_price = itemView.findViewById(R.id.tv_price);
        TextView tv_book_low_price = itemView.findViewById(R.id.tv_book_low_price);

        tv_tip.setText(tip);
        // Across this file getTimeHM(1) feeds the departure time view and getTimeHM(2) feeds the
        // arrival time view.
        tv_depart_time.setText(flightInfo.getTimeHM(1));
        // The airport abbreviation and terminal are joined with a space and then trimmed, so an
        // empty terminal leaves no trailing space behind the airport name.
        tv_depart_airport.setText(StrUtil.appendTo(flightInfo.getDepartAirportAbbrName(), " ", flightInfo.getDepartTerminal()).trim());
        tv_arrive_time.setText(flightInfo.getTimeHM(2));
        tv_arrive_airport.setText(StrUtil.appendTo(flightInfo.getArrivalAirportAbbrName(), " ", flightInfo.getArrivalTerminal()).trim());
        // The next-day badge is hidden when addDays is zero or negative. Its text is still set
        // every time, so for addDays 1 it holds the AddDay_x string formatted with 1.
        tv_day.setVisibility(flightInfo.getAddDays() <= 0 ? View.GONE : View.VISIBLE);
        tv_day.setText(ResUtils.getIntX(com.base.app.core.R.string.AddDay_x, flightInfo.getAddDays()));
        // The currency symbol goes in its own view, separate from the number, and comes from
        // SPUtil rather than from the flight model.
        tv_currency.setText(SPUtil.getCurrencySymbol());
        // The shown amount is the cabin price of this flight, formatted by StrUtil.doubleToStr.
        tv_price.setText(StrUtil.doubleToStr(flightInfo.getCabinPrice()));

        // A null bookCallback is allowed; the button then still takes clicks but does nothing.
        tv_book_low_price.setOnClickListener(v -> {
            if (bookCallback != null)
                bookCallback.callback();
        });

        return itemView;
    }


    /**
     * 机票详情-机票信息
     */
    public static View buildQueryFlightInfoView(Activity activity, FlightInfoEntity flightInfo, int segmentIndex, int segmentCount) {
        // Inflated with a null parent like the other builders, so the caller must add the returned
        // view to a container.
        View view = LayoutInflater.from(activity).inflate(R.layout.view_query_flight_info, null);
        View dl_line = view.findViewById(R.id.dl_line);
        TextView tv_trip = view.findViewById(R.id.tv_trip);
        TextView tv_date_info = view.findViewById(R.id.tv_date_info);
        TextView tv_spend_time = view.findViewById(R.id.tv_spend_time);

        TextView tv_depart_time = view.findViewById(R.id.tv_depart_time);
        TextView tv_depart_address = view.findViewById(R.id.tv_depart_address);

        TextView tv_middle_air = view.findViewById(R.id.tv_middle_air);
        TextView tv_stop_city = view.findViewById(R.id.tv_stop_city);

        TextView tv_arrive_time = view.findViewById(R.id.tv_arrive_time);
        TextView tv_arrive_address = view.findViewById(R.id.tv_arrive_address);
        TextView tv_day = view.findViewById(R.id.tv_day);

        ImageView iv_air = view.findViewById(R.id.iv_air);
        TextView tv_flight_info = view.findViewById(R.id.tv_flight_info);

        // The divider line only appears on multi-segment trips; a segmentCount of 1 or less hides
        // it.
        dl_line.setVisibility(segmentCount > 1 ? View.VISIBLE : View.GONE);

        // The route label comes from the segment index and the total segment count.
        tv_trip.setText(HsUtil.getRouteName(segmentIndex, segmentCount, true));

        tv_date_info.setText(flightInfo.getRouteTitle());

        tv_spend_time.setText(flightInfo.getDuration());

        tv_depart_time.setText(flightInfo.getTimeHM(1));
        // Unlike the low-price view, the departure and arrival address strings here are not
        // trimmed.
        tv_depart_address.setText(StrUtil.appendTo(flightInfo.getDepartAirportAbbrName(), " ", flightInfo.getDepartTerminal()));

        String stopCityInfo = flightInfo.getStopCityInfo();
        // The intermediate-airport marker shows only when stop-city text exists, while the
        // stop-city text itself is written in either case.
        tv_middle_air.setVisibility(StrUtil.isEmpty(stopCityInfo) ? View.GONE : View.VISIBLE);
        tv_stop_city.setText(stopCityInfo);

        tv_arrive_time.setText(flightInfo.getTimeHM(2));
        tv_arrive_address.setText(StrUtil.appendTo(flightInfo.getArrivalAirportAbbrName(), " ", flightInfo.getArrivalTerminal()));
        tv_day.setVisibility(flightInfo.getAddDays() > 0 ? View.VISIBLE : View.GONE);
        // The badge text is "+" followed by the day offset, for example "+1" when the arrival is
        // one day later; it is visible only for offsets above zero.
        tv_day.setText(StrUtil.appendTo("+" + flightInfo.getAddDays()));

        XGlide.getDefault().with(activity).show(iv_air, flightInfo.getAirLineLogoUrl());
        // Flight number, then " | ", then plane name and plane type run together with no
        // separator; for flight number F, name N and type T this gives "F | NT".
        String other = flightInfo.getFlightNo() + " | " + flightInfo.getPlaneName() + flightInfo.getPlaneType();
        // Code-share flights get the CodeShare label in orange after the airline name, and
        // OperatedBy on a new line before the operating carrier. Other flights get a single space
        // instead, but the operating carrier name and flight number sections are appended for both
        // kinds of flight.
        TextSpanUtil.create(activity).addSection(flightInfo.getAirLineName())
                .addForeColorSection(flightInfo.isCodeShare() ? " " + ResUtils.getStr(com.base.app.core.R.string.CodeShare) + " " : " ", com.custom.widget.R.color.orange_1)
                .addSection(StrUtil.toDBC(other))
                .addSection(flightInfo.isCodeShare() ? "\n" + ResUtils.getStr(com.base.app.core.R.string.OperatedBy) : "")
                .addSection(" " + flightInfo.getActualCarryAirLineName())
                .addSection(" " + flightInfo.getActualCarryFlightNo())
                .showIn(tv_flight_info);
        return view;
    }


/*--------------------------------------航班信息 Start--------------------------------------*/

    /**
     * 同一行程的航班信息
     *
     * @param activity     页面
     * @param isOneLeg     仅一个航段时是否显示不同机场提示
     * @param flightInfo   航班信息
     * @param segmentIndex 程序号
     * @param segmentCount 程总数
     * @return View
     */
    public static View buildQueryDetailsView(Activity activity, boolean isOneLeg, FlightInfoEntity flightInfo,
                                             int segmentIndex, int segmentCount) {
        // Shows one trip segment with a header and a collapsible list of legs, plus a one-line
        // summary that takes the legs' place while the list is collapsed.
        View view = LayoutInflater.from(activity).inflate(R.layout.view_query_flight_details, null);
        TextView tv_index = view.findViewById(R.id.tv_index);
        TextView tv_depart_date = view.findViewById(R.id.tv_depart_date);
        TextView tv_flight_info = view.findViewById(R.id.tv_flight_info);
        LinearLayout ll_open = view.findViewById(R.id.ll_open);
        ImageView iv_open = view.findViewById(R.id.iv_open);

        // The summary reads departure airport and terminal, " - ", arrival airport and terminal, "
        // | ", then departure and arrival times; it is visible only while the legs are collapsed.
        tv_flight_info.setText(StrUtil.appendTo(flightInfo.getDepartAirportAbbrName(), " ", flightInfo.getDepartTerminal(),
                " - ", flightInfo.getArrivalAirportAbbrName(), " ", flightInfo.getArrivalTerminal(),
                " | ", flightInfo.getTimeHM(1), " - ", flightInfo.getTimeHM(2)));

        tv_index.setText(HsUtil.getRouteName(segmentIndex, segmentCount, true));
        // The header date is the departure date from getTimeMDE(1, true).
        tv_depart_date.setText(flightInfo.getTimeMDE(1, true));

        //航班信息
        LinearLayout ll_flight_details = view.findViewById(R.id.ll_flight_details);
        // Any existing children are removed before the legs are added, so the container only ever
        // holds the legs built below.
        ll_flight_details.removeAllViews();
        // A null or empty leg list leaves the container empty, but it is still made visible below.
        if (flightInfo.getFlightLegs() != null && flightInfo.getFlightLegs().size() > 0) {
            int legCount = flightInfo.getFlightLegs().size();
            for (int i = 0; i < legCount; i++) {
                FlightBaseInfoEntity legInfo = flightInfo.getFlightLegs().get(i);
                // Each leg is wrapped in a FlightBaseSegmentEntity so it can go through the same
                // buildLegInfoView path as the booking-details legs. The second constructor
                // argument is passed as null.
                FlightBaseSegmentEntity baseSegmentInfo = new FlightBaseSegmentEntity(legInfo, null);
                // The transfer text comes from the leg's connecting info and falls back to an
                // empty string when that info is null.
                baseSegmentInfo.setTransferInfo(legInfo.getConnectingInfo() != null ? legInfo.getConnectingInfo().getTransferInfo() : "");

                // The different-airport hint shows only when the segment has exactly one leg and
                // the caller asked for it. The transfer row shows only for i > 0, so the first leg
                // never displays transfer text.
                View item = buildLegInfoView(activity, legCount == 1 && isOneLeg, baseSegmentInfo, i > 0);
                ll_flight_details.addView(item);
            }
        }

        //详情
        ll_flight_details.setVisibility(View.VISIBLE);
        tv_flight_info.setVisibility(View.GONE);
        iv_open.setRotation(0);
        ll_open.setOnClickListener(v -> {
            // The open state is inferred from the list's current visibility. Opening shows the
            // legs, hides the summary and sets the arrow to 0 degrees; collapsing does the reverse
            // with the arrow at 180 degrees.
            boolean open = ll_flight_details.getVisibility() == View.GONE;
            ll_flight_details.setVisibility(open ? View.VISIBLE : View.GONE);
            tv_flight_info.setVisibility(open ? View.GONE : View.VISIBLE);
            iv_open.setRotation(open ? 0 : 180);
        });

        return view;
    }

    /**
     * 航段信息
     *
     * @param activity   页面
     * @param singleTrip 是否显示不同机场提示
     * @param stopView   是否显示中转信息
     * @return View
     */
    private static View buildLegInfoView(Activity activity, boolean singleTrip,
                                         FlightBaseSegmentEntity flightInfo, boolean stopView) {
        // A fresh leg layout is inflated for every leg, so the parent container decides the leg's
        // layout params.
        View legView = LayoutInflater.from(activity).inflate(R.layout.view_flight_info_leg, null);
        TextView tv_transfer_info = legView.findViewById(R.id.tv_transfer_info);

        // Transfer text is always written but only shown when stopView is true, which the callers
        // pass for every leg except the first.
        tv_transfer_info.setVisibility(stopView ? View.VISIBLE : View.GONE);
        tv_transfer_info.setText(flightInfo.getTransferInfo());

        // Everything else in the leg is filled by initFlightInfoBase, which requires this layout
        // to contain all the FlightBaseViewHolder ids.
        initFlightInfoBase(activity, legView, singleTrip, flightInfo);

        return legView;
    }

    /**
     * 经停信息
     *
     * @param context  上下文
     * @param stopInfo 经停信息
     * @return View
     */
    private static View buildStopInfoView(Context context, String stopInfo) {
        // One small inflated row per stopover, holding just the stop description text.
        View stopInfoItem = LayoutInflater.from(context).inflate(R.layout.view_flight_stop_item, null);
        TextView tv_stop_info = stopInfoItem.findViewById(R.id.tv_stop_info);
        tv_stop_info.setText(stopInfo);
        return stopInfoItem;
    }

    /**
     * 多方程信息详情
     *
     * @param activity 页面
     * @param segment  行程信息
     * @return View
     */
    public static View buildRouteForMultiBookView(Context activity, int i, QueryFlightSegmentBean segment, boolean showLowPrice) {
        // Same as the comparing overload but passes null as the segment to compare against,
        // leaving the different-origin text up to differentOriginAirportDesc.
        return buildRouteForMultiBookView(activity, i, segment, null, showLowPrice);
    }

    /**
     * 多方程信息详情(可比较)
     *
     * @param activity 页面
     * @param segment  行程信息
     * @return View
     */
    public static View buildRouteForMultiBookView(Context activity, int i, QueryFlightSegmentBean segment, QueryFlightSegmentBean needCompare, boolean showLowPrice) {
        View legView = LayoutInflater.from(activity).inflate(R.layout.view_route_info_for_book, null);
        TextView tv_index = legView.findViewById(R.id.tv_index);
        TextView tv_route_time = legView.findViewById(R.id.tv_route_time);
        TextView tv_different_origin_airport = legView.findViewById(R.id.tv_different_origin_airport);
        TextView tv_route_price = legView.findViewById(R.id.tv_route_price);

        tv_index.setText(HsUtil.getRouteName(i, segment.getSegmentIndex(), true));

        com.base.app.core.model.entity.flight.domestic.FlightSegmentEntity flightDetails = segment.getFlightDetails();
        // The head line stays empty when the segment has no flight details.
        tv_route_time.setText(flightDetails != null ? flightDetails.getSegmentHeadInfo() : "");

        // The price label stays an empty string when no flight has been selected.
        String lowPrice = "";
        if (segment.getSelectedFlight() != null) {
            lowPrice = segment.getSelectedFlight().getRoutPriceShow();
        }
        tv_route_price.setText(lowPrice);
        // The price shows only when the caller enables it and the selected flight gives a
        // non-empty price string. For example, showLowPrice true with no selected flight still
        // hides it.
        tv_route_price.setVisibility(showLowPrice && StrUtil.isNotEmpty(lowPrice) ? View.VISIBLE : View.GONE);

        // The segment builds its own note about differing origin airports relative to needCompare;
        // the view is hidden when the note is empty.
        String differentOriginAirport = segment.differentOriginAirportDesc(needCompare);
        tv_different_origin_airport.setVisibility(StrUtil.isNotEmpty(differentOriginAirport) ? View.VISIBLE : View.GONE);
        tv_different_origin_airport.setText(differentOriginAirport);

        return legView;
    }

    /**
     * 航班图标
     */
    private static ImageView bulidAir(Context context, String path) {
        // Builds an airline logo image view at wrap-content width and a fixed 12dp height,
        // converted to pixels for the current screen density.
        ImageView imageView = new ImageView(context);
        XGlide.getDefault().with(context).show(imageView, path);
        imageView.setLayoutParams(LPUtil.getLP(LinearLayout.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(context, 12.0F)));
        return imageView;
    }

    /**
     * 行程标签
     *
     * @param context 页面
     * @param str     内容
     * @param colorId 颜色
     * @return TextView
     */
    private static TextView bulidTag(Context context, String str, int colorId) {
        // Builds a tag label using the sp_rem_70 text size and the given color resource.
        TextView th_tv = new TextView(context);
        th_tv.setLayoutParams(LPUtil.getLP(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ResUtils.setTextSize(th_tv, com.custom.widget.R.dimen.sp_rem_70);
        th_tv.setTextColor(ContextCompat.getColor(context, colorId));
        th_tv.setText(str);
        // Turning off font padding makes the tag's height hug the text.
        th_tv.setIncludeFontPadding(false);
        return th_tv;
    }

    /**
     * 预定页面使用 航程信息
     *
     * @param activity           页面
     * @param totalSegmentCount  总共几程
     * @param segmentTripTitle   行程标题 (去程 回程)
     * @param singleTrip         仅一个航段时是否显示不同机场提示
     * @param selectedFlightBean 已选航班 (最低价为空时不显示最低价view)
     * @param backListener       退改签点击回调
     */
    public static View buildRouteForBookDetailsView(Activity activity, int totalSegmentCount, String segmentTripTitle, boolean singleTrip,
                                                    com.base.app.core.model.entity.flight.domestic.SelectedFlightBean selectedFlight,
                                                    FlightInfoBackListener backListener) {
        // The query holds the current model; this view reads the older one, whose fields carry the same names.
        SelectedFlightBean selectedFlightBean = JSONTools.jsonToBean(JSONTools.objectToJson(selectedFlight), SelectedFlightBean.class);
        // The children and baby flags are copied from the current model's flight details after
        // conversion. This needs selectedFlight and its getFlightDetails() to be non-null.
        selectedFlightBean.setChildren(selectedFlight.getFlightDetails().isChildren());
        selectedFlightBean.setBaby(selectedFlight.getFlightDetails().isBaby());

        View segmentInfoView = LayoutInflater.from(activity).inflate(R.layout.layout_flight_info_book_details, null);
        View dl_line = segmentInfoView.findViewById(R.id.dl_line);
        // The divider shows only when the booking has more than one segment.
        dl_line.setVisibility(totalSegmentCount > 1 ? View.VISIBLE : View.GONE);

        // All the data below is read from the converted bean, not from the selectedFlight
        // argument.
        FlightSegmentEntity flightInfo = selectedFlightBean.getFlightDetails();
        LowestPriceFlightBean lowestPriceFlightInfo = selectedFlightBean.getLowestPriceFlightDetails();

        TextView tv_trip = segmentInfoView.findViewById(R.id.tv_trip);
        TextView tv_date_info = segmentInfoView.findViewById(R.id.tv_date_info);
        tv_trip.setText(segmentTripTitle);
        tv_date_info.setText(flightInfo.getRouteTitle());

        //航班信息
        LinearLayout ll_flight_details = segmentInfoView.findViewById(R.id.ll_flight_details);
        ll_flight_details.removeAllViews();
        // These legs go straight to buildLegInfoView without wrapping, unlike
        // buildQueryDetailsView. The first leg still hides its transfer row, and the
        // different-airport hint again requires exactly one leg plus singleTrip.
        if (flightInfo.getFlightLegs() != null && flightInfo.getFlightLegs().size() > 0) {
            int legCount = flightInfo.getFlightLegs().size();
            for (int i = 0; i < legCount; i++) {
                View legview = buildLegInfoView(activity, legCount == 1 && singleTrip, flightInfo.getFlightLegs().get(i), i > 0);
                ll_flight_details.addView(legview);
            }
        }

        //最低价
        if (lowestPriceFlightInfo != null) {
            // The stub is inflated only when lowest-price details exist. ViewStub.inflate replaces
            // the stub in the hierarchy, so it can run only once per built view, and a later
            // lookup of this stub id returns null.
            ViewStub viewStub_low_price = segmentInfoView.findViewById(R.id.view_stub_low_price);
            View low_price_view = viewStub_low_price.inflate();
            initLowPriceFlightInfo(activity, low_price_view, lowestPriceFlightInfo);
        }

        //底部报价
        LinearLayout ll_flight_bottom_contianer = segmentInfoView.findViewById(R.id.ll_flight_bottom_contianer);
        // The withdrawal-policy click hands the original selectedFlight argument to backListener,
        // not the converted bean; a null listener makes the click do nothing.
        initflightBottom(ll_flight_bottom_contianer, flightInfo, selectedFlightBean.isChildren(), selectedFlightBean.isBaby(), () -> {
            if (backListener != null)
                backListener.callback(selectedFlight);
        });

        return segmentInfoView;
    }

    /**
     * 航班详情报价
     *
     * @param bottomView 底部view
     * @param flightInfo 底部模型
     * @param child      是否有小孩
     * @param bady       是否有婴儿
     * @param callback   退改签点击回调
     */
    public static void initflightBottom(View bottomView, FlightSegmentEntity flightInfo, boolean child, boolean bady, IMyCallback callback) {
        // Fills an already-inflated price footer, so bottomView must contain every id looked up
        // here. Adult, child and baby rows are set on each call, and the refund-policy row gets a
        // click listener.
        TextView tv_price_adult = bottomView.findViewById(R.id.tv_price_adult);
        TextView tv_construction_fuel_price_adult = bottomView.findViewById(R.id.tv_construction_fuel_price_adult);

        LinearLayout ll_price_children = bottomView.findViewById(R.id.ll_price_children);
        TextView tv_price_children = bottomView.findViewById(R.id.tv_price_children);
        TextView tv_construction_fuel_price_children = bottomView.findViewById(R.id.tv_construction_fuel_price_children);

        LinearLayout ll_price_baby = bottomView.findViewById(R.id.ll_price_baby);
        TextView tv_price_baby = bottomView.findViewById(R.id.tv_price_baby);
        TextView tv_construction_fuel_price_baby = bottomView.findViewById(R.id.tv_construction_fuel_price_baby);

        LinearLayout ll_withdrawal_policy = bottomView.findViewById(R.id.ll_withdrawal_policy);
        TextView tv_withdrawal_policy = bottomView.findViewById(R.id.tv_withdrawal_policy);

        //成人票价
        tv_price_adult.setText(HsUtil.showPriceToStr(flightInfo.getSalePrice()));
        // The tax line combines the PlaneConstructionFuel label with the adult airport and fuel
        // tax.
        tv_construction_fuel_price_adult.setText(StrUtil.appendTo(ResUtils.getStr(com.base.app.core.R.string.PlaneConstructionFuel), " ", HsUtil.showPriceToStr(flightInfo.getAirportFuelOilTaxAdult())));

        // When the flight has no per-age price info, a new FlightAgedPrice is used instead, so the
        // age checks below read its default values rather than a null.
        FlightAgedPrice agedPrice = flightInfo.getSalePriceInfo() != null ? flightInfo.getSalePriceInfo() : new FlightAgedPrice();
        // A per-age adult price above zero overrides the sale price. The adult tax line is
        // rewritten with the same text it already had.
        if (agedPrice != null && agedPrice.getAdult() > 0) {
            tv_price_adult.setText(HsUtil.showPriceToStr(agedPrice.getAdult()));
            tv_construction_fuel_price_adult.setText(StrUtil.appendTo(ResUtils.getStr(com.base.app.core.R.string.PlaneConstructionFuel), " ", HsUtil.showPriceToStr(flightInfo.getAirportFuelOilTaxAdult())));
        }

        //小孩票价
        ll_price_children.setVisibility(child ? View.VISIBLE : View.GONE);
        tv_price_children.setText(agedPrice != null && agedPrice.getCHD() > 0 ? HsUtil.showPriceToStr(agedPrice.getCHD()) : ResUtils.getStr(com.base.app.core.R.string.NonBookable));
        tv_construction_fuel_price_children.setVisibility(agedPrice != null && agedPrice.getCHD() > 0 && flightInfo.getAirportFuelOilTaxChildren() > 0 ? View.VISIBLE : View.GONE);
        tv_construction_fuel_price_children.setText(StrUtil.appendTo(ResUtils.getStr(com.base.app.core.R.string.PlaneConstructionFuel), " ", HsUtil.showPriceToStr(flightInfo.getAirportFuelOilTaxChildren())));

        //婴儿票价
        ll_price_baby.setVisibility(bady ? View.VISIBLE : View.GONE);
        tv_price_baby.setText(agedPrice != null && agedPrice.getINF() > 0 ? HsUtil.showPriceToStr(agedPrice.getINF()) : ResUtils.getStr(com.base.app.core.R.string.NonBookable));
        tv_construction_fuel_price_baby.setVisibility(agedPrice != null && agedPrice.getINF() > 0 && flightInfo.getAirportFuelOilTaxBaby() > 0 ? View.VISIBLE : View.GONE);
        tv_construction_fuel_price_baby.setText(StrUtil.appendTo(ResUtils.getStr(com.base.app.core.R.string.PlaneConstructionFuel), " ", HsUtil.showPriceToStr(flightInfo.getAirportFuelOilTaxBaby())));

        //退改签政策
        if (flightInfo.getLowFee() > 0) {
            tv_withdrawal_policy.setText(ResUtils.getStrX(com.base.app.core.R.string.TicketRestrictions_x, HsUtil.showPriceToStr(flightInfo.getLowFee())));
        } else {
            tv_withdrawal_policy.setText(ResUtils.getStr(com.base.app.core.R.string.TicketRestrictions));
        }
        // A null callback is tolerated; the policy row then still takes clicks but does nothing.
        ll_withdrawal_policy.setOnClickListener(v -> {
            if (callback != null)
                callback.callback();
        });

    }

    /**
     * 初始化航班详情
     *
     * @param activity         页面
     * @param legView          航段view
     * @param differentAirport 是否显示不同机场提示
     * @param flightInfo       信息
     */
    public static void initFlightInfoBase(Activity activity, View legView, boolean differentAirport, FlightBaseSegmentEntity flightInfo) {
        // A new holder is built on each call, so the child views are looked up again every time a
        // leg is filled.
        FlightBaseViewHolder viewHolder = new FlightBaseViewHolder(legView);

        viewHolder.tvDepartTime.setText(flightInfo.getTimeHM(1));
        // The departure address is airport code, city name, airport name and terminal, separated
        // by spaces.
        viewHolder.tvDepartAirport.setText(StrUtil.appendTo(flightInfo.getDepartAirportCode(), " ",
                flightInfo.getDepartCityName(), " ", flightInfo.getDepartAirportName(), " ", flightInfo.getDepartTerminal()));

        viewHolder.tvSpendTime.setText(flightInfo.getDuration());
        // INVISIBLE rather than GONE keeps the duration's space in the layout when the duration is
        // empty, so the row's alignment does not shift.
        viewHolder.tvSpendTime.setVisibility(StrUtil.isNotEmpty(flightInfo.getDuration()) ? View.VISIBLE : View.INVISIBLE);
        XGlide.getDefault().with(activity).show(viewHolder.ivAir, flightInfo.getAirLineLogoUrl());
        // Code share is detected here by a non-empty operating flight number and labelled in red,
        // unlike buildQueryFlightInfoView, which checks isCodeShare.
        TextSpanUtil.create(activity)
                .addSection(flightInfo.getAirLineName() + " ")
                .addForeColorSection(StrUtil.isNotEmpty(flightInfo.getActualCarryFlightNo()) ? activity.getResources().getString(com.base.app.core.R.string.CodeShare) + " " : "", com.custom.widget.R.color.red_0)
                .addSection(flightInfo.getFlightNo())
                .showIn(viewHolder.tvLegName);
        viewHolder.tvLegDesc.setText(flightInfo.getLegDesc());
        viewHolder.tvLegDesc.setVisibility(StrUtil.isNotEmpty(flightInfo.getLegDesc()) ? View.VISIBLE : View.GONE);

        // The operating airline name and flight number each get a leading space only when present,
        // so an empty name adds nothing between OperatedBy and the flight number.
        String airLineName = StrUtil.isNotEmpty(flightInfo.getActualCarryAirLineName()) ? " " + flightInfo.getActualCarryAirLineName() : "";
        String flightNo = StrUtil.isNotEmpty(flightInfo.getActualCarryFlightNo()) ? " " + flightInfo.getActualCarryFlightNo() : "";
        // The operated-by row is shown or hidden by the operating flight number alone, not by the
        // airline name.
        viewHolder.llActualCarryLegInfo.setVisibility(StrUtil.isNotEmpty(flightInfo.getActualCarryFlightNo()) ? View.VISIBLE : View.GONE);
        viewHolder.tvActualCarryLegInfo.setText(StrUtil.appendTo(activity.getResources().getString(com.base.app.core.R.string.OperatedBy), airLineName, flightNo));

        // The separate arrival date appears only when the arrival falls on a later day.
        viewHolder.tvArriveDate.setVisibility(flightInfo.getAddDays() > 0 ? View.VISIBLE : View.GONE);
        viewHolder.tvArriveDate.setText(DateUtils.convertForStr(flightInfo.getArrivalDate(), "MM月dd日"));
        viewHolder.tvArriveTime.setText(flightInfo.getTimeHM(2));
        viewHolder.tvArriveAirport.setText(StrUtil.appendTo(flightInfo.getArrivalAirportCode(), " ",
                flightInfo.getArrivalCityName(), " ", flightInfo.getArrivalAirportName(), " ", flightInfo.getArrivalTerminal()));
        // The different-airport notice depends only on the caller's flag; callers pass true only
        // for single-leg segments.
        viewHolder.tvDifferentAirport.setVisibility(differentAirport ? View.VISIBLE : View.GONE);

        //经停
        viewHolder.llStopContaienr.removeAllViews();
        if (flightInfo.getStopOvers() != null && flightInfo.getStopOvers().size() > 0) {
            for (FlightStopInfoEntity stopInfo : flightInfo.getStopOvers()) {
                viewHolder.llStopContaienr.addView(buildStopInfoView(activity, stopInfo.getStopInfo()));
            }
        }
    }

    /**
     * 初始化最低价信息
     *
     * @param activity 页面
     * @param view     最低价view
     * @param info     最低价信息
     */
    public static void initLowPriceFlightInfo(Activity activity, View view, LowestPriceFlightBean info) {
        // Sets up the lowest-price section: a header with the time window and price, the reason
        // for not choosing the cheapest flight, and a collapsible area with the cheapest flight's
        // details.
        LinearLayout ll_low_price = view.findViewById(R.id.ll_low_price);
        TextView tv_low_price_time = view.findViewById(R.id.tv_low_price_time);
        ImageView iv_low_price = view.findViewById(R.id.iv_low_price);
        TextView tv_low_price_reason = view.findViewById(R.id.tv_low_price_reason);

        LinearLayout ll_low_price_details = view.findViewById(R.id.ll_low_price_details);

        LinearLayout ll_low_price_base_contianer = view.findViewById(R.id.ll_low_price_base_contianer);

        initLowPriceFlightInfoBase(activity, ll_low_price_base_contianer, info);

        // The header text is LowestPriceHoursAndTicket_x_x formatted with the floor time range,
        // turned into a string by concatenation, and the lowest price.
        tv_low_price_time.setText(ResUtils.getStrXX(com.base.app.core.R.string.LowestPriceHoursAndTicket_x_x, info.getFloorTimeRange() + "", HsUtil.showPriceToStr(info.getLowestPrice())));
        // The reason label is plain text, then ": ", then the violation reason in bold.
        TextSpanUtil.create(activity)
                .addSection(activity.getResources().getString(com.base.app.core.R.string.ReasonForNotSelectingTheCheapestFlight))
                .addSection(": ").addStyleSection(info.getViolationFloorPirceReason(), Typeface.BOLD)
                .showIn(tv_low_price_reason);

        // The details area starts collapsed each time this method runs.
        ll_low_price_details.setVisibility(View.GONE);

        ll_low_price.setOnClickListener(v -> {
            // Clicking toggles the details area using its current visibility: opening sets the
            // arrow to 90 degrees and closing sets it to 270.
            if (ll_low_price_details.getVisibility() == View.VISIBLE) {
                ll_low_price_details.setVisibility(View.GONE);
                iv_low_price.setRotation(270);
            } else {
                ll_low_price_details.setVisibility(View.VISIBLE);
                iv_low_price.setRotation(90);
            }
        });
    }

    /**
     * 初始化最低价航班基础信息
     *
     * @param activity          页面
     * @param baseInfoView      最低价航班view
     * @param lowestPriceFlight 最低价航班
     */
    private static void initLowPriceFlightInfoBase(Activity activity, View baseInfoView, LowestPriceFlightBean lowestPriceFlight) {

        ImageView iv_air = baseInfoView.findViewById(R.id.iv_air);
        TextView tv_flight_info = baseInfoView.findViewById(R.id.tv_flight_info);
        TextView tv_depart_time = baseInfoView.findViewById(R.id.tv_depart_time);
        TextView tv_depart_address = baseInfoView.findViewById(R.id.tv_depart_address);
        TextView tv_middle_air = baseInfoView.findViewById(R.id.tv_middle_air);
        TextView tv_stop_city = baseInfoView.findViewById(R.id.tv_stop_city);
        TextView tv_arrive_time = baseInfoView.findViewById(R.id.tv_arrive_time);
        TextView tv_arrive_address = baseInfoView.findViewById(R.id.tv_arrive_address);
        TextView tv_day = baseInfoView.findViewById(R.id.tv_day);

        // The lowest-price bean fills the middle-airport marker and stop-city text itself, from
        // its own data.
        lowestPriceFlight.initMiddle(activity, tv_middle_air, tv_stop_city);

        XGlide.getDefault().with(activity).show(iv_air, lowestPriceFlight.getAirLineLogoUrl());
        // The airline and flight-number line is also written by the bean, not composed here.
        lowestPriceFlight.setFlightInfoShow(activity, tv_flight_info);
        tv_depart_address.setText(lowestPriceFlight.getDepartAirport());
        tv_depart_time.setText(lowestPriceFlight.getTimeHM(1));
        tv_arrive_address.setText(lowestPriceFlight.getArrivalAirport());
        tv_arrive_time.setText(lowestPriceFlight.getTimeHM(2));
        tv_day.setVisibility(lowestPriceFlight.getAddDays() > 0 ? View.VISIBLE : View.GONE);
        // Unlike the other builders, this day view shows a date from getTimeMDE(2) rather than a
        // "+N" offset, and it is visible only when addDays is above zero.
        tv_day.setText(lowestPriceFlight.getTimeMDE(2));
    }
/*--------------------------------------航班信息 End--------------------------------------*/


/*--------------------------------------国际机票 Start--------------------------------------*/

    /**
     * 国际航班基础信息
     *
     * @param activity   页面
     * @param legView    基础view
     * @param flightInfo 航班信息
     */
    public static void initIntlFlightInfoBase(Activity activity, View legView, OrderLegEntity flightInfo) {
        // Uses the same holder and layout ids as initFlightInfoBase, filled from an international
        // order leg's field names.
        FlightBaseViewHolder viewHolder = new FlightBaseViewHolder(legView);

        viewHolder.tvDepartTime.setText(flightInfo.getTimeHM(1));
        viewHolder.tvDepartAirport.setText(StrUtil.appendTo(flightInfo.getDepartureAirport(), " ",
                flightInfo.getDepartureCityName(), " ", flightInfo.getDepartureAirportName(), " ", flightInfo.getDepartureTerminal()));

        // Duration comes from getFlightTime and hides with INVISIBLE when empty, which keeps its
        // space in the layout.
        viewHolder.tvSpendTime.setText(flightInfo.getFlightTime());
        viewHolder.tvSpendTime.setVisibility(StrUtil.isNotEmpty(flightInfo.getFlightTime()) ? View.VISIBLE : View.INVISIBLE);
        XGlide.getDefault().with(activity).show(viewHolder.ivAir, flightInfo.getAirLineLogoUrl());
        TextSpanUtil.create(activity)
                .addSection(flightInfo.getAirLineName() + " ")
                .addForeColorSection(StrUtil.isNotEmpty(flightInfo.getActualCarryFlightNo()) ? activity.getResources().getString(com.base.app.core.R.string.CodeShare) + " " : "", com.custom.widget.R.color.red_0)
                .addSection(flightInfo.getFlightNo())
                .showIn(viewHolder.tvLegName);
        viewHolder.tvLegDesc.setText(flightInfo.getLegDesc());
        viewHolder.tvLegDesc.setVisibility(StrUtil.isNotEmpty(flightInfo.getLegDesc()) ? View.VISIBLE : View.GONE);

        // As in the domestic filler, a missing operating name or number adds no stray space after
        // OperatedBy.
        String airLineName = StrUtil.isNotEmpty(flightInfo.getActualCarryAirLineName()) ? " " + flightInfo.getActualCarryAirLineName() : "";
        String flightNo = StrUtil.isNotEmpty(flightInfo.getActualCarryFlightNo()) ? " " + flightInfo.getActualCarryFlightNo() : "";
        viewHolder.llActualCarryLegInfo.setVisibility(StrUtil.isNotEmpty(flightInfo.getActualCarryFlightNo()) ? View.VISIBLE : View.GONE);
        viewHolder.tvActualCarryLegInfo.setText(StrUtil.appendTo(activity.getResources().getString(com.base.app.core.R.string.OperatedBy), airLineName, flightNo));

        // The separate arrival date row is always hidden for international legs, though its text
        // is still written.
        viewHolder.tvArriveDate.setVisibility(View.GONE);
        viewHolder.tvArriveDate.setText(DateUtils.convertForStr(flightInfo.getArrivalTime(), "MM月dd日"));
        viewHolder.tvArriveTime.setText(flightInfo.getTimeHM(2));
        viewHolder.tvArriveAirport.setText(StrUtil.appendTo(flightInfo.getArrivalAirport(), " ",
                flightInfo.getArrivalCityName(), " ", flightInfo.getArrivalAirportName(), " ", flightInfo.getArrivalTerminal()));
        // International legs never show the different-airport notice.
        viewHolder.tvDifferentAirport.setVisibility(View.GONE);

        //经停
        viewHolder.llStopContaienr.removeAllViews();
        // Stopovers come from getStopInfoList, and each one becomes a row built by
        // buildStopInfoView.
        if (flightInfo.getStopInfoList() != null && flightInfo.getStopInfoList().size() > 0) {
            for (StopInfoEntity stopInfo : flightInfo.getStopInfoList()) {
                viewHolder.llStopContaienr.addView(buildStopInfoView(activity, stopInfo.getStopInfo()));
            }
        }
    }

    /**
     * Holds the thirteen child views of a leg layout, looked up once when the holder is
     * constructed. Both leg fillers create one per call and write through its fields, so the
     * passed view must contain every id; a missing id leaves its field null, which breaks the
     * filler.
     */
    private static class FlightBaseViewHolder {

        TextView tvDepartTime;
        TextView tvDepartAirport;
        TextView tvSpendTime;
        ImageView ivAir;
        TextView tvLegName;
        TextView tvLegDesc;
        LinearLayout llActualCarryLegInfo;
        TextView tvActualCarryLegInfo;
        TextView tvArriveDate;
        TextView tvArriveTime;
        TextView tvArriveAirport;
        TextView tvDifferentAirport;
        LinearLayout llStopContaienr;

        private FlightBaseViewHolder(View legView) {
            tvDepartTime = legView.findViewById(R.id.tv_depart_time);
            tvDepartAirport = legView.findViewById(R.id.tv_depart_airport);
            tvSpendTime = legView.findViewById(R.id.tv_spend_time);
            ivAir = legView.findViewById(R.id.iv_air);
            tvLegName = legView.findViewById(R.id.tv_leg_name);
            tvLegDesc = legView.findViewById(R.id.tv_leg_desc);
            llActualCarryLegInfo = legView.findViewById(R.id.ll_actual_carry_leg_info);
            tvActualCarryLegInfo = legView.findViewById(R.id.tv_actual_carry_leg_info);
            tvArriveDate = legView.findViewById(R.id.tv_arrive_date);
            tvArriveTime = legView.findViewById(R.id.tv_arrive_time);
            tvArriveAirport = legView.findViewById(R.id.tv_arrive_airport);
            tvDifferentAirport = legView.findViewById(R.id.tv_different_airport);
            llStopContaienr = legView.findViewById(R.id.ll_stop_info_contaienr);
        }

    }

/*--------------------------------------国际机票 End--------------------------------------*/


}
