/*
 * Binds the hs_view_empty layout, whose LinearLayout root doubles as llEmpty and holds one
 * TextView, tvMessage. bind takes the root, looks up tv_message and returns the holder. If
 * tv_message is absent, bind throws NullPointerException naming it.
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

public final class HsViewEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    /**
     * Refers to the same object as rootView, since bind passes the root for both parameters.
     */
    @NonNull
    public final LinearLayout llEmpty;
    
    @NonNull
    public final TextView tvMessage;
    
    private HsViewEmptyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmpty,
            @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.llEmpty = llEmpty;
        this.tvMessage = tvMessage;
    }
    
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static HsViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static HsViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so root is the layout's root view. attachToParent then adds it,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.hs_view_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static HsViewEmptyBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The root view itself is the empty container
            LinearLayout llEmpty = (LinearLayout) rootView;
            
            // With only one lookup, any failure here makes the thrown message name tv_message. The
            // root cast above already throws ClassCastException if the root is not a LinearLayout.
            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }
            
            return new HsViewEmptyBinding(llEmpty, llEmpty, tvMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
