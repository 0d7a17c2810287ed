/*
 * Lists the user's hotel memberships under an ad banner and sends each entry to the screen that
 * binds it or shows it. initData reads fromType and calls onRefresh, which fires both presenter
 * loads, and the results arrive in getAdImgListSuccess and getBindingListSuccess. Every child
 * screen is started with request code 100, and any RESULT_OK reply triggers onRefresh again, as
 * does a pull on refreshLayout. The banner is started in onResume and stopped in onPause.
 */
package com.module.unit.melvelin.business.home.hotel.vip

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.model.entity.hotel.other.HotelVipEntity
import com.base.app.core.util.banner.AdImgBannerAdapter
import com.base.app.core.util.banner.indicator.BannerCustomIndicator
import com.base.hs.configlayer.data.AdImgEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.widget.R.color
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentExtras
import com.module.unit.melvelin.R.id
import com.module.unit.melvelin.R.layout
import com.module.unit.melvelin.databinding.ActyHotelVipListBinding
import com.module.unit.melvelin.mvp.presenter.hotel.HotelVipListPresenter
import com.module.unit.melvelin.mvp.contract.hotel.HotelVipListContract
import app.image.GlideImageLoader
import app.navigation.AppNavigator
import app.util.ResourceHelper

/**
 *
 * 作用:酒店会员绑定列表页面
 */
@Route(path = "/hotel/hotelvip/list")
class HotelVipListActy :
    BaseMvpActy<ActyHotelVipListBinding, HotelVipListPresenter>(layout.acty_hotel_vip_list),
    SwipeRefreshLayout.OnRefreshListener, HotelVipListContract.View {
    /**
     * Lazy, so the first access wires the adapter, lifecycle observer, indicator and click handler
     * into the banner once. That first access comes from getAdImgListSuccess.
     */
    val bannerAdapter: AdImgBannerAdapter by lazy {
        AdImgBannerAdapter(ArrayList<AdImgEntity>()).apply {
            binding.banner.setAdapter(this)
            binding.banner.addBannerLifecycleObserver(this@HotelVipListActy)
            binding.banner.setIndicator(BannerCustomIndicator(this@HotelVipListActy))

            // Ignores rapid repeat taps, then treats the clicked item as an AdImgEntity and hands
            // it to AppNavigator.
            binding.banner.setOnBannerListener { data, _ ->
                if (ClickDebouncer.isRapidClick()) return@setOnBannerListener
                val adImage = data as AdImgEntity
                AppNavigator.openAdImage(adImage)
            }
        }
    }

    /**
     * Routing depends on the entry's status and type. Status 2 opens HotelVipDetailsActy with the
     * whole entity. Status 1 picks a bind screen by type 1 to 4; types 1 to 3 get only the
     * join-login image as "logoUrl", while type 4 gets the entity. Any other combination does
     * nothing.
     */
    val thirdAdapter: ThirdBindingAdapter by lazy {
        ThirdBindingAdapter(ArrayList()).apply {
            // Kept off until the first list arrives, so the empty view is not shown while loading;
            // getBindingListSuccess turns it on.
            isUseEmpty = false
            setOnItemClickListener { _, view, position ->
                val item = getItem(position)
                item?.let {
                    if (ClickDebouncer.isRapidClick()) return@setOnItemClickListener

                    if (it.hotelGroupMemberCardStatus == 2) {
                        val intent = Intent(this@HotelVipListActy.context, HotelVipDetailsActy::class.java)
                        intent.putExtra("hotelVipInfo", it)
                        // Every child uses request code 100, and onActivityResult ignores the code
                        // and checks only for RESULT_OK.
                        startActivityForResult(intent, 100)
                    } else if (it.hotelGroupMemberCardStatus == 1 && it.hotelGroupMemberCardType == 1) {
                        val intent = Intent(this@HotelVipListActy.context, HotelVipBindCtripActy::class.java)
                        intent.putExtra("logoUrl", it.hotelGroupJointLoginImg)
                        startActivityForResult(intent, 100)
                    } else if (it.hotelGroupMemberCardStatus == 1 && it.hotelGroupMemberCardType == 2) {
                        val intent =
                            Intent(this@HotelVipListActy.context, HotelVipBindHuazhuActy::class.java)
                        intent.putExtra("logoUrl", it.hotelGroupJointLoginImg)
                        startActivityForResult(intent, 100)
                    } else if (it.hotelGroupMemberCardStatus == 1 && it.hotelGroupMemberCardType == 3) {
                        val intent =
                            Intent(this@HotelVipListActy.context, HotelVipBindMeituanActy::class.java)
                        intent.putExtra("logoUrl", it.hotelGroupJointLoginImg)
                        startActivityForResult(intent, 100)
                    } else if (it.hotelGroupMemberCardStatus == 1 && it.hotelGroupMemberCardType == 4) {
                        val intent = Intent(this@HotelVipListActy.context, HotelVipBindActy::class.java)
                        intent.putExtra("hotelVipInfo", it)
                        startActivityForResult(intent, 100)
                    }
                }
            }
        }
    }

    /**
     * Read from the "fromType" extra, 0 when absent, and passed to every getBindingList call.
     */
    var fromType = 0

    public override fun createPresenter(): HotelVipListPresenter {
        return HotelVipListPresenter()
    }

    override fun createBinding(): ActyHotelVipListBinding {
        return ActyHotelVipListBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        super.initEvent()
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(
            color.white
        )
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        ResourceHelper.setHeightRatioThenSubtract(binding.banner, 0.512f, 0)
        binding.rvBindList.setLayoutManager(LinearLayoutManager(context))
        binding.rvBindList.setAdapter(thirdAdapter)
    }

    override fun getAdImgListSuccess(adImgList: MutableList<AdImgEntity>?) {
        bannerAdapter.setDatas(adImgList)
    }

    override fun getBindingListSuccess(hotelVipList: MutableList<HotelVipEntity>?) {
        thirdAdapter.setNewData(hotelVipList)
        // The whole list comes in one response, so load-more is ended at once and the adapter
        // requests no further page.
        thirdAdapter.loadMoreModule.loadMoreEnd()
        thirdAdapter.isUseEmpty = true
    }

    override fun initData() {
        fromType = IntentExtras.getInt(intent, "fromType", 0)

        onRefresh()
    }

    /**
     * Any RESULT_OK reloads both banner and list, such as a successful bind in
     * HotelVipBindMeituanActy or an unbind in HotelVipDetailsActy. A cancelled return changes
     * nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            onRefresh()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.banner.start()
    }

    override fun onPause() {
        super.onPause()
        binding.banner.stop()
        // Clears a loading indicator that may still be showing when another screen takes over.
        hideLoading()
    }

    override fun onRefresh() {
        // The swipe spinner is dismissed at once instead of waiting for either response.
        binding.refreshLayout.setRefreshing(false)

        presenter.getAdImgList()
        presenter.getBindingList(fromType)
    }

    /**
     * Implementing LoadMoreModule gives the adapter the loadMoreModule that getBindingListSuccess
     * ends.
     */
    inner class ThirdBindingAdapter(data: MutableList<HotelVipEntity>) :
        BaseQuickAdapter<HotelVipEntity, BaseViewHolder>(
            layout.u_adapter_hotel_vip_binding_item,
            data
        ), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: HotelVipEntity) {
            val ivBg = holder.getView<ImageView>(id.iv_bg)
            val ivLogo = holder.getView<ImageView>(id.iv_logo)

            GlideImageLoader.create().withContext(context).roundAllCorners(6)
                .loadUrl(
                    ivBg,
                    item.hotelGroupMemberCardImg
                )
            GlideImageLoader.create().withContext(context).loadUrl(
                ivLogo, item.hotelGroupMemberCardLogo
            )

            // setGone hides a view when its flag is true. Status 1 hides tv_go_bind, status 2
            // hides rl_go, and any other status leaves both shown.
            holder.setText(id.tv_name, item.hotelGroupMemberCardDisplayName).setText(
                id.tv_desc,
                item.hotelGroupMemberCardDescribe
            ).setGone(
                id.tv_go_bind,
                item.hotelGroupMemberCardStatus == 1
            ).setGone(
                id.rl_go,
                item.hotelGroupMemberCardStatus == 2
            )
        }
    }
}
