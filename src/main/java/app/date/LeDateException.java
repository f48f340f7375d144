/*
 * Checked exception that carries only a message, so callers must catch or declare it.
 */
package app.date;

public final class LeDateException extends Exception {
    public LeDateException(String message) {
        super(message);
    }
}
