// Stand-in for Crashlytics' report send service: the report file store it cleans up.
package crashreports;

import reportstore.ReportFiles;

public class ReportUploader {
    public final ReportFiles fileStore;

    public ReportUploader(ReportFiles fileStore) {
        this.fileStore = fileStore;
    }
}
