/*
 * Holds one row of the check-in people list. A flag tells whether the row is a room header or a
 * guest, and the row carries a room number, a main-guest flag and the traveller's employee data,
 * all read and written through getters and setters.
 */
package com.zenvevan.melvelin.bean;

/**
 * 国际酒店 入住人界面类型Bean
 */
public class AbroadHotelPeopleBean {

    private boolean mainPeople;//如果是入住人item，此项标记是否为主入住人
    private boolean isTop;//是否为入住信息，入住信息显示入住的房间信息。入住人item区别于入住信息
    private int roomNum;//房间编号
	private EmployeeBean employeeBean;//出差人员信息

    /**
     * Only the header flag and room number are set here, so mainPeople starts false and
     * employeeBean starts null.
     */
    public AbroadHotelPeopleBean(boolean isTop,int number){
    	this.isTop = isTop;
        this.roomNum = number;
    }

    public boolean isMainPeople() {
        return mainPeople;
    }

    public void setMainPeople(boolean mainPeople) {
        this.mainPeople = mainPeople;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public int getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(int roomNum) {
        this.roomNum = roomNum;
    }

	public EmployeeBean getEmployeeBean() {
		return employeeBean;
	}

	public void setEmployeeBean(EmployeeBean employeeBean) {
		this.employeeBean = employeeBean;
	}
}
