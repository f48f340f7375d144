// Stand-in for the social SDK's URL loader interface (SocialSdk.setRequestAdapter).
package com.open.pxt.social.core.media.loader;

import java.io.File;

public interface UrlResourceLoader
{
    File getFile(String url);

    String getText(String url);
}
