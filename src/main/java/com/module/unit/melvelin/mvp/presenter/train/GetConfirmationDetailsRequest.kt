/*
 * Requests the details of one confirmation sheet of a train order, identified by the order ID and
 * the sheet item's id.
 */
package com.module.unit.melvelin.mvp.presenter.train

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.train.order.TrainConfirmationItemEntity
import com.base.app.core.util.TravelUtils

/**
 * Null inputs, including an item whose id is null, are sent as empty strings, so both keys are
 * always present in the body.
 */
suspend fun getConfirmationDetailsRequest(
    orderID: String?,
    confirmationItem: TrainConfirmationItemEntity?
) =
    NetHelper.getInstance().apiTrain().getTrainConfirmationDetails(
        TravelUtils.mapToJsonRequestBody(
            mapOf(
                "OrderId" to (orderID ?: ""),
                "ConfirmationSheetInfoId" to (confirmationItem?.id ?: "")
            )
        )
    )
