/*
 * Callbacks reporting a drag's delete state, its start or stop, and view clearing.
 */
package com.example.yinleme.wannianli.activity.present;

public interface DragListener {
    void deleteState(boolean isDelete);
    void dragState(boolean isStart);
    void clearView();
}
