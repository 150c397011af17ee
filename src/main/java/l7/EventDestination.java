package l7;

import com.google.android.datatransport.cct.CCTDestination;
import com.google.android.datatransport.runtime.Destination;

/** Where events go: CCT is the Google backend (datatransport's CCTDestination). */
public final class EventDestination {
    public static final EventDestination CCT = new EventDestination(CCTDestination.INSTANCE);

    public final Destination destination;

    private EventDestination(Destination destination) {
        this.destination = destination;
    }
}
