/*
 * Sets Compose inspector info for a clicks modifier, with the name "clicks" and the millisecond
 * threshold as the shown value.
 */
package com.module.unit.melvelin.compose.biz.vetting.ui

import androidx.compose.ui.platform.InspectorInfo

internal class VettingInfoSectionUIClicksInspector(private val thresholdMs: Long) : (InspectorInfo) -> Unit {
    override fun invoke(info: InspectorInfo) {
        info.name = "clicks"
        info.value = thresholdMs
    }
}
