package app.recommendation.video;

// Member injector for RecommendationVideosFragment
public interface FragmentInjector {
  /**
   * Called once from HiltFragment's onAttach with the component cast to this type.
   */
  void inject(RecommendationVideosFragment fragment);
}
