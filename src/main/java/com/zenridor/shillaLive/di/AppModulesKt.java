/*
 * Builds one Koin module that binds three types: LiveBroadcastViewModel as a factory, and
 * LiveBroadcastAPI and ChatAPI as singletons created from named Retrofit instances.
 * ModuleDefinition is the function that Koin's module builder runs against the new Module. It
 * registers each binding as a BeanDefinition whose creator is one of three nested function
 * objects. When the view model is requested, its creator resolves both APIs from the scope, and
 * those resolve the Retrofit instances named "default_api" and "chat_api". Both named Retrofit
 * bindings therefore have to be resolvable in the same Koin application, or the first view model
 * request fails.
 */
package com.zenridor.shillaLive.di;

import com.zenridor.shillaLive.model.network.api.ChatAPI;
import com.zenridor.shillaLive.model.network.api.LiveBroadcastAPI;
import com.zenridor.shillaLive.view.binding.LiveBroadcastViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;
import org.koin.dsl.ModuleKt;

import retrofit2.Retrofit;

/**
 * Koin definitions for the live broadcast view model and its network APIs.
 */
public final class AppModulesKt {

  /**
   * Built once when the class loads. The two false flags are the module-level eager-start and
   * override options, so nothing here is created eagerly.
   */
  private static final Module appModule = ModuleKt.module(false, false, AppModulesKt.ModuleDefinition.INSTANCE);

  /**
   * Every call returns the same shared Module built above.
   */
  public static final Module getModule() {
     return AppModulesKt.appModule;
  }

  /**
   * Koin's module-building lambda: invoke receives the Module under construction, hands it to
   * configure, and returns Unit as the Kotlin function type requires.
   */
  static final class ModuleDefinition extends Lambda implements Function1 {

     public static final AppModulesKt.ModuleDefinition INSTANCE = new AppModulesKt.ModuleDefinition();

     @Override
     public Object invoke(Object module) {
        this.configure((Module)module);
        return Unit.INSTANCE;
     }
     
     /**
      * Declares the three bindings in sequence. Both qualifier arguments of each BeanDefinition
      * are null, so each type is bound by its class alone. The local definition variable is reused
      * once each declaration is done.
      */
     public final void configure(Module $this$module) {
        AppModulesKt.ModuleDefinition.liveViewModelDefinition viewModelFactory = AppModulesKt.ModuleDefinition.liveViewModelDefinition.INSTANCE;
        // Factory kind makes Koin call the creator on every request, so each request gets a fresh
        // LiveBroadcastViewModel.
        Kind factoryKind = Kind.Factory;
        BeanDefinition definition = new BeanDefinition<>((Qualifier)null, (Qualifier)null, Reflection.getOrCreateKotlinClass(LiveBroadcastViewModel.class));
        definition.setDefinition(viewModelFactory);
        definition.setKind(factoryKind);
        $this$module.declareDefinition(definition, new Options(false, false));
        // Flags the already declared definition as a view model, so Koin's Android view-model
        // helpers can resolve it.
        org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(definition);
        AppModulesKt.ModuleDefinition.liveBroadcastApiDefinition liveBroadcastApiFactory = AppModulesKt.ModuleDefinition.liveBroadcastApiDefinition.INSTANCE;
        // Single kind makes Koin create the API once and return that same instance afterwards. The
        // ChatAPI binding below reuses this kind.
        Kind singleKind = Kind.Single;
        definition = new BeanDefinition<>((Qualifier)null, (Qualifier)null, Reflection.getOrCreateKotlinClass(LiveBroadcastAPI.class));
        definition.setDefinition(liveBroadcastApiFactory);
        definition.setKind(singleKind);
        $this$module.declareDefinition(definition, new Options(false, false));
        AppModulesKt.ModuleDefinition.chatApiDefinition chatApiFactory = AppModulesKt.ModuleDefinition.chatApiDefinition.INSTANCE;
        definition = new BeanDefinition<>((Qualifier)null, (Qualifier)null, Reflection.getOrCreateKotlinClass(ChatAPI.class));
        definition.setDefinition(chatApiFactory);
        definition.setKind(singleKind);
        $this$module.declareDefinition(definition, new Options(false, false));
     }

     /**
      * The 1 is the lambda's arity: its one argument is the Module.
      */
     ModuleDefinition() {
        super(1);
     }


     /**
      * Creator for the view model. It resolves LiveBroadcastAPI and ChatAPI from the requesting
      * scope and ignores the definition parameters.
      */
     static final class liveViewModelDefinition extends Lambda<LiveBroadcastViewModel> implements Function2<Scope, DefinitionParameters, LiveBroadcastViewModel> {

        public static final AppModulesKt.ModuleDefinition.liveViewModelDefinition INSTANCE = new AppModulesKt.ModuleDefinition.liveViewModelDefinition();

        @Override
        public final LiveBroadcastViewModel invoke(Scope $this$viewModel, DefinitionParameters it) {
           return new LiveBroadcastViewModel((LiveBroadcastAPI)$this$viewModel.get(Reflection.getOrCreateKotlinClass(LiveBroadcastAPI.class), (Qualifier)null, (Function0)null), (ChatAPI)$this$viewModel.get(Reflection.getOrCreateKotlinClass(ChatAPI.class), (Qualifier)null, (Function0)null));
        }

        liveViewModelDefinition() {
           super(2);
        }

     }

     /**
      * Creator for LiveBroadcastAPI. Retrofit generates the implementation from the interface's
      * annotations, using the base URL and converters of the Retrofit named "default_api".
      */
     static final class liveBroadcastApiDefinition extends Lambda<LiveBroadcastAPI> implements Function2<Scope, DefinitionParameters, LiveBroadcastAPI> {

        public static final AppModulesKt.ModuleDefinition.liveBroadcastApiDefinition INSTANCE = new AppModulesKt.ModuleDefinition.liveBroadcastApiDefinition();

        @Override
        public final LiveBroadcastAPI invoke(Scope $this$single, DefinitionParameters it) {
           Retrofit retrofit = (Retrofit)$this$single.get(Reflection.getOrCreateKotlinClass(Retrofit.class), QualifierKt.named("default_api"), (Function0)null);
           return retrofit.create(LiveBroadcastAPI.class);
        }

        liveBroadcastApiDefinition() {
           super(2);
        }
     }
     
     /**
      * Same pattern for ChatAPI, but against the Retrofit named "chat_api", so chat calls use
      * whatever base URL that instance carries.
      */
     static final class chatApiDefinition extends Lambda<ChatAPI> implements Function2<Scope, DefinitionParameters, ChatAPI> {

        public static final  AppModulesKt.ModuleDefinition.chatApiDefinition INSTANCE = new chatApiDefinition();

        @Override
        public final ChatAPI invoke(Scope $this$single, DefinitionParameters it) {
           Retrofit retrofit = (Retrofit)$this$single.get(Reflection.getOrCreateKotlinClass(Retrofit.class), QualifierKt.named("chat_api"), (Function0)null);
           return retrofit.create(ChatAPI.class);
        }

        chatApiDefinition() {
           super(2);
        }
     }
  }
}
