/*
 * A process-wide singleton that holds one background task's state in plain fields: a status code,
 * a progress percent, the work id, a cover and a title. Nothing here is written to storage, so
 * every field starts again from its default in a new process.
 */
package app.circle.main.task;

import com.renbemex.circle.R;
import com.renbemex.circle.app.AppApplication;

/**
 * The one AI task that runs in the background: the work being made and its last known status
 * (the server's work status: 1 making, 2 done, 3 failed; 0 before any task).
 */
public final class TaskManager {
    private static final TaskManager INSTANCE = new TaskManager();

    public long startTime;
    private int taskStatus;
    private int progress;
    private int worksId;
    private String cover;
    private String title;

    private TaskManager() {
    }

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    /**
     * Only status 1 counts as busy. The values 0, 2, 3 and any other value all read as idle.
     */
    public boolean isIdle() {
        return taskStatus != 1;
    }

    public int getProgress() {
        // A finished task reports 100 whatever progress was last set. For example, progress 80
        // with status 2 gives 100.
        return taskStatus == 2 ? 100 : progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getStatusText() {
        if (taskStatus == 2) return AppApplication.getInstance().getString(R.string.completed);
        if (taskStatus == 3) return AppApplication.getInstance().getString(R.string.failed);
        // Any status other than 2 or 3 shows the percent. For example, progress 45 gives "45%".
        return getProgress() + "%";
    }

    public void saveWorkId(int worksId) {
        this.worksId = worksId;
    }

    public int getWorksId() {
        return worksId;
    }

    public void saveCover(String cover) {
        this.cover = cover;
    }

    public String getCover() {
        return cover;
    }

    public void saveTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
