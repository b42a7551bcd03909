/*
 * Declares the account requests of sign-in and e-mail or password changes. Every method returns a
 * raw Single, so the emitted value is an Object that callers cast themselves.
 */
package repository;

import io.reactivex.Single;

/**
 * Sign-in, sign-up and account e-mail/password requests; AuthDataRepository.
 */
public interface AuthRepository {
    Single changePass(String account, String oldPass, String newPass, String code);

    Single checkEmailCodeFromChangeEmail(String email, String code);

    Single emailCodeLogin(int type, String email, String code);

    Single loginWithFacebook(int type, String accessToken);

    Single loginWithGoogle(int type, String code);

    /**
     * autoRegister comes before type here, unlike in the other login methods, so check the
     * argument order when calling it.
     */
    Single loginWithLine(int autoRegister, int type, String accessToken);

    Single sendNoLoginCode(String email, String type);

    Single setEmailCode(String email, String code, String password);
}
