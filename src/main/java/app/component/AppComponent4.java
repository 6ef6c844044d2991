/*
 * Builds one host's dependency graph and hands out objects assembled from it. The constructor
 * wires many Provider2 objects, mostly wrapped with Providers.scoped, from the parent AppGraph,
 * the ModuleGraph2, and the two host holders. Grouped inputs are gathered into ProviderSet
 * objects, each made from a list of single providers and a list of collection providers. The
 * public methods call get() on these providers to build request state, listener bundles,
 * snapshots, job bundles and single services. createListeners is the shared step behind
 * createState, createCompactBundle and createSnapshot.
 */
package app.component;

import android.content.Context;
import android.view.View;

import app.collect.ListSupport;
import app.config.Defaults;
import app.pipeline.PipeFactory;
import app.pipeline.VersionInfo;
import app.reflect.Checks;
import app.state.Registry;
import app.util.Builders;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Overrides createState and getLifecycle from BaseTask. Every field is final and is assigned once
 * in the constructor.
 */
public final class AppComponent4 extends BaseTask {
  /**
   * Source of app-wide providers such as executor, application, appContext, timeSource and
   * networkSource. It is read in the constructor and again at request time by createState and
   * createListeners.
   */
  public final AppGraph parentGraph;
  /**
   * Supplies module-level providers and the binding collections (the *Bindings and *Defaults
   * providers) that go into each ProviderSet. The create methods read it again for context,
   * listeners and resultParser.
   */
  public final ModuleGraph2 moduleGraph;
  /**
   * Created here and passed to both sessionLoader and pollerFetcher, so those two share one
   * instance.
   */
  public final SharedState sharedState;
  /**
   * Host configuration. chainElementHolder, hostState, probeBinding, the auth and binder hooks and
   * the thread and worker factories are built around it. createState reads its receiver, view,
   * binding and store, and createListeners returns through its bundle method.
   */
  public final ConfigHolder hostHolder;
  /**
   * Host arguments that back contextProvider, eventRecorder and statsCollector. createState reads
   * them at request time for request, response, url and buildRequest.
   */
  public final LocaleHolder hostArgs;
  public final Registry registry;
  public final ContextProvider contextProvider;
  public final Provider2 hostResolver;
  public final Provider2 sessionLoader;
  public final Provider2 factoryProvider;
  public final Provider2 loaderFactory;
  public final Provider2 resolver;
  public final Provider2 fetcher;
  public final Provider2 mapper;
  public final Provider2 repository;
  public final Provider2 syncer;
  public final ChainElementHolder chainElementHolder;
  public final Provider2 chain;
  public final Provider2 fallbacks;
  public final Provider2 retrier;
  public final EventRecorder eventRecorder;
  public final StatsCollector statsCollector;
  public final Provider2 pipeline;
  public final HostStateHolder hostState;
  public final Provider2 cacheManager;
  public final Provider2 sink;
  public final Provider2 tokens;
  public final Provider2 tracker;
  public final Provider2 pageLoader;
  public final Provider2 configWatcher;
  public final Provider2 sender;
  public final Provider2 probe;
  public final Provider2 throttle;
  public final Provider2 queueWatcher;
  public final Provider2 timer;
  public final Provider2 flusher;
  public final Provider2 repositoryLink;
  public final Provider2 lifecycle;
  public final Provider2 scheduler;
  public final Provider2 viewState;
  public final Provider2 pageSource;
  public final Provider2 dispatchReader;
  public final Provider2 offlineStore;
  public final Provider2 statusLoader;
  public final Provider2 authState;
  public final Provider2 notifier;
  public final Provider2 pollerSource;
  public final Provider2 gate;
  public final Provider2 reporter;
  public final Provider2 uploader;
  public final Provider2 resolverLink;
  public final Provider2 backoff;
  public final Provider2 channel;
  public final Provider2 monitor;
  public final Provider2 preferences;
  /**
   * Created empty and bound to serviceProvider near the end of the constructor. This lets
   * sessionHolder take it before serviceProvider exists, even though serviceProvider itself needs
   * sessionHolder through sessionHolderProvider.
   */
  public final DelegateProvider renderDelegate;
  public final Provider2 binder;
  public final Provider2 repositorySettings;
  public final Provider2 positionObserver;
  public final Provider2 webStorage;
  public final Provider2 region;
  public final Provider2 layout;
  public final Provider2 engine;

  /**
   * Each factory receives only providers that were assigned above it. Statements can therefore be
   * reordered only in ways that keep every provider after all of its inputs.
   */
  public AppComponent4(AppGraph appGraph, ModuleGraph2 moduleGraph, LocaleHolder hostArgs, ConfigHolder hostHolder) {
    parentGraph = appGraph;
    this.moduleGraph = moduleGraph;
    sharedState = new SharedState();
    // Used only by the Interceptor that joins the chain set.
    Builders builders = new Builders(0);
    this.hostHolder = hostHolder;
    this.hostArgs = hostArgs;
    registry = new Registry();
    new Registry();
    // Wraps hostArgs and is passed to most factories below, including hostResolver, resolver,
    // pipeline, tokens, tracker, probe, flusher, authState, Session and the position and storage
    // factories.
    contextProvider = new ContextProvider(hostArgs);
    Provider2 context = moduleGraph.context;
    HostInfoProvider hostInfo = appGraph.hostInfo;
    hostResolver = Providers.scoped(new HostResolver(context, contextProvider, hostInfo));
    // The trailing int literals passed here and below differ between uses of one class. For
    // example, MapperFactory is built with 0 for mapper and with 1 for pageLoader, and
    // LoaderFactory with 1, 3 and 2.
    sessionLoader = Providers.scoped(new SessionLoader(sharedState, hostResolver, 1));
    Provider2 adapterSource = appGraph.adapterSource;
    factoryProvider = Providers.scoped(new FactoryProvider(0, adapterSource));
    loaderFactory = Providers.scoped(new LoaderFactory(1, contextProvider));
    AppContextProvider appContext = appGraph.appContext;
    LookupMode lookup = Defaults.LOOKUP;
    resolver = Providers.scoped(new ResolverFactory(contextProvider, appContext, loaderFactory, lookup, 0));
    ApplicationProvider application = appGraph.application;
    fetcher = Providers.scoped(new FetcherFactory(application, resolver, 0));
    MappingMode mappingMode = Settings.DEFAULT;
    mapper = Providers.scoped(new MapperFactory(resolver, factoryProvider, mappingMode, 0));
    Provider2 executor = appGraph.executor;
    Provider2 storage = appGraph.storage;
    // repository needs factoryProvider, fetcher and mapper, which in turn need resolver and
    // loaderFactory, so all of them are created first. repository is read again by syncer,
    // repositoryLink, repositorySettings, the engine and createJobBundle.
    repository = Providers.scoped(new RepositoryFactory(factoryProvider, fetcher, executor, mapper, storage));
    Preset preset = Presets.INSTANCE;
    syncer = Providers.scoped(new SyncerFactory(repository, preset, loaderFactory, 0));
    chainElementHolder = new ChainElementHolder(hostHolder);
    ChainElement chainElement = new ChainElement(chainElementHolder);
    Interceptor interceptor = new Interceptor(builders, chainElement, 1);
    int marker = ProviderSet.MARKER;
    // The list capacities match the adds exactly. sessionLoader and interceptor are the 2 single
    // providers. The module's chainBindings and chainDefaults plus syncer are the 3 collection
    // providers, so syncer sits beside the module collections rather than among the single
    // providers.
    List chainProviders = ListSupport.withCapacity(2);
    List chainCollections = ListSupport.withCapacity(3);
    chainCollections.add(moduleGraph.chainBindings);
    chainCollections.add(moduleGraph.chainDefaults);
    chainProviders.add(sessionLoader);
    chainCollections.add(syncer);
    chainProviders.add(interceptor);
    ProviderSet chainSet = new ProviderSet(chainProviders, chainCollections);
    chain = Providers.scoped(new ChainFactory(0, chainSet));
    // fallbacks is shared by retrier, configWatcher, queueWatcher, timer, pageSource,
    // offlineStore, gate, channel and Session, through the aliases fallbacksRef and fallbackSource
    // or directly.
    fallbacks = Providers.scoped(Fallbacks.INSTANCE);
    Provider2 retrierExecutor = appGraph.executor;
    retrier = Providers.scoped(new RetrierFactory(fallbacks, retrierExecutor, 0));
    eventRecorder = new EventRecorder(hostArgs);
    statsCollector = new StatsCollector(hostArgs);
    Provider2 timeSource = appGraph.timeSource;
    Provider2 networkSource = appGraph.networkSource;
    Provider2 requestQueue = moduleGraph.requestQueue;
    ChainElementHolder elementHolder = chainElementHolder;
    Provider2 repositoryRef = repository;
    // pipeline feeds cacheManager, so it must exist before the ManagerFactory call.
    pipeline = Providers.scoped(new PipelineFactory(timeSource, networkSource, contextProvider, statsCollector, requestQueue));
    hostState = new HostStateHolder(hostHolder);
    ApplicationProvider managerApplication = appGraph.application;
    Provider2 managerExecutor = appGraph.executor;
    Provider2 handler = appGraph.handler;
    Provider2 viewAdapter = moduleGraph.viewAdapter;
    Provider2 loaderRef = loaderFactory;
    Provider2 configSource = appGraph.configSource;
    Provider2 viewBinder = moduleGraph.viewBinder;
    Provider2 fallbacksRef = fallbacks;
    FlagsProvider flags = appGraph.flags;
    Provider2 managerQueue = moduleGraph.requestQueue;
    EventRecorder recorder;
    ContextProvider contextRef;
    // ManagerFactory takes thirteen inputs. The inline assignments set recorder and contextRef,
    // which TokenFactory reads below, so this call must stay above tokens.
    cacheManager = Providers.scoped(new ManagerFactory(managerApplication, managerExecutor, handler, recorder = eventRecorder,
        contextRef = contextProvider, viewAdapter, pipeline, hostState, elementHolder, configSource, viewBinder, flags,
        managerQueue));
    // cacheManager is reached through several adapters: this proxy in the sink set, bridge in the
    // sender set, managerBinding in the lifecycle set, managerAdapter in the preferences set and
    // managerListener in the listener set. createListeners also reads it directly.
    CacheManagerProxy managerProxy = new CacheManagerProxy(cacheManager);
    // Sink set: sinkListener, retrier and managerProxy are the 3 single providers, and
    // sinkBindings and sinkDefaults are the 2 collections. sinkRef keeps this provider for
    // pollerSource.
    List sinkProviders = ListSupport.withCapacity(3);
    List sinkCollections = ListSupport.withCapacity(2);
    sinkProviders.add(moduleGraph.sinkListener);
    sinkCollections.add(moduleGraph.sinkBindings);
    sinkCollections.add(moduleGraph.sinkDefaults);
    sinkProviders.add(retrier);
    sinkProviders.add(managerProxy);
    ProviderSet sinkSet = new ProviderSet(sinkProviders, sinkCollections);
    this.sink = Providers.scoped(new SinkFactory(1, sinkSet));
    ApplicationProvider tokenApplication = appGraph.application;
    Provider2 eventSink = appGraph.eventSink;
    Provider2 metrics = appGraph.metrics;
    Provider2 tokenTimeSource = appGraph.timeSource;
    // recorder and contextRef are the eventRecorder and contextProvider captured during the
    // ManagerFactory call.
    this.tokens = Providers.scoped(new TokenFactory(tokenApplication, eventSink, metrics, recorder, contextRef, tokenTimeSource, 0));
    ApplicationProvider trackerApplication = appGraph.application;
    Provider2 trackerEventSink = appGraph.eventSink;
    Provider2 trackerTimeSource = appGraph.timeSource;
    Provider2 logger = appGraph.logger;
    Provider2 identitySource = moduleGraph.identitySource;
    this.tracker = Providers.scoped(new TrackerFactory(trackerApplication, trackerEventSink, eventRecorder, contextProvider,
        trackerTimeSource, logger, identitySource));
    Preset sharedPreset;
    // The inline assignment stores Presets.INSTANCE as sharedPreset, which many later factories
    // and adapters receive. pageLoader combines tokens with tracker.
    pageLoader = Providers.scoped(new MapperFactory(this.tokens, sharedPreset = preset, this.tracker, 1));
    Provider2 configExecutor = appGraph.executor;
    Provider2 fallbackSource;
    // fallbackSource is the same provider as fallbacks, assigned inline for the later watcher,
    // timer, page and offline factories.
    this.configWatcher = Providers.scoped(new ConfigFactory(fallbackSource = fallbacksRef, configExecutor, 0));
    BridgeFactory bridge = new BridgeFactory(cacheManager);
    // Sender set: 5 single providers (senderListener, senderMonitor, pageLoader, configWatcher and
    // bridge) and 2 collections (senderBindings and senderDefaults). The resulting sender feeds
    // the engine and every bundle method.
    List senderProviders = ListSupport.withCapacity(5);
    List senderCollections = ListSupport.withCapacity(2);
    senderProviders.add(moduleGraph.senderListener);
    senderProviders.add(moduleGraph.senderMonitor);
    senderCollections.add(moduleGraph.senderBindings);
    senderCollections.add(moduleGraph.senderDefaults);
    senderProviders.add(pageLoader);
    senderProviders.add(this.configWatcher);
    senderProviders.add(bridge);
    ProviderSet senderSet = new ProviderSet(senderProviders, senderCollections);
    this.sender = Providers.scoped(new PipeFactory(1, senderSet));
    ApplicationProvider probeApplication = appGraph.application;
    AppContextProvider probeContext = appGraph.appContext;
    Provider2 sinkRef = this.sink;
    this.probe = Providers.scoped(new ProbeFactory(probeApplication, elementHolder, contextProvider, probeContext, 0));
    // probe reaches the graph twice: through probeBinding in the lifecycle set, and through
    // probeWatcher, built from probeRef, in the listener set.
    ProbeBinding probeBinding = new ProbeBinding(hostHolder, this.probe);
    throttle = Providers.scoped(new TokenFactory2(this.tokens, this.tracker, 1));
    Provider2 queueExecutor = appGraph.executor;
    queueWatcher = Providers.scoped(new TrackerFactory2(fallbackSource, queueExecutor, 0));
    Provider2 timerExecutor = appGraph.executor;
    timer = Providers.scoped(new BridgeFactory2(fallbackSource, timerExecutor, 1));
    // The flusher set holds only timer and flusherBindings. flusher is then wrapped twice:
    // flusherFetcher joins the lifecycle set and flusherBridge joins the status set.
    List flusherProviders = ListSupport.withCapacity(1);
    List flusherCollections = ListSupport.withCapacity(1);
    flusherCollections.add(moduleGraph.flusherBindings);
    flusherProviders.add(timer);
    ProviderSet flusherSet = new ProviderSet(flusherProviders, flusherCollections);
    this.flusher = Providers.scoped(new LabelFactory(flusherSet, contextProvider, 0));
    FetcherFactory flusherFetcher = new FetcherFactory(this.flusher, sharedPreset, 1);
    ManagerBinding managerBinding = new ManagerBinding(cacheManager, sharedPreset, 0);
    Provider2 probeRef = this.probe;
    this.repositoryLink = Providers.scoped(new TokenFactory2(repositoryRef, loaderRef, 0));
    // The capacities are 7 and 3. Seven single providers are added (lifecycleListener,
    // lifecycleMonitor, probeBinding, throttle, queueWatcher, flusherFetcher and managerBinding),
    // and two collections (lifecycleBindings and lifecycleDefaults). repositoryLink is passed to
    // the call below beside the lists rather than being added to either one.
    List lifecycleProviders = ListSupport.withCapacity(7);
    List lifecycleCollections = ListSupport.withCapacity(3);
    lifecycleProviders.add(this.moduleGraph.lifecycleListener);
    lifecycleProviders.add(this.moduleGraph.lifecycleMonitor);
    lifecycleCollections.add(this.moduleGraph.lifecycleBindings);
    lifecycleCollections.add(this.moduleGraph.lifecycleDefaults);
    lifecycleProviders.add(probeBinding);
    lifecycleProviders.add(throttle);
    lifecycleProviders.add(queueWatcher);
    lifecycleProviders.add(flusherFetcher);
    lifecycleProviders.add(managerBinding);
    ProviderSet lifecycleSet = androidx.recyclerview.widget.d_2.d(lifecycleCollections, this.repositoryLink, lifecycleProviders,
        lifecycleCollections);
    // lifecycle is read later by authState, getLifecycle, createJobBundle and both bundle methods.
    this.lifecycle = Providers.scoped(new SettingsFactory(lifecycleSet, 0));
    Provider2 schedulerNetwork = parentGraph.networkSource;
    scheduler = Providers.scoped(new ProviderLoader(contextProvider, schedulerNetwork, 1));
    // scheduler reaches viewState only through this holder, which is the single provider of the
    // viewState set.
    OfflineHolder offlineHolder = new OfflineHolder(scheduler);
    List viewStateProviders = ListSupport.withCapacity(1);
    List viewStateCollections = ListSupport.withCapacity(1);
    viewStateCollections.add(this.moduleGraph.viewStateBindings);
    viewStateProviders.add(offlineHolder);
    ProviderSet viewStateSet = new ProviderSet(viewStateProviders, viewStateCollections);
    this.viewState = Providers.scoped(new LoaderFactory(3, viewStateSet));
    Provider2 pageExecutor = parentGraph.executor;
    pageSource = Providers.scoped(new ConsumerFactory(fallbackSource, pageExecutor, 0));
    List dispatchProviders = ListSupport.withCapacity(1);
    List dispatchCollections = ListSupport.withCapacity(1);
    dispatchCollections.add(this.moduleGraph.dispatchBindings);
    dispatchProviders.add(pageSource);
    ProviderSet dispatchSet = new ProviderSet(dispatchProviders, dispatchCollections);
    // The dispatch set pairs pageSource with dispatchBindings. dispatchReader feeds the engine and
    // both bundle methods.
    dispatchReader = Providers.scoped(new DispatchFactory(2, dispatchSet));
    Provider2 offlineExecutor = parentGraph.executor;
    offlineStore = Providers.scoped(new CacheFactory(fallbackSource, offlineExecutor, 0));
    BridgeFactory2 flusherBridge = new BridgeFactory2(this.flusher, sharedPreset, 0);
    List statusProviders = ListSupport.withCapacity(2);
    List statusCollections = ListSupport.withCapacity(1);
    statusCollections.add(this.moduleGraph.statusBindings);
    statusProviders.add(offlineStore);
    statusProviders.add(flusherBridge);
    ProviderSet statusSet = new ProviderSet(statusProviders, statusCollections);
    // The status set holds offlineStore and flusherBridge plus statusBindings. statusLoader is
    // read only by authState.
    statusLoader = Providers.scoped(new LoaderFactory(2, statusSet));
    // authState combines contextProvider, lifecycle and statusLoader. It is then used by
    // authBridge (listener set), authHook (position set) and createListeners.
    authState = Providers.scoped(new ProviderLoader2(contextProvider, this.lifecycle, statusLoader));
    notifier = Providers.scoped(new SignalFactory(hostResolver, 0));
    pollerSource = Providers.scoped(new PollerFactory(sinkRef, 0));
    // pollerFetcher receives the same sharedState instance as sessionLoader, together with
    // pollerSource, which was built from sink.
    FetcherFactory pollerFetcher = new FetcherFactory(sharedState, pollerSource);
    Provider2 gateExecutor = parentGraph.executor;
    gate = Providers.scoped(new SignalFactory2(fallbacks, gateExecutor, 0));
    List reporterProviders = ListSupport.withCapacity(2);
    List reporterCollections = ListSupport.withCapacity(1);
    reporterCollections.add(this.moduleGraph.reporterBindings);
    reporterProviders.add(pollerFetcher);
    reporterProviders.add(gate);
    ProviderSet reporterSet = new ProviderSet(reporterProviders, reporterCollections);
    this.reporter = Providers.scoped(new ActivityFactory(reporterSet, 1));
    // Capacity 0 is intended: the uploader set has no single providers and only the
    // uploaderBindings collection.
    List uploaderProviders = ListSupport.withCapacity(0);
    List uploaderCollections = ListSupport.withCapacity(1);
    uploaderCollections.add(this.moduleGraph.uploaderBindings);
    ProviderSet uploaderSet = new ProviderSet(uploaderProviders, uploaderCollections);
    uploader = Providers.scoped(new TransformFactory(uploaderSet));
    resolverLink = Providers.scoped(new ReporterFactory(this.tokens, sharedPreset, this.tracker, 0));
    List backoffProviders = ListSupport.withCapacity(1);
    // backoff and, further down, monitorSet are each built around one provider (resolverLink and
    // monitor), with a fresh empty list as the last argument.
    ProviderSet backoffSet = androidx.recyclerview.widget.d_2.d(backoffProviders, resolverLink, backoffProviders,
        ListSupport.withCapacity(0));
    backoff = Providers.scoped(new SettingsFactory(backoffSet, 1));
    Provider2 channelExecutor = parentGraph.executor;
    channel = Providers.scoped(new BackoffFactory(fallbacks, channelExecutor, 1));
    ManagerAdapter managerAdapter = new ManagerAdapter(cacheManager, sharedPreset, 0);
    List preferenceProviders = ListSupport.withCapacity(2);
    List preferenceCollections = ListSupport.withCapacity(1);
    preferenceCollections.add(this.moduleGraph.preferenceBindings);
    preferenceProviders.add(channel);
    preferenceProviders.add(managerAdapter);
    ProviderSet preferenceSet = new ProviderSet(preferenceProviders, preferenceCollections);
    // The preferences holder wraps channel, managerAdapter and preferenceBindings. preferences
    // then combines it with monitorSet, sharedPreset and the parent handler.
    ProviderHolder preferenceHolder = new ProviderHolder(preferenceSet);
    monitor = Providers.scoped(new ChannelFactory(this.tokens, sharedPreset, this.tracker, 0));
    List monitorProviders = ListSupport.withCapacity(1);
    ProviderSet monitorSet = androidx.recyclerview.widget.d_2.d(monitorProviders, monitor, monitorProviders,
        ListSupport.withCapacity(0));
    Provider2 preferenceHandler = parentGraph.handler;
    preferences = Providers.scoped(new PreferencesFactory(preferenceHolder, monitorSet, sharedPreset, preferenceHandler, 0));
    BridgeFactory2 authBridge = new BridgeFactory2(hostHolder, authState);
    ProbeWatcher probeWatcher = new ProbeWatcher(hostHolder, probeRef);
    ModuleGraph2 graph = this.moduleGraph;
    Provider2 hostContext = graph.context;
    AppContextProvider hostAppContext = parentGraph.appContext;
    ModuleContext hostModuleContext = graph.moduleContext;
    Provider2 reporterRef = this.reporter;
    Provider2 viewStateRef = this.viewState;
    HostFactory hostFactory = new HostFactory(hostHolder, hostContext, hostAppContext, contextProvider, hostModuleContext);
    ManagerListener managerListener = new ManagerListener(cacheManager, sharedPreset, 0);
    // The constructor arguments match what follows. There are 8 addProvider calls (primary,
    // secondary, auxiliary and extra listeners, probeWatcher, hostFactory, notifier and
    // managerListener) and 4 addCollectionProvider calls (listenerBindings, listenerDefaults,
    // listenerExtras and authBridge).
    SetProviderBuilder listenerSetBuilder = new SetProviderBuilder(8, 4);
    listenerSetBuilder.addProvider(this.moduleGraph.primaryListener);
    listenerSetBuilder.addProvider(this.moduleGraph.secondaryListener);
    listenerSetBuilder.addProvider(this.moduleGraph.auxiliaryListener);
    listenerSetBuilder.addCollectionProvider(this.moduleGraph.listenerBindings);
    listenerSetBuilder.addCollectionProvider(this.moduleGraph.listenerDefaults);
    listenerSetBuilder.addCollectionProvider(this.moduleGraph.listenerExtras);
    listenerSetBuilder.addProvider(this.moduleGraph.extraListener);
    listenerSetBuilder.addCollectionProvider(authBridge);
    listenerSetBuilder.addProvider(probeWatcher);
    listenerSetBuilder.addProvider(hostFactory);
    listenerSetBuilder.addProvider(notifier);
    listenerSetBuilder.addProvider(managerListener);
    ProviderSet listenerSet = listenerSetBuilder.build();
    // The built listener set reaches the graph only through this signal, which Session receives.
    SignalFactory2 listenerSignal = new SignalFactory2(hostHolder, listenerSet);
    HostArgsReader argsReader = new HostArgsReader(hostArgs);
    Provider2 localeSource = this.moduleGraph.localeSource;
    UsageObserver usageObserver = new UsageObserver(contextProvider, argsReader, localeSource, statsCollector);
    List usageProviders = ListSupport.withCapacity(1);
    List usageCollections = ListSupport.withCapacity(1);
    usageCollections.add(this.moduleGraph.usageBindings);
    usageProviders.add(this.moduleGraph.usageListener);
    ProviderSet usageSet = new ProviderSet(usageProviders, usageCollections);
    UsageSet usages = new UsageSet(usageSet);
    ModuleGraph2 sessionGraph = this.moduleGraph;
    RendererProvider renderer = sessionGraph.renderer;
    // Session ties together eventRecorder, contextProvider, chain, listenerSignal, the module
    // renderer, usageObserver, fallbacks and usages. sessionHolder then wraps it.
    Session session = new Session(eventRecorder, contextProvider, chain, listenerSignal, renderer, usageObserver, fallbacks, usages);
    HostThreadFactory threadFactory = new HostThreadFactory(hostHolder);
    HostWorkerFactory workerFactory = new HostWorkerFactory(hostHolder);
    // The delegate has to be created before sessionHolder, because the holder takes it while
    // serviceProvider, which needs sessionHolderProvider, cannot exist yet.
    renderDelegate = new DelegateProvider();
    Provider2 sessionContext = sessionGraph.context;
    MetricsReporter metricsReporter = sessionGraph.metricsReporter;
    Provider2 sessionExecutor = parentGraph.executor;
    SessionHolder sessionHolder = new SessionHolder(session, sessionContext, threadFactory, hostState, chainElementHolder,
        workerFactory, metricsReporter, viewStateRef, renderDelegate, sessionExecutor);
    SessionHolderProvider sessionHolderProvider = new SessionHolderProvider(sessionHolder);
    Provider2 serviceContext = sessionGraph.context;
    RenderOptions renderOptions = sessionGraph.renderOptions;
    ModuleContext serviceModuleContext = sessionGraph.moduleContext;
    ServiceProvider serviceProvider = new ServiceProvider(serviceContext, renderOptions, serviceModuleContext,
        sessionHolderProvider, 1);
    // The delegate may only be bound once.
    if (renderDelegate.delegate != null) {
      throw new IllegalStateException();
    }
    // This closes the cycle: sessionHolder now reaches serviceProvider through renderDelegate.
    renderDelegate.delegate = serviceProvider;
    AuthHook authHook = new AuthHook(hostHolder, authState);
    ApplicationProvider binderApplication = parentGraph.application;
    ModuleContext binderModuleContext = this.moduleGraph.moduleContext;
    ModuleBinder moduleBinder = new ModuleBinder(binderApplication, binderModuleContext);
    binder = Providers.scoped(new BinderFactory(1, moduleBinder));
    BinderHook binderHook = new BinderHook(hostHolder, binder, 0);
    // repositorySettings is passed, together with the position lists, to the call below. authHook
    // and positionBindings are the collections, and binderHook is the single provider.
    repositorySettings = Providers.scoped(new SettingsFactory2(repository, sharedPreset, loaderFactory, 0));
    List positionProviders = ListSupport.withCapacity(1);
    List positionCollections = ListSupport.withCapacity(3);
    positionCollections.add(this.moduleGraph.positionBindings);
    positionCollections.add(authHook);
    positionProviders.add(binderHook);
    ProviderSet positionSet = androidx.recyclerview.widget.d_2.d(positionCollections, repositorySettings, positionProviders,
        positionCollections);
    Provider2 positionContext = this.moduleGraph.context;
    Provider2 positionRef;
    // positionRef, storageRef, regionRef and layoutRef are aliases that let the engine call read
    // the just-created providers.
    positionObserver = positionRef = Providers.scoped(new PositionTracker(positionContext, positionSet, contextProvider, 1));
    Provider2 storageContext = this.moduleGraph.context;
    AppGraph rootGraph = parentGraph;
    AppContextProvider storageAppContext = rootGraph.appContext;
    VersionInfo versionInfo = rootGraph.versionInfo;
    Provider2 storageRef;
    webStorage = storageRef = Providers.scoped(new WebStorageFactory(storageContext, storageAppContext, contextProvider,
        versionInfo));
    Provider2 regionContext = this.moduleGraph.context;
    Provider2 regionRef;
    // region is built from registry and the already assigned webStorage, so it must come after
    // webStorage.
    region = regionRef = Providers.scoped(new RegionFactory(registry, regionContext, webStorage));
    LayoutInfo layoutInfo = this.moduleGraph.layoutInfo;
    // This is a separate SessionLoader built from hostHolder and layoutInfo. It is distinct from
    // the sessionLoader field and is the only single provider of the layout set.
    SessionLoader layoutLoader = new SessionLoader(hostHolder, layoutInfo, 0);
    List layoutProviders = ListSupport.withCapacity(1);
    List layoutCollections = ListSupport.withCapacity(1);
    layoutCollections.add(this.moduleGraph.layoutBindings);
    layoutProviders.add(layoutLoader);
    ProviderSet layoutSet = new ProviderSet(layoutProviders, layoutCollections);
    Provider2 layoutRef;
    layout = layoutRef = Providers.scoped(new LayoutFactory(0, layoutSet));
    ModuleGraph2 engineGraph = this.moduleGraph;
    Provider2 engineConfig = engineGraph.engineConfig;
    Provider2 resultParser = engineGraph.resultParser;
    AppGraph engineRoot = parentGraph;
    Provider2 engineExecutor = engineRoot.executor;
    Provider2 engineConfigSource = engineRoot.configSource;
    Provider2 engineTimeSource = engineRoot.timeSource;
    Provider2 engineNetwork = engineRoot.networkSource;
    Provider2 engineMetrics = engineRoot.metrics;
    Provider2 engineLogger = engineRoot.logger;
    // engine is created last because its seventeen inputs include sender, sink, reporter,
    // positionObserver, repository, region, webStorage, layout and dispatchReader.
    engine = Providers.scoped(new EngineFactory(this.sender, this.sink, engineConfig, reporterRef, resultParser, engineExecutor,
        positionRef, repository, regionRef, storageRef, engineConfigSource, layoutRef, engineTimeSource, engineNetwork,
        engineMetrics, engineLogger, dispatchReader));
  }

  /**
   * Builds one RequestState. It resolves chain, a fresh listener bundle from createListeners, an
   * Action made from the response, url, locale and image, fallbacks and a request listener set. It
   * then adds the context, host view data, display options, viewState, renderDelegate and the
   * parent executor.
   */
  @Override
  public final RequestState createState() {
    TabRequest request = hostArgs.request;
    Checks.checkNotNull(request);
    TabResponse response = hostArgs.response;
    Checks.checkNotNull(response);
    ChainResult chainResult = (ChainResult) chain.get();
    ListenerBundle listeners = createListeners();
    Timeline timeline = moduleGraph.bindings.timeline;
    // hostArgs.response is read a second time here for the Action, separately from the copy placed
    // in the RequestBinding.
    TabResponse actionResponse = hostArgs.response;
    Checks.checkNotNull(actionResponse);
    String url = hostArgs.url;
    LocaleInfo locale = (LocaleInfo) moduleGraph.localeSource.get();
    ImageSource image = hostArgs.buildRequest();
    Action action = new Action(actionResponse, url, locale, image);
    FallbackState fallbackState = (FallbackState) fallbacks.get();
    // The module's request listeners are joined by the page listener, wrapped in a ListenerEntry
    // on CallbackExecutors.DEFAULT.
    SetBuilder listenerBuilder = new SetBuilder(2);
    listenerBuilder.addAll(moduleGraph.bindings.requestListeners);
    PageListener pageListener = (PageListener) moduleGraph.pageListener.get();
    CallbackExecutor defaultExecutor = CallbackExecutors.DEFAULT;
    Checks.checkNotNull(defaultExecutor);
    listenerBuilder.add(new ListenerEntry(pageListener, defaultExecutor));
    FrozenSet listenerSet = listenerBuilder.build();
    ListenerSetBinding listenerBinding = new ListenerSetBinding(listenerSet);
    RequestBinding binding = new RequestBinding(request, response, chainResult, listeners, timeline, action, fallbackState,
        listenerBinding);
    Context context = (Context) moduleGraph.context.get();
    ReceiverEntry receiver = hostHolder.receiver;
    Checks.checkNotNull(receiver);
    View view = hostHolder.view;
    Checks.checkNotNull(view);
    ConfigHolder holder = hostHolder;
    DisplayBinding display = holder.binding;
    ConfigStore store = holder.store;
    Checks.checkNotNull(store);
    DisplayOptions displayOptions = (DisplayOptions) moduleGraph.displayModule.value;
    Checks.checkNotNull(displayOptions);
    ViewState state = (ViewState) viewState.get();
    // renderDelegate is wrapped with Providers.lazy instead of being resolved here with get().
    LazyValue renderLazy = Providers.lazy(renderDelegate);
    Executor executor = (Executor) parentGraph.executor.get();
    return new RequestState(binding, context, receiver, view, display, store, displayOptions, state, renderLazy, executor);
  }

  /**
   * Passes the same ten values in the same order as createSnapshot, differing only in the result
   * type. Each call runs createListeners again and so builds a new listener set.
   */
  public final CompactBundle createCompactBundle() {
    return new CompactBundle((SenderState) sender.get(), (DispatchState) dispatchReader.get(), (LifecycleState) lifecycle.get(),
        (SinkState) sink.get(), createListeners(), (ResultParser) moduleGraph.resultParser.get(), (ReporterState) reporter.get(),
        (UploaderState) uploader.get(), (BackoffState) backoff.get(), (PreferencesState) preferences.get());
  }

  public final SnapshotState createSnapshot() {
    return new SnapshotState((SenderState) sender.get(), (DispatchState) dispatchReader.get(), (LifecycleState) lifecycle.get(),
        (SinkState) sink.get(), createListeners(), (ResultParser) moduleGraph.resultParser.get(), (ReporterState) reporter.get(),
        (UploaderState) uploader.get(), (BackoffState) backoff.get(), (PreferencesState) preferences.get());
  }

  /**
   * Builds the listener bundle with 12 contributions, matching the SetBuilder size. These are
   * three module listeners, the result listener set, usage listeners, an empty set, the extra
   * listener, auth, probe, the ContextListener, notifier and the cache manager. The built set is
   * then passed through hostHolder.bundle.
   */
  public final ListenerBundle createListeners() {
    ConfigHolder holder = hostHolder;
    int marker = FrozenSet.MARKER;
    SetBuilder builder = new SetBuilder(12);
    builder.add((ListenerEntry) moduleGraph.primaryListener.get());
    builder.add((ListenerEntry) moduleGraph.secondaryListener.get());
    builder.add((ListenerEntry) moduleGraph.auxiliaryListener.get());
    ResultListener resultListener = (ResultListener) moduleGraph.resultListener.get();
    CallbackExecutor defaultExecutor = CallbackExecutors.DEFAULT;
    Checks.checkNotNull(defaultExecutor);
    Set resultListeners = Builders.setOf(resultListener, defaultExecutor);
    Checks.checkNotNull(resultListeners);
    builder.addAll(resultListeners);
    builder.addAll(moduleGraph.bindings.usageListeners);
    Set emptyListeners = Collections.emptySet();
    Checks.checkNotNull(emptyListeners);
    builder.addAll(emptyListeners);
    builder.add((ListenerEntry) moduleGraph.extraListener.get());
    AuthState auth = (AuthState) authState.get();
    CallbackExecutor fallbackExecutor;
    // The inline assignment keeps CallbackExecutors.FALLBACK, so the auth entry and the
    // ContextListener entry run on the same executor. The probe uses ALTERNATE, and the result and
    // manager entries use DEFAULT.
    Set authListeners = Collections.singleton(new ListenerEntry(auth, fallbackExecutor = CallbackExecutors.FALLBACK));
    Checks.checkNotNull(authListeners);
    builder.addAll(authListeners);
    ProbeState probeState = (ProbeState) probe.get();
    builder.add(new ListenerEntry(probeState, CallbackExecutors.ALTERNATE));
    Context context = (Context) moduleGraph.context.get();
    CoreOptions coreOptions = (CoreOptions) parentGraph.coreModule.instance;
    Checks.checkNotNull(coreOptions);
    TabResponse response = hostArgs.response;
    Checks.checkNotNull(response);
    SessionOptions sessionOptions = (SessionOptions) moduleGraph.sessionModule.instance;
    Checks.checkNotNull(sessionOptions);
    builder.add(new ListenerEntry(new ContextListener(context, coreOptions, response, sessionOptions), fallbackExecutor));
    builder.add((ListenerEntry) notifier.get());
    ManagerState managerState = (ManagerState) cacheManager.get();
    builder.add(new ListenerEntry(managerState, defaultExecutor));
    return holder.bundle(builder.build());
  }

  @Override
  public final LifecycleState getLifecycle() {
    return (LifecycleState) lifecycle.get();
  }

  public final ChainResult getChain() {
    return (ChainResult) chain.get();
  }

  public final PositionState getPositions() {
    return (PositionState) positionObserver.get();
  }

  public final EngineState getEngine() {
    return (EngineState) engine.get();
  }

  /**
   * Resolves the sender, lifecycle, view state, position and repository providers for a JobBundle,
   * and builds no listener set.
   */
  public final JobBundle createJobBundle() {
    SenderState senderState = (SenderState) sender.get();
    LifecycleState lifecycleState = (LifecycleState) lifecycle.get();
    ViewState state = (ViewState) viewState.get();
    PositionState positions = (PositionState) positionObserver.get();
    RepositoryState repositoryState = (RepositoryState) repository.get();
    return new JobBundle(senderState, lifecycleState, state, positions, repositoryState);
  }
}
