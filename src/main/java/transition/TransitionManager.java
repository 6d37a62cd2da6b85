/*
 * Starts delayed transitions on view roots. beginDelayedTransition accepts a root only when it is
 * laid out and not already in pendingTransitions. It then clones the given transition or the
 * shared default set, pauses any transitions recorded for that root in the per-thread map,
 * prepares the clone, and hooks an AttachListener to the root's attach and pre-draw events.
 * getRunningTransitions returns that map, making a new one when none is stored or when its weak
 * reference was cleared.
 */
package transition;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class TransitionManager {
    public static final ArrayList pendingTransitions;
    /**
     * Held through a WeakReference for each thread, so the map may be collected and is then
     * rebuilt on the next lookup.
     */
    public static final ThreadLocal<WeakReference<s.e_2>> runningTransitions;
    public static final TransitionSet defaultTransition;

    static {
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.transitions = new java.util.ArrayList();
        transitionSet.playTogether = true;
        transitionSet.started = false;
        transitionSet.startedCount = 0;
        // playTogether ends false, overriding the true set just above; the children are added in
        // the order Fade(2), Slide, Fade(1).
        transitionSet.playTogether = false;
        transitionSet.addTransition(new Fade(2));
        transitionSet.addTransition(new Slide());
        transitionSet.addTransition(new Fade(1));

        defaultTransition = transitionSet;
        runningTransitions = new ThreadLocal();
        pendingTransitions = new ArrayList();
    }

    public static void beginDelayedTransition(final ViewGroup scene, Transition transition) {

        ArrayList pendingTransitions = TransitionManager.pendingTransitions;
        // Repeat calls for a root still in pendingTransitions, or for a root not yet laid out,
        // return without doing anything.
        boolean contains = pendingTransitions.contains(scene);
        if (!contains && scene.isLaidOut()) {
            pendingTransitions.add(scene);
            Transition clone;
            if (transition == null) {
                clone = defaultTransition.clone();
            } else {
                clone = transition.clone();
            }
                s.e_2 runningTransitions = getRunningTransitions();
              Transition transition3 = clone;
                ArrayList arrayList = (ArrayList) runningTransitions.get(scene);
                // Pause the transitions already running on this root.
                if (arrayList != null && ((ArrayList) arrayList).size() > 0) {

                    for (Transition transition2 : (java.util.ArrayList<Transition>) arrayList) {

                        transition2.pause(scene);
                    }
            }

                    transition3.prepare(scene, true);

                    // The root's tag under this id is cleared before the listener is attached.
                    scene.setTag(2131296813, null);
                    // One listener object receives both the attach-state and pre-draw callbacks
                    // and holds the clone together with the root.
                    AttachListener attachListener = new AttachListener();
                    attachListener.transition = transition3;
                    attachListener.view = scene;
                    scene.addOnAttachStateChangeListener(attachListener);
                    scene.getViewTreeObserver().addOnPreDrawListener(attachListener);
        }
    }
    public static s.e_2 getRunningTransitions() {
        ThreadLocal threadLocal = TransitionManager.runningTransitions;
        WeakReference weakReference;
        s.e_2 viewTransitionMap;
        s.e_2 viewTransitionMap2;
        weakReference = (WeakReference) threadLocal.get();
        if(weakReference != null){
            viewTransitionMap = (s.e_2) weakReference.get();
            if(viewTransitionMap!=null)
                return viewTransitionMap;}

        // Reached when no reference was stored yet or its map was collected; the new map replaces
        // this thread's reference.
        viewTransitionMap2 = new s.e_2();
        weakReference = new WeakReference(viewTransitionMap2);
        threadLocal.set(weakReference);

        return viewTransitionMap2;
    }
}
