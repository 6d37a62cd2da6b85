/*
 * Holds the step label, last result and component of a suspended ActivityCalendarComponent call,
 * and re-enters handleError with itself when resumed.
 */
package activity.calendar;

import continuations.Continuation;

import coroutineimpl.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public Object result;
    public int label;
    public ActivityCalendarComponent parent;
    public final ActivityCalendarComponent target;

    public ContinuationState(ActivityCalendarComponent activityCalendarComponent, Continuation continuation) {
        super(continuation);
        this.target = activityCalendarComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps the step bits and adds the top bit, so label 1 becomes 0x80000001.
        this.label |= 0x80000000;
        return ActivityCalendarComponent.handleError(this.target, null, this);
    }
}
