package com.open.pxt.page.main;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.history.ui.TaskMoreAdapter;

/**
 * Shared no-argument factory for the lazy task adapter; each call builds a new adapter.
 */
public final class TaskFactory extends Lambda<TaskMoreAdapter> implements Function0<TaskMoreAdapter> {
    public static final TaskFactory INSTANCE = new TaskFactory();

    public TaskFactory() {
        super(0);
    }

    @Override
    public TaskMoreAdapter invoke() {
        return new TaskMoreAdapter();
    }
}
