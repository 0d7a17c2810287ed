/*
 * Success callback for the favorites request: hides loading and fills the two favorite slots.
 */
package com.module.unit.melvelin.dialog.home.car

import com.base.app.core.model.entity.car.FavoriteAddressResult
import com.base.hs.net.base.BaseResp

class CollectionAddressSuccess(private val rf: AMapSearchDialog) : Function1<BaseResp<FavoriteAddressResult>, Unit> {

    override fun invoke(it: BaseResp<FavoriteAddressResult>) {
        rf.hideLoading()
        // A null result leaves both slots untouched; slot 1 takes the home address, slot 2 the
        // company one.
        it.resultData?.let { r ->
            rf.showAddress(1, r.addressHome)
            rf.showAddress(2, r.addressCompany)
        }
    }

}
