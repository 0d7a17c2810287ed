/*
 * Shows a filter dialog in which the user edits a name, a code and a date range, all held in one
 * OrderFilterEntity, and then hands that entity to a ClickListener on query. build stores the code
 * title, sets the layout and shows the dialog, and the initView, initEvent and initData overrides
 * then find the views, attach listeners and fill in the initial text. The text watchers, the
 * calendar callback and the clear button all write into the shared orderFilter field, and
 * initFilterDate redraws the fields from it. Query passes the entity on and closes the dialog; the
 * back button closes it without calling the listener.
 */
package com.module.unit.melvelin.dialog.home.order;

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
import com.module.unit.melvelin.R;

/**
 * @describe 申请单查询条件
 */
public class FliterOADialog extends BaseDialog {

    private TitleBar topBar;
    private EditText etName;

    private TextView tvAuthCodeTitle;
    private EditText etAuthCode;
    private TextView tvSyncDate;
    private LinearLayout llSyncDateContainer;
    private TextView tvClear;
    private TextView tvQuery;

    /**
     * The single filter state. The text watchers and the calendar callback edit it in place, clear
     * replaces it with a fresh entity, and query passes it to the listener.
     */
    private OrderFilterEntity orderFilter;

    private String authCodeTitle;

    private ClickListener listener;

    public void build(String authCodeTitle) {
        // initData puts this text into tvAuthCodeTitle, so it is stored before the layout is set
        // and the dialog shown.
        this.authCodeTitle = authCodeTitle;
        setContentView(R.layout.u_dialog_filter_oa);
        show();
    }

    public FliterOADialog(Activity activity, OrderFilterEntity orderFilter, ClickListener listener) {
        super(activity, true);
        // Wraps the caller's filter in a new entity built with -3, the same value initFilterDate
        // uses to make an empty entity on clear.
        this.orderFilter = new OrderFilterEntity(-3, orderFilter);
        this.listener = listener;
    }

    @Override
    public void initView() {
        topBar = findViewById(R.id.top_bar_container);
        etName = findViewById(R.id.et_name);

        tvAuthCodeTitle = findViewById(R.id.tv_auth_code_title);
        etAuthCode = findViewById(R.id.et_auth_code);
        tvSyncDate = findViewById(R.id.tv_sync_date);
        llSyncDateContainer = findViewById(R.id.ll_sync_date_container);
        tvClear = findViewById(R.id.tv_clear);
        tvQuery = findViewById(R.id.tv_query);
    }

    @Override
    public void initEvent() {
        topBar.setBackClickListener(this);

        llSyncDateContainer.setOnClickListener(this);
        tvClear.setOnClickListener(this);
        tvQuery.setOnClickListener(this);

        //乘机人姓名
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the setText calls in initFilterDate, so the
                // stored passenger name follows the trimmed field text.
                orderFilter.setPsgName(s.toString().trim());
            }
        });
        //OA编码
        etAuthCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same pattern as the name watcher: the code is trimmed before it is stored.
                orderFilter.setCode(s.toString().trim());
            }
        });
    }

    @Override
    public void initData() {
        tvAuthCodeTitle.setText(authCodeTitle);
        initFilterDate(orderFilter);
    }

    /**
     * Makes the given filter current and copies its name, code and date range into the views. A
     * null argument is how clear works: it installs a new entity built with -3.
     */
    private void initFilterDate(OrderFilterEntity orderFilter) {
        if (orderFilter == null) {
            orderFilter = new OrderFilterEntity(-3);
        }

        // Assigned before the setText calls because those trigger the text watchers, which write
        // into this.orderFilter; this way the edits land in the new entity and not the one being
        // replaced.
        this.orderFilter = orderFilter;

        this.etName.setText(orderFilter.getPsgName());
        this.etAuthCode.setText(orderFilter.getCode());
        this.tvSyncDate.setText(orderFilter.getDateRange(true));
    }

    @Override
    public void onClick(View v) {
        // Kept as a final local so the lambda given to ClickDelayUtils.isFastDoubleClick can read
        // it; every branch below runs inside that callback.
        final int id = v.getId();

        ClickDelayUtils.isFastDoubleClick(() -> {
            if (id == com.custom.widget.R.id.iv_bar_back) {//返回按钮
                dismiss();
            } else if (id == R.id.ll_sync_date_container) {//同步时间
                initDate(true);
            } else if (id == R.id.tv_clear) {//初始化
                initFilterDate(null);
            } else if (id == R.id.tv_query) {
                if (listener != null) listener.click(orderFilter);
                // The dialog closes after a query whether or not a listener was supplied.
                dismiss();
            }
        });
    }

    /**
     * Only called with true here, which makes the picker span from 12 months back up to the
     * current time; false would give 6 months back to 6 months ahead. The existing range seeds the
     * picker's begin and end selection.
     */
    private void initDate(boolean isSyncTime) {
        CalendarPicker.getInstance()
                .initCalendar()
                .setStartMonth(isSyncTime ? -12 : -6)
                .setEndDate(isSyncTime ? DateTools.currentTimeMillis() : DateTools.getTimeAddMonth(6))
                .setCurDate(orderFilter.getFilterDate(isSyncTime, true))
                .setLeaveDate(orderFilter.getFilterDate(isSyncTime, false))
                .setTitle(getString(com.base.app.core.R.string.SelectDate))
                .setNeedPrice(false)
                .setOnCalendarRangeChooseListener((beginDate, endDate) -> {
                    orderFilter.setDateRange(isSyncTime, beginDate, endDate);
                    // Redraws all three fields from the same entity so the new range appears; name
                    // and code are set again to their stored values.
                    initFilterDate(orderFilter);
                })
                .show((FragmentActivity) getActivity(), 4);
    }

    @Override
    public int setAnimation() {
        return com.lib.app.core.R.style.animation_popup_right;
    }

    /**
     * Receives the dialog's own filter entity when the query button is pressed.
     */
    public interface ClickListener {
        void click(OrderFilterEntity orderFilter);
    }
}
