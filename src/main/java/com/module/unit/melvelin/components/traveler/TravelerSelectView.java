/*
 * Shows a list of chosen travelers and a three-column grid of quick-pick travelers, and lets the
 * user add, edit, select and remove travelers for one business type. init stores the host
 * activity, limits and listener and builds both adapters. Every selection change goes through
 * refreshData, which either hands the new lists to the TravelerSelectListener or applies them
 * through refreshTraveler. refreshTraveler stores the lists, updates both adapters, recomputes the
 * title for ITravelerOperation and toggles the adult-escort hint. The host must forward
 * onActivityResult for request codes 110, 120 and the traveler-list dialog code, or edits made on
 * detail screens are lost.
 */
package com.module.unit.melvelin.components.traveler;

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

import com.base.app.core.model.entity.user.ConfigureNoticeInfo;
import com.base.app.core.model.entity.user.TravelerEntity;
import com.base.app.core.model.manage.setting.ConfigureEntity;
import com.base.app.core.model.manage.setting.QueryInitSettingEntity;
import com.base.app.core.util.HsUtil;
import com.base.hs.configlayer.constant.HsConstant;
import com.base.hs.configlayer.options.BusinessOptions;
import com.custom.util.ClickDelayUtils;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;
import com.lib.app.core.tool.IntentHelper;
import com.lib.app.core.tool.JSONTools;
import com.lib.app.core.tool.ToastUtils;
import com.lib.app.core.widget.AlertDialog;
import com.lib.app.core.widget.AlertWarnDialog;
import com.module.unit.common.widget.TravelerListOldDialog;
import com.module.unit.common.widget.dialog.flight.FlightReQueryDialog;
import com.module.unit.melvelin.R;
import com.module.unit.melvelin.arouter.RouterCenter;
import com.module.unit.melvelin.business.home.flight.passenger.FlightChangePsgDetailsActy;
import com.module.unit.melvelin.components.listener.ITravelerOperation;
import com.module.unit.melvelin.components.listener.ITravelerSelect;
import com.module.unit.melvelin.components.listener.listener.TravelerSelectListener;

import java.util.ArrayList;
import java.util.List;

public class TravelerSelectView extends LinearLayout implements ITravelerSelect {

    private TextView tvTravelerTitle, tvTravelerSubTitle;
    private LinearLayout llAddMore;
    private TextView tvAddMore;
    private TextView tvMustByAdult;
    private RecyclerView rvQuickTraveler;
    private RecyclerView rvTraveler;

    /**
     * Set only by init; the dialogs and startActivityForResult calls below use it, so clicks
     * before init have no activity to work with.
     */
    private Activity activity;
    /**
     * Picks the flight-change branches, is passed to adapters and entity checks, and must equal
     * resultCode for request codes 110 and 120 to be accepted.
     */
    private int businessType;
    /**
     * Cap on selected travelers, checked only when a quick-pick item is being selected and passed
     * to the add dialog.
     */
    private int limitCount;
    private int travelType;
    private String departDate;
    private boolean isSupportChildrenAndBaby;
    /**
     * Set to true by beforeTraveler and never cleared here; while true, setTravelerNoticeSetting
     * no longer stamps the notice onto the selected travelers.
     */
    private boolean isBeforeTraveler;
    /**
     * isChildren and isBaby are passed to notSupportBook for domestic flight bookings and to the
     * add dialog.
     */
    private boolean isChildren;
    private boolean isBaby;
    // 个性化设置
    private ConfigureEntity configure;
    // 预定须知信息
    private ConfigureNoticeInfo noticeInfo;
    /**
     * quickTravelerList backs the grid and travelerList the selected list; refreshTraveler
     * replaces both references rather than mutating them.
     */
    private List<TravelerEntity> quickTravelerList, travelerList;
    private TravelerEditAdapter passengerAdapter;
    private QuickTravelerAdapter quickTravelerAdapter;

    private ITravelerOperation iTravelerOperation;
    private TravelerSelectListener travelerSelectListener;
    /**
     * Kept so onActivityResult can forward the dialog's own request code to it.
     */
    private TravelerListOldDialog travelerListDialog;

    public TravelerSelectView(Context context) {
        this(context, null);
    }

    public TravelerSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TravelerSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadView(context, attrs);
    }

    private void loadView(Context context, AttributeSet attrs) {
        // Inflates into this view itself; the styled attributes then default to title shown,
        // subtitle hidden, "more" entry shown with the More_1 text, and quick grid shown.
        View root = LayoutInflater.from(context).inflate(R.layout.custom_view_traveler_select, this);
        LinearLayout llTravelerTitle = root.findViewById(R.id.ll_traveler_title);
        tvTravelerTitle = root.findViewById(R.id.tv_traveler_title);
        tvTravelerSubTitle = root.findViewById(R.id.tv_traveler_sub_title);
        llAddMore = root.findViewById(R.id.ll_add_more);
        tvAddMore = root.findViewById(R.id.tv_add_more);
        tvMustByAdult = root.findViewById(R.id.tv_must_by_adult);
        rvQuickTraveler = root.findViewById(R.id.rv_quick_traveler);
        rvTraveler = root.findViewById(R.id.rv_traveler);

        // The adult-escort hint starts hidden and is only recomputed by refreshTraveler.
        setMustByAdultShow(false);

        TypedArray ta = context.obtainStyledAttributes(attrs, com.custom.widget.R.styleable.TravelerSelectView);
        llTravelerTitle.setVisibility(ta.getBoolean(com.custom.widget.R.styleable.TravelerSelectView_traveler_title_show, true) ? View.VISIBLE : View.GONE);
        setTravelerTitle(ResUtils.getString(ta, com.custom.widget.R.styleable.TravelerSelectView_traveler_title));
        setTravelerSubTitle(ResUtils.getString(ta, com.custom.widget.R.styleable.TravelerSelectView_traveler_sub_title));
        setTravelerSubTitleShow(ta.getBoolean(com.custom.widget.R.styleable.TravelerSelectView_traveler_sub_title_show, false));
        setTravelerMoreTitle(ResUtils.getString(ta, com.custom.widget.R.styleable.TravelerSelectView_traveler_more_title, com.base.app.core.R.string.More_1));
        // Also attaches the "more" click listener, which opens the add dialog and so needs init to
        // have supplied an activity.
        initMoreTraveler(ta.getBoolean(com.custom.widget.R.styleable.TravelerSelectView_traveler_more_show, true));
        setQuickTravelerShow(ta.getBoolean(com.custom.widget.R.styleable.TravelerSelectView_traveler_quick_show, true));
        // The TypedArray must be recycled once all attributes are read.
        ta.recycle();
    }

    public void setTravelerTitle(String title) {
        tvTravelerTitle.setText(title);
    }

    public void setTravelerSubTitle(String title) {
        tvTravelerSubTitle.setText(title);
    }

    public void setTravelerSubTitleShow(boolean isShow) {
        tvTravelerSubTitle.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setTravelerMoreTitle(String title) {
        tvAddMore.setText(title);
    }

    private void setQuickTravelerShow(boolean isShow) {
        rvQuickTraveler.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void setMustByAdultShow(boolean isShow) {
        tvMustByAdult.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void init(Activity activity, int businessType, int limitCount, boolean showMore
            , int travelType, TravelerSelectListener travelerSelectListener) {
        // Fields are stored before the adapters are built because TravelerEditAdapter is created
        // with businessType and the click handlers read limitCount and travelType.
        this.activity = activity;
        this.businessType = businessType;
        this.limitCount = limitCount;
        this.travelType = travelType;
        this.travelerSelectListener = travelerSelectListener;
        // Title refreshes are only reported when the host activity implements ITravelerOperation.
        if (activity instanceof ITravelerOperation) {
            iTravelerOperation = (ITravelerOperation) activity;
        }
        initMoreTraveler(showMore);
        // Passing null starts an empty quick list; calling init again also drops the current
        // selection, since initPassenger creates a new empty list.
        initQuickTraveler(null);
        initPassenger();
    }

    public void setLimitCount(int limitCount) {
        this.limitCount = limitCount;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    @Override
    public void setSettings(ConfigureEntity configure, ConfigureNoticeInfo noticeInfo) {
        this.configure = configure;
        this.noticeInfo = noticeInfo;

        setTravelerNoticeSetting();
        if (travelerList != null && travelerList.size() > 0) {
            refreshData(travelerList, null, false);
        }
    }

    @Override
    public void setSettings(boolean isLocal, QueryInitSettingEntity settingEntity) {
        configure = settingEntity != null ? settingEntity.getConfigureInfo() : new ConfigureEntity();
        noticeInfo = settingEntity != null ? settingEntity.getNoticeInfo(isLocal) : new ConfigureNoticeInfo();

        setTravelerNoticeSetting();
    }

    private void setTravelerNoticeSetting() {
        // Each selected traveler gets the notice from getNoticeInfo, an empty notice when none was
        // set.
        if (!isBeforeTraveler && travelerList != null && travelerList.size() > 0) {
            for (TravelerEntity traveler : travelerList) {
                traveler.setNotice(getNoticeInfo());
            }
        }

        if (passengerAdapter != null) {
            // The adapter receives the configure before the same list is reloaded so rows are
            // rebound with it.
            passengerAdapter.setConfigure(configure);
            passengerAdapter.setNewData(travelerList);
        }
    }

    @Override
    public void setSupportType(String departDate, boolean isSupportChildrenAndBaby, boolean isChildren, boolean isBaby) {
        this.departDate = departDate;
        this.isSupportChildrenAndBaby = isSupportChildrenAndBaby;
        this.isChildren = isChildren;
        this.isBaby = isBaby;
    }

    @Override
    public void setSupportType(String departDate) {
        this.departDate = departDate;
    }

    /**
     * 只返回选中出行人
     */
    @Override
    public void setQuickSelectedTraveler(List<TravelerEntity> travelerList) {
        // Example: for A(selected), B, C(selected) the new selection is A and C, while
        // QuickTravelerAdapter.update gets the full list plus the selection to rebuild the grid.
        List<TravelerEntity> newTravelerList = new ArrayList<>();
        if (travelerList != null && travelerList.size() > 0) {
            for (TravelerEntity traveler : travelerList) {
                if (traveler.isSelect()) {
                    newTravelerList.add(traveler);
                }
            }
        }
        if (passengerAdapter != null) {
            passengerAdapter.setConfigure(configure);
            passengerAdapter.setNotDelete(false);
        }
        List<TravelerEntity> newQuickTraveler = QuickTravelerAdapter.update(travelerList, newTravelerList);
        refreshData(newTravelerList, newQuickTraveler, false);
    }

    /**
     * 返回全部出行人（不判断是否选中）
     */
    @Override
    public void beforeTraveler(List<TravelerEntity> travelerList, boolean isShowMore, boolean showQuickTraveler, boolean isNotDelete) {
        initMoreTraveler(isShowMore);

        this.isBeforeTraveler = true;
        rvQuickTraveler.setVisibility(showQuickTraveler ? View.VISIBLE : View.GONE);

        if (passengerAdapter != null) {
            passengerAdapter.setConfigure(configure);
            passengerAdapter.setNotDelete(isNotDelete);
        }
        // The existing quick list is merged with the given travelers before both go through
        // refreshData.
        List<TravelerEntity> newQuickTraveler = QuickTravelerAdapter.update(quickTravelerList, travelerList);
        refreshData(travelerList, newQuickTraveler, false);
    }

    /**
     * 刷新改签类型
     */
    public void refreshChangeType(int changeType) {
        // Change type is written onto every traveler in both lists before they are reloaded.
        if (quickTravelerList != null && quickTravelerList.size() > 0) {
            for (TravelerEntity traveler : quickTravelerList) {
                traveler.setChangeType(changeType);
            }
        }
        if (travelerList != null && travelerList.size() > 0) {
            for (TravelerEntity traveler : travelerList) {
                traveler.setChangeType(changeType);
            }
        }

        // Calls refreshTraveler directly, so the TravelerSelectListener is not consulted for this
        // refresh.
        refreshTraveler(travelerList, quickTravelerList);
    }

    /**
     * 初始化更多出行人
     */
    private void initMoreTraveler(boolean isShowMore) {
        // Calling this again replaces the earlier click listener; fast repeated taps are ignored.
        llAddMore.setVisibility(isShowMore ? View.VISIBLE : View.GONE);
        llAddMore.setOnClickListener(v -> {
            if (ClickDelayUtils.isFastDoubleClick()) {
                return;
            }
            addTraveler();
        });
    }

    /**
     * 初始化快捷出行人
     */
    private void initQuickTraveler(List<TravelerEntity> travelerList) {
        // A null argument becomes a new empty list, so quickTravelerList is non-null from here on;
        // refreshTraveler only replaces it with non-null lists.
        quickTravelerList = travelerList == null ? new ArrayList<>() : travelerList;
        quickTravelerAdapter = new QuickTravelerAdapter(quickTravelerList);

        rvQuickTraveler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvQuickTraveler.setHasFixedSize(true);
        rvQuickTraveler.setNestedScrollingEnabled(false);
        rvQuickTraveler.setAdapter(quickTravelerAdapter);
        // Checks run in order: blocked item, add entry, selection limit, incomplete data, age
        // rules, then domestic-flight child and baby checks before the selection is toggled.
        quickTravelerAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickDelayUtils.isFastDoubleClick()) {
                return;
            }
            // The grid list may have been replaced since layout, so a stale position is ignored.
            if (quickTravelerList == null || quickTravelerList.size() <= position) {
                return;
            }
            TravelerEntity traveler = quickTravelerList.get(position);
            traveler.setNotice(getNoticeInfo());
            // Only unselected travelers are blocked here, so an already selected one can still be
            // deselected.
            if (!traveler.isSelect() && traveler.isUnSeleat()) {
                new AlertWarnDialog(activity, traveler.getCannotChangeDesc()).build();
                return;
            }
            // An add entry opens the add dialog instead of being toggled.
            if (traveler.isCanAdd()) {
                addTraveler();
            } else {
                // 判断是否取消
                if (!traveler.isSelect()) {
                    // The limit applies only when selecting; for example with limitCount 9 and 9
                    // selected, tapping a tenth unselected traveler only shows the toast.
                    if (this.travelerList != null && this.travelerList.size() >= limitCount) {
                        ToastUtils.showShort(ResUtils.getStrXX(com.base.app.core.R.string.CanOnlySelectUpToXpassengers_x_x
                                , limitCount, HsUtil.getBusinessTravelerTitle(businessType)));
                        return;
                    }
                }
                // Edit opens the detail screen with position -100; for flight changes the result
                // comes back as request code 120, where -100 fails the bounds check so the
                // traveler is added to the selection instead of replacing a row.
                if (traveler.isQuickTravelerNeedEdit(getDepartDate(), getConfigure(), getBusinessType())) {
                    new AlertDialog(getActivity(), com.base.app.core.R.string.BasicInformationIsIncompletePleaseEdit)
                            .setListener(() -> {
                                if (getBusinessType() == BusinessOptions.FlightChange || getBusinessType() == BusinessOptions.IntlFlightChange) {
                                    Intent intent = new Intent(getContext(), FlightChangePsgDetailsActy.class);
                                    intent.putExtra("businessType", getBusinessType());
                                    intent.putExtra("travelerInfo", JSONTools.objectToJson(traveler));
                                    intent.putExtra("configureInfo", JSONTools.objectToJson(getConfigure()));
                                    intent.putExtra("position", -100);
                                    intent.putExtra("travelType", travelType);
                                    getActivity().startActivityForResult(intent, 120);
                                } else {
                                    RouterCenter.toTravelerDetails(getActivity(), getBusinessType(), traveler
                                            , getConfigure(), -100, travelType, getDepartDate(), false);
                                }
                            }).setRightId(com.base.app.core.R.string.Edit).build();
                    return;
                } else if (traveler.getPassengerType(getBusinessType(), getDepartDate(), 0) == 0) {
                    ToastUtils.showShort(com.base.app.core.R.string.BabyTooSmallNonBookable);
                    return;
                } else if (!isSupportChildrenAndBaby
                        && traveler.getPassengerType(getBusinessType(), getDepartDate()) == 2) {
                    ToastUtils.showShort(com.base.app.core.R.string.ChildrenNonSupportBookable);
                    return;
                } else if (!isSupportChildrenAndBaby
                        && traveler.getPassengerType(getBusinessType(), getDepartDate()) == 3) {
                    ToastUtils.showShort(com.base.app.core.R.string.BabyNonSupportBookable);
                    return;
                }

                // Only domestic Flight and FlightChange take these checks; IntlFlightChange does
                // not.
                boolean isFlight = getBusinessType() == BusinessOptions.Flight
                        || getBusinessType() == BusinessOptions.FlightChange;
                if (isFlight && traveler.notSupportBook(getBusinessType(), getDepartDate(),
                        isChildren(), 2)) {
                    traveler.setSelect(true);
                    new FlightReQueryDialog(getActivity()).build(2);
                } else if (isFlight && traveler.notSupportBook(getBusinessType(), getDepartDate(),
                        isBaby(), 3)) {
                    traveler.setSelect(true);
                    new FlightReQueryDialog(getActivity()).build(3);
                }
                traveler.setSelect();
                // The change is merged into the current selection and sent on through refreshData.
                handleQuickTraveler(traveler, this.travelerList, false);
            }
        });
    }

    private void handleQuickTraveler(TravelerEntity traveler, List<TravelerEntity> travelerList, boolean isActivityResult) {
        // 刷新选中的出行人
        List<TravelerEntity> newQuickTraveler = StrUtil.buildList(quickTravelerList);
        for (int i = 0; i < newQuickTraveler.size(); i++) {
            if (StrUtil.equals(newQuickTraveler.get(i).getID(), traveler.getID())) {
                newQuickTraveler.set(i, traveler);
            }
        }
        //停留在该界面，接口回调接收的数据：重新从已勾选的数据中，去获取到
        List<TravelerEntity> newTravelerList = QuickTravelerAdapter.change(traveler, travelerList);
        refreshData(newTravelerList, newQuickTraveler, isActivityResult);
    }

    /**
     * 初始化已选出行人
     */
    private void initPassenger() {
        // Starts with an empty selection and an adapter bound to the departure date known at this
        // point; refreshTraveler later updates the date.
        travelerList = new ArrayList<>();
        passengerAdapter = new TravelerEditAdapter(travelerList, getBusinessType());
        passengerAdapter.setDepartDate(getDepartDate());

        rvTraveler.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTraveler.setNestedScrollingEnabled(false);
        rvTraveler.setAdapter(passengerAdapter);
        passengerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ClickDelayUtils.isFastDoubleClick()) {
                return;
            }
            // The handler reads the field, so it sees whichever list refreshTraveler stored last;
            // an empty list ignores the click.
            if (travelerList == null || travelerList.size() <= 0) {
                return;
            }
            int action = view.getId();
            if (action == R.id.ll_delete) {
                // Deletion marks the traveler unselected and lets handleQuickTraveler update both
                // lists.
                travelerList.get(position).setSelect(false);
                handleQuickTraveler(travelerList.get(position), travelerList, false);
            } else if (action == R.id.ll_traveler_info) {
                // Flight changes edit on FlightChangePsgDetailsActy and return through request
                // code 120 with this row's position, so the result replaces the same row.
                if (getBusinessType() == BusinessOptions.FlightChange
                        || getBusinessType() == BusinessOptions.IntlFlightChange) {
                    Intent intent = new Intent(getActivity(), FlightChangePsgDetailsActy.class);
                    intent.putExtra("travelerInfo", JSONTools.objectToJson(travelerList.get(position)));
                    intent.putExtra("configureInfo", JSONTools.objectToJson(getConfigure()));
                    intent.putExtra("position", position);
                    intent.putExtra("businessType", getBusinessType());
                    intent.putExtra("travelType", travelType);
                    intent.putExtra("Update", false);
                    getActivity().startActivityForResult(intent, 120);
                } else {
                    RouterCenter.toTravelerDetails(getActivity(), getBusinessType(), travelerList.get(position)
                            , getConfigure(), position, travelType, getDepartDate(), false);
                }
            }
        });
    }

    private void refreshData(List<TravelerEntity> travelerList, List<TravelerEntity> quickTravalList, boolean isActivityResult) {
        // Every caller here passes false for isActivityResult; with a listener set and a non-null
        // list, the lists go to the listener and the view is not updated here.
        if (travelerSelectListener == null || isActivityResult || travelerList == null) {
            refreshTraveler(travelerList, quickTravalList);
        } else {
            travelerSelectListener.handleRefresh(travelerList, quickTravalList);
        }
    }

    /**
     * 内部刷新
     */
    @Override
    public void refreshTraveler(List<TravelerEntity> travelerList, List<TravelerEntity> quickTravelerList) {
        // The selected list is only stored while the adapter exists, i.e. after init.
        if (passengerAdapter != null) {
            this.travelerList = travelerList;
            passengerAdapter.setDepartDate(getDepartDate());
            passengerAdapter.setNewData(this.travelerList);
        }

        // A null quick list keeps the current grid unchanged.
        if (quickTravelerList != null && quickTravelerAdapter != null) {
            this.quickTravelerList = quickTravelerList;
            quickTravelerAdapter.setNewData(this.quickTravelerList);
        }

        String title = getTravelerTitile();
        if (iTravelerOperation != null) {
            iTravelerOperation.refreshTravelerSuccess(businessType, title);
        }

        // The hint is shown when no selected traveler counts as an adult.
        setMustByAdultShow(!isByAdult());
    }

    /**
     * 获取所有的乘机人是否都被成年人陪同
     */
    public boolean isByAdult() {
        // An empty or null selection counts as escorted; otherwise at least one traveler must have
        // age type 1. Example: a child and a baby alone give false, so the hint appears.
        boolean isByAdult = true;
        if (travelerList != null && travelerList.size() > 0) {
            isByAdult = false;
            for (TravelerEntity traveler : travelerList) {
                if (traveler.getAgeType(getBusinessType(), departDate, 3) == 1) {
                    isByAdult = true;
                    break;
                }
            }
        }
        return isByAdult;
    }

    public List<TravelerEntity> getQuickTravelerList() {
        // Never returns null; an empty list is made when nothing is stored.
        return quickTravelerList == null ? new ArrayList<>() : quickTravelerList;
    }

    /**
     * 获取 【选中】 旅客
     */
    public List<TravelerEntity> getSelectTravelerList() {
        return travelerList == null ? new ArrayList<>() : travelerList;
    }

    /**
     * 选择旅客的数量
     */
    public int getSelectTravelerCount(String date, int passengerType) {
        // Counts selected travelers whose passenger type for the given date equals passengerType;
        // used three times to build the title.
        int count = 0;
        if (travelerList != null && travelerList.size() > 0) {
            for (TravelerEntity traveler : travelerList) {
                if (traveler.getPassengerType(getBusinessType(), date) == passengerType) {
                    count++;
                }
            }
        }
        return count;
    }

    public boolean isIncompleteInformation(Activity activity) {
        List<TravelerEntity> selectTravelerList = getSelectTravelerList();
        // Returns true after a toast when nothing is selected, so callers can stop the booking.
        if (selectTravelerList == null || selectTravelerList.size() == 0) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectGuest);
            return true;
        }
        // Stops at the first incomplete traveler and returns true; false means every selected
        // traveler is complete.
        for (int i = 0; i < getSelectTravelerList().size(); i++) {
            TravelerEntity traveler = getSelectTravelerList().get(i);
            if (traveler.isIncompleteInformation(getDepartDate(), getConfigure(), getBusinessType())) {
                // The index is captured for the dialog, and the list is read again when Edit is
                // tapped; the final true argument differs from the grid and row edits.
                int index = i;
                new AlertDialog(activity, ResUtils.getStrX(com.base.app.core.R.string.BasicInformationIsIncompletePleaseEdit_x, traveler.getDisplayName()))
                        .setListener(() -> {
                            RouterCenter.toTravelerDetails(activity, getBusinessType(), getSelectTravelerList().get(index)
                                    , configure, index, travelType, getDepartDate(), true);
                        }).setRightId(com.base.app.core.R.string.Edit).build();
                return true;
            }
        }
        return false;
    }

    /**
     * 添加出行人
     */
    @Override
    public void addTraveler() {
        travelerListDialog = new TravelerListOldDialog(getActivity(), travelers -> {
            // The dialog's result is turned into this view's TravelerEntity type by a JSON round
            // trip before being merged with the grid list.
            List<TravelerEntity> travelerList = JSONTools.jsonToList(JSONTools.objectToJson(travelers), TravelerEntity[].class);
            refreshData(travelerList, QuickTravelerAdapter.update(quickTravelerList, travelerList), false);
            // The current selection is converted through JSON into the dialog's entity type, so
            // the dialog works on copies and not on this view's objects.
            return null;
        }).setTravelerList(JSONTools.jsonToList(JSONTools.objectToJson(travelerList), com.base.app.core.model.entity.traveler.TravelerEntity[].class))
                .setConfigure(getConfigure())
                .setNoticeInfo(getNoticeInfo())
                .setDepartDate(getDepartDate())
                .setChildrenAndBaby(isSupportChildrenAndBaby(), isChildren(), isBaby())
                .setLimitCount(limitCount);
        // The dialog is built for the business type and kept in travelerListDialog for result
        // forwarding.
        travelerListDialog.build(businessType);
    }

    /**
     * 重写onActivityResult方法,回调添加出行人、修改出行人信息
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The dialog's request code is only forwarded while a dialog has been created.
        if (travelerListDialog != null && requestCode == HsConstant.TRAVELER_LIST_TO_DETAILS_CODE) {
            travelerListDialog.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 110) {
            // Results are accepted only when resultCode equals businessType; the list under
            // "selectTravelerList" becomes the selection.
            if (resultCode == getBusinessType()) {
                List<TravelerEntity> travelerList = IntentHelper.getSerializableExtra(data, "selectTravelerList", new ArrayList<>());
                refreshData(travelerList, QuickTravelerAdapter.update(quickTravelerList, travelerList), false);
            }
        } else if (requestCode == 120) {
            //编辑出行人信息后的回调
            if (resultCode == getBusinessType()) {
                TravelerEntity newTraveler = IntentHelper.getJsonExtra(data, "selectTraveler", TravelerEntity.class, null);
                IntentHelper.getBoolean(data, "Update", false);
                if (newTraveler != null) {
                    int position = IntentHelper.getInt(data, "position", -1);
                    // The selection is copied so the stored list is not changed before refreshData
                    // runs.
                    List<TravelerEntity> travelerList = StrUtil.buildList(this.travelerList);
                    // Only a valid row index replaces that row; otherwise the edited traveler is
                    // still marked selected and merged by handleQuickTraveler.
                    if (position >= 0 && position < travelerList.size()) {
                        travelerList.set(position, newTraveler);
                    }
                    newTraveler.setSelect(true);
                    handleQuickTraveler(newTraveler, travelerList, false);
                }
            }
        }
    }


    /**
     * Example: two adults and one child give Select_1_x filled with the adult text, a space, the
     * child text and a trailing space; with no selection the business traveler title is used.
     */
    private String getTravelerTitile() {
        String title = "";
        if (getSelectTravelerList().size() > 0) {
            int adult = getSelectTravelerCount(getDepartDate(), 1),
                    children = getSelectTravelerCount(getDepartDate(), 2),
                    baby = getSelectTravelerCount(getDepartDate(), 3);
            StringBuilder builder = new StringBuilder();
            if (adult > 0) {
                builder.append(ResUtils.getIntX(com.base.app.core.R.string.Adults_1_x, adult)).append(" ");
            }
            if (children > 0) {
                builder.append(ResUtils.getIntX(com.base.app.core.R.string.Children_1_x, children)).append(" ");
            }
            if (baby > 0) {
                builder.append(ResUtils.getIntX(com.base.app.core.R.string.Baby_1_x, baby)).append(" ");
            }
            title = ResUtils.getStrX(com.base.app.core.R.string.Select_1_x, builder.toString());
        } else {
            title = HsUtil.getBusinessTravelerTitle(businessType);
        }
        return title;
    }

    private Activity getActivity() {
        return activity;
    }

    private int getBusinessType() {
        return businessType;
    }

    /**
     * When unset, a new empty ConfigureEntity is returned on each call, so changes to it are not
     * kept.
     */
    public ConfigureEntity getConfigure() {
        return configure == null ? new ConfigureEntity() : configure;
    }

    /**
     * Same rule as getConfigure: a new empty notice each call when none is stored.
     */
    public ConfigureNoticeInfo getNoticeInfo() {
        return noticeInfo == null ? new ConfigureNoticeInfo() : noticeInfo;
    }

    private String getDepartDate() {
        return departDate;
    }

    private boolean isSupportChildrenAndBaby() {
        return isSupportChildrenAndBaby;
    }

    private boolean isChildren() {
        return isChildren;
    }

    private boolean isBaby() {
        return isBaby;
    }

}
