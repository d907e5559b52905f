// Stand-in for the PermissionsDispatcher annotation @OnShowRationale (no registry serves a support-library version).
// Marks the method that explains the given permissions before they are asked again.
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface OnShowRationale {
    String[] value();
}
