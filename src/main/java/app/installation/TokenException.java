/*
 * Checked exception for token failures, built either with or without a detail message.
 */
package app.installation;

import com.google.android.gms.common.internal.Preconditions;

public final class TokenException extends Exception {

  public TokenException() {}

  public TokenException(String str) {
    super(str);
    Preconditions.f("Detail message must not be empty", str);
  }
}
