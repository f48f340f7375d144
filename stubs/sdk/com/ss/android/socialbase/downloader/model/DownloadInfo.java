// Stand-in for the ad SDK's download engine (downloader model): only what app/download/ipc calls.
package com.ss.android.socialbase.downloader.model;

/** A download's state; the bridge only passes it through. */
public class DownloadInfo
{
}
