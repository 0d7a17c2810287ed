/*
 * Backs ChooseNodeActivity: it loads cost centers from the server and wraps them as tree Nodes,
 * submits new customization and cost center entries typed by the user, and filters the shown nodes
 * by name locally. Each server call shows a tagged loading indicator, hides it on either outcome
 * when the view is attached, and toasts the error message on failure. The company id stored in
 * SPUtil under CompanyID goes with each request, under the key CmpId for the list and CompanyID
 * for the two additions.
 */
package com.zenvevan.melvelin.presenter;

import com.zenvevan.melvelin.activity.ChooseNodeActivity;
import com.zenvevan.melvelin.api.AddCostCenterApi;
import com.zenvevan.melvelin.api.AddCustomizationApi;
import com.zenvevan.melvelin.api.GetCostCenterApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BasePresenter;
import com.zenvevan.melvelin.bean.CostCenterBean;
import com.zenvevan.melvelin.interfaces.IChooseNodeListView;
import com.lib.app.core.tool.MyLog;
import com.lib.app.core.tool.SPUtil;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.zenvevan.melvelin.view.multilevel.treelist.Node;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChooseNodeListPresenter extends BasePresenter<IChooseNodeListView> {

    private ChooseNodeActivity activity;

    public ChooseNodeListPresenter(ChooseNodeActivity activity) {
        this.activity = activity;
    }

    public void getCostCenterList() {

        // The tag GetCostCenter names this loading indicator; hideLoading is called in both
        // callbacks.
        if (isViewAttach())
            getView().showLoading(R.string.loading, "GetCostCenter");

        Map<String, Object> paramsJson = new LinkedHashMap<String, Object>();
        paramsJson.put("CmpId", SPUtil.get("CompanyID", ""));

        GetCostCenterApi api = new GetCostCenterApi(paramsJson);
        api.setOnNextListener(new HttpOnNextListener<List<CostCenterBean>>() {
            @Override
            public void onSuccess(List<CostCenterBean> resultData, String mothead) {
                if (isViewAttach()) {
                    getView().hideLoading();

                    List<Node> nodeslist = new ArrayList<>();
                    for (CostCenterBean centerDto : resultData) {
                        // Every cost center becomes a node with the same fixed numeric arguments,
                        // its Name as label and the bean itself attached.
                        Node node = new Node(1, -1, centerDto.Name, centerDto);
                        nodeslist.add(node);
                    }
                    getView().getCostcenterSuccess(nodeslist);
                }
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                if (isViewAttach())
                    getView().hideLoading();
                ToastUtils.showShort(errorMessage);
            }
        });
        api.startRequest(activity);
    }

    public void addCustomization(final Node node, final String etText) {

        if (isViewAttach())
            getView().showLoading(R.string.loading_submit, "AddCustomization");

        Map<String, Object> paramsJson = new LinkedHashMap<String, Object>();
        // The typed text is sent only as Code; on success the view gets the original node and text
        // back together with the server's result string.
        paramsJson.put("Code", etText);
        paramsJson.put("CompanyID", SPUtil.get("CompanyID", ""));

        AddCustomizationApi api = new AddCustomizationApi(paramsJson);
        api.setOnNextListener(new HttpOnNextListener<String>() {
            @Override
            public void onSuccess(String resultData, String mothead) {
                if (isViewAttach()) {
                    getView().hideLoading();
                    getView().addCustomizationSuccess(node, etText, resultData);
                }

            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                if (isViewAttach())
                    getView().hideLoading();
                ToastUtils.showShort(errorMessage);
            }
        });

        api.startRequest(activity);
    }

    public void addCostcenter(final Node node, final String etText) {

        if (isViewAttach())
            getView().showLoading(R.string.loading_submit, "AddCostCenter");

        Map<String, Object> paramsJson = new LinkedHashMap<String, Object>();
        // Unlike addCustomization, the same text fills both Name and Code.
        paramsJson.put("Name", etText);
        paramsJson.put("Code", etText);
        paramsJson.put("CompanyID", SPUtil.get("CompanyID", ""));

        AddCostCenterApi api = new AddCostCenterApi(paramsJson);
        api.setOnNextListener(new HttpOnNextListener<String>() {
            @Override
            public void onSuccess(String resultData, String mothead) {
                if (isViewAttach()) {
                    getView().hideLoading();
                    // node and etText are final captures, so the view receives exactly the values
                    // passed to this call.
                    getView().addCostcenterSuccess(node, etText, resultData);
                }

            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                if (isViewAttach())
                    getView().hideLoading();
                ToastUtils.showShort(errorMessage);
            }
        });

        api.startRequest(activity);
    }

    //过滤条件
    public void filterData(String filterStr, List<Node> mNodes) {
        // Case-sensitive substring match on node names, keeping input order: filter Sal keeps
        // Sales but not sales or Resale. Nodes with an empty name never match, and an empty filter
        // keeps every node.
        List<Node> searchList = new ArrayList<>();
        if (StrUtil.isNotEmpty(filterStr)) {
            for (Node node : mNodes) {
                if (StrUtil.isNotEmpty(node.getName()) && node.getName().indexOf(filterStr) != -1) {
                    searchList.add(node);
                }
            }

        } else {
            searchList.addAll(mNodes);
        }

        MyLog.i("123", "type=" + searchList.size());
        // Runs synchronously on the caller's list; the view always receives a new list, never
        // mNodes itself.
        getView().refreshUI(searchList);
    }

}
