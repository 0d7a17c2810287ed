/*
 * Shows an employee's two permission groups, view (type 1) and book (type 2), each as a list of
 * selectable entries. initData reads the employee id and asks the presenter to load both groups.
 * getViewOrBookSuccess fills both lists, keeps the selected entry of each group, and shows or
 * hides the sections. Tapping an entry sends an update of that type through the presenter. Tapping
 * a key row opens ViewOrBookLimitsActivity for the selected entry, and every activity result
 * starts a reload.
 */
package com.module.unit.manage.business.company.staff

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.app.core.model.entity.structure.StructureResult
import com.base.app.core.model.entity.structure.ViewOrBookEntity
import com.base.app.core.model.params.structure.StructureQueryParams
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.module.unit.manage.R
import com.module.unit.manage.databinding.MActyViewOrBookBinding
import com.module.unit.manage.mvp.contract.ViewOrBookContract
import com.module.unit.manage.mvp.presenter.ViewOrBookPresenter

/**
 * 员工查看与预订权限设置
 */
class ViewOrBookActivity
    : BaseMvpActy<MActyViewOrBookBinding, ViewOrBookPresenter>(
    R.layout.m_acty_view_or_book
), View.OnClickListener, ViewOrBookContract.View {
    // Read from the "employeeUpId" intent extra in initData, then passed to every presenter call
    // and to the limits screen.
    var employeeUpId: String? = null

    /****查看权限   */
    private val queryAdapter: ViewOrBookAdapter by lazy {
        // Because this is lazy, the adapter is only built and attached to rvQuery on its first use
        // in getViewOrBookSuccess, so the list has no adapter until the first load arrives.
        ViewOrBookAdapter(ArrayList()).apply {
            setOnItemClickListener { _, _, position ->
                getItem(position)?.let {
                    // Type 1 marks a view permission. The tapped entity goes to the presenter as
                    // it is.
                    mPresenter.updateViewOrBook(employeeUpId, 1, it)
                }
            }
            /** 设置布局管理器  */
            binding.rvQuery.layoutManager = LinearLayoutManager(this@ViewOrBookActivity.context2)
            binding.rvQuery.setHasFixedSize(true)
            // With a fixed size and nested scrolling off, the list lays out all its rows inside
            // the page's own scrolling.
            binding.rvQuery.setNestedScrollingEnabled(false)
            binding.rvQuery.setAdapter(this)
        }
    }

    /****预订权限   */
    private val bookAdapter: ViewOrBookAdapter by lazy {
        ViewOrBookAdapter(ArrayList()).apply {
            setOnItemClickListener { _, _, position ->
                getItem(position)?.let {
                    // Same as the view list, but with type 2 for a book permission.
                    mPresenter.updateViewOrBook(employeeUpId, 2, it)
                }
            }
            /** 设置布局管理器  */
            binding.rvBook.layoutManager = LinearLayoutManager(this@ViewOrBookActivity.context2)
            binding.rvBook.setHasFixedSize(true)
            binding.rvBook.setNestedScrollingEnabled(false)
            binding.rvBook.setAdapter(this)
        }
    }

    override fun createPresenter(): ViewOrBookPresenter {
        return ViewOrBookPresenter()
    }

    override fun createBinding(): MActyViewOrBookBinding {
        return MActyViewOrBookBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        super.initEvent()
        // Both sections and key rows start hidden. getViewOrBookSuccess shows them once data
        // supports it.
        binding.llQueryPermissions.setVisibility(View.GONE)
        binding.llQueryKey.setVisibility(View.GONE)
        binding.llQueryKey.setOnClickListener { v: View ->
            ClickDelayUtils.isFastDoubleClick {
                // Set by getViewOrBookSuccess. With no selected entry, a tap does nothing.
                if (querySelectItem != null) {
                    val intent = Intent(this, ViewOrBookLimitsActivity::class.java)
                    intent.putExtra("title", querySelectItem?.getTitile())
                    // The limits screen gets the employee id, type 1 and the selected entry,
                    // serialized together as JSON.
                    intent.putExtra(
                        "queryStructure", JSONTools.objectToJson(
                            StructureQueryParams(
                                employeeUpId,
                                1,
                                querySelectItem
                            )
                        )
                    )
                    intent.putExtra("parentId", "")
                    // Both rows use request code 100, and onActivityResult does not tell them
                    // apart.
                    startActivityForResult(intent, 100)
                }
            }
        }
        binding.llBookPermissions.setVisibility(View.GONE)
        binding.llBookKey.setVisibility(View.GONE)
        binding.llBookKey.setOnClickListener { v: View ->
            ClickDelayUtils.isFastDoubleClick {
                // Same flow as the view key row, but it passes bookSelectItem and type 2.
                if (bookSelectItem != null) {
                    val intent = Intent(this, ViewOrBookLimitsActivity::class.java)
                    intent.putExtra("title", bookSelectItem?.getTitile())
                    intent.putExtra(
                        "queryStructure", JSONTools.objectToJson(
                            StructureQueryParams(
                                employeeUpId,
                                2,
                                bookSelectItem
                            )
                        )
                    )
                    intent.putExtra("parentId", "")
                    startActivityForResult(intent, 100)
                }
            }
        }
    }

    override fun initData() {
        employeeUpId = IntentHelper.getString(intent, "employeeUpId")
        mPresenter.queryViewOrBook(employeeUpId)
    }

    override fun onClick(view: View) {}

    var querySelectItem: ViewOrBookEntity? = null
    var bookSelectItem: ViewOrBookEntity? = null
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads whatever the request or result code, so returning from the limits screen without
        // changes also refetches.
        mPresenter.queryViewOrBook(employeeUpId)
    }

    override fun getViewOrBookSuccess(structureResult: StructureResult?) {
        var selectDesc: String?

        val permissionList = structureResult?.getPermissionList(1) ?: ArrayList()
        // Cleared before the scan so a selection from an earlier load is not kept. If several
        // entries are flagged, the last one wins: for A(selected), B, C(selected), C is kept.
        querySelectItem = null
        for (entity in permissionList) {
            if (entity.isSelect) {
                querySelectItem = entity
            }
        }
        queryAdapter.setNewData(permissionList)
        // The section is shown only when the group has at least one entry.
        binding.llQueryPermissions.setVisibility(if (permissionList.size > 0) View.VISIBLE else View.GONE)
        selectDesc = querySelectItem?.selectDesc
        binding.tvQueryKey.setText(selectDesc)
        // The key row appears only when StrUtil.isNotEmpty accepts the selected entry's
        // selectDesc. With no selection, selectDesc is null.
        binding.llQueryKey.setVisibility(if (StrUtil.isNotEmpty(selectDesc)) View.VISIBLE else View.GONE)

        // A null result gives empty lists for both groups, so both sections end up hidden.
        val list2 = structureResult?.getPermissionList(2) ?: ArrayList()
        bookSelectItem = null
        for (entity in list2) {
            if (entity.isSelect) {
                bookSelectItem = entity
            }
        }
        // Setting the data here first touches bookAdapter, which attaches it to rvBook.
        bookAdapter.setNewData(list2)
        binding.llBookPermissions.setVisibility(if (list2.size > 0) View.VISIBLE else View.GONE)
        selectDesc = bookSelectItem?.selectDesc
        binding.tvBookKey.setText(selectDesc)
        binding.llBookKey.setVisibility(if (StrUtil.isNotEmpty(selectDesc)) View.VISIBLE else View.GONE)

    }

    private class ViewOrBookAdapter(data: MutableList<ViewOrBookEntity>) : LoadMoreAdapter<ViewOrBookEntity, BaseViewHolder>(
        R.layout.m_adapter_view_or_book_item, data
    ) {

        override fun convert(holder: BaseViewHolder, item: ViewOrBookEntity) {
            holder.setText(R.id.tv_title, item.name)
            // The checkbox is looked up by an id from the common module's R and shows the entry's
            // isSelect flag.
            holder.getView<CheckBox>(com.module.unit.common.R.id.cb_select).setChecked(item.isSelect)
        }
    }

}
