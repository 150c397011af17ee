// Stand-in for Crashlytics' shared executor pool.
package crashreports;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ReportExecutors {
    public static final ExecutorService pool = Executors.newCachedThreadPool();

    private ReportExecutors() {}
}
