/*
 * Carries the parts of an email request: sender, recipient, subject, plain-text body, HTML
 * template and charset. Gson serializes them under capitalised keys such as SenderName and
 * BodyHTMLTemplate. There is no constructor besides the implicit one, so a new instance has every
 * field null and must be filled through the setters before it is sent. Each of the seven fields
 * has one getter and one setter, and none of them checks or converts the value.
 */
package com.dralerio.grouptraining.retrofit.vo;

import com.google.gson.annotations.SerializedName;

public class EmailBody {

    /**
     * senderName is the only field in lower camel case, while the other fields are spelled exactly
     * like their JSON keys.
     */
    @SerializedName("SenderName")
    String senderName;
    @SerializedName("SenderEmail")
    String SenderEmail;
    @SerializedName("RecipientEmail")
    String RecipientEmail;
    @SerializedName("Subject")
    String Subject;
    @SerializedName("BodyTextData")
    String BodyTextData;
    @SerializedName("BodyHTMLTemplate")
    String BodyHTMLTemplate;
    @SerializedName("Charset")
    String Charset;

    /**
     * Prints every field, including both bodies in full, so the result can be long.
     */
    @Override
    public String toString() {
        return "EmailBody{" +
                "senderName='" + senderName + '\'' +
                ", SenderEmail='" + SenderEmail + '\'' +
                ", RecipientEmail='" + RecipientEmail + '\'' +
                ", Subject='" + Subject + '\'' +
                ", BodyTextData='" + BodyTextData + '\'' +
                ", BodyHTMLTemplate='" + BodyHTMLTemplate + '\'' +
                ", Charset='" + Charset + '\'' +
                '}';
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }


    public String getSenderEmail() {
        return SenderEmail;
    }

    /**
     * The parameter differs from the field only by its first letter, so this bare assignment
     * reaches the field without needing this.
     */
    public void setSenderEmail(String senderEmail) {
        SenderEmail = senderEmail;
    }

    public String getRecipientEmail() {
        return RecipientEmail;
    }

    public void setRecipientEmail(String recipientEmail) {
        RecipientEmail = recipientEmail;
    }

    public String getSubject() {
        return Subject;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    public String getBodyTextData() {
        return BodyTextData;
    }

    public void setBodyTextData(String bodyTextData) {
        BodyTextData = bodyTextData;
    }

    public String getBodyHTMLTemplate() {
        return BodyHTMLTemplate;
    }

    public void setBodyHTMLTemplate(String bodyHTMLTemplate) {
        BodyHTMLTemplate = bodyHTMLTemplate;
    }

    public String getCharset() {
        return Charset;
    }

    public void setCharset(String charset) {
        Charset = charset;
    }
}
