// Stands for the Android SDK's compile-time annotation androidx.annotation.RecentlyNonNull (it ships in
// the SDK's android.jar, not in a Maven artifact): marks a value that was recently annotated non-null.
package androidx.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD})
public @interface RecentlyNonNull {
}
