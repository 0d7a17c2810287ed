/*
 * Holds final references to the two LinearLayout containers and five text views of the row layout
 * this class inflates. Both inflate overloads create the view tree with the attach flag off,
 * optionally add the root to parent, then call bind. bind must find all seven children before the
 * private constructor records them. The same bind can wrap a root that was inflated by other code.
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

public final class MAdapterWechatManagerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llOperationContainer;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvBindStatus;

  @NonNull
  public final TextView tvGoBind;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnBind;

  /**
   * Private; bind is the only caller, so every field holds a view that bind found under the same
   * root.
   */
  private MAdapterWechatManagerItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llOperationContainer,
      @NonNull TextView tvBind, @NonNull TextView tvBindStatus, @NonNull TextView tvGoBind,
      @NonNull TextView tvName, @NonNull TextView tvUnBind) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.llOperationContainer = llOperationContainer;
    this.tvBind = tvBind;
    this.tvBindStatus = tvBindStatus;
    this.tvGoBind = tvGoBind;
    this.tvName = tvName;
    this.tvUnBind = tvUnBind;
  }

  /**
   * Returns the root that bind cast to LinearLayout; this root, not any child, is what
   * attachToParent adds to parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MAdapterWechatManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MAdapterWechatManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fixed, so each call produces a new, independent view tree and
    // binding.
    View root = inflater.inflate(R.layout.m_adapter_wechat_manager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MAdapterWechatManagerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order follows the field order: with tv_go_bind absent, the four earlier views are
    // found, id ends as R.id.tv_go_bind, and tv_name and tv_un_bind are skipped.
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_operation_container;
      LinearLayout llOperationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOperationContainer == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_bind_status;
      TextView tvBindStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBindStatus == null) {
        break missingId;
      }

      id = R.id.tv_go_bind;
      TextView tvGoBind = ViewBindings.findChildViewById(rootView, id);
      if (tvGoBind == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_un_bind;
      TextView tvUnBind = ViewBindings.findChildViewById(rootView, id);
      if (tvUnBind == null) {
        break missingId;
      }

      return new MAdapterWechatManagerItemBinding((LinearLayout) rootView, llContainer,
          llOperationContainer, tvBind, tvBindStatus, tvGoBind, tvName, tvUnBind);
    }
    // Runs only after a break; id then holds the first missing view, whose full resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
