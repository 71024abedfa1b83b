/*
 * Starts and stops scheduling, and schedules a retry with a count and a time unit.
 */
package app.cloud;

import java.util.concurrent.TimeUnit;

public interface Scheduler {
    void start();

    void stop();

    void scheduleRetry(long retriesCount, TimeUnit delay);
}
