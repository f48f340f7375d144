// Stand-in for the social SDK's share platform: nothing is sent; every share succeeds.
package com.open.pxt.social.core.platform.share;

public class ShareCreator
{
    public boolean share(int target, Object content)
    {
        return true;
    }
}
