/*
 * Converts values between kotlin.time units by mapping both units to java.util.concurrent.TimeUnit
 * and using its convert.
 */
package app.time

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

internal object DurationConversions {
    fun convertDouble(value: Double, sourceUnit: DurationUnit, targetUnit: DurationUnit): Double {
        // Gives how many whole target units fit in one source unit, e.g. seconds to milliseconds
        // gives 1000.
        val conversionRate = targetUnit.toTimeUnit().convert(1, sourceUnit.toTimeUnit())
        // A zero rate means the target unit is coarser, so divide by the reverse rate
        return if (conversionRate > 0) {
            value * conversionRate
        } else {
            // For 1500.0 milliseconds to seconds, the rate above is 0, so this divides by 1000 to
            // get 1.5.
            value / sourceUnit.toTimeUnit().convert(1, targetUnit.toTimeUnit())
        }
    }

    fun convertLong(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
        // TimeUnit.convert truncates toward coarser units, so 1500 milliseconds becomes 1 second,
        // and it saturates at Long bounds on overflow.
        return targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
    }

    fun convertLongAlt(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
        return targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
    }
}
