// Stand-in for Crashlytics' queued report (CrashlyticsReportWithSessionId).
package crashreports;

public interface QueuedReport {
    String getReportId();
}
