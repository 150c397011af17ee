// Stand-in for a datatransport event-store query.
package persistence;

public interface StoreQuery {
    Object query();
}
