/*
 * Shows one hotel room type in a centred popup, with a picture banner, the bed, internet, floor
 * and description text, the member price, an optional cancellation-rule row and a booking button.
 * The constructor runs initView, initDate and initPopupWindow in that order. Views must be bound
 * before data is written into them, and the popup is shown before the constructor returns. The
 * room bean is read throughout and must not be null. A tap on the booking button closes the popup
 * and then calls the OrderListener.
 */
package com.zenvevan.melvelin.pop;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevan.melvelin.base.BasePopupWindow;
import com.zenvevan.melvelin.bean.HotelRatePlansBean;
import com.zenvevan.melvelin.bean.HotelRoomTypeSubmitBean;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.util.BannerUtils;
import com.zenvevan.melvelin.util.ScreenUtil;
import com.zenvevan.melvelin.util.StrUtil;
import com.soldelio.melvelinLive.R;

import java.util.List;

/**
 * 酒店房间介绍
 */
public class HotelRoomPopupWindow extends BasePopupWindow {

    private Activity activity;
    private View view;
    private FrameLayout fl_pic;
    private TextView tvBedTypeDesc;
    private TextView tvBedType;
    private TextView tvInternet;
    private TextView tvFloor;
    private TextView tvDesc;
    private TextView tvTotalPrice;
    private TextView tvNext;
    private ImageView iv_cancle;
    private BannerUtils bannerUtils;
    private List<String> picList;
    private HotelRoomTypeSubmitBean room;
    private LinearLayout llCancel;
    private TextView tvCancel;
    /**
     * Read only when the booking button is tapped, so it may be set after construction but must be
     * set before the user can tap.
     */
    private OrderListener orderListener;

    public void setOrderListener(OrderListener orderListener) {
        this.orderListener = orderListener;
    }

    public HotelRoomPopupWindow(HotelRoomTypeSubmitBean room, List<String> picList, Activity context) {
        super(context);
        this.activity = context;
        this.picList = picList;
        this.room = room;

        initView();
        initDate();
        initPopupWindow();
    }

    private void initView() {
        view = LayoutInflater.from(activity).inflate(R.layout.pop_show_hotel_room, null);

        fl_pic = (FrameLayout) view.findViewById(R.id.fl_pic);
        tvBedTypeDesc = (TextView) view.findViewById(R.id.tv_bed_type_desc);
        tvBedType = (TextView) view.findViewById(R.id.tv_bed_type);
        tvInternet = (TextView) view.findViewById(R.id.tv_internet);
        tvFloor = (TextView) view.findViewById(R.id.tv_floor);
        tvDesc = (TextView) view.findViewById(R.id.tv_desc);
        tvTotalPrice = (TextView) view.findViewById(R.id.tv_total_money);
        tvNext = (TextView) view.findViewById(R.id.tv_next);
        iv_cancle = (ImageView) view.findViewById(R.id.iv_cancle);

        llCancel = (LinearLayout) view.findViewById(R.id.ll_cancel);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);

        // Booking is wired only when a rate plan exists and its Status is true. Otherwise the
        // button gets no listener and shows a booked-out label on a gray background.
        if (room.RatePlans != null && room.RatePlans.Status) {

            tvNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses before the callback, so the popup is already closed when the
                    // listener runs.
                    dismiss();
                    orderListener.setClickOrder();
                }
            });
        } else {
            tvNext.setText("订完");
            tvNext.setBackgroundColor(activity.getResources().getColor(R.color.default_gray_1));
        }

        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Sizes the picture frame from the screen. At 1920×1080 px with 3 px per dp, the height is
        // (1920 − 300) / 2 = 810 and the width is 1080 − 150 = 930.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.height = (HSAppliction.screenHeight - ScreenUtil.dp2px(activity, 100)) / 2;
        params.width = (HSAppliction.screenWidth - ScreenUtil.dp2px(activity, 50));
        fl_pic.setLayoutParams(params);
    }

    private void initDate() {

        // Passes the inflated root and the picture list to BannerUtils. This relies on initView
        // having set view already.
        bannerUtils = new BannerUtils(view, activity, picList);

        tvBedTypeDesc.setText(room.BedDesc);
        tvBedType.setText(room.BedType);
        tvInternet.setText(room.Broadnet);
        tvFloor.setText(room.Floor);
        tvDesc.setText(StrUtil.toDBC(room.Description));

        if (room != null) {
            // The price row stays with its layout default when there is no rate plan.
            if (room.RatePlans != null) {
                tvTotalPrice.setText("￥" + StrUtil.doubleFormat(room.RatePlans.MemberRate));
            }
            HotelRatePlansBean ratePlans = room.RatePlans;
            // The cancellation row appears only when the rule text is non-empty. A null or empty
            // CancelRuleDesc removes the row from the layout with GONE.
            if (ratePlans != null && !StrUtil.isEmpty(ratePlans.CancelRuleDesc)) {
                //显示退改签
                llCancel.setVisibility(View.VISIBLE);
                tvCancel.setText(ratePlans.CancelRuleDesc);
            } else {
                //不显示
                llCancel.setVisibility(View.GONE);
            }
        }
    }

    private void initPopupWindow() {

        // 设置布局的Layout
        this.setContentView(view);
        // 设置显示的大小
        this.setWidth(HSAppliction.screenWidth - ScreenUtil.dp2px(activity, 50));
        // Divides before multiplying, so the result is truncated. A height of 1001 gives 1001 / 5
        // = 200, then 200 × 4 = 800.
        this.setHeight(HSAppliction.screenHeight / 5 * 4);
        // 设置可得到焦点
        this.setFocusable(true);
        // 设置动画
        this.setAnimationStyle(R.style.animation_popup_show);
        // 设置背景
        this.setBackgroundDrawable(new BitmapDrawable());
        // 设置部局
        this.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 回调接口
     */
    public interface OrderListener {
        /**
         * Called after the popup has been dismissed, when the user taps an available room's
         * booking button.
         */
        void setClickOrder();
    }
}
