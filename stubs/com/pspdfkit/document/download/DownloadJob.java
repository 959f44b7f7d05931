// Stands in for the SDK's download job: subscribers' emitters hear its progress.
package com.pspdfkit.document.download;

import emitters.ProgressEmitter;
import java.util.ArrayList;
import java.util.List;

public class DownloadJob {
    final List<ProgressEmitter> emitters = new ArrayList<>();

    /** A new subscriber to the job's progress. */
    public static void a(DownloadJob job, ProgressEmitter emitter) {
        synchronized (job.emitters) {
            job.emitters.add(emitter);
        }
    }
}
