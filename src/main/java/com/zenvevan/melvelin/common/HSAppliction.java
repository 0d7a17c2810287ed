/*
 * Keeps app-wide state in static fields of this Application subclass: the login result, the
 * company configuration, local contacts and a paged employee list, plus page sizes and a main-page
 * type flag. onCreate sets up the parent class and JPush only when the current process name
 * matches one fixed name, and then binds any stored device ID as the push alias. Each getter
 * creates an empty object on first use, and each setter replaces null with a new empty object, so
 * the getters never return null.
 */
package com.zenvevan.melvelin.common;

import cn.jpush.android.api.JPushInterface;

import com.zenvevan.melvelin.base.BaseApplication;
import com.zenvevan.melvelin.bean.CompanyConfigBean;
import com.zenvevan.melvelin.bean.ContactBean;
import com.zenvevan.melvelin.bean.EmployeeBean;
import com.zenvevan.melvelin.bean.LoginResultBean;
import com.lib.app.core.tool.MyLog;
import com.lib.app.core.tool.SPUtil;
import com.zenvevan.melvelin.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class HSAppliction extends BaseApplication {

	//公共分页每页数量
	public static final int PageSize=20;
	
	//订单分页每页数量
	public static final int OrderPagesize=10;
	
	/**副用户信息*/
	private static List<EmployeeBean> employeeList;
	
	/**当前登录结果信息*/
	private static LoginResultBean loginResult = null;
	
	/**公共配置结果信息*/
	private static CompanyConfigBean companyConfigBean = null;

	/**本地联系人列表*/
	private static List<ContactBean> localContacts = null;

	/**main页的显示类型*/
	public static int mainType = 0;
	
	@Override
	public void onCreate() {
		String processName = getCurProcessName();
		// Everything below runs only in the process with exactly this name; any other process
		// skips super.onCreate and all push setup.
		boolean defaultProcess = processName.equals("com.soldelio.melvelinLive");
		MyLog.i("loadDex","Application开始="+processName);
		if (defaultProcess) {
			super.onCreate();
			
			// 开启日志
			JPushInterface.setDebugMode(true);
			// 初始化 JPush
			JPushInterface.init(context);
			//若有设备ID  则绑定极光别名
			String deviceID = SPUtil
					.get(SPConsts.DeviceID, "");
			MyLog.i("123","deviceID="+deviceID);
			// The empty string passed as the default above fails this check, so the alias is bound
			// only once a non-empty device ID has been saved.
			if(StrUtil.isNotEmpty(deviceID)){
				JPushInterface.setAlias(context,deviceID, null);
			}
		}
	}

	public static LoginResultBean getLoginResult() {
		if (loginResult == null) {
			loginResult = new LoginResultBean(context);
		}
		return loginResult;
	}

	public static void setLoginResult(
			LoginResultBean loginResultBean) {
		// Null becomes a fresh bean built from context, so getLoginResult never has to rebuild it
		// after a reset.
		loginResult = loginResultBean == null ? new LoginResultBean(context)
				: loginResultBean;
	}

	public static CompanyConfigBean getCompanyConfigBean() {
		if (companyConfigBean == null) {
			companyConfigBean = new CompanyConfigBean();
		}
		return companyConfigBean;
	}
	
	/**
	 * 是否空公共控制信息
	 * @return
	 */
	public static boolean isCompanyConfigNull()
	{
		// True only until the first call to getCompanyConfigBean or setCompanyConfigBean, because
		// neither of them leaves the field null afterwards.
		return companyConfigBean == null;
	}

	public static void setCompanyConfigBean(
			CompanyConfigBean companyConfigBean) {
		HSAppliction.companyConfigBean = companyConfigBean == null ? new CompanyConfigBean()
				: companyConfigBean;

	}

	public static List<ContactBean> getLocalContacts() {
		if (localContacts == null) {
			localContacts = new ArrayList<ContactBean>();
		}
		return localContacts;
	}

	public static void setLocalContacts(
			List<ContactBean> localContactList) {
		localContacts =  localContactList == null ? new ArrayList<ContactBean>()
		: localContactList;
	}

	/**
	 * 获得员工集合
	 * @return
	 */
	public static List<EmployeeBean> getEmployeeList() {
		if(employeeList==null){
			employeeList=new ArrayList<EmployeeBean>();
		}
		return employeeList;
	}

	/**
	 * 设置员工集合
	 * @param employeeList
	 */
	public static void setEmployeeList(
			List<EmployeeBean> employeeList) {
		HSAppliction.employeeList = employeeList==null?new ArrayList<EmployeeBean>():employeeList;
	}
	
	/**
	 * 添加员工
	 * @param newEmployeeDtos
	 */
	public static void addEmployeeList(List<EmployeeBean> newEmployeeDtos){
		if(newEmployeeDtos!=null&&newEmployeeDtos.size()>0){
			if(employeeList==null){
				employeeList=new ArrayList<EmployeeBean>();
			}
			// Appends one fetched page; a null or empty page is ignored and leaves the list and
			// its page count unchanged.
			employeeList.addAll(newEmployeeDtos);
		}
	}
	
	/**
	 * 清空员工List
	 */
	public static void cleaEmployeeList(){
		if(employeeList!=null&&employeeList.size()>0){
			// Clears in place rather than replacing, so any list reference that getEmployeeList
			// handed out earlier also becomes empty.
			employeeList.clear();
		}
	}
	
	
	/**
	 * 获得员工请求下标
	 * @return
	 */
	public static int getEmployIndex(){
		if(employeeList==null){
			employeeList=new ArrayList<EmployeeBean>();
		}
		// Integer division counts the full pages already loaded: with 45 employees, 45/20 = 2, so
		// page 3 is requested next; an empty list gives page 1.
		int size=employeeList.size()/PageSize;
		return (size+1);
	}

}
