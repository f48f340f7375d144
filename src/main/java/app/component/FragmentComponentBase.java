package app.component;

import app.page.main.AccompanyFragmentInjector;
import app.page.main.HomeFragmentInjector;
import app.page.main.MeFragmentInjector;
import app.page.main.TaskFragmentInjector;
import app.component.widget.JigsawDialogInjector;
import app.component.widget.TipDialogInjector;
import app.component.widget.TreeDialogInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Fragment组件
 */
abstract public class FragmentComponentBase implements AccompanyFragmentInjector, HomeFragmentInjector, MeFragmentInjector, TaskFragmentInjector, JigsawDialogInjector, TipDialogInjector, TreeDialogInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {}
