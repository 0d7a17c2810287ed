/*
 * One block of hotel description: a type label and its lines of text. The list starts empty, so
 * lines can be appended directly.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * **********************************************************************************************
 *
 * @说明：酒店信息
 * <p/>
 * *********************************************************************************************
 */
public class HotelInfosBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public String Type;
	public List<String> Description = new ArrayList<String>();
}
