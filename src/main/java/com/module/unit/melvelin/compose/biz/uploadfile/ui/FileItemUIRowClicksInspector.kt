/*
 * Describes a clicks modifier for the Compose inspector, naming it "clicks" and exposing the
 * millisecond threshold as its value.
 */
package com.module.unit.melvelin.compose.biz.uploadfile.ui

import androidx.compose.ui.platform.InspectorInfo

internal class FileItemUIRowClicksInspector(private val thresholdMs: Long) : (InspectorInfo) -> Unit {
    override fun invoke(info: InspectorInfo) {
        info.name = "clicks"
        info.value = thresholdMs
    }
}
