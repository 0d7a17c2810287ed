/*
 * Order filter panel with passenger-name and authorisation-code fields and a sync date range. It
 * works on an OrderFilterEntity built in the constructor from the caller's filter with -3. Text
 * watchers write each field into it as the user types. The date row opens a calendar picker whose
 * chosen range is stored and redisplayed. Clear resets to a fresh -3 filter. Query hands the
 * working filter to the ClickListener and dismisses.
 */
package com.module.unit.common.widget.dialog;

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
import com.base.app.core.widget.calendar.util.DateUtils;
import com.custom.util.ClickDelayUtils;
import com.custom.widget.bar.TitleBar;
import com.lib.app.core.base.widget.BaseDialog;
import com.module.unit.common.R;

public class FliterOADialog extends BaseDialog {

        /**
         * The working filter; initFilterDate replaces it, including with a new entity on clear.
         */
        private OrderFilterEntity orderFilter;
        private ClickListener listener;
        private String authCodeTitle;

        private TitleBar topBar;
        private EditText etName, etAuthCode;
        private TextView tvAuthCodeTitle, tvSyncDate, tvClear, tvQuery;
        private LinearLayout llSyncDateContainer;

        public void build(String authCodeTitle) {
            this.authCodeTitle = authCodeTitle;

            setContentView(R.layout.u_dialog_filter_oa);

            show();
        }

        public FliterOADialog(Activity activity, OrderFilterEntity orderFilter, ClickListener listener) {
            super(activity, true);

            // All edits land on this newly built entity, which the query button later passes to
            // the listener.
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

            // The back button is routed through onClick, where it is matched by the title bar's
            // back id.
            topBar.setBackClickListener(this);

            llSyncDateContainer.setOnClickListener(this);
            tvClear.setOnClickListener(this);
            tvQuery.setOnClickListener(this);

            etName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The trimmed text is stored on every change. setText in initFilterDate also
                    // fires this watcher, so restored values are written back trimmed.
                    orderFilter.setPsgName(editable.toString().trim());
                }
            });

            etAuthCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Same rule as the name field: the code is stored trimmed after each edit.
                    orderFilter.setCode(editable.toString().trim());
                }
            });
        }

        @Override
        public void initData() {
            // authCodeTitle comes from build, so build must run with the title before the views
            // are filled.
            tvAuthCodeTitle.setText(authCodeTitle);

            initFilterDate(orderFilter);
        }

        /*-----------------------------------------------私有--------------------------------------------------------*/

        /**
         * 初始化过滤数据
         *
         * @param filterInfoEntity 过滤实体
         */
        private void initFilterDate(OrderFilterEntity filterInfoEntity) {
            // A null argument means reset: clear passes null and gets a fresh filter with -3.
            if (filterInfoEntity == null) filterInfoEntity = new OrderFilterEntity(-3);
            orderFilter = filterInfoEntity;

            etName.setText(orderFilter.getPsgName());
            etAuthCode.setText(orderFilter.getCode());

            // The date label shows the sync range held by the filter.
            tvSyncDate.setText(orderFilter.getDateRange(true));
        }

        @Override
        public void onClick(View v) {
            // The view id is read before the click runs through ClickDelayUtils.isFastDoubleClick,
            // which receives the action as a callback.
            int id = v.getId();
            ClickDelayUtils.isFastDoubleClick(() -> {
                if (id == com.custom.widget.R.id.iv_bar_back) {
                    dismiss();
                } else if (id == R.id.ll_sync_date_container) {
                    initDate(true);
                } else if (id == R.id.tv_clear) {
                    initFilterDate(null);
                } else if (id == R.id.tv_query) {
                    // A missing listener is skipped, but the dialog still closes.
                    if (listener != null) listener.click(orderFilter);
                    dismiss();
                }
            });
        }

        /**
         * 初始化日期
         */
        private void initDate(boolean isSync) {
            // isSync true opens 12 months back and ends today; false would open 6 months back and
            // end 6 months ahead. This class only calls it with true. The current range comes from
            // the filter's start and end dates.
            CalendarPicker.getInstance()
                    .initCalendar()
                    .setStartMonth(isSync ? -12 : -6)
                    .setEndDate(isSync ? DateUtils.currentTimeMillis() : DateUtils.getTimeAddMonth(6))
                    .setCurDate(orderFilter.getFilterDate(isSync, true)).setLeaveDate(orderFilter.getFilterDate(isSync, false))
                    .setTitle(getString(com.base.app.core.R.string.SelectDate))
                    .setNeedPrice(false)
                    .setOnCalendarRangeChooseListener((startDate, endDate) -> {
                        // Stores the chosen range and refreshes every view from the filter.
                        orderFilter.setDateRange(isSync, startDate, endDate);
                        initFilterDate(orderFilter);
                    }).show((FragmentActivity) getActivity(), 4);
        }

        //回调接口
        public interface ClickListener {
            /**
             * Receives the working filter with the name, code and date range as last edited.
             */
            void click(OrderFilterEntity orderFilterEntity);
        }

        @Override
        public int setAnimation() {
            return com.lib.app.core.R.style.animation_popup_right;
        }


}
