/*
 * Empty ViewModel subclass that gives view models a shared base type; it adds no state or
 * behavior.
 */
package app.lifecycle.state;

import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
}
