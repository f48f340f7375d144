package app.lifecycle.state;

import y.r.c0_2;

/**
 * An empty base so that all view models share one supertype.
 */
public class BaseViewModel extends c0_2 {
}
