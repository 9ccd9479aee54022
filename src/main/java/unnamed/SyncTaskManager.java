/*
 * Keeps a thread-safe queue of tasks and drains it on the disk I/O executor. The LiveData flag
 * tells observers whether a drain is running.
 */
package unnamed;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.MutableLiveData;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Runs the sync tasks handed to it, one after another in the background; isSyncingLiveData is
 * true from the start of a run until its queue is empty.
 */
public final class SyncTaskManager {
    private static final SyncTaskManager instance = new SyncTaskManager();

    public final MutableLiveData<Boolean> isSyncingLiveData = new MutableLiveData<>(false);
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public static SyncTaskManager getInstance() {
        return instance;
    }

    /**
     * Queues a task for the next run.
     */
    public void addTask(Runnable task) {
        tasks.add(task);
    }

    /**
     * Starts a run of the queued tasks, unless one is going on or nothing is queued. Called on
     * the main thread.
     */
    public void refreshTask() {
        // The flag doubles as a lock: a second call made while a drain runs returns at once, and
        // the tasks it queued are picked up by the running loop.
        if (Boolean.TRUE.equals(isSyncingLiveData.getValue()) || tasks.isEmpty()) return;
        isSyncingLiveData.setValue(true);
        ArchTaskExecutor.getInstance().executeOnDiskIO(() -> {
            try {
                Runnable task;
                while ((task = tasks.poll()) != null) task.run();
            } finally {
                // The finally clears the flag even when a task throws. A throw stops the loop and
                // leaves later tasks queued for the next refreshTask. postValue is used because
                // this code runs off the main thread.
                isSyncingLiveData.postValue(false);
            }
        });
    }
}
