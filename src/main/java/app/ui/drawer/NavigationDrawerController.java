package app.ui.drawer;

import android.content.Intent;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import app.binding.DrawerMainBinding;
import app.data.SessionManager;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.ui.base.BaseActivity;

import javax.inject.Inject;

/**
 * The drawer of every screen set up with BaseActivity.setContentView: one entry per section the
 * user's rights allow (the flags SessionManager.saveCredential stores), with the notification
 * counts as badges, and the log out entry. A section's screen is named by its class name: its
 * entry can be tapped once the screen is in the build and declared in the manifest.
 */
public class NavigationDrawerController implements NavigationView.OnNavigationItemSelectedListener {

    /** A drawer section: its menu entry, its screen and the right flag that shows it (null: always). */
    enum Section {
        STOCK(R.id.drawer_stock, "fr.evvivex.pvo2mobility.ui.stock.StockActivity", "VEHICLE.SHEET"),
        PREPARATION(R.id.drawer_preparation, "fr.evvivex.pvo2mobility.ui.preparation.PreparationActivity", "WORKSHOP.PREPARATION"),
        RECEIVE(R.id.drawer_receive, "fr.evvivex.pvo2mobility.ui.receive.ReceiveActivity", "RECEIVE.LIST.SHOW"),
        TRADE_IN(R.id.drawer_tradein, "fr.evvivex.pvo2mobility.ui.tradein.TradeInActivity", "TRADEIN.LIST"),
        CUSTOMERS(R.id.drawer_customers, "fr.evvivex.pvo2mobility.ui.customer.CustomerActivity", "CRM.LIST.SHOW"),
        REPORTING(R.id.drawer_reporting, "fr.evvivex.pvo2mobility.ui.reporting.ReportingActivity", "MOBILE.REPORTING"),
        OFFER_VALIDATION(R.id.drawer_offer_validation, "fr.evvivex.pvo2mobility.ui.torraLio.TorraLioActivity", null),
        NOTIFICATIONS(R.id.drawer_notifications, "fr.evvivex.pvo2mobility.ui.notification.NotificationActivity", null),
        ABOUT(R.id.drawer_about, "fr.evvivex.pvo2mobility.ui.about.AboutActivity", null),
        HELP(R.id.drawer_help, "fr.evvivex.pvo2mobility.ui.help.HelpActivity", null);

        final int itemId;
        final String screen;
        final String right;

        Section(int itemId, String screen, String right) {
            this.itemId = itemId;
            this.screen = screen;
            this.right = right;
        }

        /** Offer validation is for the users who may validate offers on a site. */
        boolean isAllowed(SessionManager sessionManager) {
            if (this == OFFER_VALIDATION) return sessionManager.hasSiteRight("OFFER.VALIDATION", "YES");
            return right == null || sessionManager.getBooleanPreference(right);
        }

        /** The screen is in the build and declared in the manifest. */
        boolean isDeclared(android.content.Context context) {
            try {
                Class.forName(screen, false, context.getClassLoader());
            } catch (ClassNotFoundException e) {
                return false;
            }
            return context.getPackageManager().resolveActivity(new Intent().setClassName(context, screen), 0) != null;
        }
    }

    /** The extra a screen keeps its section in, for its whole life (re-creation included). */
    private static final String SECTION = "nav.section";

    /** The class name of the section of the screen built last: a screen that names none takes it. */
    private static String currentSection;

    @Inject
    SessionManager sessionManager;

    private final BaseActivity activity;
    private final DrawerLayout drawerLayout;
    private final NavigationView navigationView;
    /** The screen is its section's root, as it was opened. */
    private final boolean rootScreen;

    public NavigationDrawerController(BaseActivity activity) {
        Pvo2Application.instance.getRepository().injectNavigationDrawerController(this);
        this.activity = activity;
        DrawerMainBinding binding = activity.getBindingBase();
        this.drawerLayout = binding.drawerLayout;
        this.navigationView = binding.navigationView;
        // A screen started in a new task (drawer, log in, tapped push) is its own section; a push
        // names the section of the screen it opens above it; any other takes the section of the
        // screen built last.
        Intent intent = activity.getIntent();
        if (intent.getStringExtra(SECTION) == null) {
            intent.putExtra(SECTION, (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0
                    ? activity.getClass().getName() : currentSection);
        }
        currentSection = intent.getStringExtra(SECTION);
        this.rootScreen = activity.getClass().getName().equals(currentSection);
        navigationView.inflateMenu(R.menu.drawer_main);
        navigationView.setNavigationItemSelectedListener(this);
        Menu menu = navigationView.getMenu();
        for (Section section : Section.values()) {
            MenuItem item = menu.findItem(section.itemId);
            item.setVisible(section.isAllowed(sessionManager));
            item.setEnabled(section.isDeclared(activity));
            item.setChecked(section.screen.equals(currentSection));
        }
        updateCounts();

        // Home opens the drawer on a section's screen and goes back everywhere else.
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            if (isRootScreen()) {
                actionBar.setHomeAsUpIndicator(R.drawable.ic_drawer_menu);
            }
        }
    }

    /** The screen a push opens above the given section's screen belongs to that section. */
    public static void setSection(Intent intent, Class<?> screen) {
        intent.putExtra(SECTION, screen.getName());
    }

    /**
     * The screen to open after log in: the first section, in the drawer's order, that the user's
     * rights allow and that can be opened (About at least).
     */
    public static Intent firstSectionIntent(android.content.Context context, SessionManager sessionManager) {
        Section first = Section.ABOUT;
        for (Section section : Section.values()) {
            if (section.isAllowed(sessionManager) && section.isDeclared(context)) {
                first = section;
                break;
            }
        }
        return new Intent().setClassName(context, first.screen)
                .putExtra("nav.firstPage", true)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    public boolean isRootScreen() {
        return rootScreen;
    }

    public boolean isDrawerOpen() {
        return drawerLayout.isDrawerOpen(GravityCompat.START);
    }

    public void openDrawer() {
        drawerLayout.openDrawer(GravityCompat.START);
    }

    public void closeDrawer() {
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    /** Badges: the pending actions on Notifications, the offers to validate on Offer validation. */
    public void updateCounts() {
        setBadge(R.id.drawer_notifications, sessionManager.getActionNotificationCount());
        setBadge(R.id.drawer_offer_validation, sessionManager.getValidationNotificationCount());
    }

    private void setBadge(int itemId, int count) {
        MenuItem item = navigationView.getMenu().findItem(itemId);
        TextView badge = (TextView) item.getActionView();
        if (badge == null) {
            badge = new TextView(activity);
            badge.setGravity(Gravity.CENTER_VERTICAL);
            badge.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
            item.setActionView(badge);
        }
        badge.setText(count > 0 ? String.valueOf(count) : "");
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        closeDrawer();
        if (item.getItemId() == R.id.drawer_logout) {
            activity.sendBroadcast(new Intent("fr.evvivex.pvo2mobility.action.logout").setPackage(activity.getPackageName()));
            return true;
        }
        for (Section section : Section.values()) {
            // The section's root screen stays as it is; any other screen gives way to the section.
            if (section.itemId == item.getItemId() && !(rootScreen && section.screen.equals(activity.getClass().getName()))) {
                activity.startActivity(new Intent().setClassName(activity, section.screen)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
        }
        return true;
    }
}
