// Stand-in for the social SDK's running task (SocialSdk.currentTask) and its callbacks.
package com.open.pxt.social.core.share.task;

public class TaskWrapper
{
    private final TaskCallbacks callbacks;

    public TaskWrapper(TaskCallbacks callbacks)
    {
        this.callbacks = callbacks;
    }

    public TaskCallbacks getCallbacks()
    {
        return callbacks;
    }
}
