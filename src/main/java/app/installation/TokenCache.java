/*
 * Decides whether an installation's auth token must be refreshed, and hands out one shared
 * instance built over the static bj.c, which is created on first use.
 */
package app.installation;

import android.text.TextUtils;

import com.google.android.gms.internal.ads.bj;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import persistence.InstallationEntry;

public final class TokenCache {
  public final bj cache;

  /**
   * One hour in seconds (3600), the margin before expiry within which a token already counts as
   * stale.
   */
  public static final long expirySeconds = TimeUnit.HOURS.toSeconds(1L);

  public static final Pattern tokenPattern = Pattern.compile("\\AA[\\w-]{38}\\z");

  public static TokenCache instance;

  /**
   * Creates bj.c and the instance only on the first call; later calls return the same instance.
   */
  public static TokenCache getInstance() {
    if (bj.c == null) {
      bj.c = new bj(23, (Object) null);
    }
    bj source = bj.c;
    if (instance == null) {
      instance = new TokenCache(source);
    }
    return instance;
  }

  public TokenCache(bj source) {
    cache = source;
  }

  /** True when there is no token or it expires within the next hour. */
  public final boolean needsRefresh(InstallationEntry entry) {
    if (TextUtils.isEmpty(entry.authToken)) {
      return true;
    }
    // Expiry in epoch seconds. For example, a token created at 1000 that lives 7200 seconds
    // expires at 8200, so a refresh is needed once now passes 4600 (8200 minus 3600).
    long expiresAt = entry.tokenCreationSeconds + entry.expiresInSeconds;
    TimeUnit timeUnit = TimeUnit.MILLISECONDS;
    cache.getClass();
    return expiresAt < timeUnit.toSeconds(System.currentTimeMillis()) + expirySeconds;
  }
}
