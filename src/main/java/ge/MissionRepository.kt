/*
 * Each call switches to the IO dispatcher, runs its request object and casts the untyped result to
 * the declared type, returning to the caller's dispatcher afterwards.
 */
package ge

import api.ReferrerService
import app.common.lifecycle.AppDispatchers
import com.video.downloader.snapx.data.remote.response.ReferrerResponse
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * The invite-friends mission's data on the backend: a referrer's count and VIP plan, and this
 * install's registration with its referrer; each request runs on the IO dispatcher.
 */
class MissionRepository(
    val api: ReferrerService,
    private val dispatchers: AppDispatchers
) {

    suspend fun getReferrerCoroutine(referrer: String): ReferrerResponse =
        withContext(dispatchers.io) {
            // A result of another type throws ClassCastException here.
            GetReferrerCoroutine(this@MissionRepository, referrer).invoke() as ReferrerResponse
        }

    /**
     * Because of erasure the cast to Response<ReferrerResponse> is checked only as Response at
     * runtime, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getRegisterReferrer(
        deviceId: String,
        packageName: String,
        referrer: String?
    ): Response<ReferrerResponse> =
        withContext(dispatchers.io) {
            // A null referrer is passed through as is.
            RegisterReferrerCoroutine(this@MissionRepository, referrer, deviceId, packageName)
                .invoke() as Response<ReferrerResponse>
        }

    suspend fun activeVipCoroutine(id: String, plan: String): ReferrerResponse =
        withContext(dispatchers.io) {
            ActiveVipCoroutine(this@MissionRepository, id, plan).invoke() as ReferrerResponse
        }
}
