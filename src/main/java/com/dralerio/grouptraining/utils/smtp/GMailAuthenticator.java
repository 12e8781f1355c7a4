/*
 * Supplies a fixed username and password to JavaMail whenever a mail session asks for
 * authentication.
 */
package com.dralerio.grouptraining.utils.smtp;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

class GMailAuthenticator extends Authenticator {
    String user;
    String pw;
    public GMailAuthenticator (String username, String password)
    {
        super();
        this.user = username;
        this.pw = password;
    }
    /**
     * Called by JavaMail when a session needs credentials; returns a new pair built from the
     * stored fields.
     */
    public PasswordAuthentication getPasswordAuthentication()
    {
        return new PasswordAuthentication(user, pw);
    }
}
