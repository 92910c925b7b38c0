/*
 * Concrete key-to-entry function over parameter names and argument values. It holds both arrays as
 * given and wraps each requested key in a new ParameterMapEntry.
 */
package melnevia.dinosaurstraw;

import java.util.Map;

class ParameterMapFunction extends AbstractParameterMapFunction<String, Object> {

    private final String[] _keys;
    private final Object[] _arguments;

    ParameterMapFunction( String[] keys, Object[] arguments ) {
        _keys = keys;
        _arguments = arguments;
    }

    @Override
    final String[] getKeys() {
        return _keys;
    }

    @Override
    final Object[] getArguments() {
        return _arguments;
    }

    @Override
    final Map.Entry<String, Object> getEntry( String key, String[] keys, Object[] parameterValues ) {
        // A new entry object is created on every call, and it receives the whole arrays rather
        // than a single value.
        return new ParameterMapEntry( key, keys, parameterValues );
    }

}
