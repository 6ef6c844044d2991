/*
 * Gives the rating flow the data store and a review manager, and lets non-suspending code ask
 * whether the user already rated.
 */
package app.inappreview

import android.content.Context
import app.datastore.AppDataStore
import app.datastore.isRated
import com.google.android.play.core.review.ReviewManager
import dagger.hilt.android.qualifiers.ApplicationContext
import com.google.android.play.core.review.ReviewManagerFactory
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

/**
 * What the rating dialog's five-star path needs: the data store holding the rated flag and Play's
 * in-app review manager.
 */
class InAppReviewController @Inject constructor(
    @ApplicationContext context: Context,
    val appDataStore: AppDataStore
) {
    /**
     * Created once per controller, at construction, from the injected application context.
     */
    val reviewManager: ReviewManager = ReviewManagerFactory.create(context)

    /** Whether the user already rated; blocks the calling thread for one store read. */
    fun isRated(): Boolean = runBlocking { appDataStore.isRated() }
}
