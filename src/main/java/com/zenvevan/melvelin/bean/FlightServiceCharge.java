/*
 * Plain holder for one service charge: a type code, an amount and a commission ID.
 */
package com.zenvevan.melvelin.bean;

public class FlightServiceCharge {

	public int ServiceChargeType;
	public double ServiceCharge;
	public String CommissionId;
}
