/*
 * Declares three distinct integer tags, 0 to 2, on an interface companion object.
 */
package com.module.unit.melvelin.business.home.hotel.adapter

interface HotelExpandType {

    companion object {
        const val ShowImage = 0

        const val BookRoom = 1

        const val ShowBookRoom = 2
    }
}
