/*
 * Kotlin zero-argument function that ExecutorHolder's lazy calls once to build the shared
 * executor.
 */
package app.executor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 创建3个线程的自定义线程池
 */
public final class ThreadPoolFactory extends Lambda<ExecutorService> implements Function0<ExecutorService> {
    public static final ThreadPoolFactory INSTANCE = new ThreadPoolFactory();

    public ThreadPoolFactory() {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override
    public ExecutorService invoke() {
        // Each call makes a new pool.
        return Executors.newFixedThreadPool(3);
    }
}
