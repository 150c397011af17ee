package encoders;

/** Where an {@link ObjectHandler} writes an object's fields. */
public interface HandlerContext {
}
