// Stands for Koin's KoinComponent (R8-minified name xd.b_2), whose getKoin() is named a().
package xd

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface b_2 : KoinComponent {
    fun a(): Koin

    override fun getKoin(): Koin = a()
}
