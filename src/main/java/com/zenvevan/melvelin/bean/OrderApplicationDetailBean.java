/*
 * Carries one application's detail: applicant data, travel reason, delay state, dates stored as
 * long values, companions, flight and hotel plans, and approval data.
 */
package com.zenvevan.melvelin.bean;

import java.util.ArrayList;
import java.util.List;

public class OrderApplicationDetailBean {

	public String InstanceID;
	public String TemplateNodeID;
	public String ApplicationID;
	public int Status;
	public String ApplicationNO;
	public String StatusDisplayName;
	public String Applicant;
	public String ApplicantEmployeeNO;
	public String ApplicantDept;
	/**
	 * This list and the two plan lists start empty, so they are non-null unless something assigns
	 * null.
	 */
	public List<EmployeeBean> PeopleCompany = new ArrayList<>(); // 同行人
	public String TravelReason;
	public boolean IsDelay;
	public String DelayReason;
	public long CreateDate;
	public long DelayToDate;
	public long ApplicationCloseDate;
	public List<FlightPlanBean> FlightPlan = new ArrayList<>();
	public List<HotelPlanBean> HotelPlan = new ArrayList<>();
	/**
	 * Defaults to false until set.
	 */
	public boolean canVetting;
	public ApprovalLevelBean approvalLevelDto;
}
