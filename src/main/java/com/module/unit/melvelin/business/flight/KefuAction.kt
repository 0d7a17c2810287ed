/*
 * Opens customer service with type 6 when an international flight query is needed, otherwise type
 * 1.
 */
package com.module.unit.melvelin.business.flight

import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.configlayer.data.UserInfoEntity

/**
 * 客服
 */
internal class KefuAction(private val activity: FlightQueryActivity) : Function0<Unit> {

	override operator fun invoke() {
		// A null userInfo is replaced with a new UserInfoEntity and stored back, so toKefu gets a
		// non-null entity.
		activity.userInfo = if (activity.userInfo == null) UserInfoEntity() else activity.userInfo
		//跳转		
		if (activity.isNeedQueryIntlFlight()) {
			ARouterCenter.HSU.toKefu(6, activity.userInfo)
		} else {
			ARouterCenter.HSU.toKefu(1, activity.userInfo)
		}
	}
}
