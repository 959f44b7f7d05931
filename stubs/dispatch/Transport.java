// Stands in for the data-transport runtime's job scheduler (JobInfoScheduler) under a made-up name: schedules the upload job of a transport context on Android's JobScheduler.
package dispatch;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.zip.Adler32;

import persistence.SqliteStore;
import priorities.PriorityMapper;
import transport.TransportContext;

public final class Transport {
    static final String SERVICE = "com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService";

    public final Context context;
    public final SchedulerConfig config;

    /**
     * The store is not kept, so no next call time from it shapes the delay, as it does in the
     * data-transport scheduler.
     */
    public Transport(Context context, SqliteStore store, SchedulerConfig config) {
        this.context = context;
        this.config = config;
    }

    /**
     * Schedules the upload of [transportContext]'s events. Unless [force], a pending job of the
     * same context at this attempt or a later one is left as it is.
     */
    public void schedule(TransportContext transportContext, int attemptNumber, boolean force) {
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        int jobId = jobId(transportContext);
        if (!force) {
            for (JobInfo job : jobScheduler.getAllPendingJobs()) {
                if (job.getId() == jobId && job.getExtras().getInt("attemptNumber") >= attemptNumber) {
                    return;
                }
            }
        }
        PersistableBundle extras = new PersistableBundle();
        extras.putInt("attemptNumber", attemptNumber);
        extras.putString("backendName", transportContext.backendName);
        extras.putInt("priority", PriorityMapper.toValue(transportContext.priority));
        if (transportContext.extras != null) {
            extras.putString("extras", Base64.encodeToString(transportContext.extras, 0));
        }
        // Only the minimum latency is set, while the library's scheduler config also adds network
        // and charging constraints.
        jobScheduler.schedule(new JobInfo.Builder(jobId, new ComponentName(context, SERVICE))
                .setMinimumLatency(config.delayFor(attemptNumber))
                .setExtras(extras)
                .build());
    }

    /** One id per app and context: a checksum of the package, backend, priority and extras. */
    int jobId(TransportContext transportContext) {
        Adler32 checksum = new Adler32();
        checksum.update(context.getPackageName().getBytes(StandardCharsets.UTF_8));
        checksum.update(transportContext.backendName.getBytes(StandardCharsets.UTF_8));
        checksum.update(ByteBuffer.allocate(4).putInt(PriorityMapper.toValue(transportContext.priority)).array());
        if (transportContext.extras != null) {
            checksum.update(transportContext.extras);
        }
        return (int) checksum.getValue();
    }
}
