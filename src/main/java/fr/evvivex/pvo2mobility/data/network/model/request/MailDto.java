/*
 * Holds the subject, body and document name of one outgoing mail as three plain strings that stay
 * null until set; no toString is defined, so printing one shows only the class and hash.
 */
package fr.evvivex.pvo2mobility.data.network.model.request;

public class MailDto {
    private String body;
    private String documentName;
    private String subject;

    public String getBody() {
        return this.body;
    }

    public String getDocumentName() {
        return this.documentName;
    }

    public String getSubject() {
        return this.subject;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
