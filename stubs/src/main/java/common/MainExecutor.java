// Stand-in for ML Kit's executor of the main thread.
package common;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public enum MainExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        new Handler(Looper.getMainLooper()).post(command);
    }
}
