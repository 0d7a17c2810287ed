/*
 * Singleton that supplies the stored travel type on demand.
 */
package com.module.unit.melvelin.business.hotel

import com.lib.app.core.tool.SPUtil

object TravelTypeProvider : () -> Int? {

    override fun invoke(): Int? {
        // The value is read fresh on every call and may be null.
        return SPUtil.getTravelType()
    }

}
