/*
 * Each call returns a new CityMultiEntity constructed with the value 5.
 */
package com.base.app.core.widget.city.view

import com.base.app.core.widget.city.entity.CityMultiEntity

object LocationCityMultiProvider : () -> CityMultiEntity {

    override fun invoke(): CityMultiEntity {
        return CityMultiEntity(5)
    }
}
