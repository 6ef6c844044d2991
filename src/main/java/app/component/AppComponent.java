/*
 * Builds and holds an object graph: the constructor takes five inputs, wraps dozens of factories
 * with CachedProvider.of and stores them in public final fields. Each factory receives only
 * providers built before it. Braced blocks gather single providers and the module's listener sets
 * into ProviderSet pairs, which feed aggregate factories such as the service, emitter, queue,
 * controller and notifier ones. The graph ends in reporterProvider, factoryProvider and
 * engineProvider, which the three getters return. createRequestContext pulls many providers plus
 * config, storage and clock fields into a new RequestContext on every call.
 */
package app.component;

import android.content.Context;

import java.util.List;
import java.util.Set;

public final class AppComponent extends BaseComponent {

    public final RootComponent rootComponent;
    public final ModuleComponent moduleComponent;
    /**
     * Read in the constructor to build cacheProvider and the params and info factories, and again
     * on every createRequestContext call for params, info, label and extras.
     */
    public final RequestConfig configProvider;
    /**
     * The same object is passed as storageProviderParam into many storage-related factories;
     * createRequestContext also reads its settings, backend and per-worker listener sets.
     */
    public final StorageModule storageProvider;
    /**
     * Only its flags value is used, and it is copied into each RequestContext.
     */
    public final ClockModule clockProvider;
    /**
     * Created in the constructor rather than passed in, and shared by BatcherFactory and the
     * buffer ParserFactory.
     */
    public final ListenerRegistry listeners;
    public final CacheModule cacheProvider;
    /**
     * Created in the constructor and passed only to LogFactory.
     */
    public final events.SubscriptionSet subscriptions;
    /**
     * Every Provider2 field is assigned exactly once in the constructor from CachedProvider.of;
     * the methods below read them with get() and a cast, so the declared type says nothing about
     * the object returned.
     */
    public final Provider2 batcherProvider;
    public final Provider2 fetcherProvider;
    public final Provider2 pipelineProvider;
    public final Provider2 schedulerProvider;
    public final Provider2 executorProvider;
    public final Provider2 requestProvider;
    public final Provider2 parserProvider;
    public final Provider2 mapperProvider;
    public final Provider2 consumerProvider;
    public final Provider2 authProvider;
    public final Provider2 routeProvider;
    public final Provider2 defaultsProvider;
    public final Provider2 serviceProvider;
    public final Provider2 queueProvider;
    public final Provider2 workerProvider;
    public final Provider2 readerProvider;
    public final Provider2 writerProvider;
    public final Provider2 cursorProvider;
    public final Provider2 encoderProvider;
    public final Provider2 resolverProvider;
    public final Provider2 decoderProvider;
    public final Provider2 engineProvider;
    public final Provider2 notifierProvider;
    public final Provider2 uploaderProvider;
    public final Provider2 monitorProvider;
    public final Provider2 timerProvider;
    public final Provider2 logProvider;
    public final Provider2 exporterProvider;
    public final Provider2 binderProvider;
    public final Provider2 controllerProvider;
    public final Provider2 factoryProvider;
    public final Provider2 retryProvider;
    public final Provider2 bufferProvider;
    public final Provider2 throttlerProvider;
    public final Provider2 poolProvider;
    public final Provider2 formatProvider;
    public final Provider2 reporterProvider;
    public final Provider2 tracerProvider;
    public final Provider2 metricsProvider;
    public final Provider2 publisherProvider;
    public final Provider2 validatorProvider;
    public final Provider2 keyProvider;
    public final Provider2 networkProvider;
    public final Provider2 limiterProvider;
    public final Provider2 handlerProvider;
    public final Provider2 contextProvider;
    public final Provider2 sessionProvider;
    public final Provider2 loaderProvider;
    public final Provider2 sourceProvider;
    public final Provider2 sinkProvider;
    public final Provider2 mergerProvider;
    public final Provider2 filterProvider;
    public final Provider2 routerProvider;
    public final Provider2 observerProvider;

    public AppComponent(
            RootComponent rootComponentParam,
            ModuleComponent moduleComponentParam,
            RequestConfig configProviderParam,
            StorageModule storageProviderParam,
            ClockModule clockProviderParam) {
        // configProvider is assigned before cacheProvider is built because the CacheModule
        // constructor call reads this field.
        this.configProvider = configProviderParam;
        this.clockProvider = clockProviderParam;
        rootComponent = rootComponentParam;
        moduleComponent = moduleComponentParam;
        storageProvider = storageProviderParam;
        listeners = new ListenerRegistry();
        subscriptions = new events.SubscriptionSet();
        new events.SubscriptionSet();
        // One CacheModule is passed to fourteen of the factories below (fetcher, executor,
        // request, validator, session, sink, source, filter, context, worker, cursor, output,
        // monitor and exporter), so they all share it.
        cacheProvider = new CacheModule(configProvider);
        // fetcherProvider must exist before batcherProvider because BatcherFactory takes it. The
        // same rule holds throughout: provider arguments are final fields, and Java rejects
        // reading a blank final before it is assigned, so moving a statement above its inputs
        // fails compilation.
        this.fetcherProvider =
                CachedProvider.of(
                        new FetcherFactory(
                                moduleComponentParam.contextSource,
                                cacheProvider,
                                rootComponentParam.fetchConfig));
        this.batcherProvider =
                CachedProvider.of(
                        new BatcherFactory(
                                listeners,
                                fetcherProvider,
                                1));
        // scheduler, executor, request, parser and mapper form a chain. Request takes executor,
        // parser and mapper take request, and mapper also takes scheduler. The pipeline statement
        // then combines scheduler, parser and mapper.
        this.schedulerProvider = CachedProvider.of(new SchedulerFactory(0, rootComponentParam.schedulerSource));
        this.executorProvider = CachedProvider.of(new ExecutorFactory(1, cacheProvider));
        this.requestProvider =
                CachedProvider.of(new RequestFactory(cacheProvider, rootComponentParam.hostInfo, executorProvider, hooks.RequestHooks.DEFAULT, 0));
        this.parserProvider =
                CachedProvider.of(new ParserFactory(rootComponentParam.appContext, requestProvider, 0));
        this.mapperProvider =
                CachedProvider.of(new MapperFactory(requestProvider, schedulerProvider, MapperDefaults.INSTANCE, 0));

        // pipelineProvider is reused by the route, router, consumer and reporter factories.
        this.pipelineProvider =
                CachedProvider.of(new PipelineFactory(schedulerProvider, parserProvider, rootComponentParam.executor, mapperProvider, rootComponentParam.options));
        this.routeProvider = CachedProvider.of(new RouteFactory(pipelineProvider, EventTags.DEFAULT, executorProvider, executorProvider == null ? 0 : 0));
        int defaultSetSize = ProviderSet.DEFAULT_SIZE;
        {
            // Pattern in every braced block: firstList mostly holds single providers and module
            // listeners, secondList mostly holds the module's listener sets plus some providers,
            // and the pair becomes one ProviderSet. The withCapacity sizes equal the number of
            // adds in each block, here 1 and 3, so keep them in step when adding entries.
            List firstList = util.ListUtil.withCapacity(1);
            List secondList = util.ListUtil.withCapacity(3);
            secondList.add(moduleComponentParam.serviceListenerSet);
            secondList.add(moduleComponentParam.serviceExtraListenerSet);
            firstList.add(batcherProvider);
            secondList.add(routeProvider);
            // serviceProvider is read in createRequestContext and is also wrapped again by
            // poolProvider's QueueFactory.
            this.serviceProvider = CachedProvider.of(new ServiceFactory(0, new ProviderSet(firstList, secondList)));
        }

        // defaultsProvider comes from the shared DefaultsFactory.INSTANCE. It feeds the uploader,
        // loader, throttler, reader, decoder, observer and publisher factories, each paired with
        // rootComponent's executor.
        this.defaultsProvider = CachedProvider.of(DefaultsFactory.INSTANCE);
        this.uploaderProvider = CachedProvider.of(new UploaderFactory(defaultsProvider, rootComponentParam.executor, 0));
        // One ParamsFactory instance is shared by the session, sink and source factories.
        ParamsFactory paramsFactory = new ParamsFactory(configProvider);
        this.validatorProvider =
                CachedProvider.of(
                        new ValidatorFactory(
                                rootComponentParam.signalConfig,
                                rootComponentParam.sessionSource,
                                cacheProvider,
                                new InfoFactory(configProvider),
                                moduleComponentParam.appInfo));
        // One StorageWriterFactory instance is given to both SessionFactory and ContextFactory.
        StorageWriterFactory storageWriterFactory = new StorageWriterFactory(storageProviderParam);
        // sessionProvider has five later consumers: SessionEventFactory, ListenerFactory,
        // JobFactory, SessionObserverFactory and LinkFactory.
        this.sessionProvider =
                CachedProvider.of(
                        new SessionFactory(
                                rootComponentParam.appContext,
                                rootComponentParam.executor,
                                rootComponentParam.scheduledExecutor,
                                paramsFactory,
                                cacheProvider,
                                moduleComponentParam.sessionConfig,
                                validatorProvider,
                                new StorageEntryFactory(1, storageProviderParam),
                                storageWriterFactory,
                                rootComponentParam.eventSource,
                                moduleComponentParam.sessionOptions,
                                rootComponentParam.featureFlags,
                                moduleComponentParam.appInfo));
        // sinkProvider and sourceProvider are passed as a pair, sink first and source second, to
        // the merger, tracer, retry and key factories.
        this.sinkProvider =
                CachedProvider.of(
                        new SinkFactory(
                                rootComponentParam.appContext,
                                rootComponentParam.environment,
                                rootComponentParam.signalCollector,
                                paramsFactory,
                                cacheProvider,
                                rootComponentParam.signalConfig,
                                0));
        this.sourceProvider =
                CachedProvider.of(
                        new SourceFactory(
                                rootComponentParam.appContext,
                                rootComponentParam.environment,
                                paramsFactory,
                                cacheProvider,
                                rootComponentParam.signalConfig,
                                rootComponentParam.userOptions,
                                moduleComponentParam.sourceConfig));
        this.mergerProvider = CachedProvider.of(new MergerFactory(sinkProvider, sourceProvider, 1));
        this.loaderProvider = CachedProvider.of(new LoaderFactory(defaultsProvider, rootComponentParam.executor, 0));
        this.throttlerProvider = CachedProvider.of(new ThrottlerFactory(defaultsProvider, rootComponentParam.executor, 1));
        {
            List firstList = util.ListUtil.withCapacity(1);
            List secondList = util.ListUtil.withCapacity(1);
            secondList.add(moduleComponentParam.filterListenerSet);
            firstList.add(throttlerProvider);
            // filterProvider only feeds the ParserFactory entry in the emitter block below.
            this.filterProvider = CachedProvider.of(new FilterFactory(new ProviderSet(firstList, secondList), cacheProvider, 0));
        }
        // This reuses MergerFactory with the pipeline and executor providers, so one class backs
        // two fields with different inputs. ParserFactory, MapperFactory, QueueFactory,
        // DecoderFactory, EmitterFactory, ThrottlerFactory and ExecutorFactory are reused the same
        // way, so go by the field, not the class.
        this.routerProvider = CachedProvider.of(new MergerFactory(pipelineProvider, executorProvider, 0));
        // contextProvider feeds three wrappers that also take storageProviderParam:
        // ContextListenerFactory, ContextObserverFactory and ContextTaskFactory.
        this.contextProvider =
                CachedProvider.of(
                        new ContextFactory(
                                rootComponentParam.appContext,
                                storageWriterFactory,
                                cacheProvider,
                                rootComponentParam.hostInfo,
                                time.SystemTimeSource.INSTANCE));
        {
            // Seven first entries and three second entries form the ProviderSet behind
            // factoryProvider, which getEventEmitter returns.
            List firstList = util.ListUtil.withCapacity(7);
            List secondList = util.ListUtil.withCapacity(3);
            firstList.add(moduleComponentParam.factoryListener);
            firstList.add(moduleComponentParam.factoryStateListener);
            secondList.add(moduleComponentParam.factoryListenerSet);
            secondList.add(moduleComponentParam.factoryStateListenerSet);
            firstList.add(mergerProvider);
            firstList.add(loaderProvider);
            firstList.add(new ParserFactory(filterProvider, EventTags.DEFAULT, 1));
            firstList.add(new SessionEventFactory(sessionProvider, EventTags.DEFAULT, 0));
            secondList.add(routerProvider);
            firstList.add(new ContextListenerFactory(storageProviderParam, contextProvider));
            this.factoryProvider = CachedProvider.of(new EmitterFactory(new ProviderSet(firstList, secondList), 0));
        }
        // workerProvider depends on factoryProvider, so the emitter block must come first. It is
        // then reused by the queue, limiter, auth and monitor blocks and by createRequestContext.
        this.workerProvider =
                CachedProvider.of(
                        new WorkerFactory(
                                factoryProvider,
                                cacheProvider,
                                rootComponentParam.scheduledExecutor,
                                EventTags.DEFAULT,
                                1));
        // TaskFactory and StorageMonitorFactory are created inline here, so no field refers to
        // them.
        this.handlerProvider =
                CachedProvider.of(
                        new HandlerFactory(
                                new TaskFactory(rootComponentParam.appContext, moduleComponentParam.moduleOptions),
                                rootComponentParam.appContext,
                                rootComponentParam.analytics,
                                new StorageMonitorFactory(storageProviderParam),
                                time.SystemTimeSource.INSTANCE));
        {
            List firstList = util.ListUtil.withCapacity(4);
            List secondList = util.ListUtil.withCapacity(3);

            firstList.add(moduleComponentParam.queueListener);
            secondList.add(moduleComponentParam.queueListenerSet);
            secondList.add(moduleComponentParam.queueStateListenerSet);

            firstList.add(uploaderProvider);
            firstList.add(new ListenerFactory(sessionProvider));
            secondList.add(new WorkerListenerFactory(storageProviderParam, workerProvider, 0));
            firstList.add(new HandlerListenerFactory(storageProviderParam, handlerProvider));
            // queueProvider is needed by bufferProvider and reporterProvider, which are both built
            // further down.
            this.queueProvider = CachedProvider.of(new QueueFactory(1, new ProviderSet(firstList, secondList)));
        }
        this.tracerProvider =
                CachedProvider.of(
                        new MapperFactory(sinkProvider, EventTags.DEFAULT, sourceProvider, 1));
        this.readerProvider =
                CachedProvider.of(new ReaderFactory(this.defaultsProvider, rootComponentParam.executor, 0));
        {
            List firstList = util.ListUtil.withCapacity(5);
            List secondList = util.ListUtil.withCapacity(2);

            firstList.add(moduleComponentParam.writerListener);
            firstList.add(moduleComponentParam.writerStateListener);
            secondList.add(moduleComponentParam.writerListenerSet);
            secondList.add(moduleComponentParam.writerStateListenerSet);

            firstList.add(tracerProvider);
            firstList.add(readerProvider);
            firstList.add(new JobFactory(sessionProvider));
            // writerProvider is consumed only by reporterProvider.
            this.writerProvider = CachedProvider.of(new factories.WriterFactory(1, new ProviderSet(firstList, secondList)));
        }
        this.cursorProvider =
                CachedProvider.of(new CursorFactory(cacheProvider, rootComponentParam.sessionSource, 1));
        {
            List firstList = util.ListUtil.withCapacity(1);
            List secondList = util.ListUtil.withCapacity(1);
            secondList.add(moduleComponentParam.encoderListenerSet);
            firstList.add(new CursorListenerFactory(cursorProvider));
            // ExecutorFactory is used again here, this time with a ProviderSet instead of the
            // CacheModule it takes for executorProvider.
            this.encoderProvider = CachedProvider.of(new ExecutorFactory(3, new ProviderSet(firstList, secondList)));
        }
        this.decoderProvider =
                CachedProvider.of(new DecoderFactory(this.defaultsProvider, rootComponentParam.executor, 0));
        {
            List firstList = util.ListUtil.withCapacity(1);
            List secondList = util.ListUtil.withCapacity(1);
            secondList.add(moduleComponentParam.resolverListenerSet);
            firstList.add(decoderProvider);
            this.resolverProvider = CachedProvider.of(new ResolverFactory(2, new ProviderSet(firstList, secondList)));
        }
        this.binderProvider = CachedProvider.of(new BinderFactory(fetcherProvider, 0));
        {
            List firstList = util.ListUtil.withCapacity(8);
            List secondList = util.ListUtil.withCapacity(3);
            firstList.add(moduleComponentParam.controllerListener);
            firstList.add(moduleComponentParam.controllerStateListener);
            firstList.add(moduleComponentParam.controllerErrorListener);
            secondList.add(moduleComponentParam.controllerListenerSet);
            secondList.add(moduleComponentParam.controllerStateListenerSet);
            secondList.add(moduleComponentParam.controllerErrorListenerSet);
            firstList.add(moduleComponentParam.controllerExtraListener);
            firstList.add(binderProvider);
            firstList.add(new SessionObserverFactory(sessionProvider, EventTags.DEFAULT, 0));
            firstList.add(
                    new ContextObserverFactory(
                            storageProviderParam,
                            contextProvider, 0));
            firstList.add(
                    new OutputFactory(
                            storageProviderParam,
                            moduleComponentParam.contextSource,
                            rootComponentParam.hostInfo,
                            cacheProvider,
                            moduleComponentParam.moduleOptions));

            // controllerProvider is read in createRequestContext as a ControlUnit.
            this.controllerProvider = CachedProvider.of(new ControllerFactory(0, new ProviderSet(firstList, secondList)));
        }
        this.bufferProvider = CachedProvider.of(new BufferFactory(queueProvider, 0));
        // This factory is not wrapped by CachedProvider.of. It pairs the shared listeners registry
        // with bufferProvider and goes only into the notifier block.
        ParserFactory bufferListenerFactory = new ParserFactory(listeners, bufferProvider);
        this.observerProvider =
                CachedProvider.of(new ObserverFactory(this.defaultsProvider, rootComponentParam.executor, 0));
        {
            List firstList = util.ListUtil.withCapacity(3);
            List secondList = util.ListUtil.withCapacity(1);
            secondList.add(moduleComponentParam.notifierListenerSet);
            firstList.add(bufferListenerFactory);
            firstList.add(observerProvider);
            firstList.add(
                    new ContextTaskFactory(
                            storageProviderParam,
                            contextProvider, 0));
            // notifierProvider is shared by reporterProvider and engineProvider.
            this.notifierProvider = CachedProvider.of(new NotifierFactory(new ProviderSet(firstList, secondList), 1));
        }
        {
            List firstList = util.ListUtil.withCapacity(0);
            List secondList = util.ListUtil.withCapacity(1);
            secondList.add(moduleComponentParam.timerListenerSet);
            // With an empty first list, timerProvider's set holds only the module's timer listener
            // set.
            this.timerProvider = CachedProvider.of(new TimerFactory(new ProviderSet(firstList, secondList)));
        }
        this.retryProvider = CachedProvider.of(new RetryFactory(sinkProvider, EventTags.DEFAULT, sourceProvider, 0));
        {
            List firstList = util.ListUtil.withCapacity(1);
            List secondList = util.ListUtil.withCapacity(1);

            firstList.add(retryProvider);
            secondList.add(new WorkerTaskFactory(storageProviderParam, workerProvider, 0));
            this.limiterProvider = CachedProvider.of(new EmitterFactory(new ProviderSet(firstList, secondList), 1));
        }
        this.publisherProvider =
                CachedProvider.of(new PublisherFactory(this.defaultsProvider, rootComponentParam.executor, 1));
        this.networkProvider =
                CachedProvider.of(new DecoderFactory(rootComponentParam.appContext, moduleComponentParam.appInfo, 3));

        {
            List firstList = util.ListUtil.withCapacity(3);
            List secondList = util.ListUtil.withCapacity(2);
            secondList.add(moduleComponentParam.authListenerSet);
            firstList.add(publisherProvider);
            firstList.add(new LinkFactory(sessionProvider, EventTags.DEFAULT, 0));
            secondList.add(new JobFactory(workerProvider, 0));
            firstList.add(
                    new ListenerFactory(networkProvider, 0));
            // AuthSourceFactory gets its own ProviderSet. keyProvider is then assigned inside this
            // block and packed with keyList into keySet, and both go to AuthFactory.
            AuthSourceFactory authSourceFactory = new AuthSourceFactory(new ProviderSet(firstList, secondList));
            this.keyProvider = CachedProvider.of(new KeyFactory(sinkProvider, EventTags.DEFAULT, sourceProvider, 0));
            List keyList = util.ListUtil.withCapacity(1);
            ProviderSet keySet = androidx.recyclerview.widget.d_2.d(keyList, keyProvider, keyList, util.ListUtil.withCapacity(0));
            this.authProvider =
                    CachedProvider.of(new AuthFactory(authSourceFactory, keySet, EventTags.DEFAULT, rootComponentParam.scheduledExecutor, 0));
        }
        this.consumerProvider =
                CachedProvider.of(new ConsumerFactory(pipelineProvider, EventTags.DEFAULT, executorProvider, 0));
        {
            List firstList = util.ListUtil.withCapacity(0);
            List secondList = util.ListUtil.withCapacity(3);
            secondList.add(moduleComponentParam.monitorListenerSet);
            secondList.add(consumerProvider);
            secondList.add(new StorageTaskFactory(storageProviderParam, workerProvider));
            // The first list is empty, so all three inputs sit in the second list, including
            // consumerProvider defined just above.
            this.monitorProvider =
                    CachedProvider.of(
                            new MonitorFactory(
                                    moduleComponentParam.contextSource,
                                    new ProviderSet(firstList, secondList),
                                    cacheProvider,
                                    1));
        }
        this.exporterProvider =
                CachedProvider.of(
                        new ExporterFactory(
                                moduleComponentParam.contextSource,
                                rootComponentParam.hostInfo,
                                cacheProvider,
                                rootComponentParam.exportSettings));
        // logProvider takes exporterProvider, so the exporter must be built first.
        this.logProvider =
                CachedProvider.of(
                        new LogFactory(
                                subscriptions,
                                moduleComponentParam.contextSource,
                                exporterProvider));
        {
            List firstList = util.ListUtil.withCapacity(1);
            List secondList = util.ListUtil.withCapacity(1);
            secondList.add(moduleComponentParam.metricsListenerSet);

            firstList.add(
                    new StorageUnitFactory(
                            storageProviderParam,
                            rootComponentParam.executor));
            this.metricsProvider =
                    CachedProvider.of(
                            new MetricsFactory(0, new ProviderSet(firstList, secondList)));
        }
        // reporterProvider draws on most aggregates built above (writer, queue, notifier, monitor,
        // pipeline, log, exporter, metrics, resolver), so it has to stay after all of them.
        // getActionHandler returns it.
        this.reporterProvider =
                CachedProvider.of(
                        new ReporterFactory(
                                writerProvider,
                                queueProvider,
                                moduleComponentParam.reporterConfig,
                                notifierProvider,
                                moduleComponentParam.reporterOptions,
                                rootComponentParam.executor,
                                monitorProvider,
                                pipelineProvider,
                                logProvider,
                                exporterProvider,
                                rootComponentParam.eventSource,
                                metricsProvider,
                                rootComponentParam.signalConfig,
                                rootComponentParam.sessionSource,
                                rootComponentParam.signalCollector,
                                rootComponentParam.userOptions,
                                resolverProvider));
        // poolProvider wraps serviceProvider in a QueueFactory and in turn feeds formatProvider's
        // PoolListenerFactory.
        this.poolProvider =
                CachedProvider.of(new QueueFactory(3, serviceProvider));
        {
            List firstList = util.ListUtil.withCapacity(1);
            List secondList = util.ListUtil.withCapacity(1);
            secondList.add(
                    new PoolListenerFactory(0, poolProvider));
            firstList.add(new LinkFactory(storageProviderParam, networkProvider));
            this.formatProvider = CachedProvider.of(new QueueFactory(2, new ProviderSet(firstList, secondList)));
        }
        // engineProvider combines notifierProvider and formatProvider and is the last field set.
        // getEventDispatcher returns it.
        this.engineProvider =
                CachedProvider.of(new ThrottlerFactory(notifierProvider, formatProvider, 2));
    }

    public final ActionHandler getActionHandler() {
        // If reporterProvider yields something that is not an ActionHandler, the cast throws
        // ClassCastException at call time.
        return (ActionHandler) reporterProvider.get();
    }

    @Override
    public final RequestContext createRequestContext() {
        RequestParams params = configProvider.params;
        checks.NullChecks.requireNonNull(params);
        RequestInfo info = configProvider.info;
        checks.NullChecks.requireNonNull(info);
        EventService service = (EventService) serviceProvider.get();
        ControlUnit controller = (ControlUnit) controllerProvider.get();
        OutputSettings output = moduleComponent.settings.output;
        RequestInfo descriptorInfo = configProvider.info;
        checks.NullChecks.requireNonNull(descriptorInfo);
        String label = configProvider.label;
        EventLogger logger = (EventLogger) moduleComponent.eventLogger.get();
        RequestExtras extras = configProvider.extras();
        RequestDescriptor descriptor = new RequestDescriptor(descriptorInfo, label, logger, extras);
        DefaultValues defaults = (DefaultValues) defaultsProvider.get();
        int capacity = FrozenSet.CAPACITY;
        // The request listener set starts from the module's own listeners and adds the metric sink
        // bound to ExecutorPool.DEFAULT. build() produces the FrozenSet that the ListenerGroup
        // wraps.
        FrozenSetBuilder listenerBuilder = new FrozenSetBuilder(2);
        listenerBuilder.addAll(moduleComponent.settings.listeners);
        MetricSink metricSink = (MetricSink) moduleComponent.metricSink.get();
        TaskExecutor defaultExecutor = ExecutorPool.DEFAULT;
        checks.NullChecks.requireNonNull(defaultExecutor);
        listenerBuilder.add(new ExecutorBinding(metricSink, defaultExecutor));
        FrozenSet listenerSet = listenerBuilder.build();
        ListenerGroup listenerGroup = new ListenerGroup(listenerSet);
        RequestBundle bundle =
                new RequestBundle(params, info, service, controller, output, descriptor, defaults, listenerGroup);
        Context context = (Context) moduleComponent.contextSource.get();
        StorageSettings settings = storageProvider.settings;
        int flags = clockProvider.flags;
        SignalCollector collector = (SignalCollector) rootComponent.signalCollector.get();
        RequestParams signalParams = configProvider.params;
        checks.NullChecks.requireNonNull(signalParams);
        UserOptions userOptions = (UserOptions) rootComponent.userOptions.get();
        SignalBundle signals = new SignalBundle(collector, signalParams, userOptions);
        StorageBackend backend = storageProvider.backend;
        checks.NullChecks.requireNonNull(backend);
        // The handler set combines the storage listeners registered for the current worker with
        // the task handler and the network monitor, both bound to ExecutorPool.DIRECT.
        FrozenSetBuilder handlerBuilder = new FrozenSetBuilder(3);
        // The worker is resolved here only to look up its listener set in storage; the worker
        // object itself is not kept.
        Set workerListeners = storageProvider.listenersFor((Worker) workerProvider.get());
        checks.NullChecks.requireNonNull(workerListeners);
        handlerBuilder.addAll(workerListeners);
        TaskHandler handler = (TaskHandler) handlerProvider.get();
        TaskExecutor directExecutor = ExecutorPool.DIRECT;
        handlerBuilder.add(new ExecutorBinding(handler, directExecutor));
        NetworkMonitor network = (NetworkMonitor) networkProvider.get();
        handlerBuilder.add(new ExecutorBinding(network, directExecutor));
        FrozenSet handlerSet = handlerBuilder.build();
        ListenerBundle listenerBundle = new ListenerBundle(handlerSet);
        AuthState auth = (AuthState) authProvider.get();
        return new RequestContext(bundle, context, settings, flags, signals, backend, listenerBundle, auth);
    }

    @Override
    public final EventEmitter getEventEmitter() {
        // factoryProvider is the EmitterFactory over the seven-plus-three ProviderSet built in the
        // constructor.
        return (EventEmitter) factoryProvider.get();
    }

    @Override
    public final EventDispatcher getEventDispatcher() {
        // engineProvider is the ThrottlerFactory over the notifier and format providers.
        return (EventDispatcher) engineProvider.get();
    }
}
