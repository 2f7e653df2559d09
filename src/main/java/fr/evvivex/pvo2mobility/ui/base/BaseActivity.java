/*
 * Base for the app's screens: it wraps content in a navigation drawer layout, registers a
 * connectivity receiver, logs start and view events, and keeps the application's current-activity
 * reference. It also handles runtime permissions, a double-press exit and update prompts.
 * Subclasses set their content in onCreate, and onPostCreate then builds the drawer controller
 * unless a without-drawer setter ran, so drawer behaviour works only after that. checkRights
 * stores a callback that runs once all permissions are granted, either at once or from
 * onRequestPermissionsResult.
 */
package fr.evvivex.pvo2mobility.ui.base;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.binding.DrawerMainBinding;
import app.data.DataRepository;
import app.ui.drawer.NavigationDrawerController;
import network.NetworkChangeReceiver;
import app.util.MessageHelper;

import crash.ErrorReporter;
import crash.ManagedError;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.ui.common.error.LoadErrorActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Drawer layout that wraps the screen's content; the setContentView overrides set it and
     * onDestroy clears it. It stays null for screens set up without the drawer.
     */
    private DrawerMainBinding bindingBase;
    /**
     * Marks checkRights requests, and onRequestPermissionsResult runs the stored callback only for
     * this code.
     */
    private final int REQUEST_CODE_ASK_PERMISSIONS = 200;
    /**
     * Notification permission results come back with 201, which falls to the default branch, so
     * nothing follows them here.
     */
    private final int REQUEST_CODE_ASK_NOTIFICATION_PERMISSIONS = 201;

    public DrawerMainBinding getBindingBase() {
        return bindingBase;
    }

    /**
     * Held in a field because the grant result arrives later; a new checkRights call replaces it.
     */
    private Consumer<Object> rightsCallBack;

    private NavigationDrawerController mNavigationDrawer;
    private boolean hasMenuDrawer = true;
    private BroadcastReceiver mNetworkChangeReceiver;

    /**
     * Code 10 comes from startLoadErrorActivity: RESULT_OK retries through loadActivity, and any
     * other result closes the screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Check if the request code is the one we set
        if (requestCode == 10) {
            if (resultCode == Activity.RESULT_OK) {
                loadActivity();
            } else {
                finish();
            }
        } else if (requestCode == 1000) {
            checkUpdate();
        }
    }

    /**
     * Returns true when the permission is already granted or the system suggests showing a
     * rationale, and false when it is missing with no rationale, as on a first request. A missing
     * permission is added to the list either way.
     */
    private boolean addPermission(List<String> permissionsList, String permission) {
        if(ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            return ActivityCompat.shouldShowRequestPermissionRationale(this,permission);
        }
        return true;
    }

    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, okListener)
                .setNegativeButton(android.R.string.cancel, null)
                .create().show();
    }

    /**
     * Armed by the first back press on a root screen and reset 2000 ms later; a second press
     * inside that window exits.
     */
    private boolean exitConfirm = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(2130772016, 2130772018);
        // The replace trims the package prefix, so AboutActivity is logged as
        // ui.about.AboutActivity.
        Pvo2Application.instance.logEvent("start_activity",getLocalClassName().replace("fr.evvivex.pvo2mobility.",""));
    }

    /**
     * Below Android 13 notifications need no runtime grant, so nothing is requested. A result
     * comes back with code 201, which no callback waits for.
     */
    public void checkNotificationPermission(boolean rationale) {
        // Si OS >= Android 13 et autorisation non accordée
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // Afficher la demande si première fois ou explicitement demandé (rationale = true)
                if (rationale || !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
                    ActivityCompat.requestPermissions(
                            this,
                            new String[]{Manifest.permission.POST_NOTIFICATIONS},
                            REQUEST_CODE_ASK_NOTIFICATION_PERMISSIONS
                    );
                }
            }
        }
    }

    public void checkRights(List<String> permissions, Consumer<Object> thenDoSomething) {
        // The caller's list is copied, so the Android 13 swap below never changes it;
        // READ_MEDIA_IMAGES is added only when WRITE_EXTERNAL_STORAGE was present.
        List<String> permissionsList = new ArrayList<>(permissions);

        // Pour Android 13+, on remplace WRITE_EXTERNAL_STORAGE par READ_MEDIA_IMAGES
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // remove write
            if (permissionsList.remove(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // add read
                permissionsList.add(Manifest.permission.READ_MEDIA_IMAGES);
            }
        }

        rightsCallBack = thenDoSomething;
        List<String> messageList = new ArrayList<>();
        List<String> permissionsListLeft = new ArrayList<>();

        // --- Vérification et messages spécifiques ---
        for (String permission : permissionsList) {
            // A message is collected only when addPermission returns false, for example when
            // CAMERA is missing and has never been asked for; a granted permission adds nothing.
            if (!addPermission(permissionsListLeft, permission)) {
                switch (permission) {
                    case Manifest.permission.CAMERA:
                        messageList.add(getString(2131887204));
                        break;
                    case Manifest.permission.CALL_PHONE:
                        messageList.add(getString(2131887208));
                        break;
                    case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                        messageList.add(getString(2131887209));
                        break;
                    case Manifest.permission.READ_MEDIA_IMAGES:
                        messageList.add(getString(2131887205));
                        break;
                    default:
                        // Other permissions add an empty entry, so messageList is still non-empty
                        // and the dialog is still shown.
                        messageList.add("");
                        break;
                }
            }
        }

        // --- Gestion du résultat ---
        if (permissionsListLeft.size() > 0) {
            // With any message, the request waits for the dialog; without one, it goes out at
            // once.
            if (messageList.size() > 0) {
                // Messages A and B give the prefix text followed by A, B.
                StringBuilder message = new StringBuilder(getString(2131887207)+" "+ messageList.get(0));
                for (int i = 1; i < messageList.size(); i++) {
                    message.append(", ").append(messageList.get(i));
                }

                // The request is sent only on OK; cancel does nothing, and the callback never
                // runs.
                showMessageOKCancel(message.toString(), (dialog, which) -> {
                    ActivityCompat.requestPermissions(
                            this,
                            permissionsListLeft.toArray(new String[permissionsListLeft.size()]),
                            REQUEST_CODE_ASK_PERMISSIONS
                    );
                });
            } else {
                ActivityCompat.requestPermissions(
                        this,
                        permissionsListLeft.toArray(new String[permissionsListLeft.size()]),
                        REQUEST_CODE_ASK_PERMISSIONS
                );
            }
        } else {
            // Nothing is left to request, so the callback runs at once with null.
            rightsCallBack.accept(null);
        }
    }


    /**
     * Reads update info as JSON from the backend's appupdater/mobile path. Failures are ignored,
     * and a dialog appears only when a newer version exists.
     */
    public void checkUpdate() {
        final com.github.javiersantos.appupdater.AppUpdaterUtils appUpdateCheckBuilder = new com.github.javiersantos.appupdater.AppUpdaterUtils(this)
                .setUpdateFrom(com.github.javiersantos.appupdater.enums.UpdateFrom.JSON)
                .setUpdateJSON(getString(R.string.backend_url) + "appupdater/mobile");
        appUpdateCheckBuilder
                .withListener(new com.github.javiersantos.appupdater.AppUpdaterUtils.UpdateListener() {
                    @Override
                    public void onSuccess(com.github.javiersantos.appupdater.objects.Update result, Boolean isUpdateAvailable) {

                        // The check is asynchronous, so the screen may be closing by the time it
                        // answers.
                        if (isUpdateAvailable && !isFinishing()) {
                            AlertDialog.Builder dialog = new AlertDialog.Builder(BaseActivity.this)
                                    .setCancelable(false)
                                    .setTitle(2131887339)
                                    .setMessage(getString(2131887340, result.getLatestVersion()))
                                    .setPositiveButton(2131887338, (di, i) -> {
                                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(result.getUrlToDownload().toString()));
                                        // Request code 1000 makes onActivityResult check again
                                        // when the user comes back from the browser, so the prompt
                                        // returns while an update is still available.
                                        startActivityForResult(browserIntent, 1000);
                                    });
                            // show can still throw if the window is gone by then, and the error is
                            // swallowed.
                            try {
                                dialog.show();
                            } catch (Exception e) {
                                // pas de grave
                            }
                        }
                    }

                    @Override
                    public void onFailed(com.github.javiersantos.appupdater.enums.AppUpdaterError error) {
                    }
                }).start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume, which sets the reference, so the application holds this screen
        // only between resume and pause.
        Pvo2Application.instance.setCurrentActivity(null);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // hasMenuDrawer is false only when a subclass used setContentViewWithoutMenuDrawer in
        // onCreate, which runs first. mNavigationDrawer then stays null, and home, back and the
        // counts fall back to their defaults.
        if (hasMenuDrawer) {
            mNavigationDrawer = new NavigationDrawerController(this);
            // A screen opened with nav.firstPage set to true starts with the drawer open and runs
            // the update check.
            if (getIntent().getBooleanExtra("nav.firstPage", false)) {
                mNavigationDrawer.openDrawer();
                checkUpdate();
            }
        }

        mNetworkChangeReceiver = new NetworkChangeReceiver(this);

        // Apps targeting API 34 that run on 34 or later must state whether a runtime receiver is
        // exported; other setups use the plain call.
        if (Build.VERSION.SDK_INT >= 34 && getApplicationContext().getApplicationInfo().targetSdkVersion >= 34) {
            registerReceiver(mNetworkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(mNetworkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    /**
     * Empty hook that onActivityResult calls after LoadErrorActivity returns RESULT_OK.
     */
    public void loadActivity() {
    }


    @Override
    protected void onDestroy() {
        // Pairs with the registration in onPostCreate, which a screen finished in onCreate never reaches.
        if (mNetworkChangeReceiver != null) unregisterReceiver(mNetworkChangeReceiver);
        super.onDestroy();
        // getBindingBase returns null from here on.
        bindingBase = null;
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // On a root screen the home button opens the drawer; elsewhere it acts as back.
                if (mNavigationDrawer != null && mNavigationDrawer.isRootScreen()) {
                    mNavigationDrawer.openDrawer();
                } else {
                    onBackPressed();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                // An empty result, as when the request is interrupted, counts as refused. Any
                // denial, for example granted then denied, shows a toast and skips the callback.
                boolean someRefused = grantResults.length == 0;
                for (int grantResult : grantResults)
                    someRefused |= grantResult != PackageManager.PERMISSION_GRANTED;
                if (!someRefused) rightsCallBack.accept(null);
                else {
                    MessageHelper.showToast(2131887206);
                }

                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. On a root screen it then needs a second press within
        // 2000 ms; otherwise it goes back with the exit animation.
        if (mNavigationDrawer != null && mNavigationDrawer.isDrawerOpen()) {
            mNavigationDrawer.closeDrawer();
            return;
        } else if (mNavigationDrawer != null && mNavigationDrawer.isRootScreen() && !exitConfirm) {
            exitConfirm = true;
            MessageHelper.showToastWithDuration(R.string.press_again_exit_app, 500);
            new android.os.Handler(Looper.getMainLooper()).postDelayed(() -> exitConfirm = false, 2000); // 2 seconds
        } else {
            super.onBackPressed();
            overridePendingTransition(2130772019, 2130772017);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        Pvo2Application.instance.logEvent("screen_view",getLocalClassName().replace("fr.evvivex.pvo2mobility.",""));
        Pvo2Application.instance.setCurrentActivity((BaseActivity) this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The drawer layout becomes the root and the screen's layout is inflated into its
        // content_frame, so every screen set up this way gets the drawer.
        bindingBase = DrawerMainBinding.inflate(getLayoutInflater());
        super.setContentView(bindingBase.getRoot());
        getLayoutInflater().inflate(layoutResID, (ViewGroup) findViewById(R.id.content_frame));

    }

    @Override
    public void setContentView(View view) {
        bindingBase = DrawerMainBinding.inflate(getLayoutInflater());
        super.setContentView(bindingBase.getRoot());

        // Same wrapping for a ready-made view, as AboutActivity uses.
        bindingBase.contentFrame.addView(view);
    }

    /**
     * Must be called before onPostCreate for the drawer to be skipped; bindingBase stays null.
     */
    public void setContentViewWithoutMenuDrawer(int layoutResId) {
        super.setContentView(layoutResId);
        hasMenuDrawer = false;
    }

    public void setContentViewWithoutMenuDrawer(View view) {
        super.setContentView(view);
        hasMenuDrawer = false;
    }

    /**
     * Sends one read-state update per engine id, and does nothing when either argument is null or
     * the list is empty. Success is ignored, and each failure is reported on its own.
     */
    protected void setNotificationRead(DataRepository repository, String ntfId, List<String> engineList, boolean read) {
        if (engineList != null && ntfId != null && !engineList.isEmpty()) {
            for (String engineId : engineList) {
                repository.setNotificationRead(ntfId, engineId, read).subscribe(
                        () -> {
                        },
                        error -> ErrorReporter.reportError(new ManagedError(this.getClass(), 0, "Problème sur l'accusé de lecture de la notification", error))
                );
            }
        }
    }

    public void startLoadErrorActivity() {
        Intent intent = new Intent(this, LoadErrorActivity.class);
        // Code 10 ties the result to onActivityResult, which retries or finishes.
        startActivityForResult(intent, 10);
    }

    public void updateNotificationNumber() {
        // Does nothing for screens without a drawer or before onPostCreate.
        if (mNavigationDrawer != null) mNavigationDrawer.updateCounts();
    }
}
