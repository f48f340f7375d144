package app.component;

import z.a.b.a;

abstract public class ViewModelComponentBase implements z.a.a.c.b.d_2.b, a {}
