package signup

object DialogConfigSerializers {
    /**
     * Subclasses and their serializers are matched by position; InterruptRegistration names
     * DefaultModuleConfig.
     */
    fun serializer(): Lc.a_2 = Lc.f_2(
        "com.elrivel.health.android.features.auth.sign_up.SignUpNavigator.DialogConfig",
        ModuleConfig::class,
        arrayOf(DefaultModuleConfig::class),
        arrayOf(
            Pc.z_2(
                "com.elrivel.health.android.features.auth.sign_up.SignUpNavigator.DialogConfig.InterruptRegistration",
                DefaultModuleConfig,
                arrayOf<Annotation>()
            )
        ),
        arrayOf<Annotation>()
    )
}
