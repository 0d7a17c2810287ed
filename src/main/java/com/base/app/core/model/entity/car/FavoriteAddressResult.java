/*
 * Holds the saved home and company addresses and converts either one into a MapAddressEntity.
 */
package com.base.app.core.model.entity.car;

import com.base.app.core.third.map.entity.MapAddressEntity;

public class FavoriteAddressResult {

    private FavoriteAddress HomeAddress;
    private FavoriteAddress CompanyAddress;

    /**
     * Builds a new MapAddressEntity on each call and returns null when no company address is
     * stored; getAddressHome does the same for the home address.
     */
    public MapAddressEntity getAddressCompany() {
        if (CompanyAddress!=null){
            return new MapAddressEntity(CompanyAddress);
        }
        return null;
    }

    public MapAddressEntity getAddressHome() {
        if (HomeAddress!=null){
            return new MapAddressEntity(HomeAddress);
        }
        return null;
    }

    public FavoriteAddress getCompanyAddress() {
        return CompanyAddress;
    }

    public void setCompanyAddress(FavoriteAddress companyAddress) {
        CompanyAddress = companyAddress;
    }

    public FavoriteAddress getHomeAddress() {
        return HomeAddress;
    }

    public void setHomeAddress(FavoriteAddress homeAddress) {
        HomeAddress = homeAddress;
    }


}
