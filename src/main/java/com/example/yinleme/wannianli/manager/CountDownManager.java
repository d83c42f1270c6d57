package com.example.yinleme.wannianli.manager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 倒计时管理器
 * <p>
 * 使用方法：
 * 开始计时：CountDownManager.getInstance().startCountDown();
 * 停止计时：CountDownManager.getInstance().stopCountDown();
 * 获取时长：CountDownManager.getInstance().getTime();
 */
public class CountDownManager {

    private static volatile CountDownManager mInstance;
    private Disposable disposable;
    private int time = 0;

    private CountDownManager() {
        // 防止外部使用new来创建实例,使用getInstance方法获取单例
    }

    /**
     * 获取单例实例对象
     *
     * @return
     */
    public static CountDownManager getInstance() {
        if (mInstance == null) {
            // 双重校验,保证线程安全
            synchronized (CountDownManager.class) {
                if (mInstance == null) {
                    mInstance = new CountDownManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 开始倒计时
     */
    public void startCountDown() {
        // Reset to 60 before subscribing, so the first tick leaves 59; three seconds after start
        // getTime() reads 57. A countdown still running is stopped first, so only one ticks.
        stopCountDown();
        time = 60;
        disposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        time --;
                        if (time == 0){
                            // Disposes itself at zero; disposable stays non-null but disposed, so
                            // stopCountDown then skips its block.
                            disposable.dispose();
                        }
                    }
                });
    }

    /**
     * 获取倒计时时长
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
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
            // time is reset only when a live subscription was stopped; after a natural finish it
            // is already 0.
            time = 0;
        }
    }

}
