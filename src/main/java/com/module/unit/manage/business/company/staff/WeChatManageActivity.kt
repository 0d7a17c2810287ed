/*
 * Lists third-party chat-app users (WeChat, DingTalk or Feishu, chosen by thirdPartyType) in
 * pages, filtered by bind status and by name, and lets each row be bound to a staff member or
 * unbound. Tab changes, pull-to-refresh, the debounced name box and load-more all call the
 * presenter's getWechatUsers, and its answer comes back through getWechatUsersSuccess or
 * getWechatUsersFailed. Binding goes through SelectStaffActity, whose result returns in
 * onActivityResult before bindingUser is called. Unbinding calls the presenter straight from the
 * row, and the success callbacks patch that single row in the adapter.
 */
package com.module.unit.manage.business.company.staff

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.base.app.core.model.entity.manage.WechatUserEntity
import com.base.app.core.util.view.ViewBuild
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.jakewharton.rxbinding4.widget.textChanges
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentHelper
import com.module.unit.manage.R
import com.module.unit.manage.databinding.MActyManageWechatBinding
import com.module.unit.manage.mvp.contract.WeChatManageContract
import com.module.unit.manage.mvp.presenter.WeChatManagePresenter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeUnit

/**
 * 微信用户管理 和 用户绑定
 */
class WeChatManageActivity : BaseMvpActy<MActyManageWechatBinding, WeChatManagePresenter>(R.layout.m_acty_manage_wechat), SwipeRefreshLayout.OnRefreshListener,
    OnLoadMoreListener, WeChatManageContract.View {
    /**
     * Page number for the next load-more request; refresh and search reset it to 1, and each
     * successful load stores the page that getWechatUsersSuccess reports.
     */
    private var pageIndex = 0

    /**
     * Read from the intent in initData; only 0, 2 and -2 pick a title and a row label, so any
     * other value leaves both unset.
     */
    private var thirdPartyType=0
    private val llDialog: LinearLayout by bindView(R.id.ll_dialog)

    /**
     * 绑定状态
     */
    private var bindType = 2

    /**
     * Created lazily so the first access can register this activity as the load-more listener.
     * isUseEmpty starts false so the empty view stays hidden until the first successful load turns
     * it on.
     */
    private val userAdapter by lazy {
        UserAdapter(arrayListOf()).apply {
            headerWithEmptyEnable = true
            setEmptyView(
                ViewBuild.buildEmpltyView(
                    this@WeChatManageActivity.context,
                    this@WeChatManageActivity.resources.getString(com.base.app.core.R.string.NoData)
                )
            )
            isUseEmpty = false
            loadMoreModule.setOnLoadMoreListener(this@WeChatManageActivity)
        }
    }

    override fun createBinding() = MActyManageWechatBinding.inflate(layoutInflater)
    override fun createPresenter() = WeChatManagePresenter()

    override fun initEvent() {
        super.initEvent()
        llDialog.visibility = View.GONE
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        //监听Tab选中
        binding.tlTabs.setonTabSelected { tab ->
            val position = tab.position
            //根据position来设置bindType的值
            when (position) {
                // Tab 0 maps to bindType 2, tab 1 to 1 and tab 2 to 0; the old rows are cleared
                // before reloading so the previous filter's rows do not linger.
                0 -> bindType = 2
                1 -> bindType = 1
                2 -> bindType = 0
            }
            userAdapter.setNewData(arrayListOf())
            onRefresh()
        }
        //监听姓名搜索
        val etSearch = binding.etName
        // textChanges emits the current text on subscribe, and skip(1) drops it so opening the
        // screen does not trigger a search. debounce waits until typing has paused for 600 ms, and
        // each search restarts at page 1. The call differs from onRefresh only in its last
        // argument.
        addSubscribe(
            etSearch.textChanges()
                .skip(1)
                .debounce(600, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    it.toString()
                }
                .subscribe { value ->
                    llDialog.visibility = View.VISIBLE
                    pageIndex = 1
                    val name = value?.trim()?.toString() ?: ""
                    mPresenter?.getWechatUsers(thirdPartyType, bindType, 1, name, false,true)
                }
        )
        // Runs after the listeners so the adapter is attached to the RecyclerView only once per
        // initEvent.
        initStaffAdaper()
    }

    override fun initData() {
        thirdPartyType=IntentHelper.getInt(intent,"thirdPartyType",0)
        when(thirdPartyType){
            //微信
            0 -> {
                binding.topBarContainer.setTitle(resources.getString(com.base.app.core.R.string.WechatByUser))
            }
            //钉钉
            2 -> {
                binding.topBarContainer.setTitle(resources.getString(com.base.app.core.R.string.DingTalkByUser))
            }
            //飞书
            -2 -> {
                binding.topBarContainer.setTitle(resources.getString(com.base.app.core.R.string.FeishuByUser))
            }
        }
        // The title is set first, then the first page is fetched with the default bindType of 2.
        onRefresh()
    }

    private fun initStaffAdaper() {
        binding.rvUser.layoutManager = LinearLayoutManager(context)
        binding.rvUser.setHasFixedSize(true)
        binding.rvUser.isNestedScrollingEnabled = false
        binding.rvUser.adapter = userAdapter
    }

    //刷新
    override fun onRefresh() {
        // The spinner is hidden at once rather than when the data arrives, so the refresh gives no
        // visible busy state apart from llDialog.
        binding.refreshLayout.isRefreshing = false
        pageIndex = 1
        val name = ResUtils.getText(binding.etName)
        mPresenter?.getWechatUsers(thirdPartyType, bindType, 1, name, false,false)
    }

    //加载更多
    override fun onLoadMore() {
        val name = ResUtils.getText(binding.etName)
        // Passes the stored pageIndex and sets the load-more flag, so the success callback appends
        // to the current rows instead of replacing them.
        mPresenter?.getWechatUsers(thirdPartyType, bindType, pageIndex, name, true,false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The requestCode and resultCode are not checked; any result that carries a "staffId"
        // extra is treated as a staff choice for the row at the returned "position".
        if (null != data && data.hasExtra("staffId")) {
            val position = data.getIntExtra("position", -1)
            val staffId = data.getStringExtra("staffId")
            val user = userAdapter.getItem(position)
            if (user != null && StrUtil.isNotEmpty(user.id) && StrUtil.isNotEmpty(staffId)) {
                staffId?.let {
                    mPresenter?.bindingUser(thirdPartyType, position, user.id, it) }
            }
        }
    }

    override fun getWechatUsersSuccess(
        users: MutableList<WechatUserEntity>?,
        pageIndex: Int,
        isLoadMore: Boolean
    ) {
        // On a load-more, the existing rows come first and the new page follows. distinct keeps
        // the first row for each id, so a user repeated across pages stays at its earlier
        // position. fromIterable has no scheduler here, so setNewData runs synchronously before
        // the size check below.
        val wechatUsers = users ?: arrayListOf()
        llDialog.visibility = View.GONE
        this.pageIndex = pageIndex
        val datas = arrayListOf<WechatUserEntity>()
        if (isLoadMore) {
            datas.addAll(userAdapter.data)
            userAdapter.loadMoreModule.loadMoreComplete()
        }
        datas.addAll(wechatUsers)
        addSubscribe(
            Observable.fromIterable(datas)
                .distinct { it.id }
                .toList()
                .subscribe(Consumer {
                    userAdapter.setNewData(it)
                })
        )
        // A page size of 20 is assumed: any other count ends load-more. For example, 12 new rows
        // after 40 existing ones leaves 52 rows, and loadMoreEnd stops further paging. The
        // non-empty check keeps an empty list from showing the end footer.
        if (wechatUsers.size != 20) {
            if (userAdapter.data.size > 0) userAdapter.loadMoreModule.loadMoreEnd()
        }
        // From the first successful load onward, an empty result shows the no-data view.
        userAdapter.isUseEmpty = true
    }

    /**
     * A failed first page leaves the old rows in place; only a failed load-more marks the footer
     * as failed so it can be retried.
     */
    override fun getWechatUsersFailed(isLoadMore: Boolean) {
        binding.rvUser.visibility = View.VISIBLE
        llDialog.visibility = View.GONE
        if (isLoadMore) {
            userAdapter.loadMoreModule.loadMoreFail()
        }
    }

    override fun bindingUserSuccess(position: Int, user: WechatUserEntity?) {
        // The bounds check skips the update when the list has shrunk since the request, for
        // example after a refresh. It compares against the current size, so a row that moved to
        // another index would be patched by position rather than by id.
        if (userAdapter.data.size > position && user != null) {
            userAdapter.setData(position, user)
            //如果绑定后不是属于已绑定了，那么将它从列表中删掉
            if (bindType != 2) userAdapter.removeAt(position)
        }
    }

    /**
     * Mirrors bindingUserSuccess with the same size guard and the same removal rule for bindType.
     */
    override fun unbindingUserSuccess(position: Int, user: WechatUserEntity?) {
        if (userAdapter.data.size > position && user != null) {
            userAdapter.setData(position, user)
            //如果解绑后不是属于未绑定了，那么将它从列表中删掉
            if (bindType != 2) userAdapter.removeAt(position)
        }
    }

    private inner class UserAdapter(data: MutableList<WechatUserEntity>) :
        LoadMoreAdapter<WechatUserEntity, BaseViewHolder>(R.layout.m_adapter_wechat_manager_item, data) {
        override fun convert(holder: BaseViewHolder, item: WechatUserEntity) {
            var thirdNum=""
            // The account label prefixed to each user name follows the same thirdPartyType cases
            // as the title in initData.
            when(thirdPartyType){
                //微信
                0  ->thirdNum=ResUtils.getStr(com.base.app.core.R.string.WechatByAccount)
                //钉钉
                2  ->thirdNum=ResUtils.getStr(com.base.app.core.R.string.DingTalkByAccount)
                //飞书
                -2 ->thirdNum=ResUtils.getStr(com.base.app.core.R.string.FeishuByAccount)
            }
            // setGone hides a view when its flag is true. The bound-employee text and the
            // bind-status text are shown for opposite cases of getHSUserName, and userStatus
            // decides which of the bind and unbind buttons appears.
            holder
                .setText(R.id.tv_name, StrUtil.splicing(thirdNum,item.userName))
                .setText(R.id.tv_bind, ResUtils.subColon(com.base.app.core.R.string.BoundEmployees,item.getHSUserName()))
                .setGone(R.id.tv_bind, StrUtil.isNotEmpty(item.getHSUserName()))
                .setGone(R.id.tv_bind_status, StrUtil.isEmpty(item.getHSUserName()))
                .setGone(R.id.tv_go_bind, item.userStatus == 0)
                .setGone(R.id.tv_un_bind, item.userStatus == 1)
        }

        init {
            addChildClickViewIds(R.id.tv_go_bind, R.id.tv_un_bind)
            this@WeChatManageActivity.let {
                // Rapid repeated taps are ignored. A bind tap opens SelectStaffActity with the row
                // position under request code 100, and the chosen staff comes back through
                // onActivityResult. An unbind tap calls the presenter directly with that row's id
                // and position.
                this.setOnItemChildClickListener { _, view, position ->
                    if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemChildClickListener
                    getItem(position)?.let { user ->
                        when (view.id) {
                            R.id.tv_go_bind -> {
                                val intent = Intent(it.context, SelectStaffActity::class.java)
                                intent.putExtra("position", position)
                                it.startActivityForResult(intent, 100)
                            }
                            R.id.tv_un_bind -> {
                                mPresenter?.unBindingUser(thirdPartyType, position, user.id)
                            }
                        }
                    }
                }
            }
        }
    }
}
