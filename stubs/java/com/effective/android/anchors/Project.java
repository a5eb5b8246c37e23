// Stand-in for Anchors 1.1.x Project (not served): a named group of tasks built from their ids.
package com.effective.android.anchors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Project extends Task {
    private final List<Task> tasks;

    Project(String name, List<Task> tasks) {
        super(name, false);
        this.tasks = Collections.unmodifiableList(tasks);
    }

    List<Task> getTasks() {
        return tasks;
    }

    /** Runs every task in turn on the calling thread. */
    @Override
    public void run(String name) {
        for (Task task : tasks) {
            task.run(task.getId());
        }
    }

    public static class TaskFactory {
        private final TaskCreator creator;

        public TaskFactory(TaskCreator creator) {
            this.creator = creator;
        }

        public Task getTask(String id) {
            return creator.createTask(id);
        }
    }

    public static class Builder {
        private final String name;
        private final TaskFactory factory;
        private final List<Task> tasks = new ArrayList<>();

        public Builder(String name, TaskFactory factory) {
            this.name = name;
            this.factory = factory;
        }

        public Builder add(String id) {
            tasks.add(factory.getTask(id));
            return this;
        }

        public Project build() {
            return new Project(name, tasks);
        }
    }
}
