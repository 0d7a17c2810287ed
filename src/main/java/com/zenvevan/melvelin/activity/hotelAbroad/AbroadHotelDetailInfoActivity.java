/*
 * Shows an overseas hotel's detail page for a stay whose check-in and check-out dates are read
 * from shared preferences, and lets the user pick a room rate to book. doBusiness builds a detail
 * bean from the hotel passed in the intent. It draws the header at once with initViewData and then
 * asks the presenter for the full detail. refreshUI receives the fetched bean, redraws the header,
 * and fills the expandable room list. Confirming new dates writes them back to the same preference
 * keys and requests the detail again, and the click handlers read the shared detailInfoBean.
 */
package com.zenvevan.melvelin.activity.hotelAbroad;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zenvevan.melvelin.activity.hotel.HotelMapActivity;
import com.zenvevan.melvelin.adapter.AbroadHotelRoomExpandableAdapter;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.AbroadHotelBean;
import com.zenvevan.melvelin.bean.AbroadHotelDetailInfoBean;
import com.zenvevan.melvelin.bean.AbroadHotelRatePlansBean;
import com.zenvevan.melvelin.bean.HotelInfosBean;
import com.zenvevan.melvelin.bean.HotelOrderSubmitBean;
import com.zenvevan.melvelin.calendar.DateUtil;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.definition.HotelStarRateEnum;
import com.zenvevan.melvelin.dialog.HotelModifyDateDialog;
import com.zenvevan.melvelin.dialog.HotelShowPicDialog;
import com.zenvevan.melvelin.interfaces.IAbroadHotelDetailInfoView;
import com.zenvevan.melvelin.pop.HotelRoomPopupWindow;
import com.zenvevan.melvelin.presenter.AbroadHotelDetailInfoPresenter;
import com.lib.app.core.tool.SPUtil;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.zenvevan.melvelin.view.MyExpandableListView;
import com.zenvevan.melvelin.view.MyScrollView;
import com.zenvevan.melvelin.widget.WidgetUtils;
import com.soldelio.melvelinLive.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 入住时间和离店时间确定的详情页信息
 */

public class AbroadHotelDetailInfoActivity extends BaseActivity<IAbroadHotelDetailInfoView, AbroadHotelDetailInfoPresenter> implements View.OnClickListener, IAbroadHotelDetailInfoView {

    @BindView(R.id.iv_hotel_pic)
    ImageView ivHotelPic;
    @BindView(R.id.tv_hotel_pic_num)
    TextView tvHotelPicNum;
    @BindView(R.id.tv_hotel_name)
    TextView tvHotelName;
    @BindView(R.id.tv_hotel_star)
    TextView tvHotelStar;
    @BindView(R.id.ll_facility_container)
    LinearLayout llFacilityContainer;
    @BindView(R.id.tv_hotel_address)
    TextView tvHotelAddress;
    @BindView(R.id.ll_hotel_address)
    LinearLayout llHotelAddress;
    @BindView(R.id.tv_book_time)
    TextView tvBookTime;
    @BindView(R.id.ll_modify)
    LinearLayout llModify;
    @BindView(R.id.tv_introduction)
    TextView tvIntroduction;
    @BindView(R.id.exlv_hotel_room)
    MyExpandableListView exlvHotelRoom;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    @BindView(R.id.sv_hotel)
    MyScrollView svHotel;

    /**
     * Month-day pattern used for both dates in the booking label.
     */
    private final String dateFormat = "MM-dd";
    /**
     * Stay dates loaded from preferences in doBusiness and replaced when the date dialog is
     * confirmed; both become 0 when nothing is stored. initViewData divides their difference by
     * 86400, so they are handled as seconds.
     */
    public long checkInDate, checkOutDate;
    /**
     * Starts as a bean built from the intent's hotel and is replaced wholesale by refreshUI;
     * pictures, coordinates, introduction and the room list are all read from it.
     */
    private AbroadHotelDetailInfoBean detailInfoBean;
    /**
     * Created on the first refreshUI and reused afterwards, so later refreshes update it in place.
     */
    private AbroadHotelRoomExpandableAdapter adapter;

    public AbroadHotelDetailInfoActivity() {
    }

    @Override
    protected AbroadHotelDetailInfoPresenter createPresenter() {
        // Stores the presenter in the inherited field as well as returning it; doBusiness and the
        // date dialog call through that field.
        presenter = new AbroadHotelDetailInfoPresenter(this);
        return presenter;
    }

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.hotel_activity_detail_info;
    }

    @Override
    protected void initActionBar() {
        setActionbarTitle(R.string.hotel_detail_info);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void setListener() {
        ivHotelPic.setOnClickListener(this);
        llHotelAddress.setOnClickListener(this);
        llModify.setOnClickListener(this);
        tvIntroduction.setOnClickListener(this);
        //子项点击事件
        exlvHotelRoom.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The group index selects the room and the child index selects the rate plan
                // within that room.
                final AbroadHotelRatePlansBean ratePlansBean = detailInfoBean.Room.get(groupPosition).RatePlanList.get(childPosition);
                //新建预订实体类，将数据传递过去
                final HotelOrderSubmitBean orderSubmitBean = new HotelOrderSubmitBean(detailInfoBean, ratePlansBean);
                //弹出窗口
                HotelRoomPopupWindow roomPopupWindow = new HotelRoomPopupWindow(orderSubmitBean.Room, detailInfoBean.Pictures, context);
                roomPopupWindow.setOrderListener(new HotelRoomPopupWindow.OrderListener() {
                    @Override
                    public void setClickOrder() {
                        // Booking is only allowed when the company configuration marks cooperation
                        // as active; otherwise a toast is shown and no screen is opened.
                        if (!HSAppliction.getCompanyConfigBean().IsCooperativeStatus) {
                            ToastUtils.showLong(R.string.show_no_order);
                        } else {
                            //跳到预订信息
                            Intent intent = new Intent(context, AbroadHotelBookingInfoActivity.class);
                            // The order, which holds both the detail bean and the chosen rate
                            // plan, is passed under the key orderSubmitBean.
                            intent.putExtra("orderSubmitBean", orderSubmitBean);
                            context.startActivity(intent);
                        }
                    }
                });
                // Returning true marks the child click as handled.
                return true;
            }
        });
    }

    @Override
    protected void doBusiness() {
        //从sp读取日期
        checkInDate = (long) SPUtil.get("AbroadHotelCheckInDate", 0l);
        checkOutDate = (long) SPUtil.get("AbroadHotelCheckOutDate", 0l);

        // The hotel passed by the caller under hotelBean seeds the detail bean, so the header can
        // be drawn before the detail request returns.
        AbroadHotelBean hotelBean = (AbroadHotelBean) getIntent().getSerializableExtra("hotelBean");
        detailInfoBean = new AbroadHotelDetailInfoBean(hotelBean);
        initViewData();
        // Fetches rooms and full detail for the current dates.
        presenter.getHotelDetail(detailInfoBean, checkInDate, checkOutDate);
    }

    @Override
    public void onClick(View v) {
        Intent intent2map;
        switch (v.getId()) {
            case R.id.iv_hotel_pic:
                List<String> picList = detailInfoBean.Pictures;
                // Only opens the gallery when there is at least one picture; a null or empty list
                // does nothing.
                if (picList != null && picList.size() > 0) {
                    HotelShowPicDialog dialog = new HotelShowPicDialog(context, picList);
                    dialog.show();
                }
                break;
            case R.id.ll_hotel_address:
                //跳转到地图
                if (StrUtil.isNotEmpty(detailInfoBean.Latitude) && StrUtil.isNotEmpty(detailInfoBean.Longitude)) {
                    intent2map = new Intent(context, HotelMapActivity.class);
                    intent2map.putExtra("Longitude", detailInfoBean.Longitude);
                    intent2map.putExtra("Latitude", detailInfoBean.Latitude);
                    startActivity(intent2map);
                } else {
                    WidgetUtils.showAlertDialog(context, "暂无地图数据");
                }
                break;
            case R.id.ll_modify:
                //弹出日期选择框
                HotelModifyDateDialog modifyDatedialog = new HotelModifyDateDialog(context, checkInDate, checkOutDate);
                modifyDatedialog.setConfirmListener(new HotelModifyDateDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(long checkInSelect, long checkOutSelect) {
                        // The new dates are kept in the fields and persisted so later reads see
                        // the same pair, then used for a fresh request; the booking label only
                        // changes when refreshUI runs initViewData again.
                        checkInDate = checkInSelect;
                        checkOutDate = checkOutSelect;
                        SPUtil.put("AbroadHotelCheckInDate", checkInDate);
                        SPUtil.put("AbroadHotelCheckOutDate", checkOutDate);
                        presenter.getHotelDetail(detailInfoBean, checkInDate, checkOutDate);//点击确定，调用接口刷新数据
                    }
                });
                break;
            case R.id.tv_introduction:
                Intent intent2introduction = new Intent(context, AbroadHotelIntroductionActivity.class);
                // The introduction text is wrapped as a single HotelInfosBean in a one-element
                // list, because the introduction screen reads a list of HotelInfosBean under the
                // key intro.
                List<HotelInfosBean> hotelInfosList = new ArrayList<>();
                HotelInfosBean hotelInfosBean = new HotelInfosBean();
                hotelInfosBean.Type = "介绍";
                hotelInfosBean.Description.add(detailInfoBean.Introduction);
                hotelInfosList.add(hotelInfosBean);
                // The cast is needed because putExtra takes a Serializable, which List does not
                // declare; ArrayList implements it.
                intent2introduction.putExtra("intro", (Serializable) hotelInfosList);
                startActivity(intent2introduction);
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading(int message, String ApiMethodName) {
        showLoadingDialog(message, ApiMethodName);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    public void initViewData() {
        // Prefers the first gallery picture and falls back to the thumbnail URL, with
        // getNotNullString guarding a null thumbnail.
        List<String> picList = detailInfoBean.Pictures;
        if (picList != null && picList.size() > 0) {
            Glide.with(context).load(picList.get(0)).into(ivHotelPic);
        } else {
            Glide.with(context).load(StrUtil.getNotNullString(detailInfoBean.ThumbNailUrl)).into(ivHotelPic);
        }
        tvHotelName.setText(detailInfoBean.NameChn);
        tvHotelStar.setText(HotelStarRateEnum.getName(detailInfoBean.StarRate));  //星级
        tvHotelAddress.setText(detailInfoBean.Address);
        // Nights are whole multiples of 86400 in the difference, truncated: a difference of 172800
        // gives 2, and 200000 also gives 2.
        Long days = (checkOutDate - checkInDate) / (24 * 3600L);
        String bookingTime = DateUtil.convertToStr(checkInDate, dateFormat) + "至" + DateUtil.convertToStr(checkOutDate, dateFormat) + "，共" + days + "晚";
        tvBookTime.setText(bookingTime);
    }

    @Override
    public void refreshUI(AbroadHotelDetailInfoBean bean) {
        detailInfoBean = bean;   //更新了 元素 Room
        initViewData(); //更新了一部 分 界面显示
        // The badge shows the picture count only when there is at least one picture; null and
        // empty lists hide it.
        if (detailInfoBean.Pictures != null) {
            int n = detailInfoBean.Pictures.size();
            if (n == 0) {
                tvHotelPicNum.setVisibility(View.GONE);
            } else {
                tvHotelPicNum.setVisibility(View.VISIBLE);
                tvHotelPicNum.setText(String.valueOf(n));
            }
        } else {
            tvHotelPicNum.setVisibility(View.GONE);
        }
        //界面显示与Room有关的
        if (adapter != null) {
            adapter.updateList(detailInfoBean, exlvHotelRoom);
        } else {
            adapter = new AbroadHotelRoomExpandableAdapter(context, detailInfoBean);
            exlvHotelRoom.setAdapter(adapter);
        }
        // The empty-state view appears when the bean has no rooms and is hidden otherwise.
        if (detailInfoBean != null && detailInfoBean.Room.size() != 0) {
            llNone.setVisibility(View.GONE);
        } else {
            llNone.setVisibility(View.VISIBLE);
        }
        // Scrolls back near the top after the room list content changes.
        svHotel.smoothScrollTo(0, 20);
        svHotel.setFocusable(true);
    }
}
