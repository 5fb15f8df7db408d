package com.huawei.hms.support.account.request;

/**
 * Stand-in for HMS's account sign-in parameters (the HMS kits are not rebuilt here): only the
 * game's default set.
 */
public class AccountAuthParams {
    public static final AccountAuthParams DEFAULT_AUTH_REQUEST_PARAM_GAME = new AccountAuthParams();
}
