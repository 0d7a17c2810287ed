/*
 * Binds a transfer-detail layout and exposes four train-code text views, three MyTextView time
 * fields and one transfer-info text. A caller either inflates, which always routes into bind, or
 * calls bind on a view that is already inflated. bind runs eight lookups in order; the first null
 * aborts with that view's resource name, so a fully built instance always holds eight non-null
 * children. The instance keeps no other state: it only carries these references alongside the
 * LinearLayout root that getRoot returns.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.text.MyTextView;
import com.module.person.melvelin.R;

public final class PViewTrainTransferType1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvArriveTrainCodeOne;

  @NonNull
  public final TextView tvArriveTrainCodeTwo;

  @NonNull
  public final TextView tvDepartTrainCodeOne;

  @NonNull
  public final TextView tvDepartTrainCodeTwo;

  /**
   * MyTextView comes from a custom widget package; the view under tv_train_stay_time must be that
   * class or a subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MyTextView tvTrainStayTime;

  @NonNull
  public final MyTextView tvTrainTimeOne;

  @NonNull
  public final MyTextView tvTrainTimeTwo;

  @NonNull
  public final TextView tvTransferInfo;

  private PViewTrainTransferType1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvArriveTrainCodeOne, @NonNull TextView tvArriveTrainCodeTwo,
      @NonNull TextView tvDepartTrainCodeOne, @NonNull TextView tvDepartTrainCodeTwo,
      @NonNull MyTextView tvTrainStayTime, @NonNull MyTextView tvTrainTimeOne,
      @NonNull MyTextView tvTrainTimeTwo, @NonNull TextView tvTransferInfo) {
    this.rootView = rootView;
    this.tvArriveTrainCodeOne = tvArriveTrainCodeOne;
    this.tvArriveTrainCodeTwo = tvArriveTrainCodeTwo;
    this.tvDepartTrainCodeOne = tvDepartTrainCodeOne;
    this.tvDepartTrainCodeTwo = tvDepartTrainCodeTwo;
    this.tvTrainStayTime = tvTrainStayTime;
    this.tvTrainTimeOne = tvTrainTimeOne;
    this.tvTrainTimeTwo = tvTrainTimeTwo;
    this.tvTransferInfo = tvTransferInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PViewTrainTransferType1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller owns placing the returned root
    // into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PViewTrainTransferType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. parent, when given, only shapes the root's layout
    // parameters, and the manual addView below is the single place attaching happens;
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.p_view_train_transfer_type_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PViewTrainTransferType1Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several views are absent the error names only
      // the first, here tv_arrive_train_code_one before the others.
      id = R.id.tv_arrive_train_code_one;
      TextView tvArriveTrainCodeOne = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveTrainCodeOne == null) {
        break missingId;
      }

      id = R.id.tv_arrive_train_code_two;
      TextView tvArriveTrainCodeTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveTrainCodeTwo == null) {
        break missingId;
      }

      id = R.id.tv_depart_train_code_one;
      TextView tvDepartTrainCodeOne = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartTrainCodeOne == null) {
        break missingId;
      }

      id = R.id.tv_depart_train_code_two;
      TextView tvDepartTrainCodeTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartTrainCodeTwo == null) {
        break missingId;
      }

      id = R.id.tv_train_stay_time;
      // The three time fields share the MyTextView type; each lookup is cast by its target
      // variable's type, so a plain TextView under these ids fails the cast.
      MyTextView tvTrainStayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainStayTime == null) {
        break missingId;
      }

      id = R.id.tv_train_time_one;
      MyTextView tvTrainTimeOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainTimeOne == null) {
        break missingId;
      }

      id = R.id.tv_train_time_two;
      MyTextView tvTrainTimeTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainTimeTwo == null) {
        break missingId;
      }

      id = R.id.tv_transfer_info;
      TextView tvTransferInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferInfo == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the cast then requires the root element
      // itself to be a LinearLayout.
      return new PViewTrainTransferType1Binding((LinearLayout) rootView, tvArriveTrainCodeOne,
          tvArriveTrainCodeTwo, tvDepartTrainCodeOne, tvDepartTrainCodeTwo, tvTrainStayTime,
          tvTrainTimeOne, tvTrainTimeTwo, tvTransferInfo);
    }
    // Example: with every view present except tv_train_time_two, id holds R.id.tv_train_time_two
    // and the thrown message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
