package restorepassword

import Pc.b0_2

@Lc.h_2
data class OtpCode(val email: String): Config {
    // Used when decoding; fails unless the email was present.
    constructor(seen: Int, email: String?) : this(
        if (1 != (seen and 1)) b0_2.l(seen, 1, OtpCodeSerializer.descriptor) else email!!
    )

    companion object;
}
