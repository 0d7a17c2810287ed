/*
 * Binds the hs_adapter_code_child_item layout, a LinearLayout root with a TextView and a plain
 * View, to final public fields. A caller inflates through either inflate overload or hands an
 * already inflated root to bind. Either way it gets back a holder whose fields never change after
 * construction.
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

public final class HsAdapterCodeChildItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final TextView tvChileName;
    
    @NonNull
    public final View vLine;
    
    private HsAdapterCodeChildItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvChileName, @NonNull View vLine) {
        this.rootView = rootView;
        this.tvChileName = tvChileName;
        this.vLine = vLine;
    }
    
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static HsAdapterCodeChildItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root comes back unattached and the caller must add it to
        // a container itself.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static HsAdapterCodeChildItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.hs_adapter_code_child_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static HsAdapterCodeChildItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups run in field order, and the first null jumps past the return to the throw
            // below. vLine is typed as a plain View, so a widget of any class with id v_line
            // satisfies it.
            id = R.id.tv_chile_name;
            TextView tvChileName = ViewBindings.findChildViewById(rootView, id);
            if (tvChileName == null) {
                break missingId;
            }
            
            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }
            
            return new HsAdapterCodeChildItemBinding((LinearLayout) rootView, tvChileName, vLine);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the exception
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
