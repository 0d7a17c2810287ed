/*
 * Binds one inflated person-edit row and holds its eight required child views as public final
 * fields. A caller either inflates the row through inflate, which then calls bind on the new root,
 * or calls bind on a root it already has. bind looks up every child id, throws if one is absent,
 * and passes them all to the private constructor, so a returned instance never has a null view.
 */
package com.module.unit.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.manage.R;

public final class MAdapterBindPersonEditItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainerInfo;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private MAdapterBindPersonEditItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainerInfo, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llEmail, @NonNull LinearLayout llPhone, @NonNull TextView tvDelete,
      @NonNull TextView tvEmail, @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.llContainerInfo = llContainerInfo;
    this.llDelete = llDelete;
    this.llEmail = llEmail;
    this.llPhone = llPhone;
    this.tvDelete = tvDelete;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MAdapterBindPersonEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MAdapterBindPersonEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attachToRoot false lets it build layout params for the
    // parent's type without attaching the root. The explicit addView below does the attaching, so
    // the same root view is bound either way. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.m_adapter_bind_person_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MAdapterBindPersonEditItemBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the throw after it; the return inside
    // is reached only when all eight views were found.
    missingId: {
      id = R.id.ll_container_info;
      LinearLayout llContainerInfo = ViewBindings.findChildViewById(rootView, id);
      if (llContainerInfo == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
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

      return new MAdapterBindPersonEditItemBinding((LinearLayout) rootView, llContainerInfo,
          llDelete, llEmail, llPhone, tvDelete, tvEmail, tvName, tvPhone);
    }
    // id still holds the lookup that failed, so the message names the first missing view in lookup
    // order; for example, if both ll_delete and tv_phone are absent, id is R.id.ll_delete and only
    // that name appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
