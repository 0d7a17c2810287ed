/*
 * Plain record of one hotel facility: a numeric ID, a code and a display name. It has no toString,
 * so printing it gives the default object form.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;

/**
 * **********************************************************************************************
 *
 * @说明：酒店设施
 * <p/>
 * *********************************************************************************************
 */
public class HotelFacilityBean implements Serializable{
    public int FacilityID;
    public String FacilityCode;
    public String FacilityName;
}
