/*
 * Extends the base international search with paging, sorting, tax display, segment selection and
 * previously chosen travelers. The constructor first runs the base constructor on the same query.
 * It then starts at page 1 with 20 results per page and takes the selected segment IDs for the
 * requested segment index from the query. Last, it turns the stored `BeforeTravelerList` into
 * `CheckTravelerParams`. The paging, sort and selection fields have plain setters, so a caller
 * asks for a later page by changing `PageIndex` on the same object.
 */
package com.base.app.core.model.params.intlflight;

import com.base.app.core.model.entity.intlFlight.QueryIntlBean;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.params.CheckTravelerParams;
import com.lib.app.core.tool.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class IntlQueryParams extends IntlQueryBaseParams {

    private boolean IsDisplayAvgPriceWithoutTax;

    private int PageIndex;

    private int PageSize;

    private int Sort;

    private List<String> SelectedSegmentIDs;

    private int RequestSegmentIndex;

    private List<CheckTravelerParams> SelectedPassengers;

    private String SelectedSegmentID;

    private String AuthorizationCode;

    /**
     * Unlike the base constructor, this one needs a non-null query, because
     * `getSelectedSegmentIDs` is called on it directly.
     */
    public IntlQueryParams(QueryIntlBean query, int requestSegmentIndex, int sort, boolean isIncludedTax) {
        super(query);
        this.Sort = sort;
        // Stores the inverse of `isIncludedTax`: passing true, meaning prices include tax, stores
        // false, and passing false stores true.
        this.IsDisplayAvgPriceWithoutTax = !isIncludedTax;
        this.RequestSegmentIndex = requestSegmentIndex;
        this.PageIndex = 1;
        this.PageSize = 20;
        this.SelectedSegmentIDs = query.getSelectedSegmentIDs(requestSegmentIndex);

        // Travelers come from stored preferences, with an empty list when nothing is stored. Each
        // traveler becomes one `CheckTravelerParams`, in stored order, and a null or empty list
        // leaves `SelectedPassengers` empty.
        List<TravelerEntity> travelerList = SPUtil.get("BeforeTravelerList", new ArrayList<>());
        this.SelectedPassengers = new ArrayList<>();
        if (travelerList != null && travelerList.size() > 0) {
            for (TravelerEntity traveler : travelerList) {
                this.SelectedPassengers.add(new CheckTravelerParams(traveler));
            }
        }
    }

    public int getRequestSegmentIndex() {
        return RequestSegmentIndex;
    }

    public void setRequestSegmentIndex(int requestSegmentIndex) {
        this.RequestSegmentIndex = requestSegmentIndex;
    }

    public String getSelectedSegmentID() {
        return SelectedSegmentID;
    }

    public void setSelectedSegmentID(String selectedSegmentID) {
        SelectedSegmentID = selectedSegmentID;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public List<String> getSelectedSegmentIDs() {
        return SelectedSegmentIDs;
    }

    public void setSelectedSegmentIDs(List<String> selectedSegmentIDs) {
        SelectedSegmentIDs = selectedSegmentIDs;
    }

    public boolean isDisplayAvgPriceWithoutTax() {
        return IsDisplayAvgPriceWithoutTax;
    }

    public void setDisplayAvgPriceWithoutTax(boolean displayAvgPriceWithoutTax) {
        IsDisplayAvgPriceWithoutTax = displayAvgPriceWithoutTax;
    }

    public List<CheckTravelerParams> getSelectedPassengers() {
        return SelectedPassengers;
    }

    public void setSelectedPassengers(List<CheckTravelerParams> selectedPassengers) {
        SelectedPassengers = selectedPassengers;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

}
