/*
 * Checks that when an IRunnable body throws a checked exception, run rethrows it inside a
 * RuntimeException whose cause is that same instance.
 */
package cn.selronia.executor;

import static org.junit.Assert.*;

import java.io.IOException;

import org.junit.Test;

public class IRunnableTest {

	@Test
	public void runWrapsCheckedException() {
		IOException thrown = new IOException();
		IRunnable runnable = () -> {
			throw thrown;
		};
		try {
			runnable.run();
			fail();
		} catch (RuntimeException e) {
			assertSame(thrown, e.getCause());
		}
	}

}
