package backup

/** Registered by DependencyDefinition(25); no code asks Koin for it. */
class BackupViewModel
