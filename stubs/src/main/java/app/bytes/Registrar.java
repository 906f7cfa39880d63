// Stand-in for the protected build's native loader (not that runtime's code): see README.md.
package app.bytes;

/** Would bind the native helpers of a class; here it loads nothing, so they stay unbound. */
public final class Registrar {
    private Registrar() {
    }

    public static void init(Class<?> owner, int id) {
    }
}
