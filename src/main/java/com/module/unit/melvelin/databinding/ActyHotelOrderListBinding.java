/*
 * Binds the acty_hotel_order_list layout: a LinearLayout root with a refresh layout, a
 * RecyclerView, a tab layout and a title bar. inflate builds the layout, optionally adds it to a
 * parent, and hands it to bind. bind finds the four required ids in order and throws a
 * NullPointerException with the first missing id's name. A binding is returned only when all four
 * are present.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.tab.MyTabLayout;
import com.module.unit.melvelin.R;

/**
 * Only bind creates instances, and only after all four lookups succeed, so the public fields are
 * never null.
 */
public final class ActyHotelOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvHotelOrder;

  @NonNull
  public final MyTabLayout tlTabs;

  @NonNull
  public final TitleBar topBarContainer;

  private ActyHotelOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvHotelOrder,
      @NonNull MyTabLayout tlTabs, @NonNull TitleBar topBarContainer) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvHotelOrder = rvHotelOrder;
    this.tlTabs = tlTabs;
    this.topBarContainer = topBarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyHotelOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyHotelOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root can be bound directly; an attachToParent of true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.acty_hotel_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyHotelOrderListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each assignment to id comes before its lookup, so a break leaves the failing id ready for
    // the message.
    missingId: {
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The list of hotel orders; a layout without rv_hotel_order fails here, even if the tabs and
      // title bar exist.
      id = R.id.rv_hotel_order;
      RecyclerView rvHotelOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvHotelOrder == null) {
        break missingId;
      }

      id = R.id.tl_tabs;
      MyTabLayout tlTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlTabs == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException after the
      // lookups succeed.
      return new ActyHotelOrderListBinding((LinearLayout) rootView, refreshLayout, rvHotelOrder,
          tlTabs, topBarContainer);
    }
    // Turns the numeric id into a readable name, e.g. "com.module.unit.melvelin:id/tl_tabs", for the
    // message below.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in the order above is reported, even if later ones are also
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
