/*
 * Builds one shared d_2 at class load from an e_2 key, a factory of kind 1 and a fixed name.
 */
package app.signin;

import P6.e_2;

import o5.d_2;

/** The sign-in API definition. */
public abstract class GoogleSignInApis {
  public static final d_2 SIGN_IN_API;

  static {
    e_2 apiKey = new e_2(20);
    SignInApiFactory apiFactory = new SignInApiFactory(1);
    SIGN_IN_API =
        new d_2(
            "Auth.GOOGLE_SIGN_IN_API", apiFactory, apiKey);
  }
}
