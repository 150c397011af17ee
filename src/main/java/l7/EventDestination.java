package l7;

import com.google.android.datatransport.cct.CCTDestination;
import com.google.android.datatransport.runtime.Destination;

/** Where events go: e is the Google backend (datatransport's CCTDestination). */
public final class a_2 {
    public static final a_2 e = new a_2(CCTDestination.INSTANCE);

    public final Destination destination;

    private a_2(Destination destination) {
        this.destination = destination;
    }
}
