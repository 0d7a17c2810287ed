/*
 * Exposes a default time source from TimeSourceRegistry, and passes an Instant's epoch seconds and
 * nanosecond-of-second to kotlin.time.d.
 */
package app.time

import app.time.source.TimeSourceRegistry
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

@OptIn(ExperimentalTime::class)
internal object InstantConversions {
    val defaultSource = TimeSourceRegistry.createDefault()

    fun toTimeMark(instant: Instant): Any {
        return kotlin.time.d(instant.epochSeconds, instant.nanosecondsOfSecond)
    }
}
