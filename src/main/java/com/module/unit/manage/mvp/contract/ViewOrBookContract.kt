/*
 * Pairs a query and an update of view-or-book permissions, both keyed by a superior's employee id,
 * with one view callback that receives the resulting structure.
 */
package com.module.unit.manage.mvp.contract

import com.base.app.core.model.entity.structure.StructureResult
import com.base.app.core.model.entity.structure.ViewOrBookEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface ViewOrBookContract {

	interface View : IBaseView {

		/**
		 * This is the only callback, and the contract declares no failure callback.
		 */
		fun getViewOrBookSuccess(structureResult: StructureResult?)
	}

	interface Presenter : AbsPresenter<View> {
		/**
		 * @param employeeUpId 查看其上级
		 */
		fun queryViewOrBook(employeeUpId: String?)

		/**
		 * @param employeeUpId 查看其上级
		 * @param permissionType 权限
		 */
		fun updateViewOrBook(employeeUpId: String?, permissionType: Int, selectItem: ViewOrBookEntity?)

	}

}
