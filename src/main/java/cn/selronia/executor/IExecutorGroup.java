/*
 * Defines a group of executor services that can also pick one of its members. Each default method
 * runs a task on the executor passed in by delegating to it directly.
 */
package cn.selronia.executor;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public interface IExecutorGroup<E extends ExecutorService> extends ISelector<E> {

    /**
     * The shared array that selection indexes into.
     */
    E[] getExecutors();

    boolean isShutdown();

    boolean isTerminated();

    void shutdown();

    /**
     * These overloads let a caller pick the executor first and then dispatch to it.
     */
    default void execute(E executor, Runnable runnable) {
        executor.execute(runnable);
    }

    default Future<?> submit(E executor, Runnable task) {
        return executor.submit(task);
    }

    default <T> Future<T> submit(E executor, Runnable task, T result) {
        return executor.submit(task, result);
    }

    default <T> Future<T> submit(E executor, Callable<T> task) {
        return executor.submit(task);
    }

}
