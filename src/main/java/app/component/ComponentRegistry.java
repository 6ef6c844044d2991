/*
 * Builds the player scope's object graph from the app component, service component, scope module,
 * dependencies and settings; getResult then asks the player model provider for the finished
 * PlayerModel. The constructor creates the providers in dependency order, since each one takes
 * earlier providers as arguments, and it wraps most of them with Memoizer.memoize. Each listener
 * kind (start, click, show, state, metadata, playback, error, close, resume, pause, update, status
 * and tracking) is gathered into a ProviderSet. That set joins single providers with collection
 * providers, mixing service component groups with locally built bindings.
 */
package app.component;

import java.util.List;

// The player model is bound late through a delegate because the factories that build it depend on it.
public final class ComponentRegistry extends BaseComponent {

    public final AppComponent appComponent;
    public final ServiceComponent serviceComponent;
    public final SharedState sharedState;
    public final Dependencies dependencies;
    public final Settings settings;
    public final Provider2 sourceAdapter;
    public final ModuleContextProvider moduleContext;
    public final SettingsProvider settingsProvider;
    public final Provider2 moduleSettings;
    public final ModuleSettingsProvider moduleSettingsProvider;
    public final Provider2 settingsBinding;
    public final Provider2 environmentBinding;
    public final Provider2 contextBinding;
    public final Provider2 clockBinding;
    public final Provider2 sourceBinding;
    public final Provider2 startListenerCollection;
    public final Provider2 hostContextBinding;
    public final Provider2 sharedStateBinding;
    public final Provider2 startListeners;
    public final Provider2 defaultBinding;
    public final Provider2 clickBinding;
    public final ModuleConfigProvider moduleConfig;
    public final ModuleStateProvider moduleState;
    public final Provider2 storeBinding;
    public final Provider2 viewBinding;
    public final Provider2 clickListeners;
    public final Provider2 requestBinding;
    public final Provider2 loggerBinding;
    public final Provider2 showBinding;
    public final Provider2 defaultShowBinding;
    public final Provider2 showListeners;
    public final Provider2 stateCollection;
    public final Provider2 requestStateBinding;
    public final Provider2 defaultStateBinding;
    public final Provider2 defaultEventBinding;
    public final Provider2 eventSource;
    public final Provider2 eventListeners;
    public final DependencyProvider dependencyProvider;
    public final Provider2 dependencyBridge;
    public final Provider2 stateListeners;
    public final Provider2 metadataBinding;
    public final Provider2 metadataListeners;
    public final Provider2 playbackBinding;
    public final Provider2 playbackListeners;
    public final Provider2 errorBinding;
    public final Provider2 errorListeners;
    public final Provider2 clickRelay;
    public final Provider2 closeBinding;
    public final Provider2 closeListeners;
    public final Provider2 resumeListeners;
    public final Provider2 pauseBinding;
    public final Provider2 pauseListeners;
    public final Provider2 updateBinding;
    public final Provider2 requestUpdateBinding;
    public final Provider2 updateCoordinator;
    public final Provider2 timerBinding;
    public final Provider2 trackingCollection;
    public final Provider2 trackingListeners;
    public final Provider2 presenter;
    public final Provider2 defaultsBinding;
    public final Provider2 timedDefaults;
    public final Provider2 dependencyState;
    /**
     * Its delegate is assigned near the end of the constructor, after the playlist, channel, info,
     * video and coordinator model bindings have already taken this provider as an argument.
     */
    public final DelegateProvider playerModel;
    public final Provider2 playlistModel;
    public final Provider2 channelModel;
    public final Provider2 infoModel;
    public final Provider2 videoModel;
    public final Provider2 modelCoordinator;
    public final Provider2 resultBinding;
    public final Provider2 hostBinding;
    public final Provider2 completion;
    public final Provider2 finish;

    public ComponentRegistry(
            AppComponent component,
            ServiceComponent config,
            ScopeModule module,
            Dependencies deps,
            Settings settings) {

        this.appComponent = component;
        this.serviceComponent = config;
        // A fresh SharedState for each registry; this one instance goes both to sharedStateBinding
        // and to the click link in the close listener set.
        this.sharedState = new SharedState();
        this.dependencies = deps;
        this.settings = settings;

        // Case 0 of FactoryProvider reads a SourceConfig from the app component's source provider
        // and wraps its value in a SourceAdapter.
        sourceAdapter = Memoizer.memoize(new FactoryProvider(0, component.sourceProvider));
        moduleContext = new ModuleContextProvider(module);
        settingsProvider = new SettingsProvider(settings);
        // The module settings join the module context with the raw settings; later factories take
        // the ModuleSettingsProvider wrapper built next, not this binding directly.
        moduleSettings = Memoizer.memoize(new ModuleSettingsFactory(moduleContext, settingsProvider, 0));
        moduleSettingsProvider = new ModuleSettingsProvider(moduleSettings);
        settingsBinding = Memoizer.memoize(new SettingsBindingFactory(settings, moduleSettingsProvider, 1));
        // This one defaults provider serves both the environment binding here and defaultsBinding
        // further down.
        DefaultsProvider defaults = shared.SharedProviders.DEFAULTS;
        environmentBinding = Memoizer.memoize(new EnvironmentBindingFactory(
                moduleContext,
                component.environment,
                settingsBinding,
                defaults,
                0));
        contextBinding = Memoizer.memoize(new LinkedBindingFactory(component.contextProvider, environmentBinding, 0));
        // Case 0 of TripleBindingFactory joins the environment, the source adapter and the system
        // clock; case 1 of the same class is used later for the show binding.
        clockBinding = Memoizer.memoize(new TripleBindingFactory(environmentBinding, sourceAdapter, Clocks.SYSTEM, 0));
        // The source binding needs sourceAdapter, contextBinding and clockBinding built first; it
        // then feeds the start, state and tracking collections and the presenter.
        sourceBinding = Memoizer.memoize(new SourceBindingFactory(
                sourceAdapter,
                contextBinding,
                component.backgroundProvider,
                clockBinding,
                component.timerProvider));
        // One background runner is shared by the start, show, event, view state, view error,
        // pause, update, request update, tracking and update coordinator factories.
        TaskRunner runner = SharedRunners.BACKGROUND;
        startListenerCollection = Memoizer.memoize(new StateBindingFactory(sourceBinding, runner, settingsBinding, 0));
        // Joins the service host context, the module context and the app component's dependency
        // switch; sharedStateBinding and errorBinding both read from it.
        hostContextBinding = Memoizer.memoize(new HostContextFactory(config.hostContext, moduleContext, component.dependencySwitch));
        sharedStateBinding = Memoizer.memoize(new SharedStateFactory(sharedState, hostContextBinding, 1));

        int sizeHint = ProviderSet.sizeHint;
        // Every listener set follows this pattern: a list of single providers and a list of
        // collection providers, each given to withCapacity with the number of adds that follow,
        // then combined into a ProviderSet. Here the counts are one single provider and three
        // collections.
        List startIndividuals = collect.ListFactory.withCapacity(1);
        List startCollections = collect.ListFactory.withCapacity(3);
        startCollections.add(config.startListenerGroup);
        startCollections.add(config.startListenerExtras);
        startCollections.add(startListenerCollection);
        startIndividuals.add(sharedStateBinding);
        // The start set goes to the controller later, alongside errorListeners.
        startListeners = Memoizer.memoize(new StartListenerFactory(0, new ProviderSet(startIndividuals, startCollections)));

        // The default binding is the base for the click, default show, default state, default
        // event, playback, close and update bindings, and it is also passed to the controller.
        defaultBinding = Memoizer.memoize(DefaultProviders.DEFAULT);
        clickBinding = Memoizer.memoize(new ClickBindingFactory(defaultBinding, component.backgroundProvider, 0));
        // Module config and module state both come from the same scope module that supplies the
        // module context.
        moduleConfig = new ModuleConfigProvider(module);
        moduleState = new ModuleStateProvider(module);
        storeBinding = Memoizer.memoize(new StoreBindingFactory(
                component.primaryStore,
                component.secondaryStore,
                moduleContext,
                moduleState,
                config.clockProvider));

        // Both are built from deps, with selector values 3 and 2, and they are passed only to the
        // view binding.
        DependencySwitchProvider dependencySwitch = new DependencySwitchProvider(3, deps);
        DependencySwitchFactory dependencySwitchFactory = new DependencySwitchFactory(2, deps);
        // The view binding needs thirteen inputs ready, including storeBinding and both dependency
        // switches; the view click, show, state, error and update factories all draw on it.
        viewBinding = Memoizer.memoize(new ViewBindingFactory(
                component.contextProvider,
                component.backgroundProvider,
                component.stateProvider,
                moduleConfig,
                moduleContext,
                config.layoutProvider,
                storeBinding,
                dependencySwitch,
                dependencySwitchFactory,
                component.sessionProvider,
                config.viewProvider,
                component.featureProvider,
                config.clockProvider));

        // The view click factory is not memoized itself; it enters the click set as one of its
        // three single providers.
        ViewClickFactory viewClick = new ViewClickFactory(viewBinding);
        List clickIndividuals = collect.ListFactory.withCapacity(3);
        List clickCollections = collect.ListFactory.withCapacity(2);
        clickIndividuals.add(config.clickListener);
        clickCollections.add(config.clickListenerGroup);
        clickCollections.add(config.clickListenerExtras);
        clickIndividuals.add(clickBinding);
        clickIndividuals.add(viewClick);
        clickListeners = Memoizer.memoize(new ClickListenerFactory(1, new ProviderSet(clickIndividuals, clickCollections)));

        // Request and logger bindings are always used as a pair: in the show, request state, pause
        // and request update bindings.
        requestBinding = Memoizer.memoize(new RequestBindingFactory(
                component.contextProvider,
                component.requestProvider,
                component.auxiliaryStore,
                moduleConfig,
                moduleContext,
                component.primaryStore,
                0));
        loggerBinding = Memoizer.memoize(new LoggerBindingFactory(
                component.contextProvider,
                component.requestProvider,
                moduleConfig,
                moduleContext,
                component.primaryStore,
                component.loggerProvider,
                config.requestContext));
        showBinding = Memoizer.memoize(new TripleBindingFactory(requestBinding, runner, loggerBinding, 1));
        // Case 0 of DefaultBindingFactory builds on the default binding and background provider;
        // case 1 builds defaultsBinding from the environment and shared defaults.
        defaultShowBinding = Memoizer.memoize(new DefaultBindingFactory(defaultBinding, component.backgroundProvider, 0));

        ViewShowFactory viewShow = new ViewShowFactory(viewBinding);
        List showIndividuals = collect.ListFactory.withCapacity(5);
        List showCollections = collect.ListFactory.withCapacity(2);
        showIndividuals.add(config.showListener);
        showIndividuals.add(config.showListenerExtra);
        showCollections.add(config.showListenerGroup);
        showCollections.add(config.showListenerExtras);
        showIndividuals.add(showBinding);
        showIndividuals.add(defaultShowBinding);
        showIndividuals.add(viewShow);
        // The show set has five single providers: two from the service component, the show
        // binding, the default show binding and the view show factory.
        showListeners = Memoizer.memoize(new events.ShowListenerFactory(1, new ProviderSet(showIndividuals, showCollections)));

        // stateCollection joins the state set as a collection, while requestStateBinding, case 1
        // of the same factory class, joins as a single provider.
        stateCollection = Memoizer.memoize(new PairBindingFactory(sourceBinding, settingsBinding, 0));
        requestStateBinding = Memoizer.memoize(new PairBindingFactory(requestBinding, loggerBinding, 1));
        defaultStateBinding = Memoizer.memoize(new DefaultStateFactory(defaultBinding, component.backgroundProvider, 0));
        defaultEventBinding = Memoizer.memoize(new DefaultEventFactory(defaultBinding, component.backgroundProvider, 1));
        // eventSource feeds the event source factory here and is also passed directly to the
        // player model factory.
        eventSource = Memoizer.memoize(bindings.StaticProviders.EVENT_SOURCE);

        EventSourceFactory eventSourceFactory = new EventSourceFactory(eventSource, runner, 1);
        List eventIndividuals = collect.ListFactory.withCapacity(2);
        List eventCollections = collect.ListFactory.withCapacity(1);
        eventCollections.add(config.eventListenerGroup);
        eventIndividuals.add(defaultEventBinding);
        eventIndividuals.add(eventSourceFactory);
        // eventListeners is used only by eventLink, which makes it a single provider in the state
        // set.
        eventListeners = Memoizer.memoize(new EventListenerFactory(new ProviderSet(eventIndividuals, eventCollections), moduleContext, 0));

        LinkedBindingFactory eventLink = new LinkedBindingFactory(eventListeners, runner, 1);
        ViewStateFactory viewState = new ViewStateFactory(viewBinding, runner, 0);
        // One DependencyProvider over deps feeds the dependency bridge, the presenter, the
        // dependency holder, the model factory, the four model bindings, the coordinator and the
        // player model.
        dependencyProvider = new DependencyProvider(deps);
        dependencyBridge = Memoizer.memoize(new DependencyBridgeFactory(dependencyProvider, moduleSettingsProvider, 1));
        // The settings state factory takes dependencyBridge, so the bridge has to be built just
        // before it.
        SettingsStateFactory settingsStateFactory = new SettingsStateFactory(settings, dependencyBridge, 1);

        // The state set has seven single providers and three collections, the largest set here.
        List stateIndividuals = collect.ListFactory.withCapacity(7);
        List stateCollections = collect.ListFactory.withCapacity(3);
        stateIndividuals.add(serviceComponent.stateListener);
        stateIndividuals.add(serviceComponent.stateListenerExtra);
        stateCollections.add(serviceComponent.stateListenerGroup);
        stateCollections.add(serviceComponent.stateListenerExtras);
        stateCollections.add(stateCollection);
        stateIndividuals.add(requestStateBinding);
        stateIndividuals.add(defaultStateBinding);
        stateIndividuals.add(eventLink);
        stateIndividuals.add(viewState);
        stateIndividuals.add(settingsStateFactory);
        stateListeners = Memoizer.memoize(new ListenerSetFactory(new ProviderSet(stateIndividuals, stateCollections), 0));

        metadataBinding = Memoizer.memoize(new MetadataBindingFactory(moduleContext, appComponent.secondaryStore, 1));
        MetadataListenerFactory metadataListener = new MetadataListenerFactory(metadataBinding);
        List metadataIndividuals = collect.ListFactory.withCapacity(1);
        List metadataCollections = collect.ListFactory.withCapacity(1);
        metadataCollections.add(serviceComponent.metadataListenerGroup);
        metadataIndividuals.add(metadataListener);
        metadataListeners = Memoizer.memoize(new MetadataSetFactory(3, new ProviderSet(metadataIndividuals, metadataCollections)));

        playbackBinding = Memoizer.memoize(new PlaybackBindingFactory(defaultBinding, appComponent.backgroundProvider, 0));
        List playbackIndividuals = collect.ListFactory.withCapacity(1);
        List playbackCollections = collect.ListFactory.withCapacity(1);
        playbackCollections.add(serviceComponent.playbackListenerGroup);
        playbackIndividuals.add(playbackBinding);
        playbackListeners = Memoizer.memoize(new PlaybackSetFactory(2, new ProviderSet(playbackIndividuals, playbackCollections)));

        // The error binding reads hostContextBinding, the same host context binding that
        // sharedStateBinding uses.
        errorBinding = Memoizer.memoize(new ErrorBindingFactory(hostContextBinding, 0));
        ViewErrorFactory viewError = new ViewErrorFactory(viewBinding, runner, 0);
        // The error set holds six single providers, four from the service component and two local,
        // plus three service component groups.
        List errorIndividuals = collect.ListFactory.withCapacity(6);
        List errorCollections = collect.ListFactory.withCapacity(3);
        errorIndividuals.add(serviceComponent.errorListener);
        errorIndividuals.add(serviceComponent.errorLogger);
        errorIndividuals.add(serviceComponent.errorMonitor);
        errorCollections.add(serviceComponent.errorListenerGroup);
        errorCollections.add(serviceComponent.errorLoggerGroup);
        errorCollections.add(serviceComponent.errorMonitorGroup);
        errorIndividuals.add(serviceComponent.errorTracker);
        errorIndividuals.add(errorBinding);
        errorIndividuals.add(viewError);
        errorListeners = Memoizer.memoize(new ErrorSetFactory(0, new ProviderSet(errorIndividuals, errorCollections)));

        // The click relay wraps the whole click listener set; the two-argument
        // LinkedBindingFactory then joins it with sharedState, and that link is a single provider
        // in the close set.
        clickRelay = Memoizer.memoize(new ClickRelayFactory(clickListeners, 0));
        LinkedBindingFactory clickLink = new LinkedBindingFactory(sharedState, clickRelay);
        closeBinding = Memoizer.memoize(new CloseBindingFactory(defaultBinding, appComponent.backgroundProvider, 0));
        List closeIndividuals = collect.ListFactory.withCapacity(2);
        List closeCollections = collect.ListFactory.withCapacity(1);
        closeCollections.add(serviceComponent.closeListenerGroup);
        closeIndividuals.add(clickLink);
        closeIndividuals.add(closeBinding);
        closeListeners = Memoizer.memoize(new CloseSetFactory(new ProviderSet(closeIndividuals, closeCollections), 1));

        // Resume has no local providers: the single list is empty, and the only collection is the
        // service component's group.
        List resumeIndividuals = collect.ListFactory.withCapacity(0);
        List resumeCollections = collect.ListFactory.withCapacity(1);
        resumeCollections.add(serviceComponent.resumeListenerGroup);
        resumeListeners = Memoizer.memoize(new ResumeSetFactory(new ProviderSet(resumeIndividuals, resumeCollections)));

        pauseBinding = Memoizer.memoize(new PauseBindingFactory(requestBinding, runner, loggerBinding, 0));
        List pauseIndividuals = collect.ListFactory.withCapacity(1);
        // The pause set comes from d_2.d, which is given the single provider list twice,
        // pauseBinding and an empty collection list, instead of the explicit add pattern.
        ProviderSet pauseSet = androidx.recyclerview.widget.d_2.d(pauseIndividuals, pauseBinding, pauseIndividuals,
                collect.ListFactory.withCapacity(0));
        pauseListeners = Memoizer.memoize(new ListenerSetFactory(pauseSet, 1));

        updateBinding = Memoizer.memoize(new UpdateBindingFactory(defaultBinding, appComponent.backgroundProvider, 1));
        ViewUpdateFactory viewUpdate = new ViewUpdateFactory(viewBinding, runner, 0);
        List updateIndividuals = collect.ListFactory.withCapacity(2);
        List updateCollections = collect.ListFactory.withCapacity(1);
        updateCollections.add(serviceComponent.updateListenerGroup);
        updateIndividuals.add(updateBinding);
        updateIndividuals.add(viewUpdate);
        // The update set is not memoized; only the update coordinator uses it, together with the
        // request update set.
        UpdateSetFactory updateSet = new UpdateSetFactory(new ProviderSet(updateIndividuals, updateCollections));

        requestUpdateBinding = Memoizer.memoize(new RequestUpdateFactory(requestBinding, runner, loggerBinding, 0));
        List requestUpdateIndividuals = collect.ListFactory.withCapacity(1);
        ProviderSet requestUpdateSet = androidx.recyclerview.widget.d_2.d(requestUpdateIndividuals, requestUpdateBinding,
                requestUpdateIndividuals, collect.ListFactory.withCapacity(0));
        updateCoordinator = Memoizer.memoize(new UpdateCoordinatorFactory(updateSet, requestUpdateSet, runner,
                appComponent.stateProvider, 0));

        ModuleOptionsProvider moduleOptions = new ModuleOptionsProvider(module);
        OptionsBindingFactory optionsBinding = new OptionsBindingFactory(moduleContext, moduleOptions,
                serviceComponent.optionsProvider, moduleState);
        List statusIndividuals = collect.ListFactory.withCapacity(1);
        List statusCollections = collect.ListFactory.withCapacity(1);
        statusCollections.add(serviceComponent.statusListenerGroup);
        statusIndividuals.add(serviceComponent.statusListener);
        StatusSetFactory statusSet = new StatusSetFactory(new ProviderSet(statusIndividuals, statusCollections));
        // The controller and its status set are not memoized, and only the player model factory
        // receives the controller.
        ControllerFactory controller = new ControllerFactory(moduleConfig, moduleContext, startListeners, errorListeners,
                serviceComponent.statusTracker, optionsBinding, defaultBinding, statusSet);

        // settingsStateProvider feeds the timer binding, the presenter and both overlay factories.
        SettingsStateProvider settingsStateProvider = new SettingsStateProvider(settings);
        timerBinding = Memoizer.memoize(new TimerBindingFactory(settingsStateProvider, appComponent.timerProvider, 0));
        trackingCollection = Memoizer.memoize(new TrackingBindingFactory(sourceBinding, runner, settingsBinding, 0));
        List trackingIndividuals = collect.ListFactory.withCapacity(0);
        List trackingCollections = collect.ListFactory.withCapacity(2);
        trackingCollections.add(serviceComponent.trackingListenerGroup);
        trackingCollections.add(trackingCollection);
        // Tracking has no single providers, only the service group and the local tracking
        // collection, and its factory also takes the host context and module context.
        trackingListeners = Memoizer.memoize(new TrackingSetFactory(serviceComponent.hostContext,
                new ProviderSet(trackingIndividuals, trackingCollections), moduleContext, 1));

        // The presenter takes the state, show, playback and tracking listener sets, so all four
        // must exist first.
        presenter = Memoizer.memoize(new PresenterFactory(
                serviceComponent.hostContext,
                serviceComponent.sessionTracker,
                settingsProvider,
                settingsStateProvider,
                dependencyProvider,
                appComponent.sessionProvider,
                stateListeners,
                showListeners,
                playbackListeners,
                moduleContext,
                appComponent.environment,
                serviceComponent.signalSource,
                sourceBinding,
                timerBinding,
                appComponent.timerProvider,
                trackingListeners,
                appComponent.secondaryStore,
                serviceComponent.clockProvider));
        // The overlay and the player model reach the presenter only through this wrapper.
        PresenterProvider presenterProvider = new PresenterProvider(presenter);

        defaultsBinding = Memoizer.memoize(new DefaultBindingFactory(appComponent.environment, defaults, 1));
        // Timed defaults feed both the overlay factory and the completion binding.
        timedDefaults = Memoizer.memoize(new TimedDefaultsFactory(defaultsBinding, appComponent.backgroundProvider,
                serviceComponent.hostContext, appComponent.timerProvider, 0));
        OverlayFactory overlay = new OverlayFactory(serviceComponent.overlayProvider, settingsStateProvider,
                timedDefaults, presenterProvider);
        OverlayStateFactory overlayState = new OverlayStateFactory(serviceComponent.overlayProvider, settingsStateProvider, 0);
        DependencyHolder dependencyHolder = new DependencyHolder(dependencyProvider);
        // Case 1 of FactoryProvider opens a session through the holder's DependencyProvider and
        // wraps it in SessionBinding and then SessionState.
        dependencyState = Memoizer.memoize(new FactoryProvider(1, dependencyHolder));

        // The model factory is not memoized and is shared by the model coordinator and the player
        // model factory.
        ModelFactory model = new ModelFactory(
                appComponent.hostProvider,
                serviceComponent.signalSource,
                moduleSettingsProvider,
                dependencyProvider,
                overlay,
                overlayState,
                appComponent.backgroundProvider,
                dependencyState);

        playerModel = new DelegateProvider();
        // TrackingSetFactory, StateBindingFactory and PlaybackBindingFactory are reused here with
        // case indexes 2, 2 and 1. These differ from the indexes used for the listener bindings
        // built from the same classes above.
        playlistModel = Memoizer.memoize(new TrackingSetFactory(moduleOptions, playerModel, dependencyProvider, 2));
        channelModel = Memoizer.memoize(new StateBindingFactory(moduleOptions, playerModel, dependencyProvider, 2));
        infoModel = Memoizer.memoize(new InfoModelFactory(moduleOptions, playerModel, dependencyProvider));
        videoModel = Memoizer.memoize(new PlaybackBindingFactory(playerModel, dependencyProvider, 1));
        modelCoordinator = Memoizer.memoize(new ModelCoordinatorFactory(appComponent.contextProvider, dependencyProvider,
                model, playerModel));

        // The signal context is built only for the player model factory.
        SignalContextFactory signalContext = new SignalContextFactory(appComponent.contextProvider,
                serviceComponent.signalSource);
        Provider2 playerModelBinding = Memoizer.memoize(new PlayerModelFactory(
                controller,
                appComponent.backgroundProvider,
                dependencyProvider,
                presenterProvider,
                model,
                moduleSettingsProvider,
                serviceComponent.sessionTracker,
                playlistModel,
                channelModel,
                infoModel,
                videoModel,
                modelCoordinator,
                signalContext,
                appComponent.sessionProvider,
                appComponent.environment,
                appComponent.contextProvider,
                dependencyState,
                eventSource,
                appComponent.registryProvider));
        // The delegate must be set exactly once; if a delegate is already present,
        // IllegalStateException is thrown instead of replacing it.
        if (playerModel.delegate != null) {
            throw new IllegalStateException();
        }
        playerModel.delegate = playerModelBinding;

        // The result and finish bindings share the show, click and close sets and the completion
        // group and listener. The result binding adds the module context and state, and finish
        // adds the playback listeners.
        resultBinding = Memoizer.memoize(new ResultFactory(showListeners, clickListeners,
                serviceComponent.completionListenerGroup, closeListeners, serviceComponent.completionListener,
                moduleContext, moduleState));
        hostBinding = Memoizer.memoize(new HostBindingFactory(serviceComponent.hostContext, moduleContext, 0));
        // Completion joins the background provider, the timed defaults and the host binding built
        // just before it.
        completion = Memoizer.memoize(new CompletionFactory(appComponent.backgroundProvider, timedDefaults, hostBinding, 0));
        finish = Memoizer.memoize(new FinishFactory(showListeners, clickListeners,
                serviceComponent.completionListenerGroup, closeListeners, serviceComponent.completionListener,
                playbackListeners));
    }


    /**
     * Resolves through the delegate set in the constructor and casts the value to PlayerModel.
     */
    public final PlayerModel getResult() {
        return (PlayerModel) playerModel.get();
    }
}
