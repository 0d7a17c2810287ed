/*
 * Shows one role's details: the name and remark come straight from the launching intent, and the
 * menu permission tree is fetched from the server using the "id" extra. initData stores that id
 * and starts queryRoleDetails, whose success callback hands the response to initRoleDetials. That
 * method wraps each top-level permission in a TreeNode, and recursiveRole hangs its descendants
 * beneath it. The resulting roots feed a TreeViewAdapter on the RecyclerView. templateID is the
 * one piece of state shared by the request and the click handler.
 */
package com.module.unit.manage.business.company.role

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.manage.RoleDetailEntity
import com.base.app.core.util.HsUtil
import com.base.app.core.util.view.treelist.LayoutItemType
import com.base.app.core.util.view.treelist.TreeNode
import com.base.app.core.util.view.treelist.TreeViewAdapter
import com.base.app.core.util.view.treelist.entity.RoleNodeEntity
import com.base.app.core.util.view.treelist.viewbinder.RoleNodeBinder
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseObserver
import com.base.hs.net.base.BaseResp
import com.base.hs.net.util.RxUtils
import com.custom.util.ResUtils
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.ToastUtils
import com.module.unit.manage.R
import com.module.unit.manage.business.company.approval.BindListActivity
import com.module.unit.manage.databinding.MActyManageRoleDetailsBinding
import com.base.app.core.R as BaseR

/*********************************
 *功能  角色-详情
 */
class RoleDetailsActivity : BaseActy<MActyManageRoleDetailsBinding>(R.layout.m_acty_manage_role_details),
    View.OnClickListener {

    /**
     * Read from the "id" extra in initData; it is sent as "Id" in the details request and passed
     * on as "id" to BindListActivity.
     */
    private var templateID: String? = ""

    override fun createBinding(): MActyManageRoleDetailsBinding {
        return MActyManageRoleDetailsBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        super.initEvent()
        binding.llBindPassenger.setOnClickListener(this)
        // INVISIBLE hides the no-permission hint but keeps its space until the details response
        // decides whether to show it.
        binding.tvRoleLimit.visibility = View.INVISIBLE
    }

    override fun initData() {
        val intent = intent
        templateID = intent.getStringExtra("id")
        binding.tvRoleName.text = IntentHelper.getString(intent, "name")
        binding.tvRoleExplain.text = IntentHelper.getString(intent, "remark")
        queryRoleDetails()
    }

    /**
     * Copies role's subtree under node depth first. Take a role with children [A, B], where A has
     * [A1]: A is added to node, then A1 under A, then B under node. A null role or one without
     * children adds nothing. Each child must implement LayoutItemType, or the cast throws.
     */
    private fun recursiveRole(
        node: TreeNode<*>,
        role: RoleNodeEntity?
    ) {
        if (role != null) {
            if (role.children.size > 0) {
                for (entity in role.children) {
                    val root2 =
                        TreeNode(entity as LayoutItemType)
                    node.addChild(root2)
                    recursiveRole(root2, entity)
                }
            }
        }
    }

    private fun initRoleDetials(roleDetail: RoleDetailEntity?) {
        if (roleDetail != null) {
            // The hint is gone only when at least one menu permission came back; a null or empty
            // list shows it.
            binding.tvRoleLimit.visibility =
                if (roleDetail.menuPermissionList != null && roleDetail.menuPermissionList.size > 0) View.GONE else View.VISIBLE
        } else {
            binding.tvRoleLimit.visibility = View.VISIBLE
        }
        // Stays empty when there are no permissions, so the adapter is still installed but shows
        // no rows.
        val list: MutableList<TreeNode<*>> = ArrayList()
        if (roleDetail != null && roleDetail.menuPermissionList != null) {
            for (entity in roleDetail.menuPermissionList) {
                val root1: TreeNode<*> =
                    TreeNode(entity as LayoutItemType)
                // The root's whole subtree is built before the root joins the list the adapter
                // receives.
                recursiveRole(root1, entity)
                list.add(root1)
            }
        }
        val roleNodeBinder = RoleNodeBinder()
        val adapter = TreeViewAdapter(
            list, listOf(
                roleNodeBinder
            )
        )
        adapter.setOnTreeNodeListener(object : TreeViewAdapter.OnTreeNodeListener {
            override fun onClick(
                treeNode: TreeNode<*>,
                holder: RecyclerView.ViewHolder
            ): Boolean {
                // Both branches return false; only non-leaf nodes rotate their arrow, toward the
                // opposite of their current expand state.
                return if (!treeNode.isLeaf) { //非叶子节点切换箭头方向
                    onToggle(!treeNode.isExpand, holder)
                    false
                } else {
                    false
                }
            }

            override fun onToggle(
                isExpand: Boolean,
                holder: RecyclerView.ViewHolder
            ) {
                // The cast holds because RoleNodeBinder is the only binder given to the adapter.
                val ivArrow: ImageView =
                    (holder as RoleNodeBinder.ViewHolder).ivArrow //拿到箭头对象
                // rotationBy is relative, so an expand (+90) followed by a collapse (−90) brings
                // the arrow back to its starting angle.
                val rotateDegree = if (isExpand) 90 else -90 //箭头方向
                ivArrow.animate().rotationBy(rotateDegree.toFloat()).start() //开始执行动画
            }
        })
        binding.rvRoleDetails.layoutManager = LinearLayoutManager(this)
        binding.rvRoleDetails.adapter = adapter
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.ll_bind_passenger -> {
                val intent = Intent(context, BindListActivity::class.java)
                intent.putExtra("bindType", 4)
                intent.putExtra("title", ResUtils.getStr(BaseR.string.BoundEmployees))
                // The bound-employee list is opened for this role's id.
                intent.putExtra("id", templateID)
                startActivity(intent)
            }
        }
    }

    /***********************服务器交互*********************/
    /**
     * 获取角色详情信息
     */
    private fun queryRoleDetails() {
        // Both callbacks hide the loading view, so it never stays up after a response.
        showLoading()
        val requestBody =
            HsUtil.getRequestBody(mapOf("Id" to templateID))
        addSubscribe(
            NetHelper.getInstance().api().getRoleDetails(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<RoleDetailEntity?>() {
                    override fun onSuccess(data: BaseResp<RoleDetailEntity?>) {
                        hideLoading()
                        // resultData may be null; initRoleDetials then shows the hint with an
                        // empty tree.
                        initRoleDetials(data.resultData)
                    }

                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                        hideLoading()
                        ToastUtils.showShort(e.message)
                    }
                })
        )
    }

}
