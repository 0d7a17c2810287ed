/*
 * Binds international flight search results to an expandable list. Each group row sums up one
 * flight option: times, airports, airline, duration, transfers and lowest price. Its children are
 * either leg rows, one for each flight leg, or fare rows that offer a fare with a rules lookup and
 * a booking button. groupList and childList are read by the same index, so childList.get(i) must
 * hold the children of groupList.get(i). A fare row either asks for change rules through
 * getCabinpolicies or moves to the next screen, and setDataList swaps in new data and refreshes
 * the list.
 */
package com.zenvevan.melvelin.adapter;

import android.content.Intent;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zenvevan.melvelin.activity.intlflight.IntlFlightBookingInfoActivity;
import com.zenvevan.melvelin.activity.intlflight.IntlFlightQueryListActivity;
import com.zenvevan.melvelin.api.IntlFlightGetRuleApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.bean.IntlFlightAllInfoBean;
import com.zenvevan.melvelin.bean.IntlFlightBookInfo;
import com.zenvevan.melvelin.bean.IntlFlightChild;
import com.zenvevan.melvelin.bean.IntlFlightFareInfo;
import com.zenvevan.melvelin.bean.IntlFlightInfo;
import com.zenvevan.melvelin.bean.IntlFlightLeg;
import com.zenvevan.melvelin.bean.IntlFlightSegment;
import com.zenvevan.melvelin.calendar.DateUtil;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.pop.IntlRulesPopupWindow;
import com.lib.app.core.tool.JSONTools;
import com.lib.app.core.tool.MyLog;
import com.lib.app.core.tool.SPUtil;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.soldelio.melvelinLive.R;
import com.loopj.android.image.SmartImageView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IntlFlightQueryListExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * The two child view types: a child whose type value is 1 maps to the leg layout (TYPE_1), and
     * any other value maps to the fare layout (TYPE_2). These values must stay within
     * 0..getChildTypeCount()-1 for view recycling to work.
     */
    public static final int TYPE_1 = 0;
    public static final int TYPE_2 = 1;

    /**
     * Host screen, used for inflating, colors, the loading dialog and starting activities, and
     * read for isBackTrip when booking.
     */
    private IntlFlightQueryListActivity activity;
    private List<IntlFlightInfo> groupList;
    private List<List<IntlFlightChild>> childList;
    /**
     * Full result set; when picking the outbound flight of a round trip, its flights with the
     * chosen segment's flight number are passed on to the return query.
     */
    private IntlFlightAllInfoBean flightAllInfo;
    /**
     * Together with the login's AirlineOrderAuth, decides whether the booking button is enabled;
     * it is also copied into the bean sent to the return-trip query.
     */
    private boolean EnableIntFlightBook;


    /**
     * The lists are kept as given, so the caller must keep them aligned by index.
     */
    public IntlFlightQueryListExpandableAdapter(IntlFlightAllInfoBean flightAllInfo,List<IntlFlightInfo> groupList, List<List<IntlFlightChild>> childList,boolean EnableIntFlightBook,IntlFlightQueryListActivity activity) {
        this.groupList = groupList;
        this.childList = childList;
        this.activity = activity;
        this.flightAllInfo = flightAllInfo;
        this.EnableIntFlightBook = EnableIntFlightBook;
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Indexes childList by group position, so childList must be at least as long as groupList.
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
        // Ids are bare positions, and child ids repeat across groups; hasStableIds returning false
        // tells the list not to rely on them.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder;
        // Reuses a recycled row when one is given; the holder kept in the tag avoids repeating
        // findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.intlflight_adapter_query_list_item, null);
            groupHolder = new GroupHolder(convertView);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        IntlFlightInfo flightGroup = groupList.get(groupPosition);
        IntlFlightSegment segment = flightGroup.getSegment();
        // Both times come from the segment's long timestamps, formatted by DateUtil to hour:minute
        // only, so the date is not shown.
        groupHolder.tvGoTime.setText(DateUtil.convertToStr(segment.getDepartureDateLong(),"HH:mm"));
        groupHolder.tvArriveTime.setText(DateUtil.convertToStr(segment.getArriveDateLong(),"HH:mm"));
        // The airport name and terminal are joined with no separator, e.g. name "X" and terminal
        // "T2" give "XT2".
        groupHolder.tvGoLocation.setText(segment.getDepartureAirPortCN()+""+segment.getDepTerm());
        groupHolder.tvArriveLocation.setText(segment.getArrivalAirPortCN()+""+segment.getArrTerm());
        groupHolder.tvFlightInfo.setText(segment.getAirLineName());
        groupHolder.tvSpendTime.setText(segment.getDuration());
        // The logo address ends in the segment's airline code plus ".png", and SmartImageView
        // loads it from the network.
        String imgUrl = "http://cdn.airline-images.example/res/flight_intl/airline_logo/40x35/" + segment.getAirLine() + ".png";
        groupHolder.ivAirlineCompanyLogo.setImageUrl(imgUrl);
        // More than one leg means a connecting flight with the transit icon. The label shows only
        // when a transfer city is set: exactly 2 legs gives the single-transfer text, and any
        // count of 3 or more legs gives the two-transfer text.
        if(segment.getFlightLegs().size()>1){
            groupHolder.ivPlane.setImageResource(R.drawable.line_transit);
            if(StrUtil.isNotEmpty(segment.getTransferCity())){
                groupHolder.tvStop.setVisibility(View.VISIBLE);
                if(segment.getFlightLegs().size()==2){
                    groupHolder.tvStop.setText("中转");
                }else {
                    groupHolder.tvStop.setText("中转2次");
                }
            }else {
                // Every branch sets visibility explicitly because rows are recycled; otherwise a
                // label left VISIBLE by an earlier flight would stay.
                groupHolder.tvStop.setVisibility(View.GONE);
            }
        }else {
            groupHolder.ivPlane.setImageResource(R.drawable.line_through);
            groupHolder.tvStop.setVisibility(View.GONE);
        }
        // A positive day count marks arrival on a later day, e.g. 1 shows "+1".
        if(segment.getDays()>0){
            groupHolder.tvAddDay.setVisibility(View.VISIBLE);
            groupHolder.tvAddDay.setText("+"+segment.getDays());
        }else {
            groupHolder.tvAddDay.setVisibility(View.GONE);
        }

        // The cast to int drops the fraction, e.g. a minimum price of 1234.9 shows as "￥1234".
        groupHolder.tvFlightPrice.setText("￥" + (int) segment.getMinPrice());
        // Preference "IsHaveTax", default true: when true, the price is labelled tax-included;
        // otherwise the minimum tax is shown separately.
        boolean isHaveTax = SPUtil.get("IsHaveTax",true);
        if(isHaveTax){
            groupHolder.tvFlightTax.setText("含税价");
        }else{
            groupHolder.tvFlightTax.setText("税￥" + segment.getMinTaxPrice());
        }

        if(segment.isShare()){
            groupHolder.tvShare.setVisibility(View.VISIBLE);
        }else{
            groupHolder.tvShare.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // The type comes from the child data object itself, not from the child's position.
        int type = childList.get(groupPosition).get(childPosition).getType();
        if (type == 1) {
            return TYPE_1;
        } else {
            return TYPE_2;
        }
    }

    /**
     * 一共有两种不同类型的 item
     *
     * @return
     */
    @Override
    public int getChildTypeCount() {
        // Must equal the number of distinct values getChildType can return (0 and 1).
        return 2;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        MyLog.i("123",groupPosition+"groupPosition="+childPosition);
        IntlFlightChild flightChild = childList.get(groupPosition).get(childPosition);
        IntlFlightInfo flightGroup = groupList.get(groupPosition);
        IntlFlightSegment segment = flightGroup.getSegment();
        // Transfer cities are comma-separated; entry i is shown under leg row i, e.g. "A,B" with 3
        // legs gives transfer boxes under children 0 and 1 and none under child 2.
        String[] transferCityArr = segment.getTransferCity().split(",");
        int type = getChildType(groupPosition, childPosition);
        // Because getChildType and getChildTypeCount are overridden, a recycled view passed in
        // here was built for the same type, so casting its tag to the matching holder is
        // consistent.
        if (type == TYPE_1) {
            ChildHolder1 ch = null;
            if (view == null) {
                view = LayoutInflater.from(activity).inflate(R.layout.intlflight_adapter_all_cabin_item1, viewGroup,false);
                ch = new ChildHolder1(view);
                view.setTag(ch);
            } else {
                ch = (ChildHolder1) view.getTag();
            }

            IntlFlightLeg flightLeg = flightChild.getLeg();
            // Child 0 darkens its departure line. Later children below the leg count get both
            // lines gray, and the else branch, which darkens the arrival, runs only when
            // childPosition is at least the leg count. E.g. with 2 legs, child 1 is all gray.
            if(childPosition==0){
                ch.tvCabinStart.setTextColor(ContextCompat.getColor(activity , R.color.default_text_color));
                ch.tvCabinEnd.setTextColor(ContextCompat.getColor(activity , R.color.default_text_gray));
            }else if(childPosition<segment.getFlightLegs().size()){
                ch.tvCabinStart.setTextColor(ContextCompat.getColor(activity,R.color.default_text_gray));
                ch.tvCabinEnd.setTextColor(ContextCompat.getColor(activity,R.color.default_text_gray));
            }else{
                ch.tvCabinStart.setTextColor(ContextCompat.getColor(activity , R.color.default_text_gray));
                ch.tvCabinEnd.setTextColor(ContextCompat.getColor(activity , R.color.default_text_color));
            }
            // The length check keeps childPosition inside the array, and an empty entry hides the
            // box. The text is the city, the transfer word, then the stay time.
            if(transferCityArr!=null&&transferCityArr.length!=0&&transferCityArr.length-1>=childPosition
                    &&!StrUtil.isEmpty(transferCityArr[childPosition])){
                ch.llCabinStopInfo.setVisibility(View.VISIBLE);
                StringBuffer sb = new StringBuffer();
                sb.append(transferCityArr[childPosition]+"中转");
                sb.append("停留"+flightLeg.getTransferTimeShow());
                ch.tvCabinStopInfo.setText(sb.toString());
            }else {
                ch.llCabinStopInfo.setVisibility(View.GONE);
            }
            // Intermediate stop airports are joined with commas after the stop label, e.g. two
            // stops give "经停:A,B"; with no stops the line is hidden.
            if(flightLeg.getStopInfo().size() > 0){
                ch.tvStopInfo.setVisibility(View.VISIBLE);
                StringBuffer sb = new StringBuffer();
                for (int i = 0 ; i < flightLeg.getStopInfo().size(); i++){
                    if (i > 0){
                        sb.append(",");
                    }
                    sb.append(flightLeg.getStopInfo().get(i).getAirport());
                }
                ch.tvStopInfo.setText("经停:" + sb.toString());
            }else {
                ch.tvStopInfo.setVisibility(View.GONE);
            }

            // The headline is the airline name plus the flight number. Each end line is the time,
            // the airport name and the airport code, separated by spaces.
            String airLineName = flightLeg.getAirLineName();
            String flightNoText = " " + flightLeg.getFlightNo();
            ch.tvCabinName.setText(airLineName + flightNoText);
            String departTime = DateUtil.convertToStr(flightLeg.getDepartureDateLong(), "HH:mm");
            String departAirportName = " " + flightLeg.getDepartureAirPortNameCN();
            String departAirport = " " + flightLeg.getDepartureAirPort();
            ch.tvCabinStart.setText(departTime + departAirportName + departAirport);
            String arriveTime = DateUtil.convertToStr(flightLeg.getArriveDateLong(), "HH:mm");
            String arriveAirportName = " " + flightLeg.getArriveAirPortNameCN();
            String arriveAirport = " " + flightLeg.getArriveAirPort();
            ch.tvCabinEnd.setText(arriveTime + arriveAirportName + arriveAirport);
        } else {
            ChildHolder2 ch2 = null;
            if (view == null) {
                view = LayoutInflater.from(activity).inflate(R.layout.intlflight_adapter_all_cabin_item2, viewGroup,false);
                ch2 = new ChildHolder2(view);
                view.setTag(ch2);
            } else {
                ch2 = (ChildHolder2) view.getTag();
            }
            final IntlFlightFareInfo fareInfo = flightChild.getFareInfo();
            // The discount view is always hidden for fare rows. Seats, sale price, original price
            // and saving are shown as the fare object gives them.
            ch2.tvDiscount.setVisibility(View.GONE);
            ch2.tvLeftTicketNum.setText(fareInfo.getSeats() + "张");
            ch2.tvPrice.setText("￥" + fareInfo.getAdultSalesPrice());
            ch2.tvOriginalPrice.setText("原￥" + fareInfo.getAdultOriginPrice());
            ch2.tvRetabe.setText("省￥" + fareInfo.getAdultRebatePrice());
            // Same "IsHaveTax" preference as the group row, here choosing between the tax-included
            // note and the adult tax amount.
            boolean isHaveTax = SPUtil.get("IsHaveTax",true);
            if(isHaveTax){
                ch2.tvTax.setText("(含税价)");
            }else{
                ch2.tvTax.setText("(税￥" + fareInfo.getAdultTaxPrice() + ")");
            }

            // Listeners are set on every bind, replacing those of the recycled view, so a click
            // always acts on this row's captured fareInfo.
            ch2.tvChange.setOnClickListener(v -> {
                if (fareInfo != null) {
                    getCabinpolicies(fareInfo.getFareId(),fareInfo.getItineraryID());
                }
            });

            // The round-trip flag comes from preference "IntlIsRoundTrip", default false. One-way
            // booking needs at least one segment. It serializes the flight's segments plus the
            // chosen fare to JSON and reuses the host's own intent, extras included, retargeted to
            // the booking screen.
            ch2.tvPreOrder.setOnClickListener(v -> {
                boolean isRoundTrip = SPUtil.get("IntlIsRoundTrip", false);
                if(!isRoundTrip){//单程
                    List<IntlFlightSegment> segmentList = flightGroup.getIntFlightSegments();
                    if(segmentList.size()>0){
                        IntlFlightBookInfo flightBookInfo = new IntlFlightBookInfo(segmentList,flightChild.getFareInfo());
                        String flightInfo = JSONObject.toJSON(flightBookInfo).toString();
                        MyLog.i("123","选择航班信息="+flightInfo);
                        Intent intent = activity.getIntent();
                        intent.setClass(activity,IntlFlightBookingInfoActivity.class);
                        intent.putExtra("flightInfo",flightInfo);
                        activity.startActivity(intent);
                    }
                }else{//往返程
                    // Outbound of a round trip: gathers every flight whose segment flight number
                    // equals the chosen one, wraps them with the booking flag, and opens another
                    // query list with isBackTrip true and the chosen segment as JSON.
                    if(!activity.isBackTrip){//去程
                        IntlFlightAllInfoBean allInfoBean = new IntlFlightAllInfoBean();
                        allInfoBean.setEnableIntFlightBook(EnableIntFlightBook);
                        List<IntlFlightInfo> intlFlightInfos = new ArrayList<>();
                        for(IntlFlightInfo flightInfo:flightAllInfo.getAllFlightInfos()){
                            if(flightInfo.getSegment().getFlightNo().equals(segment.getFlightNo())){
                                intlFlightInfos.add(flightInfo);
                            }
                        }
                        allInfoBean.setIntlFlightInfos(intlFlightInfos);
                        Intent intent = new Intent(activity, IntlFlightQueryListActivity.class);
                        intent.putExtra("isBackTrip", true);
                        intent.putExtra("segmentGo", JSONTools.objectToJson(segment).toString());
                        intent.putExtra("flightAllInfo", JSONTools.objectToJson(allInfoBean).toString());
                        activity.startActivity(intent);
                    }else {//返程
                        // Return leg: booking proceeds only when the flight holds more than one
                        // segment, i.e. both directions, and otherwise the click does nothing.
                        List<IntlFlightSegment> segmentList = flightGroup.getIntFlightSegments();
                        if(segmentList.size()>1){
                            IntlFlightBookInfo flightBookInfo = new IntlFlightBookInfo(segmentList,flightChild.getFareInfo());
                            String flightInfo = JSONObject.toJSON(flightBookInfo).toString();
                            MyLog.i("123","选择航班信息="+flightInfo);
                            Intent intent = activity.getIntent();
                            intent.setClass(activity,IntlFlightBookingInfoActivity.class);
                            intent.putExtra("flightInfo",flightInfo);
                            activity.startActivity(intent);
                        }
                    }
                }
            });

            // Enabled only when the login's AirlineOrderAuth is non-zero and booking is enabled.
            // Both branches set the state so recycled buttons don't keep an old value.
            if(HSAppliction.getLoginResult().AirlineOrderAuth!=0&&EnableIntFlightBook){
                ch2.tvPreOrder.setEnabled(true);
            }else {
                ch2.tvPreOrder.setEnabled(false);
            }
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable; all actions go through the buttons inside fare rows.
        return false;
    }

    /**
     * Caches the group row's views, looked up once per inflated layout.
     */
    private class GroupHolder {
        TextView tvGoTime, tvGoLocation, tvArriveTime, tvArriveLocation, tvFlightPrice,tvFlightTax;
        TextView tvStop;//停站信息
        TextView tvAddDay;
        ImageView ivPlane;
        SmartImageView ivAirlineCompanyLogo;
        TextView tvFlightInfo;
        TextView tvSpendTime;
        TextView tvShare;

        public GroupHolder(View convertView) {
            tvGoTime = (TextView) convertView.findViewById(R.id.tv_go_time);
            tvGoLocation = (TextView) convertView.findViewById(R.id.tv_go_location);
            tvArriveTime = (TextView) convertView.findViewById(R.id.tv_arrive_time);
            tvArriveLocation = (TextView) convertView.findViewById(R.id.tv_arrive_location);
            tvFlightPrice = (TextView) convertView.findViewById(R.id.tv_flight_price);
            tvFlightTax = (TextView) convertView.findViewById(R.id.tv_flight_tax);
            ivPlane = (ImageView) convertView.findViewById(R.id.iv_plane);
            tvStop = (TextView) convertView.findViewById(R.id.tv_stop_info);//停站信息
            tvAddDay = (TextView) convertView.findViewById(R.id.tv_add_day);
            ivAirlineCompanyLogo = (SmartImageView) convertView.findViewById(R.id.iv_airline_company_logo);
            tvFlightInfo = (TextView) convertView.findViewById(R.id.tv_flight_info);
            tvSpendTime = (TextView) convertView.findViewById(R.id.tv_spend_time);
            tvShare= (TextView) convertView.findViewById(R.id.tv_share);
        }
    }

    /**
     * Caches the leg row's views, including the transfer box and the stop line.
     */
    private class ChildHolder1 {
        LinearLayout llCabinStopInfo;// 停站信息容器
        TextView tvCabinStopInfo; // 停站信息
        TextView tvCabinName, tvCabinStart, tvCabinEnd,tvStopInfo;

        public ChildHolder1(View view) {
            llCabinStopInfo = (LinearLayout) view.findViewById(R.id.ll_stop_info);// 停站信息
            tvCabinStopInfo = (TextView) view.findViewById(R.id.tv_cabin_stop_info); // 停站信息
            tvCabinName = (TextView) view.findViewById(R.id.tv_cabin_name);
            tvCabinStart = (TextView) view.findViewById(R.id.tv_cabin_start);
            tvCabinEnd = (TextView) view.findViewById(R.id.tv_cabin_end);
            tvStopInfo = (TextView) view.findViewById(R.id.tv_stop_info);
        }
    }

    /**
     * Caches the fare row's views: prices, seats, rules link and booking button.
     */
    private class ChildHolder2 {
        TextView tvCabin, tvDiscount, tvPrice, tvOriginalPrice, tvTax, tvChange,tvLeftTicketNum, tvRetabe, tvPreOrder;

        private ChildHolder2(View view) {
            tvCabin = (TextView) view.findViewById(R.id.tvCabin);
            tvDiscount = (TextView) view.findViewById(R.id.tvDiscount);
            tvPrice = (TextView) view.findViewById(R.id.tv_sale_price);
            tvChange = (TextView) view.findViewById(R.id.tv_change_info);
            tvLeftTicketNum= (TextView) view.findViewById(R.id.tv_left_ticket_num);
            tvOriginalPrice = (TextView) view.findViewById(R.id.tv_original_price);
            tvTax = (TextView) view.findViewById(R.id.tv_tax_price);
            tvRetabe = (TextView) view.findViewById(R.id.tv_retate_price);
            tvPreOrder = (TextView) view.findViewById(R.id.tv_book_ticket);
        }
    }

    /**
     * Replaces all references at once and calls notifyDataSetChanged; the index alignment rule of
     * the constructor still applies.
     */
    public void setDataList(IntlFlightAllInfoBean flightAllInfo,List<IntlFlightInfo> groupList, List<List<IntlFlightChild>> childList,boolean EnableIntFlightBook) {
        this.flightAllInfo = flightAllInfo;
        this.groupList = groupList;
        this.childList = childList;
        this.EnableIntFlightBook = EnableIntFlightBook;
        notifyDataSetChanged();
    }

    /**
     * 获取改签申明
     * @param FareId
     * @param ItineraryId
     */
    public void getCabinpolicies(int FareId,String ItineraryId){
        // The loading dialog is tagged "cabinpolicies". FareId and ItineraryId are sent in
        // insertion order via the LinkedHashMap. Both callbacks hide the loading dialog first; on
        // success the raw result string goes to IntlRulesPopupWindow, which is built with the host
        // activity, and on failure the message is shown as a short toast.
        activity.showLoading(R.string.loading, "cabinpolicies");
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("FareId", FareId);
        params.put("ItineraryId", ItineraryId);
        IntlFlightGetRuleApi api = new IntlFlightGetRuleApi(params);
        api.setOnNextListener(new HttpOnNextListener<String>() {
            @Override
            public void onSuccess(String resultData, String mothead) {
                activity.hideLoading();
                new IntlRulesPopupWindow(resultData, activity);
            }

            @Override
            public void onFailure(String message, int errorType) {
                activity.hideLoading();
                ToastUtils.showShort(message);
            }
        });
        api.startRequest(activity);
    }
}
