/*
 * Creates objects through a reflective constructor so the handler can delegate construction.
 */
package melnevia.dinosaurstraw;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

interface UtilInterface {

    <T> T newInstance( Constructor<T> constructor, Object[] originalFunctionArguments )
            throws IllegalAccessException, InvocationTargetException;

}
