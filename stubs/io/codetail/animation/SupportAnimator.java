// Small working replacement for the circular-reveal library's SupportAnimator (not served): it
// wraps a platform Animator and passes its callbacks on to an AnimatorListener.
package io.codetail.animation;

import android.animation.Animator;
import android.view.animation.Interpolator;

/**
 * This stub always wraps a platform Animator, so it works only where the platform's own circular
 * reveal exists, unlike the library, which also supports older Android versions.
 */
public class SupportAnimator {

    private final Animator animator;

    SupportAnimator(Animator animator) {
        this.animator = animator;
    }

    public void setInterpolator(Interpolator interpolator) {
        animator.setInterpolator(interpolator);
    }

    public void setDuration(int duration) {
        animator.setDuration(duration);
    }

    public void addListener(final AnimatorListener listener) {
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onAnimationStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.onAnimationCancel();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                listener.onAnimationRepeat();
            }
        });
    }

    public void start() {
        animator.start();
    }

    public interface AnimatorListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationCancel();

        void onAnimationRepeat();
    }
}
