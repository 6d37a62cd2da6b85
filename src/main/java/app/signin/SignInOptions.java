package app.signin;

import R5.v_2;

import java.util.Arrays;

import p4.j;

/** Configured options for the sign-in API {@link GoogleSignInApis#SIGN_IN_API}. */
public final class SignInOptions implements P5.b_2 {
  public final boolean offlineAccess;
  public final String accountName;

  /** Constructor for {@link SignInOptions}. */
  public SignInOptions(j builder) {
    // Unboxing throws NullPointerException if builder.z is null; DEFAULT_SIGN_IN sets it to FALSE
    // before constructing.
    offlineAccess = (Boolean) builder.z;
    accountName = (String) builder.A;
  }

  /** Default instance for {@link SignInOptions}. */
  public static final SignInOptions DEFAULT_SIGN_IN;

  static {
    j builder = new j();
    builder.z = Boolean.FALSE;
    DEFAULT_SIGN_IN = new SignInOptions(builder);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof SignInOptions)) {
      return false;
    }
    SignInOptions that = (SignInOptions) other;

    // The first compared pair is always null.
    return v_2.k(null, null)
        && this.offlineAccess == that.offlineAccess
        && v_2.k(this.accountName, that.accountName);
  }

  @Override
  public final int hashCode() {
    // Hashes the same three slots that equals compares, including the constant null, so equal
    // instances get equal hashes.
    return Arrays.hashCode(
        new Object[] {
          null,
          offlineAccess,
          accountName
        });
  }
}
