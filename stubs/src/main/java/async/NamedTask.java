// Stand-in for a Play services Task as ML Kit's logger keeps it: a result still to come.
package async;

import java.util.concurrent.Future;

public interface NamedTask<T> extends Future<T> {
}
