// Stand-in for datatransport's WorkInitializer: its event store and work scheduler.
package scheduling;

import events.EventContext;

/**
 * Unlike WorkInitializer, it schedules none of the store's contexts.
 */
public class Rescheduler {
    public interface EventStore {
        Iterable<EventContext> pendingContexts();
    }

    public interface WorkScheduler {
        void schedule(EventContext context, int attempt);
    }

    public final EventStore eventStore;
    public final WorkScheduler workScheduler;

    public Rescheduler(EventStore eventStore, WorkScheduler workScheduler) {
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
    }
}
