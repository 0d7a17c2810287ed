/*
 * Lets the user create, rename or remove one node of a TreeItemEntity tree, with itemType choosing
 * which of four groups of server endpoints (Department, CostCenters, Bu, Customizations) is
 * called. Callers construct it with a DialogListener, call setItem to supply the parent and, in
 * edit mode, the node, then call build, which sets the layout and shows the dialog. Saving from
 * the title bar validates the name and builds a request body from a key-value map. Each request
 * shows a loading indicator. On success the listener gets a node and a handle-type code before the
 * dialog closes, and on failure a toast appears and the dialog stays open.
 */
package com.module.unit.common.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.app.core.api.NetHelper;
import com.base.app.core.model.entity.manage.TreeItemEntity;
import com.base.app.core.util.HsUtil;
import com.base.hs.net.HSThrowable;
import com.base.hs.net.base.BaseObserver;
import com.base.hs.net.base.BaseResp;
import com.base.hs.net.util.RxUtils;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;
import com.custom.widget.bar.TitleBar;
import com.lib.app.core.base.widget.BaseDialog;
import com.lib.app.core.tool.ToastUtils;
import com.lib.app.core.widget.AlertDialog;
import com.module.unit.common.R;

import io.reactivex.rxjava3.core.Observable;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class ItemEditDialog extends BaseDialog {

    private TitleBar topBar;
    private TextView tvDelete, tvParentTitle, tvParentName, tvNameTitle;
    private LinearLayout llParentName, llRemark;
    private EditText etName, etRemark;

    private String titleName;
    /**
     * Expected to be 1 to 4 to pick the endpoint group. Any other value makes add, edit and delete
     * send no request. Type 4 also shows the remark row.
     */
    private int itemType;
    /**
     * True when setItem got a null node. It decides the title wording, whether delete is shown,
     * and whether saving adds or edits.
     */
    private boolean isAdd;
    private DialogListener listener;


    private TreeItemEntity treeItem, treeParentItem;

    /**
     * Must be called before build, since build shows the dialog and initData reads these fields.
     * The node is kept by reference, so the name and remark that nextStep writes land on the
     * caller's object.
     */
    public ItemEditDialog setItem(TreeItemEntity treeParentItem, TreeItemEntity treeItem) {
        this.treeParentItem = treeParentItem;
        isAdd = treeItem == null;
        this.treeItem = treeItem;
        return this;
    }

    /**
     * For itemType 1 the given title is ignored and the Department string is used in every label.
     */
    public void build(String title, int itemType) {
        this.titleName = itemType == 1 ? getString(com.base.app.core.R.string.Department) : title;
        this.itemType = itemType;
        this.setContentView(R.layout.u_dialog_edit_item);
        show();
    }

    public ItemEditDialog(Activity activity, DialogListener listener) {
        super(activity, true);
        this.listener = listener;
    }

    @Override
    public void initView() {
        topBar = findViewById(R.id.top_bar_container);
        llParentName = findViewById(R.id.ll_parent_name);
        tvParentTitle = findViewById(R.id.tv_parent_title);
        tvParentName = findViewById(R.id.tv_parent_name);
        tvNameTitle = findViewById(R.id.tv_name_title);
        etName = findViewById(R.id.et_name);
        llRemark = findViewById(R.id.ll_remark);
        etRemark = findViewById(R.id.et_remark);
        tvDelete = findViewById(R.id.tv_delete);
    }

    @Override
    public void initEvent() {
        tvDelete.setOnClickListener(this);
        this.topBar.setBackClickListener(v -> dismiss());
        this.topBar.setRightClickListener(v -> nextStep());
    }

    @Override
    public void initData() {
        this.topBar.setTitle(ResUtils.getStrX(isAdd ? com.base.app.core.R.string.New_x : com.base.app.core.R.string.Edit_x, titleName));
        String pName = treeParentItem != null ? treeParentItem.getName() : "";
        // The parent row is hidden both when there is no parent and when the parent's name is
        // empty.
        this.llParentName.setVisibility(StrUtil.isNotEmpty(pName) ? View.VISIBLE : View.GONE);
        this.tvParentTitle.setText(ResUtils.getStrX(com.base.app.core.R.string.Superior_x, titleName));
        this.tvParentName.setText(pName);

        this.tvNameTitle.setText(ResUtils.getStrX(com.base.app.core.R.string.Name_x, titleName));
        this.etName.setText(treeItem != null ? treeItem.getName() : "");

        // Only type 4 shows the remark field. nextStep still sends the remark for every type,
        // which is the node's existing remark or an empty string.
        this.llRemark.setVisibility(itemType == 4 ? View.VISIBLE : View.GONE);
        this.etRemark.setText(treeItem != null ? treeItem.getRemark() : "");

        this.tvDelete.setVisibility(isAdd ? View.GONE : View.VISIBLE);
        this.tvDelete.setText(ResUtils.getStrX(com.base.app.core.R.string.RemoveThe_x, titleName));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Removal goes through a confirmation dialog, and deleteItem runs only from that dialog's
        // listener.
        if (id == R.id.tv_delete) {
            new AlertDialog(this.getActivity(), ResUtils.getStrX(com.base.app.core.R.string.AreYouSureToRemove_x, titleName))
                    .setListener(this::deleteItem).build();
        }
    }

    private void nextStep() {
        String name = etName.getText().toString().trim();
        String remark = etRemark.getText().toString().trim();
        if (StrUtil.isEmpty(name)) {
            ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseFill_x, titleName));
            return;
        }
        // Add mode has no node yet, so a new entity carries the entered values into the map. After
        // an add, the listener receives the server's entity instead of this one.
        if (this.treeItem == null) this.treeItem = new TreeItemEntity();
        this.treeItem.setName(name);
        this.treeItem.setRemark(remark);

        // LinkedHashMap keeps the keys in this insertion order. With no parent, ParentID is sent
        // as an empty string.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("Id", treeItem.getId());
        map.put("Name", treeItem.getName());
        map.put("ParentID", treeParentItem != null ? treeParentItem.getId() : "");
        map.put("Remark", treeItem.getRemark());
        RequestBody body = HsUtil.getRequestBody(map);
        if (isAdd)
            addItem(body);
        else editItem(body);
    }

    private void editItem(RequestBody body) {
        // Handle type 1 tells the listener an existing node changed. The same treeItem, now
        // holding the new name and remark, is passed back.
        if (itemType == 1) {
            Observable<BaseResp<Boolean>> observable = NetHelper.getInstance().api().editDepartment(body);
            handleItem(observable, 1);
        } else if (itemType == 2) {
            Observable<BaseResp<Boolean>> observable = NetHelper.getInstance().api().editCostCenters(body);
            handleItem(observable, 1);
        } else if (itemType == 3) {
            Observable<BaseResp<Boolean>> observable = NetHelper.getInstance().api().editBu(body);
            handleItem(observable, 1);
        } else if (itemType == 4) {
            Observable<BaseResp<Boolean>> observable = NetHelper.getInstance().api().editCustomizations(body);
            handleItem(observable, 1);
        }
    }

    /**
     * Delete sends Id, Name and ParentID but no Remark, using empty strings when the node or
     * parent is missing. Example: for itemType 2 this calls deleteCostCenters and, on success,
     * select(treeItem, 3).
     */
    private void deleteItem() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("Id", treeItem != null ? treeItem.getId() : "");
        map.put("Name", treeItem != null ? treeItem.getName() : "");
        map.put("ParentID", treeParentItem != null ? treeParentItem.getId() : "");
        RequestBody body = HsUtil.getRequestBody(map);
        if (itemType == 1) {
            Observable<BaseResp<Boolean>> observable = NetHelper.getInstance().api().deleteDepartment(body);
            handleItem(observable, 3);
        } else if (itemType == 2) {
            Observable<BaseResp<Boolean>> observable = NetHelper.getInstance().api().deleteCostCenters(body);
            handleItem(observable, 3);
        } else if (itemType == 3) {
            Observable<BaseResp<Boolean>> observable = NetHelper.getInstance().api().deleteBu(body);
            handleItem(observable, 3);
        } else if (itemType == 4) {
            Observable<BaseResp<Boolean>> observable = NetHelper.getInstance().api().deleteCustomizations(body);
            handleItem(observable, 3);
        }
    }

    /**
     * Used by both edit and delete. The Boolean in the response is not read here, because reaching
     * onSuccess is enough to notify the listener and close. The subscription is registered through
     * addSubscribe.
     */
    private void handleItem(Observable<BaseResp<Boolean>> observable, int handleType) {
        showLoading();
        addSubscribe(observable.compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<Boolean>() {
                    @Override
                    protected void onSuccess(BaseResp<Boolean> ret) throws Exception {
                        hideLoading();
                        if (listener != null) listener.select(treeItem, handleType);
                        dismiss();
                    }

                    @Override
                    protected void onFailure(HSThrowable t, boolean isNetWork) throws Exception {
                        // The dialog stays open on failure and keeps the entered values.
                        hideLoading();
                        ToastUtils.showShort(t.getMessage());
                    }
                }));
    }

    private void addItem(RequestBody body) {
        if (itemType == 1) {
            Observable<BaseResp<TreeItemEntity>> observable = NetHelper.getInstance().api().addDepartment(body);
            handleAddItem(observable);
        } else if (itemType == 2) {
            Observable<BaseResp<TreeItemEntity>> observable = NetHelper.getInstance().api().addCostCenters(body);
            handleAddItem(observable);
        } else if (itemType == 3) {
            Observable<BaseResp<TreeItemEntity>> observable = NetHelper.getInstance().api().addBu(body);
            handleAddItem(observable);
        } else if (itemType == 4) {
            Observable<BaseResp<TreeItemEntity>> observable = NetHelper.getInstance().api().addCustomizations(body);
            handleAddItem(observable);
        }
    }

    /**
     * Unlike handleItem, the listener receives the entity returned by the server with handle type
     * 2, not the local treeItem. A null response skips the listener but still closes the dialog.
     */
    private void handleAddItem(Observable<BaseResp<TreeItemEntity>> observable) {
        showLoading();
        addSubscribe(observable.compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<TreeItemEntity>() {
                    @Override
                    protected void onSuccess(BaseResp<TreeItemEntity> ret) throws Exception {
                        hideLoading();
                        if (listener != null && ret != null) listener.select(ret.getResultData(), 2);
                        dismiss();
                    }

                    @Override
                    protected void onFailure(HSThrowable t, boolean isNetWork) throws Exception {
                        hideLoading();
                        ToastUtils.showShort(t.getMessage());
                    }
                }));
    }

    /**
     * handleType is 1 after an edit, 2 after an add and 3 after a delete.
     */
    public interface DialogListener {
        void select(TreeItemEntity treeItem, int handleType);
    }


    @Override
    public int setAnimation() {
        return com.lib.app.core.R.style.animation_popup_right;
    }
}
