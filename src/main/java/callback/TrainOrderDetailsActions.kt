package callback

import com.base.app.core.model.entity.train.QueryTrainBean
import com.base.app.core.model.entity.train.book.TrainLinkRouteEntity

/**
 * Tap on a train of the flight list's train section: the train query, its search key and the
 * chosen route.
 */
fun interface TrainOrderDetailsActions {
    fun invoke(queryTrain: QueryTrainBean, searchKey: String?, train: TrainLinkRouteEntity)
}
