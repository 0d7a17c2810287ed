/*
 * Holds typed references to the p_adapter_train_select_item layout: a LinearLayout root and
 * twenty-nine children, namely checkboxes, containers, text views, images and plain views. inflate
 * builds the layout and hands its root to bind, and bind can also be called on an existing view.
 * bind finds each child by id in a fixed order and throws at the first one that is missing, naming
 * it. The five seat suffixes A, B, C, D and F each tie one cb, ll, tv and v field to the ids with
 * the same suffix; for example, cbSeatA is found through R.id.cb_seat_a.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.text.MyTextView;
import com.module.person.melvelin.R;

public final class PAdapterTrainSelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The checkboxes are typed CheckBox, so checked state and listeners can be used on them without
   * casting.
   */
  @NonNull
  public final CheckBox cbSeatA;

  @NonNull
  public final CheckBox cbSeatB;

  @NonNull
  public final CheckBox cbSeatC;

  @NonNull
  public final CheckBox cbSeatD;

  @NonNull
  public final CheckBox cbSeatF;

  @NonNull
  public final ImageView ivWindowAisle;

  @NonNull
  public final ImageView ivWindowLeft;

  @NonNull
  public final ImageView ivWindowRight;

  /**
   * These five are typed FrameLayout, while llSubTitle and llTitle below are LinearLayout. If a
   * container's tag changes in the layout, the field type, the constructor parameter and the typed
   * lookup in bind must all change with it.
   */
  @NonNull
  public final FrameLayout llSeatA;

  @NonNull
  public final FrameLayout llSeatB;

  @NonNull
  public final FrameLayout llSeatC;

  @NonNull
  public final FrameLayout llSeatD;

  @NonNull
  public final FrameLayout llSeatF;

  @NonNull
  public final LinearLayout llSubTitle;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvSeatA;

  @NonNull
  public final TextView tvSeatB;

  @NonNull
  public final TextView tvSeatC;

  @NonNull
  public final TextView tvSeatCount;

  @NonNull
  public final TextView tvSeatD;

  @NonNull
  public final TextView tvSeatF;

  /**
   * tvSeatType is the only MyTextView here; the other text fields are plain TextView.
   */
  @NonNull
  public final MyTextView tvSeatType;

  @NonNull
  public final TextView tvSubSeatCount;

  /**
   * The v fields are typed as plain View, so anything beyond View methods needs a cast at the call
   * site.
   */
  @NonNull
  public final View vSeatA;

  @NonNull
  public final View vSeatB;

  @NonNull
  public final View vSeatC;

  @NonNull
  public final View vSeatD;

  @NonNull
  public final View vSeatF;

  @NonNull
  public final View vTopLine;

  /**
   * Parameters follow the field order, root first, then the twenty-nine children. Only bind calls
   * this, once every lookup has succeeded.
   */
  private PAdapterTrainSelectItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSeatA,
      @NonNull CheckBox cbSeatB, @NonNull CheckBox cbSeatC, @NonNull CheckBox cbSeatD,
      @NonNull CheckBox cbSeatF, @NonNull ImageView ivWindowAisle,
      @NonNull ImageView ivWindowLeft, @NonNull ImageView ivWindowRight,
      @NonNull FrameLayout llSeatA, @NonNull FrameLayout llSeatB, @NonNull FrameLayout llSeatC,
      @NonNull FrameLayout llSeatD, @NonNull FrameLayout llSeatF,
      @NonNull LinearLayout llSubTitle, @NonNull LinearLayout llTitle, @NonNull TextView tvSeatA,
      @NonNull TextView tvSeatB, @NonNull TextView tvSeatC, @NonNull TextView tvSeatCount,
      @NonNull TextView tvSeatD, @NonNull TextView tvSeatF, @NonNull MyTextView tvSeatType,
      @NonNull TextView tvSubSeatCount, @NonNull View vSeatA, @NonNull View vSeatB,
      @NonNull View vSeatC, @NonNull View vSeatD, @NonNull View vSeatF, @NonNull View vTopLine) {
    this.rootView = rootView;
    this.cbSeatA = cbSeatA;
    this.cbSeatB = cbSeatB;
    this.cbSeatC = cbSeatC;
    this.cbSeatD = cbSeatD;
    this.cbSeatF = cbSeatF;
    this.ivWindowAisle = ivWindowAisle;
    this.ivWindowLeft = ivWindowLeft;
    this.ivWindowRight = ivWindowRight;
    this.llSeatA = llSeatA;
    this.llSeatB = llSeatB;
    this.llSeatC = llSeatC;
    this.llSeatD = llSeatD;
    this.llSeatF = llSeatF;
    this.llSubTitle = llSubTitle;
    this.llTitle = llTitle;
    this.tvSeatA = tvSeatA;
    this.tvSeatB = tvSeatB;
    this.tvSeatC = tvSeatC;
    this.tvSeatCount = tvSeatCount;
    this.tvSeatD = tvSeatD;
    this.tvSeatF = tvSeatF;
    this.tvSeatType = tvSeatType;
    this.tvSubSeatCount = tvSubSeatCount;
    this.vSeatA = vSeatA;
    this.vSeatB = vSeatB;
    this.vSeatC = vSeatC;
    this.vSeatD = vSeatD;
    this.vSeatF = vSeatF;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This returns the same view that bind received, narrowed to LinearLayout.
    return rootView;
  }

  @NonNull
  public static PAdapterTrainSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout attributes unresolved and attaches
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PAdapterTrainSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that the inflater returns the new root instead of the parent;
    // attaching, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.p_adapter_train_select_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PAdapterTrainSelectItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order below and stop at the first null. For example, if cb_seat_a through
    // iv_window_right all resolve but ll_seat_a does not, id is R.id.ll_seat_a at the break, the
    // exception reports that name, and later views such as v_top_line are never searched.
    missingId: {
      id = R.id.cb_seat_a;
      CheckBox cbSeatA = ViewBindings.findChildViewById(rootView, id);
      if (cbSeatA == null) {
        break missingId;
      }

      id = R.id.cb_seat_b;
      CheckBox cbSeatB = ViewBindings.findChildViewById(rootView, id);
      if (cbSeatB == null) {
        break missingId;
      }

      id = R.id.cb_seat_c;
      CheckBox cbSeatC = ViewBindings.findChildViewById(rootView, id);
      if (cbSeatC == null) {
        break missingId;
      }

      id = R.id.cb_seat_d;
      CheckBox cbSeatD = ViewBindings.findChildViewById(rootView, id);
      if (cbSeatD == null) {
        break missingId;
      }

      id = R.id.cb_seat_f;
      CheckBox cbSeatF = ViewBindings.findChildViewById(rootView, id);
      if (cbSeatF == null) {
        break missingId;
      }

      id = R.id.iv_window_aisle;
      ImageView ivWindowAisle = ViewBindings.findChildViewById(rootView, id);
      if (ivWindowAisle == null) {
        break missingId;
      }

      id = R.id.iv_window_left;
      ImageView ivWindowLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivWindowLeft == null) {
        break missingId;
      }

      id = R.id.iv_window_right;
      ImageView ivWindowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivWindowRight == null) {
        break missingId;
      }

      id = R.id.ll_seat_a;
      FrameLayout llSeatA = ViewBindings.findChildViewById(rootView, id);
      if (llSeatA == null) {
        break missingId;
      }

      id = R.id.ll_seat_b;
      FrameLayout llSeatB = ViewBindings.findChildViewById(rootView, id);
      if (llSeatB == null) {
        break missingId;
      }

      id = R.id.ll_seat_c;
      FrameLayout llSeatC = ViewBindings.findChildViewById(rootView, id);
      if (llSeatC == null) {
        break missingId;
      }

      id = R.id.ll_seat_d;
      FrameLayout llSeatD = ViewBindings.findChildViewById(rootView, id);
      if (llSeatD == null) {
        break missingId;
      }

      id = R.id.ll_seat_f;
      FrameLayout llSeatF = ViewBindings.findChildViewById(rootView, id);
      if (llSeatF == null) {
        break missingId;
      }

      id = R.id.ll_sub_title;
      LinearLayout llSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (llSubTitle == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_seat_a;
      TextView tvSeatA = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatA == null) {
        break missingId;
      }

      id = R.id.tv_seat_b;
      TextView tvSeatB = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatB == null) {
        break missingId;
      }

      id = R.id.tv_seat_c;
      TextView tvSeatC = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatC == null) {
        break missingId;
      }

      id = R.id.tv_seat_count;
      TextView tvSeatCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatCount == null) {
        break missingId;
      }

      id = R.id.tv_seat_d;
      TextView tvSeatD = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatD == null) {
        break missingId;
      }

      id = R.id.tv_seat_f;
      TextView tvSeatF = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatF == null) {
        break missingId;
      }

      id = R.id.tv_seat_type;
      MyTextView tvSeatType = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatType == null) {
        break missingId;
      }

      id = R.id.tv_sub_seat_count;
      TextView tvSubSeatCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubSeatCount == null) {
        break missingId;
      }

      id = R.id.v_seat_a;
      View vSeatA = ViewBindings.findChildViewById(rootView, id);
      if (vSeatA == null) {
        break missingId;
      }

      id = R.id.v_seat_b;
      View vSeatB = ViewBindings.findChildViewById(rootView, id);
      if (vSeatB == null) {
        break missingId;
      }

      id = R.id.v_seat_c;
      View vSeatC = ViewBindings.findChildViewById(rootView, id);
      if (vSeatC == null) {
        break missingId;
      }

      id = R.id.v_seat_d;
      View vSeatD = ViewBindings.findChildViewById(rootView, id);
      if (vSeatD == null) {
        break missingId;
      }

      id = R.id.v_seat_f;
      View vSeatF = ViewBindings.findChildViewById(rootView, id);
      if (vSeatF == null) {
        break missingId;
      }

      id = R.id.v_top_line;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new PAdapterTrainSelectItemBinding((LinearLayout) rootView, cbSeatA, cbSeatB, cbSeatC,
          cbSeatD, cbSeatF, ivWindowAisle, ivWindowLeft, ivWindowRight, llSeatA, llSeatB, llSeatC,
          llSeatD, llSeatF, llSubTitle, llTitle, tvSeatA, tvSeatB, tvSeatC, tvSeatCount, tvSeatD,
          tvSeatF, tvSeatType, tvSubSeatCount, vSeatA, vSeatB, vSeatC, vSeatD, vSeatF, vTopLine);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
