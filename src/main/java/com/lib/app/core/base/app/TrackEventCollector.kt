/*
 * In-memory page event log keyed by the page's class name. addEvent tags each event with the
 * current page and with the page remembered by the last getAllEvent call. getAllEvent returns the
 * current page's events and remembers that page; clearAllEvent drops that page's events. The list
 * and the last page name are plain fields that all three calls share.
 */
package com.lib.app.core.base.app

import com.custom.util.java.StrJavaUtil
import com.lib.app.core.entity.TrackEventEntity
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

class TrackEventCollector private constructor(){

    private val allEvent = mutableListOf<TrackEventEntity>() //所有事件
    private var fromClsName = "" //上个Activity

    /**
     * 添加事件
     * @param curClsName  当前页面
     */
    fun addEvent(type: Int, desc: String?, curClsName: String?) {
        if (StrJavaUtil.isNotEmpty(curClsName)) {
            allEvent.add(TrackEventEntity(type, desc).also {
                // Copied when the event is added, so later getAllEvent calls do not change events
                // already stored.
                it.fromClsName = this.fromClsName
                it.curClsName = curClsName
            })
        }
    }

    /**
     * 获得所有事件
     * @param curClsName  当前页面
     */
    fun getAllEvent(curClsName: String?): List<TrackEventEntity> {
        // Side effect: the requested page becomes the from page for events added afterwards, and a
        // null name is stored as an empty string.
        fromClsName = curClsName ?: "" //主要预防异常情况为空
        val trackEvent = mutableListOf<TrackEventEntity>()
        allEvent.forEach { track ->
            if (StrJavaUtil.equals(track.curClsName, curClsName)) {
                trackEvent.add(track)
            }
        }
        return trackEvent
    }

    /**
     * 清空当前页面的事件
     * @param curClsName  当前页面
     */
    fun clearAllEvent(curClsName: String?) {
        val trackEvent = mutableListOf<TrackEventEntity>()
        allEvent.forEach { track ->
            if (StrJavaUtil.equals(track.curClsName, curClsName)) {
                trackEvent.add(track)
            }
        }
        // Matches are collected first and removed after the loop, because removing inside forEach
        // would throw ConcurrentModificationException.
        allEvent.removeAll(trackEvent)
    }

    companion object {

        @JvmStatic
        val instance: TrackEventCollector by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            TrackEventCollector()
        }

    }
}
