/*
 * Binds R.layout.p_adapter_attach_file_order_file_item by its root alone. bind looks up no child
 * views: it rejects a null root and casts it to LinearLayout. The private constructor leaves bind
 * and the inflate overloads as the only way to create an instance.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.module.person.melvelin.R;

public final class PAdapterAttachFileOrderFileItemBinding implements ViewBinding {
  /**
   * Public and not final, so getRoot returns whatever this field holds at the time of the call.
   */
  public LinearLayout rootView;

  private PAdapterAttachFileOrderFileItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PAdapterAttachFileOrderFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PAdapterAttachFileOrderFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.p_adapter_attach_file_order_file_item, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PAdapterAttachFileOrderFileItemBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so this explicit check reports a null root as an NPE with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than LinearLayout throws ClassCastException at this cast.
    return new PAdapterAttachFileOrderFileItemBinding((LinearLayout) rootView);
  }
}
