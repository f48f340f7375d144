package app.component;

import z.a.a.c.c.b;
import z.a.b.a;

/**
 * 应用组件
 */
abstract public class AppComponentBase implements AppInjector, b.b_2, a {}
