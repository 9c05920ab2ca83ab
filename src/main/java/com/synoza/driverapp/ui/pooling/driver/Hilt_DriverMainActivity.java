// Hilt_DriverMainActivity: the base Hilt 2.38.1 generates for @AndroidEntryPoint DriverMainActivity (no annotation processor runs in this build).
package com.synoza.driverapp.ui.pooling.driver;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import com.example.structure.ui.abstracts.DrawerActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Activity base that injects its subclass through an ActivityComponentManager created lazily.
 */
public abstract class Hilt_DriverMainActivity extends DrawerActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so a manager written under the lock is fully visible to lock-free readers.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Ensures this activity's fields are injected at most once.
   */
  private boolean injected = false;

  Hilt_DriverMainActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // The constructor registers this listener before the context becomes available, so injection
    // runs at that point.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the outer test avoids the lock once a manager exists, and the inner
    // test stops racing threads from creating a second one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // The flag is set before injecting, so a repeat or nested call does nothing. If the component
    // does not implement DriverMainActivity_GeneratedInjector, the cast throws ClassCastException.
    if (!injected) {
      injected = true;
      ((DriverMainActivity_GeneratedInjector) this.generatedComponent()).injectDriverMainActivity(UnsafeCasts.<DriverMainActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Returns the factory that DefaultViewModelFactories builds for this activity around the
    // superclass factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
