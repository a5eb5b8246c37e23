// Stand-in for Anchors 1.1.x Task (not served): one startup job, run on a worker thread when async.
package com.effective.android.anchors;

public abstract class Task {
    private final String id;
    private final boolean async;

    protected Task(String id, boolean async) {
        this.id = id;
        this.async = async;
    }

    public String getId() {
        return id;
    }

    public boolean isAsync() {
        return async;
    }

    public abstract void run(String name);
}
