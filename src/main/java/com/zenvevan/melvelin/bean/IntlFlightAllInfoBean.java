/*
 * Groups the data for an international flight list: a booking-enabled flag, filter groups and two
 * separate lists of IntlFlightInfo. The constructor starts every list empty. Each list getter
 * replaces a null left by a setter with a new empty list, so callers can iterate without null
 * checks.
 */
package com.zenvevan.melvelin.bean;

import java.util.ArrayList;
import java.util.List;

public class IntlFlightAllInfoBean {
    /**
     * false until setEnableIntFlightBook is called.
     */
    private boolean EnableIntFlightBook;
    private List<IntlFlightFilter> IntlFilterList;
    private List<IntlFlightInfo> IntFlight;
    private List<IntlFlightInfo> IntlFlightInfos;

    /**
     * Returns the IntFlight list, not IntlFlightInfos; the two lists are filled and read
     * independently.
     */
    public List<IntlFlightInfo> getAllFlightInfos() {
        if (IntFlight==null){
            IntFlight=new ArrayList<>();
        }
        return IntFlight;
    }

    public void setIntFlight(List<IntlFlightInfo> intFlight) {
        IntFlight = intFlight;
    }

    public IntlFlightAllInfoBean(){
        IntlFilterList = new ArrayList<>();
        IntFlight = new ArrayList<>();
        IntlFlightInfos = new ArrayList<>();
    }

    public List<IntlFlightFilter> getIntlFilterList() {
        if (IntlFilterList==null){
            IntlFilterList=new ArrayList<>();
        }
        return IntlFilterList;
    }

    public void setIntlFilterList(List<IntlFlightFilter> intlFilterList) {
        IntlFilterList = intlFilterList;
    }

    public List<IntlFlightInfo> getIntlFlightInfos() {
        if (IntlFlightInfos==null){
            IntlFlightInfos = new ArrayList<>();
        }
        return IntlFlightInfos;
    }

    public void setIntlFlightInfos(List<IntlFlightInfo> intlFlightInfos) {
        IntlFlightInfos = intlFlightInfos;
    }

    public boolean getEnableIntFlightBook() {
        return EnableIntFlightBook;
    }

    public void setEnableIntFlightBook(boolean enableIntFlightBook) {
        EnableIntFlightBook = enableIntFlightBook;
    }
}
