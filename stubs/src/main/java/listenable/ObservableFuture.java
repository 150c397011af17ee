// Stand-in name for Guava's ListenableFuture.
package listenable;

import com.google.common.util.concurrent.ListenableFuture;

public interface ObservableFuture<V> extends ListenableFuture<V> {
}
