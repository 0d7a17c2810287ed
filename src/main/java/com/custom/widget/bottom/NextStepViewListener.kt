/*
 * Exposes a view's ImageView and LinearLayout and accepts a nullable click listener.
 */
package com.custom.widget.bottom

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

interface NextStepViewListener {

    fun getIvExtend(): ImageView
    fun getLlExtend(): LinearLayout
    fun setExtendDetailListener(l: View.OnClickListener?)

}
