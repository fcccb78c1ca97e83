/*
 * Packs several small interface implementations into one class, with the int kind chosen at
 * construction deciding how each method behaves. Size and activity queries switch on kind 5,
 * buffer reads on kinds 7 and 8, and executor naming and toString on kind 10, each with a shared
 * default branch. create builds a cached thread pool and close shuts one down, so the two pair up.
 * Apart from kind, an instance holds no state.
 */
package app.widget;

import ca.Countable;
import ca.Measurable;
import ca.Sizeable;

import com.google.android.gms.internal.ads.z7_2;

import da.BufferReadOp;
import da.BufferReader;
import da.PortProvider;
import da.SafeBufferReadOp;
import da.SharedResource;
import da.ThreadFactories;

import ec.Transform;
import qa.Logger;

import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;

public final class DispatchAdapter implements Measurable, BufferReadOp, SafeBufferReadOp, SharedResource, PortProvider, Logger, Transform
{
    // Selects which of the shared implementations this instance provides.
    public int kind;

    public DispatchAdapter(int kind)
    {
        this.kind = kind;
    }

    /**
     * The argument is ignored; the instance gets kind 6, which falls to the default branch
     * everywhere.
     */
    public DispatchAdapter(Object ignored)
    {
        this(6);
    }

    public DispatchAdapter()
    {
        this(5);
    }

    /**
     * Valid element indexes run from 0 to size - 1, so for size 3, index 3 throws here.
     */
    public static void checkElementIndex(int index, int size)
    {
        if (index < 0 || index >= size)
        {
            throw new IndexOutOfBoundsException(z7_2.g("index: ", index, ", size: ", size));
        }
    }

    /**
     * Positions may equal size, so for size 3 index 3 passes but 4 or -1 throws.
     */
    public static void checkPositionIndex(int index, int size)
    {
        if (index < 0 || index > size)
        {
            throw new IndexOutOfBoundsException(z7_2.g("index: ", index, ", size: ", size));
        }
    }

    @Override
    public final boolean isActive(Object item)
    {
        // Kind 5 treats the item as Sizeable and every other kind as Countable; an item of the
        // other type fails the cast.
        switch (kind)
        {
            case 5:
                return ((Sizeable) item).isActive();
            default:
                return ((Countable) item).isActive();
        }
    }

    @Override
    public final void log(Level level, String s, Throwable throwable)
    {
        // Prints the level in brackets and the message to standard output, then the stack trace to
        // the same stream.
        System.out.println((new StringBuilder("[")).append(level).append("] ").append(s).toString());
        throwable.printStackTrace(System.out);
    }

    @Override
    public final void log(Level level, String s)
    {
        System.out.println((new StringBuilder("[")).append(level).append("] ").append(s).toString());
    }

    @Override
    public final Object create()
    {
        switch (kind)
        {
            case 10:
                return createExecutor();
            default:
                return createExecutor();
        }
    }

    @Override
    public final int countOf(Object item)
    {
        switch (kind)
        {
            case 5:
                return ((Sizeable) item).count();
            default:
                return ((Countable) item).count();
        }
    }

    @Override
    public final void close(Object instance)
    {
        switch (kind)
        {
            case 10:
                ((ExecutorService) instance).shutdown();
                return;
            default:
                ((ExecutorService) instance).shutdown();
                return;
        }
    }

    @Override
    public final int read(BufferReader buffer, int length, Object dest, int value) throws IOException
    {
        // Kind 7 reads one unsigned byte and ignores length and dest; kind 8 copies length bytes
        // into the array at offset value and returns the next offset, e.g. value 4 and length 10
        // give 14; others stream length bytes to dest and return 0.
        switch (kind)
        {
            case 7:
                return buffer.readUnsignedByte();
            case 8:
                buffer.readBytes((byte[]) dest, value, length);
                return value + length;
            default:
                buffer.readBytes((OutputStream) dest, length);
                return 0;
        }
    }

    public final ExecutorService createExecutor()
    {
        switch (kind)
        {
            // Kind 10 and the default differ only in the thread name pattern given to the factory.
            case 10:
                return Executors.newCachedThreadPool(ThreadFactories.threadFactory("grpc-default-executor-%d"));
            default:
                return Executors.newCachedThreadPool(ThreadFactories.threadFactory("grpc-okhttp-%d"));
        }
    }

    @Override
    public final Object apply(Object obj)
    {
        return obj;
    }

    @Override
    public final int getDefaultPort()
    {
        // 443 is the standard HTTPS port.
        return 443;
    }

    @Override
    public final String toString()
    {
        switch (kind)
        {
            case 4:
                return "service config is unused";
            case 10:
                return "grpc-default-executor";
            case 14:
                return "IdentityFunction";
            default:
                return super.toString();
        }
    }
}
