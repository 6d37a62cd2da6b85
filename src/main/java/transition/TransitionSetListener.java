/*
 * Transition listener with two behaviours, picked by the constructor. Kind 0 is given a transition
 * and runs that transition's animators when the observed one ends. Kind 1 tracks the children of a
 * TransitionSet: the first child start calls startTransitions once, and each end counts
 * runningCount down. Both kinds remove themselves from the transition that ended.
 */
package transition;

public final class TransitionSetListener extends TransitionListener {
    // 0: runs the held transition's animators when the observed one ends; 1: tracks the children of a TransitionSet.
    public final int kind;
    /**
     * The no-argument constructor leaves this null, so it must be assigned a TransitionSet before
     * kind-1 callbacks arrive.
     */
    public Transition transitionSet;

    public TransitionSetListener(Transition transitionSet) {
        this.kind = 0;
        this.transitionSet = transitionSet;
    }



    public TransitionSetListener() {
        this.kind = 1;
    }


    @Override
    public final void onTransitionEnd(Transition transition) {
        switch (kind) {
            case 0:
                {
                    this.transitionSet.runAnimators();
                    transition.removeListener(this);
                    return;
                }
            default:
                {
                    TransitionSet transitionset = (TransitionSet) this.transitionSet;
                    // Example: with runningCount 3, the first two ends only detach; the third
                    // reaches 0, clears started and ends the set.
                    if (--transitionset.runningCount == 0) {
                        transitionset.started = false;
                        transitionset.end();
                    }
                    transition.removeListener(this);
                    return;
                }
        }
    }

    @Override
    public void onTransitionStart(Transition transition) {
        switch (kind) {
            case 1:
                {
                    TransitionSet transitionset = (TransitionSet) this.transitionSet;
                    if (!transitionset.started) {
                        transitionset.startTransitions();
                        transitionset.started = true;
                    }
                    return;
                }
            default:
                return;
        }
    }

}
