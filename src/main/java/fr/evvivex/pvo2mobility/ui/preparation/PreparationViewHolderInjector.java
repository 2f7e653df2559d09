/*
 * Dagger member-injection helper that assigns the session manager to a PreparationViewHolder's
 * package-visible settings field.
 */
package fr.evvivex.pvo2mobility.ui.preparation;

import dagger.MembersInjector;

import app.data.SessionManager;

public abstract class PreparationViewHolderInjector implements MembersInjector 
{
    public static void injectSettings(PreparationViewHolder holder, SessionManager settings) 
    {
        holder.settings = settings;
    }
}
