package com.example.yinleme.wannianli.event;

/**
 * A plain message on EventBus; MyInterceptor posts "exit" (token 失效) and "exit2" (token 为空).
 */
public class BaseEvent {

    private String msg;

    public BaseEvent(String msg) {
        this.msg = msg;
    }
}
