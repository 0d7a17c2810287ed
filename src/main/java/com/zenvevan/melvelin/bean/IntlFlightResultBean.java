/*
 * Public-field holder for a list of order IDs and a list of VettingStartInfoBean entries.
 */
package com.zenvevan.melvelin.bean;

import java.util.List;

public class IntlFlightResultBean {
    public List<String> OrderID;
    //航班产品商检容错
    public List<VettingStartInfoBean> VettingStartInfo;

}
