/*
 * Stateless function object that returns a new TaskMoreAdapter on every invoke, so a single shared
 * INSTANCE can back every Lazy that needs one.
 */
package com.open.pxt.page.main;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.history.ui.TaskMoreAdapter;

public final class TaskMoreAdapterFactory extends Lambda<TaskMoreAdapter> implements Function0<TaskMoreAdapter> {
    public static final TaskMoreAdapterFactory INSTANCE = new TaskMoreAdapterFactory();

    public TaskMoreAdapterFactory() {
        super(0);
    }

    @Override
    public TaskMoreAdapter invoke() {
        return new TaskMoreAdapter();
    }
}
