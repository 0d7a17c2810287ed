package com.module.unit.melvelin.dialog.home.book

/**
 * A `when` over this enum must cover both INPUT and ERROR.
 */
enum class BookingPasswordStatus {
    INPUT,
    ERROR,
}
