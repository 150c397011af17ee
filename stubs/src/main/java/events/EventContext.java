// Stand-in for datatransport's TransportContext (one backend's pending events).
package events;

public interface EventContext {
}
