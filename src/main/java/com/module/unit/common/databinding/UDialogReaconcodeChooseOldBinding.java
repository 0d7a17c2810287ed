/*
 * Holds typed references to the views of the u_dialog_reaconcode_choose_old layout under a
 * LinearLayout root. Either inflate method hands its fresh root to bind. bind resolves twelve of
 * the thirteen fields by id lookup and the remaining one, llContainer, from the root itself, then
 * calls the private constructor. A layout that lacks any looked-up id makes bind throw before an
 * instance exists, so each field of a built binding is non-null.
 */
package com.module.unit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.unit.common.R;

public final class UDialogReaconcodeChooseOldBinding implements ViewBinding {
  /**
   * Same object as llContainer, since bind fills both from the view it receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final ImageView ivOther;

  /**
   * Not looked up by id: bind assigns the root view here, so this field and getRoot return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llRankContainer;

  @NonNull
  public final LinearLayout llRankItemContainer;

  @NonNull
  public final LinearLayout llReasonContainer;

  @NonNull
  public final RecyclerView rvContainer;

  @NonNull
  public final NestedScrollView slContainer;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvContinueBook;

  @NonNull
  public final TextView tvRankTitle;

  private UDialogReaconcodeChooseOldBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etReason, @NonNull ImageView ivOther, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llOther, @NonNull LinearLayout llRankContainer,
      @NonNull LinearLayout llRankItemContainer, @NonNull LinearLayout llReasonContainer,
      @NonNull RecyclerView rvContainer, @NonNull NestedScrollView slContainer,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvCancle,
      @NonNull TextView tvContinueBook, @NonNull TextView tvRankTitle) {
    this.rootView = rootView;
    this.etReason = etReason;
    this.ivOther = ivOther;
    this.llContainer = llContainer;
    this.llOther = llOther;
    this.llRankContainer = llRankContainer;
    this.llRankItemContainer = llRankItemContainer;
    this.llReasonContainer = llReasonContainer;
    this.rvContainer = rvContainer;
    this.slContainer = slContainer;
    this.topBarContainer = topBarContainer;
    this.tvCancle = tvCancle;
    this.tvContinueBook = tvContinueBook;
    this.tvRankTitle = tvRankTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UDialogReaconcodeChooseOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so no container supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UDialogReaconcodeChooseOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root rather than the parent;
    // attaching, when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.u_dialog_reaconcode_choose_old, parent, false);
    if (attachToParent) {
      // parent must be non-null here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UDialogReaconcodeChooseOldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break exits this block with id still holding the id whose lookup returned null, so the
    // message names the first missing view in the order searched.
    missingId: {
      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.iv_other;
      ImageView ivOther = ViewBindings.findChildViewById(rootView, id);
      if (ivOther == null) {
        break missingId;
      }

      // The root stands in for ll_container with no null check and no change to id. A root that is
      // not a LinearLayout throws ClassCastException here, before any later child is checked.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.ll_other;
      LinearLayout llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.ll_rank_container;
      LinearLayout llRankContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRankContainer == null) {
        break missingId;
      }

      id = R.id.ll_rank_item_container;
      LinearLayout llRankItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRankItemContainer == null) {
        break missingId;
      }

      id = R.id.ll_reason_container;
      LinearLayout llReasonContainer = ViewBindings.findChildViewById(rootView, id);
      if (llReasonContainer == null) {
        break missingId;
      }

      id = R.id.rv_container;
      RecyclerView rvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvContainer == null) {
        break missingId;
      }

      id = R.id.sl_container;
      NestedScrollView slContainer = ViewBindings.findChildViewById(rootView, id);
      if (slContainer == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      // Assigned to the declared type directly, so a view with this id but of another class throws
      // ClassCastException, not the missing-view exception.
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_continue_book;
      TextView tvContinueBook = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueBook == null) {
        break missingId;
      }

      id = R.id.tv_rank_title;
      TextView tvRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRankTitle == null) {
        break missingId;
      }

      // The root appears twice in this call, as rootView and as llContainer, which refer to the
      // same view.
      return new UDialogReaconcodeChooseOldBinding((LinearLayout) rootView, etReason, ivOther,
          llContainer, llOther, llRankContainer, llRankItemContainer, llReasonContainer,
          rvContainer, slContainer, topBarContainer, tvCancle, tvContinueBook, tvRankTitle);
    }
    // Only a break reaches this line. A missing tv_rank_title, for example, leaves id at
    // tv_rank_title, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
