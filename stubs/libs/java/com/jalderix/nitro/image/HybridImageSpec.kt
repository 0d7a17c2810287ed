// Stand-in for the Nitro-generated image spec of the image library (com.jalderix.nitro.image): a decoded image that
// JavaScript holds, and the image view spec. React Native's native runtime can't run here; the project uses them
// only as types.
package com.jalderix.nitro.image

import com.jalderix.nitro.core.HybridObject

abstract class HybridImageSpec : HybridObject()

/** The image view's spec (same library); React Native shows it as a view. Used only as a type. */
abstract class HybridNitroImageViewSpec : hybrid.view.HybridViewComponent()
