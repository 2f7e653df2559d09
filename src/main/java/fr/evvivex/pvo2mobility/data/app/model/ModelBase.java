/*
 * Empty abstract base type that declares no fields or methods.
 */
package fr.evvivex.pvo2mobility.data.app.model;

public abstract class ModelBase {}
