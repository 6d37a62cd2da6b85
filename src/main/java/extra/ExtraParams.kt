package extra

/** What ModuleDefinitions(1) takes from the definition parameters; nothing else names it. */
class ExtraParams
