/*
 * Describes a company by code, name, abbreviation and logo location, plus a list of exclusive
 * consultant entries. It is Serializable, so it can pass through Java serialization together with
 * the Serializable consultant objects it holds.
 */
package com.base.app.core.model.entity.company;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;


public class CompanyInfoEntity implements Serializable {


    /**
     * The four strings start as empty strings, so the getters return "" rather than null unless a
     * setter is passed null.
     */
    private String                            CompanyCode    = "";
    private String                            CompanyName    = "";
    private String                            Abbreviation   = "";
    private String                            CompanyLogoUrl = "";
    private List<ExclusiveConsultantInfoEntity> ExclusiveConsultant;

    public String getAbbreviation() {
        return Abbreviation;
    }

    public String getCompanyCode() {
        return CompanyCode;
    }

    public String getCompanyLogoUrl() {
        return CompanyLogoUrl;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    /**
     * On first call, when the field is null, this creates an empty ArrayList and stores it.
     * Callers may add to the returned list and the additions stay in this object.
     */
    public List<ExclusiveConsultantInfoEntity> getExclusiveConsultant() {
        if (ExclusiveConsultant == null) {
            ExclusiveConsultant = new ArrayList<>();
        }
        return ExclusiveConsultant;
    }

    public void setAbbreviation(String abbreviation) {
        Abbreviation = abbreviation;
    }

    public void setCompanyCode(String companyCode) {
        CompanyCode = companyCode;
    }

    public void setCompanyLogoUrl(String companyLogoUrl) {
        CompanyLogoUrl = companyLogoUrl;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public void setExclusiveConsultant(List<ExclusiveConsultantInfoEntity> exclusiveConsultant) {
        ExclusiveConsultant = exclusiveConsultant;
    }
}
