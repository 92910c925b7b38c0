/*
 * Builds a proxy of the abstract Dinosaur class with DinosaurStrawFactory and prints what each
 * method answers. The annotations pick the answer: a string constant, a new Point built from the
 * arguments, Math.max, or a call on the first argument. The unannotated name() takes its value
 * from the map under the key "name".
 */
import melnevia.dinosaurstraw.DinosaurStrawFactory;
import melnevia.easterncrayon.UseConstructor;
import melnevia.easterncrayon.UseInstanceMethod;
import melnevia.easterncrayon.UseStaticMethod;
import melnevia.easterncrayon.UseStringConstant;

import java.util.HashMap;
import java.util.Map;

/**
 * Makes a proxy of an abstract class and prints what its methods answer.
 */
public class Example {

    public static abstract class Point {

        public abstract Object x();

        public abstract Object y();

    }

    public static abstract class Dinosaur {

        @UseStringConstant( "Stegosaurus" )
        public abstract String kind();

        // The body gives Paranamer the parameter names x and y from the debug information.
        @UseConstructor
        public Point position( Object x, Object y ) {
            return null;
        }

        @UseStaticMethod( Math.class )
        public abstract int max( int a, int b );

        @UseInstanceMethod
        public abstract String toUpperCase( String text );

        public abstract Object name();

    }

    public static void main( String[] args ) {
        Map<String, Object> map = new HashMap<String, Object>();
        // The name is the first command-line argument, or "Sue" when none is given.
        map.put( "name", args.length > 0 ? args[ 0 ] : "Sue" );
        Dinosaur dinosaur = new DinosaurStrawFactory().make( Dinosaur.class, map );
        // Point is abstract, so UseConstructor gives a nested proxy whose x() and y() answer 3 and
        // 4 by parameter name.
        Point position = dinosaur.position( 3, 4 );
        System.out.println( "kind: " + dinosaur.kind() );
        System.out.println( "name: " + dinosaur.name() );
        System.out.println( "position: " + position.x() + ", " + position.y() );
        // The arguments go to Math.max(int, int), so this prints 4.
        System.out.println( "max( 3, 4 ): " + dinosaur.max( 3, 4 ) );
        // "roar" is the first argument and the target, so this calls "roar".toUpperCase() and
        // prints "ROAR".
        System.out.println( "roar: " + dinosaur.toUpperCase( "roar" ) );
    }

}
