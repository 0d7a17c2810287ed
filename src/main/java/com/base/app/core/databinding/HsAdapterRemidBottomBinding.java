/*
 * Maps the hs_adapter_remid_bottom layout onto a holder with a LinearLayout root and two
 * TextViews, tvContent and tvTitle. The inflate overloads create the views and delegate to bind.
 * bind fetches both children by id and fails fast with a NullPointerException when either is
 * absent, so a returned holder never has null fields.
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

public final class HsAdapterRemidBottomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final TextView tvContent;
    
    @NonNull
    public final TextView tvTitle;
    
    private HsAdapterRemidBottomBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }
    
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static HsAdapterRemidBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static HsAdapterRemidBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.hs_adapter_remid_bottom, parent, false);
        // Attaching happens after inflation rather than inside it, which keeps root pointed at the
        // layout's root view. A true flag with a null parent throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static HsAdapterRemidBottomBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // tv_content is checked before tv_title, so if both are absent the error names
            // tv_content.
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }
            
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            
            // The unchecked cast throws ClassCastException when bind is given a view that is not a
            // LinearLayout.
            return new HsAdapterRemidBottomBinding((LinearLayout) rootView, tvContent, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
