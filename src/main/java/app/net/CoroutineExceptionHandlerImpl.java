/*
 * Handles coroutine exceptions according to the kind fixed at construction; the key goes to the
 * superclass, and kinds 0 and 1 drop the exception.
 */
package app.net;

import ib.b_2;

import zc.C_2;

/** Coroutine exception handler: kinds 0 and 1 ignore exceptions, any other kind logs them. */
public final class CoroutineExceptionHandlerImpl extends Zb.a_2 implements C_2 {
    public final int kind;

    public CoroutineExceptionHandlerImpl(Zb.i_2 key, int kind) {
        super(key);
        this.kind = kind;
    }

    private final void handleSilently(Zb.j context, Throwable exception) {
    }

    private final void logFailure(Zb.j context, Throwable exception) {
    }

    @Override
    public final void N(Zb.j context, Throwable exception) {
        switch (this.kind) {
            case 0:
            case 1:
                return;
            default:
                // Logs under a fixed tag with null and 4 as the last two arguments; the context is
                // not passed on.
                b_2.b(b_2.a, "Base CoroutineExceptionHandler", exception, null, 4);
                return;
        }
    }
}
