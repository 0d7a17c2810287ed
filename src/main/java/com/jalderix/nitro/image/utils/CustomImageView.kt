/*
 * An image view that calls the callback it is given with true after it attaches to a window and
 * with false after it detaches.
 */
package com.jalderix.nitro.image.utils

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView

class CustomImageView(context: Context, val visibilityChanged: (Boolean) -> Unit) : AppCompatImageView(context) {
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    visibilityChanged(true)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    visibilityChanged(false)
  }
}
