package viewmodels

/** Registered by DependencyDefinition(8); no code reads it beyond its registration. */
class ViewModelFactory
