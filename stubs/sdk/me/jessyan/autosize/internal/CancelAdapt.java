// Stand-in for AndroidAutoSize (me.jessyan.autosize, not served): marks an activity that keeps the
// system's density. This stand-in adapts no screen, so the mark changes nothing.
package me.jessyan.autosize.internal;

public interface CancelAdapt
{
}
