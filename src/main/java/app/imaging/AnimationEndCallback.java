/*
 * Adapts an animation listener to a ResultCallback, calling onResult with null once the animation
 * ends. Start and repeat events are ignored.
 */
package app.imaging;

import android.view.animation.Animation;

import app.callback.ResultCallback;

public final class AnimationEndCallback implements Animation.AnimationListener {

    public final ResultCallback callback;

    public AnimationEndCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationStart (Animation animation){}
    @Override
    public void onAnimationEnd (Animation animation){
        // The null argument only signals completion and carries no value.
        callback.onResult(null);
    }

    @Override
    public void onAnimationRepeat(android.view.animation.Animation animation) {
        // no implementation needed
    }
}
