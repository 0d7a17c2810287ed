/*
 * Describes one hotel facility by its Chinese name, English name and description, stored through
 * plain getters and setters with no checks or defaults, so unset fields read as null.
 */
package com.base.app.core.model.entity.intlHotel;

public class IntlFacilityEntity {
    private String NameChn;                          //中文名称
    private String NameEng;                          //英文名称
    private String FacDesc;                          //设施描述

    public String getNameChn() {
        return NameChn;
    }

    public void setNameChn(String nameChn) {
        NameChn = nameChn;
    }

    public String getNameEng() {
        return NameEng;
    }

    public void setNameEng(String nameEng) {
        NameEng = nameEng;
    }

    public String getFacDesc() {
        return FacDesc;
    }

    public void setFacDesc(String facDesc) {
        FacDesc = facDesc;
    }
}
