// Stand-in for the social SDK's failure event: which target failed and why.
package com.open.pxt.social.core.request.progress;

public class ProgressEvent
{
    public final int target;
    public final String message;

    public ProgressEvent(int target, String message)
    {
        this.target = target;
        this.message = message;
    }
}
