/*
 * A method annotation kept at runtime; the method's own name and parameter types choose the static
 * method.
 */
package melnevia.easterncrayon;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The method calls the public static method of the same name and parameter types on this class.
 */
@Retention( RetentionPolicy.RUNTIME )
@Target( ElementType.METHOD )
public @interface UseStaticMethod {

    /**
     * The types must match exactly, so max(int, int) finds Math.max(int, int).
     */
    Class<?> value();

}
