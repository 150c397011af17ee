package k7;

/** How urgently a logged event is sent. */
public enum d_2 {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
