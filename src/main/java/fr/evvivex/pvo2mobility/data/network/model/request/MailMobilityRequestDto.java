/*
 * Bundles the content of a mail with the people involved: a sender, a recipient and a copy
 * recipient, each a UserMailDto.
 */
package fr.evvivex.pvo2mobility.data.network.model.request;

public class MailMobilityRequestDto {
    /**
     * The copy recipient uses the same type as sender and recipient, and nothing here requires it
     * or any other field to be set before use.
     */
    private UserMailDto copyRecipient;
    private MailDto mail;
    private UserMailDto recipient;
    private UserMailDto sender;

    public UserMailDto getCopyRecipient() {
        return this.copyRecipient;
    }

    public MailDto getMail() {
        return this.mail;
    }

    public UserMailDto getRecipient() {
        return this.recipient;
    }

    public UserMailDto getSender() {
        return this.sender;
    }

    public void setCopyRecipient(UserMailDto copyRecipient) {
        this.copyRecipient = copyRecipient;
    }

    public void setMail(MailDto mail) {
        this.mail = mail;
    }

    public void setRecipient(UserMailDto recipient) {
        this.recipient = recipient;
    }

    public void setSender(UserMailDto sender) {
        this.sender = sender;
    }
}
