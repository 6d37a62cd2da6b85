/*
 * Coroutine body that writes one log line for a work-info value. invoke hands the value to create,
 * which stores it on a fresh instance, and then runs invokeSuspend at once. invokeSuspend casts
 * the stored value to D_2 and logs "workInfo: " followed by its string form, passing priority 6.
 */
package app.workinfo;

import app.logging.AppLogger;

import app.util.CoroutineUtilsKt;

import Vb.x_2;

import bc.j;

import g4.D_2;

public final class WorkInfoLogger extends j implements ic.d_2 {
    public Object workInfo;

    public WorkInfoLogger(int arity, Zb.d_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Zb.d_2 create(Object obj, Zb.d_2 continuation) {
        // The copy always gets arity 2, whatever arity this instance was built with.
        WorkInfoLogger workInfoLogger = new WorkInfoLogger(2, continuation);
        workInfoLogger.workInfo = obj;
        return workInfoLogger;
    }

    @Override
    public final Object invoke(Object workInfo, Object continuation) {
        WorkInfoLogger workInfoLogger = (WorkInfoLogger) create(workInfo, (Zb.d_2) continuation);
        x_2 unit = x_2.a;
        workInfoLogger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ac.a_2 coroutineSuspended = ac.a_2.COROUTINE_SUSPENDED;
        CoroutineUtilsKt.throwOnFailure($result);
        // A non-D_2 value fails here with ClassCastException, while null passes and prints as
        // "null".
        D_2 $workInfo = (D_2) this.workInfo;
        AppLogger appLogger = AppLogger.INSTANCE;
        String msg = "workInfo: " + $workInfo;
        AppLogger.log(6, msg, null);
        return x_2.a;
    }
}
