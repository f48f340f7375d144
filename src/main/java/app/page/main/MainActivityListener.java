/*
 * Declares the single call through which a MainActivity is handed over for injection.
 */
package app.page.main;

import com.open.pxt.page.main.MainActivity;

public interface MainActivityListener {
  void injectMainActivity(MainActivity mainActivity);
}
