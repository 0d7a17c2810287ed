// Stand-in for the JPush client SDK (cn.jpush.android), which no Maven registry here serves.
// Callback type of the older setAlias form; the project passes null for it.
package cn.jpush.android.api;

public interface TagAliasCallback {
}
