/*
 * Result of an approval check for a hotel booking: whether approval is required, whether
 * validation passed when it is not, and the list of approvers. The approver list starts empty
 * rather than null.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * **********************************************************************************************
 *
 * @说明：是否需要审批
 * <p/>
 * *********************************************************************************************
 */
public class HotelNeedApprovalBean implements Serializable {
	
	private static final long serialVersionUID = 1L;

	/**
	 * true：需要审批
	 */
	public boolean IsApproval;
	
	/**
	 * 当IsApproval为false时，表示预订验证是否通过
	 */
	public boolean CanPassValidation;
	
	/**
	 * 审批人
	 */
	public List<HotelVettingPersonBean> VettingPersons = new ArrayList<HotelVettingPersonBean>();
	
}
