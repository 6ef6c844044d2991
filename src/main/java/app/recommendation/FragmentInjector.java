/*
 * Member-injection entry point; HiltBaseFragment.onAttach casts the generated component to this
 * type.
 */
package app.recommendation;

public interface FragmentInjector {
    void inject(RecommendationAppsFragment fragment);
}
