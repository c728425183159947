/*
 * Wires the app's dependency graph as a tree of Dagger components, one for each Hilt scope. The
 * root component is a singleton that holds the config, data-source, HTTP, network and repository
 * modules. It is parent to the activity-retained and service components. Activity-retained is
 * parent to both the activity and ViewModel components; activity is parent to fragment and view;
 * fragment is parent to view-with-fragment. Each nested builder module links a child to its parent
 * and maps the child's builder to Hilt's generic builder type. Hilt's component managers reach
 * these builders through the entry-point interfaces each component implements, so a component is
 * built only after its parent exists.
 */
package com.velnolix.wallet;

import com.king.frame.mvvmframe.base.BaseAndroidViewModel_HiltModules;
import com.king.frame.mvvmframe.base.BaseViewModel_HiltModules;
import com.king.frame.mvvmframe.di.module.ConfigModule;
import com.king.frame.mvvmframe.di.module.DataSourceModule;
import com.king.frame.mvvmframe.di.module.HttpModule;
import com.king.frame.mvvmframe.di.module.RepositoryModule;
import com.velnolix.wallet.benefits.activity.ApplyVIPActivity_GeneratedInjector;
import com.velnolix.wallet.benefits.activity.VIPAreaActivity_GeneratedInjector;
import com.velnolix.wallet.benefits.dialog.InviteFriendDialogFragment_GeneratedInjector;
import com.velnolix.wallet.benefits.fragment.BenefitsFragment_GeneratedInjector;
import com.velnolix.wallet.benefits.fragment.BenefitsInviteFragment_GeneratedInjector;
import com.velnolix.wallet.benefits.fragment.BenefitsTaskFragment_GeneratedInjector;
import com.velnolix.wallet.data.viewmodel.BenefitsViewModel_HiltModules;
import com.velnolix.wallet.data.viewmodel.BuyViewModel_HiltModules;
import com.velnolix.wallet.data.viewmodel.CollectionViewModel_HiltModules;
import com.velnolix.wallet.data.viewmodel.OrderDetailViewModel_HiltModules;
import com.velnolix.wallet.data.viewmodel.OrderViewModel_HiltModules;
import com.velnolix.wallet.data.viewmodel.SellOrderActionViewModel_HiltModules;
import com.velnolix.wallet.data.viewmodel.SellViewModel_HiltModules;
import com.velnolix.wallet.data.viewmodel.UserViewModel_HiltModules;
import com.velnolix.wallet.di.NetworkModule;
import com.velnolix.wallet.home.HomeFragment_GeneratedInjector;
import com.velnolix.wallet.home.HomeViewModel_HiltModules;
import com.velnolix.wallet.home.activity.ReconnectKycActivity_GeneratedInjector;
import com.velnolix.wallet.home.buy.activity.BuyActivity_GeneratedInjector;
import com.velnolix.wallet.home.buy.activity.BuyCancelOrderActivity_GeneratedInjector;
import com.velnolix.wallet.home.buy.activity.BuyInfoConfirmOrderActivity_GeneratedInjector;
import com.velnolix.wallet.home.buy.activity.BuyInfoSplitOrderActivity_GeneratedInjector;
import com.velnolix.wallet.home.buy.activity.BuyPaymentActivity_GeneratedInjector;
import com.velnolix.wallet.home.buy.activity.BuyPaymentBankActivity_GeneratedInjector;
import com.velnolix.wallet.home.buy.activity.SelectPaymentKycActivity_GeneratedInjector;
import com.velnolix.wallet.home.buy.fragment.BankBuyFragment_GeneratedInjector;
import com.velnolix.wallet.home.buy.fragment.FastBuyFragment_GeneratedInjector;
import com.velnolix.wallet.home.buy.fragment.OtpUPIBuyFragment_GeneratedInjector;
import com.velnolix.wallet.home.buy.fragment.UPIBuyFragment_GeneratedInjector;
import com.velnolix.wallet.home.buy.fragment.UsdtRechargeFragment_GeneratedInjector;
import com.velnolix.wallet.home.sell.activity.AddUpiKycActivity_GeneratedInjector;
import com.velnolix.wallet.home.sell.activity.SelectKycActivity_GeneratedInjector;
import com.velnolix.wallet.home.sell.activity.SellActivity_GeneratedInjector;
import com.velnolix.wallet.home.sell.activity.SellHomeActivity_GeneratedInjector;
import com.velnolix.wallet.home.sell.viewmodel.AddUpiKycViewModel_HiltModules;
import com.velnolix.wallet.home.sell.viewmodel.SelectKycViewModel_HiltModules;
import com.velnolix.wallet.mine.MineFragment_GeneratedInjector;
import com.velnolix.wallet.mine.dialog.OperateUpiDialogFragment_GeneratedInjector;
import com.velnolix.wallet.mine.helpcenter.HelpCenterActivity_GeneratedInjector;
import com.velnolix.wallet.mine.login.LoginActivity_GeneratedInjector;
import com.velnolix.wallet.mine.login.LoginViewModel_HiltModules;
import com.velnolix.wallet.mine.login.PassWordActivity_GeneratedInjector;
import com.velnolix.wallet.mine.login.PassWordViewModel_HiltModules;
import com.velnolix.wallet.mine.register.RegisterActivity_GeneratedInjector;
import com.velnolix.wallet.mine.register.RegisterViewModel_HiltModules;
import com.velnolix.wallet.mine.settings.AddEmailActivity_GeneratedInjector;
import com.velnolix.wallet.mine.settings.AddPhoneActivity_GeneratedInjector;
import com.velnolix.wallet.mine.settings.CollectionInformationActivity_GeneratedInjector;
import com.velnolix.wallet.mine.settings.SecurityCenterActivity_GeneratedInjector;
import com.velnolix.wallet.mine.settings.SetPayPwdActivity_GeneratedInjector;
import com.velnolix.wallet.mine.settings.TeamCenterActivity_GeneratedInjector;
import com.velnolix.wallet.mine.settings.UpdateLoginPwdActivity_GeneratedInjector;
import com.velnolix.wallet.mine.settings.VerificationSmsActivity_GeneratedInjector;
import com.velnolix.wallet.mine.settings.fragment.TeamCenterListFragment_GeneratedInjector;
import com.velnolix.wallet.mine.settings.fragment.UPIOtherListFragment_GeneratedInjector;
import com.velnolix.wallet.mine.settings.fragment.UPIRecommendListFragment_GeneratedInjector;
import com.velnolix.wallet.mine.settings.fragment.UPIUsdtListFragment_GeneratedInjector;
import com.velnolix.wallet.mine.settings.viewmodel.SetPayPwdViewModel_HiltModules;
import com.velnolix.wallet.order.activity.OrderBuyAmountErrorActivity_GeneratedInjector;
import com.velnolix.wallet.order.activity.OrderBuyAppealingActivity_GeneratedInjector;
import com.velnolix.wallet.order.activity.OrderBuyAppealingAutomaticActivity_GeneratedInjector;
import com.velnolix.wallet.order.activity.OrderBuyAppealingKycActivity_GeneratedInjector;
import com.velnolix.wallet.order.activity.OrderBuyCancelledActivity_GeneratedInjector;
import com.velnolix.wallet.order.activity.OrderBuyCompletedActivity_GeneratedInjector;
import com.velnolix.wallet.order.activity.OrderBuyConfirmingActivity_GeneratedInjector;
import com.velnolix.wallet.order.activity.OrderBuyConfirmingSelectKycActivity_GeneratedInjector;
import com.velnolix.wallet.order.activity.OrderBuyFailActivity_GeneratedInjector;
import com.velnolix.wallet.order.activity.OrderBuyPendingPaymentActivity_GeneratedInjector;
import com.velnolix.wallet.order.activity.OrderBuyReleaseConfirmActivity_GeneratedInjector;
import com.velnolix.wallet.order.activity.OrderBuySubmitAppealKYCActivity_GeneratedInjector;
import com.velnolix.wallet.order.activity.OrderBuyTimeOutActivity_GeneratedInjector;
import com.velnolix.wallet.order.activity.OrderInputPwdActivity_GeneratedInjector;
import com.velnolix.wallet.order.activity.OrderSellAmountErrorActivity_GeneratedInjector;
import com.velnolix.wallet.order.activity.OrderSellAmountErrorAppealActivity_GeneratedInjector;
import com.velnolix.wallet.order.activity.OrderSellAppealingActivity_GeneratedInjector;
import com.velnolix.wallet.order.activity.OrderSellAppealingAutomaticActivity_GeneratedInjector;
import com.velnolix.wallet.order.activity.OrderSellCancelledActivity_GeneratedInjector;
import com.velnolix.wallet.order.activity.OrderSellCompletedActivity_GeneratedInjector;
import com.velnolix.wallet.order.activity.OrderSellConfirmTimeOutActivity_GeneratedInjector;
import com.velnolix.wallet.order.activity.OrderSellConfirmingActivity_GeneratedInjector;
import com.velnolix.wallet.order.activity.OrderSellMatchingActivity_GeneratedInjector;
import com.velnolix.wallet.order.activity.OrderSellPartiallyCompletedActivity_GeneratedInjector;
import com.velnolix.wallet.order.activity.OrderSellPendingPaymentActivity_GeneratedInjector;
import com.velnolix.wallet.order.activity.OrderSellSubmitAppealActivity_GeneratedInjector;
import com.velnolix.wallet.order.activity.OrderSellTimeOutActivity_GeneratedInjector;
import com.velnolix.wallet.order.activity.SellCancelOrderActivity_GeneratedInjector;
import com.velnolix.wallet.order.fragment.OrderBuyFragment_GeneratedInjector;
import com.velnolix.wallet.order.fragment.OrderSellFragment_GeneratedInjector;
import com.velnolix.wallet.reward.activity.RewardsCardActivity_GeneratedInjector;
import com.velnolix.wallet.reward.fragment.RewardsListFragment_GeneratedInjector;
import com.velnolix.wallet.task.activity.GuildActivity_GeneratedInjector;
import com.velnolix.wallet.task.activity.TaskListActivity_GeneratedInjector;
import com.velnolix.wallet.usdt.activity.UsdtRechargePayActivity_GeneratedInjector;
import com.velnolix.wallet.usdt.activity.UsdtRechargeRecordActivity_GeneratedInjector;
import com.velnolix.wallet.usdt.activity.UsdtRechargeStatusActivity_GeneratedInjector;
import com.velnolix.wallet.usdt.viewmodel.UsdtChargeViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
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
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holder class that only namespaces the nested component and module types. The names of those
 * types are what Hilt's managers and the per-class injector interfaces refer to.
 */
public final class App_HiltComponents {
  /**
   * The private constructor blocks instances, since every member is a nested type.
   */
  private App_HiltComponents() {
  }

  /**
   * Root component, one per application, created and owned through the App class's injector.
   * Modules listed here may only supply unscoped or singleton-scoped bindings. Dagger reports any
   * key bound by two of them as an error, so a new network or repository binding must go into
   * exactly one module. The two builder modules make the activity-retained and service components
   * its children.
   */
  @Component(
      modules = {
      ActivityRetainedCBuilderModule.class,
      ServiceCBuilderModule.class,
      ApplicationContextModule.class,
      ConfigModule.class,
      DataSourceModule.class,
      HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
      HttpModule.class,
      NetworkModule.class,
      RepositoryModule.class
  })
  @Singleton
  public static abstract class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Per-service component built from the root. It has no modules and implements no service
   * injector interfaces, so no service class is injected through it. A service added later would
   * need its injector interface listed here.
   */
  @Subcomponent
  public static abstract class ServiceC implements ServiceComponent,
      GeneratedComponent {
    /**
     * Bound to the generic service builder below. This lets ServiceComponentManager fetch it from
     * the root through the entry point, pass in the service instance and build one component per
     * service.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Component that survives configuration changes of an activity and is shared by its successive
   * instances. Each ViewModel KeyModule adds one class name to the set of ViewModels Hilt may
   * create. This set sits at this level so the activity's factory can check a requested class
   * before any ViewModel component exists. Every ViewModel named here has its matching BindsModule
   * in the ViewModel component, and the two lists must change together. The lifecycle and
   * SavedStateHandle modules give ViewModels their retained lifecycle and saved state.
   */
  @Subcomponent(
      modules = {
      AddUpiKycViewModel_HiltModules.KeyModule.class,
      ActivityCBuilderModule.class,
      ViewModelCBuilderModule.class,
      BaseAndroidViewModel_HiltModules.KeyModule.class,
      BaseViewModel_HiltModules.KeyModule.class,
      BenefitsViewModel_HiltModules.KeyModule.class,
      BuyViewModel_HiltModules.KeyModule.class,
      CollectionViewModel_HiltModules.KeyModule.class,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      HiltWrapper_SavedStateHandleModule.class,
      HomeViewModel_HiltModules.KeyModule.class,
      LoginViewModel_HiltModules.KeyModule.class,
      OrderDetailViewModel_HiltModules.KeyModule.class,
      OrderViewModel_HiltModules.KeyModule.class,
      PassWordViewModel_HiltModules.KeyModule.class,
      RegisterViewModel_HiltModules.KeyModule.class,
      SelectKycViewModel_HiltModules.KeyModule.class,
      SellOrderActionViewModel_HiltModules.KeyModule.class,
      SellViewModel_HiltModules.KeyModule.class,
      SetPayPwdViewModel_HiltModules.KeyModule.class,
      UsdtChargeViewModel_HiltModules.KeyModule.class,
      UserViewModel_HiltModules.KeyModule.class
  })
  public static abstract class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound to the generic activity-retained builder. The retained-component manager obtains it
    // from the root through its builder entry point when an activity first asks for its retained
    // component.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-activity component, child of the activity-retained one. An activity can be injected only
   * if its injector interface appears in this implements list. Leaving one out means that
   * activity's fields are never filled from this graph. The activity modules give access to the
   * activity instance and declare the ViewModel key set, so the set may be empty. The factory
   * entry points let each activity swap in Hilt's ViewModel factory. The builder entry points let
   * its fragments and views build their own child components.
   */
  @Subcomponent(
      modules = {
      FragmentCBuilderModule.class,
      ViewCBuilderModule.class,
      HiltWrapper_ActivityModule.class,
      HiltWrapper_DefaultViewModelFactories_ActivityModule.class
  })
  public static abstract class ActivityC implements MainActivity_GeneratedInjector,
      ApplyVIPActivity_GeneratedInjector,
      VIPAreaActivity_GeneratedInjector,
      ReconnectKycActivity_GeneratedInjector,
      BuyActivity_GeneratedInjector,
      BuyCancelOrderActivity_GeneratedInjector,
      BuyInfoConfirmOrderActivity_GeneratedInjector,
      BuyInfoSplitOrderActivity_GeneratedInjector,
      BuyPaymentActivity_GeneratedInjector,
      BuyPaymentBankActivity_GeneratedInjector,
      SelectPaymentKycActivity_GeneratedInjector,
      AddUpiKycActivity_GeneratedInjector,
      SelectKycActivity_GeneratedInjector,
      SellActivity_GeneratedInjector,
      SellHomeActivity_GeneratedInjector,
      HelpCenterActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      PassWordActivity_GeneratedInjector,
      RegisterActivity_GeneratedInjector,
      AddEmailActivity_GeneratedInjector,
      AddPhoneActivity_GeneratedInjector,
      CollectionInformationActivity_GeneratedInjector,
      SecurityCenterActivity_GeneratedInjector,
      SetPayPwdActivity_GeneratedInjector,
      TeamCenterActivity_GeneratedInjector,
      UpdateLoginPwdActivity_GeneratedInjector,
      VerificationSmsActivity_GeneratedInjector,
      OrderBuyAmountErrorActivity_GeneratedInjector,
      OrderBuyAppealingActivity_GeneratedInjector,
      OrderBuyAppealingAutomaticActivity_GeneratedInjector,
      OrderBuyAppealingKycActivity_GeneratedInjector,
      OrderBuyCancelledActivity_GeneratedInjector,
      OrderBuyCompletedActivity_GeneratedInjector,
      OrderBuyConfirmingActivity_GeneratedInjector,
      OrderBuyConfirmingSelectKycActivity_GeneratedInjector,
      OrderBuyFailActivity_GeneratedInjector,
      OrderBuyPendingPaymentActivity_GeneratedInjector,
      OrderBuyReleaseConfirmActivity_GeneratedInjector,
      OrderBuySubmitAppealKYCActivity_GeneratedInjector,
      OrderBuyTimeOutActivity_GeneratedInjector,
      OrderInputPwdActivity_GeneratedInjector,
      OrderSellAmountErrorActivity_GeneratedInjector,
      OrderSellAmountErrorAppealActivity_GeneratedInjector,
      OrderSellAppealingActivity_GeneratedInjector,
      OrderSellAppealingAutomaticActivity_GeneratedInjector,
      OrderSellCancelledActivity_GeneratedInjector,
      OrderSellCompletedActivity_GeneratedInjector,
      OrderSellConfirmTimeOutActivity_GeneratedInjector,
      OrderSellConfirmingActivity_GeneratedInjector,
      OrderSellMatchingActivity_GeneratedInjector,
      OrderSellPartiallyCompletedActivity_GeneratedInjector,
      OrderSellPendingPaymentActivity_GeneratedInjector,
      OrderSellSubmitAppealActivity_GeneratedInjector,
      OrderSellTimeOutActivity_GeneratedInjector,
      SellCancelOrderActivity_GeneratedInjector,
      RewardsCardActivity_GeneratedInjector,
      GuildActivity_GeneratedInjector,
      TaskListActivity_GeneratedInjector,
      UsdtRechargePayActivity_GeneratedInjector,
      UsdtRechargeRecordActivity_GeneratedInjector,
      UsdtRechargeStatusActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound to the generic activity builder. ActivityComponentManager takes it from the
    // activity-retained component through that component's builder entry point, then seeds it with
    // the activity instance.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Short-lived component that Hilt's ViewModel factory builds for each ViewModel it creates. It
   * is seeded with that ViewModel's SavedStateHandle and retained lifecycle. Each BindsModule puts
   * one ViewModel provider into a map keyed by class name. The factory looks up the requested
   * class in that map. A class present in the key set above but missing here cannot be created.
   */
  @Subcomponent(
      modules = {
      AddUpiKycViewModel_HiltModules.BindsModule.class,
      BaseAndroidViewModel_HiltModules.BindsModule.class,
      BaseViewModel_HiltModules.BindsModule.class,
      BenefitsViewModel_HiltModules.BindsModule.class,
      BuyViewModel_HiltModules.BindsModule.class,
      CollectionViewModel_HiltModules.BindsModule.class,
      HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
      HomeViewModel_HiltModules.BindsModule.class,
      LoginViewModel_HiltModules.BindsModule.class,
      OrderDetailViewModel_HiltModules.BindsModule.class,
      OrderViewModel_HiltModules.BindsModule.class,
      PassWordViewModel_HiltModules.BindsModule.class,
      RegisterViewModel_HiltModules.BindsModule.class,
      SelectKycViewModel_HiltModules.BindsModule.class,
      SellOrderActionViewModel_HiltModules.BindsModule.class,
      SellViewModel_HiltModules.BindsModule.class,
      SetPayPwdViewModel_HiltModules.BindsModule.class,
      UsdtChargeViewModel_HiltModules.BindsModule.class,
      UserViewModel_HiltModules.BindsModule.class
  })
  public static abstract class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Bound to the generic ViewModel builder. HiltViewModelFactory gets it from the activity's
    // creator entry point together with the key set, and it is built fresh for every ViewModel
    // instance.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Component for views attached to an activity, child of the activity component. It implements no
   * injector interfaces, so no view class is injected through it. It has no modules, so it sees
   * only what the activity component offers.
   */
  @Subcomponent
  public static abstract class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * Bound to the generic view builder. ViewComponentManager takes it from the activity through
     * the view builder entry point and seeds it with the view.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Per-fragment component, child of the activity component. As with activities, a fragment is
   * injected only if its injector interface is listed. Dialog fragments count here as well. The
   * fragment entry point wraps each fragment's default ViewModel factory with Hilt's. The
   * view-with-fragment entry point lets views inside a fragment build a component that also sees
   * the fragment's bindings.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public static abstract class FragmentC implements InviteFriendDialogFragment_GeneratedInjector,
      BenefitsFragment_GeneratedInjector,
      BenefitsInviteFragment_GeneratedInjector,
      BenefitsTaskFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      BankBuyFragment_GeneratedInjector,
      FastBuyFragment_GeneratedInjector,
      OtpUPIBuyFragment_GeneratedInjector,
      UPIBuyFragment_GeneratedInjector,
      UsdtRechargeFragment_GeneratedInjector,
      MineFragment_GeneratedInjector,
      OperateUpiDialogFragment_GeneratedInjector,
      TeamCenterListFragment_GeneratedInjector,
      UPIOtherListFragment_GeneratedInjector,
      UPIRecommendListFragment_GeneratedInjector,
      UPIUsdtListFragment_GeneratedInjector,
      OrderBuyFragment_GeneratedInjector,
      OrderSellFragment_GeneratedInjector,
      RewardsListFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Bound to the generic fragment builder. FragmentComponentManager takes it from the host
     * activity's component and seeds it with the fragment, so a fragment cannot be injected before
     * it is attached to a Hilt activity.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views created inside a fragment, child of the fragment component. Such a view
   * can use the fragment's, activity's and singleton bindings. It implements no injector
   * interfaces and adds no modules.
   */
  @Subcomponent
  public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Bound to the generic view-with-fragment builder and fetched from the fragment component
     * through its builder entry point.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Installed in the root component. The subcomponents attribute declares the service component as
   * the root's child, which is what gives it access to singleton bindings.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * Exposes the service component's builder under Hilt's generic builder type, which is the only
     * type the service manager asks for.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in the root component, making the activity-retained component its child. Without it
   * the retained-component entry point on the root would have nothing to return.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Exposes the activity-retained builder under the generic type requested by the
     * retained-component manager.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in the activity-retained component, not the activity component. This makes each
   * activity component a child of the retained one, so activities can inject retained-scope
   * bindings.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * Exposes the activity builder under the generic type that ActivityComponentManager requests
     * through the retained component's entry point.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in the activity-retained component, so ViewModel components are siblings of activity
   * components and never see activity-scoped bindings. This keeps ViewModels from holding a
   * reference to an activity instance that may be destroyed.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * Exposes the ViewModel builder under the generic type that the factory's creator entry point
     * returns.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in the activity component, making view components children of each activity
   * component.
   */
  @Module(
      subcomponents = ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * Exposes the view builder under the generic type that ViewComponentManager requests from an
     * activity.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in the activity component, so each fragment component is created under the activity
   * that hosts the fragment.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * Exposes the fragment builder under the generic type that FragmentComponentManager requests
     * through the activity's entry point.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in the fragment component, the deepest level of the tree, so views created inside
   * fragments get a component under their fragment.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Exposes the view-with-fragment builder under the generic type that ViewComponentManager
     * requests from a fragment.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }
}
