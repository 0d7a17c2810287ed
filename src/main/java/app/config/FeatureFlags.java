/*
 * Two static mutable flags, dev mode and logging, both false until assigned.
 */
package app.config;

public abstract class FeatureFlags {
    public static boolean isDevMode;
    public static boolean isLogEnabled;
}
