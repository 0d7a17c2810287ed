/*
 * Converts React Native Dynamic values to ReadableMap, yielding null for anything that is not a
 * map.
 */
package app.toolbar;

import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;

public abstract class DynamicUtils {

    public static final ReadableMap toReadableMap(Dynamic dynamic) {
        // Gives the same result as toReadableMapOrNull, including null.
        return toReadableMapOrNull(dynamic);
    }

    public static final ReadableMap toReadableMapOrNull(Dynamic dynamic) {
        return !dynamic.isNull() && dynamic.getType() == ReadableType.Map ? dynamic.asMap() : null;
    }
}
