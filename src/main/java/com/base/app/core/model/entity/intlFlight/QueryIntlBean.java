/*
 * Holds an international flight query as a list of segments numbered from 1, plus a trip type, a
 * chosen fare and two pass-through strings. Each constructor wraps every incoming base segment in
 * a QueryIntlSegmentBean numbered from 1. Callers then pick a flight for each segment through
 * setSelectIntlFlightIndex, which clears the choices of later segments, and read those choices
 * back by their 1-based index. Selected segment IDs and the fare ID are collected from that shared
 * list, and the trip type drives the round-trip airport check and the price title.
 */
package com.base.app.core.model.entity.intlFlight;

import android.content.Context;

import com.base.app.core.R;
import com.base.app.core.model.db.CityEntity;
import com.base.app.core.model.entity.query.QuerySegmentBaseBean;
import com.base.app.core.util.HsUtil;
import com.base.app.core.util.TravelUtils;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class QueryIntlBean {
    /**
     * 航程类型 0:单程 1:往返
     */
    private int segmentType;
    /**
     * Segments in query order. Each one carries its own 1-based segment index, and the selection
     * methods match on that index rather than on list position.
     */
    private List<QueryIntlSegmentBean> querySegmentList;
    private String oaAuthCode;


    /**
     * Chosen fare. getSelectedFareInfoID reads its ID and returns an empty string while this is
     * null.
     */
    private FareInfoEntity farePrce;

    private String originOrderID;

    public QueryIntlBean() {
        querySegmentList = new ArrayList<>();
    }

    /**
     * The trip type is taken as given. A null or empty list leaves the segment list empty;
     * otherwise item i becomes segment i + 1, so a three-item list yields indices 1, 2 and 3.
     */
    public QueryIntlBean(int tripType, List<? extends QuerySegmentBaseBean> querySegmentBeanList) {
        this.segmentType = tripType;
        querySegmentList = new ArrayList<>();
        if (null != querySegmentBeanList && querySegmentBeanList.size() > 0) {
            for (int i = 0; i < querySegmentBeanList.size(); i++) {
                QuerySegmentBaseBean querySegmentBeanItem = querySegmentBeanList.get(i);
                querySegmentList.add(new QueryIntlSegmentBean(i + 1, querySegmentBeanItem));
            }
        }
    }

    /**
     * Works like the explicit-type constructor, except that the trip type comes from
     * TravelUtils.getTripType applied to the same list.
     */
    public QueryIntlBean(List<? extends QuerySegmentBaseBean> querySegmentBeanList) {
        this.segmentType = TravelUtils.getTripType(querySegmentBeanList);
        querySegmentList = new ArrayList<>();
        if (null != querySegmentBeanList && querySegmentBeanList.size() > 0) {
            for (int i = 0; i < querySegmentBeanList.size(); i++) {
                QuerySegmentBaseBean querySegmentBeanItem = querySegmentBeanList.get(i);
                querySegmentList.add(new QueryIntlSegmentBean(i + 1, querySegmentBeanItem));
            }
        }
    }

    /**
     * true maps to type 1 and false to type 0, so this constructor sets no other type.
     */
    public QueryIntlBean(boolean isDouble, List<? extends QuerySegmentBaseBean> querySegmentBeanList) {
        this.segmentType = isDouble ? 1 : 0;
        querySegmentList = new ArrayList<>();
        if (null != querySegmentBeanList && querySegmentBeanList.size() > 0) {
            for (int i = 0; i < querySegmentBeanList.size(); i++) {
                QuerySegmentBaseBean querySegmentBeanItem = querySegmentBeanList.get(i);
                querySegmentList.add(new QueryIntlSegmentBean(i + 1, querySegmentBeanItem));
            }
        }
    }

    public boolean isDifferentAirport() {
        // Only a two-segment trip of type 1 qualifies. It compares the departure airport of
        // segment one's chosen flight with the arrival airport of segment two's, so departing AAA
        // and returning to BBB gives true. An unselected segment reports an empty code, and any
        // other trip shape returns false.
        if (null != querySegmentList && querySegmentList.size() == 2 && segmentType == 1) {
            String departAirportCode = querySegmentList.get(0).getAirportCode(1);
            String arrivalAirportCode = querySegmentList.get(1).getAirportCode(2);
            return StrUtil.isNotEquals(departAirportCode, arrivalAirportCode);
        }
        return false;
    }

    public int getSegmentType() {
        return segmentType;
    }

    public int getSegmentCount() {
        return null != querySegmentList ? querySegmentList.size() : 0;
    }

    public SegmentEntity getSelectedFlight(int segmentIndex) {
        QueryIntlSegmentBean getQuerySegmentBean = getQuerySegment(segmentIndex);
        if (getQuerySegmentBean != null) {
            return getQuerySegmentBean.getSegmentInfo();
        }
        return null;
    }


    /**
     * Returns true as soon as any segment has a city from getCityInfo(1) or getCityInfo(2) whose
     * nation type is 2. && binds tighter than ||, so each city is null-checked on its own side of
     * the condition. An empty list returns false.
     */
    public boolean isContainIntlCity() {
        for (QueryIntlSegmentBean querySegmentBean : querySegmentList) {
            CityEntity departCity = querySegmentBean.getCityInfo(1);
            CityEntity arrivalCity = querySegmentBean.getCityInfo(2);
            if (departCity != null && departCity.getNationType() == 2 || arrivalCity != null && arrivalCity.getNationType() == 2) {
                return true;
            }
        }
        return false;
    }

    public List<QueryIntlSegmentBean> getQuerySegmentList() {
        // Recreates the list when it is null, so callers can iterate or add to it without a null
        // check.
        if (null == querySegmentList) {
            querySegmentList = new ArrayList<>();
        }
        return querySegmentList;
    }

    /**
     * 总费用标题描述
     */
    public String getPriceTitle(Context context, boolean isIncludedTax) {
        context.getResources();
        // Types 1 and 2 each have their own pair of titles, and type 0 or any other value uses the
        // plain pair. Within each pair, isIncludedTax picks the with-tax or without-tax text.
        if (segmentType == 1) {
            return ResUtils.getStr(isIncludedTax ? R.string.TotalPriceTax_1 : R.string.TotalPriceNoTax_1);
        } else if (segmentType == 2) {
            return ResUtils.getStr(isIncludedTax ? R.string.TotalPriceTax_2 : R.string.TotalPriceNoTax_2);
        } else {
            return ResUtils.getStr(isIncludedTax ? R.string.TotalPriceTax : R.string.TotalPriceNoTax);
        }
    }

    public boolean isNext(int next) {
        // Treats next as a 0-based position: with two segments, isNext(1) is true and isNext(2) is
        // false.
        return null != querySegmentList && querySegmentList.size() > next;
    }

    /**
     * 根据航段序号 获取航段信息
     *
     * @param segmentIndex 从1开始
     */
    public QueryIntlSegmentBean getQuerySegment(int segmentIndex) {
        // Valid indices run from 1 to the list size; 0, negatives and anything past the end return
        // null. For example, index 2 reads list position 1.
        if (segmentIndex > 0 && null != querySegmentList && querySegmentList.size() >= segmentIndex) {
            return querySegmentList.get(segmentIndex - 1);
        }
        return null;
    }

    /**
     * Choosing a flight for segment index clears every later segment to null and leaves earlier
     * choices alone. With three segments and index 2, segment 2 gets segmentInfo, segment 3 is
     * cleared and segment 1 is untouched.
     */
    public void setSelectIntlFlightIndex(SegmentEntity segmentInfo, int index) {
        if (null != querySegmentList && querySegmentList.size() >= index) {
            for (int i = 0; i < querySegmentList.size(); i++) {
                QueryIntlSegmentBean querySegmentBean = querySegmentList.get(i);
                if (index == querySegmentBean.getSegmentIndex()) {
                    querySegmentBean.setSegmentInfo(segmentInfo);
                } else if (querySegmentBean.getSegmentIndex() > index) {
                    querySegmentBean.setSegmentInfo(null);
                }
            }
        }
    }

    /**
     * Clears the chosen flight of segment index and of every later segment; with three segments,
     * index 2 clears segments 2 and 3.
     */
    public void removeSelectIntlFlightIndex(int index) {
        if (null != querySegmentList && querySegmentList.size() >= index) {
            for (int i = 0; i < querySegmentList.size(); i++) {
                QueryIntlSegmentBean querySegmentBean = querySegmentList.get(i);
                if (querySegmentBean.getSegmentIndex() >= index) {
                    querySegmentBean.setSegmentInfo(null);
                }
            }
        }
    }

    public String getSelectedFareInfoID() {
        return farePrce != null ? farePrce.getFareInfoID() : "";
    }

    /**
     * Collects, in list order, the IDs of segments whose index is below fIndex, so fIndex 3 gives
     * segments 1 and 2. An unselected segment adds an empty string here rather than being skipped.
     */
    public List<String> getSelectedSegmentIDs(int fIndex) {
        List<String> segmentIDs = new ArrayList<>();
        for (QueryIntlSegmentBean querySegmentBean : getQuerySegmentList()) {
            if (querySegmentBean != null && querySegmentBean.getSegmentIndex() < fIndex) {
                segmentIDs.add(querySegmentBean.getSegmentID());
            }
        }
        return segmentIDs;
    }

    /**
     * Unlike the overload, this keeps only segments with a non-empty ID, so unselected segments
     * are left out.
     */
    public List<String> getSelectedSegmentIDs() {
        List<String> segmentIDs = new ArrayList<>();
        for (QueryIntlSegmentBean querySegmentBean : getQuerySegmentList()) {
            if (querySegmentBean != null && StrUtil.isNotEmpty(querySegmentBean.getSegmentID())) {
                segmentIDs.add(querySegmentBean.getSegmentID());
            }
        }
        return segmentIDs;
    }

    public FareInfoEntity getFarePrce() {
        return farePrce;
    }

    public void setFarePrce(FareInfoEntity farePrce) {
        this.farePrce = farePrce;
    }


    public String getOaAuthCode() {
        return oaAuthCode;
    }

    public void setOaAuthCode(String oaAuthCode) {
        this.oaAuthCode = oaAuthCode;
    }

    public void setSegmentType(int segmentType) {
        this.segmentType = segmentType;
    }

    public String getOriginOrderID() {
        return originOrderID;
    }

    public void setOriginOrderID(String originOrderID) {
        this.originOrderID = originOrderID;
    }
}
