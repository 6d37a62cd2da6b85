package restorepassword

import Pc.D_2
import Pc.b0_2
import Pc.d0_2
import Pc.q0_2

object NewPasswordSerializer: D_2<NewPassword> {
    /**
     * Two elements; index 0 is email and index 1 is code, matching childSerializers and serialize.
     */
    override val descriptor: d0_2 = d0_2(
        "com.elrivel.health.android.features.auth.restore_password.RestorePasswordNavigator.Config.NewPassword",
        this, 2).apply {
        k("email", false)
        k("code", false)
    }

    override fun childSerializers(): Array<Lc.a_2<*>> {
        // Both fields use the same string serializer, in element index order.
        return arrayOf(q0_2.a, q0_2.a)
    }

    override fun deserialize(decoder: Oc.c_2): NewPassword {
        val desc = descriptor
        val d = decoder.c(desc)
        var email: kotlin.String? = null
        var code: kotlin.String? = null
        // Bit mask of the fields that were decoded.
        var seen = 0
        var i = 1
        while (i != 0) {
            // Indices arrive in any order until -1; an index other than 0 or 1 throws.
            when (val index = d.s(desc)) {
                -1 -> i  = 0
                0 -> {
                    // Bit 1 marks email and bit 2 marks code, so a complete input gives 3.
                    seen = seen or 1
                    email = d.f(desc, 0)
                }
                1 -> {
                    seen = seen or 2
                    code = d.f(desc, 1)
                }
                else -> throw Lc.l_2(index)
            }
        }
        // The structure is closed before building; the constructor rejects a mask without both
        // bits.
        d.a(desc)
        return NewPassword(seen, email, code)
    }

    override fun serialize(encoder: Oc.d_2, value: NewPassword) {
        val desc = descriptor
        encoder.c(desc).apply {
            e(desc, 0, value.email)
            e(desc, 1, value.code)
            a(desc)
        }
    }

    override fun typeParametersSerializers(): Array<Lc.a_2<*>> {
        return b0_2.b
    }
}
