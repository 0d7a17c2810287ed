/*
 * Gives typed access to the list and title bar of the p_acty_travel_card_list layout. inflate
 * builds the layout and passes its root to bind, which finds both views by id and returns a
 * binding only if both exist; otherwise it throws, naming the missing id.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.person.melvelin.R;

public final class PActyTravelCardListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvTravelCard;

  /**
   * Here top_bar_container is typed as TitleBar, while the other bindings in this package type
   * that id as HsTitleBar; the class must match this layout's view, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final TitleBar topBarContainer;

  private PActyTravelCardListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvTravelCard, @NonNull TitleBar topBarContainer) {
    this.rootView = rootView;
    this.rvTravelCard = rvTravelCard;
    this.topBarContainer = topBarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PActyTravelCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PActyTravelCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attach is false; parent, if given, only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.p_acty_travel_card_list, parent, false);
    // parent is dereferenced when this is true, so it must be non-null then.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PActyTravelCardListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_travel_card;
      RecyclerView rvTravelCard = ViewBindings.findChildViewById(rootView, id);
      if (rvTravelCard == null) {
        break missingId;
      }

      // If rv_travel_card was found but this lookup fails, id still holds top_bar_container, and
      // that is the name reported.
      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      return new PActyTravelCardListBinding((RelativeLayout) rootView, rvTravelCard,
          topBarContainer);
    }
    // getResourceName gives the package:type/entry name of the id held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
