// Stands for Essenty's InstanceKeeper.Instance (R8-minified name b5.a_2); b() is onDestroy().
package b5

import com.arkivanov.essenty.instancekeeper.InstanceKeeper

interface a_2 : InstanceKeeper.Instance {
    fun b()

    override fun onDestroy() = b()
}
