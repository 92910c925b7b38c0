package melnevia.dinosaurstraw;

import com.google.common.base.Function;

import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * Instance form of static array and collection helpers used by ParameterMap.
 */
interface StaticInterface {

    <T> List<T> asList( T[] values );

    /**
     * The array argument may be any array, including a primitive array.
     */
    Object get( Object array, Integer index );

    <T> Set<T> getSet( Collection<T> collection );

    <F, T> List<T> transform( List<F> list, Function<? super F, ? extends T> function );

}
