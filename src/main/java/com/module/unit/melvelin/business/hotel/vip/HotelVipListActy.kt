/*
 * Shows hotel-group membership cards in a pull-to-refresh list, with an ad banner above them.
 * initData reads fromType from the intent and calls onRefresh, which asks the presenter for the
 * banner images and the card list in one go. The presenter answers through getAdImgListSuccess and
 * getBindingListSuccess. Tapping a card opens a detail or binding screen with request code 100.
 * Any RESULT_OK result then runs onRefresh again, so the list shows the new binding state.
 */
package com.module.unit.melvelin.business.hotel.vip

import android.app.Activity
import android.content.Intent
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.base.app.core.model.entity.hotel.HotelVipEntity
import com.base.app.core.util.banner.AdImgBannerAdapter
import com.base.app.core.util.banner.indicator.BannerCustomIndicator
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.configlayer.data.AdImgEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.glide.XGlide
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.ActyHotelVipListBinding
import com.module.unit.melvelin.mvp.contract.hotel.HotelVipListContract
import com.module.unit.melvelin.mvp.presenter.hotel.HotelVipListPresenter

/**
 * 酒店会员列表
 */
class HotelVipListActy : BaseMvpActy<ActyHotelVipListBinding, HotelVipListPresenter>(R.layout.acty_hotel_vip_list),
    SwipeRefreshLayout.OnRefreshListener, HotelVipListContract.View {

    /**
     * Read once in initData, defaulting to 0, and passed unchanged to every getBindingList call.
     */
    private var fromType = 0

    /**
     * This is lazy, so it is first touched in getAdImgListSuccess. Only then is the adapter set on
     * binding.banner, together with its lifecycle observer, indicator and click handler.
     */
    private val bannerAdapter: AdImgBannerAdapter by lazy {
        AdImgBannerAdapter(arrayListOf<AdImgEntity>()).apply {
            binding.banner.adapter = this
            binding.banner.addBannerLifecycleObserver(this@HotelVipListActy)
            binding.banner.indicator = BannerCustomIndicator(this@HotelVipListActy)
            binding.banner.setOnBannerListener { data, _ ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnBannerListener
                // Banner items are cast to AdImgEntity. Taps inside the fast double-click window
                // are dropped before this routing runs.
                ARouterCenter.toWeb(data as AdImgEntity)
            }
        }
    }

    /**
     * First touched in initEvent, when it is attached to rvBindList. isUseEmpty starts false so
     * the empty view stays hidden until getBindingListSuccess turns it on.
     */
    private val bindingAdapter: ThirdBindingAdapter by lazy {
        ThirdBindingAdapter(arrayListOf()).apply {
            isUseEmpty = false
            setOnItemClickListener { _, _, position ->
                getItem(position)?.let {
                    // Routing is chosen by hotelGroupMemberCardStatus and
                    // hotelGroupMemberCardType. Status 2 opens the details screen whatever the
                    // type. Status 1 picks a binding screen by type 1 to 4. Any other combination
                    // does nothing.
                    if (ClickDelayUtils.isFastDoubleClick()) return@let
                    // 已绑定
                    if (it.hotelGroupMemberCardStatus == 2) {
                        // The details screen and the type 4 screen receive the whole entity under
                        // "hotelVipInfo".
                        startActivityForResult(
                            Intent(this@HotelVipListActy.context, HotelVipDetailsActy::class.java).apply {
                                putExtra("hotelVipInfo", it)
                            }, 100
                        )
                    }
                    // 未绑定 携程
                    else if (it.hotelGroupMemberCardStatus == 1 &&
                        it.hotelGroupMemberCardType == 1
                    ) {
                        // The type 1, 2 and 3 screens receive only the joint-login logo URL, not
                        // the entity.
                        startActivityForResult(
                            Intent(this@HotelVipListActy.context, HotelVipBindCtripActy::class.java).apply {
                                putExtra("logoUrl", it.hotelGroupJointLoginImg)
                            }, 100
                        )
                    }
                    // 未绑定 华住
                    else if (it.hotelGroupMemberCardStatus == 1 &&
                        it.hotelGroupMemberCardType == 2
                    ) {
                        startActivityForResult(
                            Intent(
                                this@HotelVipListActy.context,
                                HotelVipBindHuazhuActy::class.java
                            ).apply {
                                putExtra("logoUrl", it.hotelGroupJointLoginImg)
                            }, 100
                        )
                    }
                    // 未绑定 美团
                    else if (it.hotelGroupMemberCardStatus == 1 &&
                        it.hotelGroupMemberCardType == 3
                    ) {
                        startActivityForResult(
                            Intent(
                                this@HotelVipListActy.context,
                                HotelVipBindMeituanActy::class.java
                            ).apply {
                                putExtra("logoUrl", it.hotelGroupJointLoginImg)
                            }, 100
                        )
                    }
                    // 未绑定
                    else if (it.hotelGroupMemberCardStatus == 1 &&
                        it.hotelGroupMemberCardType == 4
                    ) {
                        startActivityForResult(
                            Intent(this@HotelVipListActy.context, HotelVipBindActy::class.java).apply {
                                putExtra("hotelVipInfo", it)
                            }, 100
                        )
                    }
                }
            }
        }
    }

    override fun createBinding() = ActyHotelVipListBinding.inflate(layoutInflater)

    override fun createPresenter() = HotelVipListPresenter()

    override fun initEvent() {
        super.initEvent()
        binding.refreshLayout.setOnRefreshListener(this)
        // Styles the refresh spinner as red on white at the default size.
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)

        // 初始化 banner
        ResUtils.initBannerWidth(binding.banner, 0.512f, 0)
        // 初始化 rv
        binding.rvBindList.layoutManager = LinearLayoutManager(context)
        // This is the first access, so the lazy adapter is built here and takes its click routing
        // with it.
        binding.rvBindList.adapter = bindingAdapter
    }

    override fun initData() {
        // Must be set before onRefresh, because getBindingList reads it.
        fromType = IntentHelper.getInt(intent, "fromType", 0)
        onRefresh()
    }

    override fun onResume() {
        super.onResume()
        // The banner starts auto-play on resume and stops it on pause.
        binding.banner.start()
    }

    override fun onPause() {
        super.onPause()
        binding.banner.stop()
        // Also hides any loading indicator still showing when the screen leaves the foreground.
        hideLoading()
    }

    override fun onRefresh() {
        // The swipe spinner is cleared at once rather than when the data arrives. The two requests
        // are then sent together and answer independently.
        binding.refreshLayout.isRefreshing = false
        mPresenter.getAdImgList()
        mPresenter.getBindingList(fromType)
    }

    override fun getBindingListSuccess(hotelVipList: MutableList<HotelVipEntity>?) {
        // A null or empty list replaces the previous cards.
        bindingAdapter.setNewData(hotelVipList)
        // Marks the list as having no further pages, so the whole list comes from one load.
        bindingAdapter.loadMoreModule.loadMoreEnd()
        // Turned on only after the first result, so an empty result shows the empty view while the
        // first load does not.
        bindingAdapter.isUseEmpty = true
    }

    override fun getAdImgListSuccess(adImgList: MutableList<AdImgEntity>) {
        // Replaces the banner images with the new list.
        bannerAdapter.setDatas(adImgList)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // requestCode is not checked, so RESULT_OK from any started screen reloads both the banner
        // and the list.
        super.onActivityResult(requestCode, resultCode, data)
        // 刷新界面
        if (resultCode == Activity.RESULT_OK) onRefresh()
    }

    /****************************************** 适配器 ********************************************************/

    inner class ThirdBindingAdapter(
        data: MutableList<HotelVipEntity>
    ) : BaseQuickAdapter<HotelVipEntity, BaseViewHolder>(R.layout.adapter_hotel_vip_binding_item, data) {

        /**
         * Binds one card: its background image, logo, name and description.
         */
        override fun convert(holder: BaseViewHolder, item: HotelVipEntity) {
            val ivBg = holder.getView<ImageView>(R.id.iv_bg)
            val ivLogo = holder.getView<ImageView>(R.id.iv_logo)

            // The background gets a corner radius of 6; the logo is loaded without one.
            XGlide.getDefault().with(context)
                .setRadius(6)
                .show(ivBg, item.hotelGroupMemberCardImg)
            XGlide.getDefault().with(context)
                .show(ivLogo, item.hotelGroupMemberCardLogo)

            // Visibility follows hotelGroupMemberCardStatus. Status 1 hides tv_go_bind, status 2
            // hides rl_go, and any other status shows both.
            holder
                .setText(R.id.tv_name, item.hotelGroupMemberCardName)
                .setText(R.id.tv_desc, item.hotelGroupMemberCardDescribe)
                .setGone(R.id.tv_go_bind, item.hotelGroupMemberCardStatus == 1)
                .setGone(R.id.rl_go, item.hotelGroupMemberCardStatus == 2)
        }
    }
}
