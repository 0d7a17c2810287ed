/*
 * Serializable holder for an electronic ticket number and its sequence number.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;

public class ETicketBean implements Serializable {
	public String ETicketNumber;//电子客票号
	public int Order;//	序号
}
