/*
 * Exposes the settings state flow as lifecycle-aware Compose state for composables.
 */
package com.base.app.core.model.manage

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle

class SettingRepository {
    @Composable
    fun rememberSettingState() =
        SettingManage.getInstance().settingStateFlow.collectAsStateWithLifecycle().value
}
