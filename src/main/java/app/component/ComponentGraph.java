/*
 * Wires one component's object graph from an AppGraph, a ConfigGraph, a HostModule and a
 * HostScope, assigning fifty Provider2 fields in the constructor, each a factory passed through
 * Memoizer.of. Factories receive the providers assigned above them, so the assignment order is the
 * dependency order. Related providers and config sets are gathered into ContributorSet groups that
 * are handed to factories such as those behind chainProvider, handlerProvider, bundleProvider and
 * renderProvider. pipeline() returns the value of chainProvider, while finalProvider, assigned
 * last, gathers the other top-level providers into one CompositeFactory.
 */
package app.component;

import app.collect.Lists;
import app.common.Tickers;
import app.module.ModuleSetFactory;
import app.scope.ScopeHolder;
import java.util.List;

/**
 * Extends ComponentBase; every field is final, so the whole graph is fixed once the constructor
 * returns and pipeline() only reads it.
 */
public final class ComponentGraph extends ComponentBase {
    public final AppGraph app;
    public final ConfigGraph config;
    /**
     * Created by this graph rather than passed in; dispatchProvider and the storeBatch cache
     * behind scanProvider both receive this same instance.
     */
    public final ComponentStore store;
    public final HostModule host;
    public final HostScope hostScope;
    /**
     * Fresh ScopeHolder owned by this graph and handed only to the CursorFactory behind
     * cursorProvider.
     */
    public final ScopeHolder bindings;
    /**
     * One HostResolver over the host module, shared by the primary, clock, loader, factory,
     * executor, source, mapper, list, filter, policy, tag and resolve factories.
     */
    public final HostResolver resolver;
    public final Provider2 primaryProvider;
    public final Provider2 dispatchProvider;
    public final Provider2 counterProvider;
    public final Provider2 clockProvider;
    public final Provider2 loaderProvider;
    public final Provider2 cacheProvider;
    public final Provider2 bindingProvider;
    public final Provider2 resultProvider;
    public final Provider2 eventProvider;
    public final Provider2 ruleProvider;
    public final Provider2 emptyProvider;
    public final Provider2 wrapperProvider;
    public final Provider2 factoryProvider;
    public final Provider2 executorProvider;
    public final Provider2 handlerProvider;
    public final Provider2 sourceProvider;
    public final Provider2 mapperProvider;
    public final Provider2 mergeProvider;
    public final Provider2 stateProvider;
    public final Provider2 bundleProvider;
    public final Provider2 zipProvider;
    public final Provider2 lookupProvider;
    public final Provider2 mediaProvider;
    public final Provider2 listProvider;
    public final Provider2 sortProvider;
    public final Provider2 chainProvider;
    public final Provider2 filterProvider;
    public final Provider2 tokenProvider;
    public final Provider2 copyProvider;
    public final Provider2 holderProvider;
    public final Provider2 slotProvider;
    public final Provider2 timerProvider;
    public final Provider2 policyProvider;
    public final Provider2 configProvider;
    public final Provider2 renderProvider;
    public final Provider2 batchProvider;
    public final Provider2 gateProvider;
    public final Provider2 scanProvider;
    public final Provider2 routeProvider;
    public final Provider2 watchProvider;
    public final Provider2 pollProvider;
    public final Provider2 probeProvider;
    public final Provider2 sinkProvider;
    public final Provider2 flowProvider;
    public final Provider2 queueProvider;
    public final Provider2 tagProvider;
    public final Provider2 resolveProvider;
    public final Provider2 cursorProvider;
    public final Provider2 nameProvider;
    public final Provider2 finalProvider;

    public ComponentGraph(AppGraph app, ConfigGraph config, HostModule host, HostScope hostScope) {
        super();
        this.app = app;
        this.config = config;
        this.store = new ComponentStore();
        this.host = host;
        this.hostScope = hostScope;
        this.bindings = new ScopeHolder();
        new ScopeHolder();
        this.resolver = new HostResolver(host);
        // Each factory is given the field values current at its construction, so a provider must
        // be assigned above its first use; reading a later field here through this would pass
        // null, because an unassigned reference field reads as null inside the constructor.
        this.primaryProvider = Memoizer.of(new PrimaryModuleFactory(config.adUnitProvider, this.resolver, app.scopeFactory));
        // dispatchProvider joins the graph-owned store with primaryProvider; it is the single
        // provider in the hot contributor set below.
        this.dispatchProvider = Memoizer.of(new DispatchFactory(this.store, this.primaryProvider, 1));
        this.counterProvider = Memoizer.of(new CounterFactory(0, app.counterSource));
        this.clockProvider = Memoizer.of(new IndexedFactory(1, this.resolver));
        // The loader is built from the resolver, the app time source, clockProvider and the system
        // ticker, so clockProvider has to exist first; cacheProvider and bindingProvider then
        // depend on this loader.
        this.loaderProvider = Memoizer.of(new LoaderFactory(this.resolver, app.timeSource, this.clockProvider, Tickers.SYSTEM, 0));
        this.cacheProvider = Memoizer.of(new CacheFactory(app.contextProvider, this.loaderProvider, 0));
        this.bindingProvider = Memoizer.of(new BindingFactory(this.loaderProvider, this.counterProvider, BindingDefaults.SHARED, 0));
        // resultProvider needs the counter, cache and binding providers from the lines above plus
        // two app executors; eventProvider, sortProvider and queueProvider each build on it.
        this.resultProvider = Memoizer.of(new ResultFactory(this.counterProvider, this.cacheProvider, app.uiExecutorProvider, this.bindingProvider, app.scheduledProvider));
        this.eventProvider = Memoizer.of(new EventFactory(this.resultProvider, ExecutorHolder.BACKGROUND, this.clockProvider, 0));
        // Hot contributors: one provider entry (dispatchProvider) and three collection entries
        // (the impression and viewability sets from config, and eventProvider); each presized
        // argument equals the number of adds that follow, as in the later groups that build a
        // ContributorSet directly.
        List hotProviders = Lists.presized(1);
        List hotCollections = Lists.presized(3);
        hotCollections.add(config.impressionSet);
        hotCollections.add(config.viewabilitySet);
        hotProviders.add(this.dispatchProvider);
        hotCollections.add(this.eventProvider);
        ContributorSet hotContributors = new ContributorSet(hotProviders, hotCollections);
        this.ruleProvider = Memoizer.of(new RuleFactory(0, hotContributors));
        // The shared empty provider is paired with the UI executor provider by the wrapper, state,
        // lookup, media, copy, slot, gate and probe factories.
        this.emptyProvider = Memoizer.of(EmptyFactory.INSTANCE);
        this.wrapperProvider = Memoizer.of(new WrapperFactory(this.emptyProvider, app.uiExecutorProvider, 0));
        // hostContext and hostConfig are plain factories, not passed through Memoizer.of, and are
        // given directly to the factories that need them.
        HostContextFactory hostContext = new HostContextFactory(host);
        HostConfigFactory hostConfig = new HostConfigFactory(host);
        this.factoryProvider = Memoizer.of(new HostComponentFactory(app.sessionProvider, app.eventBusProvider, this.resolver, hostConfig, config.formatProvider));
        // Both scope factories read the same hostScope; they go only to ExecutorFactory.
        ScopeAdapterFactory scopeAdapter = new ScopeAdapterFactory(1, hostScope);
        ScopeFactory scopeFactory = new ScopeFactory(1, hostScope);
        // ExecutorFactory takes thirteen inputs from app, config and host; executorProvider is
        // then shared by the load, click, ad-listener, reporting and overlay factories built
        // below.
        this.executorProvider = Memoizer.of(new ExecutorFactory(app.contextProvider, app.uiExecutorProvider, app.workerProvider, hostContext, this.resolver, config.sizeProvider, this.factoryProvider, scopeAdapter, scopeFactory, app.pingProvider, config.optionsProvider, app.flagSource, config.formatProvider));
        LoadListenerFactory loadListeners = new LoadListenerFactory(this.executorProvider);
        // Lazy contributors: the providers are config.loadListener, wrapperProvider and
        // loadListeners, the collections config.loadSet and config.loadExtraSet; the resulting
        // handlerProvider also feeds batchProvider and finalProvider.
        List lazyProviders = Lists.presized(3);
        List lazyCollections = Lists.presized(2);
        lazyProviders.add(config.loadListener);
        lazyCollections.add(config.loadSet);
        lazyCollections.add(config.loadExtraSet);
        lazyProviders.add(this.wrapperProvider);
        lazyProviders.add(loadListeners);
        ContributorSet lazyContributors = new ContributorSet(lazyProviders, lazyCollections);
        this.handlerProvider = Memoizer.of(new HandlerFactory(1, lazyContributors));
        // sourceProvider and mapperProvider draw on largely the same app providers; they are
        // paired again by the merge, zip, watch and sink factories, all of these but zip also
        // taking the background executor.
        this.sourceProvider = Memoizer.of(new SourceFactory(app.contextProvider, app.listenerProvider, app.reporterProvider, hostContext, this.resolver, app.sessionProvider, 0));
        this.mapperProvider = Memoizer.of(new MapperFactory(app.contextProvider, app.listenerProvider, hostContext, this.resolver, app.sessionProvider, app.loggerProvider, config.layoutProvider));
        this.mergeProvider = Memoizer.of(new BindingFactory(this.sourceProvider, ExecutorHolder.BACKGROUND, this.mapperProvider, 1));
        this.stateProvider = Memoizer.of(new StateFactory(this.emptyProvider, app.uiExecutorProvider, 0));
        ClickListenerFactory clickListeners = new ClickListenerFactory(this.executorProvider);
        // Signal contributors: five providers (config click listener and tracker, mergeProvider,
        // stateProvider, clickListeners) and two config click sets, collected by ModuleSetFactory
        // into bundleProvider, which finalProvider consumes.
        List signalProviders = Lists.presized(5);
        List signalCollections = Lists.presized(2);
        signalProviders.add(config.clickListener);
        signalProviders.add(config.clickTracker);
        signalCollections.add(config.clickSet);
        signalCollections.add(config.clickExtraSet);
        signalProviders.add(this.mergeProvider);
        signalProviders.add(this.stateProvider);
        signalProviders.add(clickListeners);
        ContributorSet signalContributors = new ContributorSet(signalProviders, signalCollections);
        this.bundleProvider = Memoizer.of(new ModuleSetFactory(1, signalContributors));
        this.zipProvider = Memoizer.of(new ZipFactory(this.sourceProvider, this.mapperProvider, 1));
        this.lookupProvider = Memoizer.of(new LookupFactory(this.emptyProvider, app.uiExecutorProvider, 0));
        this.mediaProvider = Memoizer.of(new MediaFactory(this.emptyProvider, app.uiExecutorProvider, 1));
        // List contributors hold mediaProvider and config.mediaSet; listProvider is then reused by
        // listCache and listMedia, so it must be assigned before both.
        List listProviders = Lists.presized(1);
        List listCollections = Lists.presized(1);
        listCollections.add(config.mediaSet);
        listProviders.add(this.mediaProvider);
        ContributorSet listContributors = new ContributorSet(listProviders, listCollections);
        this.listProvider = Memoizer.of(new ListFactory(listContributors, this.resolver, 0));
        CacheFactory listCache = new CacheFactory(this.listProvider, ExecutorHolder.BACKGROUND, 1);
        ListenerFactory adListeners = new ListenerFactory(this.executorProvider, ExecutorHolder.BACKGROUND, 0);
        // The same ZipFactory class as zipProvider, here over resultProvider and clockProvider
        // with a different trailing argument.
        this.sortProvider = Memoizer.of(new ZipFactory(this.resultProvider, this.clockProvider, 0));
        // Numeric contributors: six providers (config ad listener and tracker, zip, lookup,
        // listCache, adListeners) and three collections (two config ad sets and sortProvider);
        // chainProvider built from them is what pipeline() returns and what policyProvider reads.
        List numericProviders = Lists.presized(6);
        List numericCollections = Lists.presized(3);
        numericProviders.add(config.adListener);
        numericProviders.add(config.adTracker);
        numericCollections.add(config.adSet);
        numericCollections.add(config.adExtraSet);
        numericProviders.add(this.zipProvider);
        numericProviders.add(this.lookupProvider);
        numericProviders.add(listCache);
        numericProviders.add(adListeners);
        numericCollections.add(this.sortProvider);
        ContributorSet numericContributors = new ContributorSet(numericProviders, numericCollections);
        this.chainProvider = Memoizer.of(new ChainFactory(numericContributors, 0));
        this.filterProvider = Memoizer.of(new FilterFactory(this.resolver, app.eventBusProvider, 1));
        // App events wrap filterProvider and join config.appEventSet in a one-and-one contributor
        // set for tokenProvider.
        AppEventFactory appEvents = new AppEventFactory(this.filterProvider);
        List tokenProviders = Lists.presized(1);
        List tokenCollections = Lists.presized(1);
        tokenCollections.add(config.appEventSet);
        tokenProviders.add(appEvents);
        this.tokenProvider = Memoizer.of(new IndexedFactory(3, new ContributorSet(tokenProviders, tokenCollections)));
        this.copyProvider = Memoizer.of(new CopyFactory(this.emptyProvider, app.uiExecutorProvider, 0));
        // copyProvider and config.metadataSet form the one-and-one contributor set behind
        // holderProvider, which finalProvider receives.
        List holderProviders = Lists.presized(1);
        List holderCollections = Lists.presized(1);
        holderCollections.add(config.metadataSet);
        holderProviders.add(this.copyProvider);
        this.holderProvider = Memoizer.of(new HolderFactory(2, new ContributorSet(holderProviders, holderCollections)));
        this.slotProvider = Memoizer.of(new SlotFactory(this.emptyProvider, app.uiExecutorProvider, 0));
        MediaFactory listMedia = new MediaFactory(this.listProvider, ExecutorHolder.BACKGROUND, 0);
        // Scalar contributors: slotProvider and listMedia as providers, config.videoSet as the
        // single collection, feeding timerProvider.
        List scalarProviders = Lists.presized(2);
        List scalarCollections = Lists.presized(1);
        scalarCollections.add(this.config.videoSet);
        scalarProviders.add(this.slotProvider);
        scalarProviders.add(listMedia);
        ContributorSet scalarContributors = new ContributorSet(scalarProviders, scalarCollections);
        this.timerProvider = Memoizer.of(new IndexedFactory(2, scalarContributors));
        // policyProvider needs chainProvider and timerProvider, so it comes after both groups;
        // hostPolicies and hostVisibility each reuse it with hostScope.
        this.policyProvider = Memoizer.of(new PolicyFactory(this.resolver, this.chainProvider, this.timerProvider));
        ListFactory hostPolicies = new ListFactory(hostScope, this.policyProvider);
        this.configProvider = Memoizer.of(new ConfigFactory(this.primaryProvider, 0));
        ReportingFactory reporting = new ReportingFactory(this.executorProvider, ExecutorHolder.BACKGROUND, 0);
        // Bootstrap contributors: six providers (four config listeners, configProvider, reporting)
        // and four collections (three config sets and hostPolicies), passed to RenderFactory for
        // renderProvider.
        List bootstrapProviders = Lists.presized(6);
        List bootstrapCollections = Lists.presized(4);
        bootstrapProviders.add(this.config.firstPartyListener);
        bootstrapProviders.add(this.config.adapterListener);
        bootstrapProviders.add(this.config.reportingListener);
        bootstrapCollections.add(this.config.firstPartySet);
        bootstrapCollections.add(this.config.adapterSet);
        bootstrapCollections.add(this.config.reportingSet);
        bootstrapProviders.add(this.config.sessionListener);
        bootstrapCollections.add(hostPolicies);
        bootstrapProviders.add(this.configProvider);
        bootstrapProviders.add(reporting);
        ContributorSet bootstrapContributors = new ContributorSet(bootstrapProviders, bootstrapCollections);
        this.renderProvider = Memoizer.of(new RenderFactory(0, bootstrapContributors));
        this.batchProvider = Memoizer.of(new BatchFactory(this.handlerProvider, 0));
        // This CacheFactory takes the graph-owned store and batchProvider, unlike the
        // three-argument listCache above; it becomes a provider in the scan group.
        CacheFactory storeBatch = new CacheFactory(this.store, this.batchProvider);
        this.gateProvider = Memoizer.of(new GateFactory(this.emptyProvider, this.app.uiExecutorProvider, 0));
        List scanProviders = Lists.presized(2);
        List scanCollections = Lists.presized(1);
        scanCollections.add(this.config.rewardSet);
        scanProviders.add(storeBatch);
        scanProviders.add(this.gateProvider);
        this.scanProvider = Memoizer.of(new ScanFactory(new ContributorSet(scanProviders, scanCollections), 1));
        // Route contributors have an empty provider list and config.playbackSet as their only
        // collection.
        List routeProviders = Lists.presized(0);
        List routeCollections = Lists.presized(1);
        routeCollections.add(this.config.playbackSet);
        this.routeProvider = Memoizer.of(new RouteFactory(new ContributorSet(routeProviders, routeCollections)));
        this.watchProvider = Memoizer.of(new WatchFactory(this.sourceProvider, ExecutorHolder.BACKGROUND, this.mapperProvider, 0));
        List pollProviders = Lists.presized(1);
        ContributorSet pollContributors = androidx.recyclerview.widget.d_2.d(pollProviders, this.watchProvider, pollProviders, Lists.presized(0));
        this.pollProvider = Memoizer.of(new ChainFactory(pollContributors, 1));
        this.probeProvider = Memoizer.of(new ProbeFactory(this.emptyProvider, this.app.uiExecutorProvider, 1));
        OverlayFactory overlays = new OverlayFactory(this.executorProvider, ExecutorHolder.BACKGROUND, 0);
        List overlayProviders = Lists.presized(2);
        List overlayCollections = Lists.presized(1);
        overlayCollections.add(this.config.overlaySet);
        overlayProviders.add(this.probeProvider);
        overlayProviders.add(overlays);
        OverlayListenerFactory overlayListeners = new OverlayListenerFactory(new ContributorSet(overlayProviders, overlayCollections));
        this.sinkProvider = Memoizer.of(new SinkFactory(this.sourceProvider, ExecutorHolder.BACKGROUND, this.mapperProvider, 0));
        List sinkProviders = Lists.presized(1);
        ContributorSet sinkContributors = androidx.recyclerview.widget.d_2.d(sinkProviders, this.sinkProvider, sinkProviders, Lists.presized(0));
        // flowProvider combines the overlay listener factory, the sink contributors, the
        // background executor and the app worker provider, so both the overlay and sink groups
        // must be ready first.
        this.flowProvider = Memoizer.of(new FlowFactory(overlayListeners, sinkContributors, ExecutorHolder.BACKGROUND, this.app.workerProvider, 0));
        VisibilityFactory hostVisibility = new VisibilityFactory(hostScope, this.policyProvider);
        this.queueProvider = Memoizer.of(new QueueFactory(this.resultProvider, ExecutorHolder.BACKGROUND, this.clockProvider, 0));
        // Tag contributors: no single providers and three collections (config.visibilitySet,
        // hostVisibility, queueProvider), given to TagFactory with the ad-unit provider and the
        // resolver.
        List tagProviders = Lists.presized(0);
        List tagCollections = Lists.presized(3);
        tagCollections.add(this.config.visibilitySet);
        tagCollections.add(hostVisibility);
        tagCollections.add(this.queueProvider);
        this.tagProvider = Memoizer.of(new TagFactory(this.config.adUnitProvider, new ContributorSet(tagProviders, tagCollections), this.resolver, 1));
        // resolveProvider comes before cursorProvider, which takes it together with the graph's
        // own bindings holder and the ad-unit provider.
        this.resolveProvider = Memoizer.of(new ResolveFactory(this.config.adUnitProvider, this.app.timeSource, this.resolver, this.app.moduleValue));
        this.cursorProvider = Memoizer.of(new CursorFactory(this.bindings, this.config.adUnitProvider, this.resolveProvider));
        List nameProviders = Lists.presized(0);
        List nameCollections = Lists.presized(1);
        nameCollections.add(this.config.shutdownSet);
        // nameProvider sees only config.shutdownSet.
        this.nameProvider = Memoizer.of(new NameFactory(0, new ContributorSet(nameProviders, nameCollections)));
        // Assigned last because CompositeFactory reads seventeen inputs, among them the bundle,
        // handler, scan, tag, result, cursor, resolve, name and holder providers from this graph.
        this.finalProvider = Memoizer.of(new CompositeFactory(this.bundleProvider, this.handlerProvider, this.config.nativeProvider, this.scanProvider, this.config.bannerProvider, this.app.uiExecutorProvider, this.tagProvider, this.resultProvider, this.cursorProvider, this.resolveProvider, this.app.pingProvider, this.nameProvider, this.app.sessionProvider, this.app.eventBusProvider, this.app.reporterProvider, this.app.loggerProvider, this.holderProvider));
    }

    /**
     * Returns the chain provider's value cast to EventPipeline; a value of any other type raises
     * ClassCastException here.
     */
    @Override
    public final EventPipeline pipeline() {
        return (EventPipeline) this.chainProvider.get();
    }
}
