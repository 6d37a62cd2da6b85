package app.di3;

import B8.f_2;

import Cc.S_2;
import Cc.W_2;
import Cc.j0_2;

import M0.t_2;

import O4.d_2;

import p4.r_2;

/**
 * Component context that delegates to the one from its {@link ParamsSource} and holds a flow of
 * {@link ScreenState}.
 */
public final class DelegatingComponent implements d_2 {
    public final d_2 delegate;
    public final ParamsSource module;
    public final j0_2 stateFlow;
    public final S_2 flowState;

    public DelegatingComponent(ParamsSource module) {
        // Every context method forwards to this context, which is taken from the module once at
        // construction.
        delegate = module.componentContext;
        this.module = module;
        stateFlow = W_2.b(new ScreenState(new t_2(7, 0L, null)));
        // flowState is built over stateFlow, so both give access to the same state.
        flowState = new S_2(stateFlow);
    }

    @Override
    public final a5.d_2 a() {
        return delegate.a();
    }

    @Override
    public final f_2 b() {
        return delegate.b();
    }

    @Override
    public final O4.f_2 c() {
        return delegate.c();
    }

    @Override
    public final r_2 d() {
        return delegate.d();
    }

    @Override
    public final c5.d_2 getLifecycle() {
        return delegate.getLifecycle();
    }
}
