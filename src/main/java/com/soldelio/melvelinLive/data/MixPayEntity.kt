/*
 * Payment option holding a type, a title and an amount, where a null amount becomes 0.0.
 */
package com.soldelio.melvelinLive.data

class MixPayEntity(var type: Int, var title: String, useCount: Double?) {
    var useCount: Double=0.0

    init {
        this.useCount = useCount ?: 0.0
    }
}
