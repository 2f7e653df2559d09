/*
 * Binds the drawer_main layout, whose root is a DrawerLayout holding a FrameLayout content area
 * and a NavigationView. inflate creates the tree, optionally adds it to a parent, and passes it to
 * bind. bind finds the two children by id and throws, naming the first one that is absent.
 */
package app.binding;

import fr.evvivex.pvo2mobility.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import androidx.viewbinding.ViewBindings;

public final class DrawerMainBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navigationView;

  private DrawerMainBinding(@NonNull final DrawerLayout rootView,
      @NonNull final FrameLayout contentFrame, @NonNull final DrawerLayout drawerLayout,
      @NonNull final NavigationView navigationView) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.drawerLayout = drawerLayout;
    this.navigationView = navigationView;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerMainBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the inflated root receives no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerMainBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout params here. Adding happens on the next lines when
    // attachToParent is true, which then requires a non-null parent.
    final View root = inflater.inflate(R.layout.drawer_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerMainBinding bind(@NonNull final View rootView) {
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      id = R.id.content_frame;
      final FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame != null) {
        // drawerLayout is the root itself cast to DrawerLayout, not a looked-up child, so this
        // field and getRoot() refer to the same object. A root of another type throws
        // ClassCastException here.
        final DrawerLayout drawerLayout = (DrawerLayout) rootView;
        id = R.id.navigationView;
        final NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(rootView, id);
        if (navigationView != null) {
          return new DrawerMainBinding((DrawerLayout) rootView, contentFrame, drawerLayout, navigationView);
        }
        break missingId;
      }
    }
    // Example: content_frame present but navigationView absent leaves id at R.id.navigationView
    // when the break runs, and the message names that id.
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
