/*
 * Turns the form's chosen dates, cities and segment types into one application segment, with dates
 * stored as year-month-day strings and cities wrapped as ApplyCityEntity. It also formats them
 * back into display text. The constructor always leaves every list non-null, but the setters can
 * replace them with null, which the city getters tolerate. BusinessTypes and BusinessBudgets are
 * filled in the same loop, so index i of each refers to the same segment type.
 */
package com.base.app.core.model.entity.apply;

import com.base.app.core.R;
import com.base.app.core.model.db.CityEntity;
import com.base.app.core.model.entity.city.ApplyCityEntity;
import com.base.app.core.widget.calendar.util.DateTools;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class ApplySegmentEntity {
    /**
     * 出差开始日期
     */
    private String StartDate;
    /**
     * 出差结束日期
     */
    private String EndDate;
    /**
     * 出发城市
     */
    private List<ApplyCityEntity> DepartureCities;
    /**
     * 到达城市
     */
    private List<ApplyCityEntity> ArrivelCities;
    /**
     * 行程类型编号
     */
    private List<Integer> BusinessTypes;
    /**
     * 预算
     */
    private List<BudgetEntity> BusinessBudgets;

    /**
     * A null departCity leaves DepartureCities empty, and null or empty arrival or segment lists
     * likewise give empty lists rather than null.
     */
    public ApplySegmentEntity(long startTime, long endTime, CityEntity departCity, List<CityEntity> arrivelCities, List<SegmentTypeEntity> segmentTypeList) {
        this.StartDate = DateTools.forYMD(startTime);
        this.EndDate = DateTools.forYMD(endTime);

        this.DepartureCities = new ArrayList<>();
        if (departCity != null) this.DepartureCities.add(new ApplyCityEntity(departCity));

        this.ArrivelCities = new ArrayList<>();
        if (arrivelCities != null && arrivelCities.size() > 0)
            for (CityEntity city : arrivelCities) this.ArrivelCities.add(new ApplyCityEntity(city));

        this.BusinessTypes = new ArrayList<>();
        this.BusinessBudgets = new ArrayList<>();
        // Example: segment types 1 with budget 500 and 2 with budget 0 give BusinessTypes [1, 2]
        // and two BudgetEntity items pairing 1 with 500 and 2 with 0.
        if (segmentTypeList != null && segmentTypeList.size() > 0)
            for (SegmentTypeEntity segmentTypeEntity : segmentTypeList) {
                this.BusinessTypes.add(segmentTypeEntity.getType());
                this.BusinessBudgets.add(new BudgetEntity(segmentTypeEntity.getType(), segmentTypeEntity.getBudget()));
            }
    }

    //    出差日期
    public String getApplyTravelTime() {
        // Both stored date strings must be non-empty, otherwise the result is an empty string.
        // Each date is reformatted to a month-day pattern and inserted into the AToB_x_x resource,
        // with the end date passed through StrUtil.appendTo first.
        if (StrUtil.isNotEmpty(this.StartDate) && StrUtil.isNotEmpty(this.EndDate))
            return ResUtils.getStrXX(R.string.AToB_x_x, DateTools.convertForStr(this.StartDate, "MM月dd日"), StrUtil.appendTo(DateTools.convertForStr(this.EndDate, "MM月dd日")));
        return "";
    }

    public String getDepartCityInfo() {
        List<String> cityStrList = new ArrayList<>();
        if (this.DepartureCities != null && this.DepartureCities.size() > 0)
            for (ApplyCityEntity city : this.DepartureCities) cityStrList.add(city.getCityName());
        // Names are joined with a comma by StrUtil.joinStrNotEmpty, so departure cities named A
        // and B would read A,B.
        return StrUtil.joinStrNotEmpty(",", cityStrList);
    }

    public String getArriveCityInfo() {
        List<String> cityStrList = new ArrayList<>();
        // Same null-tolerant loop as getDepartCityInfo, applied to the arrival list.
        if (this.ArrivelCities != null && this.ArrivelCities.size() > 0)
            for (ApplyCityEntity city : this.ArrivelCities) cityStrList.add(city.getCityName());
        return StrUtil.joinStrNotEmpty(",", cityStrList);
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public List<ApplyCityEntity> getDepartureCities() {
        return DepartureCities;
    }

    public void setDepartureCities(List<ApplyCityEntity> departureCities) {
        DepartureCities = departureCities;
    }

    public List<ApplyCityEntity> getArrivelCities() {
        return ArrivelCities;
    }

    public void setArrivelCities(List<ApplyCityEntity> arrivelCities) {
        ArrivelCities = arrivelCities;
    }

    public List<Integer> getBusinessTypes() {
        return BusinessTypes;
    }

    public void setBusinessTypes(List<Integer> businessTypes) {
        BusinessTypes = businessTypes;
    }

    public List<BudgetEntity> getBusinessBudgets() {
        return BusinessBudgets;
    }

    public void setBusinessBudgets(List<BudgetEntity> businessBudgets) {
        BusinessBudgets = businessBudgets;
    }
}
