/*
 * Holds the trip section state: titled routes and optional transfer details, hidden and empty by
 * default.
 */
package zalralio.ui

import com.base.app.core.model.entity.train.book.TrainTransferEntity

data class ZalraLioTripUiState(
    val isVisible: Boolean = false,
    val routes: List<ZalraLioTripItem> = emptyList(),
    val isTransfer: Boolean = false,
    val transferInfo: TrainTransferEntity? = null
)
