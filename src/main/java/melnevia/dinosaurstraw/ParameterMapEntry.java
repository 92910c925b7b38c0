/*
 * The index comes from indexOf, which gives -1 for an absent name and the first position for a
 * duplicate.
 */
package melnevia.dinosaurstraw;

import java.util.AbstractMap;
import java.util.Arrays;

/**
 * One parameter name, with the argument at that name's position among the keys.
 */
class ParameterMapEntry extends AbstractMap.SimpleImmutableEntry<String, Object> {

    ParameterMapEntry( String key, String[] keys, Object[] parameterValues ) {
        super( key, new StaticImpl().get( parameterValues, Arrays.asList( keys ).indexOf( key ) ) );
    }

}
