package melnevia.easterncrayon;

/**
 * A marker on a method. Nothing reads it.
 */
public @interface BlueAutumn {
}
