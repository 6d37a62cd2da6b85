/*
 * Checks that DeepLinkResolver, given the three link classes, turns a friends link on the expected
 * host into a DeeplinkTarget carrying its join code, or a target with a null code when there is no
 * join parameter. It returns null for another host, another scheme, another path or the bare root.
 */
package deeplink

import android.app.Application
import android.net.Uri
import app.root.DeepLinkMatcher
import features.main.navigation.FriendsLinkResolver
import friends.DeepLinkParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkResolverTest {
    // What Koin's getAll<LinkResolverContext>() hands the resolver: all three link classes.
    private val parser = DeepLinkParser()
    private val friends = FriendsLinkResolver(parser)
    /**
     * The same FriendsLinkResolver instance is both an entry of the list and the argument given to
     * DeepLinkMatcher.
     */
    private val resolver = DeepLinkResolver(listOf(friends, parser, DeepLinkMatcher(friends)))

    @Test
    fun friendsInviteLinkResolvesToItsJoinCode() {
        val link = resolver.resolve(Uri.parse("${DeepLinkMatcher.BASE_URL}/friends?join=AB12CD"))
        assertEquals(DeeplinkTarget(JoinRef("AB12CD")), link)
        assertEquals(DeeplinkTarget(null), resolver.resolve(Uri.parse("https://deeplinks.example/friends")))
    }

    @Test
    fun foreignOrUnknownLinksResolveToNull() {
        assertNull(resolver.resolve(Uri.parse("https://other.example/friends?join=AB12CD")))
        assertNull(resolver.resolve(Uri.parse("ftp://deeplinks.example/friends?join=AB12CD")))
        assertNull(resolver.resolve(Uri.parse("https://deeplinks.example/workouts?join=AB12CD")))
        assertNull(resolver.resolve(Uri.parse("https://deeplinks.example/")))
    }
}
