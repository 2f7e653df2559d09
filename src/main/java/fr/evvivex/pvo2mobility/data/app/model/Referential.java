package fr.evvivex.pvo2mobility.data.app.model;

/**
 * An entry of a server referential, identified by its code.
 */
public interface Referential {

    String getCode();
}
