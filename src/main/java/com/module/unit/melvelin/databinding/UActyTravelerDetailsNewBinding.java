/*
 * Wraps the u_acty_traveler_details_new layout in an object holding a typed, final reference to
 * each of the 36 views it looks up, plus the root. inflate builds the view tree and hands its root
 * to bind. bind looks up each required ID under that root in a fixed order and passes the views to
 * the constructor only when all of them are found. If a view is absent, binding stops at once with
 * an exception naming the first absent ID, so a caller gets either a complete binding or none.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.XmlTitleBar;
import com.custom.widget.text.MyTextView;
import com.module.unit.melvelin.R;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root through
 * getRoot; all other access goes through the public fields.
 */
public final class UActyTravelerDetailsNewBinding implements ViewBinding {
    /**
     * The root of the inflated tree. bind sets it by casting the view it was given, so it is that
     * same object and not the result of a lookup.
     */
    public final RelativeLayout rootLayout;

    /**
     * Each field below holds the view found under rootLayout for the matching ID in bind. None is
     * null in an instance made by bind, because bind stops before construction if any lookup
     * fails.
     */
    public final CheckBox cbExplainSelect;
    public final FrameLayout flAddCredential;
    public final FrameLayout flAddHotelCard;
    public final FrameLayout flAddTravelCard;
    public final LinearLayout llBasicInfo;
    public final LinearLayout llBusinessInfo;
    public final LinearLayout llContainer;
    public final LinearLayout llCredentialInfo;
    public final LinearLayout llExplainSelect;
    public final LinearLayout llHotelCardInfo;
    public final LinearLayout llNoticeInfo;
    public final LinearLayout llOperationContainer;
    public final LinearLayout llOtherInfo;
    public final LinearLayout llTravelCardInfo;
    public final LinearLayout llUseTravelCardInfo;
    public final LinearLayout llUseTravelCardNotSupported;
    public final LinearLayout llUseTravelCardView;
    public final NestedScrollView nsvContainer;
    /**
     * The RecyclerViews are only located here; this class sets no adapter or layout manager on
     * them.
     */
    public final RecyclerView rvBasicInfo;
    public final RecyclerView rvBusinessInfo;
    public final RecyclerView rvCredential;
    public final RecyclerView rvHotelCard;
    public final RecyclerView rvNoticeInfo;
    public final RecyclerView rvOtherInfo;
    public final RecyclerView rvTravelCard;
    public final RecyclerView rvUseTravelCard;
    public final Switch swUseTravelCard;
    /**
     * Typed as XmlTitleBar, so the view under top_bar_container must be that class or a subclass,
     * or the assignment in bind fails with ClassCastException.
     */
    public final XmlTitleBar topBarContainer;
    public final TextView tvBasicTitle;
    public final TextView tvBasicTitleDesc;
    public final MyTextView tvChName;
    public final TextView tvFillingGuide;
    public final TextView tvSave;
    public final TextView tvTravelerRemove;
    public final TextView tvUseTravelPartNotSupport;
    /**
     * Declared as plain View, so a view of any class under v_container satisfies the lookup;
     * callers that need a subtype must cast it themselves.
     */
    public final View vContainer;

    /**
     * Public, and stores whatever it is given, null included, so only instances made by bind
     * guarantee every field is present. The parameter order must match the argument order in
     * bind's final call: many parameters share a type, so a swap would still compile and would
     * bind the wrong view silently.
     */
    public UActyTravelerDetailsNewBinding(
            RelativeLayout rootLayout,
            CheckBox cbExplainSelect,
            FrameLayout flAddCredential,
            FrameLayout flAddHotelCard,
            FrameLayout flAddTravelCard,
            LinearLayout llBasicInfo,
            LinearLayout llBusinessInfo,
            LinearLayout llContainer,
            LinearLayout llCredentialInfo,
            LinearLayout llExplainSelect,
            LinearLayout llHotelCardInfo,
            LinearLayout llNoticeInfo,
            LinearLayout llOperationContainer,
            LinearLayout llOtherInfo,
            LinearLayout llTravelCardInfo,
            LinearLayout llUseTravelCardInfo,
            LinearLayout llUseTravelCardNotSupported,
            LinearLayout llUseTravelCardView,
            NestedScrollView nsvContainer,
            RecyclerView rvBasicInfo,
            RecyclerView rvBusinessInfo,
            RecyclerView rvCredential,
            RecyclerView rvHotelCard,
            RecyclerView rvNoticeInfo,
            RecyclerView rvOtherInfo,
            RecyclerView rvTravelCard,
            RecyclerView rvUseTravelCard,
            Switch swUseTravelCard,
            XmlTitleBar topBarContainer,
            TextView tvBasicTitle,
            TextView tvBasicTitleDesc,
            MyTextView tvChName,
            TextView tvFillingGuide,
            TextView tvSave,
            TextView tvTravelerRemove,
            TextView tvUseTravelPartNotSupport,
            View vContainer
    ) {
        this.rootLayout = rootLayout;
        this.cbExplainSelect = cbExplainSelect;
        this.flAddCredential = flAddCredential;
        this.flAddHotelCard = flAddHotelCard;
        this.flAddTravelCard = flAddTravelCard;
        this.llBasicInfo = llBasicInfo;
        this.llBusinessInfo = llBusinessInfo;
        this.llContainer = llContainer;
        this.llCredentialInfo = llCredentialInfo;
        this.llExplainSelect = llExplainSelect;
        this.llHotelCardInfo = llHotelCardInfo;
        this.llNoticeInfo = llNoticeInfo;
        this.llOperationContainer = llOperationContainer;
        this.llOtherInfo = llOtherInfo;
        this.llTravelCardInfo = llTravelCardInfo;
        this.llUseTravelCardInfo = llUseTravelCardInfo;
        this.llUseTravelCardNotSupported = llUseTravelCardNotSupported;
        this.llUseTravelCardView = llUseTravelCardView;
        this.nsvContainer = nsvContainer;
        this.rvBasicInfo = rvBasicInfo;
        this.rvBusinessInfo = rvBusinessInfo;
        this.rvCredential = rvCredential;
        this.rvHotelCard = rvHotelCard;
        this.rvNoticeInfo = rvNoticeInfo;
        this.rvOtherInfo = rvOtherInfo;
        this.rvTravelCard = rvTravelCard;
        this.rvUseTravelCard = rvUseTravelCard;
        this.swUseTravelCard = swUseTravelCard;
        this.topBarContainer = topBarContainer;
        this.tvBasicTitle = tvBasicTitle;
        this.tvBasicTitleDesc = tvBasicTitleDesc;
        this.tvChName = tvChName;
        this.tvFillingGuide = tvFillingGuide;
        this.tvSave = tvSave;
        this.tvTravelerRemove = tvTravelerRemove;
        this.tvUseTravelPartNotSupport = tvUseTravelPartNotSupport;
        this.vContainer = vContainer;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, so callers get the root without
     * casting.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Delegates with no parent and no attaching. Without a parent, the inflater cannot turn the
     * root's layout_ attributes from the XML into LayoutParams.
     */
    public static UActyTravelerDetailsNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static UActyTravelerDetailsNewBinding inflate(
            LayoutInflater inflater, 
            ViewGroup parent, 
            boolean attachToParent
    ) {
        // Passes parent so the inflater can build LayoutParams that fit it, but always with attach
        // set to false. Attaching is done separately below, so the returned root is always the
        // inflated view and never the parent.
        View root = inflater.inflate(R.layout.u_acty_traveler_details_new, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException. The root is added before bind runs, so a lookup failure in bind
        // still leaves it attached to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // An ID that is absent from the layout surfaces here as the exception thrown by bind.
        return bind(root);
    }

    /**
     * Takes any view already inflated from this layout. rootView must be a RelativeLayout, or the
     * cast at the end throws ClassCastException; that cast is reached only after all 36 lookups
     * succeed.
     */
    public static UActyTravelerDetailsNewBinding bind(View rootView) {
        // Declared outside the labeled block so the ID of the failed lookup is still readable
        // after a break. Each step assigns it before searching, so it always holds the last ID
        // tried.
        int id;
        // Labeled block used as the single failure exit. Any null lookup breaks out, skipping the
        // constructor call and falling through to the exception after the block; success returns
        // from inside, so the code after the block runs only on failure.
        missingId: {
            id = R.id.cb_explain_select;
            // findChildViewById searches the views beneath rootView and returns null when none has
            // this ID. Its result is generic, so assigning it to CheckBox casts it: a view of
            // another class with this ID throws ClassCastException here instead of returning null.
            CheckBox cbExplainSelect = ViewBindings.findChildViewById(rootView, id);
            // Lookups run in this fixed sequence and stop at the first null, so when several views
            // are absent only the earliest in the sequence is reported.
            if (cbExplainSelect == null) {
                break missingId;
            }

            id = R.id.fl_add_credential;
            FrameLayout flAddCredential = ViewBindings.findChildViewById(rootView, id);
            if (flAddCredential == null) {
                break missingId;
            }

            id = R.id.fl_add_hotel_card;
            FrameLayout flAddHotelCard = ViewBindings.findChildViewById(rootView, id);
            if (flAddHotelCard == null) {
                break missingId;
            }

            id = R.id.fl_add_travel_card;
            FrameLayout flAddTravelCard = ViewBindings.findChildViewById(rootView, id);
            if (flAddTravelCard == null) {
                break missingId;
            }

            id = R.id.ll_basic_info;
            LinearLayout llBasicInfo = ViewBindings.findChildViewById(rootView, id);
            // Example: if ll_basic_info is the only absent view, the first four lookups pass, id
            // is set to R.id.ll_basic_info, this lookup returns null, and the break leads to a
            // message ending in the resource name of ll_basic_info.
            if (llBasicInfo == null) {
                break missingId;
            }

            id = R.id.ll_business_info;
            LinearLayout llBusinessInfo = ViewBindings.findChildViewById(rootView, id);
            if (llBusinessInfo == null) {
                break missingId;
            }

            id = R.id.ll_container;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.ll_credential_info;
            LinearLayout llCredentialInfo = ViewBindings.findChildViewById(rootView, id);
            if (llCredentialInfo == null) {
                break missingId;
            }

            id = R.id.ll_explain_select;
            LinearLayout llExplainSelect = ViewBindings.findChildViewById(rootView, id);
            if (llExplainSelect == null) {
                break missingId;
            }

            id = R.id.ll_hotel_card_info;
            LinearLayout llHotelCardInfo = ViewBindings.findChildViewById(rootView, id);
            if (llHotelCardInfo == null) {
                break missingId;
            }

            id = R.id.ll_notice_info;
            LinearLayout llNoticeInfo = ViewBindings.findChildViewById(rootView, id);
            if (llNoticeInfo == null) {
                break missingId;
            }

            id = R.id.ll_operation_container;
            LinearLayout llOperationContainer = ViewBindings.findChildViewById(rootView, id);
            if (llOperationContainer == null) {
                break missingId;
            }

            id = R.id.ll_other_info;
            LinearLayout llOtherInfo = ViewBindings.findChildViewById(rootView, id);
            if (llOtherInfo == null) {
                break missingId;
            }

            id = R.id.ll_travel_card_info;
            LinearLayout llTravelCardInfo = ViewBindings.findChildViewById(rootView, id);
            if (llTravelCardInfo == null) {
                break missingId;
            }

            id = R.id.ll_use_travel_card_info;
            LinearLayout llUseTravelCardInfo = ViewBindings.findChildViewById(rootView, id);
            if (llUseTravelCardInfo == null) {
                break missingId;
            }

            id = R.id.ll_use_travel_card_not_supported;
            LinearLayout llUseTravelCardNotSupported = ViewBindings.findChildViewById(rootView, id);
            if (llUseTravelCardNotSupported == null) {
                break missingId;
            }

            id = R.id.ll_use_travel_card_view;
            LinearLayout llUseTravelCardView = ViewBindings.findChildViewById(rootView, id);
            if (llUseTravelCardView == null) {
                break missingId;
            }

            id = R.id.nsv_container;
            NestedScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
            if (nsvContainer == null) {
                break missingId;
            }

            id = R.id.rv_basic_info;
            RecyclerView rvBasicInfo = ViewBindings.findChildViewById(rootView, id);
            if (rvBasicInfo == null) {
                break missingId;
            }

            id = R.id.rv_business_info;
            RecyclerView rvBusinessInfo = ViewBindings.findChildViewById(rootView, id);
            if (rvBusinessInfo == null) {
                break missingId;
            }

            id = R.id.rv_credential;
            RecyclerView rvCredential = ViewBindings.findChildViewById(rootView, id);
            if (rvCredential == null) {
                break missingId;
            }

            id = R.id.rv_hotel_card;
            RecyclerView rvHotelCard = ViewBindings.findChildViewById(rootView, id);
            if (rvHotelCard == null) {
                break missingId;
            }

            id = R.id.rv_notice_info;
            RecyclerView rvNoticeInfo = ViewBindings.findChildViewById(rootView, id);
            if (rvNoticeInfo == null) {
                break missingId;
            }

            id = R.id.rv_other_info;
            RecyclerView rvOtherInfo = ViewBindings.findChildViewById(rootView, id);
            if (rvOtherInfo == null) {
                break missingId;
            }

            id = R.id.rv_travel_card;
            RecyclerView rvTravelCard = ViewBindings.findChildViewById(rootView, id);
            if (rvTravelCard == null) {
                break missingId;
            }

            id = R.id.rv_use_travel_card;
            RecyclerView rvUseTravelCard = ViewBindings.findChildViewById(rootView, id);
            if (rvUseTravelCard == null) {
                break missingId;
            }

            // Typed as the platform Switch class, so the widget under sw_use_travel_card must be
            // android.widget.Switch or a subclass, or the assignment fails its cast.
            id = R.id.sw_use_travel_card;
            Switch swUseTravelCard = ViewBindings.findChildViewById(rootView, id);
            if (swUseTravelCard == null) {
                break missingId;
            }

            id = R.id.top_bar_container;
            XmlTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            id = R.id.tv_basic_title;
            TextView tvBasicTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBasicTitle == null) {
                break missingId;
            }

            id = R.id.tv_basic_title_desc;
            TextView tvBasicTitleDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvBasicTitleDesc == null) {
                break missingId;
            }

            id = R.id.tv_ch_name;
            MyTextView tvChName = ViewBindings.findChildViewById(rootView, id);
            if (tvChName == null) {
                break missingId;
            }

            id = R.id.tv_filling_guide;
            TextView tvFillingGuide = ViewBindings.findChildViewById(rootView, id);
            if (tvFillingGuide == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_traveler_remove;
            TextView tvTravelerRemove = ViewBindings.findChildViewById(rootView, id);
            if (tvTravelerRemove == null) {
                break missingId;
            }

            id = R.id.tv_use_travel_part_not_support;
            TextView tvUseTravelPartNotSupport = ViewBindings.findChildViewById(rootView, id);
            if (tvUseTravelPartNotSupport == null) {
                break missingId;
            }

            id = R.id.v_container;
            // Typed as plain View, so this lookup can fail only because the view is absent, never
            // because of a class mismatch.
            View vContainer = ViewBindings.findChildViewById(rootView, id);
            if (vContainer == null) {
                break missingId;
            }

            // Reached only when all 36 lookups returned non-null. The root cast happens last, so a
            // root of the wrong class shows up as ClassCastException, not as a missing-ID message.
            return new UActyTravelerDetailsNewBinding((RelativeLayout) rootView, cbExplainSelect,
                    flAddCredential, flAddHotelCard, flAddTravelCard, llBasicInfo, llBusinessInfo,
                    llContainer, llCredentialInfo, llExplainSelect, llHotelCardInfo,
                    llNoticeInfo, llOperationContainer, llOtherInfo, llTravelCardInfo,
                    llUseTravelCardInfo, llUseTravelCardNotSupported, llUseTravelCardView,
                    nsvContainer, rvBasicInfo, rvBusinessInfo, rvCredential, rvHotelCard,
                    rvNoticeInfo, rvOtherInfo, rvTravelCard, rvUseTravelCard, swUseTravelCard,
                    topBarContainer, tvBasicTitle, tvBasicTitleDesc, tvChName, tvFillingGuide,
                    tvSave, tvTravelerRemove, tvUseTravelPartNotSupport, vContainer);
        }
        // getResourceName turns the integer ID left by the failed lookup into its full name, in
        // package:type/entry form, so the message names the view rather than showing a bare
        // number. The String may share its name with the label because Java keeps labels and
        // variables in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
