/*
 * Declares the Dagger component tree that Hilt uses to inject this app's Android classes, with one
 * nested component per lifetime. SingletonC is the root, and ActivityRetainedC and ServiceC hang
 * from it. ActivityRetainedC parents ActivityC and ViewModelC, ActivityC parents FragmentC and
 * ViewC, and FragmentC parents ViewWithFragmentC. Each parent installs a small builder module
 * whose @Binds turns the child's concrete Builder into Hilt's generic builder type, and the parent
 * exposes that builder through an entry-point interface so Hilt's component managers can open the
 * child at runtime. A component can inject an Android class only if it implements that class's
 * injector interface.
 */
package com.synoza.driverapp;

import com.dorbezo.mvvmnewsapp.di.AppModule;
import com.dorbezo.mvvmnewsapp.di.NetworkModule;
import com.synoza.driverapp.firebase.MyFirebaseMessagingService_GeneratedInjector;
import com.synoza.driverapp.ui.auth.AuthViewModel_HiltModules;
import com.synoza.driverapp.ui.auth.IntroActivity_GeneratedInjector;
import com.synoza.driverapp.ui.auth.LoginActivity_GeneratedInjector;
import com.synoza.driverapp.ui.auth.MyProfileActivity_GeneratedInjector;
import com.synoza.driverapp.ui.auth.SplashActivity_GeneratedInjector;
import com.synoza.driverapp.ui.auth.fragments.ChangePasswordFragment_GeneratedInjector;
import com.synoza.driverapp.ui.auth.fragments.EnterOTPFragment_GeneratedInjector;
import com.synoza.driverapp.ui.auth.fragments.ForgetPasswordFragment_GeneratedInjector;
import com.synoza.driverapp.ui.auth.fragments.LoginFragment_GeneratedInjector;
import com.synoza.driverapp.ui.auth.fragments.SignUpFragment_GeneratedInjector;
import com.synoza.driverapp.ui.dashboard.ContactUsActivity_GeneratedInjector;
import com.synoza.driverapp.ui.dashboard.TnCActivity_GeneratedInjector;
import com.synoza.driverapp.ui.dashboard.booking.bottomsheet.IntercityBookingBSF_GeneratedInjector;
import com.synoza.driverapp.ui.dashboard.booking.bottomsheet.SelectReachingDestinationBSF_GeneratedInjector;
import com.synoza.driverapp.ui.dashboard.booking.bottomsheet.SelectReachingDestinationReturnBSF_GeneratedInjector;
import com.synoza.driverapp.ui.dashboard.booking.bottomsheet.VehicleTypeBSF_GeneratedInjector;
import com.synoza.driverapp.ui.dashboard.booking.viewModel.BookingsViewModel_HiltModules;
import com.synoza.driverapp.ui.dashboard.booking.views.v1.BookingConfirmedActivity_GeneratedInjector;
import com.synoza.driverapp.ui.dashboard.booking.views.v1.ConfirmBookingActivity_GeneratedInjector;
import com.synoza.driverapp.ui.dashboard.booking.views.v1.DashboardActivity_GeneratedInjector;
import com.synoza.driverapp.ui.dashboard.booking.views.v1.DestinationSelectionActivity_GeneratedInjector;
import com.synoza.driverapp.ui.dashboard.booking.views.v1.RideSearchActivity_GeneratedInjector;
import com.synoza.driverapp.ui.dashboard.fragments.DashboardFragment_GeneratedInjector;
import com.synoza.driverapp.ui.dashboard.fragments.DashboardViewModel_HiltModules;
import com.synoza.driverapp.ui.dashboard.home.HomeActivity_GeneratedInjector;
import com.synoza.driverapp.ui.dashboard.ridedetail.RideDetailActivity_GeneratedInjector;
import com.synoza.driverapp.ui.dashboard.ridedetail.RideRequestDetailActivity_GeneratedInjector;
import com.synoza.driverapp.ui.dashboard.ridedetail.RideRequestDetailViewModel_HiltModules;
import com.synoza.driverapp.ui.dashboard.ridehistory.MyRidesActivity_GeneratedInjector;
import com.synoza.driverapp.ui.dashboard.ridehistory.MyRidesViewModel_HiltModules;
import com.synoza.driverapp.ui.dashboard.wallet.WalletActivity_GeneratedInjector;
import com.synoza.driverapp.ui.dashboard.wallet.WalletViewModel_HiltModules;
import com.synoza.driverapp.ui.event.EventBasedBookingActivity_GeneratedInjector;
import com.synoza.driverapp.ui.event.bottomsheet.EventBookingBSF_GeneratedInjector;
import com.synoza.driverapp.ui.pickndrop.PickNDropActivity_GeneratedInjector;
import com.synoza.driverapp.ui.pickndrop.bottomsheet.PickNDropBookingBSF_GeneratedInjector;
import com.synoza.driverapp.ui.pickndrop.bottomsheet.PickNDropConfirmBookingBSF_GeneratedInjector;
import com.synoza.driverapp.ui.pickndrop.bottomsheet.PickNDropSuggestRouteBSF_GeneratedInjector;
import com.synoza.driverapp.ui.pickndrop.viewModels.PicnicNDropViewModel_HiltModules;
import com.synoza.driverapp.ui.picnic.PicnicPointDetailActivity_GeneratedInjector;
import com.synoza.driverapp.ui.picnic.PicnicPointsActivity_GeneratedInjector;
import com.synoza.driverapp.ui.picnic.PicnicSearchActivity_GeneratedInjector;
import com.synoza.driverapp.ui.picnic.bottomsheet.PicnicBookingBSF_GeneratedInjector;
import com.synoza.driverapp.ui.picnic.viewModels.PicnicPointViewModel_HiltModules;
import com.synoza.driverapp.ui.pooling.PoolingMainActivity_GeneratedInjector;
import com.synoza.driverapp.ui.pooling.driver.DriverMainActivity_GeneratedInjector;
import com.synoza.driverapp.ui.pooling.driver.DriverRegistrationActivity_GeneratedInjector;
import com.synoza.driverapp.ui.pooling.driver.registration.AddDriverCNICActivity_GeneratedInjector;
import com.synoza.driverapp.ui.pooling.driver.registration.AddDriverIDActivity_GeneratedInjector;
import com.synoza.driverapp.ui.pooling.driver.registration.AddDriverLicenseActivity_GeneratedInjector;
import com.synoza.driverapp.ui.pooling.pessenger.FindRideActivity_GeneratedInjector;
import com.synoza.driverapp.ui.pooling.pessenger.PessengerMainActivity_GeneratedInjector;
import com.synoza.driverapp.ui.pooling.pessenger.RideRequestActivity_GeneratedInjector;
import com.synoza.driverapp.ui.sidemenu.SideMenuFragment_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Only a namespace with no fields or behavior, so the nested types carry the whole graph.
 */
public final class AppController_HiltComponents {
    /**
     * Private so the holder is never instantiated; callers only use the nested types.
     */
    private AppController_HiltComponents() {
    }

    /**
     * Fragment component, created through the FragmentComponentBuilder that ActivityC exposes.
     * Each listed injector interface adds an inject method for one fragment or bottom sheet, so a
     * fragment missing from this list cannot be injected through it.
     * ViewWithFragmentCBuilderModule makes ViewWithFragmentC its child, and
     * ViewWithFragmentComponentBuilderEntryPoint lets ViewComponentManager reach that builder.
     */
    @Subcomponent(
            modules = {ViewWithFragmentCBuilderModule.class}
    )
    public abstract static class FragmentC implements ChangePasswordFragment_GeneratedInjector, EnterOTPFragment_GeneratedInjector, ForgetPasswordFragment_GeneratedInjector, LoginFragment_GeneratedInjector, SignUpFragment_GeneratedInjector, IntercityBookingBSF_GeneratedInjector, SelectReachingDestinationBSF_GeneratedInjector, SelectReachingDestinationReturnBSF_GeneratedInjector, VehicleTypeBSF_GeneratedInjector, DashboardFragment_GeneratedInjector, EventBookingBSF_GeneratedInjector, PickNDropBookingBSF_GeneratedInjector, PickNDropConfirmBookingBSF_GeneratedInjector, PickNDropSuggestRouteBSF_GeneratedInjector, PicnicBookingBSF_GeneratedInjector, SideMenuFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
        // FragmentCBuilderModule binds this Builder to FragmentComponentBuilder, the type
        // FragmentComponentManager asks for.
        @Subcomponent.Builder
        interface Builder extends FragmentComponentBuilder {
        }
    }

    /**
     * View component under ActivityC. It implements no injector interface and installs no module,
     * so no view class is injected through it; it only inherits the bindings of its ancestors.
     */
    @Subcomponent
    public abstract static class ViewC implements ViewComponent, GeneratedComponent {
        /**
         * ViewCBuilderModule, which ActivityC installs, binds this Builder to
         * ViewComponentBuilder.
         */
        @Subcomponent.Builder
        interface Builder extends ViewComponentBuilder {
        }
    }

    /**
     * View model component, a child of ActivityRetainedC. Each BindsModule here pairs with a
     * KeyModule listed in ActivityRetainedC, and the two lists name the same eight view models, so
     * a new view model needs an entry in both. HiltWrapper_HiltViewModelFactory_ViewModelModule
     * and ViewModelFactoriesEntryPoint let HiltViewModelFactory take the built view models out of
     * this component.
     */
    @Subcomponent(
            modules = {AuthViewModel_HiltModules.BindsModule.class, BookingsViewModel_HiltModules.BindsModule.class, DashboardViewModel_HiltModules.BindsModule.class, HiltWrapper_HiltViewModelFactory_ViewModelModule.class, MyRidesViewModel_HiltModules.BindsModule.class, PicnicNDropViewModel_HiltModules.BindsModule.class, PicnicPointViewModel_HiltModules.BindsModule.class, RideRequestDetailViewModel_HiltModules.BindsModule.class, WalletViewModel_HiltModules.BindsModule.class}
    )
    public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
        // ViewModelCBuilderModule, installed in ActivityRetainedC, binds this Builder to
        // ViewModelComponentBuilder, so each new view model component is a child of the retained
        // component.
        @Subcomponent.Builder
        interface Builder extends ViewModelComponentBuilder {
        }
    }

    /**
     * Activity component, whose builder comes from ActivityRetainedC through
     * ActivityComponentBuilderEntryPoint. Two DestinationSelectionActivity classes exist, one in
     * the v1 package and one in v2, so both injectors are written with full package names to keep
     * the simple names from clashing. It installs FragmentCBuilderModule and ViewCBuilderModule,
     * making FragmentC and ViewC its children. It exposes their builders through
     * FragmentComponentBuilderEntryPoint and ViewComponentBuilderEntryPoint.
     */
    @Subcomponent(
            modules = {FragmentCBuilderModule.class, ViewCBuilderModule.class, HiltWrapper_ActivityModule.class, HiltWrapper_DefaultViewModelFactories_ActivityModule.class}
    )
    public abstract static class ActivityC implements IntroActivity_GeneratedInjector, LoginActivity_GeneratedInjector, MyProfileActivity_GeneratedInjector, SplashActivity_GeneratedInjector, ContactUsActivity_GeneratedInjector, TnCActivity_GeneratedInjector, BookingConfirmedActivity_GeneratedInjector, ConfirmBookingActivity_GeneratedInjector, DashboardActivity_GeneratedInjector, com.synoza.driverapp.ui.dashboard.booking.views.v1.DestinationSelectionActivity_GeneratedInjector, com.synoza.driverapp.ui.dashboard.booking.views.v1.RideSearchActivity_GeneratedInjector, com.synoza.driverapp.ui.dashboard.booking.views.v2.DestinationSelectionActivity_GeneratedInjector, HomeActivity_GeneratedInjector, RideDetailActivity_GeneratedInjector, RideRequestDetailActivity_GeneratedInjector, MyRidesActivity_GeneratedInjector, WalletActivity_GeneratedInjector, EventBasedBookingActivity_GeneratedInjector, PickNDropActivity_GeneratedInjector, PicnicPointDetailActivity_GeneratedInjector, PicnicPointsActivity_GeneratedInjector, PicnicSearchActivity_GeneratedInjector, PoolingMainActivity_GeneratedInjector, DriverMainActivity_GeneratedInjector, DriverRegistrationActivity_GeneratedInjector, AddDriverCNICActivity_GeneratedInjector, AddDriverIDActivity_GeneratedInjector, AddDriverLicenseActivity_GeneratedInjector, FindRideActivity_GeneratedInjector, PessengerMainActivity_GeneratedInjector, RideRequestActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
        // ActivityCBuilderModule binds this Builder to ActivityComponentBuilder.
        @Subcomponent.Builder
        interface Builder extends ActivityComponentBuilder {
        }
    }

    /**
     * Retained component between the singleton and each activity; in Hilt it outlives
     * configuration changes, so its bindings survive a rotation. The KeyModule entries pair with
     * the BindsModule entries in ViewModelC. The lifecycle module and lifecycle entry point let
     * ActivityRetainedComponentManager reach the retained lifecycle held by this component.
     */
    @Subcomponent(
            modules = {ActivityCBuilderModule.class, ViewModelCBuilderModule.class, AuthViewModel_HiltModules.KeyModule.class, BookingsViewModel_HiltModules.KeyModule.class, DashboardViewModel_HiltModules.KeyModule.class, HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class, MyRidesViewModel_HiltModules.KeyModule.class, PicnicNDropViewModel_HiltModules.KeyModule.class, PicnicPointViewModel_HiltModules.KeyModule.class, RideRequestDetailViewModel_HiltModules.KeyModule.class, WalletViewModel_HiltModules.KeyModule.class}
    )
    public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
        // ActivityRetainedCBuilderModule in SingletonC binds this Builder to
        // ActivityRetainedComponentBuilder.
        @Subcomponent.Builder
        interface Builder extends ActivityRetainedComponentBuilder {
        }
    }

    /**
     * Service component under SingletonC. Only MyFirebaseMessagingService can be injected through
     * it, and it adds no modules, so that service sees just the bindings from SingletonC.
     */
    @Subcomponent
    public abstract static class ServiceC implements MyFirebaseMessagingService_GeneratedInjector, ServiceComponent, GeneratedComponent {
        /**
         * ServiceCBuilderModule binds this Builder to ServiceComponentBuilder, which
         * ServiceComponentManager fetches through the entry point on SingletonC.
         */
        @Subcomponent.Builder
        interface Builder extends ServiceComponentBuilder {
        }
    }

    @Component(
            modules = {ActivityRetainedCBuilderModule.class, ServiceCBuilderModule.class, AppModule.class, ApplicationContextModule.class, NetworkModule.class}
    )
    @Singleton
    public abstract static class SingletonC implements AppController_GeneratedInjector, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
    }

    /**
     * Declares FragmentC a child of whatever component installs this module; only ActivityC does.
     */
    @dagger.Module(
            subcomponents = {FragmentC.class}
    )
    interface FragmentCBuilderModule {
        // Dagger supplies FragmentC.Builder because of the subcomponents entry above, and this
        // binding exposes it as FragmentComponentBuilder. Without it, the entry point on ActivityC
        // would have no binding and the graph would fail to build.
        @Binds
        FragmentComponentBuilder bind(FragmentC.Builder builder);
    }

    /**
     * Installed in ActivityC, making ViewC a child of each activity component.
     */
    @dagger.Module(
            subcomponents = {ViewC.class}
    )
    interface ViewCBuilderModule {
        // Exposes ViewC.Builder as ViewComponentBuilder, the type ViewComponentManager requests
        // from an activity.
        @Binds
        ViewComponentBuilder bind(ViewC.Builder builder);
    }

    /**
     * Installed in ActivityRetainedC, so view model components hang off the retained component
     * instead of an activity.
     */
    @dagger.Module(
            subcomponents = {ViewModelC.class}
    )
    interface ViewModelCBuilderModule {
        // Exposes ViewModelC.Builder as ViewModelComponentBuilder for the view model factory.
        @Binds
        ViewModelComponentBuilder bind(ViewModelC.Builder builder);
    }

    /**
     * Installed in ActivityRetainedC, making each ActivityC a child of the retained component.
     */
    @dagger.Module(
            subcomponents = {ActivityC.class}
    )
    interface ActivityCBuilderModule {
        // Exposes ActivityC.Builder as ActivityComponentBuilder for ActivityComponentManager.
        @Binds
        ActivityComponentBuilder bind(ActivityC.Builder builder);
    }

    /**
     * Installed in SingletonC, so the retained component is a direct child of the root.
     */
    @dagger.Module(
            subcomponents = {ActivityRetainedC.class}
    )
    interface ActivityRetainedCBuilderModule {
        // Exposes ActivityRetainedC.Builder as ActivityRetainedComponentBuilder, reached through
        // the retained-builder entry point on SingletonC.
        @Binds
        ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
    }

    /**
     * Installed in SingletonC, so each service gets a child component of the root.
     */
    @dagger.Module(
            subcomponents = {ServiceC.class}
    )
    interface ServiceCBuilderModule {
        // Exposes ServiceC.Builder as ServiceComponentBuilder for ServiceComponentManager.
        @Binds
        ServiceComponentBuilder bind(ServiceC.Builder builder);
    }

    /**
     * Child of FragmentC for views tied to a fragment. Like ViewC it declares no modules or
     * injectors, so it only inherits the bindings of FragmentC and the components above it.
     */
    @Subcomponent
    public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
        /**
         * ViewWithFragmentCBuilderModule binds this Builder to ViewWithFragmentComponentBuilder.
         */
        @Subcomponent.Builder
        interface Builder extends ViewWithFragmentComponentBuilder {
        }
    }

    /**
     * Installed only in FragmentC, which makes ViewWithFragmentC a child of each fragment
     * component.
     */
    @dagger.Module(
            subcomponents = {ViewWithFragmentC.class}
    )
    interface ViewWithFragmentCBuilderModule {
        // Exposes ViewWithFragmentC.Builder as the builder type that ViewComponentManager asks
        // FragmentC for.
        @Binds
        ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
    }
}
