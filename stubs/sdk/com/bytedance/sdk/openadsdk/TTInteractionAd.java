// Stand-in for the Pangle ad SDK's interstitial ad (non-express): keeps its listener; the app's
// code never asks it to show.
package com.bytedance.sdk.openadsdk;

public final class TTInteractionAd
{
    public interface AdInteractionListener
    {
        void onAdClicked();
        void onAdShow();
        void onAdDismiss();
    }

    public AdInteractionListener listener;

    public void setAdInteractionListener(AdInteractionListener listener)
    {
        this.listener = listener;
    }
}
