/*
 * Shows one hotel's details and its bookable rooms. doBusiness loads the stay dates from SPUtil
 * and a brief bean from the intent, renders it at once with initViewData, then asks
 * HotelDetailInfoPresenter for full details. The presenter answers through refreshUI, showLoading
 * and hideLoading; refreshUI replaces detailInfoBean and redraws the header, picture count and
 * room list. Choosing new dates stores them back into SPUtil and repeats the request. Tapping a
 * room row opens HotelRoomPopupWindow, whose order action leads to HotelBookingInfoActivity when
 * the company config allows cooperative bookings.
 */
package com.zenvevan.melvelin.activity.hotel;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zenvevan.melvelin.adapter.HotelRoomExpandableAdapter;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.HotelBriefInfoBean;
import com.zenvevan.melvelin.bean.HotelDetailInfoBean;
import com.zenvevan.melvelin.bean.HotelFacilityBean;
import com.zenvevan.melvelin.bean.HotelOrderSubmitBean;
import com.zenvevan.melvelin.calendar.DateUtil;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.dialog.HotelModifyDateDialog;
import com.zenvevan.melvelin.dialog.HotelShowPicDialog;
import com.zenvevan.melvelin.interfaces.IHotelDetailInfoView;
import com.zenvevan.melvelin.pop.HotelRoomPopupWindow;
import com.zenvevan.melvelin.presenter.HotelDetailInfoPresenter;
import com.lib.app.core.tool.MyLog;
import com.lib.app.core.tool.SPUtil;
import com.zenvevan.melvelin.util.ScreenUtil;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.zenvevan.melvelin.view.MyExpandableListView;
import com.zenvevan.melvelin.view.MyScrollView;
import com.zenvevan.melvelin.widget.WidgetUtils;
import com.soldelio.melvelinLive.R;

import java.io.Serializable;
import java.util.List;

/**
 * 酒店预订详情
 */
public class HotelDetailInfoActivity extends BaseActivity<IHotelDetailInfoView, HotelDetailInfoPresenter>
        implements View.OnClickListener, IHotelDetailInfoView {
    @BindView(R.id.iv_hotel_pic)
    ImageView ivHotelPic;
    @BindView(R.id.tv_hotel_name)
    TextView tvHotelName;
    @BindView(R.id.tv_hotel_star)
    TextView tvHotelStar;
    @BindView(R.id.ll_facility_container)
    LinearLayout llFacilityContainer;
    @BindView(R.id.tv_hotel_address)
    TextView tvHotelAddress;
    @BindView(R.id.tv_book_time)
    TextView tvBookTime;
    @BindView(R.id.tv_introduction)
    TextView tvIntroduction;
    @BindView(R.id.exlv_hotel_room)
    MyExpandableListView exlvHotelRoom;
    @BindView(R.id.tv_hotel_pic_num)
    TextView tvHotelPicNum;
    @BindView(R.id.ll_hotel_address)
    LinearLayout llHotelAddress;

    @BindView(R.id.ll_modify)
    LinearLayout llModify;
    @BindView(R.id.sv_hotel)
    MyScrollView svHotel;
    @BindView(R.id.ll_none)
    LinearLayout llNone;

    /**
     * Created on the first refreshUI and reused afterwards through updateList, so later date
     * changes refresh the existing list rather than attaching a new adapter.
     */
    private HotelRoomExpandableAdapter adapter;

    /**
     * Month-day pattern for the check-in and check-out labels in the booking line.
     */
    private final String dateFormat = "MM-dd";//日期格式

    /**
     * Starts as a bean built from the brief info and is replaced on every refreshUI. Click
     * handlers and the room popup read whichever bean is current at click time.
     */
    private HotelDetailInfoBean detailInfoBean;

    /**
     * Taken from the "payType" extra, -1 when absent, and passed unchanged to every detail
     * request.
     */
    private int payType;
    /**
     * Both dates are read from and written back to the SPUtil keys "HotelCheckInDate" and
     * "HotelCheckOutDate", so they are shared with any code reading those keys; each is 0 when
     * nothing is stored.
     */
    public long checkInDate;//入住时间
    public long checkOutDate;//离店时间

    @Override
    protected HotelDetailInfoPresenter createPresenter() {
        // The field is assigned here as well as returned, so presenter is usable as soon as this
        // runs.
        presenter = new HotelDetailInfoPresenter(this);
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

        exlvHotelRoom.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The submission bean is built from the clicked group and child positions and
                // captured as final so the popup's order callback can send it on.
                final HotelOrderSubmitBean orderSubmitBean = new HotelOrderSubmitBean(detailInfoBean, groupPosition, childPosition);
                HotelRoomPopupWindow roomPopupWindow = new HotelRoomPopupWindow(orderSubmitBean.Room, detailInfoBean.Pictures, context);
                roomPopupWindow.setOrderListener(new HotelRoomPopupWindow.OrderListener() {
                    @Override
                    public void setClickOrder() {
                        //判断公司是否有合作酒店权限
                        if (!HSAppliction.getCompanyConfigBean().IsCooperativeStatus) {
                            ToastUtils.showLong(R.string.show_no_order);
                        } else {
                            // Reached only when the company's cooperative flag is true; the room
                            // bean and the hotel's special requirement list go to the booking
                            // form.
                            Intent intent = new Intent(context, HotelBookingInfoActivity.class);
                            intent.putExtra("orderSubmitBean", orderSubmitBean);
                            intent.putExtra("specialRequirementList", (Serializable) detailInfoBean.SpecialRequirement);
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
        // Defaults to 0L when no dates were saved; two zero dates give a night count of 0.
        checkInDate = SPUtil.get("HotelCheckInDate", 0L);
        checkOutDate = SPUtil.get("HotelCheckOutDate", 0L);
        Intent intent = getIntent();
        HotelBriefInfoBean briefInfoBean = (HotelBriefInfoBean) intent.getSerializableExtra("briefInfoBean");
        // Built from the brief bean so the header can be drawn before the detail request answers.
        detailInfoBean = new HotelDetailInfoBean(briefInfoBean);
        payType = intent.getIntExtra("payType", -1);
        MyLog.i("123", payType + "=detailInfoBean=" + detailInfoBean.HotelID);
        // The order matters: initViewData first renders the brief data, then the request result
        // redraws everything through refreshUI.
        initViewData();
        presenter.getHotelDetail(detailInfoBean, checkInDate, checkOutDate, payType);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_hotel_pic:
                List<String> picList = detailInfoBean.Pictures;
                // The gallery dialog opens only when at least one picture exists; otherwise the
                // tap does nothing.
                if (picList != null && picList.size() > 0) {
                    HotelShowPicDialog dialog = new HotelShowPicDialog(context, picList);
                    dialog.show();
                }
                break;
            case R.id.ll_hotel_address:
                // If either coordinate is empty, an alert is shown and the map screen is not
                // opened.
                if (!StrUtil.isNotEmpty(detailInfoBean.Latitude) || !StrUtil.isNotEmpty(detailInfoBean.Longitude)) {
                    WidgetUtils.showAlertDialog(context, "暂无地图数据");
                    return;
                }
                Intent intent2map = new Intent(context, HotelMapActivity.class);
                intent2map.putExtra("Name", detailInfoBean.Name);
                intent2map.putExtra("Longitude", detailInfoBean.Longitude);
                intent2map.putExtra("Latitude", detailInfoBean.Latitude);
                startActivity(intent2map);
                break;
            case R.id.ll_modify:
                HotelModifyDateDialog modifyDatedialog = new HotelModifyDateDialog(context, checkInDate, checkOutDate);
                modifyDatedialog.setConfirmListener(new HotelModifyDateDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(long checkInSelect, long checkOutSelect) {
                        // The new dates are saved to SPUtil before the request, so a later
                        // doBusiness reads the changed stay.
                        checkInDate = checkInSelect;
                        checkOutDate = checkOutSelect;
                        SPUtil.put("HotelCheckInDate", checkInDate);
                        SPUtil.put("HotelCheckOutDate", checkOutDate);
                        presenter.getHotelDetail(detailInfoBean, checkInDate, checkOutDate, payType);
                    }
                });
                break;

            case R.id.tv_introduction:
                Intent intent2introduction = new Intent(context, HotelIntroductionActivity.class);
                // Cast to Serializable so the description can be put into the intent.
                intent2introduction.putExtra("intro", (Serializable) detailInfoBean.FullDescription);
                startActivity(intent2introduction);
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

    /**
     * 初始化视图数据
     */
    public void initViewData() {
        List<String> picList = detailInfoBean.Pictures;
        // The first gallery picture is shown when there is one; otherwise the thumbnail URL is
        // loaded, made non-null by StrUtil.getNotNullString.
        if (picList != null && picList.size() > 0) {
            Glide.with(context)
                    .load(picList.get(0))
                    .into(ivHotelPic);
        } else {
            Glide.with(context)
                    .load(StrUtil.getNotNullString(detailInfoBean.ThumbPicURL))
                    .into(ivHotelPic);
        }

        //酒店名称
        tvHotelName.setText(detailInfoBean.Name);
        //酒店星级，对应文案描述
        tvHotelStar.setText(detailInfoBean.HotelStarRateName);
        // One LayoutParams object is shared by all facility icons: each is 13dp square with a 10dp
        // left and a 3dp top margin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT
                , LinearLayout.LayoutParams.WRAP_CONTENT);
        params.width = ScreenUtil.dp2px(context, 13);
        params.height = ScreenUtil.dp2px(context, 13);
        params.leftMargin = ScreenUtil.dp2px(context, 10);
        params.topMargin = ScreenUtil.dp2px(context, 3);
        // Cleared first because initViewData runs more than once (brief bean, then each
        // refreshUI); without this the icons would pile up.
        llFacilityContainer.removeAllViews();
        List<HotelFacilityBean> facilityList = detailInfoBean.Facilities;
        if (facilityList != null && facilityList.size() > 0) {
            for (int i = 0, n = facilityList.size(); i < n; i++) {
                HotelFacilityBean hotelFacilityBean = facilityList.get(i);
                if (hotelFacilityBean != null) {
                    ImageView faciltyImageView = new ImageView(context);

                    //按文件名"icon_"+设施ID获取对应的资源ID
                    int id = context.getResources().getIdentifier("icon_" + hotelFacilityBean.FacilityID, "drawable", context.getPackageName());
                    // The drawable is resolved by name at run time; a FacilityID with no matching
                    // icon_ drawable is skipped.
                    if (id == 0) {
                        continue;
                    }
                    faciltyImageView.setImageDrawable(context.getResources().getDrawable(id));
                    faciltyImageView.setLayoutParams(params);
                    llFacilityContainer.addView(faciltyImageView);
                }
            }
        }

        //地址
        tvHotelAddress.setText(detailInfoBean.Address);
        //预约时间&晚数
        Long days = (checkOutDate - checkInDate) / 86400;//两个时间间隔 换成天数
        // Nights are (checkOutDate − checkInDate) / 86400 with integer truncation. For example,
        // dates 172800 apart give "共2晚", and dates 100000 apart give 1.
        String bookingTime = DateUtil.convertToStr(checkInDate, dateFormat) + "至"
                + DateUtil.convertToStr(checkOutDate, dateFormat) + "，共" + days + "晚";
        tvBookTime.setText(bookingTime);
    }

    @Override
    public void refreshUI(HotelDetailInfoBean bean) {
        // The bean is replaced before initViewData so the header, facilities and dates redraw from
        // the full data.
        detailInfoBean = bean;
        initViewData();
        if (detailInfoBean.Pictures != null) {
            int n = detailInfoBean.Pictures.size();
            // The picture counter is shown only for a non-empty list and hidden when the list is
            // empty or null.
            if (n == 0) {
                tvHotelPicNum.setVisibility(View.GONE);
            } else {
                tvHotelPicNum.setVisibility(View.VISIBLE);
                tvHotelPicNum.setText(String.valueOf(n));
            }
        } else {
            tvHotelPicNum.setVisibility(View.GONE);
        }

        if (adapter != null) {
            adapter.updateList(detailInfoBean, exlvHotelRoom);
        } else {
            adapter = new HotelRoomExpandableAdapter(context, detailInfoBean);
            exlvHotelRoom.setAdapter(adapter);
        }

        //若酒店无房，显示无房内容
        if (detailInfoBean == null || detailInfoBean.Room.size() == 0) {
            // The "no rooms" panel is shown when the room list is empty.
            llNone.setVisibility(View.VISIBLE);
        } else {
            llNone.setVisibility(View.GONE);
        }

        // After each refresh the scroll view is moved back near the top, 20 pixels down.
        svHotel.smoothScrollTo(0, 20);
        svHotel.setFocusable(true);
    }
}
