/*
 * Bundles several unrelated callbacks in one class, with the public mode field choosing the
 * behaviour of read, test and toString; the other methods ignore mode. create builds a
 * single-thread scheduled executor whose threads use the name pattern "grpc-timer-%d", and close
 * shuts such an executor down.
 */
package app.widget;

import ca.Measurable;
import ca.MeasuredItem;

import da.BufferReader;
import da.Producer;
import da.ResourceFactory;
import da.ThreadFactories;

import qa.Action;
import qa.Condition;

import java.nio.ByteBuffer;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

// mode selects which of the shared behaviours an instance provides
public final class SwitchableNoOpAction implements Measurable, ResourceFactory, Producer, Action, Condition {
    /**
     * Only 8 (read), 14 (test) and 13 (toString) change behaviour; the default of 4 takes every
     * default branch.
     */
    public int mode;

    public SwitchableNoOpAction() {
        mode = 4;
    }

    public SwitchableNoOpAction(int i) {
        mode = i;
    }

    /**
     * The argument is discarded, so mode ends up 4.
     */
    public SwitchableNoOpAction(Object ignored) {
        this();
    }

    @Override
    public final boolean isMeasured(Object item) {
        return ((MeasuredItem) item).isMeasured();
    }

    @Override
    public final Object create() {
        final ScheduledExecutorService newScheduledThreadPool = Executors.newScheduledThreadPool(1, ThreadFactories.newThreadFactory("grpc-timer-%d"));
        try {
            // Lets cancelled tasks be removed from the queue where the executor supports it
            newScheduledThreadPool.getClass().getMethod("setRemoveOnCancelPolicy", boolean.class).invoke(newScheduledThreadPool, Boolean.TRUE);
        } catch (NoSuchMethodException unused) {
        } catch (RuntimeException e) {
            // A missing method is tolerated, but other reflective failures propagate, with checked
            // ones wrapped below.
            throw e;
        } catch (Exception e2) {
            throw new RuntimeException(e2);
        }
        // The wrapper hides the pool's configuration methods, while shutdown stays reachable for
        // close.
        return Executors.unconfigurableScheduledExecutorService(newScheduledThreadPool);
    }

    @Override
    public final int getMeasure(Object item) {
        return ((MeasuredItem) item).getMeasure();
    }

    @Override
    public final void close(Object obj) {
        ((ScheduledExecutorService) obj).shutdown();
    }

    @Override
    public final int read(BufferReader reader, int i, Object obj, int i2) {
        switch (mode) {
            case 8:
                // Mode 8 discards i bytes and never touches obj.
                reader.skipBytes(i);
                return 0;
            default:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                int limit = byteBuffer.limit();
                // This caps the limit so readInto fills at most i bytes, e.g. position 10 and i 5
                // give limit 15; the old limit is restored afterwards.
                byteBuffer.limit(byteBuffer.position() + i);
                reader.readInto(byteBuffer);
                byteBuffer.limit(limit);
                return 0;
        }
    }

    @Override
    public final boolean test(Object obj) {
        switch (mode) {
            case 14:
                // Mode 14 rejects every input, and any other mode accepts all.
                return false;
            default:
                return true;
        }
    }

    @Override
    public final void run() {
    }

    @Override
    public final String toString() {
        switch (mode) {
            case 13:
                return "EmptyAction";
            default:
                return super.toString();
        }
    }
}
