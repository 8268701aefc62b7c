package com.evsatra.paidtb;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.view.animation.LinearInterpolator;

class TitanicAnimationTask implements Runnable {
    final MainActivity.Titanic titanic;
    private final MainActivity.TitanicTextView textView;
        TitanicAnimationTask(MainActivity.Titanic titanic,final MainActivity.TitanicTextView textView) {
            this.textView=textView;
            this.titanic=titanic;
        }

        @Override
        public void run() {
            textView.setSinking(true);

            ObjectAnimator animator = ObjectAnimator.ofFloat(textView,
                    "maskX", 0.0f, 200.0f);
            animator.setRepeatCount(ObjectAnimator.INFINITE);
            animator.setDuration(1000L);
            animator.setStartDelay(0L);

            int height = textView.getHeight();
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(textView,
                    "maskY", height / 2, -height / 2);
            animator2.setRepeatCount(ObjectAnimator.INFINITE);
            animator2.setRepeatMode(ObjectAnimator.REVERSE);
            animator2.setDuration(10000L);
            animator2.setStartDelay(0L);

            titanic.animatorSet = new AnimatorSet();
            titanic.animatorSet.playTogether(animator, animator2);
            titanic.animatorSet.setInterpolator(new LinearInterpolator());
            titanic.animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    textView.setSinking(false);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        textView.postInvalidate();
                    } else {
                        textView.postInvalidateOnAnimation();
                    }
                    titanic.animatorSet = null;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });

            if (titanic.animatorListener != null) {
                titanic.animatorSet.addListener(titanic.animatorListener);
            }
            titanic.animatorSet.start();
        }


}
