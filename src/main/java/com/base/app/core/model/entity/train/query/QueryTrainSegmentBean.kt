/*
 * Extends the base query segment with a nullable selected train, which setSelectedTrainInfo
 * assigns directly, replacing any earlier choice.
 */
package com.base.app.core.model.entity.train.query

import com.base.app.core.model.entity.query.QuerySegmentBaseBean

class QueryTrainSegmentBean(segmentIndex: Int, segment: QuerySegmentBaseBean?) :
    QuerySegmentBaseBean(segmentIndex, segment) {
    var selectedTrain: SelectedTrainBean? = null

    fun setSelectedTrainInfo(selectedTrain: SelectedTrainBean?) {
        this.selectedTrain = selectedTrain
    }

}
