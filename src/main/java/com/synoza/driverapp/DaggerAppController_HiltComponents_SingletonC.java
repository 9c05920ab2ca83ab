/*
 * Wires the app's object graph with Dagger and Hilt. One root object lazily creates and keeps
 * single shared instances: the DataStoreManager, a Glide RequestManager, the HTTP interceptors,
 * OkHttpClient, Gson, Retrofit and three API services. Nested classes model the shorter-lived
 * retained-activity, activity, fragment, view, view-model and service scopes. Data flows from the
 * application context into DataStoreManager, then RequestInterceptor, the OkHttpClient, Retrofit,
 * the API services, fresh repositories and finally fresh view models, while screens and the
 * messaging service get their fields set through MembersInjector helpers. The root Builder must
 * receive an ApplicationContextModule before build().
 */
package com.synoza.driverapp;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dorbezo.mvvmnewsapp.di.NetworkModule;
import com.dorbezo.mvvmnewsapp.di.NetworkModule_ProvidesAuthAPIServiceFactory;
import com.dorbezo.mvvmnewsapp.di.NetworkModule_ProvidesGSONFactory;
import com.dorbezo.mvvmnewsapp.di.NetworkModule_ProvidesGlideFactory;
import com.dorbezo.mvvmnewsapp.di.NetworkModule_ProvidesGoogleAPIServiceFactory;
import com.dorbezo.mvvmnewsapp.di.NetworkModule_ProvidesHomeAPIServiceFactory;
import com.dorbezo.mvvmnewsapp.di.NetworkModule_ProvidesHttpClientFactory;
import com.dorbezo.mvvmnewsapp.di.NetworkModule_ProvidesLoggingInterceptorFactory;
import com.dorbezo.mvvmnewsapp.di.NetworkModule_ProvidesRetrofitFactory;
import com.bumptech.glide.RequestManager;
import com.example.structure.ui.abstracts.BaseFragment_MembersInjector;
import com.example.structure.ui.abstracts.DrawerActivity_MembersInjector;
import com.google.gson.Gson;
import com.synoza.driverapp.data.AuthRepository;
import com.synoza.driverapp.data.GoogleRepository;
import com.synoza.driverapp.data.HomeRepository;
import com.synoza.driverapp.data.local.DataStoreManager;
import com.synoza.driverapp.data.remote.AuthAPIService;
import com.synoza.driverapp.data.remote.GoogleApiService;
import com.synoza.driverapp.data.remote.HomeAPIService;
import com.synoza.driverapp.firebase.MyFirebaseMessagingService;
import com.synoza.driverapp.firebase.MyFirebaseMessagingService_MembersInjector;
import com.synoza.driverapp.network.RequestInterceptor;
import com.synoza.driverapp.ui.auth.AuthViewModel;
import com.synoza.driverapp.ui.auth.AuthViewModel_HiltModules_KeyModule_ProvideFactory;
import com.synoza.driverapp.ui.auth.IntroActivity;
import com.synoza.driverapp.ui.auth.LoginActivity;
import com.synoza.driverapp.ui.auth.MyProfileActivity;
import com.synoza.driverapp.ui.auth.MyProfileActivity_MembersInjector;
import com.synoza.driverapp.ui.auth.SplashActivity;
import com.synoza.driverapp.ui.auth.SplashActivity_MembersInjector;
import com.synoza.driverapp.ui.auth.fragments.ChangePasswordFragment;
import com.synoza.driverapp.ui.auth.fragments.EnterOTPFragment;
import com.synoza.driverapp.ui.auth.fragments.ForgetPasswordFragment;
import com.synoza.driverapp.ui.auth.fragments.LoginFragment;
import com.synoza.driverapp.ui.auth.fragments.SignUpFragment;
import com.synoza.driverapp.ui.dashboard.ContactUsActivity;
import com.synoza.driverapp.ui.dashboard.TnCActivity;
import com.synoza.driverapp.ui.dashboard.adapters.RidesAdapter;
import com.synoza.driverapp.ui.dashboard.adapters.VehicleTypesAdapter;
import com.synoza.driverapp.ui.dashboard.adapters.VehicleTypesAdapter_Factory;
import com.synoza.driverapp.ui.dashboard.adapters.VehicleTypesAdapter_MembersInjector;
import com.synoza.driverapp.ui.dashboard.booking.bottomsheet.BaseBottomSheet_MembersInjector;
import com.synoza.driverapp.ui.dashboard.booking.bottomsheet.IntercityBookingBSF;
import com.synoza.driverapp.ui.dashboard.booking.bottomsheet.SelectReachingDestinationBSF;
import com.synoza.driverapp.ui.dashboard.booking.bottomsheet.SelectReachingDestinationReturnBSF;
import com.synoza.driverapp.ui.dashboard.booking.bottomsheet.SelectReachingDestinationReturnBSF_MembersInjector;
import com.synoza.driverapp.ui.dashboard.booking.bottomsheet.VehicleTypeBSF;
import com.synoza.driverapp.ui.dashboard.booking.bottomsheet.VehicleTypeBSF_MembersInjector;
import com.synoza.driverapp.ui.dashboard.booking.viewModel.BookingsViewModel;
import com.synoza.driverapp.ui.dashboard.booking.viewModel.BookingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.synoza.driverapp.ui.dashboard.booking.views.v1.BookingConfirmedActivity;
import com.synoza.driverapp.ui.dashboard.booking.views.v1.ConfirmBookingActivity;
import com.synoza.driverapp.ui.dashboard.booking.views.v1.DashboardActivity;
import com.synoza.driverapp.ui.dashboard.booking.views.v1.DestinationSelectionActivity;
import com.synoza.driverapp.ui.dashboard.booking.views.v1.RideSearchActivity;
import com.synoza.driverapp.ui.dashboard.fragments.DashboardFragment;
import com.synoza.driverapp.ui.dashboard.fragments.DashboardFragment_MembersInjector;
import com.synoza.driverapp.ui.dashboard.fragments.DashboardViewModel;
import com.synoza.driverapp.ui.dashboard.fragments.DashboardViewModel_HiltModules_KeyModule_ProvideFactory;
import com.synoza.driverapp.ui.dashboard.home.HomeActivity;
import com.synoza.driverapp.ui.dashboard.home.HomeActivity_MembersInjector;
import com.synoza.driverapp.ui.dashboard.home.adapters.HomeAdapter;
import com.synoza.driverapp.ui.dashboard.ridedetail.RideDetailActivity;
import com.synoza.driverapp.ui.dashboard.ridedetail.RideRequestDetailActivity;
import com.synoza.driverapp.ui.dashboard.ridedetail.RideRequestDetailActivity_MembersInjector;
import com.synoza.driverapp.ui.dashboard.ridedetail.RideRequestDetailViewModel;
import com.synoza.driverapp.ui.dashboard.ridedetail.RideRequestDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.synoza.driverapp.ui.dashboard.ridehistory.MyRidesActivity;
import com.synoza.driverapp.ui.dashboard.ridehistory.MyRidesActivity_MembersInjector;
import com.synoza.driverapp.ui.dashboard.ridehistory.MyRidesViewModel;
import com.synoza.driverapp.ui.dashboard.ridehistory.MyRidesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.synoza.driverapp.ui.dashboard.wallet.WalletActivity;
import com.synoza.driverapp.ui.dashboard.wallet.WalletViewModel;
import com.synoza.driverapp.ui.dashboard.wallet.WalletViewModel_HiltModules_KeyModule_ProvideFactory;
import com.synoza.driverapp.ui.event.EventBasedBookingActivity;
import com.synoza.driverapp.ui.event.bottomsheet.EventBookingBSF;
import com.synoza.driverapp.ui.pickndrop.PickNDropActivity;
import com.synoza.driverapp.ui.pickndrop.PickNDropActivity_MembersInjector;
import com.synoza.driverapp.ui.pickndrop.adapters.PickNDropAdapter;
import com.synoza.driverapp.ui.pickndrop.adapters.PickNDropAdapter_Factory;
import com.synoza.driverapp.ui.pickndrop.adapters.PickNDropAdapter_MembersInjector;
import com.synoza.driverapp.ui.pickndrop.adapters.VehicleAdapter;
import com.synoza.driverapp.ui.pickndrop.adapters.VehicleAdapter_Factory;
import com.synoza.driverapp.ui.pickndrop.adapters.VehicleAdapter_MembersInjector;
import com.synoza.driverapp.ui.pickndrop.bottomsheet.PickNDropBookingBSF;
import com.synoza.driverapp.ui.pickndrop.bottomsheet.PickNDropBookingBSF_MembersInjector;
import com.synoza.driverapp.ui.pickndrop.bottomsheet.PickNDropConfirmBookingBSF;
import com.synoza.driverapp.ui.pickndrop.bottomsheet.PickNDropConfirmBookingBSF_MembersInjector;
import com.synoza.driverapp.ui.pickndrop.bottomsheet.PickNDropSuggestRouteBSF;
import com.synoza.driverapp.ui.pickndrop.viewModels.PicnicNDropViewModel;
import com.synoza.driverapp.ui.pickndrop.viewModels.PicnicNDropViewModel_HiltModules_KeyModule_ProvideFactory;
import com.synoza.driverapp.ui.picnic.PicnicPointDetailActivity;
import com.synoza.driverapp.ui.picnic.PicnicPointsActivity;
import com.synoza.driverapp.ui.picnic.PicnicPointsActivity_MembersInjector;
import com.synoza.driverapp.ui.picnic.PicnicSearchActivity;
import com.synoza.driverapp.ui.picnic.PicnicSearchActivity_MembersInjector;
import com.synoza.driverapp.ui.picnic.adapters.PPCategoryAdapter;
import com.synoza.driverapp.ui.picnic.adapters.PicnicPointAdapter;
import com.synoza.driverapp.ui.picnic.adapters.PicnicPointAdapter_Factory;
import com.synoza.driverapp.ui.picnic.adapters.PicnicPointAdapter_MembersInjector;
import com.synoza.driverapp.ui.picnic.bottomsheet.PicnicBookingBSF;
import com.synoza.driverapp.ui.picnic.viewModels.PicnicPointViewModel;
import com.synoza.driverapp.ui.picnic.viewModels.PicnicPointViewModel_HiltModules_KeyModule_ProvideFactory;
import com.synoza.driverapp.ui.pooling.PoolingMainActivity;
import com.synoza.driverapp.ui.pooling.adapter.DriverListAdapter;
import com.synoza.driverapp.ui.pooling.adapter.DriverListAdapter_Factory;
import com.synoza.driverapp.ui.pooling.adapter.DriverListAdapter_MembersInjector;
import com.synoza.driverapp.ui.pooling.adapter.RegistrationListAdapter;
import com.synoza.driverapp.ui.pooling.adapter.RegistrationListAdapter_Factory;
import com.synoza.driverapp.ui.pooling.adapter.RegistrationListAdapter_MembersInjector;
import com.synoza.driverapp.ui.pooling.driver.DriverMainActivity;
import com.synoza.driverapp.ui.pooling.driver.DriverMainActivity_MembersInjector;
import com.synoza.driverapp.ui.pooling.driver.DriverRegistrationActivity;
import com.synoza.driverapp.ui.pooling.driver.DriverRegistrationActivity_MembersInjector;
import com.synoza.driverapp.ui.pooling.driver.registration.AddDriverCNICActivity;
import com.synoza.driverapp.ui.pooling.driver.registration.AddDriverIDActivity;
import com.synoza.driverapp.ui.pooling.driver.registration.AddDriverLicenseActivity;
import com.synoza.driverapp.ui.pooling.pessenger.FindRideActivity;
import com.synoza.driverapp.ui.pooling.pessenger.FindRideActivity_MembersInjector;
import com.synoza.driverapp.ui.pooling.pessenger.PessengerMainActivity;
import com.synoza.driverapp.ui.pooling.pessenger.RideRequestActivity;
import com.synoza.driverapp.ui.sidemenu.SideMenuFragment;
import com.synoza.driverapp.ui.sidemenu.SideMenuFragment_MembersInjector;
import com.synoza.driverapp.views.errorpopups.SnackBarInfoMessage;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Root singleton component. Each memoized field below starts as its own MemoizedSentinel and is
 * replaced by the real object on first use, so at most one of each is kept for the life of this
 * component. Inner classes reach these getters through
 * DaggerAppController_HiltComponents_SingletonC.this, which is how every nested scope shares one
 * network stack and one data store.
 */
public final class DaggerAppController_HiltComponents_SingletonC extends AppController_HiltComponents.SingletonC {
  /**
   * Holds a MemoizedSentinel until dataStoreManager() first runs, then the DataStoreManager
   * itself. It is volatile so a thread that reads the replaced value also sees a fully constructed
   * object.
   */
  private volatile Object dataStoreManager = new MemoizedSentinel();

  /**
   * Same sentinel-then-instance scheme as dataStoreManager. Each field owns a distinct sentinel
   * object, which its getter also uses as the lock, so creating one shared object never waits on
   * the lock of an unrelated one.
   */
  private volatile Object requestManager = new MemoizedSentinel();

  private volatile Object requestInterceptor = new MemoizedSentinel();

  private volatile Object httpLoggingInterceptor = new MemoizedSentinel();

  private volatile Object okHttpClient = new MemoizedSentinel();

  private volatile Object gson = new MemoizedSentinel();

  /**
   * Read by authAPIService() and homeAPIService(); googleApiService() never touches it.
   */
  private volatile Object retrofit = new MemoizedSentinel();

  private volatile Object authAPIService = new MemoizedSentinel();

  private volatile Object homeAPIService = new MemoizedSentinel();

  private volatile Object googleApiService = new MemoizedSentinel();

  /**
   * Supplies the Application and its Context. Set once in the constructor and read by every
   * context-dependent getter and by the view-model factory in ActivityCImpl.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * Private so instances only come from Builder.build(), which has already checked that the module
   * is non-null. Nothing is created here; every shared object waits until it is first requested.
   */
  private DaggerAppController_HiltComponents_SingletonC(
      ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;

  }

  /**
   * Starting point for creating the component; the returned Builder has no module set yet.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Double-checked lazy creation. The unsynchronized read skips locking once the instance exists,
   * and the second read inside the lock catches a thread that finished creating it while this one
   * waited; without that re-read two DataStoreManagers could be built. Locking on the sentinel
   * works because every racing thread saw the same sentinel object.
   */
  private DataStoreManager dataStoreManager() {
    Object local = dataStoreManager;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = dataStoreManager;
        if (local instanceof MemoizedSentinel) {
          local = new DataStoreManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          // reentrantCheck returns the new object for storing, and fails if a recursive call made
          // during construction already stored a different instance, so a dependency cycle
          // surfaces as an error instead of two instances.
          dataStoreManager = DoubleCheck.reentrantCheck(dataStoreManager, local);
        }
      }
    }
    return (DataStoreManager) local;
  }

  /**
   * Glide RequestManager built from the application context rather than from any activity. It is
   * then shared by every adapter, fragment and activity below that is given one.
   */
  private RequestManager requestManager() {
    Object local = requestManager;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = requestManager;
        if (local instanceof MemoizedSentinel) {
          local = NetworkModule_ProvidesGlideFactory.providesGlide(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          requestManager = DoubleCheck.reentrantCheck(requestManager, local);
        }
      }
    }
    return (RequestManager) local;
  }

  /**
   * Calls dataStoreManager() while holding this field's lock, so the data store is created first
   * if needed. The locks are always taken in that order, interceptor then data store, because
   * dataStoreManager() calls no other getter.
   */
  private RequestInterceptor requestInterceptor() {
    Object local = requestInterceptor;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = requestInterceptor;
        if (local instanceof MemoizedSentinel) {
          local = new RequestInterceptor(dataStoreManager());
          requestInterceptor = DoubleCheck.reentrantCheck(requestInterceptor, local);
        }
      }
    }
    return (RequestInterceptor) local;
  }

  /**
   * Needs no input, so its creation touches no other shared field.
   */
  private HttpLoggingInterceptor httpLoggingInterceptor() {
    Object local = httpLoggingInterceptor;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = httpLoggingInterceptor;
        if (local instanceof MemoizedSentinel) {
          local = NetworkModule_ProvidesLoggingInterceptorFactory.providesLoggingInterceptor();
          httpLoggingInterceptor = DoubleCheck.reentrantCheck(httpLoggingInterceptor, local);
        }
      }
    }
    return (HttpLoggingInterceptor) local;
  }

  /**
   * Java evaluates the arguments left to right. On a cold start, therefore, the DataStoreManager,
   * then the RequestInterceptor, then the logging interceptor are created before the client, all
   * while this field's lock is held. The resulting client is passed both to Retrofit and to the
   * Google API service.
   */
  private OkHttpClient okHttpClient() {
    Object local = okHttpClient;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = okHttpClient;
        if (local instanceof MemoizedSentinel) {
          local = NetworkModule_ProvidesHttpClientFactory.providesHttpClient(requestInterceptor(), httpLoggingInterceptor());
          okHttpClient = DoubleCheck.reentrantCheck(okHttpClient, local);
        }
      }
    }
    return (OkHttpClient) local;
  }

  /**
   * A single Gson is handed to both Retrofit and the Google API service, so both parse with the
   * same configured instance.
   */
  private Gson gson() {
    Object local = gson;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = gson;
        if (local instanceof MemoizedSentinel) {
          local = NetworkModule_ProvidesGSONFactory.providesGSON();
          gson = DoubleCheck.reentrantCheck(gson, local);
        }
      }
    }
    return (Gson) local;
  }

  /**
   * Depends on okHttpClient() and gson(). A first call here can create up to six shared objects in
   * a chain: data store, request interceptor, logging interceptor, client, Gson and finally
   * Retrofit.
   */
  private Retrofit retrofit() {
    Object local = retrofit;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = retrofit;
        if (local instanceof MemoizedSentinel) {
          local = NetworkModule_ProvidesRetrofitFactory.providesRetrofit(okHttpClient(), gson());
          retrofit = DoubleCheck.reentrantCheck(retrofit, local);
        }
      }
    }
    return (Retrofit) local;
  }

  /**
   * Built once from the shared Retrofit. Every AuthRepository made in ViewModelCImpl wraps this
   * same instance.
   */
  private AuthAPIService authAPIService() {
    Object local = authAPIService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = authAPIService;
        if (local instanceof MemoizedSentinel) {
          local = NetworkModule_ProvidesAuthAPIServiceFactory.providesAuthAPIService(retrofit());
          authAPIService = DoubleCheck.reentrantCheck(authAPIService, local);
        }
      }
    }
    return (AuthAPIService) local;
  }

  /**
   * Shares the Retrofit used by authAPIService, so both go through the same client and
   * interceptors. Each new HomeRepository wraps this one instance.
   */
  private HomeAPIService homeAPIService() {
    Object local = homeAPIService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = homeAPIService;
        if (local instanceof MemoizedSentinel) {
          local = NetworkModule_ProvidesHomeAPIServiceFactory.providesHomeAPIService(retrofit());
          homeAPIService = DoubleCheck.reentrantCheck(homeAPIService, local);
        }
      }
    }
    return (HomeAPIService) local;
  }

  /**
   * Receives the client and Gson directly instead of the shared Retrofit, so it never triggers
   * retrofit(), though it is handed the same OkHttpClient and Gson objects.
   */
  private GoogleApiService googleApiService() {
    Object local = googleApiService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = googleApiService;
        if (local instanceof MemoizedSentinel) {
          local = NetworkModule_ProvidesGoogleAPIServiceFactory.providesGoogleAPIService(okHttpClient(), gson());
          googleApiService = DoubleCheck.reentrantCheck(googleApiService, local);
        }
      }
    }
    return (GoogleApiService) local;
  }

  /**
   * Sets nothing: this component injects no field of the application object.
   */
  @Override
  public void injectAppController(AppController appController) {
  }

  /**
   * Each call returns a new builder, and each build() on it gives a separate retained component
   * with its own lifecycle.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder();
  }

  /**
   * A new builder per call; the caller must pass the Service before build().
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder();
  }

  /**
   * Collects modules before building the root component. Only applicationContextModule is
   * required; networkModule is accepted but ignored.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Rejects null at once through checkNotNull, so a bad argument fails here rather than at
     * build(). A second call replaces the first module.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder networkModule(NetworkModule networkModule) {
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Throws if applicationContextModule was never set. Otherwise it returns a component whose
     * shared objects are all still sentinels. Every build() makes an independent component, so
     * calling it twice yields two separate singleton graphs with their own OkHttpClient, Retrofit
     * and data store.
     */
    public AppController_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerAppController_HiltComponents_SingletonC(applicationContextModule);
    }
  }

  /**
   * Takes no inputs, so build() can be called directly. Each call creates a fresh
   * ActivityRetainedCImpl.
   */
  private final class ActivityRetainedCBuilder implements AppController_HiltComponents.ActivityRetainedC.Builder {
    @Override
    public AppController_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl();
    }
  }

  private final class ServiceCBuilder implements AppController_HiltComponents.ServiceC.Builder {
    private Service service;

    @Override
    public ServiceCBuilder service(Service service) {
      // Null is refused here, so build() only has to catch the case where service() was never
      // called.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public AppController_HiltComponents.ServiceC build() {
      // The service is checked, but ServiceCImpl keeps no reference to it; its injection uses only
      // the root's shared objects.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(service);
    }
  }

  /**
   * Scope between the root and single activities. It holds only the retained lifecycle and creates
   * activity components, and the view-model builder classes are nested here so activity components
   * can reach them.
   */
  private final class ActivityRetainedCImpl extends AppController_HiltComponents.ActivityRetainedC {
    /**
     * Sentinel until lifecycle() first runs, then the ActivityRetainedLifecycle for this retained
     * component.
     */
    private volatile Object lifecycle = new MemoizedSentinel();

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder();
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Casts the Object from lifecycle(); every call on the same retained component returns the
      // same lifecycle instance.
      return (ActivityRetainedLifecycle) lifecycle();
    }

    /**
     * Same double-checked creation as the root getters, but the field belongs to this retained
     * component, so each retained component gets exactly one lifecycle of its own.
     */
    private Object lifecycle() {
      Object local = lifecycle;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = lifecycle;
          if (local instanceof MemoizedSentinel) {
            local = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            lifecycle = DoubleCheck.reentrantCheck(lifecycle, local);
          }
        }
      }
      return local;
    }

    private final class ActivityCBuilder implements AppController_HiltComponents.ActivityC.Builder {
      private Activity activity;

      @Override
      public ActivityCBuilder activity(Activity activity) {
        // Null is rejected here; build() then only checks that activity() was called.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public AppController_HiltComponents.ActivityC build() {
        // The activity is required, but ActivityCImpl does not keep it.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityCImpl(activity);
      }
    }

    /**
     * Injects activities and creates the fragment, view and view-model builders. Each public
     * inject method forwards to a private helper that sets the fields and returns the instance.
     * Most activities receive a fresh SnackBarInfoMessage and the shared DataStoreManager, and
     * some also get adapters or the shared RequestManager.
     */
    private final class ActivityCImpl extends AppController_HiltComponents.ActivityC {
      /**
       * Nothing is memoized at this level, so every object injected from this class is new per
       * injection, apart from the root's shared DataStoreManager and RequestManager.
       */
      private ActivityCImpl(Activity activity) {
      }

      /**
       * The public void methods discard the instance returned by their helpers; the helpers only
       * mutate the given object.
       */
      @Override
      public void injectIntroActivity(IntroActivity introActivity) {
        injectIntroActivity2(introActivity);
      }

      @Override
      public void injectLoginActivity(LoginActivity loginActivity) {
        injectLoginActivity2(loginActivity);
      }

      @Override
      public void injectMyProfileActivity(MyProfileActivity myProfileActivity) {
        injectMyProfileActivity2(myProfileActivity);
      }

      @Override
      public void injectSplashActivity(SplashActivity splashActivity) {
        injectSplashActivity2(splashActivity);
      }

      @Override
      public void injectContactUsActivity(ContactUsActivity contactUsActivity) {
        injectContactUsActivity2(contactUsActivity);
      }

      @Override
      public void injectTnCActivity(TnCActivity tnCActivity) {
        injectTnCActivity2(tnCActivity);
      }

      @Override
      public void injectBookingConfirmedActivity(BookingConfirmedActivity bookingConfirmedActivity) {
        injectBookingConfirmedActivity2(bookingConfirmedActivity);
      }

      @Override
      public void injectConfirmBookingActivity(ConfirmBookingActivity confirmBookingActivity) {
        injectConfirmBookingActivity2(confirmBookingActivity);
      }

      @Override
      public void injectDashboardActivity(DashboardActivity dashboardActivity) {
        injectDashboardActivity2(dashboardActivity);
      }

      @Override
      public void injectDestinationSelectionActivity(
          DestinationSelectionActivity destinationSelectionActivity) {
        injectDestinationSelectionActivity2(destinationSelectionActivity);
      }

      @Override
      public void injectRideSearchActivity(RideSearchActivity rideSearchActivity) {
        injectRideSearchActivity2(rideSearchActivity);
      }

      /**
       * Overload for the v2 DestinationSelectionActivity, a different class with the same simple
       * name. It uses injectDestinationSelectionActivity3 because
       * injectDestinationSelectionActivity2 already serves the v1 class.
       */
      @Override
      public void injectDestinationSelectionActivity(
          com.synoza.driverapp.ui.dashboard.booking.views.v2.DestinationSelectionActivity destinationSelectionActivity) {
        injectDestinationSelectionActivity3(destinationSelectionActivity);
      }

      @Override
      public void injectHomeActivity(HomeActivity homeActivity) {
        injectHomeActivity2(homeActivity);
      }

      @Override
      public void injectRideDetailActivity(RideDetailActivity rideDetailActivity) {
        injectRideDetailActivity2(rideDetailActivity);
      }

      @Override
      public void injectRideRequestDetailActivity(RideRequestDetailActivity rideRequestDetailActivity) {
        injectRideRequestDetailActivity2(rideRequestDetailActivity);
      }

      @Override
      public void injectMyRidesActivity(MyRidesActivity myRidesActivity) {
        injectMyRidesActivity2(myRidesActivity);
      }

      @Override
      public void injectWalletActivity(WalletActivity walletActivity) {
        injectWalletActivity2(walletActivity);
      }

      @Override
      public void injectEventBasedBookingActivity(EventBasedBookingActivity eventBasedBookingActivity) {
        injectEventBasedBookingActivity2(eventBasedBookingActivity);
      }

      @Override
      public void injectPickNDropActivity(PickNDropActivity pickNDropActivity) {
        injectPickNDropActivity2(pickNDropActivity);
      }

      @Override
      public void injectPicnicPointDetailActivity(PicnicPointDetailActivity picnicPointDetailActivity) {
        injectPicnicPointDetailActivity2(picnicPointDetailActivity);
      }

      @Override
      public void injectPicnicPointsActivity(PicnicPointsActivity picnicPointsActivity) {
        injectPicnicPointsActivity2(picnicPointsActivity);
      }

      @Override
      public void injectPicnicSearchActivity(PicnicSearchActivity picnicSearchActivity) {
        injectPicnicSearchActivity2(picnicSearchActivity);
      }

      @Override
      public void injectPoolingMainActivity(PoolingMainActivity poolingMainActivity) {
        injectPoolingMainActivity2(poolingMainActivity);
      }

      @Override
      public void injectDriverMainActivity(DriverMainActivity driverMainActivity) {
        injectDriverMainActivity2(driverMainActivity);
      }

      @Override
      public void injectDriverRegistrationActivity(DriverRegistrationActivity driverRegistrationActivity) {
        injectDriverRegistrationActivity2(driverRegistrationActivity);
      }

      @Override
      public void injectAddDriverCNICActivity(AddDriverCNICActivity addDriverCNICActivity) {
        injectAddDriverCNICActivity2(addDriverCNICActivity);
      }

      @Override
      public void injectAddDriverIDActivity(AddDriverIDActivity addDriverIDActivity) {
        injectAddDriverIDActivity2(addDriverIDActivity);
      }

      @Override
      public void injectAddDriverLicenseActivity(AddDriverLicenseActivity addDriverLicenseActivity) {
        injectAddDriverLicenseActivity2(addDriverLicenseActivity);
      }

      @Override
      public void injectFindRideActivity(FindRideActivity findRideActivity) {
        injectFindRideActivity2(findRideActivity);
      }

      @Override
      public void injectPessengerMainActivity(PessengerMainActivity pessengerMainActivity) {
        injectPessengerMainActivity2(pessengerMainActivity);
      }

      @Override
      public void injectRideRequestActivity(RideRequestActivity rideRequestActivity) {
        injectRideRequestActivity2(rideRequestActivity);
      }

      @Override
      public Set<String> getViewModelKeys() {
        // Builds the eight view-model keys into a set presized to 8, anew on every call. Each key
        // pairs with an entry in getHiltViewModelMap, so adding a view model means extending both
        // lists and raising both sizes from 8.
        return SetBuilder.<String>newSetBuilder(8).add(AuthViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(BookingsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DashboardViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MyRidesViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PicnicNDropViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PicnicPointViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RideRequestDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(WalletViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
      }

      @Override
      public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // A new builder each time; it still needs a SavedStateHandle before build().
        return new ViewModelCBuilder();
      }

      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        // A new builder per request; the fragment must be set before build().
        return new FragmentCBuilder();
      }

      @Override
      public ViewComponentBuilder viewComponentBuilder() {
        // A new builder per request; the view must be set before build().
        return new ViewCBuilder();
      }

      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Combines the Application, the key set and a new view-model builder into the factory that
        // creates view models for this activity. Each call builds a new key set and a new builder,
        // so repeated calls give equal but separate inputs.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerAppController_HiltComponents_SingletonC.this.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder());
      }

      /**
       * Fragments based on BaseFragment get the shared DataStoreManager first and a fresh
       * SnackBarInfoMessage second, the reverse of the order used by the activity helpers.
       */
      private EnterOTPFragment injectEnterOTPFragment2(EnterOTPFragment instance) {
        BaseFragment_MembersInjector.injectDataStoreManager(instance, DaggerAppController_HiltComponents_SingletonC.this.dataStoreManager());
        BaseFragment_MembersInjector.injectInfoMessage(instance, new SnackBarInfoMessage());
        return instance;
      }

      private ForgetPasswordFragment injectForgetPasswordFragment2(ForgetPasswordFragment instance) {
        BaseFragment_MembersInjector.injectDataStoreManager(instance, DaggerAppController_HiltComponents_SingletonC.this.dataStoreManager());
        BaseFragment_MembersInjector.injectInfoMessage(instance, new SnackBarInfoMessage());
        return instance;
      }

      private LoginFragment injectLoginFragment2(LoginFragment instance) {
        BaseFragment_MembersInjector.injectDataStoreManager(instance, DaggerAppController_HiltComponents_SingletonC.this.dataStoreManager());
        BaseFragment_MembersInjector.injectInfoMessage(instance, new SnackBarInfoMessage());
        return instance;
      }

      private SignUpFragment injectSignUpFragment2(SignUpFragment instance) {
        BaseFragment_MembersInjector.injectDataStoreManager(instance, DaggerAppController_HiltComponents_SingletonC.this.dataStoreManager());
        BaseFragment_MembersInjector.injectInfoMessage(instance, new SnackBarInfoMessage());
        return instance;
      }

      /**
       * Bottom sheets injected through BaseBottomSheet receive only a fresh SnackBarInfoMessage;
       * this component gives them no DataStoreManager.
       */
      private IntercityBookingBSF injectIntercityBookingBSF2(IntercityBookingBSF instance) {
        BaseBottomSheet_MembersInjector.injectInfoMessage(instance, new SnackBarInfoMessage());
        return instance;
      }

      private SelectReachingDestinationBSF injectSelectReachingDestinationBSF2(
          SelectReachingDestinationBSF instance) {
        BaseBottomSheet_MembersInjector.injectInfoMessage(instance, new SnackBarInfoMessage());
        return instance;
      }

      private SelectReachingDestinationReturnBSF injectSelectReachingDestinationReturnBSF2(
          SelectReachingDestinationReturnBSF instance) {
        // Uses this sheet's own members injector rather than BaseBottomSheet's, and likewise sets
        // only the info message.
        SelectReachingDestinationReturnBSF_MembersInjector.injectInfoMessage(instance, new SnackBarInfoMessage());
        return instance;
      }

      /**
       * Sets the shared Glide RequestManager on the given adapter and returns the same object.
       */
      private VehicleTypesAdapter injectVehicleTypesAdapter(VehicleTypesAdapter instance) {
        VehicleTypesAdapter_MembersInjector.injectRequestManager(instance, DaggerAppController_HiltComponents_SingletonC.this.requestManager());
        return instance;
      }

      /**
       * Unscoped: every call creates and injects a new VehicleTypesAdapter, so two VehicleTypeBSF
       * instances never share an adapter.
       */
      private VehicleTypesAdapter vehicleTypesAdapter() {
        return injectVehicleTypesAdapter(VehicleTypesAdapter_Factory.newInstance());
      }

      private VehicleTypeBSF injectVehicleTypeBSF2(VehicleTypeBSF instance) {
        // Only the adapter is set on this sheet; this component injects no info message into it.
        VehicleTypeBSF_MembersInjector.injectVehicleTypesAdapter(instance, vehicleTypesAdapter());
        return instance;
      }

      private DashboardFragment injectDashboardFragment2(DashboardFragment instance) {
        BaseFragment_MembersInjector.injectDataStoreManager(instance, DaggerAppController_HiltComponents_SingletonC.this.dataStoreManager());
        BaseFragment_MembersInjector.injectInfoMessage(instance, new SnackBarInfoMessage());
        // A new RidesAdapter made with its plain constructor, so it gets no RequestManager here.
        // MyRidesActivity receives a separate RidesAdapter of its own.
        DashboardFragment_MembersInjector.injectRidesAdapter(instance, new RidesAdapter());
        return instance;
      }

      private EventBookingBSF injectEventBookingBSF2(EventBookingBSF instance) {
        BaseBottomSheet_MembersInjector.injectInfoMessage(instance, new SnackBarInfoMessage());
        return instance;
      }

      private VehicleAdapter injectVehicleAdapter(VehicleAdapter instance) {
        VehicleAdapter_MembersInjector.injectRequestManager(instance, DaggerAppController_HiltComponents_SingletonC.this.requestManager());
        return instance;
      }

      /**
       * Called once per injection, so PickNDropBookingBSF and PickNDropConfirmBookingBSF each get
       * their own VehicleAdapter, both holding the one RequestManager.
       */
      private VehicleAdapter vehicleAdapter() {
        return injectVehicleAdapter(VehicleAdapter_Factory.newInstance());
      }

      private PickNDropBookingBSF injectPickNDropBookingBSF2(PickNDropBookingBSF instance) {
        BaseBottomSheet_MembersInjector.injectInfoMessage(instance, new SnackBarInfoMessage());
        PickNDropBookingBSF_MembersInjector.injectAdapter(instance, vehicleAdapter());
        return instance;
      }

      private PickNDropConfirmBookingBSF injectPickNDropConfirmBookingBSF2(
          PickNDropConfirmBookingBSF instance) {
        BaseBottomSheet_MembersInjector.injectInfoMessage(instance, new SnackBarInfoMessage());
        // This sheet receives the RequestManager directly and again inside its adapter from
        // vehicleAdapter(); both references point to the same shared instance.
        PickNDropConfirmBookingBSF_MembersInjector.injectRequestManager(instance, DaggerAppController_HiltComponents_SingletonC.this.requestManager());
        PickNDropConfirmBookingBSF_MembersInjector.injectAdapter(instance, vehicleAdapter());
        return instance;
      }

      private PickNDropSuggestRouteBSF injectPickNDropSuggestRouteBSF2(
          PickNDropSuggestRouteBSF instance) {
        BaseBottomSheet_MembersInjector.injectInfoMessage(instance, new SnackBarInfoMessage());
        return instance;
      }

      private PicnicBookingBSF injectPicnicBookingBSF2(PicnicBookingBSF instance) {
        BaseBottomSheet_MembersInjector.injectInfoMessage(instance, new SnackBarInfoMessage());
        return instance;
      }

      private SideMenuFragment injectSideMenuFragment2(SideMenuFragment instance) {
        BaseFragment_MembersInjector.injectDataStoreManager(instance, DaggerAppController_HiltComponents_SingletonC.this.dataStoreManager());
        BaseFragment_MembersInjector.injectInfoMessage(instance, new SnackBarInfoMessage());
        // In addition to the BaseFragment fields, the side menu gets the shared RequestManager.
        SideMenuFragment_MembersInjector.injectRequestManager(instance, DaggerAppController_HiltComponents_SingletonC.this.requestManager());
        return instance;
      }

      private PickNDropAdapter injectPickNDropAdapter(PickNDropAdapter instance) {
        PickNDropAdapter_MembersInjector.injectRequestManager(instance, DaggerAppController_HiltComponents_SingletonC.this.requestManager());
        return instance;
      }

      private PickNDropAdapter pickNDropAdapter() {
        // New adapter per call, injected with the shared RequestManager; only PickNDropActivity
        // uses it.
        return injectPickNDropAdapter(PickNDropAdapter_Factory.newInstance());
      }

      private PicnicPointAdapter injectPicnicPointAdapter(PicnicPointAdapter instance) {
        PicnicPointAdapter_MembersInjector.injectRequestManager(instance, DaggerAppController_HiltComponents_SingletonC.this.requestManager());
        return instance;
      }

      /**
       * New adapter per call. PicnicPointsActivity calls it three times and PicnicSearchActivity
       * once, so injecting both screens yields four independent adapters that all hold one
       * RequestManager.
       */
      private PicnicPointAdapter picnicPointAdapter() {
        return injectPicnicPointAdapter(PicnicPointAdapter_Factory.newInstance());
      }

      private DriverListAdapter injectDriverListAdapter(DriverListAdapter instance) {
        DriverListAdapter_MembersInjector.injectRequestManager(instance, DaggerAppController_HiltComponents_SingletonC.this.requestManager());
        return instance;
      }

      private DriverListAdapter driverListAdapter() {
        // Used by both DriverMainActivity and FindRideActivity, and each gets its own instance.
        return injectDriverListAdapter(DriverListAdapter_Factory.newInstance());
      }

      private RegistrationListAdapter injectRegistrationListAdapter(
          RegistrationListAdapter instance) {
        RegistrationListAdapter_MembersInjector.injectRequestManager(instance, DaggerAppController_HiltComponents_SingletonC.this.requestManager());
        return instance;
      }

      private RegistrationListAdapter registrationListAdapter() {
        // New adapter per call, used only by DriverRegistrationActivity.
        return injectRegistrationListAdapter(RegistrationListAdapter_Factory.newInstance());
      }

      /**
       * Activity helpers set a fresh SnackBarInfoMessage and then the shared DataStoreManager
       * through DrawerActivity's injectors. The same pair repeats below, with extra setters only
       * where a screen also needs adapters or images.
       */
      private IntroActivity injectIntroActivity2(IntroActivity instance) {
        DrawerActivity_MembersInjector.injectInfoMessage(instance, new SnackBarInfoMessage());
        DrawerActivity_MembersInjector.injectDataStoreManager(instance, DaggerAppController_HiltComponents_SingletonC.this.dataStoreManager());
        return instance;
      }

      private LoginActivity injectLoginActivity2(LoginActivity instance) {
        DrawerActivity_MembersInjector.injectInfoMessage(instance, new SnackBarInfoMessage());
        DrawerActivity_MembersInjector.injectDataStoreManager(instance, DaggerAppController_HiltComponents_SingletonC.this.dataStoreManager());
        return instance;
      }

      private MyProfileActivity injectMyProfileActivity2(MyProfileActivity instance) {
        DrawerActivity_MembersInjector.injectInfoMessage(instance, new SnackBarInfoMessage());
        DrawerActivity_MembersInjector.injectDataStoreManager(instance, DaggerAppController_HiltComponents_SingletonC.this.dataStoreManager());
        // The profile screen also gets the shared RequestManager.
        MyProfileActivity_MembersInjector.injectRequestManager(instance, DaggerAppController_HiltComponents_SingletonC.this.requestManager());
        return instance;
      }

      private SplashActivity injectSplashActivity2(SplashActivity instance) {
        // SplashActivity uses its own members injector rather than DrawerActivity's, but sets the
        // same two fields in the same order.
        SplashActivity_MembersInjector.injectInfoMessage(instance, new SnackBarInfoMessage());
        SplashActivity_MembersInjector.injectDataStoreManager(instance, DaggerAppController_HiltComponents_SingletonC.this.dataStoreManager());
        return instance;
      }

      private ContactUsActivity injectContactUsActivity2(ContactUsActivity instance) {
        DrawerActivity_MembersInjector.injectInfoMessage(instance, new SnackBarInfoMessage());
        DrawerActivity_MembersInjector.injectDataStoreManager(instance, DaggerAppController_HiltComponents_SingletonC.this.dataStoreManager());
        return instance;
      }

      private TnCActivity injectTnCActivity2(TnCActivity instance) {
        DrawerActivity_MembersInjector.injectInfoMessage(instance, new SnackBarInfoMessage());
        DrawerActivity_MembersInjector.injectDataStoreManager(instance, DaggerAppController_HiltComponents_SingletonC.this.dataStoreManager());
        return instance;
      }

      private BookingConfirmedActivity injectBookingConfirmedActivity2(
          BookingConfirmedActivity instance) {
        DrawerActivity_MembersInjector.injectInfoMessage(instance, new SnackBarInfoMessage());
        DrawerActivity_MembersInjector.injectDataStoreManager(instance, DaggerAppController_HiltComponents_SingletonC.this.dataStoreManager());
        return instance;
      }

      private ConfirmBookingActivity injectConfirmBookingActivity2(ConfirmBookingActivity instance) {
        DrawerActivity_MembersInjector.injectInfoMessage(instance, new SnackBarInfoMessage());
        DrawerActivity_MembersInjector.injectDataStoreManager(instance, DaggerAppController_HiltComponents_SingletonC.this.dataStoreManager());
        return instance;
      }

      private DashboardActivity injectDashboardActivity2(DashboardActivity instance) {
        DrawerActivity_MembersInjector.injectInfoMessage(instance, new SnackBarInfoMessage());
        DrawerActivity_MembersInjector.injectDataStoreManager(instance, DaggerAppController_HiltComponents_SingletonC.this.dataStoreManager());
        return instance;
      }

      private DestinationSelectionActivity injectDestinationSelectionActivity2(
          DestinationSelectionActivity instance) {
        DrawerActivity_MembersInjector.injectInfoMessage(instance, new SnackBarInfoMessage());
        DrawerActivity_MembersInjector.injectDataStoreManager(instance, DaggerAppController_HiltComponents_SingletonC.this.dataStoreManager());
        return instance;
      }

      private RideSearchActivity injectRideSearchActivity2(RideSearchActivity instance) {
        DrawerActivity_MembersInjector.injectInfoMessage(instance, new SnackBarInfoMessage());
        DrawerActivity_MembersInjector.injectDataStoreManager(instance, DaggerAppController_HiltComponents_SingletonC.this.dataStoreManager());
        return instance;
      }

      private com.synoza.driverapp.ui.dashboard.booking.views.v2.DestinationSelectionActivity injectDestinationSelectionActivity3(
          com.synoza.driverapp.ui.dashboard.booking.views.v2.DestinationSelectionActivity instance) {
        DrawerActivity_MembersInjector.injectInfoMessage(instance, new SnackBarInfoMessage());
        DrawerActivity_MembersInjector.injectDataStoreManager(instance, DaggerAppController_HiltComponents_SingletonC.this.dataStoreManager());
        return instance;
      }

      private HomeActivity injectHomeActivity2(HomeActivity instance) {
        DrawerActivity_MembersInjector.injectInfoMessage(instance, new SnackBarInfoMessage());
        DrawerActivity_MembersInjector.injectDataStoreManager(instance, DaggerAppController_HiltComponents_SingletonC.this.dataStoreManager());
        // HomeAdapter is created with its plain constructor on every injection and receives
        // nothing from this component.
        HomeActivity_MembersInjector.injectAdapter(instance, new HomeAdapter());
        return instance;
      }

      private RideDetailActivity injectRideDetailActivity2(RideDetailActivity instance) {
        DrawerActivity_MembersInjector.injectInfoMessage(instance, new SnackBarInfoMessage());
        DrawerActivity_MembersInjector.injectDataStoreManager(instance, DaggerAppController_HiltComponents_SingletonC.this.dataStoreManager());
        return instance;
      }

      private RideRequestDetailActivity injectRideRequestDetailActivity2(
          RideRequestDetailActivity instance) {
        DrawerActivity_MembersInjector.injectInfoMessage(instance, new SnackBarInfoMessage());
        DrawerActivity_MembersInjector.injectDataStoreManager(instance, DaggerAppController_HiltComponents_SingletonC.this.dataStoreManager());
        // The ride-request detail screen also gets the shared RequestManager.
        RideRequestDetailActivity_MembersInjector.injectRequestManager(instance, DaggerAppController_HiltComponents_SingletonC.this.requestManager());
        return instance;
      }

      private MyRidesActivity injectMyRidesActivity2(MyRidesActivity instance) {
        DrawerActivity_MembersInjector.injectInfoMessage(instance, new SnackBarInfoMessage());
        DrawerActivity_MembersInjector.injectDataStoreManager(instance, DaggerAppController_HiltComponents_SingletonC.this.dataStoreManager());
        // A separate RidesAdapter from the one given to DashboardFragment, made with its plain
        // constructor.
        MyRidesActivity_MembersInjector.injectRidesAdapter(instance, new RidesAdapter());
        return instance;
      }

      private WalletActivity injectWalletActivity2(WalletActivity instance) {
        DrawerActivity_MembersInjector.injectInfoMessage(instance, new SnackBarInfoMessage());
        DrawerActivity_MembersInjector.injectDataStoreManager(instance, DaggerAppController_HiltComponents_SingletonC.this.dataStoreManager());
        return instance;
      }

      private EventBasedBookingActivity injectEventBasedBookingActivity2(
          EventBasedBookingActivity instance) {
        DrawerActivity_MembersInjector.injectInfoMessage(instance, new SnackBarInfoMessage());
        DrawerActivity_MembersInjector.injectDataStoreManager(instance, DaggerAppController_HiltComponents_SingletonC.this.dataStoreManager());
        return instance;
      }

      private PickNDropActivity injectPickNDropActivity2(PickNDropActivity instance) {
        DrawerActivity_MembersInjector.injectInfoMessage(instance, new SnackBarInfoMessage());
        DrawerActivity_MembersInjector.injectDataStoreManager(instance, DaggerAppController_HiltComponents_SingletonC.this.dataStoreManager());
        // Gets a fresh PickNDropAdapter that already carries the shared RequestManager.
        PickNDropActivity_MembersInjector.injectAdapter(instance, pickNDropAdapter());
        return instance;
      }

      private PicnicPointDetailActivity injectPicnicPointDetailActivity2(
          PicnicPointDetailActivity instance) {
        DrawerActivity_MembersInjector.injectInfoMessage(instance, new SnackBarInfoMessage());
        DrawerActivity_MembersInjector.injectDataStoreManager(instance, DaggerAppController_HiltComponents_SingletonC.this.dataStoreManager());
        return instance;
      }

      private PicnicPointsActivity injectPicnicPointsActivity2(PicnicPointsActivity instance) {
        DrawerActivity_MembersInjector.injectInfoMessage(instance, new SnackBarInfoMessage());
        DrawerActivity_MembersInjector.injectDataStoreManager(instance, DaggerAppController_HiltComponents_SingletonC.this.dataStoreManager());
        // Three picnicPointAdapter() calls give three separate adapters for the trending list and
        // the two sub-category lists, so the lists never share an adapter object.
        // PPCategoryAdapter is built with its plain constructor and gets no RequestManager.
        PicnicPointsActivity_MembersInjector.injectAdapterTrending(instance, picnicPointAdapter());
        PicnicPointsActivity_MembersInjector.injectAdapterCategories(instance, new PPCategoryAdapter());
        PicnicPointsActivity_MembersInjector.injectAdapterSubCategories1(instance, picnicPointAdapter());
        PicnicPointsActivity_MembersInjector.injectAdapterSubCategories2(instance, picnicPointAdapter());
        return instance;
      }

      private PicnicSearchActivity injectPicnicSearchActivity2(PicnicSearchActivity instance) {
        DrawerActivity_MembersInjector.injectInfoMessage(instance, new SnackBarInfoMessage());
        DrawerActivity_MembersInjector.injectDataStoreManager(instance, DaggerAppController_HiltComponents_SingletonC.this.dataStoreManager());
        // Gets one fresh PicnicPointAdapter, separate from those of PicnicPointsActivity.
        PicnicSearchActivity_MembersInjector.injectAdapterSubCategories(instance, picnicPointAdapter());
        return instance;
      }

      private PoolingMainActivity injectPoolingMainActivity2(PoolingMainActivity instance) {
        DrawerActivity_MembersInjector.injectInfoMessage(instance, new SnackBarInfoMessage());
        DrawerActivity_MembersInjector.injectDataStoreManager(instance, DaggerAppController_HiltComponents_SingletonC.this.dataStoreManager());
        return instance;
      }

      private DriverMainActivity injectDriverMainActivity2(DriverMainActivity instance) {
        DrawerActivity_MembersInjector.injectInfoMessage(instance, new SnackBarInfoMessage());
        DrawerActivity_MembersInjector.injectDataStoreManager(instance, DaggerAppController_HiltComponents_SingletonC.this.dataStoreManager());
        // Its own DriverListAdapter, not the one given to FindRideActivity.
        DriverMainActivity_MembersInjector.injectAdapter(instance, driverListAdapter());
        return instance;
      }

      private DriverRegistrationActivity injectDriverRegistrationActivity2(
          DriverRegistrationActivity instance) {
        DrawerActivity_MembersInjector.injectInfoMessage(instance, new SnackBarInfoMessage());
        DrawerActivity_MembersInjector.injectDataStoreManager(instance, DaggerAppController_HiltComponents_SingletonC.this.dataStoreManager());
        // Gets a fresh RegistrationListAdapter carrying the shared RequestManager.
        DriverRegistrationActivity_MembersInjector.injectAdapter(instance, registrationListAdapter());
        return instance;
      }

      private AddDriverCNICActivity injectAddDriverCNICActivity2(AddDriverCNICActivity instance) {
        DrawerActivity_MembersInjector.injectInfoMessage(instance, new SnackBarInfoMessage());
        DrawerActivity_MembersInjector.injectDataStoreManager(instance, DaggerAppController_HiltComponents_SingletonC.this.dataStoreManager());
        return instance;
      }

      private AddDriverIDActivity injectAddDriverIDActivity2(AddDriverIDActivity instance) {
        DrawerActivity_MembersInjector.injectInfoMessage(instance, new SnackBarInfoMessage());
        DrawerActivity_MembersInjector.injectDataStoreManager(instance, DaggerAppController_HiltComponents_SingletonC.this.dataStoreManager());
        return instance;
      }

      private AddDriverLicenseActivity injectAddDriverLicenseActivity2(
          AddDriverLicenseActivity instance) {
        DrawerActivity_MembersInjector.injectInfoMessage(instance, new SnackBarInfoMessage());
        DrawerActivity_MembersInjector.injectDataStoreManager(instance, DaggerAppController_HiltComponents_SingletonC.this.dataStoreManager());
        return instance;
      }

      private FindRideActivity injectFindRideActivity2(FindRideActivity instance) {
        DrawerActivity_MembersInjector.injectInfoMessage(instance, new SnackBarInfoMessage());
        DrawerActivity_MembersInjector.injectDataStoreManager(instance, DaggerAppController_HiltComponents_SingletonC.this.dataStoreManager());
        // Separate DriverListAdapter instance from DriverMainActivity's, even though the type is
        // the same.
        FindRideActivity_MembersInjector.injectAdapter(instance, driverListAdapter());
        return instance;
      }

      private PessengerMainActivity injectPessengerMainActivity2(PessengerMainActivity instance) {
        DrawerActivity_MembersInjector.injectInfoMessage(instance, new SnackBarInfoMessage());
        DrawerActivity_MembersInjector.injectDataStoreManager(instance, DaggerAppController_HiltComponents_SingletonC.this.dataStoreManager());
        return instance;
      }

      private RideRequestActivity injectRideRequestActivity2(RideRequestActivity instance) {
        DrawerActivity_MembersInjector.injectInfoMessage(instance, new SnackBarInfoMessage());
        DrawerActivity_MembersInjector.injectDataStoreManager(instance, DaggerAppController_HiltComponents_SingletonC.this.dataStoreManager());
        return instance;
      }

      /**
       * The view is required, but ViewCI keeps nothing and injects nothing.
       */
      private final class ViewCBuilder implements AppController_HiltComponents.ViewC.Builder {
        private View view;

        @Override
        public ViewCBuilder view(View view) {
          this.view = Preconditions.checkNotNull(view);
          return this;
        }

        @Override
        public AppController_HiltComponents.ViewC build() {
          Preconditions.checkBuilderRequirement(view, View.class);
          return new ViewCI(view);
        }
      }

      private final class ViewCI extends AppController_HiltComponents.ViewC {
        private ViewCI(View view) {
        }
      }

      /**
       * Its build() requires the fragment but does not pass it anywhere that keeps it.
       */
      private final class FragmentCBuilder implements AppController_HiltComponents.FragmentC.Builder {
        private Fragment fragment;

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
          return this;
        }

        @Override
        public AppController_HiltComponents.FragmentC build() {
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentCI(fragment);
        }
      }

      /**
       * Per-fragment component whose inject methods forward to helpers, most of which sit in the
       * enclosing ActivityCImpl. As an inner class it can call those private helpers and the
       * root's getters directly.
       */
      private final class FragmentCI extends AppController_HiltComponents.FragmentC {
        private FragmentCI(Fragment fragment) {
        }

        @Override
        public void injectChangePasswordFragment(ChangePasswordFragment changePasswordFragment) {
          injectChangePasswordFragment2(changePasswordFragment);
        }

        @Override
        public void injectEnterOTPFragment(EnterOTPFragment enterOTPFragment) {
          injectEnterOTPFragment2(enterOTPFragment);
        }

        @Override
        public void injectForgetPasswordFragment(ForgetPasswordFragment forgetPasswordFragment) {
          injectForgetPasswordFragment2(forgetPasswordFragment);
        }

        @Override
        public void injectLoginFragment(LoginFragment loginFragment) {
          injectLoginFragment2(loginFragment);
        }

        @Override
        public void injectSignUpFragment(SignUpFragment signUpFragment) {
          injectSignUpFragment2(signUpFragment);
        }

        @Override
        public void injectIntercityBookingBSF(IntercityBookingBSF intercityBookingBSF) {
          injectIntercityBookingBSF2(intercityBookingBSF);
        }

        @Override
        public void injectSelectReachingDestinationBSF(SelectReachingDestinationBSF selectReachingDestinationBSF) {
          injectSelectReachingDestinationBSF2(selectReachingDestinationBSF);
        }

        @Override
        public void injectSelectReachingDestinationReturnBSF(
            SelectReachingDestinationReturnBSF selectReachingDestinationReturnBSF) {
          injectSelectReachingDestinationReturnBSF2(selectReachingDestinationReturnBSF);
        }

        @Override
        public void injectVehicleTypeBSF(VehicleTypeBSF vehicleTypeBSF) {
          injectVehicleTypeBSF2(vehicleTypeBSF);
        }

        @Override
        public void injectDashboardFragment(DashboardFragment dashboardFragment) {
          injectDashboardFragment2(dashboardFragment);
        }

        @Override
        public void injectEventBookingBSF(EventBookingBSF eventBookingBSF) {
          injectEventBookingBSF2(eventBookingBSF);
        }

        @Override
        public void injectPickNDropBookingBSF(PickNDropBookingBSF pickNDropBookingBSF) {
          injectPickNDropBookingBSF2(pickNDropBookingBSF);
        }

        @Override
        public void injectPickNDropConfirmBookingBSF(PickNDropConfirmBookingBSF pickNDropConfirmBookingBSF) {
          injectPickNDropConfirmBookingBSF2(pickNDropConfirmBookingBSF);
        }

        @Override
        public void injectPickNDropSuggestRouteBSF(PickNDropSuggestRouteBSF pickNDropSuggestRouteBSF) {
          injectPickNDropSuggestRouteBSF2(pickNDropSuggestRouteBSF);
        }

        @Override
        public void injectPicnicBookingBSF(PicnicBookingBSF picnicBookingBSF) {
          injectPicnicBookingBSF2(picnicBookingBSF);
        }

        @Override
        public void injectSideMenuFragment(SideMenuFragment sideMenuFragment) {
          injectSideMenuFragment2(sideMenuFragment);
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
          // Delegates to the enclosing activity component, so fragments and their activity build
          // view models from the same application, key list and builder type.
          return ActivityCImpl.this.getHiltInternalFactoryFactory();
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
          // Each call gives a new builder for views attached inside this fragment.
          return new ViewWithFragmentCBuilder();
        }

        /**
         * Same BaseFragment pattern as the other fragment helpers: shared DataStoreManager first,
         * then a fresh SnackBarInfoMessage.
         */
        private ChangePasswordFragment injectChangePasswordFragment2(
            ChangePasswordFragment instance) {
          BaseFragment_MembersInjector.injectDataStoreManager(instance, DaggerAppController_HiltComponents_SingletonC.this.dataStoreManager());
          BaseFragment_MembersInjector.injectInfoMessage(instance, new SnackBarInfoMessage());
          return instance;
        }

        private final class ViewWithFragmentCBuilder implements AppController_HiltComponents.ViewWithFragmentC.Builder {
          private View view;

          @Override
          public ViewWithFragmentCBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
          }

          @Override
          public AppController_HiltComponents.ViewWithFragmentC build() {
            // The view is checked, but ViewWithFragmentCI stores nothing.
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentCI(view);
          }
        }

        private final class ViewWithFragmentCI extends AppController_HiltComponents.ViewWithFragmentC {
          private ViewWithFragmentCI(View view) {
          }
        }
      }
    }

    /**
     * Declared in the retained component, so both ActivityCImpl methods that need it can create
     * one. build() requires a SavedStateHandle.
     */
    private final class ViewModelCBuilder implements AppController_HiltComponents.ViewModelC.Builder {
      private SavedStateHandle savedStateHandle;

      @Override
      public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
      }

      @Override
      public AppController_HiltComponents.ViewModelC build() {
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        // The handle is checked, but ViewModelCImpl does not keep it, and no view model built here
        // takes one.
        return new ViewModelCImpl(savedStateHandle);
      }
    }

    private final class ViewModelCImpl extends AppController_HiltComponents.ViewModelC {
      /**
       * Each provider field stays null until first requested; volatile, so a provider set by one
       * thread is seen fully built by others.
       */
      private volatile Provider<AuthViewModel> authViewModelProvider;

      private volatile Provider<BookingsViewModel> bookingsViewModelProvider;

      private volatile Provider<DashboardViewModel> dashboardViewModelProvider;

      private volatile Provider<MyRidesViewModel> myRidesViewModelProvider;

      private volatile Provider<PicnicNDropViewModel> picnicNDropViewModelProvider;

      private volatile Provider<PicnicPointViewModel> picnicPointViewModelProvider;

      private volatile Provider<RideRequestDetailViewModel> rideRequestDetailViewModelProvider;

      private volatile Provider<WalletViewModel> walletViewModelProvider;

      private ViewModelCImpl(SavedStateHandle savedStateHandleParam) {

      }

      @Override
      public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // Maps each view model's fully qualified class name to its provider. The raw Provider
        // casts let Provider<AuthViewModel> and the rest be stored as Provider<ViewModel>, which
        // the generic types would otherwise reject. Building the map creates providers only; no
        // view model exists until a provider's get() is called.
        return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(8).put("com.synoza.driverapp.ui.auth.AuthViewModel", ((Provider) (authViewModelProvider()))).put("com.synoza.driverapp.ui.dashboard.booking.viewModel.BookingsViewModel", ((Provider) (bookingsViewModelProvider()))).put("com.synoza.driverapp.ui.dashboard.fragments.DashboardViewModel", ((Provider) (dashboardViewModelProvider()))).put("com.synoza.driverapp.ui.dashboard.ridehistory.MyRidesViewModel", ((Provider) (myRidesViewModelProvider()))).put("com.synoza.driverapp.ui.pickndrop.viewModels.PicnicNDropViewModel", ((Provider) (picnicNDropViewModelProvider()))).put("com.synoza.driverapp.ui.picnic.viewModels.PicnicPointViewModel", ((Provider) (picnicPointViewModelProvider()))).put("com.synoza.driverapp.ui.dashboard.ridedetail.RideRequestDetailViewModel", ((Provider) (rideRequestDetailViewModelProvider()))).put("com.synoza.driverapp.ui.dashboard.wallet.WalletViewModel", ((Provider) (walletViewModelProvider()))).build();
      }

      /**
       * Lazy, lock-free creation. Two threads may each make a SwitchingProvider(0), and the later
       * write wins, but both providers dispatch to authViewModel(), so callers see the same
       * behaviour either way.
       */
      private Provider<AuthViewModel> authViewModelProvider() {
        Provider<AuthViewModel> provider = authViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(0);
          authViewModelProvider = provider;
        }
        return (Provider) provider;
      }

      /**
       * Id 1 here must match case 1 in SwitchingProvider.get(). The ids 0 to 7 follow the order of
       * the map entries, and a mismatch would hand back the wrong view model type at runtime.
       */
      private Provider<BookingsViewModel> bookingsViewModelProvider() {
        Provider<BookingsViewModel> provider = bookingsViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(1);
          bookingsViewModelProvider = provider;
        }
        return (Provider) provider;
      }

      private Provider<DashboardViewModel> dashboardViewModelProvider() {
        Provider<DashboardViewModel> provider = dashboardViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(2);
          dashboardViewModelProvider = provider;
        }
        return (Provider) provider;
      }

      private Provider<MyRidesViewModel> myRidesViewModelProvider() {
        Provider<MyRidesViewModel> provider = myRidesViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(3);
          myRidesViewModelProvider = provider;
        }
        return (Provider) provider;
      }

      private Provider<PicnicNDropViewModel> picnicNDropViewModelProvider() {
        Provider<PicnicNDropViewModel> provider = picnicNDropViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(4);
          picnicNDropViewModelProvider = provider;
        }
        return (Provider) provider;
      }

      private Provider<PicnicPointViewModel> picnicPointViewModelProvider() {
        Provider<PicnicPointViewModel> provider = picnicPointViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(5);
          picnicPointViewModelProvider = provider;
        }
        return (Provider) provider;
      }

      private Provider<RideRequestDetailViewModel> rideRequestDetailViewModelProvider() {
        Provider<RideRequestDetailViewModel> provider = rideRequestDetailViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(6);
          rideRequestDetailViewModelProvider = provider;
        }
        return (Provider) provider;
      }

      private Provider<WalletViewModel> walletViewModelProvider() {
        Provider<WalletViewModel> provider = walletViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(7);
          walletViewModelProvider = provider;
        }
        return (Provider) provider;
      }

      /**
       * A new repository on every call, each wrapping the single shared AuthAPIService.
       */
      private AuthRepository authRepository() {
        return new AuthRepository(DaggerAppController_HiltComponents_SingletonC.this.authAPIService());
      }

      private AuthViewModel authViewModel() {
        // Combines a fresh AuthRepository with the shared DataStoreManager, the only view model
        // here given the data store.
        return new AuthViewModel(authRepository(), DaggerAppController_HiltComponents_SingletonC.this.dataStoreManager());
      }

      /**
       * A fresh HomeRepository per call. Each view model that needs one gets its own, but all of
       * them wrap the one HomeAPIService.
       */
      private HomeRepository homeRepository() {
        return new HomeRepository(DaggerAppController_HiltComponents_SingletonC.this.homeAPIService());
      }

      /**
       * A fresh GoogleRepository per call, over the shared GoogleApiService.
       */
      private GoogleRepository googleRepository() {
        return new GoogleRepository(DaggerAppController_HiltComponents_SingletonC.this.googleApiService());
      }

      private BookingsViewModel bookingsViewModel() {
        // Gets its own HomeRepository and GoogleRepository, which are not shared with any other
        // view model.
        return new BookingsViewModel(homeRepository(), googleRepository());
      }

      private DashboardViewModel dashboardViewModel() {
        return new DashboardViewModel(homeRepository());
      }

      private MyRidesViewModel myRidesViewModel() {
        return new MyRidesViewModel(homeRepository());
      }

      private PicnicNDropViewModel picnicNDropViewModel() {
        return new PicnicNDropViewModel(homeRepository(), googleRepository());
      }

      private PicnicPointViewModel picnicPointViewModel() {
        return new PicnicPointViewModel(homeRepository(), googleRepository());
      }

      private RideRequestDetailViewModel rideRequestDetailViewModel() {
        return new RideRequestDetailViewModel(homeRepository());
      }

      private WalletViewModel walletViewModel() {
        return new WalletViewModel(homeRepository());
      }

      /**
       * A single provider class serves all eight view models by switching on id, which avoids a
       * separate provider class per type.
       */
      private final class SwitchingProvider<T> implements Provider<T> {
        private final int id;

        SwitchingProvider(int id) {
          this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          // Each get() calls the factory method again. For example, a provider with id 3 returns a
          // new MyRidesViewModel on every call, each with a new HomeRepository.
          switch (id) {
            case 0: // com.synoza.driverapp.ui.auth.AuthViewModel 
            return (T) authViewModel();

            case 1: // com.synoza.driverapp.ui.dashboard.booking.viewModel.BookingsViewModel 
            return (T) bookingsViewModel();

            case 2: // com.synoza.driverapp.ui.dashboard.fragments.DashboardViewModel 
            return (T) dashboardViewModel();

            case 3: // com.synoza.driverapp.ui.dashboard.ridehistory.MyRidesViewModel 
            return (T) myRidesViewModel();

            case 4: // com.synoza.driverapp.ui.pickndrop.viewModels.PicnicNDropViewModel 
            return (T) picnicNDropViewModel();

            case 5: // com.synoza.driverapp.ui.picnic.viewModels.PicnicPointViewModel 
            return (T) picnicPointViewModel();

            case 6: // com.synoza.driverapp.ui.dashboard.ridedetail.RideRequestDetailViewModel 
            return (T) rideRequestDetailViewModel();

            case 7: // com.synoza.driverapp.ui.dashboard.wallet.WalletViewModel 
            return (T) walletViewModel();

            // The accessors above only pass ids 0 to 7. Any other id ends here as an
            // AssertionError carrying the id, for example AssertionError(8).
            default: throw new AssertionError(id);
          }
        }
      }
    }
  }

  /**
   * Service component. Its constructor keeps nothing, and its only job is to inject the messaging
   * service.
   */
  private final class ServiceCImpl extends AppController_HiltComponents.ServiceC {
    private ServiceCImpl(Service service) {
    }

    @Override
    public void injectMyFirebaseMessagingService(MyFirebaseMessagingService myFirebaseMessagingService) {
      injectMyFirebaseMessagingService2(myFirebaseMessagingService);
    }

    private MyFirebaseMessagingService injectMyFirebaseMessagingService2(
        MyFirebaseMessagingService instance) {
      // The messaging service gets the same shared DataStoreManager instance that activities and
      // fragments receive from this root.
      MyFirebaseMessagingService_MembersInjector.injectDataStoreManager(instance, DaggerAppController_HiltComponents_SingletonC.this.dataStoreManager());
      return instance;
    }
  }
}
