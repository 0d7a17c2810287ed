/*
 * Models the home screen's whole UI state as one immutable data class with nested header, welcome,
 * query and apply-handle sub-states. Every with- or toggle method returns a copy with one related
 * group of fields changed, so callers replace the state instead of mutating it. Raw inputs such as
 * basic info, the unhandled apply list and the menu lists are stored first, and later methods read
 * them again. The company-name subtitle comes from rawBasicInfo, and the apply-handle expand and
 * more flags come from rawUnHandleApplyList. Those flags therefore reflect whatever an earlier
 * withBasicInfoAndApplyList stored.
 */
package app.home.state

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.base.app.core.model.entity.car.CarTravelingOrderEntity
import com.base.app.core.model.entity.company.HomeBasicInfoEntity
import com.base.app.core.model.entity.menu.ActivityEntity
import com.base.app.core.model.entity.oa.AuthOrderItemEntity
import com.base.app.core.model.entity.other.ToDoEntity
import com.base.hs.configlayer.data.AdImgEntity
import com.base.hs.configlayer.data.NoticeEntity

/**
 * Fields prefixed raw keep source data that later methods read again. The defaults give an empty
 * screen with query tab id 1 selected.
 */
data class HomeUiState(
    val rawBasicInfo: HomeBasicInfoEntity? = null,
    val rawUnHandleApplyList: List<AuthOrderItemEntity> = emptyList(),
    val rawBusinessMenuItems: List<ActivityEntity> = emptyList(),
    val rawPrivateMenuItems: List<ActivityEntity> = emptyList(),
    val travelType: Int = 0,
    val selectedQueryTabId: Int = 1,
    val headerUiState: HomeHeaderState = HomeHeaderState(),
    val welcomeUiState: WelcomeUiState = WelcomeUiState(),
    val vettingToDoList: List<ToDoEntity> = emptyList(),
    val queryUiState: QueryUiState = QueryUiState(),
    val ApplyHandleState: ApplyHandleState = ApplyHandleState(),
    val applyHandleItems: List<AuthOrderItemEntity> = emptyList(),
    val carTravelingOrder: CarTravelingOrderEntity? = null,
    val travelMenuItems: List<ActivityEntity> = emptyList(),
    val noticeList: List<NoticeEntity> = emptyList(),
    val adImgList: List<AdImgEntity> = emptyList(),
    val showTravelerEntry: Boolean = false,
    val isRefreshing: Boolean = false,
) {
    /**
     * Sets the travel type and selects the header travel tab at the given index, leaving the other
     * header fields as they are.
     */
    fun withTravelTypeAndTabIndex(travelType: Int, selectedTabIndex: Int): HomeUiState = copy(
        travelType = travelType,
        headerUiState = headerUiState.copy(travelTabSelectedIndex = selectedTabIndex),
    )

    /**
     * Produces exactly the same copy as withTravelTypeAndTabIndex.
     */
    fun withTravelTypeAndHeaderIndex(travelType: Int, selectedTabIndex: Int): HomeUiState = copy(
        travelType = travelType,
        headerUiState = headerUiState.copy(travelTabSelectedIndex = selectedTabIndex),
    )

    fun withTravelType(travelType: Int): HomeUiState = copy(travelType = travelType)

    /**
     * Replaces both raw menu lists with fresh empty lists while switching the travel type.
     */
    fun withTravelTypeAndEmptyMenus(travelType: Int): HomeUiState = copy(
        travelType = travelType,
        rawBusinessMenuItems = ArrayList(),
        rawPrivateMenuItems = ArrayList(),
    )

    /**
     * Stores the new travel tabs and both menu lists in one copy, so the selected index always
     * arrives together with the tab list it indexes.
     */
    fun withTravelTabsAndMenus(
        travelType: Int,
        selectedTabIndex: Int,
        travelTabItems: List<Pair<Int, String>>,
        businessList: List<ActivityEntity>,
        privateList: List<ActivityEntity>,
    ): HomeUiState = copy(
        travelType = travelType,
        rawBusinessMenuItems = businessList,
        rawPrivateMenuItems = privateList,
        headerUiState = headerUiState.copy(
            travelTabItems = travelTabItems,
            travelTabSelectedIndex = selectedTabIndex,
        ),
    )

    /**
     * Keeps selectedQueryTabId and the nested querySelectedBusiness equal by writing the same
     * business type into both.
     */
    fun withQueryTabSelection(selectedTabIndex: Int, selectedBusinessType: Int): HomeUiState = copy(
        selectedQueryTabId = selectedBusinessType,
        queryUiState = queryUiState.copy(
            queryTabIndex = selectedTabIndex,
            querySelectedBusiness = selectedBusinessType,
        ),
    )

    fun withRefreshing(isRefreshing: Boolean): HomeUiState = copy(isRefreshing = isRefreshing)

    /**
     * Copies travelType into selectedQueryTabId but leaves the travelType field itself unchanged.
     * The showSubtitle argument is stored as showApplyButton.
     */
    fun withTravelAndQueryState(
        travelType: Int,
        showTravelTabs: Boolean,
        showAiEntry: Boolean,
        showGreeting: Boolean,
        showSubtitle: Boolean,
        applyHandleVisible: Boolean,
        travelList: List<ActivityEntity>,
        applyItems: List<AuthOrderItemEntity>,
        showTravelerEntry: Boolean,
        queryTabs: List<String>,
        queryVisible: Boolean,
    ): HomeUiState {
        // 2 selects the private query tab, anything else the business one
        val isPrivateTravel = travelType == 2
        // The expand and more flags are computed from rawUnHandleApplyList, not from applyItems.
        // With 4 raw items and the list expanded, both flags are true; with 2 items only the
        // expand flag is true. The query section is hidden whenever the apply handle is visible.
        // The tab index is 1 only for travel type 2 with at least two tabs; with a single tab it
        // falls back to 0.
        return copy(
            selectedQueryTabId = travelType,
            headerUiState = headerUiState.copy(
                showAiEntry = showAiEntry,
                showTravelTabs = showTravelTabs,
            ),
            welcomeUiState = welcomeUiState.copy(
                subtitle = rawBasicInfo?.companyName.orEmpty(),
                showGreeting = showGreeting,
                showApplyButton = showSubtitle,
            ),
            applyHandleItems = applyItems,
            travelMenuItems = travelList,
            showTravelerEntry = showTravelerEntry,
            ApplyHandleState = ApplyHandleState.copy(
                applyHandleVisible = applyHandleVisible,
                applyHandleShowExpand = rawUnHandleApplyList.size > 1,
                applyHandleShowMore = ApplyHandleState.applyHandleExpanded && rawUnHandleApplyList.size > 3,
            ),
            queryUiState = queryUiState.copy(
                queryTabs = queryTabs,
                queryVisible = queryVisible && !applyHandleVisible,
                queryTabIndex = if (isPrivateTravel && queryTabs.size > 1) 1 else 0,
                querySelectedBusiness = if (isPrivateTravel) {
                    2
                } else {
                    1
                },
            ),
        )
    }

    fun withCarTravelingOrder(order: CarTravelingOrderEntity?): HomeUiState = copy(carTravelingOrder = order)

    /**
     * Storing a new apply list always collapses the apply handle, so a stale expanded state never
     * carries over to different data.
     */
    fun withBasicInfoAndApplyList(
        basicInfo: HomeBasicInfoEntity?,
        rawApplyList: List<AuthOrderItemEntity>,
    ): HomeUiState = copy(
        rawBasicInfo = basicInfo,
        rawUnHandleApplyList = rawApplyList,
        welcomeUiState = welcomeUiState.copy(subtitle = basicInfo?.companyName.orEmpty()),
        ApplyHandleState = ApplyHandleState.copy(applyHandleExpanded = false),
    )

    /**
     * Flips only the expanded flag. applyHandleShowMore is recalculated only on the next
     * withTravelAndQueryState call.
     */
    fun toggleApplyHandleExpanded(): HomeUiState = copy(
        ApplyHandleState = ApplyHandleState.copy(applyHandleExpanded = !ApplyHandleState.applyHandleExpanded),
    )

    /**
     * A non-empty to-do list shows the banner and makes the header image 110.dp tall instead of
     * 94.dp.
     */
    fun withVettingToDoList(toDoList: List<ToDoEntity>): HomeUiState = copy(
        vettingToDoList = toDoList,
        welcomeUiState = welcomeUiState.copy(
            showBanner = toDoList.isNotEmpty(),
            imageHeight = if (toDoList.isNotEmpty()) 110.dp else 94.dp,
        ),
    )

    /**
     * The image model is typed Any, so it can hold whatever the image loader accepts. The start
     * and end times are stored alongside it unchanged.
     */
    fun withWelcomeBgImage(
        welcomeBgImageModel: Any,
        startTime: Long,
        endTime: Long,
    ): HomeUiState = copy(
        welcomeUiState = welcomeUiState.copy(
            imageUrl = welcomeBgImageModel,
            bgStartTime = startTime,
            bgEndTime = endTime,
        ),
    )

    /**
     * Sets the image and both text colours, leaving the background time window untouched.
     */
    fun withHeaderTheme(bg: Any, titleColor: Color, subtitleColor: Color): HomeUiState = copy(
        welcomeUiState = welcomeUiState.copy(imageUrl = bg, titleColor = titleColor, subtitleColor = subtitleColor),
    )

    /**
     * Recomputes the subtitle from the stored basic info. It becomes empty when the info or its
     * company name is null.
     */
    fun withCompanyName(): HomeUiState = copy(
        welcomeUiState = welcomeUiState.copy(subtitle = rawBasicInfo?.companyName.orEmpty()),
    )

    /**
     * Also clears isRefreshing, which ends a refresh started with withRefreshing(true).
     */
    fun withNoticesAndAds(
        notices: List<NoticeEntity>,
        adImgs: List<AdImgEntity>,
    ): HomeUiState = copy(
        noticeList = notices,
        adImgList = adImgs,
        isRefreshing = false,
    )
}
