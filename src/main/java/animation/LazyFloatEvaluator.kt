/*
 * Lets an animation take its start and end values from two supplied functions rather than the
 * values it passes in, keeping the first non-null results for every later frame.
 */
package animation

import android.animation.FloatEvaluator

// Start and end values come from the providers on first use and are cached.
class LazyFloatEvaluator(
    private val startProvider: (Number?) -> Number?,
    private val endProvider: (Number?) -> Number?
) : FloatEvaluator() {
    private var startValue: Number? = null
    private var endValue: Number? = null

    /**
     * Gives null while either end is still unknown; otherwise it interpolates as usual, for
     * example start 0, end 10 and fraction 0.5 give 5.
     */
    override fun evaluate(fraction: Float, startValue: Number?, endValue: Number?): Float? {
        val start = getStartValue(startValue)
        val end = getEndValue(endValue)
        if (start != null && end != null) {
            return super.evaluate(fraction, start, end)
        }
        return null
    }

    fun getStartValue(defaultValue: Number?): Number? {
        // A null result from the provider is not kept, so the provider runs again on the next
        // call.
        if (startValue == null) {
            startValue = startProvider(defaultValue)
        }
        return startValue
    }

    fun getEndValue(defaultValue: Number?): Number? {
        if (endValue == null) {
            endValue = endProvider(defaultValue)
        }
        return endValue
    }
}
