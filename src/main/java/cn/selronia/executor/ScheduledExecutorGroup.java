/*
 * Spreads work over a fixed array of scheduled executors. A member is chosen by the shared
 * counter, at random, or by a key's hash, and each schedule call hands the task to the chosen
 * executor with times in milliseconds.
 */
package cn.selronia.executor;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;

public class ScheduledExecutorGroup extends AbstractExecutorGroup<ScheduledExecutorService>
		implements ITimerService {

	public ScheduledExecutorGroup(ScheduledExecutorService[] executors) {
		super(executors);
	}

	public ScheduledExecutorGroup(String name, ScheduledExecutorService[] executors) {
		super(name, executors);
	}

	/**
	 * Reads the counter without advancing it. For example, with a counter of 4 and three executors
	 * this returns index 1. The remainder is taken on the long, so it always fits in an int, and
	 * abs handles a negative counter.
	 */
	@Override
	public ScheduledExecutorService last() {
		return getExecutors()[Math.abs((int) (getCounter().get() % getExecutors().length))];
	}

	@Override
	public ScheduledExecutorService random() {
		return getExecutors()[ThreadLocalRandom.current().nextInt(getExecutors().length)];
	}

	/**
	 * With 3 executors, a hash of -1 gives a remainder of -1, so this returns index 1. A null key
	 * throws, and an empty array fails with division by zero.
	 */
	@Override
	public ScheduledExecutorService select(Object key) {
		return getExecutors()[Math.abs(key.hashCode() % getExecutors().length)];
	}

	/**
	 * Keyed overloads route through select, so one key always reaches one executor.
	 */
	@Override
	public void schedule(Object key, IRunnable runnable, long delay) {
		select(key).schedule(runnable, delay, TimeUnit.MILLISECONDS);
	}

	@Override
	public void schedule(Object key, IRunnable runnable, long delay, long period) {
		// Fixed rate: start times are spaced by the period, not by the end of the previous run.
		select(key).scheduleAtFixedRate(runnable, delay, period, TimeUnit.MILLISECONDS);
	}

	/**
	 * Unkeyed overloads use next(), so they rotate across the members.
	 */
	@Override
	public void schedule(IRunnable runnable, long delay) {
		next().schedule(runnable, delay, TimeUnit.MILLISECONDS);
	}

	@Override
	public void schedule(IRunnable runnable, long delay, long period) {
		next().scheduleAtFixedRate(runnable, delay, period, TimeUnit.MILLISECONDS);
	}

}
