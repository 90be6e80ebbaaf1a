package com.jalvono.generalthirdparty.animation;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.nineoldandroids.animation.Animator;

public class YOYOClickListener {

    /**
     * sec is passed to duration() unchanged. Every overload starts playing on v at once.
     */
    public static void animateMe(View v, Techniques mTechniques, long sec) {
        YoYo.with(mTechniques)
                .duration(sec)
                .playOn(v);
    }

    /**
     * These overloads differ only in the listener type handed to withListener.
     */
    public static void animateMe(View v, Techniques mTechniques, long sec, YOYOAnimationListener mListener) {
        YoYo.with(mTechniques)
                .duration(sec)
                .withListener(mListener)
                .playOn(v);
    }

    public static void animateMe(View v, Techniques mTechniques, long sec, Animator.AnimatorListener mListener) {
        YoYo.with(mTechniques)
                .duration(sec)
                .withListener(mListener)
                .playOn(v);
    }

}
