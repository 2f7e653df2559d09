package fr.evvivex.pvo2mobility.ui.preparation;

import Y3.a_2;

import data.SessionManager;

/**
 * Assigns the holder's settings field directly, so it must stay package-visible.
 */
public abstract class PreparationViewHolderInjector implements a_2 
{
    public static void injectSettings(PreparationViewHolder holder, SessionManager settings) 
    {
        holder.settings = settings;
    }
}
