/*
 * Builds and immediately shows a full-screen, centred breakdown of a hotel price from one
 * PriceDetailsHotelBean. It shows a room subtotal with one row per nightly rate, optional
 * breakfast, service-fee and privilege sections, and the grand total. The constructor runs
 * initView, initData and initPopupWindow in that order. initData writes into the widgets that
 * initView looks up, and initPopupWindow shows the window, so creating an instance is enough to
 * display it. Every detail row is a fresh inflation of layout_view_hotel_price_detail appended to
 * its section container, and tapping the root view dismisses the popup.
 */
package com.zenvevan.melvelin.pop;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevan.melvelin.base.BasePopupWindow;
import com.zenvevan.melvelin.bean.HotelNightlyRatesBean;
import com.zenvevan.melvelin.bean.PriceDetailsHotelBean;
import com.zenvevan.melvelin.calendar.DateUtil;
import com.zenvevan.melvelin.util.CommonUtils;
import com.zenvevan.melvelin.util.StrUtil;
import com.soldelio.melvelinLive.R;

public class PriceDetailsHotelPopupWindow extends BasePopupWindow
{
    private Activity activity;
    private View view;

    /**
     * Source of every figure on screen; it is read only once, in initData, so changing the bean
     * after construction does not update the texts.
     */
    private PriceDetailsHotelBean priceHotelModel;

    public PriceDetailsHotelPopupWindow(PriceDetailsHotelBean priceDetailsHotelModel,
            Activity context)
    {
        super(context);
        this.activity = context;
        this.priceHotelModel = priceDetailsHotelModel;
        initView() ;
        initData();
        initPopupWindow();
    }

    /**
     * Widgets resolved by initView from pop_show_price_details_hotel; initData uses them without
     * null checks, so each id must exist in that layout.
     */
    TextView tvRoomAllPrice;
    LinearLayout llRoomPriceContainer;
    LinearLayout llBreakfast;
    TextView tvBreakfastAllPrice;
    LinearLayout llBreakFastPriceContainer;
    LinearLayout llService;
    TextView tvServicePrice;
    LinearLayout llServicePriceContainer;
    LinearLayout llPrivilege;
    TextView tvPrivilegePrice;
    TextView tvAllPrice;

    private void initView()
    {
        this.view = LayoutInflater.from(activity).inflate(R.layout.pop_show_price_details_hotel, null);
        tvRoomAllPrice = (TextView)view.findViewById(R.id.tv_room_all_price);
        llRoomPriceContainer = (LinearLayout)view.findViewById(R.id.ll_room_price_container);

        llBreakfast = (LinearLayout)view.findViewById(R.id.ll_breakfast);
        tvBreakfastAllPrice = (TextView)view.findViewById(R.id.tv_breakfast_price);
        llBreakFastPriceContainer = (LinearLayout)view.findViewById(R.id.ll_breakfast_price_container);

        llService = (LinearLayout)view.findViewById(R.id.ll_service);
        tvServicePrice = (TextView)view.findViewById(R.id.tv_service_price);
        llServicePriceContainer = (LinearLayout)view.findViewById(R.id.ll_service_price_container);

        llPrivilege = (LinearLayout)view.findViewById(R.id.ll_privilege);
        tvPrivilegePrice = (TextView)view.findViewById(R.id.tv_privilege_price);

        tvAllPrice = (TextView)view.findViewById(R.id.tv_all_price);
    }

    private void initPopupWindow()
    {
        // 设置弹出窗体的View
        this.setContentView(this.view);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // An empty BitmapDrawable gives the window a blank but non-null background.
        BitmapDrawable dw = new BitmapDrawable();
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 点击事件,销毁弹出框
        this.view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });

        // The activity's window must already be attached for this call to succeed; because it runs
        // after initData, the popup appears with all rows already added.
        this.showAtLocation(this.activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private void initData()
    {
        tvRoomAllPrice.setText(StrUtil.doubleFormat(priceHotelModel.getRoomAllPrice()));

        // One row per nightly rate, in list order: the date as yyyy-MM-dd, that night's price, and
        // the room count. For 3 nights and getRoomNum() 2 this adds three rows, each ending in " X
        // 2Room(s)" (or " X 2间"). An empty list leaves only the room subtotal.
        for(HotelNightlyRatesBean bean : priceHotelModel.getNightlyRates()){
            View roomView = LayoutInflater.from(activity).inflate(R.layout.layout_view_hotel_price_detail, null);
            TextView tvpeoplecount = (TextView) roomView.findViewById(R.id.tv_people_count);
            TextView tvprice = (TextView) roomView.findViewById(R.id.tv_price);
            TextView tvname =(TextView) roomView.findViewById(R.id.tv_name);

            tvname.setText(DateUtil.convertToStr(bean.Date,"yyyy-MM-dd"));
            tvprice.setText(StrUtil.doubleFormat(bean.Price));

            if(CommonUtils.isEnglish())
                tvpeoplecount.setText(" X "+ priceHotelModel.getRoomNum()+"Room(s)");
            else
                tvpeoplecount.setText(" X "+priceHotelModel.getRoomNum()+"间");

            llRoomPriceContainer.addView(roomView);
        }

        // The breakfast section shows only when getBreakfastfree() is positive. Its single row
        // hides the price and price-type fields and shows the per-room quantity, so 2 gives "2
        // Copies/room" or "2 份/间". Zero or a negative value hides the whole section.
        if(priceHotelModel.getBreakfastfree()>0){
            llBreakfast.setVisibility(View.VISIBLE);

            View breskfastFreeView = LayoutInflater.from(activity).inflate(R.layout.layout_view_hotel_price_detail, null);
            TextView tvfreepricetype = (TextView) breskfastFreeView.findViewById(R.id.tv_price_type);
            TextView tvfreepeoplecount = (TextView) breskfastFreeView.findViewById(R.id.tv_people_count);
            TextView tvfreeprice = (TextView) breskfastFreeView.findViewById(R.id.tv_price);
            TextView tvfreename =(TextView) breskfastFreeView.findViewById(R.id.tv_name);
            tvfreeprice.setVisibility(View.GONE);
            tvfreepricetype.setVisibility(View.GONE);

            if(CommonUtils.isEnglish()){
                tvfreename.setText("Breakfast");
                tvfreepeoplecount.setText(priceHotelModel.getBreakfastfree()+" Copies/room");
            }
            else{
                tvfreename.setText("早餐");
                tvfreepeoplecount.setText(priceHotelModel.getBreakfastfree()+" 份/间");
            }


            llBreakFastPriceContainer.addView(breskfastFreeView);
        }
        else llBreakfast.setVisibility(View.GONE);

        // The section appears when getServicePrice() is positive, while the header amount comes
        // from getServieAllPrice(); the row below shows getServicePrice().
        if(priceHotelModel.getServicePrice()>0){
            llService.setVisibility(View.VISIBLE);
            tvServicePrice.setText(StrUtil.doubleFormat(priceHotelModel.getServieAllPrice()));

            View servicePriceView = LayoutInflater.from(activity).inflate(R.layout.layout_view_hotel_price_detail, null);
            TextView tvservicename = (TextView) servicePriceView.findViewById(R.id.tv_name);
            TextView view = (TextView) servicePriceView.findViewById(R.id.tv_price_type);
            TextView tvserviceprice = (TextView) servicePriceView.findViewById(R.id.tv_price);
            TextView tvservicepeoplecount =(TextView) servicePriceView.findViewById(R.id.tv_people_count);

            // Type 2 adds a rooms-and-nights multiplier, so roomNum 2 with 3 nightly rates reads "
            // X 2Room(s) X 3Day(s)". Any other type hides the multiplier and shows only the fee.
            if(priceHotelModel.getServicePriceType()==2){
                if(CommonUtils.isEnglish()){
                    tvservicename.setText("Service fee");
                    tvservicepeoplecount.setText(" X "+priceHotelModel.getRoomNum()+"Room(s) X "+priceHotelModel.getNightlyRates().size()+"Day(s)");
                }
                else{
                    tvservicename.setText("服务费");
                    tvservicepeoplecount.setText(" X "+priceHotelModel.getRoomNum()+"间 X "+priceHotelModel.getNightlyRates().size()+"天");
                }
                tvserviceprice.setText(StrUtil.doubleFormat(priceHotelModel.getServicePrice()));
            }
            else{
                tvservicepeoplecount.setVisibility(View.GONE);
                tvservicename.setText(CommonUtils.isEnglish()?"Service fee":"服务费");
                tvserviceprice.setText(StrUtil.doubleFormat(priceHotelModel.getServicePrice()));
            }


            llServicePriceContainer.addView(servicePriceView);
        }else llService.setVisibility(View.GONE);

        // The privilege amount has no detail rows and is shown only when positive.
        if(priceHotelModel.getPrivilegePrice()>0){
            llPrivilege.setVisibility(View.VISIBLE);
            tvPrivilegePrice.setText(StrUtil.doubleFormat(priceHotelModel.getPrivilegePrice()));
        }
        else llPrivilege.setVisibility(View.GONE);

        // The grand total comes straight from getTatalPrice() and is not recomputed from the
        // sections above.
        tvAllPrice.setText(StrUtil.doubleFormat(priceHotelModel.getTatalPrice()));
    }
}
