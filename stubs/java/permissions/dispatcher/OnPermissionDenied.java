// Stand-in for the PermissionsDispatcher annotation @OnPermissionDenied (no registry serves a support-library version).
// Marks the method called when the given permissions are denied.
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface OnPermissionDenied {
    String[] value();
}
