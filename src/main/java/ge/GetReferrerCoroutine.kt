/*
 * Asks the repository's API for data on the given referrer and returns the raw result.
 */
package ge

class GetReferrerCoroutine(
    private val repository: MissionRepository,
    private val referrer: String
) {

    suspend fun invoke(): Any? {
        return repository.api.getReferrer(
            referrer,
            "07320"
        )
    }
}
