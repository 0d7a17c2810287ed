/*
 * View binding for a LinearLayout-rooted screen with a RecyclerView, a title bar and a confirm
 * text view. inflate builds the tree from the acty_train_alternative_train_query layout and hands
 * it to bind, which requires all three children and throws naming the first missing id.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.unit.melvelin.R;

public final class ActyTrainAlternativeTrainQueryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTrains;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvConfirm;

  private ActyTrainAlternativeTrainQueryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTrains, @NonNull TitleBar topBarContainer,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.rvTrains = rvTrains;
    this.topBarContainer = topBarContainer;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyTrainAlternativeTrainQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyTrainAlternativeTrainQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the new root instead of the parent; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.acty_train_alternative_train_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyTrainAlternativeTrainQueryBinding bind(@NonNull View rootView) {
    int id;
    // Breaks skip the return; for example, with rv_trains present but top_bar_container absent, id
    // is R.id.top_bar_container when the block exits.
    missingId: {
      id = R.id.rv_trains;
      RecyclerView rvTrains = ViewBindings.findChildViewById(rootView, id);
      if (rvTrains == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActyTrainAlternativeTrainQueryBinding((LinearLayout) rootView, rvTrains,
          topBarContainer, tvConfirm);
    }
    // getResourceName supplies the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
