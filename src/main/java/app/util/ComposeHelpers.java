/*
 * Static helpers for a Compose and CameraX based app: an instant-app check cached in the two
 * static fields, lazily built shared executors, animation-spec and Modifier factories, float pairs
 * packed into a long, and accessors over an int array that holds five ints per node. Overloads
 * that take an extra int mask replace each parameter whose bit is set with a fixed default, then
 * delegate to the overload without the mask. Anchor search returns indices, while pair insertion
 * and removal build new arrays. Apart from isInstantApp and the executor getters, the methods keep
 * no state.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.RecentlyNonNull;
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;
import androidx.camera.core.CameraUnavailableException;

import app.codec.NullChecks;

import app.scanner.form.FormData;
import app.scanner.form.MeasurementFormData;
import app.scanner.form.ProductFormData;
import app.scanner.form.ProductVariantFormData;

import androidx.compose.ui.Modifier;

import androidx.compose.animation.core.DurationBasedAnimationSpec;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.KeyframesSpec;
import androidx.compose.animation.core.RepeatMode;
import animation.RepeatableSpec;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.animation.core.TweenSpec;
import animation.ComplexValue;

import foundation.BackgroundModifier;

import platform.BuildChecks;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import geometry.Offset;
import geometry.PackedOffset;
import geometry.PackedVector;

import kotlin.Unit;

import layout.OffsetByDensityModifier;
import layout.OffsetModifier;

import graphics.AndroidImageBitmap;
import androidx.compose.ui.graphics.AndroidPath;
import graphics.BitmapConfigs;
import graphics.ImageBitmap;
import graphics.LayerModifiers;
import graphics.RectangleShape;
import androidx.compose.ui.graphics.Shape;
import graphics.SolidColor;

import collections.ArrayOps;

import kotlin.NoWhenBranchMatchedException;

import metrics.Density;
import metrics.DensityOffset;

import color.ColorSpaces;

import slots.Anchor;

import kotlin.jvm.functions.Function1;

import executors.DirectExecutor;
import executors.MainScheduledExecutor;
import executors.MainThreadExecutor;
import executors.ScheduledHandlerExecutor;

import inspector.InspectorInfo;

public class ComposeHelpers {

    /**
     * Application context that cachedInstantApp was computed for; the cache holds only while later
     * calls pass a context with this same application context.
     */
    public static Context appContext = null;
    /**
     * Cached result of isInstantApp; null means no answer is stored for appContext.
     */
    public static Boolean cachedInstantApp = null;

    @RecentlyNonNull
    public static synchronized boolean isInstantApp(@RecentlyNonNull Context context) {
        Context unwrappedContext = context.getApplicationContext();
        if (appContext != null && cachedInstantApp != null && appContext == unwrappedContext) {
            return cachedInstantApp;
        }
        // Cleared first so that if a probe below throws, the next call finds no value and
        // recomputes instead of reusing an old answer.
        cachedInstantApp = null;
        // On builds that support it, the package manager answers directly.
        if (BuildChecks.supportsInstantApps()) {
            cachedInstantApp = unwrappedContext.getPackageManager().isInstantApp();
        } else {
            try {
                // Otherwise the app counts as instant only when the named runtime class can be
                // loaded through the caller's class loader.
                context.getClassLoader()
                        .loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                cachedInstantApp = true;
            } catch (ClassNotFoundException e) {
                cachedInstantApp = false;
            }
        }
        // Stored after the result so the key and value describe the same context.
        appContext = unwrappedContext;
        return cachedInstantApp;
    }

    /**
     * Returns a shared DirectExecutor, created on first use.
     */
    public static Executor getDirectExecutor() {
        DirectExecutor executor;
        if (DirectExecutor.instance != null) {
            executor = DirectExecutor.instance;
        } else {
            // Checked again under the class lock so two threads that both saw null do not each
            // create an instance.
            synchronized (DirectExecutor.class) {
                if (DirectExecutor.instance == null) {
                    DirectExecutor.instance = new DirectExecutor(0);
                }
            }
            executor = DirectExecutor.instance;
        }
        return executor;
    }

    /**
     * Returns a shared scheduled executor whose tasks run through a Handler on the main looper,
     * created on first use with the same double-checked pattern.
     */
    public static ScheduledExecutorService getMainScheduledExecutor() {
        ScheduledExecutorService executor;
        if (MainScheduledExecutor.instance != null) {
            executor = MainScheduledExecutor.instance;
        } else {
            synchronized (MainScheduledExecutor.class) {
                if (MainScheduledExecutor.instance == null) {
                    MainScheduledExecutor.instance =
                            new ScheduledHandlerExecutor(new Handler(Looper.getMainLooper()));
                }
            }
            executor = MainScheduledExecutor.instance;
        }
        return executor;
    }

    /**
     * Returns a shared MainThreadExecutor, created on first use with the same double-checked
     * pattern.
     */
    public static Executor getMainThreadExecutor() {
        Executor executor;
        if (MainThreadExecutor.instance != null) {
            executor = MainThreadExecutor.instance;
        } else {
            synchronized (MainThreadExecutor.class) {
                if (MainThreadExecutor.instance == null) {
                    MainThreadExecutor.instance = new MainThreadExecutor();
                }
            }
            executor = MainThreadExecutor.instance;
        }
        return executor;
    }

    public static CameraUnavailableException toCameraUnavailableException(
            CameraAccessExceptionCompat e) {
        // Maps the compat error code to the reason code of the unavailability exception.
        int reason;
        // Codes 1 to 5 pass through unchanged, 10001 becomes 6, and any other code becomes 0; for
        // example a compat reason of 7 yields reason 0. The given exception is kept as the cause.
        switch (e.getReason()) {
            case 1:
                reason = 1;
                break;
            case 2:
                reason = 2;
                break;
            case 3:
                reason = 3;
                break;
            case 4:
                reason = 4;
                break;
            case 5:
                reason = 5;
                break;
            case 10001:
                reason = 6;
                break;
            default:
                reason = 0;
        }
        return new CameraUnavailableException(reason, e);
    }

    /**
     * Rejects a null easing before building the spec.
     */
    public static final <T> TweenSpec<T> tweenSpec(
            int durationMillis, int delayMillis, Easing easing) {
        NullChecks.checkNotNullParameter(easing, "easing");
        return new TweenSpec<T>(durationMillis, delayMillis, easing);
    }

    /**
     * Mask bit 1 sets the duration to 300 ms, bit 2 sets the delay to 0 and bit 4 sets the easing
     * to FastOutSlowIn. Example: mask 5 with (100, 50, e) yields a 300 ms tween after a 50 ms
     * delay using FastOutSlowIn.
     */
    public static TweenSpec tweenSpec(int durationMillis, int delayMillis, Easing easing, int mask) {
        if ((mask & 1) != 0) {
            durationMillis = 300;
        }

        if ((mask & 2) != 0) {
            delayMillis = 0;
        }

        if ((mask & 4) != 0) {
            easing = EasingKt.getFastOutSlowInEasing();
        }

        return tweenSpec(durationMillis, delayMillis, easing);
    }

    /**
     * Both arguments must be non-null; the spec wraps the given duration-based animation with the
     * repeat mode.
     */
    public static final <T> RepeatableSpec<T> infiniteRepeatableSpec(
            DurationBasedAnimationSpec<T> animation, RepeatMode repeatMode) {
        NullChecks.checkNotNullParameter(animation, "animation");
        NullChecks.checkNotNullParameter(repeatMode, "repeatMode");
        return new RepeatableSpec<T>(animation, repeatMode);
    }

    /**
     * Only mask bit 2 is read, and it replaces repeatMode with Restart; the animation always
     * passes through.
     */
    public static RepeatableSpec infiniteRepeatableSpec(DurationBasedAnimationSpec animation, RepeatMode repeatMode, int mask) {
        if ((mask & 2) != 0) {
            repeatMode = RepeatMode.Restart;
        }

        return infiniteRepeatableSpec(animation, repeatMode);
    }

    /**
     * Mask bit 1 sets dampingRatio to 1.0, bit 2 sets stiffness to 1500 and bit 4 sets
     * visibilityThreshold to null. Unlike the other mask overloads, this one builds the spec
     * itself.
     */
    public static SpringSpec springSpec(
            float dampingRatio, float stiffness, Object visibilityThreshold, int mask) {
        if ((mask & 1) != 0) {
            dampingRatio = 1.0F;
        }

        if ((mask & 2) != 0) {
            stiffness = 1500.0F;
        }

        if ((mask & 4) != 0) {
            visibilityThreshold = null;
        }

        return new SpringSpec<>(dampingRatio, stiffness, visibilityThreshold);
    }

    /**
     * Calls init once on a fresh config, before the spec exists, then builds the spec from the
     * filled config.
     */
    public static final <T> KeyframesSpec<T> buildWithBuilder(
            Function1<? super KeyframesSpec.KeyframesSpecConfig<T>, Unit> init) {
        NullChecks.checkNotNullParameter(init, "init");
        KeyframesSpec.KeyframesSpecConfig<T> builder = new KeyframesSpec.KeyframesSpecConfig<>();
        init.invoke(builder);
        return new KeyframesSpec<>(builder);
    }

    /**
     * Returns a copy of the form with its barcode replaced. A MeasurementFormData throws
     * UnsupportedOperationException, and any FormData that is none of the three checked types
     * throws NoWhenBranchMatchedException.
     */
    public static final FormData withBarcode(
            FormData featureToggle, String barcode) {
        NullChecks.checkNotNullParameter(featureToggle, "<this>");
        NullChecks.checkNotNullParameter(barcode, "barcode");
        if (featureToggle instanceof MeasurementFormData) {
            throw new UnsupportedOperationException();
        } else if (featureToggle instanceof ProductFormData) {
            return FormDataCopies.copy$default(
                    (ProductFormData) featureToggle,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    barcode,
                    63);
        } else if (featureToggle instanceof ProductVariantFormData) {
            return FormDataCopies.copy$default(
                    (ProductVariantFormData) featureToggle, null, barcode, 1);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Puts val1's IEEE bit pattern in the upper 32 bits and val2's in the lower 32. The mask on
     * the second term stops sign extension: a negative float such as -1.0f has its top bit set and
     * would otherwise fill the upper half with ones. Example: (1.0f, 2.0f) gives
     * 0x3F80000040000000.
     */
    public static final long packFloats(float val1, float val2) {
        return ((long) Float.floatToIntBits(val1) << 32)
                | ((long) Float.floatToIntBits(val2) & 0xFFFFFFFFL);
    }

    /**
     * Only mask bit 2 is read, and it copies val1 into val2, so (3.0f, anything, 2) packs 3.0f
     * into both halves.
     */
    public static long packFloats(float val1, float val2, int mask) {
        if ((mask & 2) != 0) {
            val2 = val1;
        }

        return packFloats(val1, val2);
    }

    /**
     * Same layout as packFloats, with x in the upper half and y in the lower.
     */
    public static final long packOffset(float x, float y) {
        return ((long) Float.floatToIntBits(x) << 32)
                | ((long) Float.floatToIntBits(y) & 0xFFFFFFFFL);
    }

    public static final Offset toOffset(long packed) {
        return ColorSpaces.convert(PackedOffset.Unspecified, packed);
    }

    /**
     * Each call wraps a new, empty platform Path.
     */
    public static final androidx.compose.ui.graphics.Path createPath() {
        return new AndroidPath(new Path());
    }

    // Each node takes five ints; the second one keeps flags in its top bits and the data length below them.
    public static final int getNodeParent(int[] $this$parent, int node) {
        // Node n occupies indices 5n to 5n+4, so for node 2 this reads index 14; there is no
        // bounds check beyond the array's own.
        return $this$parent[node * 5 + 4];
    }

    public static final int getNodeWeight(int[] $this$weight, int node) {
        // Reads index 5n+3, where setNodeWeight stores only non-negative values.
        return $this$weight[node * 5 + 3];
    }

    public static final boolean isNodeFlag28(int[] $this$flag28, int node) {
        // Tests bit 28 of index 5n+1, which sits above the 27-bit data length.
        return ($this$flag28[node * 5 + 1] & 0x10000000) != 0;
    }

    public static final boolean isNodeFlag29(int[] $this$flag29, int node) {
        return ($this$flag29[node * 5 + 1] & 0x20000000) != 0;
    }

    public static final boolean isNodeFlag30(int[] $this$flag30, int node) {
        return ($this$flag30[node * 5 + 1] & 0x40000000) != 0;
    }

    public static final int getNodeDataLength(int[] $this$dataLength, int node) {
        // Keeps only the low 27 bits, so the flag bits above never leak into the length.
        return $this$dataLength[node * 5 + 1] & 0x7FFFFFF;
    }

    public static final int getNodeAux(int[] $this$aux, int node) {
        // Index 5n+2 is read and written as is, with no checks.
        return $this$aux[node * 5 + 2];
    }

    public static final void setNodeParent(int[] $this$parent, int node, int value) {
        $this$parent[node * 5 + 4] = value;
    }

    public static final void setNodeWeight(int[] $this$weight, int node, int value) {
        // A negative weight throws IllegalArgumentException and leaves the array unchanged.
        if (!(value >= 0)) {
            throw new IllegalArgumentException("Failed requirement.");
        } else {
            $this$weight[node * 5 + 3] = value;
        }
    }

    public static final void setNodeDataLength(int[] $this$dataLength, int node, int value) {
        // Accepts 0 up to 134217726, which fits the 27-bit field; negative or larger values throw.
        if (!(value >= 0 && value < 134217727)) {
            throw new IllegalArgumentException("Failed requirement.");
        } else {
            int slot = node * 5 + 1;
            // ORs the new length into the top five bits of the old value, so flags in bits 27 to
            // 31 survive. Example: 0x30000005 set to 9 becomes 0x30000009.
            $this$dataLength[slot] = value | $this$dataLength[slot] & 0xF8000000;
        }
    }

    public static final void setNodeAux(int[] $this$aux, int node, int value) {
        $this$aux[node * 5 + 2] = value;
    }

    public static final int decodeNodeType(int nodeType) {
        int res;
        // Counts the set bits in a three-bit value: 0 gives 0, one bit set (1, 2, 4) gives 1, two
        // bits (3, 5, 6) gives 2, and 7 or any value outside 0 to 7 gives 3.
        switch (nodeType) {
            case 0:
                res = 0;
                break;
            case 1:
            case 2:
            case 4:
                res = 1;
                break;
            case 3:
            case 5:
            case 6:
                res = 2;
                break;
            default:
                res = 3;
        }
        return res;
    }

    public static final int insertionIndex(ArrayList<Anchor> $this$search, int offset, int textLength) {
        // A hit keeps its index; a miss comes back as -(insertion point + 1) and is decoded here,
        // so -3 becomes index 2.
        int index = binarySearchIndex($this$search, offset, textLength);
        if (index < 0) {
            index = -(index + 1);
        }
        return index;
    }

    public static final int binarySearchIndex(
            ArrayList<Anchor> $this$binarySearch, int offset, int textLength) {
        // Binary search over the anchors; it gives a meaningful result only when the list is in
        // ascending order of resolved location.
        int lo = 0;
        for (int hi = $this$binarySearch.size() - 1; lo <= hi; ) {
            // The unsigned shift halves the sum without it turning negative if lo + hi overflows.
            int mid = (lo + hi) >>> 1;
            Anchor anchor = $this$binarySearch.get(mid);
            int v = anchor.location;
            // Negative locations count from the end.
            int o = v < 0 ? v + textLength : v;
            int cmp = NullChecks.compareInts(o, offset);
            // Example: locations [2, 5, -2] with textLength 10 resolve to [2, 5, 8]; searching for
            // 6 moves lo to 2, then hi to 1, and returns -3.
            if (cmp < 0) {
                lo = mid + 1;
            } else if (cmp <= 0) {
                return mid;
            } else {
                hi = mid - 1;
            }
        }
        // Encodes the insertion point lo as a negative value, so a miss at index 0 (-1) stays
        // distinct from a hit at index 0.
        return -(lo + 1);
    }

    /**
     * Builds an array two longer with a and b at offset and offset + 1; offset must lie between 0
     * and the length. Example: [k1, v1, k2, v2] with offset 2 yields [k1, v1, a, b, k2, v2].
     */
    public static final Object[] insertPair(Object[] $this$insertPair, int offset, Object a, Object b) {
        Object[] newArr = new Object[$this$insertPair.length + 2];
        ArrayOps.copyInto$default($this$insertPair, newArr, 0, 0, offset, 6);
        // Copies everything from offset to the end two places to the right, leaving the two slots
        // free.
        ArrayOps.copyInto(
                $this$insertPair, newArr, offset + 2, offset, $this$insertPair.length);
        newArr[offset] = a;
        newArr[offset + 1] = b;
        return newArr;
    }

    /**
     * Returns an array two shorter without the elements at offset and offset + 1, with the tail
     * moved two places to the left.
     */
    public static final Object[] removePair(Object[] $this$removePair, int offset) {
        Object[] newArr = new Object[$this$removePair.length - 2];
        ArrayOps.copyInto$default($this$removePair, newArr, 0, 0, offset, 6);
        ArrayOps.copyInto(
                $this$removePair, newArr, offset, offset + 2, $this$removePair.length);
        return newArr;
    }

    /**
     * Like removePair but drops one element, so [a, b, c] with offset 1 yields [a, c].
     */
    public static final Object[] removeAt(Object[] $this$removeAt, int offset) {
        Object[] newArr = new Object[$this$removeAt.length - 1];
        ArrayOps.copyInto$default($this$removeAt, newArr, 0, 0, offset, 6);
        ArrayOps.copyInto(
                $this$removeAt, newArr, offset, offset + 1, $this$removeAt.length);
        return newArr;
    }

    /**
     * Halves both packed components, so a size of (100, 40) gives the center (50, 20).
     */
    public static final long getCenterOffset(long $this$center) {
        return packOffset(PackedVector.getX($this$center) / 2.0f, PackedVector.getY($this$center) / 2.0f);
    }

    public static final int getNodeOffset(int[] $this$offset, int node) {
        // Adds the count of flags set among bits 28 to 30 of index 5n+1 to the value at index
        // 5n+4. Example: 0x50000000 shifts down to 5, which decodes to 2. With bit 31 set, the
        // arithmetic shift gives a negative value, which decodes to 3.
        return $this$offset[node * 5 + 4] + decodeNodeType($this$offset[node * 5 + 1] >> 28);
    }

    /**
     * A rotation of exactly 0 returns the receiver unchanged, so a no-op adds no graphics layer.
     */
    public static final Modifier rotationZ(Modifier $this$rotationZ, float rotationZ) {
        NullChecks.checkNotNullParameter($this$rotationZ, "<this>");
        return rotationZ == 0.0F ? $this$rotationZ : LayerModifiers.graphicsLayer$default(
                        $this$rotationZ,
                        0.0F,
                        0.0F,
                        0.0F,
                        0.0F,
                        0.0F,
                        0.0F,
                        0.0F,
                        0.0F,
                        rotationZ,
                        0.0F,
                        0L,
                        null,
                        false,
                        7935);
    }

    /**
     * Appends a modifier that takes its offset from the given function of Density.
     */
    public static final Modifier offsetByDensity(
            Modifier $this$offsetByDensity, Function1<? super Density, DensityOffset> offset) {
        NullChecks.checkNotNullParameter($this$offsetByDensity, "<this>");
        NullChecks.checkNotNullParameter(offset, "offset");
        return $this$offsetByDensity.then(
                new OffsetByDensityModifier(offset, true, InspectorInfo.NoInspectorInfo));
    }

    public static final Modifier offsetDp(Modifier $this$offset, float x, float y) {
        NullChecks.checkNotNullParameter($this$offset, "$this$offset");
        return $this$offset.then(
                new OffsetModifier(x, y, true, InspectorInfo.NoInspectorInfo, null));
    }

    /**
     * Mask bit 1 zeroes x and bit 2 zeroes y before delegating.
     */
    public static Modifier offsetDp(Modifier $this$offset, float x, float y, int mask) {
        if ((mask & 1) != 0) {
            x = 0;
        }

        if ((mask & 2) != 0) {
            y = 0;
        }

        return offsetDp($this$offset, x, y);
    }

    /**
     * An alpha of exactly 1 returns the receiver unchanged and adds no layer.
     */
    public static final Modifier alpha(Modifier $this$alpha, float alpha) {
        NullChecks.checkNotNullParameter($this$alpha, "<this>");
        return alpha == 1.0F ? $this$alpha : LayerModifiers.graphicsLayer$default(
                        $this$alpha,
                        0.0F,
                        0.0F,
                        alpha,
                        0.0F,
                        0.0F,
                        0.0F,
                        0.0F,
                        0.0F,
                        0.0F,
                        0.0F,
                        0L,
                        null,
                        true,
                        4091);
    }

    /**
     * Only an AndroidImageBitmap can give up a platform Bitmap; the stored bitmap field itself is
     * returned.
     */
    public static final Bitmap toAndroidBitmap(ImageBitmap $this$asAndroidBitmap) {
        if (!($this$asAndroidBitmap instanceof AndroidImageBitmap)) {
            throw new UnsupportedOperationException("Unable to obtain android.graphics.Bitmap");
        } else {
            return ((AndroidImageBitmap)$this$asAndroidBitmap).bitmap;
        }
    }

    public static final Modifier background(Modifier $this$background, long color, Shape shape) {
        NullChecks.checkNotNullParameter($this$background, "$this$background");
        NullChecks.checkNotNullParameter(shape, "shape");
        // The color is wrapped in a solid-color brush before the background modifier is appended.
        SolidColor brush = new SolidColor(color);
        return $this$background.then(
                new BackgroundModifier(brush, null, 0.0F, shape, InspectorInfo.NoInspectorInfo, 6));
    }

    /**
     * Only mask bit 2 is read, and it replaces shape with RectangleShape.
     */
    public static Modifier background(Modifier $this$background, long color, Shape shape, int mask) {
        if ((mask & 2) != 0) {
            shape = RectangleShape.INSTANCE;
        }

        return background($this$background, color, shape);
    }

    /**
     * A negative input gives a purely imaginary result: -4 gives (0, 2), while 9 gives (3, 0).
     */
    public static final ComplexValue sqrtComplex(double value) {
        return value < 0.0 ? new ComplexValue(0.0, Math.sqrt(Math.abs(value))) : new ComplexValue(Math.sqrt(value), 0.0);
    }

    /**
     * Tests config kinds 0 to 4 in order and takes the first match. Kinds 3 and 4 map to RGBA_F16
     * and HARDWARE only on API 26 (O) or later; on earlier builds, and for any unmatched value,
     * the result is ARGB_8888.
     */
    public static final Bitmap.Config toBitmapConfig(int configs) {
        Bitmap.Config config;
        if (BitmapConfigs.matches(configs, 0)) {
            config = Bitmap.Config.ARGB_8888;
        } else {
            boolean isMatch = BitmapConfigs.matches(configs, 1);
            if (isMatch) {
                config = Bitmap.Config.ALPHA_8;
            } else {
                isMatch = BitmapConfigs.matches(configs, 2);
                if (isMatch) {
                    config = Bitmap.Config.RGB_565;
                } else {
                    config = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && BitmapConfigs.matches(configs, 3)
                            ? Bitmap.Config.RGBA_F16
                            : (
                                    Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !BitmapConfigs.matches(configs, 4)
                                            ? Bitmap.Config.ARGB_8888
                                            : Bitmap.Config.HARDWARE);
                }
            }
        }

        return config;
    }

    /**
     * Uses the same bit layout as packFloats and packOffset.
     */
    public static final long packVector(float val1, float val2) {
        return ((long) Float.floatToIntBits(val1) << 32)
                | ((long) Float.floatToIntBits(val2) & 0xFFFFFFFFL);
    }

}
