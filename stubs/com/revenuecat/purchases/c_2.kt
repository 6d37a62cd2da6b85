// Stands for an R8 outline holder that R8 placed in RevenueCat's package (R8 name c_2): p = string
// concatenation. Its other members are composer outlines, used only by compose-compiler output.
package com.revenuecat.purchases

object c_2 {
    @JvmStatic
    fun p(a: String, b: String): String = a + b
}
