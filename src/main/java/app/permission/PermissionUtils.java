/*
 * Static helpers that check notification and runtime permission state and create
 * PermissionMediator request objects for a fragment or an activity.
 */
package app.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionMediator;

public abstract class PermissionUtils {

    public static boolean isNotificationEnabled(Context context) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        return notificationManager.areNotificationsEnabled();
    }

    /**
     * 检查单个权限是否已授予
     */
    public static boolean hasPermission(Context context, String permission) {
        // Only PERMISSION_GRANTED counts; a denied result gives false.
        return ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Each call builds a new mediator bound to the given fragment; forActivity does the same for
     * an activity.
     */
    public static PermissionMediator forFragment(Fragment fragment) {
        return new PermissionMediator(fragment);
    }

    public static PermissionMediator forActivity(FragmentActivity activity) {
        return new PermissionMediator(activity);
    }
}
