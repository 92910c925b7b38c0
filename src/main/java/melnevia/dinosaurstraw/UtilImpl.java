package melnevia.dinosaurstraw;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

class UtilImpl implements UtilInterface {

    @SuppressWarnings("unchecked")
    @Override
    public final <T> T newInstance( Constructor<T> constructor, Object[] originalFunctionArguments )
            throws IllegalAccessException, InvocationTargetException {
        Object newInstance = null;
        try {
            // Only InstantiationException, thrown for abstract classes, is wrapped unchecked here.
            // Access and target failures propagate as declared, and a wrong argument count throws
            // IllegalArgumentException.
            newInstance = constructor.newInstance( originalFunctionArguments );
        } catch ( InstantiationException e ) {
            throw new RuntimeException( e );
        }
        return (T) newInstance;
    }

}
