/*
 * A LinearLayout for choosing travelers: a three-column grid of quick-pick travelers, an editable
 * list of selected travelers, optional titles, and an add-more button that opens
 * TravelerListHsDialog. The host must call bind with an Activity before any other method, because
 * bind builds both adapters. Every list change goes through refreshTravelers. That method either
 * hands the proposed lists to the ListsCallback or applies them at once through applyTravelers.
 * Editing happens in a details screen opened through BusinessRouter, and its result returns only
 * through onActivityResult, which the host must forward.
 */
package com.module.unit.melvelin.components.traveler;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.core.model.entity.traveler.SkipDetailsBean;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.entity.traveler.TravelerLimitEntity;
import com.base.app.core.model.entity.user.ConfigureNoticeInfo;
import com.base.app.core.model.manage.setting.ConfigureEntity;
import com.base.app.core.model.manage.setting.QueryInitSettingEntity;
import com.base.app.core.util.TravelUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.custom.util.ClickDebouncer;
import com.custom.util.ToastUtils;
import com.lib.app.core.tool.IntentExtras;
import com.module.unit.melvelin.components.traveler.adapter.QuickTravelerAdapter;
import com.module.unit.melvelin.components.traveler.adapter.TravelerEditAdapter;
import com.module.unit.melvelin.widget.TravelerListHsDialog;

import app.dialog.AlertDialog2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import app.booking.ui.ActivityResultListener;
import app.booking.ui.ErrorView;
import app.booking.ui.ListsCallback;

import app.router.business.BusinessRouter;

import app.util.ResourceHelper;
import app.util.StringUtils;

@SuppressLint("CustomViewStyleable")
public class TravelerSelectOldView extends LinearLayout implements ActivityResultListener {
    public Activity activity;
    public TextView addMoreView;
    public LinearLayout addMoreLayout;
    /**
     * When set, refreshTravelers sends proposed lists here instead of showing them. They reach the
     * adapters only if something later calls applyTravelers.
     */
    public ListsCallback selectionCallback;
    public TextView titleView;
    public TextView subTitleView;
    public TextView mustByAdultView;
    public RecyclerView travelerRecycler;
    public RecyclerView quickTravelerRecycler;
    public int businessType;
    /**
     * The most travelers a quick-grid tap may add. It is also passed to the selection dialog.
     */
    public int limitCount;
    public TravelerLimitEntity limitCondition;
    /**
     * Stays null until bind runs initQuickList. The getter returns a fresh empty list when null,
     * and that list is not stored.
     */
    public List<TravelerEntity> quickTravelerList;
    public List<TravelerEntity> selectTravelerList;
    public int travelType;
    /**
     * Set only when the bound Activity implements ErrorView. It receives the recomputed title
     * after each applyTravelers.
     */
    public ErrorView selectListener;
    public TravelerListHsDialog listDialog;
    public QuickTravelerAdapter quickTravelerAdapter;
    public TravelerEditAdapter travelerEditAdapter;
    /**
     * Becomes true in setTravelerData and is never reset here. While true, refreshConfigure does
     * not stamp notices, and details screens are opened with false as the last router argument.
     */
    public boolean quickSelectMode;

    public TravelerSelectOldView(Context context) {
        this(context, null);
    }

    public TravelerSelectOldView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public TravelerSelectOldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private Activity getActivity() {
        return activity;
    }

    private int getBusinessType() {
        return businessType;
    }

    /**
     * With 2 selected, Adults_1_x is formatted with 2 and that text is wrapped in Select_1_x. With
     * none selected, the passenger type name for businessType is used.
     */
    private String getTravelerTitile() {
        int travelerCount = this.getSelectTravelerList().size();
        //已选择乘机人
        if (travelerCount > 0) {
            return ResourceHelper.formatResWithString(com.base.app.core.R.string.Select_1_x, ResourceHelper.formatResWithNumber(com.base.app.core.R.string.Adults_1_x, travelerCount));
        } else {
            return TravelUtils.getPassengerTypeName(businessType);
        }
    }

    private void setMustByAdultShow(boolean isShow) {
        mustByAdultView.setVisibility(isShow ? VISIBLE : GONE);
    }

    private void setQuickTravelerShow(boolean isShow) {
        quickTravelerRecycler.setVisibility(isShow ? VISIBLE : GONE);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Inflating with this as the parent attaches the layout to this view, so root is this
        // view.
        View root = LayoutInflater.from(context).inflate(com.module.unit.melvelin.R.layout.u_custom_view_traveler_select_old, this);
        LinearLayout titleLayout = root.findViewById(com.module.unit.melvelin.R.id.ll_traveler_title);
        titleView = root.findViewById(com.module.unit.melvelin.R.id.tv_traveler_title);
        subTitleView = root.findViewById(com.module.unit.melvelin.R.id.tv_traveler_sub_title);
        addMoreLayout = root.findViewById(com.module.unit.melvelin.R.id.ll_add_more);
        addMoreView = root.findViewById(com.module.unit.melvelin.R.id.tv_add_more);
        mustByAdultView = root.findViewById(com.module.unit.melvelin.R.id.tv_must_by_adult);
        quickTravelerRecycler = root.findViewById(com.module.unit.melvelin.R.id.rv_quick_traveler);
        travelerRecycler = root.findViewById(com.module.unit.melvelin.R.id.rv_traveler);

        setMustByAdultShow(false);

        // Defaults when an attribute is absent: title shown, subtitle hidden, add-more shown,
        // quick grid shown, and add-more text taken from More_1.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.custom.widget.R.styleable.TravelerSelectOldView);
        boolean isTitle = typedArray.getBoolean(com.custom.widget.R.styleable.TravelerSelectOldView_traveler_title_show, true);
        titleLayout.setVisibility(isTitle ? VISIBLE : GONE);
        //标题
        setTravelerTitle(ResourceHelper.getStringOrEmpty(typedArray, com.custom.widget.R.styleable.TravelerSelectOldView_traveler_title));
        //副标题
        setTravelerSubTitle(ResourceHelper.getStringOrEmpty(typedArray, com.custom.widget.R.styleable.TravelerSelectOldView_traveler_sub_title));
        boolean isSubIsTitle = typedArray.getBoolean(com.custom.widget.R.styleable.TravelerSelectOldView_traveler_sub_title_show, false);
        setTravelerSubTitleShow(isSubIsTitle);
        //加号按钮文字
        setTravelerMoreTitle(ResourceHelper.getStringOrResource(typedArray, com.custom.widget.R.styleable.TravelerSelectOldView_traveler_more_title, com.base.app.core.R.string.More_1));
        //加号按钮是否显示
        boolean isShowmore = typedArray.getBoolean(com.custom.widget.R.styleable.TravelerSelectOldView_traveler_more_show, true);
        // setAddMoreShow also installs the click listener that opens the dialog.
        setAddMoreShow(isShowmore);
        //快捷选择是否显示
        boolean isQuickShow = typedArray.getBoolean(com.custom.widget.R.styleable.TravelerSelectOldView_traveler_quick_show, true);
        setQuickTravelerShow(isQuickShow);
        // The TypedArray must be recycled after the last read, so all reads stay above this line.
        typedArray.recycle();
    }

    public ConfigureEntity configure;

    /**
     * When no configure is set, a new empty ConfigureEntity is returned on each call. Changes to
     * it are lost.
     */
    public ConfigureEntity getConfigure() {
        ConfigureEntity configure = this.configure;
        if (configure != null) {
            return configure;
        }
        return new ConfigureEntity();
    }

    public ConfigureNoticeInfo noticeInfo;

    public ConfigureNoticeInfo getNoticeInfo() {
        ConfigureNoticeInfo noticeInfo = this.noticeInfo;
        if (noticeInfo != null) {
            return noticeInfo;
        }
        return new ConfigureNoticeInfo();
    }

    /**
     * After stamping the new notice, the current selection is sent through refreshTravelers again
     * with a null quick list. The callback can react to the change, and a direct apply leaves the
     * quick grid untouched.
     */
    public void setConfigureInfo(ConfigureEntity configureInfo, ConfigureNoticeInfo noticeInfo) {
        this.configure = configureInfo;
        this.noticeInfo = noticeInfo;
        refreshConfigure();

        if (selectTravelerList != null && selectTravelerList.size() > 0) {
            List<TravelerEntity> travelerList = selectTravelerList;
            refreshTravelers(travelerList, null, false);
        }
    }

    /**
     * A null initSetting falls back to empty objects. Unlike setConfigureInfo, the selection is
     * not sent through refreshTravelers again.
     */
    public void setInitSetting(boolean isQuery, QueryInitSettingEntity initSetting) {
        this.configure = initSetting != null ? initSetting.getConfigureInfo() : new ConfigureEntity();
        this.noticeInfo = initSetting != null ? initSetting.getNoticeInfo(isQuery) : new ConfigureNoticeInfo();
        refreshConfigure();
    }

    private void refreshConfigure() {
        // Notices are stamped only outside quick mode. The adapter receives the raw configure
        // field, which may be null, not the getConfigure fallback.
        if (!quickSelectMode && selectTravelerList != null && selectTravelerList.size() > 0) {
            for (TravelerEntity bean : selectTravelerList) {
                bean.setNotice(getNoticeInfo());
            }
        }
        if (travelerEditAdapter != null) {
            travelerEditAdapter.setConfigure(configure);
            travelerEditAdapter.setNewData(selectTravelerList);
        }
    }

    /**
     * Requires a bound Activity. The dialog is kept in listDialog so that onActivityResult can
     * route request 121 to it. Its result is copied into a new ArrayList before it is merged.
     */
    public void showTravelerDialog() {
        listDialog = new TravelerListHsDialog(getActivity(), false)
                .setSelectTravelerListener(it -> onDialogTravelersSelected(new ArrayList<>(it)))
                .setSelectedTravelers(selectTravelerList)
                .setTravelType(travelType)
                .setConfigureInfo(getConfigure())
                .setNoticeInfo(getNoticeInfo())
                .setLimitCondition(limitCondition)
                .setLimitCount(limitCount);
        listDialog.showWithDefaults(businessType, false);
    }

    public List<TravelerEntity> getQuickTravelerList() {
        List<TravelerEntity> quickTravelerList = this.quickTravelerList;
        if (quickTravelerList != null) {
            return quickTravelerList;
        }
        return new ArrayList<>();
    }

    public List<TravelerEntity> getSelectTravelerList() {
        List<TravelerEntity> selectTravelerList = this.selectTravelerList;
        if (selectTravelerList != null) {
            return selectTravelerList;
        }
        return new ArrayList<>();
    }

    /**
     * Switches the view into quick mode. The given list becomes the proposed selection, and the
     * quick grid is rebuilt by QuickTravelerAdapter.update from the old quick list and the new
     * one.
     */
    public void setTravelerData(List<TravelerEntity> quickTravelerList, boolean isShow, boolean isQuickShow, boolean isNotDelete) {
        setAddMoreShow(isShow);
        quickSelectMode = true;
        quickTravelerRecycler.setVisibility(isQuickShow ? VISIBLE : GONE);
        if (travelerEditAdapter != null) {
            travelerEditAdapter.setConfigure(configure);
            travelerEditAdapter.setNotDelete(isNotDelete);
        }
        refreshTravelers(quickTravelerList, QuickTravelerAdapter.update(this.quickTravelerList, quickTravelerList), false);
    }

    /**
     * Works on a copy, so quickTravelerList changes only when the result is applied. Every quick
     * entry whose ID matches item is replaced, not just the first. The selection comes from
     * QuickTravelerAdapter.change. When isFinish is true, the callback is bypassed.
     */
    public final void updateTraveler(TravelerEntity item, List<TravelerEntity> selectList, boolean isFinish) {
        List<TravelerEntity> listCheck = StringUtils.copyList(quickTravelerList);
        for (int i = 0; i < listCheck.size(); i++) {
            if (StringUtils.equalsNullSafe(listCheck.get(i).getID(), item.getID())) {
                listCheck.set(i, item);
            }
        }

        refreshTravelers(QuickTravelerAdapter.change(item, selectList), listCheck, isFinish);
    }

    /**
     * The order matters: activity and businessType must be set before the adapters are built.
     * initTravelerList replaces the selection with an empty list, so calling bind again drops
     * existing selections.
     */
    public void bind(Activity activity, int businessType, int count, boolean isShowMore, int travelType, ListsCallback listener) {
        this.activity = activity;
        this.businessType = businessType;
        this.limitCount = count;
        this.travelType = travelType;
        selectionCallback = listener;
        if (activity instanceof ErrorView) {
            selectListener = (ErrorView) activity;
        }
        setAddMoreShow(isShowMore);
        initQuickList(null);
        initTravelerList();
    }

    /**
     * Each call installs the listener again, replacing the previous one.
     */
    public final void setAddMoreShow(boolean isShowMore) {
        addMoreLayout.setVisibility(isShowMore ? VISIBLE : GONE);
        addMoreLayout.setOnClickListener(view -> onAddMoreClick(view));
    }

    /**
     * The limit condition is read at this point. A later setLimitCondition reaches the adapter
     * only on the next applyTravelers.
     */
    public final void initTravelerList() {
        selectTravelerList = new ArrayList<>();
        travelerEditAdapter = new TravelerEditAdapter(selectTravelerList, getBusinessType());
        travelerEditAdapter.setLimitCondition(limitCondition);
        travelerRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        travelerRecycler.setNestedScrollingEnabled(false);
        travelerRecycler.setAdapter(travelerEditAdapter);
        travelerEditAdapter.setOnItemChildClickListener((adapter, view, position) -> onTravelerChildClick(adapter, view, position));
    }

    /**
     * A null list becomes a new empty list, which the field and the adapter share.
     */
    public final void initQuickList(List<TravelerEntity> list) {
        quickTravelerList = list == null ? new ArrayList<>() : list;
        quickTravelerAdapter = new QuickTravelerAdapter(quickTravelerList);
        quickTravelerRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        quickTravelerRecycler.setHasFixedSize(true);
        quickTravelerRecycler.setNestedScrollingEnabled(false);
        quickTravelerRecycler.setAdapter(quickTravelerAdapter);
        quickTravelerAdapter.setOnItemClickListener((adapter, view, position) -> onQuickItemClick(adapter, view, position));
    }

    /**
     * On the first incomplete traveler, shows a dialog that offers editing and returns true. It
     * returns false only when the selection is non-empty and every traveler is complete. An empty
     * selection returns true.
     */
    public boolean validateTravelers(Activity activity) {
        List<TravelerEntity> selectTravelerList = getSelectTravelerList();
        if (selectTravelerList == null || selectTravelerList.size() == 0) {
            return true;
        }
        for (int i = 0; i < getSelectTravelerList().size(); i++) {
            TravelerEntity item = getSelectTravelerList().get(i);
            if (item.isIncompleteInformation(limitCondition, getConfigure(), getBusinessType())) {
                // A copy of i is needed because the lambda can capture only effectively final
                // locals.
                int index = i;
                new AlertDialog2(activity, ResourceHelper.formatResWithString(com.base.app.core.R.string.BasicInformationIsIncompletePleaseEdit_x, item.getDisplayName()))
                        .setLeftCallback(() -> editTravelerAt(item, index))
                        .setRightText(com.base.app.core.R.string.Edit).build();
                return true;
            }
        }
        return false;
    }

    public final Unit onDialogTravelersSelected(List<TravelerEntity> travelerList) {
        List<TravelerEntity> selections = StringUtils.copyList(travelerList);
        refreshTravelers(selections, QuickTravelerAdapter.update(quickTravelerList, selections), false);
        return null;
    }

    /**
     * Request 110 replaces the whole selection from the selectTravelerList extra. Request 120
     * merges one edited traveler. Both count only when resultCode equals businessType. Request 121
     * goes to the dialog only if one was opened.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (listDialog != null && requestCode == 121) {
            listDialog.handleActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 110 && resultCode == getBusinessType()) {
            List<TravelerEntity> selectList = IntentExtras.getSerializable(data, "selectTravelerList", new ArrayList<>());
            refreshTravelers(selectList, QuickTravelerAdapter.update(quickTravelerList, selectList), false);
        } else if (requestCode == 120 && resultCode == getBusinessType()) {
            TravelerEntity entity = IntentExtras.getObject(data, "selectTraveler", TravelerEntity.class, null);
            if (entity == null) {
                return;
            }
            // Example: position 1 with 3 selected replaces entry 1. Position -1 (missing extra) or
            // -100 (from onQuickEditRequired) leaves the selection list unchanged. The entity
            // still flows into updateTraveler, which replaces quick entries with the same ID.
            int position = IntentExtras.getInt(data, "position", -1);
            List<TravelerEntity> list = StringUtils.copyList(selectTravelerList);
            if (position >= 0 && position < list.size()) {
                list.set(position, entity);
            }
            // Marks the returned traveler as selected before it is merged.
            entity.setSelect(true);
            updateTraveler(entity, list, false);
        }
    }

    public final void onAddMoreClick(View view) {
        // Taps that ClickDebouncer reports as rapid are ignored, so repeated taps do not open
        // stacked dialogs.
        if (ClickDebouncer.instance.isRapidClick()) return;
        showTravelerDialog();
    }

    public final void onTravelerChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickDebouncer.instance.isRapidClick()) return;
        if (selectTravelerList != null && selectTravelerList.size() > 0) {
            int viewId = view.getId();
            // The delete button clears the selected flag and sends the unchanged list through
            // updateTraveler. QuickTravelerAdapter.change receives the deselected item.
            if (viewId == com.module.unit.melvelin.R.id.ll_delete) {
                selectTravelerList.get(position).setSelect(false);
                updateTraveler(selectTravelerList.get(position), selectTravelerList, false);
            } else if (viewId == com.module.unit.melvelin.R.id.ll_traveler_info) {
                // Business types 13 and 19 open no details screen from a row tap.
                if (getBusinessType() != 13 && getBusinessType() != 19) {
                    SkipDetailsBean bean = new SkipDetailsBean(getBusinessType(), selectTravelerList.get(position));
                    bean.setTravelType(travelType);
                    bean.setLimitCondition(limitCondition);
                    bean.setConfigureInfo(getConfigure());
                    // The real row index is passed, so a request 120 result replaces this row.
                    bean.setPosition(position);
                    BusinessRouter.openTravelerNewDetailsBeforeQuery(getActivity(), bean, !quickSelectMode);
                }
            }
        }
    }

    public final void onQuickItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickDebouncer.instance.isRapidClick()) return;
        // The bounds check ignores positions past the end of the quick list.
        if (quickTravelerList != null && quickTravelerList.size() > position) {
            TravelerEntity entity = quickTravelerList.get(position);
            // The current notice is stamped on the entity before the add, limit and completeness
            // checks.
            entity.setNotice(getNoticeInfo());
            // Entities reporting isCanAdd open the full dialog instead of toggling selection.
            if (entity.isCanAdd()) {
                showTravelerDialog();
            } else {
                // The limit applies only when adding. Deselecting an already selected traveler is
                // always allowed. Example: with limitCount 3 and 3 selected, tapping a fourth
                // shows the toast and returns.
                if (!entity.isSelect()) {
                    if (selectTravelerList != null && selectTravelerList.size() >= this.limitCount) {
                        ToastUtils.INSTANCE.showText(ResourceHelper.formatResWithNumberAndString(com.base.app.core.R.string.CanOnlySelectUpToXpassengers_x_x,
                                this.limitCount, TravelUtils.getPassengerTypeName(businessType)));
                        return;
                    }
                }

                // An incomplete traveler is not selected. The user is offered the details screen
                // instead.
                if (entity.isQuickTravelerNeedEdit(limitCondition, getConfigure(), getBusinessType())) {
                    new AlertDialog2(getActivity(), com.base.app.core.R.string.BasicInformationIsIncompletePleaseEdit)
                            .setLeftCallback(() -> onQuickEditRequired(entity))
                            .setRightText(com.base.app.core.R.string.Edit).build();
                } else {
                    entity.setSelect();
                    updateTraveler(entity, selectTravelerList, false);
                }
            }
        }
    }

    public final Unit onQuickEditRequired(TravelerEntity quickTravelerList) {
        if (getBusinessType() != 13 && getBusinessType() != 19) {
            SkipDetailsBean bean = new SkipDetailsBean(getBusinessType(), quickTravelerList);
            bean.setTravelType(travelType);
            bean.setLimitCondition(limitCondition);
            bean.setConfigureInfo(getConfigure());
            // -100 is never a valid list index, so the returned traveler does not replace any
            // selected row in onActivityResult.
            bean.setPosition(-100);
            BusinessRouter.openTravelerNewDetailsBeforeQuery(getActivity(), bean, !quickSelectMode);
        }
        return null;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setLimitCondition(TravelerLimitEntity limitCondition) {
        this.limitCondition = limitCondition;
    }

    public void setLimitCount(int limitCount) {
        this.limitCount = limitCount;
    }

    /**
     * Only items whose isSelect is true become the selection. A null or empty list yields an empty
     * selection. The delete option is re-enabled.
     */
    public void setQuickSelectedTraveler(List<TravelerEntity> travelerList) {
        List<TravelerEntity> listTemp = new ArrayList<>();
        if (travelerList != null && travelerList.size() > 0) {
            for (TravelerEntity item : travelerList) {
                if (item.isSelect()) {
                    listTemp.add(item);
                }
            }
        }
        if (travelerEditAdapter != null) {
            travelerEditAdapter.setConfigure(configure);
            travelerEditAdapter.setNotDelete(false);
        }
        refreshTravelers(listTemp, QuickTravelerAdapter.update(travelerList, listTemp), false);
    }

    /**
     * 刷新改签类型
     */
    public void refreshChangeType(int changeType) {
        // The getters may return temporary empty lists, so nothing is changed when a list is still
        // null.
        for (TravelerEntity traveler : getQuickTravelerList()) {
            traveler.setChangeType(changeType);
        }
        for (TravelerEntity traveler : getSelectTravelerList()) {
            traveler.setChangeType(changeType);
        }
        // Applies directly, skipping the ListsCallback.
        applyTravelers(selectTravelerList, quickTravelerList);
    }

    public void setTravelerMoreTitle(String title) {
        addMoreView.setText(title);
    }

    public void setTravelerSubTitle(String title) {
        subTitleView.setText(title);
    }

    public void setTravelerSubTitleShow(boolean isShow) {
        subTitleView.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setTravelerTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Unlike the other editors, there is no business-type check here, and the details screen is
     * flagged as an update for the given index.
     */
    public final Unit editTravelerAt(TravelerEntity entity, int index) {
        SkipDetailsBean bean = new SkipDetailsBean(getBusinessType(), entity);
        bean.setTravelType(travelType);
        bean.setLimitCondition(limitCondition);
        bean.setConfigureInfo(getConfigure());
        bean.setPosition(index);
        bean.setUpdate(true);
        BusinessRouter.openTravelerNewDetailsBeforeQuery(getActivity(), bean, !quickSelectMode);
        return null;
    }

    /**
     * Example: with a callback, isFinish false and non-null selections, only the callback runs. A
     * null callback, a true isFinish, or null selections apply directly.
     */
    public final void refreshTravelers(List<TravelerEntity> selections, List<TravelerEntity> quicks, boolean isFinish) {
        if (selectionCallback != null && !isFinish && selections != null) {
            selectionCallback.onListsLoaded(selections, quicks);
        } else {
            applyTravelers(selections, quicks);
        }
    }

    public void applyTravelers(List<TravelerEntity> travelerList, List<TravelerEntity> quickTravelerList) {
        // The selection is stored only after bind has built the adapter. Before that, the list
        // passed in is dropped.
        if (travelerEditAdapter != null) {
            selectTravelerList = travelerList;
            travelerEditAdapter.setLimitCondition(limitCondition);
            travelerEditAdapter.setNewData(selectTravelerList);
        }

        // A null quick list keeps the current grid and field.
        if (quickTravelerList != null && quickTravelerAdapter != null) {
            this.quickTravelerList = quickTravelerList;
            quickTravelerAdapter.setNewData(quickTravelerList);
        }

        // The title is computed after the new selection is stored, so the count reflects it.
        String title = getTravelerTitile();
        if (selectListener != null) {
            selectListener.showError(businessType, title);
        }

        // The must-by-adult notice is hidden after every apply.
        setMustByAdultShow(false);
    }
}
