/*
 * Item in a custom dropdown: a single int id or an int array, an optional type string, a display
 * name and a selected flag. Constructors that take a resource id resolve the name once through the
 * Context's resources, so the stored text is fixed at construction time. Every constructor starts
 * the item unselected.
 */
package com.zenvevan.melvelin.bean;

import android.content.Context;

public class CustomPopBean {
	private int 	id;
	private String  name;
	private String  type;
	private boolean isSelcet;
	private int[] ids;
	
	/** ****************** 自定义下拉框 ********************* */
	public CustomPopBean(int id, String name) {
		super();
		this.id = id;
		this.name = name;
		this.isSelcet = false;
	}

	public CustomPopBean(int id,String type, String name) {
		super();
		this.id = id;
		this.type = type;
		this.name = name;
		this.isSelcet = false;
	}

	/**
	 * Built from an array, the item keeps id at 0 and type null.
	 */
	public CustomPopBean(int[] ids, String name) {
		super();
		this.ids = ids;
		this.name = name;
		this.isSelcet = false;
	}

	/**
	 * context must be non-null, and an unknown resId makes getString throw
	 * Resources.NotFoundException before the item exists.
	 */
	public CustomPopBean(int id, int resId, Context context) {
		super();
		this.id = id;
		this.name = context.getResources().getString(resId);
		this.isSelcet = false;
	}

	public CustomPopBean(int id, String type, int resId, Context context) {
		super();
		this.id = id;
		this.type = type;
		this.name = context.getResources().getString(resId);
		this.isSelcet = false;
	}

	public CustomPopBean(int[] ids, int resId, Context context) {
		super();
		this.ids = ids;
		this.name = context.getResources().getString(resId);
		this.isSelcet = false;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isSelcet() {
		return isSelcet;
	}

	public void setSelcet(boolean selcet) {
		isSelcet = selcet;
	}


	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
