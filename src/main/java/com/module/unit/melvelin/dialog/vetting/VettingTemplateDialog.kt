/*
 * Shows a dialog that slides in from the right and previews approval templates: a business title,
 * passenger names, and either a no-approval message or a list of templates. initVetting stores the
 * template bean, then inflates the layout and shows the dialog. initData fills the header and
 * hands templateList to an inner adapter. Each row of that adapter holds a template title and,
 * when expanded, a column of nodes; each node lists its approver names. Tapping a title calls
 * setExtend on that entry and rebinds every row. Node and person views are inflated in code and
 * rebuilt on every bind.
 */
package com.module.unit.melvelin.dialog.vetting

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.vetting.VettingTemplateBean
import com.base.app.core.model.entity.vetting.VettingTemplateEntity
import com.base.app.core.model.entity.vetting.VettingTemplateNodeEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.R as LibR
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R

/** 审批流程预览 */
class VettingTemplateDialog(activity: Activity) : BaseDialog(activity, true), View.OnClickListener {

    private val topBarView by bindView<XmlTitleBar>(R.id.top_bar_container)
    private val businessNameView by bindView<TextView>(R.id.tv_business_name)
    private val psgNameView by bindView<TextView>(R.id.tv_psg_name)
    private val noVettingView by bindView<TextView>(R.id.tv_no_vetting)
    private val recyclerView by bindView<RecyclerView>(R.id.rv_vetting)

    /**
     * Created on first access in initData. Creating it also registers the title-tap handler and
     * attaches the layout manager and the adapter to the RecyclerView, so this wiring happens once
     * per dialog.
     */
    private val adapter by lazy {
        VettingTemplateAdapter(arrayListOf()).apply {
            setOnItemChildClickListener { _, view, position ->
                if (!ClickDebouncer.isRapidClick()) {
                    val templateList = vettingTemplate?.templateList ?: arrayListOf()
                    // The size check skips any position past the end of the bean's list before
                    // that entry is touched.
                    if (view.id == R.id.ll_vetting_title && templateList.size > position) {
                        templateList[position].setExtend()
                        // The adapter already holds this list, so every row is rebound in place to
                        // show the tapped row's new expanded state.
                        notifyDataSetChanged()
                    }
                }
            }

            this@VettingTemplateDialog.recyclerView.layoutManager = LinearLayoutManager(this@VettingTemplateDialog.getActivity())
            this@VettingTemplateDialog.recyclerView.setHasFixedSize(true)
            this@VettingTemplateDialog.recyclerView.isNestedScrollingEnabled = false
            this@VettingTemplateDialog.recyclerView.adapter = this
        }
    }

    /**
     * Set only by initVetting. initData and every row bind read it, so it must be in place before
     * the dialog shows.
     */
    private var vettingTemplate: VettingTemplateBean? = null

    override fun setAnimation(): Int {
        return LibR.style.animation_popup_right
    }

    override fun initData() {
        businessNameView.text = vettingTemplate?.title
        val nameList = vettingTemplate?.nameList ?: arrayListOf()
        // Visibility follows nameList, while the text itself comes from buildPsgNames.
        psgNameView.visibility = if (nameList.isNotEmpty()) View.VISIBLE else View.GONE
        psgNameView.text = vettingTemplate?.buildPsgNames()
        // A null bean or null flag counts as no approval needed: the message shows and the list is
        // hidden. The adapter still receives templateList either way.
        val needVetting = vettingTemplate?.isNeedVetting ?: false
        noVettingView.visibility = if (needVetting) View.GONE else View.VISIBLE
        recyclerView.visibility = if (needVetting) View.VISIBLE else View.GONE
        adapter.setNewData(vettingTemplate?.templateList)
    }

    override fun initEvent() {
        topBarView.setBackClickListener { dismiss() }
    }

    fun initVetting(vettingFlow: VettingTemplateBean?) {
        this.vettingTemplate = vettingFlow
        // The bean is stored before setContentView and show because initData reads it.
        setContentView(R.layout.u_dialog_vetting_process)
        show()
    }

    /** 审批模板 */
    private inner class VettingTemplateAdapter(data: MutableList<VettingTemplateEntity>) : BaseQuickAdapter<VettingTemplateEntity, BaseViewHolder>(
        R.layout.u_adapter_vetting_template, data
    ) {

        init {
            // Registering the title row's id is what routes its taps to the child-click listener
            // set up in the adapter block.
            addChildClickViewIds(R.id.ll_vetting_title)
        }

        override fun convert(holder: BaseViewHolder, item: VettingTemplateEntity) {
            // Each row reads the full template list from the bean because its layout depends on
            // how many templates exist, not just on this entry.
            val templateList = vettingTemplate?.templateList ?: arrayListOf()
            val processNodes = item.processNodes ?: arrayListOf()
            // A lone template counts as expanded whatever its own flag says, so its nodes render
            // without a title tap. With two or more templates, isExtend() decides.
            val needExtend = item.isExtend() || templateList.size == 1

            // Every flag below depends only on the template count, this entry's isNeedVetting and
            // its node count.
            holder.setGone(R.id.tv_no_vetting_node, !item.isNeedVetting)
                .setGone(R.id.ll_vetting_title, templateList.size > 1)
                .setText(R.id.tv_title, item.title)
                .setGone(R.id.v_extend_default, templateList.size == 1)
                .setGone(R.id.v_line, templateList.size > 1)
                .setGone(R.id.iv_expend, processNodes.size > 0)
            // The arrow points one way when expanded and the other when collapsed: 270 degrees
            // versus 90.
            holder.getView<ImageView>(R.id.iv_expend).rotation = if (needExtend) 270f else 90f
            // The process block needs both the expanded state and at least one node.
            holder.setGone(R.id.ll_vetting_process, needExtend && processNodes.size > 0)

            val vettingProcess = holder.getView<LinearLayout>(R.id.ll_vetting_view)
            // Row views are recycled, so node views from an earlier bind are cleared first;
            // otherwise one entry's nodes would pile onto another's.
            vettingProcess.removeAllViews()
            processNodes.forEachIndexed { index, it ->
                val last = index == processNodes.size - 1
                val nodeView = createNodeView(last, it)
                vettingProcess.addView(nodeView)
            }
        }
    }

    /** 构建审批节点视图 */
    private fun createNodeView(last: Boolean, node: VettingTemplateNodeEntity): View {
        val view = LayoutInflater.from(getActivity())
            .inflate(R.layout.u_vetting_template_node, null)
        val nodeLineView = view.findViewById<View>(R.id.v_node_line)
        val nodeNameView = view.findViewById<TextView>(R.id.tv_node_name)
        val nodePersonView = view.findViewById<LinearLayout>(R.id.ll_vetting_person_view)

        // INVISIBLE rather than GONE keeps the last node's line space while hiding the connector
        // below it.
        nodeLineView.visibility = if (last) View.INVISIBLE else View.VISIBLE
        nodeNameView.text = node.nodeName
        // Drops any children the inflated layout brings, so the container holds only the approver
        // views added next.
        nodePersonView.removeAllViews()
        // A null list of approver names adds no person views.
        node.processPersonNames?.forEach {
            val personView = createPersonView(it)
            nodePersonView.addView(personView)
        }

        return view
    }

    /** 构建审批人视图 */
    private fun createPersonView(person: String?): View {
        val view = LayoutInflater.from(getActivity())
            .inflate(R.layout.u_vetting_template_person, null)
        val vettingPersonView = view.findViewById<TextView>(R.id.tv_vetting_person)
        // A null name shows as empty text rather than null.
        vettingPersonView.text = person ?: ""

        return view
    }

}
