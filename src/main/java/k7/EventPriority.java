package k7;

/** How urgently a logged event is sent. */
public enum EventPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
