/*
 * Creates one shared g on first getPool, with POOL_SIZE and a cap taken from the heap limit, using
 * double-checked locking on the volatile field.
 */
package image.pool

import image.pool.g

internal object BitmapPools {
    /**
     * Changes made after the first getPool have no effect.
     */
    var POOL_SIZE: Int = 384

    private val MAX_SIZE: Int = computeMaxSize()

    @Volatile
    private var pool: g? = null

    @JvmStatic
    fun getPool(): g {
        if (pool == null) {
            synchronized(BitmapPools::class.java) {
                if (pool == null) {
                    pool = g(POOL_SIZE, MAX_SIZE)
                }
            }
        }
        return pool!!
    }

    // Three quarters of the heap limit above 16 MiB, half of it otherwise.
    fun computeMaxSize(): Int {
        val maxMemory: Int =
            kotlin.minOf(Runtime.getRuntime().maxMemory(), Int.MAX_VALUE.toLong()).toInt()
        return if (maxMemory > 16777216) {
            // For example, 268435456 / 4 * 3 = 201326592. Dividing first keeps the product within
            // Int.
            maxMemory / 4 * 3
        } else {
            maxMemory / 2
        }
    }
}
