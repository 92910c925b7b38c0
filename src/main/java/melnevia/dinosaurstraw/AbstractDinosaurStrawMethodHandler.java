/*
 * Answers each call on a proxy by checking annotations on the called method in a fixed order. It
 * returns a string, class or integer constant; or builds an object through a constructor or a
 * nested proxy; or returns the first argument; or forwards the call to a static or instance method
 * with the same name. Unannotated methods are answered from the parameter map by method name. All
 * reflection and map access goes through abstract hooks that the concrete handler implements.
 */
package melnevia.dinosaurstraw;

import melnevia.easterncrayon.UseArray;
import melnevia.easterncrayon.UseClassConstant;
import melnevia.easterncrayon.UseConstructor;
import melnevia.easterncrayon.UseInstanceMethod;
import melnevia.easterncrayon.UseIntegerConstant;
import melnevia.easterncrayon.UseStaticMethod;
import melnevia.easterncrayon.UseStringConstant;

import java.lang.annotation.Annotation;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

import javassist.util.proxy.MethodHandler;

abstract class AbstractDinosaurStrawMethodHandler implements MethodHandler {

    /**
     * Only the first matching annotation counts, so a method carrying several of them is handled
     * by the earliest check below. Reflection failures are thrown to the caller unchanged.
     */
    public final Object invoke( Object proxy, Method overridden, Method forwarder, Object[] originalFunctionArguments )
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {

        if ( null != getAnnotation( overridden, useStringConstantClass() ) )

            return value( getAnnotation( overridden, useStringConstantClass() ) );

        if ( null != getAnnotation( overridden, useClassConstantClass() ) )

            return value( getAnnotation( overridden, useClassConstantClass() ) );

        if ( null != getAnnotation( overridden, useIntegerConstantClass() ) )

            return value( getAnnotation( overridden, useIntegerConstantClass() ) );

        // The constructor case makes the method's declared return type.
        if ( null != getAnnotation( overridden, useConstructorClass() ) ) {

            // An abstract return type cannot be constructed directly. It is proxied again instead,
            // with a map built from this call's arguments, so the new proxy's unannotated getters
            // read those arguments. Otherwise a public constructor whose parameter types match the
            // method's parameter types is called with the same arguments.
            if ( isAbstract( getModifiers( getReturnType( overridden ) ) ) )

                return make( getDinosaurStrawFactory(), getReturnType( overridden ),
                        getParameterMap( originalFunctionArguments, overridden ) );

            else

                return newInstance( util(), getConstructor( getReturnType( overridden ),
                        getParameterTypes( overridden ) ), originalFunctionArguments );
        }

        // Returns the first argument as is; a call with no arguments throws
        // ArrayIndexOutOfBoundsException.
        if ( null != getAnnotation( overridden, useArrayClass() ) )

            return originalFunctionArguments[ zero() ];

        // Looks up a public method with the same name and parameter types on the class named by
        // the annotation and calls it with a null receiver, so it must be static.
        if ( null != getAnnotation( overridden, useStaticMethodClass() ) )

            return invoke( getMethod( value( getAnnotation( overridden, useStaticMethodClass() ) ),
                    getName( overridden ), getParameterTypes( overridden ) ),
                    null, originalFunctionArguments );

        // The declared type of the first parameter is the receiver class. The method is found by
        // the same name and the remaining parameter types, then called on the first argument with
        // the rest. Example: an annotated length(String s) becomes
        // String.class.getMethod("length") invoked on s with no arguments.
        if ( null != getAnnotation( overridden, useInstanceMethodClass() ) )

            return invoke( getMethod(
                            cast( classClass(), get( getParameterTypes( overridden ), zero() ) ),
                            getName( overridden ),
                            copyOfRange( getParameterTypes( overridden ), one(), getLength( originalFunctionArguments ) ) ),
                    get( originalFunctionArguments, zero() ), copyOfRange( originalFunctionArguments, one(), getLength( originalFunctionArguments ) ) );

        // Fallback: the value stored under the method's name, or null if the map has no such key.
        return get( getParametersMap(), getName( overridden ) );
    }

    abstract UtilInterface util();

    abstract Integer zero();

    abstract <A extends Annotation> A getAnnotation( Method method, Class<A> useAnnotationClass );

    abstract Class<? extends UseStringConstant> useStringConstantClass();

    abstract String value( UseStringConstant useStringConstant );

    abstract Class<? extends UseClassConstant> useClassConstantClass();

    abstract Class<?> value( UseClassConstant useClassConstant );

    abstract Class<? extends UseIntegerConstant> useIntegerConstantClass();

    abstract Integer value( UseIntegerConstant useIntegerConstant );

    abstract Class<? extends UseConstructor> useConstructorClass();

    abstract Boolean isAbstract( Integer modifiers );

    abstract Integer getModifiers( Class<?> returnClass );

    abstract AbstractDinosaurStrawFactory getDinosaurStrawFactory();

    @SuppressWarnings( "SameParameterValue" )
    abstract <T> T make( AbstractDinosaurStrawFactory dinosaurStrawFactory, Class<? extends T> superClass,
                         Map<String, Object> parametersMap );

    abstract Class<?> getReturnType( Method method );

    abstract <T> T newInstance( UtilInterface util,
                                Constructor<T> constructor, Object... originalFunctionArguments )
            throws IllegalAccessException, InvocationTargetException;

    abstract <T> Constructor<T> getConstructor( Class<T> instanceClass, Class<?>[] parameterTypes )
            throws NoSuchMethodException;

    @SuppressWarnings( "SameParameterValue" )
    abstract Map<String, Object> getParameterMap( Object[] originalFunctionArguments, AccessibleObject method );

    abstract Class<? extends UseArray> useArrayClass();

    abstract Class<? extends UseStaticMethod> useStaticMethodClass();

    abstract Class<?> value( UseStaticMethod useStaticMethod );

    abstract Class<?>[] getParameterTypes( Method method );

    abstract String getName( Method method );

    abstract Method getMethod( Class<?> aClass, String name, Class<?>[] parameterTypes )
            throws NoSuchMethodException;

    abstract Object invoke( Method method, Object object, Object[] arguments )
            throws IllegalAccessException, InvocationTargetException;

    abstract Object get( Object[] items, Integer index );

    abstract Integer one();

    abstract Integer getLength( Object[] originalFunctionArguments );

    /**
     * The range runs from "from" inclusive to "to" exclusive.
     */
    abstract <T> T[] copyOfRange( T[] original, Integer from, @SuppressWarnings("SameParameterValue") Integer to );

    abstract Class<? extends Class> classClass();

    abstract <T> T cast( Class<? extends T> ofClass, Object castee );

    abstract Class<? extends UseInstanceMethod> useInstanceMethodClass();

    abstract Map<String, Object> getParametersMap();

    abstract Object get( Map<String, Object> map, String key );

}
