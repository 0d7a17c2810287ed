/*
 * Holds the 25 child views of the acty_visa_order_details layout, plus its RelativeLayout root, so
 * an order-details screen can reach its title bar, refresh layout, scroll container, three
 * RecyclerViews, text views and containers without repeated lookups. Instances come from inflate,
 * which inflates the layout and hands the root to bind, or from bind called directly on a tree
 * that is already inflated. bind resolves every ID in a fixed order and either returns an instance
 * with all fields found or throws, naming the first ID it could not find.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.XmlTitleBar;
import com.custom.widget.refresh.VSwipeRefreshLayout;
import com.module.unit.melvelin.R;
import com.module.unit.melvelin.components.attachFile.AttachFileOrderView;

public final class ActyVisaOrderDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound from R.id.custom_attach_file. The layout must declare AttachFileOrderView or a subclass
   * under that ID, otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AttachFileOrderView attachFileView;

  @NonNull
  public final ImageView orderStatusImage;

  /**
   * Bound from R.id.iv_theme_bg but typed as plain View, so only View methods are reachable
   * through this field. The wallet binding types the same ID as ImageView.
   */
  @NonNull
  public final View themeBackground;

  @NonNull
  public final LinearLayout contactContainer;

  /**
   * Bound from R.id.ll_copy_order_no.
   */
  @NonNull
  public final LinearLayout copyOrderNoContainer;

  /**
   * Bound from R.id.ll_order_btn.
   */
  @NonNull
  public final LinearLayout orderButtonContainer;

  @NonNull
  public final LinearLayout orderInfoContainer;

  /**
   * Bound from R.id.ll_origin_order_skip.
   */
  @NonNull
  public final LinearLayout originOrderSkipContainer;

  @NonNull
  public final LinearLayout otherInfoContainer;

  @NonNull
  public final LinearLayout priceContainer;

  /**
   * Bound from R.id.ll_price_details.
   */
  @NonNull
  public final LinearLayout priceDetailsContainer;

  /**
   * Bound from R.id.nsv_container.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  /**
   * Bound from R.id.refreshLayout and typed as the custom VSwipeRefreshLayout. The wallet binding
   * maps the same ID to the AndroidX SwipeRefreshLayout instead.
   */
  @NonNull
  public final VSwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView contactList;

  @NonNull
  public final RecyclerView orderInfoList;

  @NonNull
  public final RecyclerView otherInfoList;

  /**
   * Bound from R.id.top_bar_container and typed XmlTitleBar here; the wallet bindings use TitleBar
   * for that ID.
   */
  @NonNull
  public final XmlTitleBar topBar;

  @NonNull
  public final TextView goInvoiceText;

  @NonNull
  public final TextView orderCancelReasonText;

  @NonNull
  public final TextView orderNoText;

  @NonNull
  public final TextView orderStateText;

  @NonNull
  public final TextView orderTitleText;

  @NonNull
  public final TextView priceTitleText;

  @NonNull
  public final TextView totalPriceText;

  /**
   * Bound from R.id.v_container and kept as a plain View.
   */
  @NonNull
  public final View vContainer;

  /**
   * Stores the arguments as given, without checks; only bind ensures each one was found. Arguments
   * must follow the field order exactly, because many share a type and a swapped pair would still
   * compile.
   */
  public ActyVisaOrderDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AttachFileOrderView attachFileView, @NonNull ImageView orderStatusImage,
      @NonNull View themeBackground, @NonNull LinearLayout contactContainer,
      @NonNull LinearLayout copyOrderNoContainer, @NonNull LinearLayout orderButtonContainer,
      @NonNull LinearLayout orderInfoContainer, @NonNull LinearLayout originOrderSkipContainer,
      @NonNull LinearLayout otherInfoContainer, @NonNull LinearLayout priceContainer,
      @NonNull LinearLayout priceDetailsContainer, @NonNull NestedScrollView scrollContainer,
      @NonNull VSwipeRefreshLayout refreshLayout, @NonNull RecyclerView contactList,
      @NonNull RecyclerView orderInfoList, @NonNull RecyclerView otherInfoList,
      @NonNull XmlTitleBar topBar, @NonNull TextView goInvoiceText,
      @NonNull TextView orderCancelReasonText, @NonNull TextView orderNoText,
      @NonNull TextView orderStateText, @NonNull TextView orderTitleText,
      @NonNull TextView priceTitleText, @NonNull TextView totalPriceText, @NonNull View vContainer) {
    this.rootView = rootView;
    this.attachFileView = attachFileView;
    this.orderStatusImage = orderStatusImage;
    this.themeBackground = themeBackground;
    this.contactContainer = contactContainer;
    this.copyOrderNoContainer = copyOrderNoContainer;
    this.orderButtonContainer = orderButtonContainer;
    this.orderInfoContainer = orderInfoContainer;
    this.originOrderSkipContainer = originOrderSkipContainer;
    this.otherInfoContainer = otherInfoContainer;
    this.priceContainer = priceContainer;
    this.priceDetailsContainer = priceDetailsContainer;
    this.scrollContainer = scrollContainer;
    this.refreshLayout = refreshLayout;
    this.contactList = contactList;
    this.orderInfoList = orderInfoList;
    this.otherInfoList = otherInfoList;
    this.topBar = topBar;
    this.goInvoiceText = goInvoiceText;
    this.orderCancelReasonText = orderCancelReasonText;
    this.orderNoText = orderNoText;
    this.orderStateText = orderStateText;
    this.orderTitleText = orderTitleText;
    this.priceTitleText = priceTitleText;
    this.totalPriceText = totalPriceText;
    this.vContainer = vContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyVisaOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyVisaOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with the parent used only for layout params. It is attached
    // afterwards only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.acty_visa_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyVisaOrderDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so on a break it holds the first missing ID in this
    // order. For example, if ll_price_container is absent, the ten lookups before it succeed and
    // the ones after it never run.
    missingId: {
      id = R.id.custom_attach_file;
      // The generic lookup result is cast to the declared type. A view of the wrong class under a
      // valid ID throws ClassCastException here instead of taking the missing-ID path.
      AttachFileOrderView attachFileView = ViewBindings.findChildViewById(rootView, id);
      if (attachFileView == null) {
        break missingId;
      }

      id = R.id.iv_order_status;
      ImageView orderStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusImage == null) {
        break missingId;
      }

      id = R.id.iv_theme_bg;
      View themeBackground = ViewBindings.findChildViewById(rootView, id);
      if (themeBackground == null) {
        break missingId;
      }

      id = R.id.ll_contact_container;
      LinearLayout contactContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactContainer == null) {
        break missingId;
      }

      id = R.id.ll_copy_order_no;
      LinearLayout copyOrderNoContainer = ViewBindings.findChildViewById(rootView, id);
      if (copyOrderNoContainer == null) {
        break missingId;
      }

      id = R.id.ll_order_btn;
      LinearLayout orderButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderButtonContainer == null) {
        break missingId;
      }

      id = R.id.ll_order_info_container;
      LinearLayout orderInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoContainer == null) {
        break missingId;
      }

      id = R.id.ll_origin_order_skip;
      LinearLayout originOrderSkipContainer = ViewBindings.findChildViewById(rootView, id);
      if (originOrderSkipContainer == null) {
        break missingId;
      }

      id = R.id.ll_other_info_container;
      LinearLayout otherInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (otherInfoContainer == null) {
        break missingId;
      }

      id = R.id.ll_price_container;
      LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.ll_price_details;
      LinearLayout priceDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailsContainer == null) {
        break missingId;
      }

      id = R.id.nsv_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      // This ID is camel case, unlike the others. A layout that names it differently fails this
      // lookup and makes bind throw.
      id = R.id.refreshLayout;
      VSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_contact;
      RecyclerView contactList = ViewBindings.findChildViewById(rootView, id);
      if (contactList == null) {
        break missingId;
      }

      id = R.id.rv_order_info;
      RecyclerView orderInfoList = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoList == null) {
        break missingId;
      }

      id = R.id.rv_other_info;
      RecyclerView otherInfoList = ViewBindings.findChildViewById(rootView, id);
      if (otherInfoList == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      XmlTitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_go_invoice;
      TextView goInvoiceText = ViewBindings.findChildViewById(rootView, id);
      if (goInvoiceText == null) {
        break missingId;
      }

      id = R.id.tv_order_cancel_reason;
      TextView orderCancelReasonText = ViewBindings.findChildViewById(rootView, id);
      if (orderCancelReasonText == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView orderNoText = ViewBindings.findChildViewById(rootView, id);
      if (orderNoText == null) {
        break missingId;
      }

      id = R.id.tv_order_state;
      TextView orderStateText = ViewBindings.findChildViewById(rootView, id);
      if (orderStateText == null) {
        break missingId;
      }

      id = R.id.tv_order_title;
      TextView orderTitleText = ViewBindings.findChildViewById(rootView, id);
      if (orderTitleText == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      TextView priceTitleText = ViewBindings.findChildViewById(rootView, id);
      if (priceTitleText == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView totalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceText == null) {
        break missingId;
      }

      id = R.id.v_container;
      View vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all 25 lookups succeed, so a missing child
      // is reported before a wrong root type would throw ClassCastException.
      return new ActyVisaOrderDetailsBinding((RelativeLayout) rootView, attachFileView,
          orderStatusImage, themeBackground, contactContainer, copyOrderNoContainer,
          orderButtonContainer, orderInfoContainer, originOrderSkipContainer, otherInfoContainer,
          priceContainer, priceDetailsContainer, scrollContainer, refreshLayout, contactList,
          orderInfoList, otherInfoList, topBar, goInvoiceText, orderCancelReasonText, orderNoText,
          orderStateText, orderTitleText, priceTitleText, totalPriceText, vContainer);
    }
    // If only tv_order_no were absent, every earlier lookup succeeds, id holds R.id.tv_order_no,
    // and the message ends with that ID's full package:id/tv_order_no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
