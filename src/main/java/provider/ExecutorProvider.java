package provider;

/** Provides an executor. */
public interface ExecutorProvider {
    Object createExecutor();
}
