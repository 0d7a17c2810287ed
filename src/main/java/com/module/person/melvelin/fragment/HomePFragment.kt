/*
 * Fragment that shows the personal travel home screen in Compose and feeds it from presenter
 * callbacks. The presenter's success methods write into Compose state fields and lists, and
 * HomeScreenContent reads them, so each result recomposes the screen. The flight and hotel query
 * panels are classic views built through factory lambdas. The fragment keeps references to those
 * views so presenter results can be forwarded to them, and the nested callback classes let the
 * views call the presenter. Results that arrive before a view exists are dropped by the safe
 * calls.
 */
package com.module.person.melvelin.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalDensity
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R
import com.base.app.core.app.HsApplication
import com.base.app.core.model.entity.hotel.filter.HotelFilterResult
import com.base.app.core.model.entity.menu.ActivityEntity
import com.base.app.core.model.entity.other.NoticeResult
import com.base.hs.configlayer.data.AdImgEntity
import com.base.hs.configlayer.data.NoticeEntity
import com.base.hs.net.HostUrl
import app.callback.VoidAction
import com.custom.util.AppGlobals
import com.custom.util.UiUtils
import com.lib.app.core.base.fragment.compose.BaseMvpComposeFragment
import com.lib.app.core.tool.EventTracker
import com.module.person.melvelin.components.query.FlightQueryPView
import com.module.person.melvelin.components.query.HotelQueryPView
import com.module.person.melvelin.model.entity.PersonHomeEntity
import com.module.person.melvelin.model.entity.flight.domestic.PersonFlightCabinLimitEntity
import com.module.person.melvelin.mvp.presenter.HomePresenter
import com.module.person.melvelin.components.query.PFlightPickerCityEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.module.person.melvelin.mvp.contract.HomeContract
import message.MsgCountListener
import com.lib.app.core.event.MessageEvent
import app.navigation.AppNavigator
import com.module.person.melvelin.components.listener.IFlightQueryOperation
import com.module.person.melvelin.components.listener.IHotelQueryOperation
import com.base.app.core.model.db.CityEntity
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.city.entity.IntlCityMultiEntity

@SuppressLint("CheckResult")
@Route(path = "/person/fragmnet/home")
class HomePFragment : BaseMvpComposeFragment<HomePresenter>(), HomeContract.View
{

	// Set only by createFlightQueryView; stays null until Compose invokes the factory, so
	// forwarded results are ignored until then.
	private var flightQueryView: FlightQueryPView? = null

	private var hotelQueryView: HotelQueryPView? = null

	// Assigning this recomposes the screen; onResume also treats null as "no data yet" to decide
	// whether to show the loading dialog.
	var personHomeEntity: PersonHomeEntity? by mutableStateOf(null)

	// Each success callback replaces this list's contents with clear plus addAll, so the screen
	// never shows stale and fresh entries mixed together.
	private val adImgList = mutableStateListOf<AdImgEntity>()

	private val noticeList = mutableStateListOf<NoticeEntity>()

	private val menuList = mutableStateListOf<ActivityEntity>()

	// Holds 1 or 2 from handleMenuItem or the tab lambda, and is passed to the screen as
	// hotelOrFlight.
	var selectedTab by mutableIntStateOf(1)

	// Passed to the screen as isRefresh; it is cleared when a pull refresh starts and again when
	// home info arrives.
	private var loading by mutableStateOf(false)

	// Returns early while detached; otherwise it themes whichever query views have been created so
	// far.
	private fun applyThemeToViews()
	{
		if (activity == null) return
		val entity = HsApplication.Companion.getThemeEntity()
		flightQueryView?.initTheme(entity)
		hotelQueryView?.initTheme(entity)
	}

	// Codes 1 and 2 switch the embedded query tab without navigating, 5 and -100 open web pages,
	// and any other code does nothing; these are the codes built in initViews.
	fun handleMenuItem(item: ActivityEntity)
	{
		when (item.menuType)
		{
			1 -> selectedTab = 1

			2 -> selectedTab = 2

			5 -> AppNavigator.openWebUrl(HostUrl.Train.getTrainQueryUrl())

			-100 -> AppNavigator.openWebUrl(HostUrl.Visa.getPersonVisaQueryUrl())

		}
	}

	// Returns null when the fragment is detached or the host does not implement the listener, so
	// the badge update is skipped.
	private fun hostActivity(): MsgCountListener?
	{
		val act = activity
		return act as? MsgCountListener
	}

	@Composable
	override fun BuildComposeUI()
	{
		val density = LocalDensity.current
		// The status bar height in pixels is converted to dp with the current density; the content is
		// padded below it.
		val statusBarHeightDp = with(density) { AppGlobals.getStatusBarHeight(activity).toDp() }
		val homeEntity = personHomeEntity
		val onRefresh = VoidAction { onRefresh() }
		val onTabSelected = { idx: Int -> selectedTab = idx }
		val onMenuClick = { ent: ActivityEntity -> handleMenuItem(ent) }
		val onNoticeClick = { notice: NoticeEntity ->
			AppNavigator.openNotice(notice)
			EventTracker.trackEvent(activityContext, "Announcement")
		}
		val onAdImgClick = { ad: AdImgEntity ->
			AppNavigator.openAdImage(ad)
		}

		// Compose calls these factories with its own context whenever it creates the view; each
		// call replaces the stored reference.
		val onCreateFlight = { ctx: Context -> createFlightQueryView(ctx) }
		val onCreateHotel = { ctx: Context -> createHotelQueryView(ctx) }

		HomeScreenContent(
			paddingTop = statusBarHeightDp,
			personHomeEntity = homeEntity,
			adImgList = adImgList,
			noticeList = noticeList,
			travelMenuList = menuList,
			hotelOrFlight = selectedTab,
			isRefresh = loading,
			onRefresh = onRefresh,
			onTabSelected = onTabSelected,
			onMenuItemClick = onMenuClick,
			onNoticeClick = onNoticeClick,
			onAdImgClick = onAdImgClick,
			flightQueryViewFactory = onCreateFlight,
			hotelQueryViewFactory = onCreateHotel,
		)
	}

	private fun createFlightQueryView(ctx: Context): FlightQueryPView
	{
		// A second call overwrites the field, so only the newest view receives presenter results;
		// requireActivity throws if the fragment is detached.
		val view = FlightQueryPView(ctx, null)
		flightQueryView = view
		view.init(requireActivity(), FlightQueryCallback(this))
		return view
	}

	private fun createHotelQueryView(ctx: Context): HotelQueryPView
	{
		val view = HotelQueryPView(ctx, null)
		hotelQueryView = view
		view.init(requireActivity(), HotelQueryCallback(this))
		return view
	}

	private fun onRefresh()
	{
		// The pull-to-refresh path: it passes true, so the loading dialog is shown while the five
		// requests run.
		loading = false
		refreshData(true)
	}

	override fun initViews()
	{
		// The first ActivityEntity argument is the menuType that handleMenuItem switches on, so
		// the two lists of codes must stay in step.
		val menus = listOf(
			ActivityEntity(
				1,
				UiUtils.getString(R.string.FlightTicket),
				UiUtils.getString(R.string.FlightsDes),
				R.mipmap.plane
			), ActivityEntity(
				2,
				UiUtils.getString(R.string.Hotel),
				UiUtils.getString(R.string.HotelDes),
				R.mipmap.hotel
			), ActivityEntity(
				5,
				UiUtils.getString(R.string.TrainTicket),
				UiUtils.getString(R.string.TrainsDes),
				R.mipmap.train
			), ActivityEntity(
				-100,
				UiUtils.getString(R.string.Visa),
				UiUtils.getString(R.string.VisaDes),
				R.mipmap.visa
			)
		)
		// Clearing first keeps a repeated initViews from duplicating the four entries.
		menuList.clear()
		menuList.addAll(menus)
	}

	override fun beforeFirstViewCreated()
	{
		super.beforeFirstViewCreated()
	}

	override fun isEventBusEnabled(): Boolean
	{
		return true
	}

	override fun getHotelDomesticCityListSuccess(domesticCitys: MutableList<CityEntity>, isDisplay: Boolean, listener: (() -> Unit)?)
	{
		hotelQueryView?.getDomesticCityListSuccess(domesticCitys, isDisplay, listener)
	}

	override fun onEventReceived(event: MessageEvent)
	{
		super.onEventReceived(event)
	}

	override fun onFragmentHidden()
	{
	}

	override fun onFragmentShown()
	{
		// Re-requests only home info, not the full refreshData set.
		presenter.getHomeInitInfo()
	}

	override fun getHotelIntlCityListSuccess(intlCitys: MutableList<CityEntity>, isDisplay: Boolean)
	{
		hotelQueryView?.getIntlCityListSuccess(intlCitys, isDisplay)
	}

	override fun getHomeInitInfoSuccess(homeInit: PersonHomeEntity)
	{
		personHomeEntity = homeInit
		loading = false
	}

	override fun getNoticeListSuccess(noticeResult: NoticeResult?)
	{
		noticeList.clear()
		// A null result or a null notice list leaves the list empty rather than keeping old
		// notices.
		noticeResult?.notices?.let { noticeList.addAll(it) }
	}

	override fun getAdImgListSuccess(adImgList: MutableList<AdImgEntity>?)
	{
		this.adImgList.clear()
		adImgList?.let { this.adImgList.addAll(it) }
	}

	override fun getFlightQueryInitInfoSuccess(cabinLimit: PersonFlightCabinLimitEntity)
	{
		flightQueryView?.setFlightQuery(cabinLimit)
	}

	override fun getHotelFilterListSuccess(
		filterResult: HotelFilterResult,
		isIntl: Boolean,
		isDisplay: Boolean
	)
	{
		hotelQueryView?.getHotelFilterListSuccess(filterResult, isIntl, isDisplay)
	}

	override fun getMessageUnreadSuccess(count: Int)
	{
		// Forwards the unread count to the host activity under index 4; nothing happens if the
		// host is not a MsgCountListener.
		hostActivity()?.onPageCountChanged(4, count)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
	{
		super.onActivityResult(requestCode, resultCode, data)
		// Only the flight view receives activity results; the hotel view is not notified.
		flightQueryView?.onActivityResult(requestCode, resultCode, data)
	}

	override fun onResume()
	{
		super.onResume()
		// Clears any leftover loading dialog before a new refresh decides whether to show one.
		hideLoading()
		// Refresh after a short delay; show the loading state only when no home data is present yet
		launch {
			// The 200 ms wait runs on Dispatchers.Default, and refreshData then continues in the
			// launching scope's context. For example, on the first resume personHomeEntity is
			// null, so refreshData(true) shows loading; later resumes pass false and refresh
			// silently.
			withContext(Dispatchers.Default) {
				delay(200L)
			}
			refreshData(personHomeEntity == null)
		}
		// Theme is applied at once, before the delayed refresh completes.
		applyThemeToViews()
	}

	override fun onStart()
	{
		super.onStart()
	}

	override fun onStop()
	{
		super.onStop()
		// Keeps a loading dialog from staying up while the fragment is stopped.
		hideLoading()
	}

	override fun createPresenter(): HomePresenter
	{
		return HomePresenter()
	}

	override fun getFlightCityListSuccess(
		pickerCity: PFlightPickerCityEntity?,
		domesticCityList: MutableList<CityMultiEntity>,
		intlCityList: MutableList<IntlCityMultiEntity>
	)
	{
		flightQueryView?.getFlightCityListSuccess(pickerCity, domesticCityList, intlCityList)
	}

	// All five requests are fired back to back without waiting; each result comes back through its
	// own success callback in whatever order it arrives.
	fun refreshData(isLoading: Boolean)
	{
		if (isLoading)
		{
			showLoading(true)
		}
		presenter.getHomeInitInfo()
		presenter.getNoticeList()
		presenter.getAdImgList()
		presenter.getCalendar()
		presenter.getMessageUnread()
	}

	// Holds a strong reference to the fragment and reads its presenter at call time, so calls
	// reach whichever presenter the fragment currently has.
	class FlightQueryCallback(private val fragment: HomePFragment) : IFlightQueryOperation
	{
		override fun getFlightQueryInitInfo()
		{
			val presenter: HomeContract.Presenter = fragment.presenter
			presenter.getFlightQueryInitInfo()
		}

		override fun getFlightCityList(city: PFlightPickerCityEntity)
		{
			// The second argument is always 0 from this path.
			fragment.presenter.getFlightCityList(city, 0)
		}
	}

	class HotelQueryCallback(private val fragment: HomePFragment) : IHotelQueryOperation
	{
		override fun getHotelFilterList(flag: Boolean, cityId: String, isIntl: Boolean)
		{
			// Passes the view's arguments to the presenter unchanged; the result returns through
			// getHotelFilterListSuccess and then to hotelQueryView.
			fragment.presenter.getHotelFilterList(flag, cityId, isIntl)
		}

		override fun getHotelCityList(type: Int, flag: Boolean, listener: (() -> Unit)?)
		{
			fragment.presenter.getHotelCityList(type, flag, listener)
		}
	}

	companion object
}
