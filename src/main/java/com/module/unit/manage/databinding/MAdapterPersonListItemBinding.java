/*
 * Binds one inflated person-list row, exposing its select checkbox, two container layouts and four
 * text views as final fields. inflate produces the row from its layout resource and always
 * finishes in bind. bind resolves seven ids under the given root, stops at the first one not
 * found, and throws with its resource name. On success the private constructor stores every view,
 * and the object keeps no other state.
 */
package com.module.unit.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.manage.R;

public final class MAdapterPersonListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Holds a RelativeLayout; the lookup for ll_select expects that type, so the layout must declare
   * that id on a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llSelect;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTemplateName;

  private MAdapterPersonListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbSelect, @NonNull LinearLayout llContainer,
      @NonNull RelativeLayout llSelect, @NonNull TextView tvEmail, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvTemplateName) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.llContainer = llContainer;
    this.llSelect = llSelect;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvTemplateName = tvTemplateName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MAdapterPersonListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MAdapterPersonListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build layout params. Attaching happens in the next step, so
    // inflate returns the same bound root whether or not it is attached.
    View root = inflater.inflate(R.layout.m_adapter_person_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MAdapterPersonListItemBinding bind(@NonNull View rootView) {
    int id;
    // The label and the later local String share the name missingId, which Java allows because
    // labels and variables live in separate namespaces.
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_select;
      RelativeLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_template_name;
      TextView tvTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; with any other root type this throws ClassCastException
      // before a binding exists.
      return new MAdapterPersonListItemBinding((LinearLayout) rootView, cbSelect, llContainer,
          llSelect, tvEmail, tvName, tvPhone, tvTemplateName);
    }
    // Reached only by a break, so id is the first missing one among the seven, taken in the order
    // cb_select through tv_template_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
