/*
 * Describes an approval flow: the travelers (Passengers, each an UpID plus a name), the list of
 * approval nodes (ProcessNodes) with primary and reserve approvers, and the template id and name.
 * The passenger list can be filled from three sources, each mapped into the same PassengersEntity
 * shape. TravelerEntity comes through the constructor, while CheckPassengerEntity and
 * FlightRefundPassengerEntity come through setters. getNameArr reads the names back out, and
 * isExtend is a flag toggled locally. The class and both nested classes implement Serializable, so
 * the whole object graph can be serialized together.
 */
package com.base.app.core.model.entity.vetting;

import com.base.app.core.model.entity.flight.refundChange.refund.FlightRefundPassengerEntity;
import com.base.app.core.model.entity.rank.CheckPassengerEntity;
import com.base.app.core.model.entity.traveler.TravelerEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

/**
 * 审批单流程实体
 */
public class VettingProcessEntity implements Serializable {
    //乘机人
    private List<PassengersEntity> Passengers;

    //审核人员
    private List<ProcessNodesEntity> ProcessNodes;

    //模板id
    private int VettingTemplateID;

    //模板名字
    private String VettingTemplateName;

    //是否扩展
    private boolean isExtend;

    public List<PassengersEntity> getPassengers() {
        return Passengers;
    }

    public void setPassengers(List<PassengersEntity> passengers) {
        Passengers = passengers;
    }

    public List<ProcessNodesEntity> getProcessNodes() {
        return ProcessNodes;
    }

    public void setProcessNodes(List<ProcessNodesEntity> processNodes) {
        ProcessNodes = processNodes;
    }

    public int getVettingTemplateID() {
        return VettingTemplateID;
    }

    public void setVettingTemplateID(int vettingTemplateID) {
        VettingTemplateID = vettingTemplateID;
    }

    public String getVettingTemplateName() {
        return VettingTemplateName;
    }

    public void setVettingTemplateName(String vettingTemplateName) {
        VettingTemplateName = vettingTemplateName;
    }

    public boolean isExtend() {
        return isExtend;
    }

    public void setExtend(boolean extend) {
        isExtend = extend;
    }

    /**
     * Flips isExtend rather than setting it, so two calls restore the original value; the overload
     * taking a boolean sets it directly.
     */
    public void setExtend() {
        isExtend = !isExtend;
    }

    /**
     * Collects passenger names in list order, skipping empty ones, and returns an empty list when
     * Passengers is unset; names "A", "", "B" give [A, B].
     */
    public List<String> getNameArr() {
        List<String> result = new ArrayList<>();
        if (Passengers != null && Passengers.size() > 0) {
            for (PassengersEntity item : Passengers) {
                if (StringUtils.isNotEmpty(item.getName())) {
                    result.add(item.getName());
                }
            }
        }
        return result;
    }

    /**
     * Leaves Passengers null, a case getNameArr already handles.
     */
    public VettingProcessEntity() {

    }

    /**
     * Always allocates Passengers, so a null traveler list gives an empty list rather than null.
     * UpID comes from the traveler's ID and Name from its display name.
     */
    public VettingProcessEntity(List<TravelerEntity> traverls) {
        Passengers = new ArrayList<>();
        if (traverls != null) {
            for (TravelerEntity item : traverls) {
                PassengersEntity passenger = new PassengersEntity();
                passenger.setUpID(item.getID());
                passenger.setName(item.getDisplayName());
                Passengers.add(passenger);
            }
        }
    }

    /**
     * Replaces rather than appends, discarding any earlier passengers; UpID and Name copy
     * one-to-one from each CheckPassengerEntity.
     */
    public void setCheckPassengers(List<CheckPassengerEntity> traverls) {
        Passengers = new ArrayList<>();
        if (traverls != null) {
            for (CheckPassengerEntity item : traverls) {
                PassengersEntity passenger = new PassengersEntity();
                passenger.setUpID(item.getUpID());
                passenger.setName(item.getName());
                Passengers.add(passenger);
            }
        }
    }

    /**
     * Also replaces the list; each refund passenger's PassengerId becomes the UpID.
     */
    public void setFlightRefundPassengers(List<FlightRefundPassengerEntity> traverls) {
        Passengers = new ArrayList<>();
        if (traverls != null) {
            for (FlightRefundPassengerEntity item : traverls) {
                PassengersEntity passenger = new PassengersEntity();
                passenger.setUpID(item.getPassengerId());
                passenger.setName(item.getName());
                Passengers.add(passenger);
            }
        }
    }

    //乘机人
    public static class PassengersEntity implements Serializable {
        //upid
        private String UpID;
        //名字
        private String Name;

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getUpID() {
            return UpID;
        }

        public void setUpID(String upID) {
            UpID = upID;
        }

        /**
         * Sets both fields at once; the no-arg constructor leaves both null.
         */
        public PassengersEntity(String UpID, String Name) {
            this.UpID = UpID;
            this.Name = Name;
        }

        public PassengersEntity() {

        }
    }


    //审核人员
    public static class ProcessNodesEntity implements Serializable {
        //人员 upid
        private String ProcessPersonID;
        //人员 名字
        private String ProcessPersonName;

        //备用审核人员 upid
        private String ReserveProcessPersonID;
        //备份人员名字
        private String ReserveProcessPersonName;

        //审核级别
        private String VettingLevel;


        /**
         * Joins the primary and reserve approver names with a full-width comma, dropping empty
         * ones. Both present give "P，R", only a reserve gives "R", and neither passes an empty
         * list to joinList.
         */
        public String getPersonName(){
            List<String> nameList = new ArrayList<>();

            if (StringUtils.isNotEmpty(ProcessPersonName)){
                nameList.add(ProcessPersonName);
            }


            if (StringUtils.isNotEmpty(ReserveProcessPersonName)){
                nameList.add(ReserveProcessPersonName);
            }

            return StringUtils.joinList("，",nameList);
        }


        public String getProcessPersonID() {
            return ProcessPersonID;
        }

        public void setProcessPersonID(String processPersonID) {
            ProcessPersonID = processPersonID;
        }

        public String getProcessPersonName() {
            return ProcessPersonName;
        }

        public void setProcessPersonName(String processPersonName) {
            ProcessPersonName = processPersonName;
        }

        public String getReserveProcessPersonID() {
            return ReserveProcessPersonID;
        }

        public void setReserveProcessPersonID(String reserveprocesspersonid) {
            ReserveProcessPersonID = reserveprocesspersonid;
        }

        public String getReserveProcessPersonName() {
            return ReserveProcessPersonName;
        }

        public void setReserveProcessPersonName(String reserveprocesspersonname) {
            ReserveProcessPersonName = reserveprocesspersonname;
        }

        public String getVettingLevel() {
            return VettingLevel;
        }

        public void setVettingLevel(String vettingLevel) {
            VettingLevel = vettingLevel;
        }
    }
}
