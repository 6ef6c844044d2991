/*
 * Assembles a module-level graph from an AppGraph, a ModuleSpec, a BindingContext and a
 * NativeModule, assigning twenty-eight Provider2 fields in the constructor in the order their
 * dependencies require. Shared pieces such as one ContextWrapperFactory, one NativeModuleFactory,
 * the background executor and tunnelProvider are handed to many factories. Thirty-four signal
 * entries are gathered by a SetBuilder into a contributor set that a SignalLoaderFactory reads;
 * that loader, with the host, tunnel, queue and token providers, feeds an EngineFactory, which
 * ModuleEngineFactory combines with hostProvider and the wrapped device and context info. task()
 * returns the value of actionProvider and result() that of engineProvider.
 */
package app.component;

import app.collect.Lists;
import app.config.BindingContext;
import app.module.ModuleComponent;
import app.module.ModuleEngineFactory;
import app.module.ModuleLazyFactory;
import app.module.ModuleLocatorFactory;
import app.module.ModuleProbeFactory;
import app.module.ModuleSpec;
import app.module.ModuleValueFactory;
import app.util.ViewUtils;
import java.util.List;

/**
 * Every provider field is final and set in the constructor; task() and result() only read two of
 * them.
 */
public final class ModuleGraph extends ModuleComponent {
    public final Provider2 adapterProvider;
    public final Provider2 timerProvider2;
    public final Provider2 loaderProvider2;
    public final Provider2 signalProvider;
    public final Provider2 rendererProvider;
    public final Provider2 bridgeProvider;
    public final Provider2 blankProvider;
    public final Provider2 locatorProvider;
    public final Provider2 layoutProvider;
    public final Provider2 inflaterProvider;
    public final Provider2 pairProvider;
    public final Provider2 bindingProvider2;
    public final Provider2 chainProvider2;
    public final Provider2 sourceProvider2;
    public final Provider2 carrierProvider;
    public final Provider2 viewProvider;
    public final Provider2 hostProvider;
    public final Provider2 tunnelProvider;
    public final Provider2 queueProvider2;
    public final Provider2 tokenProvider2;
    public final Provider2 anchorProvider;
    public final Provider2 relayProvider;
    public final Provider2 bundleProvider2;
    public final Provider2 probeProvider2;
    public final Provider2 ledgerProvider;
    public final Provider2 mirrorProvider;
    public final Provider2 actionProvider;
    public final Provider2 engineProvider;

    public ModuleGraph(AppGraph app, ModuleSpec spec, BindingContext bindingContext, NativeModule nativeModule) {
        super();
        // Created first because loaderProvider2 and the EngineFactory at the end both receive this
        // one ContextWrapperFactory.
        ContextWrapperFactory contextWrapper = new ContextWrapperFactory(app.contextProvider);
        // spec is read by three factories: this ModuleValueFactory, ModuleLocatorFactory for
        // locatorProvider and ModuleProbeFactory for probeProvider2.
        this.adapterProvider = Memoizer.of(new ModuleValueFactory(0, spec));
        this.timerProvider2 = Memoizer.of(TimerFactory.INSTANCE);
        // loaderProvider2 depends on adapterProvider and timerProvider2, so those two are assigned
        // just before it; BridgeFactory then pairs this loader with the signal map.
        this.loaderProvider2 = Memoizer.of(new LoaderModuleFactory(app.contextProvider, contextWrapper, app.timeSource, this.adapterProvider, this.timerProvider2, 0));
        this.signalProvider = Memoizer.of(SignalFactory.INSTANCE);
        this.rendererProvider = Memoizer.of(RendererFactory.RENDERER);
        // The builder is sized for exactly the two entries put below, keyed by SignalType.SIGNALS
        // and SignalType.RENDERER.
        ProviderMapBuilder mapBuilder = new ProviderMapBuilder(2);
        mapBuilder.put(SignalType.SIGNALS, this.signalProvider);
        mapBuilder.put(SignalType.RENDERER, this.rendererProvider);
        ProviderMap signalMap = mapBuilder.build();
        BridgeFactory bridge = new BridgeFactory(this.loaderProvider2, signalMap);
        // The background executor is read once into this local and passed to the bridge, the view
        // bridge and most signal factories.
        BackgroundExecutor executor = ExecutorHolder.BACKGROUND;
        // Here the executor comes first and the factory second; viewProvider below uses the same
        // class with the order reversed and a different trailing argument.
        this.bridgeProvider = Memoizer.of(new ExecutorBridgeFactory(executor, bridge, 0));
        // One plain NativeModuleFactory, not wrapped in Memoizer.of, is shared by the layout,
        // anchor and many signal factories; tunnelProvider and nativeSignals take nativeModule
        // itself instead.
        NativeModuleFactory nativeFactory = new NativeModuleFactory(nativeModule);
        this.blankProvider = Memoizer.of(BlankFactory.INSTANCE);
        this.locatorProvider = Memoizer.of(new ModuleLocatorFactory(0, spec));
        this.layoutProvider = Memoizer.of(new LayoutFactory(app.resourceProvider, app.requestSource, nativeFactory, this.blankProvider, this.locatorProvider));
        // Layout contributors: two providers and an empty collection list.
        List layoutProviders = Lists.presized(2);
        List layoutCollections = Lists.presized(0);
        layoutProviders.add(androidx.appcompat.widget.n_2.D);
        layoutProviders.add(ViewUtils.sLoggingHelper);
        ContributorSet layoutContributors = new ContributorSet(layoutProviders, layoutCollections);
        this.inflaterProvider = Memoizer.of(new InflaterFactory(this.layoutProvider, layoutContributors, app.scheduledProvider, 0));
        // pairContributors is built before pairProvider, yet both go to BindingChainFactory, and
        // pairProvider reuses timerProvider2.
        List pairProviders = Lists.presized(1);
        List pairCollections = Lists.presized(0);
        pairProviders.add(androidx.fragment.app.y0_2.B);
        ContributorSet pairContributors = new ContributorSet(pairProviders, pairCollections);
        this.pairProvider = Memoizer.of(new PairFactory(1, this.timerProvider2));
        this.bindingProvider2 = Memoizer.of(new BindingChainFactory(pairContributors, this.pairProvider, 3));
        // chainProvider2 joins the inflater and the binding chain and becomes one of the host
        // list's providers.
        this.chainProvider2 = Memoizer.of(new CursorFactory(this.inflaterProvider, this.bindingProvider2));
        this.sourceProvider2 = Memoizer.of(new SourceModuleFactory(app.storageProvider, app.singletonRef, 0));
        // contextBinding links the BindingContext to sourceProvider2 and is a host list collection
        // entry.
        ContextBindingProvider contextBinding = new ContextBindingProvider(bindingContext, this.sourceProvider2);
        this.carrierProvider = Memoizer.of(RendererFactory.CARRIER);
        // Built inside out: PackageFactory over the context, ViewInfoFactory adding
        // packageProvider, ViewHeaderFactory adding headerSource, and ViewFactory adding the
        // carrier provider.
        ViewFactory viewFactory = new ViewFactory(this.carrierProvider, new ViewHeaderFactory(new ViewInfoFactory(new PackageFactory(app.contextProvider), app.packageProvider), app.headerSource));
        this.viewProvider = Memoizer.of(new ExecutorBridgeFactory(viewFactory, executor, 1));
        // Host contributors: chainProvider2 and viewProvider as providers, bridgeProvider and
        // contextBinding as collections; hostProvider made from them is read by tokenProvider2,
        // EngineFactory and ModuleEngineFactory.
        List hostProviders = Lists.presized(2);
        List hostCollections = Lists.presized(2);
        hostCollections.add(this.bridgeProvider);
        hostProviders.add(this.chainProvider2);
        hostCollections.add(contextBinding);
        hostProviders.add(this.viewProvider);
        HostListFactory hostList = new HostListFactory(new ContributorSet(hostProviders, hostCollections));
        this.hostProvider = Memoizer.of(new HostFactory(app.workerProvider, hostList));
        // Context info and device info are combined with the worker provider into one bundle,
        // which ModuleLazyFactory wraps for ModuleEngineFactory.
        ContextInfoFactory contextInfo = new ContextInfoFactory(app.contextProvider);
        DeviceInfoFactory deviceInfo = new DeviceInfoFactory(app.contextProvider, app.uiExecutorProvider, app.appStateSource, app.signalSource, app.userAgentProvider, app.versionProvider);
        InfoBundleFactory infoBundle = new InfoBundleFactory(app.workerProvider, contextInfo, deviceInfo);
        ModuleLazyFactory lazyInfo = new ModuleLazyFactory(infoBundle);
        // tunnelProvider is shared by tunnel, queueProvider2, tokenProvider2, tunnelLookup,
        // deviceSignals and localeSignals; queueProvider2 receives both the provider and the
        // tunnel built on it.
        this.tunnelProvider = Memoizer.of(new ReportingFactory(nativeModule, app.contextProvider));
        TunnelFactory tunnel = new TunnelFactory(this.tunnelProvider);
        this.queueProvider2 = Memoizer.of(new QueueModuleFactory(this.tunnelProvider, tunnel));
        this.tokenProvider2 = Memoizer.of(new TokenFactory(this.hostProvider, this.tunnelProvider, 0));
        this.anchorProvider = Memoizer.of(new AnchorFactory(app.scheduledProvider, app.requestSource, nativeFactory));
        // relayProvider wraps anchorProvider; signalCollector receives both relayProvider and the
        // RelayFactory built on it, along with bundleProvider2 and layoutProvider.
        this.relayProvider = Memoizer.of(new VisibilityFactory(app.scheduledProvider, this.anchorProvider, 0));
        RelayFactory relay = new RelayFactory(this.relayProvider);
        this.bundleProvider2 = Memoizer.of(new StateFactory(app.contextProvider, app.requestSource, 2));
        SignalCollectorFactory signalCollector = new SignalCollectorFactory(relay, app.trackerProvider, this.relayProvider, this.bundleProvider2, nativeFactory, this.layoutProvider, 0);
        ClientSignalFactory clientSignals = new ClientSignalFactory(app.clientProvider, nativeFactory, app.contextProvider, app.preferencesProvider, 1);
        VisibilityFactory nativeVisibility = new VisibilityFactory(app.scheduledProvider, nativeFactory, 3);
        this.probeProvider2 = Memoizer.of(new ModuleProbeFactory(0, spec));
        AsyncSignalFactory asyncSignals = new AsyncSignalFactory(executor, app.contextProvider, this.probeProvider2, 2);
        NetworkSignalFactory networkSignals = new NetworkSignalFactory(app.randomProvider, app.networkProvider, app.localeProvider);
        LookupFactory tunnelLookup = new LookupFactory(this.tunnelProvider, executor, 2);
        ProbeSignalFactory probeSignals = new ProbeSignalFactory(2, this.probeProvider2);
        NativeSignalFactory nativeSignals = new NativeSignalFactory(nativeModule);
        TokenFactory nativeTokens = new TokenFactory(executor, nativeSignals, 1);
        WrapperFactory contextWrapperSignals = new WrapperFactory(app.contextProvider, executor, 1);
        ListenerFactory tunnelListeners = new ListenerFactory(tunnel, this.queueProvider2, 3);
        // Two null-holding references are made, one for emptySignals and one for emptyRefSignals.
        InstanceRef emptyRef = InstanceRef.of(null);
        IndexedFactory emptySignals = new IndexedFactory(4, emptyRef);
        RequestSignalFactory requestSignals = new RequestSignalFactory(nativeFactory, app.timeSource, app.requestSource);
        FilterFactory executorFilter = new FilterFactory(executor, app.contextProvider, 2);
        this.ledgerProvider = Memoizer.of(new PingFactory(app.pingProvider, app.contextProvider, executor, 1));
        ListenerFactory ledgerListeners = new ListenerFactory(this.ledgerProvider, executor, 1);
        TimedSignalFactory timedSignals = new TimedSignalFactory(executor, app.contextProvider, app.timeSource, 1);
        OverlayFactory contextOverlay = new OverlayFactory(executor, app.contextProvider, 2);
        HolderFactory executorHolder = new HolderFactory(3, executor);
        EventFactory cookieEvents = new EventFactory(app.cookieProvider, executor, app.contextProvider, 3);
        BatchFactory executorBatch = new BatchFactory(executor, 1);
        SourceModuleFactory permissionSignals = new SourceModuleFactory(executor, app.permissionProvider, 1);
        PreferenceSignalFactory preferenceSignals = new PreferenceSignalFactory(executor, app.preferencesProvider, 4);
        // mirrorProvider exists before deviceSignals because DeviceSignalFactory takes it
        // alongside app.randomProvider.
        this.mirrorProvider = Memoizer.of(new RandomSignalFactory(app.randomProvider, 1));
        DeviceSignalFactory deviceSignals = new DeviceSignalFactory(app.workerProvider, this.locatorProvider, app.deviceProvider, this.tunnelProvider, nativeFactory, this.mirrorProvider, app.randomProvider);
        ContextSignalFactory contextSignals = new ContextSignalFactory(executor, app.contextProvider, 1);
        InstanceRef secondEmptyRef = InstanceRef.of(null);
        EmptySignalFactory emptyRefSignals = new EmptySignalFactory(secondEmptyRef, 1);
        WrapperFactory timerBlank = new WrapperFactory(this.timerProvider2, this.blankProvider, 2);
        WebViewSignalFactory webViewSignals = new WebViewSignalFactory(app.webViewProvider, nativeFactory, this.locatorProvider);
        AppInfoSignalFactory appInfoSignals = new AppInfoSignalFactory(executor, app.appInfoProvider, 1);
        LocaleSignalFactory localeSignals = new LocaleSignalFactory(app.workerProvider, this.locatorProvider, this.tunnelProvider, nativeFactory, app.singletonRef);
        ModuleSignalFactory moduleSignals = new ModuleSignalFactory(executor, nativeFactory, 2);
        PreferenceStoreFactory preferenceStore = new PreferenceStoreFactory(app.contextProvider, app.preferencesProvider, app.workerProvider, 1);
        AsyncSignalFactory storeSignals = new AsyncSignalFactory(executor, nativeFactory, app.storeProvider, 1);
        RandomSignalFactory contextRandom = new RandomSignalFactory(app.contextProvider, 2);
        // The first argument equals the thirty-four adds that follow; keep it in step when a
        // signal is added or removed.
        SetBuilder signalSet = new SetBuilder(34, 0);
        signalSet.add(signalCollector);
        signalSet.add(clientSignals);
        signalSet.add(nativeVisibility);
        signalSet.add(asyncSignals);
        signalSet.add(networkSignals);
        signalSet.add(tunnelLookup);
        signalSet.add(probeSignals);
        signalSet.add(nativeTokens);
        signalSet.add(contextWrapperSignals);
        signalSet.add(tunnelListeners);
        signalSet.add(emptySignals);
        signalSet.add(requestSignals);
        signalSet.add(executorFilter);
        signalSet.add(ledgerListeners);
        signalSet.add(timedSignals);
        // app.clientProvider and app.linkProvider join the set as they are, without a local
        // factory around them.
        signalSet.add(app.clientProvider);
        signalSet.add(contextOverlay);
        signalSet.add(app.linkProvider);
        signalSet.add(executorHolder);
        signalSet.add(cookieEvents);
        signalSet.add(executorBatch);
        signalSet.add(permissionSignals);
        signalSet.add(preferenceSignals);
        signalSet.add(deviceSignals);
        signalSet.add(contextSignals);
        signalSet.add(emptyRefSignals);
        signalSet.add(timerBlank);
        signalSet.add(webViewSignals);
        signalSet.add(appInfoSignals);
        signalSet.add(localeSignals);
        signalSet.add(moduleSignals);
        signalSet.add(preferenceStore);
        signalSet.add(storeSignals);
        signalSet.add(contextRandom);
        // The built set goes only to SignalLoaderFactory.
        ContributorSet signalContributors = signalSet.build();
        // actionProvider is given to the signal loader and is also what task() returns.
        this.actionProvider = Memoizer.of(new HolderFactory(4, app.versionProvider));
        SignalLoaderFactory signalLoader = new SignalLoaderFactory(app.contextProvider, signalContributors, this.actionProvider, app.reporterProvider);
        // EngineFactory needs the host, tunnel, queue, token and timer providers plus the signal
        // loader, so it is built after all of them.
        EngineFactory engine = new EngineFactory(this.hostProvider, app.timeSource, tunnel, contextWrapper, this.queueProvider2, this.tokenProvider2, app.headerSource, this.timerProvider2, signalLoader);
        this.engineProvider = Memoizer.of(new ModuleEngineFactory(this.hostProvider, lazyInfo, engine, 0));
    }

    /**
     * Casts actionProvider's value; another type raises ClassCastException.
     */
    @Override
    public final RequestTask task() {
        return (RequestTask) this.actionProvider.get();
    }

    /**
     * Returns engineProvider's value as a PendingResult, the end of the host, engine and signal
     * chain built above.
     */
    @Override
    public final PendingResult result() {
        return (PendingResult) this.engineProvider.get();
    }
}
