// Stand-in for ML Kit's task that yields a name the logger sends with its events: here the name given.
package tasks;

import java.util.concurrent.Callable;

public final class TokenTask implements Callable<String> {
    private final String token;

    /** kind: which of ML Kit's tasks this is; there is one kind here. */
    public TokenTask(String token, int kind) {
        this.token = token;
    }

    @Override
    public String call() {
        return token;
    }
}
