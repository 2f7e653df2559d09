package fr.evvivex.pvo2mobility.data.network.model.pvo.pagination;

/**
 * An error entry of a list response. The app never reads its content.
 */
public class ErrorDto {
}
