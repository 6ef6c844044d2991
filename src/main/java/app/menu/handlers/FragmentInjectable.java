/*
 * Injection entry point that a fragment's generated component is cast to, so that it can inject a
 * RatingDialogFragment.
 */
package app.menu.handlers;

public interface FragmentInjectable {
    void inject(RatingDialogFragment ratingDialogFragment);
}
