/*
 * Declares the single call through which an AccompanyFragment is handed over for injection.
 */
package app.page.main;

import com.open.pxt.page.main.AccompanyFragment;

public interface AccompanyFragmentInjector {
  void injectAccompanyFragment(AccompanyFragment accompanyFragment);
}
