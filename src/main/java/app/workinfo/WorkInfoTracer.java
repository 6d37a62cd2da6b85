/*
 * Coroutine body that logs a work-info value once. create stores the value on a new instance, and
 * invoke then runs invokeSuspend on it straight away. invokeSuspend casts the value to D_2 and
 * passes "workInfo: " plus its text to AppLogger with priority 6.
 */
package app.workinfo;

import app.logging.AppLogger;

import app.util.CoroutineUtilsKt;

import Vb.x_2;

import bc.j;

import g4.D_2;

public final class WorkInfoTracer extends j implements ic.d_2 {

    public Object workInfo;

    public WorkInfoTracer(int arity, Zb.d_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Zb.d_2 create(Object obj, Zb.d_2 continuation) {
        WorkInfoTracer workInfoTracer = new WorkInfoTracer(2, continuation);
        // Each call creates its own copy, so one value never leaks into another invocation.
        workInfoTracer.workInfo = obj;
        return workInfoTracer;
    }

    @Override
    public final Object invoke(Object workInfo, Object continuation) {
        WorkInfoTracer workInfoTracer = (WorkInfoTracer) create(workInfo, (Zb.d_2) continuation);
        x_2 unit = x_2.a;
        workInfoTracer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineUtilsKt.throwOnFailure($result);
        D_2 $workInfo = (D_2) this.workInfo;
        // A null value passes the cast and logs as "workInfo: null".
        AppLogger.log(6, "workInfo: " + $workInfo, null);
        return x_2.a;
    }
}
