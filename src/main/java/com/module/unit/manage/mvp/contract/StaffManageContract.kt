/*
 * Pairs presenter requests with view callbacks for a staff screen. The requests cover invite info,
 * invite approval, a pending-approval count and paged traveler queries.
 */
package com.module.unit.manage.mvp.contract

import com.base.app.core.model.entity.InviteInfoEntity
import com.base.app.core.model.entity.manage.StaffEntity
import com.base.app.core.model.entity.manage.StaffResult
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

class StaffManageContract {

	interface View : IBaseView {

		fun getInviteInfo(inviteInfo: InviteInfoEntity?)
		fun inviteApproveSuccess(isSuccess: Boolean)
		fun getInviteApproveCountSuccess(approveCount: Int)

		/**
		 * Carries the page index and load-more flag, which lets the view tell an appended page
		 * from a fresh list.
		 */
		fun queryTravelerSuccess(staffResult: StaffResult?, pageIndex: Int, isLoadMore: Boolean)
		fun queryTravelerFailed(isLoadMore: Boolean)
	}

	interface Presenter : AbsPresenter<View> {

		fun getInviteInfo()
		fun inviteApprove(staff: StaffEntity, operationType: Int)
		fun getInviteApproveCount()


		fun queryTraveler(isInvite: Boolean, staffType: Int, pageIndex: Int, searchValue: String?, isLoadMore: Boolean, isSearch: Boolean)
	}
}
