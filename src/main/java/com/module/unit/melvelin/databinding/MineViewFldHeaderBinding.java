/*
 * Wraps the root LinearLayout of mine_view_fld_header. The layout exposes no child views, so
 * binding needs only a null check and a cast.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.module.unit.melvelin.R;

public final class MineViewFldHeaderBinding implements ViewBinding {
    public LinearLayout rootView;

    private MineViewFldHeaderBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineViewFldHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineViewFldHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind receives the layout root, not the parent. A true flag
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.mine_view_fld_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineViewFldHeaderBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException, and nothing inside the root is
        // looked up.
        return new MineViewFldHeaderBinding((LinearLayout) rootView);
    }
}
