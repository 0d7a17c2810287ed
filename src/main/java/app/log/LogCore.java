/*
 * Static logging front end: setDelegate, reached through INSTANCE because it is not static, stores
 * one shared Logger, and log and setTag forward to it, doing nothing while it is null.
 */
package app.log;

// 日志核心
public final class LogCore {
    public static final LogCore INSTANCE = new LogCore();

    public static Logger delegate;

    public static final int maxDepth = 8;


    /**
     * 添加日志打印实现类
     */
    public final void setDelegate(Logger helper) {
        delegate = helper;
    }

    // 打印日志出来
    public static void log(String tag, String msg) {
        Logger logger = delegate;
        if (logger != null) {
            // Mask 4 marks depth as omitted, so setLog receives depth 0, and the null marker keeps
            // the bridge from throwing.
            Logger.setLogWithDefaults(logger, tag, msg, 0, 4, null);
        }
    }

    public static void setTag(String tag) {
        if (delegate != null) {
            delegate.setTag(tag);
        }
    }
}
