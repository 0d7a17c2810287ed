/*
 * Base class whose registerComponents hook does nothing until a subclass overrides it to add Glide
 * registry components.
 */
package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

public abstract class AbstractGlideModule {
    public void registerComponents(@NonNull Context ctx, @NonNull Glide glide,
                                   @NonNull Registry registry) {
    }
}
