/*
 * Lists two booking password modes, each carrying the string resource used as its title.
 */
package com.module.unit.melvelin.compose.torrotia

import androidx.annotation.StringRes
import com.base.app.core.R

enum class BookingPasswordSetMode(@StringRes val titleRes: Int) {
    SET(R.string.SetBookingPwd),
    RETRIEVE(R.string.RetrievePassword);
}
