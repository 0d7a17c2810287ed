package app.permissions;

import com.base.app.core.model.ThemeEntity;
import com.base.app.core.model.manage.permissions.PermissionsEntity;

import com.lib.app.core.base.activity.view.IBaseView;

/**
 * Shows permission data and theme settings through separate calls.
 */
public interface PermissionsThemeView extends IBaseView {
    public void showPermissions(PermissionsEntity data);  //权限展示

    public void showTheme(ThemeEntity data);

}
