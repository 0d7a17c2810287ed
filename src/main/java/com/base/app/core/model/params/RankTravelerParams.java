/*
 * Assembles the traveler list for a ranking request, along with the current city, scene, search
 * type and standard city code that go with it. Each booking flow hands over its own passenger
 * type, and a list setter or constructor turns every element into a nested TravelerParams through
 * a private per-type constructor that decides which fields that source can supply. Every list
 * setter and list constructor starts a fresh ArrayList, so the latest call replaces any travelers
 * set before, while setTravelers keeps the caller's list object as given.
 */
package com.base.app.core.model.params;

import marker.TravelerMarker;

import com.base.app.core.model.entity.enquiry.EnquiryPassengerOrderEntity;
import com.base.app.core.model.entity.flight.FlightPassengerEntity;
import com.base.app.core.model.entity.flight.refundChange.RefundChangePsgEntity;
import com.base.app.core.model.entity.hotel.other.HotelGuestEntity;
import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.base.app.core.model.entity.rank.RankPassengerEntity;
import com.base.app.core.model.entity.train.order.TrainPassengerEntity;
import com.base.app.core.model.entity.train.refundChange.TrainOperatePsgEntity;
import com.base.app.core.model.entity.traveler.CredentialEntity;
import com.base.app.core.model.entity.traveler.NationEntity;
import com.base.app.core.model.entity.traveler.TravelerEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RankTravelerParams {
    private String CurrentCityID;
    private String SceneId;
    private int SearchType;
    private String StandardCityCode;
    /**
     * Can be null: the no-argument constructor never sets it, and setTravelers(null) puts null
     * back.
     */
    private List<TravelerParams> Travelers;


    /**
     * One traveler entry. TravelerEntity, enquiry, hotel, flight and train passengers fill every
     * field. Refund/change, train-operate and rank passengers fill only UpID and Name, which
     * leaves ID, Email and the rest null and UpType 0.
     */
    public static class TravelerParams implements Serializable {
        private BusinessItemEntity BusinessUnit;
        private CredentialEntity Credential;
        private BusinessItemEntity CostCenter;
        private BusinessItemEntity Department;
        private String Email;
        private String ID;
        private String Mobile;
        private String MobileCountryCode;
        private String Name;
        private NationEntity Nation;
        /**
         * For TravelerEntity, enquiry and hotel sources this repeats ID. Flight and train
         * passengers read it from a separate getUpID(), so the two can differ. For the sparse
         * sources it is the only identifier set.
         */
        private String UpID;
        private int UpType;

        /**
         * The marker is never read, and each public two-argument constructor just forwards to the
         * matching private one-argument constructor. The calls in this class pass null for it,
         * which still picks the right overload because the first argument's static type selects
         * it.
         */
        public TravelerParams(EnquiryPassengerOrderEntity entity, TravelerMarker marker) {
            this(entity);
        }

        public TravelerParams(HotelGuestEntity entity, TravelerMarker marker) {
            this(entity);
        }

        public TravelerParams(FlightPassengerEntity entity, TravelerMarker marker) {
            this(entity);
        }

        /**
         * Leads to the refund/change mapping, which takes UpID from getPassengerId() rather than
         * from an UpID getter.
         */
        public TravelerParams(RefundChangePsgEntity entity, TravelerMarker marker) {
            this(entity);
        }

        public TravelerParams(TrainOperatePsgEntity entity, TravelerMarker marker) {
            this(entity);
        }

        public BusinessItemEntity getBusinessUnit() {
            return this.BusinessUnit;
        }

        public CredentialEntity getCredential() {
            return this.Credential;
        }

        public BusinessItemEntity getCostCenter() {
            return this.CostCenter;
        }

        public BusinessItemEntity getDepartment() {
            return this.Department;
        }

        public String getEmail() {
            return this.Email;
        }

        public String getID() {
            return this.ID;
        }

        public String getMobile() {
            return this.Mobile;
        }

        public String getMobileCountryCode() {
            return this.MobileCountryCode;
        }

        public String getName() {
            return this.Name;
        }

        public NationEntity getNation() {
            return this.Nation;
        }

        public String getUpID() {
            return this.UpID;
        }

        public int getUpType() {
            return this.UpType;
        }

        public void setBusinessUnit(BusinessItemEntity businessItemEntity) {
            this.BusinessUnit = businessItemEntity;
        }

        public void setCredential(CredentialEntity credentialEntity) {
            this.Credential = credentialEntity;
        }

        public void setCostCenter(BusinessItemEntity businessItemEntity) {
            this.CostCenter = businessItemEntity;
        }

        public void setDepartment(BusinessItemEntity businessItemEntity) {
            this.Department = businessItemEntity;
        }

        public void setEmail(String email) {
            this.Email = email;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setMobile(String mobile) {
            this.Mobile = mobile;
        }

        public void setMobileCountryCode(String mobileCountryCode) {
            this.MobileCountryCode = mobileCountryCode;
        }

        public void setName(String name) {
            this.Name = name;
        }

        public void setNation(NationEntity nationEntity) {
            this.Nation = nationEntity;
        }

        public void setUpID(String upID) {
            this.UpID = upID;
        }

        public void setUpType(int upType) {
            this.UpType = upType;
        }

        public TravelerParams(TravelerEntity entity, TravelerMarker marker) {
            this(entity);
        }

        /**
         * ID and UpID both come from getID(), so for this source they always match. A null entity
         * gives an entry with every field null and UpType 0, and the list setters still add such
         * an entry.
         */
        private TravelerParams(TravelerEntity entity) {
            if (entity != null) {
                this.ID = entity.getID();
                this.UpID = entity.getID();
                this.Name = entity.getName();
                this.Email = entity.getEmail();
                this.MobileCountryCode = entity.getMobileCountryCode();
                this.Mobile = entity.getMobile();
                this.Credential = entity.getCredential();
                this.Nation = entity.getNation();
                this.Department = entity.getDepartment();
                this.BusinessUnit = entity.getBusinessUnit();
                this.CostCenter = entity.getCostCenter();
                this.UpType = entity.getUpType();
            }
        }

        private TravelerParams(TrainOperatePsgEntity entity) {
            if (entity != null) {
                this.UpID = entity.getUpID();
                this.Name = entity.getName();
            }
        }

        /**
         * Has no public marker overload, so only code inside RankTravelerParams
         * (setTrainChangePassengers) can build an entry from a RankPassengerEntity.
         */
        private TravelerParams(RankPassengerEntity entity) {
            if (entity != null) {
                this.UpID = entity.getUpID();
                this.Name = entity.getName();
            }
        }

        /**
         * ID stays null here, so anything keyed on ID finds nothing for refund/change entries.
         */
        private TravelerParams(RefundChangePsgEntity entity) {
            if (entity != null) {
                this.UpID = entity.getPassengerId();
                this.Name = entity.getName();
            }
        }

        private TravelerParams(EnquiryPassengerOrderEntity entity) {
            if (entity != null) {
                this.ID = entity.getID();
                this.UpID = entity.getID();
                this.Name = entity.getName();
                this.Email = entity.getEmail();
                this.MobileCountryCode = entity.getMobileCountryCode();
                this.Mobile = entity.getMobile();
                this.Credential = entity.getCredential();
                this.Nation = entity.getNation();
                this.Department = entity.getDepartment();
                this.BusinessUnit = entity.getBusinessUnit();
                this.CostCenter = entity.getCostCenter();
                this.UpType = entity.getUpType();
            }
        }

        /**
         * Repeats the enquiry and TravelerEntity mapping. A field added to one full mapping has to
         * be added to the TravelerEntity, enquiry, hotel, train and flight constructors too if
         * they are to stay aligned.
         */
        private TravelerParams(HotelGuestEntity entity) {
            if (entity != null) {
                this.ID = entity.getID();
                this.UpID = entity.getID();
                this.Name = entity.getName();
                this.Email = entity.getEmail();
                this.MobileCountryCode = entity.getMobileCountryCode();
                this.Mobile = entity.getMobile();
                this.Credential = entity.getCredential();
                this.Nation = entity.getNation();
                this.Department = entity.getDepartment();
                this.BusinessUnit = entity.getBusinessUnit();
                this.CostCenter = entity.getCostCenter();
                this.UpType = entity.getUpType();
            }
        }

        /**
         * Same field mapping as the TravelerEntity constructor, with ID from the passenger id and
         * UpID from the traveler's.
         */
        private TravelerParams(TrainPassengerEntity entity) {
            // Like the RankPassengerEntity constructor, this has no public marker overload, so
            // setTrainPassengers is the only path that uses it.
            if (entity != null) {
                this.ID = entity.getPsgID();
                this.UpID = entity.getUpID();
                this.Name = entity.getName();
                this.Email = entity.getEmail();
                this.MobileCountryCode = entity.getMobileCountryCode();
                this.Mobile = entity.getMobile();
                this.Credential = entity.getCredential();
                this.Nation = entity.getNation();
                this.Department = entity.getDepartment();
                this.BusinessUnit = entity.getBusinessUnit();
                this.CostCenter = entity.getCostCenter();
                this.UpType = entity.getUpType();
            }
        }

        /**
         * Unlike the TravelerEntity mapping, ID and UpID come from two different getters here.
         */
        private TravelerParams(FlightPassengerEntity entity) {
            if (entity != null) {
                this.ID = entity.getID();
                this.UpID = entity.getUpID();
                this.Name = entity.getName();
                this.Email = entity.getEmail();
                this.MobileCountryCode = entity.getMobileCountryCode();
                this.Mobile = entity.getMobile();
                this.Credential = entity.getCredential();
                this.Nation = entity.getNation();
                this.Department = entity.getDepartment();
                this.BusinessUnit = entity.getBusinessUnit();
                this.CostCenter = entity.getCostCenter();
                this.UpType = entity.getUpType();
            }
        }
    }


    /**
     * Leaves Travelers null, so getTravelers() returns null until a list setter or setTravelers
     * runs.
     */
    public RankTravelerParams() {
    }

    public String getCurrentCityID() {
        return this.CurrentCityID;
    }

    public String getSceneId() {
        return this.SceneId;
    }

    public int getSearchType() {
        return this.SearchType;
    }

    public String getStandardCityCode() {
        return this.StandardCityCode;
    }

    /**
     * Returns the field itself, so adding to the result changes this request.
     */
    public List<TravelerParams> getTravelers() {
        return this.Travelers;
    }

    public void setCurrentCityID(String currentCityID) {
        this.CurrentCityID = currentCityID;
    }

    /**
     * A null or empty list yields an empty, non-null Travelers. Each element, including a null
     * one, becomes one entry in order, so three passengers give three TravelerParams.
     */
    public void setEnquiryPassengers(List<EnquiryPassengerOrderEntity> list) {
        this.Travelers = new ArrayList();
        if (list != null && list.size() > 0) {
            for (EnquiryPassengerOrderEntity enquiryPassengerOrderEntity : list) {
                this.Travelers.add(new TravelerParams(enquiryPassengerOrderEntity, null));
            }
        }
    }

    /**
     * Only null is checked, but an empty list still ends as an empty Travelers because the loop
     * runs zero times.
     */
    public void setGuests(List<HotelGuestEntity> list) {
        this.Travelers = new ArrayList();
        if (list != null) {
            for (HotelGuestEntity hotelGuestEntity : list) {
                this.Travelers.add(new TravelerParams(hotelGuestEntity, null));
            }
        }
    }

    /**
     * Replaces earlier travelers, so calling setGuests and then setFlightPassengers leaves only
     * the flight passengers.
     */
    public void setFlightPassengers(List<FlightPassengerEntity> list) {
        this.Travelers = new ArrayList();
        if (list != null) {
            for (FlightPassengerEntity flightPassengerEntity : list) {
                this.Travelers.add(new TravelerParams(flightPassengerEntity, null));
            }
        }
    }

    /**
     * Calls the private constructor directly, which is allowed because TravelerParams is nested in
     * this class.
     */
    public void setTrainPassengers(List<TrainPassengerEntity> list) {
        this.Travelers = new ArrayList();
        if (list != null) {
            for (TrainPassengerEntity trainPassengerEntity : list) {
                this.Travelers.add(new TravelerParams(trainPassengerEntity));
            }
        }
    }

    /**
     * The older train change screen's form: only UpID and Name are filled, as for
     * TrainOperatePsgEntity.
     */
    public void setTrainChangePassengers(List<RankPassengerEntity> list) {
        this.Travelers = new ArrayList();
        if (list != null) {
            for (RankPassengerEntity rankPassengerEntity : list) {
                this.Travelers.add(new TravelerParams(rankPassengerEntity));
            }
        }
    }

    public void setRefundChangePassengers(List<RefundChangePsgEntity> list) {
        this.Travelers = new ArrayList();
        if (list != null && list.size() > 0) {
            for (RefundChangePsgEntity refundChangePsgEntity : list) {
                this.Travelers.add(new TravelerParams(refundChangePsgEntity, null));
            }
        }
    }

    public void setSceneId(String sceneId) {
        this.SceneId = sceneId;
    }

    public void setSearchType(int searchType) {
        this.SearchType = searchType;
    }

    public void setStandardCityCode(String standardCityCode) {
        this.StandardCityCode = standardCityCode;
    }

    public void setTrainOperatePassengers(List<TrainOperatePsgEntity> list) {
        this.Travelers = new ArrayList();
        if (list != null && list.size() > 0) {
            for (TrainOperatePsgEntity trainOperatePsgEntity : list) {
                this.Travelers.add(new TravelerParams(trainOperatePsgEntity, null));
            }
        }
    }

    /**
     * Keeps the given reference, including null, so later changes to the caller's list appear here
     * and the reverse.
     */
    public void setTravelers(List<TravelerParams> list) {
        this.Travelers = list;
    }

    /**
     * Starts with an empty list rather than null, so entries can be appended through
     * getTravelers() at once. CurrentCityID and StandardCityCode stay null.
     */
    public RankTravelerParams(int searchType, String sceneId) {
        this.SearchType = searchType;
        this.SceneId = sceneId;
        this.Travelers = new ArrayList();
    }

    /**
     * Sets CurrentCityID and the list only, which leaves SceneId and StandardCityCode null and
     * SearchType 0.
     */
    public RankTravelerParams(String cityId, List<TravelerEntity> list) {
        this.CurrentCityID = cityId;
        this.Travelers = new ArrayList();
        if (list != null && list.size() > 0) {
            for (TravelerEntity travelerEntity : list) {
                this.Travelers.add(new TravelerParams(travelerEntity, null));
            }
        }
    }

    /**
     * Same as the city constructor but with CurrentCityID left null.
     */
    public RankTravelerParams(List<TravelerEntity> list) {
        this.Travelers = new ArrayList();
        if (list != null && list.size() > 0) {
            for (TravelerEntity travelerEntity : list) {
                this.Travelers.add(new TravelerParams(travelerEntity, null));
            }
        }
    }
}
