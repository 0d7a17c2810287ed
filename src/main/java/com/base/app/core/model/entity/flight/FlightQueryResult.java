/*
 * Holds one page of flight search results: direct flights, filter groups, the direct-flight
 * filter, sort, total count, search key, tips, child and infant flags, connecting-flight data and
 * a reminder. getFlights and getFlightFilters create empty lists when their field is null, so
 * callers never get null from them. initQueryCode copies the depart and arrival codes, the search
 * key and the child and infant flags into every flight and every connecting flight.
 * getConnectingFlightList builds a separate display list, noMoreData decides paging, and
 * getFilterCount counts selected filter items.
 */
package com.base.app.core.model.entity.flight;

import com.base.app.core.model.entity.remind.RemindResult;
import com.base.hs.net.base.BaseResp;
import com.lib.app.core.tool.JSONTools;

import java.util.ArrayList;
import java.util.List;

/**
 * describe:航班筛选列表数据
 */

public class FlightQueryResult {

    /**
     * Filled only by setRemindResult from a response wrapper, and null until then.
     */
    private RemindResult remindResult;//提示

    /**
     * Returns a new list on each call. The list is empty unless the main flight list holds some
     * number of entries other than 20 and connecting flights exist. In that case an entry made by
     * new FlightInfoEntity(1) comes first, followed by all the connecting flights. Example: 5
     * flights and 3 connecting flights give 4 entries, while 20 flights give none.
     */
    public List<FlightInfoEntity> getConnectingFlightList() {
        List<FlightInfoEntity> list = new ArrayList<>();
        if(getFlights().size()!=20 &&ConnectingFlightListData!=null && ConnectingFlightListData.getConnectingFlights()!=null && ConnectingFlightListData.getConnectingFlights().size()>0){
            list.add(new FlightInfoEntity(1));
            list.addAll(ConnectingFlightListData.getConnectingFlights());
        }
        return list;
    }

    /**
     * 航班信息
     */
    private List<FlightInfoEntity> Flights;

    public RemindResult getRemindResult() {
        return remindResult;
    }

    /**
     * A null response leaves the current reminder in place. A non-null response replaces it with
     * its result data, even if that data is null.
     */
    public void setRemindResult(BaseResp<RemindResult> respRemind) {
        if(respRemind!=null) {
            this.remindResult = respRemind.getResultData();
        }
    }

    /**
     * true：返回的航班数不足一页，没有更多数据
     */
    public boolean noMoreData(int pageSize) {
        // Example: with a pageSize of 20, 13 flights give true and 20 flights give false. A null
        // Flights list counts as empty.
        return getFlights().size() < pageSize;
    }

    public int getFilterCount(){
        List<Object> selectItems= new ArrayList<>();
        // getFlightFilters never returns null, so no check is needed here. The direct-flight
        // filter counts only when it has items.
        for (FilterEntity item: getFlightFilters()) {
            selectItems.addAll(item.getSelectItemAll());
        }
        if (DirectFlyFilter != null && DirectFlyFilter.getItems() != null && DirectFlyFilter.getItems().size() > 0) {
            selectItems.addAll(DirectFlyFilter.getSelectItemAll());
        }
        return selectItems.size();
    }

    public List<FlightInfoEntity> getFlights() {
        // Creates and stores the list on first use, so a null passed to the constructor or to
        // setFlights becomes an empty list here.
        if (Flights == null) {
            Flights = new ArrayList<>();
        }
        return Flights;
    }

    public void setFlights(List<FlightInfoEntity> flights) {
        Flights = flights;
    }

    /**
     * 筛选列表
     */
    private List<FilterEntity> FlightFilters;

    public List<FilterEntity> getFlightFilters() {
        if(FlightFilters==null){
            FlightFilters = new ArrayList<>();
        }
        return FlightFilters;
    }

    public void setFlightFilters(List<FilterEntity> flightFilters) {
        FlightFilters = flightFilters;
    }

    /**
     * 总记录数
     */
    private int TotalCount;

    /**
     * 搜索关键字
     */
    private String SearchKey;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public String getSearchKey() {
        return SearchKey;
    }

    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
    }

    /**
     * 直飞过滤条件
     */
    private FilterEntity DirectFlyFilter;

    public FilterEntity getDirectFlyFilter() {
        return DirectFlyFilter;
    }

    public void setDirectFlyFilter(FilterEntity directFlyFilter) {
        DirectFlyFilter = directFlyFilter;
    }

    /**
     * 排序
     */
    private int Sort;

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    /**
     * 未匹配航班提示
     */
    private String NoMatchFlightsTip;

    public String getNoMatchFlightsTip() {
        return NoMatchFlightsTip;
    }

    public void setNoMatchFlightsTip(String noMatchFlightsTip) {
        NoMatchFlightsTip = noMatchFlightsTip;
    }

    /**
     * 是否携带儿童
     */
    private boolean IsCarryChild;

    public boolean isCarryChild() {
        return IsCarryChild;
    }

    public void setCarryChild(boolean carryChild) {
        IsCarryChild = carryChild;
    }

    /**
     * 是否携带婴儿
     */
    private boolean IsCarryInfant;

    public boolean isCarryInfant() {
        return IsCarryInfant;
    }

    public void setCarryInfant(boolean carryInfant) {
        IsCarryInfant = carryInfant;
    }

    /**
     * 是否使用新页面样式
     */
    private boolean IsUseNewPageStyle;

    public boolean isUseNewPageStyle() {
        return IsUseNewPageStyle;
    }

    public void setUseNewPageStyle(boolean useNewPageStyle) {
        IsUseNewPageStyle = useNewPageStyle;
    }

    /**
     * Null unless its setter is called; getConnectingFlightList and initQueryCode check for null
     * before use.
     */
    private ConnectingFlightResult ConnectingFlightListData;

    private void setFlightLesTest() {
        ConnectingFlightListData = new ConnectingFlightResult();
        List<FlightInfoEntity> connectingFlightList = new ArrayList<>();
        if(Flights!=null && Flights.size()>0){
            for(FlightInfoEntity item: JSONTools.copyToList(Flights,FlightInfoEntity[].class)){
                item.setConnectingInfo(new FlightTransferInfoEntity("北京", "1小时30分钟"));
                List<FlightBaseInfoEntity> connectingFlights = new ArrayList<>();
                connectingFlights.add(new FlightBaseInfoEntity(item));
                connectingFlights.add(new FlightBaseInfoEntity(item));
                item.setConnectingFlightLegs(connectingFlights);
                connectingFlightList.add(item);
            }
        }
        ConnectingFlightListData.setConnectingFlights(connectingFlightList);
    }

    public ConnectingFlightResult getConnectingFlightListData() {
        return ConnectingFlightListData;
    }

    public void setConnectingFlightListData(ConnectingFlightResult connectingFlightListData) {
        ConnectingFlightListData = connectingFlightListData;
    }

    /**
     * Both lists start empty; ConnectingFlightListData and remindResult stay null.
     */
    public FlightQueryResult(){
        this.Flights = new ArrayList<>();
        this.FlightFilters = new ArrayList<>();
    }

    /**
     * Stores the given list as it is. FlightFilters stays null until getFlightFilters creates it.
     */
    public FlightQueryResult(List<FlightInfoEntity> flights){
        this.Flights = flights;
    }

    /**
     * 设置航班出发和到达代码
     */
    public void initQueryCode(QueryFlightSegmentBean flightSegmentBean) {
        if (Flights == null) {
            Flights = new ArrayList<>();
        }
        // A null segment gives empty codes. getCode(1) feeds the depart code and getCode(2) the
        // arrival code.
        String departCode = flightSegmentBean != null ? flightSegmentBean.getCode(1) : "";
        String arrivalCode = flightSegmentBean != null ? flightSegmentBean.getCode(2) : "";
        // Overwrites these five values on every flight, so a later call replaces what an earlier
        // one set.
        for (FlightInfoEntity item : Flights) {
            item.setDepartCode(departCode);
            item.setArrivalCode(arrivalCode);
            item.setSearchKey(SearchKey);
            item.setChildren(IsCarryChild);
            item.setBaby(IsCarryInfant);
        }
        // Connecting flights get the same values, so both lists hold the same codes, key and
        // flags.
        if(ConnectingFlightListData!=null && ConnectingFlightListData.getConnectingFlights()!=null && ConnectingFlightListData.getConnectingFlights().size()>0){
            for (FlightInfoEntity item : ConnectingFlightListData.getConnectingFlights()) {
                item.setDepartCode(departCode);
                item.setArrivalCode(arrivalCode);
                item.setSearchKey(SearchKey);
                item.setChildren(IsCarryChild);
                item.setBaby(IsCarryInfant);
            }
        }
    }
}
