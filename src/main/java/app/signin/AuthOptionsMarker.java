package app.signin;

/**
 * Marks the {@link AuthOptions} constructor; it holds nothing.
 */
public final class AuthOptionsMarker {
}
