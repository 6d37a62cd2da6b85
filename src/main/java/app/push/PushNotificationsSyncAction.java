/*
 * Coroutine body that reports whether a permission state is granted as a string custom key. It
 * then launches a permission request when the status is neither denied nor granted. create builds
 * a fresh copy around the same state, and invoke runs that copy at once with Unit.
 */
package app.push;

import app.prefsutil.Reporter;

import app.ui.compose3.ComposeScreensKt;

import utils.CoroutineUtilsKt;

import basics.Unit;

import coroutineimpl.SuspendLambda;

import continuations.Continuation;

import functions.BiFactory;

import intrinsics.SuspendState;

import permissions.PermissionState;

import scopes.CoroutineScope;

public final class PushNotificationsSyncAction extends SuspendLambda implements BiFactory {
    public final PermissionState settings;

    public PushNotificationsSyncAction(PermissionState permissionState, Continuation continuation) {
        // Arity 2 matches the scope and continuation arguments that invoke receives.
        super(2, continuation);
        this.settings = permissionState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Ignores obj; the new instance carries only the same settings.
        return new PushNotificationsSyncAction(this.settings, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PushNotificationsSyncAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        CoroutineUtilsKt.checkResult(obj);
        Reporter reporter = Reporter.getInstance();
        PermissionState state = this.settings;
        // Writes the text true or false, so the key is set on every run whatever the later branch
        // does.
        reporter.core.setCustomKey("push_notifications_enabled", Boolean.toString(ComposeScreensKt.isGranted(state.getStatus())));
        // Ask for the permission only when neither status check applies yet
        if (!ComposeScreensKt.isDenied(state.getStatus()) && !ComposeScreensKt.isGranted(state.getStatus())) {
            state.launchRequest();
        }
        return Unit.INSTANCE;
    }
}
