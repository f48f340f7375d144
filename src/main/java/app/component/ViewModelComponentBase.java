/*
 * Base type joining Hilt's view model component and factory entry point; ViewModelComponentImpl
 * supplies its view model map.
 */
package app.component;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

abstract public class ViewModelComponentBase implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {}
