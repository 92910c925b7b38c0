/*
 * A Guava Function that turns a key into a Map.Entry by handing getEntry the key together with the
 * full key array and the full argument array.
 */
package melnevia.dinosaurstraw;

import com.google.common.base.Function;

import java.util.Map;

abstract class AbstractParameterMapFunction<K, V> implements Function<K, Map.Entry<K, V>> {

    @Override
    public final Map.Entry<K, V> apply( K key ) {
        // Both arrays are fetched again on every apply.
        return getEntry( key, getKeys(), getArguments() );
    }

    abstract K[] getKeys();

    abstract V[] getArguments();

    abstract Map.Entry<K, V> getEntry( K key, K[] keys, V[] parameterValues );

}
