package com.letv.tvos.intermodal.pay.util;

import android.animation.Animator;
import android.view.View;

/**
 * Stand-in for the LeTV pay SDK's focus zoom, which no registry serves: grows a focused view to the
 * given scale and shrinks it back when focus leaves.
 */
public class ScaleAnimator {
    public static void animate(View view, float scale, int duration, boolean focused,
            Animator.AnimatorListener listener) {
        float to = focused ? scale : 1f;
        view.animate().scaleX(to).scaleY(to).setDuration(duration).setListener(listener).start();
    }
}
