/*
 * Binds the hs_view_tip layout: a LinearLayout root holding one TextView, tvTipValue. Callers
 * inflate it or bind an existing root. bind finds tv_tip_value by id and throws
 * NullPointerException with its resource name if it is absent.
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

public final class HsViewTipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final TextView tvTipValue;
    
    private HsViewTipBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTipValue) {
        this.rootView = rootView;
        this.tvTipValue = tvTipValue;
    }
    
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static HsViewTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument inflate with a null parent and no attachment, so the caller
        // adds the returned root itself.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static HsViewTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.hs_view_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static HsViewTipBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.tv_tip_value;
            // findChildViewById returns null rather than throwing when the id is not under the
            // root, which is why this null check drives the error path.
            TextView tvTipValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTipValue == null) {
                break missingId;
            }
            
            return new HsViewTipBinding((LinearLayout) rootView, tvTipValue);
        }
        // Built from the id of the lookup that failed, which here is always tv_tip_value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
