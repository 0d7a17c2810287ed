package com.module.unit.manage.mvp.contract

import com.base.app.core.model.db.CountryEntity
import com.base.app.core.model.entity.manage.InitStaffDetailsEntity
import com.base.app.core.model.entity.manage.StaffAddResult
import com.base.app.core.model.entity.manage.StaffEntity
import com.base.app.core.model.entity.user.CredentialEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * Pairs the staff detail screen with its presenter, covering loading, add, modify, delete and the
 * nationality list.
 */
interface StaffDetailsContract {

	interface View : IBaseView {

		fun initStaffDetails(initStaff: InitStaffDetailsEntity?)

		fun addStaffSuccess(staffAddResult: StaffAddResult?)

		fun modifyStaffSuccess(isSuccess: Boolean)

		fun deleteStaffSuccess(isSuccess: Boolean)

		/**
		 * The flags and credential match the parameters of getNationList, so the view can tell
		 * which request this list answers.
		 */
		fun getNationalitySuccess(isSignNation: Boolean, nationList: List<CountryEntity>?, isDisplay: Boolean, credential: CredentialEntity?)

	}

	/**
	 * staffType means employee info when it is 1 in getInitStaffDetails; on add, modify and delete
	 * it is documented as reserved for long-term versus short-term staff.
	 */
	interface Presenter : AbsPresenter<View> {
		/**
		 * 获取当前员工信息
		 * @param staffId 员工ID
		 * @param staffType 1为员工信息，否则普通用户
		 */
		fun getInitStaffDetails(staffId: String, staffType: Int)

		/**
		 *添加员工
		 * @param staffType 留作扩展，长期和非长期员工
		 * @param staffInfo 员工信息
		 */
		fun addStaff(staffType: Int, staffInfo: StaffEntity?)

		/**
		 * 修改员工信息
		 * @param staffType 留作扩展，长期和非长期员工
		 * @param staffInfo 员工信息
		 */
		fun modifyStaff(staffType: Int, staffInfo: StaffEntity?)

		/**
		 * 删除员工
		 * @param staffType 留作扩展，长期和非长期员工
		 * @param employeeId 员工ID
		 */
		fun deleteStaff(staffType: Int, employeeId: String)

		/**
		 * 获取国籍列表
		 * @param isSignNation 是否个人护照信息 true
		 * @param isDisplay 是否默认首次显示其中的证件信息  true
		 * @param credential 额外信息的证件对象
		 */
		fun getNationList(isSignNation: Boolean, isDisplay: Boolean, credential: CredentialEntity?)

	}
}
