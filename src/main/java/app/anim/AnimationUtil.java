/*
 * Runs two view animations that share no state. One is a decelerating horizontal slide from an
 * offset back to the view's laid-out position. The other is a rotation loaded from a resource and
 * restarted on an image view, skipped when the activity, the image view or the loaded animation is
 * null.
 */
package app.anim;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.lib.app.core.R;

public abstract class AnimationUtil {

    public static void slideInView(View container, float distance, long duration) {
        // translationX goes from distance to 0, so distance 200 starts the view 200 pixels right
        // of its place and a negative value starts it to the left.
        ValueAnimator animator = ObjectAnimator.ofFloat(container, "translationX", new float[]{distance, 0.0f});
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    public static void rotateImage(Activity activity, ImageView iv) {
        if (activity != null) {
            Animation rotate = AnimationUtils.loadAnimation(activity, R.anim.anim_rotate_anim);
            if (rotate != null && iv != null) {
                iv.clearAnimation();
                iv.startAnimation(rotate);
            }
        }
    }

}
