package com.dralerio.grouptraining.utils.smtp;

import java.util.Properties;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Sends plain-text mail over SMTP, logging in as the given account. The server is set by SMTP_HOST
 * and SMTP_PORT.
 */
public class GMailSender {

    public static String SMTP_HOST = "127.0.0.1";
    public static int SMTP_PORT = 3025;

    private final Session session;

    public GMailSender(String user, String password) {
        Properties props = new Properties();
        props.setProperty("mail.transport.protocol", "smtp");
        props.setProperty("mail.smtp.host", SMTP_HOST);
        props.setProperty("mail.smtp.port", String.valueOf(SMTP_PORT));
        props.setProperty("mail.smtp.auth", "true");
        session = Session.getInstance(props, new GMailAuthenticator(user, password));
    }

    /**
     * Blocks until the server has accepted the mail. recipients may hold several addresses separated
     * by commas.
     */
    public synchronized void sendMail(String subject, String body, String sender, String recipients) throws Exception {
        MimeMessage message = new MimeMessage(session);
        message.setFrom(new InternetAddress(sender));
        message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(recipients));
        message.setSubject(subject);
        message.setText(body);
        Transport.send(message);
    }
}
