/*
 * Sends log lines to android.util.Log, which is looked up by reflection on every call. Each
 * message is prefixed with the simple name of a class read from a fixed stack frame. Reflection
 * errors, such as the class being unavailable outside Android, are printed and the message is
 * dropped.
 */
package com.lib.app.core.tool

import java.lang.reflect.InvocationTargetException

/**
 * Logging utilities dispatching to [android.util.Log] via reflection.
 */
object LogUtils {
    @JvmStatic
    fun logError(msg: String?) {
        printLog("e", "AppLog", msg)
    }

    @JvmStatic
    fun logInfo(msg: String?) {
        printLog("i", "AppLog", "" + msg)
    }

    @JvmStatic
    fun logInfo(tag: String?, msg: String?) {
        printLog("i", tag, msg)
    }

    private fun printLog(method: String, tag: String?, msg: String?) {
        // The stack is captured inside printLog, so the fixed index in callerClassName counts from
        // here; moving the capture into another helper shifts which frame is read.
        val elements = Thread.currentThread().stackTrace
        try {
            val logClass = Class.forName("android.util.Log")
            val logMethod = logClass.getMethod(method, String::class.java, String::class.java)
            logMethod.invoke(null, tag, callerTag(elements) + msg)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: SecurityException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        }
    }

    fun logError(tag: String?, msg: String?) {
        printLog("e", tag, msg)
    }

    private fun callerClassName(elements: Array<StackTraceElement>): String {
        // Index 4 is fixed, so adding or removing a call layer between the public logging method
        // and printLog changes which class is named.
        val name = elements[4].className
        val parts = Regex("\\.").split(name, 0)
        if (parts.isNotEmpty()) {
            // For "com.lib.app.Foo" the last non-empty segment wins, giving "Foo".
            for (i in parts.indices.reversed()) {
                if (parts[i].isNotEmpty()) {
                    return parts[i]
                }
            }
        }
        // 没有非空段时取空数组的末尾元素，抛出越界异常
        val empty = emptyList<String>().toTypedArray()
        return empty[empty.size - 1]
    }

    private fun callerTag(elements: Array<StackTraceElement>): String {
        return "${callerClassName(elements)} "
    }
}
