// Stand-in for Crashlytics' report file store: its three report directories.
package reportstore;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReportFiles {
    public final File primaryDir;
    public final File secondaryDir;
    public final File tertiaryDir;

    public ReportFiles(File primaryDir, File secondaryDir, File tertiaryDir) {
        this.primaryDir = primaryDir;
        this.secondaryDir = secondaryDir;
        this.tertiaryDir = tertiaryDir;
    }

    public static List<File> matching(File dir, ReportIdFilter filter) {
        File[] files = dir.listFiles(filter);
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }

    @SafeVarargs
    public static List<File> combine(List<File>... lists) {
        List<File> all = new ArrayList<>();
        for (List<File> l : lists) all.addAll(l);
        return all;
    }
}
