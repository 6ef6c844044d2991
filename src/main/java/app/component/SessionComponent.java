/*
 * Builds one session's object graph from an AppGraph, a parent ah0, an mm0 and an nz0. The
 * constructor creates every provider field in dependency order, mostly by wrapping a factory with
 * pg2.c, and the public methods read those fields back through get and a cast. Many providers are
 * built from an xg2 made of an items list and a groups list, mixing entries from the parent
 * component with entries built here. mainUiComponent and createSessionBundle instead construct
 * fresh objects on each call from the same providers. All fields are final and set once, in the
 * constructor.
 */
package app.component;

import android.content.Context;

import java.util.List;
import java.util.Set;

public final class SessionComponent extends mz0 {
  public final AppGraph appGraph;
  public final ah0 parentComponent;
  public final vq schedulersProvider;
  public final mm0 sessionModule;
  public final nz0 contentModule;
  /**
   * store is created per component and is handed only to the pn0 behind sessionStoreProvider.
   */
  public final s2.b_2 store;
  /**
   * sessionModuleProvider is not wrapped with pg2.c and is passed to many factories below as their
   * way into sessionModule.
   */
  public final nm0 sessionModuleProvider;
  public final Provider2 sessionDataProvider;
  public final Provider2 scheduledDataProvider;
  public final Provider2 configProvider;
  public final Provider2 moduleStateProvider;
  public final Provider2 sessionStateProvider;
  public final Provider2 sessionStateLoaderProvider;
  public final Provider2 sessionConfigProvider;
  public final Provider2 sessionControllerProvider;
  public final Provider2 sessionListEntryProvider;
  public final Provider2 sessionListProvider;
  public final Provider2 eulsProvider;
  public final Provider2 eulsEntryProvider;
  public final Provider2 sessionSettingsProvider;
  public final Provider2 fitTestSessionsProvider;
  public final Provider2 recordingProvider;
  public final Provider2 playbackProvider;
  public final Provider2 recordingEntryProvider;
  public final Provider2 eulsExerciseEntryProvider;
  public final Provider2 eulsCalculationEntryProvider;
  public final Provider2 calculationListProvider;
  public final Provider2 controllerExerciseEntryProvider;
  public final Provider2 healthProtectionSourceProvider;
  public final Provider2 exerciseListProvider;
  public final Provider2 exerciseDetailProvider;
  public final Provider2 sleepSourceProvider;
  public final Provider2 sessionSleepProvider;
  public final Provider2 recordingTrackedEntryProvider;
  public final Provider2 eulsTrackedEntryProvider;
  public final Provider2 sessionTrackedListProvider;
  public final Provider2 clock;
  public final Provider2 treasureHuntLevelListProvider;
  public final Provider2 eulsChallengeEntryProvider;
  public final Provider2 challengeListProvider;
  public final Provider2 sessionDataEntryProvider;
  public final Provider2 segListProvider;
  public final Provider2 sleepSummaryProvider;
  public final Provider2 eulsResultEntryProvider;
  public final Provider2 controllerResultEntryProvider;
  public final Provider2 sessionResultListProvider;
  public final Provider2 currentPairingSessionListProvider;
  public final Provider2 recordingDetailEntryProvider;
  public final Provider2 fitTestDetailListProvider;
  public final Provider2 eulsDetailEntryProvider;
  public final Provider2 sportProgramSourceProvider;
  public final Provider2 recordingExtraEntryProvider;
  public final Provider2 sessionTrackedDetailListProvider;
  public final Provider2 sessionListSummaryProvider;
  public final Provider2 sportProgramListProvider;
  public final Provider2 resultProgramProvider;
  public final Provider2 sleepChallengeProvider;
  public final Provider2 treasureHuntChallengeListProvider;
  public final Provider2 controllerTrackedEntryProvider;
  public final Provider2 convenioTrackedListProvider;
  public final Provider2 sessionContextProvider;
  public final Provider2 sessionStoreProvider;
  public final Provider2 hoursCalculationListProvider;
  public final Provider2 sessionScreenProvider;
  public final Provider2 sessionBundleProvider;
  /**
   * Because every field is final, the compiler rejects any reordering that reads a provider field
   * before it is assigned, so each factory must come after the providers it takes. appGraph and
   * parentComponent must be non-null, since their fields are read at once.
   */
  public SessionComponent(final AppGraph appGraph, final ah0 parentComponent, final mm0 sessionModule, final nz0 contentModule) {
    this.appGraph = appGraph;
    this.parentComponent = parentComponent;
    // schedulersProvider is used twice: it is paired with sessionDataProvider for
    // scheduledDataProvider, and with sleepSummaryProvider for the ij0 in the result list.
    schedulersProvider = new vq();
    // This ff.b_2 is used only by the nt0 formatter that goes into sessionListItems.
    final ff.b_2 permissionAskManager = new ff.b_2(0);
    this.sessionModule = sessionModule;
    this.contentModule = contentModule;
    this.store = new s2.b_2();
    new s2.b_2();
    sessionModuleProvider = new nm0(sessionModule);
    // sessionDataProvider feeds two consumers: scheduledDataProvider here, and
    // sessionDataEntryProvider in the seg list.
    sessionDataProvider = pg2.c(new go0(parentComponent.A, sessionModuleProvider, appGraph.k0));
    scheduledDataProvider = pg2.c(new dl0(schedulersProvider, sessionDataProvider, 1));
    configProvider = pg2.c(new qj0(0, appGraph.l0_3));
    moduleStateProvider = pg2.c(new ki0(1, sessionModuleProvider));
    // The state chain runs from moduleStateProvider into sessionStateProvider, which then feeds
    // the loader and also, together with configProvider and gk1.C, sessionConfigProvider.
    // sessionControllerProvider needs the config, the loader and configProvider, so it has to be
    // built last.
    sessionStateProvider = pg2.c(new pj0(sessionModuleProvider, appGraph.h, moduleStateProvider, parentComponent.f, 0));
    sessionStateLoaderProvider = pg2.c(new ij0(appGraph.g, sessionStateProvider, 0));
    ao1 defaults = gk1.C;
    sessionConfigProvider = pg2.c(new nj0(sessionStateProvider, configProvider, defaults, 0));
    sessionControllerProvider = pg2.c(new mj0(configProvider, sessionStateLoaderProvider, appGraph.m, sessionConfigProvider, appGraph.o));
    // The dispatcher taken from et2.B is shared by most entry providers below, so changing it here
    // affects all of them.
    hm1 dispatcher = et2.B;
    sessionListEntryProvider = pg2.c(new rj0(sessionControllerProvider, dispatcher, moduleStateProvider, 0));
    // This wrapper over contentModule is reused three times: by e01 here, by the dj0 behind
    // fitTestSessionsProvider, and by the du0 behind healthProtectionSourceProvider.
    wt0 detailTextFromSessionResultFormatterWrapper = new wt0(contentModule);
    e01 resourcesHelper = new e01(detailTextFromSessionResultFormatterWrapper);
    nt0 fitTestReportDetailTextFromSessionResultFormatter = new nt0(permissionAskManager, resourcesHelper, 1);
    // In every list pair below, the number passed to s equals the number of add calls that follow
    // on that list; for example, 2 here matches scheduledDataProvider plus the nt0 formatter. Keep
    // the number in step when adding or removing an entry.
    List sessionListItems = l0.u1_2.s(2);
    List sessionListGroups = l0.u1_2.s(3);
    // Parent component entries and local entries go into the same lists. List.add appends, so
    // moving an add call changes the order xg2 sees.
    sessionListGroups.add(parentComponent.o0);
    sessionListGroups.add(parentComponent.p0);
    sessionListItems.add(scheduledDataProvider);
    sessionListGroups.add(sessionListEntryProvider);
    sessionListItems.add(fitTestReportDetailTextFromSessionResultFormatter);
    // Every xg2 here is given the items list first and the groups list second.
    xg2 sessionListFormatters = new xg2(sessionListItems, sessionListGroups);
    sessionListProvider = pg2.c(new pp0(0, sessionListFormatters));
    // eulsProvider takes no inputs here. It backs seven entry providers below, each also given
    // appGraph.m, and mainUiComponent reads it directly as a wq0.
    eulsProvider = pg2.c(q42.b);
    eulsEntryProvider = pg2.c(new rn0(eulsProvider, appGraph.m, 0));
    // di and moduleDi both wrap sessionModule: di goes to the dj0, x01 and s51 factories, while
    // moduleDi goes only to mm1.
    qm0 di = new qm0(sessionModule);
    pm0 moduleDi = new pm0(sessionModule);
    sessionSettingsProvider = pg2.c(new mm1(appGraph.L, appGraph.M, sessionModuleProvider, moduleDi, parentComponent.g));
    yr0 fitTestResources = new yr0(1, contentModule);
    // fitTestSessionsProvider is the source for five local entries, all made with new rather than
    // pg2.c: kn0, mn0, jn0, nn0 and ln0, which end up in the sleep, exercise, tracked, seg and
    // tracked detail lists.
    fitTestSessionsProvider = pg2.c(new dj0(appGraph.g, appGraph.m, appGraph.k, di, sessionModuleProvider, parentComponent.c0, sessionSettingsProvider, fitTestResources, detailTextFromSessionResultFormatterWrapper, appGraph.J, parentComponent.d0, appGraph.f0, parentComponent.g));
    kn0 fitTestSessionProvider = new kn0(fitTestSessionsProvider);
    // recordingProvider and playbackProvider are always used as a pair, in oj0, nj0, wn0 and sn0.
    // Three of those also take the dispatcher, placed between the two providers.
    recordingProvider = pg2.c(new x01(appGraph.g, appGraph.e0, appGraph.N, di, sessionModuleProvider, appGraph.L, 0));
    playbackProvider = pg2.c(new s51(appGraph.g, appGraph.e0, di, sessionModuleProvider, appGraph.L, appGraph.l, parentComponent.m));
    recordingEntryProvider = pg2.c(new oj0(recordingProvider, playbackProvider, 1));
    eulsExerciseEntryProvider = pg2.c(new tn0(eulsProvider, appGraph.m, 0));
    eulsCalculationEntryProvider = pg2.c(new tm0(eulsProvider, appGraph.m, 1));
    // The calculation list reaches the exercise list only indirectly: calculationListProvider is
    // wrapped by an ij0 with the dispatcher, and that ij0 is added to exerciseListItems.
    List calculationListItems = l0.u1_2.s(1);
    List calculationListGroups = l0.u1_2.s(1);
    calculationListGroups.add(parentComponent.z0);
    calculationListItems.add(eulsCalculationEntryProvider);
    xg2 calculationListFormatters = new xg2(calculationListItems, calculationListGroups);
    calculationListProvider = pg2.c(new kq0(calculationListFormatters, sessionModuleProvider, 0));
    ij0 convengisCalculationSessionProvider = new ij0(calculationListProvider, dispatcher, 1);
    mn0 calculationHistoryProvider = new mn0(fitTestSessionsProvider, dispatcher, 0);
    controllerExerciseEntryProvider = pg2.c(new oj0(sessionControllerProvider, moduleStateProvider, 0));
    healthProtectionSourceProvider = pg2.c(new du0(appGraph.g, detailTextFromSessionResultFormatterWrapper, sessionModuleProvider, appGraph.h, parentComponent.l));
    ew0 healthProtectionPlaybackSessionProvider = new ew0(contentModule, healthProtectionSourceProvider);
    // Seven items and three groups; the two parent entries go at the front of each list.
    List exerciseListItems = l0.u1_2.s(7);
    List exerciseListGroups = l0.u1_2.s(3);
    exerciseListItems.add(parentComponent.v0);
    exerciseListItems.add(parentComponent.w0);
    exerciseListGroups.add(parentComponent.x0);
    exerciseListGroups.add(parentComponent.y0);
    exerciseListItems.add(recordingEntryProvider);
    exerciseListItems.add(eulsExerciseEntryProvider);
    exerciseListItems.add(convengisCalculationSessionProvider);
    exerciseListItems.add(calculationHistoryProvider);
    // Each entry built from sessionControllerProvider (here and in the session, result and
    // convenio lists) is added to a groups list, never to an items list.
    exerciseListGroups.add(controllerExerciseEntryProvider);
    exerciseListItems.add(healthProtectionPlaybackSessionProvider);
    xg2 exerciseListFormatters = new xg2(exerciseListItems, exerciseListGroups);
    exerciseListProvider = pg2.c(new kp0(exerciseListFormatters, 0));
    // exerciseDetailProvider depends on the whole exercise list. Every entry made from it (rt0,
    // nt0, jn0 and st0) goes into a groups list, and mainUiComponent also casts it to do0 for
    // contentModule.b.
    exerciseDetailProvider = pg2.c(new tl0(exerciseListProvider, sessionModuleProvider, appGraph.k, dispatcher, 1));
    rt0 exerciseDetailEntry = new rt0(contentModule, exerciseDetailProvider, 0);
    tt0 sleepSource = new tt0(appGraph.g, parentComponent.e);
    mt0 sleepResources = new mt0(contentModule);
    // sleepSourceProvider feeds the ut0 entry here, and mainUiComponent pairs it with r90.f.
    sleepSourceProvider = pg2.c(new gu0(sleepSource, appGraph.g, appGraph.A, sleepResources, parentComponent.l));
    ut0 sleepEntry = new ut0(contentModule, sleepSourceProvider);
    List sessionSleepItems = l0.u1_2.s(5);
    List sessionSleepGroups = l0.u1_2.s(3);
    sessionSleepItems.add(parentComponent.q0);
    sessionSleepGroups.add(parentComponent.r0);
    sessionSleepGroups.add(parentComponent.s0);
    sessionSleepItems.add(parentComponent.u0);
    sessionSleepItems.add(eulsEntryProvider);
    sessionSleepItems.add(fitTestSessionProvider);
    sessionSleepGroups.add(exerciseDetailEntry);
    sessionSleepItems.add(sleepEntry);
    xg2 sessionSleepFormatters = new xg2(sessionSleepItems, sessionSleepGroups);
    // sessionSleepProvider is read by sleepSummaryProvider, sleepChallengeProvider, the screen and
    // bundle factories, and the sessionSleep getter.
    sessionSleepProvider = pg2.c(new fi0(1, sessionSleepFormatters));
    recordingTrackedEntryProvider = pg2.c(new nj0(recordingProvider, dispatcher, playbackProvider, 1));
    eulsTrackedEntryProvider = pg2.c(new qn0(eulsProvider, appGraph.m, 0));
    jn0 fitTestTrackedEntry = new jn0(fitTestSessionsProvider);
    List sessionTrackedListItems = l0.u1_2.s(5);
    List sessionTrackedListGroups = l0.u1_2.s(2);
    sessionTrackedListItems.add(parentComponent.A0);
    sessionTrackedListItems.add(parentComponent.B0);
    sessionTrackedListGroups.add(parentComponent.C0);
    sessionTrackedListGroups.add(parentComponent.D0);
    sessionTrackedListItems.add(recordingTrackedEntryProvider);
    sessionTrackedListItems.add(eulsTrackedEntryProvider);
    sessionTrackedListItems.add(fitTestTrackedEntry);
    xg2 sessionTrackedListFormatters = new xg2(sessionTrackedListItems, sessionTrackedListGroups);
    sessionTrackedListProvider = pg2.c(new t8.s_2(1, sessionTrackedListFormatters));
    // clock reaches the treasure hunt level list only through the in0 entry in its items list.
    clock = pg2.c(new qf0(sessionModuleProvider, appGraph.M, 1));
    in0 clockEntry = new in0(clock);
    List treasureHuntLevelListItems = l0.u1_2.s(1);
    List treasureHuntLevelListGroups = l0.u1_2.s(1);
    treasureHuntLevelListGroups.add(parentComponent.E0);
    treasureHuntLevelListItems.add(clockEntry);
    xg2 treasureHuntLevelListFormatters = new xg2(treasureHuntLevelListItems, treasureHuntLevelListGroups);
    treasureHuntLevelListProvider = pg2.c(new ki0(3, treasureHuntLevelListFormatters));
    eulsChallengeEntryProvider = pg2.c(new xn0(eulsProvider, appGraph.m, 0));
    List challengeListItems = l0.u1_2.s(1);
    List challengeListGroups = l0.u1_2.s(1);
    challengeListGroups.add(parentComponent.F0);
    challengeListItems.add(eulsChallengeEntryProvider);
    xg2 challengeListFormatters = new xg2(challengeListItems, challengeListGroups);
    challengeListProvider = pg2.c(new bq0(2, challengeListFormatters));
    // sessionDataProvider is wrapped a second time here, in lf0, for the seg list.
    sessionDataEntryProvider = pg2.c(new lf0(sessionDataProvider, 0));
    nn0 fitTestSegEntry = new nn0(fitTestSessionsProvider, dispatcher, 0);
    pt0 healthProtectionSegEntry = new pt0(contentModule, healthProtectionSourceProvider, 0);
    ot0 contextSegEntry = new ot0(contentModule, parentComponent.A, appGraph.h, sessionModuleProvider, parentComponent.e);
    // Eight items against three groups: four parent entries plus four local ones make up the
    // items.
    List segListItems = l0.u1_2.s(8);
    List segListGroups = l0.u1_2.s(3);
    segListItems.add(parentComponent.G0);
    segListItems.add(parentComponent.H0);
    segListItems.add(parentComponent.I0);
    segListGroups.add(parentComponent.J0);
    segListGroups.add(parentComponent.K0);
    segListGroups.add(parentComponent.L0);
    segListItems.add(parentComponent.M0);
    segListItems.add(sessionDataEntryProvider);
    segListItems.add(fitTestSegEntry);
    segListItems.add(healthProtectionSegEntry);
    segListItems.add(contextSegEntry);
    xg2 segListFormatters = new xg2(segListItems, segListGroups);
    segListProvider = pg2.c(new vp0(0, segListFormatters));
    // sleepSummaryProvider has two consumers: the ij0 added to the result items here, and
    // mainUiComponent, which casts it to rm0.
    sleepSummaryProvider = pg2.c(new sm0(sessionSleepProvider, 0));
    ij0 cuestionSessionProvider = new ij0(schedulersProvider, sleepSummaryProvider);
    eulsResultEntryProvider = pg2.c(new vn0(eulsProvider, appGraph.m, 0));
    controllerResultEntryProvider = pg2.c(new tj0(sessionControllerProvider, dispatcher, moduleStateProvider, 0));
    qt0 healthProtectionResultEntry = new qt0(contentModule, healthProtectionSourceProvider, 0);
    List sessionResultListItems = l0.u1_2.s(3);
    List sessionResultListGroups = l0.u1_2.s(2);
    sessionResultListGroups.add(parentComponent.O0);
    sessionResultListItems.add(cuestionSessionProvider);
    sessionResultListItems.add(eulsResultEntryProvider);
    sessionResultListGroups.add(controllerResultEntryProvider);
    sessionResultListItems.add(healthProtectionResultEntry);
    xg2 sessionResultListFormatters = new xg2(sessionResultListItems, sessionResultListGroups);
    sessionResultListProvider = pg2.c(new mi0(sessionResultListFormatters, 1));
    // The items list is sized 0 and gets no entries, so P0 is the only input to this xg2.
    List currentPairingSessionListItems = l0.u1_2.s(0);
    List currentPairingSessionListGroups = l0.u1_2.s(1);
    currentPairingSessionListGroups.add(parentComponent.P0);
    xg2 currentPairingSessionListFormatters = new xg2(currentPairingSessionListItems, currentPairingSessionListGroups);
    currentPairingSessionListProvider = pg2.c(new ft0(currentPairingSessionListFormatters));
    recordingDetailEntryProvider = pg2.c(new wn0(recordingProvider, dispatcher, playbackProvider, 0));
    nt0 exerciseDetailFitTestEntry = new nt0(contentModule, exerciseDetailProvider, 0);
    List fitTestDetailListItems = l0.u1_2.s(1);
    List fitTestDetailListGroups = l0.u1_2.s(1);
    fitTestDetailListItems.add(recordingDetailEntryProvider);
    fitTestDetailListGroups.add(exerciseDetailFitTestEntry);
    xg2 fitTestDetailListFormatters = new xg2(fitTestDetailListItems, fitTestDetailListGroups);
    fitTestDetailListProvider = pg2.c(new kp0(fitTestDetailListFormatters, 1));
    eulsDetailEntryProvider = pg2.c(new ph0(eulsProvider, appGraph.m, 1));
    ln0 fitTestDetailEntry = new ln0(fitTestSessionsProvider, dispatcher, 0);
    jn0 vitalSignProvider = new jn0(exerciseDetailProvider, 0);
    // sportProgramSourceProvider feeds kn0 in the tracked detail items, ln0 in the sport program
    // items, and a qs0 with r90.f in mainUiComponent.
    sportProgramSourceProvider = pg2.c(new xn0(appGraph.g, parentComponent.g, 3));
    kn0 sportProgramEntry = new kn0(sportProgramSourceProvider, 0);
    List sessionTrackedDetailListItems = l0.u1_2.s(3);
    List sessionTrackedDetailListGroups = l0.u1_2.s(2);
    sessionTrackedDetailListGroups.add(parentComponent.Q0);
    sessionTrackedDetailListItems.add(eulsDetailEntryProvider);
    sessionTrackedDetailListItems.add(fitTestDetailEntry);
    sessionTrackedDetailListGroups.add(vitalSignProvider);
    sessionTrackedDetailListItems.add(sportProgramEntry);
    xg2 sessionTrackedDetailListFormatters = new xg2(sessionTrackedDetailListItems, sessionTrackedDetailListGroups);
    // trackedDetailSource is not wrapped with pg2.c; hp0 combines it with the extra formatters,
    // the dispatcher and appGraph.k.
    gp0 trackedDetailSource = new gp0(sessionTrackedDetailListFormatters);
    recordingExtraEntryProvider = pg2.c(new sn0(recordingProvider, dispatcher, playbackProvider, 0));
    List sessionTrackedDetailExtraItems = l0.u1_2.s(1);
    // This pair is built by d_2.d instead of add calls: the same items list is passed twice, with
    // recordingExtraEntryProvider and a second list from s(0).
    xg2 sessionTrackedDetailExtraFormatters = androidx.recyclerview.widget.d_2.d(sessionTrackedDetailExtraItems, recordingExtraEntryProvider, sessionTrackedDetailExtraItems, l0.u1_2.s(0));
    sessionTrackedDetailListProvider = pg2.c(new hp0(trackedDetailSource, sessionTrackedDetailExtraFormatters, dispatcher, appGraph.k, 0));
    // The session list summary comes back in as a group of the sport program list, and
    // resultProgramProvider then joins that list with the session result list.
    sessionListSummaryProvider = pg2.c(new fi0(3, sessionListProvider));
    vt0 sessionListSummaryEntry = new vt0(0, sessionListSummaryProvider);
    ln0 sportProgramContentEntry = new ln0(contentModule, sportProgramSourceProvider);
    List sportProgramListItems = l0.u1_2.s(1);
    List sportProgramListGroups = l0.u1_2.s(1);
    sportProgramListGroups.add(sessionListSummaryEntry);
    sportProgramListItems.add(sportProgramContentEntry);
    xg2 sportProgramListFormatters = new xg2(sportProgramListItems, sportProgramListGroups);
    sportProgramListProvider = pg2.c(new fi0(2, sportProgramListFormatters));
    resultProgramProvider = pg2.c(new tm0(sessionResultListProvider, sportProgramListProvider, 2));
    // The treasure hunt challenge list has one item and an empty-sized groups list; its only entry
    // depends on the sleep list.
    sleepChallengeProvider = pg2.c(new un0(sessionSleepProvider, sessionModuleProvider, 1));
    qn0 sleepChallengeEntry = new qn0(contentModule, sleepChallengeProvider);
    List treasureHuntChallengeListItems = l0.u1_2.s(1);
    List treasureHuntChallengeListGroups = l0.u1_2.s(0);
    treasureHuntChallengeListItems.add(sleepChallengeEntry);
    xg2 treasureHuntChallengeListFormatters = new xg2(treasureHuntChallengeListItems, treasureHuntChallengeListGroups);
    treasureHuntChallengeListProvider = pg2.c(new oi0(treasureHuntChallengeListFormatters, 1));
    controllerTrackedEntryProvider = pg2.c(new sj0(sessionControllerProvider, dispatcher, moduleStateProvider, 0));
    st0 exerciseDetailTrackedEntry = new st0(contentModule, exerciseDetailProvider);
    // The convenio tracked list gets all three entries as groups and none as items.
    List convenioTrackedListItems = l0.u1_2.s(0);
    List convenioTrackedListGroups = l0.u1_2.s(3);
    convenioTrackedListGroups.add(parentComponent.S0);
    convenioTrackedListGroups.add(controllerTrackedEntryProvider);
    convenioTrackedListGroups.add(exerciseDetailTrackedEntry);
    xg2 convenioTrackedListFormatters = new xg2(convenioTrackedListItems, convenioTrackedListGroups);
    convenioTrackedListProvider = pg2.c(new tj0(parentComponent.A, convenioTrackedListFormatters, sessionModuleProvider, 1));
    // sessionContextProvider must come before sessionStoreProvider, which takes it together with
    // store and parentComponent.A.
    sessionContextProvider = pg2.c(new vo0(parentComponent.A, appGraph.h, sessionModuleProvider, appGraph.m0));
    sessionStoreProvider = pg2.c(new pn0(store, parentComponent.A, sessionContextProvider));
    un0 hoursCalculationEntry = new un0(contentModule, appGraph.m);
    List hoursCalculationListItems = l0.u1_2.s(1);
    List hoursCalculationListGroups = l0.u1_2.s(1);
    hoursCalculationListGroups.add(parentComponent.T0);
    hoursCalculationListItems.add(hoursCalculationEntry);
    xg2 hoursCalculationListFormatters = new xg2(hoursCalculationListItems, hoursCalculationListGroups);
    hoursCalculationListProvider = pg2.c(new yq0(0, hoursCalculationListFormatters));
    // hoursCalculationListProvider and convenioTrackedListProvider are read only by this screen
    // factory, which takes seventeen inputs in total.
    sessionScreenProvider = pg2.c(new yz0(sessionTrackedListProvider, sessionSleepProvider, parentComponent.R0, sessionResultListProvider, parentComponent.N0, appGraph.m, convenioTrackedListProvider, sessionControllerProvider, sessionStoreProvider, sessionContextProvider, appGraph.J, hoursCalculationListProvider, appGraph.L, appGraph.M, appGraph.N, appGraph.l, challengeListProvider));
    // The eleven inputs appear in the same order that createSessionBundle passes its values to
    // bb1.
    sessionBundleProvider = pg2.c(new ma1(sessionTrackedListProvider, challengeListProvider, exerciseListProvider, sessionSleepProvider, segListProvider, sessionTrackedDetailListProvider, parentComponent.N0, currentPairingSessionListProvider, sessionResultListProvider, treasureHuntChallengeListProvider, fitTestDetailListProvider));
  }

  /**
   * Each getter returns what its provider yields, cast to a concrete type. If a factory produced
   * some other type, the ClassCastException would surface here rather than in the constructor.
   */
  @Override
  public final wo0 sessionTrackedList() {
    return (wo0) sessionTrackedListProvider.get();
  }

  /**
   * Builds a new bb1 on every call. exercises and sleep come through exerciseList and
   * sessionSleep, which read the same fields the other lines use directly.
   */
  public final bb1 createSessionBundle() {
    final wo0 trackedList = (wo0) sessionTrackedListProvider.get();
    final ss0 challengeList = (ss0) challengeListProvider.get();
    final jp0 exercises = exerciseList();
    final sp0 sleep = sessionSleep();
    final up0 segList = (up0) segListProvider.get();
    final fp0 trackedDetailList = (fp0) sessionTrackedDetailListProvider.get();
    final dr0 detailList = (dr0) parentComponent.N0.get();
    final et0 currentPairingList = (et0) currentPairingSessionListProvider.get();
    final iq0 resultList = (iq0) sessionResultListProvider.get();
    final zs0 treasureHuntChallenges = (zs0) treasureHuntChallengeListProvider.get();
    final br0 fitTestDetailList = (br0) fitTestDetailListProvider.get();
    return new bb1(trackedList, challengeList, exercises, sleep, segList, trackedDetailList, detailList, currentPairingList, resultList, treasureHuntChallenges, fitTestDetailList);
  }

  @Override
  public final wz0 sessionScreen() {
    return (wz0) sessionScreenProvider.get();
  }

  @Override
  public final zs0 treasureHuntChallengeList() {
    return (zs0) treasureHuntChallengeListProvider.get();
  }


  /**
   * Unlike createSessionBundle, this returns whatever sessionBundleProvider yields, cast to la1.
   */
  public final la1 sessionBundle() {
    return (la1) sessionBundleProvider.get();
  }

  public final op0 sessionList() {
    return (op0) sessionListProvider.get();
  }

  @Override
  public final xt0 resultProgram() {
    return (xt0) resultProgramProvider.get();
  }

  public final sp0 sessionSleep() {
    return (sp0) sessionSleepProvider.get();
  }

  public final iq0 sessionResultList() {
    return (iq0) sessionResultListProvider.get();
  }
  @Override
  public final jp0 exerciseList() {
    return (jp0) exerciseListProvider.get();
  }


  /**
   * Builds a new lz0 on every call: to0, both mx1 builders, xp0, bm0 and is0 are all created here,
   * and everything else comes from provider get calls or sessionModule and contentModule fields.
   */
  @Override
  public final lz0 mainUiComponent() {
    final cm1 clockFactory = this.sessionModule.a;
    jd.l_2.f(clockFactory);
    // sessionModule.b is read three times in this method, and jd.l_2.f is called after each read.
    final vl1 emotionRepository = this.sessionModule.b;
    jd.l_2.f(emotionRepository);
    final op0 sessionList = (op0) this.sessionListProvider.get();
    final up0 segList = (up0) this.segListProvider.get();
    // parentComponent.b is read twice: o here for zoneIdClockFactory, and g for the calendar
    // entries.
    final tk1 zoneIdClockFactory = this.parentComponent.b.o;
    final vl1 pairingEmotionRepository = this.sessionModule.b;
    jd.l_2.f(pairingEmotionRepository);
    final String name = this.sessionModule.c;
    final l71 pairingSource = (l71) this.parentComponent.D.get();
    // This calls the method a(), which is a different member from the field a read into
    // clockFactory.
    final xl1 pairingClockFactory = this.sessionModule.a();
    final to0 pairingSession = new to0(pairingEmotionRepository, name, pairingSource, pairingClockFactory);
    final wq0 euls = (wq0) this.eulsProvider.get();
    // The 2 matches the one w call and one v call made before x; contentBlockEntries below works
    // the same way with 3.
    final mx1 calendarEntries = new mx1(2);
    calendarEntries.w(this.parentComponent.b.g);
    final p21 calendarSource = (p21) this.parentComponent.O.get();
    // The calendar source is paired with r90.a, whereas the sleep and sport program sources below
    // share r90.f.
    final q90 mainExecutor = r90.a;
    jd.l_2.f(mainExecutor);
    calendarEntries.v(new qs0(calendarSource, mainExecutor));
    final ox1 list = calendarEntries.x();
    final xp0 calendarViewModelFactory = new xp0(list);
    final bm0 mainUiModel = new bm0(clockFactory, emotionRepository, sessionList, segList, zoneIdClockFactory, pairingSession, euls, calendarViewModelFactory);
    // parentComponent.A is the same provider given to sessionDataProvider, contextSegEntry, the
    // convenio list, sessionContextProvider and sessionStoreProvider.
    final Context context = (Context) this.parentComponent.A.get();
    final lt0 contentResources = this.contentModule;
    // contentModule is declared nz0 but assigned to lt0 here; its field b read here is a different
    // member from the method b used for exercise blocks.
    final ud0 contentLoader = contentResources.b;
    final bu0 contentBlocks = contentResources.a;
    jd.l_2.f(contentBlocks);
    final mx1 contentBlockEntries = new mx1(3);
    // The Set goes in first through w, and the two qs0 sources follow through v.
    final Set exerciseBlocks = this.contentModule.b((do0) this.exerciseDetailProvider.get());
    jd.l_2.f(exerciseBlocks);
    contentBlockEntries.w(exerciseBlocks);
    final fu0 sleepSource = (fu0) this.sleepSourceProvider.get();
    final q90 backgroundExecutor = r90.f;
    contentBlockEntries.v(new qs0(sleepSource, backgroundExecutor));
    final ep1 sportProgramSource = (ep1) this.sportProgramSourceProvider.get();
    contentBlockEntries.v(new qs0(sportProgramSource, backgroundExecutor));
    final ox1 contentBlockProviders = contentBlockEntries.x();
    final is0 contentBlockSet = new is0(contentBlockProviders);
    final fp0 trackedDetailList = (fp0) this.sessionTrackedDetailListProvider.get();
    final aq0 parentDetail = (aq0) this.parentComponent.R0.get();
    final rm0 sleepSummary = (rm0) this.sleepSummaryProvider.get();
    final vl1 mainEmotionRepository = this.sessionModule.b;
    jd.l_2.f(mainEmotionRepository);
    // appState comes from appGraph.q0 and parentState from parentComponent.b0; both are read on
    // every call.
    final as1 appState = (as1) this.appGraph.q0.get();
    final em1 parentState = (em1) this.parentComponent.b0.get();
    // lz0 takes its eleven arguments positionally, so they must stay in this order.
    final lz0 mainUiComponent = new lz0(mainUiModel, context, contentLoader, contentBlocks, contentBlockSet, trackedDetailList, parentDetail, sleepSummary, mainEmotionRepository, appState, parentState);
    return mainUiComponent;
  }
}
