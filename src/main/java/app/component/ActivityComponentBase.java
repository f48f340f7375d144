package app.component;

import z.a.a.b.a;
import z.a.a.c.c.b;

/**
 * Activity组件
 */
abstract public class ActivityComponentBase implements a, z.a.a.c.c.a.a_2, b.d_2, z.a.b.a {}
