/*
 * Gives typed references to the views of the acty_flight_change_psg_details layout: a title bar,
 * four LinearLayout and RecyclerView pairs for basic, business, notice and other info, an explain
 * row with its CheckBox, and text views for titles, a filling guide and save. inflate creates the
 * layout and calls bind; bind looks up all nineteen children beneath a RelativeLayout root and
 * either builds the binding with every field set or throws naming the first missing ID. Each field
 * is final and set once by the constructor.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.XmlTitleBar;
import com.module.unit.melvelin.R;

public final class ActyFlightChangePsgDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled from R.id.cb_explain_select; explainSelect below is the LinearLayout from
   * R.id.ll_explain_select, a separate view.
   */
  @NonNull
  public final CheckBox explainCheckBox;

  @NonNull
  public final LinearLayout basicInfo;

  @NonNull
  public final LinearLayout businessInfo;

  /**
   * container comes from R.id.ll_container, scrollContainer from R.id.nsv_container and
   * contentView from R.id.v_container; the names do not map to the IDs one to one, so check the ID
   * before editing the layout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout explainSelect;

  @NonNull
  public final LinearLayout noticeInfo;

  @NonNull
  public final LinearLayout operationContainer;

  /**
   * otherInfo is the LinearLayout from R.id.ll_other_info and otherInfoList its RecyclerView from
   * R.id.rv_other_info; the basic, business and notice pairs follow the same ll_ and rv_ pattern.
   */
  @NonNull
  public final LinearLayout otherInfo;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final RecyclerView basicInfoList;

  @NonNull
  public final RecyclerView businessInfoList;

  @NonNull
  public final RecyclerView noticeInfoList;

  @NonNull
  public final RecyclerView otherInfoList;

  /**
   * Filled from R.id.top_bar_container.
   */
  @NonNull
  public final XmlTitleBar topBar;

  @NonNull
  public final TextView basicTitle;

  @NonNull
  public final TextView basicTitleDesc;

  @NonNull
  public final TextView fillingGuide;

  @NonNull
  public final TextView save;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View contentView;

  public ActyFlightChangePsgDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox explainCheckBox, @NonNull LinearLayout basicInfo,
      @NonNull LinearLayout businessInfo, @NonNull LinearLayout container,
      @NonNull LinearLayout explainSelect, @NonNull LinearLayout noticeInfo,
      @NonNull LinearLayout operationContainer, @NonNull LinearLayout otherInfo,
      @NonNull NestedScrollView scrollContainer, @NonNull RecyclerView basicInfoList,
      @NonNull RecyclerView businessInfoList, @NonNull RecyclerView noticeInfoList,
      @NonNull RecyclerView otherInfoList, @NonNull XmlTitleBar topBar, @NonNull TextView basicTitle,
      @NonNull TextView basicTitleDesc, @NonNull TextView fillingGuide, @NonNull TextView save,
      @NonNull View contentView) {
    this.rootView = rootView;
    this.explainCheckBox = explainCheckBox;
    this.basicInfo = basicInfo;
    this.businessInfo = businessInfo;
    this.container = container;
    this.explainSelect = explainSelect;
    this.noticeInfo = noticeInfo;
    this.operationContainer = operationContainer;
    this.otherInfo = otherInfo;
    this.scrollContainer = scrollContainer;
    this.basicInfoList = basicInfoList;
    this.businessInfoList = businessInfoList;
    this.noticeInfoList = noticeInfoList;
    this.otherInfoList = otherInfoList;
    this.topBar = topBar;
    this.basicTitle = basicTitle;
    this.basicTitleDesc = basicTitleDesc;
    this.fillingGuide = fillingGuide;
    this.save = save;
    this.contentView = contentView;
  }

  /**
   * Returns the stored root, which after inflate is the new layout root even when attachToParent
   * added it to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent layout params and not attached.
   */
  @NonNull
  public static ActyFlightChangePsgDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyFlightChangePsgDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; with true it would return
    // parent and bind would search parent's children instead.
    View root = inflater.inflate(R.layout.acty_flight_change_psg_details, parent, false);
    // When attachToParent is true the caller must supply a non-null parent, since the root is
    // added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyFlightChangePsgDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break missingId jumps out of this block to the throw below, with id left at the ID
    // whose lookup just failed.
    missingId: {
      // Lookup order sets which ID is named when several are missing: with both ll_container and
      // tv_save absent, the error names ll_container because the block exits there first.
      id = R.id.cb_explain_select;
      CheckBox explainCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (explainCheckBox == null) {
        break missingId;
      }

      id = R.id.ll_basic_info;
      LinearLayout basicInfo = ViewBindings.findChildViewById(rootView, id);
      if (basicInfo == null) {
        break missingId;
      }

      id = R.id.ll_business_info;
      LinearLayout businessInfo = ViewBindings.findChildViewById(rootView, id);
      if (businessInfo == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ll_explain_select;
      LinearLayout explainSelect = ViewBindings.findChildViewById(rootView, id);
      if (explainSelect == null) {
        break missingId;
      }

      id = R.id.ll_notice_info;
      LinearLayout noticeInfo = ViewBindings.findChildViewById(rootView, id);
      if (noticeInfo == null) {
        break missingId;
      }

      id = R.id.ll_operation_container;
      LinearLayout operationContainer = ViewBindings.findChildViewById(rootView, id);
      if (operationContainer == null) {
        break missingId;
      }

      id = R.id.ll_other_info;
      LinearLayout otherInfo = ViewBindings.findChildViewById(rootView, id);
      if (otherInfo == null) {
        break missingId;
      }

      id = R.id.nsv_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.rv_basic_info;
      RecyclerView basicInfoList = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoList == null) {
        break missingId;
      }

      id = R.id.rv_business_info;
      RecyclerView businessInfoList = ViewBindings.findChildViewById(rootView, id);
      if (businessInfoList == null) {
        break missingId;
      }

      id = R.id.rv_notice_info;
      RecyclerView noticeInfoList = ViewBindings.findChildViewById(rootView, id);
      if (noticeInfoList == null) {
        break missingId;
      }

      id = R.id.rv_other_info;
      RecyclerView otherInfoList = ViewBindings.findChildViewById(rootView, id);
      if (otherInfoList == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      XmlTitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_basic_title;
      TextView basicTitle = ViewBindings.findChildViewById(rootView, id);
      if (basicTitle == null) {
        break missingId;
      }

      id = R.id.tv_basic_title_desc;
      TextView basicTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (basicTitleDesc == null) {
        break missingId;
      }

      id = R.id.tv_filling_guide;
      TextView fillingGuide = ViewBindings.findChildViewById(rootView, id);
      if (fillingGuide == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.v_container;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; the RelativeLayout cast throws
      // ClassCastException for a root of another type.
      return new ActyFlightChangePsgDetailsBinding((RelativeLayout) rootView, explainCheckBox,
          basicInfo, businessInfo, container, explainSelect, noticeInfo, operationContainer,
          otherInfo, scrollContainer, basicInfoList, businessInfoList, noticeInfoList,
          otherInfoList, topBar, basicTitle, basicTitleDesc, fillingGuide, save, contentView);
    }
    // Turns the integer ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
