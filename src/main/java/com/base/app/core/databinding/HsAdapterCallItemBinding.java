/*
 * Holds typed references to the four required child views of layout hs_adapter_call_item, whose
 * root is a LinearLayout. Callers either inflate the layout or pass an existing view to bind; both
 * paths end in bind, which resolves every view by id and fails fast if any is absent. The fields
 * are final and set once in the private constructor, so a binding always matches the view tree it
 * was built from.
 */
package com.base.app.core.databinding;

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

import com.base.app.core.R;

public final class HsAdapterCallItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final LinearLayout llHsServicePhone;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvTitle;

    private HsAdapterCallItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
            @NonNull LinearLayout llHsServicePhone, @NonNull TextView tvPhone,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.llHsServicePhone = llHsServicePhone;
        this.tvPhone = tvPhone;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HsAdapterCallItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HsAdapterCallItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the view afterwards. That way this method
        // receives the layout's own root instead of the parent, while the parent still supplies
        // layout params. If attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.hs_adapter_call_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HsAdapterCallItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching. When a view is missing, the break leaves id
        // pointing at it, so the code after the block can name the missing resource. Ids are
        // checked in field order, and the first absent one is the one reported.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ll_hs_service_phone;
            LinearLayout llHsServicePhone = ViewBindings.findChildViewById(rootView, id);
            if (llHsServicePhone == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the root passed in to be a LinearLayout; any other view type
            // throws ClassCastException.
            return new HsAdapterCallItemBinding((LinearLayout) rootView, ivIcon,
                    llHsServicePhone, tvPhone, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view ends in a NullPointerException carrying the resource name, so no binding
        // is ever returned with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
