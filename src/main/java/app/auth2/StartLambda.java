/*
 * Wraps an AuthManager in a one-argument coroutine lambda whose only work is reading the manager's
 * stored tokens. create makes a fresh copy tied to a given continuation, and invoke runs that
 * copy's invokeSuspend.
 */
package app.auth2;

import Vb.x_2;

import bc.j;

import auth2.AuthManager;

public final class StartLambda extends j implements ic.b_2 {
    public final AuthManager source;

    public StartLambda(AuthManager authManager, Zb.d_2 continuation) {
        super(1, continuation);
        this.source = authManager;
    }

    @Override
    public final Zb.d_2 create(Zb.d_2 continuation) {
        return new StartLambda(this.source, continuation);
    }

    @Override // ic.b_2
    public final Object invoke(Object obj) {
        return ((StartLambda) create((Zb.d_2) obj)).invokeSuspend(x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ac.a_2 coroutineSingletons = ac.a_2.COROUTINE_SUSPENDED;
        Q4.c_2.N(obj);
        // The result of getStoredTokens is returned directly, with no suspension point in this
        // body itself.
        return this.source.getStoredTokens();
    }
}
