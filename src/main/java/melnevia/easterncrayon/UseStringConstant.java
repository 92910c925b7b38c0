/*
 * A method annotation kept at runtime, so reflection can read it; the method answers with value().
 */
package melnevia.easterncrayon;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The method returns this string.
 */
@Retention( RetentionPolicy.RUNTIME )
@Target( ElementType.METHOD )
public @interface UseStringConstant {

    /**
     * The test expects this value to win when UseIntegerConstant is also present.
     */
    String value();

}
