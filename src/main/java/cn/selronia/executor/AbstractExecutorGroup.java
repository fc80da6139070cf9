/*
 * Spreads tasks over an array of executor services in round-robin order via a shared atomic
 * counter; the group reports shut down or terminated only when every member does.
 */
package cn.selronia.executor;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicLong;

public abstract class AbstractExecutorGroup<E extends ExecutorService>
		implements IExecutorGroup<E> {

	/**
	 * Shared by all callers of next(); incrementAndGet keeps concurrent picks distinct.
	 */
	protected final AtomicLong counter = new AtomicLong();

	protected E[] executors;

	protected String thread_name;

	public AbstractExecutorGroup(E[] executors) {
		this(null, executors);
	}

	public AbstractExecutorGroup(String name, E[] executors) {
		this.executors = executors;
		thread_name = name;
	}

	public AtomicLong getCounter() {
		return counter;
	}

	public String getThreadName() {
		return thread_name;
	}

	@Override
	public boolean isTerminated() {
		// An empty array leaves this true.
		boolean isTerminated = true;
		for (E executor : getExecutors()) {
			if (!executor.isTerminated()) {
				isTerminated = false;
				break;
			}
		}
		return isTerminated;
	}

	@Override
	public boolean isShutdown() {
		boolean isShutdown = true;
		for (E executor : getExecutors()) {
			if (!executor.isShutdown()) {
				isShutdown = false;
				break;
			}
		}
		return isShutdown;
	}

	@Override
	public void shutdown() {
		for (E executor : getExecutors()) {
			executor.shutdown();
		}
	}

	@Override
	public E[] getExecutors() {
		return executors;
	}

	@Override
	public E next() {
		// The first call sees counter 1, so four executors are used in the order 1, 2, 3, 0; an
		// empty array throws ArithmeticException on the modulo.
		return getExecutors()[Math.abs((int) (getCounter()
				.incrementAndGet() % getExecutors().length))];
	}

	public void execute(Runnable runnable) {
		// Each convenience method advances the counter once and passes the picked executor to its
		// overload.
		execute(next(), runnable);
	}

	public Future<?> submit(Runnable task) {
		return submit(next(), task);
	}

	public <T> Future<T> submit(Runnable task, T result) {
		return submit(next(), task, result);
	}

	public <T> Future<T> submit(Callable<T> task) {
		return submit(next(), task);
	}

}
