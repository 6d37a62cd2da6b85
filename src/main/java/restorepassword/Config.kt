package restorepassword

/** A screen of the restore-password stack; [ConfigSerializerProvider] saves it. */
sealed interface Config

/** The first screen: the account's email. */
data object Email : Config
