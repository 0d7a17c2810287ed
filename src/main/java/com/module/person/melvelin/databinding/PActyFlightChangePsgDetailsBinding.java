/*
 * Holds typed references to the views of the p_acty_flight_change_psg_details layout so callers
 * can reach them without repeated lookups. A caller either inflates the layout through an inflate
 * overload, which passes the new tree on to bind, or hands an already inflated tree to bind
 * directly. bind looks up seventeen child views by ID in a fixed order and stops at the first one
 * that is absent, throwing an error that names it. Only when every lookup succeeds does it build
 * the binding, and the root must be a RelativeLayout because bind casts it.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.XmlTitleBar;
import com.module.person.melvelin.R;

public final class PActyFlightChangePsgDetailsBinding implements ViewBinding {
  /**
   * Top-level view of the layout and the value getRoot returns; every other field is a view found
   * inside it.
   */
  public final RelativeLayout rootView;

  public final CheckBox cbExplainSelect;

  public final LinearLayout llBasicInfo;

  public final LinearLayout llContainer;

  public final LinearLayout llExplainSelect;

  public final LinearLayout llNoticeInfo;

  public final LinearLayout llOperationContainer;

  public final LinearLayout llOtherInfo;

  public final NestedScrollView nsvContainer;

  public final RecyclerView rvBasicInfo;

  public final RecyclerView rvNoticeInfo;

  public final RecyclerView rvOtherInfo;

  public final XmlTitleBar topBarContainer;

  public final TextView tvBasicTitle;

  public final TextView tvBasicTitleDesc;

  public final TextView tvFillingGuide;

  public final TextView tvSave;

  /**
   * Typed as plain View, so any kind of view carrying this ID satisfies the lookup in bind.
   */
  public final View vContainer;

  /**
   * Stores the views exactly as given with no null checks; bind is the path that guarantees every
   * one was found.
   */
  public PActyFlightChangePsgDetailsBinding(RelativeLayout rootView,
      CheckBox cbExplainSelect, LinearLayout llBasicInfo,
      LinearLayout llContainer, LinearLayout llExplainSelect,
      LinearLayout llNoticeInfo, LinearLayout llOperationContainer,
      LinearLayout llOtherInfo, NestedScrollView nsvContainer,
      RecyclerView rvBasicInfo, RecyclerView rvNoticeInfo,
      RecyclerView rvOtherInfo, XmlTitleBar topBarContainer,
      TextView tvBasicTitle, TextView tvBasicTitleDesc,
      TextView tvFillingGuide, TextView tvSave, View vContainer) {
    this.rootView = rootView;
    this.cbExplainSelect = cbExplainSelect;
    this.llBasicInfo = llBasicInfo;
    this.llContainer = llContainer;
    this.llExplainSelect = llExplainSelect;
    this.llNoticeInfo = llNoticeInfo;
    this.llOperationContainer = llOperationContainer;
    this.llOtherInfo = llOtherInfo;
    this.nsvContainer = nsvContainer;
    this.rvBasicInfo = rvBasicInfo;
    this.rvNoticeInfo = rvNoticeInfo;
    this.rvOtherInfo = rvOtherInfo;
    this.topBarContainer = topBarContainer;
    this.tvBasicTitle = tvBasicTitle;
    this.tvBasicTitleDesc = tvBasicTitleDesc;
    this.tvFillingGuide = tvFillingGuide;
    this.tvSave = tvSave;
    this.vContainer = vContainer;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no parent to resolve against, and the caller
   * must add the returned root to a container.
   */
  public static PActyFlightChangePsgDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PActyFlightChangePsgDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false is always passed so inflate returns the new root rather than parent; parent still
    // supplies layout params, and attaching happens just below.
    View root = inflater.inflate(R.layout.p_acty_flight_change_psg_details, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in a fixed sequence, so when several views are missing, the one reported is
   * the earliest in that sequence.
   */
  public static PActyFlightChangePsgDetailsBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the ID just
    // searched, so the code after the block knows which view was missing.
    missingId: {
      id = R.id.cb_explain_select;
      // findChildViewById searches rootView's children and their descendants, not rootView itself.
      CheckBox cbExplainSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbExplainSelect == null) {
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

      id = R.id.v_container;
      View vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new PActyFlightChangePsgDetailsBinding((RelativeLayout) rootView, cbExplainSelect,
          llBasicInfo, llContainer, llExplainSelect, llNoticeInfo, llOperationContainer, llOtherInfo,
          nsvContainer, rvBasicInfo, rvNoticeInfo, rvOtherInfo, topBarContainer, tvBasicTitle,
          tvBasicTitleDesc, tvFillingGuide, tvSave, vContainer);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so a missing
    // ll_container yields a message ending in id/ll_container instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
