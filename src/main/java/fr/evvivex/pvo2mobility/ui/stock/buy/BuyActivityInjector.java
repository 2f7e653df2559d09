package fr.evvivex.pvo2mobility.ui.stock.buy;

import app.data.DataRepository;
import data.SessionManager;

import Y3.a_2;

public abstract class BuyActivityInjector implements a_2 {

    public static void injectDataSource(BuyActivity instance, DataRepository d) {
        instance.dataSource = d;
    }

    public static void injectSettings(BuyActivity instance, SessionManager s) {
        instance.settings = s;
    }

}
