/*
 * Lets the user pick one node from a tree of customization items (fromType 1) or cost centers (any
 * other value) and returns it through setResult with RESULT_OK. initActionBar reads fromType and
 * the company settings, and doBusiness then loads the source nodes, from the intent or from the
 * presenter. Every change to sourceNodes, from typing, loading or adding an item, goes through
 * presenter.filterData, which reaches refreshUI to build or refill the tree adapter. When the
 * settings allow it, new top-level items can be added from a dialog and are put first in
 * sourceNodes.
 */
package com.zenvevan.melvelin.activity;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.zenvevan.melvelin.adapter.recycleradapter.NodeTreeRecyclerAdapter;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.CostCenterBean;
import com.zenvevan.melvelin.bean.CustomizationBean;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.interfaces.IChooseNodeListView;
import com.zenvevan.melvelin.presenter.ChooseNodeListPresenter;
import com.zenvevan.melvelin.view.CustomBtn;
import com.zenvevan.melvelin.view.multilevel.treelist.Node;
import com.zenvevan.melvelin.widget.AlertEditDialog;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.List;

public class ChooseNodeActivity extends BaseActivity<IChooseNodeListView, ChooseNodeListPresenter> implements IChooseNodeListView {
    private EditText etFilterNode;
    private int fromType;
    public boolean IsAllowAddCustomization;  //是否允许添加自定义项
    public boolean IsAllowAddCostCenter;   //是否允许添加成本中心
    /**
     * The full unfiltered tree that each filterData call works on; it is swapped out when cost
     * centers load and added to at index 0 after an add succeeds.
     */
    protected List<Node> sourceNodes = new ArrayList<>();  //存储所有node节点，用来过滤后添加或者去处数据使用
    private NodeTreeRecyclerAdapter nodeTreeRecyclerAdapter;
    private RecyclerView rcvNodeTree;

    @Override
    protected ChooseNodeListPresenter createPresenter() {
        presenter = new ChooseNodeListPresenter(this);
        return presenter;
    }

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.activity_choose_node;
    }

    @Override
    protected void initActionBar() {
        // fromType is set here rather than in doBusiness, and doBusiness relies on it, so this
        // method has to run first.
        fromType = getIntent().getIntExtra("fromType", 1);
        IsAllowAddCustomization = HSAppliction.getCompanyConfigBean().IsAllowAddCustomization;
        IsAllowAddCostCenter = HSAppliction.getCompanyConfigBean().IsAllowAddCostCenter;
        String customizationName  = HSAppliction.getCompanyConfigBean().CustomizationName;
        setActionbarTitle(fromType == 1 ? customizationName : "成本中心");
        // The Add button appears only when the current type's permission is on: customizations
        // need IsAllowAddCustomization and cost centers need IsAllowAddCostCenter.
        if((fromType == 1)&&IsAllowAddCustomization
                ||(fromType == 2)&&IsAllowAddCostCenter){  //允许新增时显示新增按钮
            TextView tvAdd = new CustomBtn(this,"新增");
            updateRightView(tvAdd);
            tvAdd.setOnClickListener(view -> {
                // The dialog passes the entered text to the presenter together with a placeholder
                // Node, and the matching add…Success callback then receives them.
                new AlertEditDialog(context, etText -> {
                    if(fromType == 1){
                        presenter.addCustomization(new Node(1, -1, ""),etText);
                    }else{
                        presenter.addCostcenter(new Node(1, -1, ""),etText);
                    }
                }, (fromType == 1)?("新增"+customizationName):"新增成本中心").show();
            });
        }else{
            setVisiblityForActionBarRightView(false);
        }
    }

    @Override
    protected void initView() {
        etFilterNode = (EditText) findViewById(R.id.et_filter_node);
        rcvNodeTree = (RecyclerView) findViewById(R.id.rcv_node_tree);
    }

    @Override
    protected void setListener() {
        // There is no debounce, so every text change filters again, and the lambda reads the
        // sourceNodes field each time, so nodes loaded or added later are included.
        RxTextView.textChanges(etFilterNode)
                .map(charSequence -> charSequence.toString())
                .subscribe(keyword -> {
                    presenter.filterData(keyword, sourceNodes);
                });
    }

    @Override
    protected void doBusiness() {
        if(fromType == 1){
            // Customization nodes come in through the intent, while cost centers start empty and
            // are filled by getCostcenterSuccess after the presenter's request.
            sourceNodes = (List<Node>) getIntent().getSerializableExtra("nodes");
        }else{
            sourceNodes = new ArrayList<>();
            presenter.getCostCenterList();
        }
        presenter.filterData("", sourceNodes);

        // The click listener is set on the adapter that refreshUI creates; the chosen node goes
        // back under "node" and the screen closes.
        nodeTreeRecyclerAdapter.setOnTreeNodeClickListener((node, position) -> {
            Intent intent = new Intent();
            intent.putExtra("node", node);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    public void showLoading(int message, String ApiMethodName) {
        showLoadingDialog(message,ApiMethodName);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void getCostcenterSuccess(List<Node> nodes) {
        // Replaces the source tree with the loaded cost centers and shows them all with an empty
        // keyword.
        sourceNodes = nodes;
        presenter.filterData("",sourceNodes);
    }

    @Override
    public void addCustomizationSuccess(Node node, String etText,String Id) {
        if (nodeTreeRecyclerAdapter != null) {
            // The new customization stores the server Id as ID and the entered text as Code, and
            // it is also put first in the cached company settings so later screens see it.
            CustomizationBean customizationDto = new CustomizationBean();
            customizationDto.ID = Id;
            customizationDto.Code = etText;
            Node newNode = new Node(1, -1, etText, customizationDto);
            //新增成功后添加到最前面，同时更新companysetting的值
            if(HSAppliction.getCompanyConfigBean().Customizations!=null){
                HSAppliction.getCompanyConfigBean().Customizations.add(0,customizationDto);
            }
            sourceNodes.add(0, newNode);  //必须添加到最前面，否则新增的顶级菜单，不会追加到集合前面
            presenter.filterData("",sourceNodes);  //重新搜索
        }
    }

    @Override
    public void addCostcenterSuccess(Node node, String etText,String Id) {
        if (nodeTreeRecyclerAdapter != null) {
            CostCenterBean costCenterDto = new CostCenterBean();
            costCenterDto.CostCenterID = Id;
            costCenterDto.Name = etText;
            costCenterDto.ShowName = etText;
            // A new cost center is created at level 1 with the entered text as both Name and
            // ShowName, and unlike customizations it is not copied into the company settings.
            costCenterDto.levels = 1;
            Node newNode = new Node(1, -1, etText, costCenterDto);
            sourceNodes.add(0, newNode);  //必须添加到最前面，否则新增的顶级菜单，不会追加到集合前面
            presenter.filterData("",sourceNodes);  //重新搜索
        }
    }

    @Override
    public void refreshUI(List<Node> searchNods) {
        // The first call sets up the layout manager and the adapter, and later calls refill that
        // same adapter through addDataAll so the click listener set in doBusiness stays attached.
        if (nodeTreeRecyclerAdapter == null) {
            rcvNodeTree.setLayoutManager(new LinearLayoutManager(this));
            nodeTreeRecyclerAdapter = new NodeTreeRecyclerAdapter(rcvNodeTree, context, searchNods, 1,
                    R.drawable.tree_ex, R.drawable.tree_ec);
            rcvNodeTree.setAdapter(nodeTreeRecyclerAdapter);
        } else {
            nodeTreeRecyclerAdapter.addDataAll(searchNods,-1);
        }
    }
}
