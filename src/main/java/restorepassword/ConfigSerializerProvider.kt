package restorepassword

import Pc.z_2

object ConfigSerializerProvider {
    /**
     * The subclass array and the serializer array are matched by position, so their order must
     * agree. Email is passed as its single instance.
     */
    fun serializer(): Lc.a_2<Config> = Lc.f_2(
        "com.elrivel.health.android.features.auth.restore_password.RestorePasswordNavigator.Config",
        Config::class,
        arrayOf(
            Email::class,
            NewPassword::class,
            OtpCode::class
        ),
        arrayOf(
            z_2("com.elrivel.health.android.features.auth.restore_password.RestorePasswordNavigator.Config.Email",
                Email, arrayOf<Annotation>()),
            NewPasswordSerializer,
            OtpCodeSerializer
        ),
        arrayOf<Annotation>()
    )
}
