package fr.evvivex.pvo2mobility.data.network.model.request;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A mail address in a mail request (sender, recipient, copy).
 */
@Getter
@AllArgsConstructor
public class UserMailDto {
    private String email;
}
