package com.example.yinleme.wannianli.event;

/**
 * 日历页事件
 */
public class CalendarEvent {
}
