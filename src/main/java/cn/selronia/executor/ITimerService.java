package cn.selronia.executor;

/**
 * @Description 定时任务执行器
 */
public interface ITimerService {

    /**
     * 定时延迟执行
     *
     * @param key      任务的key
     * @param runnable 任务
     * @param delay    时间
     */
    void schedule(Object key, IRunnable runnable, long delay);

    /**
     * 定时间隔执行
     *
     * @param key      任务的key
     * @param runnable 任务
     * @param delay    延迟时间
     * @param period   间隔时间
     */
    void schedule(Object key, IRunnable runnable, long delay, long period);

    /**
     * 定时延迟执行
     *
     * @param runnable 任务
     * @param delay    时间
     */
    void schedule(IRunnable runnable, long delay);

    /**
     * 定时间隔执行
     *
     * @param runnable 任务
     * @param delay    延迟时间
     * @param period   间隔时间
     */
    void schedule(IRunnable runnable, long delay, long period);
}
