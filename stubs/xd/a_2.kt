// Stands for Koin's GlobalContext (R8-minified name xd.a_2); a() is get().
package xd

import org.koin.core.Koin
import org.koin.core.context.GlobalContext

object a_2 {
    fun a(): Koin = GlobalContext.get()
}
