package app.codec;

/** A record that an encoder of this package writes. */
public final class DeviceEvent {
}
