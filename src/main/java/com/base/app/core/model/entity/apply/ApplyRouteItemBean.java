/*
 * Holds one itinerary segment of a travel application: start and end dates as long values, a
 * departure city, a list of arrival cities, the business needs for the trip and a route type. The
 * display helpers format the dates as month-day text and join the needs into lines.
 * getTotalBudget, buildBusinessTypesStr and errorBusinessTypes all read the same businessTypes
 * list held by the setter and look only at entries whose isSelect() is true.
 */
package com.base.app.core.model.entity.apply;

import com.base.app.core.R;
import com.base.app.core.model.db.CityEntity;
import com.base.app.core.util.HsUtil;
import com.base.app.core.widget.calendar.util.DateTools;
import com.custom.util.java.ResJavaUtils;
import com.custom.util.java.StrJavaUtil;

import java.util.ArrayList;
import java.util.List;

public class ApplyRouteItemBean {
    /**
     * 开始日期
     */
    private long startDate;
    public String buildTimeStr() {
        // Both dates must be positive, or the result is an empty string rather than a half-filled
        // range; the end date passes through StrJavaUtil.appendTo before it fills the second slot
        // of AToB_x_x.
        if (startDate > 0 && endDate > 0) {
            return ResJavaUtils.getStrXX(R.string.AToB_x_x, DateTools.convertToStr(startDate,
                    "MM月dd日"), StrJavaUtil.appendTo(DateTools.convertToStr(endDate, "MM月dd日")));
        }
        return "";
    }

    public String buildStartDate() {
        if (startDate > 0) {
            return DateTools.convertToStr(startDate, "MM月dd日");
        }
        return "";
    }

    public String buildEndDate() {
        if (endDate > 0) {
            return DateTools.convertToStr(endDate, "MM月dd日");
        }
        return "";
    }

    /**
     * 预算总和
     */
    public double getTotalBudget() {
        // Adds with StrJavaUtil.addDouble and counts only selected entries, so a null or empty
        // list, or one with nothing selected, gives 0.
        double total = 0;
        if (businessTypes != null && businessTypes.size() > 0) {
            for (AppyBusinessEntity item : businessTypes) {
                if (item.isSelect()) {
                    total = StrJavaUtil.addDouble(total, item.getBudget());
                }
            }
        }
        return total;
    }

    /**
     * 动态构组出差需求
     */
    public String buildBusinessTypesStr(boolean isDisplayBusinessBudget) {
        if (businessTypes != null && businessTypes.size() > 0) {
            List<String> list = new ArrayList<>();
            for (AppyBusinessEntity item : businessTypes) {
                if (item.isSelect()) {
                    // A selected entry with a budget of 0 or less shows only its description even
                    // when budgets are displayed; with a budget of 300 it shows the description, a
                    // dash, then the Budget_x text filled with the formatted 300.
                    if (isDisplayBusinessBudget && item.getBudget() > 0) {
                        list.add(item.getBookDesc() + "-" + ResJavaUtils.getStrX(R.string.Budget_x, HsUtil.showPriceToStr(item.getBudget())));
                    } else {
                        list.add(item.getBookDesc());
                    }
                }
            }
            // Each selected need goes on its own line, joined with a newline.
            return StrJavaUtil.joinStrNotEmpty("\n", list);
        }
        return "";
    }

    /**
     * Collects the selected entries into a new list, so validation can test for an empty selection
     * without filtering again.
     */
    private List<AppyBusinessEntity> buildBusinessTypes() {
        List<AppyBusinessEntity> bcLists = new ArrayList<>();
        if (businessTypes != null && businessTypes.size() > 0) {
            for (AppyBusinessEntity item : businessTypes) {
                if (item.isSelect()) {
                    bcLists.add(item);
                }
            }
        }
        return bcLists;
    }

    /**
     * 验证 差旅预算是否正确
     */
    public String errorBusinessTypes(boolean isRequiredBusinessBudget) {
        // When budgets are not required, validation passes at once; any non-empty return is the
        // message to show.
        if (!isRequiredBusinessBudget) {
            return "";
        }
        List<AppyBusinessEntity> bcLists = buildBusinessTypes();
        // Checks run in order: at least one need must be selected, then each selected need must
        // have a budget above 0, and the first failing entry's name is reported.
        if (bcLists.size() == 0) {
            return ResJavaUtils.getStrX(R.string.PleaseSelect_x, ResJavaUtils.getStr(R.string.ApplyTravelNeeds));
        }
        for (AppyBusinessEntity item : bcLists) {
            if (item.getBudget()  <= 0) {
                return ResJavaUtils.getStrX(R.string.PleaseFillBudget_x, item.getName());
            }
        }
        return "";
    }

    public String buildRouteTypeStr() {
        // Any route type other than 1 or 2 gives an empty label.
        if (routeType == 1) {
            return ResJavaUtils.getStr(R.string.OneWay);
        } else if (routeType == 2) {
            return ResJavaUtils.getStr(R.string.RoundTrip);
        }
        return "";
    }

    /**
     * 结束日期
     */

    private long endDate;
    /**
     * 出发城市
     */

    private CityEntity departCity;
    /**
     * 到达城市
     */

    private List<CityEntity> arriveCitys;

    /**
     * 出差需求
     */

    private List<AppyBusinessEntity> businessTypes;

    /**
     * 单程：1， 往返：2
     */
    private int routeType;

    /**
     * AI自动是否已经初始化
     * true = 已经初始化
     * false = 没有初始化
     */
    private boolean aiInit;

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public CityEntity getDepartCity() {
        return departCity;
    }

    public void setDepartCity(CityEntity departCity) {
        this.departCity = departCity;
    }

    public List<CityEntity> getArriveCitys() {
        return arriveCitys;
    }

    public void setArriveCitys(List<CityEntity> arriveCitys) {
        this.arriveCitys = arriveCitys;
    }

    public List<AppyBusinessEntity> getBusinessTypes() {
        return businessTypes;
    }

    public void setBusinessTypes(List<AppyBusinessEntity> businessTypes) {
        this.businessTypes = businessTypes;
    }

    public int getRouteType() {
        return routeType;
    }

    public void setRouteType(int routeType) {
        this.routeType = routeType;
    }

    public boolean isAiInit() {
        return aiInit;
    }

    public void setAiInit(boolean aiInit) {
        this.aiInit = aiInit;
    }
}
