/*
 * Presents a filter form for an order list and hands the edited filter back to the caller. build
 * records the business type, wraps the passed filter in a new OrderFilterEntity and shows the
 * dialog. initData relabels and hides cells for that type, then copies the filter's values into
 * them. Text cells write into the filter as the user types. Travel type, order type, query type
 * and the two date ranges go through picker dialogs whose callbacks update both the filter and the
 * cell. Clear rebuilds a blank filter, and Query passes the current filter to the ClickListener
 * and closes.
 */
package com.module.unit.common.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.base.app.core.model.entity.order.OrderFilterEntity;
import com.base.app.core.model.manage.PermissionsManage;
import com.base.app.core.util.HsUtil;
import com.base.app.core.widget.calendar.CalendarPicker;
import com.base.app.core.widget.calendar.util.DateUtils;
import com.base.app.core.widget.picker.BottomSelectDialog;
import com.base.app.core.widget.picker.entity.SelectEntity;
import com.base.hs.configlayer.options.BusinessOptions;
import com.custom.util.ClickDelayUtils;
import com.custom.util.ResUtils;
import com.custom.widget.bar.TitleBar;
import com.custom.widget.cel.CellInputView;
import com.custom.widget.cel.CellTextView;
import com.lib.app.core.base.widget.BaseDialog;
import com.module.unit.common.R;

import java.util.ArrayList;
import java.util.List;

public class FliterOrderDialog extends BaseDialog {

    private TitleBar topBar;
    private CellTextView cellTravelType, cellBookDate, cellOrderDate, cellOrderType, cellQueryType;
    private CellInputView cellPsgName, cellBookerName, cellOrderNo, cellHotelName;
    private TextView tvClear, tvQuery;
    /**
     * Working filter that every cell and picker writes into. Clear and the date picker replace it,
     * so the callbacks below read this field at call time rather than holding an older instance.
     */
    private OrderFilterEntity orderFilter;
    /**
     * Set in build. initData reads it to pick labels and visibility, and Clear uses it to build a
     * blank filter of the same type.
     */
    private int businessType;

    /**
     * Options and titles for the order-type and query-type pickers, supplied by the caller. They
     * are read only when the matching cell is tapped, and a null list is swapped for an empty one
     * at that point.
     */
    private List<SelectEntity<?>> orderTypeList, queryTypeList;
    private String orderTypeTitle, queryTypeTitle;
    /**
     * May be null; Query then only dismisses the dialog.
     */
    private final ClickListener listener;

    public FliterOrderDialog(Activity activity, ClickListener listener) {
        super(activity, true);
        this.listener = listener;
    }

    /**
     * Sets businessType and orderFilter before the content is set and shown, because initData
     * reads both. The filter is wrapped in a new OrderFilterEntity built with businessType, so
     * this dialog's setters act on that new instance rather than on the object passed in. The
     * caller receives the new instance through ClickListener.
     */
    public void build(int businessType, OrderFilterEntity orderFilter) {
        this.businessType = businessType;
        this.orderFilter = new OrderFilterEntity(businessType, orderFilter);
        setContentView(R.layout.u_dialog_filter_order);
        show();
    }

    /**
     * Returns this so it can be chained with setQueryTypeList before build.
     */
    public FliterOrderDialog setOrderTypeList(String orderTypeTitle, List<SelectEntity<?>> orderTypeList) {
        this.orderTypeTitle = orderTypeTitle;
        this.orderTypeList = orderTypeList;
        return this;
    }

    public FliterOrderDialog setQueryTypeList(String queryTypeTitle, List<SelectEntity<?>> queryTypeList) {
        this.queryTypeTitle = queryTypeTitle;
        this.queryTypeList = queryTypeList;
        return this;
    }

    @Override
    public void initView() {
        topBar = findViewById(R.id.top_bar_container);
        cellTravelType = findViewById(R.id.cell_travel_type);
        cellPsgName = findViewById(R.id.cell_psg_name);
        cellBookerName = findViewById(R.id.cell_booker_name);
        cellHotelName = findViewById(R.id.cell_hotel_name);
        cellOrderNo = findViewById(R.id.cell_order_no);
        cellBookDate = findViewById(R.id.cell_book_date);
        cellOrderDate = findViewById(R.id.cell_order_date);
        cellOrderType = findViewById(R.id.cell_order_type);
        cellQueryType = findViewById(R.id.cell_query_type);
        tvClear = findViewById(R.id.tv_clear);
        tvQuery = findViewById(R.id.tv_query);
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
        // Keep the filter in sync with the text inputs
        cellPsgName.setEditTextCallback(s -> orderFilter.setPsgName(s));
        cellBookerName.setEditTextCallback(s -> orderFilter.setBookerName(s));
        cellOrderNo.setEditTextCallback(s -> orderFilter.setOrderNo(s));
        cellHotelName.setEditTextCallback(s -> orderFilter.setHotelName(s));
    }

    @Override
    public void initData() {
        // Each branch sets the passenger-name label, the order-number hint and the booking-date
        // label for one business type; a type that matches no branch keeps the layout's own texts.
        // Flight and international flight label the second date as the flight date.
        if (businessType == BusinessOptions.Flight || businessType == BusinessOptions.IntlFlight) {
            cellPsgName.setTitle(getString(com.base.app.core.R.string.PassengerFlightName));
            cellPsgName.setHint(ResUtils.getStrX(com.base.app.core.R.string.PleaseFill_x, getString(com.base.app.core.R.string.PassengerFlightName)));
            cellOrderNo.setHint(ResUtils.getStrX(com.base.app.core.R.string.PleaseFill_x, getString(com.base.app.core.R.string.OrderNumber)));
            cellBookDate.setTitle(getString(com.base.app.core.R.string.OrderDate));
            cellBookDate.setHint(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, getString(com.base.app.core.R.string.OrderDate)));
            this.cellOrderDate.setTitle(getString(com.base.app.core.R.string.FlightDate));
            this.cellOrderDate.setHint(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, getString(com.base.app.core.R.string.FlightDate)));
        } else if (businessType == BusinessOptions.Hotel) {
            cellPsgName.setTitle(getString(com.base.app.core.R.string.RoomerName));
            cellPsgName.setHint(ResUtils.getStrX(com.base.app.core.R.string.PleaseFill_x, getString(com.base.app.core.R.string.RoomerName)));
            cellOrderNo.setHint(ResUtils.getStrX(com.base.app.core.R.string.PleaseFill_x, getString(com.base.app.core.R.string.OrderNumber)));
            cellBookDate.setTitle(getString(com.base.app.core.R.string.OrderDate));
            cellBookDate.setHint(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, getString(com.base.app.core.R.string.OrderDate)));
            this.cellOrderDate.setTitle(getString(com.base.app.core.R.string.CheckInDate));
            this.cellOrderDate.setHint(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, getString(com.base.app.core.R.string.CheckInDate)));
        } else if (businessType == BusinessOptions.Train || businessType == BusinessOptions.Car) {
            cellPsgName.setTitle(getString(com.base.app.core.R.string.PassengerVehicleName));
            cellPsgName.setHint(ResUtils.getStrX(com.base.app.core.R.string.PleaseFill_x, getString(com.base.app.core.R.string.PassengerVehicleName)));
            cellOrderNo.setHint(ResUtils.getStrX(com.base.app.core.R.string.PleaseFill_x, getString(com.base.app.core.R.string.OrderNumber)));
            cellBookDate.setTitle(getString(com.base.app.core.R.string.OrderDate));
            cellBookDate.setHint(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, getString(com.base.app.core.R.string.OrderDate)));
            this.cellOrderDate.setTitle(getString(com.base.app.core.R.string.DepartureDate));
            this.cellOrderDate.setHint(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, getString(com.base.app.core.R.string.DepartureDate)));
        } else if (businessType == BusinessOptions.Meals) {
            cellPsgName.setTitle(getString(com.base.app.core.R.string.DinerName));
            cellPsgName.setHint(ResUtils.getStrX(com.base.app.core.R.string.PleaseFill_x, getString(com.base.app.core.R.string.DinerName)));
            cellOrderNo.setHint(ResUtils.getStrX(com.base.app.core.R.string.PleaseFill_x, getString(com.base.app.core.R.string.OrderNumber)));
            cellBookDate.setTitle(getString(com.base.app.core.R.string.OrderDate));
            cellBookDate.setHint(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, getString(com.base.app.core.R.string.OrderDate)));
        } else if (businessType == BusinessOptions.PrePayment) {
            cellPsgName.setVisibility(View.GONE);
            cellBookDate.setTitle(getString(com.base.app.core.R.string.Date));
            cellBookDate.setHint(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, getString(com.base.app.core.R.string.Date)));
        } else if (businessType == BusinessOptions.WalletRecharge) {
            cellPsgName.setVisibility(View.GONE);
            cellOrderNo.setVisibility(View.GONE);
            cellBookDate.setTitle(getString(com.base.app.core.R.string.OrderDate));
            cellBookDate.setHint(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, getString(com.base.app.core.R.string.OrderDate)));
        } else if (businessType == BusinessOptions.Invoice) {
            cellPsgName.setVisibility(View.GONE);
            cellOrderNo.setVisibility(View.VISIBLE);
            cellBookDate.setVisibility(View.VISIBLE);
            cellBookDate.setTitle(getString(com.base.app.core.R.string.ApplicationDate));
            cellBookDate.setHint(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, getString(com.base.app.core.R.string.ApplicationDate)));
        } else if (businessType == BusinessOptions.FlightRefund) {
            cellPsgName.setTitle(getString(com.base.app.core.R.string.PassengerFlightName));
            cellPsgName.setHint(ResUtils.getStrX(com.base.app.core.R.string.PleaseFill_x, getString(com.base.app.core.R.string.PassengerFlightName)));
            cellOrderNo.setHint(ResUtils.getStrX(com.base.app.core.R.string.PleaseFill_x, getString(com.base.app.core.R.string.OrderNumber)));
            cellBookDate.setTitle(getString(com.base.app.core.R.string.ApplicationDate));
            cellBookDate.setHint(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, getString(com.base.app.core.R.string.ApplicationDate)));
            this.cellOrderDate.setTitle(getString(com.base.app.core.R.string.FlightDate));
            this.cellOrderDate.setHint(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, getString(com.base.app.core.R.string.FlightDate)));
        } else if (businessType == -13) {
            cellPsgName.setTitle(getString(com.base.app.core.R.string.PassengerFlightName));
            cellPsgName.setHint(ResUtils.getStrX(com.base.app.core.R.string.PleaseFill_x, getString(com.base.app.core.R.string.PassengerFlightName)));
            cellOrderNo.setHint(ResUtils.getStrX(com.base.app.core.R.string.PleaseFill_x, getString(com.base.app.core.R.string.OrderNumber)));
            cellBookDate.setTitle(getString(com.base.app.core.R.string.CreationDate));
            cellBookDate.setHint(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, getString(com.base.app.core.R.string.CreationDate)));
            this.cellOrderDate.setTitle(getString(com.base.app.core.R.string.FlightDate));
            this.cellOrderDate.setHint(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, getString(com.base.app.core.R.string.FlightDate)));
        }

        // The rules below run for every type after the branch above, so any visibility they set
        // overrides the branch. Example: WalletRecharge ends with order type and query type shown,
        // and travel type, second date, booker name and hotel name hidden. Its branch has already
        // hidden the passenger and order-number cells.
        this.cellBookerName.setHint(ResUtils.getStrX(com.base.app.core.R.string.PleaseFill_x, getString(com.base.app.core.R.string.Booker)));
        this.cellOrderType.setVisibility(businessType == BusinessOptions.WalletRecharge || businessType == BusinessOptions.Invoice ? View.VISIBLE : View.GONE);
        this.cellQueryType.setVisibility(businessType == BusinessOptions.WalletRecharge ? View.VISIBLE : View.GONE);
        this.cellHotelName.setVisibility(businessType == BusinessOptions.Hotel ? View.VISIBLE : View.GONE);
        this.cellHotelName.setHint(ResUtils.getStrX(com.base.app.core.R.string.PleaseFill_x, getString(com.base.app.core.R.string.HotelName)));
        this.cellTravelType.setVisibility(businessType == BusinessOptions.Car || businessType == BusinessOptions.PrePayment || businessType == BusinessOptions.WalletRecharge || businessType == BusinessOptions.Invoice ? View.GONE : View.VISIBLE);
        this.cellOrderDate.setVisibility(businessType == BusinessOptions.Meals || businessType == BusinessOptions.PrePayment || businessType == -13 || businessType == BusinessOptions.WalletRecharge || businessType == BusinessOptions.Invoice ? View.GONE : View.VISIBLE);
        this.cellBookerName.setVisibility(businessType == BusinessOptions.Flight || businessType == BusinessOptions.IntlFlight || businessType == BusinessOptions.Hotel || businessType == BusinessOptions.IntlHotel || businessType == BusinessOptions.Train ? View.VISIBLE : View.GONE);

        // The filter is copied into the cells only after labels and visibility are in place.
        initFilterDate(orderFilter);
    }

    /**
     * Binds every cell from the given filter and makes it the working filter. A null filter builds
     * a fresh one for businessType, which is how Clear resets the form. The date cells show the
     * filter's formatted ranges: true selects the booking date and false the second date.
     */
    private void initFilterDate(OrderFilterEntity orderFilter) {
        if (orderFilter == null) {
            orderFilter = new OrderFilterEntity(businessType);
        }
        this.orderFilter = orderFilter;
        // The travel-type cell shows HsUtil's abbreviation of the stored type code.
        cellTravelType.setValue(HsUtil.getTravelTypeAbbr(orderFilter.getTravelType()));
        cellPsgName.setValue(orderFilter.getPsgName());
        cellBookerName.setValue(orderFilter.getBookerName());
        cellOrderNo.setValue(orderFilter.getOrderNo());
        cellHotelName.setValue(orderFilter.getHotelName());
        cellBookDate.setValue(orderFilter.getDateRange(true));
        cellOrderDate.setValue(orderFilter.getDateRange(false));
        // Order and query types are shown from their stored titles, not their codes, which is why
        // the pickers save both.
        cellOrderType.setValue(orderFilter.getOrderValue());
        cellQueryType.setValue(orderFilter.getQueryValue());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A tap that comes too soon after the previous one is dropped, so a double tap cannot open
        // two pickers or send the query twice.
        if (ClickDelayUtils.isFastDoubleClick()) return;

        // The back arrow belongs to TitleBar, so its id comes from the widget library's resources.
        if (id == com.custom.widget.R.id.iv_bar_back) {
            dismiss();
        } else if (id == R.id.cell_travel_type) {
            selectTravelType();
        } else if (id == R.id.cell_order_type) {
            selectOrderType();
        } else if (id == R.id.cell_query_type) {
            selectQueryType();
        } else if (id == R.id.cell_book_date) {
            initDate(true);
        } else if (id == R.id.cell_order_date) {
            initDate(false);
        } else if (id == R.id.tv_clear) {
            // Resets the form: every cell shows the blank filter's values, and earlier edits are
            // discarded.
            initFilterDate(null);
        } else if (id == R.id.tv_query) {
            // Passes the working filter, including typed text already stored by the edit
            // callbacks, and then closes.
            if (listener != null) {
                listener.click(orderFilter);
            }
            dismiss();
        }
    }

    /**
     * Offers All (-1), Business (0) and Personal (1) only when PermissionsManage allows changing
     * the travel type. Otherwise the only option is the filter's current type, so the value cannot
     * change. The picked entry's type code goes into the filter and its title into the cell.
     */
    private void selectTravelType() {
        List<SelectEntity<?>> entities = new ArrayList<>();
        if (PermissionsManage.getInstance().enableChangeTravelType()) {
            entities.add(new SelectEntity<>(-1, getString(com.base.app.core.R.string.All)));
            entities.add(new SelectEntity<>(0, getString(com.base.app.core.R.string.Business)));
            entities.add(new SelectEntity<>(1, getString(com.base.app.core.R.string.Personal)));
        } else {
            entities.add(new SelectEntity<>(orderFilter.getTravelType(), HsUtil.getTravelType(orderFilter.getTravelType())));
        }

        new BottomSelectDialog(getActivity(), (integer, entity) -> {
            orderFilter.setTravelType(entity.getType());
            cellTravelType.setValue(entity.getTitle());
            return null;
        }).setTitle(getString(com.base.app.core.R.string.TravelType)).setClose(true).setDefault(cellTravelType.getValue()).build(entities);
    }

    /**
     * Lists the caller's order types; if none were supplied, the picker gets an empty list. A pick
     * stores both the code and the title in the filter and shows the title, so initFilterDate can
     * redisplay it later.
     */
    private void selectOrderType() {
        if (orderTypeList == null) {
            orderTypeList = new ArrayList<>();
        }

        new BottomSelectDialog(getActivity(), (integer, entity) -> {
            orderFilter.setOrderType(entity.getType());
            orderFilter.setOrderValue(entity.getTitle());
            cellOrderType.setValue(entity.getTitle());
            return null;
        }).setTitle(orderTypeTitle).setClose(true).setDefault(cellOrderType.getValue()).build(orderTypeList);
    }

    /**
     * Follows the same flow as selectOrderType, using the query-type list and title and the
     * filter's query fields.
     */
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
     * Opens a range calendar for the booking date (true) or the second date (false). The booking
     * calendar runs from 12 months back to today, and the second-date calendar from 6 months back
     * to 6 months ahead. The picker starts at the filter's current start and end. A chosen range
     * is saved, and then every cell is rebound from the filter.
     */
    private void initDate(boolean isBookDate) {
        CalendarPicker.getInstance().initCalendar()
                .setStartMonth(isBookDate ? -12 : -6)
                .setEndDate(isBookDate ? DateUtils.currentTimeMillis() : DateUtils.getTimeAddMonth(6))
                .setCurDate(orderFilter.getFilterDate(isBookDate, true))
                .setLeaveDate(orderFilter.getFilterDate(isBookDate, false))
                .setTitle(getString(com.base.app.core.R.string.SelectDate))
                .setNeedPrice(false)
                .setOnCalendarRangeChooseListener((start, end) -> {
                    // Rebinding all cells refreshes the tapped date cell with the filter's
                    // formatted range rather than the raw picker values.
                    orderFilter.setDateRange(isBookDate, start, end);
                    initFilterDate(orderFilter);
                })
                .show((FragmentActivity) getActivity(), 4);
    }

    @Override
    public int setAnimation() {
        // Uses the shared right-side popup animation style.
        return com.lib.app.core.R.style.animation_popup_right;
    }

    /**
     * Callback that receives the working filter when Query is tapped.
     */
    public interface ClickListener {
        void click(OrderFilterEntity orderFilter);
    }
}
