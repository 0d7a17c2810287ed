// Stand-in for the library type the project's ReactHost code names c7.a_2: the surface ReactHost.createSurface
// makes for one JS component. Without React Native's runtime nothing renders into it.
package c7;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;

public class a_2 {
    private final Context context;
    private final String moduleName;
    @Nullable
    private final Bundle initialProps;

    public a_2(Context context, String moduleName, @Nullable Bundle initialProps) {
        this.context = context;
        this.moduleName = moduleName;
        this.initialProps = initialProps;
    }
}
