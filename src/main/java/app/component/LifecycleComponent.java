/*
 * Acts as a component context that hands lifecycle, state-keeping, instance-keeping, back-handling
 * and factory requests to another context, while adding an OtpCodeState flow. The constructor
 * takes the e-mail from the injected params as tag, seeds a MutableStateFlow with the starting
 * code state and launches a countdown coroutine bound to this component, keeping its Job.
 */
package app.component;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import com.arkivanov.essenty.backhandler.BackHandler;

import app.auth3.AuthRepository;

import app.error.ErrorReporter;

import app.ui.DispatchPolicy;

import kotlinx.coroutines.Job;
import com.arkivanov.decompose.ComponentContext;
import com.arkivanov.decompose.ComponentContextFactory;

public final class LifecycleComponent implements ComponentContext {
    public final ComponentContext delegate;
    public final ErrorReporter repository;
    public final AuthRepository store;
    public final InjectedParams config;
    public final String tag;
    public final MutableStateFlow<OtpCodeState> state;
    /**
     * Handle of the countdown coroutine launched in the constructor, kept so it can be cancelled;
     * it is null only before that launch.
     */
    public Job job;

    public LifecycleComponent(ErrorReporter repository, AuthRepository store, InjectedParams config) {
        // Every ComponentContext member below forwards to this component context taken from config.
        this.delegate = config.getComponentContext();
        this.repository = repository;
        this.store = store;
        this.config = config;
        this.tag = config.getEmail();
        // Initial state: enabled, Standard dispatch policy, an empty code and no time counted yet.
        this.state = StateFlowKt.MutableStateFlow(new OtpCodeState(true, DispatchPolicy.Standard, "", 0));
        Job job = this.job;
        if (job != null) {
            job.cancel(null);
        }
        // Launching comes after state and tag are assigned, so the CountdownLambda given this
        // component finds them already set.
        this.job = OtpCodeActionsKt.launch(this, new CountdownLambda(this));
    }

    @Override
    public final com.arkivanov.essenty.statekeeper.StateKeeper getStateKeeper() {
        return this.delegate.getStateKeeper();
    }
    @Override
    public final com.arkivanov.essenty.instancekeeper.InstanceKeeper getInstanceKeeper() {
        return this.delegate.getInstanceKeeper();
    }
    @Override
    public final ComponentContextFactory<ComponentContext> getComponentContextFactory() {
        return this.delegate.getComponentContextFactory();
    }
    @Override
    public final BackHandler getBackHandler() {
        return this.delegate.getBackHandler();
    }
    @Override
    public final com.arkivanov.essenty.lifecycle.Lifecycle getLifecycle() {
        return this.delegate.getLifecycle();
    }
}
