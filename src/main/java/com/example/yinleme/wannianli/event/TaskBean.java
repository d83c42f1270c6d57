/*
 * Wraps a single int for a task's completion state, set by the constructor and replaceable by its
 * setter, with no range checked.
 */
package com.example.yinleme.wannianli.event;

public class TaskBean {

    private int taskIsCompleted;

    public TaskBean(int taskIsCompleted) {
        this.taskIsCompleted = taskIsCompleted;
    }

    public int getTaskIsCompleted() {
        return taskIsCompleted;
    }

    public void setTaskIsCompleted(int taskIsCompleted) {
        this.taskIsCompleted = taskIsCompleted;
    }
}
