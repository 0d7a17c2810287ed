package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.bottom.BottomNextStepView;
import com.custom.widget.bottom.BottomSheetView;
import com.custom.widget.cel.CellSmallText;
import com.module.unit.melvelin.R;
import com.module.unit.melvelin.components.apply.ApplyCodeView;
import com.module.unit.melvelin.components.attachFile.UploadAttachFileSelectView;

/**
 * A view binding class for the layout file {@code acty_flight_submit.xml}.
 */
public final class ActyFlightSubmitBinding implements ViewBinding {
    /**
     * The root view of this binding.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The {@link BottomSheetView} in the layout.
     */
    @NonNull
    public final BottomSheetView bottomPriceDetails;

    /**
     * The {@link BottomNextStepView} in the layout.
     */
    @NonNull
    public final BottomNextStepView bottomPriceNextStep;

    /**
     * The {@link CellSmallText} in the layout.
     */
    @NonNull
    public final CellSmallText cellSmallChangeReason;

    /**
     * The {@link CellSmallText} in the layout.
     */
    @NonNull
    public final CellSmallText cellSmallChangeType;

    /**
     * The {@link CellSmallText} in the layout.
     */
    @NonNull
    public final CellSmallText cellSmallCustomItem;

    /**
     * The {@link CellSmallText} in the layout.
     */
    @NonNull
    public final CellSmallText cellSmallPay;

    /**
     * The {@link CellSmallText} in the layout.
     */
    @NonNull
    public final CellSmallText cellSmallPurpose;

    /**
     * The {@link CellSmallText} in the layout.
     */
    @NonNull
    public final CellSmallText cellSmallVetting;

    /**
     * The {@link ApplyCodeView} in the layout.
     */
    @NonNull
    public final ApplyCodeView customApplyCode;

    /**
     * The {@link UploadAttachFileSelectView} in the layout.
     */
    @NonNull
    public final UploadAttachFileSelectView customAttachFileSelect;

    /**
     * The {@link ImageView} in the layout.
     */
    @NonNull
    public final ImageView ivRankNotice;

    /**
     * The {@link ImageView} in the layout.
     */
    @NonNull
    public final ImageView ivRouteRight;

    /**
     * The {@link ImageView} in the layout.
     */
    @NonNull
    public final ImageView ivThemeBg;

    /**
     * The {@link LinearLayout} in the layout.
     */
    @NonNull
    public final LinearLayout llBaseInfoContainer;

    /**
     * The {@link LinearLayout} in the layout.
     */
    @NonNull
    public final LinearLayout llExtendFieldContainer;

    /**
     * The {@link LinearLayout} in the layout.
     */
    @NonNull
    public final LinearLayout llFlightContainer;

    /**
     * The {@link LinearLayout} in the layout.
     */
    @NonNull
    public final LinearLayout llFlightInfo;

    /**
     * The {@link LinearLayout} in the layout.
     */
    @NonNull
    public final LinearLayout llReasonCodeContainer;

    /**
     * The {@link TitleBar} in the layout.
     */
    @NonNull
    public final TitleBar topBarContainer;

    /**
     * The {@link TextView} in the layout.
     */
    @NonNull
    public final TextView tvDifferentAirport;

    /**
     * The {@link TextView} in the layout.
     */
    @NonNull
    public final TextView tvOtherTitle;

    /**
     * The {@link TextView} in the layout.
     */
    @NonNull
    public final TextView tvReasonCode;

    /**
     * Constructs a new {@link ActyFlightSubmitBinding}.
     *
     * @param rootView                The root view of this binding.
     * @param bottomPriceDetails      The {@link BottomSheetView} in the layout.
     * @param bottomPriceNextStep     The {@link BottomNextStepView} in the layout.
     * @param cellSmallChangeReason   The {@link CellSmallText} in the layout.
     * @param cellSmallChangeType     The {@link CellSmallText} in the layout.
     * @param cellSmallCustomItem     The {@link CellSmallText} in the layout.
     * @param cellSmallPay            The {@link CellSmallText} in the layout.
     * @param cellSmallPurpose        The {@link CellSmallText} in the layout.
     * @param cellSmallVetting        The {@link CellSmallText} in the layout.
     * @param customApplyCode         The {@link ApplyCodeView} in the layout.
     * @param customAttachFileSelect  The {@link UploadAttachFileSelectView} in the layout.
     * @param ivRankNotice            The {@link ImageView} in the layout.
     * @param ivRouteRight            The {@link ImageView} in the layout.
     * @param ivThemeBg               The {@link ImageView} in the layout.
     * @param llBaseInfoContainer     The {@link LinearLayout} in the layout.
     * @param llExtendFieldContainer  The {@link LinearLayout} in the layout.
     * @param llFlightContainer       The {@link LinearLayout} in the layout.
     * @param llFlightInfo            The {@link LinearLayout} in the layout.
     * @param llReasonCodeContainer   The {@link LinearLayout} in the layout.
     * @param topBarContainer         The {@link TitleBar} in the layout.
     * @param tvDifferentAirport      The {@link TextView} in the layout.
     * @param tvOtherTitle            The {@link TextView} in the layout.
     * @param tvReasonCode            The {@link TextView} in the layout.
     */
    private ActyFlightSubmitBinding(
            @NonNull RelativeLayout rootView, @NonNull BottomSheetView bottomPriceDetails,
            @NonNull BottomNextStepView bottomPriceNextStep,
            @NonNull CellSmallText cellSmallChangeReason,
            @NonNull CellSmallText cellSmallChangeType,
            @NonNull CellSmallText cellSmallCustomItem, @NonNull CellSmallText cellSmallPay,
            @NonNull CellSmallText cellSmallPurpose,
            @NonNull CellSmallText cellSmallVetting,
            @NonNull ApplyCodeView customApplyCode,
            @NonNull UploadAttachFileSelectView customAttachFileSelect,
            @NonNull ImageView ivRankNotice,
            @NonNull ImageView ivRouteRight,
            @NonNull ImageView ivThemeBg,
            @NonNull LinearLayout llBaseInfoContainer,
            @NonNull LinearLayout llExtendFieldContainer,
            @NonNull LinearLayout llFlightContainer,
            @NonNull LinearLayout llFlightInfo,
            @NonNull LinearLayout llReasonCodeContainer,
            @NonNull TitleBar topBarContainer,
            @NonNull TextView tvDifferentAirport,
            @NonNull TextView tvOtherTitle,
            @NonNull TextView tvReasonCode
    ) {
        // No checks are made here. The constructor is private, and bind calls it only after every
        // lookup returned a non-null view, which is what backs the @NonNull fields. Because the
        // fields are final, a binding always refers to the views of the one tree it was bound to.
        this.rootView = rootView;
        this.bottomPriceDetails = bottomPriceDetails;
        this.bottomPriceNextStep = bottomPriceNextStep;
        this.cellSmallChangeReason = cellSmallChangeReason;
        this.cellSmallChangeType = cellSmallChangeType;
        this.cellSmallCustomItem = cellSmallCustomItem;
        this.cellSmallPay = cellSmallPay;
        this.cellSmallPurpose = cellSmallPurpose;
        this.cellSmallVetting = cellSmallVetting;
        this.customApplyCode = customApplyCode;
        this.customAttachFileSelect = customAttachFileSelect;
        this.ivRankNotice = ivRankNotice;
        this.ivRouteRight = ivRouteRight;
        this.ivThemeBg = ivThemeBg;
        this.llBaseInfoContainer = llBaseInfoContainer;
        this.llExtendFieldContainer = llExtendFieldContainer;
        this.llFlightContainer = llFlightContainer;
        this.llFlightInfo = llFlightInfo;
        this.llReasonCodeContainer = llReasonCodeContainer;
        this.topBarContainer = topBarContainer;
        this.tvDifferentAirport = tvDifferentAirport;
        this.tvOtherTitle = tvOtherTitle;
        this.tvReasonCode = tvReasonCode;
    }

    /**
     * Returns the root view of this binding.
     *
     * @return The root view of this binding.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same view that was passed to bind, typed as the layout's RelativeLayout
        // root.
        return rootView;
    }

    /**
     * Inflates a new instance of {@link ActyFlightSubmitBinding} from the specified layout.
     *
     * @param inflater The inflater to use for inflating the layout.
     * @return A new instance of {@link ActyFlightSubmitBinding}.
     */
    @NonNull
    public static ActyFlightSubmitBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes get no LayoutParams until a container
        // assigns them, and nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of {@link ActyFlightSubmitBinding} from the specified layout.
     *
     * @param inflater        The inflater to use for inflating the layout.
     * @param parent          The parent view to which the inflated layout will be attached.
     * @param attachToParent  Whether to attach the inflated layout to the parent view.
     * @return A new instance of {@link ActyFlightSubmitBinding}.
     */
    @NonNull
    public static ActyFlightSubmitBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with attachToParent false lets the root's layout_ attributes become
        // LayoutParams for that parent. It also makes inflate return the root itself rather than
        // parent, which bind needs.
        View root = inflater.inflate(R.layout.acty_flight_submit, parent, false);
        if (attachToParent) {
            // Callers asking to attach must supply a parent; with a null parent this call throws
            // NullPointerException.
            parent.addView(root);
        }
        // bind always receives the inflated root, never parent, so the binding's root is this
        // layout even after it was added to parent.
        return bind(root);
    }

    /**
     * Binds a new instance of {@link ActyFlightSubmitBinding} to the specified view.
     *
     * @param rootView The root view of this binding.
     * @return A new instance of {@link ActyFlightSubmitBinding}.
     */
    @NonNull
    public static ActyFlightSubmitBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the id of the first missing view for the error message.
        int id;
        // Every failed lookup breaks out of this block and skips the return. Control reaches the
        // throw below only when a view is absent, with id set to that view's id.
        missingId:
        {
            // Lookups run in field order. When several views are missing, only the first in this
            // sequence is named in the exception.
            id = R.id.bottom_price_details;
            // The search covers the views below rootView. The result type is inferred from the
            // variable, so a view of another class under this id throws ClassCastException here,
            // not the missing-view error.
            BottomSheetView bottomPriceDetails = ViewBindings.findChildViewById(rootView, id);
            if (bottomPriceDetails == null) {
                // Breaking out instead of returning null keeps the @NonNull result, so a layout
                // lacking a view yields an exception rather than a partly bound object.
                break missingId;
            }

            id = R.id.bottom_price_next_step;
            BottomNextStepView bottomPriceNextStep = ViewBindings.findChildViewById(rootView, id);
            if (bottomPriceNextStep == null) {
                break missingId;
            }

            id = R.id.cell_small_change_reason;
            CellSmallText cellSmallChangeReason = ViewBindings.findChildViewById(rootView, id);
            if (cellSmallChangeReason == null) {
                break missingId;
            }

            id = R.id.cell_small_change_type;
            CellSmallText cellSmallChangeType = ViewBindings.findChildViewById(rootView, id);
            if (cellSmallChangeType == null) {
                break missingId;
            }

            id = R.id.cell_small_custom_item;
            CellSmallText cellSmallCustomItem = ViewBindings.findChildViewById(rootView, id);
            if (cellSmallCustomItem == null) {
                break missingId;
            }

            id = R.id.cell_small_pay;
            CellSmallText cellSmallPay = ViewBindings.findChildViewById(rootView, id);
            if (cellSmallPay == null) {
                break missingId;
            }

            id = R.id.cell_small_purpose;
            CellSmallText cellSmallPurpose = ViewBindings.findChildViewById(rootView, id);
            if (cellSmallPurpose == null) {
                break missingId;
            }

            id = R.id.cell_small_vetting;
            CellSmallText cellSmallVetting = ViewBindings.findChildViewById(rootView, id);
            if (cellSmallVetting == null) {
                break missingId;
            }

            id = R.id.custom_apply_code;
            ApplyCodeView customApplyCode = ViewBindings.findChildViewById(rootView, id);
            if (customApplyCode == null) {
                break missingId;
            }

            id = R.id.custom_attach_file_select;
            UploadAttachFileSelectView customAttachFileSelect = ViewBindings.findChildViewById(rootView, id);
            if (customAttachFileSelect == null) {
                break missingId;
            }

            id = R.id.iv_rank_notice;
            ImageView ivRankNotice = ViewBindings.findChildViewById(rootView, id);
            if (ivRankNotice == null) {
                break missingId;
            }

            id = R.id.iv_route_right;
            ImageView ivRouteRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRouteRight == null) {
                break missingId;
            }

            id = R.id.iv_theme_bg;
            ImageView ivThemeBg = ViewBindings.findChildViewById(rootView, id);
            if (ivThemeBg == null) {
                break missingId;
            }

            id = R.id.ll_base_info_container;
            LinearLayout llBaseInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (llBaseInfoContainer == null) {
                break missingId;
            }

            id = R.id.ll_extend_field_container;
            LinearLayout llExtendFieldContainer = ViewBindings.findChildViewById(rootView, id);
            if (llExtendFieldContainer == null) {
                break missingId;
            }

            id = R.id.ll_flight_container;
            LinearLayout llFlightContainer = ViewBindings.findChildViewById(rootView, id);
            if (llFlightContainer == null) {
                break missingId;
            }

            id = R.id.ll_flight_info;
            LinearLayout llFlightInfo = ViewBindings.findChildViewById(rootView, id);
            if (llFlightInfo == null) {
                break missingId;
            }

            id = R.id.ll_reason_code_container;
            LinearLayout llReasonCodeContainer = ViewBindings.findChildViewById(rootView, id);
            if (llReasonCodeContainer == null) {
                break missingId;
            }

            id = R.id.top_bar_container;
            TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            id = R.id.tv_different_airport;
            TextView tvDifferentAirport = ViewBindings.findChildViewById(rootView, id);
            if (tvDifferentAirport == null) {
                break missingId;
            }

            id = R.id.tv_other_title;
            TextView tvOtherTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOtherTitle == null) {
                break missingId;
            }

            id = R.id.tv_reason_code;
            TextView tvReasonCode = ViewBindings.findChildViewById(rootView, id);
            if (tvReasonCode == null) {
                break missingId;
            }

            // This cast runs only after every child was found. A root that is not a RelativeLayout
            // throws ClassCastException even though all children exist.
            return new ActyFlightSubmitBinding((RelativeLayout) rootView, bottomPriceDetails,
                    bottomPriceNextStep, cellSmallChangeReason, cellSmallChangeType,
                    cellSmallCustomItem, cellSmallPay, cellSmallPurpose, cellSmallVetting,
                    customApplyCode, customAttachFileSelect, ivRankNotice, ivRouteRight, ivThemeBg,
                    llBaseInfoContainer, llExtendFieldContainer, llFlightContainer, llFlightInfo,
                    llReasonCodeContainer, topBarContainer, tvDifferentAirport, tvOtherTitle,
                    tvReasonCode);
        }
        // getResourceName gives the full package:type/entry form. For example, a missing
        // tv_reason_code is reported with a name ending in id/tv_reason_code.
        String missingId = rootView.getResources().getResourceName(id);
        // Code that wants to recover from a layout lacking one of these views has to catch
        // NullPointerException, since that is the type thrown.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
