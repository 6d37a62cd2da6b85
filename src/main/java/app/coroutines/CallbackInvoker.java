/*
 * Coroutine body that runs a stored g0.j callback once. invoke clones the instance through create
 * with the new continuation, then runs invokeSuspend at once on that copy and returns x_2.a
 * without waiting.
 */
package app.coroutines;

import app.util.CoroutineUtilsKt;

import Vb.x_2;

import bc.j;

import ic.d_2;

public final class CallbackInvoker extends j implements d_2 {
    public final g0.j callback;

    public CallbackInvoker(g0.j callback, Zb.d_2 continuation) {
        // Arity 2 matches invoke's two arguments, the scope and the continuation.
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Zb.d_2 create(Object value, Zb.d_2 completion) {
        return new CallbackInvoker(this.callback, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        CallbackInvoker callbackInvoker = (CallbackInvoker) create(coroutineScope, (Zb.d_2) continuation);
        x_2 unit = x_2.a;
        callbackInvoker.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Checked first, so callback.a() runs only after throwOnFailure returns normally.
        CoroutineUtilsKt.throwOnFailure($result);
        this.callback.a();
        return x_2.a;
    }
}
