/*
 * Keeps an in-memory list of page events in one shared instance. Each new event is tagged with the
 * page last passed to getEvents as its source, so getEvents must run for the source page before
 * addEvent for the target.
 */
package com.lib.app.core.base.app

import com.custom.util.StrUtil
import com.lib.app.core.entity.TrackEventEntity

/**
 * 页面跟踪，记录页面事件
 */
class PageTracker {

    // 已记录的页面事件
    private var events = ArrayList<TrackEventEntity>()

    // 当前类名，用于处理 addEvent 时添加跳转来源类名
    private var currentClsName = ""

    fun getEvents(clsName: String?): List<TrackEventEntity> {
        // For example, getEvents("A") followed by addEvent(3, name, "B") records an event from A
        // to B.
        currentClsName = clsName ?: ""
        return events.filter { StrUtil.isEquals(it.curClsName, clsName) }
    }

    fun addEvent(type: Int, name: String?, clsName: String?) {
        if (StrUtil.isNotEmpty(clsName))
            events.add(TrackEventEntity(type, name).apply {
                fromClsName = currentClsName // 跳转来源类名
                curClsName = clsName
            })
    }

    /**
     * 移除某个类的所有Event
     */
    fun removeEvents(clsName: String?) {
        // Events stay in the list until removed here.
        val needRemove = events.filter { StrUtil.isEquals(it.curClsName, clsName) }
        events.removeAll(needRemove)
    }

    companion object {
        // 使用懒加载方式
        @get:JvmName("instanceValue")
        val instance: PageTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PageTracker()
        }

        @JvmStatic
        fun getInstance(): PageTracker = instance
    }
}
