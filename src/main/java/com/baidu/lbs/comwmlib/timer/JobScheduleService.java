/*
 * Android job service that advances the shared task timer once per started job. Returning false
 * tells the system the work is already finished.
 */
package com.baidu.lbs.comwmlib.timer;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class JobScheduleService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        TaskTimer taskTimer = TaskTimer.getInstance();
        if (taskTimer != null) {
            taskTimer.tick();
        }
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false asks the system not to reschedule a stopped job.
        return false;
    }


}
