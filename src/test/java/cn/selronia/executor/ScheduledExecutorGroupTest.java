/*
 * Exercises the group on real single-thread executors. Tests identify which member ran a task by
 * comparing worker threads, and they cover round-robin order, counter overflow, lifecycle,
 * selection and timers.
 */
package cn.selronia.executor;

import static org.junit.Assert.*;

import java.util.concurrent.*;

import org.junit.Test;

public class ScheduledExecutorGroupTest {

	private static ScheduledExecutorGroup group(int size) {
		ScheduledExecutorService[] executors = new ScheduledExecutorService[size];
		for (int i = 0; i < size; i++) {
			executors[i] = Executors.newSingleThreadScheduledExecutor();
		}
		return new ScheduledExecutorGroup(executors);
	}

	@Test
	public void dispatchGoesRoundRobinFromIndexOne() throws Exception {
		ScheduledExecutorGroup group = group(3);
		Thread[] threads = new Thread[3];
		for (int i = 0; i < 3; i++) {
			// Records each member's worker thread, so later dispatches can be matched to an index
			// by identity.
			threads[i] = group.getExecutors()[i].submit(Thread::currentThread).get();
		}
		CompletableFuture<Thread> ran = new CompletableFuture<>();
		group.execute(() -> ran.complete(Thread.currentThread()));
		// On a fresh group the first dispatch lands on index 1 and the next on index 2.
		assertSame(threads[1], ran.get());
		assertSame(threads[2], group.submit(Thread::currentThread).get());
		assertEquals("done", group.submit(() -> {}, "done").get());
		// Setting the counter to its maximum means this next() call passes only if the counter
		// rolling past the maximum does not throw.
		group.getCounter().set(Long.MAX_VALUE);
		group.next();
	}

	@Test
	public void lifecycle() throws Exception {
		ScheduledExecutorGroup group = group(2);
		group.getExecutors()[0].shutdown();
		// One stopped member is not enough for the group to report being shut down.
		assertFalse(group.isShutdown() || group.isTerminated());
		group.shutdown();
		assertTrue(group.isShutdown());
		group.getExecutors()[1].awaitTermination(1, TimeUnit.SECONDS);
		assertTrue(group.isTerminated());
		// A group with no executors reports both shut down and terminated.
		assertTrue(group(0).isShutdown() && group(0).isTerminated());
	}

	@Test(expected = ArithmeticException.class)
	public void nextOnEmptyGroupThrows() {
		group(0).next();
	}

	@Test
	public void selector() {
		ScheduledExecutorGroup group = group(3);
		assertSame(group.next(), group.last());
		// Equal keys hash alike, so distinct but equal strings select the same member.
		assertSame(group.select("key"), group.select(new String("key")));
		// The autoboxed -1 has a negative hash, which must still give a valid index.
		group.select(-1);
	}

	@Test
	public void timer() throws Exception {
		ScheduledExecutorGroup group = group(3);
		// Captures the key's worker thread, and the keyed delayed task must then run on it.
		Thread keyed = group.select("key").submit(Thread::currentThread).get();
		CompletableFuture<Thread> ran = new CompletableFuture<>();
		group.schedule("key", () -> ran.complete(Thread.currentThread()), 10);
		assertSame(keyed, ran.get(1, TimeUnit.SECONDS));
		CountDownLatch periodic = new CountDownLatch(2);
		CountDownLatch unkeyed = new CountDownLatch(1);
		// Delay 0 and a 10 ms period must fire at least twice within the one-second wait.
		group.schedule(periodic::countDown, 0, 10);
		group.schedule(unkeyed::countDown, 10);
		assertTrue(periodic.await(1, TimeUnit.SECONDS) && unkeyed.await(1, TimeUnit.SECONDS));
		group.shutdown();
	}

}
