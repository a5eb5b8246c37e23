// Stand-in for Anchors 1.1.x TaskCreator (not served): makes the task for an id.
package com.effective.android.anchors;

public interface TaskCreator {
    Task createTask(String taskName);
}
