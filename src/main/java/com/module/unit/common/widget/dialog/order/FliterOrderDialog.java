/*
 * Shows a filter form for an order list in a dialog that slides in from the right. It keeps the
 * current filter in one working OrderFilterEntity. build creates that entity and shows the dialog.
 * The BaseDialog overrides then bind the views, register listeners, and configure the cells for
 * the business type. Text cells write into the entity as the user types, while the pickers update
 * both the entity and the cell text. Clear replaces the entity with a fresh one, and Query hands
 * it to ClickListener and closes. Call setOrderTypeList and setQueryTypeList before build so their
 * pickers have entries.
 */
package com.module.unit.common.widget.dialog.order;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.base.app.core.R;
import com.base.app.core.model.entity.order.OrderFilterEntity;
import com.base.app.core.util.HsUtil;
import com.base.app.core.widget.calendar.CalendarPicker;
import com.base.app.core.widget.calendar.util.DateTools;
import com.base.app.core.widget.picker.BottomSelectDialog;
import com.base.app.core.widget.picker.entity.SelectEntity;
import com.custom.util.ClickDelayUtils;
import com.custom.util.ResUtils;
import com.custom.widget.bar.TitleBar;
import com.custom.widget.cel.CellInputView;
import com.custom.widget.cel.CellTextView;
import com.lib.app.core.base.widget.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class FliterOrderDialog extends BaseDialog {
    /**
     * Receives the filter when Query is pressed; may be null, in which case Query only closes the
     * dialog.
     */
    private final ClickListener listener;
    private TitleBar topBar;
    private CellTextView cellTravelType, cellBookDate, cellOrderDate, cellOrderType, cellQueryType;
    private CellInputView cellPsgName, cellBookerName, cellOrderNo, cellHotelName;
    private TextView tvClear, tvQuery;

    /**
     * Working filter shared by every handler. initFilterDate replaces it on Clear, so lambdas must
     * read this field at call time rather than capture an instance.
     */
    private OrderFilterEntity orderFilter;
    /**
     * Selects titles, hints and which cells are visible in initData. The values handled are 1, 6,
     * -13, 12, 2, 10, 14, 15, -8, -14, -15 and 11.
     */
    private int businessType;
    private String orderTypeTitle, queryTypeTitle;
    /**
     * Entries for the order-type picker, supplied by the caller; a null list is replaced with an
     * empty one when the picker opens.
     */
    private List<SelectEntity<?>> orderTypeList;
    private List<SelectEntity<?>> queryTypeList;

    /**
     * Wraps the caller's filter in a new OrderFilterEntity built with the type, so the dialog
     * edits that new instance. The layout is set before show so the view lookups in initView find
     * their cells.
     */
    public void build(int type, OrderFilterEntity filterEntity) {
        this.businessType = type;
        this.orderFilter = new OrderFilterEntity(type, filterEntity);
        setContentView(com.module.unit.common.R.layout.u_dialog_filter_order);
        show();
    }

    @Override
    public int setAnimation() {
        return com.lib.app.core.R.style.animation_popup_right;
    }

    /**
     * Returns this so it can be chained with setQueryTypeList before build.
     */
    public FliterOrderDialog setOrderTypeList(String title, List<SelectEntity<?>> data) {
        this.orderTypeTitle = title;
        this.orderTypeList = data;
        return this;
    }

    public FliterOrderDialog setQueryTypeList(String title, List<SelectEntity<?>> data) {
        this.queryTypeTitle = title;
        this.queryTypeList = data;
        return this;
    }

    public FliterOrderDialog(Activity activity, ClickListener listener) {
        super(activity, true);
        this.listener = listener;
    }

    @Override
    public void initView() {
        topBar = findViewById(com.module.unit.common.R.id.top_bar_container);
        cellTravelType = findViewById(com.module.unit.common.R.id.cell_travel_type);
        cellPsgName = findViewById(com.module.unit.common.R.id.cell_psg_name);
        cellBookerName = findViewById(com.module.unit.common.R.id.cell_booker_name);
        cellHotelName = findViewById(com.module.unit.common.R.id.cell_hotel_name);
        cellOrderNo = findViewById(com.module.unit.common.R.id.cell_order_no);
        cellBookDate = findViewById(com.module.unit.common.R.id.cell_book_date);
        cellOrderDate = findViewById(com.module.unit.common.R.id.cell_order_date);
        cellOrderType = findViewById(com.module.unit.common.R.id.cell_order_type);
        cellQueryType = findViewById(com.module.unit.common.R.id.cell_query_type);
        tvClear = findViewById(com.module.unit.common.R.id.tv_clear);
        tvQuery = findViewById(com.module.unit.common.R.id.tv_query);
    }

    @Override
    public void initEvent() {
        topBar.setBackClickListener(this);
        cellTravelType.setOnClickListener(this);
        cellBookDate.setOnClickListener(this);
        cellOrderDate.setOnClickListener(this);
        cellOrderType.setOnClickListener(this);
        cellQueryType.setOnClickListener(this);
        tvClear.setOnClickListener(this);
        tvQuery.setOnClickListener(this);
        // Each keystroke is written straight into the working filter, so Query needs no separate
        // read of the input cells.
        cellPsgName.addTextChangedListener(s -> orderFilter.setPsgName(s));
        cellBookerName.addTextChangedListener(s -> orderFilter.setBookerName(s));
        cellOrderNo.addTextChangedListener(s -> orderFilter.setOrderNo(s));
        cellHotelName.addTextChangedListener(s -> orderFilter.setHotelName(s));
    }

    @Override
    public void initData() {
        // Titles, hints and visible cells depend on the business type
        switch (businessType) {
            // Types 1 and 6 share flight wording: passenger name, order date as the booking date,
            // and flight date as the second date.
            case 1:
            case 6:
                cellPsgName.setTitle(getString(R.string.PassengerFlightName));
                cellPsgName.setHint(ResUtils.getStrX(R.string.PleaseFill_x, getString(R.string.PassengerFlightName)));
                cellOrderNo.setHint(ResUtils.getStrX(R.string.PleaseFill_x, getString(R.string.OrderNumber)));
                cellBookDate.setTitle(getString(R.string.OrderDate));
                cellBookDate.setHint(ResUtils.getStrX(R.string.PleaseSelect_x, getString(R.string.OrderDate)));
                cellOrderDate.setTitle(getString(R.string.FlightDate));
                cellOrderDate.setHint(ResUtils.getStrX(R.string.PleaseSelect_x, getString(R.string.FlightDate)));
                break;
            case -13:
                cellPsgName.setTitle(getString(R.string.PassengerFlightName));
                cellPsgName.setHint(ResUtils.getStrX(R.string.PleaseFill_x, getString(R.string.PassengerFlightName)));
                cellOrderNo.setHint(ResUtils.getStrX(R.string.PleaseFill_x, getString(R.string.OrderNumber)));
                cellBookDate.setTitle(getString(R.string.CreationDate));
                cellBookDate.setHint(ResUtils.getStrX(R.string.PleaseSelect_x, getString(R.string.CreationDate)));
                cellOrderDate.setTitle(getString(R.string.FlightDate));
                cellOrderDate.setHint(ResUtils.getStrX(R.string.PleaseSelect_x, getString(R.string.FlightDate)));
                break;
            case 12:
                cellPsgName.setTitle(getString(R.string.PassengerFlightName));
                cellPsgName.setHint(ResUtils.getStrX(R.string.PleaseFill_x, getString(R.string.PassengerFlightName)));
                cellOrderNo.setHint(ResUtils.getStrX(R.string.PleaseFill_x, getString(R.string.OrderNumber)));
                cellBookDate.setTitle(getString(R.string.ApplicationDate));
                cellBookDate.setHint(ResUtils.getStrX(R.string.PleaseSelect_x, getString(R.string.ApplicationDate)));
                cellOrderDate.setTitle(getString(R.string.FlightDate));
                cellOrderDate.setHint(ResUtils.getStrX(R.string.PleaseSelect_x, getString(R.string.FlightDate)));
                break;
            // Type 2 uses roomer and check-in wording; it is also the only type for which the
            // hotel-name cell is shown below.
            case 2:
                cellPsgName.setTitle(getString(R.string.RoomerName));
                cellPsgName.setHint(ResUtils.getStrX(R.string.PleaseFill_x, getString(R.string.RoomerName)));
                cellOrderNo.setHint(ResUtils.getStrX(R.string.PleaseFill_x, getString(R.string.OrderNumber)));
                cellBookDate.setTitle(getString(R.string.OrderDate));
                cellBookDate.setHint(ResUtils.getStrX(R.string.PleaseSelect_x, getString(R.string.OrderDate)));
                cellOrderDate.setTitle(getString(R.string.CheckInDate));
                cellOrderDate.setHint(ResUtils.getStrX(R.string.PleaseSelect_x, getString(R.string.CheckInDate)));
                break;
            case 10:
            case 14:
                cellPsgName.setTitle(getString(R.string.PassengerVehicleName));
                cellPsgName.setHint(ResUtils.getStrX(R.string.PleaseFill_x, getString(R.string.PassengerVehicleName)));
                cellOrderNo.setHint(ResUtils.getStrX(R.string.PleaseFill_x, getString(R.string.OrderNumber)));
                cellBookDate.setTitle(getString(R.string.OrderDate));
                cellBookDate.setHint(ResUtils.getStrX(R.string.PleaseSelect_x, getString(R.string.OrderDate)));
                cellOrderDate.setTitle(getString(R.string.DepartureDate));
                cellOrderDate.setHint(ResUtils.getStrX(R.string.PleaseSelect_x, getString(R.string.DepartureDate)));
                break;
            // Type 15 sets no second-date title because its order-date cell is hidden further
            // down.
            case 15:
                cellPsgName.setTitle(getString(R.string.DinerName));
                cellPsgName.setHint(ResUtils.getStrX(R.string.PleaseFill_x, getString(R.string.DinerName)));
                cellOrderNo.setHint(ResUtils.getStrX(R.string.PleaseFill_x, getString(R.string.OrderNumber)));
                cellBookDate.setTitle(getString(R.string.OrderDate));
                cellBookDate.setHint(ResUtils.getStrX(R.string.PleaseSelect_x, getString(R.string.OrderDate)));
                break;
            // Types -8, -14 and -15 hide the passenger name, and -14 also hides the order number.
            // Types with no case here, such as 11, keep the layout's own titles and hints.
            case -8:
                cellPsgName.setVisibility(View.GONE);
                cellBookDate.setTitle(getString(R.string.Date));
                cellBookDate.setHint(ResUtils.getStrX(R.string.PleaseSelect_x, getString(R.string.Date)));
                break;
            case -14:
                cellPsgName.setVisibility(View.GONE);
                cellOrderNo.setVisibility(View.GONE);
                cellBookDate.setTitle(getString(R.string.OrderDate));
                cellBookDate.setHint(ResUtils.getStrX(R.string.PleaseSelect_x, getString(R.string.OrderDate)));
                break;
            case -15:
                cellPsgName.setVisibility(View.GONE);
                cellOrderNo.setVisibility(View.VISIBLE);
                cellBookDate.setVisibility(View.VISIBLE);
                cellBookDate.setTitle(getString(R.string.ApplicationDate));
                cellBookDate.setHint(ResUtils.getStrX(R.string.PleaseSelect_x, getString(R.string.ApplicationDate)));
                break;
        }
        cellBookerName.setHint(ResUtils.getStrX(R.string.PleaseFill_x, getString(R.string.Booker)));
        // Order type shows only for -14 and -15, and query type only for -14. These match the
        // lists passed in through the two setters.
        cellOrderType.setVisibility(businessType == -14 || businessType == -15 ? View.VISIBLE : View.GONE);
        cellQueryType.setVisibility(businessType == -14 ? View.VISIBLE : View.GONE);
        cellHotelName.setVisibility(businessType == 2 ? View.VISIBLE : View.GONE);
        cellHotelName.setHint(ResUtils.getStrX(R.string.PleaseFill_x, getString(R.string.HotelName)));
        // Travel type is hidden for 14, -8, -14 and -15. For example, type 14 loses travel type
        // but keeps the departure-date cell shown by the next rule.
        cellTravelType.setVisibility(businessType != 14 && businessType != -8
                && businessType != -14 && businessType != -15 ? View.VISIBLE : View.GONE);
        cellOrderDate.setVisibility(businessType != 15 && businessType != -8
                && businessType != -13
                && businessType != -14 && businessType != -15 ? View.VISIBLE : View.GONE);
        // The booker cell shows only for types 1, 6, 2, 11 and 10; every other type hides it even
        // though its hint was set above.
        cellBookerName.setVisibility(businessType == 1 || businessType == 6
                || businessType == 2 || businessType == 11
                || businessType == 10 ? View.VISIBLE : View.GONE);
        // Cell values are filled last, after titles and visibility, from the working filter
        // created in build.
        initFilterDate(orderFilter);
    }

    /**
     * A null argument means reset: a new filter is built from businessType alone. The cells then
     * show its values, including both date ranges (true for the booking date, false for the order
     * date).
     */
    private void initFilterDate(OrderFilterEntity orderFilter) {
        if (orderFilter == null) {
            orderFilter = new OrderFilterEntity(businessType);
        }
        this.orderFilter = orderFilter;
        cellTravelType.setValue(HsUtil.getTravelTypeAbbr(orderFilter.getTravelType()));
        cellPsgName.setValue(orderFilter.getPsgName());
        cellBookerName.setValue(orderFilter.getBookerName());
        cellOrderNo.setValue(orderFilter.getOrderNo());
        cellHotelName.setValue(orderFilter.getHotelName());
        cellBookDate.setValue(orderFilter.getDateRange(true));
        cellOrderDate.setValue(orderFilter.getDateRange(false));
        cellOrderType.setValue(orderFilter.getOrderValue());
        cellQueryType.setValue(orderFilter.getQueryValue());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Ignores taps that arrive too soon after the previous one, so a double tap cannot open
        // two pickers or send the filter twice.
        if (ClickDelayUtils.isFastDoubleClick()) {
            return;
        }
        // The back arrow belongs to the TitleBar widget, so its id comes from that widget's
        // resources, not this module's.
        if (id == com.custom.widget.R.id.iv_bar_back) {
            dismiss();
        } else if (id == com.module.unit.common.R.id.cell_travel_type) {
            selectTravelType();
        } else if (id == com.module.unit.common.R.id.cell_order_type) {
            selectOrderType();
        } else if (id == com.module.unit.common.R.id.cell_query_type) {
            selectQueryType();
        } else if (id == com.module.unit.common.R.id.cell_book_date) {
            initDate(true);
        } else if (id == com.module.unit.common.R.id.cell_order_date) {
            initDate(false);
        } else if (id == com.module.unit.common.R.id.tv_clear) {
            // Clear only resets the form; the listener is not notified until Query is pressed.
            initFilterDate(null);
        } else if (id == com.module.unit.common.R.id.tv_query) {
            // Hands over the working filter as it stands, including any typed text, then closes.
            if (listener != null) {
                listener.click(orderFilter);
            }
            dismiss();
        }
    }

    private void selectTravelType() {
        List<SelectEntity<?>> travelTypeList = new ArrayList<>();
        // When changing the travel type is not allowed, the picker lists only the current type, so
        // picking cannot change it.
        if (HsUtil.enableChangeTravelType()) {
            travelTypeList.add(new SelectEntity<>(-1, getString(R.string.All)));
            travelTypeList.add(new SelectEntity<>(0, getString(R.string.Business)));
            travelTypeList.add(new SelectEntity<>(1, getString(R.string.Personal)));
        } else {
            travelTypeList.add(new SelectEntity<>(orderFilter.getTravelType(), HsUtil.getTravelType(orderFilter.getTravelType())));
        }
        // The picker preselects whatever the cell currently shows. On a pick it stores the numeric
        // type in the filter and the title in the cell, returning null as the callback's result.
        new BottomSelectDialog(getActivity(), (integer, entity) -> {
            orderFilter.setTravelType(entity.getType());
            cellTravelType.setValue(entity.getTitle());
            return null;
        }).setTitle(getString(R.string.TravelType)).setClose(true).setDefault(cellTravelType.getValue())
                .build(travelTypeList);
    }

    private void selectOrderType() {
        // Without a caller-supplied list the picker opens empty, and no selection can be made.
        if (orderTypeList == null) {
            orderTypeList = new ArrayList<>();
        }
        new BottomSelectDialog(getActivity(), (integer, entity) -> {
            // Both the type and its title are stored so that initFilterDate can restore the cell
            // label from getOrderValue after a reset or date change.
            orderFilter.setOrderType(entity.getType());
            orderFilter.setOrderValue(entity.getTitle());
            cellOrderType.setValue(entity.getTitle());
            return null;
        }).setTitle(orderTypeTitle).setClose(true).setDefault(cellOrderType.getValue()).build(orderTypeList);
    }

    private void selectQueryType() {
        if (queryTypeList == null) {
            queryTypeList = new ArrayList<>();
        }
        new BottomSelectDialog(getActivity(), (integer, entity) -> {
            orderFilter.setQueryType(entity.getType());
            orderFilter.setQueryValue(entity.getTitle());
            cellQueryType.setValue(entity.getTitle());
            return null;
        }).setTitle(queryTypeTitle).setClose(true).setDefault(cellQueryType.getValue()).build(queryTypeList);
    }

    /**
     * For the booking date (true), the calendar spans twelve months back up to today. For the
     * order date it spans six months back to six months ahead. The picker opens on the filter's
     * current start and end for the chosen date.
     */
    private void initDate(boolean bookDate) {
        CalendarPicker.getInstance().initCalendar()
                .setStartMonth(bookDate ? -12 : -6)
                .setEndDate(bookDate ? DateTools.currentTimeMillis() : DateTools.getTimeAddMonth(6))
                .setCurDate(orderFilter.getFilterDate(bookDate, true))
                .setLeaveDate(orderFilter.getFilterDate(bookDate, false))
                .setTitle(getString(R.string.SelectDate))
                .setNeedPrice(false)
                .setOnCalendarRangeChooseListener((beginDate, endDate) -> {
                    // Stores the chosen range for the date kind that opened the picker, then
                    // refreshes every cell from the filter so the date text updates.
                    orderFilter.setDateRange(bookDate, beginDate, endDate);
                    initFilterDate(orderFilter);
                })
                .show((FragmentActivity) getActivity(), 4);
    }

    /**
     * Receives the finished filter when the user presses Query.
     */
    public interface ClickListener {
        void click(OrderFilterEntity entity);
    }
}
