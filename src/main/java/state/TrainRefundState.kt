package state

import com.base.app.core.model.entity.train.refundChange.TrainOperatePsgEntity
import com.base.app.core.model.entity.train.refundChange.TrainOperateRefundEditInitResult

/**
 * The train refund step 2 screen's state, as TrainRefundStep2Acty sets it and
 * TrainRefundStep2Screen reads it: the refund init, its passengers and whether the trip is ticked.
 * Changes go through copy(), so assigning the new state recomposes the screen.
 */
data class TrainRefundState(
    val refundInit: TrainOperateRefundEditInitResult? = null,
    val passengers: List<TrainOperatePsgEntity> = emptyList(),
    val tripSelected: Boolean = false
) {
    /** Replaces the target passenger (matched by reference) with a copy whose selection is toggled. */
    fun selectPassenger(target: TrainOperatePsgEntity) = copy(
        passengers = passengers.map { if (it === target) it.copy().also { p -> p.setSelect() } else it }
    )
}
