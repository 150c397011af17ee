package app.codec;

import android.content.Context;

import events.LogEvent;

public final class CachedEntryStore implements EventCallback {
    public final EventSettings settings;
    public final hc.b_2<k7.f_2<byte[]>> primaryStore;
    public final hc.b_2<k7.f_2<byte[]>> secondaryStore;

    public CachedEntryStore(Context context, EventSettings eventSettings) {
        this.settings = eventSettings;
        n7.l_2.b(context);
        final r8.d0_2 factory = n7.l_2.a().c(l7.a_2.e);
        this.primaryStore = new mb.o_2<>(new r8.x_2(factory, 2));
        this.secondaryStore = new mb.o_2<>(new r8.x_2(factory, 3));
    }

    public static k7.c_2<byte[]> buildEntry(EventSettings eventSettings, LogEvent logEvent) {
        int encoding = eventSettings.getFormat();
        // PriorityMap sends ordinal 2 to case 1 and ordinal 1 to case 2. Ordinal 0, mapped to 3,
        // and any unlisted ordinal left at 0 both fall to the default.
        switch (PriorityMap.PRIORITY_CASES[eventSettings.getPriority().ordinal()]) {
            case 1:
                return k7.c_2.d(logEvent.toBytes(encoding, false));
            case 2:
                return new k7.a_2(null, logEvent.toBytes(encoding, false), k7.d_2.VERY_LOW);
            default:
                return new k7.a_2(null, logEvent.toBytes(encoding, false), k7.d_2.DEFAULT);
        }
    }

    @Override
    public final void handle(LogEvent logEvent) {
        // Format 0 goes to the primary store and any other format to the secondary one. Both
        // stores get the same entry built from settings.
        if (settings.getFormat() == 0) {
            primaryStore.get().a(buildEntry(settings, logEvent));
        } else {
            secondaryStore.get().a(buildEntry(settings, logEvent));
        }
    }
}
