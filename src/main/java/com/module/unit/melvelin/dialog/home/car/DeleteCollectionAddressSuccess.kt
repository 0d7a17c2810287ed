/*
 * After a delete succeeds, hides loading and empties the matching favorite slot; the Boolean
 * result is not read.
 */
package com.module.unit.melvelin.dialog.home.car

import com.base.hs.net.base.BaseResp

class DeleteCollectionAddressSuccess(private val rf: AMapSearchDialog, private val collectionType: Int) :
    Function1<BaseResp<Boolean>, Unit> {

    override fun invoke(it: BaseResp<Boolean>) {
        rf.hideLoading()
        rf.showAddress(collectionType, null)
    }

}
