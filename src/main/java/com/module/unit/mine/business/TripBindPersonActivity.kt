/*
 * Lists the people bound for trips, paged through TripBindPersonPresenter, with pull-to-refresh,
 * load-more, adding through TripSelectPersonActivity and a two-step delete. A refresh resets to
 * page 1, and each success stores the page index the presenter reports, which the next load-more
 * sends. Pages are merged and deduplicated by id before being shown. A delete tap records the row
 * in pendingDeletes by position, and romoveBindPersonSuccess takes it out again and removes the
 * matching row by id.
 */
package com.module.unit.mine.business

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.base.app.core.model.entity.trip.TripBindEnity
import com.base.app.core.util.view.ViewBuild
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.ToastUtils
import com.module.unit.mine.R
import com.module.unit.mine.adapter.TripBindPersonAdapter
import com.module.unit.mine.databinding.MineActyTripBindPersonBinding
import com.module.unit.mine.mvp.contract.TripBindPersonContract
import com.module.unit.mine.mvp.presenter.TripBindPersonPresenter
import io.reactivex.rxjava3.core.Observable

class TripBindPersonActivity : BaseMvpActy<MineActyTripBindPersonBinding, TripBindPersonPresenter>(R.layout.mine_acty_trip_bind_person), SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, TripBindPersonContract.View {

    /**
     * A view from the shared common layout; it is hidden at start and again after each query
     * result or failure.
     */
    private val llDialog by bindView<LinearLayout>(com.module.unit.common.R.id.ll_dialog)

    private val bindPersonAdapter by lazy {
        TripBindPersonAdapter(mutableListOf()).apply {
            // The empty view is attached here but stays off until the first successful query sets
            // isUseEmpty to true.
            this.headerWithEmptyEnable = true
            this.setEmptyView(ViewBuild.buildEmpltyView(this@TripBindPersonActivity.context, ResUtils.getStr(com.base.app.core.R.string.NoData)))
            this.isUseEmpty = false
            this.loadMoreModule.setOnLoadMoreListener(this@TripBindPersonActivity)
            this.setOnItemChildClickListener { adapter, view, position ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemChildClickListener
                this.getItem(position)?.let {
                    when (view.id) {
                        //要删除的对象
                        R.id.ll_delete -> {
                            // The first step of delete only flags the row and redraws the list;
                            // nothing is sent yet.
                            it.isCanDelete = true
                            notifyDataSetChanged()
                        }
                        R.id.tv_delete -> {
                            // Keyed by the position at tap time; a second tap on the same position
                            // before the reply replaces the earlier entry.
                            pendingDeletes[position] = it
                            mPresenter.romoveBindPerson(it, position)
                        }
                        // Tapping the row body leaves delete mode for that row only.
                        R.id.ll_container_info -> {
                            if (it.isCanDelete) {
                                it.isCanDelete = false
                                notifyDataSetChanged()
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * Stays 0 until the first refresh sets it to 1; afterwards it holds whatever index the
     * presenter last reported.
     */
    private var pageIndex = 0
    private val pendingDeletes = HashMap<Int, TripBindEnity>()

    override fun createBinding(): MineActyTripBindPersonBinding = MineActyTripBindPersonBinding.inflate(layoutInflater)

    override fun createPresenter(): TripBindPersonPresenter = TripBindPersonPresenter()

    override fun initEvent() {
        super.initEvent()
        llDialog.visibility = View.GONE

        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)

        binding.rvPersonBind.layoutManager = LinearLayoutManager(context)
        binding.rvPersonBind.setHasFixedSize(true)
        binding.rvPersonBind.isNestedScrollingEnabled = false
        binding.rvPersonBind.adapter = bindPersonAdapter

        binding.topBarContainer.setRightClickListener {
            // The request code 310 is matched in onActivityResult, so a person added there
            // triggers a refresh.
            startActivityForResult(Intent(context, TripSelectPersonActivity::class.java), 310)
        }
    }

    override fun initData() {
        onRefresh()
    }

    override fun onRefresh() {
        binding.refreshLayout.isRefreshing = false

        pageIndex = 1
        // onLoadMore sends the same call with true as the third argument, which is the only
        // difference between the two.
        mPresenter.queryBindPerson(pageIndex, "", false, false)
    }

    override fun onLoadMore() {
        mPresenter.queryBindPerson(pageIndex, "", true, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            310 -> when (resultCode) {
                RESULT_OK -> onRefresh()
            }
        }
    }

    override fun queryBindPersonSuccess(persons: List<TripBindEnity>?, pageIndex: Int, isLoadMore: Boolean) {
        llDialog.visibility = View.GONE
        this.pageIndex = pageIndex
        // A null page still hides the dialog and stores pageIndex, but leaves the list unchanged
        // and ends a load-more.
        if (persons == null && isLoadMore) bindPersonAdapter.loadMoreModule.loadMoreEnd()
        persons ?: return

        // On load-more the rows already shown come first and the new page follows; on refresh the
        // new page alone replaces the list.
        val findPersons = mutableListOf<TripBindEnity>()
        if (isLoadMore) {
            findPersons.addAll(bindPersonAdapter.data)
            bindPersonAdapter.loadMoreModule.loadMoreComplete()
        }
        findPersons.addAll(persons)

        // 去重
        addSubscribe(Observable.fromIterable(findPersons).distinct { it.id }.toList().subscribe {
            bindPersonAdapter.setNewData(it.toMutableList())
        })

        // A full page of 20 leaves load-more open; a shorter page ends it, e.g. 7 rows. An empty
        // list skips this, and the empty view shows instead.
        if (persons.size != 20 && bindPersonAdapter.data.size > 0) {
            bindPersonAdapter.loadMoreModule.loadMoreEnd(false)
        }
        bindPersonAdapter.isUseEmpty = true
    }

    override fun queryBindPersonSuccessFail(isLoadMore: Boolean) {
        llDialog.visibility = View.GONE
        // A failed refresh keeps the old rows; a failed load-more shows the fail footer so the
        // user can retry.
        if (isLoadMore) {
            bindPersonAdapter.loadMoreModule.loadMoreFail()
        }
    }

    override fun romoveBindPersonSuccess(isSuccess: Boolean, position: Int) {
        // The entry is removed whether the delete succeeded or not, so every tap adds at most one
        // pending entry.
        val entity = pendingDeletes.remove(position)
        if (isSuccess) {
            // The person sent at tap time is looked up again, since a refresh in between may
            // have moved or dropped it.
            val index = if (entity == null) -1 else bindPersonAdapter.data.indexOfFirst { it.id == entity.id }
            if (index >= 0) {
                bindPersonAdapter.removeAt(index)
                bindPersonAdapter.notifyDataSetChanged()
            }
        } else {
            // On failure the row stays in the list, still flagged for delete.
            ToastUtils.showShort(com.base.app.core.R.string.DeleteSuccessFailed)
        }
    }

}
