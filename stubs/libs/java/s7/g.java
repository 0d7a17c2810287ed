// Stand-in for the library class the project's React Native start names s7.g: where React Native's network
// module gets its OkHttp client. g(factory) sets the factory; d(context) gives a builder to start from.
package s7;

import android.content.Context;
import androidx.annotation.Nullable;
import okhttp3.OkHttpClient;

public class g {
    public interface Factory {
        OkHttpClient create();
    }

    @Nullable
    private static Factory factory;

    public static void g(Factory clientFactory) {
        factory = clientFactory;
    }

    public static OkHttpClient.Builder d(Context context) {
        return new OkHttpClient.Builder();
    }
}
