/*
 * Single-method callback that hands a result back as an untyped Object.
 */
package app.callback;

public interface ResultCallback {
    void onResult(Object result);
}
