/*
 * Calls a reflective constructor with the given arguments.
 */
package melnevia.dinosaurstraw;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

class UtilImpl implements UtilInterface {

    @Override
    public final <T> T newInstance( Constructor<T> constructor, Object[] originalFunctionArguments )
            throws IllegalAccessException, InvocationTargetException {
        try {
            // InstantiationException, which is thrown for abstract classes, is rethrown unchecked;
            // the other reflection failures reach the caller as declared.
            return constructor.newInstance( originalFunctionArguments );
        } catch ( InstantiationException e ) {
            throw new RuntimeException( e );
        }
    }

}
