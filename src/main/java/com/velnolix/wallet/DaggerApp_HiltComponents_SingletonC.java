/*
 * Builds and hands out the app's shared objects through a tree of Hilt components: one singleton
 * root plus nested components for retained activity state, activities, fragments, views, services
 * and ViewModels. Each nested component keeps references to its parents and reads app-wide objects
 * from the root, so every screen injected here sees the same store and repository instances.
 * Objects are made through int-switched providers, so nothing is built until first requested. Root
 * bindings are cached after the first build, while ViewModel bindings build a new object on every
 * request. Each builder needs its one required argument before build(), or build() fails.
 */
package com.velnolix.wallet;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.king.frame.mvvmframe.base.BaseAndroidViewModel;
import com.king.frame.mvvmframe.base.BaseAndroidViewModel_HiltModules;
import com.king.frame.mvvmframe.base.BaseViewModel;
import com.king.frame.mvvmframe.base.BaseViewModel_HiltModules;
import com.king.frame.mvvmframe.config.AppliesOptions;
import com.king.frame.mvvmframe.config.Config;
import com.king.frame.mvvmframe.data.DataRepository;
import com.king.frame.mvvmframe.data.DataRepository_Factory;
import com.king.frame.mvvmframe.data.DataRepository_MembersInjector;
import com.king.frame.mvvmframe.data.datasource.DefaultDataSource;
import com.king.frame.mvvmframe.di.module.ConfigModule;
import com.king.frame.mvvmframe.di.module.ConfigModule_ProvideBaseUrlFactory;
import com.king.frame.mvvmframe.di.module.ConfigModule_ProvideConfigModuleBuilderFactory;
import com.king.frame.mvvmframe.di.module.HttpModule_ProvideClientBuilderFactory;
import com.king.frame.mvvmframe.di.module.HttpModule_ProvideConfigBuilderFactory;
import com.king.frame.mvvmframe.di.module.HttpModule_ProvideConfigFactory;
import com.king.frame.mvvmframe.di.module.HttpModule_ProvideGsonBuilderFactory;
import com.king.frame.mvvmframe.di.module.HttpModule_ProvideGsonFactory;
import com.king.frame.mvvmframe.di.module.HttpModule_ProvideOkHttpClientFactory;
import com.king.frame.mvvmframe.di.module.HttpModule_ProvideRetrofitBuilderFactory;
import com.king.frame.mvvmframe.di.module.HttpModule_ProvideRetrofitFactory;
import com.velnolix.wallet.benefits.activity.ApplyVIPActivity;
import com.velnolix.wallet.benefits.activity.VIPAreaActivity;
import com.velnolix.wallet.benefits.activity.VIPAreaActivity_MembersInjector;
import com.velnolix.wallet.benefits.dialog.InviteFriendDialogFragment;
import com.velnolix.wallet.benefits.dialog.InviteFriendDialogFragment_MembersInjector;
import com.velnolix.wallet.benefits.fragment.BenefitsFragment;
import com.velnolix.wallet.benefits.fragment.BenefitsInviteFragment;
import com.velnolix.wallet.benefits.fragment.BenefitsTaskFragment;
import com.velnolix.wallet.benefits.fragment.BenefitsTaskFragment_MembersInjector;
import com.velnolix.wallet.data.api.XXPayApiService;
import com.velnolix.wallet.data.repository.BenefitsRepository;
import com.velnolix.wallet.data.repository.BuyRepository;
import com.velnolix.wallet.data.repository.CollectionRepository;
import com.velnolix.wallet.data.repository.OrderRepository;
import com.velnolix.wallet.data.repository.SellOrderActionRepository;
import com.velnolix.wallet.data.repository.SellRepository;
import com.velnolix.wallet.data.repository.TeamCenterRepository;
import com.velnolix.wallet.data.repository.UserRepository;
import com.velnolix.wallet.data.store.CustomerServiceStore;
import com.velnolix.wallet.data.store.UserStore;
import com.velnolix.wallet.data.viewmodel.BenefitsViewModel;
import com.velnolix.wallet.data.viewmodel.BenefitsViewModel_HiltModules;
import com.velnolix.wallet.data.viewmodel.BuyViewModel;
import com.velnolix.wallet.data.viewmodel.BuyViewModel_HiltModules;
import com.velnolix.wallet.data.viewmodel.CollectionViewModel;
import com.velnolix.wallet.data.viewmodel.CollectionViewModel_HiltModules;
import com.velnolix.wallet.data.viewmodel.OrderDetailViewModel;
import com.velnolix.wallet.data.viewmodel.OrderDetailViewModel_HiltModules;
import com.velnolix.wallet.data.viewmodel.OrderViewModel;
import com.velnolix.wallet.data.viewmodel.OrderViewModel_HiltModules;
import com.velnolix.wallet.data.viewmodel.SellOrderActionViewModel;
import com.velnolix.wallet.data.viewmodel.SellOrderActionViewModel_HiltModules;
import com.velnolix.wallet.data.viewmodel.SellViewModel;
import com.velnolix.wallet.data.viewmodel.SellViewModel_HiltModules;
import com.velnolix.wallet.data.viewmodel.UserViewModel;
import com.velnolix.wallet.data.viewmodel.UserViewModel_HiltModules;
import com.velnolix.wallet.di.NetworkModule_ProvideXXPayApiServiceFactory;
import com.velnolix.wallet.home.HomeFragment;
import com.velnolix.wallet.home.HomeFragment_MembersInjector;
import com.velnolix.wallet.home.HomeViewModel;
import com.velnolix.wallet.home.HomeViewModel_HiltModules;
import com.velnolix.wallet.home.activity.ReconnectKycActivity;
import com.velnolix.wallet.home.buy.activity.BuyActivity;
import com.velnolix.wallet.home.buy.activity.BuyActivity_MembersInjector;
import com.velnolix.wallet.home.buy.activity.BuyCancelOrderActivity;
import com.velnolix.wallet.home.buy.activity.BuyInfoConfirmOrderActivity;
import com.velnolix.wallet.home.buy.activity.BuyInfoSplitOrderActivity;
import com.velnolix.wallet.home.buy.activity.BuyPaymentActivity;
import com.velnolix.wallet.home.buy.activity.BuyPaymentBankActivity;
import com.velnolix.wallet.home.buy.activity.SelectPaymentKycActivity;
import com.velnolix.wallet.home.buy.fragment.BankBuyFragment;
import com.velnolix.wallet.home.buy.fragment.FastBuyFragment;
import com.velnolix.wallet.home.buy.fragment.FastBuyFragment_MembersInjector;
import com.velnolix.wallet.home.buy.fragment.OtpUPIBuyFragment;
import com.velnolix.wallet.home.buy.fragment.UPIBuyFragment;
import com.velnolix.wallet.home.buy.fragment.UsdtRechargeFragment;
import com.velnolix.wallet.home.buy.fragment.UsdtRechargeFragment_MembersInjector;
import com.velnolix.wallet.home.sell.activity.AddUpiKycActivity;
import com.velnolix.wallet.home.sell.activity.SelectKycActivity;
import com.velnolix.wallet.home.sell.activity.SellActivity;
import com.velnolix.wallet.home.sell.activity.SellActivity_MembersInjector;
import com.velnolix.wallet.home.sell.activity.SellHomeActivity;
import com.velnolix.wallet.home.sell.viewmodel.AddUpiKycViewModel;
import com.velnolix.wallet.home.sell.viewmodel.AddUpiKycViewModel_HiltModules;
import com.velnolix.wallet.home.sell.viewmodel.SelectKycViewModel;
import com.velnolix.wallet.home.sell.viewmodel.SelectKycViewModel_HiltModules;
import com.velnolix.wallet.mine.MineFragment;
import com.velnolix.wallet.mine.MineFragment_MembersInjector;
import com.velnolix.wallet.mine.dialog.OperateUpiDialogFragment;
import com.velnolix.wallet.mine.helpcenter.HelpCenterActivity;
import com.velnolix.wallet.mine.helpcenter.HelpCenterActivity_MembersInjector;
import com.velnolix.wallet.mine.login.LoginActivity;
import com.velnolix.wallet.mine.login.LoginActivity_MembersInjector;
import com.velnolix.wallet.mine.login.LoginViewModel;
import com.velnolix.wallet.mine.login.LoginViewModel_HiltModules;
import com.velnolix.wallet.mine.login.PassWordActivity;
import com.velnolix.wallet.mine.login.PassWordViewModel;
import com.velnolix.wallet.mine.login.PassWordViewModel_HiltModules;
import com.velnolix.wallet.mine.register.RegisterActivity;
import com.velnolix.wallet.mine.register.RegisterActivity_MembersInjector;
import com.velnolix.wallet.mine.register.RegisterViewModel;
import com.velnolix.wallet.mine.register.RegisterViewModel_HiltModules;
import com.velnolix.wallet.mine.settings.AddEmailActivity;
import com.velnolix.wallet.mine.settings.AddEmailActivity_MembersInjector;
import com.velnolix.wallet.mine.settings.AddPhoneActivity;
import com.velnolix.wallet.mine.settings.AddPhoneActivity_MembersInjector;
import com.velnolix.wallet.mine.settings.CollectionInformationActivity;
import com.velnolix.wallet.mine.settings.CollectionInformationActivity_MembersInjector;
import com.velnolix.wallet.mine.settings.SecurityCenterActivity;
import com.velnolix.wallet.mine.settings.SecurityCenterActivity_MembersInjector;
import com.velnolix.wallet.mine.settings.SetPayPwdActivity;
import com.velnolix.wallet.mine.settings.TeamCenterActivity;
import com.velnolix.wallet.mine.settings.TeamCenterActivity_MembersInjector;
import com.velnolix.wallet.mine.settings.UpdateLoginPwdActivity;
import com.velnolix.wallet.mine.settings.UpdateLoginPwdActivity_MembersInjector;
import com.velnolix.wallet.mine.settings.VerificationSmsActivity;
import com.velnolix.wallet.mine.settings.VerificationSmsActivity_MembersInjector;
import com.velnolix.wallet.mine.settings.fragment.TeamCenterListFragment;
import com.velnolix.wallet.mine.settings.fragment.TeamCenterListFragment_MembersInjector;
import com.velnolix.wallet.mine.settings.fragment.UPIOtherListFragment;
import com.velnolix.wallet.mine.settings.fragment.UPIRecommendListFragment;
import com.velnolix.wallet.mine.settings.fragment.UPIUsdtListFragment;
import com.velnolix.wallet.mine.settings.viewmodel.SetPayPwdViewModel;
import com.velnolix.wallet.mine.settings.viewmodel.SetPayPwdViewModel_HiltModules;
import com.velnolix.wallet.order.activity.OrderBuyAmountErrorActivity;
import com.velnolix.wallet.order.activity.OrderBuyAmountErrorActivity_MembersInjector;
import com.velnolix.wallet.order.activity.OrderBuyAppealingActivity;
import com.velnolix.wallet.order.activity.OrderBuyAppealingActivity_MembersInjector;
import com.velnolix.wallet.order.activity.OrderBuyAppealingAutomaticActivity;
import com.velnolix.wallet.order.activity.OrderBuyAppealingAutomaticActivity_MembersInjector;
import com.velnolix.wallet.order.activity.OrderBuyAppealingKycActivity;
import com.velnolix.wallet.order.activity.OrderBuyCancelledActivity;
import com.velnolix.wallet.order.activity.OrderBuyCompletedActivity;
import com.velnolix.wallet.order.activity.OrderBuyConfirmingActivity;
import com.velnolix.wallet.order.activity.OrderBuyConfirmingSelectKycActivity;
import com.velnolix.wallet.order.activity.OrderBuyFailActivity;
import com.velnolix.wallet.order.activity.OrderBuyPendingPaymentActivity;
import com.velnolix.wallet.order.activity.OrderBuyReleaseConfirmActivity;
import com.velnolix.wallet.order.activity.OrderBuySubmitAppealKYCActivity;
import com.velnolix.wallet.order.activity.OrderBuySubmitAppealKYCActivity_MembersInjector;
import com.velnolix.wallet.order.activity.OrderBuyTimeOutActivity;
import com.velnolix.wallet.order.activity.OrderInputPwdActivity;
import com.velnolix.wallet.order.activity.OrderSellAmountErrorActivity;
import com.velnolix.wallet.order.activity.OrderSellAmountErrorAppealActivity;
import com.velnolix.wallet.order.activity.OrderSellAppealingActivity;
import com.velnolix.wallet.order.activity.OrderSellAppealingActivity_MembersInjector;
import com.velnolix.wallet.order.activity.OrderSellAppealingAutomaticActivity;
import com.velnolix.wallet.order.activity.OrderSellAppealingAutomaticActivity_MembersInjector;
import com.velnolix.wallet.order.activity.OrderSellCancelledActivity;
import com.velnolix.wallet.order.activity.OrderSellCompletedActivity;
import com.velnolix.wallet.order.activity.OrderSellConfirmTimeOutActivity;
import com.velnolix.wallet.order.activity.OrderSellConfirmingActivity;
import com.velnolix.wallet.order.activity.OrderSellMatchingActivity;
import com.velnolix.wallet.order.activity.OrderSellMatchingActivity_MembersInjector;
import com.velnolix.wallet.order.activity.OrderSellPartiallyCompletedActivity;
import com.velnolix.wallet.order.activity.OrderSellPendingPaymentActivity;
import com.velnolix.wallet.order.activity.OrderSellPendingPaymentActivity_MembersInjector;
import com.velnolix.wallet.order.activity.OrderSellSubmitAppealActivity;
import com.velnolix.wallet.order.activity.OrderSellTimeOutActivity;
import com.velnolix.wallet.order.activity.SellCancelOrderActivity;
import com.velnolix.wallet.order.fragment.OrderBuyFragment;
import com.velnolix.wallet.order.fragment.OrderBuyFragment_MembersInjector;
import com.velnolix.wallet.order.fragment.OrderSellFragment;
import com.velnolix.wallet.reward.activity.RewardsCardActivity;
import com.velnolix.wallet.reward.fragment.RewardsListFragment;
import com.velnolix.wallet.task.activity.GuildActivity;
import com.velnolix.wallet.task.activity.TaskListActivity;
import com.velnolix.wallet.usdt.activity.UsdtRechargePayActivity;
import com.velnolix.wallet.usdt.activity.UsdtRechargeRecordActivity;
import com.velnolix.wallet.usdt.activity.UsdtRechargeStatusActivity;
import com.velnolix.wallet.usdt.activity.UsdtRechargeStatusActivity_MembersInjector;
import com.velnolix.wallet.usdt.viewmodel.UsdtChargeViewModel;
import com.velnolix.wallet.usdt.viewmodel.UsdtChargeViewModel_HiltModules;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.KeepFieldType;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds no state of its own. The static builder() is the only entry point, and every other
 * component is a private nested class reached through the SingletonCImpl that the builder returns.
 */
public final class DaggerApp_HiltComponents_SingletonC {
  /**
   * Private and empty so the outer class is never instantiated. It serves only as a namespace for
   * the builder and the component implementations.
   */
  private DaggerApp_HiltComponents_SingletonC() {
  }

  /**
   * Returns a new Builder on each call. Two builders produce two unrelated graphs, each with its
   * own cached singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the single required input of the root component, an ApplicationContextModule, then
   * creates SingletonCImpl from it.
   */
  public static final class Builder {
    /**
     * Stays null until applicationContextModule(...) is called. build() checks it before
     * constructing anything.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * checkNotNull throws a NullPointerException right here when given null, so a missing context
     * is caught at the call site rather than later. A second call replaces the earlier module, and
     * the method returns this so calls can be chained.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws an IllegalStateException when the module was never set. Each
     * call creates a fresh SingletonCImpl with its own DoubleCheck caches, so calling build()
     * twice yields two separate sets of singletons. For example, there would be two UserStore
     * objects, and screens injected from different graphs would not share them.
     */
    public App_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * The root component. It owns one cached provider per app-wide binding, and every child
   * component reads those providers through its singletonCImpl reference. Creation is lazy: the
   * constructor only wires providers, and the first get() on a provider builds that object and
   * whatever it depends on.
   */
  private static final class SingletonCImpl extends App_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    /**
     * A self reference handed to every SwitchingProvider and child builder. It lets the providers
     * reach sibling providers and the context module without holding the outer instance
     * implicitly.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Binding id 1. The one API service instance is fed into CustomerServiceStore (id 0), so every
     * screen that receives the store works through this same service.
     */
    private Provider<XXPayApiService> provideXXPayApiServiceProvider;

    private Provider<CustomerServiceStore> customerServiceStoreProvider;

    /**
     * Binding id 2. This UserStore is injected into many activities and fragments and into
     * LoginViewModel and BuyRepository, so they all read and write one shared instance.
     */
    private Provider<UserStore> userStoreProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<TeamCenterRepository> teamCenterRepositoryProvider;

    /**
     * Binding id 10. The single ConfigModule.Builder feeds the base URL (id 9) and all five option
     * providers (ids 15, 16, 19, 20, 21). It is built once from the application context, so every
     * option comes from the same builder.
     */
    private Provider<ConfigModule.Builder> provideConfigModuleBuilderProvider;

    /**
     * Binding id 9. This is the base URL passed to the Retrofit builder. It is derived only from
     * the ConfigModule.Builder above.
     */
    private Provider<HttpUrl> provideBaseUrlProvider;

    private Provider<OkHttpClient.Builder> provideClientBuilderProvider;

    private Provider<Config.Builder> provideConfigBuilderProvider;

    private Provider<AppliesOptions.ConfigOptions> provideConfigOptionsProvider;

    /**
     * Binding id 13. One Config object is shared by the Retrofit builder (id 8), the OkHttpClient
     * (id 11) and DefaultDataSource (id 6), because DoubleCheck returns the first instance to all
     * three.
     */
    private Provider<Config> provideConfigProvider;

    private Provider<AppliesOptions.OkHttpClientOptions> provideOkHttpClientOptionsProvider;

    /**
     * Binding id 11. The client is built from the client builder, the shared Config and the
     * OkHttpClient options, then reused by the Retrofit builder.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<GsonBuilder> provideGsonBuilderProvider;

    private Provider<AppliesOptions.GsonOptions> provideGsonOptionsProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

    private Provider<AppliesOptions.RetrofitOptions> provideRetrofitOptionsProvider;

    /**
     * Binding id 7. Retrofit is assembled from its builder (id 8) and the Retrofit options (id
     * 20). Its first get() pulls in the base URL, client, Gson and Config chains.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<AppliesOptions.RoomDatabaseOptions> provideRoomDatabaseOptionsProvider;

    /**
     * Binding id 6. The data source is created by defaultDataSource() and is the only object
     * member-injected into DataRepository.
     */
    private Provider<DefaultDataSource> defaultDataSourceProvider;

    /**
     * Binding id 5. Most of the ViewModels built in ViewModelCImpl receive this one
     * DataRepository, so they all share one data source, one Retrofit and one Config.
     */
    private Provider<DataRepository> dataRepositoryProvider;

    private Provider<BenefitsRepository> benefitsRepositoryProvider;

    private Provider<BuyRepository> buyRepositoryProvider;

    private Provider<CollectionRepository> collectionRepositoryProvider;

    private Provider<OrderRepository> orderRepositoryProvider;

    private Provider<SellOrderActionRepository> sellOrderActionRepositoryProvider;

    private Provider<SellRepository> sellRepositoryProvider;

    /**
     * The module is stored before initialize runs. The providers read applicationContextModule
     * only when get() is called, for example in case 10 and the ViewModel cases, so it must
     * already be set by then.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Builds a new DefaultDataSource on every call, but only case 6 calls it, and that case sits
     * behind DoubleCheck, so in practice it runs once. Arguments are evaluated left to right:
     * context first, then Retrofit, whose first get() builds the whole HTTP chain, then the cached
     * Config and the Room options.
     */
    private DefaultDataSource defaultDataSource() {
      return new DefaultDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideRetrofitProvider.get(), provideConfigProvider.get(), provideRoomDatabaseOptionsProvider.get());
    }

    /**
     * Only assigns providers and never calls get(), so the assignment order does not have to
     * follow dependency order. Ids are chosen by the switch cases, not by position here. For
     * instance, id 1 is assigned before id 0. Adding a get() call in this method could read a
     * field that is still null and throw a NullPointerException.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // DoubleCheck.provider caches the first object the wrapped provider returns, so every later
      // get() on this field returns that same instance. This is what makes each binding below a
      // singleton for the life of this component.
      this.provideXXPayApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<XXPayApiService>(singletonCImpl, 1));
      // CustomerServiceStore depends on the API service field assigned on the line above. It reads
      // that field lazily inside get(), so it would still work if the two lines were swapped.
      this.customerServiceStoreProvider = DoubleCheck.provider(new SwitchingProvider<CustomerServiceStore>(singletonCImpl, 0));
      this.userStoreProvider = DoubleCheck.provider(new SwitchingProvider<UserStore>(singletonCImpl, 2));
      this.userRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserRepository>(singletonCImpl, 3));
      this.teamCenterRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TeamCenterRepository>(singletonCImpl, 4));
      this.provideConfigModuleBuilderProvider = DoubleCheck.provider(new SwitchingProvider<ConfigModule.Builder>(singletonCImpl, 10));
      // Base URL (9) is assigned after its dependency ConfigModule.Builder (10), but only because
      // of listing order. Nothing resolves until a get() call.
      this.provideBaseUrlProvider = DoubleCheck.provider(new SwitchingProvider<HttpUrl>(singletonCImpl, 9));
      this.provideClientBuilderProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient.Builder>(singletonCImpl, 12));
      this.provideConfigBuilderProvider = DoubleCheck.provider(new SwitchingProvider<Config.Builder>(singletonCImpl, 14));
      this.provideConfigOptionsProvider = DoubleCheck.provider(new SwitchingProvider<AppliesOptions.ConfigOptions>(singletonCImpl, 15));
      this.provideConfigProvider = DoubleCheck.provider(new SwitchingProvider<Config>(singletonCImpl, 13));
      this.provideOkHttpClientOptionsProvider = DoubleCheck.provider(new SwitchingProvider<AppliesOptions.OkHttpClientOptions>(singletonCImpl, 16));
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 11));
      this.provideGsonBuilderProvider = DoubleCheck.provider(new SwitchingProvider<GsonBuilder>(singletonCImpl, 18));
      this.provideGsonOptionsProvider = DoubleCheck.provider(new SwitchingProvider<AppliesOptions.GsonOptions>(singletonCImpl, 19));
      this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonCImpl, 17));
      this.provideRetrofitBuilderProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit.Builder>(singletonCImpl, 8));
      this.provideRetrofitOptionsProvider = DoubleCheck.provider(new SwitchingProvider<AppliesOptions.RetrofitOptions>(singletonCImpl, 20));
      // Retrofit (7) is assigned after its builder (8) and options (20). Calling get() here would
      // not break, because those fields are set, but the rule in this method is still to call
      // nothing.
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 7));
      this.provideRoomDatabaseOptionsProvider = DoubleCheck.provider(new SwitchingProvider<AppliesOptions.RoomDatabaseOptions>(singletonCImpl, 21));
      // DefaultDataSource (6) and then DataRepository (5) close the network chain.
      // DataRepository's first get() is what normally triggers building everything from id 6
      // through id 21.
      this.defaultDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<DefaultDataSource>(singletonCImpl, 6));
      this.dataRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DataRepository>(singletonCImpl, 5));
      // Ids 22 to 27 are the feature repositories. All except BuyRepository are built with no
      // arguments, and BuyRepository takes the shared UserStore.
      this.benefitsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BenefitsRepository>(singletonCImpl, 22));
      this.buyRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BuyRepository>(singletonCImpl, 23));
      this.collectionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CollectionRepository>(singletonCImpl, 24));
      this.orderRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<OrderRepository>(singletonCImpl, 25));
      this.sellOrderActionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SellOrderActionRepository>(singletonCImpl, 26));
      this.sellRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SellRepository>(singletonCImpl, 27));
    }

    /**
     * The Application receives only CustomerServiceStore. Calling this builds the store, and
     * therefore the API service, at injection time.
     */
    @Override
    public void injectApp(App app) {
      injectApp2(app);
    }

    /**
     * Returns an empty immutable set, so this graph contributes no value for that flag.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    /**
     * Each call gives a new builder bound to this root, so every retained component made from it
     * shares the same app-wide singletons.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Services get a builder tied to this root. ServiceCImpl adds no bindings of its own.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * DataRepository_Factory.newInstance() takes no arguments, so the data source reaches
     * DataRepository only through this member injection. The returned object is the same instance
     * that was passed in.
     */
    private DataRepository injectDataRepository(DataRepository instance) {
      DataRepository_MembersInjector.injectDataSource(instance, defaultDataSourceProvider.get());
      return instance;
    }

    /**
     * Sets the store field on the Application and returns the same instance.
     */
    private App injectApp2(App instance) {
      App_MembersInjector.injectCustomerServiceStore(instance, customerServiceStoreProvider.get());
      return instance;
    }

    /**
     * One class stands in for all 28 root bindings, ids 0 to 27. Each instance remembers an id,
     * and get() builds the matching object. It never caches by itself; the DoubleCheck wrapper
     * around each instance does the caching.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Fixed at construction by initialize(). Only values 0 to 27 are used, and any other value
       * reaches the default case.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // Cases that take arguments call other providers' get(), so dependencies resolve
        // recursively on first use. Example: the first dataRepositoryProvider.get() runs case 5,
        // which calls defaultDataSourceProvider.get(). That runs case 6, which calls Retrofit (7).
        // Case 7 calls its builder (8), which calls URL (9), ConfigModule.Builder (10), client
        // (11), client builder (12), Config (13), Config.Builder (14), ConfigOptions (15), OkHttp
        // options (16), Gson (17), GsonBuilder (18) and Gson options (19). Then Retrofit options
        // (20) and Room options (21) follow. Each is built once and cached.
        switch (id) {
          case 0: // com.velnolix.wallet.data.store.CustomerServiceStore 
          // The store is built around the cached API service, so every store user shares that one
          // service instance.
          return (T) new CustomerServiceStore(singletonCImpl.provideXXPayApiServiceProvider.get());

          case 1: // com.velnolix.wallet.data.api.XXPayApiService 
          // The API service comes from a static factory call with no inputs from this graph. It
          // does not depend on the Retrofit binding of id 7.
          return (T) NetworkModule_ProvideXXPayApiServiceFactory.provideXXPayApiService();

          case 2: // com.velnolix.wallet.data.store.UserStore 
          // UserStore is built with no arguments. Its DoubleCheck wrapper makes this single
          // instance shared by every consumer listed in this file.
          return (T) new UserStore();

          case 3: // com.velnolix.wallet.data.repository.UserRepository 
          return (T) new UserRepository();

          case 4: // com.velnolix.wallet.data.repository.TeamCenterRepository 
          return (T) new TeamCenterRepository();

          case 5: // com.king.frame.mvvmframe.data.DataRepository 
          // The object is created first and then member-injected with the data source. Both steps
          // run inside this one get(), so callers never see a DataRepository whose data source
          // field has not been set by this method.
          return (T) singletonCImpl.injectDataRepository(DataRepository_Factory.newInstance());

          case 6: // com.king.frame.mvvmframe.data.datasource.DefaultDataSource 
          // Delegates to defaultDataSource(), which is kept as a separate method so its four
          // arguments can be gathered in one place.
          return (T) singletonCImpl.defaultDataSource();

          case 7: // retrofit2.Retrofit 
          // Needs both the Retrofit.Builder and the Retrofit options. The options come from the
          // shared ConfigModule.Builder, so they reflect the same configuration as the base URL.
          return (T) HttpModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideRetrofitBuilderProvider.get(), singletonCImpl.provideRetrofitOptionsProvider.get());

          case 8: // retrofit2.Retrofit.Builder 
          // The builder gathers four shared singletons: URL (9), client (11), Gson (17) and Config
          // (13). Because Config is cached, the client built in case 11 and this builder see the
          // very same Config object.
          return (T) HttpModule_ProvideRetrofitBuilderFactory.provideRetrofitBuilder(singletonCImpl.provideBaseUrlProvider.get(), singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideConfigProvider.get());

          case 9: // okhttp3.HttpUrl 
          // The base URL is computed from the ConfigModule.Builder (id 10), so it changes only if
          // that builder's configuration does.
          return (T) ConfigModule_ProvideBaseUrlFactory.provideBaseUrl(singletonCImpl.provideConfigModuleBuilderProvider.get());

          case 10: // com.king.frame.mvvmframe.di.module.ConfigModule.Builder 
          // The application context comes straight from the stored module on each call. Since this
          // case is cached, the builder is made from that context only once.
          return (T) ConfigModule_ProvideConfigModuleBuilderFactory.provideConfigModuleBuilder(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 11: // okhttp3.OkHttpClient 
          // The client is assembled from its builder (12), the shared Config (13) and the
          // OkHttpClient options (16), so Config is resolved here as well as in the Retrofit
          // builder.
          return (T) HttpModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.provideClientBuilderProvider.get(), singletonCImpl.provideConfigProvider.get(), singletonCImpl.provideOkHttpClientOptionsProvider.get());

          case 12: // okhttp3.OkHttpClient.Builder 
          // Returns a fresh OkHttpClient.Builder with no inputs. The DoubleCheck wrapper makes
          // this one builder the only one the graph uses.
          return (T) HttpModule_ProvideClientBuilderFactory.provideClientBuilder();

          case 13: // com.king.frame.mvvmframe.config.Config 
          // Config combines its builder (14) with the ConfigOptions (15) drawn from the shared
          // ConfigModule.Builder.
          return (T) HttpModule_ProvideConfigFactory.provideConfig(singletonCImpl.provideConfigBuilderProvider.get(), singletonCImpl.provideConfigOptionsProvider.get());

          case 14: // com.king.frame.mvvmframe.config.Config.Builder 
          return (T) HttpModule_ProvideConfigBuilderFactory.provideConfigBuilder();

          case 15: // com.king.frame.mvvmframe.config.AppliesOptions.ConfigOptions 
          // Ids 15, 16, 19, 20 and 21 all call methods on ConfigModule.INSTANCE with the same
          // cached ConfigModule.Builder, so every option object is drawn from one builder.
          return (T) ConfigModule.INSTANCE.provideConfigOptions(singletonCImpl.provideConfigModuleBuilderProvider.get());

          case 16: // com.king.frame.mvvmframe.config.AppliesOptions.OkHttpClientOptions 
          return (T) ConfigModule.INSTANCE.provideOkHttpClientOptions(singletonCImpl.provideConfigModuleBuilderProvider.get());

          case 17: // com.google.gson.Gson 
          // Gson is built from the GsonBuilder (18) plus the Gson options (19), and the result is
          // the one Gson handed to the Retrofit builder.
          return (T) HttpModule_ProvideGsonFactory.provideGson(singletonCImpl.provideGsonBuilderProvider.get(), singletonCImpl.provideGsonOptionsProvider.get());

          case 18: // com.google.gson.GsonBuilder 
          return (T) HttpModule_ProvideGsonBuilderFactory.provideGsonBuilder();

          case 19: // com.king.frame.mvvmframe.config.AppliesOptions.GsonOptions 
          return (T) ConfigModule.INSTANCE.provideGsonOptions(singletonCImpl.provideConfigModuleBuilderProvider.get());

          case 20: // com.king.frame.mvvmframe.config.AppliesOptions.RetrofitOptions 
          return (T) ConfigModule.INSTANCE.provideRetrofitOptions(singletonCImpl.provideConfigModuleBuilderProvider.get());

          case 21: // com.king.frame.mvvmframe.config.AppliesOptions.RoomDatabaseOptions 
          return (T) ConfigModule.INSTANCE.provideRoomDatabaseOptions(singletonCImpl.provideConfigModuleBuilderProvider.get());

          case 22: // com.velnolix.wallet.data.repository.BenefitsRepository 
          return (T) new BenefitsRepository();

          case 23: // com.velnolix.wallet.data.repository.BuyRepository 
          // The only repository with a constructor argument. It receives the same UserStore
          // instance that the activities and fragments get.
          return (T) new BuyRepository(singletonCImpl.userStoreProvider.get());

          case 24: // com.velnolix.wallet.data.repository.CollectionRepository 
          return (T) new CollectionRepository();

          case 25: // com.velnolix.wallet.data.repository.OrderRepository 
          return (T) new OrderRepository();

          case 26: // com.velnolix.wallet.data.repository.SellOrderActionRepository 
          return (T) new SellOrderActionRepository();

          case 27: // com.velnolix.wallet.data.repository.SellRepository 
          return (T) new SellRepository();

          // Reached only for an id outside 0 to 27. Since ids are fixed in initialize(), hitting
          // this means a new binding was given an id without a matching case.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Collects the SavedStateHandleHolder required for a retained component and ties the result to
   * the given root.
   */
  private static final class ActivityRetainedCBuilder implements App_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Stays null until savedStateHandleHolder(...) is called. build() checks it.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // A null holder fails here with a NullPointerException. A non-null one is kept for build().
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      // Throws an IllegalStateException when the holder was never supplied. Otherwise it creates a
      // new retained component that shares the root's singletons.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Sits between the root and the activity components. It owns only a cached
   * ActivityRetainedLifecycle and creates activity and ViewModel builders that carry both itself
   * and the root.
   */
  private static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Cached per retained component, so each retained scope has exactly one lifecycle object,
     * distinct from those of other retained components.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // Wrapped in DoubleCheck, so repeated getActivityRetainedLifecycle() calls on one component
      // return the same object.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call makes a new ActivityCBuilder, and every activity component built from it shares
      // this retained component and its lifecycle.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle through the library factory, and later calls return
      // the cached one.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same id-switch scheme as the root's provider, scoped to this component. Only id 0 is
     * defined.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Takes no arguments, so the lifecycle does not depend on any app binding.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Collects the Service required for a service component under the given root.
   */
  private static final class ServiceCBuilder implements App_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // A null service fails here with a NullPointerException.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public App_HiltComponents.ServiceC build() {
      // Throws an IllegalStateException when service(...) was never called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Holds only parent references and adds no bindings of its own. The service argument is not kept
   * in a field.
   */
  private static final class ServiceCImpl extends App_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Collects the Activity for a new activity component. It carries the root and retained
   * components so the activity's injections reach the shared singletons.
   */
  private static final class ActivityCBuilder implements App_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // A null activity fails here with a NullPointerException.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityC build() {
      // Throws an IllegalStateException when activity(...) was never called. Each build gives a
      // new ActivityCImpl under the same retained component.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Performs field injection for the activities and builds fragment, view and ViewModel builders.
   * Every object it injects comes from the root's cached providers, so all activities share one
   * UserStore, one UserRepository, one CustomerServiceStore and one TeamCenterRepository.
   */
  private static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      // MainActivity receives both the UserStore and the UserRepository through the helper below.
      injectMainActivity2(mainActivity);
    }

    /**
     * An empty body means this activity gets no fields from this graph. The same holds for every
     * inject method here whose body is empty.
     */
    @Override
    public void injectAddUpiKycActivity(AddUpiKycActivity addUpiKycActivity) {
    }

    @Override
    public void injectReconnectKycActivity(ReconnectKycActivity reconnectKycActivity) {
    }

    @Override
    public void injectVIPAreaActivity(VIPAreaActivity vIPAreaActivity) {
      // The VIP area receives only the shared UserStore.
      injectVIPAreaActivity2(vIPAreaActivity);
    }

    @Override
    public void injectApplyVIPActivity(ApplyVIPActivity applyVIPActivity) {
    }

    @Override
    public void injectOrderBuyConfirmingActivity(OrderBuyConfirmingActivity orderBuyConfirmingActivity) {
    }

    @Override
    public void injectOrderBuyConfirmingSelectKycActivity(OrderBuyConfirmingSelectKycActivity orderBuyConfirmingSelectKycActivity) {
    }

    @Override
    public void injectOrderBuyTimeOutActivity(OrderBuyTimeOutActivity orderBuyTimeOutActivity) {
    }

    @Override
    public void injectOrderBuyCancelledActivity(OrderBuyCancelledActivity orderBuyCancelledActivity) {
    }

    @Override
    public void injectOrderBuyFailActivity(OrderBuyFailActivity orderBuyFailActivity) {
    }

    @Override
    public void injectOrderBuyPendingPaymentActivity(OrderBuyPendingPaymentActivity orderBuyPendingPaymentActivity) {
    }

    @Override
    public void injectOrderBuyReleaseConfirmActivity(OrderBuyReleaseConfirmActivity orderBuyReleaseConfirmActivity) {
    }

    @Override
    public void injectSelectPaymentKycActivity(SelectPaymentKycActivity selectPaymentKycActivity) {
    }

    @Override
    public void injectOrderBuyAppealingKycActivity(OrderBuyAppealingKycActivity orderBuyAppealingKycActivity) {
    }

    @Override
    public void injectOrderBuyAppealingActivity(OrderBuyAppealingActivity orderBuyAppealingActivity) {
      // The appeal screens on both the buy and sell side receive the shared CustomerServiceStore,
      // through the helper methods below.
      injectOrderBuyAppealingActivity2(orderBuyAppealingActivity);
    }

    @Override
    public void injectOrderBuyAppealingAutomaticActivity(
        OrderBuyAppealingAutomaticActivity orderBuyAppealingAutomaticActivity) {
      injectOrderBuyAppealingAutomaticActivity2(orderBuyAppealingAutomaticActivity);
    }

    @Override
    public void injectOrderBuyCompletedActivity(OrderBuyCompletedActivity orderBuyCompletedActivity) {
    }

    @Override
    public void injectOrderBuyAmountErrorActivity(
        OrderBuyAmountErrorActivity orderBuyAmountErrorActivity) {
      injectOrderBuyAmountErrorActivity2(orderBuyAmountErrorActivity);
    }

    @Override
    public void injectOrderInputPwdActivity(OrderInputPwdActivity orderInputPwdActivity) {
    }

    @Override
    public void injectGuildActivity(GuildActivity guildActivity) {
    }

    @Override
    public void injectTaskListActivity(TaskListActivity taskListActivity) {
    }

    @Override
    public void injectBuyActivity(BuyActivity buyActivity) {
      // BuyActivity receives both the UserStore and the UserRepository.
      injectBuyActivity2(buyActivity);
    }

    @Override
    public void injectBuyCancelOrderActivity(BuyCancelOrderActivity buyCancelOrderActivity) {
    }

    @Override
    public void injectBuyInfoConfirmOrderActivity(
        BuyInfoConfirmOrderActivity buyInfoConfirmOrderActivity) {
    }

    @Override
    public void injectBuyInfoSplitOrderActivity(BuyInfoSplitOrderActivity buyInfoSplitOrderActivity) {
    }

    @Override
    public void injectBuyPaymentActivity(BuyPaymentActivity buyPaymentActivity) {
    }

    @Override
    public void injectBuyPaymentBankActivity(BuyPaymentBankActivity buyPaymentBankActivity) {
    }

    @Override
    public void injectSellActivity(SellActivity sellActivity) {
      // SellActivity receives only the UserStore.
      injectSellActivity2(sellActivity);
    }

    @Override
    public void injectSellCancelOrderActivity(SellCancelOrderActivity sellCancelOrderActivity) {
    }

    @Override
    public void injectOrderSellConfirmTimeOutActivity(
        OrderSellConfirmTimeOutActivity orderSellConfirmTimeOutActivity) {
    }

    @Override
    public void injectOrderSellConfirmingActivity(
        OrderSellConfirmingActivity orderSellConfirmingActivity) {
    }

    @Override
    public void injectOrderSellTimeOutActivity(OrderSellTimeOutActivity orderSellTimeOutActivity) {
    }

    @Override
    public void injectSelectKycActivity(SelectKycActivity selectKycActivity) {
    }

    @Override
    public void injectSellHomeActivity(SellHomeActivity sellHomeActivity) {
    }

    @Override
    public void injectOrderSellCancelledActivity(
        OrderSellCancelledActivity orderSellCancelledActivity) {
    }

    @Override
    public void injectOrderSellPartiallyCompletedActivity(
        OrderSellPartiallyCompletedActivity orderSellPartiallyCompletedActivity) {
    }

    @Override
    public void injectOrderSellMatchingActivity(OrderSellMatchingActivity orderSellMatchingActivity) {
      injectOrderSellMatchingActivity2(orderSellMatchingActivity);
    }

    @Override
    public void injectOrderSellPendingPaymentActivity(
        OrderSellPendingPaymentActivity orderSellPendingPaymentActivity) {
      injectOrderSellPendingPaymentActivity2(orderSellPendingPaymentActivity);
    }

    @Override
    public void injectOrderSellCompletedActivity(
        OrderSellCompletedActivity orderSellCompletedActivity) {
    }

    @Override
    public void injectOrderSellSubmitAppealActivity(
        OrderSellSubmitAppealActivity orderSellSubmitAppealActivity) {
    }

    @Override
    public void injectOrderSellAppealingActivity(
        OrderSellAppealingActivity orderSellAppealingActivity) {
      injectOrderSellAppealingActivity2(orderSellAppealingActivity);
    }

    @Override
    public void injectOrderSellAppealingAutomaticActivity(
        OrderSellAppealingAutomaticActivity orderSellAppealingAutomaticActivity) {
      injectOrderSellAppealingAutomaticActivity2(orderSellAppealingAutomaticActivity);
    }

    @Override
    public void injectOrderSellAmountErrorActivity(
        OrderSellAmountErrorActivity orderSellAmountErrorActivity) {
    }

    @Override
    public void injectOrderSellAmountErrorAppealActivity(
        OrderSellAmountErrorAppealActivity orderSellAmountErrorAppealActivity) {
    }

    @Override
    public void injectOrderBuySubmitAppealKYCActivity(
        OrderBuySubmitAppealKYCActivity orderBuySubmitAppealKYCActivity) {
      injectOrderBuySubmitAppealKYCActivity2(orderBuySubmitAppealKYCActivity);
    }

    @Override
    public void injectRewardsCardActivity(RewardsCardActivity rewardsCardActivity) {
    }

    @Override
    public void injectHelpCenterActivity(HelpCenterActivity helpCenterActivity) {
      injectHelpCenterActivity2(helpCenterActivity);
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
      // Login receives the CustomerServiceStore. User data reaches login through LoginViewModel
      // (case 7), not through this activity.
      injectLoginActivity2(loginActivity);
    }

    @Override
    public void injectPassWordActivity(PassWordActivity passWordActivity) {
    }

    @Override
    public void injectRegisterActivity(RegisterActivity registerActivity) {
      injectRegisterActivity2(registerActivity);
    }

    @Override
    public void injectAddEmailActivity(AddEmailActivity addEmailActivity) {
      injectAddEmailActivity2(addEmailActivity);
    }

    @Override
    public void injectAddPhoneActivity(AddPhoneActivity addPhoneActivity) {
      injectAddPhoneActivity2(addPhoneActivity);
    }

    @Override
    public void injectCollectionInformationActivity(
        CollectionInformationActivity collectionInformationActivity) {
      injectCollectionInformationActivity2(collectionInformationActivity);
    }

    @Override
    public void injectSecurityCenterActivity(SecurityCenterActivity securityCenterActivity) {
      injectSecurityCenterActivity2(securityCenterActivity);
    }

    @Override
    public void injectSetPayPwdActivity(SetPayPwdActivity setPayPwdActivity) {
    }

    @Override
    public void injectTeamCenterActivity(TeamCenterActivity teamCenterActivity) {
      // The team center activity receives the shared TeamCenterRepository, the same instance used
      // by TeamCenterListFragment, plus the UserStore.
      injectTeamCenterActivity2(teamCenterActivity);
    }

    @Override
    public void injectUpdateLoginPwdActivity(UpdateLoginPwdActivity updateLoginPwdActivity) {
      injectUpdateLoginPwdActivity2(updateLoginPwdActivity);
    }

    @Override
    public void injectVerificationSmsActivity(VerificationSmsActivity verificationSmsActivity) {
      injectVerificationSmsActivity2(verificationSmsActivity);
    }

    @Override
    public void injectUsdtRechargeStatusActivity(
        UsdtRechargeStatusActivity usdtRechargeStatusActivity) {
      injectUsdtRechargeStatusActivity2(usdtRechargeStatusActivity);
    }

    @Override
    public void injectUsdtRechargePayActivity(UsdtRechargePayActivity usdtRechargePayActivity) {
    }

    @Override
    public void injectUsdtRechargeRecordActivity(
        UsdtRechargeRecordActivity usdtRechargeRecordActivity) {
    }

    /**
     * Pairs the ViewModel key map with a fresh ViewModelCBuilder, so each ViewModel component made
     * through this factory shares this activity's retained and root components.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Builds an 18-entry map whose keys are class-name strings from LazyClassKeyProvider.
      // LazyClassKeyMap maps them to Class objects on lookup. The keys are the same 18 ViewModel
      // types that ViewModelCImpl.getHiltViewModelMap provides. A ViewModel added to one map but
      // not the other would be listed here without a provider, or provided without a key, so both
      // maps must be updated together.
      return LazyClassKeyMap.<Boolean>of(MapBuilder.<String, Boolean>newMapBuilder(18).put(LazyClassKeyProvider.com_velnolix_wallet_home_sell_viewmodel_AddUpiKycViewModel, AddUpiKycViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_king_frame_mvvmframe_base_BaseAndroidViewModel, BaseAndroidViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_king_frame_mvvmframe_base_BaseViewModel, BaseViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_velnolix_wallet_data_viewmodel_BenefitsViewModel, BenefitsViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_velnolix_wallet_data_viewmodel_BuyViewModel, BuyViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_velnolix_wallet_data_viewmodel_CollectionViewModel, CollectionViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_velnolix_wallet_home_HomeViewModel, HomeViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_velnolix_wallet_mine_login_LoginViewModel, LoginViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_velnolix_wallet_data_viewmodel_OrderDetailViewModel, OrderDetailViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_velnolix_wallet_data_viewmodel_OrderViewModel, OrderViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_velnolix_wallet_mine_login_PassWordViewModel, PassWordViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_velnolix_wallet_mine_register_RegisterViewModel, RegisterViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_velnolix_wallet_home_sell_viewmodel_SelectKycViewModel, SelectKycViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_velnolix_wallet_data_viewmodel_SellOrderActionViewModel, SellOrderActionViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_velnolix_wallet_data_viewmodel_SellViewModel, SellViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_velnolix_wallet_mine_settings_viewmodel_SetPayPwdViewModel, SetPayPwdViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_velnolix_wallet_usdt_viewmodel_UsdtChargeViewModel, UsdtChargeViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_velnolix_wallet_data_viewmodel_UserViewModel, UserViewModel_HiltModules.KeyModule.provide()).build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a new builder on each call. The resulting ViewModel component still needs a
      // SavedStateHandle and a ViewModelLifecycle before build().
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Fragment components built from here keep this activity component as their parent, so
      // fragment injection reaches the same root providers.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // View components built from here hang directly off the activity, not off any fragment.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Each provider get() returns the cached singleton, so this activity and every other holder of
     * UserStore or UserRepository share the same objects.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectUserStore(instance, singletonCImpl.userStoreProvider.get());
      MainActivity_MembersInjector.injectUserRepository(instance, singletonCImpl.userRepositoryProvider.get());
      return instance;
    }

    private VIPAreaActivity injectVIPAreaActivity2(VIPAreaActivity instance) {
      VIPAreaActivity_MembersInjector.injectUserStore(instance, singletonCImpl.userStoreProvider.get());
      return instance;
    }

    private OrderBuyAppealingActivity injectOrderBuyAppealingActivity2(
        OrderBuyAppealingActivity instance) {
      // The CustomerServiceStore handed out here is the same instance given to the Application in
      // injectApp2. Its first get() anywhere builds it, together with the API service.
      OrderBuyAppealingActivity_MembersInjector.injectCustomerServiceStore(instance, singletonCImpl.customerServiceStoreProvider.get());
      return instance;
    }

    private OrderBuyAppealingAutomaticActivity injectOrderBuyAppealingAutomaticActivity2(
        OrderBuyAppealingAutomaticActivity instance) {
      OrderBuyAppealingAutomaticActivity_MembersInjector.injectCustomerServiceStore(instance, singletonCImpl.customerServiceStoreProvider.get());
      return instance;
    }

    private OrderBuyAmountErrorActivity injectOrderBuyAmountErrorActivity2(
        OrderBuyAmountErrorActivity instance) {
      OrderBuyAmountErrorActivity_MembersInjector.injectCustomerServiceStore(instance, singletonCImpl.customerServiceStoreProvider.get());
      return instance;
    }

    private BuyActivity injectBuyActivity2(BuyActivity instance) {
      BuyActivity_MembersInjector.injectUserStore(instance, singletonCImpl.userStoreProvider.get());
      BuyActivity_MembersInjector.injectUserRepository(instance, singletonCImpl.userRepositoryProvider.get());
      return instance;
    }

    private SellActivity injectSellActivity2(SellActivity instance) {
      SellActivity_MembersInjector.injectUserStore(instance, singletonCImpl.userStoreProvider.get());
      return instance;
    }

    private OrderSellMatchingActivity injectOrderSellMatchingActivity2(
        OrderSellMatchingActivity instance) {
      // The matching and pending-payment sell screens receive the same pair of UserStore and
      // UserRepository as MainActivity and BuyActivity.
      OrderSellMatchingActivity_MembersInjector.injectUserStore(instance, singletonCImpl.userStoreProvider.get());
      OrderSellMatchingActivity_MembersInjector.injectUserRepository(instance, singletonCImpl.userRepositoryProvider.get());
      return instance;
    }

    private OrderSellPendingPaymentActivity injectOrderSellPendingPaymentActivity2(
        OrderSellPendingPaymentActivity instance) {
      OrderSellPendingPaymentActivity_MembersInjector.injectUserStore(instance, singletonCImpl.userStoreProvider.get());
      OrderSellPendingPaymentActivity_MembersInjector.injectUserRepository(instance, singletonCImpl.userRepositoryProvider.get());
      return instance;
    }

    private OrderSellAppealingActivity injectOrderSellAppealingActivity2(
        OrderSellAppealingActivity instance) {
      OrderSellAppealingActivity_MembersInjector.injectCustomerServiceStore(instance, singletonCImpl.customerServiceStoreProvider.get());
      return instance;
    }

    private OrderSellAppealingAutomaticActivity injectOrderSellAppealingAutomaticActivity2(
        OrderSellAppealingAutomaticActivity instance) {
      OrderSellAppealingAutomaticActivity_MembersInjector.injectCustomerServiceStore(instance, singletonCImpl.customerServiceStoreProvider.get());
      return instance;
    }

    private OrderBuySubmitAppealKYCActivity injectOrderBuySubmitAppealKYCActivity2(
        OrderBuySubmitAppealKYCActivity instance) {
      OrderBuySubmitAppealKYCActivity_MembersInjector.injectCustomerServiceStore(instance, singletonCImpl.customerServiceStoreProvider.get());
      return instance;
    }

    private HelpCenterActivity injectHelpCenterActivity2(HelpCenterActivity instance) {
      HelpCenterActivity_MembersInjector.injectCustomerServiceStore(instance, singletonCImpl.customerServiceStoreProvider.get());
      return instance;
    }

    private LoginActivity injectLoginActivity2(LoginActivity instance) {
      LoginActivity_MembersInjector.injectCustomerServiceStore(instance, singletonCImpl.customerServiceStoreProvider.get());
      return instance;
    }

    private RegisterActivity injectRegisterActivity2(RegisterActivity instance) {
      // Registration receives both the UserRepository and the CustomerServiceStore. The two setter
      // calls are independent, so their order does not matter.
      RegisterActivity_MembersInjector.injectUserRepository(instance, singletonCImpl.userRepositoryProvider.get());
      RegisterActivity_MembersInjector.injectCustomerServiceStore(instance, singletonCImpl.customerServiceStoreProvider.get());
      return instance;
    }

    private AddEmailActivity injectAddEmailActivity2(AddEmailActivity instance) {
      // The email, phone, security and password settings screens each receive the shared
      // UserRepository and UserStore.
      AddEmailActivity_MembersInjector.injectUserRepository(instance, singletonCImpl.userRepositoryProvider.get());
      AddEmailActivity_MembersInjector.injectUserStore(instance, singletonCImpl.userStoreProvider.get());
      return instance;
    }

    private AddPhoneActivity injectAddPhoneActivity2(AddPhoneActivity instance) {
      AddPhoneActivity_MembersInjector.injectUserRepository(instance, singletonCImpl.userRepositoryProvider.get());
      AddPhoneActivity_MembersInjector.injectUserStore(instance, singletonCImpl.userStoreProvider.get());
      return instance;
    }

    private CollectionInformationActivity injectCollectionInformationActivity2(
        CollectionInformationActivity instance) {
      // CollectionInformationActivity takes the UserStore and the CustomerServiceStore. It does
      // not receive CollectionRepository, which reaches only CollectionViewModel.
      CollectionInformationActivity_MembersInjector.injectUserStore(instance, singletonCImpl.userStoreProvider.get());
      CollectionInformationActivity_MembersInjector.injectCustomerServiceStore(instance, singletonCImpl.customerServiceStoreProvider.get());
      return instance;
    }

    private SecurityCenterActivity injectSecurityCenterActivity2(SecurityCenterActivity instance) {
      SecurityCenterActivity_MembersInjector.injectUserRepository(instance, singletonCImpl.userRepositoryProvider.get());
      SecurityCenterActivity_MembersInjector.injectUserStore(instance, singletonCImpl.userStoreProvider.get());
      return instance;
    }

    private TeamCenterActivity injectTeamCenterActivity2(TeamCenterActivity instance) {
      // TeamCenterRepository is a root singleton, so the activity and its list fragment operate on
      // one shared repository.
      TeamCenterActivity_MembersInjector.injectTeamCenterRepository(instance, singletonCImpl.teamCenterRepositoryProvider.get());
      TeamCenterActivity_MembersInjector.injectUserStore(instance, singletonCImpl.userStoreProvider.get());
      return instance;
    }

    private UpdateLoginPwdActivity injectUpdateLoginPwdActivity2(UpdateLoginPwdActivity instance) {
      UpdateLoginPwdActivity_MembersInjector.injectUserRepository(instance, singletonCImpl.userRepositoryProvider.get());
      UpdateLoginPwdActivity_MembersInjector.injectUserStore(instance, singletonCImpl.userStoreProvider.get());
      return instance;
    }

    private VerificationSmsActivity injectVerificationSmsActivity2(
        VerificationSmsActivity instance) {
      VerificationSmsActivity_MembersInjector.injectUserRepository(instance, singletonCImpl.userRepositoryProvider.get());
      VerificationSmsActivity_MembersInjector.injectCustomerServiceStore(instance, singletonCImpl.customerServiceStoreProvider.get());
      return instance;
    }

    private UsdtRechargeStatusActivity injectUsdtRechargeStatusActivity2(
        UsdtRechargeStatusActivity instance) {
      // The USDT status screen takes only the CustomerServiceStore. The recharge pay and record
      // screens above get nothing from this graph.
      UsdtRechargeStatusActivity_MembersInjector.injectCustomerServiceStore(instance, singletonCImpl.customerServiceStoreProvider.get());
      return instance;
    }

    /**
     * Holds the class names used as map keys, as plain strings, so each ViewModel class is
     * resolved through LazyClassKeyMap only when looked up. There is one string per entry in
     * getViewModelKeys.
     */
    private static final class LazyClassKeyProvider {
      /**
       * Each string must spell the fully qualified name of its ViewModel exactly. A mismatch would
       * leave that ViewModel with no key.
       */
      static String com_king_frame_mvvmframe_base_BaseViewModel = "com.king.frame.mvvmframe.base.BaseViewModel";

      static String com_velnolix_wallet_mine_register_RegisterViewModel = "com.velnolix.wallet.mine.register.RegisterViewModel";

      static String com_king_frame_mvvmframe_base_BaseAndroidViewModel = "com.king.frame.mvvmframe.base.BaseAndroidViewModel";

      static String com_velnolix_wallet_data_viewmodel_OrderDetailViewModel = "com.velnolix.wallet.data.viewmodel.OrderDetailViewModel";

      static String com_velnolix_wallet_data_viewmodel_SellViewModel = "com.velnolix.wallet.data.viewmodel.SellViewModel";

      static String com_velnolix_wallet_data_viewmodel_UserViewModel = "com.velnolix.wallet.data.viewmodel.UserViewModel";

      static String com_velnolix_wallet_usdt_viewmodel_UsdtChargeViewModel = "com.velnolix.wallet.usdt.viewmodel.UsdtChargeViewModel";

      static String com_velnolix_wallet_mine_settings_viewmodel_SetPayPwdViewModel = "com.velnolix.wallet.mine.settings.viewmodel.SetPayPwdViewModel";

      static String com_velnolix_wallet_data_viewmodel_OrderViewModel = "com.velnolix.wallet.data.viewmodel.OrderViewModel";

      static String com_velnolix_wallet_home_sell_viewmodel_AddUpiKycViewModel = "com.velnolix.wallet.home.sell.viewmodel.AddUpiKycViewModel";

      static String com_velnolix_wallet_data_viewmodel_SellOrderActionViewModel = "com.velnolix.wallet.data.viewmodel.SellOrderActionViewModel";

      static String com_velnolix_wallet_data_viewmodel_CollectionViewModel = "com.velnolix.wallet.data.viewmodel.CollectionViewModel";

      static String com_velnolix_wallet_home_HomeViewModel = "com.velnolix.wallet.home.HomeViewModel";

      static String com_velnolix_wallet_data_viewmodel_BuyViewModel = "com.velnolix.wallet.data.viewmodel.BuyViewModel";

      static String com_velnolix_wallet_data_viewmodel_BenefitsViewModel = "com.velnolix.wallet.data.viewmodel.BenefitsViewModel";

      static String com_velnolix_wallet_home_sell_viewmodel_SelectKycViewModel = "com.velnolix.wallet.home.sell.viewmodel.SelectKycViewModel";

      static String com_velnolix_wallet_mine_login_LoginViewModel = "com.velnolix.wallet.mine.login.LoginViewModel";

      static String com_velnolix_wallet_mine_login_PassWordViewModel = "com.velnolix.wallet.mine.login.PassWordViewModel";

      @KeepFieldType
      BaseViewModel baseViewModel;

      @KeepFieldType
      RegisterViewModel registerViewModel;

      @KeepFieldType
      BaseAndroidViewModel baseAndroidViewModel;

      @KeepFieldType
      OrderDetailViewModel orderDetailViewModel;

      @KeepFieldType
      SellViewModel sellViewModel;

      @KeepFieldType
      UserViewModel userViewModel;

      @KeepFieldType
      UsdtChargeViewModel usdtChargeViewModel;

      @KeepFieldType
      SetPayPwdViewModel setPayPwdViewModel;

      @KeepFieldType
      OrderViewModel orderViewModel;

      @KeepFieldType
      AddUpiKycViewModel addUpiKycViewModel;

      @KeepFieldType
      SellOrderActionViewModel sellOrderActionViewModel;

      @KeepFieldType
      CollectionViewModel collectionViewModel;

      @KeepFieldType
      HomeViewModel homeViewModel;

      @KeepFieldType
      BuyViewModel buyViewModel;

      @KeepFieldType
      BenefitsViewModel benefitsViewModel;

      @KeepFieldType
      SelectKycViewModel selectKycViewModel;

      @KeepFieldType
      LoginViewModel loginViewModel;

      @KeepFieldType
      PassWordViewModel passWordViewModel;
    }
  }

  /**
   * Collects the two runtime inputs a ViewModel component requires. It is created by ActivityCImpl
   * for both the internal factory and getViewModelComponentBuilder.
   */
  private static final class ViewModelCBuilder implements App_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Both this field and viewModelLifecycle stay null until their setters run. build() rejects
     * either one missing.
     */
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // A null handle fails immediately with a NullPointerException.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // A null lifecycle fails immediately with a NullPointerException.
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    /**
     * Both requirements are checked in order. A missing SavedStateHandle is reported first, and
     * each failure throws an IllegalStateException.
     */
    @Override
    public App_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Provides the 18 ViewModels. Unlike the root, its providers are not wrapped in DoubleCheck, so
   * each get() builds a new ViewModel. The repositories, DataRepository and stores passed in,
   * however, are the root's cached singletons.
   */
  private static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Fields line up with the key map and with SwitchingProvider ids 0 to 17, in alphabetical
     * order of class name.
     */
    private Provider<AddUpiKycViewModel> addUpiKycViewModelProvider;

    private Provider<BaseAndroidViewModel> baseAndroidViewModelProvider;

    private Provider<BaseViewModel> baseViewModelProvider;

    private Provider<BenefitsViewModel> benefitsViewModelProvider;

    private Provider<BuyViewModel> buyViewModelProvider;

    private Provider<CollectionViewModel> collectionViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<OrderDetailViewModel> orderDetailViewModelProvider;

    private Provider<OrderViewModel> orderViewModelProvider;

    private Provider<PassWordViewModel> passWordViewModelProvider;

    private Provider<RegisterViewModel> registerViewModelProvider;

    private Provider<SelectKycViewModel> selectKycViewModelProvider;

    private Provider<SellOrderActionViewModel> sellOrderActionViewModelProvider;

    private Provider<SellViewModel> sellViewModelProvider;

    private Provider<SetPayPwdViewModel> setPayPwdViewModelProvider;

    private Provider<UsdtChargeViewModel> usdtChargeViewModelProvider;

    private Provider<UserViewModel> userViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // The SavedStateHandle and ViewModelLifecycle reach initialize(), but none of the
      // constructors in the switch below take either one.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Plain SwitchingProviders with no caching wrapper. Two get() calls on the same field return
     * two distinct ViewModels, and any reuse has to come from whatever stores the result.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.addUpiKycViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.baseAndroidViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.baseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.benefitsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.buyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.collectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.orderDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.orderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.passWordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.registerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.selectKycViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.sellOrderActionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.sellViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.setPayPwdViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.usdtChargeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.userViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Maps the same 18 class-name keys as ActivityCImpl.getViewModelKeys to the providers above.
      // The raw Provider cast lets a Provider of a concrete ViewModel type be stored as a provider
      // of ViewModel, which Java generics would otherwise reject.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(18).put(LazyClassKeyProvider.com_velnolix_wallet_home_sell_viewmodel_AddUpiKycViewModel, ((Provider) addUpiKycViewModelProvider)).put(LazyClassKeyProvider.com_king_frame_mvvmframe_base_BaseAndroidViewModel, ((Provider) baseAndroidViewModelProvider)).put(LazyClassKeyProvider.com_king_frame_mvvmframe_base_BaseViewModel, ((Provider) baseViewModelProvider)).put(LazyClassKeyProvider.com_velnolix_wallet_data_viewmodel_BenefitsViewModel, ((Provider) benefitsViewModelProvider)).put(LazyClassKeyProvider.com_velnolix_wallet_data_viewmodel_BuyViewModel, ((Provider) buyViewModelProvider)).put(LazyClassKeyProvider.com_velnolix_wallet_data_viewmodel_CollectionViewModel, ((Provider) collectionViewModelProvider)).put(LazyClassKeyProvider.com_velnolix_wallet_home_HomeViewModel, ((Provider) homeViewModelProvider)).put(LazyClassKeyProvider.com_velnolix_wallet_mine_login_LoginViewModel, ((Provider) loginViewModelProvider)).put(LazyClassKeyProvider.com_velnolix_wallet_data_viewmodel_OrderDetailViewModel, ((Provider) orderDetailViewModelProvider)).put(LazyClassKeyProvider.com_velnolix_wallet_data_viewmodel_OrderViewModel, ((Provider) orderViewModelProvider)).put(LazyClassKeyProvider.com_velnolix_wallet_mine_login_PassWordViewModel, ((Provider) passWordViewModelProvider)).put(LazyClassKeyProvider.com_velnolix_wallet_mine_register_RegisterViewModel, ((Provider) registerViewModelProvider)).put(LazyClassKeyProvider.com_velnolix_wallet_home_sell_viewmodel_SelectKycViewModel, ((Provider) selectKycViewModelProvider)).put(LazyClassKeyProvider.com_velnolix_wallet_data_viewmodel_SellOrderActionViewModel, ((Provider) sellOrderActionViewModelProvider)).put(LazyClassKeyProvider.com_velnolix_wallet_data_viewmodel_SellViewModel, ((Provider) sellViewModelProvider)).put(LazyClassKeyProvider.com_velnolix_wallet_mine_settings_viewmodel_SetPayPwdViewModel, ((Provider) setPayPwdViewModelProvider)).put(LazyClassKeyProvider.com_velnolix_wallet_usdt_viewmodel_UsdtChargeViewModel, ((Provider) usdtChargeViewModelProvider)).put(LazyClassKeyProvider.com_velnolix_wallet_data_viewmodel_UserViewModel, ((Provider) userViewModelProvider)).build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Returns an empty immutable map, so no ViewModel here is built with assisted injection.
      return Collections.<Class<?>, Object>emptyMap();
    }

    /**
     * Maps ids 0 to 17 to ViewModel constructors. Every argument comes either from the application
     * context module or from a cached root provider.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: // com.velnolix.wallet.home.sell.viewmodel.AddUpiKycViewModel 
          // Example of the common shape: the Application from the context module plus the shared
          // DataRepository. The first such ViewModel created in the process triggers the whole
          // network chain described in the root switch.
          return (T) new AddUpiKycViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.dataRepositoryProvider.get());

          case 1: // com.king.frame.mvvmframe.base.BaseAndroidViewModel 
          return (T) new BaseAndroidViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 2: // com.king.frame.mvvmframe.base.BaseViewModel 
          // The two base types of ids 1 and 2 are also registered, so they can be requested
          // directly. BaseViewModel needs no arguments.
          return (T) new BaseViewModel();

          case 3: // com.velnolix.wallet.data.viewmodel.BenefitsViewModel 
          // Takes only the BenefitsRepository, with no Application or DataRepository.
          return (T) new BenefitsViewModel(singletonCImpl.benefitsRepositoryProvider.get());

          case 4: // com.velnolix.wallet.data.viewmodel.BuyViewModel 
          // BuyViewModel combines the shared DataRepository with BuyRepository, which in turn
          // holds the shared UserStore.
          return (T) new BuyViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.dataRepositoryProvider.get(), singletonCImpl.buyRepositoryProvider.get());

          case 5: // com.velnolix.wallet.data.viewmodel.CollectionViewModel 
          return (T) new CollectionViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.dataRepositoryProvider.get(), singletonCImpl.collectionRepositoryProvider.get());

          case 6: // com.velnolix.wallet.home.HomeViewModel 
          return (T) new HomeViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.dataRepositoryProvider.get());

          case 7: // com.velnolix.wallet.mine.login.LoginViewModel 
          // The widest constructor here: Application, DataRepository, UserRepository and
          // UserStore, all but the first being root singletons shared with the activities.
          return (T) new LoginViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.dataRepositoryProvider.get(), singletonCImpl.userRepositoryProvider.get(), singletonCImpl.userStoreProvider.get());

          case 8: // com.velnolix.wallet.data.viewmodel.OrderDetailViewModel 
          // OrderDetailViewModel and OrderViewModel (case 9) receive the same OrderRepository
          // instance.
          return (T) new OrderDetailViewModel(singletonCImpl.orderRepositoryProvider.get());

          case 9: // com.velnolix.wallet.data.viewmodel.OrderViewModel 
          return (T) new OrderViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.dataRepositoryProvider.get(), singletonCImpl.orderRepositoryProvider.get());

          case 10: // com.velnolix.wallet.mine.login.PassWordViewModel 
          // Built with no arguments.
          return (T) new PassWordViewModel();

          case 11: // com.velnolix.wallet.mine.register.RegisterViewModel 
          return (T) new RegisterViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.dataRepositoryProvider.get(), singletonCImpl.userRepositoryProvider.get());

          case 12: // com.velnolix.wallet.home.sell.viewmodel.SelectKycViewModel 
          return (T) new SelectKycViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.dataRepositoryProvider.get());

          case 13: // com.velnolix.wallet.data.viewmodel.SellOrderActionViewModel 
          // Takes only the SellOrderActionRepository. SellViewModel (case 14) uses a different
          // repository, SellRepository.
          return (T) new SellOrderActionViewModel(singletonCImpl.sellOrderActionRepositoryProvider.get());

          case 14: // com.velnolix.wallet.data.viewmodel.SellViewModel 
          return (T) new SellViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.dataRepositoryProvider.get(), singletonCImpl.sellRepositoryProvider.get());

          case 15: // com.velnolix.wallet.mine.settings.viewmodel.SetPayPwdViewModel 
          return (T) new SetPayPwdViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.dataRepositoryProvider.get());

          case 16: // com.velnolix.wallet.usdt.viewmodel.UsdtChargeViewModel 
          return (T) new UsdtChargeViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.dataRepositoryProvider.get());

          case 17: // com.velnolix.wallet.data.viewmodel.UserViewModel 
          // Takes only the shared UserRepository.
          return (T) new UserViewModel(singletonCImpl.userRepositoryProvider.get());

          // Reached only for an id outside 0 to 17, which initialize() never assigns.
          default: throw new AssertionError(id);
        }
      }
    }

    /**
     * A second copy of the key strings scoped to this component, used by getHiltViewModelMap. It
     * must list the same names as the copy inside ActivityCImpl.
     */
    private static final class LazyClassKeyProvider {
      static String com_king_frame_mvvmframe_base_BaseViewModel = "com.king.frame.mvvmframe.base.BaseViewModel";

      static String com_velnolix_wallet_mine_register_RegisterViewModel = "com.velnolix.wallet.mine.register.RegisterViewModel";

      static String com_king_frame_mvvmframe_base_BaseAndroidViewModel = "com.king.frame.mvvmframe.base.BaseAndroidViewModel";

      static String com_velnolix_wallet_data_viewmodel_OrderDetailViewModel = "com.velnolix.wallet.data.viewmodel.OrderDetailViewModel";

      static String com_velnolix_wallet_data_viewmodel_SellViewModel = "com.velnolix.wallet.data.viewmodel.SellViewModel";

      static String com_velnolix_wallet_data_viewmodel_UserViewModel = "com.velnolix.wallet.data.viewmodel.UserViewModel";

      static String com_velnolix_wallet_usdt_viewmodel_UsdtChargeViewModel = "com.velnolix.wallet.usdt.viewmodel.UsdtChargeViewModel";

      static String com_velnolix_wallet_mine_settings_viewmodel_SetPayPwdViewModel = "com.velnolix.wallet.mine.settings.viewmodel.SetPayPwdViewModel";

      static String com_velnolix_wallet_data_viewmodel_OrderViewModel = "com.velnolix.wallet.data.viewmodel.OrderViewModel";

      static String com_velnolix_wallet_home_sell_viewmodel_AddUpiKycViewModel = "com.velnolix.wallet.home.sell.viewmodel.AddUpiKycViewModel";

      static String com_velnolix_wallet_data_viewmodel_SellOrderActionViewModel = "com.velnolix.wallet.data.viewmodel.SellOrderActionViewModel";

      static String com_velnolix_wallet_data_viewmodel_CollectionViewModel = "com.velnolix.wallet.data.viewmodel.CollectionViewModel";

      static String com_velnolix_wallet_home_HomeViewModel = "com.velnolix.wallet.home.HomeViewModel";

      static String com_velnolix_wallet_data_viewmodel_BuyViewModel = "com.velnolix.wallet.data.viewmodel.BuyViewModel";

      static String com_velnolix_wallet_data_viewmodel_BenefitsViewModel = "com.velnolix.wallet.data.viewmodel.BenefitsViewModel";

      static String com_velnolix_wallet_home_sell_viewmodel_SelectKycViewModel = "com.velnolix.wallet.home.sell.viewmodel.SelectKycViewModel";

      static String com_velnolix_wallet_mine_login_LoginViewModel = "com.velnolix.wallet.mine.login.LoginViewModel";

      static String com_velnolix_wallet_mine_login_PassWordViewModel = "com.velnolix.wallet.mine.login.PassWordViewModel";

      @KeepFieldType
      BaseViewModel baseViewModel;

      @KeepFieldType
      RegisterViewModel registerViewModel;

      @KeepFieldType
      BaseAndroidViewModel baseAndroidViewModel;

      @KeepFieldType
      OrderDetailViewModel orderDetailViewModel;

      @KeepFieldType
      SellViewModel sellViewModel;

      @KeepFieldType
      UserViewModel userViewModel;

      @KeepFieldType
      UsdtChargeViewModel usdtChargeViewModel;

      @KeepFieldType
      SetPayPwdViewModel setPayPwdViewModel;

      @KeepFieldType
      OrderViewModel orderViewModel;

      @KeepFieldType
      AddUpiKycViewModel addUpiKycViewModel;

      @KeepFieldType
      SellOrderActionViewModel sellOrderActionViewModel;

      @KeepFieldType
      CollectionViewModel collectionViewModel;

      @KeepFieldType
      HomeViewModel homeViewModel;

      @KeepFieldType
      BuyViewModel buyViewModel;

      @KeepFieldType
      BenefitsViewModel benefitsViewModel;

      @KeepFieldType
      SelectKycViewModel selectKycViewModel;

      @KeepFieldType
      LoginViewModel loginViewModel;

      @KeepFieldType
      PassWordViewModel passWordViewModel;
    }
  }

  /**
   * Collects the Fragment for a new fragment component, carrying the root, retained and activity
   * components so fragments share the activity's parents.
   */
  private static final class FragmentCBuilder implements App_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // A null fragment fails here with a NullPointerException.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public App_HiltComponents.FragmentC build() {
      // Throws an IllegalStateException when fragment(...) was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Injects fragments with the same root singletons the activities receive, and creates view
   * components that know their fragment.
   */
  private static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public void injectBankBuyFragment(BankBuyFragment bankBuyFragment) {
    }

    @Override
    public void injectFastBuyFragment(FastBuyFragment fastBuyFragment) {
      // FastBuyFragment receives only the shared UserStore.
      injectFastBuyFragment2(fastBuyFragment);
    }

    @Override
    public void injectOtpUPIBuyFragment(OtpUPIBuyFragment otpUPIBuyFragment) {
    }

    @Override
    public void injectUPIBuyFragment(UPIBuyFragment uPIBuyFragment) {
    }

    @Override
    public void injectUsdtRechargeFragment(UsdtRechargeFragment usdtRechargeFragment) {
      // UsdtRechargeFragment receives the CustomerServiceStore and the UserStore.
      injectUsdtRechargeFragment2(usdtRechargeFragment);
    }

    @Override
    public void injectOperateUpiDialogFragment(OperateUpiDialogFragment operateUpiDialogFragment) {
    }

    @Override
    public void injectTeamCenterListFragment(TeamCenterListFragment teamCenterListFragment) {
      injectTeamCenterListFragment2(teamCenterListFragment);
    }

    @Override
    public void injectUPIOtherListFragment(UPIOtherListFragment uPIOtherListFragment) {
    }

    @Override
    public void injectUPIRecommendListFragment(UPIRecommendListFragment uPIRecommendListFragment) {
    }

    @Override
    public void injectUPIUsdtListFragment(UPIUsdtListFragment uPIUsdtListFragment) {
    }

    @Override
    public void injectInviteFriendDialogFragment(InviteFriendDialogFragment inviteFriendDialogFragment) {
      injectInviteFriendDialogFragment2(inviteFriendDialogFragment);
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
      injectHomeFragment2(homeFragment);
    }

    @Override
    public void injectBenefitsFragment(BenefitsFragment benefitsFragment) {
    }

    @Override
    public void injectBenefitsInviteFragment(BenefitsInviteFragment benefitsInviteFragment) {
    }

    @Override
    public void injectBenefitsTaskFragment(BenefitsTaskFragment benefitsTaskFragment) {
      injectBenefitsTaskFragment2(benefitsTaskFragment);
    }

    @Override
    public void injectOrderBuyFragment(OrderBuyFragment orderBuyFragment) {
      injectOrderBuyFragment2(orderBuyFragment);
    }

    @Override
    public void injectOrderSellFragment(OrderSellFragment orderSellFragment) {
    }

    @Override
    public void injectMineFragment(MineFragment mineFragment) {
      injectMineFragment2(mineFragment);
    }

    @Override
    public void injectRewardsListFragment(RewardsListFragment rewardsListFragment) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the parent activity, so a fragment resolves ViewModels through the activity's
      // key map. Each call still gets a new ViewModelCBuilder.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Views built here receive the fragment component as well as all three ancestors.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    private FastBuyFragment injectFastBuyFragment2(FastBuyFragment instance) {
      FastBuyFragment_MembersInjector.injectUserStore(instance, singletonCImpl.userStoreProvider.get());
      return instance;
    }

    private UsdtRechargeFragment injectUsdtRechargeFragment2(UsdtRechargeFragment instance) {
      UsdtRechargeFragment_MembersInjector.injectCustomerServiceStore(instance, singletonCImpl.customerServiceStoreProvider.get());
      UsdtRechargeFragment_MembersInjector.injectUserStore(instance, singletonCImpl.userStoreProvider.get());
      return instance;
    }

    private TeamCenterListFragment injectTeamCenterListFragment2(
        TeamCenterListFragment instance) {
      // Same TeamCenterRepository instance as TeamCenterActivity, so list and screen share state.
      TeamCenterListFragment_MembersInjector.injectTeamCenterRepository(instance, singletonCImpl.teamCenterRepositoryProvider.get());
      return instance;
    }

    private InviteFriendDialogFragment injectInviteFriendDialogFragment2(
        InviteFriendDialogFragment instance) {
      InviteFriendDialogFragment_MembersInjector.injectUserStore(instance, singletonCImpl.userStoreProvider.get());
      return instance;
    }

    private HomeFragment injectHomeFragment2(HomeFragment instance) {
      HomeFragment_MembersInjector.injectCustomerServiceStore(instance, singletonCImpl.customerServiceStoreProvider.get());
      return instance;
    }

    private BenefitsTaskFragment injectBenefitsTaskFragment2(BenefitsTaskFragment instance) {
      BenefitsTaskFragment_MembersInjector.injectUserStore(instance, singletonCImpl.userStoreProvider.get());
      BenefitsTaskFragment_MembersInjector.injectUserRepository(instance, singletonCImpl.userRepositoryProvider.get());
      // BenefitsTaskFragment takes three shared objects. The setter order does not matter, since
      // each call sets an independent field.
      BenefitsTaskFragment_MembersInjector.injectCustomerServiceStore(instance, singletonCImpl.customerServiceStoreProvider.get());
      return instance;
    }

    private OrderBuyFragment injectOrderBuyFragment2(OrderBuyFragment instance) {
      OrderBuyFragment_MembersInjector.injectCustomerServiceStore(instance, singletonCImpl.customerServiceStoreProvider.get());
      return instance;
    }

    private MineFragment injectMineFragment2(MineFragment instance) {
      // MineFragment receives the UserRepository, the UserStore and the CustomerServiceStore, the
      // same instances as the settings activities.
      MineFragment_MembersInjector.injectUserRepository(instance, singletonCImpl.userRepositoryProvider.get());
      MineFragment_MembersInjector.injectUserStore(instance, singletonCImpl.userStoreProvider.get());
      MineFragment_MembersInjector.injectCustomerServiceStore(instance, singletonCImpl.customerServiceStoreProvider.get());
      return instance;
    }
  }

  /**
   * Collects the View for a view component nested under a fragment.
   */
  private static final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // A null view fails here with a NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewWithFragmentC build() {
      // Throws an IllegalStateException when view(...) was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Holds only references to its four ancestors and adds no bindings. The view argument is not
   * kept in a field.
   */
  private static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Collects the View for a view component that hangs directly off an activity, without a
   * fragment.
   */
  private static final class ViewCBuilder implements App_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // A null view fails here with a NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewC build() {
      // Throws an IllegalStateException when view(...) was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Like ViewWithFragmentCImpl, it keeps only its ancestors and provides nothing of its own.
   */
  private static final class ViewCImpl extends App_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }
}
