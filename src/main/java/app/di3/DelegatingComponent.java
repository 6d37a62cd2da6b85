/*
 * Wraps the component context taken from a ParamsSource, so this object can be passed wherever a
 * ComponentContext is expected, and pairs it with a screen state flow that starts from a fresh
 * ScreenState. Each of the five context getters forwards to that captured context.
 */
package app.di3;

import com.arkivanov.essenty.instancekeeper.InstanceKeeper;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.flow.FlowKt;

import com.arkivanov.decompose.ComponentContext;

import com.arkivanov.essenty.backhandler.BackHandler;

/**
 * Component context that delegates to the one from its {@link ParamsSource} and holds a flow of
 * {@link ScreenState}.
 */
public final class DelegatingComponent implements ComponentContext {
    public final ComponentContext delegate;
    public final ParamsSource module;
    public final MutableStateFlow<ScreenState> stateFlow;
    public final StateFlow<ScreenState> flowState;

    public DelegatingComponent(ParamsSource module) {
        // The context is captured once here, so every getter below answers from this same
        // instance.
        delegate = module.getComponentContext();
        this.module = module;
        stateFlow = StateFlowKt.MutableStateFlow(new ScreenState());
        // A read-only view over stateFlow that shows each value written to stateFlow, so observers
        // can be handed it without being able to update the state.
        flowState = FlowKt.asStateFlow(stateFlow);
    }

    @Override
    public final com.arkivanov.essenty.statekeeper.StateKeeper getStateKeeper() {
        return delegate.getStateKeeper();
    }

    @Override
    public final InstanceKeeper getInstanceKeeper() {
        return delegate.getInstanceKeeper();
    }

    @Override
    public final com.arkivanov.decompose.ComponentContextFactory<ComponentContext> getComponentContextFactory() {
        return delegate.getComponentContextFactory();
    }

    @Override
    public final BackHandler getBackHandler() {
        return delegate.getBackHandler();
    }

    @Override
    public final com.arkivanov.essenty.lifecycle.Lifecycle getLifecycle() {
        return delegate.getLifecycle();
    }
}
