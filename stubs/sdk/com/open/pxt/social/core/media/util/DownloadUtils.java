// Stand-in for the social SDK's download helpers: cache files under ServiceConfig.cacheDir.
package com.open.pxt.social.core.media.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import com.open.pxt.social.core.SocialSdk;

public final class DownloadUtils
{
    /** The cache file for url, named by its hash. */
    public static String cachePath(String url)
    {
        return new File(SocialSdk.config.cacheDir, Integer.toHexString(url.hashCode())).getAbsolutePath();
    }

    public static boolean isCached(File file)
    {
        return file != null && file.exists() && file.length() > 0;
    }

    /** Writes the stream to file; null when that fails. */
    public static File saveTo(File file, InputStream in)
    {
        try (InputStream input = in; OutputStream out = new FileOutputStream(file))
        {
            copy(input, out);
            return file;
        }
        catch (IOException e)
        {
            file.delete();
            return null;
        }
    }

    public static String readText(InputStream in)
    {
        try (InputStream input = in)
        {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(input, out);
            return out.toString(StandardCharsets.UTF_8.name());
        }
        catch (IOException e)
        {
            return null;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException
    {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
    }
}
