/*
 * Adds no members to BaseSettingsEntity, so dining uses only the shared base settings.
 */
package com.base.app.core.model.manage.setting;

import com.base.app.core.model.manage.setting.common.BaseSettingsEntity;

public class DiningSettingsEntity extends BaseSettingsEntity {
}
