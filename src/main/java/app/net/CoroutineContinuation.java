/*
 * Holds the resume state for the suspend call u_2.W; on resumption it stores the result and calls
 * W again with itself.
 */
package app.net;

import app.reflect.u_2;

/** Continuation of the suspend call {@code u_2.W}. */
public final class CoroutineContinuation extends bc.c_2 {
    public Object result;
    public int label;

    public CoroutineContinuation(Zb.d_2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return u_2.W(null, this);
    }
}
