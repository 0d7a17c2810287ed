/*
 * Wraps the hs_view_route_line layout, whose root is a FrameLayout, in a holder that exposes its
 * tv_transfer_info TextView. The inflate overloads build the view tree and hand its root to bind.
 * bind accepts the root only if the child is found and the root casts to FrameLayout. A missing
 * child raises a NullPointerException that names its resource.
 */
package com.base.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.core.R;

public final class HsViewRouteLineBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;

   @NonNull
   public final TextView tvTransferInfo;

   private HsViewRouteLineBinding(FrameLayout rootView, TextView tvTransferInfo) {
      this.rootView = rootView;
      this.tvTransferInfo = tvTransferInfo;
   }

   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static HsViewRouteLineBinding inflate(@NonNull LayoutInflater inflater) {
      // The cast on null picks the three-argument overload. The result has no parent and is not
      // attached.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static HsViewRouteLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attach false and adding the view afterwards keeps root equal to the
      // layout's own root. A true attachToParent with a null parent would fail at addView.
      View root = inflater.inflate(R.layout.hs_view_route_line, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static HsViewRouteLineBinding bind(@NonNull View rootView) {
      int id = R.id.tv_transfer_info;
      TextView tvTransferInfo;
      // The lookup is assigned inside the condition, so a single null check decides between the
      // error and the result.
      if ((tvTransferInfo = (TextView)ViewBindings.findChildViewById(rootView, id)) == null) {
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      } else {
         // This cast requires the layout root to be a FrameLayout. Any other root class throws
         // ClassCastException here.
         return new HsViewRouteLineBinding((FrameLayout)rootView, tvTransferInfo);
      }
   }
}
