package we;

import kotlin.jvm.internal.StringCompanionObject;

/** a = String's companion, to ask for String's serializer. */
public final class e0_2 {
    public static final StringCompanionObject a = StringCompanionObject.INSTANCE;

    private e0_2() {}
}
