/*
 * Binds the u_adapter_contact_manager_item layout: a LinearLayout root with an inner LinearLayout,
 * a RelativeLayout and four text views. inflate creates the view tree from that layout and passes
 * the root to bind. bind resolves each child by id in a fixed order and builds the binding only
 * when all six are present. The first missing child ends the search with a NullPointerException
 * that names its resource.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class UAdapterContactManagerItemBinding implements ViewBinding {
  /**
   * Row root returned by getRoot; every public field below is a view inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Found as a RelativeLayout; a view with this id but of another type would fail on assignment
   * with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private UAdapterContactManagerItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull RelativeLayout rlEdit,
      @NonNull TextView tvDefault, @NonNull TextView tvEmail, @NonNull TextView tvName,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.rlEdit = rlEdit;
    this.tvDefault = tvDefault;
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
  public static UAdapterContactManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attaching; the caller places getRoot() into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UAdapterContactManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for its layout params; attaching stays false so the row root,
    // not the parent, goes to bind.
    View root = inflater.inflate(R.layout.u_adapter_contact_manager_item, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UAdapterContactManagerItemBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup and used only on the failure path, where it names the
    // view that was not found.
    @SuppressWarnings("ConstantConditions")
    int id;
    // The labeled block gathers all failure paths into one exit: a break skips the constructor and
    // reaches the error code after the block.
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rl_edit;
      RelativeLayout rlEdit = ViewBindings.findChildViewById(rootView, id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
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

      // All six views were found; the root cast throws ClassCastException if the layout's top view
      // is not a LinearLayout.
      return new UAdapterContactManagerItemBinding((LinearLayout) rootView, llContainer, rlEdit,
          tvDefault, tvEmail, tvName, tvPhone);
    }
    // Turns the id into its resource name, such as package:id/rl_edit, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
