/*
 * Shows a screen with a count header, a date filter and a paged list, all drawn from
 * LxdViewModel's uiState. Every user action goes to the view model as an LxdIntent through
 * processIntent: initialize, refresh, load more, view rules, and set a date range. A derived
 * scroll flag asks for the next page when the list nears its end. Tapping a row opens the order
 * details with an id chosen by business type. The date picker sends the chosen range back as an
 * intent.
 */
package com.module.unit.melvelin.business.mine.lxd

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.base.app.core.R
import com.base.hs.configlayer.options.BusinessOptions
import com.custom.util.ResCompose
import com.custom.util.StrUtil
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.base.app.core.widget.calendar.CalendarPicker
import com.base.app.core.widget.calendar.model.CalendarEntity
import com.custom.compose.bar.HsComposeTitleBar
import compose.loadmore.LoadMoreFooter
import com.custom.compose.page.LoadMoreState
import com.custom.widget.empty.NullComposeView
import com.lib.app.core.base.activity.compose.BaseViewModelActy
import com.base.app.core.third.router.HsOrderCenter
import com.module.unit.melvelin.business.mine.lxd.view.LxdItemUI
import java.util.Calendar

/**
 * Draws a white panel with the title and the count, formatted through CountFormat_x in red. Below
 * it sits a rounded chip showing the date text, which calls onClick when tapped. The count arrives
 * already as a string.
 */
@Composable
private fun HeaderUI(
    count: String,
    date: String,
    onClick: (() -> Unit)
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(20.dp)
        ) {
            Text(
                text = stringResource(R.string.CurrentLxd),
                color = Color.Black,
                fontSize = 14.sp
            )
            Text(
                text = ResCompose.strX(R.string.CountFormat_x, count),
                color = colorResource(com.custom.widget.R.color.red_0),
                fontSize = 26.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(top = 8.dp)
            )
        }
        // Modifier order matters here. The first 12dp padding sits outside clickable and acts as
        // an untouchable margin. The later padding lies inside the white rounded background, so
        // the chip's tap area is that background.
        Row(
            modifier = Modifier
                .padding(12.dp)
                .clickable { onClick() }
                .background(
                    color = colorResource(com.custom.widget.R.color.white),
                    shape = RoundedCornerShape(15.dp)
                )
                .padding(horizontal = 12.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // Builds the label as the Date string, a full-width colon, and then the date text.
            Text(
                text = StrUtil.appendTo(ResCompose.str(R.string.Date), "：", date),
                color = colorResource(com.custom.widget.R.color.text_2),
                fontSize = 12.sp
            )
            Image(
                painter = painterResource(com.lib.app.core.R.mipmap.arrow_bottom_center),
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                contentScale = ContentScale.Fit
            )
        }
    }
}

/**
 * Hosts the Compose UI. The view model is created lazily on first access and lives as long as this
 * activity instance.
 */
class LxdComposeActivity : BaseViewModelActy() {
    override val viewModel: LxdViewModel by lazy { LxdViewModel() }

    /**
     * Alias for the same lazily created view model instance.
     */
    val mViewModel: LxdViewModel
        get() = viewModel

    override fun initData() {
        // Sends the Initialize intent so the view model can start its first load.
        mViewModel.processIntent(LxdIntent.Initialize)
    }

    @Composable
    override fun BuildComposeUI() {
        // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so no
        // state updates are applied in the background.
        val uiState by mViewModel.uiState.collectAsStateWithLifecycle()
        val listState = rememberLazyListState()
        val pullToRefreshState = rememberPullToRefreshState()

        // 滚动检测 - 到达底部自动加载更多
        val shouldLoadMore by remember {
            // The flag is re-derived when the layout info or uiState changes, but it only notifies
            // readers when its boolean result changes. For example, with the header at index 0 and
            // ten rows at indexes 1 to 10, the total is 11. The flag turns true once index 9 is
            // visible and loading is neither in progress nor ended.
            derivedStateOf {
                val layoutInfo = listState.layoutInfo
                val totalItemsCount = layoutInfo.totalItemsCount
                // A total of one or fewer items means only the header is present, so there is
                // nothing to page.
                if (totalItemsCount <= 1) return@derivedStateOf false
                val lastVisibleItemIndex =
                    layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: return@derivedStateOf false
                lastVisibleItemIndex >= totalItemsCount - 2 &&
                        uiState.loadMoreState != LoadMoreState.Loading &&
                        uiState.loadMoreState != LoadMoreState.End
            }
        }

        // Keyed on the boolean, the effect runs again only when the flag changes. LoadMore is
        // therefore sent once each time the flag goes from false to true, not on every scroll
        // frame.
        LaunchedEffect(shouldLoadMore) {
            if (shouldLoadMore) {
                mViewModel.processIntent(LxdIntent.LoadMore)
            }
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = colorResource(id = com.custom.widget.R.color.color_bg_gray)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 顶部标题栏
            Box(modifier = Modifier.fillMaxWidth()) {
                // The title bar and the Rules text share one Box. Rules is overlaid at the end and
                // sends ViewRules when tapped.
                HsComposeTitleBar(
                    title = stringResource(id = com.base.app.core.R.string.Lxd),
                    onBackClick = { this@LxdComposeActivity.finish() }
                )
                Text(
                    text = stringResource(id = com.base.app.core.R.string.Rules),
                    color = colorResource(id = com.custom.widget.R.color.color_hs_600),
                    fontSize = 14.sp,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 16.dp)
                        .clickable { mViewModel.processIntent(LxdIntent.ViewRules) }
                )
            }

            // 下拉刷新 + 列表区域
            PullToRefreshBox(
                isRefreshing = uiState.isRefreshing,
                onRefresh = { mViewModel.processIntent(LxdIntent.Refresh) },
                state = pullToRefreshState,
                indicator = {
                    PullToRefreshDefaults.Indicator(
                        state = pullToRefreshState,
                        isRefreshing = uiState.isRefreshing,
                        modifier = Modifier.align(Alignment.TopCenter),
                        color = colorResource(id = com.custom.widget.R.color.color_theme_300),
                        containerColor = colorResource(id = com.custom.widget.R.color.white)
                    )
                }
            ) {
                // The header is always item index 0, which the load-more threshold above counts in
                // its total.
                LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
                    // 头部：总数 + 日期筛选
                    item {
                        HeaderUI(
                            count = uiState.totalLxd,
                            date = uiState.filterDateText,
                            onClick = { showDatePicker() }
                        )
                    }

                    // 列表内容
                    if (uiState.isEmpty) {
                        // The empty state fills the list's width and 80% of its visible height,
                        // and tapping it sends Refresh again.
                        item {
                            Box(
                                modifier = Modifier
                                    .fillParentMaxWidth()
                                    .fillParentMaxHeight(0.8f)
                            ) {
                                NullComposeView(
                                    0,
                                    onClick = { mViewModel.processIntent(LxdIntent.Refresh) }
                                )
                            }
                        }
                    } else {
                        val dataList = uiState.dataList
                        // Train orders open their details by zalraLioId. Every other business type
                        // opens by busiOrderNo.
                        items(dataList) { item ->
                            LxdItemUI(
                                item = item,
                                onClick = {
                                    if (item.orderBusinessType == BusinessOptions.Train) {
                                        HsOrderCenter.HSU.toOrderDetails(
                                            item.orderBusinessType,
                                            item.zalraLioId
                                        )
                                    } else {
                                        HsOrderCenter.HSU.toOrderDetails(
                                            item.orderBusinessType,
                                            item.busiOrderNo
                                        )
                                    }
                                }
                            )
                        }

                        // 加载更多底部指示器
                        if (uiState.pageIndex > 1 && uiState.dataList.size > 0) {
                            // The footer is added only after page one and when rows exist. It is
                            // not shown on the first page, and it raises the item total that the
                            // load-more check uses by one.
                            item {
                                LoadMoreFooter(state = uiState.loadMoreState)
                            }
                        }
                    }
                }
            }
        }
    }

    /** 显示日期选择器 */
    fun showDatePicker() {
        // Opens a range calendar from twelve months back up to the current moment. The chosen
        // start and end entities, either of which may be null, are sent to the view model as
        // SetDateRange.
        CalendarPicker.getInstance()
            .initCalendar()
            .setStartMonth(-12)
            .setEndDate(Calendar.getInstance().timeInMillis)
            .setOnCalendarRangeChooseListener { startEntity: CalendarEntity?, endEntity: CalendarEntity? ->
                mViewModel.processIntent(LxdIntent.SetDateRange(startEntity, endEntity))
            }
            .show(this@LxdComposeActivity, 4)
    }
}
