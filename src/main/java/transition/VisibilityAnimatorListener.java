/*
 * Applies a target visibility to a view when its animation ends and keeps the parent's layout
 * suppressed in the meantime. The constructor captures the parent and suppresses layout at once.
 * End, pause and resume all go through suppressLayout, which calls the parent only when the
 * requested state differs from the recorded one. After onAnimationCancel, the canceled flag stops
 * the target visibility from being applied.
 */
package transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter implements TransitionPauseListener {
  public boolean canceled;
  public final boolean canSuppress;
 public boolean layoutSuppressed;
 public final ViewGroup parent;
 public final int visibility;
  public final View view;

    public VisibilityAnimatorListener(View view, int visibility) {
        this.canceled = false;
        this.view = view;
        this.visibility = visibility;
        // Captured once; the cast fails if the parent is not a ViewGroup, and with no parent every
        // suppress and invalidate step is skipped.
        this.parent = (ViewGroup) view.getParent();
        this.canSuppress = true;
       suppressLayout(true);


    }

    @Override
    public void onTransitionEnd(Transition transition) {
        transition.removeListener(this);
    }

    @Override
    public void onTransitionPause() {
       // Pause releases layout and shows the target visibility; resume suppresses again and sets
       // 0, which is View.VISIBLE.
       suppressLayout(false);
        if (!canceled) {
            this.view.setTransitionVisibility(this.visibility);
        }
    }

    @Override
    public void onTransitionResume() {
        suppressLayout(true);
        if (!canceled) {
            this.view.setTransitionVisibility(0);
        }
    }
    @Override
    public void onAnimationCancel(Animator animator) {

        this.canceled = true;
    }

    @Override
    public void onAnimationEnd(Animator animator) {

        if (!this.canceled) {
            this.view.setTransitionVisibility(this.visibility);
            ViewGroup viewgroup = this.parent;
            if (viewgroup != null) {
                viewgroup.invalidate();
            }
        }
        suppressLayout(false);
    }

    @Override
    public void onAnimationStart(Animator animator, boolean flag) {

        // flag marks a reversed start, which makes the view visible again before the animation
        // plays.
        if (flag) {
            this.view.setTransitionVisibility(0);
            ViewGroup viewgroup = this.parent;
            if (viewgroup != null) {
                viewgroup.invalidate();
            }
        }


    }

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    public void suppressLayout(boolean flag) {
        // Example: after the constructor records true, suppressLayout(true) does nothing, while
        // suppressLayout(false) calls the parent once and records false.
        if(this.canSuppress&&this.layoutSuppressed != flag){
            ViewGroup viewgroup = this.parent;
            if(viewgroup != null){
                this.layoutSuppressed = flag;
                ViewGroupUtils.suppressLayout(viewgroup, flag);
                }
            }
        }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
    @Override
    public void onAnimationEnd(Animator animator, boolean flag) {

        // A reversed end, with flag true, leaves both visibility and layout suppression as they
        // are.
        if (!flag) {
            if (!this.canceled) {
                this.view.setTransitionVisibility(this.visibility);
                ViewGroup viewgroup = this.parent;
                if (viewgroup != null) {
                    viewgroup.invalidate();
                }
            }
            suppressLayout(false);
        }
    }
    @Override
    public void onAnimationStart(Animator animator) {

    }
}
