/*
 * Tests DinosaurStrawFactory against Subject, which has one abstract method for each way of
 * answering. Each test makes a new proxy, either through subject() with no map or through make
 * with a map. It then calls one method and checks the value or the exception. Pair is the abstract
 * return type used to check nested proxies.
 */
package melnevia.dinosaurstraw;

import melnevia.easterncrayon.UseArray;
import melnevia.easterncrayon.UseClassConstant;
import melnevia.easterncrayon.UseConstructor;
import melnevia.easterncrayon.UseInstanceMethod;
import melnevia.easterncrayon.UseIntegerConstant;
import melnevia.easterncrayon.UseStaticMethod;
import melnevia.easterncrayon.UseStringConstant;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class DinosaurStrawFactoryTest {

    /**
     * Pair is abstract, so UseConstructor on pair() answers left() and right() by matching pair's
     * parameter names.
     */
    public static abstract class Pair {

        public abstract Object left();

        public abstract Object right();

    }

    public static abstract class Subject {

        public abstract Object name();

        public abstract Object colour();

        /**
         * The map in the first test has no "missing" key, so this is expected to answer null.
         */
        public abstract Object missing();

        @UseStringConstant( "straw" )
        public abstract String string();

        @UseClassConstant( Pair.class )
        public abstract Class<?> type();

        @UseIntegerConstant( 7 )
        public abstract int number();

        /**
         * StringBuilder has a public String constructor, so this overload finds a constructor.
         */
        @UseConstructor
        public abstract StringBuilder builder( String text );

        /**
         * StringBuilder has no public constructor that takes exactly Object, so this overload is
         * expected to throw NoSuchMethodException.
         */
        @UseConstructor
        public abstract StringBuilder builder( Object text ) throws NoSuchMethodException;

        // Paranamer reads the parameter names from the debug information of a method with a body.
        @UseConstructor
        public Pair pair( Object left, Object right ) {
            return null;
        }

        /**
         * Expected to answer "egg" for first("egg", "nest").
         */
        @UseArray
        public abstract Object first( Object value, Object other );

        @UseStaticMethod( Math.class )
        public abstract int max( int a, int b );

        /**
         * The first argument is the target, so this becomes "dino".concat("saur").
         */
        @UseInstanceMethod
        public abstract String concat( String target, String other );

        /**
         * Carries two constant annotations so the test can check which one takes precedence.
         */
        @UseStringConstant( "string" )
        @UseIntegerConstant( 1 )
        public abstract Object both();

    }

    /**
     * Each call makes a new proxy without a map.
     */
    private static Subject subject() {
        return new DinosaurStrawFactory().make( Subject.class );
    }

    @Test
    public void unannotatedMethodsAnswerFromTheMapUnderTheirName() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put( "name", "stego" );
        map.put( "colour", 3 );
        Subject subject = new DinosaurStrawFactory().make( Subject.class, map );
        assertEquals( "stego", subject.name() );
        // The map holds an Integer 3, and colour() returns it as an Object, so the expected value
        // is the boxed 3.
        assertEquals( 3, subject.colour() );
        assertNull( subject.missing() );
    }

    @Test
    public void withoutAMapUnannotatedMethodsReturnNull() {
        assertNull( subject().name() );
    }

    @Test
    public void constantsAreReturned() {
        assertEquals( "straw", subject().string() );
        assertEquals( Pair.class, subject().type() );
        assertEquals( 7, subject().number() );
    }

    @Test
    public void constructorOfAConcreteTypeIsCalledWithTheArguments() {
        assertEquals( "raptor", subject().builder( "raptor" ).toString() );
    }

    @Test( expected = NoSuchMethodException.class )
    public void constructorOfOtherParameterTypesIsNotFound() throws NoSuchMethodException {
        // The cast selects the Object overload, whose exact constructor is absent.
        subject().builder( (Object) "raptor" );
    }

    @Test
    public void abstractTypeIsANestedProxyAnsweringTheArgumentsByParameterName() {
        // The answers are found by parameter name: left gets "tail" and right gets the boxed 12.
        Pair pair = subject().pair( "tail", 12 );
        assertEquals( "tail", pair.left() );
        assertEquals( 12, pair.right() );
    }

    @Test
    public void arrayReturnsTheFirstArgument() {
        assertEquals( "egg", subject().first( "egg", "nest" ) );
    }

    @Test
    public void staticMethodIsCalledWithTheArguments() {
        // Math.max(4, 9) gives 9.
        assertEquals( 9, subject().max( 4, 9 ) );
    }

    @Test
    public void instanceMethodIsCalledOnTheFirstArgument() {
        assertEquals( "dinosaur", subject().concat( "dino", "saur" ) );
    }

    @Test
    public void stringConstantWinsOverIntegerConstant() {
        // The string constant is expected over the integer 1.
        assertEquals( "string", subject().both() );
    }

}
