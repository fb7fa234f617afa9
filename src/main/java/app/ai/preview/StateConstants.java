/*
 * Three integer states, idle, running and done, numbered 0 to 2.
 */
package app.ai.preview;

public class StateConstants {
    public static final int STATE_IDLE = 0;
    public static final int STATE_RUNNING = 1;
    public static final int STATE_DONE = 2;
}
