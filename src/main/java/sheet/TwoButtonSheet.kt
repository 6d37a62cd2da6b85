package sheet

/** Registered by ModuleDefinitions(26), which hands back the sheet its params supply; nothing else reads it. */
class TwoButtonSheet
