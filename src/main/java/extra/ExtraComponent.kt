package extra

/** Built by ModuleDefinitions(1) and registered as ChildSlotSource; no code asks Koin for it. */
class ExtraComponent(params: ExtraParams)
