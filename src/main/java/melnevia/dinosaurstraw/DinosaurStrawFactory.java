/*
 * Fills each construction hook of the abstract factory with the matching Javassist or JDK call. A
 * new ProxyFactory is created per proxy. The generated class is instantiated through its
 * no-argument constructor, and each proxy gets its own DinosaurStrawMethodHandler holding the map
 * it was given.
 */
package melnevia.dinosaurstraw;

import melnevia.easterncrayon.BlueAutumn;

import java.util.Collections;
import java.util.Map;

import javassist.util.proxy.MethodHandler;
import javassist.util.proxy.ProxyFactory;
import javassist.util.proxy.ProxyObject;

public class DinosaurStrawFactory extends AbstractDinosaurStrawFactory {

    @Override
    final ProxyFactory proxyFactory() {
        return new ProxyFactory();
    }

    @Override
    final void setSuperclass( ProxyFactory proxyFactory, Class<?> superClass ) {
        proxyFactory.setSuperclass( superClass );
    }

    @Override
    final Class<?> createClass( ProxyFactory proxyFactory ) {
        return proxyFactory.createClass();
    }

    @Override
    @BlueAutumn
    final <T> T newInstance( Class<? extends T> proxyClass ) {
        try {
            // Needs an accessible no-argument constructor on the generated class. Both checked
            // failures are wrapped in RuntimeException, so make declares no checked exceptions.
            return proxyClass.newInstance();
        } catch ( InstantiationException e ) {
            throw new RuntimeException( e );
        } catch ( IllegalAccessException e ) {
            throw new RuntimeException( e );
        }
    }

    @Override
    final <T> T cast( Class<? extends T> superClass, Object superClassInstance ) {
        // Throws ClassCastException if the instance is not of that type; a null argument is
        // returned as null.
        return superClass.cast( superClassInstance );
    }

    @Override
    final void setHandler( ProxyObject proxyObject, MethodHandler methodHandler ) {
        proxyObject.setHandler( methodHandler );
    }

    @Override
    final Class<? extends ProxyObject> proxyObjectClass() {
        return ProxyObject.class;
    }

    @Override
    final DinosaurStrawMethodHandler methodHandler( Map<String, Object> parametersMap ) {
        return new DinosaurStrawMethodHandler( parametersMap );
    }

    @Override
    final <K, V> Map<K, V> emptyMap() {
        // Immutable and shared, so every name lookup on a parameterless proxy returns null.
        return Collections.emptyMap();
    }

}
