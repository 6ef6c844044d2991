/*
 * Checks ConfigRepository.parse on pasted input: each supported platform's links, short-link hosts
 * included, must map to their MediaSource. A link inside share text must be cut out into url,
 * while originalUrl keeps the whole text. Any other site, a host that only ends in a platform's
 * name, or text without a link must throw IllegalArgumentException.
 */
package config

import com.video.downloader.snapx.domain.model.MediaSource
import org.junit.Assert.assertEquals
import org.junit.Test

class ConfigRepositoryTest {
    private val repository = ConfigRepository()

    @Test
    fun eachPlatformLinkGivesItsSource() {
        // Each platform is tried with its second host too: vm.tiktok.com, fb.watch and x.com must
        // give the same source as the main sites.
        assertEquals(MediaSource.TIKTOK, repository.parse("https://www.tiktok.com/@sample/video/7300000000000000001").mediaSource)
        assertEquals(MediaSource.TIKTOK, repository.parse("https://vm.tiktok.com/ZMabc123/").mediaSource)
        assertEquals(MediaSource.INSTAGRAM, repository.parse("https://www.instagram.com/reel/C0SAMPLEVID/").mediaSource)
        assertEquals(MediaSource.FACEBOOK, repository.parse("https://www.facebook.com/watch/?v=1000000000000001").mediaSource)
        assertEquals(MediaSource.FACEBOOK, repository.parse("https://fb.watch/abcDEF/").mediaSource)
        assertEquals(MediaSource.TWITTER, repository.parse("https://twitter.com/sample/status/1700000000000000001").mediaSource)
        assertEquals(MediaSource.TWITTER, repository.parse("https://x.com/sample/status/1700000000000000001").mediaSource)
    }

    @Test
    fun linkIsTakenOutOfAShareText() {
        val text = "Look at this! https://www.instagram.com/p/C0SAMPLEPHO/ shared via Instagram"
        val info = repository.parse(text)
        assertEquals(text, info.originalUrl)
        assertEquals("https://www.instagram.com/p/C0SAMPLEPHO/", info.url)
        assertEquals("https://www.tiktok.com/@a/video/1", repository.parse("www.tiktok.com/@a/video/1").url)
    }

    @Test(expected = IllegalArgumentException::class)
    fun otherSiteIsRejected() {
        repository.parse("https://www.youtube.com/watch?v=abc")
    }

    @Test(expected = IllegalArgumentException::class)
    fun lookalikeHostIsRejected() {
        // nottiktok.com ends in "tiktok.com" as plain text, so this case needs the host matched on
        // its dot-separated parts, not as a bare suffix.
        repository.parse("https://nottiktok.com/@a/video/1")
    }

    @Test(expected = IllegalArgumentException::class)
    fun textWithoutLinkIsRejected() {
        repository.parse("hello there")
    }
}
