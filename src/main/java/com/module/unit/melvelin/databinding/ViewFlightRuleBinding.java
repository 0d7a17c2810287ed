/*
 * Gives typed access to the view_flight_rule layout: a LinearLayout root containing a rule item
 * LinearLayout, key and value text views, and two plain views, v_current and v_line. Both inflate
 * overloads hand the inflated root to bind. bind finds all five children by id and constructs the
 * binding, or throws when any is missing.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class ViewFlightRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRuleItem;

  @NonNull
  public final TextView tvRuleKey;

  @NonNull
  public final TextView tvRuleValue;

  /**
   * vCurrent and vLine are typed only as View, so subclass methods are not available through them
   * without a cast.
   */
  @NonNull
  public final View vCurrent;

  @NonNull
  public final View vLine;

  private ViewFlightRuleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRuleItem,
      @NonNull TextView tvRuleKey, @NonNull TextView tvRuleValue, @NonNull View vCurrent,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.llRuleItem = llRuleItem;
    this.tvRuleKey = tvRuleKey;
    this.tvRuleValue = tvRuleValue;
    this.vCurrent = vCurrent;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlightRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlightRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so inflate returns the layout root itself. Attachment, if requested, is
    // done below and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_flight_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlightRuleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // There are five lookups in fixed order: ll_rule_item, tv_rule_key, tv_rule_value,
      // v_current, v_line. If v_current is the only one missing, the first three succeed, id is
      // left on v_current, and v_line is never searched.
      id = R.id.ll_rule_item;
      LinearLayout llRuleItem = ViewBindings.findChildViewById(rootView, id);
      if (llRuleItem == null) {
        break missingId;
      }

      id = R.id.tv_rule_key;
      TextView tvRuleKey = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleKey == null) {
        break missingId;
      }

      id = R.id.tv_rule_value;
      TextView tvRuleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleValue == null) {
        break missingId;
      }

      id = R.id.v_current;
      View vCurrent = ViewBindings.findChildViewById(rootView, id);
      if (vCurrent == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ViewFlightRuleBinding((LinearLayout) rootView, llRuleItem, tvRuleKey, tvRuleValue,
          vCurrent, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
