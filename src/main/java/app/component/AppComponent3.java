/*
 * Wires a session-scoped graph of providers from an app graph, a parent graph and three modules,
 * then exposes builders for offline and live sessions plus the session result and options. The
 * constructor builds each provider in dependency order and wraps most factories with
 * CachedProviders.cache. For each listener group it packs this component's own providers, together
 * with parent contributions, into a ProviderSet. The monitor, reporter, logger, shared listener
 * and host view factories are each fed to several groups. The result provider is created empty
 * first and bound last, closing the loop between the view providers and the view session they
 * feed.
 */
package app.component;

import collect.PresizedLists;
import java.util.List;
import relay.RelayFactory;
import watch.WatcherFactories;

/**
 * Every field is public and final, so the constructor assigns each one exactly once. Callers read
 * the Provider2 fields through get. The order of the declarations below does not drive
 * construction; the order of assignments in the constructor does.
 */
public final class AppComponent3 extends SessionComponentBase {
    public final AppGraph appGraph;
    public final ParentGraph parentGraph;
    /**
     * A plain, uncached factory over the session module, passed to many factories below: the
     * tracker, monitor, reporter, logger, watcher set, extra monitor, presenter, content factories
     * and the module context provider.
     */
    public final ModuleContextFactory moduleContextFactory;
    public final Provider2 sessionContextProvider;
    public final Provider2 selfOptionProvider;
    public final Provider2 optionsProvider;
    public final Provider2 sharedListenerProvider;
    public final Provider2 notifierListenerProvider;
    public final ModuleConfigFactory configFactory;
    public final ModuleStateFactory stateFactory;
    public final Provider2 trackerProvider;
    public final Provider2 monitorProvider;
    public final Provider2 notifierProvider;
    public final Provider2 reporterProvider;
    public final Provider2 loggerProvider;
    public final Provider2 reporterRelayProvider;
    public final Provider2 relayListenerProvider;
    public final Provider2 relayProvider;
    public final Provider2 reporterDispatchProvider;
    public final Provider2 dispatchListenerProvider;
    public final Provider2 watcherListenerProvider;
    public final Provider2 watcherProvider;
    public final Provider2 watcherSetProvider;
    public final Provider2 dispatcherProvider;
    public final Provider2 extraMonitorProvider;
    public final Provider2 extraListenersProvider;
    public final Provider2 hubListenerProvider;
    public final Provider2 hubProvider;
    public final Provider2 sessionBroadcastProvider;
    public final Provider2 broadcasterProvider;
    public final Provider2 notifierBridgeProvider;
    public final Provider2 forwarderListenerProvider;
    public final Provider2 forwarderProvider;
    public final Provider2 signallerProvider;
    public final Provider2 reporterAnnounceProvider;
    public final Provider2 announcerProvider;
    public final Provider2 registryListenerProvider;
    public final Provider2 reporterRegistryProvider;
    public final Provider2 registryProvider;
    public final Provider2 presenterProvider;
    public final Provider2 moduleContextProvider;
    public final Provider2 viewStateProvider;
    /**
     * Typed as DelegateProvider rather than a cached Provider2 so it can be handed to the view
     * providers before it has a target; the constructor assigns its delegate as its final step.
     */
    public final DelegateProvider resultProvider;
    public final Provider2 viewTrackerProvider;
    public final Provider2 viewMeasurerProvider;
    public final Provider2 viewRendererProvider;
    public final Provider2 viewListenerProvider;
    public final Provider2 viewControllerProvider;

    /**
     * app and parent are kept in fields. memoryModule backs the module context, config, state and
     * binding factories, and tls backs the host value, state and view factories. bindings backs
     * the binding view, state and config factories, the presenter link, and the notifier and
     * broadcaster factories handed to the view binder.
     */
    public AppComponent3(AppGraph app, ParentGraph parent, SessionModule memoryModule, HostModule tls, BindingModule bindings) {
        this.appGraph = app;
        this.parentGraph = parent;

        // A single holder instance is shared by two factories, the self-option LinkFactory and the
        // ForwardingFactory in the forwarder group, so both receive the same object.
        InstanceHolder holder = new InstanceHolder();

        this.moduleContextFactory = new ModuleContextFactory(memoryModule);

        this.sessionContextProvider = CachedProviders.cache(
                new SessionContextFactory(parent.sessionInfoProvider, this.moduleContextFactory, app.sessionValueFactory));
        this.selfOptionProvider = CachedProviders.cache(new LinkFactory(holder, this.sessionContextProvider, 1));
        int sentinel = ProviderSet.sentinel;
        // Each list is presized to exactly the number of entries added to it: here one own
        // provider and two parent option collections. The same create-then-add pattern repeats for
        // every listener group below, with single providers in one list and collection providers
        // in the other.
        List optionProviders = PresizedLists.create(1);
        List optionCollections = PresizedLists.create(2);
        optionCollections.add(parent.baseOptionsProvider);
        optionCollections.add(parent.extraOptionsProvider);
        optionProviders.add(this.selfOptionProvider);
        this.optionsProvider = CachedProviders.cache(
                new OptionsFactory(0, new ProviderSet(optionProviders, optionCollections)));
        this.sharedListenerProvider = CachedProviders.cache(SharedListenerFactory.INSTANCE);
        // The notifier, relay, dispatch, watcher, hub, forwarder and registry listener factories
        // all take the shared listener provider plus the app executor, differing only in class and
        // trailing integer.
        this.notifierListenerProvider = CachedProviders.cache(
                new NotifierListenerFactory(this.sharedListenerProvider, app.executorProvider, 0));
        this.configFactory = new ModuleConfigFactory(memoryModule);
        this.stateFactory = new ModuleStateFactory(memoryModule);

        this.trackerProvider = CachedProviders.cache(new TrackerFactory(app.repositoryProvider, app.playerProvider,
                this.moduleContextFactory, this.stateFactory, parent.eventBusProvider));

        // These host-module factories are not cached; the monitor factory is the only consumer of
        // both.
        HostValueFactory hostValueFactory = new HostValueFactory(3, tls);
        HostStateFactory hostStateFactory = new HostStateFactory(2, tls);
        // This one runner value is passed to the reporter relay, watcher adapter, watcher-set
        // forwarder, monitor dispatch, broadcast and registry adapters, reporter announce,
        // reporter registry and registry factories.
        TaskRunner runner = TaskRunners.DEFAULT;
        // The monitor needs the tracker provider, so the tracker must be assigned first; reading a
        // blank final field before its assignment would not compile.
        this.monitorProvider = CachedProviders.cache(new MonitorFactory(app.appContext, app.executorProvider,
                app.timeSourceProvider, this.configFactory, this.moduleContextFactory, parent.monitorConfigProvider,
                this.trackerProvider, hostValueFactory, hostStateFactory, app.appSettingsProvider,
                parent.monitorStateProvider, app.appStateFactory, parent.eventBusProvider));
        // The monitor reaches five listener groups through adapters: notifier, relay, dispatcher,
        // broadcaster and registry. Each adapter wraps this same monitor provider.
        MonitorNotifierAdapter notifierAdapter = new MonitorNotifierAdapter(this.monitorProvider);
        List notifierProviders = PresizedLists.create(3);
        List notifierCollections = PresizedLists.create(2);
        // The notifier group has three single providers: the parent's listener first, then this
        // component's listener, then the monitor adapter. It also has two parent collections.
        // List.add keeps this order in the lists handed to the ProviderSet.
        notifierProviders.add(parent.parentNotifierListenerProvider);
        notifierCollections.add(parent.notifierContributionsProvider);
        notifierCollections.add(parent.notifierExtraContributionsProvider);
        notifierProviders.add(this.notifierListenerProvider);
        notifierProviders.add(notifierAdapter);
        this.notifierProvider = CachedProviders.cache(
                new NotifierFactory(1, new ProviderSet(notifierProviders, notifierCollections)));

        this.reporterProvider = CachedProviders.cache(new EventReporterFactory(app.appContext,
                app.appServicesProvider, app.reporterConfigProvider, this.configFactory, this.moduleContextFactory,
                app.repositoryProvider, 0));

        this.loggerProvider = CachedProviders.cache(new EventLoggerFactory(app.appContext, app.appServicesProvider,
                this.configFactory, this.moduleContextFactory, app.repositoryProvider, app.loggerSettingsProvider,
                parent.loggerConfigProvider));

        // The reporter and logger providers are paired in four places: the relay, dispatch,
        // announce and registry reporter factories. Both must therefore be built before all four.
        this.reporterRelayProvider = CachedProviders.cache(
                new ReporterRelayFactory(this.reporterProvider, runner, this.loggerProvider, 1));
        this.relayListenerProvider = CachedProviders.cache(
                new RelayListenerFactory(this.sharedListenerProvider, app.executorProvider, 0));
        MonitorRelayAdapter relayAdapter = new MonitorRelayAdapter(this.monitorProvider);
        List relayProviders = PresizedLists.create(5);
        List relayCollections = PresizedLists.create(2);
        // The relay group holds five single providers, matching the presized count: two from the
        // parent, then the reporter relay, this component's relay listener and the monitor
        // adapter.
        relayProviders.add(parent.parentRelayListenerProvider);
        relayProviders.add(parent.parentRelayExtraListenerProvider);
        relayCollections.add(parent.relayContributionsProvider);
        relayCollections.add(parent.relayExtraContributionsProvider);
        relayProviders.add(this.reporterRelayProvider);
        relayProviders.add(this.relayListenerProvider);
        relayProviders.add(relayAdapter);
        this.relayProvider = CachedProviders.cache(
                new RelayFactory(1, new ProviderSet(relayProviders, relayCollections)));
        this.reporterDispatchProvider = CachedProviders.cache(
                new ReporterDispatchFactory(this.reporterProvider, this.loggerProvider, 1));
        this.dispatchListenerProvider = CachedProviders.cache(
                new DispatchListenerFactory(this.sharedListenerProvider, app.executorProvider, 0));
        this.watcherListenerProvider = CachedProviders.cache(
                new WatcherListenerFactory(this.sharedListenerProvider, app.executorProvider, 1));
        this.watcherProvider = CachedProviders.cache(WatcherFactories.DEFAULT);
        // The watcher chain runs watcherProvider into this adapter, which joins the watcher
        // listener and the parent contributions in watcherSetProvider. That set is then wrapped by
        // a ForwardingFactory and added to the dispatcher group.
        WatcherAdapterFactory watcherAdapter = new WatcherAdapterFactory(this.watcherProvider, runner, 1);
        List watcherProviders = PresizedLists.create(2);
        List watcherCollections = PresizedLists.create(1);
        watcherCollections.add(parent.watcherContributionsProvider);
        watcherProviders.add(this.watcherListenerProvider);
        watcherProviders.add(watcherAdapter);
        this.watcherSetProvider = CachedProviders.cache(new WatcherSetFactory(
                new ProviderSet(watcherProviders, watcherCollections), this.moduleContextFactory, 0));
        ForwardingFactory dispatchWatcherAdapter = new ForwardingFactory(this.watcherSetProvider, runner, 1);
        MonitorDispatchAdapter dispatchAdapter = new MonitorDispatchAdapter(this.monitorProvider, runner, 0);
        List dispatcherProviders = PresizedLists.create(6);
        List dispatcherCollections = PresizedLists.create(2);
        // The dispatcher group has six single providers: two from the parent, then reporter
        // dispatch, dispatch listener, the watcher-set forwarder and the monitor adapter. The
        // sizes 6 and 2 match the adds.
        dispatcherProviders.add(parent.parentDispatchListenerProvider);
        dispatcherProviders.add(parent.parentDispatchExtraListenerProvider);
        dispatcherCollections.add(parent.dispatcherContributionsProvider);
        dispatcherCollections.add(parent.dispatcherExtraContributionsProvider);
        dispatcherProviders.add(this.reporterDispatchProvider);
        dispatcherProviders.add(this.dispatchListenerProvider);
        dispatcherProviders.add(dispatchWatcherAdapter);
        dispatcherProviders.add(dispatchAdapter);
        this.dispatcherProvider = CachedProviders.cache(
                new DispatcherFactory(new ProviderSet(dispatcherProviders, dispatcherCollections), 0));

        // The extra-monitor group is built from the player provider rather than the monitor. It
        // pairs an adapter over this provider with one parent collection.
        this.extraMonitorProvider = CachedProviders.cache(
                new ExtraMonitorFactory(this.moduleContextFactory, app.playerProvider, 1));
        ExtraMonitorAdapter extraMonitorAdapter = new ExtraMonitorAdapter(this.extraMonitorProvider);
        List extraProviders = PresizedLists.create(1);
        List extraCollections = PresizedLists.create(1);
        extraCollections.add(parent.extraMonitorContributionsProvider);
        extraProviders.add(extraMonitorAdapter);
        this.extraListenersProvider = CachedProviders.cache(
                new ExtraListenersFactory(3, new ProviderSet(extraProviders, extraCollections)));

        this.hubListenerProvider = CachedProviders.cache(
                new HubListenerFactory(this.sharedListenerProvider, app.executorProvider, 0));

        List hubProviders = PresizedLists.create(1);
        List hubCollections = PresizedLists.create(1);
        hubCollections.add(parent.hubContributionsProvider);
        hubProviders.add(this.hubListenerProvider);
        this.hubProvider = CachedProviders.cache(new HubFactory(2, new ProviderSet(hubProviders, hubCollections)));

        this.sessionBroadcastProvider = CachedProviders.cache(
                new SessionBroadcastFactory(this.sessionContextProvider, 0));

        MonitorBroadcastAdapter broadcastAdapter = new MonitorBroadcastAdapter(this.monitorProvider, runner, 0);
        List broadcasterProviders = PresizedLists.create(6);
        List broadcasterCollections = PresizedLists.create(3);
        // The two lists are separate, so only the order within each list counts. The providers
        // list ends up as three parent listeners, the tail listener, the session broadcast and the
        // monitor adapter, six in all, beside three parent collections.
        broadcasterProviders.add(parent.parentBroadcastListenerProvider);
        broadcasterProviders.add(parent.parentBroadcastExtraListenerProvider);
        broadcasterProviders.add(parent.parentBroadcastLateListenerProvider);
        broadcasterCollections.add(parent.broadcasterContributionsProvider);
        broadcasterCollections.add(parent.broadcasterExtraContributionsProvider);
        broadcasterCollections.add(parent.broadcasterLateContributionsProvider);
        broadcasterProviders.add(parent.parentBroadcastTailListenerProvider);
        broadcasterProviders.add(this.sessionBroadcastProvider);
        broadcasterProviders.add(broadcastAdapter);
        this.broadcasterProvider = CachedProviders.cache(
                new BroadcasterFactory(0, new ProviderSet(broadcasterProviders, broadcasterCollections)));

        this.notifierBridgeProvider = CachedProviders.cache(new NotifierBridgeFactory(this.notifierProvider, 0));
        // The forwarder group reaches the notifier indirectly: notifierBridgeProvider wraps
        // notifierProvider, and this factory joins that bridge with the shared holder. It is added
        // ahead of the forwarder listener.
        ForwardingFactory forwardAdapter = new ForwardingFactory(holder, this.notifierBridgeProvider);
        this.forwarderListenerProvider = CachedProviders.cache(
                new ForwarderListenerFactory(this.sharedListenerProvider, app.executorProvider, 0));

        List forwarderProviders = PresizedLists.create(2);
        List forwarderCollections = PresizedLists.create(1);
        forwarderCollections.add(parent.forwarderContributionsProvider);
        forwarderProviders.add(forwardAdapter);
        forwarderProviders.add(this.forwarderListenerProvider);
        this.forwarderProvider = CachedProviders.cache(
                new ForwarderFactory(new ProviderSet(forwarderProviders, forwarderCollections), 1));

        // Built once from tls and passed on to the signaller's adapter, the host view state
        // factory, the view binder, every view provider and the view session.
        HostViewFactory hostViewFactory = new HostViewFactory(tls);
        HostViewAdapter hostViewAdapter = new HostViewAdapter(hostViewFactory);
        SignallerListenerFactory signallerListener = new SignallerListenerFactory(hostViewAdapter, app.executorProvider);
        List signallerProviders = PresizedLists.create(1);
        List signallerCollections = PresizedLists.create(1);
        signallerCollections.add(parent.signallerContributionsProvider);
        signallerProviders.add(signallerListener);
        this.signallerProvider = CachedProviders.cache(
                new SignallerFactory(new ProviderSet(signallerProviders, signallerCollections)));

        this.reporterAnnounceProvider = CachedProviders.cache(
                new ReporterAnnounceFactory(this.reporterProvider, runner, this.loggerProvider, 0));
        List announcerProviders = PresizedLists.create(1);
        // This call receives the presized list twice, the announce provider and an empty
        // collection list, with no parent provider passed. The resulting set is wrapped in
        // DispatcherFactory, the same class as dispatcherProvider, with a different trailing
        // integer.
        ProviderSet announcerSet = androidx.recyclerview.widget.d_2.d(announcerProviders,
                this.reporterAnnounceProvider, announcerProviders, PresizedLists.create(0));
        this.announcerProvider = CachedProviders.cache(new DispatcherFactory(announcerSet, 1));

        this.registryListenerProvider = CachedProviders.cache(
                new RegistryListenerFactory(this.sharedListenerProvider, this.appGraph.executorProvider, 1));
        MonitorRegistryAdapter registryAdapter = new MonitorRegistryAdapter(this.monitorProvider, runner, 0);
        List registryProviders = PresizedLists.create(2);
        List registryCollections = PresizedLists.create(1);
        registryCollections.add(this.parentGraph.registryContributionsProvider);
        registryProviders.add(this.registryListenerProvider);
        registryProviders.add(registryAdapter);
        // The registry combines two sets. registryGroup holds the registry listener, the monitor
        // adapter and parent contributions. The reporter registry set is built the same way as the
        // announcer set and is joined with the runner and the app time source.
        RegistryGroupFactory registryGroup = new RegistryGroupFactory(
                new ProviderSet(registryProviders, registryCollections));

        this.reporterRegistryProvider = CachedProviders.cache(
                new ReporterRegistryFactory(this.reporterProvider, runner, this.loggerProvider, 0));
        List reporterRegistryProviders = PresizedLists.create(1);
        ProviderSet reporterRegistrySet = androidx.recyclerview.widget.d_2.d(reporterRegistryProviders,
                this.reporterRegistryProvider, reporterRegistryProviders, PresizedLists.create(0));
        this.registryProvider = CachedProviders.cache(new RegistryFactory(registryGroup, reporterRegistrySet, runner,
                this.appGraph.timeSourceProvider, 0));

        // The content chain uses only uncached factories. bindingFactory and contentFactory feed
        // contentSession alongside the options and broadcaster providers, and contentSession is
        // consumed only by the view session factory. bindingFactory also feeds the tracker,
        // measurer and renderer view providers.
        ModuleBindingFactory bindingFactory = new ModuleBindingFactory(memoryModule);
        ContentFactory contentFactory = new ContentFactory(this.moduleContextFactory, bindingFactory,
                this.parentGraph.contentSourceProvider, this.stateFactory);
        List contentProviders = PresizedLists.create(1);
        List contentCollections = PresizedLists.create(1);
        contentCollections.add(this.parentGraph.contentContributionsProvider);
        contentProviders.add(this.parentGraph.contentListenerProvider);
        ContentSetFactory contentSet = new ContentSetFactory(new ProviderSet(contentProviders, contentCollections));
        ContentSessionFactory contentSession = new ContentSessionFactory(this.configFactory, this.moduleContextFactory,
                this.optionsProvider, this.broadcasterProvider, this.parentGraph.contentSettings, contentFactory,
                this.sharedListenerProvider, contentSet);
        BindingViewFactory bindingViewFactory = new BindingViewFactory(bindings);
        BindingStateFactory bindingStateFactory = new BindingStateFactory(bindings);
        BindingConfigFactory bindingConfigFactory = new BindingConfigFactory(bindings);
        // The presenter takes the dispatcher, relay and hub providers, so those groups must
        // already be assigned. presenterLink then hands it to the view session factory.
        this.presenterProvider = CachedProviders.cache(new PresenterFactory(bindingViewFactory, bindingStateFactory,
                bindingConfigFactory, this.dispatcherProvider, this.relayProvider, this.hubProvider,
                this.parentGraph.sessionInfoProvider, this.moduleContextFactory, this.appGraph.appInfo,
                this.parentGraph.parentContext));
        LinkFactory presenterLink = new LinkFactory(bindings, this.presenterProvider, 2);

        // BroadcasterFactory and NotifierFactory are reused here with the module context factory
        // or bindings instead of a ProviderSet, and with leading integers different from the group
        // factories above.
        this.moduleContextProvider = CachedProviders.cache(new BroadcasterFactory(1, this.moduleContextFactory));
        NotifierFactory bindingNotifierFactory = new NotifierFactory(4, bindings);
        BroadcasterFactory bindingBroadcasterFactory = new BroadcasterFactory(2, bindings);
        HostViewStateFactory hostViewStateFactory = new HostViewStateFactory(hostViewFactory);
        this.viewStateProvider = CachedProviders.cache(new ViewStateFactory(1, hostViewStateFactory));
        ViewBinderFactory viewBinderFactory = new ViewBinderFactory(this.appGraph.storage,
                this.parentGraph.parentContext, this.moduleContextProvider, hostViewFactory, bindingNotifierFactory,
                bindingBroadcasterFactory, this.appGraph.executorProvider, this.viewStateProvider);

        // The view providers below need the result provider before its delegate can be built.
        this.resultProvider = new DelegateProvider();
        // The five view providers capture resultProvider while its delegate is still unassigned; a
        // get on it before the last line of this constructor would find no delegate set.
        this.viewTrackerProvider = CachedProviders.cache(
                new ViewTrackerFactory(bindingFactory, this.resultProvider, hostViewFactory, 2));
        this.viewMeasurerProvider = CachedProviders.cache(
                new ViewMeasurerFactory(bindingFactory, this.resultProvider, hostViewFactory, 2));
        this.viewRendererProvider = CachedProviders.cache(
                new ViewRendererFactory(bindingFactory, this.resultProvider, hostViewFactory));
        this.viewListenerProvider = CachedProviders.cache(
                new HubListenerFactory(this.resultProvider, hostViewFactory, 1));
        this.viewControllerProvider = CachedProviders.cache(new ViewControllerFactory(this.appGraph.appContext,
                hostViewFactory, viewBinderFactory, this.resultProvider));

        ViewContextFactory viewContextFactory = new ViewContextFactory(this.appGraph.appContext,
                this.parentGraph.parentContext);
        // The cached provider that becomes the delegate of resultProvider. It consumes the content
        // session, presenter link, view binder and all five view providers.
        Provider2 sessionProvider = CachedProviders.cache(new ViewSessionFactory(contentSession,
                this.appGraph.executorProvider, hostViewFactory, presenterLink, viewBinderFactory,
                this.moduleContextProvider, this.parentGraph.parentConfig, this.viewTrackerProvider,
                this.viewMeasurerProvider, this.viewRendererProvider, this.viewListenerProvider,
                this.viewControllerProvider, viewContextFactory, this.appGraph.appSettingsProvider,
                this.appGraph.appInfo, this.appGraph.appContext, this.viewStateProvider, this.watcherProvider,
                this.appGraph.appSessionProvider));
        // The delegate may be bound only once.
        if (this.resultProvider.delegate != null) {
            // Throwing here aborts the constructor, so no component is returned with its delegate
            // replaced.
            throw new IllegalStateException();
        }
        this.resultProvider.delegate = sessionProvider;
    }

    /**
     * Pulls ten providers in a fixed order that matches the OfflineSession constructor; the
     * emitter comes from the parent graph, not this component. A provider that returns another
     * type fails its cast with ClassCastException.
     */
    public final OfflineSession createOfflineSession() {
        return new OfflineSession(
            (ListenerRelay) this.relayProvider.get(), (ListenerHub) this.hubProvider.get(),
            (ListenerDispatcher) this.dispatcherProvider.get(), (ListenerNotifier) this.notifierProvider.get(),
            (ListenerBroadcaster) this.broadcasterProvider.get(), (ListenerEmitter) this.parentGraph.emitterProvider.get(),
            (ListenerForwarder) this.forwarderProvider.get(), (ListenerSignaller) this.signallerProvider.get(),
            (ListenerAnnouncer) this.announcerProvider.get(), (ListenerRegistry) this.registryProvider.get());
    }

    /**
     * Uses the same ten providers in the same order as createOfflineSession, differing only in the
     * session class built.
     */
    public final LiveSession createLiveSession() {
        return new LiveSession(
            (ListenerRelay) this.relayProvider.get(), (ListenerHub) this.hubProvider.get(),
            (ListenerDispatcher) this.dispatcherProvider.get(), (ListenerNotifier) this.notifierProvider.get(),
            (ListenerBroadcaster) this.broadcasterProvider.get(), (ListenerEmitter) this.parentGraph.emitterProvider.get(),
            (ListenerForwarder) this.forwarderProvider.get(), (ListenerSignaller) this.signallerProvider.get(),
            (ListenerAnnouncer) this.announcerProvider.get(), (ListenerRegistry) this.registryProvider.get());
    }

    /**
     * Reads through resultProvider, which the constructor binds to the view session provider. The
     * cast fails if that provider yields something other than a SessionResult.
     */
    public final SessionResult getResult() {
        return (SessionResult) this.resultProvider.get();
    }

    /**
     * Returns the options built from the self option and the parent's two option collections.
     */
    public final SessionOptions getOptions() {
        return (SessionOptions) this.optionsProvider.get();
    }
}
