// Stand-in for Anchors 1.1.x AnchorsManager (not served): starts a project's tasks (async ones on
// worker threads) and returns from start() only when every anchor task has finished; an anchor's
// failure is thrown from start().
package com.effective.android.anchors;

import android.util.Log;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class AnchorsManager {
    private static final AnchorsManager INSTANCE = new AnchorsManager();
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "anchors");
        thread.setDaemon(true);
        return thread;
    });
    private final List<String> anchors = new ArrayList<>();
    private boolean debuggable;

    public static AnchorsManager getInstance() {
        return INSTANCE;
    }

    public AnchorsManager debuggable(boolean debuggable) {
        this.debuggable = debuggable;
        return this;
    }

    public AnchorsManager addAnchor(String... ids) {
        anchors.addAll(Arrays.asList(ids));
        return this;
    }

    public synchronized void start(Task task) {
        List<Task> tasks = task instanceof Project ? ((Project) task).getTasks() : Arrays.asList(task);
        Map<String, Future<?>> started = new HashMap<>();
        // Tasks start in list order with no dependency waits, unlike Anchors, which starts each
        // task only after the tasks it depends on.
        for (Task t : tasks) {
            Runnable job = () -> {
                long begin = System.currentTimeMillis();
                t.run(t.getId());
                if (debuggable) Log.d("Anchors", "task " + t.getId() + " took " + (System.currentTimeMillis() - begin) + " ms");
            };
            if (!t.isAsync()) {
                job.run();
            } else if (anchors.contains(t.getId())) {
                started.put(t.getId(), executor.submit(job));
            } else {
                executor.execute(job);
            }
        }
        try {
            for (String anchor : anchors) {
                Future<?> future = started.get(anchor);
                if (future != null) future.get();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException(cause);
        } finally {
            anchors.clear();
        }
    }
}
