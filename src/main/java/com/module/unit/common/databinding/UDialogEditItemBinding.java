/*
 * Wraps a LinearLayout-rooted layout with nine child views: two EditTexts, two LinearLayouts, a
 * TitleBar and four TextViews. inflate creates the view tree and passes its root to bind, and bind
 * can also be called on a view already inflated elsewhere. bind resolves the nine ids one after
 * another and either returns an instance with all of them set or throws a NullPointerException
 * naming the first absent id; it never returns a partly bound instance.
 */
package com.module.unit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.unit.common.R;

public final class UDialogEditItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final LinearLayout llParentName;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvParentName;

  @NonNull
  public final TextView tvParentTitle;

  /**
   * Argument order here must match the order in the new expression at the end of bind; several
   * parameters share a type, so a swap would compile yet bind the wrong views.
   */
  private UDialogEditItemBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull EditText etRemark, @NonNull LinearLayout llParentName,
      @NonNull LinearLayout llRemark, @NonNull TitleBar topBarContainer,
      @NonNull TextView tvDelete, @NonNull TextView tvNameTitle, @NonNull TextView tvParentName,
      @NonNull TextView tvParentTitle) {
    this.rootView = rootView;
    this.etName = etName;
    this.etRemark = etRemark;
    this.llParentName = llParentName;
    this.llRemark = llRemark;
    this.topBarContainer = topBarContainer;
    this.tvDelete = tvDelete;
    this.tvNameTitle = tvNameTitle;
    this.tvParentName = tvParentName;
    this.tvParentTitle = tvParentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UDialogEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UDialogEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params without adding the view;
    // a null parent is accepted on this line.
    View root = inflater.inflate(R.layout.u_dialog_edit_item, parent, false);
    // Here parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UDialogEditItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Nine lookups in a fixed order; if et_remark and tv_delete were both absent, id would hold
    // et_remark when the block is left, and that is the name reported.
    missingId: {
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.ll_parent_name;
      LinearLayout llParentName = ViewBindings.findChildViewById(rootView, id);
      if (llParentName == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_parent_name;
      TextView tvParentName = ViewBindings.findChildViewById(rootView, id);
      if (tvParentName == null) {
        break missingId;
      }

      id = R.id.tv_parent_title;
      TextView tvParentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvParentTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new UDialogEditItemBinding((LinearLayout) rootView, etName, etRemark, llParentName,
          llRemark, topBarContainer, tvDelete, tvNameTitle, tvParentName, tvParentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
