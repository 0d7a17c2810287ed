/*
 * Turns a list of trip bindings into a serializable request. Its SaveAttentionList holds one
 * AttentionEntity per binding, in the same order, and each entry copies the binding's id, name,
 * mobile and email.
 */
package com.base.app.core.model.params;

import com.base.app.core.model.entity.trip.TripBindEnity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddTripPersonParams implements Serializable {

    private List<AttentionEntity> SaveAttentionList;

    public AddTripPersonParams(List<TripBindEnity> tripBindEnities) {
        // The list is created before the null check, so a null or empty input still yields an
        // empty list rather than null.
        SaveAttentionList = new ArrayList<>();
        if (tripBindEnities != null) {
            for (TripBindEnity tripBindEnity : tripBindEnities) {
                SaveAttentionList.add(new AttentionEntity(tripBindEnity));
            }
        }
    }

    public List<AttentionEntity> getSaveAttentionList() {
        return SaveAttentionList;
    }

    public void setSaveAttentionList(List<AttentionEntity> saveAttentionList) {
        SaveAttentionList = saveAttentionList;
    }

    /**
     * Has no no-argument constructor; every instance is built from a binding, which may be null.
     */
    public static class AttentionEntity implements Serializable {
        private String UpId;
        private String Name;
        private String Mobile;
        private String Email;

        public String getEmail() {
            return Email;
        }

        public void setEmail(String email) {
            Email = email;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String mobile) {
            Mobile = mobile;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getUpId() {
            return UpId;
        }

        public void setUpId(String upId) {
            UpId = upId;
        }

        /**
         * A null binding yields an entry with all four fields null, so the output list always has
         * the same length as the input.
         */
        public AttentionEntity(TripBindEnity tripBindEnity) {
            if (tripBindEnity != null) {
                UpId = tripBindEnity.getUpId();
                Name = tripBindEnity.getName();
                Mobile = tripBindEnity.getMobile();
                Email = tripBindEnity.getEmail();
            }
        }

    }
}
