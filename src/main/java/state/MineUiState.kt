package state

import com.base.app.core.model.entity.MineCountInfoEntity
import com.base.app.core.model.entity.company.UserCenterInitEntity
import com.base.app.core.model.entity.menu.OrderMenuItemEntity

/**
 * The mine tab's screen state, as MineUFragment sets it and MineScreen reads it. Every change
 * returns a new copy, so assigning it makes the screen recompose.
 */
data class MineUiState(
    val userInfo: UserCenterInitEntity? = null,
    val countInfo: MineCountInfoEntity? = null,
    val orderItems: List<OrderMenuItemEntity> = emptyList(),
    val toolItems: List<OrderMenuItemEntity> = emptyList(),
    val isRefreshing: Boolean = false,
) {
    fun withLoading(isRefreshing: Boolean): MineUiState = copy(isRefreshing = isRefreshing)

    fun withCount(countInfo: MineCountInfoEntity?): MineUiState = copy(countInfo = countInfo)

    fun withUserInfo(userInfo: UserCenterInitEntity?): MineUiState = copy(userInfo = userInfo)

    fun withOrderMenus(orderItems: List<OrderMenuItemEntity>): MineUiState = copy(orderItems = orderItems)

    fun withOperateMenus(toolItems: List<OrderMenuItemEntity>): MineUiState = copy(toolItems = toolItems)
}
