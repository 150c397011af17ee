/*
 * Static null-check and error helpers that throw exceptions whose stack traces are trimmed so the
 * first frame belongs to the calling code, not this class. The class also provides a single-thread
 * executor. Every throwing helper builds its exception, passes it through sanitizeStackTrace with
 * this class's name, then throws it.
 */
package app.codec;

import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.KotlinNullPointerException;
import kotlin.UninitializedPropertyAccessException;

public class NullChecks implements provider.ExecutorProvider {
    public static NullChecks instance;

    public NullChecks(int i) {
    }

    /**
     * Null-safe equality: two nulls are equal, and a null never equals a non-null.
     */
    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
    /**
     * Throws IllegalStateException, unlike checkNotNullMessage, which uses the same message with
     * NullPointerException.
     */
    public static void checkNotNull(Object obj, String name) {
        if (obj == null) {
            IllegalStateException e = new IllegalStateException(name + " must not be null");
            sanitizeStackTrace(e, NullChecks.class.getName());
            throw e;
        }
    }
    public static void checkNotNullSimple(Object obj) {
        if (obj == null) {
            NullPointerException e = new NullPointerException();
            sanitizeStackTrace(e, NullChecks.class.getName());
            throw e;
        }
    }
    public static void checkNotNullMessage(Object obj, String message) {
        if (obj == null) {
            NullPointerException e = new NullPointerException(message + " must not be null");
            sanitizeStackTrace(e, NullChecks.class.getName());
            throw e;
        }
    }
    public static void checkNotNullParameter(Object obj, String paramName) {
        if (obj == null) {
            NullPointerException npe = new NullPointerException(nonNullMessage(paramName));
            sanitizeStackTrace(npe, NullChecks.class.getName());
            throw npe;
        }
    }
    public static void checkNotNullArgument(Object obj, String argName) {
        if (obj == null) {
            IllegalArgumentException iae = new IllegalArgumentException(nonNullMessage(argName));
            sanitizeStackTrace(iae, NullChecks.class.getName());
            throw iae;
        }
    }
    public static void requireParam(Object obj, String paramName) {
        checkNotNullParameter(obj, paramName);
    }
    public static void requireValue(Object obj, String name) {
        checkNotNullMessage(obj, name);
    }
    public static String nonNullMessage(String paramName) {
        // Index 4 is a fixed depth counted from the stack walk itself, so which method gets named
        // depends on how many helper frames sit in between. Calling through requireParam adds one
        // frame compared with calling checkNotNullParameter directly.
        StackTraceElement element = Thread.currentThread().getStackTrace()[4];
        return "Parameter specified as non-null is null: method " + element.getClassName() + "." +  element.getMethodName() + ", parameter " + paramName;
    }
    // Drops every frame up to and including the last one belonging to the given class.
    public static <T extends Throwable> T sanitizeStackTrace(T throwable, String className) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        // Starts at -1 so that, when no frame matches, the copy below keeps the whole trace.
        int i = -1;
        int length = stackTrace.length;
        // The loop keeps the last match, not the first. For example, the trace [NullChecks,
        // NullChecks, Caller, Main] gives i = 1 and keeps [Caller, Main].
        for (int i2 = 0; i2 < length; i2++) {
            if (className.equals(stackTrace[i2].getClassName())) {
                i = i2;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, i + 1, length));
        return throwable;
    }
    public static String concatString(String str, Object obj) {
        return str + obj;
    }
    public static void throwKotlinNpe() {
        KotlinNullPointerException npe = new KotlinNullPointerException();
        sanitizeStackTrace(npe, NullChecks.class.getName());
        throw npe;
    }
    public static void throwUninitialized(String name) {
        UninitializedPropertyAccessException upae = new UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
        sanitizeStackTrace(upae, NullChecks.class.getName());
        throw upae;
    }
    public static int compareInts(int i, int j) {
        // Compares instead of subtracting, so compareInts(Integer.MIN_VALUE, 1) gives -1, where i
        // - j would wrap to a positive value.
        return i < j ? -1 : i == j ? 0 : 1;
    }
    @Override
    public Object createExecutor() {
        // The single worker runs submitted tasks one at a time in submission order, on threads
        // made by ExecutorThreadFactory.
        ExecutorService executor = Executors.newSingleThreadExecutor(threading.ExecutorThreadFactory.INSTANCE);
        Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
        return executor;
    }

}
