/*
 * Carries two flight search settings, an integer search order and a flag for showing child and
 * infant prices, with no rules beyond plain get and set.
 */
package com.base.app.core.model.manage.setting.flight;

public class SearchSettingsEntity {

    public int getSearchOrder() {
        return SearchOrder;
    }

    public boolean isDisplayFlightChildAndInfantPrice() {
        return IsDisplayFlightChildAndInfantPrice;
    }

    public void setDisplayFlightChildAndInfantPrice(boolean displayFlightChildAndInfantPrice) {
        IsDisplayFlightChildAndInfantPrice = displayFlightChildAndInfantPrice;
    }

    public void setSearchOrder(int searchOrder) {
        SearchOrder = searchOrder;
    }

    private int SearchOrder;//机票查询顺序
    private boolean IsDisplayFlightChildAndInfantPrice;//是否显示儿童\婴儿价格

}
