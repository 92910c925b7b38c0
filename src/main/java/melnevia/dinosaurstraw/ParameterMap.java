/*
 * Supplies the data and helpers that AbstractParameterMap works from. These are the call's
 * argument array, the method or constructor whose parameter names AdaptiveParanamer looks up, a
 * ParameterMapFunction that turns name keys into entries over those arguments, and StaticImpl for
 * list views, lazy transformation and set copies. Each helper is created fresh on request.
 */
package melnevia.dinosaurstraw;

import com.google.common.base.Function;
import com.thoughtworks.paranamer.AdaptiveParanamer;
import com.thoughtworks.paranamer.Paranamer;

import java.lang.reflect.AccessibleObject;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

class ParameterMap extends AbstractParameterMap<Object> {

    /**
     * The array and the method are held as given; changes to the array show through this map.
     */
    private final Object[] _arguments;
    private final AccessibleObject _method;

    ParameterMap( Object[] arguments, AccessibleObject method ) {
        _arguments = arguments;
        _method = method;
    }

    @Override
    final Object[] getArguments() {
        return _arguments;
    }

    @Override
    final StaticInterface staticInterface() {
        return new StaticImpl();
    }

    @Override
    final <T> List<T> asList( StaticInterface staticInterface, T[] values ) {
        return staticInterface.asList( values );
    }

    @Override
    final AccessibleObject getMethod() {
        return _method;
    }

    @Override
    final Paranamer getParanamer() {
        // AdaptiveParanamer tries several name-lookup strategies in turn. Paranamer's
        // lookupParameterNames throws when none of them can find the names.
        return new AdaptiveParanamer();
    }

    @Override
    final String[] lookupParameterNames( Paranamer paranamer, AccessibleObject method ) {
        return paranamer.lookupParameterNames( method );
    }

    @Override
    final Function<? super String, ? extends Map.Entry<String, Object>> getParameterMapFunction( String[] keys, Object[] arguments ) {
        return new ParameterMapFunction( keys, arguments );
    }

    @Override
    final <F, T> List<T> transform( StaticInterface staticInterface, List<F> keyList,
                                    Function<? super F, ? extends T> function ) {
        // Lists.transform returns a lazy view, so the function runs again on each element access.
        return staticInterface.transform( keyList, function );
    }

    @Override
    final <T> Set<T> getSet( StaticInterface staticInterface, Collection<T> collection ) {
        return staticInterface.getSet( collection );
    }

}
