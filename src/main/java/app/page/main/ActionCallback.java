/*
 * Declares a single callback that takes no arguments and returns nothing.
 */
package app.page.main;

public interface ActionCallback {
  void onAction();
}
