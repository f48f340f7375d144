package app.component;

import app.page.main.AccompanyFragmentInjector;
import app.page.main.HomeFragmentInjector;
import app.page.main.MeFragmentInjector;
import app.page.main.TaskFragmentInjector;
import app.component.widget.JigsawDialogInjector;
import app.component.widget.TipDialogInjector;
import app.component.widget.TreeDialogInjector;

import z.a.b.a;

/**
 * Fragment组件
 */
abstract public class FragmentComponentBase implements AccompanyFragmentInjector, HomeFragmentInjector, MeFragmentInjector, TaskFragmentInjector, JigsawDialogInjector, TipDialogInjector, TreeDialogInjector, z.a.a.c.b.b, a {}
