/*
 * Builds a serializable request that carries a list of up IDs, gathered from a list of bind
 * entities or from a single one. The list is always created, so null or empty input gives an empty
 * list rather than null. The template ID and vetting business type are filled in separately
 * through their setters.
 */
package com.base.app.core.model.params;

import com.base.app.core.model.entity.manage.approval.BindEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BindPersonParams implements Serializable {
    private List<String> IDs;
    private String TemplateID;
    private int VettingBusinessType;
    private List<String> UpIDs;

    public BindPersonParams(List<BindEntity> bindEntities) {
        IDs = new ArrayList<>();
        if (bindEntities != null && bindEntities.size() > 0) {
            for (BindEntity item : bindEntities) {
                IDs.add(item.getUpID());
            }
        }
        // UpIDs refers to the same list object as IDs, not a copy, so a change to one shows in the
        // other until a setter replaces either reference.
        UpIDs = IDs;
    }

    public BindPersonParams(BindEntity entity) {
        IDs = new ArrayList<>();
        if (entity != null)
            IDs.add(entity.getUpID());
        // Same sharing as above: a null entity still leaves both fields pointing at one empty
        // list.
        UpIDs=IDs;
    }

    public String getTemplateID() {
        return TemplateID;
    }

    public void setTemplateID(String templateID) {
        TemplateID = templateID;
    }

    public int getVettingBusinessType() {
        return VettingBusinessType;
    }

    public void setVettingBusinessType(int vettingBusinessType) {
        VettingBusinessType = vettingBusinessType;
    }

    public List<String> getIDs() {
        return IDs;
    }

    public void setIDs(List<String> IDs) {
        this.IDs = IDs;
    }

    public List<String> getUpIDs() {
        return UpIDs;
    }

    public void setUpIDs(List<String> upIDs) {
        UpIDs = upIDs;
    }
}
