/*
 * Wraps an HttpResponse so it reports the given DelegatingHttpCall and its own content, while
 * every other property comes from the wrapped response.
 */
package app.http

import Cb.o_2
import Cb.x_2
import Cb.y_2
import Lb.b_2
import Zb.j
import io.ktor.utils.io.s_2
import lb.c_2
import zb.b_2 as HttpResponse

internal class DelegatingHttpResponse(
    call: DelegatingHttpCall,
    override val content: s_2,
    private val delegate: HttpResponse
) : HttpResponse() {
    override val call: c_2 = call
    /**
     * Read once at construction, whereas the getters below reach the delegate on each access.
     */
    override val coroutineContext: j = delegate.coroutineContext
    override val headers: o_2
        get() = delegate.headers
    override val requestTime: b_2
        get() = delegate.requestTime
    override val responseTime: b_2
        get() = delegate.responseTime
    override val status: y_2
        get() = delegate.status
    override val version: x_2
        get() = delegate.version
}
