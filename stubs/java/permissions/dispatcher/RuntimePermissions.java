// Stand-in for the PermissionsDispatcher annotation @RuntimePermissions (no registry serves a support-library version).
// Marks a class that asks for runtime permissions; no annotation processor runs on it.
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface RuntimePermissions {
}
