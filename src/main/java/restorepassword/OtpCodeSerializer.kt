package restorepassword

import Pc.D_2
import Pc.b0_2
import Pc.d0_2
import Pc.q0_2

object OtpCodeSerializer: D_2<OtpCode> {
    /**
     * One element, email at index 0, matching childSerializers and serialize.
     */
    override val descriptor: d0_2 = d0_2(
        "com.elrivel.health.android.features.auth.restore_password.RestorePasswordNavigator.Config.OtpCode",
        this, 1).apply {
        k("email", false)
    }

    override fun childSerializers(): Array<Lc.a_2<*>> {
        return arrayOf(q0_2.a)
    }

    override fun deserialize(decoder: Oc.c_2): OtpCode {
        val desc = descriptor
        val d = decoder.c(desc)
        var email: kotlin.String? = null
        // Bit mask of the fields that were decoded.
        var seen = 0
        var i = 1
        while (i != 0) {
            // Indices arrive until -1; any index other than 0 throws.
            when (val index = d.s(desc)) {
                -1 -> i = 0
                0 -> {
                    email = d.f(desc, 0)
                    // Assigned rather than or-ed because there is only one field.
                    seen = 1
                }
                else -> throw Lc.l_2(index)
            }
        }
        // The structure is closed before building; the constructor rejects seen 0.
        d.a(desc)
        return OtpCode(seen, email)
    }

    override fun serialize(encoder: Oc.d_2, value: OtpCode) {
        val desc = descriptor
        encoder.c(desc).apply {
            e(desc, 0, value.email)
            a(desc)
        }
    }

    override fun typeParametersSerializers(): Array<Lc.a_2<*>> {
        return b0_2.b
    }
}
