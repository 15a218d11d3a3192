/*
 * One process-wide cached thread pool runs all posted tasks: idle threads are reused and new ones
 * are created when all are busy, so tasks may run at the same time and in no fixed order.
 */
package cn.evrabex.mvp.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台任务，在线程池中执行
 */
public class TaskManager {

    private static final TaskManager DEFAULT = new TaskManager();

    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static TaskManager getDefault() {
        return DEFAULT;
    }

    /**在后台线程执行，不在调用线程*/
    public void post(Runnable task) {
        executor.execute(task);
    }
}
