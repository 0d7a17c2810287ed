// Stand-in for the JPush client SDK (cn.jpush.android), which no Maven registry here serves.
// Result of an alias or tag operation, as handed to JPushMessageReceiver.
package cn.jpush.android.api;

public class JPushMessage {

    private final int errorCode = 0;

    public int getErrorCode() {
        return errorCode;
    }
}
