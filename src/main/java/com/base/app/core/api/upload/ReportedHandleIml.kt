/*
 * Implements Logger by posting log entries and page-tracking events to the backend through the
 * retrofit DSL. setLog packs level, title and message into SlogParams. setTag reads the events
 * stored under a tag in PageTracker, converts each one to ReportedInfoParams and uploads them
 * together as one JSON list. Both methods serialise with JsonUtil.toJson3 and
 * TravelUtils.toJsonRequestBody before calling a NetHelper service.
 */
package com.base.app.core.api.upload

import app.log.Logger
import com.base.app.core.api.NetHelper
import com.base.app.core.model.params.ReportedInfoParams
import com.base.app.core.model.params.log.SlogParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.lib.app.core.base.app.PageTracker
import com.lib.app.core.tool.JsonUtil
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * Logger that uploads log lines and tracked page events. Upload errors are swallowed and nothing
 * is retried here.
 */
class ReportedHandleIml : Logger, CoroutineScope {

    /**
     * This job backs coroutineContext, and nothing in this class cancels it.
     */
    val job = Job()

    override fun setLog(title: String, errMsg: String, level: Int) {
        retrofit<Any?> {
            api {
                val jsonRequestBody =
                    TravelUtils.toJsonRequestBody(JsonUtil.toJson3(SlogParams(level, title, errMsg)))
                NetHelper.getInstance().apiLog().setLogInfo(jsonRequestBody)
            }
            onSuccess { }
            onFailed { _, _ -> }
        }
    }

    override fun setTag(tag: String) {
        val events = PageTracker.getInstance().getEvents(tag)
        val reportedList = ArrayList<ReportedInfoParams>()
        // With no events the list stays empty, and an empty JSON array is still posted.
        if (events.size > 0) {
            for (entity in events) {
                reportedList.add(ReportedInfoParams(entity))
            }
        }
        retrofit {
            api {
                val jsonRequestBody = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(reportedList))
                NetHelper.getInstance().apiKt().collect(jsonRequestBody)
            }
            // Uploaded events are dropped from the local store
            onSuccess { PageTracker.getInstance().removeEvents(tag) }
            onFailed { _, _ -> }
        }
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
}
