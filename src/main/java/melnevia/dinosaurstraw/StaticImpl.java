/*
 * Stateless adapter that forwards list, array, set and transform operations to the JDK and Guava.
 */
package melnevia.dinosaurstraw;

import com.google.common.base.Function;
import com.google.common.collect.Lists;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class StaticImpl implements StaticInterface {

    @Override
    public final <T> List<T> asList( T[] values ) {
        // Fixed-size list backed by the array, so writes to either one show in the other.
        return Arrays.asList( values );
    }

    @Override
    public final Object get( Object array, Integer index ) {
        // Throws IllegalArgumentException when the argument is not an array.
        return Array.get( array, index );
    }

    @Override
    public final <T> Set<T> getSet( Collection<T> collection ) {
        // A copy: duplicates collapse and element order is not kept.
        return new HashSet<T>( collection );
    }

    @Override
    public final <F, T> List<T> transform( List<F> list, Function<? super F, ? extends T> function ) {
        return Lists.transform( list, function );
    }

}
