/*
 * Pads the parts to three with zeros and weighs each by 100.
 */
package update

/**
 * Version names as numbers that order like the versions: "0.2.8" gives 208, "1.0" gives 10000.
 * A part that is not a number throws NumberFormatException.
 */
object UpdateAppService {
    @JvmStatic
    fun parseVersion(version: String): Int {
        val parts = version.trim().split('.').map { it.trim().toInt() }
        return (parts + listOf(0, 0, 0)).take(3).fold(0) { number, part -> number * 100 + part }
    }
}
