/*
 * Gives typed access to the seventeen views of the acty_introduction layout, whose root is a
 * LinearLayout. Both inflate overloads create the layout and pass its root to bind. Bind looks up
 * each id in turn and builds the binding through the private constructor only when all are found.
 * The first missing id instead ends bind with a NullPointerException naming it. Fields are final
 * and set once, so a binding does not change after construction.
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

import com.custom.widget.bar.TitleBar;
import com.google.android.flexbox.FlexboxLayout;
import com.module.unit.melvelin.R;

/**
 * Apart from the root, which is reached through getRoot, every view is a public final field set
 * once by the constructor.
 */
public final class ActyIntroductionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flexHotelStart;

  @NonNull
  public final ImageView ivCell;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llAdmissionPolicy;

  @NonNull
  public final LinearLayout llHotelDistance;

  @NonNull
  public final LinearLayout llHotelPhone;

  @NonNull
  public final LinearLayout llServiceFacilities;

  /**
   * The same id name, top_bar_container, is used by the booking layout's binding. Lookups search
   * only below the given root, so the two layouts do not clash.
   */
  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvAdmissionPolicy;

  @NonNull
  public final TextView tvHotelAddress;

  @NonNull
  public final TextView tvHotelDesc;

  @NonNull
  public final TextView tvHotelDistance;

  @NonNull
  public final TextView tvHotelIntroduction;

  @NonNull
  public final TextView tvHotelName;

  @NonNull
  public final TextView tvHotelPhone;

  @NonNull
  public final TextView tvHotelStar;

  @NonNull
  public final TextView tvServiceFacilities;

  /**
   * Private so that only bind, after its null checks, can create instances. The constructor stores
   * references and nothing else.
   */
  private ActyIntroductionBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flexHotelStart, @NonNull ImageView ivCell,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llAdmissionPolicy,
      @NonNull LinearLayout llHotelDistance, @NonNull LinearLayout llHotelPhone,
      @NonNull LinearLayout llServiceFacilities, @NonNull TitleBar topBarContainer,
      @NonNull TextView tvAdmissionPolicy, @NonNull TextView tvHotelAddress,
      @NonNull TextView tvHotelDesc, @NonNull TextView tvHotelDistance,
      @NonNull TextView tvHotelIntroduction, @NonNull TextView tvHotelName,
      @NonNull TextView tvHotelPhone, @NonNull TextView tvHotelStar,
      @NonNull TextView tvServiceFacilities) {
    this.rootView = rootView;
    this.flexHotelStart = flexHotelStart;
    this.ivCell = ivCell;
    this.llAddress = llAddress;
    this.llAdmissionPolicy = llAdmissionPolicy;
    this.llHotelDistance = llHotelDistance;
    this.llHotelPhone = llHotelPhone;
    this.llServiceFacilities = llServiceFacilities;
    this.topBarContainer = topBarContainer;
    this.tvAdmissionPolicy = tvAdmissionPolicy;
    this.tvHotelAddress = tvHotelAddress;
    this.tvHotelDesc = tvHotelDesc;
    this.tvHotelDistance = tvHotelDistance;
    this.tvHotelIntroduction = tvHotelIntroduction;
    this.tvHotelName = tvHotelName;
    this.tvHotelPhone = tvHotelPhone;
    this.tvHotelStar = tvHotelStar;
    this.tvServiceFacilities = tvServiceFacilities;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied until the caller adds the
    // view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because attaching here would make inflate return the parent rather
    // than the layout root that bind needs. A non-null parent still shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.acty_introduction, parent, false);
    // Requires a non-null parent when true. The view is attached only after inflation, so getRoot
    // still returns the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyIntroductionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view breaks out with that id.
    int id;
    // Any failed lookup breaks out to the shared error path below, and the return inside is
    // reached only when all seventeen views exist.
    missingId: {
      id = R.id.flex_hotel_start;
      FlexboxLayout flexHotelStart = ViewBindings.findChildViewById(rootView, id);
      if (flexHotelStart == null) {
        break missingId;
      }

      // Lookups stop at the first miss. If iv_cell and tv_hotel_star are both absent, only iv_cell
      // is reported, because it is checked earlier.
      id = R.id.iv_cell;
      ImageView ivCell = ViewBindings.findChildViewById(rootView, id);
      if (ivCell == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_admission_policy;
      LinearLayout llAdmissionPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llAdmissionPolicy == null) {
        break missingId;
      }

      id = R.id.ll_hotel_distance;
      LinearLayout llHotelDistance = ViewBindings.findChildViewById(rootView, id);
      if (llHotelDistance == null) {
        break missingId;
      }

      id = R.id.ll_hotel_phone;
      LinearLayout llHotelPhone = ViewBindings.findChildViewById(rootView, id);
      if (llHotelPhone == null) {
        break missingId;
      }

      id = R.id.ll_service_facilities;
      LinearLayout llServiceFacilities = ViewBindings.findChildViewById(rootView, id);
      if (llServiceFacilities == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_admission_policy;
      TextView tvAdmissionPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvAdmissionPolicy == null) {
        break missingId;
      }

      id = R.id.tv_hotel_address;
      TextView tvHotelAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelAddress == null) {
        break missingId;
      }

      id = R.id.tv_hotel_desc;
      TextView tvHotelDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelDesc == null) {
        break missingId;
      }

      id = R.id.tv_hotel_distance;
      TextView tvHotelDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelDistance == null) {
        break missingId;
      }

      id = R.id.tv_hotel_introduction;
      TextView tvHotelIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_hotel_name;
      TextView tvHotelName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelName == null) {
        break missingId;
      }

      id = R.id.tv_hotel_phone;
      TextView tvHotelPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelPhone == null) {
        break missingId;
      }

      id = R.id.tv_hotel_star;
      TextView tvHotelStar = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelStar == null) {
        break missingId;
      }

      id = R.id.tv_service_facilities;
      TextView tvServiceFacilities = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceFacilities == null) {
        break missingId;
      }

      // All children exist here, so the cast is the last possible failure: a root that is not a
      // LinearLayout throws ClassCastException.
      return new ActyIntroductionBinding((LinearLayout) rootView, flexHotelStart, ivCell,
          llAddress, llAdmissionPolicy, llHotelDistance, llHotelPhone, llServiceFacilities,
          topBarContainer, tvAdmissionPolicy, tvHotelAddress, tvHotelDesc, tvHotelDistance,
          tvHotelIntroduction, tvHotelName, tvHotelPhone, tvHotelStar, tvServiceFacilities);
    }
    // getResourceName turns the stored id into a readable package:type/entry name, such as one
    // ending in id/tv_hotel_name, for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
