// Stand-in for Carpet's rule annotation on public static fields.
package carpet.api.settings;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Rule {
    String[] categories();
}
