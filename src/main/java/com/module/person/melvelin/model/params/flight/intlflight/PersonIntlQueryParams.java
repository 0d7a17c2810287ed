/*
 * Extends the base international search parameters with what a per-segment flight list request
 * needs: sort order, the segment being requested, the segment IDs already chosen, the passengers,
 * a tax display flag and paging. The constructor fills these from a QueryIntlBean and the caller's
 * choices. SelectedSegmentID is left null until its setter runs. Passengers are built as in the
 * cabin query, from change passengers first and from selected travelers otherwise.
 */
package com.module.person.melvelin.model.params.flight.intlflight;

import com.base.app.core.model.entity.flight.QueryIntlBean;
import com.base.app.core.model.entity.flight.refundChange.RefundChangePsgEntity;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.params.flight.intlflight.IntlQueryBaseParams;
import com.module.person.melvelin.model.params.PersonCheckPsgParams;

import java.util.ArrayList;
import java.util.List;

/**
 * description： 查询参数
 * <p>
 */

public class PersonIntlQueryParams extends IntlQueryBaseParams {


    /**
     * Sort code, passed through unchanged from the constructor.
     */
    private int Sort;
    //每一段需要排序的编号
    private int RequestSegmentIndex;
    //已选的段ID集合
    private List<String> SelectedSegmentIDs;
    //已选的段ID
    private String SelectedSegmentID;
    private List<PersonCheckPsgParams> Passengers;
    private boolean IsDisplayAvgPriceWithoutTax;
    private int PageIndex;
    private int PageSize;


    /**
     * isShowTax is inverted for the request: true gives IsDisplayAvgPriceWithoutTax false, and
     * false gives true. Paging starts at page 1 with 20 rows, and callers move through pages with
     * the setters.
     */
    public PersonIntlQueryParams(QueryIntlBean queryIntlBean, int requestSegmentIndex, int sort, boolean isShowTax) {
        super(queryIntlBean);
        Sort = sort;
        IsDisplayAvgPriceWithoutTax = !isShowTax;//是否返回不含税均价
        RequestSegmentIndex = requestSegmentIndex;
        PageIndex = 1;//请求页数（默认1）
        PageSize = 20;//返回记录条数（默认20）
        if (queryIntlBean != null) {
            // Segment IDs are fetched for the requested index, so each segment request carries
            // only the selection the bean returns for that index.
            SelectedSegmentIDs = queryIntlBean.getSelectedSegmentIDs(requestSegmentIndex);
            List<TravelerEntity> travelerEntityList = queryIntlBean.getBeforeTravelers();

            // Passengers is created only for a non-null bean; a null bean leaves it and
            // SelectedSegmentIDs null.
            Passengers = new ArrayList<>();
            // A non-null change passenger list, even an empty one, takes priority, and the earlier
            // travelers are then not used.
            if (queryIntlBean.isChange() && queryIntlBean.getQueryChangeInfo() != null && queryIntlBean.getQueryChangeInfo().getPsgList() != null) {
                for (RefundChangePsgEntity refundChangePsgEntity : queryIntlBean.getQueryChangeInfo().getPsgList()) {
                    PersonCheckPsgParams psgParams = new PersonCheckPsgParams();
                    psgParams.setID(refundChangePsgEntity.getPassengerId());
                    psgParams.setName(refundChangePsgEntity.getName());
                    Passengers.add(psgParams);
                }
            } else if (travelerEntityList != null && travelerEntityList.size() > 0) {
                // Each earlier traveler is converted one to one, keeping list order.
                for (TravelerEntity travelerEntity : travelerEntityList) {
                    PersonCheckPsgParams psgParams = new PersonCheckPsgParams(travelerEntity);
                    Passengers.add(psgParams);
                }
            }
        }
    }


    public int getPageIndex() {
        return PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public List<PersonCheckPsgParams> getPassengers() {
        return Passengers;
    }

    public int getRequestSegmentIndex() {
        return RequestSegmentIndex;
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

    public void setDisplayAvgPriceWithoutTax(boolean IsDisplayAvgPriceWithoutTax) {
        this.IsDisplayAvgPriceWithoutTax = IsDisplayAvgPriceWithoutTax;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public void setPassengers(List<PersonCheckPsgParams> Passengers) {
        this.Passengers = Passengers;
    }

    public void setRequestSegmentIndex(int RequestSegmentIndex) {
        this.RequestSegmentIndex = RequestSegmentIndex;
    }

    public void setSelectedSegmentID(String SelectedSegmentID) {
        this.SelectedSegmentID = SelectedSegmentID;
    }

    public void setSelectedSegmentIDs(List<String> SelectedSegmentIDs) {
        this.SelectedSegmentIDs = SelectedSegmentIDs;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }
}
