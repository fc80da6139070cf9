package cn.selronia.executor;

public interface IRunnable extends Runnable {

    /**
     * Runs {@link #tryRun()}, rethrowing any throwable wrapped in a {@link RuntimeException}.
     */
    @Override
    default void run() {
        try {
            tryRun();
        } catch (Throwable throwable) {
            // Even unchecked exceptions and errors get wrapped; the original is the cause.
            throw new RuntimeException(throwable);
        }
    }

    void tryRun() throws Throwable;

}
