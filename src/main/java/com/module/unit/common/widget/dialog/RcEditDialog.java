/*
 * Edits, adds or deletes an RC entry, tied to a product type and a reason type, and saves each
 * change with a network request. setDefault supplies the allowed type codes and picks the starting
 * product type, so it must run before build, which also reads that list. build decides between
 * adding and editing, then shows the dialog, and initData renders the current state. The pickers
 * in onClick change productType and rcType. The right title button runs nextStep, and the delete
 * button runs deleteRc after a confirmation. Both requests end in handleItem, which notifies the
 * listener and dismisses the dialog on success.
 */
package com.module.unit.common.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.app.core.api.NetHelper;
import com.base.app.core.model.entity.manage.RcItemEntity;
import com.base.app.core.util.HsUtil;
import com.base.app.core.widget.picker.BottomSelectDialog;
import com.base.app.core.widget.picker.entity.SelectEntity;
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

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class RcEditDialog extends BaseDialog {

    private TitleBar topBar;
    private LinearLayout llProductType;
    private TextView tvProductType;
    private ImageView ivProductType;
    private LinearLayout llRcType;
    private TextView tvRcType;
    private ImageView ivRcType;
    private LinearLayout llContent;
    private EditText etContent;
    private TextView tvDelete;

    private RcItemEntity rcItem;
    private DialogListener listener;
    private String title = "RC";
    /**
     * Product code shared by the labels, the picker and the request body: 1, 2, 3, 4, 7 or 5, or 0
     * if setDefault matched nothing.
     */
    private int productType;
    /**
     * Allowed codes from the caller. Either 0 or 1 enables flight, and 0 also makes a new item
     * start with rcType 1.
     */
    private List<Integer> rcTypes;
    private int rcType;
    private boolean isAdd;

    /**
     * type is 0 whenever rcType is 1; otherwise it is productType.
     */
    public interface DialogListener {
        void select(int type, RcItemEntity rcItem);
    }

    public RcEditDialog(Activity activity, DialogListener listener) {
        super(activity, true);
        this.listener = listener;
    }

    public void build(RcItemEntity rcItem) {
        isAdd = rcItem == null;
        // When adding, productType keeps the value from setDefault. For example, setDefault([2,
        // 3]) then build(null) gives productType 2 and rcType 2, because the list has no 0.
        productType = rcItem != null ? rcItem.getProductType() : productType;
        // rcType 1: lowest price not selected, 2: travel policy violation
        rcType = rcItem != null ? rcItem.getReasonCodeType() :
                rcTypes != null && rcTypes.contains(0) ? 1 : 2;
        this.rcItem = rcItem;
        setContentView(R.layout.u_dialog_edit_rc);
        show();
    }

    /**
     * A null list becomes empty. The first match in the order flight (0 or 1), 2, 3, 4, 7, 5 wins,
     * so [5, 3] gives 3. If nothing matches, productType stays unchanged. Returns this for
     * chaining before build.
     */
    public RcEditDialog setDefault(List<Integer> rcTypes) {
        if (rcTypes == null)
            rcTypes = new ArrayList<>();
        this.rcTypes = rcTypes;
        // product types: 1 flight, 2 hotel, 3 train, 4 car, 7 bus, 5 meals/goods
        if (rcTypes.contains(0) || rcTypes.contains(1)) {
            productType = 1;
        } else if (rcTypes.contains(2)) {
            productType = 2;
        } else if (rcTypes.contains(3)) {
            productType = 3;
        } else if (rcTypes.contains(4)) {
            productType = 4;
        } else if (rcTypes.contains(7)) {
            productType = 7;
        } else if (rcTypes.contains(5)) {
            productType = 5;
        }
        return this;
    }

    @Override
    public void initView() {
        topBar = findViewById(R.id.top_bar_container);
        llProductType = findViewById(R.id.ll_product_type);
        tvProductType = findViewById(R.id.tv_product_type);
        ivProductType = findViewById(R.id.iv_product_type);
        llRcType = findViewById(R.id.ll_rc_type);
        tvRcType = findViewById(R.id.tv_rc_type);
        ivRcType = findViewById(R.id.iv_rc_type);
        llContent = findViewById(R.id.ll_content);
        etContent = findViewById(R.id.et_content);
        tvDelete = findViewById(R.id.tv_delete);
    }

    @Override
    public void initEvent() {
        llProductType.setOnClickListener(this);
        llRcType.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        // Back also notifies the listener, with the unsaved rcItem and no request.
        topBar.setBackClickListener(v -> {
            if (listener != null)
                listener.select(rcType == 1 ? 0 : productType, rcItem);
            dismiss();
        });
        topBar.setRightClickListener(v -> nextStep());
    }

    @Override
    public void initData() {
        topBar.setTitle(ResUtils.getStrX(isAdd ? com.base.app.core.R.string.New_x : com.base.app.core.R.string.Edit_x, title));
        tvProductType.setText(getProductTypeDesc());
        // Both type rows are locked when editing an existing item.
        ResUtils.textNoEditing(tvProductType, !isAdd);
        tvRcType.setText(getRcTypeDesc());
        ResUtils.textNoEditing(tvRcType, !isAdd);
        etContent.setText(rcItem != null ? rcItem.getReasonDescription() : "");
        tvDelete.setVisibility(!isAdd ? View.VISIBLE : View.GONE);
        tvDelete.setText(ResUtils.getStrX(com.base.app.core.R.string.RemoveThe_x, title));
    }

    /**
     * Besides returning the label, this enables the row and shows the arrow only when adding, so
     * it is re-run after every change.
     */
    private String getProductTypeDesc() {
        llProductType.setEnabled(isAdd);
        ivProductType.setVisibility(isAdd ? View.VISIBLE : View.GONE);
        if (productType == 1) {
            return ResUtils.getStr(com.base.app.core.R.string.FlightTicket);
        } else if (productType == 2) {
            return ResUtils.getStr(com.base.app.core.R.string.Hotel);
        } else if (productType == 3) {
            return ResUtils.getStr(com.base.app.core.R.string.TrainTicket);
        } else if (productType == 4) {
            return ResUtils.getStr(com.base.app.core.R.string.Car);
        } else if (productType == 7) {
            return ResUtils.getStr(com.base.app.core.R.string.BusTicket);
        } else if (productType == 5) {
            return ResUtils.getStr(com.base.app.core.R.string.MealsGoods);
        }
        // Any other code, including 0, shows All.
        return ResUtils.getStr(com.base.app.core.R.string.All);
    }

    private String getRcTypeDesc() {
        // The reason type can be chosen only for a new flight item. Every other product uses 2,
        // which onClick forces.
        boolean isShow = isAdd && productType == 1;
        llRcType.setEnabled(isShow);
        ivRcType.setVisibility(!isShow ? View.GONE : View.VISIBLE);
        return ResUtils.getStr(rcType == 1 ?
                com.base.app.core.R.string.ReasonForNotSelectingTheLowestPrice :
                com.base.app.core.R.string.ReasonForTravelRankingViolation);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_product_type) {
            if (rcTypes == null)
                rcTypes = new ArrayList<>();
            List<SelectEntity<?>> selectList = new ArrayList<>();
            // The choices follow the same code mapping as setDefault. An empty rcTypes list gives
            // an empty picker.
            if (rcTypes.contains(0) || rcTypes.contains(1)) {
                selectList.add(new SelectEntity(1, getString(com.base.app.core.R.string.FlightTicket)));
            }
            if (rcTypes.contains(2)) {
                selectList.add(new SelectEntity(2, getString(com.base.app.core.R.string.Hotel)));
            }
            if (rcTypes.contains(3)) {
                selectList.add(new SelectEntity(3, getString(com.base.app.core.R.string.TrainTicket)));
            }
            if (rcTypes.contains(4)) {
                selectList.add(new SelectEntity(4, getString(com.base.app.core.R.string.Car)));
            }
            if (rcTypes.contains(7)) {
                selectList.add(new SelectEntity(7, getString(com.base.app.core.R.string.BusTicket)));
            }
            if (rcTypes.contains(5)) {
                selectList.add(new SelectEntity(5, getString(com.base.app.core.R.string.MealsGoods)));
            }
            new BottomSelectDialog(getActivity(), (type, select) -> {
                productType = select.getType();
                tvProductType.setText(getProductTypeDesc());
                // Leaving flight forces rcType 2, and a later return to flight keeps 2. For
                // example, rcType 1 on flight becomes 2 after picking hotel and is still 2 after
                // picking flight again.
                rcType = productType == 1 ? rcType : 2;
                tvRcType.setText(getRcTypeDesc());
                return null;
            }).setClose(true).setDefault(tvProductType.getText().toString())
                    .build(selectList);
        } else if (id == R.id.ll_rc_type) {
            List<SelectEntity<?>> selectList = new ArrayList<>();
            selectList.add(new SelectEntity(1, getString(com.base.app.core.R.string.ReasonForNotSelectingTheLowestPrice)));
            selectList.add(new SelectEntity(2, getString(com.base.app.core.R.string.ReasonForTravelRankingViolation)));
            new BottomSelectDialog(getActivity(), (integer, select) -> {
                rcType = select.getType();
                tvRcType.setText(getRcTypeDesc());
                return null;
            }).setClose(true).setDefault(tvRcType.getText().toString())
                    .build(selectList);
        } else if (id == R.id.tv_delete) {
            // The delete request runs only after the user confirms in this dialog.
            new AlertDialog(getActivity(), ResUtils.getStrX(com.base.app.core.R.string.AreYouSureToRemove_x, title))
                    .setListener(this::deleteRc)
                    .build();
        }
    }

    /**
     * Saving needs non-empty trimmed text. On empty text a toast appears and no request is sent.
     */
    private void nextStep() {
        String content = etContent.getText().toString().trim();
        if (StrUtil.isEmpty(content)) {
            ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseFill_x, getString(com.base.app.core.R.string.Content)));
            return;
        }
        // From here on, rcItem exists and carries the edited values, which the listener receives
        // after a successful save.
        if (rcItem == null)
            rcItem = new RcItemEntity();
        rcItem.setProductType(productType);
        rcItem.setReasonCodeType(rcType);
        rcItem.setReasonDescription(content);

        // A LinkedHashMap keeps the keys in insertion order for the request body.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("Id", rcItem != null ? rcItem.getId() : "");
        map.put("ProductType", productType);
        map.put("ReasonCodeType", rcType);
        map.put("ReasonDescription", rcItem != null ? rcItem.getReasonDescription() : "");
        RequestBody body = HsUtil.getRequestBody(map);
        // isAdd, fixed in build, chooses between the add and edit endpoints.
        if (isAdd)
            handleItem(NetHelper.getInstance().api().addReasonCode(body));
        else
            handleItem(NetHelper.getInstance().api().editReasonCode(body));
    }


    /**
     * Sends the same four fields as a save. The delete button is visible only when editing, so
     * rcItem comes from build here.
     */
    private void deleteRc() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("Id", rcItem != null ? rcItem.getId() : "");
        map.put("ProductType", productType);
        map.put("ReasonCodeType", rcType);
        map.put("ReasonDescription", rcItem != null ? rcItem.getReasonDescription() : "");
        RequestBody body = HsUtil.getRequestBody(map);
        handleItem(NetHelper.getInstance().api().deleteReasonCode(body));
    }

    /**
     * Shows loading, runs the request through the shared scheduler transform and registers the
     * subscription with the dialog. Success hides loading, notifies the listener and closes the
     * dialog. Failure hides loading and shows the error message while the dialog stays open, so
     * the user can retry.
     */
    private void handleItem(Observable<BaseResp<Boolean>> observable) {
        showLoading();
        addSubscribe(observable
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<Boolean>() {
                    @Override
                    protected void onSuccess(BaseResp<Boolean> resp) throws Exception {
                        hideLoading();
                        if (listener != null)
                            listener.select(rcType == 1 ? 0 : productType, rcItem);
                        dismiss();
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWork) throws Exception {
                        hideLoading();
                        ToastUtils.showShort(e.getMessage());
                    }
                }));
    }

    @Override
    public int setAnimation() {
        // The dialog opens with the right-side popup animation style.
        return com.lib.app.core.R.style.animation_popup_right;
    }
}
