/*
 * Wraps a dialog layout rooted in a LinearLayout and exposes eleven required children as final
 * fields: a MyEditView, an ImageView, two LinearLayouts, three TextViews and four MyTextViews. The
 * two inflate overloads build the view tree and delegate to bind, which can also attach to a root
 * inflated elsewhere. bind resolves the children strictly in field order and returns an instance
 * only when every one exists. Otherwise it throws, naming the first absent id.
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

import com.custom.widget.text.MyEditView;
import com.custom.widget.text.MyTextView;
import com.module.unit.melvelin.R;

public final class UDialogFlightEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the custom MyEditView; the lookup in bind returns it through a generic call. If the
   * layout puts a different view class at R.id.et_content, the failure is a ClassCastException at
   * that assignment, not the missing-view exception.
   */
  @NonNull
  public final MyEditView etContent;

  @NonNull
  public final ImageView ivContentDelete;

  @NonNull
  public final LinearLayout llCabinContainer;

  @NonNull
  public final LinearLayout llCabinItem;

  @NonNull
  public final TextView tvCabinName;

  @NonNull
  public final TextView tvContent;

  /**
   * tvLeft, tvPrice, tvRight and tvTitle use MyTextView, while tvCabinName, tvContent and
   * tvWithdrawalPolicy are plain TextViews. Changing a view's class in the layout requires the
   * matching field, constructor parameter and bind variable to change with it.
   */
  @NonNull
  public final MyTextView tvLeft;

  @NonNull
  public final MyTextView tvPrice;

  @NonNull
  public final MyTextView tvRight;

  @NonNull
  public final MyTextView tvTitle;

  @NonNull
  public final TextView tvWithdrawalPolicy;

  /**
   * Parameters are assigned purely by position, and several share a type. Swapping two TextView or
   * MyTextView arguments at the call in bind would still compile but would cross the fields.
   */
  private UDialogFlightEditBinding(@NonNull LinearLayout rootView, @NonNull MyEditView etContent,
      @NonNull ImageView ivContentDelete, @NonNull LinearLayout llCabinContainer,
      @NonNull LinearLayout llCabinItem, @NonNull TextView tvCabinName,
      @NonNull TextView tvContent, @NonNull MyTextView tvLeft, @NonNull MyTextView tvPrice,
      @NonNull MyTextView tvRight, @NonNull MyTextView tvTitle, @NonNull TextView tvWithdrawalPolicy) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivContentDelete = ivContentDelete;
    this.llCabinContainer = llCabinContainer;
    this.llCabinItem = llCabinItem;
    this.tvCabinName = tvCabinName;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvPrice = tvPrice;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.tvWithdrawalPolicy = tvWithdrawalPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UDialogFlightEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UDialogFlightEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only supplies layout params. The
    // explicit addView below attaches when asked, and it throws NullPointerException if
    // attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.u_dialog_flight_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UDialogFlightEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The eleven lookups run in the same order as the constructor arguments. id is overwritten
    // before each one, so breaking out reports the view that stopped the sequence, and views after
    // it are never searched.
    missingId: {
      id = R.id.et_content;
      MyEditView etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_content_delete;
      ImageView ivContentDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivContentDelete == null) {
        break missingId;
      }

      id = R.id.ll_cabin_container;
      LinearLayout llCabinContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCabinContainer == null) {
        break missingId;
      }

      id = R.id.ll_cabin_item;
      LinearLayout llCabinItem = ViewBindings.findChildViewById(rootView, id);
      if (llCabinItem == null) {
        break missingId;
      }

      id = R.id.tv_cabin_name;
      TextView tvCabinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCabinName == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_left;
      MyTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_price;
      MyTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_right;
      MyTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_policy;
      TextView tvWithdrawalPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalPolicy == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast to LinearLayout still throws
      // ClassCastException if the passed root has another class.
      return new UDialogFlightEditBinding((LinearLayout) rootView, etContent, ivContentDelete,
          llCabinContainer, llCabinItem, tvCabinName, tvContent, tvLeft, tvPrice, tvRight, tvTitle,
          tvWithdrawalPolicy);
    }
    // For example, when et_content through tv_content are present but tv_left is not, id holds
    // R.id.tv_left. getResourceName turns it into the package:type/entry string appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
