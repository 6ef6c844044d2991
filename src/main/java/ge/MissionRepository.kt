package ge

import api.ReferrerService
import app.common.lifecycle.AppDispatchers
import com.video.downloader.snapx.data.remote.response.ReferrerResponse
import kotlinx.coroutines.withContext

/**
 * The invite-friends mission's data: the referrer's count and VIP plan from the backend, each
 * request run on the IO dispatcher.
 */
class MissionRepository(
    val api: ReferrerService,
    private val dispatchers: AppDispatchers
) {

    suspend fun getReferrerCoroutine(referrer: String): ReferrerResponse =
        withContext(dispatchers.io) {
            GetReferrerCoroutine(this@MissionRepository, referrer).invoke() as ReferrerResponse
        }

    suspend fun activeVipCoroutine(id: String, plan: String): ReferrerResponse =
        withContext(dispatchers.io) {
            ActiveVipCoroutine(this@MissionRepository, id, plan).invoke() as ReferrerResponse
        }
}
