/*
 * Result of a travel-standard check: a violation flag, a list of customer entries and a list of
 * reason codes to choose from. Both lists start empty rather than null.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * **********************************************************************************************
 *
 * @说明：差标
 * <p/>
 * *********************************************************************************************
 */
public class HotelNeedReasonCodeBean implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	public boolean IsViolate;
	
	public List<CustomerReason> Customers = new ArrayList<>();
	
	public List<HotelReasonCodeBean> ReasonList = new ArrayList<>();

}
