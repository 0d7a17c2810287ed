/*
 * Shows a bottom sheet with the details of one hotel rate plan: the room photo, name, cancellation
 * and confirmation notes, a grid of room facilities and the total price for the stay, plus an
 * optional book button. The constructor fixes the data, the listener and the night count. build
 * sets the layout and shows the dialog, and the overridden initView, initEvent and initData bind
 * the views, wire the clicks and fill the content from hotelInfo. A non-null listener turns on the
 * bottom booking bar, and DialogListener.onClick is the only way a booking is reported back.
 */
package com.module.unit.melvelin.dialog.hotel;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.core.model.entity.hotel.HotelFacilitiesEntity;
import com.base.app.core.model.entity.hotel.HotelInfoBean;
import com.base.app.core.model.manage.PermissionsManage;
import com.base.app.core.util.HsUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;
import com.lib.app.core.base.widget.BaseDialog;
import com.lib.app.core.tool.SPUtil;
import com.lib.app.core.tool.glide.XGlide;
import com.module.unit.melvelin.R;

import java.util.ArrayList;
import java.util.List;

public class HotelRatePlanDetailsDialog extends BaseDialog {

    private TextView tvBook;//预订
    private TextView tvBookedUp;//满房
    private ImageView ivRoom;
    private FrameLayout flClose;
    private TextView tvRoomName;
    private RecyclerView rvFacilities;
    private TextView tvCancelRule;//取消政策
    private TextView tvConfirmRemake;//确认备注
    private TextView tvNights;//x数间夜总价
    private TextView tvAvg;//平均价格
    private TextView tvCurrency;//币种
    private TextView tvRatePlanPrice;//消费总价
    private LinearLayout llBottomBook;//底部预定布局

    private final HotelInfoBean hotelInfo;
    private final DialogListener listener;
    /**
     * Night count shown in the total-price caption; it is only formatted and never used to compute
     * a price.
     */
    private final int days;
    /**
     * True exactly when a listener was given; it only controls whether the bottom booking bar is
     * shown.
     */
    private final boolean isBook;

    public HotelRatePlanDetailsDialog(Activity context, HotelInfoBean hotelInfo, DialogListener listener, int days) {
        super(context);
        this.isBook = listener != null;
        this.listener = listener;
        this.days = days;
        this.hotelInfo = hotelInfo;
    }

    public void build() {
        setContentView(R.layout.dialog_hotel_rate_plan);
        show();
    }

    @Override
    public void initView() {
        tvBook = findViewById(R.id.tv_book);
        tvBookedUp = findViewById(R.id.tv_booked_up);
        ivRoom = findViewById(R.id.iv_room);
        flClose = findViewById(R.id.fl_close);
        tvRoomName = findViewById(R.id.tv_room_name);
        rvFacilities = findViewById(R.id.rv_facilities);
        tvCancelRule = findViewById(R.id.tv_cancel_rule);
        tvConfirmRemake = findViewById(R.id.tv_confirm_remake);
        tvNights = findViewById(R.id.tv_nights);
        tvAvg = findViewById(R.id.tv_avg);
        tvCurrency = findViewById(R.id.tv_currency);
        tvRatePlanPrice = findViewById(R.id.tv_rate_plan_price);
        llBottomBook = findViewById(R.id.ll_bottom_book);
    }

    @Override
    public void initEvent() {
        llBottomBook.setVisibility(isBook ? View.VISIBLE : View.GONE);
        tvBook.setOnClickListener(v -> {
            // A missing or sold-out rate plan makes the book tap do nothing, so the dialog stays
            // open; initData also hides tvBook in the sold-out case.
            if (hotelInfo == null || !hotelInfo.isSale()) {
                return;
            }
            if (listener != null) {
                listener.onClick();
            }
            // Dismissal comes after the callback, so the caller is notified while the dialog is
            // still showing.
            dismiss();
        });
        flClose.setOnClickListener(v -> dismiss());
        // The background view comes from the shared core resources, so tapping outside the sheet
        // closes it just like the close button.
        findViewById(com.base.app.core.R.id.v_bg).setOnClickListener(v -> dismiss());
    }

    @Override
    public void initData() {
        // hotelInfo is read here without a null check, so this dialog needs a non-null rate plan
        // even though the book click tolerates null. With no image URL, the fallback picture is
        // shown directly instead of being loaded from a URL.
        if (StrUtil.isNotEmpty(hotelInfo.getImageUrl())) {
            XGlide.getDefault().with(getActivity()).setRadius(9, false, true).setDefaulImg(com.base.app.core.R.mipmap.hotel_big_error).show(ivRoom, hotelInfo.getImageUrl());
        } else {
            XGlide.getDefault().with(getActivity()).setRadius(9, false, true).setDefaulImg(com.base.app.core.R.mipmap.hotel_big_error).show(ivRoom, com.base.app.core.R.mipmap.hotel_big_error);
        }
        tvRoomName.setText(hotelInfo.getRoomName());
        tvCancelRule.setText(hotelInfo.getCancelRuleDesc());
        tvConfirmRemake.setText(hotelInfo.getConfirmRemake());
        // The caption is the NightsTotalPrice_x string filled with days, so 3 nights fills it with
        // 3. The figure beside it is the total rate for the whole stay, not a per-night price.
        tvNights.setText(ResUtils.getIntX(com.base.app.core.R.string.NightsTotalPrice_x, days));  //这里是间夜总价
        tvCurrency.setText(SPUtil.getCurrencySymbol());
        tvRatePlanPrice.setText(StrUtil.doubleToStr(hotelInfo.getTotalRate()));
        // The average price is always hidden in this dialog, so only the total is shown.
        tvAvg.setVisibility(View.GONE);
        // Sale status picks the book button or the full-room label. When on sale but
        // a business trip (travel type 0) may not book hotels (2), the button is INVISIBLE, so it keeps its space in the row.
        if (hotelInfo.isSale()) {
            tvBook.setVisibility(PermissionsManage.Companion.canBook(2, 0) ? View.VISIBLE : View.INVISIBLE);//设置订是否能预订
            tvBookedUp.setVisibility(View.GONE);
        } else {
            tvBook.setVisibility(View.GONE);
            tvBookedUp.setVisibility(View.VISIBLE);
        }

        // Facility chips are built in a fixed order: bed, area, floor, capacity, broadband,
        // smoking, window. Each is added only when its value is present, so a room with a bed type
        // and a floor but no area gives two entries, bed then floor, which share the first grid
        // row.
        List<HotelFacilitiesEntity> facilitiesEntityList = new ArrayList<>();
        if (StrUtil.isNotEmpty(hotelInfo.getBedType())) {
            facilitiesEntityList.add(new HotelFacilitiesEntity(com.base.app.core.R.mipmap.bed, hotelInfo.getBedType()));
        }
        if (StrUtil.isNotEmpty(hotelInfo.getArea())) {
            facilitiesEntityList.add(new HotelFacilitiesEntity(com.base.app.core.R.mipmap.area, hotelInfo.getArea()));
        }
        if (StrUtil.isNotEmpty(hotelInfo.getFloor())) {
            facilitiesEntityList.add(new HotelFacilitiesEntity(com.base.app.core.R.mipmap.floor, hotelInfo.getFloor()));
        }
        // Capacity is numeric, so zero or a negative value is left out; a value of 2 becomes
        // People_x filled with "2".
        if (hotelInfo.getMaxAmount() > 0) {
            facilitiesEntityList.add(new HotelFacilitiesEntity(com.base.app.core.R.mipmap.number, ResUtils.getStrX(com.base.app.core.R.string.People_x, String.valueOf(hotelInfo.getMaxAmount()))));
        }
        if (StrUtil.isNotEmpty(hotelInfo.getBroadnet())) {
            facilitiesEntityList.add(new HotelFacilitiesEntity(com.base.app.core.R.mipmap.wifi, hotelInfo.getBroadnet()));
        }
        if (StrUtil.isNotEmpty(hotelInfo.getSmokingRuleDescription())) {
            facilitiesEntityList.add(new HotelFacilitiesEntity(com.base.app.core.R.mipmap.smoke, hotelInfo.getSmokingRuleDescription()));
        }
        if (StrUtil.isNotEmpty(hotelInfo.getWindowTypeDescription())) {
            facilitiesEntityList.add(new HotelFacilitiesEntity(com.base.app.core.R.mipmap.window, hotelInfo.getWindowTypeDescription()));
        }

        // With two columns, chips fill the grid left to right in pairs.
        rvFacilities.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvFacilities.setAdapter(new FacilitiesAdapter(facilitiesEntityList));
    }

    @Override
    public int setHeight() {
        return fullHeight(0.95);
    }

    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * Binds each facility entity to an icon and a label in one grid cell and keeps no state of its
     * own.
     */
    private static class FacilitiesAdapter extends BaseQuickAdapter<HotelFacilitiesEntity, BaseViewHolder> {

        private FacilitiesAdapter(List<HotelFacilitiesEntity> data) {
            super(R.layout.adapter_hotel_rate_plan_facilities, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HotelFacilitiesEntity item) {
            helper.setImageResource(R.id.iv_logo, item.getLogo()).setText(R.id.tv_name, item.getName());
        }
    }

    /**
     * Callback for a book tap, fired only when the rate plan is on sale.
     */
    public interface DialogListener {

        void onClick();
    }
}
