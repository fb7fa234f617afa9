/*
 * Polls the server every two seconds for the status of the work whose id TaskManager holds.
 * onStartCommand starts a single poller whose ticks run queryWorkStatus on the main thread. Each
 * query either ends the task on timeout or sends UserWorkInfoApi, and while the work runs it
 * writes the status and progress into the shared TaskManager singleton and posts
 * TaskProgressEvent. Every ending path goes through endTask, which disposes the poller, records
 * the final status, posts the event and stops the service. onDestroy disposes again for a stop
 * that bypasses endTask.
 */
package com.renbemex.circle.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.renbemex.circle.http.api.common.UserWorkData;
import com.renbemex.circle.http.api.user.UserWorkInfoApi;
import com.renbemex.circle.http.model.HttpData;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.TimeUnit;

import app.circle.main.event.TaskProgressEvent;
import app.circle.main.task.TaskManager;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Follows the work that MakingActivity sent to the background: polls its status into TaskManager
 * like MakingActivity does and posts TaskProgressEvent for the home task bar. It stops itself
 * when the work is done or failed.
 */
public class TaskService extends Service implements LifecycleOwner {
    /**
     * With the 60000 ms limit in queryWorkStatus, this allows about thirty polls per task.
     */
    private static final int POLL_INTERVAL_MS = 2000;
    /**
     * A plain Service has no lifecycle, so this registry is moved along by hand in onCreate,
     * onStartCommand and onDestroy and is what EasyHttp.post(this) receives.
     */
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    /**
     * Null before the first start, and disposed once the task ends.
     */
    private Disposable pollDisposable;
    /**
     * Counts queries since the service was created; each poll adds ten percent of progress.
     */
    private int pollCount;

    @Override
    public void onCreate() {
        super.onCreate();
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        lifecycle.setCurrentState(Lifecycle.State.STARTED);
        // A repeated start reaches here while polling is running, and this check keeps one poller
        // so ticks and pollCount are not doubled.
        if (pollDisposable == null || pollDisposable.isDisposed()) {
            // The zero initial delay sends the first query at once, and observeOn moves each tick
            // from the timer thread to the main thread.
            pollDisposable = Observable.interval(0, POLL_INTERVAL_MS, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tick -> queryWorkStatus());
        }
        // If the process is killed, the system does not recreate the service, so polling resumes
        // only through a new start.
        return START_NOT_STICKY;
    }

    /**
     * The same one-minute limit from TaskManager.startTime as MakingActivity. Status 1 adds ten
     * percent a poll up to 80%; 2 and 3 end the task.
     */
    private void queryWorkStatus() {
        // The check runs before sending, so after a minute no further request goes out.
        if (System.currentTimeMillis() - TaskManager.getInstance().startTime >= 60000) {
            endTask(3);
            return;
        }
        pollCount++;
        EasyHttp.post(this).api(new UserWorkInfoApi().setWorksId(TaskManager.getInstance().getWorksId())).request(new OnHttpListener<HttpData<UserWorkData>>() {
            @Override
            public void onSucceed(HttpData<UserWorkData> data) {
                // An empty body or missing data cannot give a status, so it ends with status 3,
                // the same as onFail and the timeout.
                if (data == null || data.getData() == null) {
                    endTask(3);
                    return;
                }
                int status = data.getData().getStatus();
                // Ending statuses go straight to endTask and leave the progress untouched.
                if (status == 2 || status == 3) {
                    endTask(status);
                    return;
                }
                TaskManager.getInstance().setTaskStatus(status);
                // For example, pollCount 3 gives 30, and from the eighth poll on min caps it, so
                // poll 12 still gives 80.
                TaskManager.getInstance().setProgress(Math.min(pollCount, 8) * 10);
                // The event carries no data, so the home task bar must read the new values from
                // TaskManager.
                EventBus.getDefault().post(new TaskProgressEvent());
            }

            @Override
            public void onFail(Exception e) {
                // Any failed request ends polling, with no retry on the next tick.
                endTask(3);
            }
        });
    }

    private void endTask(int status) {
        // Disposed first so that no later tick sends another query while the service stops.
        pollDisposable.dispose();
        TaskManager.getInstance().setTaskStatus(status);
        EventBus.getDefault().post(new TaskProgressEvent());
        stopSelf();
    }

    @Override
    public void onDestroy() {
        // This is null when the service is destroyed before onStartCommand ran.
        if (pollDisposable != null) {
            pollDisposable.dispose();
        }
        lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }
}
