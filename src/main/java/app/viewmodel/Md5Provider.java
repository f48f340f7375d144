/*
 * Supplies an MD5 message digest for a lazy holder, rethrowing the checked exception from
 * getInstance unchanged without declaring it.
 */
package app.viewmodel;

import java.security.MessageDigest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class Md5Provider extends Lambda<MessageDigest> implements Function0<MessageDigest> {
  public static final Md5Provider instance = new Md5Provider();

  public Md5Provider() {
    super(0);
  }

  @Override
  public final MessageDigest invoke() {
    try {
      return MessageDigest.getInstance("MD5");
    } catch (Throwable thrown) {
      // The helper always throws, so this outer throw only gives the compiler an exit path.
      throw rethrowUnchecked(thrown);
    }
  }

  // Rethrows the original exception without declaring it as checked.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
