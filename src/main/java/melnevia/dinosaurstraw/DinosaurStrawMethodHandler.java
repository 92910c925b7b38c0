/*
 * Binds each hook of the abstract handler to a direct JDK call: annotation lookup on the method,
 * Class and Method reflection, java.lang.reflect.Array access and Arrays.copyOfRange. It also
 * keeps the parameter map that feeds the fallback name lookup. For abstract return types it builds
 * nested proxies through a fresh DinosaurStrawFactory and a ParameterMap over the current call.
 * Constructors are called through a fresh UtilImpl.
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
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Map;

class DinosaurStrawMethodHandler extends AbstractDinosaurStrawMethodHandler {

    /**
     * Boxed once so that the index hooks can return shared Integer objects.
     */
    private static final Integer ZERO  = 0,
            ONE   = 1;
    /**
     * Stored as given, not copied, so later changes to the caller's map are visible to lookups.
     */
    private final Map<String, Object> _parametersMap;

    DinosaurStrawMethodHandler( Map<String, Object> parameterMap ) {
        _parametersMap = parameterMap;
    }

    @Override
    final UtilInterface util() {
        return new UtilImpl();
    }

    @Override
    final Integer zero() {
        return ZERO;
    }

    @Override
    final <A extends Annotation> A getAnnotation( Method method, Class<A> useAnnotationClass ) {
        // Returns null when the annotation is not present on this Method object, which is the
        // signal each dispatch check tests for.
        return method.getAnnotation( useAnnotationClass );
    }

    @Override
    final Class<? extends UseStringConstant> useStringConstantClass() {
        return UseStringConstant.class;
    }

    @Override
    final String value( UseStringConstant useStringConstant ) {
        return useStringConstant.value();
    }

    @Override
    final Class<? extends UseClassConstant> useClassConstantClass() {
        return UseClassConstant.class;
    }

    @Override
    final Class<?> value( UseClassConstant useClassConstant ) {
        return useClassConstant.value();
    }

    @Override
    final Class<? extends UseIntegerConstant> useIntegerConstantClass() {
        return UseIntegerConstant.class;
    }

    @Override
    final Integer value( UseIntegerConstant useIntegerConstant ) {
        return useIntegerConstant.value();
    }

    @Override
    final Class<? extends UseConstructor> useConstructorClass() {
        return UseConstructor.class;
    }

    @Override
    final Boolean isAbstract( Integer modifiers ) {
        // Interfaces also carry the abstract modifier, so they take the nested-proxy path as well.
        return Modifier.isAbstract( modifiers );
    }

    @Override
    final Integer getModifiers( Class<?> returnClass ) {
        return returnClass.getModifiers();
    }

    @Override
    final AbstractDinosaurStrawFactory getDinosaurStrawFactory() {
        // A new factory each time; the nested proxy shares no state with this handler.
        return new DinosaurStrawFactory();
    }

    @SuppressWarnings("SameParameterValue")
    @Override
    final <T> T make( AbstractDinosaurStrawFactory dinosaurStrawFactory, Class<? extends T> superClass,
                      Map<String, Object> parametersMap ) {
        return dinosaurStrawFactory.make( superClass, parametersMap );
    }

    @Override
    final Class<?> getReturnType( Method method ) {
        return method.getReturnType();
    }

    @Override
    final <T> T newInstance( UtilInterface util, Constructor<T> constructor, Object[] originalFunctionArguments )
            throws IllegalAccessException, InvocationTargetException {
        return util.newInstance( constructor, originalFunctionArguments );
    }

    @Override
    final <T> Constructor<T> getConstructor( Class<T> instanceClass, Class<?>[] parameterTypes )
            throws NoSuchMethodException {
        // Finds only public constructors whose parameter types match exactly; anything else throws
        // NoSuchMethodException.
        return instanceClass.getConstructor( parameterTypes );
    }

    @Override
    final Map<String, Object> getParameterMap( Object[] originalFunctionArguments, AccessibleObject method ) {
        // Keeps the argument array and the method itself; ParameterMap resolves the names from
        // them.
        return new ParameterMap( originalFunctionArguments, method );
    }

    @Override
    final Class<? extends UseArray> useArrayClass() {
        return UseArray.class;
    }

    @Override
    final Class<? extends UseStaticMethod> useStaticMethodClass() {
        return UseStaticMethod.class;
    }

    @Override
    final Class<?> value( UseStaticMethod useStaticMethod ) {
        return useStaticMethod.value();
    }

    @Override
    final Class<?>[] getParameterTypes( Method method ) {
        return method.getParameterTypes();
    }

    @Override
    final String getName( Method method ) {
        return method.getName();
    }

    @Override
    final Method getMethod( Class<?> aClass, String name, Class<?>[] parameterTypes ) throws NoSuchMethodException {
        // Searches public methods, including inherited ones, and needs exact parameter types.
        return aClass.getMethod( name, parameterTypes );
    }

    @Override
    final Object invoke( Method method, Object object, Object[] arguments )
            throws IllegalAccessException, InvocationTargetException {
        // A null object is accepted only for static methods. Exceptions thrown by the target come
        // back wrapped in InvocationTargetException.
        return method.invoke( object, arguments );
    }

    @Override
    final Object get( Object[] originalFunctionArguments, Integer index ) {
        // An index past the end throws ArrayIndexOutOfBoundsException.
        return Array.get( originalFunctionArguments, index );
    }

    @Override
    final Integer one() {
        return ONE;
    }

    @Override
    final Integer getLength( Object[] originalFunctionArguments ) {
        return Array.getLength( originalFunctionArguments );
    }

    @Override
    final <T> T[] copyOfRange( T[] original, Integer from, Integer to ) {
        // With one argument the call is copyOfRange(args, 1, 1), which returns an empty array, so
        // the lookup finds a no-argument method.
        return Arrays.copyOfRange( original, from, to );
    }

    @Override
    final Class<? extends Class> classClass() {
        return Class.class;
    }

    @Override
    final <T> T cast( Class<? extends T> ofClass, Object castee ) {
        // Throws ClassCastException on a mismatch; null passes through unchanged.
        return ofClass.cast( castee );
    }

    @Override
    final Class<? extends UseInstanceMethod> useInstanceMethodClass() {
        return UseInstanceMethod.class;
    }

    @Override
    final Map<String, Object> getParametersMap() {
        return _parametersMap;
    }

    @Override
    final Object get( Map<String, Object> map, String key ) {
        // Returns null for a name with no entry; a key mapped to null also gives null.
        return map.get( key );
    }

}
