package restorepassword

import Pc.b0_2

@Lc.h_2
data class NewPassword(val email: String, val code: String): Config {
    // Used when decoding; fails unless both fields were present.
    constructor(seen: Int, email: String?, code: String?) : this(
        if (3 != (seen and 3)) b0_2.l(seen, 3, NewPasswordSerializer.descriptor) else email!!,
        code!!
    )

    companion object;
}
