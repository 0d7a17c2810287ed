/*
 * Binds the mine_acty_fld layout to typed fields: a RelativeLayout root plus four required
 * children found by id. Both inflate overloads produce the layout root and pass it to bind. bind
 * is the only place children are resolved, so callers get either a complete binding or an
 * exception. A missing child raises NullPointerException naming the first absent id, and a root
 * that is not a RelativeLayout raises ClassCastException.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.XmlTitleBar;
import com.module.unit.melvelin.R;

public final class MineActyFldBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvRecord;

    @NonNull
    public final XmlTitleBar topBarContainer;

    @NonNull
    public final TextView tvGuide;

    public MineActyFldBinding(@NonNull RelativeLayout rootView,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvRecord,
            @NonNull XmlTitleBar topBarContainer, @NonNull TextView tvGuide) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.rvRecord = rvRecord;
        this.topBarContainer = topBarContainer;
        this.tvGuide = tvGuide;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineActyFldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineActyFldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching stays off so inflate returns the layout root rather than the parent, which is
        // what bind needs. If attachToParent is true, the parent must be non-null or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.mine_acty_fld, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineActyFldBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.refreshLayout;
            // findChildViewById searches only the root's descendants, so every id here must sit
            // below the root.
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_record;
            RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
            if (rvRecord == null) {
                break missingId;
            }

            id = R.id.top_bar_container;
            XmlTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            id = R.id.tv_guide;
            TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
            if (tvGuide == null) {
                break missingId;
            }

            // All lookups succeeded, so only the cast of the root can still fail.
            return new MineActyFldBinding((RelativeLayout) rootView, refreshLayout, rvRecord,
                    topBarContainer, tvGuide);
        }
        // Reached only through a break. For example, if rv_record is absent, id still holds
        // R.id.rv_record and the message ends with a name like package:id/rv_record.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
