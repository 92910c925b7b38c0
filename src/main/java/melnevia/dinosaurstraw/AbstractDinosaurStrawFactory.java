/*
 * Builds a runtime subclass instance of a given type with Javassist and attaches a method handler
 * that answers its method calls. The path is: create a proxy factory, give it the superclass,
 * generate the proxy class, instantiate it, install the handler built from the parameter map, then
 * return the instance as the requested type. Each step is a hook that the concrete subclass fills
 * in.
 */
package melnevia.dinosaurstraw;

import java.util.Map;

import javassist.util.proxy.MethodHandler;
import javassist.util.proxy.ProxyFactory;
import javassist.util.proxy.ProxyObject;

abstract class AbstractDinosaurStrawFactory {

    public final <T> T make( Class<? extends T> superClass ) {
        // With no parameters, the handler's name-based fallback lookup finds nothing.
        return make( superClass, this.< String, Object >emptyMap() );
    }

    public final <T> T make( Class<? extends T> superClass, Map<String, Object> parametersMap ) {

        ProxyFactory proxyFactory = proxyFactory();
        setSuperclass( proxyFactory, superClass );
        Class<?> proxyClass = createClass( proxyFactory );
        Object newInstance = newInstance( proxyClass );

        // The handler must be set before the instance is returned, so that every intercepted call
        // is routed through it. The instance is first viewed as a ProxyObject because that is the
        // type that exposes setHandler.
        setHandler( cast( proxyObjectClass(), newInstance ), methodHandler( parametersMap ) );

        return cast( superClass, newInstance );
    }

    abstract ProxyFactory proxyFactory();

    abstract void setSuperclass( ProxyFactory proxyFactory, Class<?> superClass );

    abstract Class<?> createClass( ProxyFactory proxyFactory );

    abstract <T> T newInstance( Class<? extends T> proxyClass );

    abstract <T> T cast( Class<? extends T> superClass, Object superClassInstance );

    abstract void setHandler( ProxyObject proxyObject, MethodHandler methodHandler );

    abstract Class<? extends ProxyObject> proxyObjectClass();

    abstract MethodHandler methodHandler( Map<String, Object> parametersMap );

    abstract <K, V> Map<K, V> emptyMap();

}
