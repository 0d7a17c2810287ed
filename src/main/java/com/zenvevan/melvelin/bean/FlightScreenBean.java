/*
 * One selectable filter option: the option text and a selected flag. The constructors that take no
 * flag leave it unselected, and setSelect changes it later.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;

public class FlightScreenBean implements Serializable {

	public String screenItem;
	/**
	 * Public, and also read and written through isSelect and setSelect, so either route sees the
	 * same value.
	 */
	public boolean isSelect = false;

	public FlightScreenBean() {

	}

	public FlightScreenBean(String screenItem) {
		this.screenItem = screenItem;
		isSelect = false;
	}

	public FlightScreenBean(String screenItem, boolean isSelect) {
		this.screenItem = screenItem;
		this.isSelect = isSelect;
	}

	public String getScreenItem() {
		return screenItem;
	}

	public void setScreenItem(String screenItem) {
		this.screenItem = screenItem;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}
}
