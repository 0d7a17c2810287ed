/*
 * Builds a new empty segment list on every call, so no caller shares a list.
 */
package com.module.unit.melvelin.business.apply.oa

import com.base.app.core.model.entity.query.QuerySegmentBaseBean

/** `queryMulti` 的初始值：一个空列表。 */
internal object QueryMultiInitializer : () -> ArrayList<QuerySegmentBaseBean> {
    override fun invoke(): ArrayList<QuerySegmentBaseBean> = ArrayList()
}
