/*
 * Adapter for the nineoldandroids AnimatorListener in which every callback has an empty body. A
 * subclass overrides only the events it needs. Because the class is abstract, it is only used
 * through a subclass.
 */
package com.jalvono.generalthirdparty.animation;

import com.nineoldandroids.animation.Animator;

/**
 * An AnimatorListener whose methods all do nothing, so a caller overrides only the ones it needs.
 */
public abstract class YOYOAnimationListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
