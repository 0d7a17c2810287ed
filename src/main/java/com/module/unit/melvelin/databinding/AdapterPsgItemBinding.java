/*
 * Exposes the LinearLayout root of the adapter_psg_item layout as final fields, together with an
 * ImageView, a TextView and a MyTextView. Callers either inflate, which creates the tree and then
 * binds it, or call bind on an existing root; bind checks all three ids before it builds the
 * object.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.text.MyTextView;
import com.module.unit.melvelin.R;

public final class AdapterPsgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvIncompleteInformation;

  @NonNull
  public final MyTextView tvName;

  private AdapterPsgItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelect,
      @NonNull TextView tvIncompleteInformation, @NonNull MyTextView tvName) {
    // The constructor only stores references; all checks have already been done in bind.
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvIncompleteInformation = tvIncompleteInformation;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params, while the call
    // returns the item root itself.
    View root = inflater.inflate(R.layout.adapter_psg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPsgItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block turns each failed lookup into a jump to the error path, leaving id equal
    // to the id that was not found.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_incomplete_information;
      TextView tvIncompleteInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvIncompleteInformation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // tv_name must resolve to a MyTextView; any other type throws ClassCastException at this
      // assignment.
      MyTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new AdapterPsgItemBinding((LinearLayout) rootView, ivSelect, tvIncompleteInformation,
          tvName);
    }
    // When tv_incomplete_information is missing, for example, the message ends with its resolved
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
