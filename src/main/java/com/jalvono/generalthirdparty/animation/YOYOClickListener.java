/*
 * Static helpers that build a YoYo animation from a technique and a duration and start it on a
 * view, with an optional listener.
 */
package com.jalvono.generalthirdparty.animation;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.nineoldandroids.animation.Animator;

public class YOYOClickListener {

    /**
     * duration, in milliseconds, is passed to duration() unchanged. Every overload starts playing
     * on v at once.
     */
    public static void animateMe(View v, Techniques mTechniques, long duration) {
        // The handle returned by playOn is dropped, so callers get no way to stop or query the
        // animation through these helpers.
        YoYo.with(mTechniques)
                .duration(duration)
                .playOn(v);
    }

    public static void animateMe(View v, Techniques mTechniques, long duration, YOYOAnimationListener mListener) {
        YoYo.with(mTechniques)
                .duration(duration)
                .withListener(mListener)
                .playOn(v);
    }

    /**
     * For callers that need the plain nineoldandroids listener, which receives start, end, cancel
     * and repeat callbacks.
     */
    public static void animateMe(View v, Techniques mTechniques, long duration, Animator.AnimatorListener mListener) {
        YoYo.with(mTechniques)
                .duration(duration)
                .withListener(mListener)
                .playOn(v);
    }

}
