/*
 * Small helpers for building maps: a fresh mutable HashMap, read-only maps of one to three pairs
 * built with the Kotlin standard library, and a one-shot builder. MapBuilder fills its own HashMap
 * through put and returns that same map from build. After build has run, put and a second build
 * both throw IllegalStateException.
 */
package app.content;

import java.util.HashMap;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class MapUtils {
    public static final MapUtils instance = new MapUtils();

    public static final MapBuilder newBuilder() {
        return new MapBuilder();
    }

    public static final HashMap newHashMap() {
        return new HashMap();
    }

    public static final Map mapOfPair(Object key, Object value) {
        return MapsKt.mapOf(TuplesKt.to(key, value));
    }

    /**
     * If key1 equals key2, the later pair's value wins, as Kotlin's mapOf does.
     */
    public static final Map mapOfTwoPairs(Object key1, Object value1, Object key2, Object value2) {
        return MapsKt.mapOf(TuplesKt.to(key1, value1), TuplesKt.to(key2, value2));
    }

    public static final Map mapOfThreePairs(Object key1, Object value1, Object key2, Object value2, Object key3, Object value3) {
        return MapsKt.mapOf(TuplesKt.to(key1, value1), TuplesKt.to(key2, value2), TuplesKt.to(key3, value3));
    }

    public static final class MapBuilder {
        public final Map map = MapUtils.newHashMap();
        /**
         * Stays true until build runs, and put and build both require it to still be true.
         */
        public boolean built = true;

        public final MapBuilder put(Object key, Object value) {
            if (!built) {
                throw new IllegalStateException("Underlying map has already been built");
            }
            map.put(key, value);
            return this;
        }

        public final Map build() {
            if (!built) {
                throw new IllegalStateException("Underlying map has already been built");
            }
            built = false;
            return map;
        }
    }
}
