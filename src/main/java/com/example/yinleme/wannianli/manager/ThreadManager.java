/*
 * Runs submitted Runnables on one shared background thread in submission order through a lazily
 * created singleton. run queues tasks; stop shuts the executor down, waits, then cancels, after
 * which the same instance keeps the terminated executor.
 */
package com.example.yinleme.wannianli.manager;

import com.example.yinleme.wannianli.utils.MyLogUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class ThreadManager {
    /**
     * A single worker thread means tasks never overlap; later ones wait in the executor's
     * unbounded queue.
     */
    private final ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile ThreadManager mInstance;

    private ThreadManager() {
    }

    public static ThreadManager getInstance() {
        if (mInstance == null) {
            synchronized (ThreadManager.class) {
                if (mInstance == null) {
                    mInstance = new ThreadManager();
                }
            }
        }
        return mInstance;
    }


    // 提交线程到线程池
    public void run(Runnable runnable) {
        // After stop has run, execute rejects new tasks with RejectedExecutionException, since the
        // executor is never recreated.
        if (singleThreadExecutor != null) {
            singleThreadExecutor.execute(runnable);   //放进去时，发现之前添加的有任务在执行时，加到缓冲队列中
        }
    }




    // 关闭线程池
    public void stop() {
        if (singleThreadExecutor != null) {
            if (!singleThreadExecutor.isShutdown()) {
                singleThreadExecutor.shutdown(); // 设置ExecutorService 停止接受任何新的任务并且等待已经提交的任务（包含提交正在执行和提交未执行的）执行完成。
            }
        }

        try {
            // Blocks the caller up to 10 seconds for queued and running tasks, then interrupts
            // them and waits up to 30 more, so stop can take about 40 seconds.
            if (!singleThreadExecutor.awaitTermination(10, TimeUnit.SECONDS)) {
                singleThreadExecutor.shutdownNow();// 取消当前执行的任务
                if (!singleThreadExecutor.awaitTermination(30, TimeUnit.SECONDS))
                    MyLogUtils.d("ThreadManager", "终止任务失败!");
            }
        } catch (InterruptedException e) {
            // If the wait itself is interrupted, running tasks are cancelled at once instead of
            // being waited for.
            singleThreadExecutor.shutdownNow();
            e.printStackTrace();
        }
    }
}
