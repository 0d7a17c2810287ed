package listener

import com.base.app.core.model.ThemeEntity
import com.base.app.core.model.manage.permissions.PermissionsEntity

/**
 * The main screen's bottom tabs, as its pages drive them: permissions hide tabs, a page is
 * switched to or refreshed, the message tab shows a count and the theme sets the tab icons.
 */
interface TabPageListener : SendCallBack {
    // A page's call back to the main screen switches to the tab it names.
    override fun onCallBack(page: Int) {
        switchTabPage(page)
    }

    fun showPermissions(permissionsEntity: PermissionsEntity?)

    fun switchTabPage(tabPage: Int)

    fun setTabMsgCount(page: Int, msgCount: Int)

    fun refreshTabPage(tabPage: Int)

    fun applyTheme(themeEntity: ThemeEntity?)
}
