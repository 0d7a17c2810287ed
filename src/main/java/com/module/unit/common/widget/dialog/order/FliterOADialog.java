/*
 * Shows a filter dialog where the user enters a passenger name, a code whose label the caller
 * supplies, and a sync date range for orders. The dialog keeps its own OrderFilterEntity: text
 * watchers write each edit into it, the calendar picker writes the chosen range into it, and the
 * clear button swaps in a fresh default one. build sets the content view and shows the dialog;
 * initView looks up the views, initEvent wires the listeners, and initData fills the views from
 * the filter. Pressing query hands the filter to the ClickListener and closes the dialog.
 */
package com.module.unit.common.widget.dialog.order;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.base.app.core.model.entity.order.OrderFilterEntity;
import com.base.app.core.widget.calendar.CalendarPicker;
import com.base.app.core.widget.calendar.util.DateTools;
import com.custom.util.ClickDelayUtils;
import com.custom.widget.bar.TitleBar;
import com.lib.app.core.base.widget.BaseDialog;
import com.module.unit.common.R;

/**
 * 订单OA编号过滤弹窗
 *
 */
public class FliterOADialog extends BaseDialog {
    private EditText etName;
    private TextView tvAuthCodeTitle;
    private TextView tvSyncDate;
    private EditText etAuthCode;
    private LinearLayout llSyncDateContainer;
    private TextView tvClear;
    private TextView tvQuery;
    private TitleBar topBar;
    private String authCodeTitle;
    /**
     * Stores the label before the layout is set and the dialog is shown; initData later writes it
     * into tvAuthCodeTitle.
     */
    public void build(String authCodeTitle) {
        this.authCodeTitle = authCodeTitle;
        setContentView(R.layout.u_dialog_filter_oa);
        show();
    }

    private ClickListener listener;
    /**
     * Working filter for this dialog; initFilterDate replaces it, so code should read the field
     * each time rather than keep an earlier reference.
     */
    private OrderFilterEntity orderFilter;

    public FliterOADialog(Activity mContext, OrderFilterEntity orderFilter, ClickListener clickListener) {
        //包一层，避免改了内部再影响外部
        super(mContext, true);
        this.orderFilter = new OrderFilterEntity(-3, orderFilter);
        this.listener = clickListener;
    }

    @Override
    public void initView() {
        topBar = (TitleBar) findViewById(R.id.top_bar_container);
        etName = (EditText) findViewById(R.id.et_name);
        tvAuthCodeTitle = (TextView) findViewById(R.id.tv_auth_code_title);
        etAuthCode = (EditText) findViewById(R.id.et_auth_code);
        tvSyncDate = (TextView) findViewById(R.id.tv_sync_date);
        llSyncDateContainer = (LinearLayout) findViewById(R.id.ll_sync_date_container);
        tvClear = (TextView) findViewById(R.id.tv_clear);
        tvQuery = (TextView) findViewById(R.id.tv_query);
    }

    @Override
    public void initEvent() {
        topBar.setBackClickListener(this);
        llSyncDateContainer.setOnClickListener(this);

        tvClear.setOnClickListener(this);
        tvQuery.setOnClickListener(this);

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The text is trimmed, so surrounding spaces never reach the filter; this also
                // runs on the setText calls in initFilterDate.
                orderFilter.setPsgName(editable.toString().trim());
            }
        });
        etAuthCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                orderFilter.setCode(editable.toString().trim());
            }
        });
    }

    @Override
    public void initData() {
        tvAuthCodeTitle.setText(authCodeTitle);
        initFilterDate(orderFilter);
    }

    /**
     * Refreshes the form from a filter; null means clear, which builds a default entity with the
     * same -3 argument the constructor uses.
     */
    private void initFilterDate(OrderFilterEntity orderFilter) {
        //为空时重建默认过滤条件
        if (orderFilter == null) {
            orderFilter = new OrderFilterEntity(-3);
        }
        // Assigned before the setText calls, so any registered text watchers, which fire on
        // setText, write into this filter and not the one being replaced.
        this.orderFilter = orderFilter;

        etName.setText(orderFilter.getPsgName());
        etAuthCode.setText(orderFilter.getCode());
        // Passes true, the same flag initDate uses for the sync date, so the label shows the range
        // the picker edits.
        tvSyncDate.setText(orderFilter.getDateRange(true));
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // vId is read before the callback so the lambda can use it; each action is handed to
        // ClickDelayUtils.isFastDoubleClick as a callback.
        ClickDelayUtils.isFastDoubleClick(() -> {
            // The back arrow's id comes from the TitleBar's widget library R, not this module's R.
            if (vId == com.custom.widget.R.id.iv_bar_back) {
                dismiss();
            } else if (vId == R.id.ll_sync_date_container) {
                initDate(true);
            } else if (vId == R.id.tv_clear) {
                initFilterDate(null);


            } else if (vId == R.id.tv_query) {
                // A null listener is tolerated; query then just closes the dialog.
                if (listener != null) {
                    listener.click(orderFilter);
                }
                dismiss();
            }
        });
    }

    /**
     * 订单过滤器相关数据时间选择器
     *
     * @param isSync 是否为同步日期
     */
    private void initDate(boolean isSync) {
        // With isSync true the picker spans 12 months back up to now; with false it spans 6 months
        // back to 6 months ahead. The initial start and end come from the filter for the same
        // flag.
        CalendarPicker.getInstance()
                .initCalendar()
                .setStartMonth(isSync ? -12 : -6)
                .setEndDate(isSync ? DateTools.currentTimeMillis() : DateTools.getTimeAddMonth(6))
                .setCurDate(orderFilter.getFilterDate(isSync, true))
                .setLeaveDate(orderFilter.getFilterDate(isSync, false))
                .setTitle(getString(com.base.app.core.R.string.SelectDate))
                .setNeedPrice(false)
                .setOnCalendarRangeChooseListener((bTime, eTime) -> {
                    // Stores the chosen range and redraws the form; passing the current filter
                    // keeps the typed name and code.
                    orderFilter.setDateRange(isSync, bTime, eTime);
                    initFilterDate(orderFilter);
                }).show((FragmentActivity) getActivity(), 4);
    }

    @Override
    public int setAnimation() {
        return com.lib.app.core.R.style.animation_popup_right;
    }

    /**
     * Receives the dialog's filter when query is pressed.
     */
    public interface ClickListener {
        void click(OrderFilterEntity orderFilter);
    }
}
