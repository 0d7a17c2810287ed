/*
 * Wires the delete-favorite request into a RetrofitDSL: the suspend request, then its success and
 * failure callbacks, each holding the same dialog.
 */
package com.module.unit.melvelin.dialog.home.car

import com.base.app.core.third.map.entity.MapAddressEntity
import com.base.hs.net.base.RetrofitDSL

class DeleteCollectionAddressBlock(private val collectionType: Int, private val address: MapAddressEntity,
                                   private val rf: AMapSearchDialog) : Function1<RetrofitDSL<Boolean>, Unit> {

    override fun invoke(it: RetrofitDSL<Boolean>) {
        // The same collectionType reaches both the request and the success handler, so the cleared
        // slot matches the deleted one.
        it.api { rf.deleteCollectionAddressApi(collectionType, address) }
        it.onSuccess(DeleteCollectionAddressSuccess(rf, collectionType))
        it.onFailed(DeleteCollectionAddressFailed(rf))
    }

}
