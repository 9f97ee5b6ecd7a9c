/*
 * Declares an empty interface that has no methods to implement.
 */
package app.core.cpa.listener;

public interface TempleteCallback {
}
