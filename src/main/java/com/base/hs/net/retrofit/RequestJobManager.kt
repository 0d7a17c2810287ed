package com.base.hs.net.retrofit

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.Job

/**
 * 统一管理网络请求的 Job，防止重复请求
 */
object RequestJobManager {
    
    /**
     * 存储请求的 Map，key 为请求标识，value 为对应的 Job
     */
    private val requestMap = ConcurrentHashMap<String, Job>()
    
    /**
     * 添加请求到管理器中
     * 如果当前已有相同标识且正在进行的请求，则自动取消旧请求
     * 
     * @param key 请求标识
     * @param job 请求的 Job
     */
    fun addRequest(key: String, job: Job) {
        // A finished old job is simply replaced; only an active one is cancelled first.
        val oldJob = requestMap[key]
        if (oldJob != null && oldJob.isActive) {
            // 如果已有相同标识的请求，取消旧请求
            oldJob.cancel()
        }
        requestMap[key] = job
    }
    
    /**
     * 取消旧的请求（如果存在）
     * 
     * @param key 请求标识
     * @return 是否成功取消了旧请求
     */
    fun cancelOldRequest(key: String): Boolean {
        val oldJob = requestMap[key]
        // The entry is removed in both branches; true means an active job was actually cancelled.
        return if (oldJob != null && oldJob.isActive) {
            oldJob.cancel()
            requestMap.remove(key)
            true
        } else {
            // 如果请求已结束或不存在，清理 Map
            requestMap.remove(key)
            false
        }
    }
    
    /**
     * 生成请求标识，格式为 "接口名称:参数"
     * 
     * @param apiName 接口名称
     * @param params 请求参数，为 null 时使用空字符串
     * @return 请求标识
     */
    fun generateKey(apiName: String, params: Any?): String {
        // For example, ("list", 5) gives "list:5"; null params give "list:", the same key as
        // params whose string is empty.
        return apiName + ":" + (params?.toString() ?: "")
    }
    
    /**
     * 获取 Map 的大小
     * 
     * @return Map 中请求的数量
     */
    fun getActiveRequestCount(): Int {
        // Counts all stored entries, including completed jobs not yet removed.
        return requestMap.size
    }
    
    /**
     * 检查指定标识是否有正在进行的请求
     * 
     * @param key 请求标识
     * @return 是否有正在进行的请求
     */
    fun isRequestActive(key: String): Boolean {
        val job = requestMap[key]
        return job != null && job.isActive
    }
    
    /**
     * 从 Map 中移除指定的请求
     * 
     * @param key 请求标识
     */
    fun removeRequest(key: String) {
        requestMap.remove(key)
    }
    
    /**
     * 取消并清理所有请求
     */
    fun cancelAllRequests() {
        requestMap.values.forEach { job ->
            if (job.isActive) {
                job.cancel()
            }
        }
        requestMap.clear()
    }
}
