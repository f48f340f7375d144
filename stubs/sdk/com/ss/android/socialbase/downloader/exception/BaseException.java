// Stand-in for the ad SDK's download engine (downloader error): only what app/download/ipc calls.
package com.ss.android.socialbase.downloader.exception;

public class BaseException extends Exception
{
    public final int errorCode;

    public BaseException(int errorCode, Throwable cause)
    {
        super(cause);
        this.errorCode = errorCode;
    }
}
