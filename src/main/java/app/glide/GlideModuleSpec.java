/*
 * Contract for Glide setup: one callback registers components on the Registry, the other adjusts
 * options on the GlideBuilder.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;

public interface GlideModuleSpec {
    void registerComponents(Context ctx, Glide glide, Registry registry);

    void applyOptions(Context ctx, GlideBuilder builder);
}
