package signup

import Pc.b0_2
import Pc.d0_2
import Pc.q0_2

object UserDataSerializer : Pc.D_2 {
    /**
     * The serial name and element count 1 fix the encoded shape; index 0 is userName.
     */
    override val descriptor: Nc.g_2 = d0_2(
        "com.elrivel.health.android.features.auth.sign_up.SignUpNavigator.Config.UserData",
        this, 1
    ).apply {
        k("userName", false)
    }

    override fun serialize(encoder: Oc.d_2, value: Any) {
        // Any other value type makes this cast throw ClassCastException.
        val userData = value as UserData
        encoder.c(descriptor).apply {
            e(descriptor, 0, userData.userName)
            a(descriptor)
        }
    }

    override fun deserialize(decoder: Oc.c_2): UserData {
        var flag = true
        var field0 = 0
        var value0: String? = null
        decoder.c(descriptor).apply {
            while (flag) {
                // Reads element indices until -1; bit 1 of field0 records that index 0 was read.
                when (val index = s(descriptor)) {
                    0 -> {
                        value0 = f(descriptor, 0)
                        field0 = field0 or 1
                    }

                    // end of the structure
                    -1 -> flag = false

                    else -> throw Lc.l_2(index)
                }
            }
            a(descriptor)
        }
        // the required "userName" field must have been read
        if ((field0 and 1) != 1) {
            b0_2.l(field0, 1, descriptor)
        }
        // value0 is non-null whenever bit 1 is set, because only index 0 sets both.
        return UserData(value0!!)
    }

    override fun childSerializers(): Array<Lc.a_2> {
        return arrayOf(
            q0_2
        )
    }

    override fun typeParametersSerializers(): Array<Lc.a_2> = b0_2.b
}
