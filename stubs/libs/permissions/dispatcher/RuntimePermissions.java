// Stand-in for PermissionsDispatcher (permissions.dispatcher.RuntimePermissions): the annotation the app puts on its code; the
// dispatcher class it would generate is already in the app (LoginActivityPermissionsDispatcher).
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface RuntimePermissions {
}
