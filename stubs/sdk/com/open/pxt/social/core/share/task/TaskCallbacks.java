// Stand-in for the social SDK's task callbacks: run when a task stops or completes.
package com.open.pxt.social.core.share.task;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class TaskCallbacks
{
    public Function0<Unit> onStop;
    public Function0<Unit> onComplete;
}
