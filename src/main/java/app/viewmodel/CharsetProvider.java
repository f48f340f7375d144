/*
 * Supplies the UTF-8 charset for a lazy holder, which calls the single shared instance on first
 * access.
 */
package app.viewmodel;

import java.nio.charset.Charset;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CharsetProvider extends Lambda<Charset> implements Function0<Charset> {
  public static final CharsetProvider instance = new CharsetProvider();

  public CharsetProvider() {
    super(0);
  }

  @Override
  public final Charset invoke() {
    return Charset.forName("UTF-8");
  }
}
