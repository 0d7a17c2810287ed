/*
 * Serializable holder for an aircraft's name and description text.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;

public class AircraftBean implements Serializable {
	public String Name;// 名称
	public String Description;// 介绍
}
