/*
 * Builds ExecutorDispatcher instances as an InstanceFactory, each wrapping an Executor picked by
 * qualifier. The four shared constants differ only in type, which maps 0 to Blocking, 1 to
 * Lightweight, 2 to Background and 3 to Serial. create hands off to provideExecutor. That method
 * calls container.g with a QualifiedKey of the qualifier and Executor.class, passes the result to
 * Preconditions2.checkExpressionNotNull, then casts and wraps it.
 */
package app.executors;

import androidx.appcompat.widget.d4_2;

import components.InstanceFactory;
import components.QualifiedKey;

import java.util.concurrent.Executor;

import qualifiers.Background;
import qualifiers.Blocking;
import qualifiers.Lightweight;
import qualifiers.Serial;

import support.ExecutorDispatcher;

import util.Preconditions2;

public final class ExecutorProvider implements InstanceFactory {
    public static final ExecutorProvider BLOCKING_PROVIDER = new ExecutorProvider(0);
    public static final ExecutorProvider LIGHTWEIGHT_PROVIDER = new ExecutorProvider(1);
    public static final ExecutorProvider BACKGROUND_PROVIDER = new ExecutorProvider(2);
    public static final ExecutorProvider SERIAL_PROVIDER = new ExecutorProvider(3);
    /**
     * Values outside 0 to 2 take the Serial branch, so a type of 7 or -1 also yields a
     * Serial-backed dispatcher.
     */
    public final int type;

    public ExecutorProvider(int type) {
        this.type = type;
    }

    @Override // components.InstanceFactory
    public final Object create(d4_2 container) {
        // Each label calls the same method, and the qualifier is chosen in provideExecutor.
        switch (this.type) {
            case 0:
                return provideExecutor(container);
            case 1:
                return provideExecutor(container);
            case 2:
                return provideExecutor(container);
            case 3:
                return provideExecutor(container);
            default:
                return provideExecutor(container);
        }
    }

    /**
     * Builds a new ExecutorDispatcher on each call, so repeated create calls give distinct
     * dispatchers even when the Executor is the same.
     */
    public final ExecutorDispatcher provideExecutor(d4_2 container) {
        switch (this.type) {
            case 0:
                Object instance = container.g(new QualifiedKey(Blocking.class, Executor.class));
                Preconditions2.checkExpressionNotNull(instance, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                // A result that is not an Executor throws ClassCastException here.
                Executor executor = (Executor) instance;
                return new ExecutorDispatcher(executor);
            case 1:
                Object instance2 = container.g(new QualifiedKey(Lightweight.class, Executor.class));
                Preconditions2.checkExpressionNotNull(instance2, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                Executor executor2 = (Executor) instance2;
                return new ExecutorDispatcher(executor2);
            case 2:
                Object instance3 = container.g(new QualifiedKey(Background.class, Executor.class));
                Preconditions2.checkExpressionNotNull(instance3, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                Executor executor3 = (Executor) instance3;
                return new ExecutorDispatcher(executor3);
            default:
                Object instance4 = container.g(new QualifiedKey(Serial.class, Executor.class));
                Preconditions2.checkExpressionNotNull(instance4, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                Executor executor4 = (Executor) instance4;
                return new ExecutorDispatcher(executor4);
        }
    }
}
