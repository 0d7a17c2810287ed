/*
 * Holds one consultant's gender flag, introduction text and list of field strings as a
 * Serializable bean with direct accessors.
 */
package com.base.app.core.model.entity.company;

import java.io.Serializable;
import java.util.List;


public class ExclusiveConsultantInfoEntity implements Serializable {


    private boolean             Gender;
    private String              Introduction;
    /**
     * Unlike the list getter in CompanyInfoEntity, this getter does not create an empty list, so
     * it returns null until set.
     */
    private List<String> ExclusiveConsultantFields;

    public List<String> getExclusiveConsultantFields() {
        return ExclusiveConsultantFields;
    }

    public String getIntroduction() {
        return Introduction;
    }

    public boolean isGender() {
        return Gender;
    }

    public void setExclusiveConsultantFields(List<String> exclusiveConsultantFields) {
        ExclusiveConsultantFields = exclusiveConsultantFields;
    }

    public void setGender(boolean gender) {
        Gender = gender;
    }

    public void setIntroduction(String introduction) {
        Introduction = introduction;
    }
}
