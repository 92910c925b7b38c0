package melnevia.easterncrayon;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The method returns a new instance of its return type built from its arguments: a nested proxy for an
 * abstract type, the public constructor of the same parameter types otherwise.
 */
@Retention( RetentionPolicy.RUNTIME )
@Target( ElementType.METHOD )
public @interface UseConstructor {
}
