/*
 * Maps a method's parameter names to one call's arguments, leaving every step to abstract hooks.
 * Subclasses choose the method, the Paranamer, the arguments and the list and set helpers, and
 * each helper is passed staticInterface(). Since entrySet is rebuilt on every call, AbstractMap's
 * get and size walk a fresh set each time. Writes fail with AbstractMap's default put.
 */
package melnevia.dinosaurstraw;

import com.google.common.base.Function;
import com.thoughtworks.paranamer.Paranamer;

import java.lang.reflect.AccessibleObject;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * A read-only map from the parameter names of a method or constructor to one call's arguments.
 * The entry set is built again from the names on every call.
 */
abstract class AbstractParameterMap<V> extends AbstractMap<String, V> {

    /**
     * Final, so a subclass can change each step but not the order of the steps.
     */
    @Override
    public final Set<Entry<String, V>> entrySet() {
        // The names come in declaration order, which is the order of getArguments().
        String[] names = lookupParameterNames( getParanamer(), getMethod() );
        return getSet( staticInterface(), transform( staticInterface(), asList( staticInterface(), names ),
                getParameterMapFunction( names, getArguments() ) ) );
    }

    abstract V[] getArguments();

    abstract StaticInterface staticInterface();

    abstract <T> List<T> asList( StaticInterface staticInterface, T[] values );

    abstract AccessibleObject getMethod();

    abstract Paranamer getParanamer();

    abstract String[] lookupParameterNames( Paranamer paranamer, AccessibleObject method );

    /**
     * The function gets the full name and argument arrays so that each entry can find its own
     * position.
     */
    abstract Function<? super String, ? extends Entry<String, V>> getParameterMapFunction( String[] keys, V[] arguments );

    abstract <F, T> List<T> transform( StaticInterface staticInterface, List<F> keyList,
                                       Function<? super F, ? extends T> function );

    abstract <T> Set<T> getSet( StaticInterface staticInterface, Collection<T> collection );

}
