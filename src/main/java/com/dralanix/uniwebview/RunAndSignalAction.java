/*
 * Runs a wrapped action, stores its return value in a shared reference, then counts down a latch
 * so a thread waiting on it can read the result.
 */
package com.dralanix.uniwebview;

import java.util.concurrent.CountDownLatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class RunAndSignalAction extends Lambda implements Function0 {
    public final Ref.ObjectRef result;
    public final Function0 action;
    public final CountDownLatch latch;

    public RunAndSignalAction(Ref.ObjectRef objectRef, Function0 function0, CountDownLatch countDownLatch) {
        super(0);
        this.result = objectRef;
        this.action = function0;
        this.latch = countDownLatch;
    }

    @Override
    public final Object invoke() {
        // The result is written before countDown, so a thread returning from await on the latch
        // sees the stored value.
        this.result.element = this.action.invoke();
        this.latch.countDown();
        return Unit.INSTANCE;
    }
}
