/*
 * Wraps one inflated p_adapter_train_book_item_new layout, with a LinearLayout root and six
 * required children kept as final fields; two of the children are MyTextView. The inflate
 * overloads inflate the layout and pass its root to bind. bind searches for each id in turn and
 * constructs the instance once every child is found. If any lookup comes back null, the remaining
 * ids are skipped and a NullPointerException naming the missing one is thrown instead.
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

public final class PAdapterTrainBookItemNewBinding implements ViewBinding {
    /**
     * Available only through getRoot and typed LinearLayout to match the cast that bind applies to
     * the root.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llBook;

    @NonNull
    public final TextView tvBook;

    @NonNull
    public final MyTextView tvCurrency;

    @NonNull
    public final MyTextView tvPrice;

    @NonNull
    public final TextView tvSeatCount;

    @NonNull
    public final View vLine;

    private PAdapterTrainBookItemNewBinding(@NonNull LinearLayout rootView,
                                            @NonNull LinearLayout llBook, @NonNull TextView tvBook,
                                            @NonNull MyTextView tvCurrency,
                                            @NonNull MyTextView tvPrice,
                                            @NonNull TextView tvSeatCount, @NonNull View vLine) {
        this.rootView = rootView;
        this.llBook = llBook;
        this.tvBook = tvBook;
        this.tvCurrency = tvCurrency;
        this.tvPrice = tvPrice;
        this.tvSeatCount = tvSeatCount;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PAdapterTrainBookItemNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is detached and lacks container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PAdapterTrainBookItemNewBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // The parent, when given, supplies layout params only; attachToParent is passed as false
        // so the add below is the sole attach.
        View root = inflater.inflate(R.layout.p_adapter_train_book_item_new, parent, false);
        // Calling this with attachToParent true and a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PAdapterTrainBookItemNewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The id variable is written before each search and read only after a break, so it names
        // the first absent view: if ll_book and tv_book resolve but tv_currency does not, the
        // message names tv_currency and the last three searches do not run.
        missingId: {
            id = R.id.ll_book;
            LinearLayout llBook = ViewBindings.findChildViewById(rootView, id);
            if (llBook == null) {
                break missingId;
            }

            id = R.id.tv_book;
            TextView tvBook = ViewBindings.findChildViewById(rootView, id);
            if (tvBook == null) {
                break missingId;
            }

            id = R.id.tv_currency;
            // The assignment casts the lookup result, so a view with this id of another class
            // throws ClassCastException; the same holds for tv_price.
            MyTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrency == null) {
                break missingId;
            }

            id = R.id.tv_price;
            MyTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_seat_count;
            TextView tvSeatCount = ViewBindings.findChildViewById(rootView, id);
            if (tvSeatCount == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // Runs only when all six views were found; the cast still fails if the root is not a
            // LinearLayout.
            return new PAdapterTrainBookItemNewBinding((LinearLayout) rootView, llBook, tvBook,
                    tvCurrency, tvPrice, tvSeatCount, vLine);
        }
        // Converts the failing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
