// Stand-in for the ad SDK's download engine (local interface): only what app/download/ipc calls.
package app.download.core.engine.base.depend;

import android.net.Uri;

public interface UriResolver
{
    Uri resolveUri(String name, String path);
}
