/*
 * Wraps the traveler list in RankTravelerParams and serializes it to a JSON request body. It posts
 * that body to the train travel-standard endpoint and returns the response.
 */
package com.module.unit.melvelin.mvp.presenter.train

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.params.RankTravelerParams
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.BaseResp
import com.lib.app.core.tool.JSONTools

class TrainTravelStandardFetch(private val rankPList: List<TravelerEntity>) {

    suspend fun fetch(): BaseResp<TravelStandardResult> {
        // The list is read when fetch runs, so it reflects the list's contents at that moment.
        val body = HsUtil.getRequestBody(JSONTools.objectToJson(RankTravelerParams(rankPList)))
        return NetHelper.getInstance().apiTrain().getTrainTravelStandard(body)
    }
}
