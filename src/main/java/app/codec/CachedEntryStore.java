/*
 * Sends each LogEvent through one of two transports built from one CCT factory. handle() picks the
 * first when the settings report format 0 and the second for any other format. buildEntry encodes
 * the event in that same format and sets a priority looked up through PriorityMap.
 */
package app.codec;

import android.content.Context;

import events.LogEvent;

public final class CachedEntryStore implements EventCallback {
    public final EventSettings settings;
    public final hc.Provider<k7.EventTransport<byte[]>> primaryStore;
    public final hc.Provider<k7.EventTransport<byte[]>> secondaryStore;

    public CachedEntryStore(Context context, EventSettings eventSettings) {
        this.settings = eventSettings;
        // The runtime is initialized before getInstance() is called, so this call has to stay
        // first in the constructor.
        n7.TransportRuntimeHandle.initialize(context);
        final r8.DestinationTransportFactory factory = n7.TransportRuntimeHandle.getInstance().newFactory(l7.EventDestination.CCT);
        this.primaryStore = new mb.LazyProvider<>(new r8.MlSdkTransportProvider(factory, 2));
        this.secondaryStore = new mb.LazyProvider<>(new r8.MlSdkTransportProvider(factory, 3));
    }

    public static k7.TransportEvent<byte[]> buildEntry(EventSettings eventSettings, LogEvent logEvent) {
        int encoding = eventSettings.getFormat();
        // Worked case: ordinal 2 maps to case 1 and is sent urgent, ordinal 1 maps to case 2 with
        // VERY_LOW, and ordinal 0 (value 3) or any unmapped ordinal falls to DEFAULT.
        switch (PriorityMap.PRIORITY_CASES[eventSettings.getPriority().ordinal()]) {
            case 1:
                return k7.TransportEvent.ofUrgent(logEvent.toBytes(encoding, false));
            case 2:
                return new k7.SimpleTransportEvent(null, logEvent.toBytes(encoding, false), k7.EventPriority.VERY_LOW);
            default:
                return new k7.SimpleTransportEvent(null, logEvent.toBytes(encoding, false), k7.EventPriority.DEFAULT);
        }
    }

    @Override
    public final void handle(LogEvent logEvent) {
        if (settings.getFormat() == 0) {
            primaryStore.get().send(buildEntry(settings, logEvent));
        } else {
            secondaryStore.get().send(buildEntry(settings, logEvent));
        }
    }
}
