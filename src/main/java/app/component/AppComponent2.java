/*
 * Builds a session-scoped object graph. The constructor combines bindings from the parent
 * RootComponent and ModuleComponent with the session's SessionConfig and SessionDependencies into
 * a web of factories, each wrapped by ScopedProviders.scoped. Each one is kept in a final field or
 * a local that later factories take as input. Some providers are fanned out to many consumers,
 * such as serverTimeProvider, remoteProvider and the PII sanitizer. Multi-bindings are gathered as
 * two position-sensitive lists inside ProviderSet objects. The create and get methods only call
 * get() on this prebuilt graph and cast the results.
 */
package app.component;

import android.content.Context;

import checks.Checks;

import java.util.List;
import java.util.Set;

/**
 * Of its public methods, createSession, getSettings, getAuthority, getCache and getState override
 * SessionComponent; the others are declared only here.
 */
public final class AppComponent2 extends SessionComponent {
    /**
     * Both parents are kept after construction because createSession, createSessionModel and the
     * later wiring steps read more providers from them.
     */
    public final RootComponent rootComponent;
    public final ModuleComponent moduleComponent;
    /**
     * One SessionModule per component, shared by cacheBindingProvider and the persistent
     * data-source factory feeding the event bus.
     */
    public final SessionModule sessionModule;
    /**
     * Kept raw for createSession, which reads request, roomInfo, uuid and tabState directly;
     * factories get it through sessionConfigProvider instead.
     */
    public final SessionConfig sessionConfig;
    /**
     * createSession reads logDispatcher, eventFilters and tlsHandshake from here, while the
     * constructor hands it to many factories.
     */
    public final SessionDependencies dependencies;
    public final appearance.ThemeModule themeModule;
    public final SessionConfigProvider sessionConfigProvider;
    /**
     * Every provider field is a raw Provider2, so each consumer must cast what get() returns; a
     * provider yielding another type fails with ClassCastException at the cast.
     */
    public final Provider2 cacheProvider;
    public final Provider2 cacheBindingProvider;
    public final Provider2 tracerBindingProvider;
    public final Provider2 serverTimeProvider;
    public final Provider2 integrityProvider;
    public final Provider2 dataSourceProvider;
    public final Provider2 jitterProvider;
    public final Provider2 remoteProvider;
    public final Provider2 remoteSyncProvider;
    public final Provider2 operationsProvider;
    public final Provider2 deviceInfoProvider;
    public final Provider2 deviceExecutorProvider;
    public final Provider2 renewalProvider;
    public final Provider2 networkStateProvider;
    public final Provider2 blobStoreProvider;
    public final Provider2 blobCacheProvider;
    public final Provider2 blobProvider;
    public final Provider2 deviceReporterProvider;
    public final Provider2 loggerProvider;
    public final Provider2 loggerBindingProvider;
    public final Provider2 prefsProvider;
    public final Provider2 deviceProvider;
    public final Provider2 sinkProvider;
    public final Provider2 eventProvider;
    public final Provider2 dispatcherProvider;
    public final Provider2 routerProvider;
    public final Provider2 pipelineProvider;
    public final Provider2 validatorProvider;
    public final Provider2 settingsProvider;
    public final Provider2 tracerProvider;
    public final Provider2 flagsProvider;
    public final Provider2 parserProvider;
    public final Provider2 mapperProvider;
    public final Provider2 encoderProvider;
    public final Provider2 formatterProvider;
    public final Provider2 sessionStoreProvider;
    public final Provider2 credentialsProvider;
    public final Provider2 tokenStoreProvider;
    public final Provider2 eventBusProvider;
    public final Provider2 idProvider;
    public final Provider2 userProvider;
    public final Provider2 consentProvider;
    public final Provider2 analyticsProvider;
    public final Provider2 networkProvider;
    public final Provider2 throttleProvider;
    public final Provider2 profileProvider;
    public final Provider2 stateProvider;
    public final Provider2 indexProvider;
    public final Provider2 archiveProvider;
    public final Provider2 notifierProvider;
    public final Provider2 exporterProvider;
    public final Provider2 localeProvider;
    public final Provider2 themeProvider;
    public final Provider2 mediaProvider;
    public final Provider2 diagnosticsProvider;

    /**
     * Statements run in dependency order: each factory receives only providers assigned above it.
     * Moving a line above its inputs breaks that. Reading an unassigned final field by simple name
     * is rejected by Java, and a this.-qualified read before assignment would hand the factory
     * null.
     */
    public AppComponent2(RootComponent component, ModuleComponent modules, SessionConfig config, SessionDependencies deps) {
        this.rootComponent = component;
        this.moduleComponent = modules;
        sessionModule = new SessionModule();
        // The AgentModule built here is only used by the UserAgentFactory placed in the operations
        // interceptor list.
        agent.AgentModule helper = new agent.AgentModule(0);
        sessionConfig = config;
        dependencies = deps;
        themeModule = new appearance.ThemeModule();
        new appearance.ThemeModule();
        // Most factories below take the config through this one provider; ClockModule and
        // RenewModule take the raw config instead.
        sessionConfigProvider = new SessionConfigProvider(config);
        Provider2 appJsonProvider = modules.contextProvider;
        StoreFactory store = component.storeFactory;
        // The cache is built from the module context provider, the config and the root store
        // factory, and is reused by cacheBindingProvider and encoderProvider.
        cacheProvider = ScopedProviders.scoped(new CacheFactory(appJsonProvider, sessionConfigProvider, store));
        cacheBindingProvider = ScopedProviders.scoped(new CacheBindingFactory(sessionModule, cacheProvider, 1));
        Provider2 tracerProviderRaw = component.tracerSourceProvider;
        tracerBindingProvider = ScopedProviders.scoped(new FactoryProvider(0, tracerProviderRaw));
        // serverTimeProvider is shared by integrityProvider, remoteSyncProvider, prefsProvider,
        // tokenStoreProvider and notifierProvider, so changing it affects all five.
        serverTimeProvider = ScopedProviders.scoped(new ServerTimeFactory(1, sessionConfigProvider));
        AppIntegrity appIntegrity = component.appIntegrity;
        InitHook initHook = startup.AppInitializer.initHook;
        // Integrity feeds both dataSourceProvider and jitterProvider, and both of those feed
        // remoteProvider, so integrity sits two steps under every remote consumer.
        integrityProvider = ScopedProviders.scoped(new IntegrityFactory(sessionConfigProvider, appIntegrity, serverTimeProvider, initHook, 0));
        DataSource dataSource = component.dataSource;
        dataSourceProvider = ScopedProviders.scoped(new DataSourceFactory(dataSource, integrityProvider, 0));
        Jitter jitter = SharedInstances.jitter;
        jitterProvider = ScopedProviders.scoped(new JitterFactory(integrityProvider, tracerBindingProvider, jitter, 0));
        Provider2 retryProvider = component.executorProvider;
        Provider2 rntProvider = component.retryPolicyProvider;
        // The locals do not match their sources: retryProvider is the root executorProvider and
        // rntProvider is the root retryPolicyProvider. remoteProvider is later reused by remote
        // sync, prefs, token store, notifier and diagnostics.
        remoteProvider = ScopedProviders.scoped(new RemoteFactory(tracerBindingProvider, dataSourceProvider, retryProvider, jitterProvider, rntProvider));
        PiiSanitizer piiSanitizer = Sanitizers.pii;
        Provider2 renewServerTime = serverTimeProvider;
        remoteSyncProvider = ScopedProviders.scoped(new RemoteSyncFactory(remoteProvider, piiSanitizer, renewServerTime, 0));
        // The same TransportModule goes to Transport, networkStateProvider and deviceProvider.
        TransportModule transportRaw = new TransportModule(deps);
        Transport transport = new Transport(transportRaw);
        UserAgentFactory userAgentModel = new UserAgentFactory(helper, transport, 1);
        int capacity = ProviderSet.sizeHint;
        // Each list is presized to the number of adds it receives, here 2 interceptors and 3
        // middlewares. The adds are interleaved, but each list keeps its own order, so middlewares
        // ends as operations primary, operations secondary, remote sync.
        List interceptors = inject.Lists.presized(2);
        List middlewares = inject.Lists.presized(3);
        middlewares.add(modules.operationsPrimaryProvider);
        middlewares.add(modules.operationsSecondaryProvider);
        interceptors.add(cacheBindingProvider);
        middlewares.add(remoteSyncProvider);
        interceptors.add(userAgentModel);
        // ProviderSet takes its lists by position, and here interceptors fills the first slot. The
        // logger and sink sets below pass their middlewares list first, so check argument position
        // rather than local names.
        ProviderSet chain = new ProviderSet(interceptors, middlewares);
        operationsProvider = ScopedProviders.scoped(new OperationsFactory(0, chain));
        // deviceInfoProvider is wrapped once and fanned out to the device executor, device
        // reporter, logger, validator, parser, credentials and analytics factories; createSession
        // also reads it directly.
        deviceInfoProvider = ScopedProviders.scoped(DeviceInfoFactory.instance);
        Provider2 executorProvider = component.executorProvider;
        deviceExecutorProvider = ScopedProviders.scoped(new DeviceExecutorFactory(deviceInfoProvider, executorProvider, 0));
        ClockModule clockProvider = new ClockModule(config);
        RenewModule renewProvider = new RenewModule(config);
        Provider2 storeProvider = component.storeProvider;
        Provider2 sessionProvider = component.sessionProvider;
        Provider2 logProvider = modules.logProvider;
        // This alias is later added to the router middleware list, so deviceExecutorProvider is
        // part of the router set.
        Provider2 executorProvider1 = deviceExecutorProvider;
        // Renewal combines the root store and session providers, the config, the RenewModule and
        // the module log provider, and is consumed only by networkStateProvider.
        renewalProvider = ScopedProviders.scoped(new RenewalFactory(storeProvider, sessionProvider, sessionConfigProvider, renewProvider, logProvider));
        CellModule cellProvider = new CellModule(1, deps);
        DataSource renewDataSource = component.dataSource;
        Provider2 executorProvider2 = component.executorProvider;
        Provider2 clock = component.clockProvider;
        Provider2 sstProvider = modules.sstProvider;
        Provider2 appStateProvider = component.appStateProvider;
        Provider2 dispatcher = modules.dispatchQueueProvider;
        Provider2 deviceInfo = deviceInfoProvider;
        DeviceIdSource devIdProvider = component.deviceIdSource;
        Provider2 iamRemoveProvider = modules.logProvider;
        Provider2 iamRemoteProvider = remoteProvider;
        // Thirteen inputs in this positional order. clock is the root clock provider while
        // clockProvider is the ClockModule built from config, and iamRemoveProvider is the module
        // log provider. Network state then feeds the header, offline-queue, config, placement and
        // network-interceptor factories.
        networkStateProvider = ScopedProviders.scoped(new NetworkStateFactory(renewDataSource, executorProvider2, clock, clockProvider, sessionConfigProvider, sstProvider, renewalProvider, cellProvider, transportRaw, appStateProvider, dispatcher, devIdProvider, iamRemoveProvider));
        HeaderFactory headerProvider = new HeaderFactory(networkStateProvider);
        DataSource blobH2 = component.dataSource;
        Provider2 blobJson = component.jsonProvider;
        Provider2 blobLog = component.renewalLogProvider;
        Provider2 blobClock = component.storeProvider;
        // blobClock holds the root storeProvider. The blob store and blob cache share one
        // ClockModule and the config, and are then paired into blobProvider and reused by the
        // pipeline, user and throttle factories.
        blobStoreProvider = ScopedProviders.scoped(new BlobStoreFactory(blobH2, blobJson, blobLog, clockProvider, sessionConfigProvider, blobClock, 0));
        DataSource blobH1 = component.dataSource;
        Provider2 json = component.jsonProvider;
        Provider2 rateLimit = component.storeProvider;
        Provider2 id = component.idProvider;
        Provider2 ts = modules.timestampProvider;
        blobCacheProvider = ScopedProviders.scoped(new BlobCacheFactory(blobH1, json, clockProvider, sessionConfigProvider, rateLimit, id, ts));
        blobProvider = ScopedProviders.scoped(new PairFactory(blobStoreProvider, blobCacheProvider, 1));
        Provider2 reporter = component.executorProvider;
        deviceReporterProvider = ScopedProviders.scoped(new DeviceReporterFactory(deviceInfo, reporter, 0));
        Provider2 baseUrl = component.executorProvider;
        this.loggerProvider = ScopedProviders.scoped(new LoggerFactory(deviceInfo, baseUrl, 1));
        // Logger set: loggerProvider fills the first ProviderSet slot and the module's
        // loggerSetProvider the second; each list holds exactly one entry.
        List middlewares1 = inject.Lists.presized(1);
        List interceptors1 = inject.Lists.presized(1);
        interceptors1.add(modules.loggerSetProvider);
        middlewares1.add(this.loggerProvider);
        ProviderSet chain1 = new ProviderSet(middlewares1, interceptors1);
        this.loggerBindingProvider = ScopedProviders.scoped(new LoggerSetFactory(chain1, sessionConfigProvider, 0));
        PiiSanitizer iamProvider = piiSanitizer;
        // These two factories and the aggregate-events factory are added to the sink set without
        // ScopedProviders.scoped, unlike most providers here.
        DataSourceFactory thunderProvider = new DataSourceFactory(this.loggerBindingProvider, iamProvider, 1);
        OfflineQueueFactory offlineQueue = new OfflineQueueFactory(networkStateProvider, iamProvider, 0);
        this.prefsProvider = ScopedProviders.scoped(new PairFactory(iamRemoteProvider, renewServerTime, 0));
        DataSource ts2 = component.dataSource;
        AppIntegrity id2 = component.appIntegrity;
        TimeSource t2 = SharedInstances.timeSource;
        Provider2 attribution = networkStateProvider;
        Provider2 ltv = blobStoreProvider;
        Provider2 events = this.prefsProvider;
        Provider2 ltvLogger = blobCacheProvider;
        this.deviceProvider = ScopedProviders.scoped(new DeviceFactory(ts2, transportRaw, sessionConfigProvider, id2, t2));
        AggregateEventsFactory aggEvents = new AggregateEventsFactory(deps, this.deviceProvider);
        // Sizes match the adds, 7 and 3. The final middleware order is sink primary, sink
        // secondary, blob, device reporter, data source, offline queue, aggregate events.
        List middlewares2 = inject.Lists.presized(7);
        List interceptors2 = inject.Lists.presized(3);
        middlewares2.add(modules.sinkPrimaryProvider);
        middlewares2.add(modules.sinkSecondaryProvider);
        interceptors2.add(modules.sinkSetProvider);
        interceptors2.add(modules.sinkExtrasProvider);
        middlewares2.add(blobProvider);
        middlewares2.add(deviceReporterProvider);
        middlewares2.add(thunderProvider);
        middlewares2.add(offlineQueue);
        interceptors2.add(events);
        middlewares2.add(aggEvents);
        ProviderSet chain2 = new ProviderSet(middlewares2, interceptors2);
        // sinkProvider feeds eventProvider, and eventProvider in turn reaches the router
        // interceptor, consent, profile and exporter sets and the createSession filter set.
        this.sinkProvider = ScopedProviders.scoped(new SinkFactory(chain2, 0));
        Provider2 clock2 = component.clockProvider;
        Provider2 helper2 = this.deviceProvider;
        this.eventProvider = ScopedProviders.scoped(new EventFactory(this.sinkProvider, sessionConfigProvider, clock2, iamProvider, 1));
        EventInterceptorFactory interceptor = new EventInterceptorFactory(deps, this.eventProvider, 0);
        DataSource ts1 = component.dataSource;
        StoreRegistry store2 = modules.storeRegistry;
        OfflineFactory offlineProvider = new OfflineFactory(ts1, store2);
        DispatcherModule dispatcherRaw = new DispatcherModule(deps);
        Provider2 offline = component.offlineStoreProvider;
        // The root dataSource goes both to OfflineFactory and directly to DispatcherFactory; the
        // shared time source t2 was first taken for deviceProvider.
        this.dispatcherProvider = ScopedProviders.scoped(new DispatcherFactory(offlineProvider, ts1, offline, dispatcherRaw, t2));
        DispatcherBindingFactory dispatcher2 = new DispatcherBindingFactory(deps, this.dispatcherProvider);
        // Router set sizes 5 and 3 match their adds; the middleware order is router primary,
        // router secondary, device executor, header, dispatcher binding.
        List middlewares3 = inject.Lists.presized(5);
        List interceptors3 = inject.Lists.presized(3);
        middlewares3.add(modules.routerPrimaryProvider);
        interceptors3.add(modules.routerSetProvider);
        interceptors3.add(modules.routerExtrasProvider);
        middlewares3.add(modules.routerSecondaryProvider);
        middlewares3.add(executorProvider1);
        middlewares3.add(headerProvider);
        interceptors3.add(interceptor);
        middlewares3.add(dispatcher2);
        ProviderSet chain3 = new ProviderSet(middlewares3, interceptors3);
        // The router is consumed by sessionStoreProvider and diagnostics and is returned to
        // createSessionModel and createSessionSnapshot.
        this.routerProvider = ScopedProviders.scoped(new SetBindingFactory(1, chain3));
        this.pipelineProvider = ScopedProviders.scoped(new JitterFactory(ltv, iamProvider, ltvLogger, 1));
        Provider2 metricsProvider = component.executorProvider;
        Provider2 cfgMgr = deviceInfo;
        this.validatorProvider = ScopedProviders.scoped(new ValidatorFactory(cfgMgr, metricsProvider, 0));
        Provider2 reNetwork = attribution;
        ConfigFactory configProvider = new ConfigFactory(reNetwork);
        List middlewares4 = inject.Lists.presized(5);
        List interceptors4 = inject.Lists.presized(2);
        // From here on the field moduleComponent is used; it holds the same object as the modules
        // parameter read earlier.
        middlewares4.add(moduleComponent.settingsPrimaryProvider);
        middlewares4.add(moduleComponent.settingsSecondaryProvider);
        interceptors4.add(moduleComponent.settingsSetProvider);
        interceptors4.add(moduleComponent.settingsExtrasProvider);
        middlewares4.add(this.pipelineProvider);
        middlewares4.add(this.validatorProvider);
        middlewares4.add(configProvider);
        ProviderSet chain4 = new ProviderSet(middlewares4, interceptors4);
        this.settingsProvider = ScopedProviders.scoped(new settings.SettingsFactory(1, chain4));
        Provider2 traceRepo = rootComponent.sessionProvider;
        // This tracer comes from the root sessionProvider and is separate from
        // tracerBindingProvider, which wraps the root tracer source.
        this.tracerProvider = ScopedProviders.scoped(new TracerFactory(sessionConfigProvider, traceRepo, 1));
        FlagInterceptorFactory flagInterceptor = new FlagInterceptorFactory(this.tracerProvider);
        List middlewares5 = inject.Lists.presized(1);
        List interceptors5 = inject.Lists.presized(1);
        interceptors5.add(moduleComponent.flagsSetProvider);
        middlewares5.add(flagInterceptor);
        ProviderSet chain5 = new ProviderSet(middlewares5, interceptors5);
        // ServerTimeFactory is reused with a different int and the flag chain; the result is what
        // getCache returns.
        this.flagsProvider = ScopedProviders.scoped(new ServerTimeFactory(3, chain5));
        Provider2 metricsProvider1 = rootComponent.executorProvider;
        this.parserProvider = ScopedProviders.scoped(new ParserFactory(cfgMgr, metricsProvider1, 0));
        List middlewares6 = inject.Lists.presized(1);
        List interceptors6 = inject.Lists.presized(1);
        interceptors6.add(moduleComponent.mapperSetProvider);
        middlewares6.add(this.parserProvider);
        ProviderSet chain6 = new ProviderSet(middlewares6, interceptors6);
        // Mapper set: the parser fills the first slot and the module mapper set the second;
        // diagnostics and both model builders read the mapper.
        this.mapperProvider = ScopedProviders.scoped(new MapperFactory(2, chain6));
        this.encoderProvider = ScopedProviders.scoped(new EncoderFactory(cacheProvider, 0));
        PlacementFactory placementProvider = new PlacementFactory(reNetwork, iamProvider, 0);
        UserMapperFactory userMapper = new UserMapperFactory(deps, helper2, 0);
        ModuleComponent moduleComponentRef = moduleComponent;
        Provider2 userAgentModel2 = moduleComponentRef.contextProvider;
        AppIntegrity appIntegrity2 = rootComponent.appIntegrity;
        StoreRegistry store3 = moduleComponentRef.storeRegistry;
        Provider2 eventProvider = this.eventProvider;
        BridgePropsFactory bridgeProps = new BridgePropsFactory(deps, userAgentModel2, appIntegrity2, sessionConfigProvider, store3);
        // Formatter set sizes 8 and 3. The four module formatter providers come before the
        // encoder, placement, user-mapper and bridge-props factories in the middleware list.
        List middlewares7 = inject.Lists.presized(8);
        List interceptors7 = inject.Lists.presized(3);
        middlewares7.add(moduleComponent.formatterPrimaryProvider);
        middlewares7.add(moduleComponent.formatterSecondaryProvider);
        middlewares7.add(moduleComponent.formatterTertiaryProvider);
        interceptors7.add(moduleComponent.formatterSetProvider);
        interceptors7.add(moduleComponent.formatterExtrasProvider);
        interceptors7.add(moduleComponent.formatterOverridesProvider);
        middlewares7.add(moduleComponent.formatterFallbackProvider);
        middlewares7.add(this.encoderProvider);
        middlewares7.add(placementProvider);
        middlewares7.add(userMapper);
        middlewares7.add(bridgeProps);
        ProviderSet chain7 = new ProviderSet(middlewares7, interceptors7);
        this.formatterProvider = ScopedProviders.scoped(new FormatterFactory(0, chain7));
        this.sessionStoreProvider = ScopedProviders.scoped(new SessionStoreFactory(routerProvider, 0));
        // This chain runs router, then session store, then this persistent factory, then the event
        // bus; createSession also reads the session store as SessionKeys.
        DataSourceFactory persistentProvider = new DataSourceFactory(sessionModule, this.sessionStoreProvider);
        Provider2 keys = rootComponent.executorProvider;
        this.credentialsProvider = ScopedProviders.scoped(new CredentialsFactory(deviceInfoProvider, keys, 0));
        this.tokenStoreProvider = ScopedProviders.scoped(new TokenStoreFactory(remoteProvider, iamProvider, serverTimeProvider, 0));
        DebugInterceptorFactory debugInterceptor = new DebugInterceptorFactory(deps, helper2, 0);
        List middlewares8 = inject.Lists.presized(3);
        List interceptors8 = inject.Lists.presized(2);
        interceptors8.add(moduleComponent.eventBusSetProvider);
        middlewares8.add(persistentProvider);
        middlewares8.add(this.credentialsProvider);
        interceptors8.add(this.tokenStoreProvider);
        middlewares8.add(debugInterceptor);
        ProviderSet chain8 = new ProviderSet(middlewares8, interceptors8);
        this.eventBusProvider = ScopedProviders.scoped(new EventBusFactory(chain8, 1));
        // The id set has an empty first list (presized to 0) and only the module idSetProvider in
        // the second.
        List middlewares9 = inject.Lists.presized(0);
        List interceptors9 = inject.Lists.presized(1);
        interceptors9.add(moduleComponent.idSetProvider);
        ProviderSet chain9 = new ProviderSet(middlewares9, interceptors9);
        this.idProvider = ScopedProviders.scoped(new IdFactory(chain9));
        this.userProvider = ScopedProviders.scoped(new UserFactory(ltv, iamProvider, ltvLogger, 0));
        UserAgentFactory currencyMapper = new UserAgentFactory(deps, eventProvider, 0);
        List middlewares10 = inject.Lists.presized(1);
        List interceptors10 = inject.Lists.presized(1);
        middlewares10.add(this.userProvider);
        interceptors10.add(currencyMapper);
        ProviderSet chain10 = new ProviderSet(middlewares10, interceptors10);
        // SinkFactory is reused with a different int to build consent from the user provider and
        // the currency mapper.
        this.consentProvider = ScopedProviders.scoped(new SinkFactory(chain10, 1));
        Provider2 adRev = rootComponent.executorProvider;
        this.analyticsProvider = ScopedProviders.scoped(new AnalyticsFactory(deviceInfoProvider, adRev, 1));
        NetworkInterceptorFactory thunderNet = new NetworkInterceptorFactory(networkStateProvider, iamProvider, 0);
        ConfigFactory consistentProvider = new ConfigFactory(eventProvider, 0);
        DataSource ts3 = rootComponent.dataSource;
        Provider2 networkLogger = moduleComponent.logProvider;
        // networkProvider is consumed by two factories, the header factory and the user-agent
        // interceptor, and createSession adds its value to the dispatch filter set.
        this.networkProvider = ScopedProviders.scoped(new ParserFactory(ts3, networkLogger, 3));
        HeaderFactory netProvider = new HeaderFactory(this.networkProvider, 0);
        List middlewares11 = inject.Lists.presized(3);
        List interceptors11 = inject.Lists.presized(2);
        interceptors11.add(moduleComponent.profileSetProvider);
        middlewares11.add(this.analyticsProvider);
        middlewares11.add(thunderNet);
        interceptors11.add(consistentProvider);
        middlewares11.add(netProvider);
        ProviderSet chain11 = new ProviderSet(middlewares11, interceptors11);
        // The profile chain wraps chain11 in an InterceptorDecorator, then profileProvider
        // combines it with the throttle chain, the sanitizer and the root clock provider.
        InterceptorDecorator interceptorDecorator = new InterceptorDecorator(chain11);
        this.throttleProvider = ScopedProviders.scoped(new ThrottleFactory(blobStoreProvider, iamProvider, blobCacheProvider, 0));
        List middlewares12 = inject.Lists.presized(1);
        ProviderSet chain12 = androidx.recyclerview.widget.d_2.d(middlewares12, this.throttleProvider, middlewares12, inject.Lists.presized(0));
        Provider2 fetch = rootComponent.clockProvider;
        this.profileProvider = ScopedProviders.scoped(new ProfileFactory(interceptorDecorator, chain12, iamProvider, fetch, 0));
        // stateProvider wraps operationsProvider directly, not a ProviderSet. The chain continues
        // through LazyStateFactory and the index set to archiveProvider, which getState returns.
        this.stateProvider = ScopedProviders.scoped(new SetBindingFactory(3, operationsProvider));
        LazyStateFactory lazyState = new LazyStateFactory(0, this.stateProvider);
        NetworkInterceptorFactory userAgentInterceptor = new NetworkInterceptorFactory(deps, this.networkProvider);
        List middlewares13 = inject.Lists.presized(1);
        List interceptors13 = inject.Lists.presized(1);
        interceptors13.add(lazyState);
        middlewares13.add(userAgentInterceptor);
        ProviderSet chain13 = new ProviderSet(middlewares13, interceptors13);
        this.indexProvider = ScopedProviders.scoped(new SetBindingFactory(2, chain13));
        this.archiveProvider = ScopedProviders.scoped(new LoggerFactory(eventBusProvider, this.indexProvider, 2));
        this.notifierProvider = ScopedProviders.scoped(new NotifierFactory(remoteProvider, iamProvider, serverTimeProvider, 0));
        ValidationInterceptorFactory validationInterceptor = new ValidationInterceptorFactory(deps, eventProvider);
        List middlewares14 = inject.Lists.presized(0);
        // Exporter set: the first list is empty and the second holds the module exporter set, the
        // notifier and the validation interceptor.
        List interceptors14 = inject.Lists.presized(3);
        interceptors14.add(moduleComponent.exporterSetProvider);
        interceptors14.add(this.notifierProvider);
        interceptors14.add(validationInterceptor);
        ProviderSet chain14 = new ProviderSet(middlewares14, interceptors14);
        Provider2 fetch1 = moduleComponent.contextProvider;
        this.exporterProvider = ScopedProviders.scoped(new TokenStoreFactory(fetch1, chain14, sessionConfigProvider, 1));
        Provider2 lang = moduleComponent.contextProvider;
        RootComponent root = this.rootComponent;
        // Locale feeds theme, and both feed diagnostics; theme also uses the themeModule field.
        this.localeProvider = ScopedProviders.scoped(new LocaleFactory(lang, root.appIntegrity, sessionConfigProvider, root.localeSource));
        Provider2 theme = moduleComponent.contextProvider;
        this.themeProvider = ScopedProviders.scoped(new ThemeFactory(themeModule, theme, this.localeProvider));
        Provider2 audioManagerProvider = root.executorProvider;
        AudioFactory audioProvider = new AudioFactory(deps, audioManagerProvider);
        List middlewares15 = inject.Lists.presized(1);
        List interceptors15 = inject.Lists.presized(1);
        interceptors15.add(moduleComponent.mediaSetProvider);
        middlewares15.add(audioProvider);
        ProviderSet chain15 = new ProviderSet(middlewares15, interceptors15);
        this.mediaProvider = ScopedProviders.scoped(new MediaFactory(0, chain15));
        ModuleComponent componentModules = moduleComponent;
        Provider2 debugInfoProvider = componentModules.debugInfoProvider;
        Provider2 net = componentModules.networkReportProvider;
        RootComponent rootRef = this.rootComponent;
        Provider2 diagnosticsExecutor = rootRef.executorProvider;
        Provider2 appState = rootRef.appStateProvider;
        Provider2 storeRef = rootRef.storeProvider;
        Provider2 sessionRef = rootRef.sessionProvider;
        Provider2 renewalLog = rootRef.renewalLogProvider;
        Provider2 ids = rootRef.idProvider;
        // Built last because it takes seventeen inputs from across the graph, in this positional
        // order; getWizard returns it.
        this.diagnosticsProvider = ScopedProviders.scoped(new DiagnosticsFactory(this.settingsProvider, routerProvider, debugInfoProvider, this.eventBusProvider, net, diagnosticsExecutor, this.exporterProvider, remoteProvider, this.themeProvider, this.localeProvider, appState, this.mediaProvider, storeRef, sessionRef, renewalLog, ids, this.mapperProvider));
    }

    /**
     * Assembles a Session from config values, provider outputs and two handler sets built fresh on
     * every call.
     */
    @Override public final Session createSession() {
        // request and roomInfo are checked before any provider is queried; roomInfo is read and
        // checked a second time for the DeferredLink.
        SessionRequest activationCacheReq = sessionConfig.request;
        Checks.notNull(activationCacheReq);
        RoomInfo roomProvider = sessionConfig.roomInfo;
        Checks.notNull(roomProvider);
        Operations tabSession = (Operations) operationsProvider.get();
        Formatter sessionDispatcher = (Formatter) formatterProvider.get();
        DeferredHost deferredHost = moduleComponent.coreModule.deferredHost;
        RoomInfo deferredUrl = sessionConfig.roomInfo;
        Checks.notNull(deferredUrl);
        String uuid = sessionConfig.uuid;
        TvInfo tvProvider = (TvInfo) moduleComponent.tvInfoProvider.get();
        TabState tabStateProvider = sessionConfig.tabState();
        DeferredLink deferredProvider = new DeferredLink(deferredUrl, uuid, tvProvider, tabStateProvider);
        DeviceInfo tabResolver = (DeviceInfo) deviceInfoProvider.get();
        int paymentHandlers = HandlerSet.defaultSize;
        // Payment handlers: the core module's handlers are added first, then the redeem handler
        // tagged with the payment handler type.
        HandlerSetBuilder paymentBuilder = new HandlerSetBuilder(2);
        paymentBuilder.addAll(moduleComponent.coreModule.paymentHandlers);
        RedeemHandler redeemProvider = (RedeemHandler) moduleComponent.redeemProvider.get();
        HandlerType paymentProvider = HandlerTypes.payment;
        Checks.notNull(paymentProvider);
        paymentBuilder.add(new TypedHandler(redeemProvider, paymentProvider));
        HandlerSet paymentImmutable = paymentBuilder.build();
        PaymentRepository paymentRepository = new PaymentRepository(paymentImmutable);
        SessionBundle bundle = new SessionBundle(activationCacheReq, roomProvider, tabSession, sessionDispatcher, deferredHost, deferredProvider, tabResolver, paymentRepository);
        Context androidContext = (Context) moduleComponent.contextProvider.get();
        LogDispatcher logDispatcher = dependencies.logDispatcher;
        // Filter set: the dependency-chosen filters for the current EventConfig first, then the
        // dispatcher filter and the network filter, both tagged with the dispatch type.
        HandlerSetBuilder builder = new HandlerSetBuilder(3);
        Set filters = dependencies.eventFilters((EventConfig) eventProvider.get());
        Checks.notNull(filters);
        builder.addAll(filters);
        DispatchFilter filter = (DispatchFilter) dispatcherProvider.get();
        HandlerType dispatcherType = HandlerTypes.dispatch;
        builder.add(new TypedHandler(filter, dispatcherType));
        NetworkFilter filterSet = (NetworkFilter) networkProvider.get();
        builder.add(new TypedHandler(filterSet, dispatcherType));
        HandlerSet filters2 = builder.build();
        LoggerInfo loggerInfo = new LoggerInfo(filters2);
        TlsHandshake tlsHandshake = dependencies.tlsHandshake;
        Checks.notNull(tlsHandshake);
        SessionKeys keyProvider = (SessionKeys) sessionStoreProvider.get();
        AuthManager authManager = (AuthManager) rootComponent.authManagerProvider.get();
        Profile edProvider = (Profile) profileProvider.get();
        // Argument order must match the Session constructor, since several arguments come from raw
        // casts.
        return new Session(bundle, androidContext, logDispatcher, loggerInfo, tlsHandshake, keyProvider, authManager, edProvider);
    }

    /**
     * Pulls ten provider values and casts each to its slot type.
     */
    public final SessionModel createSessionModel() {
        return new SessionModel((Settings) settingsProvider.get(), (Mappings) mapperProvider.get(), (Authority) sinkProvider.get(), (Router) routerProvider.get(), (Formatter) formatterProvider.get(), (NetworkReport) moduleComponent.networkReportProvider.get(), (EventBus) eventBusProvider.get(), (IdRegistry) idProvider.get(), (Consent) consentProvider.get(), (Profile) profileProvider.get());
    }

    /**
     * Uses the same ten providers in the same order as createSessionModel, so a change to one
     * argument list usually needs the same change here.
     */
    public final SessionSnapshot createSessionSnapshot() {
        return new SessionSnapshot((Settings) settingsProvider.get(), (Mappings) mapperProvider.get(), (Authority) sinkProvider.get(), (Router) routerProvider.get(), (Formatter) formatterProvider.get(), (NetworkReport) moduleComponent.networkReportProvider.get(), (EventBus) eventBusProvider.get(), (IdRegistry) idProvider.get(), (Consent) consentProvider.get(), (Profile) profileProvider.get());
    }

    @Override public final Settings getSettings() { return (Settings) settingsProvider.get(); }
    @Override public final Authority getAuthority() { return (Authority) sinkProvider.get(); }
    /**
     * The cache comes from flagsProvider, and getState below comes from archiveProvider.
     */
    @Override public final Cache getCache() { return (Cache) flagsProvider.get(); }
    @Override public final State getState() { return (State) archiveProvider.get(); }

    public final EventBus getEventBus() {
        return (EventBus) eventBusProvider.get();
    }

    public final Operations getOperations() {
        return (Operations) operationsProvider.get();
    }

    /**
     * Returns the diagnostics provider's value, cast to Wizard.
     */
    public final Wizard getWizard() {
        return (Wizard) diagnosticsProvider.get();
    }
}
