/*
 * Encodes a Map.Entry as two fields. The key goes under EntryFields.KEY first, then the value
 * under EntryFields.VALUE, and any IOException from the sink propagates.
 */
package app.codec;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements encoding.ObjectEncoder {
  public static final encoding.ObjectEncoder INSTANCE = new MapEntryEncoder();

  @Override
  public final void encode(Object obj, Object obj2) throws IOException {
    Map.Entry entry = (Map.Entry) obj;
    encoding.FieldSink context = (encoding.FieldSink) obj2;
    context.add(EntryFields.KEY, entry.getKey());
    context.add(EntryFields.VALUE, entry.getValue());
  }
}
