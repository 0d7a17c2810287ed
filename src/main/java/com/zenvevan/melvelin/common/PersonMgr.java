/*
 * Holds one shared instance with two mutable lists, EmployeeBean entries and ContactBean entries,
 * which callers read and edit by position or by object. getInstance creates the instance lazily
 * under a lock, but the list methods themselves are not synchronized. Most accessors recreate a
 * list that a setter left null, and the index-based update and remove methods do nothing when the
 * index is at or past the end. The counting methods filter the employee list by PassengerType or
 * roomType, and clearAll empties both lists in place.
 */
package com.zenvevan.melvelin.common;

import com.zenvevan.melvelin.bean.ContactBean;
import com.zenvevan.melvelin.bean.EmployeeBean;

import java.util.ArrayList;
import java.util.List;

public class PersonMgr {
	private static PersonMgr instance = null;

	private List<EmployeeBean> employeeList = new ArrayList<EmployeeBean>();

	private List<ContactBean> contactList = new ArrayList<ContactBean>();

	public static synchronized PersonMgr getInstance() {
		if (instance == null) {
			instance = new PersonMgr();
		}
		return instance;
	}

	/**
	 * 获取住客
	 * @return
	 */
	public List<EmployeeBean> getEmployeeList() {
		if (employeeList == null) {
			employeeList = new ArrayList<EmployeeBean>();
		}
		return employeeList;
	}
	
	/**
	 * 获取成人
	 * @return
	 */
	public int getAdultCount() {
		int count=0;
		if (employeeList == null) {
			employeeList = new ArrayList<EmployeeBean>();
		}
		for (EmployeeBean employeeDto : employeeList) {
			// PassengerType 1 counts as adult here, and 2 counts as child in getChildCount; any
			// other value is counted by neither, so the two counts can add up to less than
			// getEmployeeListCount.
			if(employeeDto.PassengerType==1)
				count++;
		}
		return count;
	}
	
	/**
	 * 获取儿童
	 * @return
	 */
	public int getChildCount() {
		int count=0;
		if (employeeList == null) {
			employeeList = new ArrayList<EmployeeBean>();
		}
		for (EmployeeBean employeeDto : employeeList) {
			if(employeeDto.PassengerType==2)
				count++;
		}
		return count;
	}

	public int getEmployeeListCount() {
		if (employeeList == null) {
			employeeList = new ArrayList<EmployeeBean>();
		}
		return employeeList.size();
	}

	public void addEmployeeDto(EmployeeBean employeeDto) {
		if (employeeList == null) {
			employeeList = new ArrayList<EmployeeBean>();
		}
		employeeList.add(employeeDto);
	}
	
	public void updateEmployeeDto(int position, EmployeeBean employeeDto) {
		// Only replaces an existing slot: a position equal to or past the size, or a null bean,
		// leaves the list unchanged instead of appending.
		if(employeeList!=null&&employeeList.size()>position&&employeeDto!=null){
			employeeList.set(position, employeeDto);
		}
	}

	/**
	 * 存在相同UID时删除对象
	 * @param employeeDto
	 */
	public void removeEmployeeDto(EmployeeBean employeeDto) {
		if (employeeDto != null && employeeList != null
				&& employeeList.size() > 0) {
			for (EmployeeBean customerBean : employeeList) {
				if (customerBean.UID.equals(employeeDto.UID)) {
					employeeList.remove(employeeDto);
					break;
				}
			}
		}
	}

	public void removeEmployeeDto(int index) {
		if (employeeList != null && employeeList.size() > index) {
			employeeList.remove(index);
		}
	}

	public void setEmployeeList(List<EmployeeBean> employeeList) {
		// Stores the caller's own list, so later edits made through this class change that list;
		// null is accepted because the getters recreate an empty list.
		this.employeeList = employeeList;
	}
	
	
	public List<EmployeeBean> getRoomTypeEmployeeList(int roomType) {
		// Builds a new list on each call, so changes to the result do not touch employeeList; a
		// null employeeList gives an empty result.
		List<EmployeeBean> roomTypes=new ArrayList<EmployeeBean>();
		if (employeeList != null) {
			for(EmployeeBean emp:employeeList){
				if(emp.roomType==roomType)
					roomTypes.add(emp);
			}
		}
		return roomTypes;
	}
	public int getRoomTypeCount(int roomType) {
		return getRoomTypeEmployeeList(roomType).size();
	}

	public List<ContactBean> getContactList() {
		if (contactList == null) {
			contactList = new ArrayList<ContactBean>();
		}
		return contactList;
	}

	public int getContactListCount() {
		if (contactList == null) {
			contactList = new ArrayList<ContactBean>();
		}
		return contactList.size();
	}

	public void addContactBean(ContactBean contactDto) {
		if (contactList == null) {
			contactList = new ArrayList<ContactBean>();
		}
		contactList.add(contactDto);
	}
	
	public void updateContactBean(int position, ContactBean contactDto){
		if(contactList!=null&&contactList.size()>position&&contactDto!=null){
			contactList.set(position, contactDto);
		}
	}

	public void removeContactBean(ContactBean contactBean) {
		if (contactBean != null && contactList != null
				&& contactList.size() > 0) {
			// remove(Object) drops the first element that equals contactBean by equals, and does
			// nothing if no element matches.
			contactList.remove(contactBean);
		}
	}
	
	public void removeContactBean(int index) {
		if (contactList != null && contactList.size() > index) {
			contactList.remove(index);
		}
	}

	public void setContactList(List<ContactBean> contactList) {
		this.contactList = contactList;
	}
	
	public void clearAll(){
		// Clears in place instead of assigning new lists, so lists returned earlier by the getters
		// also become empty.
		if(employeeList==null){
			employeeList=new ArrayList<EmployeeBean>();
		}else{
			employeeList.clear();
		}
		
		if(contactList==null){
			contactList=new ArrayList<ContactBean>();
		}else{
			contactList.clear();
		}
	}

}
