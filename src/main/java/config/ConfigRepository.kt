/*
 * Picks a link out of free text with LINK, normalises it and maps its host to a MediaSource by
 * scanning HOSTS in order; the first platform whose domain equals the host or is a parent of it
 * wins.
 */
package config

import com.video.downloader.snapx.domain.model.MediaSource
import com.video.downloader.snapx.domain.model.UrlInfo
import java.net.URI
import java.util.Locale

/**
 * The link parser: finds the first web link in what the user pasted or copied (a bare link or a
 * share text around it) and tells which supported platform it belongs to by its host. A text with
 * no link, or a link of any other site, is rejected with IllegalArgumentException.
 */
class ConfigRepository {

    fun parse(url: String): UrlInfo {
        val match = LINK.find(url) ?: throw IllegalArgumentException("No link in: $url")
        // Every trailing mark from the set goes, repeated or mixed: "tiktok.com/v/1)." becomes
        // "tiktok.com/v/1".
        val link = match.value.trimEnd('.', ',', ';', ')', '"', '\'')
        val fullLink = if (link.startsWith("http://", true) || link.startsWith("https://", true)) link else "https://$link"
        val host = runCatching { URI(fullLink).host }.getOrNull()?.lowercase(Locale.ROOT)
            ?: throw IllegalArgumentException("No host in: $link")
        // The dot before the domain makes "vm.tiktok.com" match tiktok.com while "nottiktok.com"
        // does not.
        val mediaSource = HOSTS.entries.firstOrNull { (_, domains) ->
            domains.any { host == it || host.endsWith(".$it") }
        }?.key ?: throw IllegalArgumentException("Unsupported link: $link")
        return UrlInfo(originalUrl = url, url = fullLink, mediaSource = mediaSource)
    }

    private companion object {
        val LINK = Regex("(?:https?://)?(?:[a-z0-9-]+\\.)+[a-z]{2,}(?:/\\S*)?", RegexOption.IGNORE_CASE)

        val HOSTS = linkedMapOf(
            MediaSource.TIKTOK to listOf("tiktok.com"),
            MediaSource.INSTAGRAM to listOf("instagram.com", "instagr.am"),
            MediaSource.FACEBOOK to listOf("facebook.com", "fb.watch", "fb.com"),
            MediaSource.TWITTER to listOf("twitter.com", "x.com"),
        )
    }
}
