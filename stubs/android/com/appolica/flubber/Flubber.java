// Stand-in for the Flubber animation library (com.appolica:flubber), which no registry here serves:
// only the slide-in presets and builder calls the app uses.
package com.appolica.flubber;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/** Builds an Animator that slides a view in. */
public class Flubber {

    public enum AnimationPreset { SLIDE_DOWN, SLIDE_LEFT }

    private static final float FALLBACK_DISTANCE = 300f;

    private AnimationPreset preset = AnimationPreset.SLIDE_DOWN;
    private int repeatCount;
    private long duration = 400;

    public static Flubber with() {
        return new Flubber();
    }

    public Flubber animation(AnimationPreset preset) {
        this.preset = preset;
        return this;
    }

    public Flubber repeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
        return this;
    }

    public Flubber duration(long duration) {
        this.duration = duration;
        return this;
    }

    public Animator createFor(View view) {
        ObjectAnimator anim;
        if (preset == AnimationPreset.SLIDE_LEFT) {
            float w = view.getWidth() > 0 ? view.getWidth() : FALLBACK_DISTANCE;
            anim = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, w, 0f);
        } else {
            float h = view.getHeight() > 0 ? view.getHeight() : FALLBACK_DISTANCE;
            anim = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, -h, 0f);
        }
        anim.setDuration(duration);
        anim.setRepeatCount(repeatCount);
        return anim;
    }
}
