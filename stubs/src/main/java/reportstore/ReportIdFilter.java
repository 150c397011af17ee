// Stand-in for Crashlytics' file-name filter on one report id.
package reportstore;

import java.io.File;
import java.io.FilenameFilter;

public class ReportIdFilter implements FilenameFilter {
    private final String reportId;

    public ReportIdFilter(String reportId) {
        this.reportId = reportId;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(reportId);
    }
}
