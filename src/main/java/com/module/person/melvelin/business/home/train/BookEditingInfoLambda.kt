/*
 * Wraps a read of the stored train query, under key "TrainQueryNew", as a no-argument function
 * returning a QueryTrainBean.
 */
package com.module.person.melvelin.business.home.train

import com.base.app.core.model.entity.train.QueryTrainBean
import com.lib.app.core.tool.SPUtil

internal object BookEditingInfoLambda : () -> QueryTrainBean {
    override fun invoke(): QueryTrainBean {
        return SPUtil.get("TrainQueryNew", QueryTrainBean())
    }
}
