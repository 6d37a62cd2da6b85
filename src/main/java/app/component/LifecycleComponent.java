package app.component;

import Cc.W_2;
import Cc.j0_2;

import p4.r_2;

import app.auth3.AuthRepository;

import app.error.ErrorReporter;

import app.ui.DispatchPolicy;

import zc.B0_2;
import zc.H_2;
import zc.v0_2;

public final class LifecycleComponent implements O4.d_2 {
    public final O4.d_2 delegate;
    public final ErrorReporter repository;
    public final AuthRepository store;
    public final InjectedParams config;
    public final String tag;
    public final j0_2 state;
    public B0_2 job;

    public LifecycleComponent(ErrorReporter repository, AuthRepository store, InjectedParams config) {
        // Every O4.d_2 member below forwards to this component context taken from config.
        this.delegate = config.componentContext;
        this.repository = repository;
        this.store = store;
        this.config = config;
        this.tag = config.email;
        // Initial state: zero, Standard dispatch policy, an empty string and true.
        this.state = W_2.b(new OtpCodeState(0, DispatchPolicy.Standard, "", true));
        v0_2 job = this.job;
        if (job != null) {
            job.d(null);
        }
        // The countdown starts as soon as the component is built; its handle is kept in job.
        this.job = H_2.A(p4.e_2.C(this), null, null, new CountdownLambda(this, null), 3);
    }

    @Override
    public final a5.d_2 a() {
        return this.delegate.a();
    }
    @Override
    public final B8.f_2 b() {
        return this.delegate.b();
    }
    @Override
    public final O4.f_2 c() {
        return this.delegate.c();
    }
    @Override
    public final r_2 d() {
        return this.delegate.d();
    }
    @Override
    public final c5.d_2 getLifecycle() {
        return this.delegate.getLifecycle();
    }
}
