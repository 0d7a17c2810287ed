/*
 * Wraps the hs_dialog_product_explain layout: a LinearLayout root plus a title TextView and a
 * description TextView. The root is exposed twice, as getRoot() and as llProductContainer, because
 * bind passes the same object for both. Creation runs from inflate to bind to the private
 * constructor. bind throws NullPointerException naming the first missing child id.
 */
package com.base.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.core.R;

public final class HsDialogProductExplainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    /**
     * Same instance as rootView, so changes made through either reference affect one view.
     */
    @NonNull
    public final LinearLayout llProductContainer;
    
    @NonNull
    public final TextView tvProductDescription;
    
    @NonNull
    public final TextView tvProductTitle;
    
    private HsDialogProductExplainBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llProductContainer, @NonNull TextView tvProductDescription,
            @NonNull TextView tvProductTitle) {
        this.rootView = rootView;
        this.llProductContainer = llProductContainer;
        this.tvProductDescription = tvProductDescription;
        this.tvProductTitle = tvProductTitle;
    }
    
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static HsDialogProductExplainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static HsDialogProductExplainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params. Passing false keeps the returned view the
        // layout root, so bind's cast and lookups apply to it.
        View root = inflater.inflate(R.layout.hs_dialog_product_explain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static HsDialogProductExplainBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The root view itself is the product container
            LinearLayout llProductContainer = (LinearLayout) rootView;
            
            // The cast above runs before any lookup, so a root that is not a LinearLayout fails
            // with ClassCastException even if both children exist.
            id = R.id.tv_product_description;
            TextView tvProductDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvProductDescription == null) {
                break missingId;
            }
            
            // Reached only when the description was found. If only the title is missing, id here
            // makes the error name tv_product_title.
            id = R.id.tv_product_title;
            TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProductTitle == null) {
                break missingId;
            }
            
            return new HsDialogProductExplainBinding(llProductContainer, llProductContainer,
                    tvProductDescription, tvProductTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
