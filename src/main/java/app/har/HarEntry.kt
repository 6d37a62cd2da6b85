package app.har

import app.har.entry.HarCache
import app.har.entry.HarRequest
import app.har.entry.HarResponse
import app.har.entry.HarTimings
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import java.util.Date

/**
 * Object that stores complete information about HTTP transaction
 *
 * @property startedDateTime date and time stamp of the request start
 * @property time total elapsed time of the request in milliseconds
 * @property request detailed info about the request
 * @property response detailed info about the response
 * @property cache info about cache usage
 */
class HarEntry(
    transaction: HttpTransaction
) {

    /**
     * A missing request date becomes an empty string; the !! throws if get() returns null.
     */
    public val startedDateTime: String = transaction.requestDate?.let { DateFormat.get()!!.format(Date(it)) } ?: ""
    /**
     * A missing duration counts as zero milliseconds.
     */
    public val time: Long = transaction.tookMs ?: 0
    public val request: HarRequest = HarRequest(transaction)
    public val response: HarResponse = HarResponse(transaction)
    /**
     * Always a fresh HarCache, so equality on this field depends only on HarCache's own equals.
     */
    public val cache: HarCache = HarCache()
    public val timings: HarTimings = HarTimings(transaction)

    /**
     * Compares the same six properties that hashCode combines; keep the two in step.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HarEntry) return false

        if (startedDateTime != other.startedDateTime) return false
        if (time != other.time) return false
        if (request != other.request) return false
        if (response != other.response) return false
        if (cache != other.cache) return false
        if (timings != other.timings) return false

        return true
    }

    override fun hashCode(): Int {
        var result = startedDateTime.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + request.hashCode()
        result = 31 * result + response.hashCode()
        result = 31 * result + cache.hashCode()
        result = 31 * result + timings.hashCode()
        // the always-null serverIPAddress, connection and comment each add a factor of 31
        return result * 29791
    }

    /**
     * Fields this class never holds are printed as a literal null.
     */
    override fun toString(): String =
        "Entry(pageref=null, startedDateTime=$startedDateTime, time=$time, request=$request, response=$response, " +
            "cache=$cache, timings=$timings, serverIPAddress=null, connection=null, comment=null)"
}
