/*
 * Extends the base search params into a paged, sortable flight list request for one leg of an
 * international trip. It adds the segments already chosen for that leg, the OA authorization code
 * and the passengers to check against. All values come from the constructor arguments and the
 * QueryIntlBean; SelectedSegmentID is set only through its setter.
 */
package com.base.app.core.model.params.flight.intlflight;

import com.base.app.core.model.entity.flight.QueryIntlBean;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.params.CheckTravelerParams;

import java.util.ArrayList;
import java.util.List;

public class IntlQueryParams extends IntlQueryBaseParams {
    private int PageIndex;
    private int PageSize;
    private List<String> SelectedSegmentIDs;
    private int RequestSegmentIndex;
    private String SelectedSegmentID;
    private String AuthorizationCode;
    private boolean IsDisplayAvgPriceWithoutTax;//是否展示去税的价格
    private List<CheckTravelerParams> SelectedPassengers;
    private int Sort;

    /**
     * requestIndex picks which leg is queried and is passed to getSelectedSegmentIDs to get the
     * segments chosen so far for it. isTax is inverted, so isTax true gives
     * IsDisplayAvgPriceWithoutTax false. Paging starts at page 1 with 20 rows per page. The base
     * constructor runs first with the same bean, even when it is null.
     */
    public IntlQueryParams(QueryIntlBean queryFlight, int requestIndex, int sort, boolean isTax) {
        super(queryFlight);
        Sort = sort;
        IsDisplayAvgPriceWithoutTax = !isTax;
        RequestSegmentIndex = requestIndex;
        PageIndex = 1;
        PageSize = 20;
        if (queryFlight != null) {
            SelectedSegmentIDs = queryFlight.getSelectedSegmentIDs(requestIndex);
            AuthorizationCode = queryFlight.getOaAuthCode();
            List<TravelerEntity> travelers = queryFlight.getBeforeTravelers();
            // Same passenger rule as the cabin query: the change info's check list in change mode,
            // otherwise one CheckTravelerParams per earlier traveler, or an empty list when there
            // are none.
            SelectedPassengers = new ArrayList<>();
            if (queryFlight.isChange() && queryFlight.getQueryChangeInfo() != null) {
                SelectedPassengers =  queryFlight.getQueryChangeInfo().getCheckPsgList();
            } else if (travelers != null && travelers.size() > 0) {
                for (TravelerEntity item : travelers) {
                    SelectedPassengers.add(new CheckTravelerParams(item));
                }
            }
        }
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public int getRequestSegmentIndex() {
        return RequestSegmentIndex;
    }

    public List<CheckTravelerParams> getSelectedPassengers() {
        return SelectedPassengers;
    }

    public String getSelectedSegmentID() {
        return SelectedSegmentID;
    }

    public List<String> getSelectedSegmentIDs() {
        return SelectedSegmentIDs;
    }

    public int getSort() {
        return Sort;
    }

    public boolean isDisplayAvgPriceWithoutTax() {
        return IsDisplayAvgPriceWithoutTax;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public void setDisplayAvgPriceWithoutTax(boolean displayAvgPriceWithoutTax) {
        IsDisplayAvgPriceWithoutTax = displayAvgPriceWithoutTax;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public void setRequestSegmentIndex(int requestSegmentIndex) {
        RequestSegmentIndex = requestSegmentIndex;
    }

    public void setSelectedPassengers(List<CheckTravelerParams> selectedPassengers) {
        SelectedPassengers = selectedPassengers;
    }

    public void setSelectedSegmentID(String selectedSegmentID) {
        SelectedSegmentID = selectedSegmentID;
    }

    public void setSelectedSegmentIDs(List<String> selectedSegmentIDs) {
        SelectedSegmentIDs = selectedSegmentIDs;
    }

    public void setSort(int sort) {
        Sort = sort;
    }
}
