/*
 * Compares two optional Chucker transactions by content. A null left side counts as equal;
 * otherwise hasTheSameContent decides.
 */
package app.comparison

import com.chuckerteam.chucker.internal.data.entity.HttpTransaction

object ContentEqualityCheck : Function2<HttpTransaction?, HttpTransaction?, Boolean> {
    override fun invoke(
        lTransaction: HttpTransaction?,
        rTransaction: HttpTransaction?,
    ): Boolean {
        return lTransaction?.hasTheSameContent(rTransaction) ?: true
    }

}
