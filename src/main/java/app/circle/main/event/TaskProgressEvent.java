package app.circle.main.event;

/**
 * EventBus event: the background task's state in TaskManager has changed.
 */
public class TaskProgressEvent {
}
