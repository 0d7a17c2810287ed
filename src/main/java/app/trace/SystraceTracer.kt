/*
 * Wraps trace sections behind a TraceSpan handle that the caller must close with end, since
 * nothing reaches Systrace before that. beginSection gives a span that gathers arguments and hands
 * the cookie plus section name over on end. beginAsyncSection gives a span that hands over only
 * the cookie.
 */
package app.trace

import com.facebook.systrace.Systrace

object SystraceTracer {
    //结束跟踪时是否附带参数
    @JvmField
    var argsEnabled = false

    /**
     * 开始记录一个方法
     * @param cookie 调用以识别系统跟踪中的调用
     * @param sectionName 方法名
     */
    @JvmStatic
    fun beginSection(cookie: Long, sectionName: String): TraceSpan = ArgsTraceSpan(cookie, sectionName)

    /**
     * 异步跟踪某事时使用此API
     * @param cookie 跟踪的ID
     */
    @JvmStatic
    fun beginAsyncSection(cookie: Long): TraceSpan = AsyncTraceSpan(cookie)


    //异步跟踪
    internal class AsyncTraceSpan(private val cookie: Long) : TraceSpan() {
        override fun end() {
            Systrace.f(cookie)
        }

        // Arguments are dropped, and returning the same span keeps chained addArg calls working.
        override fun addArg(key: String, value: Any) = this
    }

    //普通跟踪
    internal class ArgsTraceSpan(private val cookie: Long, private val sectionName: String) :
        TraceSpan() {
        //参数集合
        private val args: MutableList<String> = ArrayList()

        //结束跟踪
        override fun end() {
            // Arguments are appended only if argsEnabled is set when end runs and at least one was
            // added, e.g. a: 1 and b: x turn load into "load (a: 1, b: x)".
            Systrace.b(
                cookie,
                sectionName + if (argsEnabled && args.isNotEmpty()) {
                    " (${args.joinToString(", ")})"
                } else ""
            )
        }

        //添加参数
        override fun addArg(key: String, value: Any) = apply {
            // The value's toString text is taken now, so later changes to a mutable value are not
            // seen.
            addArgument(key, value.toString())
        }

        //添加记录参数
        private fun addArgument(name: String?, value: String) {
            // Repeated keys stay as separate entries, in insertion order.
            args.add("$name: $value")
        }
    }

    //抽象跟踪
    abstract class TraceSpan {
        /**
         * 结束跟踪
         */
        abstract fun end()

        /**
         * 添加参数
         */
        abstract fun addArg(key: String, value: Any): TraceSpan
    }
}
