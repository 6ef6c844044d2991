/*
 * Asks the repository's API to activate VIP for one referrer and device and returns its raw
 * result.
 */
package ge

class ActiveVipCoroutine(
    private val repository: MissionRepository,
    private val referrer: String,
    private val deviceId: String
) {

    suspend fun invoke(): Any? {
        return repository.api.activeVip(
            referrer,
            deviceId,
            "07320"
        )
    }
}
