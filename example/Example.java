/*
 * Runs a small demo of a three-executor scheduled group: it builds three single-thread scheduled
 * executors, wraps them in a named group, and sends one task through each dispatch and scheduling
 * method, printing the thread that ran it. After a short sleep it shuts the group down, waits on
 * each executor, and prints whether the group reports termination.
 */
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import cn.selronia.executor.ScheduledExecutorGroup;

public class Example {

	public static void main(String[] args) throws Exception {
		ScheduledExecutorService[] executors = new ScheduledExecutorService[3];
		for (int i = 0; i < executors.length; i++) {
			executors[i] = Executors.newSingleThreadScheduledExecutor();
		}
		ScheduledExecutorGroup group = new ScheduledExecutorGroup("example", executors);
		group.execute(task("execute"));
		System.out.println("submit(Runnable) returned " + group.submit(task("submit(Runnable)")).get());
		System.out.println("submit(Runnable, T) returned " + group.submit(task("submit(Runnable, T)"), "done").get());
		System.out.println("submit(Callable) returned " + group.submit(Example::thread).get());
		// The key "key" picks its executor through its hash code, so every task scheduled with
		// this key lands on the same thread.
		group.schedule("key", () -> System.out.println("keyed delayed task ran on " + thread()), 100);
		// The delay and period are milliseconds, so within the 250 ms sleep this should fire about
		// three times.
		group.schedule(() -> System.out.println("periodic task ran on " + thread()), 0, 100);
		Thread.sleep(250);
		group.shutdown();
		// Each executor is awaited in turn, so this waits at most one second per executor.
		for (ScheduledExecutorService executor : executors) {
			executor.awaitTermination(1, TimeUnit.SECONDS);
		}
		System.out.println("isTerminated: " + group.isTerminated());
	}

	static Runnable task(String name) {
		return () -> System.out.println(name + " ran on " + thread());
	}

	static String thread() {
		return Thread.currentThread().getName();
	}

}
