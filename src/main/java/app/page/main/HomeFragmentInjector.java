/*
 * Declares the single call through which a HomeFragment is handed over for injection.
 */
package app.page.main;

import com.open.pxt.page.main.HomeFragment;

public interface HomeFragmentInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
