/*
 * Builds the cabin query request for an international flight from a QueryIntlBean. The search part
 * is handed to IntlQueryBaseParams and the chosen segment IDs are copied over. The passenger list
 * comes from the change order's passengers when the bean is in change mode, and from the travelers
 * chosen earlier otherwise. SelectedFareInfoID is not filled by the constructor and stays null
 * until its setter is called.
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
 * description： 舱位查询参数
 * <p>
 */
public class PersonIntlQueryCabinParams {


    private List<PersonCheckPsgParams> Passengers;
    private IntlQueryBaseParams SearchParams;
    private String SelectedFareInfoID;
    private List<String> SelectedSegmentIDs;

    /**
     * With a null bean every field stays null, Passengers included. With a non-null bean,
     * Passengers is never null but may be empty.
     */
    public PersonIntlQueryCabinParams(QueryIntlBean queryIntlBean) {
        if (queryIntlBean != null) {
            SearchParams = new IntlQueryBaseParams(queryIntlBean);
            SelectedSegmentIDs = queryIntlBean.getSelectedSegmentIDs();

            List<TravelerEntity> travelerEntityList = queryIntlBean.getBeforeTravelers();

            Passengers = new ArrayList<>();
            // Change mode wins whenever the change info carries a passenger list, even an empty
            // one. The earlier travelers are then ignored, so a change with zero listed passengers
            // sends an empty list.
            if (queryIntlBean.isChange() && queryIntlBean.getQueryChangeInfo() != null && queryIntlBean.getQueryChangeInfo().getPsgList() != null) {
                for (RefundChangePsgEntity refundChangePsgEntity : queryIntlBean.getQueryChangeInfo().getPsgList()) {
                    // Only ID and name are taken from the change passenger; no other field of the
                    // request passenger is set here.
                    PersonCheckPsgParams psgParams = new PersonCheckPsgParams();
                    psgParams.setID(refundChangePsgEntity.getPassengerId());
                    psgParams.setName(refundChangePsgEntity.getName());
                    Passengers.add(psgParams);
                }
            } else if (travelerEntityList != null && travelerEntityList.size() > 0) {
                // Each earlier traveler becomes one request passenger, in list order.
                for (TravelerEntity travelerEntity : travelerEntityList) {
                    PersonCheckPsgParams psgParams = new PersonCheckPsgParams(travelerEntity);
                    Passengers.add(psgParams);
                }
            }
        }
    }

    public List<PersonCheckPsgParams> getPassengers() {
        return Passengers;
    }

    public IntlQueryBaseParams getSearchParams() {
        return SearchParams;
    }

    public String getSelectedFareInfoID() {
        return SelectedFareInfoID;
    }

    public List<String> getSelectedSegmentIDs() {
        return SelectedSegmentIDs;
    }

    public void setPassengers(List<PersonCheckPsgParams> Passengers) {
        this.Passengers = Passengers;
    }

    public void setSearchParams(IntlQueryBaseParams SearchParams) {
        this.SearchParams = SearchParams;
    }

    public void setSelectedFareInfoID(String SelectedFareInfoID) {
        this.SelectedFareInfoID = SelectedFareInfoID;
    }

    public void setSelectedSegmentIDs(List<String> SelectedSegmentIDs) {
        this.SelectedSegmentIDs = SelectedSegmentIDs;
    }

}
