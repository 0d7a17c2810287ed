/*
 * Shows one train run's departure and arrival details and its seat classes, then sends the chosen
 * seat on to booking, ticket change or the return-leg search. initData reads the leg direction,
 * search key and route JSON from the launching intent and the saved TrainQuery bean from SPUtil,
 * fills the header, and after a short timer builds RouteItemAdapter from the route's seats. A tap
 * on a row's book button passes the stock check in the click listener, is wrapped with the route
 * in a TrainRouteBean and handed to skipBook, which picks the next screen and its extras.
 * trainQuery and isBack are read by the click listener, skipBook and the adapter's row rendering.
 */
package com.module.unit.melvelin.business.train

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.base.app.core.model.entity.train.TrainLinkRouteEntity
import com.base.app.core.model.entity.train.TrainQueryBean
import com.base.app.core.model.entity.train.TrainRouteBean
import com.base.app.core.model.entity.train.book.TrainSeatEntity
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.params.train.TrainGetTableTimeParams
import com.base.app.core.util.HsUtil
import com.base.hs.net.util.RxUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.animation.BaseAnimation
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.anim.AnimUtil
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.ActyTrainQueryDetailsBinding
import com.module.unit.melvelin.dialog.train.TrainTableTimeDialog

import io.reactivex.rxjava3.core.Observable

import java.util.concurrent.TimeUnit

/**
 * 火车票-车次详情(去程或返程)，选择座位预订
 */
class TrainQueryDetailsActivity : BaseActy<ActyTrainQueryDetailsBinding>(R.layout.acty_train_query_details) {

    /**
     * Read from SPUtil under "TrainQuery" with a fresh TrainQueryBean as the default; it decides
     * round trip, change and snatch-ticket handling below.
     */
    private var trainQuery: TrainQueryBean? = null
    private var isBack = false//是否返程
    private var searchKey: String? = null
    /**
     * Route passed as JSON in the "trainRouteInfo" extra; the screen finishes at once when it is
     * absent.
     */
    private var trainRouteInfo: TrainLinkRouteEntity? = null

    override fun createBinding(): ActyTrainQueryDetailsBinding {
        return ActyTrainQueryDetailsBinding.inflate(layoutInflater)
    }

    override fun initData() {
        val intent = intent
        searchKey = this.intent.getStringExtra("searchKey")
        isBack = this.intent.getBooleanExtra("isBack", false)
        trainQuery = SPUtil.get("TrainQuery", TrainQueryBean())
        binding.topBarContainer.setTitle(trainQuery?.getTrainCity(isBack))
        AnimUtil.showAnim(binding.scContainer, 0.5F, 600L)

        // Uses the local copy of the launching intent with null as the default, so when this
        // returns null the activity finishes before any view is filled.
        trainRouteInfo = IntentHelper.getJsonExtra(intent,
            "trainRouteInfo", TrainLinkRouteEntity::class.java, null)
        val routeInfo = trainRouteInfo
        if (routeInfo == null) {
            finish()
            return
        }
        initTrainRouteInfo(routeInfo)
        // The seat list is filled after a 650 ms timer, longer than the 600 ms given to showAnim;
        // trainRouteInfo is only assigned above, so the !! holds once the null check has passed.
        addSubscribe(
            Observable.timer(
                650,
                TimeUnit.MILLISECONDS
            ).compose(RxUtils.rxSchedulerHelper())
                .subscribe { initRouteItemAdapter(trainRouteInfo!!.seats) }
        )
    }

    private fun initTrainRouteInfo(item: TrainLinkRouteEntity) {
        binding.run {
            // Index 1 selects the departure values and index 2 the arrival values in both getters.
            tvDepartDate.text = item.getTimeMDE(1)
            tvDepartTime.text = item.getTimeHM(1)
            tvDepartAddress.text = item.departStationName
            tvArriveDate.text = item.getTimeMDE(2)
            tvArriveTime.text = item.getTimeHM(2)
            tvArriveAddress.text = item.arrivalStationName
            tvRunTime.text = item.runTime
            tvTrainCode.text = item.trainCode
            //显示是否途经站
            HsUtil.setTrainStationTypeColor(vStart, item.departPassByType)
            HsUtil.setTrainStationTypeColor(vEnd, item.arrivePassByType)

            // Each tap builds a new timetable dialog from this route's parameters.
            tvTimeTable.setOnClickListener { TrainTableTimeDialog(context as Activity, TrainGetTableTimeParams(item)).build() }
        }
    }

    private fun initRouteItemAdapter(seatList: MutableList<TrainSeatEntity>) {
        val itemAdapter = RouteItemAdapter(seatList)
        binding.run {
            rvRoute.run {
                layoutManager = LinearLayoutManager(this@TrainQueryDetailsActivity.context)
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                adapter = itemAdapter
            }
        }
        itemAdapter.run {
            // Rows fade in from transparent to opaque; startAnim below sets how long each row
            // takes.
            adapterAnimation = object : BaseAnimation {
                override fun animators(view: View): Array<Animator> =
                    arrayOf(ObjectAnimator.ofFloat(view, "alpha", 0f, 1f))
            }
            setOnItemChildClickListener { adapter, view, position ->
                if (!ClickDelayUtils.isFastDoubleClick()) {
                    val item = adapter.getItem(position) as TrainSeatEntity?
                    when (view.id) {
                        R.id.tv_book -> {
                            val isChange = trainQuery?.isTrainChange ?: false
                            //非改签的抢票不校验余票
                            if (isChange || trainQuery?.isSnatchTicket != true) {
                                if (item == null || item.count <= 0) return@setOnItemChildClickListener
                            }
                            val bean = TrainRouteBean(trainRouteInfo, item)
                            // initQueryCode receives the leg direction and query before the bean
                            // is serialised in skipBook.
                            bean.initQueryCode(isBack, trainQuery)
                            bean.searchKey = searchKey
                            skipBook(bean, isChange)
                        }
                    }
                }
            }
        }
    }

    private fun skipBook(infoBean: TrainRouteBean, isChange: Boolean) {
        // The final screen defaults to booking and switches to the change screen when isChange is
        // set; the outbound leg of a round trip does not use it.
        var c: Class<*> = TrainBookActivity::class.java
        if (isChange) {
            c = TrainChangeActivity::class.java
        }

        val intent = Intent()
        intent.run {
            // oaAuthCode and travelType are copied from this screen's intent to every next screen.
            putExtra("oaAuthCode", this@TrainQueryDetailsActivity.intent.getStringExtra("oaAuthCode"))
            putExtra("travelType", this@TrainQueryDetailsActivity.intent.getIntExtra("travelType", 0))

            if (trainQuery != null) {
                if (trainQuery!!.isRoundTrip) {//往返
                    // An outbound pick on a round trip reopens the list for the return leg,
                    // carrying this choice as trainRouteGo.
                    if (!isBack) {
                        //选择去程,跳转返程列表
                        setClass(context, TrainQueryListActivity::class.java)
                        putExtra("trainRouteGo", JSONTools.objectToJson(infoBean))
                        putExtra("isBack", true)
                    } else {
                        //选择返程
                        setClass(context, c)
                        // On the return leg the outbound choice is copied unchanged from this
                        // screen's own intent, and the new choice is added as trainRouteBack.
                        putExtra("trainRouteGo", this@TrainQueryDetailsActivity.intent.getStringExtra("trainRouteGo"))
                        putExtra("trainRouteBack", JSONTools.objectToJson(infoBean))
                    }
                } else {//单程
                    setClass(context, c)
                    putExtra("trainRouteGo", JSONTools.objectToJson(infoBean))
                }
            } else {
                // Without a saved query the seat is handled as a one-way trip.
                setClass(context, c)
                putExtra("trainRouteGo", JSONTools.objectToJson(infoBean))
            }
            startActivity(this)
        }
    }

    private inner class RouteItemAdapter(data: MutableList<TrainSeatEntity>) :
        BaseQuickAdapter<TrainSeatEntity, BaseViewHolder>(R.layout.adapter_train_route_item, data) {

        /**
         * Permission is checked once, when the adapter is built; when it is false every row hides
         * the book button.
         */
        private val canBook = PermissionsManage.canBook(10, trainQuery?.travelType)

        init {
            addChildClickViewIds(R.id.tv_book)
        }

        override fun convert(holder: BaseViewHolder, item: TrainSeatEntity) {
            // Drives a three-way state for the button text and background: seats left, else
            // snatch-ticket mode, else sold out.
            val isSnatch = trainQuery != null && trainQuery?.isSnatchTicket!!
            holder.setText(R.id.tv_currency, SPUtil.getCurrencySymbol())
                .setText(R.id.tv_sale_price, StrUtil.doubleToStr(item.price))
                .setText(R.id.tv_route_name, item.typeName)
                .setText(
                    R.id.tv_book,
                    ResUtils.getString(
                        if (item.count > 0) com.base.app.core.R.string.Booking
                        else if (isSnatch) com.base.app.core.R.string.SnatchTicket
                        else com.base.app.core.R.string.BookFinished
                    )
                )
                .setVisible(R.id.tv_book, canBook)
                .setGone(R.id.v_line, holder.layoutPosition > 0)//线
                .setBackgroundResource(
                    R.id.tv_book, if (item.count > 0) com.base.app.core.R.drawable.bg_book_default
                    else if (isSnatch) com.base.app.core.R.drawable.bg_book_snatch
                    else com.base.app.core.R.drawable.bg_book_enabled
                )

            holder.getView<TextView>(R.id.tv_seat_count).run {
                // Counts of 9 or more show a generic available label, 0 shows the no-ticket label,
                // and other counts show the number, e.g. 5 passes "5" into the template.
                if (item.count >= 9) {
                    text = ResUtils.getStr(com.base.app.core.R.string.AvailableTickets)
                } else if (item.count == 0) {
                    text = ResUtils.getStr(com.base.app.core.R.string.NoTicket)
                } else {
                    text = ResUtils.getStrX(com.base.app.core.R.string.Tickets_x, item.count.toString())
                }
            }
        }

        override fun startAnim(anim: Animator, index: Int) {
            anim.run {
                // Duration grows with the row index: row 0 takes 500 ms and row 2 takes 1500 ms.
                duration = ((index + 1) * 500).toLong()
                start()
            }
        }
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

}
