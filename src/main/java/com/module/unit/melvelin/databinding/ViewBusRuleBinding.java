/*
 * Binds the view_bus_rule layout, a LinearLayout root with two TextViews and one plain View, each
 * looked up by id once and kept in a final field. inflate builds the tree and hands it to bind,
 * which either returns a fully populated binding or throws when one of the three children is
 * absent.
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

public final class ViewBusRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRuleKey;

  @NonNull
  public final TextView tvRuleValue;

  /**
   * Declared as View rather than a subclass, so the lookup below accepts whatever widget carries
   * the v_line id.
   */
  @NonNull
  public final View vLine;

  private ViewBusRuleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRuleKey,
      @NonNull TextView tvRuleValue, @NonNull View vLine) {
    this.rootView = rootView;
    this.tvRuleKey = tvRuleKey;
    this.tvRuleValue = tvRuleValue;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBusRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBusRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching, then calling addView, gives the root layout
    // parameters from the parent while bind still receives the layout's own root.
    View root = inflater.inflate(R.layout.view_bus_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBusRuleBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order and stop at the first miss. If tv_rule_value is absent,
    // v_line is never searched and the exception names tv_rule_value.
    missingId: {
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

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type fails this cast.
      return new ViewBusRuleBinding((LinearLayout) rootView, tvRuleKey, tvRuleValue, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
