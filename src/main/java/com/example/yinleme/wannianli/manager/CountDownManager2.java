/*
 * Counts whole seconds upward in one shared instance. startCountDown subscribes an RxJava interval
 * that adds one to time every second, getTime reads it, and stopCountDown disposes the
 * subscription and resets the count. The static isStart flag records whether start or stop was
 * called last.
 */
package com.example.yinleme.wannianli.manager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 计时管理器
 * <p>
 * 使用方法：
 * 开始计时：CountDownManager2.getInstance().startCountDown();
 * 停止计时：CountDownManager2.getInstance().stopCountDown();
 * 获取时长：CountDownManager2.getInstance().getTime();
 */
public class CountDownManager2 {

    private static volatile CountDownManager2 mInstance;
    private Disposable disposable;
    public int time = 0;
    public static boolean isStart = false;

    private CountDownManager2() {
        // 防止外部使用new来创建实例,使用getInstance方法获取单例
    }

    /**
     * 获取单例实例对象
     *
     * @return
     */
    public static CountDownManager2 getInstance() {
        if (mInstance == null) {
            // 双重校验,保证线程安全
            synchronized (CountDownManager2.class) {
                if (mInstance == null) {
                    mInstance = new CountDownManager2();
                }
            }
        }
        return mInstance;
    }

    /**
     * 开始计时，每秒加一
     */
    public void startCountDown() {
        isStart = true;
        // Counting continues from the current time value; only stopCountDown resets it to 0. A
        // timer still running is disposed first, so only one counts.
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Ticks arrive on RxJava's computation scheduler, not on the thread that
                        // called startCountDown.
                        time++;
                    }
                });
    }

    /**
     * 获取已计时时长（秒）
     *
     * @return
     */
    public int getTime() {
        return time;
    }

    /**
     * 停止计时
     */
    public void stopCountDown() {
        // time returns to 0 only when a live subscription existed. Calling stop without a prior
        // start leaves time as it is, while isStart becomes false either way.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
            time = 0;
        }
        isStart = false;
    }

}
