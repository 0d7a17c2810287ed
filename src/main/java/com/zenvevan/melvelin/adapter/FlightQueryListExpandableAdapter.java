/*
 * Shows flight search results as an expandable list in which each group row is one flight and its
 * children are that flight's cabins, and runs the booking flow from a cabin row. groupList and
 * childList are parallel lists: childList.get(i) holds the cabins shown under groupList.get(i),
 * and setDataList replaces both together. Tapping a cabin's booking button first checks
 * cooperation status and the round-trip rule, then isCanBook asks the server for seats. Only when
 * that succeeds does canBook run isCheapTicket and choose the next screen, passing the chosen
 * flight on the hosting activity's own Intent. The change-rules button calls getCabinpolicies,
 * which shows a popup built from the server reply.
 */
package com.zenvevan.melvelin.adapter;

import android.content.Intent;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevan.melvelin.activity.flight.FlightBookingInfoActivity;
import com.zenvevan.melvelin.activity.flight.FlightChangeBookingInfoActivity;
import com.zenvevan.melvelin.activity.flight.FlightLowPrice;
import com.zenvevan.melvelin.activity.flight.FlightQueryListActivity;
import com.zenvevan.melvelin.api.CabinpoliciesApi;
import com.zenvevan.melvelin.api.FlightIsCanBookApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.bean.FlightBean;
import com.zenvevan.melvelin.bean.FlightCabinBean;
import com.zenvevan.melvelin.bean.FlightInfoBean;
import com.zenvevan.melvelin.bean.RefundPolicyBean;
import com.zenvevan.melvelin.calendar.DateUtil;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.pop.RefundPolicyPopupWindow;
import com.zenvevan.melvelin.presenter.FlightQueryListPresenter;
import com.lib.app.core.tool.MyLog;
import com.lib.app.core.tool.SPUtil;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.zenvevan.melvelin.widget.AlertDialog;
import com.soldelio.melvelinLive.R;
import com.loopj.android.image.SmartImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no selection state of its own; the activity's isBackTrip flag and values read from SPUtil
 * decide which leg is being picked and where booking leads.
 */
public class FlightQueryListExpandableAdapter extends BaseExpandableListAdapter {

    private List<FlightInfoBean> groupList;
    /**
     * Indexed by group position and must hold an entry for every group in groupList, or
     * getChildrenCount and getChildView throw for the missing group.
     */
    private List<List<FlightCabinBean>> childList;
    /**
     * Serves as inflater context, loading-indicator host and source of isBackTrip, and supplies
     * the Intent that is reused to start the next screen.
     */
    private FlightQueryListActivity activity;
    /**
     * Used only to re-run the flight query after a failed seat check.
     */
    private FlightQueryListPresenter presenter;

    public FlightQueryListExpandableAdapter(List<FlightInfoBean> groupList, List<List<FlightCabinBean>> childList,
                                            FlightQueryListActivity activity, FlightQueryListPresenter presenter) {
        this.groupList = groupList;
        this.childList = childList;
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childList.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups (child 0 of every group has id 0), so only the group and
        // child position pair identifies a cabin.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int position, boolean isExpanded, View view, ViewGroup viewGroup) {
        GroupHolder groupHolder;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.flight_adapter_query_list_item, null);
            groupHolder = new GroupHolder(view);
            // The holder is stored as the tag so a recycled row skips the findViewById lookups.
            view.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) view.getTag();
        }
        // Every branch below sets both the shown and the hidden state, because a recycled row
        // keeps whatever the previous flight set on it.
        FlightInfoBean groupData = groupList.get(position);
        groupHolder.tvGoTime.setText(DateUtil.convertToStr(groupData.TakeoffTime, "HH:mm"));//出发时间
        groupHolder.tvArriveTime.setText(DateUtil.convertToStr(groupData.LandingTime, "HH:mm"));//到达时间
        // Airport and terminal are joined with no separator.
        groupHolder.tvGoLocation.setText(groupData.TakeoffAirport + groupData.TakeoffTerminal);//出发地点
        groupHolder.tvArriveLocation.setText(groupData.LandingAirport + groupData.LandingTernimal);//到达地点
        // The header price is the flight's own Price field, not taken from any cabin.
        groupHolder.tvFlightPrice.setText("￥" + StrUtil.doubleFormat(groupData.Price));//航班价格
        // Builds one line such as airline name and flight number, then "|" plus the aircraft type
        // when present, then "|有餐食" or "|无餐食".
        StringBuffer sbFligntInfo = new StringBuffer();
        sbFligntInfo.append(groupData.AirlineCompanyName + groupData.FlightNo);
        if (StrUtil.isNotEmpty(groupData.AircraftType)) {
            sbFligntInfo.append("|" + groupData.AircraftType);
        }
        //有无餐食
        if (groupData.HasMeal) {
            sbFligntInfo.append("|有餐食");
        } else {
            sbFligntInfo.append("|无餐食");
        }
        groupHolder.tvFlightInfo.setText(sbFligntInfo.toString());
        if (StrUtil.isNotEmpty(groupData.CabinType)) {
            groupHolder.tvCabin.setText(groupData.CabinType);
        } else {
            groupHolder.tvCabin.setText("");
        }
        groupHolder.ivAirlineCompanyLogo.setImageUrl(groupData.AirlineCompanyLogo);
        // The agreement badge follows the first entry of the flight's own Cabins list rather than
        // childList, so a flight must carry at least one cabin with a non-null IsCommision before
        // its row can be drawn.
        FlightCabinBean cabin = groupData.Cabins.get(0);
        // "2" shows 协 and "3" shows 两方; any other value hides the badge with INVISIBLE, so its
        // space stays reserved.
        if (cabin.IsCommision.equals("2")) {
            groupHolder.tvAgreementPrice.setVisibility(View.VISIBLE);
            groupHolder.tvAgreementPrice.setText("协");
        } else if (cabin.IsCommision.equals("3")) {
            groupHolder.tvAgreementPrice.setVisibility(View.VISIBLE);
            groupHolder.tvAgreementPrice.setText("两方");
        } else {
            groupHolder.tvAgreementPrice.setVisibility(View.INVISIBLE);
        }
        // Any StopInfo switches to the transit icon, even when the stop city is empty and the stop
        // label is hidden.
        if (groupData.StopInfo != null) {
            groupHolder.ivPlane.setImageResource(R.drawable.line_transit);
            if (StrUtil.isNotEmpty(groupData.StopInfo.StopCity)) {
                groupHolder.tvStop.setVisibility(View.VISIBLE);
                groupHolder.tvStop.setText(groupData.StopInfo.StopCity);
            } else {
                groupHolder.tvStop.setVisibility(View.GONE);
            }
        } else {
            groupHolder.ivPlane.setImageResource(R.drawable.line_through);
            groupHolder.tvStop.setVisibility(View.GONE);
        }
        // Code-share flights show a marker and a line of 实际承运 followed by the operating airline
        // name and flight number.
        if (groupData.IsCodeShare) {
            groupHolder.tvFlightShare.setVisibility(View.VISIBLE);
            StringBuffer sbShareFligntInfo = new StringBuffer("实际承运");
            sbShareFligntInfo.append(" " + groupData.ActualCarryAirLineName + groupData.ActualCarryFlightNo);
            groupHolder.tvShareFlightInfo.setText(sbShareFligntInfo.toString());
            groupHolder.tvShareFlightInfo.setVisibility(View.VISIBLE);
        } else {
            groupHolder.tvFlightShare.setVisibility(View.GONE);
            groupHolder.tvShareFlightInfo.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean lastChild, View view, ViewGroup viewGroup) {
        MyLog.i("123", groupPosition + "groupPosition=" + childPosition);
        final ChildHolder childHolder;
        if (view == null) {
            // Inflated against the list with attachToRoot false so the row takes layout params
            // from its parent without being added twice.
            view = LayoutInflater.from(activity).inflate(R.layout.flight_adapter_all_cabin_item, viewGroup, false);
            childHolder = new ChildHolder(view);
            view.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) view.getTag();
        }
        // The cabin and the final positions are captured by the two click listeners below, which
        // are replaced on every bind so a recycled row never acts on a previously shown cabin.
        final FlightCabinBean flightCabinBean = childList.get(groupPosition).get(childPosition);
        childHolder.tvCabin.setText(flightCabinBean.CabinName);//舱位名称
        childHolder.tvDiscount.setText("");
        // Special cabins use a 14sp price with the 申请 suffix; other cabins reset to 15sp, which
        // recycled rows need.
        if (flightCabinBean.IsSpecial) {
            childHolder.tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            childHolder.tvPrice.setText("￥" + StrUtil.doubleFormat(flightCabinBean.SalePrice) + "(申请)");//票面价格
        } else {
            childHolder.tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
            childHolder.tvPrice.setText("￥" + StrUtil.doubleFormat(flightCabinBean.SalePrice));//票面价格
        }
        //余票张数(超过9张不显示)
        if (flightCabinBean.TicketsCount > 9) {
            childHolder.tvLeftTicketNum.setText("");
        } else {
            childHolder.tvLeftTicketNum.setText(flightCabinBean.TicketsCount + "张");
        }
        childHolder.tvOriginalPrice.setText("原￥" + StrUtil.doubleFormat(flightCabinBean.OriginalPrice));//票面原价
        // Example: original 1000 and sale 850 give a saving of 150 shown after 省￥.
        double save = flightCabinBean.OriginalPrice - flightCabinBean.SalePrice;
        childHolder.tvSave.setText("省￥" + StrUtil.doubleFormat(save));//节省金额
        // Only an exact zero hides both labels; any other difference, including a negative one,
        // keeps them visible.
        if (save == 0) {
            childHolder.tvOriginalPrice.setVisibility(View.INVISIBLE);
            childHolder.tvSave.setVisibility(View.INVISIBLE);
        } else {
            childHolder.tvOriginalPrice.setVisibility(View.VISIBLE);
            childHolder.tvSave.setVisibility(View.VISIBLE);
        }
        //两方机票或者协议机票
        if (flightCabinBean.IsCommision.equals("2")) {
            childHolder.tvAgreePrice.setVisibility(View.VISIBLE);
            childHolder.tvAgreePrice.setText("协");
        } else if (flightCabinBean.IsCommision.equals("3")) {
            childHolder.tvAgreePrice.setVisibility(View.VISIBLE);
            childHolder.tvAgreePrice.setText("两方");
        } else {
            childHolder.tvAgreePrice.setVisibility(View.INVISIBLE);
        }

        //退改签信息
        childHolder.tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FlightBean flightModel = new FlightBean();
                flightModel.setFlightModel(groupList.get(groupPosition), flightCabinBean);
                getCabinpolicies(flightModel);
            }
        });

        //预定机票
        childHolder.tvPreOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cooperation check runs before any network call; without it the tap only
                // shows a toast.
                if (!HSAppliction.getCompanyConfigBean().IsCooperativeStatus) {
                    ToastUtils.showLong(R.string.show_no_order);
                } else {
                    // Round-trip mode comes from SPUtil, defaulting to false; a round trip
                    // combined with a 两方 cabin ("3") is rejected before the seat check.
                    final boolean IsRoundTrip = (boolean) SPUtil.get("IsRoundTrip", false);
                    if (IsRoundTrip && flightCabinBean.IsCommision.equals("3")) {
                        ToastUtils.showShort("两方协议不支持往返程，请重新选择");
                    } else {
                        FlightInfoBean flightInfoBean = groupList.get(groupPosition);
                        final FlightBean flightModel = new FlightBean();
                        flightModel.setFlightModel(flightInfoBean, flightCabinBean);
                        // The whole visible flight list is handed to the model alongside the
                        // chosen flight.
                        flightModel.setWayHourFlight(groupList);
                        // FromType defaults to 11; 18 routes booking to the change-booking screen
                        // and is also passed on to the presenter if the seat check fails.
                        final int fromType = (int) SPUtil.get("FromType", 11);

                        isCanBook(flightModel, fromType, new FlightBookListener() {
                            @Override
                            public void canBook() {
                                // getIntent returns the Intent this list screen was started with,
                                // so extras already on it, such as the outbound flightModelGo
                                // while the return leg is being chosen, travel on to the next
                                // screen with the ones added here.
                                Intent intent = activity.getIntent();
                                // Null means no cheaper cabin must be offered; a non-null result
                                // sends the user to FlightLowPrice instead of booking.
                                FlightBean isCheapTicket = isCheapTicket(flightModel.getTakeoffTime(),
                                        flightModel.getCabinBean().SalePrice, flightModel.getFlightNo());
                                // One-way trip: go straight to booking, or to the low-price screen
                                // when a cheaper cabin exists.
                                if (!IsRoundTrip) {
                                    intent.putExtra("flightModelGo", flightModel);
                                    intent.putExtra("isCheapTicketGo", isCheapTicket);
                                    if (isCheapTicket == null) {
                                        if (fromType == 18) {
                                            intent.setClass(activity, FlightChangeBookingInfoActivity.class);
                                        } else {
                                            intent.setClass(activity, FlightBookingInfoActivity.class);
                                        }
                                    } else {
                                        intent.setClass(activity, FlightLowPrice.class);
                                    }
                                } else {
                                    // Outbound leg of a round trip: with no cheaper option this
                                    // same list screen opens again with isBackTrip true so the
                                    // return flight can be picked; otherwise FlightLowPrice opens
                                    // with isBackTrip false.
                                    if (!activity.isBackTrip) {
                                        intent.putExtra("flightModelGo", flightModel);
                                        intent.putExtra("isCheapTicketGo", isCheapTicket);
                                        if (isCheapTicket == null) {
                                            intent.setClass(activity, FlightQueryListActivity.class);
                                            intent.putExtra("isBackTrip", true);
                                        } else {
                                            intent.setClass(activity, FlightLowPrice.class);
                                            intent.putExtra("isBackTrip", false);
                                        }
                                    } else {
                                        // Return leg: stored under the Back keys next to the
                                        // outbound extras already on the Intent, then booking or
                                        // FlightLowPrice with isBackTrip true.
                                        intent.putExtra("flightModelBack", flightModel);
                                        intent.putExtra("isCheapTicketBack", isCheapTicket);
                                        if (isCheapTicket == null) {
                                            if (fromType == 18) {
                                                intent.setClass(activity, FlightChangeBookingInfoActivity.class);
                                            } else {
                                                intent.setClass(activity, FlightBookingInfoActivity.class);
                                            }
                                        } else {
                                            intent.setClass(activity, FlightLowPrice.class);
                                            intent.putExtra("isBackTrip", true);
                                        }
                                    }
                                }
                                activity.startActivity(intent);
                            }
                        });
                    }
                }

            }
        });

        //无下单权限时禁用下单按钮
        if (HSAppliction.getLoginResult().AirlineOrderAuth == 0) {
            childHolder.tvPreOrder.setEnabled(false);
        } else {
            childHolder.tvPreOrder.setEnabled(true);
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable; all interaction goes through the change-rules and booking
        // buttons.
        return false;
    }

    /**
     * Caches the group row's subviews so binding does no lookups on recycled rows.
     */
    private class GroupHolder {
        TextView tvGoTime;
        TextView tvGoLocation;
        TextView tvArriveTime;
        TextView tvArriveLocation;
        TextView tvFlightPrice;
        TextView tvFlightInfo;
        TextView tvShareFlightInfo;
        SmartImageView ivAirlineCompanyLogo;
        TextView tvAgreementPrice;
        ImageView ivPlane;
        TextView tvStop;
        TextView tvCabin;
        TextView tvFlightShare;

        public GroupHolder(View view) {
            tvGoTime = (TextView) view.findViewById(R.id.tv_go_time);
            tvGoLocation = (TextView) view.findViewById(R.id.tv_go_location);
            tvArriveTime = (TextView) view.findViewById(R.id.tv_arrive_time);
            tvArriveLocation = (TextView) view.findViewById(R.id.tv_arrive_location);
            tvFlightPrice = (TextView) view.findViewById(R.id.tv_flight_price);
            tvFlightInfo = (TextView) view.findViewById(R.id.tv_flight_info);
            tvShareFlightInfo = (TextView) view.findViewById(R.id.tv_share_flight_info);
            ivAirlineCompanyLogo = (SmartImageView) view.findViewById(R.id.iv_airline_company_logo);
            tvAgreementPrice = (TextView) view.findViewById(R.id.tv_agreement_price);
            ivPlane = (ImageView) view.findViewById(R.id.ivPlane);
            tvStop = (TextView) view.findViewById(R.id.tv_stop_info);
            tvCabin = (TextView) view.findViewById(R.id.tv_flight_cabin);
            tvFlightShare = (TextView) view.findViewById(R.id.tv_flight_share);
        }
    }

    /**
     * Caches the cabin row's subviews, including the two buttons whose listeners are reset on each
     * bind.
     */
    private class ChildHolder {
        TextView tvCabin;
        TextView tvDiscount;
        TextView tvPrice;
        TextView tvChange;
        TextView tvLeftTicketNum;
        TextView tvOriginalPrice;
        TextView tvSave;
        TextView tvAgreePrice;
        TextView tvPreOrder;

        public ChildHolder(View view) {
            tvCabin = (TextView) view.findViewById(R.id.tvCabin);
            tvDiscount = (TextView) view.findViewById(R.id.tvDiscount);
            tvPrice = (TextView) view.findViewById(R.id.tv_saleprice);
            tvChange = (TextView) view.findViewById(R.id.tv_change_info);
            tvLeftTicketNum = (TextView) view.findViewById(R.id.tv_left_ticket_num);
            tvOriginalPrice = (TextView) view.findViewById(R.id.tv_original_price);
            tvSave = (TextView) view.findViewById(R.id.tv_save_price);
            tvAgreePrice = (TextView) view.findViewById(R.id.tv_agree_price);
            tvPreOrder = (TextView) view.findViewById(R.id.tv_book_ticket);
        }
    }

    /**
     * Both lists are replaced together to keep them parallel, then the list is redrawn.
     */
    public void setDataList(List<FlightInfoBean> groupList, List<List<FlightCabinBean>> childList) {
        this.groupList = groupList;
        this.childList = childList;
        this.notifyDataSetChanged();
    }

    /**
     * 判断同时间段是否有更低价的机票
     *
     * @param nowTime 选择的航班起飞时间
     */
    public FlightBean isCheapTicket(long nowTime, double nowSalePrice, String nowFlightNo) {
        // When the company does not require the lowest price this returns null without scanning.
        if (HSAppliction.getCompanyConfigBean().MustBeLowestPrice) {
            //比价时间范围(小时换算为毫秒)
            int rangeMillis = HSAppliction.getCompanyConfigBean().CheapestFlightRange * 60 * 60 * 1000;
            List<FlightInfoBean> flightInfoList = new ArrayList<>();
            for (FlightInfoBean flightInfoBean : groupList) {
                // The takeoff difference is multiplied by 1000 before comparing with milliseconds,
                // so times are treated as seconds here: 5400 s apart gives 5,400,000 and is kept,
                // 9000 s gives 9,000,000 and is dropped. Flights without cabins are dropped so the
                // cabin minimum below always has input.
                if (Math.abs(flightInfoBean.TakeoffTime - nowTime) * 1000 <= rangeMillis
                        && flightInfoBean.Cabins != null && flightInfoBean.Cabins.size() > 0) {
                    flightInfoList.add(flightInfoBean);
                }
            }
            FlightInfoBean lowPriceFlight = null;
            if (flightInfoList.size() > 0) {
                // Picks the lowest flight by FlightInfoBean's own compareTo.
                lowPriceFlight = Collections.min(flightInfoList);
            }
            // When the lowest flight has the chosen flight number, tie-breaking is skipped and
            // that flight's cheapest cabin is compared directly.
            if (lowPriceFlight != null && !lowPriceFlight.FlightNo.equals(nowFlightNo)) {
                List<FlightInfoBean> lowPriceFlights = new ArrayList<>();
                List<FlightInfoBean> lowPriceShareFlights = new ArrayList<>();
                for (FlightInfoBean flightInfo : flightInfoList) {
                    // Exact double equality with the lowest Price; the lowest flight always
                    // matches itself, so at least one candidate is collected.
                    if (flightInfo.Price == lowPriceFlight.Price) {
                        // sortTime is written onto the shared flight objects and stays on them
                        // after this call.
                        flightInfo.sortTime = Math.abs(flightInfo.TakeoffTime - nowTime);
                        if (flightInfo.IsCodeShare) {
                            lowPriceShareFlights.add(flightInfo);
                        } else {
                            lowPriceFlights.add(flightInfo);
                        }
                    }
                }
                //按起飞时间差排序，共享航班排在最后
                Collections.sort(lowPriceShareFlights, (o1, o2) -> o1.sortTime - o2.sortTime > 0 ? 1 : -1);
                Collections.sort(lowPriceFlights, (o1, o2) -> o1.sortTime - o2.sortTime > 0 ? 1 : -1);
                lowPriceFlights.addAll(lowPriceShareFlights);
                if (lowPriceFlights.size() > 0) {
                    lowPriceFlight = lowPriceFlights.get(0);
                }
            }
            FlightCabinBean bean = null;
            if (lowPriceFlight != null) {
                // The cheapest cabin is found by FlightCabinBean's own compareTo.
                bean = Collections.min(lowPriceFlight.Cabins);
            }
            // Strictly lower only: a cabin at the same price returns null. Example: chosen 800 and
            // cheapest 650 returns that cabin, which may belong to the chosen flight itself.
            if (bean != null && bean.SalePrice < nowSalePrice) {
                FlightBean bean1 = new FlightBean();
                bean1.setFlightModel(lowPriceFlight, bean);
                return bean1;
            }
        }
        return null;
    }

    /**
     * 获取退改签政策
     */
    public void getCabinpolicies(FlightBean flightModel) {
        // A null model returns before the loading indicator is shown.
        if (flightModel == null) {
            return;
        }
        // The loading shown here is hidden in both callbacks below.
        activity.showLoading(R.string.loading, "cabinpolicies");
        // LinkedHashMap keeps the parameters in insertion order.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("Airline", flightModel.getAirlineCode());
        params.put("CabinCode", flightModel.getCabinBean().CabinCode);
        params.put("TakeoffDate", flightModel.getTakeoffTime());
        params.put("IsCommision", flightModel.getCabinBean().IsCommision);
        // City is the takeoff and landing city codes joined by "-", which becomes a bare "-" when
        // both are missing.
        params.put("City", SPUtil.get("TakeoffCityCode", "") + "-" + SPUtil.get("LandingCityCode", ""));

        CabinpoliciesApi api = new CabinpoliciesApi(params);
        api.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object resultData, String mothead) {
                activity.hideLoading();
                // The reply is cast to RefundPolicyBean and handed to a new popup together with
                // the activity.
                new RefundPolicyPopupWindow((RefundPolicyBean) resultData, activity);
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                activity.hideLoading();
                ToastUtils.showShort(errorMessage);
            }
        });
        api.startRequest(activity);

    }

    /**
     * 验证航班是否还有位置
     */
    public void isCanBook(FlightBean flightModel, int fromType, FlightBookListener bookListener) {
        // With a null model or activity no request is sent and bookListener is never called.
        if (flightModel == null || activity == null) {
            return;
        }
        activity.showLoading(R.string.loading, "flightIsCanBook");
        String takeoffCode = SPUtil.get("TakeoffCityAirPortCode", "");
        String landingCode = SPUtil.get("LandingCityAirPortCode", "");

        // Read once for both the request and the failure dialog; on the return leg the stored
        // departure and arrival airport codes are swapped.
        final boolean isBack = activity.isBackTrip;
        JSONObject requestJson = new JSONObject();
        try {
            JSONObject flightObj = new JSONObject();
            flightObj.put("DepartCode", isBack ? landingCode : takeoffCode)
                    .put("ArrivalCode", isBack ? takeoffCode : landingCode)
                    .put("FlightNo", flightModel.getFlightNo())
                    .put("Cabin", flightModel.getCabinBean().CabinCode)
                    .put("DepartDate", flightModel.getTakeoffTime())
                    .put("IsCodeShare", flightModel.isCodeShare())
                    .put("ActualCarryFlightNo", flightModel.getActualCarryFlightNo());
            // The body has the shape {"FlightLeftSeatModel": {...}}.
            requestJson.put("FlightLeftSeatModel", flightObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        FlightIsCanBookApi api = new FlightIsCanBookApi(requestJson.toString());
        api.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object resultData, String mothead) {
                activity.hideLoading();
                // Any success reply counts as bookable; resultData is not inspected.
                bookListener.canBook();
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                activity.hideLoading();
                // Any failure opens a dialog whose action re-runs presenter.queryFlights with the
                // same leg and FromType.
                new AlertDialog(activity, R.string.refurbish_flight, R.string.cancel, R.string.no_flight_seat,
                        () -> presenter.queryFlights(isBack, fromType)).show();

            }
        });
        api.startRequest(activity);
    }

    interface FlightBook {
        void canBook();
    }

    /**
     * Callback run only from isCanBook's success path, after the loading indicator is hidden.
     */
    interface FlightBookListener {
        void canBook();
    }
}
