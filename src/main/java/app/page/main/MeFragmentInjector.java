/*
 * Declares the one hook that performs member injection on a MeFragment.
 */
package app.page.main;

import com.open.pxt.page.main.MeFragment;

public interface MeFragmentInjector {
    void injectMeFragment(MeFragment fragment);
}
