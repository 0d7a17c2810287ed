/*
 * Builds a typed handle on the traveler-details screen layout. inflate turns
 * R.layout.p_acty_traveler_details_new into a view tree, optionally adds it to a parent, and hands
 * the root to bind. bind looks up each required descendant by ID in a fixed order and throws a
 * NullPointerException naming the first absent ID. Only when every lookup succeeds does bind pass
 * the views to the constructor, which stores them in public final fields. getRoot exposes the root
 * that the lookups ran against, and the object keeps no other state.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.XmlTitleBar;
import com.custom.widget.text.MyTextView;
import com.module.person.melvelin.R;

/**
 * Holds typed references to the views of R.layout.p_acty_traveler_details_new, looked up once in
 * bind. An instance exists only when all 34 child views were found, so no field ever needs a null
 * check.
 */
public final class PActyTravelerDetailsNewBinding implements ViewBinding {
  /**
   * This is the inflated layout root itself, not a looked-up child. bind casts it to
   * RelativeLayout only after every child lookup has passed. A layout whose top-level element is
   * another class therefore fails with ClassCastException, and only once all 34 children were
   * found.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbExplainSelect;

  @NonNull
  public final FrameLayout flAddCredential;

  @NonNull
  public final FrameLayout flAddTravelCard;

  @NonNull
  public final LinearLayout llBasicInfo;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llCredentialInfo;

  @NonNull
  public final LinearLayout llExplainSelect;

  @NonNull
  public final LinearLayout llNoticeInfo;

  @NonNull
  public final LinearLayout llOperationContainer;

  @NonNull
  public final LinearLayout llOtherInfo;

  @NonNull
  public final LinearLayout llTravelCardInfo;

  @NonNull
  public final LinearLayout llUseTravelCardInfo;

  @NonNull
  public final LinearLayout llUseTravelCardNotSupported;

  @NonNull
  public final LinearLayout llUseTravelCardView;

  @NonNull
  public final NestedScrollView nsvContainer;

  @NonNull
  public final RecyclerView rvBasicInfo;

  @NonNull
  public final RecyclerView rvCredential;

  @NonNull
  public final RecyclerView rvNoticeInfo;

  @NonNull
  public final RecyclerView rvOtherInfo;

  @NonNull
  public final RecyclerView rvTravelCard;

  @NonNull
  public final RecyclerView rvUseTravelCard;

  @NonNull
  public final Switch swUseTravelCard;

  @NonNull
  public final XmlTitleBar topBarContainer;

  @NonNull
  public final TextView tvBasicTitle;

  @NonNull
  public final TextView tvBasicTitleDesc;

  /**
   * Declared as MyTextView, so the view under tv_ch_name must be that class or a subclass. A plain
   * TextView there throws ClassCastException at its lookup in bind, not the missing-view error.
   */
  @NonNull
  public final MyTextView tvChName;

  @NonNull
  public final TextView tvFillingGuide;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTravelerRemove;

  @NonNull
  public final TextView tvUseTravelPartNotSupport;

  /**
   * Held as a plain View, so bind accepts any widget class under v_container. Callers must cast it
   * to use anything beyond View methods. pageRightMore below is held the same way.
   */
  @NonNull
  public final View vContainer;

  @NonNull
  public final LinearLayout cellAddTravelCard;

  @NonNull
  public final LinearLayout llContactInfoContent;

  @NonNull
  public final View pageRightMore;

  /**
   * Only assigns its arguments to the fields. All lookups and null checks happen in bind, which
   * calls this once every view is in hand. A view added here therefore also needs its own lookup
   * and argument in bind.
   */
  public PActyTravelerDetailsNewBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbExplainSelect, @NonNull FrameLayout flAddCredential,
      @NonNull FrameLayout flAddTravelCard, @NonNull LinearLayout llBasicInfo,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llCredentialInfo,
      @NonNull LinearLayout llExplainSelect, @NonNull LinearLayout llNoticeInfo,
      @NonNull LinearLayout llOperationContainer, @NonNull LinearLayout llOtherInfo,
      @NonNull LinearLayout llTravelCardInfo, @NonNull LinearLayout llUseTravelCardInfo,
      @NonNull LinearLayout llUseTravelCardNotSupported, @NonNull LinearLayout llUseTravelCardView,
      @NonNull NestedScrollView nsvContainer, @NonNull RecyclerView rvBasicInfo,
      @NonNull RecyclerView rvCredential, @NonNull RecyclerView rvNoticeInfo,
      @NonNull RecyclerView rvOtherInfo, @NonNull RecyclerView rvTravelCard,
      @NonNull RecyclerView rvUseTravelCard, @NonNull Switch swUseTravelCard,
      @NonNull XmlTitleBar topBarContainer, @NonNull TextView tvBasicTitle,
      @NonNull TextView tvBasicTitleDesc, @NonNull MyTextView tvChName,
      @NonNull TextView tvFillingGuide, @NonNull TextView tvSave, @NonNull TextView tvTravelerRemove,
      @NonNull TextView tvUseTravelPartNotSupport, @NonNull View vContainer,
      @NonNull LinearLayout cellAddTravelCard, @NonNull LinearLayout llContactInfoContent,
      @NonNull View pageRightMore) {
    this.rootView = rootView;
    this.cbExplainSelect = cbExplainSelect;
    this.flAddCredential = flAddCredential;
    this.flAddTravelCard = flAddTravelCard;
    this.llBasicInfo = llBasicInfo;
    this.llContainer = llContainer;
    this.llCredentialInfo = llCredentialInfo;
    this.llExplainSelect = llExplainSelect;
    this.llNoticeInfo = llNoticeInfo;
    this.llOperationContainer = llOperationContainer;
    this.llOtherInfo = llOtherInfo;
    this.llTravelCardInfo = llTravelCardInfo;
    this.llUseTravelCardInfo = llUseTravelCardInfo;
    this.llUseTravelCardNotSupported = llUseTravelCardNotSupported;
    this.llUseTravelCardView = llUseTravelCardView;
    this.nsvContainer = nsvContainer;
    this.rvBasicInfo = rvBasicInfo;
    this.rvCredential = rvCredential;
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
    this.cellAddTravelCard = cellAddTravelCard;
    this.llContactInfoContent = llContactInfoContent;
    this.pageRightMore = pageRightMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows ViewBinding's View return type to RelativeLayout, so callers get the concrete root
    // type without a cast.
    return rootView;
  }

  @NonNull
  public static PActyTravelerDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no ViewGroup from which to build LayoutParams. The
    // root's own layout_width and layout_height attributes then take effect only once something
    // adds it with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PActyTravelerDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here. With attachToRoot false,
    // LayoutInflater returns the inflated root itself, which bind needs. With true it would return
    // the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.p_acty_traveler_details_new, parent, false);
    // A true attachToParent requires a non-null parent. With a null parent, addView throws
    // NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups search only the root's own subtree, so attaching it to a parent first does not
    // change what bind finds.
    return bind(root);
  }

  /**
   * Each step stores an ID in id, looks it up and breaks out of the labelled block on null. The
   * success path returns from inside the block, so the code after the block runs only when some
   * view was missing, and id then still names it.
   */
  @NonNull
  public static PActyTravelerDetailsNewBinding bind(@NonNull View rootView) {
    // Look up every required child view; stop at the first one that is missing.
    int id;
    // The label and the String variable later declared with the same name do not clash, because
    // Java keeps labels and local variables in separate namespaces.
    missingId: {
      // id is assigned before each lookup rather than after, so at a break it holds the failing
      // ID. For example, if cb_explain_select is found but fl_add_credential is not, id equals
      // R.id.fl_add_credential when control leaves the block.
      id = R.id.cb_explain_select;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself.
      // The assignment to CheckBox casts the result, so a view with this ID of an unrelated class
      // throws ClassCastException here.
      CheckBox cbExplainSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbExplainSelect == null) {
        break missingId;
      }

      id = R.id.fl_add_credential;
      FrameLayout flAddCredential = ViewBindings.findChildViewById(rootView, id);
      if (flAddCredential == null) {
        break missingId;
      }

      id = R.id.fl_add_travel_card;
      FrameLayout flAddTravelCard = ViewBindings.findChildViewById(rootView, id);
      if (flAddTravelCard == null) {
        break missingId;
      }

      id = R.id.ll_basic_info;
      LinearLayout llBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBasicInfo == null) {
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

      id = R.id.rv_credential;
      RecyclerView rvCredential = ViewBindings.findChildViewById(rootView, id);
      if (rvCredential == null) {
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
      // Only presence is checked for v_container, since the variable is typed View and any class
      // matches.
      View vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      // Lookups run in this fixed sequence, and only the first missing ID is reported. If both
      // cell_add_travel_card and page_right_more are absent, the message names
      // cell_add_travel_card alone.
      id = R.id.cell_add_travel_card;
      LinearLayout cellAddTravelCard = ViewBindings.findChildViewById(rootView, id);
      if (cellAddTravelCard == null) {
        break missingId;
      }

      id = R.id.ll_contact_info_content;
      LinearLayout llContactInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (llContactInfoContent == null) {
        break missingId;
      }

      id = R.id.page_right_more;
      View pageRightMore = ViewBindings.findChildViewById(rootView, id);
      if (pageRightMore == null) {
        break missingId;
      }

      // This is reached only when all 34 lookups returned non-null. The arguments are matched to
      // the constructor by position, and 13 of them are LinearLayouts, so two swapped LinearLayout
      // arguments still compile and silently bind views to the wrong fields.
      return new PActyTravelerDetailsNewBinding((RelativeLayout) rootView, cbExplainSelect,
          flAddCredential, flAddTravelCard, llBasicInfo, llContainer, llCredentialInfo,
          llExplainSelect, llNoticeInfo, llOperationContainer, llOtherInfo, llTravelCardInfo,
          llUseTravelCardInfo, llUseTravelCardNotSupported, llUseTravelCardView, nsvContainer,
          rvBasicInfo, rvCredential, rvNoticeInfo, rvOtherInfo, rvTravelCard, rvUseTravelCard,
          swUseTravelCard, topBarContainer, tvBasicTitle, tvBasicTitleDesc, tvChName, tvFillingGuide,
          tvSave, tvTravelerRemove, tvUseTravelPartNotSupport, vContainer, cellAddTravelCard,
          llContactInfoContent, pageRightMore);
    }
    // Reached only through a break. getResourceName turns the integer ID into its
    // package:type/entry name, so a missing tv_save is reported as something ending in :id/tv_save
    // rather than as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces from bind, or from either inflate overload that calls it, at creation
    // time rather than when a field is later used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
