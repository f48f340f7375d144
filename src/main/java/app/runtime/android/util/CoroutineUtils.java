package app.runtime.android.util;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.List;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.math.MathKt;

/**
 * The Kotlin runtime and Hilt calls that the Java pages, view models and coroutine steps make,
 * each under the name its callers use.
 */
public final class CoroutineUtils {
    /**
     * Not instantiable; every member is static.
     */
    private CoroutineUtils() {
    }

    /** A synchronized lazy value; the initializer runs on the first getValue. */
    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    /** Throws the exception a resumed coroutine step received instead of a value. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /**
     * Hilt's default factory for the activity, so its view models get their injected dependencies.
     */
    public static ViewModelProvider.Factory getActivityFactory(ComponentActivity activity) {
        return DefaultViewModelFactories.getActivityFactory(activity);
    }

    /**
     * The same factory as getActivityFactory, under another caller's name.
     */
    public static ViewModelProvider.Factory getActivityViewModelFactory(ComponentActivity activity) {
        return getActivityFactory(activity);
    }

    /**
     * The same factory again, under a third name.
     */
    public static ViewModelProvider.Factory viewModelFactory(ComponentActivity activity) {
        return getActivityFactory(activity);
    }

    /**
     * Hilt's default factory for the fragment itself, not for its activity.
     */
    public static ViewModelProvider.Factory getFragmentViewModelFactory(Fragment fragment) {
        return DefaultViewModelFactories.getFragmentFactory(fragment);
    }

    /** Throws IllegalStateException with the message when the expression is false. */
    public static void checkState(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }

    /** An immutable list holding the one element. */
    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }

    /** The seconds rounded to the nearest whole number. */
    public static int roundToInt(double seconds) {
        // Halves round up, so 2.5 gives 3. NaN throws IllegalArgumentException, and out-of-range
        // values clamp to the Int limits.
        return MathKt.roundToInt(seconds);
    }
}
