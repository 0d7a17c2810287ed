/*
 * Carries one guarantee rule: its type and description, a date range, and whether it is guaranteed
 * by amount, time or both. It also holds the amount, time, day, hour, start and end times,
 * tomorrow flag, change rule and week set. It holds data only, with no checks.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;

/**
 * **********************************************************************************************
 *
 * @说明：担保规则
 * <p/>
 * *********************************************************************************************
 */
public class HotelGuranteeRuleBean implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	public int GuranteeRuleId;
	public String GuaranteeType;
	public String Description;
	public int DateType;
	public long StartDate;
	public long EndDate;
	public boolean IsAmountGuarantee;
	public int Amount;
	public boolean IsTimeGuarantee;
	public String ChangeRule;
	public long Time;
	public long Day;
	public int Hour;
	public long StartTime;
	public long EndTime;
	public boolean IsTomorrow;
	public String WeekSet;

}
